<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty osobaSnapshot.id ? 'Nowa osoba podejrzana o stosowanie przemocy' : 'Osoba podejrzana o stosowanie przemocy'}">
	<c:set var="obiekt" value="${osobaSnapshot}"/>
	<form:form modelAttribute="osobaSnapshot" method="post" action="${ctx}/spring/agresorzy${empty osobaSnapshot.id ? '' : '/'}${osobaSnapshot.id}" cssClass="formularz">
		<%@ include file="/WEB-INF/views/osoby/_pola.jspf" %>
		<button type="submit">Zapisz</button>
		<a href="${ctx}/spring/agresorzy">Lista osób</a>
	</form:form>
</t:szablon>
