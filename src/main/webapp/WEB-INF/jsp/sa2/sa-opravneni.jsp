<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaOpravneniController, view sa-opravneni: the roles of the selected application (saRoles, each with
     pocetUzivatelu and, with zobrazitMiruStandardizace, miraStandardizace), its current grants (saOpravnenis) and
     its user administrators (spravci); with vsechnyAplikace the roles of every active application of the selected
     service instead. Role search: searchRole, nalezeneRole. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="saopravneni.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>
<%@ include file="hledani-role.jspf" %>

<h3><fmt:message key="sa.opravneni.role"/></h3>
<p class="export">
	<c:choose>
		<c:when test="${zobrazitMiruStandardizace}">
			<a href="${ctx}/saopravneni.html?zobrazitMiruStandardizace=false"><fmt:message key="sa.opravneni.skrytMiru"/></a>
		</c:when>
		<c:otherwise>
			<a href="${ctx}/saopravneni.html?zobrazitMiruStandardizace=true"><fmt:message key="sa.opravneni.zobrazitMiru"/></a>
		</c:otherwise>
	</c:choose>
	<c:if test="${not vsechnyAplikace}">
		| <s3:link link="${ctx}/saopravnenirole.html" text="sa.opravneni.novaRole" rightsWrite="sa-oi"/>
		| <s3:link link="${ctx}/saopravnenicreate.html" text="sa.opravneni.noveOpravneni" rightsWrite="sa-oi"/>
		| <s3:link link="${ctx}/saimportroli.html" text="sa.opravneni.importRoli" rightsWrite="sa-oi"/>
	</c:if>
	| <a href="${ctx}/sapridelenerole.html"><fmt:message key="title.sa-pridelene-role"/></a>
	| <a href="${ctx}/GetTableFile?type=sa-opravneni-role"><fmt:message key="sa.opravneni.exportRole"/></a>
</p>
<c:choose>
<c:when test="${empty saRoles}">
	<p class="empty"><fmt:message key="sa.opravneni.zadnaRole"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="saopravneni.html" name="sa-opravneni">
			<c:if test="${vsechnyAplikace}"><th><fmt:message key="entity.saAplikace"/></th></c:if>
			<s3:sorted column="r.nazev" text="entity.saRole.nazev" def="asc"/>
			<s3:sorted column="r.sysname" text="entity.saRole.sysname"/>
			<s3:sorted column="r.cena" text="entity.saRole.cena"/>
			<th><fmt:message key="sa.opravneni.pocetUzivatelu"/></th>
			<c:if test="${zobrazitMiruStandardizace}"><th><fmt:message key="sa.opravneni.miraStandardizace"/></th></c:if>
		</s3:thead>
		<tbody>
		<c:forEach items="${saRoles}" var="r">
			<tr>
				<c:if test="${vsechnyAplikace}"><td><a href="${ctx}/saopravneni.html?app=${r.saAplikace.id}"><c:out value="${r.saAplikace.nazev}"/></a></td></c:if>
				<td><a href="${ctx}/saopravnenirole.html?id=${r.idRole}"><c:out value="${r.nazev}"/></a></td>
				<td><c:out value="${r.sysname}"/></td>
				<td class="num"><s3:formatNumber value="${r.cena}" maxFraction="2"/></td>
				<td class="num"><a href="${ctx}/saroleuzivatele.html?idRole=${r.idRole}"><c:out value="${r.pocetUzivatelu}"/></a></td>
				<c:if test="${zobrazitMiruStandardizace}"><td class="num"><c:out value="${r.miraStandardizace}"/></td></c:if>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>

<c:if test="${not vsechnyAplikace}">
	<h3><fmt:message key="sa.opravneni.opravneni"/></h3>
	<c:choose>
	<c:when test="${empty saOpravnenis}">
		<p class="empty"><fmt:message key="sa.opravneni.zadneOpravneni"/></p>
	</c:when>
	<c:otherwise>
		<table class="list">
			<thead>
				<tr>
					<th><fmt:message key="entity.saRole"/></th>
					<th><fmt:message key="entity.saOpravneni.username"/></th>
					<th><fmt:message key="entity.jdoItem.jmeno"/></th>
					<th><fmt:message key="entity.jdoItem.utvar"/></th>
					<th><fmt:message key="entity.saOpravneni.kdyPriradil"/></th>
					<th><fmt:message key="entity.saOpravneni.kdoPriradil"/></th>
					<th><fmt:message key="entity.saOpravneni.prirRq"/></th>
					<th></th>
				</tr>
			</thead>
			<tbody>
			<c:forEach items="${saOpravnenis}" var="o">
				<tr>
					<td><a href="${ctx}/saopravnenirole.html?id=${o.saRole.idRole}"><c:out value="${o.saRole.nazev}"/></a></td>
					<td><c:out value="${o.username}"/></td>
					<td><c:out value="${o.jdoItem.popis}"/></td>
					<td><c:out value="${o.jdoItem.jdoItem.oznaceni}"/></td>
					<td><s3:commonDate value="${o.kdyPriradil}"/></td>
					<td><c:out value="${o.kdoPriradil}"/></td>
					<td><c:out value="${o.prirRq}"/></td>
					<td><a href="${ctx}/saopravneniedit.html?id=${o.idOpr}"><fmt:message key="sa.upravit"/></a></td>
				</tr>
			</c:forEach>
			</tbody>
		</table>
	</c:otherwise>
	</c:choose>

	<c:if test="${not empty spravci}">
		<h3><fmt:message key="sa.opravneni.spravci"/></h3>
		<ul>
			<c:forEach items="${spravci}" var="s">
				<li><c:out value="${s.username}"/><c:if test="${not empty s.jdoItem}"> (<c:out value="${s.jdoItem.popis}"/>)</c:if></li>
			</c:forEach>
		</ul>
	</c:if>
</c:if>
