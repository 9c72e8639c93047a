<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Zespoły pracownika: ${pracownik.imieNazwisko}">
	<%@ include file="/WEB-INF/views/system/pracownicy/_zakladki.jspf" %>
	<p><a href="${ctx}/spring/pracownicy/${pracownik.id}/zespoly?widok=formularz">Dodaj do zespołu</a></p>
	<table class="lista">
		<thead><tr><th>Zespół</th><th>Od</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="i" items="${zespoly}">
			<tr>
				<td><c:out value="${i.nazwa}"/></td>
				<td><c:out value="${i.dataOd}"/></td>
				<td><a href="${ctx}/spring/pracownicy/${pracownik.id}/zespoly/${i.id}?metoda=usun">Usuń ze składu</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
