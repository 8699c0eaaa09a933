<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- NapovedaObecneController: static help page. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p>Aplikace <s3:dbMessage key="statiis.title"/> ukazuje náklady na služby, které používají zaměstnanci a útvary úřadu:
naměřená data služeb (např. telefony, tisk), přidělené prostředky (HW a SW), aplikace a role. Vedle přehledů slouží
k žádostem o oprávnění a ke správě katalogu aplikací.</p>

<h3>Práce s aplikací</h3>
<ul>
	<li>V levém menu jsou jen stránky, ke kterým máte oprávnění.</li>
	<li>Formulář <em>Hledání</em> na přehledech si pamatuje zadané hodnoty po dobu přihlášení; hledá se podle uživatelského
		jména nebo útvaru, volba <em>včetně podútvarů</em> zahrne i podřízené útvary.</li>
	<li>Tabulky lze řadit kliknutím na záhlaví sloupce; další klik obrátí pořadí.</li>
	<li>Odkaz <em>Export do CSV</em> pod tabulkou stáhne její obsah pro tabulkový procesor.</li>
	<li>Vidíte jen data osob a útvarů, ke kterým vám správce přidělil oprávnění; vždy vidíte svá vlastní data.</li>
</ul>

<h3>Další nápověda</h3>
<ul>
	<li><a href="${ctx}/napovedaucet.html">Nápověda k přehledům účtu</a></li>
</ul>
