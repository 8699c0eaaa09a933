<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- StSkupinaPoslatMailController: command StNotifikacniEmailDTO{idSkupina,emaily[],dalsi,dalsiEmaily} (session form);
     model adresati (managers of the group's units, JdoItem), skupina, text (the HTML body of the mail). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/stskupinaposlatmail.html?id=${skupina.id}" method="post" commandName="command">
	<form:errors path="*" element="div" cssClass="errorBox"/>
	<form:hidden path="idSkupina"/>
	<table class="form">
		<tr>
			<th><fmt:message key="entity.stSkupina.nazev"/></th>
			<td><c:out value="${skupina.nazev}"/></td>
		</tr>
		<tr>
			<th><fmt:message key="st.mail.adresati"/></th>
			<td>
				<c:choose>
				<c:when test="${empty adresati}"><span class="empty"><fmt:message key="st.mail.zadniAdresati"/></span></c:when>
				<c:otherwise>
					<c:forEach items="${adresati}" var="a">
						<c:if test="${not empty a.mailPre}">
							<form:checkbox path="emaily" value="${a.mailPre}"/> <c:out value="${a.popis}"/> (<c:out value="${a.mailPre}"/>)<br/>
						</c:if>
					</c:forEach>
				</c:otherwise>
				</c:choose>
			</td>
		</tr>
		<tr>
			<th><s3:label path="dalsiEmaily"><fmt:message key="st.mail.dalsi"/></s3:label></th>
			<td>
				<form:checkbox path="dalsi"/>
				<s3:input path="dalsiEmaily" size="60"/>
				<span class="search-info"><fmt:message key="st.mail.dalsi.info"/></span>
			</td>
		</tr>
		<tr>
			<th><fmt:message key="st.mail.text"/></th>
			<td><div class="text">${text}</div></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="st.mail.odeslat" styleClass="button"/></td>
		</tr>
	</table>
</form:form>

<p><a href="${ctx}/stskupinadetail.html?id=${skupina.id}"><fmt:message key="st.zpet.skupina"/></a></p>
