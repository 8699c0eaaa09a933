<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesItemUsersController (param iid -> the current item in the session): model prostredek (EvItems), guys
     (EvUserNadstandard: current holders); sort "ev-users" (default uz.oznaceni). Export res_users: the same list. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p>
	<fmt:message key="entity.evItems"/>: <a href="${ctx}/resourcesitemdetail.html?iid=${prostredek.id}"><c:out value="${prostredek.name}"/></a>
	| <s3:link link="${ctx}/resourcesitemusersadd.html" text="ev.drzitel.novy" rightsWrite="resources"/>
</p>

<c:choose>
<c:when test="${empty guys}">
	<p class="empty"><fmt:message key="ev.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="resourcesitemusers.html" name="ev-users">
			<s3:sorted column="uz.oznaceni" text="entity.evUserNadstandard.jdoItem" def="asc"/>
			<s3:sorted column="uz.popis" text="entity.jdoItem.popis"/>
			<s3:sorted column="ut.oznaceni" text="entity.jdoItem.utvar"/>
			<s3:sorted column="ev.amount" text="entity.evUserNadstandard.amount"/>
			<s3:sorted column="v.nazev" text="entity.evUserNadstandard.vlastnictvi"/>
			<th><fmt:message key="entity.evUserNadstandard.identifikace"/></th>
			<th><fmt:message key="entity.evUserNadstandard.request"/></th>
			<th><fmt:message key="entity.evUserNadstandard.kdoSchvalil"/></th>
			<th><fmt:message key="entity.evUserNadstandard.platnostDo"/></th>
			<th><fmt:message key="entity.evUserNadstandard.poznamka"/></th>
			<th></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${guys}" var="g">
			<tr>
				<td><a href="${ctx}/resourcesuser.html?jid=${g.jdoItem.jid}"><c:out value="${g.jdoItem.oznaceni}"/></a></td>
				<td><c:out value="${g.jdoItem.popis}"/></td>
				<td><c:out value="${g.jdoItem.jdoItem.oznaceni}"/></td>
				<td class="num"><c:out value="${g.amount}"/></td>
				<td><c:out value="${g.evVlastnictvi.nazev}"/></td>
				<td><c:out value="${g.identifikace}"/></td>
				<td><c:out value="${g.request}"/></td>
				<td><c:out value="${g.schvalilShort}"/></td>
				<td><s3:commonDate value="${g.platnostDo}"/></td>
				<td><c:out value="${g.poznamka}"/></td>
				<td>
					<s3:link link="${ctx}/resourcesitemusersadd.html?uid=${g.id}" text="ev.upravit" rights="resources"/>
					<s3:link link="${ctx}/resourcesitemusersdelete.html?uid=${g.id}" text="ev.smazat" rightsWrite="resources" warning="ev.smazat.potvrzeni"/>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=res_users"><fmt:message key="ev.export.xls"/></a></p>
</c:otherwise>
</c:choose>
