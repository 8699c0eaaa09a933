<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostiSkupinyController, views zadosti-skupiny and (with idZadosti) zadosti-skupiny-vyber-standardu: search params
     utvar, profese, oblast, nazev, submit; model skupiny (StSkupina), vyhledano, the params, idZadosti. With idZadosti
     the ticked groups (idSkupina) go to rucnivyberstandardu.html. Sort key "st-skupiny". --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="akce" value="zadostiskupiny.html?submit=1&idZadosti=${idZadosti}&utvar=${fn:escapeXml(utvar)}&profese=${fn:escapeXml(profese)}&oblast=${fn:escapeXml(oblast)}&nazev=${fn:escapeXml(nazev)}"/>

<form action="${ctx}/zadostiskupiny.html" method="get">
<c:if test="${not empty idZadosti}"><input type="hidden" name="idZadosti" value="${idZadosti}"/></c:if>
<s3:fieldset legend="zadosti.skupiny.hledani">
	<table class="form">
		<tr>
			<th><fmt:message key="entity.saZadosti.utvar"/></th>
			<td><input type="text" name="utvar" value="${fn:escapeXml(utvar)}" size="12"/></td>
			<th><fmt:message key="entity.saZadosti.profese"/></th>
			<td><input type="text" name="profese" value="${fn:escapeXml(profese)}" size="12"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.saSluzba"/></th>
			<td><input type="text" name="oblast" value="${fn:escapeXml(oblast)}" size="20"/></td>
			<th><fmt:message key="entity.stSkupina.nazev"/></th>
			<td><input type="text" name="nazev" value="${fn:escapeXml(nazev)}" size="20"/></td>
		</tr>
		<tr>
			<td></td>
			<td colspan="3"><input type="submit" class="button" name="submit" value="<fmt:message key="zadosti.hledat"/>"/></td>
		</tr>
	</table>
</s3:fieldset>
</form>

<c:if test="${vyhledano}">
<form action="${ctx}/rucnivyberstandardu.html" method="post">
<c:if test="${not empty idZadosti}"><input type="hidden" name="idZadosti" value="${idZadosti}"/></c:if>
<c:choose>
<c:when test="${empty skupiny}">
	<p class="empty"><fmt:message key="zadosti.skupiny.zadne"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="${akce}" name="st-skupiny">
			<c:if test="${not empty idZadosti}"><th></th></c:if>
			<s3:sorted column="sk.nazev" text="entity.stSkupina.nazev" def="asc"/>
			<th><fmt:message key="entity.stSkupina.status"/></th>
			<th><fmt:message key="entity.stSkupina.poznamka"/></th>
			<th></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${skupiny}" var="s">
			<tr>
				<c:if test="${not empty idZadosti}"><td><input type="checkbox" name="idSkupina" value="${s.id}"/></td></c:if>
				<td><a href="${ctx}/zadostiskupinadetail.html?id=${s.id}"><c:out value="${s.nazev}"/></a></td>
				<td><c:out value="${s.status.nazev}"/></td>
				<td><c:out value="${s.poznamka}"/></td>
				<td><a href="${ctx}/zadostistandarddetail.html?id=${s.id}"><fmt:message key="title.zadosti-standard"/></a></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<c:if test="${not empty idZadosti}"><p><input type="submit" class="button" value="<fmt:message key="zadosti.skupiny.vybrat"/>"/></p></c:if>
</c:otherwise>
</c:choose>
</form>
</c:if>
<c:if test="${not empty idZadosti}"><p><a href="${ctx}/zadostedit.html?id=${idZadosti}"><fmt:message key="zadosti.zpetNaZadost"/></a></p></c:if>
