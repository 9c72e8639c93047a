<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="t" tagdir="/WEB-INF/tags" %>
<t:szablon tytul="Logowanie">
	<c:if test="${param.blad != null}"><div class="komunikat error">Niepoprawny login lub hasło.</div></c:if>
	<c:if test="${param.wylogowano != null}"><div class="komunikat note">Wylogowano.</div></c:if>
	<form action="${ctx}/spring/login" method="post" class="formularz">
		<label>Login <input type="text" name="username" autofocus></label>
		<label>Hasło <input type="password" name="password"></label>
		<input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
		<button type="submit">Zaloguj</button>
	</form>
</t:szablon>
