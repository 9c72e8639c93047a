<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty spotkanie.id ? 'Nowe spotkanie' : 'Spotkanie'}">
	<form:form modelAttribute="spotkanie" method="post" action="${ctx}/spring/spotkania${empty spotkanie.id ? '' : '/'}${spotkanie.id}" cssClass="formularz">
		<label>Rodzaj <form:select path="typ"><form:option value="" label="-"/><form:options itemLabel="label"/></form:select></label>
		<label>Zespół <form:select path="typZespolu"><form:option value="" label="-"/><form:options itemLabel="label"/></form:select></label>
		<label>Status <form:select path="status"><form:option value="" label="-"/><form:options itemLabel="label"/></form:select></label>
		<label>Data planowana <form:input path="dataPlanowana" size="10"/></label> <form:errors path="dataPlanowana" cssClass="errors"/>
		<label>Data spotkania <form:input path="dataSpotkania" size="10"/></label> <form:errors path="dataSpotkania" cssClass="errors"/>
		<label>Uwagi <form:textarea path="uwagi" rows="3" cols="60"/></label>
		<fieldset>
			<legend>Pracownicy</legend>
			<form:checkboxes path="pracownicy" items="${pracownicy}" itemValue="id" itemLabel="imieNazwiskoFunkcja" element="label"/>
		</fieldset>
		<fieldset>
			<legend>Goście</legend>
			<form:checkboxes path="goscie" items="${goscie}" itemValue="id" itemLabel="imieNazwisko" element="label"/>
		</fieldset>
		<fieldset>
			<legend>Sprawy</legend>
			<form:checkboxes path="sprawy" items="${sprawy}" itemValue="id" itemLabel="nazwaSprawy" element="label"/>
		</fieldset>
		<button type="submit">Zapisz</button>
		<a href="${ctx}/spring/spotkania">Lista spotkań</a>
	</form:form>
</t:szablon>
