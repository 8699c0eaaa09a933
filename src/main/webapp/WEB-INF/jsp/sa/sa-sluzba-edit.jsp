<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaSluzbaEditController: command SaSluzbaDTO{id, depoId, nazev, oznaceni, poznamka}; saSluzba is
     the edited service (none for a new one). The posted id selects that service again. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/sasluzbaedit.html" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="id"/>
	<table class="form">
		<tr>
			<th><s3:label path="oznaceni"><fmt:message key="entity.saSluzba.oznaceni"/></s3:label></th>
			<td><s3:input path="oznaceni" size="20" maxlength="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="nazev"><fmt:message key="entity.saSluzba.nazev"/></s3:label></th>
			<td><s3:input path="nazev" size="50" maxlength="100"/></td>
		</tr>
		<tr>
			<th><s3:label path="depoId"><fmt:message key="entity.saSluzba.depoId"/></s3:label></th>
			<td><s3:input path="depoId" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.saSluzba.poznamka"/></s3:label></th>
			<td><form:textarea path="poznamka" rows="4" cols="60"/></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="sa.ulozit" styleClass="button" rightsWrite="sa-oblast"/>
				<c:choose>
					<c:when test="${not empty saSluzba}"><a href="${ctx}/sasluzba.html"><fmt:message key="sa.zpet"/></a></c:when>
					<c:otherwise><a href="${ctx}/sasluzba.html?sluz=all"><fmt:message key="sa.zpet"/></a></c:otherwise>
				</c:choose>
			</td>
		</tr>
	</table>
</form:form>
