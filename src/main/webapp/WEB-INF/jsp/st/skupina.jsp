<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- StSkupinaDetailController: command StSkupinaDTO{idSkupina,status,nazev,poznamka,druh} (session form; a POST is
     rebuilt from param id); model stSkupina (null for a new group), stSkupinaStatusy, profeseExt (external professions
     without a group), skupinyMista, prilohy (only for an existing group).
     Places come from the fragment stskupinamistoajax.html (st-skupina-misto-ajax), loaded into #mistaVysledek. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/stskupinadetail.html${empty stSkupina ? '' : '?id='}${stSkupina.id}" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="idSkupina"/>
	<table class="form">
		<tr>
			<th><s3:label path="nazev"><fmt:message key="entity.stSkupina.nazev"/></s3:label></th>
			<td><s3:input path="nazev" size="60" maxlength="126"/></td>
		</tr>
		<tr>
			<th><s3:label path="status"><fmt:message key="entity.stSkupina.status"/></s3:label></th>
			<td><form:select path="status" items="${stSkupinaStatusy}" itemValue="id" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<th><s3:label path="druh"><fmt:message key="entity.stSkupina.druh"/></s3:label></th>
			<td>
				<form:select path="druh">
					<form:option value="0"><fmt:message key="st.skupina.druh.interni"/></form:option>
					<form:option value="1"><fmt:message key="st.skupina.druh.externi"/></form:option>
				</form:select>
			</td>
		</tr>
		<tr>
			<th><s3:label path="poznamka"><fmt:message key="entity.stSkupina.poznamka"/></s3:label></th>
			<td><form:textarea path="poznamka" rows="4" cols="60"/></td>
		</tr>
		<c:if test="${not empty stSkupina}">
		<tr>
			<th><fmt:message key="posledni.uprava"/></th>
			<td><c:out value="${stSkupina.kdoKdy}"/></td>
		</tr>
		</c:if>
		<tr>
			<td></td>
			<td><s3:submit value="st.ulozit" styleClass="button" rightsWrite="st"/></td>
		</tr>
	</table>
</form:form>

<p><a href="${ctx}/stskupiny.html"><fmt:message key="st.zpet.seznam"/></a></p>

