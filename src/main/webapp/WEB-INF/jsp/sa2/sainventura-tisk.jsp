<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- saInventuraTisk (inner view of the PDF view bean "sainventura", ReportSaInventuraController at
     reportsainventura.html): data (ReportSaInventuraDetailDTO: the inventory of the session and its rows),
     komentar, format. Well-formed XHTML for the "print" layout. --%>
<table class="form">
	<tr><th><fmt:message key="entity.saInventura.cislo"/></th><td><c:out value="${data.cislo}"/></td></tr>
	<tr><th><fmt:message key="entity.saSluzba"/></th><td><c:out value="${data.sluzba}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace"/></th><td><c:out value="${data.aplikace}"/></td></tr>
	<tr><th><fmt:message key="entity.saInventuraDetail.datumPrideleni"/></th><td><s3:commonDate value="${data.zahajeno}"/></td></tr>
	<tr><th><fmt:message key="entity.saInventuraDetail.datumImportovani"/></th><td><s3:commonDate value="${data.importovano}"/></td></tr>
	<tr><th><fmt:message key="entity.saInventuraDetail.datumSchvaleni"/></th><td><s3:commonDate value="${data.schvaleno}"/></td></tr>
	<tr><th><fmt:message key="entity.saInventuraDetail.datumUkonceni"/></th><td><s3:commonDate value="${data.ukonceno}"/></td></tr>
	<tr><th><fmt:message key="sa.inventura.detail.uziv"/></th><td><c:out value="${fn:length(data.rows)}"/></td></tr>
	<tr><th><fmt:message key="sa.inventura.tisk.komentar"/></th><td><c:out value="${komentar}"/></td></tr>
</table>

<table>
	<thead>
		<tr>
			<th><fmt:message key="entity.jdoItem.username"/></th>
			<th><fmt:message key="entity.saRole"/></th>
			<th><fmt:message key="entity.jdoItem.jmeno"/></th>
			<th><fmt:message key="entity.jdoItem.utvar"/></th>
			<th><fmt:message key="entity.saRole.standard"/></th>
			<th><fmt:message key="entity.saInventuraDetail.puvodniStatus"/></th>
			<th><fmt:message key="entity.saInventuraStatus"/></th>
		</tr>
	</thead>
	<tbody>
	<c:forEach items="${data.rows}" var="r">
		<tr>
			<td><c:out value="${r.username}"/></td>
			<td><c:out value="${r.nazevRole}"/></td>
			<td><c:out value="${r.uzivatel}"/></td>
			<td><c:out value="${r.utvar}"/></td>
			<td><c:if test="${r.standard}"><fmt:message key="ano"/></c:if></td>
			<td><c:out value="${r.puvodniStatusZnamenko}"/> <c:out value="${r.puvodniStatusNazev}"/></td>
			<td><c:out value="${r.statusNazev}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
