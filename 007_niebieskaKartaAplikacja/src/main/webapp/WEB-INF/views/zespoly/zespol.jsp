<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty zespolSnapshot.id ? 'Nowy zespół interdyscyplinarny' : 'Zespół interdyscyplinarny'}">
	<form:form modelAttribute="zespolSnapshot" method="post" action="${ctx}/spring/zespoly${empty zespolSnapshot.id ? '' : '/'}${zespolSnapshot.id}" cssClass="formularz">
		<label>Nazwa <form:input path="nazwa" size="80"/></label> <form:errors path="nazwa" cssClass="errors"/>
		<label>Od <form:input path="dataOd" size="10"/></label> <form:errors path="dataOd" cssClass="errors"/>
		<label>Do <form:input path="dataDo" size="10"/></label> <form:errors path="dataDo" cssClass="errors"/>
		<label>Opis <form:textarea path="opis" rows="3" cols="60"/></label>
		<c:if test="${not empty zespolSnapshot.id}">
			<fieldset>
				<legend>Skład zespołu<c:if test="${not empty zespolSnapshot.sklad.data}"> (od <c:out value="${zespolSnapshot.sklad.data}"/>)</c:if></legend>
				<form:checkboxes path="sklad.czlonkowie" items="${pracownicy}" itemValue="id" itemLabel="imieNazwiskoFunkcja" element="label"/>
			</fieldset>
			<p>Przewodniczący: <c:out value="${zespolSnapshot.przewodniczacy.imieNazwiskoFunkcja}"/></p>
		</c:if>
		<button type="submit">Zapisz</button>
		<a href="${ctx}/spring/zespoly">Lista zespołów</a>
	</form:form>
</t:szablon>
