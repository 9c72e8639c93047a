<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Import osób z systemu Pomost">
	<form:form modelAttribute="osoba" method="post" action="${ctx}/spring/importOsobyTTPomoc" cssClass="formularz">
		<label>Importuj jako <form:select path="typ"><form:options itemLabel="label"/></form:select></label>
		<table class="lista">
			<thead><tr><th></th><th>Nazwisko i imiona</th><th>PESEL</th><th>Data urodzenia</th><th>Adres</th></tr></thead>
			<tbody>
			<c:forEach var="p" items="${listaTTOsob}">
				<tr>
					<td><form:checkbox path="ttOsoby" value="${p.idTTPomoc}"/></td>
					<td><c:out value="${p.nazwisko} ${p.imie} ${p.drugieImie}"/></td>
					<td><c:out value="${p.pesel}"/></td>
					<td><c:out value="${p.dataUrodzenia}"/></td>
					<td><c:out value="${p.ulica} ${p.nrDomu} ${p.kodPocztowy} ${p.miejscowosc}"/></td>
				</tr>
			</c:forEach>
			</tbody>
		</table>
		<button type="submit">Importuj wybrane</button>
	</form:form>
</t:szablon>
