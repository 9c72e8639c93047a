<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Spotkania">
	<p><a href="${ctx}/spring/spotkania?widok=nowe">Nowe spotkanie</a></p>
	<table class="lista">
		<thead><tr><th>Rodzaj</th><th>Zespół</th><th>Data planowana</th><th>Data spotkania</th><th>Status</th><th>Uwagi</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="s" items="${spotkania}">
			<tr>
				<td><a href="${ctx}/spring/spotkania/${s.id}?widok=panel"><c:out value="${s.typ.label}"/></a></td>
				<td><c:out value="${s.typZespolu.label}"/></td>
				<td><c:out value="${s.dataPlanowana}"/></td>
				<td><c:out value="${s.dataSpotkania}"/></td>
				<td><c:out value="${s.status.label}"/></td>
				<td><c:out value="${s.uwagi}"/></td>
				<td><a href="${ctx}/spring/spotkania/${s.id}">Edytuj</a> <a href="${ctx}/spring/spotkania/${s.id}?metoda=usun" onclick="return confirm('Usunąć spotkanie?')">Usuń</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
