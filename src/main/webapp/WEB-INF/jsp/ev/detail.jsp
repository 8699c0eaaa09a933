<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- ResourcesItemDetailController (param iid -> the current item in the session): model item = EvItemsDTO with
     invoices (evLicFakturyDTOSet), readings (evLicRegistrieDTOSet), totals per version (evItemsVerzeDTOSet),
     nakoupeno/namereno/statis, attachments and for standard software the OS matrix (evItemOSDTOList x
     evOperacniSystemyList). Ended invoices and readings (konec in the past) are listed but not counted. --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<p>
	<s3:link link="${ctx}/resourcesitemedit.html?iid=${item.id}" text="ev.upravit" rights="resources"/>
	| <a href="${ctx}/resourcesitemusers.html?iid=${item.id}"><fmt:message key="ev.item.drzitele"/></a>
	| <a href="${ctx}/reportev.html?id=${item.id}"><fmt:message key="ev.item.tisk"/></a>
	| <s3:link link="${ctx}/resourcesitemdelete.html?iid=${item.id}" text="ev.smazat" rightsWrite="resources" warning="ev.smazat.potvrzeni"/>
</p>

<table class="form">
	<tr><th><fmt:message key="entity.evItems.name"/></th><td><c:out value="${item.name}"/></td></tr>
	<tr><th><fmt:message key="entity.evItemsTyp"/></th><td><c:out value="${item.typNazev}"/></td></tr>
	<tr><th><fmt:message key="entity.evItemsDruh"/></th><td><c:out value="${item.druhNazev}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.price"/></th><td><s3:formatNumber value="${item.price}" maxFraction="2"/> <fmt:message key="currency.kcs"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.cenaExt"/></th><td><s3:formatNumber value="${item.cenaExt}" maxFraction="2"/> <fmt:message key="currency.kcs"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.life"/></th><td><c:out value="${item.life}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.limita"/></th><td><c:out value="${item.limita}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.verze"/></th><td><c:out value="${item.verze}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.licPolitika"/></th><td><c:out value="${item.licPolitika}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.schvalovatel"/></th><td><c:out value="${item.schvalovatel}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.standardniSoftware"/></th><td><s3:commonBoolean value="${item.standardniSoftware}"/></td></tr>
	<tr><th><fmt:message key="entity.saSluzba"/> / <fmt:message key="entity.saAplikace"/></th><td><c:out value="${item.saSluzba}"/> <c:out value="${item.saAplikace}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.norma"/></th><td><c:out value="${item.norma}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.narok"/></th><td><c:out value="${item.narok}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.kaprUrl"/></th><td><c:out value="${item.kaprUrl}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.popis"/></th><td><c:out value="${item.popis}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.oprava"/></th><td><c:out value="${item.oprava}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.dodani"/></th><td><c:out value="${item.dodani}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.zosoba"/></th><td><c:out value="${item.zosoba}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.zruseno"/></th><td><s3:commonDate value="${item.zruseno}"/></td></tr>
	<tr><th><fmt:message key="entity.evItems.note"/></th><td><s3:textToHTML linebreak="true">${item.note}</s3:textToHTML></td></tr>
	<tr><th><fmt:message key="autor.vlozil"/></th><td><c:out value="${item.vlozil}"/> <s3:commonDate value="${item.vlozeno}"/></td></tr>
	<tr><th><fmt:message key="autor.zmenil"/></th><td><c:out value="${item.zmenil}"/> <s3:commonDate value="${item.zmeneno}"/></td></tr>
</table>

<c:if test="${not empty item.prilohy}">
	<h3><fmt:message key="ev.prilohy"/></h3>
	<ul>
		<c:forEach items="${item.prilohy}" var="p">
			<li><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a> <c:out value="${p.popis}"/>
				<s3:link link="${ctx}/removeattachment.html?id=${p.idPriloha}" text="ev.smazat" rightsWrite="resources" warning="ev.smazat.potvrzeni"/></li>
		</c:forEach>
	</ul>
</c:if>

<h3><fmt:message key="ev.licence"/></h3>
<table class="form">
	<tr><th><fmt:message key="ev.licence.nakoupeno"/></th><td class="num"><c:out value="${item.nakoupeno}"/></td></tr>
	<tr><th><fmt:message key="ev.licence.namereno"/></th><td class="num"><c:out value="${item.namereno}"/></td></tr>
	<tr><th><fmt:message key="ev.licence.statis"/></th><td class="num"><c:out value="${item.statis}"/></td></tr>
</table>
<c:if test="${not empty item.evItemsVerzeDTOSet}">
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.evLicFaktury.verze"/></th>
			<th><fmt:message key="ev.licence.nakoupeno"/></th>
			<th><fmt:message key="ev.licence.namereno"/></th>
			<th><fmt:message key="ev.licence.rozdil"/></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${item.evItemsVerzeDTOSet}" var="v">
			<tr>
				<td><c:out value="${v.verze}"/></td>
				<td class="num"><c:out value="${v.nakoupeno}"/></td>
				<td class="num"><c:out value="${v.namereno}"/></td>
				<td class="num"><c:out value="${v.rozdil}"/></td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:if>

