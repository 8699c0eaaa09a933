<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserDataDayViewController: command DataDayPoznamkaDTO{poznamka (max 512), jid, joid, sid, datum, info1, info2}
     (jid, joid, sid from the days page in the session); model typ (1 = one day), poznamka (the day's note),
     jdotable; session attribute tableHeader. Only a day (typ 1) has a note to save. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="th" value="${sessionScope.tableHeader}"/>

<p><a href="${ctx}/userdatadaysview.html"><fmt:message key="user.day.zpet"/></a></p>

<p class="search-info">
	<fmt:message key="entity.s3Service"/>: <c:out value="${th.popis}"/> |
	<c:choose>
		<c:when test="${not empty command.datum}"><fmt:message key="entity.s3DataSum.datum"/>: <s3:commonDate value="${command.datum}"/></c:when>
		<c:when test="${not empty command.info1}"><c:out value="${th.info1}"/>: <c:out value="${not empty jdotable ? jdotable[0].info1 : command.info1}"/></c:when>
		<c:otherwise><c:out value="${th.info2}"/>: <c:out value="${not empty jdotable ? jdotable[0].info2 : command.info2}"/></c:otherwise>
	</c:choose>
</p>

<c:if test="${typ == 1}">
	<form:form action="${ctx}/userdatadayview.html" method="post" commandName="command">
		<form:errors path="*" element="div" cssClass="errorBox"/>
		<s3:fieldset legend="entity.s3DataDenPoznamka">
			<form:textarea path="poznamka" rows="3" cols="60"/><br/>
			<c:if test="${not empty poznamka}"><span class="autor"><c:out value="${poznamka.kdoKdy}"/></span><br/></c:if>
			<s3:submit value="user.day.ulozit" styleClass="button"/>
		</s3:fieldset>
	</form:form>
</c:if>

<c:choose>
<c:when test="${empty jdotable}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="userdatadayview.html" name="user-data-day">
			<s3:sorted column="datum" text="entity.s3DataSum.datum"/>
			<s3:sorted column="info1" textValue="${fn:escapeXml(th.info1)}"/>
			<s3:sorted column="info2" textValue="${fn:escapeXml(th.info2)}"/>
			<s3:sorted column="hodnota1" textValue="${fn:escapeXml(th.hodnota1)}"/>
			<s3:sorted column="hodnota2" textValue="${fn:escapeXml(th.hodnota2)}"/>
			<s3:sorted column="celkem" textValue="${fn:escapeXml(th.celkem)}"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${jdotable}" var="r">
			<tr>
				<td><s3:commonTime value="${r.datum}"/></td>
				<td><c:out value="${r.info1}"/></td>
				<td><c:out value="${r.info2}"/></td>
				<td class="num"><s3:formatNumber value="${r.hodnota1 / th.divide1}" pattern="${th.pattern1}"/> <c:out value="${th.jednotka1}"/></td>
				<td class="num"><s3:formatNumber value="${r.hodnota2 / th.divide2}" pattern="${th.pattern2}"/> <c:out value="${th.jednotka2}"/></td>
				<td class="num"><s3:formatNumber value="${r.celkem}" maxFraction="2"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
