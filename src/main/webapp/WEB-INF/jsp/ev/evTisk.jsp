<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- Print "evTisk" (ReportEvController, reportev.html?id= -> jsp2pdf-evTisk):
     body of the layout "print" (tiles/sa.xml), well-formed XHTML that Jsp2PdfView turns into PDF.
     Model evItemName, evItemTyp, evItemDruh, evItemPrice, evItemPriceLic, evItemLimit, evItemLife, evItemZosoba,
     evItemPodporovanaVerze, evItem-licencniPolitika, evItem-note, nakoupeno, namereno, statiis and their differences
     ns, nn, sn, verzeSet (EvItemsVerzeDTO), nakoupenoSet (invoices), namerenoSet (readings). --%>
<h2><c:out value="${evItemName}"/></h2>
<table class="form">
	<tr><th><fmt:message key="entity.evItemsTyp"/></th><td><c:out value="${evItemTyp}"/></td></tr>
	<tr><th><fmt:message key="entity.evItemsDruh"/></th><td><c:out value="${evItemDruh}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.price"/></th><td><s3:formatNumber value="${evItemPrice}" maxFraction="2"/> <fmt:message key="currency.kcs"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.cenaExt"/></th><td><s3:formatNumber value="${evItemPriceLic}" maxFraction="2"/> <fmt:message key="currency.kcs"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.limita"/></th><td><c:out value="${evItemLimit}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.life"/></th><td><c:out value="${evItemLife}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.zosoba"/></th><td><c:out value="${evItemZosoba}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.verze"/></th><td><c:out value="${evItemPodporovanaVerze}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.licPolitika"/></th><td style="white-space: pre-line;"><c:out value="${requestScope['evItem-licencniPolitika']}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.note"/></th><td style="white-space: pre-line;"><c:out value="${requestScope['evItem-note']}"/></td></tr>
</table>

<h2><fmt:message key="ev.licence"/></h2>
<table>
	<thead><tr>
		<th><fmt:message key="ev.licence.nakoupeno"/></th>
		<th><fmt:message key="ev.licence.namereno"/></th>
		<th><fmt:message key="ev.licence.statis"/></th>
		<th><fmt:message key="ev.tisk.ns"/></th>
		<th><fmt:message key="ev.tisk.nn"/></th>
		<th><fmt:message key="ev.tisk.sn"/></th>
	</tr></thead>
	<tbody><tr>
		<td class="num"><c:out value="${nakoupeno}"/></td>
		<td class="num"><c:out value="${namereno}"/></td>
		<td class="num"><c:out value="${statiis}"/></td>
		<td class="num"><c:out value="${ns}"/></td>
		<td class="num"><c:out value="${nn}"/></td>
		<td class="num"><c:out value="${sn}"/></td>
	</tr></tbody>
</table>

<c:if test="${not empty verzeSet}">
<h2><fmt:message key="ev.tisk.verze"/></h2>
<table>
	<thead><tr>
		<th><fmt:message key="entity.evLicFaktury.verze"/></th>
		<th><fmt:message key="ev.licence.nakoupeno"/></th>
		<th><fmt:message key="ev.licence.namereno"/></th>
		<th><fmt:message key="ev.licence.rozdil"/></th>
	</tr></thead>
	<tbody>
	<c:forEach items="${verzeSet}" var="v">
		<tr>
			<td><c:out value="${v.verze}"/></td>
			<td class="num"><c:out value="${v.nakoupeno}"/></td>
			<td class="num"><c:out value="${v.namereno}"/></td>
			<td class="num"><c:out value="${v.rozdil}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
</c:if>

<h2><fmt:message key="ev.faktury"/></h2>
<c:choose>
<c:when test="${empty nakoupenoSet}"><p><fmt:message key="ev.zadnaData"/></p></c:when>
<c:otherwise>
<table>
	<thead><tr>
		<th><fmt:message key="entity.evLicFaktury.verze"/></th>
		<th><fmt:message key="entity.evLicFaktury.pocet"/></th>
		<th><fmt:message key="entity.evLicFaktury.zacatek"/></th>
		<th><fmt:message key="entity.evLicFaktury.konec"/></th>
		<th><fmt:message key="entity.evLicFaktury.dodavatel"/></th>
		<th><fmt:message key="entity.evLicFaktury.doklad"/></th>
	</tr></thead>
	<tbody>
	<c:forEach items="${nakoupenoSet}" var="f">
		<tr>
			<td><c:out value="${f.verze}"/></td>
			<td class="num"><c:out value="${f.pocet}"/></td>
			<td><s3:commonDate value="${f.zacatek}"/></td>
			<td><s3:commonDate value="${f.konec}"/></td>
			<td><c:out value="${f.dodavatel}"/></td>
			<td><c:out value="${f.doklad}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
</c:otherwise>
</c:choose>

<h2><fmt:message key="ev.mereni"/></h2>
<c:choose>
<c:when test="${empty namerenoSet}"><p><fmt:message key="ev.zadnaData"/></p></c:when>
<c:otherwise>
<table>
	<thead><tr>
		<th><fmt:message key="entity.evLicRegistry.verze"/></th>
		<th><fmt:message key="entity.evLicRegistry.pocet"/></th>
		<th><fmt:message key="entity.evLicRegistry.zacatek"/></th>
		<th><fmt:message key="entity.evLicRegistry.konec"/></th>
		<th><fmt:message key="entity.evLicRegistry.poznamka"/></th>
	</tr></thead>
	<tbody>
	<c:forEach items="${namerenoSet}" var="r">
		<tr>
			<td><c:out value="${r.verze}"/></td>
			<td class="num"><c:out value="${r.pocet}"/></td>
			<td><s3:commonDate value="${r.zacatek}"/></td>
			<td><s3:commonDate value="${r.konec}"/></td>
			<td><c:out value="${r.poznamka}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
</c:otherwise>
</c:choose>
