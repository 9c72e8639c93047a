<%@ page pageEncoding="UTF-8" %>
<%-- Fragment (bez układu strony) z polami osoby stosującej przemoc wypełnionymi z rejestru
     (DaneAgresoraController); wstawiany w formularz karty A (sekcja 3), C (sekcja 3) albo D (sekcja 1). --%>
<%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<c:choose>
	<c:when test="${not empty karta.karty20150120.kartaA}"><c:set var="sp" value="karty20150120.kartaA.sekcja3.osobaStosujePrzemoc"/></c:when>
	<c:when test="${not empty karta.karty20150120.kartaC}"><c:set var="sp" value="karty20150120.kartaC.sekcja3.osobaStosujePrzemoc"/></c:when>
	<c:otherwise><c:set var="sp" value="karty20150120.kartaD.sekcja1.osobaStosujePrzemoc"/></c:otherwise>
</c:choose>
<spring:nestedPath path="karta">
<%@ include file="/WEB-INF/views/karty/v20150120/_sprawca.jspf" %>
</spring:nestedPath>
