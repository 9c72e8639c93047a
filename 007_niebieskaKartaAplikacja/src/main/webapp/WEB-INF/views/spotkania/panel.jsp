<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Spotkanie: ${spotkanie.typ.label} ${spotkanie.dataSpotkania}">
	<p>
		<a href="${ctx}/spring/spotkania/${spotkanie.id}">Edytuj</a>
		<a href="${ctx}/spring/spotkania/${spotkanie.id}/wydrukListyObecnosci">Lista obecności</a>
		<a href="${ctx}/spring/spotkania/${spotkanie.id}?metoda=usun" onclick="return confirm('Usunąć spotkanie?')">Usuń</a>
		<a href="${ctx}/spring/spotkania">Lista spotkań</a>
	</p>
	<table class="lista">
		<tr><th>Rodzaj</th><td><c:out value="${spotkanie.typ.label}"/></td></tr>
		<tr><th>Zespół</th><td><c:out value="${spotkanie.typZespolu.label}"/></td></tr>
		<tr><th>Status</th><td><c:out value="${spotkanie.status.label}"/></td></tr>
		<tr><th>Data planowana</th><td><c:out value="${spotkanie.dataPlanowana}"/></td></tr>
		<tr><th>Data spotkania</th><td><c:out value="${spotkanie.dataSpotkania}"/></td></tr>
		<tr><th>Uwagi</th><td><c:out value="${spotkanie.uwagi}"/></td></tr>
		<tr><th>Pracownicy</th><td><c:forEach var="p" items="${spotkanie.pracownicy}"><c:out value="${p.imieNazwiskoFunkcja}"/><br/></c:forEach></td></tr>
		<tr><th>Goście</th><td><c:forEach var="o" items="${spotkanie.goscie}"><c:out value="${o.imieNazwisko}"/><br/></c:forEach></td></tr>
		<tr><th>Sprawy</th><td><c:forEach var="p" items="${spotkanie.sprawy}"><a href="${ctx}/spring/procedury/${p.id}"><c:out value="${p.nazwaSprawy}"/></a><br/></c:forEach></td></tr>
	</table>
</t:szablon>
