<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesListController: command UserResourcesSearchDTO{evOs[],evTyp[]} (stored in the session search); request
     attributes evItems (EvItems, active items of the chosen OS/types; none chosen = empty), evOs (active systems,
     EvOperacniSystemDTO), evTypy (RefListDTO); sort "ev-list" (default name). Export ev-resources: the whole catalogue. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/resourceslist.html" method="post" commandName="command">
<s3:fieldset legend="ev.list.filtr">
	<table class="form">
		<tr>
			<th><fmt:message key="entity.evItemsTyp"/></th>
			<td><form:checkboxes path="evTyp" items="${evTypy}" itemValue="id" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.evOperacniSystem.nazev"/></th>
			<td><form:checkboxes path="evOs" items="${evOs}" itemValue="id" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="ev.zobrazit" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<p><s3:link link="${ctx}/resourcesitemedit.html" text="ev.item.novy" rightsWrite="resources"/></p>

<c:choose>
<c:when test="${empty evItems}">
	<p class="empty"><fmt:message key="ev.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="resourceslist.html" name="ev-list">
			<s3:sorted column="i.name" text="entity.evItems.name"/>
			<s3:sorted column="t.nazev" text="entity.evItemsTyp"/>
			<s3:sorted column="d.nazev" text="entity.evItemsDruh"/>
			<s3:sorted column="i.price" text="entity.evItems.price"/>
			<th><fmt:message key="entity.evItems.cenaExt"/></th>
			<th><fmt:message key="entity.evItems.life"/></th>
			<th><fmt:message key="entity.evItems.verze"/></th>
			<th><fmt:message key="entity.evItems.note"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${evItems}" var="i">
			<tr>
				<td><a href="${ctx}/resourcesitemdetail.html?iid=${i.id}"><c:out value="${i.name}"/></a></td>
				<td><c:out value="${i.evItemsTyp.nazev}"/></td>
				<td><c:out value="${i.evItemsDruh.nazev}"/></td>
				<td class="num"><s3:formatNumber value="${i.price}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${i.cenaExt}" maxFraction="2"/></td>
				<td class="num"><c:out value="${i.life}"/></td>
				<td><c:out value="${i.verze}"/></td>
				<td><c:out value="${i.noteShort}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
<p class="export"><a href="${ctx}/GetTableFile?type=ev-resources"><fmt:message key="ev.export.xls"/></a></p>
