<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DataLinksEditController: command OdkazDTO{idOdkaz,nazev,link} loaded by idl (empty for a new link). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/datalinksedit.html" method="post" commandName="command">
	<form:hidden path="idOdkaz"/>
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="nazev"><fmt:message key="entity.odkaz.nazev"/></s3:label></th>
			<td><s3:input path="nazev" size="60" maxlength="255"/></td>
		</tr>
		<tr>
			<th><s3:label path="link"><fmt:message key="entity.odkaz.link"/></s3:label></th>
			<td><s3:input path="link" size="60" maxlength="255"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="data.ulozit" rightsWrite="data" styleClass="button"/>
				<a href="${ctx}/datalinkslist.html"><fmt:message key="data.zpet"/></a>
			</td>
		</tr>
	</table>
</form:form>
