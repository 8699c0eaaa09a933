<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaAplikaceController with a selected active application: saAplikace (SaAplikace). Links to the
     pages of the selected application and to its prints (satisk.html, slatisk.html). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="saaplikace.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<table class="form">
	<tr><th><fmt:message key="entity.saSluzba"/></th><td><a href="${ctx}/sasluzba.html"><c:out value="${saAplikace.saSluzba.nazev}"/></a></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.nazev"/></th><td><c:out value="${saAplikace.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikaceStatus"/></th><td><c:out value="${saAplikace.saAplikaceStatus.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.depoId"/></th><td><c:out value="${saAplikace.depoId}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.schvaleni"/></th><td><s3:textToHTML linebreak="true">${saAplikace.schvaleni}</s3:textToHTML></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.poznamka"/></th><td><s3:textToHTML linebreak="true">${saAplikace.poznamka}</s3:textToHTML></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.SluzbaSdCategory"/></th><td><c:out value="${saAplikace.sdCategory.name}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.SluzbaSdSlvGrp"/></th><td><c:out value="${saAplikace.sdSolverGroup.name}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.SluzbaSdUser"/></th><td><c:if test="${not empty saAplikace.sdSolverUser}"><c:out value="${saAplikace.sdSolverUser.name} (${saAplikace.sdSolverUser.username})"/></c:if></td></tr>
	<tr><th><fmt:message key="posledni.uprava"/></th><td class="autor"><c:out value="${saAplikace.kdoKdy}"/></td></tr>
</table>

<p class="actions">
	<s3:link link="${ctx}/saaplikaceedit.html" text="sa.upravit" rightsWrite="sa-sluzba"/>
	| <s3:link link="${ctx}/saaplikacedelete.html" text="sa.aplikace.ukoncit" warning="sa.aplikace.ukoncit.potvrzeni" rightsWrite="sa-sluzba"/>
	| <a href="${ctx}/satisk.html"><fmt:message key="sa.tisk"/></a>
	| <a href="${ctx}/saaplikace.html?app=all"><fmt:message key="sa.aplikace.seznam"/></a>
</p>

<h3><fmt:message key="sa.aplikace.stranky"/></h3>
<ul class="links">
	<s3:rights block="sa"><li><a href="${ctx}/saspravci.html"><fmt:message key="topmenu.sa.spravci"/></a></li></s3:rights>
	<s3:rights block="sa-prilohy"><li><a href="${ctx}/sapriloha.html"><fmt:message key="topmenu.sa.priloha"/></a></li></s3:rights>
	<s3:rights block="sa-ekonomika"><li><a href="${ctx}/saekonomika.html"><fmt:message key="topmenu.sa.ekonomika"/></a></li></s3:rights>
	<s3:rights block="sa-sla"><li><a href="${ctx}/sasla.html"><fmt:message key="topmenu.sa.sla"/></a></li></s3:rights>
	<s3:rights block="sa-oi"><li><a href="${ctx}/saopravneni.html"><fmt:message key="topmenu.sa.opravneni"/></a></li></s3:rights>
	<s3:rights block="sa-oi"><li><a href="${ctx}/sainventura.html"><fmt:message key="topmenu.sa.inventura"/></a></li></s3:rights>
</ul>
