<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- S3ExceptionResolver: request attributes exceptionstr (stack as HTML, already escaped) and sendMail ("yes" when mailed). --%>
<p><fmt:message key="exception.text"/></p>
<c:if test="${requestScope.sendMail == 'yes'}">
	<p><fmt:message key="exception.sendMail"/></p>
</c:if>
<p><a href="${pageContext.request.contextPath}/welcome.html"><fmt:message key="errorpage.zpet"/></a></p>
<c:if test="${not empty requestScope.exceptionstr}">
	<div class="exception">${requestScope.exceptionstr}</div>
</c:if>
