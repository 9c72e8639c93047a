<%@ tag pageEncoding="UTF-8" description="Wspólny układ stron programu" %>
<%@ attribute name="tytul" required="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="sec" uri="http://www.springframework.org/security/tags" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" scope="request"/>
<!DOCTYPE html>
<html lang="pl">
<head>
<meta charset="UTF-8">
<title><c:out value="${tytul}"/> - Niebieska Karta</title>
<link rel="stylesheet" href="${ctx}/resources/styl.css">
</head>
<body>
<header>
	<div class="nazwa"><a href="${ctx}/spring/index">Niebieska Karta</a></div>
	<sec:authorize access="isAuthenticated()">
		<div class="zalogowany">
			<sec:authentication property="principal.username"/>
			<c:if test="${not empty sessionScope.Z_I}">
				| zespół: <c:out value="${sessionScope.Z_I.nazwa}"/> (<a href="${ctx}/spring/wyborZI?wymusWybor=true">zmień</a>)
			</c:if>
			<form action="${ctx}/spring/logout" method="post" class="wyloguj">
				<input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
				<button type="submit">Wyloguj</button>
			</form>
		</div>
		<nav>
			<a href="${ctx}/spring/index">Strona główna</a>
			<a href="${ctx}/spring/osoby">Osoby pokrzywdzone</a>
			<a href="${ctx}/spring/agresorzy">Agresorzy</a>
			<a href="${ctx}/spring/procedury?widok=toczone">Procedury</a>
			<a href="${ctx}/spring/spotkania">Spotkania</a>
			<a href="${ctx}/spring/instytucje">Instytucje</a>
			<a href="${ctx}/spring/zespoly">Zespoły</a>
			<a href="${ctx}/spring/pracownicy">Pracownicy</a>
			<a href="${ctx}/spring/grupy">Grupy uprawnień</a>
			<a href="${ctx}/spring/raporty">Raporty</a>
			<a href="${ctx}/spring/uzytkownik">Użytkownik i licencja</a>
		</nav>
	</sec:authorize>
</header>
<c:forEach var="rodzaj" items="success,warning,note,error">
	<c:if test="${not empty requestScope[rodzaj]}">
		<div class="komunikat ${rodzaj}"><c:out value="${requestScope[rodzaj]}"/></div>
	</c:if>
</c:forEach>
<main>
	<h1><c:out value="${tytul}"/></h1>
	<jsp:doBody/>
</main>
</body>
</html>
