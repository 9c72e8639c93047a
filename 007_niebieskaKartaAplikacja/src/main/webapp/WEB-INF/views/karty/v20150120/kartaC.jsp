<%@ page pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<c:set var="props" value="${propertiesC}"/>
<c:set var="k" value="karty20150120.kartaC"/>
<t:szablon tytul="${props['tytul']}">
	<form:form modelAttribute="karta" method="post" action="${ctx}/spring/karty/${karta.typ}${empty karta.id ? '' : '/'}${karta.id}" cssClass="formularz">
		<%@ include file="/WEB-INF/views/karty/v20150120/_naglowekKarty.jspf" %>
		<fieldset>
			<legend><c:out value="${props['sekcja2']}"/></legend>
			<c:set var="pp" value="${k}.sekcja2.osobaPokrzywdzona"/>
			<%@ include file="/WEB-INF/views/karty/v20150120/_pokrzywdzona.jspf" %>
		</fieldset>
		<fieldset>
			<legend><c:out value="${props['sekcja3']}"/></legend>
			<%@ include file="/WEB-INF/views/karty/v20150120/_wyborAgresora.jspf" %>
			<div id="daneAgresora">
				<c:set var="sp" value="${k}.sekcja3.osobaStosujePrzemoc"/>
				<%@ include file="/WEB-INF/views/karty/v20150120/_sprawca.jspf" %>
			</div>
		</fieldset>
		<button type="submit">Zapisz</button>
	</form:form>
</t:szablon>
