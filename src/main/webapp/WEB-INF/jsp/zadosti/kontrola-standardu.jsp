<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostKontrolaStandarduController (zadostkontrolastandardu.html?id=): model noJdo (the first user has no item),
     role (SaRole with standardStatus shoda / neniNarok / neniZadano). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:choose>
<c:when test="${noJdo}">
	<p class="empty"><fmt:message key="zadosti.kontrola.noJdo"/></p>
</c:when>
<c:when test="${empty role}">
	<p class="empty"><fmt:message key="zadosti.kontrola.zadneRole"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.saSluzba"/></th>
			<th><fmt:message key="zadosti.aplikace"/></th>
			<th><fmt:message key="entity.saRole"/></th>
			<th><fmt:message key="zadosti.kontrola.vysledek"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${role}" var="r">
			<tr>
				<td><c:out value="${r.saAplikace.saSluzba.nazev}"/></td>
				<td><c:out value="${r.saAplikace.nazev}"/></td>
				<td><c:out value="${r.nazev}"/> (<c:out value="${r.sysname}"/>)</td>
				<td><fmt:message key="zadosti.kontrola.${r.standardStatus}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
<p><a href="${ctx}/zadostedit.html?id=${param.id}"><fmt:message key="zadosti.zpetNaZadost"/></a></p>
