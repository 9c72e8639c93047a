<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="t" tagdir="/WEB-INF/tags" %>
<t:szablon tytul="Brak uprawnień">
	<p>Nie masz uprawnień do strony <c:out value="${url}"/>.</p>
	<p><a href="${ctx}/spring/index">Wróć do strony głównej</a></p>
</t:szablon>
