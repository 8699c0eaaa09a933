<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaOpravneniController, view sa-all-opravneni (no application or service selected): the current grants
     (saOpravnenis), one page of 20 under navigation id sa-opravneni, sorted under sa-all-opravneni. Role search:
     searchRole, nalezeneRole. The controller hands over only the page, so the pager offers previous/next. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="saopravneni.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>
<%@ include file="hledani-role.jspf" %>

<h3><fmt:message key="sa.opravneni.opravneni"/></h3>
<c:choose>
<c:when test="${empty saOpravnenis}">
	<p class="empty"><fmt:message key="sa.opravneni.zadneOpravneni"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="saopravneni.html" name="sa-all-opravneni">
			<s3:sorted column="s.nazev" text="entity.saSluzba"/>
			<s3:sorted column="a.nazev" text="entity.saAplikace" def="asc"/>
			<s3:sorted column="r.nazev" text="entity.saRole"/>
			<s3:sorted column="op.username" text="entity.saOpravneni.username"/>
			<th><fmt:message key="entity.jdoItem.jmeno"/></th>
			<s3:sorted column="ut.oznaceni" text="entity.jdoItem.utvar"/>
			<s3:sorted column="op.kdyPriradil" text="entity.saOpravneni.kdyPriradil"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${saOpravnenis}" var="o">
			<tr>
				<td><a href="${ctx}/saopravneni.html?sluz=${o.saRole.saAplikace.saSluzba.id}"><c:out value="${o.saRole.saAplikace.saSluzba.nazev}"/></a></td>
				<td><a href="${ctx}/saopravneni.html?app=${o.saRole.saAplikace.id}"><c:out value="${o.saRole.saAplikace.nazev}"/></a></td>
				<td><a href="${ctx}/saopravnenirole.html?id=${o.saRole.idRole}"><c:out value="${o.saRole.nazev}"/></a></td>
				<td><c:out value="${o.username}"/></td>
				<td><c:out value="${o.jdoItem.popis}"/></td>
				<td><c:out value="${o.jdoItem.jdoItem.oznaceni}"/></td>
				<td><s3:commonDate value="${o.kdyPriradil}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<c:set var="strana" value="${sessionScope.user.navs['sa-opravneni']}"/>
	<div class="table-sort">
		<c:if test="${strana > 1}">
			<a class="nav-prev" href="${ctx}/saopravneni.html?nav=sa-opravneni&amp;page=${strana - 1}" title="<fmt:message key="navigation.previous"/>">&lt;</a>
		</c:if>
		<c:if test="${fn:length(saOpravnenis) == 20}">
			<a class="nav-next" href="${ctx}/saopravneni.html?nav=sa-opravneni&amp;page=${strana + 1}" title="<fmt:message key="navigation.next"/>">&gt;</a>
		</c:if>
	</div>
</c:otherwise>
</c:choose>
