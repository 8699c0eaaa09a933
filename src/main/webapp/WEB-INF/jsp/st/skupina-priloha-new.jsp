<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- StSkupinaPrilohaNewController: command PrilohaDTO{file,popis}; model idSkupina (param of the link), which the
     form posts back as idSkupina. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/stskupinaprilohanew.html" method="post" commandName="command" enctype="multipart/form-data">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<input type="hidden" name="idSkupina" value="<c:out value="${idSkupina}"/>"/>
	<table class="form">
		<tr>
			<th><label for="file"><fmt:message key="st.priloha.soubor"/></label></th>
			<td><input type="file" id="file" name="file" size="50"/></td>
		</tr>
		<tr>
			<th><s3:label path="popis"><fmt:message key="entity.priloha.popis"/></s3:label></th>
			<td><s3:input path="popis" size="60" maxlength="255"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="st.ulozit" styleClass="button"/></td>
		</tr>
	</table>
</form:form>

<p><a href="${ctx}/stskupinadetail.html?id=<c:out value="${idSkupina}"/>"><fmt:message key="st.zpet.skupina"/></a></p>
