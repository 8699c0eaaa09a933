<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SuperAdminLogsController (?t=0 hours of today, 1 days of this month, 2 months of this year; d passed on):
     command SuperAdminLogsDTO{uzivatel} (the graph is for this user, all users when empty);
     model type, data, users (clicks per user, order key superadmin-logs-users), pages (clicks per page,
     superadmin-logs-pages), grafData (clicks per hour/day/month), gcolors. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="t" value="${empty type ? 0 : type}"/>

<form:form action="${ctx}/superadminlogs.html" method="post" commandName="command">
<input type="hidden" name="t" value="${t}"/>
<input type="hidden" name="d" value="${data}"/>
<s3:fieldset legend="superadmin.logs.graf">
	<table class="form">
		<tr>
			<th><s3:label path="uzivatel"><fmt:message key="entity.jdoItem.username"/></s3:label></th>
			<td><s3:input path="uzivatel" size="20"/> <s3:submit value="superadmin.logs.zobrazit" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<p class="table-sort">
	<a href="${ctx}/superadminlogs.html?t=0&amp;d=${data}"<c:if test="${t == 0}"> class="vybran"</c:if>><fmt:message key="superadmin.logs.hodiny"/></a>
	<a href="${ctx}/superadminlogs.html?t=1&amp;d=${data}"<c:if test="${t == 1}"> class="vybran"</c:if>><fmt:message key="superadmin.logs.dny"/></a>
	<a href="${ctx}/superadminlogs.html?t=2&amp;d=${data}"<c:if test="${t == 2}"> class="vybran"</c:if>><fmt:message key="superadmin.logs.mesice"/></a>
</p>
<fmt:message key="superadmin.logs.kliku" var="klikuLabel"/>
<fmt:message key="superadmin.logs.t${t}" var="obdobiLabel"/>
<s3:bar collection="${grafData}" serieProperty="serie" categoryProperty="naposledS" valueProperty="kliku"
	colors="${gcolors}" categoryLabel="${obdobiLabel}" valueLabel="${klikuLabel}" legend="false" width="700" height="250"/>

<h3><fmt:message key="superadmin.logs.uzivatele"/></h3>
<table class="list">
	<s3:thead action="superadminlogs.html?t=${t}&d=${data}" name="superadmin-logs-users">
		<s3:sorted column="username" text="entity.jdoItem.username"/>
		<s3:sorted column="kliku" text="superadmin.logs.kliku" def="desc"/>
		<s3:sorted column="loginu" text="superadmin.logs.loginu"/>
		<s3:sorted column="poprve" text="superadmin.logs.poprve"/>
		<s3:sorted column="naposled" text="superadmin.logs.naposled"/>
	</s3:thead>
	<tbody>
	<c:forEach items="${users}" var="u">
		<tr>
			<td><c:out value="${u.username}"/></td>
			<td class="num"><c:out value="${u.kliku}"/></td>
			<td class="num"><c:out value="${u.loginu}"/></td>
			<td><fmt:formatDate value="${u.poprve}" pattern="d.M.yyyy H:mm"/></td>
			<td><fmt:formatDate value="${u.naposled}" pattern="d.M.yyyy H:mm"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>

<h3><fmt:message key="superadmin.logs.stranky"/></h3>
<table class="list">
	<s3:thead action="superadminlogs.html?t=${t}&d=${data}" name="superadmin-logs-pages">
		<s3:sorted column="username" text="superadmin.logs.stranka"/>
		<s3:sorted column="kliku" text="superadmin.logs.kliku" def="desc"/>
		<s3:sorted column="poprve" text="superadmin.logs.poprve"/>
		<s3:sorted column="naposled" text="superadmin.logs.naposled"/>
	</s3:thead>
	<tbody>
	<c:forEach items="${pages}" var="p">
		<tr>
			<td><c:out value="${p.username}"/></td>
			<td class="num"><c:out value="${p.kliku}"/></td>
			<td><fmt:formatDate value="${p.poprve}" pattern="d.M.yyyy H:mm"/></td>
			<td><fmt:formatDate value="${p.naposled}" pattern="d.M.yyyy H:mm"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
