<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Korespondencja osoby: ${osoba.imieNazwisko}">
	<p><a href="${ctx}/spring/korespondencja?widok=nowa&amp;osoba=${osoba.id}">Dodaj korespondencję</a> | <a href="${ctx}/spring/osoby/${osoba.id}?widok=panel">Panel osoby</a></p>
	<table class="lista">
		<thead><tr><th>Rodzaj</th><th>Data</th><th>Data doręczenia</th><th>Nadawca</th><th>Odbiorca</th><th>Treść</th><th>Procedura</th><th>Pracownik</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="k" items="${korespondencja}">
			<tr>
				<td><c:out value="${k.typ.label}"/></td>
				<td><c:out value="${k.data}"/></td>
				<td><c:out value="${k.dataDoreczenia}"/></td>
				<td><c:out value="${k.nadawca}"/></td>
				<td><c:out value="${k.odbiorca}"/></td>
				<td><c:out value="${k.tresc}"/></td>
				<td><c:out value="${k.procedura.nazwaSprawy}"/></td>
				<td><c:out value="${k.pracownik.imieNazwisko}"/></td>
				<td><a href="${ctx}/spring/korespondencja/${k.id}">Edytuj</a> <a href="${ctx}/spring/korespondencja/${k.id}?metoda=usun" onclick="return confirm('Usunąć korespondencję?')">Usuń</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
