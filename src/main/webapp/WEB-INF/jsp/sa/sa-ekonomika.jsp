<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaEkonomikaController with an allowed application: saEkonomika (own model, or the shared one of
     the service), spolecnaEko (the shared model of the service), spolecnaEdit (the model may be saved
     here), rokytitle, roknow, spravci (IT administrators), prilohy (attachments of type EK, sorted under
     sa-ekonomika-priloha). Command SaEkonomikaDTO: smlouva, poznamka, zakazka*[] and majetek*[] rows,
     roky[1 + cost type][year] (row 0 = total), crcena/crkalkulace per role, rok with submitrok adds
     a year. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="saekonomika.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<c:choose>
<c:when test="${empty saEkonomika}">
	<p class="empty"><fmt:message key="sa.ekonomika.zadna"/></p>
	<p class="actions"><s3:link link="${ctx}/saekonomikacreate.html" text="sa.ekonomika.vytvorit" rightsWrite="sa-ekonomika"/></p>
</c:when>
<c:otherwise>
<c:if test="${saEkonomika.spolecna}">
	<p class="search-info"><fmt:message key="sa.ekonomika.spolecna.info"/>: <c:out value="${saEkonomika.saAplikace.nazev}"/></p>
</c:if>
<p class="actions">
	<c:choose>
		<c:when test="${not spolecnaEdit}">
			<s3:link link="${ctx}/saekonomikacreate.html" text="sa.ekonomika.vytvorit" rightsWrite="sa-ekonomika"/>
		</c:when>
		<c:otherwise>
			<c:choose>
				<c:when test="${saEkonomika.spolecna}"><s3:link link="${ctx}/saekonomikadeletespolecna.html" text="sa.spolecna.zrusit" rightsWrite="sa-ekonomika"/></c:when>
				<c:otherwise><s3:link link="${ctx}/saekonomikacreatespolecna.html" text="sa.spolecna.nastavit" rightsWrite="sa-ekonomika"/></c:otherwise>
			</c:choose>
			| <s3:link link="${ctx}/saekonomikadelete.html" text="sa.ekonomika.smazat" warning="sa.smazat.potvrzeni" rightsWrite="sa-ekonomika"/>
		</c:otherwise>
	</c:choose>
</p>

