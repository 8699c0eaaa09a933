<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- NapovedaUcetController: static help page for the account overviews. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<h3>Přehled</h3>
<p>Souhrn za posledních šest měsíců: proměnné náklady naměřených služeb, fixní náklady přidělených prostředků
a aplikace s rolemi. Název služby vede na podrobnosti.</p>

<h3>Podrobnosti</h3>
<p>Hodnoty služeb po osobách za zvolené období s grafem a statistikou. Z tabulky se lze proklikat na jednotlivé
měsíce a dny; ke dni lze připsat poznámku.</p>

<h3>Aplikace a prostředky</h3>
<p>Role v aplikacích, které mají vyhledané osoby, s vyznačením, zda patří do standardu profese,
a prostředky (HW, SW), které používají.</p>

<h3>Top 10 a limity</h3>
<p>Vedoucí vidí deset osob svého útvaru s nejvyšším čerpáním, může jim poslat e-mail a stanovit limity.
Stránka Limity ukazuje, kdo své limity překročil.</p>

<p><a href="${ctx}/napovedaobecne.html">Obecná nápověda</a></p>
