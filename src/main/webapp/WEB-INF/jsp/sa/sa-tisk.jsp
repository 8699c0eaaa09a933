<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- saTisk (jsp2pdf-saTisk, SaTiskController): report (ReportSaDTO of the selected application:
     aplikace, sluzba, ekonomika, sla, spravciSet, inventuraSet, prilohaSet; the lists may be null),
     date. Well-formed XHTML. --%>
<c:set var="a" value="${report.aplikace}"/>
<c:set var="s" value="${report.sluzba}"/>
<c:set var="e" value="${report.ekonomika}"/>

<h2><fmt:message key="entity.saAplikace"/>: <c:out value="${a.nazev}"/></h2>
<table class="form">
	<tr><th><fmt:message key="entity.saSluzba"/></th><td><c:out value="${s.oznaceni}"/> &#8211; <c:out value="${s.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.nazev"/></th><td><c:out value="${a.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikaceStatus"/></th><td><c:out value="${a.status.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.depoId"/></th><td><c:out value="${a.depoId}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.poznamka"/></th><td><c:out value="${a.poznamka}"/></td></tr>
	<tr><th><fmt:message key="entity.saSluzba.poznamka"/></th><td><c:out value="${s.poznamka}"/></td></tr>
	<tr><th><fmt:message key="autor.vlozil"/></th><td><c:out value="${a.kdoVlozil}"/> <fmt:formatDate value="${a.kdyVlozil}" pattern="d.M.yyyy"/></td></tr>
	<tr><th><fmt:message key="autor.zmenil"/></th><td><c:out value="${a.kdoZmenil}"/> <fmt:formatDate value="${a.kdyZmenil}" pattern="d.M.yyyy"/></td></tr>
</table>

<h2><fmt:message key="topmenu.sa.spravci"/></h2>
<c:choose>
<c:when test="${empty report.spravciSet}"><p class="empty"><fmt:message key="sa.zadnaData"/></p></c:when>
<c:otherwise>
<table>
	<tr>
		<th><fmt:message key="entity.saSpravceTyp"/></th>
		<th><fmt:message key="entity.jdoItem.username"/></th>
		<th><fmt:message key="entity.jdoItem.jmeno"/></th>
		<th><fmt:message key="entity.jdoItem.jdoItem"/></th>
	</tr>
	<c:forEach items="${report.spravciSet}" var="sp">
	<tr>
		<td><c:out value="${sp.oznaceniTyp} ${sp.oznaceniNazev}"/></td>
		<td><c:out value="${sp.username}"/></td>
		<td><c:out value="${sp.jmeno}"/></td>
		<td><c:out value="${sp.jdoItemName}"/></td>
	</tr>
	</c:forEach>
</table>
</c:otherwise>
</c:choose>

<h2><fmt:message key="sa.ekonomika.title"/></h2>
<c:choose>
<c:when test="${empty e}"><p class="empty"><fmt:message key="sa.ekonomika.zadna"/></p></c:when>
<c:otherwise>
<table class="form">
	<tr><th><fmt:message key="entity.saEkonomika.smlouva"/></th><td><c:out value="${e.smlouva}"/></td></tr>
	<tr><th><fmt:message key="entity.saEkonomika.poznamka"/></th><td><c:out value="${e.poznamka}"/></td></tr>
	<tr><th><fmt:message key="sa.spolecna"/></th><td><fmt:message key="${e.spolecna ? 'ano' : 'ne'}"/></td></tr>
</table>
<c:if test="${not empty e.zakazkaSet}">
<h3><fmt:message key="sa.ekonomika.zakazky"/></h3>
<table>
	<tr>
		<th><fmt:message key="entity.saEkonomikaZakazka.nazev"/></th>
		<th><fmt:message key="entity.saEkonomikaZakazka.inhw"/></th>
		<th><fmt:message key="entity.saEkonomikaZakazka.insw"/></th>
		<th><fmt:message key="entity.saEkonomikaZakazka.inv"/></th>
		<th><fmt:message key="entity.saEkonomikaZakazka.pn"/></th>
		<th><fmt:message key="entity.saEkonomikaZakazka.akey"/></th>
	</tr>
	<c:forEach items="${e.zakazkaSet}" var="z">
	<tr><td><c:out value="${z.nazev}"/></td><td><c:out value="${z.inhw}"/></td><td><c:out value="${z.insw}"/></td><td><c:out value="${z.inv}"/></td><td><c:out value="${z.pn}"/></td><td><c:out value="${z.akey}"/></td></tr>
	</c:forEach>
</table>
</c:if>
<c:if test="${not empty e.majetekSet}">
<h3><fmt:message key="sa.ekonomika.majetek"/></h3>
<table>
	<tr><th><fmt:message key="entity.saEkonomikaMajetek.im"/></th><th><fmt:message key="entity.saEkonomikaMajetek.poznamka"/></th></tr>
	<c:forEach items="${e.majetekSet}" var="m">
	<tr><td><c:out value="${m.im}"/></td><td><c:out value="${m.poznamka}"/></td></tr>
	</c:forEach>
