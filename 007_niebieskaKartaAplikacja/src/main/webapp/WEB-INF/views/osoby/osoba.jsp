<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty osobaSnapshot.id ? 'Nowa osoba pokrzywdzona' : 'Osoba pokrzywdzona'}">
	<c:set var="obiekt" value="${osobaSnapshot}"/>
	<form:form modelAttribute="osobaSnapshot" method="post" action="${ctx}/spring/osoby${empty osobaSnapshot.id ? '' : '/'}${osobaSnapshot.id}" cssClass="formularz">
		<%@ include file="/WEB-INF/views/osoby/_pola.jspf" %>
		<button type="submit">Zapisz</button>
		<c:if test="${not empty osobaSnapshot.id}"><a href="${ctx}/spring/osoby/${osobaSnapshot.id}?widok=panel">Panel osoby</a></c:if>
		<a href="${ctx}/spring/osoby">Lista osób</a>
	</form:form>
</t:szablon>
