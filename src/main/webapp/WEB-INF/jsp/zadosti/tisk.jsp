<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- Body of the print of a request in the layout "print" (Tiles views zadostTisk, zadostHromadnaTisk, zadostOdebraniTisk,
     zadostHromadnaOdebraniTisk, which Jsp2PdfView turns into PDF): well-formed XHTML. Model of ZadostTiskController:
     zadost, uzivatel, jdoZadost, roleStandardni, rucnePridelenyStandard, roleDalsi (RoleDTO), zadatel, datum, format;
     single requests also zmenenyUtvar, zmenenyNazevUtvaru, zmenenaProfese, profeseExt, kontaktniOsoba,
     kontaktniOsobaUtvar. --%>
<c:set var="j" value="${jdoZadost}"/>

<table class="form">
	<tr><th><fmt:message key="entity.saZadosti.cisloZadosti"/></th><td><c:out value="${zadost.cisloZadosti}"/></td></tr>
	<tr><th><fmt:message key="entity.saZadosti.stav"/></th><td><c:out value="${zadost.zadostiStav.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saZadosti.zalozena"/></th><td><s3:commonDate value="${zadost.zalozena}"/> <c:out value="${zadost.zalozil.popis}"/></td></tr>
	<tr><th><fmt:message key="${zadost.prideleni ? 'entity.saZadosti.pozadavkyPridelitOd' : 'entity.saZadosti.pozadavkyOdebratOd'}"/></th><td><s3:commonDate value="${datum}"/></td></tr>
	<tr><th><fmt:message key="entity.saZadosti.zadatel"/></th><td><c:out value="${zadatel}"/></td></tr>
	<c:if test="${not zadost.hromadna}">
	<tr><th><fmt:message key="zadosti.tisk.kontaktniOsoba"/></th><td><c:out value="${kontaktniOsoba}"/> <c:out value="${kontaktniOsobaUtvar}"/></td></tr>
	</c:if>
</table>

<c:choose>
<c:when test="${not zadost.hromadna}">
	<h2><fmt:message key="zadosti.excel.uzivatel"/></h2>
	<table class="form">
		<tr><th><fmt:message key="entity.saZadosti.username"/></th><td><c:out value="${j.username}"/></td></tr>
		<tr><th><fmt:message key="zadosti.osobniCislo"/></th><td><c:out value="${j.osobniCislo}"/></td></tr>
		<tr><th><fmt:message key="entity.saZadosti.jmeno"/></th><td><c:out value="${j.jmeno}"/> <c:out value="${j.prijmeni}"/></td></tr>
		<c:choose>
		<c:when test="${j.externi}">
			<tr><th><fmt:message key="entity.saZadosti.dodavatel"/></th><td><c:out value="${j.utvarNazevText}"/></td></tr>
			<tr><th><fmt:message key="entity.saZadosti.ic"/></th><td><c:out value="${j.ic}"/></td></tr>
			<tr><th><fmt:message key="entity.saZadosti.adresaSidla"/></th><td><c:out value="${j.adresaSidla}"/></td></tr>
			<tr><th><fmt:message key="entity.saZadosti.profeseExt"/></th><td><c:out value="${profeseExt}"/></td></tr>
			<tr><th><fmt:message key="entity.saZadosti.telefon"/></th><td><c:out value="${j.telefon}"/></td></tr>
			<tr><th><fmt:message key="entity.saZadosti.email"/></th><td><c:out value="${j.email}"/></td></tr>
			<tr><th><fmt:message key="entity.saZadosti.cisloUtvaru"/></th><td><c:out value="${j.utvarZkratkaText}"/></td></tr>
		</c:when>
		<c:otherwise>
			<tr><th><fmt:message key="entity.saZadosti.cisloUtvaru"/></th><td style="${zmenenyUtvar ? 'font-weight: bold' : ''}"><c:out value="${j.utvarZkratkaText}"/><c:if test="${zmenenyUtvar}"> *</c:if></td></tr>
			<tr><th><fmt:message key="entity.saZadosti.nazevUtvaru"/></th><td style="${zmenenyNazevUtvaru ? 'font-weight: bold' : ''}"><c:out value="${j.utvarNazevText}"/><c:if test="${zmenenyNazevUtvaru}"> *</c:if></td></tr>
			<tr><th><fmt:message key="entity.saZadosti.profese"/></th><td style="${zmenenaProfese ? 'font-weight: bold' : ''}"><c:out value="${j.profeseNazevText}"/><c:if test="${zmenenaProfese}"> *</c:if></td></tr>
		</c:otherwise>
		</c:choose>
		<tr><th><fmt:message key="entity.saZadosti.adresaPracoviste"/></th><td><c:out value="${j.adresaPracoviste}"/></td></tr>
		<tr><th><fmt:message key="zadosti.excel.pc"/></th><td><c:out value="${j.nazevPc}"/> <c:out value="${j.vyrCisloPc}"/></td></tr>
	</table>
	<c:if test="${not j.externi and (zmenenyUtvar or zmenenyNazevUtvaru or zmenenaProfese)}"><p>* <fmt:message key="zadosti.tisk.zmena"/></p></c:if>
