<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserDetailViewController: command UserDetailSearchDTO{uzivatel,utvar,vse,typ,datumOd,datumDo,sids};
     model jdotable, gcolors, grafData, stats, typy, typysel, popis; column texts from the session
     search.detail.tableHeader; parameters jid, sid, gtype (session ucet.gtype), sel (select all / none). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="th" value="${sessionScope.user.search.detail.tableHeader}"/>

<form:form action="${ctx}/userdetailview.html" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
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
			<th><s3:label path="datumOd"><fmt:message key="user.detail.datumOd"/></s3:label></th>
			<td><s3:input path="datumOd" size="10"/></td>
			<th><s3:label path="datumDo"><fmt:message key="user.detail.datumDo"/></s3:label></th>
			<td><s3:input path="datumDo" size="10"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.jdoItemTyp"/></th>
			<td colspan="3"><form:checkboxes path="typ" items="${typy}" itemValue="itid" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.s3Service"/></th>
			<td colspan="3">
				<form:checkboxes path="sids" items="${sessionScope.user.user.services}" itemValue="sid" itemLabel="popis" delimiter="<br/>"/>
				<br/><a href="${ctx}/userdetailview.html?sel=1"><fmt:message key="user.detail.sel"/></a>
			</td>
		</tr>
		<tr>
			<td></td>
			<td colspan="3"><s3:submit value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:choose>
<c:when test="${empty jdotable}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<%-- chart: 1 stacked bars, 2 bars, 3 lines (session ucet.gtype) --%>
	<p class="table-sort">
		<fmt:message key="user.detail.graf"/>:
		<a href="${ctx}/userdetailview.html?gtype=1"<c:if test="${sessionScope.user.ucet.gtype eq '1'}"> class="vybran"</c:if>><fmt:message key="user.detail.graf.1"/></a>
		<a href="${ctx}/userdetailview.html?gtype=2"<c:if test="${sessionScope.user.ucet.gtype eq '2'}"> class="vybran"</c:if>><fmt:message key="user.detail.graf.2"/></a>
		<a href="${ctx}/userdetailview.html?gtype=3"<c:if test="${sessionScope.user.ucet.gtype eq '3'}"> class="vybran"</c:if>><fmt:message key="user.detail.graf.3"/></a>
	</p>
	<fmt:message key="user.detail.graf.mesic" var="gCat"/>
	<c:set var="gVal" value="${th.celkem}"/>
	<c:choose>
		<c:when test="${sessionScope.user.ucet.gtype eq '2'}">
			<s3:bar collection="${grafData}" serieProperty="popis" categoryProperty="datumG" valueProperty="celkem" colors="${gcolors}"
				categoryLabel="${gCat}" valueLabel="${gVal}" width="700" height="300"/>
		</c:when>
		<c:when test="${sessionScope.user.ucet.gtype eq '3'}">
			<s3:line collection="${grafData}" serieProperty="popis" categoryProperty="datumG" valueProperty="celkem" colors="${gcolors}"
				categoryLabel="${gCat}" valueLabel="${gVal}" width="700" height="300"/>
		</c:when>
		<c:otherwise>
			<s3:stackedBar collection="${grafData}" serieProperty="popis" categoryProperty="datumG" valueProperty="celkem" colors="${gcolors}"
				categoryLabel="${gCat}" valueLabel="${gVal}" width="700" height="300"/>
		</c:otherwise>
	</c:choose>

	<table class="list">
		<s3:thead action="userdetailview.html" name="user-detail">
			<s3:sorted column="popis" text="entity.s3Service" rendered="${popis}"/>
			<s3:sorted column="utvar" text="entity.jdoItem.utvar" def="asc"/>
			<s3:sorted column="username" text="entity.jdoItem.username"/>
			<s3:sorted column="uzivatel" text="entity.jdoItem.uzivatel"/>
			<s3:sorted column="datum" text="entity.s3DataSum.datum"/>
			<s3:sorted column="hodnota1" textValue="${fn:escapeXml(th.hodnota1)}"/>
			<s3:sorted column="hodnota2" textValue="${fn:escapeXml(th.hodnota2)}"/>
			<s3:sorted column="celkem" textValue="${fn:escapeXml(th.celkem)}"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${jdotable}" var="r">
			<tr>
				<c:if test="${popis}"><td><c:out value="${r.popis}"/></td></c:if>
				<td title="<c:out value="${r.utvarnazev}"/>"><c:out value="${r.utvar}"/></td>
				<td><a href="${ctx}/userdetailview.html?jid=${r.jid}"><c:out value="${r.username}"/></a></td>
				<td><c:out value="${r.uzivatel}"/></td>
				<td>
					<c:choose>
						<c:when test="${r.maxdetail > 0}"><a href="${ctx}/userdatadaysview.html?sid=${r.sid}&amp;jid=${r.jid}&amp;joid=${r.joid}&amp;sdatum=${r.datumP}"><c:out value="${r.datumG}"/></a></c:when>
						<c:otherwise><c:out value="${r.datumG}"/></c:otherwise>
					</c:choose>
				</td>
				<td class="num"><s3:formatNumber value="${r.hodnota1 / r.divide1NN}" pattern="${r.pattern1}"/> <c:out value="${r.jednotka1}"/></td>
				<td class="num"><s3:formatNumber value="${r.hodnota2 / r.divide2NN}" pattern="${r.pattern2}"/> <c:out value="${r.jednotka2}"/></td>
				<td class="num"><s3:formatNumber value="${r.celkem}" maxFraction="2"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=detail"><fmt:message key="user.brief.csv"/></a></p>

	<h3><fmt:message key="user.detail.stats"/></h3>
	<table class="list">
		<tr><th><fmt:message key="user.detail.stats.min"/></th><td class="num"><s3:formatNumber value="${stats.min}" maxFraction="2"/></td></tr>
		<tr><th><fmt:message key="user.detail.stats.max"/></th><td class="num"><s3:formatNumber value="${stats.max}" maxFraction="2"/></td></tr>
		<tr><th><fmt:message key="user.detail.stats.sum"/></th><td class="num"><s3:formatNumber value="${stats.sum}" maxFraction="2"/></td></tr>
		<tr><th><fmt:message key="user.detail.stats.avg"/></th><td class="num"><s3:formatNumber value="${stats.avg}" maxFraction="2"/></td></tr>
	</table>
</c:otherwise>
</c:choose>
