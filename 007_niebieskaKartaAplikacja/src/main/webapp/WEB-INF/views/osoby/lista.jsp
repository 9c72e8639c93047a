<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Osoby pokrzywdzone">
	<p><a href="${ctx}/spring/osoby?widok=nowa">Dodaj osobę</a> | <a href="${ctx}/spring/importOsobyTTPomoc">Import z systemu Pomost</a></p>
	<table class="lista">
		<thead><tr><th>Nazwisko i imię</th><th>PESEL</th><th>Data urodzenia</th><th>Adres zamieszkania</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="o" items="${osoby}">
			<tr>
				<td><a href="${ctx}/spring/osoby/${o.id}?widok=panel"><c:out value="${o.tozsamosc.imiona.nazwisko} ${o.tozsamosc.imiona.imie1}"/></a></td>
				<td><c:out value="${o.tozsamosc.dokumenty.pesel}"/></td>
				<td><c:out value="${o.urodziny.data}"/></td>
				<td><c:out value="${o.adresy.zamieszkania.daneAdresowe[0]} ${o.adresy.zamieszkania.daneAdresowe[1]}"/></td>
				<td><a href="${ctx}/spring/osoby/${o.id}">Edytuj</a> <a href="${ctx}/spring/osoby/${o.id}?metoda=usun" onclick="return confirm('Usunąć osobę?')">Usuń</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
