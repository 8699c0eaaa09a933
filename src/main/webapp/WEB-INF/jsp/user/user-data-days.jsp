<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserDataDaysViewController: command UserDaysDTO{typ: 1 days, 2 info1, 3 info2} (the session's);
     model maxdetail, sdatum, jdotable, poznamky (typ 1); session attribute tableHeader. Rows link to
     userdatadayview.html by datum, info1 or info2; that controller decodes info1/info2 once more,
     so they go out encoded twice. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="th" value="${sessionScope.tableHeader}"/>
<c:set var="typ" value="${command.typ}"/>

<p><a href="${ctx}/userdetailview.html"><fmt:message key="user.days.zpet"/></a></p>

<c:choose>
<c:when test="${empty maxdetail}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<p class="search-info">
		<fmt:message key="entity.s3Service"/>: <c:out value="${th.popis}"/>
		| <fmt:message key="user.days.mesic"/>: <fmt:formatDate value="${sdatum}" pattern="M/yyyy"/>
		<c:if test="${not empty jdotable}">| <c:out value="${jdotable[0].uzivatel}"/> (<c:out value="${jdotable[0].username}"/>, <c:out value="${jdotable[0].utvar}"/>)</c:if>
	</p>

	<form:form action="${ctx}/userdatadaysview.html" method="post" commandName="command">
		<fmt:message key="user.days.typ"/>:
		<form:select path="typ">
			<form:option value="1"><fmt:message key="user.days.typ.1"/></form:option>
			<form:option value="2"><c:out value="${th.info1}"/></form:option>
			<form:option value="3"><c:out value="${th.info2}"/></form:option>
		</form:select>
		<s3:submit value="user.days.zobrazit" styleClass="button"/>
	</form:form>

	<c:choose>
	<c:when test="${empty jdotable}">
		<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
	</c:when>
	<c:otherwise>
		<table class="list">
			<s3:thead action="userdatadaysview.html" name="user-data-days">
				<c:choose>
					<c:when test="${typ == 2}"><s3:sorted column="var" textValue="${fn:escapeXml(th.info1)}"/></c:when>
					<c:when test="${typ == 3}"><s3:sorted column="var" textValue="${fn:escapeXml(th.info2)}"/></c:when>
					<c:otherwise><s3:sorted column="var" text="entity.s3DataSum.datum"/></c:otherwise>
				</c:choose>
				<s3:sorted column="hodnota1" textValue="${fn:escapeXml(th.hodnota1)}"/>
				<s3:sorted column="hodnota2" textValue="${fn:escapeXml(th.hodnota2)}"/>
				<s3:sorted column="celkem" textValue="${fn:escapeXml(th.celkem)}"/>
				<c:if test="${typ == 2}">
					<th><fmt:message key="user.days.limita"/></th>
					<th><fmt:message key="user.days.pausal"/></th>
				</c:if>
				<c:if test="${typ != 2 and typ != 3}"><th><fmt:message key="entity.s3DataDenPoznamka"/></th></c:if>
			</s3:thead>
			<tbody>
			<c:forEach items="${jdotable}" var="r">
				<tr>
					<td>
						<c:choose>
							<c:when test="${typ == 2 or typ == 3}">
								<c:set var="info" value="${typ == 2 ? r.info1 : r.info2}"/>
								<c:set var="enc"><c:url value=""><c:param name="v" value="${info}"/></c:url></c:set>
								<c:url var="link" value="/userdatadayview.html"><c:param name="info${typ - 1}" value="${fn:substringAfter(enc, '?v=')}"/></c:url>
								<a href="${link}"><c:out value="${info}"/></a>
							</c:when>
							<c:otherwise>
								<a href="${ctx}/userdatadayview.html?datum=${r.datumP}"><s3:commonDate value="${r.datum}"/></a>
							</c:otherwise>
						</c:choose>
					</td>
					<td class="num"><s3:formatNumber value="${r.hodnota1 / th.divide1}" pattern="${th.pattern1}"/> <c:out value="${th.jednotka1}"/></td>
					<td class="num"><s3:formatNumber value="${r.hodnota2 / th.divide2}" pattern="${th.pattern2}"/> <c:out value="${th.jednotka2}"/></td>
					<td class="num"><s3:formatNumber value="${r.celkem}" maxFraction="2"/></td>
					<c:if test="${typ == 2}">
						<td class="num"><c:if test="${not empty r.limita}"><s3:formatNumber value="${r.limita}" maxFraction="2"/></c:if></td>
						<td class="num"><c:if test="${not empty r.pausal}"><s3:formatNumber value="${r.pausal}" maxFraction="2"/></c:if></td>
					</c:if>
					<c:if test="${typ != 2 and typ != 3}">
						<td><c:forEach items="${poznamky}" var="p"><c:if test="${p.datumP eq r.datumP}"><c:out value="${p.poznamka}"/></c:if></c:forEach></td>
					</c:if>
				</tr>
			</c:forEach>
			</tbody>
		</table>
	</c:otherwise>
	</c:choose>
</c:otherwise>
</c:choose>
