<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%@ taglib prefix="sec" uri="http://www.springframework.org/security/tags" %>
<%@ taglib prefix="t" tagdir="/WEB-INF/tags" %>
<t:szablon tytul="Użytkownik programu i licencja">
	<form:form modelAttribute="uzytkownik" method="post" action="${ctx}/spring/uzytkownik" cssClass="formularz">
		<spring:hasBindErrors name="uzytkownik">
			<c:forEach var="blad" items="${errors.globalErrors}">
				<div class="komunikat error"><c:out value="${blad.defaultMessage}"/></div>
			</c:forEach>
		</spring:hasBindErrors>
		<fieldset>
			<legend>Użytkownik programu (właściciel instalacji)</legend>
			<label>Nazwa <form:input path="nazwa" size="60"/></label> <form:errors path="nazwa" cssClass="errors"/>
			<label>Numer umowy <form:input path="daneUmowy.numer"/></label> <form:errors path="daneUmowy.numer" cssClass="errors"/>
			<label>NIP <form:input path="nip"/></label> <form:errors path="nip*" cssClass="errors"/>
			<label>REGON <form:input path="regon"/></label> <form:errors path="regon*" cssClass="errors"/>
			<label>Numer rachunku bankowego (NRB) <form:input path="nrb" size="40"/></label> <form:errors path="nrb*" cssClass="errors"/>
			<label>KESO <form:input path="keso"/></label> <form:errors path="keso*" cssClass="errors"/>
			<label>NTS <form:input path="nts"/></label> <form:errors path="nts*" cssClass="errors"/>
			<label>Telefon <form:input path="telefon.numer"/></label> <form:errors path="telefon.numer" cssClass="errors"/>
		</fieldset>
		<fieldset>
			<legend>Adres</legend>
			<label>Kraj <form:input path="adres.kraj"/></label>
			<label>Województwo <form:select path="adres.wojewodztwo" items="${wojewodztwa}" itemValue="key" itemLabel="value"/></label>
			<label>Powiat <form:input path="adres.powiat"/></label>
			<label>Miejscowość <form:input path="adres.miejscowosc"/></label>
			<label>Kod pocztowy <form:input path="adres.kodPocztowy" size="6"/></label>
			<label>Ulica <form:input path="adres.ulica"/></label>
			<label>Nr domu <form:input path="adres.nrDomu" size="6"/></label>
			<label>Nr lokalu <form:input path="adres.nrLokalu" size="6"/></label>
			<form:errors path="adres*" element="div" cssClass="errors"/>
		</fieldset>
		<fieldset>
			<legend>Licencja</legend>
			<label>Numer licencji <form:input path="daneLicencji.numer"/></label>
			<label>Login <form:input path="daneLicencji.login"/></label>
			<label>Hasło <form:password path="daneLicencji.haslo" showPassword="true"/></label>
			<form:errors path="daneLicencji*" element="div" cssClass="errors"/>
		</fieldset>
		<sec:authorize access="hasAuthority('ROLA_ADMINISTRATOR') or hasAuthority('ZAPIS_DANE_UZYTKOWNIKA')">
			<button type="submit">Zapisz i pobierz licencję</button>
		</sec:authorize>
	</form:form>
</t:szablon>
