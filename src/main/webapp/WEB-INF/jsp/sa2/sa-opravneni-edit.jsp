<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaOpravneniEditController, view sa-opravneni-edit: command SaOpravneniDTO (loaded by ?id, which the POST URL
     carries too; empty for a new grant); model saOpravneni (the grant or null), saRoles (roles of the selected
     application). A new grant needs role, username, request and date; an existing one is edited to record
     its removal (date, who, request). Dates in the form d.M.yyyy. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<c:if test="${empty saOpravneni and empty saRoles}">
	<p class="empty"><fmt:message key="sa.opravneni.vyberteAplikaci"/></p>
</c:if>

<form:form action="${ctx}/saopravneniedit.html?id=${command.idOpr}" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="idOpr"/>
	<form:hidden path="idRoleSelect"/>
	<s3:fieldset legend="sa.opravneni.prideleni">
	<table class="form">
		<tr>
			<th><s3:label path="idRole"><fmt:message key="entity.saRole"/></s3:label></th>
			<td>
				<form:select path="idRole">
					<form:option value=""><fmt:message key="sa.vyber.zvolte"/></form:option>
					<form:options items="${saRoles}" itemValue="idRole" itemLabel="nazev"/>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="username"><fmt:message key="entity.saOpravneni.username"/></s3:label></th>
			<td><s3:input path="username" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="doplneniRole"><fmt:message key="entity.saOpravneni.doplneniRole"/></s3:label></th>
			<td><s3:input path="doplneniRole" size="50" maxlength="258"/></td>
		</tr>
		<tr>
			<th><s3:label path="prirRq"><fmt:message key="entity.saOpravneni.prirRq"/></s3:label></th>
			<td><s3:input path="prirRq" size="30" maxlength="64"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdyPriradil"><fmt:message key="entity.saOpravneni.kdyPriradil"/></s3:label></th>
			<td><s3:input path="kdyPriradil" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdoPriradil"><fmt:message key="entity.saOpravneni.kdoPriradil"/></s3:label></th>
			<td><s3:input path="kdoPriradil" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdoSchvalil1"><fmt:message key="entity.saOpravneni.kdoSchvalil1"/></s3:label></th>
			<td><s3:input path="kdoSchvalil1" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdoSchvalil2"><fmt:message key="entity.saOpravneni.kdoSchvalil2"/></s3:label></th>
			<td><s3:input path="kdoSchvalil2" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdySchvalil"><fmt:message key="entity.saInventura.kdySchvalil"/></s3:label></th>
			<td><s3:input path="kdySchvalil" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.saOpravneni.poznamka"/></s3:label></th>
			<td><s3:input path="poznamka" size="50" maxlength="255"/></td>
		</tr>
	</table>
	</s3:fieldset>
	<c:if test="${not empty command.idOpr}">
	<s3:fieldset legend="sa.opravneni.odebrani">
	<table class="form">
		<tr>
			<th><s3:label path="kdyOdebral"><fmt:message key="entity.saOpravneni.kdyOdebral"/></s3:label></th>
			<td><s3:input path="kdyOdebral" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdyOdebrani"><fmt:message key="sa.opravneni.kdyOdebrani"/></s3:label></th>
			<td><s3:input path="kdyOdebrani" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdoOdebral"><fmt:message key="entity.saOpravneni.kdoOdebral"/></s3:label></th>
			<td><s3:input path="kdoOdebral" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="odebRq"><fmt:message key="entity.saOpravneni.odebRq"/></s3:label></th>
			<td><s3:input path="odebRq" size="30" maxlength="64"/></td>
		</tr>
	</table>
	</s3:fieldset>
	</c:if>
	<p>
		<s3:submit value="sa.ulozit" styleClass="button" rightsWrite="sa-oi"/>
		<a href="${ctx}/saopravneni.html"><fmt:message key="sa.zpet"/></a>
	</p>
	<c:if test="${not empty saOpravneni}"><p class="autor"><c:out value="${saOpravneni.kdoKdy}"/></p></c:if>
</form:form>
