<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DataTextListController: model text (List<Text>: idText, nazev, obsah, kdoKdy). Edit and remove need the write right data. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p><s3:link link="${ctx}/datatextedit.html" text="data.text.novy" rightsWrite="data"/></p>

<c:choose>
<c:when test="${empty text}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.text.nazev"/></th>
				<th><fmt:message key="entity.text.obsah"/></th>
				<th><fmt:message key="autor.vlozil"/></th>
				<th></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${text}" var="t">
			<tr>
				<td><a href="${ctx}/showtext.html?idt=${t.idText}"><c:out value="${t.nazev}"/></a></td>
				<td><s3:textToHTML linebreak="true">${t.obsah}</s3:textToHTML></td>
				<td><c:out value="${t.kdoKdy}"/></td>
				<td class="actions">
					<s3:link link="${ctx}/datatextedit.html?idt=${t.idText}" text="data.upravit" rightsWrite="data"/>
					<s3:link link="${ctx}/datatextremove.html?idt=${t.idText}" text="data.odebrat" rightsWrite="data" warning="data.odebrat.potvrzeni"/>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
