<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminRightsEditController (?jid=): command AdminRightsEditDTO; buttons submitaddS (service right, SLUZBY),
     submitadd (stats subtree, STATS), submitaddp (page right, PAGES), submitrole (roles).
     Model: guy, services, allplaces, opserv / op / places (rights of the item and of the units and roles it inherits from), role. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<%-- jid goes in the query string only: the controller reads it as a parameter and binds it --%>
<c:set var="action" value="${ctx}/adminrightsedit.html?jid=${guy.jid}"/>
<%-- PRAVO: 0 deny, 5 read fixed, 10 read, 20 write --%>

<p>
	<strong><c:out value="${guy.oznaceni}"/></strong> &ndash; <c:out value="${guy.popis}"/>
	(<c:out value="${guy.jdoItemTyp.nazev}"/><c:if test="${not empty guy.jdoItem}">, <c:out value="${guy.jdoItem.oznaceni}"/></c:if>)
	| <a href="${ctx}/adminrights.html"><fmt:message key="admin.zpet"/></a>
</p>


<%-- services --%>
<form:form action="${action}" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<s3:fieldset legend="admin.rights.sluzby">
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.jdoOpravneni.kdo"/></th>
			<th><fmt:message key="entity.s3Service"/></th>
			<th><fmt:message key="entity.jdoOpravneni.pravo"/></th>
			<th><fmt:message key="entity.jdoItem.popis"/></th>
			<th><fmt:message key="posledni.uprava"/></th>
			<th></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${opserv}" var="o">
			<tr>
				<td><c:out value="${o.kdo.oznaceni}"/></td>
				<td><c:out value="${o.koho.popis}"/></td>
				<td><c:out value="${o.opravneni}"/></td>
				<td><c:out value="${o.popis}"/></td>
				<td><c:out value="${o.kdoKdy}"/></td>
				<td><s3:rights blockWrite="admin"><s3:link link="${ctx}/adminrightsdelete.html?kdo=${o.id.kdo}&amp;koho=${o.id.koho}&amp;konec=${o.id.konecF}&amp;jid=${guy.jid}" text="admin.odebrat" warning="admin.rights.odebrat.potvrzeni"/></s3:rights></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<s3:rights blockWrite="admin">
	<p>
		<form:select path="addslService"><form:option value=""/><form:options items="${services}" itemValue="sid" itemLabel="popis"/></form:select>
		<form:select path="addslOpravneni"><form:option value=""/><form:option value="0"><fmt:message key="rights.negativ"/></form:option><form:option value="5"><fmt:message key="rights.readFixni"/></form:option><form:option value="10"><fmt:message key="rights.read"/></form:option><form:option value="20"><fmt:message key="rights.write"/></form:option></form:select>
		<fmt:message key="entity.jdoItem.popis"/> <s3:input path="addslPopis" size="30"/>
		<s3:submit name="submitaddS" value="admin.pridat" styleClass="button" rightsWrite="admin"/>
	</p>
	</s3:rights>
</s3:fieldset>
</form:form>

<%-- data of units and people (stats subtrees) --%>
<form:form action="${action}" method="post" commandName="command">
<s3:fieldset legend="admin.rights.stromy">
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.jdoOpravneni.kdo"/></th>
			<th><fmt:message key="entity.jdoOpravneni.koho"/></th>
			<th><fmt:message key="entity.jdoOpravneni.pravo"/></th>
			<th><fmt:message key="entity.jdoItem.popis"/></th>
			<th><fmt:message key="posledni.uprava"/></th>
			<th></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${op}" var="o">
			<tr>
				<td><c:out value="${o.kdo.oznaceni}"/></td>
				<td><c:out value="${o.koho.oznaceni}"/> <c:out value="${o.koho.popis}"/></td>
				<td><c:out value="${o.opravneni}"/></td>
				<td><c:out value="${o.popis}"/></td>
				<td><c:out value="${o.kdoKdy}"/></td>
				<td><s3:rights blockWrite="admin"><s3:link link="${ctx}/adminrightsdelete.html?kdo=${o.id.kdo}&amp;koho=${o.id.koho}&amp;konec=${o.id.konecF}&amp;jid=${guy.jid}" text="admin.odebrat" warning="admin.rights.odebrat.potvrzeni"/></s3:rights></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<s3:rights blockWrite="admin">
	<p>
		<fmt:message key="entity.jdoOpravneni.koho"/> <s3:input path="addstKoho" size="20"/>
		<form:select path="addstOpravneni"><form:option value=""/><form:option value="0"><fmt:message key="rights.negativ"/></form:option><form:option value="5"><fmt:message key="rights.readFixni"/></form:option><form:option value="10"><fmt:message key="rights.read"/></form:option><form:option value="20"><fmt:message key="rights.write"/></form:option></form:select>
		<fmt:message key="entity.jdoItem.popis"/> <s3:input path="addstPopis" size="30"/>
		<s3:submit name="submitadd" value="admin.pridat" styleClass="button" rightsWrite="admin"/>
	</p>
	</s3:rights>
</s3:fieldset>
</form:form>

<%-- pages --%>
<form:form action="${action}" method="post" commandName="command">
<s3:fieldset legend="admin.rights.stranky">
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.jdoOpravneni.kdo"/></th>
			<th><fmt:message key="entity.jdoOpravneni.misto"/></th>
			<th><fmt:message key="entity.jdoOpravneni.pravo"/></th>
			<th><fmt:message key="entity.jdoItem.popis"/></th>
			<th><fmt:message key="posledni.uprava"/></th>
			<th></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${places}" var="o">
			<tr>
				<td><c:out value="${o.kdo.oznaceni}"/></td>
				<td><c:out value="${o.koho.oznaceni}"/> &ndash; <c:out value="${o.koho.popis}"/></td>
				<td><c:out value="${o.opravneni}"/></td>
				<td><c:out value="${o.popis}"/></td>
				<td><c:out value="${o.kdoKdy}"/></td>
				<td><s3:rights blockWrite="admin"><s3:link link="${ctx}/adminrightsdelete.html?kdo=${o.id.kdo}&amp;koho=${o.id.koho}&amp;konec=${o.id.konecF}&amp;jid=${guy.jid}" text="admin.odebrat" warning="admin.rights.odebrat.potvrzeni"/></s3:rights></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<s3:rights blockWrite="admin">
	<p>
		<form:select path="addpMisto"><form:option value=""/><form:options items="${allplaces}" itemValue="jid" itemLabel="oznaceniPopis"/></form:select>
		<form:select path="addpOpravneni"><form:option value=""/><form:option value="0"><fmt:message key="rights.negativ"/></form:option><form:option value="5"><fmt:message key="rights.readFixni"/></form:option><form:option value="10"><fmt:message key="rights.read"/></form:option><form:option value="20"><fmt:message key="rights.write"/></form:option></form:select>
		<fmt:message key="entity.jdoItem.popis"/> <s3:input path="addpPopis" size="30"/>
		<s3:submit name="submitaddp" value="admin.pridat" styleClass="button" rightsWrite="admin"/>
	</p>
	</s3:rights>
</s3:fieldset>
</form:form>

<%-- roles of the item --%>
<form:form action="${action}" method="post" commandName="command">
<s3:fieldset legend="admin.rights.role">
	<p><form:checkboxes path="role" items="${role}" itemValue="jid" itemLabel="oznaceni" delimiter="<br/>"/></p>
	<p><s3:submit name="submitrole" value="admin.ulozit" styleClass="button" rightsWrite="admin"/></p>
</s3:fieldset>
</form:form>
