<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ShowTextController: model text (TextDTO{idText,nazev,obsah}, empty when idt finds nothing). --%>
<c:choose>
<c:when test="${empty text.idText}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<div class="text">
		<h3><c:out value="${text.nazev}"/></h3>
		<div><s3:textToHTML linebreak="true">${text.obsah}</s3:textToHTML></div>
	</div>
</c:otherwise>
</c:choose>
