<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesItemEditController (param iid = item to edit, none = new item; checked by EvItemsValidator): command
     EvItemsDTO{id,idTyp,idDruh,name,price,cenaExt,life,limita,verze,licPolitika,schvalovatel,norma,zruseno,note,narok,
     kaprUrl,popis,oprava,dodani,saSluzbaId,saAplikaceId,file}; model edit, typ_reflist, druhy, sluzby and aplikace (only once
     the item has a service; a newly chosen service loads its applications from sluzbyoblastiajax.html). Standard software is not a field: it is the type SW with the kind "Standardní". --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/resourcesitemedit.html${edit ? '?iid=' : ''}${edit ? command.id : ''}" method="post" commandName="command" enctype="multipart/form-data">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="id"/>
	<table class="form">
		<tr>
			<th><s3:label path="name"><fmt:message key="entity.evItems.name"/></s3:label></th>
			<td><s3:input path="name" size="60" maxlength="255"/></td>
		</tr>
		<tr>
			<th><s3:label path="idTyp"><fmt:message key="entity.evItemsTyp"/></s3:label></th>
			<td><form:select path="idTyp" items="${typ_reflist}" itemValue="id" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<th><s3:label path="idDruh"><fmt:message key="entity.evItemsDruh"/></s3:label></th>
			<td>
				<form:select path="idDruh">
					<form:option value=""/>
					<form:options items="${druhy}" itemValue="id" itemLabel="nazev"/>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="price"><fmt:message key="entity.evItems.price"/></s3:label></th>
			<td><s3:input path="price" size="12"/> <fmt:message key="currency.kcs"/></td>
		</tr>
		<tr>
			<th><s3:label path="cenaExt"><fmt:message key="entity.evItems.cenaExt"/></s3:label></th>
			<td><s3:input path="cenaExt" size="12"/> <fmt:message key="currency.kcs"/></td>
		</tr>
		<tr>
			<th><s3:label path="life"><fmt:message key="entity.evItems.life"/></s3:label></th>
			<td><s3:input path="life" size="6"/></td>
		</tr>
		<tr>
			<th><s3:label path="limita"><fmt:message key="entity.evItems.limita"/></s3:label></th>
			<td><s3:input path="limita" size="6"/></td>
		</tr>
		<tr>
			<th><s3:label path="verze"><fmt:message key="entity.evItems.verze"/></s3:label></th>
			<td><s3:input path="verze" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="licPolitika"><fmt:message key="entity.evItems.licPolitika"/></s3:label></th>
			<td><s3:input path="licPolitika" size="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="schvalovatel"><fmt:message key="entity.evItems.schvalovatel"/></s3:label></th>
			<td><s3:input path="schvalovatel" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="saSluzbaId"><fmt:message key="entity.saSluzba"/></s3:label></th>
			<td>
				<form:select path="saSluzbaId" onchange="nactiAplikace(this.value)">
					<form:option value=""/>
					<form:options items="${sluzby}" itemValue="id" itemLabel="nazev"/>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="saAplikaceId"><fmt:message key="entity.saAplikace"/></s3:label></th>
			<td>
				<form:select path="saAplikaceId">
					<form:option value=""/>
					<c:if test="${not empty aplikace}"><form:options items="${aplikace}" itemValue="id" itemLabel="nazev"/></c:if>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="norma"><fmt:message key="entity.evItems.norma"/></s3:label></th>
			<td><s3:input path="norma" size="30"/></td>
		</tr>
		<tr>
			<th><s3:label path="narok"><fmt:message key="entity.evItems.narok"/></s3:label></th>
			<td><s3:input path="narok" size="30" maxlength="32"/></td>
		</tr>
		<tr>
			<th><s3:label path="kaprUrl"><fmt:message key="entity.evItems.kaprUrl"/></s3:label></th>
			<td><s3:input path="kaprUrl" size="60" maxlength="256"/></td>
		</tr>
		<tr>
			<th><s3:label path="popis"><fmt:message key="entity.evItems.popis"/></s3:label></th>
			<td><form:textarea path="popis" rows="3" cols="60"/></td>
		</tr>
		<tr>
			<th><s3:label path="oprava"><fmt:message key="entity.evItems.oprava"/></s3:label></th>
			<td><s3:input path="oprava" size="20" maxlength="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="dodani"><fmt:message key="entity.evItems.dodani"/></s3:label></th>
			<td><s3:input path="dodani" size="20" maxlength="20"/></td>
		</tr>
		<tr>
			<th><s3:label path="zruseno"><fmt:message key="entity.evItems.zruseno"/></s3:label></th>
			<td><s3:input path="zruseno" size="10"/></td>
		</tr>
		<tr>
			<th><s3:label path="note"><fmt:message key="entity.evItems.note"/></s3:label></th>
			<td><form:textarea path="note" rows="4" cols="60"/></td>
		</tr>
		<tr>
			<th><label for="file"><fmt:message key="ev.priloha"/></label></th>
			<td><input type="file" id="file" name="file" size="50"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="ev.ulozit" styleClass="button" rightsWrite="resources"/></td>
		</tr>
	</table>
</form:form>

<p><a href="${ctx}/${edit ? 'resourcesitemdetail.html' : 'resourceslist.html'}"><fmt:message key="ev.zpet"/></a></p>
<script type="text/javascript">
// the applications of the chosen service (JSON of sluzbyoblastiajax.html)
function nactiAplikace(sluzba) {
	var sel = document.getElementById('saAplikaceId'), x = new XMLHttpRequest();
	sel.options.length = 1;
	if (!sluzba) return;
	x.open('GET', '${ctx}/sluzbyoblastiajax.html?sluz=' + encodeURIComponent(sluzba));
	x.onload = function () {
		var a = JSON.parse(x.responseText);
		for (var i = 0; i < a.length; i++) sel.options[sel.options.length] = new Option(a[i].nazev, a[i].id);
	};
	x.send();
}
</script>
