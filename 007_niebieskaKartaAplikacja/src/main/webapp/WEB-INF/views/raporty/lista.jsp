<%@ page pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/_naglowek.jspf" %>
<t:szablon tytul="Raporty">
	<ul>
		<li><a href="${ctx}/spring/raporty/rodziny-wg-adresow?metoda=wydrukPDF">Rodziny według adresów zamieszkania (PDF)</a></li>
		<li><a href="${ctx}/spring/raporty/kartyA-wiek-plec-pokrzywdzony?metoda=wydrukPDF">Liczba kart A według wieku i płci osoby pokrzywdzonej (PDF)</a></li>
		<li><a href="${ctx}/spring/raporty/kartyA-wiek-plec-sprawca?metoda=wydrukPDF">Liczba kart A według wieku i płci osoby stosującej przemoc (PDF)</a></li>
		<li><a href="${ctx}/spring/raporty/kwartalne-mpips?metoda=wydrukPDF">Sprawozdanie kwartalne MPiPS (PDF, jeszcze niedostępne)</a></li>
	</ul>
</t:szablon>
