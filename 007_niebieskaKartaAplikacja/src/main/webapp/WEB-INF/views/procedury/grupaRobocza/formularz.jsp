<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Skład grupy roboczej: ${procedura.nazwaSprawy}">
	<%@ include file="/WEB-INF/views/procedury/_zakladki.jspf" %>
	<form:form modelAttribute="procedura" method="post" action="${ctx}/spring/procedury/${procedura.id}/sklad" cssClass="formularz">
		<label>Koordynator <form:select path="koordynator" items="${pracownicy}" itemValue="id" itemLabel="imieNazwiskoFunkcja"/></label>
		<fieldset>
			<legend>Członkowie grupy roboczej</legend>
			<form:checkboxes path="skladPowolanegoZespolu" items="${pracownicy}" itemValue="id" itemLabel="imieNazwiskoFunkcja" element="label"/>
		</fieldset>
		<button type="submit">Zapisz</button>
	</form:form>
</t:szablon>
