<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostiSkupinaDetailController (zadostiskupinadetail.html?id=, also linked from the st notification mail): read-only
     group; model stSkupina, skupinyMista, prilohy, standardy (StStandard), stSkupinaStatusy, command, standardDto. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:choose>
<c:when test="${empty stSkupina}">
	<p class="empty"><fmt:message key="zadosti.skupiny.zadne"/></p>
</c:when>
<c:otherwise>
	<table class="form">
		<tr><th><fmt:message key="entity.stSkupina.nazev"/></th><td><c:out value="${stSkupina.nazev}"/></td></tr>
		<tr><th><fmt:message key="entity.stSkupina.status"/></th><td><c:out value="${stSkupina.status.nazev}"/></td></tr>
		<tr><th><fmt:message key="entity.stSkupina.poznamka"/></th><td><c:out value="${stSkupina.poznamka}"/></td></tr>
		<tr><th><fmt:message key="posledni.uprava"/></th><td><c:out value="${stSkupina.kdoKdy}"/></td></tr>
	</table>

	<h3><fmt:message key="zadosti.skupina.mista"/></h3>
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.saZadosti.cisloUtvaru"/></th>
			<th><fmt:message key="entity.saZadosti.nazevUtvaru"/></th>
			<th><fmt:message key="entity.saZadosti.profese"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${skupinyMista}" var="m">
			<tr>
				<td><c:out value="${m.utvarZkratka}"/></td>
				<td><c:out value="${m.utvarNazev}"/></td>
				<td><c:out value="${m.profeseNazev}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>

	<h3><fmt:message key="zadosti.role.standardni"/></h3>
	<%@ include file="/WEB-INF/jsp/zadosti/standardy.jspf" %>

	<c:if test="${not empty prilohy}">
		<h3><fmt:message key="zadosti.prilohy"/></h3>
		<ul class="links">
			<c:forEach items="${prilohy}" var="p">
				<li><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a> <c:out value="${p.popis}"/></li>
			</c:forEach>
		</ul>
	</c:if>
</c:otherwise>
</c:choose>
