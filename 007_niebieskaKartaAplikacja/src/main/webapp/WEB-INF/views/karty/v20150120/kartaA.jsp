<%@ page pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<c:set var="props" value="${propertiesA}"/>
<c:set var="k" value="karty20150120.kartaA"/>
<t:szablon tytul="${props['tytul']}">
	<form:form modelAttribute="karta" method="post" action="${ctx}/spring/karty/${karta.typ}${empty karta.id ? '' : '/'}${karta.id}" cssClass="formularz">
		<%@ include file="/WEB-INF/views/karty/v20150120/_naglowekKarty.jspf" %>
		<fieldset>
			<legend><c:out value="${props['sekcja1']}"/></legend>
			<c:set var="pp" value="${k}.sekcja1.osobaPokrzywdzona"/>
			<%@ include file="/WEB-INF/views/karty/v20150120/_pokrzywdzona.jspf" %>
		</fieldset>
		<fieldset>
			<legend><c:out value="${props['sekcja3']}"/></legend>
			<%@ include file="/WEB-INF/views/karty/v20150120/_wyborAgresora.jspf" %>
			<div id="daneAgresora">
				<c:set var="sp" value="${k}.sekcja3.osobaStosujePrzemoc"/>
				<%@ include file="/WEB-INF/views/karty/v20150120/_sprawca.jspf" %>
			</div>
			<label><c:out value="${props['sekcja3.relacja']}"/> <form:input path="${k}.sekcja3.relacja"/></label>
		</fieldset>
		<fieldset>
			<legend><c:out value="${props['sekcja4']}"/></legend>
			<c:forEach var="f" items="przemocFizyczna,przemocPsychiczna,przemocSeksualna,przemocEkonomiczna,zaniedbanie">
				<c:set var="klucz" value="sekcja4.${f}"/>
				<label><form:checkbox path="${k}.sekcja4.${f}"/> <c:out value="${props[klucz]}"/></label>
			</c:forEach>
			<label><c:out value="${props['sekcja4.inne']}"/> <form:input path="${k}.sekcja4.inne"/></label>
		</fieldset>
		<fieldset>
			<legend><c:out value="${props['sekcja5']}"/></legend>
			<label><c:out value="${props['sekcja5.dataZdarzenia']}"/> <form:input path="${k}.sekcja5.dataZdarzenia" size="10"/></label>
			<label><c:out value="${props['sekcja5.opis']}"/> <form:textarea path="${k}.sekcja5.opis" rows="5" cols="80"/></label>
		</fieldset>
		<fieldset>
			<legend><c:out value="${props['sekcja17']}"/></legend>
			<p>Wiersze bez imienia lub nazwiska nie są zapisywane.</p>
			<table class="lista">
				<tr><th><c:out value="${props['osoba.imie']}"/></th><th><c:out value="${props['osoba.nazwisko']}"/></th><th><c:out value="${props['sekcja17.pokrewienstwo']}"/></th></tr>
				<c:set var="liczbaRodziny" value="${fn:length(karta.karty20150120.kartaA.sekcja17.rodzina)}"/>
				<c:forEach var="i" begin="0" end="${liczbaRodziny + 2}">
					<tr>
						<td><form:input path="${k}.sekcja17.rodzina[${i}].imię"/></td>
						<td><form:input path="${k}.sekcja17.rodzina[${i}].nazwisko"/></td>
						<td><form:input path="${k}.sekcja17.rodzina[${i}].pokrewieństwo"/></td>
					</tr>
				</c:forEach>
			</table>
		</fieldset>
		<button type="submit">Zapisz</button>
	</form:form>
</t:szablon>
