<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Grupa robocza: ${procedura.nazwaSprawy}">
	<%@ include file="/WEB-INF/views/procedury/_zakladki.jspf" %>
	<p>Koordynator: <c:out value="${procedura.koordynator.imieNazwiskoFunkcja}"/></p>
	<ul>
		<c:forEach var="p" items="${procedura.skladPowolanegoZespolu}">
			<li><c:out value="${p.imieNazwiskoFunkcja}"/></li>
		</c:forEach>
	</ul>
	<p><a href="${ctx}/spring/procedury/${procedura.id}/sklad">Zmień skład grupy roboczej</a></p>
</t:szablon>
