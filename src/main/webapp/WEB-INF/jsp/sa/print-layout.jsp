<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- Layout "print" of the PDF prints (Jsp2PdfView renders the view into XHTML for flying-saucer):
     well-formed XHTML only (empty elements closed, values through c:out, numeric character
     references), no menu. Attributes: title (text key), body. The model key date (dd.MM.yyyy) is shown
     in the header when present. Fonts: family "DejaVu Sans" (verdana*.ttf from reports.font.path). --%>
<tiles:importAttribute name="title" ignore="true"/>
<html xmlns="http://www.w3.org/1999/xhtml">
<head>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
<title><c:if test="${not empty title}"><fmt:message key="${title}"/></c:if></title>
<style type="text/css">
@page { size: A4; margin: 15mm 12mm 15mm 12mm; }
body { font-family: 'DejaVu Sans', sans-serif; font-size: 9pt; color: #000; }
h1 { font-size: 14pt; margin: 0 0 4pt 0; }
h2 { font-size: 11pt; margin: 12pt 0 4pt 0; border-bottom: 1pt solid #336699; color: #336699; }
h3 { font-size: 9.5pt; margin: 8pt 0 3pt 0; }
table { border-collapse: collapse; width: 100%; margin: 0 0 4pt 0; }
th, td { border: 0.5pt solid #999; padding: 2pt 4pt; text-align: left; vertical-align: top; }
th { background: #e8eef4; font-weight: bold; }
table.form th { width: 35%; font-weight: normal; }
td.num { text-align: right; }
tr.group td { background: #f0f0f0; font-weight: bold; }
.datum { float: right; font-size: 8pt; }
.empty { color: #666; font-style: italic; }
</style>
</head>
<body>
<c:if test="${not empty date}"><div class="datum"><fmt:message key="sa.tisk.datum"/>: <c:out value="${date}"/></div></c:if>
<c:if test="${not empty title}"><h1><fmt:message key="${title}"/></h1></c:if>
<tiles:insertAttribute name="body"/>
</body>
</html>
