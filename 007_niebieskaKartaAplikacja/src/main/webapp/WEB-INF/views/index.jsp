<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="t" tagdir="/WEB-INF/tags" %>
<t:szablon tytul="Strona główna">
	<h2>Zmiany w programie</h2>
	<c:forEach var="wersja" items="${wersje}">
		<h3>Wersja <c:out value="${wersja.opis}"/></h3>
		<ul>
			<c:forEach var="zmiana" items="${wersja.zmiany}">
				<li><c:out value="${zmiana.opis}"/></li>
			</c:forEach>
		</ul>
	</c:forEach>
</t:szablon>
