<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<tiles:importAttribute name="title" ignore="true"/>
<tiles:importAttribute name="menu" ignore="true"/>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html lang="cs">
<head>
	<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
	<title><s3:dbMessage key="statiis.title"/><c:if test="${not empty title}"> - <fmt:message key="${title}"/></c:if></title>
	<link rel="stylesheet" type="text/css" href="${ctx}/styles/s3.css"/>
</head>
<body>

<div id="header"<s3:test> class="testColors"</s3:test>>
	<h1><a href="${ctx}/welcome.html"><s3:dbMessage key="statiis.title"/></a></h1>
	<c:if test="${sessionScope.user.logged}">
		<div id="logged">
			<c:out value="${sessionScope.user.user.userFullName}"/> (<c:out value="${sessionScope.user.user.userName}"/>)
			| <a href="${ctx}/logout.html"><fmt:message key="topmenu.logout"/></a>
		</div>
	</c:if>
</div>

<c:if test="${sessionScope.user.logged}">
<div id="menu">
	<%-- Each item shows only with the right its controller checks (rights = read right, prefix match). --%>
	<h3><fmt:message key="topmenu.user"/></h3>
	<s3:menu id="menu-user" idTiles="${menu}">
		<s3:menuItem ident="userbriefview" link="${ctx}/userbriefview.html" text="topmenu.user.brief"/>
		<s3:menuItem ident="userdetailview" link="${ctx}/userdetailview.html" text="topmenu.user.detail"/>
		<s3:menuItem ident="userapp" link="${ctx}/userapp.html" text="topmenu.user.app"/>
		<s3:menuItem ident="userresources" link="${ctx}/userresources.html" text="topmenu.user.resources"/>
		<%-- UserTopTenController lets in managers only (user.isVedouci). --%>
		<c:if test="${sessionScope.user.user.vedouci}">
			<s3:menuItem ident="usertopten" link="${ctx}/usertopten.html" text="topmenu.user.topten"/>
		</c:if>
		<s3:menuItem ident="userlimits" link="${ctx}/userlimits.html" text="topmenu.user.limits"/>
	</s3:menu>

	<s3:rights block="admin">
	<h3><fmt:message key="topmenu.admin"/></h3>
	<s3:menu id="menu-admin" idTiles="${menu}">
		<s3:menuItem ident="adminservice" link="${ctx}/adminservice.html" text="topmenu.admin.service" rights="admin"/>
		<s3:menuItem ident="adminosversions" link="${ctx}/adminosversions.html" text="topmenu.admin.osversions" rights="admin"/>
		<s3:menuItem ident="adminrights" link="${ctx}/adminrights.html" text="topmenu.admin.rights" rights="admin"/>
		<s3:menuItem ident="adminusersearch" link="${ctx}/adminusersearch.html" text="topmenu.admin.usersearch" rights="admin"/>
		<s3:menuItem ident="admintree" link="${ctx}/admintree.html" text="topmenu.admin.tree" rights="admin"/>
		<s3:menuItem ident="importsjdoitems" link="${ctx}/importsjdoitems.html" text="topmenu.admin.import" rights="admin"/>
		<s3:menuItem ident="nulyp5" link="${ctx}/nulyp5.html" text="topmenu.admin.nulyp5" title="topmenu.admin.nulyp5.title" rights="admin"/>
	</s3:menu>
	</s3:rights>

	<s3:rights block="superadmin">
	<h3><fmt:message key="topmenu.superadmin"/></h3>
	<s3:menu id="menu-superadmin" idTiles="${menu}">
		<s3:menuItem ident="superadminsettingslist" link="${ctx}/superadminsettingslist.html" text="topmenu.superadmin.settings" rights="superadmin"/>
		<s3:menuItem ident="superadminlogs" link="${ctx}/superadminlogs.html" text="topmenu.superadmin.logs" rights="superadmin"/>
		<s3:menuItem ident="superadminserver" link="${ctx}/superadminserver.html" text="topmenu.superadmin.server" rights="superadmin"/>
		<s3:menuItem ident="superadminuser" link="${ctx}/superadminuser.html" text="topmenu.superadmin.user" rights="superadmin"/>
	</s3:menu>
	</s3:rights>

	<s3:rights block="sa">
	<h3><fmt:message key="topmenu.sa"/></h3>
	<s3:menu id="menu-sa" idTiles="${menu}">
		<s3:menuItem ident="sasluzba" link="${ctx}/sasluzba.html" text="topmenu.sa.sluzba" rights="sa-oblast"/>
		<s3:menuItem ident="saaplikace" link="${ctx}/saaplikace.html" text="topmenu.sa.aplikace" rights="sa-sluzba"/>
		<s3:menuItem ident="saspravci" link="${ctx}/saspravci.html" text="topmenu.sa.spravci" rights="sa"/>
		<s3:menuItem ident="sapriloha" link="${ctx}/sapriloha.html" text="topmenu.sa.priloha" rights="sa-prilohy"/>
		<s3:menuItem ident="saekonomika" link="${ctx}/saekonomika.html" text="topmenu.sa.ekonomika" rights="sa-ekonomika"/>
		<s3:menuItem ident="sasla" link="${ctx}/sasla.html" text="topmenu.sa.sla" rights="sa-sla"/>
		<s3:menuItem ident="saopravneni" link="${ctx}/saopravneni.html" text="topmenu.sa.opravneni" rights="sa-oi"/>
		<s3:menuItem ident="sainventura" link="${ctx}/sainventura.html" text="topmenu.sa.inventura" rights="sa-oi"/>
		<s3:menuItem ident="sausersapp" link="${ctx}/sausersapp.html" text="topmenu.sa.usersapp" rights="sa"/>
	</s3:menu>
	</s3:rights>

	<h3><fmt:message key="topmenu.zadosti"/></h3>
	<s3:menu id="menu-zadosti" idTiles="${menu}">
		<s3:menuItem ident="zadostiprideleni" link="${ctx}/zadostiprideleni.html" text="topmenu.zadosti.prideleni"/>
		<s3:menuItem ident="zadostiodebrani" link="${ctx}/zadostiodebrani.html" text="topmenu.zadosti.odebrani"/>
		<s3:menuItem ident="zadostivyhledani" link="${ctx}/zadostivyhledani.html" text="topmenu.zadosti.vyhledani"/>
	</s3:menu>

	<s3:rights block="st">
	<h3><fmt:message key="topmenu.st"/></h3>
	<s3:menu id="menu-st" idTiles="${menu}">
		<s3:menuItem ident="stskupiny" link="${ctx}/stskupiny.html" text="topmenu.st.skupiny" rights="st"/>
	</s3:menu>
	</s3:rights>

	<s3:rights block="resources">
	<h3><fmt:message key="topmenu.ev"/></h3>
	<s3:menu id="menu-ev" idTiles="${menu}">
		<s3:menuItem ident="resourceslist" link="${ctx}/resourceslist.html" text="topmenu.ev.list" rights="resources"/>
		<s3:menuItem ident="resourcessearch" link="${ctx}/resourcessearch.html" text="topmenu.ev.search" rights="resources"/>
	</s3:menu>
	</s3:rights>

	<s3:rights block="data">
	<h3><fmt:message key="topmenu.data"/></h3>
	<s3:menu id="menu-data" idTiles="${menu}">
		<s3:menuItem ident="datatextlist" link="${ctx}/datatextlist.html" text="topmenu.data.text" rights="data"/>
		<s3:menuItem ident="datalinkslist" link="${ctx}/datalinkslist.html" text="topmenu.data.links" rights="data"/>
		<s3:menuItem ident="dataattachmentlist" link="${ctx}/dataattachmentlist.html" text="topmenu.data.attachment" rights="data"/>
		<s3:menuItem ident="datamanualylist" link="${ctx}/datamanualylist.html" text="topmenu.data.manualy" rights="data"/>
	</s3:menu>
	</s3:rights>

	<s3:rights block="domo">
	<h3><fmt:message key="topmenu.domo"/></h3>
	<s3:menu id="menu-domo" idTiles="${menu}">
		<%-- DomoList and DomoUpload check the write right domo, DomoLogs the read right. --%>
		<s3:rights blockWrite="domo">
			<s3:menuItem ident="domolist" link="${ctx}/domolist.html" text="topmenu.domo.list" rights="domo"/>
			<s3:menuItem ident="domoupload" link="${ctx}/domoupload.html" text="topmenu.domo.upload" rights="domo"/>
			<s3:menuItem ident="domosetup" link="${ctx}/domosetup.html" text="topmenu.domo.setup" rights="domo"/>
		</s3:rights>
		<s3:menuItem ident="domologs" link="${ctx}/domologs.html" text="topmenu.domo.logs" rights="domo"/>
	</s3:menu>
	</s3:rights>

	<h3><fmt:message key="topmenu.ostatni"/></h3>
	<s3:menu id="menu-ostatni" idTiles="${menu}">
		<s3:menuItem ident="napovedaobecne" link="${ctx}/napovedaobecne.html" text="topmenu.napoveda"/>
		<s3:menuItem ident="logout" link="${ctx}/logout.html" text="topmenu.logout"/>
	</s3:menu>
</div>
</c:if>

<div id="content">
	<c:if test="${not empty title}"><h2><fmt:message key="${title}"/></h2></c:if>
	<s3:message/>
	<tiles:insertAttribute name="body"/>
	<%-- manuals of this screen: Obrazovka.oznaceni is the menu ident of the page --%>
	<c:if test="${not empty menu}"><s3:manualy obrazovka="${menu}"/></c:if>
</div>

<div id="footer"><s3:test><fmt:message key="layout.testInstance"/></s3:test></div>

</body>
</html>
