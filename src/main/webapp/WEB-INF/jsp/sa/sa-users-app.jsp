<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaUsersAppController: command UsersAppSearchDTO{username}; guy (JdoItem of the user searched for,
     or of parameter jid), guyex (the username holds grants), list (List<SaOpravneni>: the user's
     active grants, each flagged standard). The ticked grants (opravneni = idOpr) are ended by
     sausersappdelete.html (UsersAppsListDTO). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/sausersapp.html" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="username"><fmt:message key="entity.jdoItem.username"/></s3:label></th>
			<td><s3:input path="username" size="25"/> <s3:submit value="sa.hledat" styleClass="button" rights="sa"/></td>
		</tr>
	</table>
</form:form>

<c:choose>
<c:when test="${empty guy}">
	<p class="empty"><fmt:message key="search.notfound.user"/></p>
</c:when>
<c:otherwise>
	<table class="form">
		<tr><th><fmt:message key="entity.jdoItem.username"/></th><td><c:out value="${guy.oznaceni}"/></td></tr>
		<tr><th><fmt:message key="entity.jdoItem.jmeno"/></th><td><c:out value="${guy.popis}"/></td></tr>
		<tr><th><fmt:message key="entity.jdoItem.jdoItem"/></th><td><c:out value="${guy.jdoItem.oznaceni}"/> <c:out value="${guy.jdoItem.popis}"/></td></tr>
	</table>
</c:otherwise>
</c:choose>
<c:if test="${not guyex}">
	<p class="empty"><fmt:message key="sa.usersapp.zadneOpravneni"/></p>
</c:if>

<c:if test="${not empty list}">
<form action="${ctx}/sausersappdelete.html" method="post">
	<table class="list">
		<thead>
			<tr>
				<th></th>
				<th><fmt:message key="entity.saSluzba"/></th>
				<th><fmt:message key="entity.saAplikace"/></th>
				<th><fmt:message key="entity.saRole.nazev"/></th>
				<th><fmt:message key="entity.saRole.sysname"/></th>
				<th><fmt:message key="entity.saOpravneni.username"/></th>
				<th><fmt:message key="entity.saOpravneni.kdyPriradil"/></th>
				<th><fmt:message key="entity.saRole.standard"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${list}" var="o">
			<tr>
				<td><input type="checkbox" name="opravneni" value="${o.idOpr}"/></td>
				<td><c:out value="${o.saRole.saAplikace.saSluzba.nazev}"/></td>
				<td><a href="${ctx}/saaplikace.html?app=${o.saRole.saAplikace.id}"><c:out value="${o.saRole.saAplikace.nazev}"/></a></td>
				<td><c:out value="${o.saRole.nazev}"/></td>
				<td><c:out value="${o.saRole.sysname}"/></td>
				<td><c:out value="${o.username}"/></td>
				<td><s3:commonDate value="${o.kdyPriradil}"/></td>
				<td><s3:commonBoolean value="${o.standard}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p><s3:submit value="sa.usersapp.odebrat" warning="sa.smazat.potvrzeni" styleClass="button" rightsWrite="sa"/></p>
</form>
</c:if>
