<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<tiles:importAttribute name="title" ignore="true"/>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html lang="cs">
<head>
	<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
	<title><s3:dbMessage key="statiis.title"/><c:if test="${not empty title}"> - <fmt:message key="${title}"/></c:if></title>
	<link rel="stylesheet" type="text/css" href="${ctx}/styles/s3.css"/>
</head>
<body class="plain">

<div id="header"<s3:test> class="testColors"</s3:test>>
	<h1><s3:dbMessage key="statiis.title"/></h1>
</div>

<div id="content">
	<c:if test="${not empty title}"><h2><fmt:message key="${title}"/></h2></c:if>
	<tiles:insertAttribute name="body"/>
</div>

<div id="footer"><s3:test><fmt:message key="layout.testInstance"/></s3:test></div>

</body>
</html>
