<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Protokół końcowy: ${procedura.nazwaSprawy}">
	<%@ include file="/WEB-INF/views/procedury/_zakladki.jspf" %>
	<c:set var="pk" value="${procedura.protokolKoncowy}"/>
	<c:choose>
		<c:when test="${empty pk}">
			<p>Procedura nie ma protokołu końcowego. <a href="${ctx}/spring/procedury/${procedura.id}/protokol?widok=nowy">Zakończ procedurę protokołem końcowym</a></p>
		</c:when>
		<c:otherwise>
			<table class="lista">
				<tr><th>Data utworzenia</th><td><c:out value="${pk.dataUtworzenia}"/></td></tr>
				<tr><th>Data zakończenia procedury</th><td><c:out value="${pk.dataZakonczeniaProcedury}"/></td></tr>
				<tr><th>Powód</th><td><c:out value="${pk.powod.label}"/></td></tr>
				<tr><th>Opis</th><td><c:out value="${pk.opis}"/></td></tr>
				<tr><th>Skład</th><td><c:forEach var="p" items="${pk.sklad}"><c:out value="${p.imieNazwisko}"/><br/></c:forEach></td></tr>
				<tr><th>Osoby powiązane</th><td><c:forEach var="o" items="${pk.osobyPowiazane}"><c:out value="${o.imieNazwisko}"/><br/></c:forEach></td></tr>
			</table>
			<p>
				<a href="${ctx}/spring/procedury/${procedura.id}/protokol/${pk.id}">Edytuj protokół</a>
				<a href="${ctx}/spring/procedury/${procedura.id}/protokol/${pk.id}?metoda=usun" onclick="return confirm('Usunąć protokół i wznowić procedurę?')">Usuń protokół (wznów procedurę)</a>
			</p>
		</c:otherwise>
	</c:choose>
</t:szablon>
