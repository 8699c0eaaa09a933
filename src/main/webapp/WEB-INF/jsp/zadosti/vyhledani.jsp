<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostiVyhledaniController: command ZadostiVyhledaniDTO{cisloZadosti, osobniCislo, username, jmeno, prijmeni,
     cisloUtvaru, nazevUtvaru, datumOd, datumDo, stav}; model stavy (ZadostStav), zadosti; sort key "zadosti-vyhledani".
     The selected requests go to the XLS export GetTableFile?type=zadosti&ids=... --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/zadostivyhledani.html" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<s3:fieldset legend="zadosti.vyhledani.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="cisloZadosti"><fmt:message key="entity.saZadosti.cisloZadosti"/></s3:label></th>
			<td><s3:input path="cisloZadosti" size="10"/></td>
			<th><s3:label path="username"><fmt:message key="entity.saZadosti.username"/></s3:label></th>
			<td><s3:input path="username" size="15"/></td>
			<th><s3:label path="osobniCislo"><fmt:message key="zadosti.osobniCislo"/></s3:label></th>
			<td><s3:input path="osobniCislo" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="jmeno"><fmt:message key="entity.saZadosti.jmeno"/></s3:label></th>
			<td><s3:input path="jmeno" size="15"/></td>
			<th><s3:label path="prijmeni"><fmt:message key="entity.saZadosti.prijmeni"/></s3:label></th>
			<td><s3:input path="prijmeni" size="15"/></td>
			<td colspan="2"></td>
		</tr>
		<tr>
			<th><s3:label path="cisloUtvaru"><fmt:message key="entity.saZadosti.cisloUtvaru"/></s3:label></th>
			<td><s3:input path="cisloUtvaru" size="10"/></td>
			<th><s3:label path="nazevUtvaru"><fmt:message key="entity.saZadosti.nazevUtvaru"/></s3:label></th>
			<td colspan="3"><s3:input path="nazevUtvaru" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="datumOd"><fmt:message key="zadosti.vyhledani.datumOd"/></s3:label></th>
			<td><s3:input path="datumOd" size="10"/></td>
			<th><s3:label path="datumDo"><fmt:message key="zadosti.vyhledani.datumDo"/></s3:label></th>
			<td colspan="3"><s3:input path="datumDo" size="10"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.saZadosti.stav"/></th>
			<td colspan="5"><form:checkboxes path="stav" items="${stavy}" itemValue="id" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<td></td>
			<td colspan="5"><s3:submit value="zadosti.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<form action="${ctx}/GetTableFile" method="get">
	<input type="hidden" name="type" value="zadosti"/>
	<c:set var="akce" value="zadostivyhledani.html"/>
	<c:set var="razeni" value="zadosti-vyhledani"/>
	<c:set var="vyber" value="${true}"/>
	<%@ include file="/WEB-INF/jsp/zadosti/seznam.jspf" %>
	<c:if test="${not empty zadosti}">
		<p class="export"><input type="submit" class="button" value="<fmt:message key="zadosti.export.vybrane"/>"/></p>
	</c:if>
</form>