<h3><fmt:message key="ev.faktury"/></h3>
<p><s3:link link="${ctx}/resourcesitempurchase.html?iid=${item.id}" text="ev.faktura.nova" rightsWrite="resources"/></p>
<c:if test="${not empty item.evLicFakturyDTOSet}">
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.evLicFaktury.verze"/></th>
			<th><fmt:message key="entity.evLicFaktury.pocet"/></th>
			<th><fmt:message key="entity.evLicFaktury.zacatek"/></th>
			<th><fmt:message key="entity.evLicFaktury.konec"/></th>
			<th><fmt:message key="entity.evLicFaktury.dodavatel"/></th>
			<th><fmt:message key="entity.evLicFaktury.doklad"/></th>
			<th><fmt:message key="entity.evLicFaktury.poznamka"/></th>
			<th><fmt:message key="ev.prilohy"/></th>
			<th></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${item.evLicFakturyDTOSet}" var="f">
			<tr>
				<td><c:out value="${f.verze}"/></td>
				<td class="num"><c:out value="${f.pocet}"/></td>
				<td><s3:commonDate value="${f.zacatek}"/></td>
				<td><s3:commonDate value="${f.konec}"/></td>
				<td><c:out value="${f.dodavatel}"/></td>
				<td><c:out value="${f.doklad}"/></td>
				<td><c:out value="${f.poznamka}"/></td>
				<td><c:forEach items="${f.prilohy}" var="p"><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a> </c:forEach></td>
				<td>
					<s3:link link="${ctx}/resourcesitempurchase.html?iid=${item.id}&amp;fid=${f.id}" text="ev.upravit" rights="resources"/>
					<s3:link link="${ctx}/resourcesitemdeletepurchase.html?fid=${f.id}" text="ev.ukoncit" rightsWrite="resources" warning="ev.ukoncit.potvrzeni"/>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:if>

<h3><fmt:message key="ev.mereni"/></h3>
<p><s3:link link="${ctx}/resourcesitemmeasureout.html?iid=${item.id}" text="ev.mereni.nove" rightsWrite="resources"/></p>
<c:if test="${not empty item.evLicRegistrieDTOSet}">
	<table class="list">
		<thead><tr>
			<th><fmt:message key="entity.evLicRegistry.verze"/></th>
			<th><fmt:message key="entity.evLicRegistry.pocet"/></th>
			<th><fmt:message key="entity.evLicRegistry.zacatek"/></th>
			<th><fmt:message key="entity.evLicRegistry.konec"/></th>
			<th><fmt:message key="entity.evLicRegistry.poznamka"/></th>
			<th><fmt:message key="ev.prilohy"/></th>
			<th></th>
		</tr></thead>
		<tbody>
		<c:forEach items="${item.evLicRegistrieDTOSet}" var="r">
			<tr>
				<td><c:out value="${r.verze}"/></td>
				<td class="num"><c:out value="${r.pocet}"/></td>
				<td><s3:commonDate value="${r.zacatek}"/></td>
				<td><s3:commonDate value="${r.konec}"/></td>
				<td><c:out value="${r.poznamka}"/></td>
				<td><c:forEach items="${r.prilohy}" var="p"><a href="${ctx}/GetFile?id=${p.idPriloha}"><c:out value="${p.nazev}"/></a> </c:forEach></td>
				<td>
					<s3:link link="${ctx}/resourcesitemmeasureout.html?iid=${item.id}&amp;rid=${r.id}" text="ev.upravit" rights="resources"/>
					<s3:link link="${ctx}/resourcesitemdeletemeasureout.html?rid=${r.id}" text="ev.ukoncit" rightsWrite="resources" warning="ev.ukoncit.potvrzeni"/>
				</td>
			</tr>
		</c:forEach>
		</tbody>
	</table>
</c:if>

<c:if test="${item.standardniSoftware}">
	<h3><fmt:message key="ev.os.verze"/></h3>
	<c:if test="${not empty item.evItemOSDTOList}">
		<table class="list">
			<thead><tr>
				<th><fmt:message key="entity.evLicFaktury.verze"/></th>
				<c:forEach items="${item.evOperacniSystemyList}" var="os"><th><c:out value="${os.nazev}"/></th></c:forEach>
			</tr></thead>
			<tbody>
			<c:forEach items="${item.evItemOSDTOList}" var="v">
				<tr>
					<td><c:out value="${v.verze}"/></td>
					<c:forEach items="${v.oznacene}" var="o"><td><s3:commonBoolean value="${o}" onlyTrue="true"/></td></c:forEach>
				</tr>
			</c:forEach>
			</tbody>
		</table>
	</c:if>
	<p><s3:link link="${ctx}/resourcesitemos.html?id=${item.id}" text="ev.os.upravit" rights="resources"/></p>
</c:if>
