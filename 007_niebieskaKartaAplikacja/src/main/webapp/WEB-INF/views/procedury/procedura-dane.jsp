<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Dane procedury: ${procedura.nazwaSprawy}">
	<%@ include file="/WEB-INF/views/procedury/_zakladki.jspf" %>
	<form:form modelAttribute="procedura" method="post" action="${ctx}/spring/procedury/${procedura.id}" cssClass="formularz">
		<label>Data rozpoczęcia <form:input path="dataRozpoczecia" size="10"/></label> <form:errors path="dataRozpoczecia" cssClass="errors"/>
		<label>Podmiot inicjujący <form:select path="podmiotInicjujacy"><form:option value="" label="-"/><form:options itemLabel="label"/></form:select></label>
		<button type="submit">Zapisz</button>
	</form:form>
</t:szablon>
