<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaSlaController with an allowed application: saSla (own SLA, or the shared one of the service),
     spolecnaSla, spolecnaEdit (the SLA may be saved here), spravci (IT administrators), prilohy
     (attachments of type SLA, sorted under sa-sla-priloha). Command SaSlaDTO: the SLA fields, sections
     A to I (texts sa.sla.*). Print: slatisk.html. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="sasla.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<c:choose>
<c:when test="${empty saSla}">
	<p class="empty"><fmt:message key="sa.sla.zadna"/></p>
	<p class="actions"><s3:link link="${ctx}/saslacreate.html" text="sa.sla.vytvorit" rightsWrite="sa-sla"/></p>
</c:when>
<c:otherwise>
<c:if test="${saSla.spolecna}">
	<p class="search-info"><fmt:message key="sa.sla.spolecna.info"/>: <c:out value="${saSla.saAplikace.nazev}"/></p>
</c:if>
<p class="actions">
	<a href="${ctx}/slatisk.html"><fmt:message key="sa.tisk"/></a>
	<c:choose>
		<c:when test="${not spolecnaEdit}">
			| <s3:link link="${ctx}/saslacreate.html" text="sa.sla.vytvorit" rightsWrite="sa-sla"/>
		</c:when>
		<c:otherwise>
			| <c:choose>
				<c:when test="${saSla.spolecna}"><s3:link link="${ctx}/sasladeletespolecna.html" text="sa.spolecna.zrusit" rightsWrite="sa-sla"/></c:when>
				<c:otherwise><s3:link link="${ctx}/saslacreatespolecna.html" text="sa.spolecna.nastavit" rightsWrite="sa-sla"/></c:otherwise>
			</c:choose>
			| <s3:link link="${ctx}/sasladelete.html?id=${saSla.id}" text="sa.sla.smazat" warning="sa.smazat.potvrzeni" rightsWrite="sa-sla"/>
		</c:otherwise>
	</c:choose>
</p>

