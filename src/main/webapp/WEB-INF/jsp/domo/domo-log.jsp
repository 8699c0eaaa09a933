<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DomoLogsController: request attribute list (List<DomoObdobi>: idDomoObdobi, obdobi, odeslano, kdoKdy). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<c:choose>
<c:when test="${empty list}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.domoLog.obdobi"/></th>
				<th><fmt:message key="entity.domoLog.odeslano"/></th>
				<th><fmt:message key="autor.vlozil"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${list}" var="o">
			<tr>
				<td><a href="${ctx}/domologdetail.html?ob=${o.idDomoObdobi}"><c:out value="${o.obdobi}"/></a></td>
				<td><s3:commonDate value="${o.odeslano}"/></td>
				<td><c:out value="${o.kdoKdy}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
