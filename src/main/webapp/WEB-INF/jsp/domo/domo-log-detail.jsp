<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DomoLogDetailController: request attributes domoObdobi (DomoObdobi by ob, or null) and list (List<DomoLog> of it). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<c:choose>
<c:when test="${empty domoObdobi}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<p>
		<fmt:message key="entity.domoLog.obdobi"/>: <strong><c:out value="${domoObdobi.obdobi}"/></strong>
		| <fmt:message key="entity.domoLog.odeslano"/>: <s3:commonDate value="${domoObdobi.odeslano}"/>
		| <a href="${ctx}/domologs.html"><fmt:message key="domo.zpet"/></a>
	</p>
	<table class="list">
		<s3:thead action="domologdetail.html?ob=${domoObdobi.idDomoObdobi}" name="domo-log-detail">
			<s3:sorted column="jmeno" text="entity.domoLog.jmeno" def="asc"/>
			<s3:sorted column="odbor" text="entity.domoLog.odbor"/>
			<s3:sorted column="email" text="entity.domoLog.email"/>
			<s3:sorted column="tarif" text="entity.domoLog.tarif"/>
			<s3:sorted column="pausalDph" text="entity.domoLog.pausalDph"/>
			<s3:sorted column="limita" text="entity.domoLog.limita"/>
			<s3:sorted column="cerpanoDph" text="entity.domoLog.cerpanoDph"/>
			<s3:sorted column="rozdil" text="entity.domoLog.rozdil"/>
			<s3:sorted column="odesilat" text="entity.domoLog.odesilat"/>
			<s3:sorted column="odeslano" text="entity.domoLog.odeslano"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${list}" var="l">
			<tr>
				<td><c:out value="${l.jmeno}"/></td>
				<td><c:out value="${l.odbor}"/></td>
				<td><c:out value="${l.email}"/></td>
				<td><c:out value="${l.tarif}"/></td>
				<td class="num"><s3:formatNumber value="${l.pausalDph}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${l.limita}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${l.cerpanoDph}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${l.rozdil}" maxFraction="2"/></td>
				<td><s3:commonBoolean value="${l.odesilat}"/></td>
				<td><s3:commonDate value="${l.odeslano}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
