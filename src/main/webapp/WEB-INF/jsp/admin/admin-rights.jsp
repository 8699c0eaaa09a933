<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminRightsController: command AdminRightsSearchDTO{uzivatel,utvar} (kept in the session search);
     model roles (role items), guys (people, units, aliases, externals found; order key admin-rights). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/adminrights.html" method="post" commandName="command">
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="uzivatel"><fmt:message key="entity.jdoItem.uzivatel"/></s3:label></th>
			<td><s3:input path="uzivatel" size="20"/></td>
			<th><s3:label path="utvar"><fmt:message key="entity.jdoItem.utvar"/></s3:label></th>
			<td><s3:input path="utvar" size="20"/></td>
			<td><s3:submit value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:if test="${not empty guys}">
<table class="list">
	<s3:thead action="adminrights.html" name="admin-rights">
		<s3:sorted column="uz.oznaceni" text="entity.jdoItem.oznaceni" def="asc"/>
		<s3:sorted column="uz.popis" text="entity.jdoItem.popis"/>
		<s3:sorted column="typ.nazev" text="entity.jdoItemTyp"/>
		<s3:sorted column="ut.oznaceni" text="entity.jdoItem.jdoItem"/>
	</s3:thead>
	<tbody>
	<c:forEach items="${guys}" var="g">
		<tr>
			<td><a href="${ctx}/adminrightsedit.html?jid=${g.jid}"><c:out value="${g.oznaceni}"/></a></td>
			<td><c:out value="${g.popis}"/></td>
			<td><c:out value="${g.jdoItemTyp.nazev}"/></td>
			<td><c:out value="${g.jdoItem.oznaceni}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
</c:if>

<h3><fmt:message key="admin.rights.role"/></h3>
<p><s3:rights blockWrite="admin"><a href="${ctx}/adminrolesnew.html"><fmt:message key="admin.rights.role.nova"/></a></s3:rights></p>
<table class="list">
	<thead>
		<tr>
			<th><fmt:message key="admin.rights.role.nazev"/></th>
			<th><fmt:message key="entity.jdoItem.popis"/></th>
			<th></th>
		</tr>
	</thead>
	<tbody>
	<c:forEach items="${roles}" var="r">
		<tr>
			<td><a href="${ctx}/adminrightsedit.html?jid=${r.jid}"><c:out value="${r.oznaceni}"/></a></td>
			<td><c:out value="${r.popis}"/></td>
			<td><s3:rights blockWrite="admin"><s3:link link="${ctx}/adminrolesdelete.html?jid=${r.jid}" text="admin.smazat" warning="admin.rights.role.smazat.potvrzeni"/></s3:rights></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