<form:form action="${ctx}/sasla.html" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.a"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.a.pd"/></th>
			<td><form:checkbox path="docProvoz"/></td>
			<td><s3:input path="docProvozText" size="40" maxlength="30"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.a.ud"/></th>
			<td><form:checkbox path="docUzivatelska"/></td>
			<td><s3:input path="docUzivatelskaText" size="40" maxlength="30"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.a.hd"/></th>
			<td><form:checkbox path="docHd"/></td>
			<td></td>
		</tr>

		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.b"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.b.ksd"/></th>
			<td><s3:input path="ctrlKatHd" size="12" maxlength="12"/></td>
			<td><s3:input path="ctrlKatHdText" size="40" maxlength="30"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.b.dzu"/></th>
			<td colspan="2"><s3:input path="ctrlZalozeniUzivatele" size="40" maxlength="30"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.b.dvp"/></th>
			<td colspan="2"><s3:input path="ctrlOdezvaProblem" size="40" maxlength="30"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.b.kd.c"/></th>
			<td><form:checkbox path="ctrlDen"/> <s3:input path="ctrlDenPerioda" size="12" maxlength="30"/></td>
			<td><s3:input path="ctrlDenText" size="40" maxlength="30"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.b.mpa"/></th>
			<td><form:checkbox path="ctrlMetodik"/></td>
			<td><s3:input path="ctrlMetodikText" size="60" maxlength="80"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.b.its"/></th>
			<td><form:checkbox path="ctrlItadmin"/></td>
			<td><s3:input path="ctrlItadminText" size="60" maxlength="80"/></td>
		</tr>

		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.c"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.c.hp"/></th>
			<td><form:checkbox path="crtHavarijniPlan"/></td>
			<td><s3:input path="crtHavarijniPlanText" size="60" maxlength="80"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.c.ev"/></th>
			<td><form:checkbox path="crtEvidenceVypadku"/></td>
			<td></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.c.to"/></th>
			<td><form:checkbox path="crtObnova"/></td>
			<td><s3:input path="crtObnovaText" size="60" maxlength="80"/></td>
		</tr>

		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.d"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.d"/></th>
			<td><s3:input path="monReport" size="12" maxlength="12"/></td>
			<td><s3:input path="monReportText" size="40" maxlength="30"/></td>
		</tr>
		<c:forEach begin="1" end="3" var="i">
		<tr>
			<th><fmt:message key="sa.sla.d.pt"/> ${i}</th>
			<td><s3:input path="monPchodJmeno${i}" size="20" maxlength="30"/></td>
			<td><s3:input path="monPchodText${i}" size="60" maxlength="80"/></td>
		</tr>
		</c:forEach>

		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.e"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.e.vyp"/></th>
			<td colspan="2"><s3:input path="dostupnostVypadky" size="10"/> %</td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.e.ods"/></th>
			<td colspan="2"><s3:input path="dostupnostOdstavky" size="10"/> %</td>
		</tr>

		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.f"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.f"/></th>
			<td><s3:input path="zchPohotovost" size="12" maxlength="12"/></td>
			<td><s3:input path="zchPohotovostText" size="40" maxlength="30"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.f.uc"/></th>
			<td colspan="2"><s3:input path="zchUzivatelCas" size="60" maxlength="80"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.f.uo"/></th>
			<td colspan="2"><s3:input path="zchUzivatelOmezeni" size="60" maxlength="80"/></td>
		</tr>

		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.g"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.g.sn"/></th>
			<td><s3:input path="ecoSledovaniNakladu" size="12" maxlength="12"/></td>
			<td><s3:input path="ecoSledovaniNakladuText" size="60" maxlength="80"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.g.pr"/></th>
			<td><s3:input path="ecoPlanRozvoje" size="12" maxlength="12"/></td>
			<td><s3:input path="ecoPlanRozvojeText" size="60" maxlength="80"/></td>
		</tr>

		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.h"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.h.tzc"/></th>
			<td colspan="2"><s3:input path="tecZajisteniChodu" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.h.tzd"/></th>
			<td colspan="2"><s3:input path="tecZajisteniDat" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.h.dd"/></th>
			<td colspan="2"><s3:input path="tecDuvernostDat" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><fmt:message key="sa.sla.h.sd"/></th>
			<td colspan="2"><form:checkbox path="sdPristup"/></td>
		</tr>

		<tr class="group"><td colspan="3"><fmt:message key="sa.sla.sekce.i"/></td></tr>
		<tr>
			<th><fmt:message key="sa.sla.i"/></th>
			<td colspan="2"><form:textarea path="poznamka" rows="3" cols="60"/></td>
		</tr>
		<c:if test="${spolecnaEdit}">
		<tr>
			<td></td>
			<td colspan="2"><s3:submit value="sa.ulozit" styleClass="button" rightsWrite="sa-sla"/></td>
		</tr>
		</c:if>
	</table>
</form:form>

<h3><fmt:message key="sa.spravci.it"/></h3>
<c:choose>
<c:when test="${empty spravci}"><p class="empty"><fmt:message key="sa.zadnaData"/></p></c:when>
<c:otherwise>
	<ul>
	<c:forEach items="${spravci}" var="sp">
		<li><c:out value="${empty sp.jdoItem ? sp.username : sp.jdoItem.popis}"/> <c:if test="${not empty sp.jdoItem.jdoItem}">(<c:out value="${sp.jdoItem.jdoItem.oznaceni}"/>)</c:if></li>
	</c:forEach>
	</ul>
</c:otherwise>
</c:choose>

<h3><fmt:message key="topmenu.sa.priloha"/> (<fmt:message key="sa.priloha.typ.SLA"/>)</h3>
<c:choose>
<c:when test="${empty prilohy}"><p class="empty"><fmt:message key="sa.zadnaData"/></p></c:when>
<c:otherwise>
	<ul>
	<c:forEach items="${prilohy}" var="p">
		<li><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a> <c:out value="${p.popis}"/></li>
	</c:forEach>
	</ul>
</c:otherwise>
</c:choose>
<p class="actions"><s3:link link="${ctx}/saprilohanew.html?typ=SLA" text="sa.priloha.nova" rightsWrite="sa-prilohy"/></p>
</c:otherwise>
</c:choose>
