<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DataTextEditController: command TextDTO{idText,nazev,obsah} loaded by idt (empty for a new text). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/datatextedit.html" method="post" commandName="command">
	<form:hidden path="idText"/>
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="nazev"><fmt:message key="entity.text.nazev"/></s3:label></th>
			<td><s3:input path="nazev" size="60" maxlength="255"/></td>
		</tr>
		<tr>
			<th><s3:label path="obsah"><fmt:message key="entity.text.obsah"/></s3:label></th>
			<td><form:textarea path="obsah" rows="8" cols="60"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="data.ulozit" rightsWrite="data" styleClass="button"/>
				<a href="${ctx}/datatextlist.html"><fmt:message key="data.zpet"/></a>
			</td>
		</tr>
	</table>
</form:form>
