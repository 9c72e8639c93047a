<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Grupy uprawnień">
	<sec:authorize access="hasAuthority('ROLA_ADMINISTRATOR')"><p><a href="${ctx}/spring/grupy?widok=nowa">Dodaj grupę</a></p></sec:authorize>
	<table class="lista">
		<thead><tr><th>Nazwa</th><th>Uprawnienia</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="g" items="${grupy}">
			<tr>
				<td><a href="${ctx}/spring/grupy/${g.id}"><c:out value="${g.nazwa}"/></a></td>
				<td><c:forEach var="r" items="${g.uprawnienia}"><c:out value="${r}"/> </c:forEach></td>
				<td><a href="${ctx}/spring/grupy/${g.id}">Edytuj</a> <a href="${ctx}/spring/grupy/${g.id}?metoda=usun" onclick="return confirm('Usunąć grupę?')">Usuń</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
