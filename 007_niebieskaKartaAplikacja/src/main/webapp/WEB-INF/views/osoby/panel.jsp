<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<c:set var="o" value="${osobaSnapshot}"/>
<t:szablon tytul="Panel osoby: ${o.tozsamosc.imiona.imie1} ${o.tozsamosc.imiona.nazwisko}">
	<p>Stan na dzień <c:out value="${o.data}"/>.</p>
	<nav>
		<a href="${ctx}/spring/osoby/${o.id}">Edytuj dane</a>
		<a href="${ctx}/spring/karty?osoba=${o.id}">Karty</a>
		<a href="${ctx}/spring/procedury?osoba=${o.id}">Procedury</a>
		<a href="${ctx}/spring/dzialania?osoba=${o.id}">Działania</a>
		<a href="${ctx}/spring/korespondencje?osoba=${o.id}">Korespondencja</a>
		<a href="${ctx}/spring/osoby/${o.id}/spotkania">Spotkania</a>
		<a href="${ctx}/spring/spotkania/dlaOsoby/${o.id}?widok=nowe">Nowe spotkanie</a>
	</nav>
	<table class="lista">
		<tr><th>Nazwisko i imiona</th><td><c:out value="${o.tozsamosc.imiona}"/></td></tr>
		<tr><th>Płeć</th><td><c:out value="${o.plec.label}"/></td></tr>
		<tr><th>Data i miejsce urodzenia</th><td><c:out value="${o.urodziny.data} ${o.urodziny.miejsce}"/> (wiek: <c:out value="${o.urodziny.wiek}"/>)</td></tr>
		<tr><th>Rodzice</th><td><c:out value="${o.rodzice.ojciec.imie1}, ${o.rodzice.matka.imie1}"/></td></tr>
		<tr><th>Dokument</th><td><c:out value="${o.tozsamosc.dokumenty.typ.label} ${o.tozsamosc.dokumenty.seria} ${o.tozsamosc.dokumenty.numer}"/></td></tr>
		<tr><th>PESEL</th><td><c:out value="${o.tozsamosc.dokumenty.pesel}"/></td></tr>
		<tr><th>Adres zamieszkania</th><td><c:out value="${o.adresy.zamieszkania.daneAdresowe[0]} ${o.adresy.zamieszkania.daneAdresowe[1]}"/></td></tr>
		<tr><th>Adres pobytu</th><td><c:out value="${o.adresy.pobytu.daneAdresowe[0]} ${o.adresy.pobytu.daneAdresowe[1]}"/></td></tr>
		<tr><th>Adres korespondencyjny</th><td><c:out value="${o.adresy.korespondencyjny.daneAdresowe[0]} ${o.adresy.korespondencyjny.daneAdresowe[1]}"/></td></tr>
		<tr><th>E-maile</th><td><c:forEach var="e" items="${o.emaile}"><c:out value="${e.adres}"/> </c:forEach></td></tr>
		<tr><th>Telefony</th><td><c:forEach var="tel" items="${o.telefony}"><c:out value="${tel.numer}"/> </c:forEach></td></tr>
		<tr><th>Niepełnosprawność</th><td><c:out value="${o.orzeczenieONiepelnosprawnosci.label} ${o.rodzajNiepelnosprawnosci.label}"/></td></tr>
		<tr><th>Uwagi</th><td><c:out value="${o.uwagi}"/></td></tr>
	</table>
</t:szablon>
