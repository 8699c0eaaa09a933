<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaPrilohaNewController: command SaPrilohaNewDTO{file, typ, typOstatni, poznamka} (parameter typ
     preselects the type); the file goes to the selected application. Type OS stores the text typOstatni.
     The types are the keys of SaPrilohaTypyEnum with their texts sa.priloha.typ.<key>. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/saprilohanew.html" method="post" commandName="command" enctype="multipart/form-data">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><label for="file"><fmt:message key="sa.priloha.soubor"/></label></th>
			<td><input type="file" id="file" name="file"/></td>
		</tr>
		<tr>
			<th><s3:label path="typ"><fmt:message key="entity.priloha.typ"/></s3:label></th>
			<td>
				<form:select path="typ">
					<c:forTokens items="OS,AA,AMU,EK,KA,PDOC,TECH,SLA,UDOC" delims="," var="t">
						<fmt:message key="sa.priloha.typ.${t}" var="typText"/>
						<form:option value="${t}" label="${typText}"/>
					</c:forTokens>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="typOstatni"><fmt:message key="sa.priloha.typOstatni"/></s3:label></th>
			<td><s3:input path="typOstatni" size="40" maxlength="100"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.priloha.popis"/></s3:label></th>
			<td><form:textarea path="poznamka" rows="3" cols="60"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="sa.nahrat" styleClass="button" rightsWrite="sa-prilohy"/>
				<a href="${ctx}/sapriloha.html"><fmt:message key="sa.zpet"/></a>
			</td>
		</tr>
	</table>
</form:form>
