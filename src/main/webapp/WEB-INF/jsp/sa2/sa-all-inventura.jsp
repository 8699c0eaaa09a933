<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaInventuraController, view sa-all-inventura: saInventuras (inventories of the selected service/application,
     sorted under sa-all-inventura); with an application selected also actual (its open inventory, if any) and
     spravci (its user administrators). A new inventory can be started when the application has none open. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="sainventura.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<p class="export">
	<c:if test="${not empty sessionScope.user.sa.saAplikace}">
		<c:choose>
			<c:when test="${not empty actual}">
				<fmt:message key="sa.inventura.otevrena"/>:
				<a href="${ctx}/sainventuradetail.html?id=${actual.id}"><c:out value="${actual.cislo}"/></a> |
			</c:when>
			<c:otherwise>
				<s3:link link="${ctx}/sainventuracreate.html" text="sa.inventura.nova" rightsWrite="sa-oi"/> |
			</c:otherwise>
		</c:choose>
	</c:if>
	<a href="${ctx}/GetTableFile?type=sa-inventura"><fmt:message key="sa.csv"/></a>
</p>

<c:if test="${not empty spravci}">
	<p class="search-info"><fmt:message key="sa.opravneni.spravci"/>:
		<c:forEach items="${spravci}" var="s" varStatus="st"><c:out value="${s.username}"/><c:if test="${not empty s.jdoItem}"> (<c:out value="${s.jdoItem.popis}"/>)</c:if><c:if test="${not st.last}">, </c:if></c:forEach>
	</p>
</c:if>

<c:choose>
<c:when test="${empty saInventuras}">
	<p class="empty"><fmt:message key="sa.inventura.zadna"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="sainventura.html" name="sa-all-inventura">
			<s3:sorted column="s.nazev" text="entity.saSluzba" def="asc"/>
			<s3:sorted column="a.nazev" text="entity.saAplikace"/>
			<s3:sorted column="id" text="entity.saInventura.cislo"/>
			<s3:sorted column="si.nazev" text="entity.saInventuraStatus"/>
			<s3:sorted column="kdyZahajil" text="entity.saInventura.kdyZahajil"/>
			<th><fmt:message key="entity.saInventura.kdoZahajil"/></th>
			<s3:sorted column="kdyImportoval" text="entity.saInventura.kdyImportoval"/>
			<s3:sorted column="kdySchvalil" text="entity.saInventura.kdySchvalil"/>
			<th><fmt:message key="entity.saInventura.kdoSchvalil"/></th>
			<s3:sorted column="kdyUkoncil" text="entity.saInventura.kdyUkoncil"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${saInventuras}" var="i">
			<tr>
				<td><c:out value="${i.saAplikace.saSluzba.nazev}"/></td>
				<td><c:out value="${i.saAplikace.nazev}"/></td>
				<td><a href="${ctx}/sainventuradetail.html?id=${i.id}"><c:out value="${i.cislo}"/></a></td>
				<td><c:out value="${i.saInventuraStatus.nazev}"/></td>
				<td><s3:commonDate value="${i.kdyZahajil}"/></td>
				<td><c:out value="${i.kdoZahajil}"/></td>
				<td><s3:commonDate value="${i.kdyImportoval}"/></td>
				<td><s3:commonDate value="${i.kdySchvalil}"/></td>
				<td><c:out value="${i.kdoSchvalil}"/></td>
				<td><s3:commonDate value="${i.kdyUkoncil}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
