<%@ page pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Karty: ${osobaSnapshot.tozsamosc.imiona.imie1} ${osobaSnapshot.tozsamosc.imiona.nazwisko}">
	<p>Nowa karta:
		<c:forEach var="typ" items="A,B,C,D">
			<a href="${ctx}/spring/karty/${typ}/nowa?osoba=${osobaSnapshot.id}">${typ}</a>
		</c:forEach>
		| <a href="${ctx}/spring/osoby/${osobaSnapshot.id}?widok=panel">Panel osoby</a>
	</p>
	<table class="lista">
		<thead><tr><th>Typ</th><th>Data wypełnienia</th><th>Data wpłynięcia</th><th>Nr sprawy</th><th>Osoba stosująca przemoc</th><th>Składający</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="k" items="${karty}">
			<tr>
				<td><a href="${ctx}/spring/karty/${k.typ}/${k.id}">Karta ${k.typ}</a></td>
				<td><c:out value="${k.dataWypelnienia}"/></td>
				<td><c:out value="${k.dataWplyniecia}"/></td>
				<td><c:out value="${k.nrSprawy}"/></td>
				<td><c:out value="${k.agresor.nazwiskoImie}"/></td>
				<td><c:out value="${k.skladajacy.nazwiskoImieFunkcja}"/></td>
				<td>
					<a href="${ctx}/spring/karty/${k.typ}/${k.id}">Edytuj</a>
					<a href="${ctx}/spring/karty/${k.id}?metoda=wydrukPDF">PDF</a>
					<a href="${ctx}/spring/karty/${k.id}?metoda=wydrukHTML" target="_blank">HTML</a>
					<a href="${ctx}/spring/karty/${k.typ}/${k.id}?metoda=usun" onclick="return confirm('Usunąć kartę?')">Usuń</a>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
