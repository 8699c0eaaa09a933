<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SuperAdminServerController: no model, the server facts are read here. --%>
<%
	Runtime rt = Runtime.getRuntime();
	request.setAttribute("pametVolna", rt.freeMemory() / 1048576);
	request.setAttribute("pametCelkem", rt.totalMemory() / 1048576);
	request.setAttribute("pametMax", rt.maxMemory() / 1048576);
	request.setAttribute("procesory", rt.availableProcessors());
	request.setAttribute("systemProps", System.getProperties());
	request.setAttribute("cas", new java.util.Date());
%>
<table class="list">
	<tbody>
		<tr><th><fmt:message key="superadmin.server.server"/></th><td><c:out value="${pageContext.servletContext.serverInfo}"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.servlet"/></th><td><c:out value="${pageContext.servletContext.majorVersion}.${pageContext.servletContext.minorVersion}"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.kontext"/></th><td><c:out value="${pageContext.request.contextPath}"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.java"/></th><td><c:out value="${systemProps['java.vendor']} ${systemProps['java.version']}"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.os"/></th><td><c:out value="${systemProps['os.name']} ${systemProps['os.version']} (${systemProps['os.arch']})"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.procesory"/></th><td><c:out value="${procesory}"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.pamet"/></th><td><fmt:message key="superadmin.server.pamet.hodnoty"><fmt:param value="${pametVolna}"/><fmt:param value="${pametCelkem}"/><fmt:param value="${pametMax}"/></fmt:message></td></tr>
		<tr><th><fmt:message key="superadmin.server.cas"/></th><td><fmt:formatDate value="${cas}" pattern="d.M.yyyy H:mm:ss"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.kodovani"/></th><td><c:out value="${systemProps['file.encoding']}"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.adresar"/></th><td><c:out value="${systemProps['user.dir']}"/></td></tr>
		<tr><th><fmt:message key="superadmin.server.session"/></th><td><c:out value="${pageContext.session.id}"/></td></tr>
	</tbody>
</table>
