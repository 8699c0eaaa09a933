<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostiStandardDetailController (zadostistandarddetail.html?id= of the group): read-only list of the group's
     standard roles; model skupina, standardy, foblasti, fsluzby, frole. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<p><fmt:message key="entity.stSkupina.nazev"/>: <a href="${ctx}/zadostiskupinadetail.html?id=${skupina.id}"><c:out value="${skupina.nazev}"/></a></p>
<%@ include file="/WEB-INF/jsp/zadosti/standardy.jspf" %>
