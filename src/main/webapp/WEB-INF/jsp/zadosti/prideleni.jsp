<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostiPrideleniController: model zadosti = requests waiting for the grant (mine, or all with zadosti-vsechny);
     sort key "zadosti", default -cisloZadosti. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<p>
	<a href="${ctx}/zadostjednotlivec.html"><fmt:message key="zadosti.nova.jednotlivec"/></a>
	| <a href="${ctx}/zadosthromadna.html"><fmt:message key="zadosti.nova.hromadna"/></a>
</p>
<c:set var="akce" value="zadostiprideleni.html"/>
<c:set var="razeni" value="zadosti"/>
<%@ include file="/WEB-INF/jsp/zadosti/seznam.jspf" %>
