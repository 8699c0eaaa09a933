<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- saSlaTisk (jsp2pdf-saSlaTisk, SaSlaTiskController at slatisk.html): report (ReportSaDTO of the
     selected application; report.sla is its SaSlaDTO, null without an SLA), date. Well-formed XHTML. --%>
<c:set var="a" value="${report.aplikace}"/>
<c:set var="l" value="${report.sla}"/>

<table class="form">
	<tr><th><fmt:message key="entity.saSluzba"/></th><td><c:out value="${report.sluzba.oznaceni}"/> &#8211; <c:out value="${report.sluzba.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.nazev"/></th><td><c:out value="${a.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikaceStatus"/></th><td><c:out value="${a.status.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saAplikace.depoId"/></th><td><c:out value="${a.depoId}"/></td></tr>
</table>

<c:choose>
<c:when test="${empty l}"><p class="empty"><fmt:message key="sa.sla.zadna"/></p></c:when>
<c:otherwise>
<c:if test="${l.spolecna}"><p><fmt:message key="sa.sla.spolecna.info"/>: <c:out value="${empty l.spolecnaSluzba ? a.nazev : l.spolecnaSluzba}"/></p></c:if>
<table class="form">
	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.a"/></td></tr>
	<tr><th><fmt:message key="sa.sla.a.pd"/></th><td><fmt:message key="${l.docProvoz ? 'ano' : 'ne'}"/></td><td><c:out value="${l.docProvozText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.a.ud"/></th><td><fmt:message key="${l.docUzivatelska ? 'ano' : 'ne'}"/></td><td><c:out value="${l.docUzivatelskaText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.a.hd"/></th><td><fmt:message key="${l.docHd ? 'ano' : 'ne'}"/></td><td></td></tr>

	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.b"/></td></tr>
	<tr><th><fmt:message key="sa.sla.b.ksd"/></th><td><c:out value="${l.ctrlKatHd}"/></td><td><c:out value="${l.ctrlKatHdText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.b.dzu"/></th><td colspan="2"><c:out value="${l.ctrlZalozeniUzivatele}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.b.dvp"/></th><td colspan="2"><c:out value="${l.ctrlOdezvaProblem}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.b.kd.c"/></th><td><fmt:message key="${l.ctrlDen ? 'ano' : 'ne'}"/> <c:out value="${l.ctrlDenPerioda}"/></td><td><c:out value="${l.ctrlDenText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.b.mpa"/></th><td><fmt:message key="${l.ctrlMetodik ? 'ano' : 'ne'}"/></td><td><c:out value="${l.ctrlMetodikText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.b.its"/></th><td><fmt:message key="${l.ctrlItadmin ? 'ano' : 'ne'}"/></td><td><c:out value="${l.ctrlItadminText}"/></td></tr>

	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.c"/></td></tr>
	<tr><th><fmt:message key="sa.sla.c.hp"/></th><td><fmt:message key="${l.crtHavarijniPlan ? 'ano' : 'ne'}"/></td><td><c:out value="${l.crtHavarijniPlanText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.c.ev"/></th><td><fmt:message key="${l.crtEvidenceVypadku ? 'ano' : 'ne'}"/></td><td></td></tr>
	<tr><th><fmt:message key="sa.sla.c.to"/></th><td><fmt:message key="${l.crtObnova ? 'ano' : 'ne'}"/></td><td><c:out value="${l.crtObnovaText}"/></td></tr>

	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.d"/></td></tr>
	<tr><th><fmt:message key="sa.sla.d"/></th><td><c:out value="${l.monReport}"/></td><td><c:out value="${l.monReportText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.d.pt"/> 1</th><td><c:out value="${l.monPchodJmeno1}"/></td><td><c:out value="${l.monPchodText1}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.d.pt"/> 2</th><td><c:out value="${l.monPchodJmeno2}"/></td><td><c:out value="${l.monPchodText2}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.d.pt"/> 3</th><td><c:out value="${l.monPchodJmeno3}"/></td><td><c:out value="${l.monPchodText3}"/></td></tr>

	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.e"/></td></tr>
	<tr><th><fmt:message key="sa.sla.e.vyp"/></th><td colspan="2"><s3:formatNumber value="${l.dostupnostVypadky}" maxFraction="2"/> %</td></tr>
	<tr><th><fmt:message key="sa.sla.e.ods"/></th><td colspan="2"><s3:formatNumber value="${l.dostupnostOdstavky}" maxFraction="2"/> %</td></tr>

	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.f"/></td></tr>
	<tr><th><fmt:message key="sa.sla.f"/></th><td><c:out value="${l.zchPohotovost}"/></td><td><c:out value="${l.zchPohotovostText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.f.uc"/></th><td colspan="2"><c:out value="${l.zchUzivatelCas}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.f.uo"/></th><td colspan="2"><c:out value="${l.zchUzivatelOmezeni}"/></td></tr>

	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.g"/></td></tr>
	<tr><th><fmt:message key="sa.sla.g.sn"/></th><td><c:out value="${l.ecoSledovaniNakladu}"/></td><td><c:out value="${l.ecoSledovaniNakladuText}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.g.pr"/></th><td><c:out value="${l.ecoPlanRozvoje}"/></td><td><c:out value="${l.ecoPlanRozvojeText}"/></td></tr>

	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.h"/></td></tr>
	<tr><th><fmt:message key="sa.sla.h.tzc"/></th><td colspan="2"><c:out value="${l.tecZajisteniChodu}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.h.tzd"/></th><td colspan="2"><c:out value="${l.tecZajisteniDat}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.h.dd"/></th><td colspan="2"><c:out value="${l.tecDuvernostDat}"/></td></tr>
	<tr><th><fmt:message key="sa.sla.h.sd"/></th><td colspan="2"><fmt:message key="${l.sdPristup ? 'ano' : 'ne'}"/></td></tr>

	<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.i"/></td></tr>
	<tr><th><fmt:message key="sa.sla.i"/></th><td colspan="2"><c:out value="${l.poznamka}"/></td></tr>
</table>
</c:otherwise>
</c:choose>

<h2><fmt:message key="topmenu.sa.spravci"/></h2>
<c:choose>
<c:when test="${empty report.spravciSet}"><p class="empty"><fmt:message key="sa.zadnaData"/></p></c:when>
<c:otherwise>
<table>
	<tr><th><fmt:message key="entity.saSpravceTyp"/></th><th><fmt:message key="entity.jdoItem.username"/></th><th><fmt:message key="entity.jdoItem.jmeno"/></th><th><fmt:message key="entity.jdoItem.jdoItem"/></th></tr>
	<c:forEach items="${report.spravciSet}" var="sp">
	<tr><td><c:out value="${sp.oznaceniTyp} ${sp.oznaceniNazev}"/></td><td><c:out value="${sp.username}"/></td><td><c:out value="${sp.jmeno}"/></td><td><c:out value="${sp.jdoItemName}"/></td></tr>
	</c:forEach>
</table>
</c:otherwise>
</c:choose>
