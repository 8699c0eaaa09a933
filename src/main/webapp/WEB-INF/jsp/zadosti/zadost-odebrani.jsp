<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostJednotlivecOdebraniController (and zadostedit.html for a saved single removal): command "zadost" = ZadostDTO
     with the person in row 0; model sluzby, isHotline, zobrazitZadatDoSD, profeseExt, pridelene (saved roles). The
     roles to remove are the other-services rows; the person's current roles come from the look-up. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="prideleni" value="${false}"/>
<c:set var="hromadna" value="${false}"/>
<c:set var="standardTabulka" value="${false}"/>
<c:set var="datumPole" value="odebratOd"/>
<c:set var="kontrolaParam" value=""/>
<%@ include file="/WEB-INF/jsp/zadosti/skript.jspf" %>

<form:form action="${ctx}/zadostjednotlivecodebrani.html" method="post" commandName="zadost">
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
