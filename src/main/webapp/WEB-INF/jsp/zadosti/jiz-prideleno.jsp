<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostJizPridelenoController (zadostjizprideleno.html?jid=): model jdo (JdoItem), list (active SaOpravneni with the
     standard flag). --%>
<p><fmt:message key="entity.saZadosti.uzivatel"/>: <c:out value="${jdo.oznaceni}"/> <c:out value="${jdo.popis}"/></p>
<c:choose>
<c:when test="${empty list}">
	<p class="empty"><fmt:message key="zadosti.jizPrideleno.zadne"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.saSluzba"/></th>
			<th><fmt:message key="zadosti.aplikace"/></th>
			<th><fmt:message key="entity.saRole"/></th>
			<th><fmt:message key="entity.saRole.standard"/></th>
			<th><fmt:message key="zadosti.jizPrideleno.prirazeno"/></th>
			<th><fmt:message key="entity.saOpravneni.prirRq"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${list}" var="o">
			<tr>
				<td><c:out value="${o.saRole.saAplikace.saSluzba.nazev}"/></td>
				<td><c:out value="${o.saRole.saAplikace.nazev}"/></td>
				<td><c:out value="${o.saRole.nazev}"/> (<c:out value="${o.saRole.sysname}"/>)</td>
				<td><c:if test="${o.standard}"><fmt:message key="tick"/></c:if></td>
				<td><s3:commonDate value="${o.kdyPriradil}"/></td>
				<td><c:out value="${o.prirRq}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
