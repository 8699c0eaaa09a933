<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesUserController: command ResourcesUserSearchDTO{username} (stored as the session search user; param jid
     picks a person directly); model guy (JdoItem or null), guyRes (EvUserNadstandard of the person).
     Export res_user: the items of the person in the session search. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/resourcesuser.html" method="post" commandName="command">
<s3:fieldset legend="ev.user.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="username"><fmt:message key="entity.jdoItem.uzivatel"/></s3:label></th>
			<td><s3:input path="username" size="20"/> <s3:submit value="ev.zobrazit" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:choose>
<c:when test="${empty guy}">
	<p class="empty"><fmt:message key="ev.user.nenalezen"/></p>
</c:when>
<c:otherwise>
	<h3><c:out value="${guy.oznaceni}"/> &ndash; <c:out value="${guy.popis}"/></h3>
	<c:choose>
	<c:when test="${empty guyRes}">
		<p class="empty"><fmt:message key="ev.zadnaData"/></p>
	</c:when>
	<c:otherwise>
		<table class="list">
			<thead><tr>
				<th><fmt:message key="entity.evItems"/></th>
				<th><fmt:message key="entity.evItemsTyp"/></th>
				<th><fmt:message key="entity.evUserNadstandard.amount"/></th>
				<th><fmt:message key="entity.evUserNadstandard.vlastnictvi"/></th>
				<th><fmt:message key="entity.evUserNadstandard.identifikace"/></th>
				<th><fmt:message key="entity.evUserNadstandard.platnostDo"/></th>
				<th><fmt:message key="entity.evUserNadstandard.poznamka"/></th>
				<th></th>
			</tr></thead>
			<tbody>
			<c:forEach items="${guyRes}" var="r">
				<tr>
					<td><a href="${ctx}/resourcesitemdetail.html?iid=${r.evItems.id}"><c:out value="${r.evItems.name}"/></a></td>
					<td><c:out value="${r.evItems.evItemsTyp.nazev}"/></td>
					<td class="num"><c:out value="${r.amount}"/></td>
					<td><c:out value="${r.evVlastnictvi.nazev}"/></td>
					<td><c:out value="${r.identifikace}"/></td>
					<td><s3:commonDate value="${r.platnostDo}"/></td>
					<td><c:out value="${r.poznamka}"/></td>
					<td><s3:link link="${ctx}/resourcesitemusersadd.html?uid=${r.id}" text="ev.upravit" rights="resources"/></td>
				</tr>
			</c:forEach>
			</tbody>
		</table>
		<p class="export"><a href="${ctx}/GetTableFile?type=res_user"><fmt:message key="ev.export.xls"/></a></p>
	</c:otherwise>
	</c:choose>
</c:otherwise>
</c:choose>
