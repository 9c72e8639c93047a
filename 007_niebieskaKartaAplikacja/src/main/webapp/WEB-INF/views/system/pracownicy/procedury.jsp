<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Procedury koordynowane przez: ${pracownik.imieNazwisko}">
	<%@ include file="/WEB-INF/views/system/pracownicy/_zakladki.jspf" %>
	<table class="lista">
		<thead><tr><th>Sprawa</th><th>Rozpoczęta</th><th>Zakończona</th></tr></thead>
		<tbody>
		<c:forEach var="p" items="${pracownikSnapshot.procedury}">
			<tr>
				<td><a href="${ctx}/spring/procedury/${p.id}"><c:out value="${p.nazwaSprawy}"/></a></td>
				<td><c:out value="${p.dataRozpoczecia}"/></td>
				<td><c:out value="${p.dataZakonczenia}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
