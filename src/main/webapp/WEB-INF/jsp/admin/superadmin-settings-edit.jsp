<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SuperAdminSettingsEditController (?setid=): command NastaveniDTO{id,nazev,popis,poznamka,hodnota,hodnoty};
     hodnoty lists the allowed values separated by ";". --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/superadminsettingsedit.html?setid=${command.id}" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<form:hidden path="id"/>
<s3:fieldset legend="${empty command.id ? 'superadmin.settings.nove' : 'superadmin.settings.uprava'}">
	<table class="form">
		<tr>
			<th><s3:label path="nazev"><fmt:message key="entity.nastaveni.nazev"/></s3:label></th>
			<td><s3:input path="nazev" size="40"/></td>
		</tr>
		<tr>
			<th><s3:label path="hodnota"><fmt:message key="superadmin.settings.hodnota"/></s3:label></th>
			<td>
				<c:choose>
				<c:when test="${not empty command.hodnoty}">
					<form:select path="hodnota" items="${fn:split(command.hodnoty, ';')}"/>
				</c:when>
				<c:otherwise>
					<form:textarea path="hodnota" rows="3" cols="60"/>
				</c:otherwise>
				</c:choose>
			</td>
		</tr>
		<tr>
			<th><s3:label path="hodnoty"><fmt:message key="superadmin.settings.hodnoty"/></s3:label></th>
			<td><s3:input path="hodnoty" size="40"/></td>
		</tr>
		<tr>
			<th><s3:label path="popis"><fmt:message key="superadmin.settings.popis"/></s3:label></th>
			<td><s3:input path="popis" size="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="superadmin.settings.poznamka"/></s3:label></th>
			<td><form:textarea path="poznamka" rows="2" cols="60"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="admin.ulozit" styleClass="button"/>
				<a href="${ctx}/superadminsettingslist.html"><fmt:message key="admin.zpet"/></a>
			</td>
		</tr>
	</table>
</s3:fieldset>
</form:form>
