<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserResourcesController: command UserResourcesSearchDTO{uzivatel,utvar,vse,typ,evTyp,evOs,evDruh,text};
     model evItems (items of the people found), guyRes (their holdings, of the item chosen by ?rid= = session
     evId; br=t clears it), evTypy, evOs, typy, typysel, testSwId, blacklistSwId (evDruh -1 = all other kinds).
     Exports: GetTableFile?type=res (items), res_detail (holdings), res-sluzby (applications and holdings),
     res_user (one person). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="evId" value="${sessionScope.user.evId}"/>

<p><a href="${ctx}/userresourceskatalog.html"><fmt:message key="title.user-resources-katalog"/></a></p>

<form:form action="${ctx}/userresources.html" method="post" commandName="command">
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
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
			<th><fmt:message key="entity.jdoItemTyp"/></th>
			<td colspan="3"><form:checkboxes path="typ" items="${typy}" itemValue="itid" itemLabel="nazev"/></td>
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
			<td></td>
			<td colspan="3"><s3:submit value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<h3><fmt:message key="user.resources.prostredky"/></h3>
<c:choose>
<c:when test="${empty evItems}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.evItemsTyp"/></th>
				<th><fmt:message key="entity.evItemsDruh"/></th>
				<th><fmt:message key="entity.evItems.name"/></th>
				<th><fmt:message key="entity.evUserNadstandard.amount"/></th>
				<th><fmt:message key="entity.evItems.price"/></th>
				<th><fmt:message key="entity.evUserNadstandard.celkovaCena"/></th>
				<th><fmt:message key="mesicne"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${evItems}" var="e">
			<tr<c:if test="${e.id eq evId}"> class="group"</c:if>>
				<td><c:out value="${e.typNazev}"/></td>
				<td><c:out value="${e.druhNazev}"/></td>
				<td><a href="${ctx}/userresources.html?rid=${e.id}"><c:out value="${e.name}"/></a></td>
				<td class="num"><c:out value="${e.amount}"/></td>
				<td class="num"><s3:formatNumber value="${e.price}" maxFraction="2"/></td>
				<td class="num" title="<c:out value="${e.compute}"/>"><s3:formatNumber value="${e.celkem}" maxFraction="2"/></td>
				<td class="num"><c:if test="${not empty e.mesic}"><s3:formatNumber value="${e.mesic}" maxFraction="2"/></c:if></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export">
		<a href="${ctx}/GetTableFile?type=res"><fmt:message key="user.resources.xls"/></a>
		| <a href="${ctx}/GetTableFile?type=res-sluzby"><fmt:message key="user.resources.xls.sluzby"/></a>
		<c:if test="${not empty command.uzivatel}">| <a href="${ctx}/GetTableFile?type=res_user"><fmt:message key="user.resources.xls.user"/></a></c:if>
	</p>
</c:otherwise>
</c:choose>

<h3><fmt:message key="user.resources.uzivatele"/>
	<c:if test="${not empty evId}">&ndash; <a href="${ctx}/userresources.html?br=t"><fmt:message key="user.resources.vsechny"/></a></c:if></h3>
<c:choose>
<c:when test="${empty guyRes}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="userresources.html" name="user-resources">
			<s3:sorted column="it.name" text="entity.evItems" def="asc"/>
			<s3:sorted column="ut.oznaceni" text="entity.jdoItem.utvar"/>
			<s3:sorted column="uz.oznaceni" text="entity.jdoItem.username"/>
			<s3:sorted column="uz.popis" text="entity.jdoItem.uzivatel"/>
			<s3:sorted column="ev.amount" text="entity.evUserNadstandard.amount"/>
			<s3:sorted column="ev.identifikace" text="entity.evUserNadstandard.identifikace"/>
			<s3:sorted column="ev.platnostDo" text="entity.evUserNadstandard.platnostDo"/>
			<th><fmt:message key="entity.evUserNadstandard.poznamka"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${guyRes}" var="g">
			<tr>
				<td><c:out value="${g.evItems.name}"/></td>
				<td><c:out value="${g.jdoItem.jdoItem.oznaceni}"/></td>
				<td><c:out value="${g.jdoItem.oznaceni}"/></td>
				<td><c:out value="${g.jdoItem.popis}"/></td>
				<td class="num"><c:out value="${g.amount}"/></td>
				<td><c:out value="${g.identifikace}"/></td>
				<td><s3:commonDate value="${g.platnostDo}"/></td>
				<td><c:out value="${g.poznamka}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=res_detail"><fmt:message key="user.resources.xls"/></a></p>
</c:otherwise>
</c:choose>
