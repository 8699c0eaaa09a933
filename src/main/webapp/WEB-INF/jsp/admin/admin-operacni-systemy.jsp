<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminOsVersionsController: model operacniSystemy (EvOperacniSystemDTO{id,nazev,aktivni}), order key admin-operacni-systemy. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p><a href="${ctx}/adminosedit.html"><fmt:message key="admin.os.novy"/></a></p>
<table class="list">
	<s3:thead action="adminosversions.html" name="admin-operacni-systemy">
		<s3:sorted column="nazev" text="entity.evOperacniSystem.nazev" def="asc"/>
		<s3:sorted column="aktivni" text="admin.os.aktivni"/>
	</s3:thead>
	<tbody>
	<c:forEach items="${operacniSystemy}" var="os">
		<tr>
			<td><a href="${ctx}/adminosedit.html?id=${os.id}"><c:out value="${os.nazev}"/></a></td>
			<td><c:if test="${not empty os.aktivni}"><s3:commonBoolean value="${os.aktivni}"/></c:if></td>
		</tr>
	</c:forEach>
	</tbody>
</table>
