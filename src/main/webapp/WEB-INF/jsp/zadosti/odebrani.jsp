<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostiOdebraniController: model zadosti = requests waiting for the removal (mine, or all with zadosti-vsechny);
     sort key "zadosti", default -cisloZadosti. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<p>
	<a href="${ctx}/zadostjednotlivecodebrani.html"><fmt:message key="zadosti.nova.jednotlivec"/></a>
	| <a href="${ctx}/zadosthromadnaodebrani.html"><fmt:message key="zadosti.nova.hromadna"/></a>
</p>
<c:set var="akce" value="zadostiodebrani.html"/>
<c:set var="razeni" value="zadosti"/>
<%@ include file="/WEB-INF/jsp/zadosti/seznam.jspf" %>
