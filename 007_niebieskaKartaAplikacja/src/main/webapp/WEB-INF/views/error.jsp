<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="t" tagdir="/WEB-INF/tags" %>
<t:szablon tytul="Błąd">
	<p>Wystąpił błąd przy obsłudze strony <c:out value="${url}"/>.</p>
	<c:if test="${not empty exception}"><pre><c:out value="${exception}"/></pre></c:if>
	<p><a href="${ctx}/spring/index">Wróć do strony głównej</a></p>
</t:szablon>
