<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminOsEditController: command EvOperacniSystemDTO{id,nazev,aktivni}; id empty = new. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/adminosedit.html" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<form:hidden path="id"/>
<s3:fieldset legend="${empty command.id ? 'admin.os.novy' : 'admin.os.uprava'}">
	<table class="form">
		<tr>
			<th><s3:label path="nazev"><fmt:message key="entity.evOperacniSystem.nazev"/></s3:label></th>
			<td><s3:input path="nazev" size="40" maxlength="150"/></td>
		</tr>
		<tr>
			<th><s3:label path="aktivni"><fmt:message key="admin.os.aktivni"/></s3:label></th>
			<td><form:checkbox path="aktivni"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="admin.ulozit" styleClass="button"/>
				<a href="${ctx}/adminosversions.html"><fmt:message key="admin.zpet"/></a>
			</td>
		</tr>
	</table>
</s3:fieldset>
</form:form>
