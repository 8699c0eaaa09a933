<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ImportsJdoItemsController: command FileDTO{file}; the file is read by ImportService.importJdoItemFile. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/importsjdoitems.html" method="post" commandName="command" enctype="multipart/form-data">
<form:errors path="*" element="div" cssClass="errorBox"/>
<s3:fieldset legend="imports.jdo.soubor">
	<table class="form">
		<tr>
			<th><label for="file"><fmt:message key="imports.jdo.soubor"/></label></th>
			<td><input type="file" name="file" id="file"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="imports.jdo.importovat" styleClass="button" warning="imports.jdo.potvrzeni"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<h3><fmt:message key="imports.jdo.format"/></h3>
<p><fmt:message key="imports.jdo.format.text"/></p>
<pre>extjid;extjoid;typ;oznaceni;popis;heslo;status;pozice[;odbor[;zacatek[;konec]]]</pre>
<p><fmt:message key="imports.jdo.format.ukonceni"/></p>
