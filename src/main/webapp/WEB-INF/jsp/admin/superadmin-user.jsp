<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SuperAdminUserController: command is the session SearchDTO (uzivatel = designation looked up over all types);
     ?jid= picks one item. Model guys (several found) or guy; for a picked item also jdoItem (its children), jdoLimit,
     jdoOpravneniKdo / jdoOpravneniKoho (rights it holds / rights on it), jdoRolesRole (members when it is a role),
     jdoRolesJdo (roles it holds), s3DataDetail / s3DataSum (row counts), saOpravneni, saSpravce, evUserNadstandard. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/superadminuser.html" method="post" commandName="command">
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="uzivatel"><fmt:message key="entity.jdoItem.oznaceni"/></s3:label></th>
			<td><s3:input path="uzivatel" size="20"/> <s3:submit value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:if test="${not empty guys}">
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.jdoItem.oznaceni"/></th>
			<th><fmt:message key="entity.jdoItem.popis"/></th>
			<th><fmt:message key="entity.jdoItemTyp"/></th>
			<th><fmt:message key="entity.jdoItem.jdoItem"/></th>
			<th><fmt:message key="entity.jdoItem.konec"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${guys}" var="g">
			<tr>
				<td><a href="${ctx}/superadminuser.html?jid=${g.jid}"><c:out value="${g.oznaceni}"/></a></td>
				<td><c:out value="${g.popis}"/></td>
				<td><c:out value="${g.jdoItemTyp.nazev}"/></td>
				<td><c:out value="${g.jdoItem.oznaceni}"/></td>
				<td><s3:commonDate value="${g.konecN}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:if>

<c:if test="${empty guys and empty guy}">
	<p class="empty"><fmt:message key="search.notfound.user"/></p>
</c:if>

