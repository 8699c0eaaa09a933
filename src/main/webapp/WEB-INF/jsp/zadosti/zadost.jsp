<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostJednotlivecController (and zadostedit.html for a saved single grant): command "zadost" = ZadostDTO with
     the person in row 0 of its lists; model sluzby, isHotline, zobrazitZadatDoSD, zobrazitKontroluStandardu,
     profeseExt, pridelene (saved roles). Buttons: see konec.jspf. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="prideleni" value="${true}"/>
<c:set var="hromadna" value="${false}"/>
<c:set var="standardTabulka" value="${true}"/>
<c:set var="datumPole" value="pridelitOd"/>
<c:set var="kontrolaParam" value="kontrolaStandardu"/>
<%@ include file="/WEB-INF/jsp/zadosti/skript.jspf" %>

<form:form action="${ctx}/zadostjednotlivec.html" method="post" commandName="zadost">
<form:errors path="*" element="div" cssClass="errorBox"/>
<form:hidden path="id"/>
<c:if test="${zobrazitZadatDoSD}"><input type="hidden" name="zobrazitZadatDoSD" value="true"/></c:if>
<%@ include file="/WEB-INF/jsp/zadosti/hlavicka.jspf" %>
<s3:fieldset legend="zadosti.osoba">
	<%@ include file="/WEB-INF/jsp/zadosti/osoba.jspf" %>
</s3:fieldset>
<s3:fieldset legend="zadosti.role">
	<%@ include file="/WEB-INF/jsp/zadosti/role.jspf" %>
</s3:fieldset>
<%@ include file="/WEB-INF/jsp/zadosti/konec.jspf" %>
</form:form>
<%@ include file="/WEB-INF/jsp/zadosti/odkazy.jspf" %>
