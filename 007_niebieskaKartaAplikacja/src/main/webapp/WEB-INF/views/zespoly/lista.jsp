<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Zespoły interdyscyplinarne">
	<p><a href="${ctx}/spring/zespoly?widok=nowy">Dodaj zespół</a></p>
	<table class="lista">
		<thead><tr><th>Nazwa</th><th>Od</th><th>Do</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="z" items="${zespoly}">
			<tr>
				<td><a href="${ctx}/spring/zespoly/${z.id}"><c:out value="${z.nazwa}"/></a></td>
				<td><c:out value="${z.dataOd}"/></td>
				<td><c:out value="${z.dataDo}"/></td>
				<td><a href="${ctx}/spring/zespoly/${z.id}">Edytuj</a> <a href="${ctx}/spring/zespoly/${z.id}?metoda=usun" onclick="return confirm('Usunąć zespół?')">Usuń</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
