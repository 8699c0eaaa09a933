<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserTopTenController (managers only): command UserTopTenSearchDTO{utvar,vse,typ,datumOd,datumDo,sids,
     jdos,mailSubject,mailContent,newLimit{sid,joid,inclChild,celkem,often}}; buttons submitsels (search),
     submitmail (mail to the ticked jdos), pridatLimit (new limit, S3DataLimitValidator); ?sel selects all
     services / none. Model jdotable (top ten, with mail), hodnota1, hodnota2, jednotka1, jednotka2, hodnoty
     (one service), typy, typysel, limitObdobi, limity, limityPodutvary, servicesLimity, popis. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/usertopten.html" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="utvar"><fmt:message key="entity.jdoItem.utvar"/></s3:label></th>
			<td colspan="3">
				<s3:input path="utvar" size="20"/>
				<fmt:message key="user.brief.vse" var="vseLabel"/>
				<form:checkbox path="vse" label="${vseLabel}"/>
			</td>
		</tr>
		<tr>
			<th><s3:label path="datumOd"><fmt:message key="user.detail.datumOd"/></s3:label></th>
			<td><s3:input path="datumOd" size="10"/></td>
			<th><s3:label path="datumDo"><fmt:message key="user.detail.datumDo"/></s3:label></th>
			<td><s3:input path="datumDo" size="10"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.jdoItemTyp"/></th>
			<td colspan="3"><form:checkboxes path="typ" items="${typy}" itemValue="itid" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.s3Service"/></th>
			<td colspan="3">
				<form:checkboxes path="sids" items="${sessionScope.user.user.services}" itemValue="sid" itemLabel="popis" delimiter="<br/>"/>
				<br/><a href="${ctx}/usertopten.html?sel=1"><fmt:message key="user.detail.sel"/></a>
			</td>
		</tr>
		<tr>
			<td></td>
			<td colspan="3"><s3:submit name="submitsels" value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>

<c:choose>
<c:when test="${empty jdotable}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="usertopten.html" name="user-top10">
			<th></th>
			<s3:sorted column="utvar" text="entity.jdoItem.utvar"/>
			<s3:sorted column="username" text="entity.jdoItem.username"/>
			<s3:sorted column="uzivatel" text="entity.jdoItem.uzivatel"/>
			<s3:sorted column="hodnota1" textValue="${fn:escapeXml(hodnota1)}" rendered="${hodnoty}"/>
			<s3:sorted column="hodnota2" textValue="${fn:escapeXml(hodnota2)}" rendered="${hodnoty}"/>
			<s3:sorted column="celkem" text="entity.s3DataSouhrn.celkem" def="desc"/>
			<th><fmt:message key="user.topten.mail"/></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${jdotable}" var="r">
			<tr>
				<td><c:if test="${not empty r.mail}"><form:checkbox path="jdos" value="${r.jid}"/></c:if></td>
				<td title="<c:out value="${r.utvarnazev}"/>"><c:out value="${r.utvar}"/></td>
				<td><c:out value="${r.username}"/></td>
				<td><c:out value="${r.uzivatel}"/></td>
				<c:if test="${hodnoty}">
					<td class="num"><s3:formatNumber value="${r.hodnota1}" maxFraction="2"/> <c:out value="${jednotka1}"/></td>
					<td class="num"><s3:formatNumber value="${r.hodnota2}" maxFraction="2"/> <c:out value="${jednotka2}"/></td>
				</c:if>
				<td class="num"><s3:formatNumber value="${r.celkem}" maxFraction="2"/></td>
				<td><c:out value="${r.mail}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>

	<s3:fieldset legend="user.topten.mail.legend">
		<table class="form">
			<tr>
				<th><s3:label path="mailSubject"><fmt:message key="user.mail.predmet"/></s3:label></th>
				<td><s3:input path="mailSubject" size="60"/></td>
			</tr>
			<tr>
				<th><s3:label path="mailContent"><fmt:message key="user.mail.text"/></s3:label></th>
				<td><form:textarea path="mailContent" rows="5" cols="60"/></td>
			</tr>
			<tr>
				<td></td>
				<td><s3:submit name="submitmail" value="user.mail.odeslat" styleClass="button"/></td>
			</tr>
		</table>
	</s3:fieldset>
</c:otherwise>
</c:choose>

<s3:fieldset legend="user.topten.limity">
	<c:if test="${not empty limity}">
		<table class="list">
			<thead>
				<tr>
					<th><fmt:message key="entity.s3DataLimit.sluzba"/></th>
					<th><fmt:message key="entity.s3DataLimit.utvar"/></th>
					<th><fmt:message key="user.topten.inclChild"/></th>
					<th><fmt:message key="entity.s3DataLimit.limit"/></th>
					<th><fmt:message key="user.topten.obdobi"/></th>
					<th></th>
				</tr>
			</thead>
			<tbody>
			<c:forEach items="${limity}" var="l">
				<tr>
					<td><c:out value="${l.service.popis}"/></td>
					<td title="<c:out value="${l.jdoItemJoid.popis}"/>"><c:out value="${l.jdoItemJoid.oznaceni}"/></td>
					<td><c:if test="${l.inclChild}"><fmt:message key="tick"/></c:if></td>
					<td class="num"><c:out value="${l.celkem}"/></td>
					<td><c:out value="${l.oftenLabel}"/></td>
					<td><s3:link link="${ctx}/s3datalimitdelete.html?id=${l.id}" text="user.topten.limit.smazat" warning="user.topten.limit.smazat.dotaz"/></td>
				</tr>
			</c:forEach>
			</tbody>
		</table>
	</c:if>
	<table class="form">
		<tr>
			<th><s3:label path="newLimit.sid"><fmt:message key="entity.s3DataLimit.sluzba"/></s3:label></th>
			<td><form:select path="newLimit.sid"><form:option value=""/><form:options items="${servicesLimity}" itemValue="sid" itemLabel="popis"/></form:select></td>
		</tr>
		<tr>
			<th><s3:label path="newLimit.joid"><fmt:message key="entity.s3DataLimit.utvar"/></s3:label></th>
			<td>
				<form:select path="newLimit.joid"><form:option value=""/><form:options items="${limityPodutvary}" itemValue="jid" itemLabel="oznaceni"/></form:select>
				<fmt:message key="user.topten.inclChild" var="inclLabel"/>
				<form:checkbox path="newLimit.inclChild" label="${inclLabel}"/>
			</td>
		</tr>
		<tr>
			<th><s3:label path="newLimit.celkem"><fmt:message key="entity.s3DataLimit.limit"/></s3:label></th>
			<td>
				<s3:input path="newLimit.celkem" size="10"/>
				<form:select path="newLimit.often"><form:options items="${limitObdobi}" itemLabel="label"/></form:select>
			</td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit name="pridatLimit" value="user.topten.limit.pridat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>
