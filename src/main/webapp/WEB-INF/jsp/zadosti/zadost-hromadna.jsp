<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostHromadnaController (and zadostedit.html for a saved bulk grant; ?idOdebrani= starts from a removal):
     command "zadost" = ZadostDTO with one row per user; model sluzby, isHotline, zobrazitZadatDoSD,
     zobrazitKontroluStandardu, pridelene. hromadna is posted so that a command made from a removal stays bulk. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="prideleni" value="${true}"/>
<c:set var="hromadna" value="${true}"/>
<c:set var="standardTabulka" value="${true}"/>
<c:set var="datumPole" value="pridelitOd"/>
<c:set var="kontrolaParam" value="zobrazitKontroluStandardu"/>
<%@ include file="/WEB-INF/jsp/zadosti/skript.jspf" %>

<form:form action="${ctx}/zadosthromadna.html" method="post" commandName="zadost">
<form:errors path="*" element="div" cssClass="errorBox"/>
<form:hidden path="id"/>
<input type="hidden" name="hromadna" value="true"/>
<c:if test="${zobrazitZadatDoSD}"><input type="hidden" name="zobrazitZadatDoSD" value="true"/></c:if>
<%@ include file="/WEB-INF/jsp/zadosti/hlavicka.jspf" %>
<s3:fieldset legend="zadosti.uzivatele">
	<%@ include file="/WEB-INF/jsp/zadosti/uzivatele.jspf" %>
</s3:fieldset>
<s3:fieldset legend="zadosti.role">
	<%@ include file="/WEB-INF/jsp/zadosti/role.jspf" %>
</s3:fieldset>
<%@ include file="/WEB-INF/jsp/zadosti/konec.jspf" %>
</form:form>
<%@ include file="/WEB-INF/jsp/zadosti/odkazy.jspf" %>