</c:when>
<c:otherwise>
	<h2><fmt:message key="zadosti.excel.uzivatele"/></h2>
	<table>
		<tr>
			<th><fmt:message key="entity.saZadosti.username"/></th>
			<th><fmt:message key="entity.saZadosti.jmeno"/></th>
			<th><fmt:message key="entity.saZadosti.utvar"/></th>
			<th><fmt:message key="entity.saZadosti.profese"/></th>
			<th><fmt:message key="zadosti.excel.pc"/></th>
		</tr>
		<c:forEach items="${zadost.jdoZadostiSerazene}" var="u">
		<tr>
			<td><c:out value="${u.username}"/></td>
			<td><c:out value="${u.jmeno}"/> <c:out value="${u.prijmeni}"/></td>
			<td><c:out value="${u.utvarZkratkaText}"/> <c:out value="${u.utvarNazevText}"/></td>
			<td><c:out value="${u.profeseNazevText}"/></td>
			<td><c:out value="${u.nazevPc}"/> <c:out value="${u.vyrCisloPc}"/></td>
		</tr>
		</c:forEach>
	</table>
</c:otherwise>
</c:choose>

<c:forEach items="${zadost.prideleni ? ['roleStandardni', 'rucnePridelenyStandard', 'roleDalsi'] : ['roleDalsi']}" var="skupina">
	<c:set var="seznam" value="${requestScope[skupina]}"/>
	<c:if test="${not empty seznam}">
	<h2><fmt:message key="zadosti.tisk.${zadost.prideleni ? skupina : 'roleOdebrani'}"/></h2>
	<table>
		<tr>
			<th><fmt:message key="zadosti.excel.oblast"/></th>
			<th><fmt:message key="zadosti.excel.sluzba"/></th>
			<th><fmt:message key="zadosti.excel.role.sysname"/></th>
			<th><fmt:message key="zadosti.excel.role.name"/></th>
			<th><fmt:message key="zadosti.excel.upresneniRole"/></th>
			<th><fmt:message key="zadosti.excel.typSystemu"/></th>
			<th><fmt:message key="entity.saRole.schvalovani.role"/></th>
		</tr>
		<c:forEach items="${seznam}" var="r">
		<tr>
			<td><c:out value="${r.sluzba}"/></td>
			<td><c:out value="${r.aplikace}"/></td>
			<td><c:out value="${r.sysname}"/></td>
			<td><c:out value="${r.nazev}"/></td>
			<td><c:out value="${r.doplneniRole}"/></td>
			<td><c:out value="${r.typAplikace}"/></td>
			<td><c:out value="${r.schvaleniRole}"/></td>
		</tr>
		</c:forEach>
	</table>
	</c:if>
</c:forEach>

<c:if test="${not empty zadost.adresare}">
	<h2><fmt:message key="entity.saZadosti.adresare"/></h2>
	<p><c:out value="${zadost.adresare}"/></p>
</c:if>
<c:if test="${not empty zadost.dalsiPozadavky}">
	<h2><fmt:message key="entity.saZadosti.dalsiPozadavky"/></h2>
	<p><c:out value="${zadost.dalsiPozadavky}"/></p>
</c:if>

<table>
	<tr>
		<td style="border: none; padding-top: 30pt;"><fmt:message key="zadosti.tisk.podpisZadatele"/>: ____________________</td>
		<td style="border: none; padding-top: 30pt;"><fmt:message key="zadosti.tisk.podpisSchvalil"/>: ____________________</td>
	</tr>
</table>
