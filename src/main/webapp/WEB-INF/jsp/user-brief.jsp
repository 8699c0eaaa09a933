<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserBriefViewController: command UserBriefSearchDTO{uzivatel,utvar,vse,typ}; model now, nowmsix, souhrnvar,
     souhrnfix, souhrnapp, text, priloha, odkaz, typy, typysel, typNazvu, enableFolding. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/userbriefview.html" method="post" commandName="command">
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="uzivatel"><fmt:message key="entity.jdoItem.uzivatel"/></s3:label></th>
			<td><s3:input path="uzivatel" size="20"/></td>
			<th><s3:label path="utvar"><fmt:message key="entity.jdoItem.utvar"/></s3:label></th>
			<td>
				<s3:input path="utvar" size="20"/>
				<fmt:message key="user.brief.vse" var="vseLabel"/>
				<form:checkbox path="vse" label="${vseLabel}"/>
			</td>
		</tr>
		<tr>
			<th><fmt:message key="entity.jdoItemTyp"/></th>
			<td colspan="3"><form:checkboxes path="typ" items="${typy}" itemValue="itid" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<td></td>
			<td colspan="3"><s3:submit value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<p class="search-info">
	<fmt:message key="user.brief.obdobi"/>: <s3:commonDate value="${nowmsix}"/> &ndash; <s3:commonDate value="${now}"/>
	<c:if test="${not empty typysel}">
		| <fmt:message key="entity.jdoItemTyp"/>:
		<c:forEach items="${typysel}" var="t" varStatus="st"><c:out value="${t.nazev}"/><c:if test="${not st.last}">, </c:if></c:forEach>
	</c:if>
</p>

<%-- variable costs: measured services summed over the last six months --%>
<h3><fmt:message key="user.brief.var"/></h3>
<c:choose>
<c:when test="${empty souhrnvar}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="userbriefview.html" name="user-brief-var">
			<s3:sorted column="popis" text="entity.s3Service" def="asc"/>
			<s3:sorted column="hodnota1" text="entity.s3DataSouhrn.pocet"/>
			<s3:sorted column="celkem" text="entity.s3DataSouhrn.celkem"/>
			<s3:sorted column="mesicne" text="entity.s3DataSouhrn.mesicne"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${souhrnvar}" var="v">
			<tr>
				<td><a href="${ctx}/userdetailview.html?sid=${v.sid}"><c:out value="${v.popis}"/></a></td>
				<td class="num"><s3:formatNumber value="${v.hodnota1 / v.divide1NN}" pattern="${v.pattern1}"/> <c:out value="${v.jednotka1}"/></td>
				<td class="num"><s3:formatNumber value="${v.celkem}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${v.mesicne}" maxFraction="2"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=brief-var"><fmt:message key="user.brief.csv"/></a></p>
</c:otherwise>
</c:choose>

<%-- fixed costs: items held (evidence); grouped by type while sorted by type --%>
<h3><fmt:message key="user.brief.fix"/></h3>
<c:choose>
<c:when test="${empty souhrnfix}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="userbriefview.html" name="user-brief-fix">
			<s3:sorted column="typnazev" text="entity.evItems.evItemsTyp" def="asc"/>
			<s3:sorted column="itemname" text="entity.evItems"/>
			<s3:sorted column="popis" text="entity.jdoItem.uzivatel"/>
			<s3:sorted column="oznaceni" text="entity.jdoItem.utvar"/>
			<s3:sorted column="pocet" text="entity.evUserNadstandard.amount"/>
			<s3:sorted column="itemcena" text="entity.evItems.priceks"/>
			<th><fmt:message key="user.brief.table.fix.celkem"/></th>
			<th><fmt:message key="user.brief.table.fix.mesicne"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${souhrnfix}" var="f">
			<c:if test="${enableFolding and f.typnazev ne lastTyp}">
				<tr class="group"><td colspan="8"><c:out value="${f.typnazev}"/></td></tr>
				<c:set var="lastTyp" value="${f.typnazev}"/>
			</c:if>
			<tr>
				<td><c:if test="${not enableFolding}"><c:out value="${f.typnazev}"/></c:if></td>
				<td><c:out value="${f.itemname}"/></td>
				<td><c:out value="${f.popis}"/></td>
				<td><c:out value="${f.oznaceni}"/></td>
				<td class="num"><c:out value="${f.pocet}"/></td>
				<td class="num"><s3:formatNumber value="${f.itemcena}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${f.itemcena * f.pocet}" maxFraction="2"/></td>
				<td class="num"><c:if test="${f.mesicu > 0}"><s3:formatNumber value="${f.itemcena * f.pocet / f.mesicu}" maxFraction="2"/></c:if></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=brief-fixni"><fmt:message key="user.brief.csv"/></a></p>
