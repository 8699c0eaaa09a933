<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesItemMeasureOutController (param rid = reading to edit, iid = item; none = new reading of the current item;
     checked by EvItemsMeasureValidator; a reading that clashes with an open one of the same version comes back
     with the error evitems.constraint.error): command EvLicRegistryDTO{evItemId,id,nazev,zacatek,konec,verze,pocet,poznamka,file}. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/resourcesitemmeasureout.html${empty command.id ? '' : '?rid='}${command.id}" method="post" commandName="command" enctype="multipart/form-data">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="id"/>
	<form:hidden path="evItemId"/>
	<table class="form">
		<tr>
			<th><fmt:message key="entity.evItems"/></th>
			<td><c:out value="${command.nazev}"/><form:hidden path="nazev"/></td>
		</tr>
		<tr>
			<th><s3:label path="verze"><fmt:message key="entity.evLicRegistry.verze"/></s3:label></th>
			<td><s3:input path="verze" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="pocet"><fmt:message key="entity.evLicRegistry.pocet"/></s3:label></th>
			<td><s3:input path="pocet" size="8"/></td>
		</tr>
		<tr>
			<th><s3:label path="zacatek"><fmt:message key="entity.evLicRegistry.zacatek"/></s3:label></th>
			<td><s3:input path="zacatek" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="konec"><fmt:message key="entity.evLicRegistry.konec"/></s3:label></th>
			<td><s3:input path="konec" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.evLicRegistry.poznamka"/></s3:label></th>
			<td><form:textarea path="poznamka" rows="3" cols="60"/></td>
		</tr>
		<tr>
			<th><label for="file"><fmt:message key="ev.priloha"/></label></th>
			<td><input type="file" id="file" name="file" size="50"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="ev.ulozit" styleClass="button" rightsWrite="resources"/></td>
		</tr>
	</table>
</form:form>

<p><a href="${ctx}/resourcesitemdetail.html"><fmt:message key="ev.zpet"/></a></p>
