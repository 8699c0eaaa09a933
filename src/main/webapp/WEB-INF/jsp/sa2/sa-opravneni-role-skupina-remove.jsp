<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaOpravneniRoleRemoveSkupinaController, view sa-opravneni-role-skupina-remove: command SaRoleSkupinaRemoveDTO
     {idRole, skupiny, poznamka}; model saRole, saSkupiny (the standard groups holding the role). The POST URL keeps
     ?id, which a redisplay after an error needs. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p class="search-info">
	<fmt:message key="entity.saRole"/>: <strong><c:out value="${saRole.nazev}"/></strong> (<c:out value="${saRole.sysname}"/>)
	| <a href="${ctx}/saopravnenirole.html?id=${saRole.idRole}"><fmt:message key="sa.zpet"/></a>
</p>

<form:form action="${ctx}/saopravneniroleremoveskupina.html?id=${saRole.idRole}" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="idRole"/>
	<table class="form">
		<tr>
			<th><fmt:message key="sa.opravneni.skupiny"/></th>
			<td>
				<c:forEach items="${saSkupiny}" var="s">
					<form:checkbox path="skupiny" value="${s.id}" label="${s.nazev}"/><br/>
				</c:forEach>
			</td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.stSkupina.poznamka"/></s3:label></th>
			<td><s3:input path="poznamka" size="50" maxlength="100"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="sa.odebrat" styleClass="button" rightsWrite="sa-oi"/></td>
		</tr>
	</table>
</form:form>
