<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminRolesNewController: command AdminRolesNewDTO{role,popis}, both required. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/adminrolesnew.html" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<s3:fieldset legend="admin.rights.role.nova">
	<table class="form">
		<tr>
			<th><s3:label path="role"><fmt:message key="admin.rights.role.nazev"/></s3:label></th>
			<td><s3:input path="role" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="popis"><fmt:message key="entity.jdoItem.popis"/></s3:label></th>
			<td><s3:input path="popis" size="50"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="admin.ulozit" styleClass="button" rightsWrite="admin"/>
				<a href="${ctx}/adminrights.html"><fmt:message key="admin.zpet"/></a>
			</td>
		</tr>
	</table>
</s3:fieldset>
</form:form>
