<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaSpravciController: saSpravs (List<SaSpravce>, one page), count (all rows); active administrators
     of the selected service/application, sorted under sa-all-spravci, pages under sa-spravci. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="saspravci.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<c:choose>
<c:when test="${empty saSpravs}">
	<p class="empty"><fmt:message key="sa.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="saspravci.html" name="sa-all-spravci">
			<s3:sorted column="s.nazev" text="entity.saSluzba"/>
			<s3:sorted column="a.nazev" text="entity.saAplikace" def="asc"/>
			<s3:sorted column="t.oznaceni" text="entity.saSpravceTyp"/>
			<s3:sorted column="uz.oznaceni" text="entity.jdoItem.username"/>
			<s3:sorted column="uz.popis" text="entity.jdoItem.jmeno"/>
			<s3:sorted column="ut.oznaceni" text="entity.jdoItem.jdoItem"/>
			<th><fmt:message key="entity.saSpravce.poznamka"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${saSpravs}" var="sp">
			<tr>
				<td><c:out value="${sp.saAplikace.saSluzba.nazev}"/></td>
				<td><a href="${ctx}/saaplikace.html?app=${sp.saAplikace.id}"><c:out value="${sp.saAplikace.nazev}"/></a></td>
				<td><c:out value="${sp.saSpravceTyp.oznaceni} ${sp.saSpravceTyp.nazev}"/></td>
				<td><c:out value="${empty sp.jdoItem ? sp.username : sp.jdoItem.oznaceni}"/></td>
				<td><c:out value="${sp.jdoItem.popis}"/></td>
				<td><c:out value="${sp.jdoItem.jdoItem.oznaceni}"/></td>
				<td><c:out value="${sp.poznamka}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<s3:navList count="${count}" action="saspravci.html" navId="sa-spravci"/>
	<p class="export"><a href="${ctx}/GetTableFile?type=sa-spravci"><fmt:message key="sa.csv"/></a></p>
</c:otherwise>
</c:choose>
