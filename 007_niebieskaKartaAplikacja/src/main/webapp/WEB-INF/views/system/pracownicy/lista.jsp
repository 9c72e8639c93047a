<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Pracownicy">
	<sec:authorize access="hasAuthority('ROLA_ADMINISTRATOR')"><p><a href="${ctx}/spring/pracownicy?widok=nowy">Dodaj pracownika</a></p></sec:authorize>
	<table class="lista">
		<thead><tr><th>Nazwisko i imię</th><th>Funkcja</th><th>Login</th><th>Grupa uprawnień</th><th>Zablokowany</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="p" items="${pracownicy}">
			<tr>
				<td><a href="${ctx}/spring/pracownicy/${p.id}?widok=panel"><c:out value="${p.imiona.nazwisko} ${p.imiona.imie1}"/></a></td>
				<td><c:out value="${p.funkcja}"/></td>
				<td><c:out value="${p.username}"/></td>
				<td><c:out value="${p.uprawnienia.grupa.nazwa}"/></td>
				<td><c:if test="${p.uprawnienia.uwierzytelnienie.zablokowany}">tak</c:if></td>
				<td><sec:authorize access="hasAuthority('ROLA_ADMINISTRATOR')"><a href="${ctx}/spring/pracownicy/${p.id}">Edytuj</a> <a href="${ctx}/spring/pracownicy/${p.id}?metoda=usun" onclick="return confirm('Usunąć pracownika?')">Usuń</a></sec:authorize></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
