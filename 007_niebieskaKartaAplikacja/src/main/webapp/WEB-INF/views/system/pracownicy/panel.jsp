<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Pracownik: ${pracownik.imieNazwiskoFunkcja}">
	<%@ include file="/WEB-INF/views/system/pracownicy/_zakladki.jspf" %>
	<sec:authentication property="principal.id" var="zalogowany"/>
	<c:choose>
		<c:when test="${zalogowany == pracownik.id}">
			<%-- własne dane: pracownik zapisuje je sam (bez zmiany grupy uprawnień) --%>
			<form:form modelAttribute="pracownikSnapshot" method="post" action="${ctx}/spring/pracownicy/${pracownik.id}" cssClass="formularz">
				<%@ include file="/WEB-INF/views/system/pracownicy/_pola.jspf" %>
				<button type="submit">Zapisz</button>
			</form:form>
		</c:when>
		<c:otherwise>
			<table class="lista">
				<tr><th>Nazwisko i imiona</th><td><c:out value="${pracownik.imiona}"/></td></tr>
				<tr><th>Funkcja</th><td><c:out value="${pracownik.funkcja}"/></td></tr>
				<tr><th>Login</th><td><c:out value="${pracownik.username}"/></td></tr>
				<tr><th>Grupa uprawnień</th><td><c:out value="${pracownik.uprawnienia.grupa.nazwa}"/></td></tr>
				<tr><th>E-maile</th><td><c:out value="${pracownik.allEmaile}"/></td></tr>
				<tr><th>Telefony</th><td><c:out value="${pracownik.allTelefony}"/></td></tr>
				<tr><th>Instytucja</th><td><c:out value="${pracownikSnapshot.instytucja.nazwa}"/></td></tr>
			</table>
		</c:otherwise>
	</c:choose>
</t:szablon>
