<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaPrilohaController: prilohy (List<SaPrilohaDTO>) of the selected service/application, filtered by
     the type kept in the session (parameter type = key of typy, "null" = all), sorted under
     sa-all-priloha; typy (key -> text). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="sapriloha.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<form action="${ctx}/sapriloha.html" method="get">
	<label for="sa-typ"><fmt:message key="entity.priloha.typ"/>:</label>
	<select id="sa-typ" name="type" onchange="this.form.submit();">
		<option value="null"><fmt:message key="sa.vyber.vse"/></option>
		<c:forEach items="${typy}" var="t">
			<option value="${t.key}"<c:if test="${t.key eq sessionScope.user.sa.prilohaTyp.key()}"> selected="selected"</c:if>><c:out value="${t.value}"/></option>
		</c:forEach>
	</select>
	<noscript><input type="submit" class="button" value="<fmt:message key="sa.vyber.vybrat"/>"/></noscript>
</form>

<c:if test="${not empty sessionScope.user.sa.saAplikace}">
	<p class="actions"><s3:link link="${ctx}/saprilohanew.html?typ=${sessionScope.user.sa.prilohaTyp.key()}" text="sa.priloha.nova" rightsWrite="sa-prilohy"/></p>
</c:if>

<c:choose>
<c:when test="${empty prilohy}">
	<p class="empty"><fmt:message key="sa.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="sapriloha.html" name="sa-all-priloha">
			<s3:sorted column="s.nazev" text="entity.saSluzba"/>
			<s3:sorted column="a.nazev" text="entity.saAplikace"/>
			<s3:sorted column="p.nazev" text="entity.priloha.nazev" def="asc"/>
			<s3:sorted column="p.typ" text="entity.priloha.typ"/>
			<s3:sorted column="p.popis" text="entity.priloha.popis"/>
			<s3:sorted column="p.velikost" text="entity.priloha.velikost"/>
			<th><fmt:message key="posledni.uprava"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${prilohy}" var="p">
			<tr>
				<td><c:out value="${p.saAplikace.saSluzba.nazev}"/></td>
				<td><c:out value="${p.saAplikace.nazev}"/></td>
				<td><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a></td>
				<td><c:out value="${p.typ}"/></td>
				<td><c:out value="${p.popis}"/></td>
				<td class="num"><c:out value="${p.velikost}"/></td>
				<td class="autor"><c:out value="${p.kdoKdy}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=sa-priloha"><fmt:message key="sa.csv"/></a></p>
</c:otherwise>
</c:choose>
