<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaAplikaceEditController: command SaAplikaceDTO{depoId, nazev, status, poznamka, schvaleni,
     sdCategoryId/Name, sdSolverGroupId/Name, sdSolverUserLogin/Name}; saSluzba (the selected service),
     saAplikace (the edited application, none for a new one), statusy (List<SaAplikaceStatus>).
     The ServiceDesk pickers ask the servlets SearchSdCategory, SearchSdGroup and SearchSdUser
     (?term=, JSON [{oznaceni, popis}]): the chosen name fills the text, its oznaceni the hidden field. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/saaplikaceedit.html" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<table class="form">
		<tr>
			<th><fmt:message key="entity.saSluzba"/></th>
			<td><c:out value="${saSluzba.nazev}"/></td>
		</tr>
		<tr>
			<th><s3:label path="nazev"><fmt:message key="entity.saAplikace.nazev"/></s3:label></th>
			<td><s3:input path="nazev" size="30" maxlength="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="status"><fmt:message key="entity.saAplikaceStatus"/></s3:label></th>
			<td>
				<form:select path="status">
					<form:option value=""><fmt:message key="sa.vyber.zvolte"/></form:option>
					<form:options items="${statusy}" itemValue="id" itemLabel="nazev"/>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="depoId"><fmt:message key="entity.saAplikace.depoId"/></s3:label></th>
			<td><s3:input path="depoId" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="schvaleni"><fmt:message key="entity.saAplikace.schvaleni"/></s3:label></th>
			<td><form:textarea path="schvaleni" rows="3" cols="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.saAplikace.poznamka"/></s3:label></th>
			<td><form:textarea path="poznamka" rows="4" cols="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="sdCategoryName"><fmt:message key="entity.saAplikace.SluzbaSdCategory"/></s3:label></th>
			<td>
				<s3:input path="sdCategoryName" size="40" list="sdCategoryList" autocomplete="off"/>
				<form:hidden path="sdCategoryId"/>
				<datalist id="sdCategoryList"></datalist>
			</td>
		</tr>
		<tr>
			<th><s3:label path="sdSolverGroupName"><fmt:message key="entity.saAplikace.SluzbaSdSlvGrp"/></s3:label></th>
			<td>
				<s3:input path="sdSolverGroupName" size="40" list="sdSolverGroupList" autocomplete="off"/>
				<form:hidden path="sdSolverGroupId"/>
				<datalist id="sdSolverGroupList"></datalist>
			</td>
		</tr>
		<tr>
			<th><s3:label path="sdSolverUserName"><fmt:message key="entity.saAplikace.SluzbaSdUser"/></s3:label></th>
			<td>
				<s3:input path="sdSolverUserName" size="40" list="sdSolverUserList" autocomplete="off"/>
				<form:hidden path="sdSolverUserLogin"/>
				<datalist id="sdSolverUserList"></datalist>
			</td>
		</tr>
		<tr>
			<td></td>
			<td>
				<s3:submit value="sa.ulozit" styleClass="button" rightsWrite="sa-sluzba"/>
				<a href="${ctx}/saaplikace.html"><fmt:message key="sa.zpet"/></a>
			</td>
		</tr>
	</table>
</form:form>

<script type="text/javascript">
// Offers the names the servlet finds for the typed text; choosing one puts its oznaceni into the
// hidden field, any other text empties it (the application then has no such link).
function sdPicker(servlet, textId, listId, hiddenId) {
	var text = document.getElementById(textId), list = document.getElementById(listId), hidden = document.getElementById(hiddenId);
	text.addEventListener('input', function () {
		for (var i = 0; i < list.options.length; i++) {
			if (list.options[i].value === text.value) { hidden.value = list.options[i].getAttribute('data-id'); return; }
		}
		hidden.value = '';
		if (text.value.length < 2) return;
		var xhr = new XMLHttpRequest();
		xhr.open('GET', '${ctx}/' + servlet + '?term=' + encodeURIComponent(text.value));
		xhr.onload = function () {
			var items = xhr.responseText ? JSON.parse(xhr.responseText) : [];
			list.innerHTML = '';
			for (var i = 0; i < items.length; i++) {
				var o = document.createElement('option');
				o.value = items[i].popis;
				o.setAttribute('data-id', items[i].oznaceni);
				list.appendChild(o);
			}
		};
		xhr.send();
	});
}
sdPicker('SearchSdCategory', 'sdCategoryName', 'sdCategoryList', 'sdCategoryId');
sdPicker('SearchSdGroup', 'sdSolverGroupName', 'sdSolverGroupList', 'sdSolverGroupId');
sdPicker('SearchSdUser', 'sdSolverUserName', 'sdSolverUserList', 'sdSolverUserLogin');
</script>
