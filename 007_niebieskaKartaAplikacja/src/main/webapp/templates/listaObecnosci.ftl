<#-- Lista obecności na spotkaniu (SpotkanieController.wydrukListyObecnosci, wstawiana w wydruk/genericWydruk).
     Model: spotkanie; zmienne globalne z ParseWydruk: biezacaData, biezacaDataSlownie, funkcjaDataSlownie, podzialStrony. -->
<#escape x as x?html>
<#assign dataSpotkania = spotkanie.dataSpotkania!spotkanie.dataPlanowana!"">
<div class="lista-obecnosci">
<p style="text-align:right">${biezacaDataSlownie}</p>
<h2 style="text-align:center">LISTA OBECNOŚCI</h2>
<p style="text-align:center">
na ${(spotkanie.typ.celownik)!"spotkaniu"}<#if spotkanie.typZespolu??> ${spotkanie.typZespolu.dopelniacz}</#if><#if dataSpotkania?has_content> w dniu ${dataSpotkania}</#if>
</p>
<table border="1" cellspacing="0" cellpadding="6" style="width:100%; border-collapse:collapse">
	<thead>
		<tr>
			<th style="width:5%">Lp.</th>
			<th style="width:30%">Imię i nazwisko, funkcja</th>
			<th style="width:40%">Instytucja</th>
			<th style="width:25%">Podpis</th>
		</tr>
	</thead>
	<tbody>
	<#list spotkanie.pracownicy as p>
		<tr>
			<td>${p?counter?c}</td>
			<td>${p.imieNazwiskoFunkcja}</td>
			<td><#if p.instytucje?has_content>${p.daneInstytucji}</#if></td>
			<td>&nbsp;</td>
		</tr>
	</#list>
	<#list spotkanie.goscie as g>
		<tr>
			<td>${(spotkanie.pracownicy?size + g?counter)?c}</td>
			<td>${g.imieNazwisko} (gość)</td>
			<td></td>
			<td>&nbsp;</td>
		</tr>
	</#list>
	</tbody>
</table>
<#if spotkanie.sprawy?has_content>
<p>Sprawy omawiane na spotkaniu:</p>
<ol>
<#list spotkanie.sprawy as s>
	<li>${s.osobaNazwaSprawy!""}</li>
</#list>
</ol>
</#if>
<#if spotkanie.uwagi?has_content><p>Uwagi: ${spotkanie.uwagi}</p></#if>
</div>
</#escape>
