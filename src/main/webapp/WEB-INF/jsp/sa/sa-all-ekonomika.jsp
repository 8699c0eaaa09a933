<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaEkonomikaController without an allowed application: saEkonomikas (List<SaEkonomika> of the
     selected service or of all), sorted under sa-all-ekonomika. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="saekonomika.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<c:choose>
<c:when test="${empty saEkonomikas}">
	<p class="empty"><fmt:message key="sa.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="saekonomika.html" name="sa-all-ekonomika">
			<s3:sorted column="s.nazev" text="entity.saSluzba" def="asc"/>
			<s3:sorted column="a.nazev" text="entity.saAplikace"/>
			<s3:sorted column="sla.smlouva" text="entity.saEkonomika.smlouva"/>
			<s3:sorted column="sla.spolecna" text="sa.spolecna"/>
			<th><fmt:message key="posledni.uprava"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${saEkonomikas}" var="e">
			<tr>
				<td><c:out value="${e.saAplikace.saSluzba.nazev}"/></td>
				<td><a href="${ctx}/saekonomika.html?app=${e.saAplikace.id}"><c:out value="${e.saAplikace.nazev}"/></a></td>
				<td><c:out value="${e.smlouva}"/></td>
				<td><s3:commonBoolean value="${e.spolecna}"/></td>
				<td class="autor"><c:out value="${e.kdoKdy}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