</table>
</c:if>
<c:if test="${not empty e.nakladSet}">
<h3><fmt:message key="sa.ekonomika.naklady"/></h3>
<table>
	<tr><th><fmt:message key="sa.ekonomika.naklady.typ"/></th><th><fmt:message key="sa.ekonomika.rok"/></th><th><fmt:message key="sa.ekonomika.naklad"/></th></tr>
	<c:forEach items="${e.nakladSet}" var="n">
	<tr><td><c:out value="${n.oznaceni}"/></td><td><c:out value="${n.rok}"/></td><td class="num"><s3:formatNumber value="${n.naklad}" maxFraction="2"/></td></tr>
	</c:forEach>
</table>
</c:if>
<c:if test="${not empty e.cenaRoleSet}">
<h3><fmt:message key="sa.ekonomika.cenarole"/></h3>
<table>
	<tr>
		<th><fmt:message key="entity.saRole.nazev"/></th>
		<th><fmt:message key="sa.ekonomika.cenarole.pocet"/></th>
		<th><fmt:message key="sa.ekonomika.cenarole.cmesic"/></th>
		<th><fmt:message key="entity.saRole.cena"/></th>
		<th><fmt:message key="entity.saRole.kalkulace"/></th>
	</tr>
	<c:forEach items="${e.cenaRoleSet}" var="r">
	<tr><td><c:out value="${r.nazev}"/></td><td class="num"><c:out value="${r.pocet}"/></td><td class="num"><s3:formatNumber value="${r.cenaMesic}" maxFraction="2"/></td><td class="num"><s3:formatNumber value="${r.cena}" maxFraction="2"/></td><td><c:out value="${r.kalkulace}"/></td></tr>
	</c:forEach>
</table>
</c:if>
</c:otherwise>
</c:choose>

<h2><fmt:message key="topmenu.sa.sla"/></h2>
<c:choose>
<c:when test="${empty report.sla}"><p class="empty"><fmt:message key="sa.sla.zadna"/></p></c:when>
<c:otherwise>
<table class="form">
	<tr><th><fmt:message key="sa.spolecna"/></th><td><fmt:message key="${report.sla.spolecna ? 'ano' : 'ne'}"/> <c:out value="${report.sla.spolecnaSluzba}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.e.vyp"/></th><td><s3:formatNumber value="${report.sla.dostupnostVypadky}" maxFraction="2"/> %</td></tr>
	<tr><th><fmt:message key="sa.sla.e.ods"/></th><td><s3:formatNumber value="${report.sla.dostupnostOdstavky}" maxFraction="2"/> %</td></tr>
	<tr><th><fmt:message key="sa.sla.f.uc"/></th><td><c:out value="${report.sla.zchUzivatelCas}"/></td></tr>
</table>
</c:otherwise>
</c:choose>

<h2><fmt:message key="topmenu.sa.inventura"/></h2>
<c:choose>
<c:when test="${empty report.inventuraSet}"><p class="empty"><fmt:message key="sa.zadnaData"/></p></c:when>
<c:otherwise>
<table>
	<tr>
		<th><fmt:message key="entity.saInventura.cislo"/></th>
		<th><fmt:message key="entity.saInventuraStatus"/></th>
		<th><fmt:message key="entity.saInventura.kdyZahajil"/></th>
		<th><fmt:message key="entity.saInventura.kdoZahajil"/></th>
		<th><fmt:message key="entity.saInventura.kdySchvalil"/></th>
		<th><fmt:message key="entity.saInventura.kdoSchvalil"/></th>
	</tr>
	<c:forEach items="${report.inventuraSet}" var="i">
	<tr><td><c:out value="${i.id}"/></td><td><c:out value="${i.status}"/></td><td><fmt:formatDate value="${i.kdyZahajil}" pattern="d.M.yyyy"/></td><td><c:out value="${i.kdoZahajil}"/></td><td><fmt:formatDate value="${i.kdySchvalil}" pattern="d.M.yyyy"/></td><td><c:out value="${i.kdoSchvalil}"/></td></tr>
	</c:forEach>
</table>
</c:otherwise>
</c:choose>

<h2><fmt:message key="topmenu.sa.priloha"/></h2>
<c:choose>
<c:when test="${empty report.prilohaSet}"><p class="empty"><fmt:message key="sa.zadnaData"/></p></c:when>
<c:otherwise>
<table>
	<tr><th><fmt:message key="entity.priloha.nazev"/></th><th><fmt:message key="entity.priloha.typ"/></th><th><fmt:message key="entity.priloha.popis"/></th><th><fmt:message key="entity.priloha.velikost"/></th></tr>
	<c:forEach items="${report.prilohaSet}" var="p">
	<tr><td><c:out value="${p.nazev}"/></td><td><c:out value="${p.typ}"/></td><td><c:out value="${p.popis}"/></td><td class="num"><c:out value="${p.velikostKb}"/></td></tr>
	</c:forEach>
</table>
</c:otherwise>
</c:choose>
