<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Dodanie pracownika do instytucji: ${pracownik.imieNazwisko}">
	<%@ include file="/WEB-INF/views/system/pracownicy/_zakladki.jspf" %>
	<form:form modelAttribute="pracownikSnapshot" method="post" action="${ctx}/spring/pracownicy/${pracownik.id}/instytucje" cssClass="formularz">
		<label>Instytucja <form:select path="instytucja" items="${instytucje}" itemValue="id" itemLabel="nazwa"/></label>
		<button type="submit">Dodaj</button>
	</form:form>
</t:szablon>
