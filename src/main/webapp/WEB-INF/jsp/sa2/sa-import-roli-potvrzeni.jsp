<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaImportRoliController (submit), view sa-import-roli-potvrzeni: statusy (one SaRoleImportStatusDTO a row, roles
     missing from the file last), errors (some row has an error status), idApp. Without errors the rows to keep are
     posted to saimportrolipotvrzeni.html as parallel arrays (SaRoleImportPotvrzeniDTO); the roles left out
     (SMAZANI_STARE) are deleted there. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<c:choose>
<c:when test="${empty statusy}">
	<p class="empty"><fmt:message key="sa.opravneni.import.prazdny"/></p>
</c:when>
<c:otherwise>
	<c:if test="${errors}"><div class="errorBox"><fmt:message key="sa.opravneni.import.chyby"/></div></c:if>
	<table class="list">
		<thead>
			<tr>
				<th><fmt:message key="sa.opravneni.import.stav"/></th>
				<th><fmt:message key="entity.saRole.sysname"/></th>
				<th><fmt:message key="entity.saRole.nazev"/></th>
				<th><fmt:message key="entity.saRole.popis"/></th>
				<th><fmt:message key="entity.saRole.schvaleni"/></th>
				<th><fmt:message key="sa.opravneni.hodnoceni"/></th>
				<th><fmt:message key="entity.saRole.povinnost"/></th>
				<th><fmt:message key="entity.saRole.napoveda"/></th>
				<th><fmt:message key="sa.opravneni.import.chybnePole"/></th>
			</tr>
		</thead>
		<tbody>
		<c:forEach items="${statusy}" var="s">
			<tr<c:if test="${s.status.error}"> class="errors"</c:if>>
				<td><fmt:message key="sa.opravneni.import.status.${s.status}"/></td>
				<td><c:out value="${s.sysname}"/></td>
				<td><c:out value="${s.nazev}"/></td>
				<td><c:out value="${s.popis}"/></td>
				<td><c:out value="${s.schvalovani}"/></td>
				<td><c:out value="${s.hodnoceni1}"/> <c:out value="${s.hodnoceni2}"/> <c:out value="${s.hodnoceni3}"/> <c:out value="${s.hodnoceni4}"/> <c:out value="${s.hodnoceni5}"/>
					<c:out value="${s.hodnoceni6}"/> <c:out value="${s.hodnoceni7}"/> <c:out value="${s.hodnoceni8}"/> <c:out value="${s.hodnoceni9}"/> <c:out value="${s.hodnoceni10}"/></td>
				<td><c:out value="${s.upresneniPovinnost}"/> <c:out value="${s.upresneniPovinnostPc}"/></td>
				<td><c:out value="${s.upresneniPopis}"/></td>
				<td><c:forEach items="${s.chybnePoleObsah}" var="p" varStatus="st"><c:out value="${p}"/><c:if test="${not st.last}">, </c:if></c:forEach></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>

<c:if test="${not errors and not empty statusy}">
	<form action="${ctx}/saimportrolipotvrzeni.html" method="post">
		<input type="hidden" name="idApp" value="${idApp}"/>
		<c:forEach items="${statusy}" var="s">
			<c:if test="${s.status ne 'SMAZANI_STARE'}">
				<input type="hidden" name="sysname" value="<c:out value="${s.sysname}"/>"/>
				<input type="hidden" name="nazev" value="<c:out value="${s.nazev}"/>"/>
				<input type="hidden" name="popis" value="<c:out value="${s.popis}"/>"/>
				<input type="hidden" name="schvalovani" value="<c:out value="${s.schvalovani}"/>"/>
				<input type="hidden" name="hodnoceni1" value="${s.hodnoceni1}"/>
				<input type="hidden" name="hodnoceni2" value="${s.hodnoceni2}"/>
				<input type="hidden" name="hodnoceni3" value="${s.hodnoceni3}"/>
				<input type="hidden" name="hodnoceni4" value="${s.hodnoceni4}"/>
				<input type="hidden" name="hodnoceni5" value="${s.hodnoceni5}"/>
				<input type="hidden" name="hodnoceni6" value="${s.hodnoceni6}"/>
				<input type="hidden" name="hodnoceni7" value="${s.hodnoceni7}"/>
				<input type="hidden" name="hodnoceni8" value="${s.hodnoceni8}"/>
				<input type="hidden" name="hodnoceni9" value="${s.hodnoceni9}"/>
				<input type="hidden" name="hodnoceni10" value="${s.hodnoceni10}"/>
				<input type="hidden" name="upresneniPovinnost" value="<c:out value="${s.upresneniPovinnost}"/>"/>
				<input type="hidden" name="upresneniPovinnostPc" value="<c:out value="${s.upresneniPovinnostPc}"/>"/>
				<input type="hidden" name="upresneniPopis" value="<c:out value="${s.upresneniPopis}"/>"/>
				<input type="hidden" name="aplSdCategoryId" value="${s.aplSdCategoryId}"/>
				<input type="hidden" name="aplSdSlvGrpId" value="${s.aplSdSlvGrpId}"/>
				<input type="hidden" name="aplSdUser" value="<c:out value="${s.aplSdUser}"/>"/>
				<input type="hidden" name="roleSdCategoryId" value="${s.roleSdCategoryId}"/>
				<input type="hidden" name="roleSdSlvGrpId" value="${s.roleSdSlvGrpId}"/>
				<input type="hidden" name="roleSdUser" value="<c:out value="${s.roleSdUser}"/>"/>
			</c:if>
		</c:forEach>
		<p><s3:submit value="sa.opravneni.import.potvrdit" styleClass="button" rightsWrite="sa-oi"/>
			<a href="${ctx}/saimportroli.html"><fmt:message key="sa.zpet"/></a></p>
	</form>
</c:if>
<c:if test="${errors}">
	<p><a href="${ctx}/saimportroli.html"><fmt:message key="sa.zpet"/></a></p>
</c:if>
