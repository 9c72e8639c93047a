<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Działania podjęte wobec osoby: ${osoba.imieNazwisko}">
	<p><a href="${ctx}/spring/dzialanie/nowe?osoba=${osoba.id}">Dodaj działanie</a> | <a href="${ctx}/spring/osoby/${osoba.id}?widok=panel">Panel osoby</a></p>
	<table class="lista">
		<thead><tr><th>Data</th><th>Działanie</th><th>Placówka</th><th>Status</th><th>Uwagi</th><th>Procedura</th><th>Pracownicy</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="d" items="${dzialania}">
			<tr>
				<td><c:out value="${d.data}"/></td>
				<td><c:out value="${d.typ.label}"/></td>
				<td><c:out value="${d.typPlacowki.label}"/></td>
				<td><c:out value="${d.status.label}"/></td>
				<td><c:out value="${d.uwaga}"/></td>
				<td><c:out value="${d.procedura.nazwaSprawy}"/></td>
				<td><c:forEach var="p" items="${d.pracownicy}"><c:out value="${p.imieNazwisko}"/><br/></c:forEach></td>
				<td><a href="${ctx}/spring/dzialanie/${d.id}?osoba=${osoba.id}">Edytuj</a> <a href="${ctx}/spring/dzialanie/${d.id}/usun?osoba=${osoba.id}" onclick="return confirm('Usunąć działanie?')">Usuń</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