</c:otherwise>
</c:choose>

<%-- applications: active roles by area (service) and application; role shown by sysname or name (typNazvu) --%>
<h3><fmt:message key="user.brief.app"/></h3>
<c:choose>
<c:when test="${empty souhrnapp}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<p class="switch">
		<c:choose>
			<c:when test="${typNazvu eq 'nazev'}">
				<a href="${ctx}/userbriefview.html?typNazvu=sysname"><fmt:message key="entity.saRole-sysname"/></a>
			</c:when>
			<c:otherwise>
				<a href="${ctx}/userbriefview.html?typNazvu=nazev"><fmt:message key="entity.saRole-nazev"/></a>
			</c:otherwise>
		</c:choose>
	</p>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.saRole"/></th>
				<th><fmt:message key="entity.jdoItem.uzivatel"/></th>
				<th><fmt:message key="entity.jdoItem.utvar"/></th>
				<th><fmt:message key="entity.s3DataSouhrn.pocet"/></th>
				<th><fmt:message key="entity.saRole.cena"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${souhrnapp}" var="s">
			<tr class="group"><td colspan="5"><fmt:message key="entity.saSluzba"/>: <c:out value="${s.sluzbaNazev}"/></td></tr>
			<c:forEach items="${s.aplikace}" var="a">
				<tr class="subgroup"><td colspan="5"><fmt:message key="entity.saAplikace"/>: <c:out value="${a.aplikaceNazev}"/></td></tr>
				<c:forEach items="${a.opravneni}" var="o">
					<tr>
						<td><c:out value="${typNazvu eq 'nazev' ? o.saRole.nazev : o.saRole.sysname}"/></td>
						<td><c:out value="${o.uzivatel}"/></td>
						<td><c:out value="${o.utvar}"/></td>
						<td class="num"><c:out value="${o.pocet}"/></td>
						<td class="num"><s3:formatNumber value="${o.cena}" maxFraction="2"/></td>
					</tr>
				</c:forEach>
			</c:forEach>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>

<%-- news texts, attachments and links of the data module --%>
<c:if test="${not empty text}">
	<h3><fmt:message key="user.brief.texty"/></h3>
	<c:forEach items="${text}" var="t">
		<div class="text">
			<h4><c:out value="${t.nazev}"/></h4>
			<div><s3:textToHTML linebreak="true">${t.obsah}</s3:textToHTML></div>
			<p class="autor"><c:out value="${t.kdoKdy}"/></p>
		</div>
	</c:forEach>
</c:if>

<c:if test="${not empty priloha}">
	<h3><fmt:message key="user.brief.prilohy"/></h3>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.priloha.nazev"/></th>
				<th><fmt:message key="entity.priloha.popis"/></th>
				<th><fmt:message key="entity.priloha.velikost"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${priloha}" var="p">
			<tr>
				<td><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a></td>
				<td><c:out value="${p.popis}"/></td>
				<td class="num"><c:out value="${p.velikost}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:if>

<c:if test="${not empty odkaz}">
	<h3><fmt:message key="user.brief.odkazy"/></h3>
	<ul class="links">
		<c:forEach items="${odkaz}" var="o">
			<li><a href="<c:out value="${o.link}"/>" target="_blank"><c:out value="${o.nazev}"/></a></li>
		</c:forEach>
	</ul>
</c:if>