<form:form action="${ctx}/saekonomika.html" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="smlouva"><fmt:message key="entity.saEkonomika.smlouva"/></s3:label></th>
			<td><s3:input path="smlouva" size="40" maxlength="100"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.saEkonomika.poznamka"/></s3:label></th>
			<td><form:textarea path="poznamka" rows="3" cols="60"/></td>
		</tr>
	</table>

	<h3><fmt:message key="sa.ekonomika.zakazky"/></h3>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.saEkonomikaZakazka.nazev"/></th>
				<th><fmt:message key="entity.saEkonomikaZakazka.inhw"/></th>
				<th><fmt:message key="entity.saEkonomikaZakazka.insw"/></th>
				<th><fmt:message key="entity.saEkonomikaZakazka.inv"/></th>
				<th><fmt:message key="entity.saEkonomikaZakazka.pn"/></th>
				<th><fmt:message key="entity.saEkonomikaZakazka.akey"/></th>
				<th></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${command.zakazkaId}" var="zid" varStatus="st">
			<tr>
				<td><form:hidden path="zakazkaId[${st.index}]"/><form:input path="zakazkaNazev[${st.index}]" size="25"/></td>
				<td><form:input path="zakazkaInhw[${st.index}]" size="10"/></td>
				<td><form:input path="zakazkaInsw[${st.index}]" size="10"/></td>
				<td><form:input path="zakazkaInv[${st.index}]" size="10"/></td>
				<td><form:input path="zakazkaPn[${st.index}]" size="10"/></td>
				<td><form:input path="zakazkaAKey[${st.index}]" size="10"/></td>
				<td><c:if test="${spolecnaEdit}"><s3:link link="${ctx}/saekonomikazakazkadelete.html?id=${zid}" text="sa.odebrat" warning="sa.smazat.potvrzeni" rightsWrite="sa-ekonomika"/></c:if></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<c:if test="${spolecnaEdit}"><p class="actions"><s3:link link="${ctx}/saekonomikazakazkacreate.html" text="sa.pridat" rightsWrite="sa-ekonomika"/></p></c:if>

	<h3><fmt:message key="sa.ekonomika.majetek"/></h3>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.saEkonomikaMajetek.im"/></th>
				<th><fmt:message key="entity.saEkonomikaMajetek.poznamka"/></th>
				<th></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${command.majetekId}" var="mid" varStatus="st">
			<tr>
				<td><form:hidden path="majetekId[${st.index}]"/><form:input path="majetekIm[${st.index}]" size="15"/></td>
				<td><form:input path="majetekPoznamka[${st.index}]" size="50"/></td>
				<td><c:if test="${spolecnaEdit}"><s3:link link="${ctx}/saekonomikamajetekdelete.html?id=${mid}" text="sa.odebrat" warning="sa.smazat.potvrzeni" rightsWrite="sa-ekonomika"/></c:if></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<c:if test="${spolecnaEdit}"><p class="actions"><s3:link link="${ctx}/saekonomikamajetekcreate.html" text="sa.pridat" rightsWrite="sa-ekonomika"/></p></c:if>

	<h3><fmt:message key="sa.ekonomika.naklady"/></h3>
	<c:if test="${not empty command.rokys}">
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="sa.ekonomika.naklady.typ"/></th>
				<c:forEach items="${command.rokys}" var="r"><th><c:out value="${r}"/></th></c:forEach>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${command.naklady}" var="n" varStatus="nt">
			<tr>
				<td><c:out value="${n.nazev}"/></td>
				<c:forEach items="${command.rokys}" varStatus="rt">
					<td class="num"><form:input path="roky[${nt.index + 1}][${rt.index}]" size="10"/></td>
				</c:forEach>
			</tr>
		</c:forEach>
			<tr class="group">
				<td><fmt:message key="sa.ekonomika.suma"/></td>
				<c:forEach items="${command.roky[0]}" var="suma"><td class="num"><s3:formatNumber value="${suma}" maxFraction="2"/></td></c:forEach>
			</tr>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=sa-ekonomika-naklady"><fmt:message key="sa.csv"/></a></p>
	</c:if>
	<c:if test="${spolecnaEdit}">
		<p>
			<s3:label path="rok"><fmt:message key="sa.ekonomika.rok"/></s3:label>
			<form:input path="rok" size="5"/> <span class="search-info"><c:out value="${rokytitle}"/></span>
			<s3:submit name="submitrok" value="sa.ekonomika.rok.pridat" styleClass="button" rightsWrite="sa-ekonomika"/>
		</p>
	</c:if>

	<h3><fmt:message key="sa.ekonomika.cenarole"/></h3>
	<c:choose>
	<c:when test="${empty command.crRoleId}">
		<p class="empty"><fmt:message key="sa.zadnaData"/></p>
	</c:when>
	<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.saRole.nazev"/></th>
				<th><fmt:message key="sa.ekonomika.cenarole.pocet"/></th>
				<th><fmt:message key="sa.ekonomika.cenarole.cmesic"/></th>
				<th><fmt:message key="entity.saRole.cena"/></th>
				<th><fmt:message key="entity.saRole.kalkulace"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${command.crRoleId}" varStatus="st">
			<tr>
				<td><form:hidden path="crRoleId[${st.index}]"/><c:out value="${command.crnazev[st.index]}"/></td>
				<td class="num"><c:out value="${command.crpocet[st.index]}"/></td>
				<td class="num"><form:input path="crcena[${st.index}]" size="10"/></td>
				<td class="num"><s3:formatNumber value="${command.crcena[st.index] * command.crpocet[st.index]}" maxFraction="2"/></td>
				<td><form:input path="crkalkulace[${st.index}]" size="40"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=sa-ekonomika-role"><fmt:message key="sa.csv"/></a></p>
	</c:otherwise>
	</c:choose>

	<c:if test="${spolecnaEdit}">
		<p><s3:submit value="sa.ulozit" styleClass="button" rightsWrite="sa-ekonomika"/></p>
	</c:if>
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

<h3><fmt:message key="topmenu.sa.priloha"/> (<fmt:message key="sa.priloha.typ.EK"/>)</h3>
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
<p class="actions"><s3:link link="${ctx}/saprilohanew.html?typ=EK" text="sa.priloha.nova" rightsWrite="sa-prilohy"/></p>
</c:otherwise>
</c:choose>
