<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DomoListController: model list (List<DomoLog> of the newest unsent period); command DomoListDTO{idDomoObdobi,idDomoLogs}
     (all rows ticked at first); the ticked employees get their mail, then the confirmation recipients get the summary. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<c:choose>
<c:when test="${empty list}">
	<p class="empty"><fmt:message key="domo.list.prazdny"/></p>
</c:when>
<c:otherwise>
	<p><fmt:message key="entity.domoLog.obdobi"/>: <strong><c:out value="${list[0].domoObdobi.obdobi}"/></strong></p>
	<form:form action="${ctx}/domolist.html" method="post" commandName="command">
		<form:hidden path="idDomoObdobi"/>
		<table class="list">
			<s3:thead action="domolist.html" name="domo-list">
				<th><fmt:message key="domo.odeslat"/></th>
				<s3:sorted column="jmeno" text="entity.domoLog.jmeno" def="asc"/>
				<s3:sorted column="odbor" text="entity.domoLog.odbor"/>
				<s3:sorted column="email" text="entity.domoLog.email"/>
				<s3:sorted column="tarif" text="entity.domoLog.tarif"/>
				<s3:sorted column="pausalDph" text="entity.domoLog.pausalDph"/>
				<s3:sorted column="limita" text="entity.domoLog.limita"/>
				<s3:sorted column="cerpanoDph" text="entity.domoLog.cerpanoDph"/>
				<s3:sorted column="rozdil" text="entity.domoLog.rozdil"/>
			</s3:thead>
			<tbody>
			<c:forEach items="${list}" var="l">
				<tr>
					<td><form:checkbox path="idDomoLogs" value="${l.idDomoLog}"/></td>
					<td><c:out value="${l.jmeno}"/></td>
					<td><c:out value="${l.odbor}"/></td>
					<td><c:out value="${l.email}"/></td>
					<td><c:out value="${l.tarif}"/></td>
					<td class="num"><s3:formatNumber value="${l.pausalDph}" maxFraction="2"/></td>
					<td class="num"><s3:formatNumber value="${l.limita}" maxFraction="2"/></td>
					<td class="num"><s3:formatNumber value="${l.cerpanoDph}" maxFraction="2"/></td>
					<td class="num"><s3:formatNumber value="${l.rozdil}" maxFraction="2"/></td>
				</tr>
			</c:forEach>
			</tbody>
		</table>
		<p><s3:submit value="domo.rozeslat" rightsWrite="domo" warning="domo.rozeslat.potvrzeni" styleClass="button"/></p>
	</form:form>
</c:otherwise>
</c:choose>
