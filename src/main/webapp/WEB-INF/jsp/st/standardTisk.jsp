<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- Print "standardTisk" (StStandardTiskController -> jsp2pdf-standardTisk):
     body of the layout "print" (tiles/sa.xml), well-formed XHTML that Jsp2PdfView turns into PDF.
     Model standard (StSkupina), mista and prilohy (text, one item a line), role (StStandard), format. --%>
<h2><c:out value="${standard.nazev}"/></h2>
<table class="form">
	<tr><th><fmt:message key="entity.stSkupina.status"/></th><td><c:out value="${standard.status.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.stSkupina.druh"/></th><td><fmt:message key="${standard.externi ? 'st.skupina.druh.externi' : 'st.skupina.druh.interni'}"/></td></tr>
	<tr><th><fmt:message key="entity.stSkupina.poznamka"/></th><td style="white-space: pre-line;"><c:out value="${standard.poznamka}"/></td></tr>
	<tr><th><fmt:message key="posledni.uprava"/></th><td><c:out value="${standard.kdoKdy}"/></td></tr>
</table>

<h2><fmt:message key="st.skupina.mista"/></h2>
<div style="white-space: pre-line;"><c:out value="${mista}"/></div>

<h2><fmt:message key="st.standard.role"/></h2>
<c:choose>
<c:when test="${empty role}"><p><fmt:message key="st.zadnaData"/></p></c:when>
<c:otherwise>
<table>
	<thead><tr>
		<th><fmt:message key="entity.saSluzba"/></th>
		<th><fmt:message key="entity.saAplikace"/></th>
		<th><fmt:message key="entity.saRole.sysname"/></th>
		<th><fmt:message key="entity.saRole.nazev"/></th>
		<th><fmt:message key="entity.stStandard.kdoSchvalil1"/></th>
		<th><fmt:message key="entity.stStandard.kdoSchvalil2"/></th>
	</tr></thead>
	<tbody>
	<c:forEach items="${role}" var="s">
		<tr>
			<td><c:out value="${s.oblastString}"/></td>
			<td><c:out value="${s.sluzbaString}"/></td>
			<td><c:out value="${s.roleString}"/></td>
			<td><c:out value="${s.saRole.nazev}"/></td>
			<td><c:out value="${s.kdoSchvalil1}"/> <c:out value="${s.kdySchvalil1Formatted}"/></td>
			<td><c:out value="${s.kdoSchvalil2}"/> <c:out value="${s.kdySchvalil2Formatted}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
</c:otherwise>
</c:choose>

<h2><fmt:message key="st.skupina.prilohy"/></h2>
<div style="white-space: pre-line;"><c:out value="${prilohy}"/></div>
