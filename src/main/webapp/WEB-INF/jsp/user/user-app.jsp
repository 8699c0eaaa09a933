<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserAppController: command UserAppSearchDTO{uzivatel,utvar,vse,typ}; model role (detail of ?rid=),
     list (SaOpravneni, marked standard), listSluzby (application and its role count), typy, typysel,
     typNazvu (role shown by sysname or nazev). Export: GetTableFile?type=sluzby. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/userapp.html?typNazvu=${typNazvu}" method="post" commandName="command">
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
			<td></td>
			<td colspan="3"><s3:submit value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:if test="${not empty role}">
	<h3><fmt:message key="entity.saRole"/>: <c:out value="${role.nazev}"/></h3>
	<table class="list">
		<tr><th><fmt:message key="entity.saSluzba"/></th><td><c:out value="${role.saAplikace.saSluzba.nazev}"/></td></tr>
		<tr><th><fmt:message key="entity.saAplikace"/></th><td><c:out value="${role.saAplikace.nazev}"/></td></tr>
		<tr><th><fmt:message key="entity.saRole-nazev"/></th><td><c:out value="${role.nazev}"/></td></tr>
		<tr><th><fmt:message key="entity.saRole-sysname"/></th><td><c:out value="${role.sysname}"/></td></tr>
		<tr><th><fmt:message key="entity.saRole.popis"/></th><td><s3:textToHTML linebreak="true">${role.popis}</s3:textToHTML></td></tr>
		<tr><th><fmt:message key="entity.saRole.schvaleni"/></th><td><c:out value="${role.schvaleniRole}"/></td></tr>
		<tr><th><fmt:message key="entity.saRole.cena"/></th><td class="num"><s3:formatNumber value="${role.cena}" maxFraction="2"/></td></tr>
		<tr><th><fmt:message key="entity.saRole.napoveda"/></th><td><s3:textToHTML linebreak="true">${role.napoveda}</s3:textToHTML></td></tr>
	</table>
</c:if>

<c:choose>
<c:when test="${empty list}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<h3><fmt:message key="user.app.souhrn"/></h3>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.saSluzba"/></th>
				<th><fmt:message key="entity.saAplikace"/></th>
				<th><fmt:message key="user.app.pocetRoli"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${listSluzby}" var="s">
			<tr>
				<td><c:out value="${s.saAplikace.saSluzba.nazev}"/></td>
				<td><c:out value="${s.saAplikace.nazev}"/></td>
				<td class="num"><c:out value="${s.pocetRoli}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>

	<h3><fmt:message key="user.app.role"/></h3>
	<p class="switch">
		<c:choose>
			<c:when test="${typNazvu eq 'nazev'}">
				<a href="${ctx}/userapp.html?typNazvu=sysname"><fmt:message key="entity.saRole-sysname"/></a>
			</c:when>
			<c:otherwise>
				<a href="${ctx}/userapp.html?typNazvu=nazev"><fmt:message key="entity.saRole-nazev"/></a>
			</c:otherwise>
		</c:choose>
	</p>
	<table class="list">
		<s3:thead action="userapp.html?typNazvu=${typNazvu}" name="user-app">
			<s3:sorted column="jdo2.oznaceni" text="entity.jdoItem.utvar" def="asc"/>
			<s3:sorted column="jdo.popis" text="entity.jdoItem.uzivatel"/>
			<s3:sorted column="o.username" text="entity.jdoItem.username"/>
			<s3:sorted column="s.nazev" text="entity.saSluzba"/>
			<s3:sorted column="a.nazev" text="entity.saAplikace"/>
			<s3:sorted column="${typNazvu eq 'nazev' ? 'r.nazev' : 'r.sysname'}" text="entity.saRole"/>
			<s3:sorted column="standard" text="entity.saRole.standard"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${list}" var="o">
			<tr>
				<td><c:out value="${o.jdoItem.jdoItem.oznaceni}"/></td>
				<td><c:out value="${o.jdoItem.popis}"/></td>
				<td><c:out value="${o.username}"/></td>
				<td><c:out value="${o.saRole.saAplikace.saSluzba.nazev}"/></td>
				<td><c:out value="${o.saRole.saAplikace.nazev}"/></td>
				<td><a href="${ctx}/userapp.html?typNazvu=${typNazvu}&amp;rid=${o.saRole.idRole}"><c:out value="${typNazvu eq 'nazev' ? o.saRole.nazev : o.saRole.sysname}"/></a>
					<c:if test="${not empty o.doplneniRole}">(<c:out value="${o.doplneniRole}"/>)</c:if></td>
				<td><c:if test="${o.standard}"><fmt:message key="tick"/></c:if></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=sluzby"><fmt:message key="user.app.xls"/></a></p>
</c:otherwise>
</c:choose>
