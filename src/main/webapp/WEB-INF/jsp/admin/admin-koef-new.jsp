<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminKoefNewController: command AdminS3DataKoefDTO{id,sid,koef1,koef2,info1,info2} (session form; id set = edit);
     model params (JS array [[sid,'hodnota1','hodnota2','info1','info2'],...] naming the fields per service), services, koefs, infDate. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/adminkoefnew.html" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<form:hidden path="id"/>
<s3:fieldset legend="${empty command.id ? 'admin.koef.novy' : 'admin.koef.uprava'}">
	<table class="form">
		<tr>
			<th><s3:label path="sid"><fmt:message key="entity.s3Service"/></s3:label></th>
			<td><form:select path="sid" items="${services}" itemValue="sid" itemLabel="popis" id="sid" onchange="popisky()"/></td>
		</tr>
		<tr>
			<th><s3:label path="koef1"><span id="l_koef1"><fmt:message key="entity.s3DataKoef.koef1"/></span></s3:label></th>
			<td><s3:input path="koef1" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="koef2"><span id="l_koef2"><fmt:message key="entity.s3DataKoef.koef2"/></span></s3:label></th>
			<td><s3:input path="koef2" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="info1"><span id="l_info1"><fmt:message key="entity.s3DataKoef.info1"/></span></s3:label></th>
			<td><s3:input path="info1" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="info2"><span id="l_info2"><fmt:message key="entity.s3DataKoef.info2"/></span></s3:label></th>
			<td><s3:input path="info2" size="30"/></td>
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
<script type="text/javascript">
	// names of the two values and the two infos of the chosen service
	var params = ${params};
	function popisky() {
		var sid = document.getElementById('sid').value;
		for (var i = 0; i < params.length; i++) {
			if (String(params[i][0]) == sid) {
				var ids = ['l_koef1', 'l_koef2', 'l_info1', 'l_info2'];
				for (var j = 0; j < 4; j++) document.getElementById(ids[j]).textContent = params[i][j + 1];
			}
		}
	}
	popisky();
</script>

<h3><fmt:message key="admin.koef.vsechny"/></h3>
<table class="list">
	<thead>
		<tr>
			<th><fmt:message key="entity.s3Service"/></th>
			<th><fmt:message key="entity.s3DataKoef.info1"/></th>
			<th><fmt:message key="entity.s3DataKoef.info2"/></th>
			<th><fmt:message key="entity.s3DataKoef.koef1"/></th>
			<th><fmt:message key="entity.s3DataKoef.koef2"/></th>
			<th><fmt:message key="entity.s3DataKoef.zacatek"/></th>
			<th><fmt:message key="admin.koef.konec"/></th>
			<th><fmt:message key="posledni.uprava"/></th>
		</tr>
	</thead>
	<tbody>
	<c:forEach items="${koefs}" var="k">
		<tr>
			<td><c:out value="${k.sid.popis}"/></td>
			<td><c:out value="${k.info1}"/></td>
			<td><c:out value="${k.info2}"/></td>
			<td class="num"><c:out value="${k.koef1}"/></td>
			<td class="num"><c:out value="${k.koef2}"/></td>
			<td><s3:commonDate value="${k.zacatek}"/></td>
			<td><c:if test="${k.konec ne infDate}"><s3:commonDate value="${k.konec}"/></c:if></td>
			<td><c:out value="${k.kdoKdy}"/></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
