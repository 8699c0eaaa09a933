<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- DataManualyListController: model manualy (List<ManualDTO>: idPriloha, nazev, velikost, kdoKdy, obrazovka.nazev),
     obrazovky (List<Obrazovka>: id, nazev); command ManualDTO{file,idObrazovka}; multipart upload.
     A manual shows on the page whose menu ident equals the screen's oznaceni (s3:manualy in layout.jsp). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/datamanualylist.html" method="post" commandName="command" enctype="multipart/form-data">
<s3:fieldset legend="data.manual.novy">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><s3:label path="idObrazovka"><fmt:message key="entity.obrazovka.nazev"/></s3:label></th>
			<td>
				<form:select path="idObrazovka">
					<form:option value=""/>
					<form:options items="${obrazovky}" itemValue="id" itemLabel="nazev"/>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><label for="file"><fmt:message key="data.soubor"/></label></th>
			<td><input type="file" id="file" name="file"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="data.nahrat" rightsWrite="data" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<c:choose>
<c:when test="${empty manualy}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="entity.obrazovka.nazev"/></th>
				<th><fmt:message key="entity.priloha.nazev"/></th>
				<th><fmt:message key="entity.priloha.velikost"/></th>
				<th><fmt:message key="autor.vlozil"/></th>
				<th></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${manualy}" var="m">
			<tr>
				<td><c:out value="${m.obrazovka.nazev}"/></td>
				<td><a href="${ctx}/GetFile?id=${m.idPriloha}"><c:out value="${m.nazev}"/></a></td>
				<td class="num"><c:out value="${m.velikost}"/></td>
				<td><c:out value="${m.kdoKdy}"/></td>
				<td class="actions">
					<s3:link link="${ctx}/removeattachment.html?id=${m.idPriloha}" text="data.odebrat" rightsWrite="resources" warning="data.odebrat.potvrzeni"/>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
