<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaImportRoliController, view sa-import-roli: command FileDTO {file}; the role catalogue (CSV) is read for the
     selected application and previewed on sa-import-roli-potvrzeni. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="saimportroli.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<c:if test="${empty sessionScope.user.sa.saAplikace}">
	<p class="empty"><fmt:message key="sa.opravneni.vyberteAplikaci"/></p>
</c:if>
<p><fmt:message key="sa.opravneni.import.popis"/></p>

<form:form action="${ctx}/saimportroli.html" method="post" commandName="command" enctype="multipart/form-data">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><label for="file"><fmt:message key="sa.soubor"/></label></th>
			<td><input type="file" id="file" name="file"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="sa.nacist" styleClass="button" rightsWrite="sa-oi"/>
				<a href="${ctx}/saopravneni.html"><fmt:message key="sa.zpet"/></a></td>
		</tr>
	</table>
</form:form>
