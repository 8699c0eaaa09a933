<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesSearchController: command "search" = ResourcesSearchDTO{text,nazev,requestId,identifikace,poznamka,alias};
     model resources (EvUserNadstandard, only after a search with text; utrzekPoznamky holds the note snippet with the
     match in <strong>). A submit named export forwards to GetTableFile?type=res_search with the same criteria. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/resourcessearch.html" method="post" commandName="search">
<s3:fieldset legend="ev.search.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="text"><fmt:message key="ev.search.text"/></s3:label></th>
			<td><s3:input path="text" size="40"/></td>
		</tr>
		<tr>
			<th><fmt:message key="ev.search.kde"/></th>
			<td>
				<form:checkbox path="nazev" id="cbNazev"/> <label for="cbNazev"><fmt:message key="entity.evItems.name"/></label>
				<form:checkbox path="requestId" id="cbRequest"/> <label for="cbRequest"><fmt:message key="entity.evUserNadstandard.request"/></label>
				<form:checkbox path="identifikace" id="cbIdent"/> <label for="cbIdent"><fmt:message key="entity.evUserNadstandard.identifikace"/></label>
				<form:checkbox path="poznamka" id="cbPozn"/> <label for="cbPozn"><fmt:message key="entity.evUserNadstandard.poznamka"/></label>
				<form:checkbox path="alias" id="cbAlias"/> <label for="cbAlias"><fmt:message key="entity.evUserNadstandard.alias"/></label>
			</td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="ev.hledat" styleClass="button"/>
				<s3:submit name="export" value="ev.export.xls" styleClass="button"/>
			</td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:if test="${not empty search.text}">
<c:choose>
<c:when test="${empty resources}">
	<p class="empty"><fmt:message key="ev.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.evItems"/></th>
			<th><fmt:message key="entity.evUserNadstandard.jdoItem"/></th>
			<th><fmt:message key="entity.evUserNadstandard.amount"/></th>
			<th><fmt:message key="entity.evUserNadstandard.request"/></th>
			<th><fmt:message key="entity.evUserNadstandard.identifikace"/></th>
			<th><fmt:message key="entity.evUserNadstandard.alias"/></th>
			<th><fmt:message key="entity.evUserNadstandard.poznamka"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${resources}" var="r">
			<tr>
				<td><a href="${ctx}/resourcesitemdetail.html?iid=${r.evItems.id}"><c:out value="${r.evItems.name}"/></a></td>
				<td><c:if test="${not empty r.jdoItem}"><a href="${ctx}/resourcesuser.html?jid=${r.jdoItem.jid}"><c:out value="${r.jdoItem.oznaceni}"/></a> <c:out value="${r.jdoItem.popis}"/></c:if></td>
				<td class="num"><c:out value="${r.amount}"/></td>
				<td><c:out value="${r.request}"/></td>
				<td><c:out value="${r.identifikace}"/></td>
				<td><c:out value="${r.alias}"/></td>
				<td>${r.utrzekPoznamky}</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
</c:if>
