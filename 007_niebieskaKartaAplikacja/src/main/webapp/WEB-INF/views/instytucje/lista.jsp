<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Instytucje">
	<p><a href="${ctx}/spring/instytucje?widok=nowy">Dodaj instytucję</a></p>
	<table class="lista">
		<thead><tr><th>Nazwa</th><th>Adres</th><th>E-maile</th><th>Telefony</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="i" items="${instytucje}">
			<tr>
				<td><a href="${ctx}/spring/instytucje/${i.id}"><c:out value="${i.nazwa}"/></a></td>
				<td><c:out value="${i.adres.daneAdresowe[0]} ${i.adres.daneAdresowe[1]}"/></td>
				<td><c:forEach var="e" items="${i.emaile}"><c:out value="${e.adres}"/> </c:forEach></td>
				<td><c:forEach var="tel" items="${i.telefony}"><c:out value="${tel.numer}"/> </c:forEach></td>
				<td><a href="${ctx}/spring/instytucje/${i.id}">Edytuj</a> <a href="${ctx}/spring/instytucje/${i.id}?metoda=usun" onclick="return confirm('Usunąć instytucję?')">Usuń</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
