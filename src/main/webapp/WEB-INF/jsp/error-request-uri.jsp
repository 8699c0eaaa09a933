<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- View "error-request-uri" (badUriMV of the base controllers, e.g. UserTopTenController for a non-manager). No model. --%>
<p><fmt:message key="errorpage.requestUri"/></p>
<p><a href="${pageContext.request.contextPath}/welcome.html"><fmt:message key="errorpage.zpet"/></a></p>
