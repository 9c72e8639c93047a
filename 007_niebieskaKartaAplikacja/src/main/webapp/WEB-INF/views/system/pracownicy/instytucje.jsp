<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Instytucje pracownika: ${pracownik.imieNazwisko}">
	<%@ include file="/WEB-INF/views/system/pracownicy/_zakladki.jspf" %>
	<p><a href="${ctx}/spring/pracownicy/${pracownik.id}/instytucje?widok=formularz">Dodaj do instytucji</a></p>
	<table class="lista">
		<thead><tr><th>Instytucja</th><th>Adres</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="i" items="${instytucje}">
			<tr>
				<td><c:out value="${i.nazwa}"/></td>
				<td><c:out value="${i.adres.daneAdresowe[0]} ${i.adres.daneAdresowe[1]}"/></td>
				<td><a href="${ctx}/spring/pracownicy/${pracownik.id}/instytucje/${i.id}?metoda=usun">Usuń ze składu</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
