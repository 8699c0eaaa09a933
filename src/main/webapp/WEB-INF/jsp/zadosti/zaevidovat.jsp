<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostZaevidovatController / ZadostZaevidovatOdebraniController (views zadosti-zaevidovat, -odebrani): command
     "zaevidovani" = ZadostZaevidovaniDTO, one role row per index of role.idRole (grant: schvalil1, schvalil2,
     schvaleno; removal: odebral), directories (adresare) and other requirements (dalsiPozadavky); model sdKategorie,
     sdSkupiny, sdUzivatele, zadost, disabled, predmet, sdId. Buttons: save (none), zaevidovat, zalozitSd,
     zalozitSdRodic (bulk). The POST carries ?id= as the controllers read it. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="odebrani" value="${zaevidovani.odebrani}"/>
<c:set var="r" value="${zaevidovani.role}"/>

<c:if test="${not empty sdId}"><ul class="messages info"><li><fmt:message key="zadosti.zaevidovani.sdZalozen"><fmt:param value="${sdId}"/></fmt:message></li></ul></c:if>

<table class="form">
	<tr>
		<th><fmt:message key="entity.saZadosti.cisloZadosti"/></th>
		<td><a href="${ctx}/zadostedit.html?id=${zadost.id}"><c:out value="${zadost.cisloZadosti}"/></a> (<c:out value="${zadost.zadostiStav.nazev}"/>)</td>
	</tr>
	<tr><th><fmt:message key="zadosti.zaevidovani.predmet"/></th><td><c:out value="${predmet}"/></td></tr>
	<tr><th><fmt:message key="entity.saZadosti.zadatel"/></th><td><c:out value="${zadost.zadatel}"/></td></tr>
	<tr>
		<th><fmt:message key="entity.saZadosti.uzivatel"/></th>
		<td><c:forEach items="${zadost.jdoZadostiSerazene}" var="j" varStatus="st"><c:out value="${j.username}"/> <c:out value="${j.jmeno} ${j.prijmeni}"/><c:if test="${not st.last}">, </c:if></c:forEach></td>
	</tr>
	<tr><th><fmt:message key="entity.saZadosti.pridelitOdebrat"/></th><td><s3:commonDate value="${zadost.pridelitOdebrat}"/></td></tr>
</table>

<form:form action="${ctx}/${odebrani ? 'zadostzaevidovatodebrani' : 'zadostzaevidovat'}.html?id=${zadost.id}" method="post" commandName="zaevidovani">
<form:errors path="*" element="div" cssClass="errorBox"/>

<s3:fieldset legend="zadosti.role">
<table class="list">
	<thead><tr>
		<th><fmt:message key="zadosti.zaevidovani.doSd"/></th>
		<th><fmt:message key="entity.saSluzba"/></th>
		<th><fmt:message key="zadosti.aplikace"/></th>
		<th><fmt:message key="entity.saRole"/></th>
		<th><fmt:message key="zadosti.excel.requestId"/></th>
		<c:choose>
		<c:when test="${odebrani}"><th><fmt:message key="zadosti.excel.odebral"/></th></c:when>
		<c:otherwise>
			<th><fmt:message key="zadosti.excel.schvalil1"/></th>
			<th><fmt:message key="zadosti.excel.schvalil2"/></th>
			<th><fmt:message key="zadosti.excel.schvaleno"/></th>
		</c:otherwise>
		</c:choose>
		<th><fmt:message key="zadosti.zaevidovani.sd"/></th>
	</tr></thead>
	<tbody>
	<c:forEach items="${r.idRole}" var="idRole" varStatus="st">
		<c:set var="i" value="${st.index}"/>
		<tr>
			<td>
				<c:if test="${not r.roleDisabled[i]}"><input type="checkbox" name="role.vyber[${i}]" value="true"<c:if test="${r.vyber[i]}"> checked="checked"</c:if>/></c:if>
				<input type="hidden" name="_role.vyber[${i}]" value="on"/>
			</td>
			<td><c:out value="${r.oblast[i]}"/></td>
			<td><c:out value="${r.sluzba[i]}"/></td>
			<td><c:out value="${r.roleNazvy[i]}"/> (<c:out value="${r.role[i]}"/>)<c:if test="${r.roleDisabled[i]}"> - <fmt:message key="${odebrani ? 'zadosti.role.odebrano' : 'zadosti.role.prideleno'}"/></c:if>
				<c:if test="${not empty r.roleSchvalovani[i]}"><br/><small><c:out value="${r.roleSchvalovani[i]}"/></small></c:if></td>
			<td><input type="text" name="role.requestId[${i}]" value="${fn:escapeXml(r.requestId[i])}" size="8"/></td>
			<c:choose>
			<c:when test="${odebrani}">
				<td><input type="text" name="role.odebral[${i}]" value="${fn:escapeXml(r.odebral[i])}" size="10"/></td>
			</c:when>
			<c:otherwise>
				<td><input type="text" name="role.schvalil1[${i}]" value="${fn:escapeXml(r.schvalil1[i])}" size="10"/></td>
				<td><input type="text" name="role.schvalil2[${i}]" value="${fn:escapeXml(r.schvalil2[i])}" size="10"/></td>
				<td><input type="text" name="role.schvaleno[${i}]" value="<s3:commonDate value="${r.schvaleno[i]}"/>" size="10"/></td>
			</c:otherwise>
			</c:choose>
			<td>
				<c:set var="sdCat" value="${r.idSdCategory[i]}"/><c:set var="sdGrp" value="${r.idSdSolverGroup[i]}"/><c:set var="sdUsr" value="${r.idSdSolverUser[i]}"/>
				<c:set var="sdPole" value="${fn:split(fn:replace('role.idSdCategory[#],role.idSdSolverGroup[#],role.idSdSolverUser[#],role.sdSolverUserName[#]', '#', i), ',')}"/>
				<%@ include file="/WEB-INF/jsp/zadosti/sd-vyber.jspf" %>
				<input type="hidden" name="role.sdSolverUserName[${i}]" value="${fn:escapeXml(r.sdSolverUserName[i])}"/>
			</td>
		</tr>
	</c:forEach>
	</tbody>
