<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DataAttachmentAddController: command PrilohaDTO{file,popis}; multipart upload. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/dataattachmentadd.html" method="post" commandName="command" enctype="multipart/form-data">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><label for="file"><fmt:message key="data.soubor"/></label></th>
			<td><input type="file" id="file" name="file"/></td>
		</tr>
		<tr>
			<th><s3:label path="popis"><fmt:message key="entity.priloha.popis"/></s3:label></th>
			<td><s3:input path="popis" size="60" maxlength="255"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="data.nahrat" rightsWrite="data" styleClass="button"/>
				<a href="${ctx}/dataattachmentlist.html"><fmt:message key="data.zpet"/></a>
			</td>
		</tr>
	</table>
</form:form>
