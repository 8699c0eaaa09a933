<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaInventuraTiskController, view sa-inventura-tisk (layout without menu): saInventura and its rows
     saInventuras, for printing from the browser. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="i" value="${saInventura}"/>

<p class="search-info">
	<fmt:message key="entity.saInventura.cislo"/>: <strong><c:out value="${i.cislo}"/></strong>,
	<fmt:message key="entity.saSluzba"/>: <c:out value="${i.saAplikace.saSluzba.nazev}"/>,
	<fmt:message key="entity.saAplikace"/>: <c:out value="${i.saAplikace.nazev}"/>,
	<fmt:message key="entity.saInventuraStatus"/>: <c:out value="${i.saInventuraStatus.nazev}"/>
</p>
<p class="search-info">
	<fmt:message key="entity.saInventura.kdyZahajil"/>: <s3:commonDate value="${i.kdyZahajil}"/>,
	<fmt:message key="entity.saInventura.kdyImportoval"/>: <s3:commonDate value="${i.kdyImportoval}"/>,
	<fmt:message key="entity.saInventura.kdySchvalil"/>: <s3:commonDate value="${i.kdySchvalil}"/> <c:out value="${i.kdoSchvalil}"/>,
	<fmt:message key="entity.saInventura.kdyUkoncil"/>: <s3:commonDate value="${i.kdyUkoncil}"/>
</p>
<c:if test="${not empty i.poznamka}"><p><fmt:message key="sa.inventura.tisk.komentar"/>: <c:out value="${i.poznamka}"/></p></c:if>

<table class="list">
	<thead>
		<tr>
			<th><fmt:message key="entity.saRole.sysname"/></th>
			<th><fmt:message key="entity.jdoItem.username"/></th>
			<th><fmt:message key="entity.jdoItem.jmeno"/></th>
			<th><fmt:message key="entity.jdoItem.utvar"/></th>
			<th><fmt:message key="entity.saInventuraDetail.datumPrideleni"/></th>
			<th><fmt:message key="entity.saInventuraDetail.puvodniStatus"/></th>
			<th><fmt:message key="sa.inventura.stavRadku"/></th>
		</tr>
	</thead>
	<tbody>
	<c:forEach items="${saInventuras}" var="d">
		<tr>
			<td><c:out value="${d.nazevRole}"/></td>
			<td><c:out value="${d.username}"/></td>
			<td><c:out value="${d.jdoItem.popis}"/></td>
			<td><c:out value="${d.jdoItem.jdoItem.oznaceni}"/></td>
			<td><s3:commonDate value="${d.datumPrideleni}"/></td>
			<td><c:out value="${d.puvodniStatus.nazev}"/></td>
			<td><c:out value="${d.saInventuraStatus.nazev}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
<p><a href="${ctx}/sainventuradetail.html"><fmt:message key="sa.zpet"/></a></p>
