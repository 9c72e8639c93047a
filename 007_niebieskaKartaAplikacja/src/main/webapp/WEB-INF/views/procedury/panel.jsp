<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Procedura: ${procedura.nazwaSprawy}">
	<%@ include file="/WEB-INF/views/procedury/_zakladki.jspf" %>
	<table class="lista">
		<tr><th>Osoba pokrzywdzona</th><td><c:out value="${procedura.pokrzywdzona.imieNazwisko}"/></td></tr>
		<tr><th>Data rozpoczęcia</th><td><c:out value="${procedura.dataRozpoczecia}"/></td></tr>
		<tr><th>Data zakończenia</th><td><c:out value="${procedura.dataZakonczenia}"/></td></tr>
		<tr><th>Podmiot inicjujący</th><td><c:out value="${procedura.podmiotInicjujacy.label}"/></td></tr>
		<tr><th>Zakładający</th><td><c:out value="${procedura.zakladajacy.imieNazwisko}"/></td></tr>
		<tr><th>Koordynator</th><td><c:out value="${procedura.koordynator.imieNazwisko}"/></td></tr>
	</table>
	<p>
		<a href="${ctx}/spring/karty?osoba=${procedura.pokrzywdzona.id}">Karty</a>
		<a href="${ctx}/spring/dzialania?osoba=${procedura.pokrzywdzona.id}">Działania</a>
		<a href="${ctx}/spring/korespondencje?osoba=${procedura.pokrzywdzona.id}">Korespondencja</a>
		<a href="${ctx}/spring/procedury/${procedura.id}/usun" onclick="return confirm('Usunąć procedurę?')">Usuń procedurę</a>
	</p>
</t:szablon>
