<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- StStandardDetailController (param id = group): command StStandardDTO{idSkupina,oblast,sluzba,role,kdoSchvalil1,
     kdySchvalil1,kdoSchvalil2,kdySchvalil2,rows[]{idStandard,kdoSchvalil1,kdySchvalil1,kdoSchvalil2,kdySchvalil2}}
     (session form, a POST needs ?id=); model skupina, standardy (StStandard, same order as rows), foblasti (SaSluzba),
     fsluzby (SaAplikace of the area), frole (SaRole of the application).
     A submit named standardUpdate saves the approvals of the rows, any other submit adds the chosen role.
     A newly chosen area or application loads the list below it from sluzbyoblastiajax.html / rolesluzbyajax.html. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p>
	<fmt:message key="entity.stSkupina.nazev"/>: <a href="${ctx}/stskupinadetail.html?id=${skupina.id}"><c:out value="${skupina.nazev}"/></a>
	| <a href="${ctx}/ststandardtisk.html?id=${skupina.id}"><fmt:message key="st.skupina.tisk"/></a>
</p>

<form:form action="${ctx}/ststandarddetail.html?id=${skupina.id}" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="idSkupina"/>

	<h3><fmt:message key="st.standard.role"/></h3>
	<c:choose>
	<c:when test="${empty standardy}">
		<p class="empty"><fmt:message key="st.zadnaData"/></p>
	</c:when>
	<c:otherwise>
		<table class="list">
			<thead><tr>
				<th><fmt:message key="entity.saSluzba"/></th>
				<th><fmt:message key="entity.saAplikace"/></th>
				<th><fmt:message key="entity.saRole.sysname"/></th>
				<th><fmt:message key="entity.stStandard.kdoSchvalil1"/></th>
				<th><fmt:message key="entity.stStandard.kdySchvalil1"/></th>
				<th><fmt:message key="entity.stStandard.kdoSchvalil2"/></th>
				<th><fmt:message key="entity.stStandard.kdySchvalil2"/></th>
				<th></th>
			</tr></thead>
			<tbody>
			<c:forEach items="${standardy}" var="s" varStatus="i">
				<tr>
					<td><c:out value="${s.oblastString}"/></td>
					<td><c:out value="${s.sluzbaString}"/></td>
					<td title="<c:out value="${s.saRole.nazev}"/>"><c:out value="${s.roleString}"/></td>
					<td>
						<form:hidden path="rows[${i.index}].idStandard"/>
						<form:input path="rows[${i.index}].kdoSchvalil1" size="15" maxlength="100"/>
					</td>
					<td><form:input path="rows[${i.index}].kdySchvalil1" size="10"/></td>
					<td><form:input path="rows[${i.index}].kdoSchvalil2" size="15" maxlength="100"/></td>
					<td><form:input path="rows[${i.index}].kdySchvalil2" size="10"/></td>
					<td><s3:link link="${ctx}/ststandarddelete.html?id=${s.id}" text="st.odebrat" rights="st" warning="st.odebrat.potvrzeni"/></td>
				</tr>
			</c:forEach>
			</tbody>
		</table>
		<p><s3:submit name="standardUpdate" value="st.standard.ulozitSchvaleni" styleClass="button"/></p>
	</c:otherwise>
	</c:choose>

	<s3:fieldset legend="st.standard.pridat">
	<table class="form">
		<tr>
			<th><s3:label path="oblast"><fmt:message key="entity.saSluzba"/></s3:label></th>
			<td>
				<form:select path="oblast" onchange="nacti('sluzba', 'sluzbyoblastiajax.html?sluz=' + this.value); nacti('role', null)">
					<form:options items="${foblasti}" itemValue="id" itemLabel="nazev"/>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="sluzba"><fmt:message key="entity.saAplikace"/></s3:label></th>
			<td>
				<form:select path="sluzba" onchange="nacti('role', this.value ? 'rolesluzbyajax.html?apl=' + this.value : null)">
					<form:option value=""/>
					<form:options items="${fsluzby}" itemValue="id" itemLabel="nazev"/>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="role"><fmt:message key="entity.saRole"/></s3:label></th>
			<td>
				<form:select path="role">
					<form:option value=""/>
					<c:forEach items="${frole}" var="r">
						<form:option value="${r.idRole}"><c:out value="${r.sysname}"/> - <c:out value="${r.nazev}"/></form:option>
					</c:forEach>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="kdoSchvalil1"><fmt:message key="entity.stStandard.kdoSchvalil1"/></s3:label></th>
			<td>
				<s3:input path="kdoSchvalil1" size="20" maxlength="100"/>
				<fmt:message key="entity.stStandard.kdySchvalil1"/> <s3:input path="kdySchvalil1" size="10"/>
			</td>
		</tr>
		<tr>
			<th><s3:label path="kdoSchvalil2"><fmt:message key="entity.stStandard.kdoSchvalil2"/></s3:label></th>
			<td>
				<s3:input path="kdoSchvalil2" size="20" maxlength="100"/>
				<fmt:message key="entity.stStandard.kdySchvalil2"/> <s3:input path="kdySchvalil2" size="10"/>
			</td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="st.pridat" styleClass="button"/></td>
		</tr>
	</table>
	</s3:fieldset>
</form:form>
<script type="text/javascript">
// a new area or application refills the list below it (JSON of sluzbyoblastiajax.html, rolesluzbyajax.html)
function nacti(id, url) {
	var sel = document.getElementById(id), x = new XMLHttpRequest();
	sel.options.length = 1;
	if (!url) return;
	x.open('GET', '${ctx}/' + url);
	x.onload = function () {
		var a = JSON.parse(x.responseText);
		for (var i = 0; i < a.length; i++) {
			sel.options[sel.options.length] = a[i].idRole ? new Option(a[i].sysname + ' - ' + a[i].nazev, a[i].idRole) : new Option(a[i].nazev, a[i].id);
		}
	};
	x.send();
}
</script>
