<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostiZadatDoSDController (zadostizadatdosd.html?id=&hromadna=): the data to enter into ServiceDesk by hand; model
     zadost, pridelene (the ticked roles), hromadna, xlsUrl (absolute URL of the XLS of the request). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table class="form">
	<tr>
		<th><fmt:message key="entity.saZadosti.cisloZadosti"/></th>
		<td><a href="${ctx}/zadostedit.html?id=${zadost.id}"><c:out value="${zadost.cisloZadosti}"/></a> (<c:out value="${zadost.zadostiStav.nazev}"/>)</td>
	</tr>
	<tr><th><fmt:message key="entity.saZadosti.zadatel"/></th><td><c:out value="${zadost.zadatel}"/></td></tr>
	<tr><th><fmt:message key="entity.saZadosti.pridelitOdebrat"/></th><td><s3:commonDate value="${zadost.pridelitOdebrat}"/></td></tr>
	<tr>
		<th><fmt:message key="${hromadna ? 'zadosti.excel.uzivatele' : 'zadosti.excel.uzivatel'}"/></th>
		<td><c:forEach items="${zadost.jdoZadostiSerazene}" var="j" varStatus="st"><c:out value="${j.username}"/> <c:out value="${j.jmeno} ${j.prijmeni}"/> <c:out value="${j.utvarZkratkaText}"/><c:if test="${not st.last}"><br/></c:if></c:forEach></td>
	</tr>
	<tr><th><fmt:message key="zadosti.excel"/></th><td><a href="<c:out value="${xlsUrl}"/>"><c:out value="${xlsUrl}"/></a></td></tr>
</table>

<table class="list">
	<thead><tr>
		<th><fmt:message key="zadosti.excel.oblast"/></th>
		<th><fmt:message key="zadosti.excel.sluzba"/></th>
		<th><fmt:message key="zadosti.excel.role.sysname"/></th>
		<th><fmt:message key="zadosti.excel.role.name"/></th>
		<th><fmt:message key="zadosti.excel.upresneniRole"/></th>
		<th><fmt:message key="zadosti.excel.typSystemu"/></th>
		<th><fmt:message key="zadosti.excel.standard"/></th>
	</tr></thead>
	<tbody>
	<c:forEach items="${pridelene}" var="p">
		<tr>
			<td><c:out value="${p.saRole.saAplikace.saSluzba.nazev}"/></td>
			<td><c:out value="${p.saRole.saAplikace.nazev}"/></td>
			<td><c:out value="${p.saRole.sysname}"/></td>
			<td><c:out value="${p.saRole.nazev}"/></td>
			<td><c:out value="${p.doplneniRole}"/></td>
			<td><c:out value="${p.typAplikace.popis}"/></td>
			<td><c:if test="${p.standardni}"><fmt:message key="tick"/></c:if></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
<c:if test="${not empty zadost.adresare}"><p><fmt:message key="entity.saZadosti.adresare"/>: <c:out value="${zadost.adresare}"/></p></c:if>
<c:if test="${not empty zadost.dalsiPozadavky}"><p><fmt:message key="entity.saZadosti.dalsiPozadavky"/>: <c:out value="${zadost.dalsiPozadavky}"/></p></c:if>
