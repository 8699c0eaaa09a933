<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaInventuraCommitController, view sa-inventura-commit: command SaInventuraCommitDTO {kdoSchvalil, kdySchvalil
     (d.M.yyyy)}, both required. The approval of the inventory in the session then runs in the background. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p><fmt:message key="sa.inventura.schvaleni.popis"/></p>
<form:form action="${ctx}/sainventuracommit.html" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="kdoSchvalil"><fmt:message key="entity.saInventura.kdoSchvalil"/></s3:label></th>
			<td><s3:input path="kdoSchvalil" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdySchvalil"><fmt:message key="entity.saInventura.kdySchvalil"/></s3:label></th>
			<td><s3:input path="kdySchvalil" size="10"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="sa.inventura.schvalit" styleClass="button" rightsWrite="sa-oi"/>
				<a href="${ctx}/sainventuradetail.html"><fmt:message key="sa.zpet"/></a></td>
		</tr>
	</table>
</form:form>