<c:if test="${not empty stSkupina}">
	<p>
		<a href="${ctx}/ststandarddetail.html?id=${stSkupina.id}"><fmt:message key="st.skupina.standard"/></a>
		| <a href="${ctx}/stskupinaposlatmail.html?id=${stSkupina.id}"><fmt:message key="st.skupina.poslatMail"/></a>
		| <a href="${ctx}/ststandardtisk.html?id=${stSkupina.id}"><fmt:message key="st.skupina.tisk"/></a>
	</p>

	<c:choose>
	<c:when test="${stSkupina.externi}">
		<%-- external group: external professions instead of places --%>
		<h3><fmt:message key="st.skupina.profeseExt"/></h3>
		<c:choose>
		<c:when test="${empty stSkupina.profeseExt}">
			<p class="empty"><fmt:message key="st.zadnaData"/></p>
		</c:when>
		<c:otherwise>
			<table class="list">
				<thead><tr>
					<th><fmt:message key="entity.profeseExt.nazev"/></th>
					<th><fmt:message key="entity.profeseExt.zadatel"/></th>
					<th></th>
				</tr></thead>
				<tbody>
				<c:forEach items="${stSkupina.profeseExt}" var="p">
					<tr>
						<td><c:out value="${p.nazev}"/></td>
						<td><c:out value="${p.zadatel}"/></td>
						<td><s3:link link="${ctx}/stskupinaprofeseextdelete.html?id=${p.idProfeseExt}" text="st.odebrat" rightsWrite="st" warning="st.odebrat.potvrzeni"/></td>
					</tr>
				</c:forEach>
				</tbody>
			</table>
		</c:otherwise>
		</c:choose>
		<s3:block rightsWrite="st">
		<c:if test="${not empty profeseExt}">
			<form action="${ctx}/stskupinaprofeseextadd.html" method="get">
				<input type="hidden" name="sid" value="${stSkupina.id}"/>
				<select name="id">
					<c:forEach items="${profeseExt}" var="p">
						<option value="<c:out value="${p.idProfeseExt}"/>"><c:out value="${p.nazev}"/></option>
					</c:forEach>
				</select>
				<s3:submit value="st.pridat" styleClass="button"/>
			</form>
		</c:if>
		</s3:block>
	</c:when>
	<c:otherwise>
		<%-- internal group: places (unit and/or profession) --%>
		<h3><fmt:message key="st.skupina.mista"/></h3>
		<c:choose>
		<c:when test="${empty skupinyMista}">
			<p class="empty"><fmt:message key="st.zadnaData"/></p>
		</c:when>
		<c:otherwise>
			<table class="list">
				<thead><tr>
					<th><fmt:message key="entity.stSkupinaMisto.utvar"/></th>
					<th><fmt:message key="entity.stSkupinaMisto.profese"/></th>
					<th><fmt:message key="autor.vlozil"/></th>
					<th></th>
				</tr></thead>
				<tbody>
				<c:forEach items="${skupinyMista}" var="m">
					<tr>
						<td><c:if test="${not empty m.idSapUtvar}"><c:out value="${m.utvarZkratka}"/> <c:out value="${m.utvarNazev}"/></c:if></td>
						<td><c:if test="${not empty m.idSapProfese}"><c:out value="${m.profeseZkratka}"/> <c:out value="${m.profeseNazev}"/></c:if></td>
						<td><c:out value="${m.kdoKdy}"/></td>
						<td><s3:link link="${ctx}/stskupinamistodelete.html?id=${m.id}" text="st.odebrat" rightsWrite="st" warning="st.odebrat.potvrzeni"/></td>
					</tr>
				</c:forEach>
				</tbody>
			</table>
		</c:otherwise>
		</c:choose>

		<s3:block rightsWrite="st">
		<form id="mistaForm" action="${ctx}/stskupinamistoajax.html" method="get">
		<s3:fieldset legend="st.skupina.misto.hledani">
			<input type="hidden" name="sid" value="${stSkupina.id}"/>
			<table class="form">
				<tr>
					<th><fmt:message key="entity.stSkupinaMisto.utvar"/></th>
					<td>
						<fmt:message key="st.zkratka"/> <input type="text" name="uZ" size="10"/>
						<fmt:message key="st.nazev"/> <input type="text" name="uN" size="20"/>
					</td>
				</tr>
				<tr>
					<th><fmt:message key="entity.stSkupinaMisto.profese"/></th>
					<td>
						<fmt:message key="st.zkratka"/> <input type="text" name="pZ" size="10"/>
						<fmt:message key="st.nazev"/> <input type="text" name="pN" size="20"/>
					</td>
				</tr>
				<tr>
					<th><fmt:message key="st.skupina.misto.typ"/></th>
					<td>
						<select name="typ">
							<option value="findUT"><fmt:message key="entity.stSkupinaMisto.utvar"/></option>
							<option value="findPR"><fmt:message key="entity.stSkupinaMisto.profese"/></option>
							<option value="findKO"><fmt:message key="st.skupina.misto.kombinace"/></option>
						</select>
						<s3:submit value="st.hledat" styleClass="button"/>
					</td>
				</tr>
			</table>
		</s3:fieldset>
		</form>
		<div id="mistaVysledek"></div>
		<script type="text/javascript">
		// loads the search result (fragment st-skupina-misto-ajax) under the form instead of leaving the page
		document.getElementById('mistaForm').onsubmit = function () {
			var f = this, q = [];
			for (var i = 0; i < f.elements.length; i++) {
				if (f.elements[i].name) q.push(encodeURIComponent(f.elements[i].name) + '=' + encodeURIComponent(f.elements[i].value));
			}
			var x = new XMLHttpRequest();
			x.open('GET', f.action + '?' + q.join('&'));
			x.onload = function () { document.getElementById('mistaVysledek').innerHTML = x.responseText; };
			x.send();
			return false;
		};
		</script>
		</s3:block>
	</c:otherwise>
	</c:choose>

	<h3><fmt:message key="st.skupina.prilohy"/></h3>
	<c:choose>
	<c:when test="${empty prilohy}">
		<p class="empty"><fmt:message key="st.zadnaData"/></p>
	</c:when>
	<c:otherwise>
		<table class="list">
			<thead><tr>
				<th><fmt:message key="entity.priloha.nazev"/></th>
				<th><fmt:message key="entity.priloha.popis"/></th>
				<th><fmt:message key="entity.priloha.velikost"/></th>
				<th><fmt:message key="autor.vlozil"/></th>
			</tr></thead>
			<tbody>
			<c:forEach items="${prilohy}" var="p">
				<tr>
					<td><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a></td>
					<td><c:out value="${p.popis}"/></td>
					<td class="num"><c:out value="${p.velikost}"/></td>
					<td><c:out value="${p.kdoKdy}"/></td>
				</tr>
			</c:forEach>
			</tbody>
		</table>
	</c:otherwise>
	</c:choose>
	<p><s3:link link="${ctx}/stskupinaprilohanew.html?idSkupina=${stSkupina.id}" text="st.skupina.priloha.nova" rightsWrite="st"/></p>
</c:if>
