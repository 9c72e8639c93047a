<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty grupa.id ? 'Nowa grupa uprawnień' : 'Grupa uprawnień'}">
	<form:form modelAttribute="grupa" method="post" action="${ctx}/spring/grupy${empty grupa.id ? '' : '/'}${grupa.id}" cssClass="formularz">
		<label>Nazwa <form:input path="nazwa" size="50"/></label> <form:errors path="nazwa" cssClass="errors"/>
		<c:forEach var="kategoria" items="${mapaRol}">
			<fieldset>
				<legend><c:out value="${kategoria.key}"/></legend>
				<form:checkboxes path="uprawnienia" items="${kategoria.value}" element="label"/>
			</fieldset>
		</c:forEach>
		<button type="submit">Zapisz</button>
		<a href="${ctx}/spring/grupy">Lista grup</a>
	</form:form>
</t:szablon>