</table>
<table class="form">
	<tr>
		<th><s3:label path="roleText"><fmt:message key="zadosti.zaevidovani.roleText"/></s3:label></th>
		<td><s3:input path="roleText" size="60"/></td>
	</tr>
</table>
</s3:fieldset>

<c:forEach items="${['adresare', 'dalsiPozadavky']}" var="druh">
<s3:fieldset legend="zadosti.zaevidovani.${druh}Text">
	<table class="list">
		<thead><tr>
			<th><fmt:message key="zadosti.excel.requestId"/></th>
			<c:if test="${not odebrani}">
				<th><fmt:message key="zadosti.excel.schvalil1"/></th>
				<th><fmt:message key="zadosti.excel.schvalil2"/></th>
			</c:if>
			<th><fmt:message key="zadosti.zaevidovani.sd"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${zaevidovani[druh]}" var="a" varStatus="st">
			<c:set var="k" value="${druh}[${st.index}]."/>
			<tr>
				<td><c:out value="${a.requestId}"/></td>
				<c:if test="${not odebrani}">
					<td><input type="text" name="${k}schvalil1" value="${fn:escapeXml(a.schvalil1)}" size="10"/></td>
					<td><input type="text" name="${k}schvalil2" value="${fn:escapeXml(a.schvalil2)}" size="10"/></td>
				</c:if>
				<td>
					<c:set var="sdCat" value="${a.idSdCategory}"/><c:set var="sdGrp" value="${a.idSdSolverGroup}"/><c:set var="sdUsr" value="${a.idSdSolverUser}"/>
					<c:set var="sdPole" value="${fn:split(fn:replace('#idSdCategory,#idSdSolverGroup,#idSdSolverUser', '#', k), ',')}"/>
					<%@ include file="/WEB-INF/jsp/zadosti/sd-vyber.jspf" %>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<table class="form">
		<tr>
			<th><fmt:message key="zadosti.zaevidovani.${druh}Text"/></th>
			<td><textarea name="${druh}Text" rows="3" cols="80"><c:out value="${zaevidovani[druh.concat('Text')]}"/></textarea></td>
		</tr>
		<tr>
			<th></th>
			<td>
				<c:set var="zalozitPole" value="${druh eq 'adresare' ? 'zalozitSdAdresare' : 'zalozitSdDalsiPozadavky'}"/>
				<label><input type="checkbox" name="${zalozitPole}" value="true"<c:if test="${zaevidovani[zalozitPole]}"> checked="checked"</c:if>/>
					<fmt:message key="zadosti.zaevidovani.zalozitSd.${druh}"/></label>
				<input type="hidden" name="_${zalozitPole}" value="on"/>
			</td>
		</tr>
	</table>
</s3:fieldset>
</c:forEach>

<c:if test="${not disabled}">
<p>
	<s3:submit value="zadosti.ulozit" styleClass="button"/>
	<s3:submit name="zalozitSd" value="zadosti.zalozitSd" styleClass="button"/>
	<c:if test="${zadost.hromadna}"><s3:submit name="zalozitSdRodic" value="zadosti.zalozitSdRodic" styleClass="button"/></c:if>
	<s3:submit name="zaevidovat" value="zadosti.zaevidovat" styleClass="button"/>
</p>
</c:if>
</form:form>
<p>
	<a href="${ctx}/zadostizadatdosd.html?id=${zadost.id}&amp;hromadna=${zadost.hromadna}"><fmt:message key="title.zadosti-zapis-do-sd"/></a>
	| <a href="${ctx}/zadosttisk.html?id=${zadost.id}"><fmt:message key="zadosti.tisk.pdf"/></a>
</p>
