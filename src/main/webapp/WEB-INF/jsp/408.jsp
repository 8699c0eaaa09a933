<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ErrorCodeController, errorcode.html?code=408 --%>
<p><fmt:message key="errorpage.408"/></p>
<p><a href="${pageContext.request.contextPath}/welcome.html"><fmt:message key="errorpage.zpet"/></a></p>
