<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Czynności pracownika: ${pracownik.imieNazwisko}">
	<%@ include file="/WEB-INF/views/system/pracownicy/_zakladki.jspf" %>
	<table class="lista">
		<thead><tr><th>Data</th><th>Obiekt</th><th>Operacja</th><th>Opis</th></tr></thead>
		<tbody>
		<c:forEach var="w" items="${wpisy}">
			<tr>
				<td><c:out value="${w.dataWpisu}"/></td>
				<td><c:out value="${w.obiekt.label}"/></td>
				<td><c:out value="${w.operacja.label}"/></td>
				<td><c:out value="${w.opis}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
