<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaSluzbaController without a selected service: saSluzbyMy (services of my applications) and
     saSluzby (all active), both List<SaSluzba>, sorted under sa-all-sluzba-my / sa-all-sluzba. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="sasluzba.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<p class="actions">
	<s3:link link="${ctx}/sasluzbaedit.html?sluz=all" text="sa.sluzba.nova" rightsWrite="sa-oblast"/>
</p>

<h3><fmt:message key="sa.sluzba.moje"/></h3>
<c:choose>
<c:when test="${empty saSluzbyMy}">
	<p class="empty"><fmt:message key="sa.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="sasluzba.html" name="sa-all-sluzba-my">
			<s3:sorted column="s.oznaceni" text="entity.saSluzba.oznaceni"/>
			<s3:sorted column="s.nazev" text="entity.saSluzba.nazev" def="asc"/>
			<th><fmt:message key="entity.saSluzba.poznamka"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${saSluzbyMy}" var="s">
			<tr>
				<td><c:out value="${s.oznaceni}"/></td>
				<td><a href="${ctx}/sasluzba.html?sluz=${s.id}"><c:out value="${s.nazev}"/></a></td>
				<td><c:out value="${s.poznamka}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>

<h3><fmt:message key="sa.sluzba.vsechny"/></h3>
<c:choose>
<c:when test="${empty saSluzby}">
	<p class="empty"><fmt:message key="sa.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="sasluzba.html" name="sa-all-sluzba">
			<s3:sorted column="s.oznaceni" text="entity.saSluzba.oznaceni"/>
			<s3:sorted column="s.nazev" text="entity.saSluzba.nazev" def="asc"/>
			<th><fmt:message key="entity.saSluzba.poznamka"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${saSluzby}" var="s">
			<tr>
				<td><c:out value="${s.oznaceni}"/></td>
				<td><a href="${ctx}/sasluzba.html?sluz=${s.id}"><c:out value="${s.nazev}"/></a></td>
				<td><c:out value="${s.poznamka}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
