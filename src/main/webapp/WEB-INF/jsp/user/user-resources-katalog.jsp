<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserResourcesKatalogController: command UserResourcesSearchDTO{uzivatel,utvar,vse,typ,evTyp,evOs,evDruh,text};
     model evItems (catalogue, pridelenoUzivateli = held by the people found), evTypy, evOs, typy, typysel,
     testSwId, blacklistSwId. ?rid= chooses an item (session evId, br=t clears it); its holders go out
     through GetTableFile?type=res_users. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="evId" value="${sessionScope.user.evId}"/>

<p><a href="${ctx}/userresources.html"><fmt:message key="title.user-resources"/></a></p>

<form:form action="${ctx}/userresourceskatalog.html" method="post" commandName="command">
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="text"><fmt:message key="user.resources.text"/></s3:label></th>
			<td colspan="3"><s3:input path="text" size="40"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.evItemsTyp"/></th>
			<td colspan="3"><form:checkboxes path="evTyp" items="${evTypy}" itemValue="id" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.evOperacniSystem.nazev"/></th>
			<td colspan="3"><form:checkboxes path="evOs" items="${evOs}" itemValue="id" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.evItemsDruh"/></th>
			<td colspan="3">
				<fmt:message key="user.resources.druh.ostatni" var="l1"/><form:checkbox path="evDruh" value="-1" label="${l1}"/>
				<fmt:message key="user.resources.druh.test" var="l2"/><form:checkbox path="evDruh" value="${testSwId}" label="${l2}"/>
				<fmt:message key="user.resources.druh.blacklist" var="l3"/><form:checkbox path="evDruh" value="${blacklistSwId}" label="${l3}"/>
			</td>
		</tr>
		<tr>
			<th><s3:label path="uzivatel"><fmt:message key="entity.jdoItem.uzivatel"/></s3:label></th>
			<td><s3:input path="uzivatel" size="20"/></td>
			<th><s3:label path="utvar"><fmt:message key="entity.jdoItem.utvar"/></s3:label></th>
			<td>
				<s3:input path="utvar" size="20"/>
				<fmt:message key="user.brief.vse" var="vseLabel"/>
				<form:checkbox path="vse" label="${vseLabel}"/>
			</td>
		</tr>
		<tr>
			<td></td>
			<td colspan="3"><s3:submit value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:choose>
<c:when test="${empty evItems}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<c:if test="${not empty evId}">
		<p class="export">
			<a href="${ctx}/GetTableFile?type=res_users"><fmt:message key="user.resources.xls.users"/></a>
			| <a href="${ctx}/userresourceskatalog.html?br=t"><fmt:message key="user.resources.zrusitVyber"/></a>
		</p>
	</c:if>
	<table class="list">
		<s3:thead action="userresourceskatalog.html" name="user-resources-katalog">
			<s3:sorted column="typNazev" text="entity.evItemsTyp"/>
			<s3:sorted column="druhNazev" text="entity.evItemsDruh"/>
			<s3:sorted column="name" text="entity.evItems.name" def="asc"/>
			<s3:sorted column="price" text="entity.evItems.price"/>
			<s3:sorted column="life" text="entity.evItems.life"/>
			<th><fmt:message key="entity.evItems.popis"/></th>
			<th><fmt:message key="entity.evItems.narok"/></th>
			<th><fmt:message key="entity.evItems.schvalovatel"/></th>
			<th><fmt:message key="user.resources.prideleno"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${evItems}" var="e">
			<tr<c:if test="${e.id eq evId}"> class="group"</c:if>>
				<td><c:out value="${e.typNazev}"/></td>
				<td><c:out value="${e.druhNazev}"/></td>
				<td><a href="${ctx}/userresourceskatalog.html?rid=${e.id}"><c:out value="${e.name}"/></a>
					<c:if test="${not empty e.kaprUrl}"><a href="<c:out value="${e.kaprUrl}"/>" target="_blank">&#8599;</a></c:if></td>
				<td class="num"><s3:formatNumber value="${e.price}" maxFraction="2"/></td>
				<td class="num"><c:out value="${e.life}"/></td>
				<td><c:out value="${e.popis}"/></td>
				<td><c:out value="${e.narok}"/></td>
				<td><c:out value="${e.schvalovatel}"/></td>
				<td><c:if test="${e.pridelenoUzivateli}"><fmt:message key="tick"/></c:if></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