<c:if test="${not empty guy}">
	<h3><c:out value="${guy.oznaceni}"/> &ndash; <c:out value="${guy.popis}"/></h3>
	<table class="form">
		<tr><th>JID</th><td><c:out value="${guy.jid}"/></td></tr>
		<tr><th><fmt:message key="entity.jdoItemTyp"/></th><td><c:out value="${guy.jdoItemTyp.nazev}"/></td></tr>
		<tr><th><fmt:message key="entity.jdoItem.jdoItem"/></th><td><c:out value="${guy.jdoItem.oznaceni}"/> <c:out value="${guy.jdoItem.popis}"/></td></tr>
		<tr><th><fmt:message key="entity.jdoItem.organizace"/></th><td><c:out value="${guy.organizace}"/></td></tr>
		<tr><th><fmt:message key="admin.user.extId"/></th><td><c:out value="${guy.extId}"/></td></tr>
		<tr><th><fmt:message key="entity.jdoItem.zacatek"/></th><td><s3:commonDate value="${guy.zacatekN}"/></td></tr>
		<tr><th><fmt:message key="entity.jdoItem.konec"/></th><td><s3:commonDate value="${guy.konecN}"/></td></tr>
		<tr><th><fmt:message key="entity.jdoItem.status"/></th><td><c:out value="${guy.statusVal}"/></td></tr>
		<tr><th><fmt:message key="posledni.uprava"/></th><td><c:out value="${guy.kdoKdy}"/></td></tr>
		<c:if test="${not empty s3DataDetail}">
		<tr><th><fmt:message key="superadmin.user.s3DataDetail"/></th><td><c:out value="${s3DataDetail}"/></td></tr>
		<tr><th><fmt:message key="superadmin.user.s3DataSum"/></th><td><c:out value="${s3DataSum}"/></td></tr>
		</c:if>
	</table>
	<p>
		<a href="${ctx}/adminuseredit.html?uid=${guy.jid}"><fmt:message key="admin.user.uprava"/></a>
		| <a href="${ctx}/adminrightsedit.html?jid=${guy.jid}"><fmt:message key="topmenu.admin.rights"/></a>
		<c:if test="${empty jdoOpravneniKdo and empty s3DataDetail}">| <a href="${ctx}/superadminuser.html?jid=${guy.jid}"><fmt:message key="superadmin.user.vse"/></a></c:if>
	</p>

	<c:if test="${not empty jdoItem}">
	<h3><fmt:message key="superadmin.user.podrizene"/></h3>
	<ul>
		<c:forEach items="${jdoItem}" var="i">
			<li><a href="${ctx}/superadminuser.html?jid=${i.jid}"><c:out value="${i.oznaceni}"/></a> <c:out value="${i.popis}"/> (<c:out value="${i.jdoItemTyp.nazev}"/>)</li>
		</c:forEach>
	</ul>
	</c:if>

	<c:if test="${not empty jdoLimit}">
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
		<c:forEach items="${jdoLimit}" var="l">
			<tr>
				<td><c:out value="${l.s3Service.popis}"/></td>
				<td class="num"><c:out value="${l.limita}"/></td>
				<td class="num"><c:out value="${l.pausal}"/></td>
				<td><s3:commonDate value="${l.id.datumOd}"/></td>
				<td><s3:commonDate value="${l.datumDo}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	</c:if>

	<c:if test="${not empty jdoOpravneniKdo}">
	<h3><fmt:message key="superadmin.user.opravneniKdo"/></h3>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.jdoOpravneni.koho"/></th>
			<th><fmt:message key="superadmin.user.typ"/></th>
			<th><fmt:message key="entity.jdoOpravneni.pravo"/></th>
			<th><fmt:message key="entity.jdoItem.konec"/></th>
			<th><fmt:message key="entity.jdoItem.popis"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${jdoOpravneniKdo}" var="o">
			<tr>
				<td><c:out value="${o.koho.oznaceni}"/></td>
				<td><c:out value="${o.typ}"/></td>
				<td><c:out value="${o.opravneni}"/></td>
				<td><s3:commonDate value="${o.id.konecN}"/></td>
				<td><c:out value="${o.popis}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	</c:if>

	<c:if test="${not empty jdoOpravneniKoho}">
	<h3><fmt:message key="superadmin.user.opravneniKoho"/></h3>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.jdoOpravneni.kdo"/></th>
			<th><fmt:message key="superadmin.user.typ"/></th>
			<th><fmt:message key="entity.jdoOpravneni.pravo"/></th>
			<th><fmt:message key="entity.jdoItem.konec"/></th>
			<th><fmt:message key="entity.jdoItem.popis"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${jdoOpravneniKoho}" var="o">
			<tr>
				<td><c:out value="${o.kdo.oznaceni}"/></td>
				<td><c:out value="${o.typ}"/></td>
				<td><c:out value="${o.opravneni}"/></td>
				<td><s3:commonDate value="${o.id.konecN}"/></td>
				<td><c:out value="${o.popis}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	</c:if>

	<c:if test="${not empty jdoRolesJdo}">
	<h3><fmt:message key="admin.rights.role"/></h3>
	<ul><c:forEach items="${jdoRolesJdo}" var="r"><li><c:out value="${r.roleJid.oznaceni}"/> <span class="autor"><c:out value="${r.kdoKdy}"/></span></li></c:forEach></ul>
	</c:if>

	<c:if test="${not empty jdoRolesRole}">
	<h3><fmt:message key="superadmin.user.clenove"/></h3>
	<ul><c:forEach items="${jdoRolesRole}" var="r"><li><c:out value="${r.jdoJid.oznaceni}"/> <span class="autor"><c:out value="${r.kdoKdy}"/></span></li></c:forEach></ul>
	</c:if>

	<c:if test="${not empty saOpravneni}">
	<h3><fmt:message key="superadmin.user.saOpravneni"/></h3>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.saAplikace"/></th>
			<th><fmt:message key="entity.saRole"/></th>
			<th><fmt:message key="entity.saOpravneni.kdyPriradil"/></th>
			<th><fmt:message key="entity.saOpravneni.kdyOdebral"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${saOpravneni}" var="o">
			<tr>
				<td><c:out value="${o.saRole.saAplikace.nazev}"/></td>
				<td><c:out value="${o.saRole.nazev}"/></td>
				<td><s3:commonDate value="${o.kdyPriradil}"/></td>
				<td><s3:commonDate value="${o.kdyOdebral}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	</c:if>

	<c:if test="${not empty saSpravce}">
	<h3><fmt:message key="superadmin.user.saSpravce"/></h3>
	<ul><c:forEach items="${saSpravce}" var="s"><li><c:out value="${s.saAplikace.nazev}"/> (<c:out value="${s.saSpravceTyp.nazev}"/>)</li></c:forEach></ul>
	</c:if>

	<c:if test="${not empty evUserNadstandard}">
	<h3><fmt:message key="superadmin.user.evUserNadstandard"/></h3>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.evItems"/></th>
			<th><fmt:message key="entity.evUserNadstandard.amount"/></th>
			<th><fmt:message key="entity.evUserNadstandard.identifikace"/></th>
			<th><fmt:message key="entity.evUserNadstandard.platnostDo"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${evUserNadstandard}" var="e">
			<tr>
				<td><c:out value="${e.evItems.name}"/></td>
				<td class="num"><c:out value="${e.amount}"/></td>
				<td><c:out value="${e.identifikace}"/></td>
				<td><s3:commonDate value="${e.platnostDo}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	</c:if>
</c:if>
