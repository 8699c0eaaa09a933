<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaRoleUzivateleController, view sa-role-uzivatele: the holders (uzivateleRole, current grants) of the role of
     ?idRole (role). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p class="search-info">
	<fmt:message key="entity.saRole"/>:
	<a href="${ctx}/saopravnenirole.html?id=${role.idRole}"><strong><c:out value="${role.nazev}"/></strong></a>
	(<c:out value="${role.sysname}"/>), <fmt:message key="entity.saAplikace"/>: <c:out value="${role.saAplikace.nazev}"/>
	| <a href="${ctx}/GetTableFile?type=sa-opravneni&amp;idRole=${role.idRole}"><fmt:message key="sa.csv"/></a>
</p>
<c:choose>
<c:when test="${empty uzivateleRole}">
	<p class="empty"><fmt:message key="sa.opravneni.zadneOpravneni"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.saOpravneni.username"/></th>
				<th><fmt:message key="entity.jdoItem.jmeno"/></th>
				<th><fmt:message key="entity.jdoItem.utvar"/></th>
				<th><fmt:message key="entity.saOpravneni.kdyPriradil"/></th>
				<th><fmt:message key="entity.saOpravneni.kdoPriradil"/></th>
				<th><fmt:message key="entity.saOpravneni.prirRq"/></th>
				<th><fmt:message key="entity.saOpravneni.doplneniRole"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${uzivateleRole}" var="o">
			<tr>
				<td><a href="${ctx}/saopravneniedit.html?id=${o.idOpr}"><c:out value="${o.username}"/></a></td>
				<td><c:out value="${o.jdoItem.popis}"/></td>
				<td><c:out value="${o.jdoItem.jdoItem.oznaceni}"/></td>
				<td><s3:commonDate value="${o.kdyPriradil}"/></td>
				<td><c:out value="${o.kdoPriradil}"/></td>
				<td><c:out value="${o.prirRq}"/></td>
				<td><c:out value="${o.doplneniRole}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
