<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- View "error": e.g. AdminRightsEditController for an unknown jid. No model. --%>
<p><fmt:message key="errorpage.error"/></p>
<p><a href="${pageContext.request.contextPath}/welcome.html"><fmt:message key="errorpage.zpet"/></a></p>
