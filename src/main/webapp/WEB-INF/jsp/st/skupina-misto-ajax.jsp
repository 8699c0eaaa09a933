<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- Fragment for StSkupinaMistoAjaxController: model typ (1 unit, 2 profession, 3 unit with profession),
     vysledek (StRFC2DTO, rows up: uIdSap, uZkratka, uNazev, pIdSap, pZkratka, pNazev), sid (group).
     Each row links to stskupinamistoadd.html?sid=&idU=&idP= with the ids the chosen type names. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:choose>
<c:when test="${empty vysledek.up}">
	<p class="empty"><fmt:message key="st.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead><tr>
			<c:if test="${typ != 2}"><th><fmt:message key="entity.stSkupinaMisto.utvar"/></th></c:if>
			<c:if test="${typ != 1}"><th><fmt:message key="entity.stSkupinaMisto.profese"/></th></c:if>
			<th></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${vysledek.up}" var="r">
			<tr>
				<c:if test="${typ != 2}"><td><c:out value="${r.UZkratka}"/> <c:out value="${r.UNazev}"/></td></c:if>
				<c:if test="${typ != 1}"><td><c:out value="${r.PZkratka}"/> <c:out value="${r.PNazev}"/></td></c:if>
				<td><a href="${ctx}/stskupinamistoadd.html?sid=${sid}<c:if test="${typ != 2}">&amp;idU=${r.UIdSap}</c:if><c:if test="${typ != 1}">&amp;idP=${r.PIdSap}</c:if>"><fmt:message key="st.pridat"/></a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
