<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaSluzbaController with a selected service: saSluzba (SaSluzba) and spravci (List<SaSluzbaCDTO>:
     each application of the service with at most 5 IT administrators, type I). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="saAction" value="sasluzba.html"/>
<%@ include file="/WEB-INF/jsp/sa/vyber.jspf" %>

<table class="form">
	<tr><th><fmt:message key="entity.saSluzba.oznaceni"/></th><td><c:out value="${saSluzba.oznaceni}"/></td></tr>
	<tr><th><fmt:message key="entity.saSluzba.nazev"/></th><td><c:out value="${saSluzba.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saSluzba.depoId"/></th><td><c:out value="${saSluzba.depoId}"/></td></tr>
	<tr><th><fmt:message key="entity.saSluzba.poznamka"/></th><td><s3:textToHTML linebreak="true">${saSluzba.poznamka}</s3:textToHTML></td></tr>
	<tr><th><fmt:message key="posledni.uprava"/></th><td class="autor"><c:out value="${saSluzba.kdoKdy}"/></td></tr>
</table>

<p class="actions">
	<s3:link link="${ctx}/sasluzbaedit.html" text="sa.upravit" rightsWrite="sa-oblast"/>
	| <s3:link link="${ctx}/saaplikacecreate.html" text="sa.aplikace.nova" rightsWrite="sa-sluzba"/>
	| <a href="${ctx}/sasluzba.html?sluz=all"><fmt:message key="sa.sluzba.seznam"/></a>
</p>

<h3><fmt:message key="entity.saAplikaces"/></h3>
<c:choose>
<c:when test="${empty spravci}">
	<p class="empty"><fmt:message key="sa.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.saAplikace.nazev"/></th>
				<th><fmt:message key="entity.saAplikaceStatus"/></th>
				<th><fmt:message key="sa.spravci.it"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${spravci}" var="c">
			<tr>
				<td>
					<c:choose>
						<c:when test="${c.saAplikace.statusUkoncena}"><c:out value="${c.saAplikace.nazev}"/></c:when>
						<c:otherwise><a href="${ctx}/saaplikace.html?app=${c.saAplikace.id}"><c:out value="${c.saAplikace.nazev}"/></a></c:otherwise>
					</c:choose>
				</td>
				<td><c:out value="${c.saAplikace.saAplikaceStatus.nazev}"/></td>
				<td>
					<c:forEach items="${c.spravci}" var="sp" varStatus="st">
						<c:out value="${empty sp.jdoItem ? sp.username : sp.jdoItem.popis}"/><c:if test="${not st.last}">, </c:if>
					</c:forEach>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
