<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Metryka procedury: ${procedura.nazwaSprawy}">
	<%@ include file="/WEB-INF/views/procedury/_zakladki.jspf" %>
	<table class="lista">
		<thead><tr><th>Data</th><th>Obiekt</th><th>Operacja</th><th>Pracownik</th><th>Opis</th></tr></thead>
		<tbody>
		<c:forEach var="w" items="${procedura.metryka.wpisy}">
			<tr>
				<td><c:out value="${w.dataWpisu}"/></td>
				<td><c:out value="${w.obiekt.label}"/></td>
				<td><c:out value="${w.operacja.label}"/></td>
				<td><c:out value="${w.pracownik.imieNazwisko}"/></td>
				<td><c:out value="${w.opis}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
