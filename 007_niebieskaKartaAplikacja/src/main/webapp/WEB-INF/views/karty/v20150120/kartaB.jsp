<%@ page pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<c:set var="props" value="${propertiesB}"/>
<c:set var="k" value="karty20150120.kartaB"/>
<t:szablon tytul="${props['tytul']}">
	<form:form modelAttribute="karta" method="post" action="${ctx}/spring/karty/${karta.typ}${empty karta.id ? '' : '/'}${karta.id}" cssClass="formularz">
		<%@ include file="/WEB-INF/views/karty/v20150120/_naglowekKarty.jspf" %>
		<p>Wiersze bez imienia i nazwiska (policjanci) albo bez nazwy (placówki) nie są zapisywane.</p>
		<fieldset>
			<legend><c:out value="${props['krok1']}"/>: <c:out value="${props['krok1.pytanie6']}"/></legend>
			<table class="lista">
				<tr><th><c:out value="${props['policjant.imie']}"/></th><th><c:out value="${props['policjant.nazwisko']}"/></th></tr>
				<c:forEach var="i" begin="0" end="${fn:length(karta.karty20150120.kartaB.krok1.pytanie6.policjanci) + 1}">
					<tr>
						<td><form:input path="${k}.krok1.pytanie6.policjanci[${i}].imię"/></td>
						<td><form:input path="${k}.krok1.pytanie6.policjanci[${i}].nazwisko"/></td>
					</tr>
				</c:forEach>
			</table>
		</fieldset>
		<fieldset>
			<legend><c:out value="${props['krok2']}"/>: <c:out value="${props['krok2.placowki']}"/></legend>
			<table class="lista">
				<tr><th><c:out value="${props['instytucja.nazwa']}"/></th></tr>
				<c:forEach var="i" begin="0" end="${fn:length(karta.karty20150120.kartaB.krok2.placówkiUdzielającePomocy.instytucjeLokalne) + 2}">
					<tr>
						<td><form:input path="${k}.krok2.placówkiUdzielającePomocy.instytucjeLokalne[${i}].nazwa" size="40"/></td>
					</tr>
				</c:forEach>
			</table>
		</fieldset>
		<button type="submit">Zapisz</button>
	</form:form>
</t:szablon>
