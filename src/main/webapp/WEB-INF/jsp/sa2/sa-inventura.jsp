<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- SaInventuraDetailController, view sa-inventura: saInventura (the inventory of ?id, kept in the session) and
     saInventuras (its rows: account, role, original and new status; sorted under sa-inventura-detail). The print
     form posts komentar and filetype to reportsainventura.html (onlySave stores the comment only). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="i" value="${saInventura}"/>
<c:set var="otevrena" value="${empty i.kdyUkoncil}"/>

<table class="form">
	<tr><th><fmt:message key="entity.saInventura.cislo"/></th><td><c:out value="${i.cislo}"/></td>
		<th><fmt:message key="entity.saInventuraStatus"/></th><td><strong><c:out value="${i.saInventuraStatus.nazev}"/></strong></td></tr>
	<tr><th><fmt:message key="entity.saSluzba"/></th><td><c:out value="${i.saAplikace.saSluzba.nazev}"/></td>
		<th><fmt:message key="entity.saAplikace"/></th><td><c:out value="${i.saAplikace.nazev}"/></td></tr>
	<tr><th><fmt:message key="entity.saInventura.kdyZahajil"/></th><td><s3:commonDate value="${i.kdyZahajil}"/> <c:out value="${i.kdoZahajil}"/></td>
		<th><fmt:message key="entity.saInventura.kdyImportoval"/></th><td><s3:commonDate value="${i.kdyImportoval}"/> <c:out value="${i.kdoImportoval}"/></td></tr>
	<tr><th><fmt:message key="entity.saInventura.kdySchvalil"/></th><td><s3:commonDate value="${i.kdySchvalil}"/> <c:out value="${i.kdoSchvalil}"/></td>
		<th><fmt:message key="entity.saInventura.kdyUkoncil"/></th><td><s3:commonDate value="${i.kdyUkoncil}"/> <c:out value="${i.kdoUkoncil}"/></td></tr>
</table>

<c:if test="${i.inProgress}">
	<ul class="info"><li>
		<fmt:message key="${i.checkingInProgress ? 'sa.inventura.kontrolaBezi' : 'sa.inventura.schvaleniBezi'}"/>
		<a href="${ctx}/sainventuradetail.html?id=${i.id}"><fmt:message key="sa.inventura.obnovit"/></a>
	</li></ul>
</c:if>

<p class="export">
	<a href="${ctx}/sainventura.html"><fmt:message key="sa.zpet"/></a>
	<c:if test="${otevrena and not i.inProgress}">
		| <s3:link link="${ctx}/sainventuraimport.html?id=${i.id}" text="title.sa-inventura-import" rightsWrite="sa-oi"/>
		| <s3:link link="${ctx}/sainventuracheck.html" text="sa.inventura.kontrola" rightsWrite="sa-oi"/>
		| <s3:link link="${ctx}/sainventuracommit.html" text="sa.inventura.schvalit" rightsWrite="sa-oi"/>
		| <s3:link link="${ctx}/sainventuracancel.html" text="sa.inventura.zrusit" rightsWrite="sa-oi" warning="sa.inventura.zrusit.dotaz"/>
	</c:if>
	| <a href="${ctx}/sainventuratisk.html"><fmt:message key="title.sa-inventura-tisk"/></a>
</p>

<form action="${ctx}/reportsainventura.html" method="post">
	<s3:fieldset legend="sa.inventura.tisk">
	<table class="form">
		<tr>
			<th><label for="komentar"><fmt:message key="sa.inventura.tisk.komentar"/></label></th>
			<td><textarea id="komentar" name="komentar" rows="3" cols="60"><c:out value="${i.poznamka}"/></textarea></td>
		</tr>
		<tr>
			<td></td>
			<td>
				<button type="submit" name="onlySave" value="1" class="button"><fmt:message key="sa.inventura.ulozitKomentar"/></button>
				<button type="submit" name="filetype" value="pdf" class="button"><fmt:message key="sa.inventura.tiskPdf"/></button>
				<button type="submit" name="filetype" value="xls" class="button"><fmt:message key="sa.inventura.tiskXls"/></button>
			</td>
		</tr>
	</table>
	</s3:fieldset>
</form>

<h3><fmt:message key="sa.inventura.radky"/> (<c:out value="${fn:length(saInventuras)}"/>)</h3>
<c:choose>
<c:when test="${empty saInventuras}">
	<p class="empty"><fmt:message key="sa.inventura.zadneRadky"/></p>
</c:when>
<c:otherwise>
	<table class="list">
		<s3:thead action="sainventuradetail.html" name="sa-inventura-detail">
			<s3:sorted column="nazevRole" text="entity.saRole.sysname" def="asc"/>
			<s3:sorted column="username" text="entity.jdoItem.username"/>
			<th><fmt:message key="entity.jdoItem.jmeno"/></th>
			<s3:sorted column="ut.oznaceni" text="entity.jdoItem.utvar"/>
			<s3:sorted column="datumPrideleni" text="entity.saInventuraDetail.datumPrideleni"/>
			<th><fmt:message key="entity.saInventuraDetail.puvodniStatus"/></th>
			<s3:sorted column="s.nazev" text="sa.inventura.stavRadku"/>
			<th></th>
		</s3:thead>
		<tbody>
		<c:forEach items="${saInventuras}" var="d">
			<tr>
				<td><c:out value="${d.nazevRole}"/></td>
				<td><c:out value="${d.username}"/></td>
				<td><c:out value="${d.jdoItem.popis}"/></td>
				<td><c:out value="${d.jdoItem.jdoItem.oznaceni}"/></td>
				<td><s3:commonDate value="${d.datumPrideleni}"/></td>
				<td><c:out value="${d.puvodniStatusZnamenko}"/> <c:out value="${d.puvodniStatus.nazev}"/></td>
				<td><c:out value="${d.saInventuraStatus.nazev}"/></td>
				<td>
					<c:if test="${otevrena}">
						<c:if test="${d.saInventuraStatus.oznaceni eq 'NOROLE'}">
							<s3:link link="${ctx}/saopravneniroleaddinv.html?id=${d.id}" text="sa.inventura.pridatRoli" rightsWrite="sa-oi"/>
						</c:if>
						<c:if test="${d.saInventuraStatus.oznaceni eq 'ADD'}">
							<s3:link link="${ctx}/saopravnenicreate.html" text="sa.opravneni.noveOpravneni" rightsWrite="sa-oi"/>
						</c:if>
						<c:if test="${not empty d.idOpravneni}">
							<a href="${ctx}/saopravneniedit.html?id=${d.idOpravneni}"><fmt:message key="sa.inventura.odebratOpravneni"/></a>
						</c:if>
						<s3:link link="${ctx}/sainventurachangestatus.html?id=${d.id}" text="sa.inventura.odebratRadek" rightsWrite="sa-oi" warning="sa.inventura.odebratRadek.dotaz"/>
					</c:if>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:otherwise>
</c:choose>
