<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DataAttachmentListController: model priloha (List<PrilohaDTO>: idPriloha, nazev, popis, velikost, kdoKdy).
     Adding needs the write right data; RemoveAttachmentController checks the write right resources. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p><s3:link link="${ctx}/dataattachmentadd.html" text="data.priloha.nova" rightsWrite="data"/></p>

<c:choose>
<c:when test="${empty priloha}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.priloha.nazev"/></th>
				<th><fmt:message key="entity.priloha.popis"/></th>
				<th><fmt:message key="entity.priloha.velikost"/></th>
				<th><fmt:message key="autor.vlozil"/></th>
				<th></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${priloha}" var="p">
			<tr>
				<td><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a></td>
				<td><c:out value="${p.popis}"/></td>
				<td class="num"><c:out value="${p.velikost}"/></td>
				<td><c:out value="${p.kdoKdy}"/></td>
				<td class="actions">
					<s3:link link="${ctx}/removeattachment.html?id=${p.idPriloha}" text="data.odebrat" rightsWrite="resources" warning="data.odebrat.potvrzeni"/>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
