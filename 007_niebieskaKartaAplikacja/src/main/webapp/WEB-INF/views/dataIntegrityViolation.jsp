<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="t" tagdir="/WEB-INF/tags" %>
<t:szablon tytul="Nie można zapisać zmian">
	<p>Zmiana naruszyłaby spójność danych: zapis jest już używany przez inne dane albo powtarza wartość, która musi być niepowtarzalna.</p>
	<p><a href="javascript:history.back()">Wróć</a></p>
</t:szablon>
