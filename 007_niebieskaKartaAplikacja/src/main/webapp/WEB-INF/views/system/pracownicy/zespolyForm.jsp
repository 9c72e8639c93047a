<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Dodanie pracownika do zespołu: ${pracownik.imieNazwisko}">
	<%@ include file="/WEB-INF/views/system/pracownicy/_zakladki.jspf" %>
	<form:form modelAttribute="pracownikSnapshot" method="post" action="${ctx}/spring/pracownicy/${pracownik.id}/zespoly" cssClass="formularz">
		<label>Zespół <form:select path="zespol" items="${zespoly}" itemValue="id" itemLabel="nazwa"/></label>
		<button type="submit">Dodaj</button>
	</form:form>
</t:szablon>
