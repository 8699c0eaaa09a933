<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DataLinksListController: model odkazy (List<Odkaz>: idOdkaz, nazev, link, kdoKdy). Edit and remove need the write right data. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p><s3:link link="${ctx}/datalinksedit.html" text="data.odkaz.novy" rightsWrite="data"/></p>

<c:choose>
<c:when test="${empty odkazy}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.odkaz.nazev"/></th>
				<th><fmt:message key="entity.odkaz.link"/></th>
				<th><fmt:message key="autor.vlozil"/></th>
				<th></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${odkazy}" var="o">
			<tr>
				<td><c:out value="${o.nazev}"/></td>
				<td><a href="<c:out value="${o.link}"/>" target="_blank"><c:out value="${o.link}"/></a></td>
				<td><c:out value="${o.kdoKdy}"/></td>
				<td class="actions">
					<s3:link link="${ctx}/datalinksedit.html?idl=${o.idOdkaz}" text="data.upravit" rightsWrite="data"/>
					<s3:link link="${ctx}/datalinksremove.html?idl=${o.idOdkaz}" text="data.odebrat" rightsWrite="data" warning="data.odebrat.potvrzeni"/>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
