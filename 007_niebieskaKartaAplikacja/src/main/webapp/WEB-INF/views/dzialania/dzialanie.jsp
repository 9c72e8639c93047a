<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty dzialanieSnapshot.id ? 'Nowe działanie' : 'Działanie'}">
	<form:form modelAttribute="dzialanieSnapshot" method="post" action="${ctx}/spring/dzialanie${empty dzialanieSnapshot.id ? '' : '/'}${dzialanieSnapshot.id}" cssClass="formularz">
		<label>Procedura <form:select path="procedura" items="${listaProcedur}" itemValue="id" itemLabel="nazwaSprawy"/></label> <form:errors path="procedura" cssClass="errors"/>
		<label>Data (rrrr-mm-dd) <form:input path="data" size="10"/></label> <form:errors path="data" cssClass="errors"/>
		<label>Działanie <form:select path="typ"><form:option value="" label="-"/><form:options itemLabel="label"/></form:select></label>
		<label>Miejsce w placówce <form:select path="typPlacowki"><form:option value="" label="-"/><form:options itemLabel="label"/></form:select></label>
		<label>Status <form:select path="status"><form:option value="" label="-"/><form:options itemLabel="label"/></form:select></label>
		<label>Uwagi <form:textarea path="uwaga" rows="3" cols="60"/></label>
		<fieldset>
			<legend>Pracownicy</legend>
			<form:checkboxes path="pracownicy" items="${listaPracownikow}" itemValue="id" itemLabel="imieNazwiskoFunkcja" element="label"/>
		</fieldset>
		<button type="submit">Zapisz</button>
		<c:if test="${not empty osoba}"><a href="${ctx}/spring/dzialania?osoba=${osoba.id}">Lista działań</a></c:if>
	</form:form>
	<c:if test="${not empty listaDzialan}">
		<h2>Historia</h2>
		<table class="lista">
			<thead><tr><th>Data</th><th>Status</th><th>Uwagi</th></tr></thead>
			<tbody>
			<c:forEach var="d" items="${listaDzialan}">
				<tr><td><c:out value="${d.data}"/></td><td><c:out value="${d.status.label}"/></td><td><c:out value="${d.uwaga}"/></td></tr>
			</c:forEach>
			</tbody>
		</table>
	</c:if>
</t:szablon>
