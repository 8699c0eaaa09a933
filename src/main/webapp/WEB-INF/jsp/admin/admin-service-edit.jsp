<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminServiceEditController: command AdminServiceEditDTO (session form); sid empty = new service. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/adminserviceedit.html" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<form:hidden path="sid"/>
<s3:fieldset legend="${empty command.sid ? 'admin.service.nova' : 'admin.service.uprava'}">
	<table class="form">
		<tr>
			<th><s3:label path="popis"><fmt:message key="entity.s3Service.popis"/></s3:label></th>
			<td><s3:input path="popis" size="40"/></td>
		</tr>
		<tr>
			<th><s3:label path="popisSum"><fmt:message key="entity.s3Service.popisSum"/></s3:label></th>
			<td><s3:input path="popisSum" size="40"/></td>
		</tr>
		<tr>
			<th><s3:label path="popisDetail"><fmt:message key="admin.service.popisDetail"/></s3:label></th>
			<td><s3:input path="popisDetail" size="40"/></td>
		</tr>
		<tr>
			<th><s3:label path="hodnota1"><fmt:message key="admin.service.hodnota1"/></s3:label></th>
			<td>
				<s3:input path="hodnota1" size="20"/>
				<fmt:message key="admin.service.jednotka"/> <s3:input path="jednotka1" size="6"/>
				<fmt:message key="admin.service.divide"/> <s3:input path="divide1" size="6"/>
				<fmt:message key="admin.service.pattern"/> <s3:input path="pattern1" size="10"/>
			</td>
		</tr>
		<tr>
			<th><s3:label path="hodnota2"><fmt:message key="admin.service.hodnota2"/></s3:label></th>
			<td>
				<s3:input path="hodnota2" size="20"/>
				<fmt:message key="admin.service.jednotka"/> <s3:input path="jednotka2" size="6"/>
				<fmt:message key="admin.service.divide"/> <s3:input path="divide2" size="6"/>
				<fmt:message key="admin.service.pattern"/> <s3:input path="pattern2" size="10"/>
			</td>
		</tr>
		<tr>
			<th><s3:label path="celkem"><fmt:message key="admin.service.celkem"/></s3:label></th>
			<td><s3:input path="celkem" size="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="info1"><fmt:message key="entity.s3DataKoef.info1"/></s3:label></th>
			<td><s3:input path="info1" size="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="info2"><fmt:message key="entity.s3DataKoef.info2"/></s3:label></th>
			<td><s3:input path="info2" size="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="maxdetail"><fmt:message key="admin.service.maxdetail"/></s3:label></th>
			<td><s3:input path="maxdetail" size="6"/></td>
		</tr>
		<tr>
			<th><s3:label path="dayofclose"><fmt:message key="admin.service.dayofclose"/></s3:label></th>
			<td><s3:input path="dayofclose" size="6"/></td>
		</tr>
		<tr>
			<th><s3:label path="control"><fmt:message key="admin.service.control"/></s3:label></th>
			<td><s3:input path="control" size="12"/></td>
		</tr>
		<tr>
			<th><s3:label path="color"><fmt:message key="admin.service.color"/></s3:label></th>
			<td><s3:input path="color" size="8"/></td>
		</tr>
		<tr>
			<th><s3:label path="importDir"><fmt:message key="entity.s3Service.importDir"/></s3:label></th>
			<td><s3:input path="importDir" size="30"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="admin.ulozit" styleClass="button" rightsWrite="admin"/>
				<a href="${ctx}/adminservice.html"><fmt:message key="admin.zpet"/></a>
			</td>
		</tr>
	</table>
</s3:fieldset>
</form:form>
