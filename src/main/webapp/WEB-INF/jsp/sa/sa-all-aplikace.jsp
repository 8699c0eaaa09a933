<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaAplikaceController without a selected application: saAplikaces (active applications of the
     selected service, or of all), sorted under sa-all-aplikace. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="saaplikace.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<c:if test="${not empty sessionScope.user.sa.saSluzba}">
	<p class="actions"><s3:link link="${ctx}/saaplikacecreate.html" text="sa.aplikace.nova" rightsWrite="sa-sluzba"/></p>
</c:if>

<c:choose>
<c:when test="${empty saAplikaces}">
	<p class="empty"><fmt:message key="sa.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="saaplikace.html" name="sa-all-aplikace">
			<s3:sorted column="s.nazev" text="entity.saSluzba"/>
			<s3:sorted column="a.nazev" text="entity.saAplikace.nazev" def="asc"/>
			<s3:sorted column="st.nazev" text="entity.saAplikaceStatus"/>
			<s3:sorted column="a.depoId" text="entity.saAplikace.depoId"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${saAplikaces}" var="a">
			<tr>
				<td><a href="${ctx}/saaplikace.html?sluz=${a.saSluzba.id}"><c:out value="${a.saSluzba.nazev}"/></a></td>
				<td><a href="${ctx}/saaplikace.html?app=${a.id}"><c:out value="${a.nazev}"/></a></td>
				<td><c:out value="${a.saAplikaceStatus.nazev}"/></td>
				<td><c:out value="${a.depoId}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
