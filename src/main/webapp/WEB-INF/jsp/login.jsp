<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- LoginController: command LoginDTO{username,password} under the default name "command";
     a failed login comes back as a global error (reject), the "anybody" hint as session attribute messageInfo. --%>
<s3:messageRequest property="messageInfo"/>

<form:form action="login.html" method="post" commandName="command" id="loginForm">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="username"><fmt:message key="entity.jdoItem.username"/></s3:label></th>
			<td><s3:input path="username" size="25" maxlength="100"/></td>
		</tr>
		<tr>
			<th><s3:label path="password"><fmt:message key="entity.jdoItem.heslo"/></s3:label></th>
			<td><form:password path="password" size="25"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="login.submit" styleClass="button"/></td>
		</tr>
	</table>
</form:form>
