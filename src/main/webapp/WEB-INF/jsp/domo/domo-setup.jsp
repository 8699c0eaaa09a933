<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DomoSetUpController: command DomoSetUpDTO{subject,contentNo,contentOver,confirmMails} (settings domo.*). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/domosetup.html" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="subject"><fmt:message key="domo.setup.subject"/></s3:label></th>
			<td><s3:input path="subject" size="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="contentNo"><fmt:message key="domo.setup.contentNo"/></s3:label></th>
			<td><form:textarea path="contentNo" rows="5" cols="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="contentOver"><fmt:message key="domo.setup.contentOver"/></s3:label></th>
			<td><form:textarea path="contentOver" rows="5" cols="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="confirmMails"><fmt:message key="domo.setup.confirmMails"/></s3:label></th>
			<td><s3:input path="confirmMails" size="60"/></td>
		</tr>
		<tr>
			<td></td>
			<td><fmt:message key="domo.setup.napoveda"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="domo.ulozit" rightsWrite="domo" styleClass="button"/></td>
		</tr>
	</table>
</form:form>
