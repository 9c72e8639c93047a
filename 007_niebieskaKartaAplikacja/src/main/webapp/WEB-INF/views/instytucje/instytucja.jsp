<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty instytucjaSnapshot.id ? 'Nowa instytucja' : 'Instytucja'}">
	<c:set var="obiekt" value="${instytucjaSnapshot}"/>
	<form:form modelAttribute="instytucjaSnapshot" method="post" action="${ctx}/spring/instytucje${empty instytucjaSnapshot.id ? '' : '/'}${instytucjaSnapshot.id}" cssClass="formularz">
		<label>Nazwa <form:input path="nazwa" size="80"/></label> <form:errors path="nazwa" cssClass="errors"/>
		<fieldset>
			<legend>Adres</legend>
			<label>Kraj <form:input path="adres.kraj"/></label>
			<label>Województwo <form:select path="adres.wojewodztwo"><form:option value="" label="-"/><form:options itemLabel="label"/></form:select></label>
			<label>Powiat <form:input path="adres.powiat"/></label>
			<label>Miejscowość <form:input path="adres.miejscowosc"/></label>
			<label>Kod pocztowy <form:input path="adres.kodPocztowy" size="6"/></label>
			<label>Ulica <form:input path="adres.ulica"/></label>
			<label>Nr domu <form:input path="adres.nrDomu" size="6"/></label>
			<label>Nr lokalu <form:input path="adres.nrLokalu" size="6"/></label>
		</fieldset>
		<fieldset>
			<legend>Kontakt</legend>
			<%@ include file="/WEB-INF/views/_kontakt.jspf" %>
		</fieldset>
		<button type="submit">Zapisz</button>
		<a href="${ctx}/spring/instytucje">Lista instytucji</a>
	</form:form>
</t:szablon>
