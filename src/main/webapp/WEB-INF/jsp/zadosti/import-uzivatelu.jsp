<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ZadostUserImportController: command FileDTO{file} (name "command"); model idZadosti. The POST must carry ?id=.
     The file is a CSV (Windows-1250, ';'), usernames in the first column, lines starting with # are comments. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/zadostuserimport.html?id=${idZadosti}" method="post" commandName="command" enctype="multipart/form-data">
<form:errors path="*" element="div" cssClass="errorBox"/>
	<p><fmt:message key="zadosti.import.napoveda"/></p>
	<table class="form">
		<tr>
			<th><fmt:message key="zadosti.import.soubor"/></th>
			<td><input type="file" name="file"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="zadosti.import.importovat" styleClass="button"/>
				<a href="${ctx}/zadostedit.html?id=${idZadosti}"><fmt:message key="zadosti.zpetNaZadost"/></a>
			</td>
		</tr>
	</table>
</form:form>
