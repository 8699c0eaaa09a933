<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesItemOsController (param id = item, not kept in the session): command "evItemsDTO" = EvItemsDTO{id,
     evItemOSDTOList[]{verze,oznacene[]}} with evOperacniSystemyList (active systems, the columns of oznacene).
     The versions are those of the item's open invoices. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/resourcesitemos.html?id=${evItemsDTO.id}" method="post" commandName="evItemsDTO">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<c:choose>
	<c:when test="${empty evItemsDTO.evItemOSDTOList or empty evItemsDTO.evOperacniSystemyList}">
		<p class="empty"><fmt:message key="ev.os.zadneVerze"/></p>
	</c:when>
	<c:otherwise>
		<table class="list">
			<thead><tr>
				<th><fmt:message key="entity.evLicFaktury.verze"/></th>
				<c:forEach items="${evItemsDTO.evOperacniSystemyList}" var="os"><th><c:out value="${os.nazev}"/></th></c:forEach>
			</tr></thead>
			<tbody>
			<c:forEach items="${evItemsDTO.evItemOSDTOList}" var="v" varStatus="vi">
				<tr>
					<td><c:out value="${v.verze}"/></td>
					<c:forEach items="${v.oznacene}" varStatus="oi">
						<td><form:checkbox path="evItemOSDTOList[${vi.index}].oznacene[${oi.index}]"/></td>
					</c:forEach>
				</tr>
			</c:forEach>
			</tbody>
		</table>
		<p><s3:submit value="ev.ulozit" styleClass="button" rightsWrite="resources"/></p>
	</c:otherwise>
	</c:choose>
</form:form>

<p><a href="${ctx}/resourcesitemdetail.html?iid=${evItemsDTO.id}"><fmt:message key="ev.zpet"/></a></p>
