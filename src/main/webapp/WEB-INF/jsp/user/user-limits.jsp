<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- UserLimitsController: command UserLimitsSearchDTO{uzivatel,utvar,vse,typ,datumOd,datumDo,sids,jdos,mailSubject,
     mailContent} (subject and text prefilled from the settings mail.limits.*); buttons submitsels (search),
     submitmail. Model list (months over a limit: sum of hodnota2 plus pausal above limita, with mail),
     services (the user's services that have limits), typy, typysel. A ticked row posts "jid :0 :1 :2"
     separated by spaces: :0 the amount drawn, :1 the limit, :2 the period; the mail text's :0 :1 :2 are
     replaced by them. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/userlimits.html" method="post" commandName="command">
<form:errors path="*" element="div" cssClass="errorBox"/>
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="uzivatel"><fmt:message key="entity.jdoItem.uzivatel"/></s3:label></th>
			<td><s3:input path="uzivatel" size="20"/></td>
			<th><s3:label path="utvar"><fmt:message key="entity.jdoItem.utvar"/></s3:label></th>
			<td>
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
			<td colspan="3"><form:checkboxes path="sids" items="${services}" itemValue="sid" itemLabel="popis" delimiter="<br/>"/></td>
		</tr>
		<tr>
			<td></td>
			<td colspan="3"><s3:submit name="submitsels" value="user.brief.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>

<c:choose>
<c:when test="${empty list}">
	<p class="empty"><fmt:message key="user.brief.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<thead><tr>
			<th></th>
			<th><fmt:message key="entity.jdoItem.username"/></th>
			<th><fmt:message key="entity.jdoItem.uzivatel"/></th>
			<th><fmt:message key="entity.jdoItem.utvar"/></th>
			<th><fmt:message key="user.limits.polozka"/></th>
			<th><fmt:message key="entity.s3Service"/></th>
			<th><fmt:message key="user.limits.obdobi"/></th>
			<th><fmt:message key="user.limits.hodnota2"/></th>
			<th><fmt:message key="user.days.pausal"/></th>
			<th><fmt:message key="user.limits.cerpani"/></th>
			<th><fmt:message key="user.days.limita"/></th>
			<th><fmt:message key="user.topten.mail"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${list}" var="r">
			<c:set var="cerpani" value="${r.hodnota2 + r.pausal}"/>
			<tr>
				<td><c:if test="${not empty r.mail}">
					<fmt:formatNumber var="v0" value="${cerpani}" pattern="0.##"/>
					<fmt:formatNumber var="v1" value="${r.limita}" pattern="0.##"/>
					<form:checkbox path="jdos" value="${r.jid} ${v0} ${v1} ${r.mesic}/${r.rok}"/>
				</c:if></td>
				<td><c:out value="${r.oznaceni}"/></td>
				<td><c:out value="${r.popis}"/></td>
				<td title="<c:out value="${r.utvarnazev}"/>"><c:out value="${r.utvar}"/></td>
				<td><c:out value="${r.typ}"/></td>
				<td><c:out value="${r.sluzba}"/></td>
				<td><c:out value="${r.mesic}/${r.rok}"/></td>
				<td class="num"><s3:formatNumber value="${r.hodnota2}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${r.pausal}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${cerpani}" maxFraction="2"/></td>
				<td class="num"><s3:formatNumber value="${r.limita}" maxFraction="2"/></td>
				<td><c:out value="${r.mail}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>

	<s3:fieldset legend="user.limits.mail.legend">
		<table class="form">
			<tr>
				<th><s3:label path="mailSubject"><fmt:message key="user.mail.predmet"/></s3:label></th>
				<td><s3:input path="mailSubject" size="60"/></td>
			</tr>
			<tr>
				<th><s3:label path="mailContent"><fmt:message key="user.mail.text"/></s3:label></th>
				<td><form:textarea path="mailContent" rows="5" cols="60"/><br/><span class="autor"><fmt:message key="user.limits.mail.napoveda"/></span></td>
			</tr>
			<tr>
				<td></td>
				<td><s3:submit name="submitmail" value="user.mail.odeslat" styleClass="button"/></td>
			</tr>
		</table>
	</s3:fieldset>
</c:otherwise>
</c:choose>
</form:form>
