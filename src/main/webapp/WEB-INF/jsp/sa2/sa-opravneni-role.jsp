<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaOpravneniRoleController, view sa-opravneni-role: command SaRoleDTO (the role of ?id, empty for a new role of the
     selected application); model saRole, saOpravnenis (its holders), saSkupiny (standard groups holding it),
     hodnoceni (the rating kinds, labels of hodnoceni1..10), saAplikace (the selected application). ServiceDesk
     routing is entered by id (category, solver group) and login (solver). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p class="search-info">
	<fmt:message key="entity.saAplikace"/>: <strong><c:out value="${saAplikace.nazev}"/></strong>
	<c:if test="${not empty saAplikace}">(<c:out value="${saAplikace.saSluzba.nazev}"/>)</c:if>
	| <a href="${ctx}/saopravneni.html"><fmt:message key="sa.zpet"/></a>
	<c:if test="${not empty saRole}">
		| <s3:link link="${ctx}/saopravneniroledelete.html?id=${saRole.idRole}" text="sa.opravneni.smazatRoli" rightsWrite="sa-oi" warning="sa.opravneni.smazatRoli.dotaz"/>
	</c:if>
</p>

<form:form action="${ctx}/saopravnenirole.html?id=${command.idRole}" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="idRole"/>
	<s3:fieldset legend="entity.saRole">
	<table class="form">
		<tr>
			<th><s3:label path="nazev"><fmt:message key="entity.saRole.nazev"/></s3:label></th>
			<td><s3:input path="nazev" size="50" maxlength="128"/></td>
		</tr>
		<tr>
			<th><s3:label path="sysname"><fmt:message key="entity.saRole.sysname"/></s3:label></th>
			<td><s3:input path="sysname" size="50" maxlength="128"/></td>
		</tr>
		<tr>
			<th><s3:label path="popis"><fmt:message key="entity.saRole.popis"/></s3:label></th>
			<td><form:textarea path="popis" rows="3" cols="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="schvaleni"><fmt:message key="entity.saRole.schvaleni"/></s3:label></th>
			<td>
				<s3:input path="schvaleni" size="50" maxlength="255"/>
				<c:if test="${not empty command.schvaleniRole}"><br/><fmt:message key="entity.saRole.schvalovani.role"/>: <c:out value="${command.schvaleniRole}"/></c:if>
			</td>
		</tr>
		<tr>
			<th><s3:label path="cena"><fmt:message key="entity.saRole.cena"/></s3:label></th>
			<td><s3:input path="cena" size="10"/> <fmt:message key="currency.kcs"/></td>
		</tr>
		<tr>
			<th><s3:label path="kalkulace"><fmt:message key="entity.saRole.kalkulace"/></s3:label></th>
			<td><s3:input path="kalkulace" size="50" maxlength="255"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.saRole.povinnost"/></th>
			<td><form:checkbox path="povinnost"/> <fmt:message key="entity.saRole.povinnostPc"/> <form:checkbox path="povinnostPc"/></td>
		</tr>
		<tr>
			<th><s3:label path="napoveda"><fmt:message key="entity.saRole.napoveda"/></s3:label></th>
			<td><s3:input path="napoveda" size="50" maxlength="255"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.saRole.poznamka"/></s3:label></th>
			<td><s3:input path="poznamka" size="50" maxlength="255"/></td>
		</tr>
	</table>
	</s3:fieldset>
	<s3:fieldset legend="sa.opravneni.hodnoceni">
	<table class="form">
		<c:forEach items="${hodnoceni}" var="h">
		<tr>
			<th><s3:label path="hodnoceni${h.id}"><c:out value="${h.nazev}"/></s3:label></th>
			<td><s3:input path="hodnoceni${h.id}" size="4"/></td>
		</tr>
		</c:forEach>
	</table>
	</s3:fieldset>
	<s3:fieldset legend="sa.opravneni.servicedesk">
	<table class="form">
		<tr>
			<th><s3:label path="sdCategoryId"><fmt:message key="entity.saRole.SluzbaSdCategory"/></s3:label></th>
			<td><s3:input path="sdCategoryId" size="10"/> <c:out value="${command.sdCategoryName}"/></td>
		</tr>
		<tr>
			<th><s3:label path="sdSolverGroupId"><fmt:message key="entity.saRole.SluzbaSdSlvGrp"/></s3:label></th>
			<td><s3:input path="sdSolverGroupId" size="10"/> <c:out value="${command.sdSolverGroupName}"/></td>
		</tr>
		<tr>
			<th><s3:label path="sdSolverUserLogin"><fmt:message key="entity.saRole.SluzbaSdUser"/></s3:label></th>
			<td><s3:input path="sdSolverUserLogin" size="20"/> <c:out value="${command.sdSolverUserName}"/></td>
		</tr>
	</table>
	</s3:fieldset>
	<p><s3:submit value="sa.ulozit" styleClass="button" rightsWrite="sa-oi"/></p>
	<c:if test="${not empty saRole}"><p class="autor"><c:out value="${saRole.kdoKdy}"/></p></c:if>
</form:form>

<c:if test="${not empty saRole}">
	<h3><fmt:message key="sa.opravneni.drzitele"/></h3>
	<p class="export">
		<a href="${ctx}/saroleuzivatele.html?idRole=${saRole.idRole}"><fmt:message key="title.sa-role-uzivatele"/></a>
		| <a href="${ctx}/GetTableFile?type=sa-opravneni&amp;idRole=${saRole.idRole}"><fmt:message key="sa.csv"/></a>
	</p>
	<c:choose>
	<c:when test="${empty saOpravnenis}">
		<p class="empty"><fmt:message key="sa.opravneni.zadneOpravneni"/></p>
	</c:when>
	<c:otherwise>
		<table class="list">
			<thead>
				<tr>
					<th><fmt:message key="entity.saOpravneni.username"/></th>
					<th><fmt:message key="entity.jdoItem.jmeno"/></th>
					<th><fmt:message key="entity.jdoItem.utvar"/></th>
					<th><fmt:message key="entity.saOpravneni.kdyPriradil"/></th>
					<th></th>
				</tr>
			</thead>
			<tbody>
			<c:forEach items="${saOpravnenis}" var="o">
				<tr>
					<td><c:out value="${o.username}"/></td>
					<td><c:out value="${o.jdoItem.popis}"/></td>
					<td><c:out value="${o.jdoItem.jdoItem.oznaceni}"/></td>
					<td><s3:commonDate value="${o.kdyPriradil}"/></td>
					<td><a href="${ctx}/saopravneniedit.html?id=${o.idOpr}"><fmt:message key="sa.upravit"/></a></td>
				</tr>
			</c:forEach>
			</tbody>
		</table>
	</c:otherwise>
	</c:choose>

	<h3><fmt:message key="sa.opravneni.skupiny"/></h3>
	<c:choose>
	<c:when test="${empty saSkupiny}">
		<p class="empty"><fmt:message key="sa.opravneni.zadnaSkupina"/></p>
	</c:when>
	<c:otherwise>
		<ul>
			<c:forEach items="${saSkupiny}" var="s">
				<li><c:out value="${s.nazev}"/></li>
			</c:forEach>
		</ul>
		<p class="export"><s3:link link="${ctx}/saopravneniroleremoveskupina.html?id=${saRole.idRole}" text="title.sa-opravneni-role-skupina-remove" rightsWrite="sa-oi"/></p>
	</c:otherwise>
	</c:choose>
</c:if>
