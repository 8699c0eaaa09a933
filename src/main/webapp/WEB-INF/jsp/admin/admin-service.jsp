<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminServiceController: request attributes services (S3Service), koefs (actual S3DataKoef). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<h3><fmt:message key="admin.service.sluzby"/></h3>
<p><s3:rights blockWrite="admin"><a href="${ctx}/adminserviceedit.html"><fmt:message key="admin.service.nova"/></a></s3:rights></p>
<table class="list">
	<thead>
		<tr>
			<th><fmt:message key="entity.s3Service.popis"/></th>
			<th><fmt:message key="entity.s3Service.popisSum"/></th>
			<th><fmt:message key="admin.service.hodnota1"/></th>
			<th><fmt:message key="admin.service.hodnota2"/></th>
			<th><fmt:message key="entity.s3DataKoef.info1"/></th>
			<th><fmt:message key="entity.s3DataKoef.info2"/></th>
			<th><fmt:message key="entity.s3Service.importDir"/></th>
			<th><fmt:message key="entity.s3Service.lastImport"/></th>
			<th><fmt:message key="admin.service.maxdetail"/></th>
		</tr>
	</thead>
	<tbody>
	<c:forEach items="${services}" var="s">
		<tr>
			<td><a href="${ctx}/adminserviceedit.html?sid=${s.sid}"><c:out value="${s.popis}"/></a></td>
			<td><c:out value="${s.popisSum}"/></td>
			<td><c:out value="${s.hodnota1}"/> <c:out value="${s.jednotka1}"/></td>
			<td><c:out value="${s.hodnota2}"/> <c:out value="${s.jednotka2}"/></td>
			<td><c:out value="${s.info1}"/></td>
			<td><c:out value="${s.info2}"/></td>
			<td><c:out value="${s.importDir}"/></td>
			<td><s3:commonDate value="${s.lastImport}"/></td>
			<td class="num"><c:out value="${s.maxdetail}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
<p class="export"><a href="${ctx}/GetTableFile?type=admin-services"><fmt:message key="user.brief.csv"/></a></p>

<h3><fmt:message key="admin.service.koeficienty"/></h3>
<p><s3:rights blockWrite="admin"><a href="${ctx}/adminkoefnew.html"><fmt:message key="admin.koef.novy"/></a></s3:rights></p>
<table class="list">
	<thead>
		<tr>
			<th><fmt:message key="entity.s3Service"/></th>
			<th><fmt:message key="entity.s3DataKoef.info1"/></th>
			<th><fmt:message key="entity.s3DataKoef.info2"/></th>
			<th><fmt:message key="entity.s3DataKoef.koef1"/></th>
			<th><fmt:message key="entity.s3DataKoef.koef2"/></th>
			<th><fmt:message key="entity.s3DataKoef.zacatek"/></th>
			<th><fmt:message key="posledni.uprava"/></th>
			<th></th>
		</tr>
	</thead>
	<tbody>
	<c:forEach items="${koefs}" var="k">
		<tr>
			<td><c:out value="${k.sid.popis}"/></td>
			<td><c:out value="${k.info1}"/></td>
			<td><c:out value="${k.info2}"/></td>
			<td class="num"><c:out value="${k.koef1}"/></td>
			<td class="num"><c:out value="${k.koef2}"/></td>
			<td><s3:commonDate value="${k.zacatek}"/></td>
			<td><c:out value="${k.kdoKdy}"/></td>
			<td><a href="${ctx}/adminkoefnew.html?id=${k.id}"><fmt:message key="admin.upravit"/></a></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
<p class="export"><a href="${ctx}/GetTableFile?type=admin-koefs"><fmt:message key="user.brief.csv"/></a></p>
