<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaPrideleneRoleController, view sa-pridelene-role: who holds which role (uzivateleRole, current grants) in the
     selected application (aplikace) or, with vsechnyAplikace, in every application of the selected service
     (sluzba). Sorted under sa-pridelene-role. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="sapridelenerole.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<p class="search-info">
	<c:choose>
		<c:when test="${not empty aplikace}"><fmt:message key="entity.saAplikace"/>: <strong><c:out value="${aplikace.nazev}"/></strong></c:when>
		<c:when test="${not empty sluzba}"><fmt:message key="entity.saSluzba"/>: <strong><c:out value="${sluzba.nazev}"/></strong></c:when>
	</c:choose>
	| <a href="${ctx}/saopravneni.html"><fmt:message key="title.sa-opravneni"/></a>
	<c:if test="${not empty aplikace or not empty sluzba}">
		| <a href="${ctx}/GetTableFile?type=sa-pridelene-role"><fmt:message key="sa.xls"/></a>
	</c:if>
</p>
<c:choose>
<c:when test="${empty uzivateleRole}">
	<p class="empty"><fmt:message key="sa.opravneni.zadneOpravneni"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="sapridelenerole.html" name="sa-pridelene-role">
			<c:if test="${vsechnyAplikace}"><s3:sorted column="a.nazev" text="entity.saAplikace"/></c:if>
			<s3:sorted column="r.nazev" text="entity.saRole.nazev" def="asc"/>
			<s3:sorted column="r.sysname" text="entity.saRole.sysname"/>
			<s3:sorted column="op.username" text="entity.saOpravneni.username"/>
			<th><fmt:message key="entity.jdoItem.jmeno"/></th>
			<s3:sorted column="ut.oznaceni" text="entity.jdoItem.utvar"/>
			<s3:sorted column="op.kdyPriradil" text="entity.saOpravneni.kdyPriradil"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${uzivateleRole}" var="o">
			<tr>
				<c:if test="${vsechnyAplikace}"><td><c:out value="${o.saRole.saAplikace.nazev}"/></td></c:if>
				<td><a href="${ctx}/saopravnenirole.html?id=${o.saRole.idRole}"><c:out value="${o.saRole.nazev}"/></a></td>
				<td><c:out value="${o.saRole.sysname}"/></td>
				<td><c:out value="${o.username}"/></td>
				<td><c:out value="${o.jdoItem.popis}"/></td>
				<td><c:out value="${o.jdoItem.jdoItem.oznaceni}"/></td>
				<td><s3:commonDate value="${o.kdyPriradil}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
