<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- StSkupinyController: params utvar, profese, oblast, nazev (GET); model skupiny (StSkupina), utvar, profese,
     oblast, nazev; sort "st-skupiny" (default sk.nazev). The export st-standardy reads the same filter from the session. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form action="${ctx}/stskupiny.html" method="get">
<s3:fieldset legend="st.skupiny.hledani">
	<table class="form">
		<tr>
			<th><label for="utvar"><fmt:message key="entity.stSkupinaMisto.utvar"/></label></th>
			<td><input type="text" id="utvar" name="utvar" value="<c:out value="${utvar}"/>" size="20"/></td>
			<th><label for="profese"><fmt:message key="entity.stSkupinaMisto.profese"/></label></th>
			<td><input type="text" id="profese" name="profese" value="<c:out value="${profese}"/>" size="20"/></td>
		</tr>
		<tr>
			<th><label for="oblast"><fmt:message key="st.skupiny.oblast"/></label></th>
			<td><input type="text" id="oblast" name="oblast" value="<c:out value="${oblast}"/>" size="20"/></td>
			<th><label for="nazev"><fmt:message key="st.skupiny.nazev"/></label></th>
			<td><input type="text" id="nazev" name="nazev" value="<c:out value="${nazev}"/>" size="20"/></td>
		</tr>
		<tr>
			<td></td>
			<td colspan="3"><s3:submit value="st.hledat" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form>

<p><s3:link link="${ctx}/stskupinadetail.html" text="st.skupina.nova" rightsWrite="st"/></p>

<c:choose>
<c:when test="${empty skupiny}">
	<p class="empty"><fmt:message key="st.zadnaData"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="stskupiny.html" name="st-skupiny">
			<s3:sorted column="sk.nazev" text="entity.stSkupina.nazev" def="asc"/>
			<s3:sorted column="st.nazev" text="entity.stSkupina.status"/>
			<th><fmt:message key="entity.stSkupina.druh"/></th>
			<th><fmt:message key="entity.stSkupina.poznamka"/></th>
			<s3:sorted column="sk.kdyVlozil" text="posledni.uprava"/>
		</s3:thead>
		<tbody>
		<c:forEach items="${skupiny}" var="s">
			<tr>
				<td><a href="${ctx}/stskupinadetail.html?id=${s.id}"><c:out value="${s.nazev}"/></a></td>
				<td><c:out value="${s.status.nazev}"/></td>
				<td><fmt:message key="${s.externi ? 'st.skupina.druh.externi' : 'st.skupina.druh.interni'}"/></td>
				<td><c:out value="${s.poznamka}"/></td>
				<td><c:out value="${s.kdoKdy}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
	<p class="export"><a href="${ctx}/GetTableFile?type=st-standardy"><fmt:message key="st.export.xls"/></a></p>
</c:otherwise>
</c:choose>
