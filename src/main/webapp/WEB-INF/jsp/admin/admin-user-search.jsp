<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminUserSearchController: command AdminSearchDTO{uzivatel,utvar,old,typ} (kept in the session search);
     model typy (item types), guys (items found; order key admin-user-search). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/adminusersearch.html" method="post" commandName="command">
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="uzivatel"><fmt:message key="entity.jdoItem.oznaceni"/></s3:label></th>
			<td><s3:input path="uzivatel" size="20"/></td>
			<th><s3:label path="utvar"><fmt:message key="entity.jdoItem.utvar"/></s3:label></th>
			<td>
				<s3:input path="utvar" size="20"/>
				<fmt:message key="admin.user.search.old" var="oldLabel"/>
				<form:checkbox path="old" label="${oldLabel}"/>
			</td>
		</tr>
		<tr>
			<th><fmt:message key="entity.jdoItemTyp"/></th>
			<td colspan="3"><form:checkboxes path="typ" items="${typy}" itemValue="itid" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<td></td>
			<td colspan="3"><s3:submit value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<p><s3:rights blockWrite="admin"><a href="${ctx}/adminuseredit.html"><fmt:message key="admin.user.nova"/></a></s3:rights></p>
<c:choose>
<c:when test="${empty guys}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="adminusersearch.html" name="admin-user-search">
			<s3:sorted column="uz.oznaceni" text="entity.jdoItem.oznaceni" def="asc"/>
			<s3:sorted column="uz.popis" text="entity.jdoItem.popis"/>
			<s3:sorted column="typ.nazev" text="entity.jdoItemTyp"/>
			<s3:sorted column="ut.oznaceni" text="entity.jdoItem.jdoItem"/>
			<s3:sorted column="uz.extId" text="admin.user.extId"/>
			<s3:sorted column="uz.zacatek" text="entity.jdoItem.zacatek"/>
			<s3:sorted column="uz.konec" text="entity.jdoItem.konec"/>
			<th><fmt:message key="entity.jdoItem.status"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${guys}" var="g">
			<tr>
				<td><a href="${ctx}/adminuseredit.html?uid=${g.jid}"><c:out value="${g.oznaceni}"/></a></td>
				<td><c:out value="${g.popis}"/></td>
				<td><c:out value="${g.jdoItemTyp.nazev}"/></td>
				<td><c:out value="${g.jdoItem.oznaceni}"/></td>
				<td><c:out value="${g.extId}"/></td>
				<td><s3:commonDate value="${g.zacatekN}"/></td>
				<td><s3:commonDate value="${g.konecN}"/></td>
				<td><c:out value="${g.statusVal}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export">
		<a href="${ctx}/GetTableFile?type=admin-user-search"><fmt:message key="user.brief.csv"/></a>
		| <a href="${ctx}/GetTableFile?type=admin-user-search2"><fmt:message key="admin.user.csv2"/></a>
	</p>
</c:otherwise>
</c:choose>
