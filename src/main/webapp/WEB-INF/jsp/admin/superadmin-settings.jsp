<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SuperAdminSettingsListController: model list (Nastaveni ordered by nazev). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p><a href="${ctx}/superadminsettingsedit.html"><fmt:message key="superadmin.settings.nove"/></a></p>
<table class="list">
	<thead>
		<tr>
			<th><fmt:message key="entity.nastaveni.nazev"/></th>
			<th><fmt:message key="superadmin.settings.hodnota"/></th>
			<th><fmt:message key="superadmin.settings.popis"/></th>
			<th><fmt:message key="posledni.uprava"/></th>
		</tr>
	</thead>
	<tbody>
	<c:forEach items="${list}" var="n">
		<tr>
			<td><a href="${ctx}/superadminsettingsedit.html?setid=${n.id}"><c:out value="${n.nazev}"/></a></td>
			<td><c:out value="${n.hodnota}"/></td>
			<td><c:out value="${n.popis}"/><c:if test="${not empty n.poznamka}"> (<c:out value="${n.poznamka}"/>)</c:if></td>
			<td><c:out value="${n.kdoZmenil}"/> <s3:commonDate value="${n.kdyZmenil}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
