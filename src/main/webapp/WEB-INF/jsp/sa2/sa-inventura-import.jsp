<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaInventuraImportController, view sa-inventura-import: command FileDTO {file}: the accounts of the target system
     (CSV, WINDOWS-1250, "role;username[;date]" a line), which replace the rows of the inventory in the session. The
     errors of a refused file carry HTML line breaks. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p><fmt:message key="sa.inventura.import.popis"/></p>
<form:form action="${ctx}/sainventuraimport.html?id=${sessionScope.user.sa.saInventura}" method="post" commandName="command" enctype="multipart/form-data">
	<form:errors path="*" element="div" cssClass="errorBox" htmlEscape="false"/>
	<table class="form">
		<tr>
			<th><label for="file"><fmt:message key="sa.soubor"/></label></th>
			<td><input type="file" id="file" name="file"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="sa.nacist" styleClass="button" rightsWrite="sa-oi"/>
				<a href="${ctx}/sainventuradetail.html"><fmt:message key="sa.zpet"/></a></td>
		</tr>
	</table>
</form:form>
