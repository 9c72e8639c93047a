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
		</fieldset>
		<fieldset>
			<legend><c:out value="${props['sekcja17']}"/></legend>
			<p>Wiersze bez imienia lub nazwiska nie są zapisywane.</p>
			<table class="lista">
				<tr><th><c:out value="${props['osoba.imie']}"/></th><th><c:out value="${props['osoba.nazwisko']}"/></th></tr>
				<c:set var="liczbaRodziny" value="${fn:length(karta.karty20150120.kartaA.sekcja17.rodzina)}"/>
				<c:forEach var="i" begin="0" end="${liczbaRodziny + 2}">
					<tr>
						<td><form:input path="${k}.sekcja17.rodzina[${i}].imię"/></td>
						<td><form:input path="${k}.sekcja17.rodzina[${i}].nazwisko"/></td>
					</tr>
				</c:forEach>
			</table>
		</fieldset>
		<button type="submit">Zapisz</button>
	</form:form>
</t:szablon>
