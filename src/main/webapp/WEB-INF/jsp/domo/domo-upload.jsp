<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DomoUploadController: command DomoUploadDTO{obdobi,soubor}; the operator's XLS (first sheet, one header row;
     columns: order, name, unit, tariff, flat rate without/with VAT, limit, used without/with VAT, difference, e-mail).
     Unsent periods are replaced by the upload. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/domoupload.html" method="post" commandName="command" enctype="multipart/form-data">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="obdobi"><fmt:message key="entity.domoLog.obdobi"/></s3:label></th>
			<td><s3:input path="obdobi" size="20" maxlength="255"/></td>
		</tr>
		<tr>
			<th><label for="soubor"><fmt:message key="domo.soubor"/></label></th>
			<td><input type="file" id="soubor" name="soubor"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="domo.nahrat" rightsWrite="domo" styleClass="button"/></td>
		</tr>
	</table>
</form:form>
