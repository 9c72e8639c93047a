<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty pracownikSnapshot.id ? 'Nowy pracownik' : 'Pracownik'}">
	<c:if test="${not empty pracownikSnapshot.id}"><%@ include file="/WEB-INF/views/system/pracownicy/_zakladki.jspf" %></c:if>
	<form:form modelAttribute="pracownikSnapshot" method="post" action="${ctx}/spring/pracownicy${empty pracownikSnapshot.id ? '' : '/'}${pracownikSnapshot.id}" cssClass="formularz">
		<%@ include file="/WEB-INF/views/system/pracownicy/_pola.jspf" %>
		<c:if test="${not empty zespolyPracownika}">
			<p>Zespoły: <c:forEach var="z" items="${zespolyPracownika}"><c:out value="${z.nazwa}"/> </c:forEach></p>
		</c:if>
		<button type="submit">Zapisz</button>
	</form:form>
</t:szablon>
