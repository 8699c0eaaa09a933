<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaSlaController without an allowed application: saSlas (List<SaSla> of the selected service or of
     all), sorted under sa-all-sla. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="sasla.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<c:choose>
<c:when test="${empty saSlas}">
	<p class="empty"><fmt:message key="sa.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="sasla.html" name="sa-all-sla">
			<s3:sorted column="s.nazev" text="entity.saSluzba" def="asc"/>
			<s3:sorted column="a.nazev" text="entity.saAplikace"/>
			<s3:sorted column="sla.spolecna" text="sa.spolecna"/>
			<th><fmt:message key="posledni.uprava"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${saSlas}" var="s">
			<tr>
				<td><c:out value="${s.saAplikace.saSluzba.nazev}"/></td>
				<td><a href="${ctx}/sasla.html?app=${s.saAplikace.id}"><c:out value="${s.saAplikace.nazev}"/></a></td>
				<td><s3:commonBoolean value="${s.spolecna}"/></td>
				<td class="autor"><c:out value="${s.kdoKdy}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
