<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesItemUsersAddController (param uid = holding to edit, jid = person to preselect, copyfrom = holding to copy;
     none = new holding of the current item; checked by EvUserNadstandardValidator and the person lookup):
     command EvUserNadstandardDTO{evUserNadstandardId,evItemsId,jdoItemId (user name),idVlastnictvi,amount,request,
     vyrobniCislo,inventarniCislo,identifikace,mistnost,zakazka,alias,kdoSchvalil,kdySchvalil,kdoSchvalil2,platnostDo,
     odebrano,poznamka}; model evUserN (the edited EvUserNadstandard), prostredky (EvItems), vlastnictvi_reflist.
     The submit ukoncitANovy saves (ended today when no end is given) and opens a copy for the next holder. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/resourcesitemusersadd.html" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="evUserNadstandardId"/>
	<table class="form">
		<tr>
			<th><s3:label path="evItemsId"><fmt:message key="entity.evItems"/></s3:label></th>
			<td><form:select path="evItemsId" items="${prostredky}" itemValue="id" itemLabel="name"/></td>
		</tr>
		<tr>
			<th><s3:label path="jdoItemId"><fmt:message key="entity.evUserNadstandard.jdoItem"/></s3:label></th>
			<td><s3:input path="jdoItemId" size="12" maxlength="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="idVlastnictvi"><fmt:message key="entity.evUserNadstandard.vlastnictvi"/></s3:label></th>
			<td>
				<form:select path="idVlastnictvi">
					<form:option value=""/>
					<form:options items="${vlastnictvi_reflist}" itemValue="id" itemLabel="nazev"/>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="amount"><fmt:message key="entity.evUserNadstandard.amount"/></s3:label></th>
			<td><s3:input path="amount" size="6"/></td>
		</tr>
		<tr>
			<th><s3:label path="request"><fmt:message key="entity.evUserNadstandard.request"/></s3:label></th>
			<td><s3:input path="request" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="vyrobniCislo"><fmt:message key="entity.evUserNadstandard.vyrobniCislo"/></s3:label></th>
			<td><s3:input path="vyrobniCislo" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="inventarniCislo"><fmt:message key="entity.evUserNadstandard.inventarniCislo"/></s3:label></th>
			<td><s3:input path="inventarniCislo" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="identifikace"><fmt:message key="entity.evUserNadstandard.identifikace"/></s3:label></th>
			<td><s3:input path="identifikace" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="mistnost"><fmt:message key="entity.evUserNadstandard.mistnost"/></s3:label></th>
			<td><s3:input path="mistnost" size="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="zakazka"><fmt:message key="entity.evUserNadstandard.zakazka"/></s3:label></th>
			<td><s3:input path="zakazka" size="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="alias"><fmt:message key="entity.evUserNadstandard.alias"/></s3:label></th>
			<td><s3:input path="alias" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="kdoSchvalil"><fmt:message key="entity.evUserNadstandard.kdoSchvalil"/></s3:label></th>
			<td>
				<s3:input path="kdoSchvalil" size="20"/>
				<fmt:message key="entity.evUserNadstandard.kdySchvalil"/> <s3:input path="kdySchvalil" size="10"/>
			</td>
		</tr>
		<tr>
			<th><s3:label path="kdoSchvalil2"><fmt:message key="entity.evUserNadstandard.kdoSchvalil2"/></s3:label></th>
			<td><s3:input path="kdoSchvalil2" size="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="platnostDo"><fmt:message key="entity.evUserNadstandard.platnostDo"/></s3:label></th>
			<td><s3:input path="platnostDo" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="odebrano"><fmt:message key="entity.evUserNadstandard.odebrano"/></s3:label></th>
			<td><s3:input path="odebrano" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.evUserNadstandard.poznamka"/></s3:label></th>
			<td><form:textarea path="poznamka" rows="3" cols="60"/></td>
		</tr>
		<c:if test="${not empty evUserN}">
		<tr>
			<th><fmt:message key="posledni.uprava"/></th>
			<td><c:out value="${evUserN.kdoKdy}"/></td>
		</tr>
		</c:if>
		<tr>
			<td></td>
			<td>
				<s3:submit value="ev.ulozit" styleClass="button" rightsWrite="resources"/>
				<s3:submit name="ukoncitANovy" value="ev.drzitel.ukoncitANovy" styleClass="button" rightsWrite="resources"/>
			</td>
		</tr>
	</table>
</form:form>

<p><a href="${ctx}/resourcesitemusers.html"><fmt:message key="ev.zpet"/></a></p>
