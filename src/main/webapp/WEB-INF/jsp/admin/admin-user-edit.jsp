<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminUserEditController (?uid=): command JdoItemDTO; jid empty = new item. The parent is given by its designation
     (jdoParentItem); jdoFoundItems lists the candidates when it is ambiguous.
     Model: jdo, typ (item types), limits, editExtId, usePassword (auth.type db or dbMD5), profeseExt. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<%-- uid keeps the item on the POST: the controller reloads it before binding (an empty uid would not parse) --%>
<c:set var="action" value="${ctx}/adminuseredit.html"/>
<c:if test="${not empty command.jid}"><c:set var="action" value="${action}?uid=${command.jid}"/></c:if>
<form:form action="${action}" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<form:hidden path="jid"/>
<c:if test="${not empty jdoFoundItems}">
	<div class="errorBox">
		<fmt:message key="admin.user.kandidati"/>:
		<c:forEach items="${jdoFoundItems}" var="f" varStatus="st"><c:out value="${f.oznaceni}"/> (<c:out value="${f.jdoItemTyp.nazev}"/>, <c:out value="${f.popis}"/>)<c:if test="${not st.last}">, </c:if></c:forEach>
	</div>
</c:if>
<s3:fieldset legend="${empty command.jid ? 'admin.user.nova' : 'admin.user.uprava'}">
	<table class="form">
		<tr>
			<th><s3:label path="idJdoItemTyp"><fmt:message key="entity.jdoItem.jdoItemTyp"/></s3:label></th>
			<td><form:select path="idJdoItemTyp" items="${typ}" itemValue="itid" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<th><s3:label path="oznaceni"><fmt:message key="entity.jdoItem.oznaceni"/></s3:label></th>
			<td><s3:input path="oznaceni" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="popis"><fmt:message key="entity.jdoItem.popis"/></s3:label></th>
			<td><s3:input path="popis" size="40"/></td>
		</tr>
		<tr>
			<th><s3:label path="jdoParentItem"><fmt:message key="admin.user.rodic"/></s3:label></th>
			<td><s3:input path="jdoParentItem" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="organizace"><fmt:message key="entity.jdoItem.organizace"/></s3:label></th>
			<td><s3:input path="organizace" size="30"/></td>
		</tr>
		<c:if test="${editExtId}">
		<tr>
			<th><s3:label path="extId"><fmt:message key="admin.user.extId"/></s3:label></th>
			<td><s3:input path="extId" size="20"/></td>
		</tr>
		</c:if>
		<c:if test="${not editExtId and not empty command.extId}">
		<tr>
			<th><fmt:message key="admin.user.extId"/></th>
			<td><c:out value="${command.extId}"/> <span class="empty"><fmt:message key="admin.user.extId.nelze"/></span></td>
		</tr>
		</c:if>
		<tr>
			<th><s3:label path="zacatek"><fmt:message key="entity.jdoItem.zacatek"/></s3:label></th>
			<td><s3:input path="zacatek" size="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="konec"><fmt:message key="entity.jdoItem.konec"/></s3:label></th>
			<td><s3:input path="konec" size="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="status"><fmt:message key="entity.jdoItem.status"/></s3:label></th>
			<td><fmt:message key="jdoreltime.status.true" var="vedouci"/><form:checkbox path="status" value="1" label="${vedouci}"/></td>
		</tr>
		<tr>
			<th><s3:label path="idProfeseExt"><fmt:message key="admin.user.profese"/></s3:label></th>
			<td><form:select path="idProfeseExt"><form:option value=""/><form:options items="${profeseExt}" itemValue="idProfeseExt" itemLabel="nazev"/></form:select></td>
		</tr>
		<c:if test="${usePassword}">
		<tr>
			<th><s3:label path="jeHeslo"><fmt:message key="admin.user.jeHeslo"/></s3:label></th>
			<td><form:select path="jeHeslo"><form:option value="false"><fmt:message key="ne"/></form:option><form:option value="true"><fmt:message key="ano"/></form:option></form:select></td>
		</tr>
		<tr>
			<th><s3:label path="heslo"><fmt:message key="entity.jdoItem.heslo"/></s3:label></th>
			<td><form:password path="heslo" size="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="heslo2"><fmt:message key="entity.jdoItem.heslo2"/></s3:label></th>
			<td><form:password path="heslo2" size="20"/></td>
		</tr>
		</c:if>
		<s3:rights blockWrite="poznamka">
		<tr>
			<th><s3:label path="note"><fmt:message key="admin.user.note"/></s3:label></th>
			<td><form:textarea path="note" rows="3" cols="50"/></td>
		</tr>
		</s3:rights>
		<tr>
			<td></td>
			<td>
				<s3:submit value="admin.ulozit" styleClass="button" rightsWrite="admin"/>
				<a href="${ctx}/adminusersearch.html"><fmt:message key="admin.zpet"/></a>
			</td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:if test="${not empty jdo}">
	<p class="autor">
		<c:out value="${jdo.kdoKdy}"/>
		| <a href="${ctx}/adminrightsedit.html?jid=${jdo.jid}"><fmt:message key="topmenu.admin.rights"/></a>
		<s3:rights block="superadmin">| <a href="${ctx}/superadminuser.html?jid=${jdo.jid}"><fmt:message key="topmenu.superadmin.user"/></a></s3:rights>
	</p>
	<c:if test="${not empty limits}">
	<h3><fmt:message key="admin.user.limity"/></h3>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.s3DataLimit.sluzba"/></th>
			<th><fmt:message key="entity.s3DataLimit.limit"/></th>
			<th><fmt:message key="admin.user.limit.pausal"/></th>
			<th><fmt:message key="entity.jdoItem.zacatek"/></th>
			<th><fmt:message key="entity.jdoItem.konec"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${limits}" var="l">
			<tr>
				<td><c:out value="${l.s3Service.popis}"/></td>
				<td class="num"><s3:formatNumber value="${l.limita}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${l.pausal}" maxFraction="2"/></td>
				<td><s3:commonDate value="${l.id.datumOd}"/></td>
				<td><s3:commonDate value="${l.datumDo}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	</c:if>
</c:if>
