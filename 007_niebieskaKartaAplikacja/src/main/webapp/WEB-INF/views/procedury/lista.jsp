<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty param.osoba ? 'Procedury' : 'Procedury osoby'}">
	<p>
		<a href="${ctx}/spring/procedury?widok=toczone">Toczone</a>
		<a href="${ctx}/spring/procedury?widok=zakonczone">Zakończone</a>
		<a href="${ctx}/spring/procedury?widok=nieprzydzielone">Bez koordynatora</a>
		<a href="${ctx}/spring/procedury?widok=wszystkie">Wszystkie</a>
		<sec:authentication property="principal.id" var="zalogowany"/>
		<a href="${ctx}/spring/pracownicy/${zalogowany}/procedury">Moje procedury</a>
		<c:if test="${not empty param.osoba}">| <a href="${ctx}/spring/osoby/${param.osoba}?widok=panel">Panel osoby</a></c:if>
	</p>
	<table class="lista">
		<thead><tr><th>Sprawa</th><th>Rozpoczęta</th><th>Zakończona</th><th>Podmiot inicjujący</th><th>Koordynator</th><th></th></tr></thead>
		<tbody>
		<c:forEach var="p" items="${procedury}">
			<tr>
				<td><a href="${ctx}/spring/procedury/${p.id}"><c:out value="${p.nazwaSprawy}"/></a></td>
				<td><c:out value="${p.dataRozpoczecia}"/></td>
				<td><c:out value="${p.dataZakonczenia}"/></td>
				<td><c:out value="${p.podmiotInicjujacy.label}"/></td>
				<td><c:out value="${p.koordynator.imieNazwisko}"/></td>
				<td><a href="${ctx}/spring/procedury/${p.id}/usun" onclick="return confirm('Usunąć procedurę?')">Usuń</a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</t:szablon>
