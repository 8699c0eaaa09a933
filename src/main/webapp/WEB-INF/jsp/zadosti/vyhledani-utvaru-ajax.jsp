<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostiVyhledaniUtvaruAjaxController: fragment (no layout) put into the request form; model vysledek (StRFC2DTO,
     rows up with UZkratka, UNazev). A click fills the unit of the row the search came from (zVybratUtvar). --%>
<c:choose>
<c:when test="${empty vysledek.up}"><fmt:message key="zadosti.js.nenalezen"/></c:when>
<c:otherwise>
<ul>
	<c:forEach items="${vysledek.up}" var="u">
		<li><a href="#" onclick="zVybratUtvar('${fn:escapeXml(u.UZkratka)}', '${fn:escapeXml(u.UNazev)}'); return false;"><c:out value="${u.UZkratka}"/> <c:out value="${u.UNazev}"/></a></li>
	</c:forEach>
</ul>
</c:otherwise>
</c:choose>
