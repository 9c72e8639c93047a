<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Protokół końcowy: ${procedura.nazwaSprawy}">
	<%@ include file="/WEB-INF/views/procedury/_zakladki.jspf" %>
	<form:form modelAttribute="protokol" method="post" action="${ctx}/spring/procedury/${procedura.id}/protokol${empty protokol.id ? '' : '/'}${protokol.id}" cssClass="formularz">
		<input type="hidden" name="procedura" value="${procedura.id}"/>
		<label>Data utworzenia <form:input path="dataUtworzenia" size="10"/></label> <form:errors path="dataUtworzenia" cssClass="errors"/>
		<label>Data zakończenia procedury <form:input path="dataZakonczeniaProcedury" size="10"/></label> <form:errors path="dataZakonczeniaProcedury" cssClass="errors"/>
		<label>Procedurę zakończono z powodu <form:select path="powod"><form:options itemLabel="label"/></form:select></label>
		<label>Opis <form:textarea path="opis" rows="5" cols="80"/></label>
		<fieldset>
			<legend>Skład zespołu / grupy roboczej</legend>
			<form:checkboxes path="sklad" items="${pracownicy}" itemValue="id" itemLabel="imieNazwiskoFunkcja" element="label"/>
		</fieldset>
		<fieldset>
			<legend>Osoby powiązane</legend>
			<form:checkboxes path="osobyPowiazane" items="${osoby}" itemValue="id" itemLabel="imieNazwisko" element="label"/>
		</fieldset>
		<button type="submit">Zapisz protokół i zakończ procedurę</button>
	</form:form>
</t:szablon>
