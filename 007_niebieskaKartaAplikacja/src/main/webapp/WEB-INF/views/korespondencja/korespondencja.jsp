<%@ page pageEncoding="UTF-8" %><%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="${empty korespondencja.id ? 'Nowa korespondencja' : 'Korespondencja'}">
	<form:form modelAttribute="korespondencja" method="post" action="${ctx}/spring/korespondencja${empty korespondencja.id ? '' : '/'}${korespondencja.id}" cssClass="formularz">
		<input type="hidden" name="osoba" value="${korespondencja.osoba.id}"/>
		<p>Osoba: <c:out value="${korespondencja.osoba.imieNazwisko}"/></p>
		<label>Procedura <form:select path="procedura" items="${listaProcedur}" itemValue="id" itemLabel="nazwaSprawy"/></label> <form:errors path="procedura" cssClass="errors"/>
		<label>Rodzaj <form:select path="typ"><form:options itemLabel="label"/></form:select></label>
		<label>Data wpłynięcia / wysłania <form:input path="data" size="10"/></label> <form:errors path="data" cssClass="errors"/>
		<label>Data doręczenia / odbioru <form:input path="dataDoreczenia" size="10"/></label> <form:errors path="dataDoreczenia" cssClass="errors"/>
		<label>Nadawca <form:input path="nadawca" size="60"/></label>
		<label>Odbiorca <form:input path="odbiorca" size="60"/></label>
		<label>Treść <form:input path="tresc" size="80"/></label>
		<label>Uwagi <form:input path="uwagi" size="80"/></label>
		<button type="submit">Zapisz</button>
		<a href="${ctx}/spring/korespondencje?osoba=${korespondencja.osoba.id}">Lista korespondencji</a>
	</form:form>
</t:szablon>
