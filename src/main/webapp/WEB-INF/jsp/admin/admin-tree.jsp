<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/include.jsp" %>
<%-- AdminTreeController: command AdminTreeDTO{uzivatel, typ (type abbreviations shown)}, read by the StromJS tag too;
     model jdoItem (top unit), typy (item types), strom (jids on the path of the item found, expanded).
     A collapsed branch loads its children from the SearchStrom servlet (JSON). --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>

<form:form action="${ctx}/admintree.html" method="post" commandName="command">
<s3:fieldset legend="user.brief.hledani">
	<table class="form">
		<tr>
			<th><s3:label path="uzivatel"><fmt:message key="entity.jdoItem.oznaceni"/></s3:label></th>
			<td><s3:input path="uzivatel" size="20"/></td>
		</tr>
		<tr>
			<th><fmt:message key="entity.jdoItemTyp"/></th>
			<td><form:checkboxes path="typ" items="${typy}" itemValue="zkr" itemLabel="nazev"/></td>
		</tr>
		<tr>
			<td></td>
			<td><s3:submit value="admin.tree.zobrazit" styleClass="button"/></td>
		</tr>
	</table>
</s3:fieldset>
</form:form>

<div id="strom">
	<s3:stromJS item="${jdoItem}"/>
</div>

<script type="text/javascript">
(function () {
	var base = '${ctx}/images/strom/';
	function img(src, alt, cls, id) {
		var i = document.createElement('img');
		i.src = base + src; i.alt = alt;
		if (cls) i.className = cls;
		if (id) i.id = id;
		return i;
	}
	// the images in front of the type icon: line prefix, then the node's own toggle or line
	function lead(row) {
		var l = [];
		for (var c = row.firstElementChild; c && c.className != 'iinfo'; c = c.nextElementSibling) l.push(c);
		return l;
	}
	document.getElementById('strom').onclick = function (e) {
		var t = e.target, row = t.parentNode;
		if (t.className != 'plus' && t.className != 'minus') return;
		var n = lead(row).length, bottom = t.src.indexOf('_bottom') > 0;
		// collapse: the rows below that are deeper than this one go
		while (row.nextElementSibling && lead(row.nextElementSibling).length > n) row.parentNode.removeChild(row.nextElementSibling);
		var open = t.className == 'plus';
		t.className = open ? 'minus' : 'plus';
		t.alt = open ? '[-]' : '[+]';
		t.src = base + (open ? 't_node_minus' : 't_node_plus') + (bottom ? '_bottom.gif' : '.gif');
		if (!open) return;
		var x = new XMLHttpRequest();
		x.open('GET', '${ctx}/SearchStrom?root=' + t.id.substring(4));
		x.onload = function () {
			var items = JSON.parse(x.responseText), after = row, pre = lead(row);
			pre.pop();
			for (var i = 0; i < items.length; i++) {
				var it = items[i], last = i == items.length - 1, d = document.createElement('div');
				d.className = 'strom';
				for (var j = 0; j < pre.length; j++) d.appendChild(pre[j].cloneNode(false));
				d.appendChild(img(bottom ? 't_line_none.gif' : 't_line_line.gif', bottom ? ' ' : '|'));
				if (it.hasChildren) d.appendChild(img(last ? 't_node_plus_bottom.gif' : 't_node_plus.gif', '[+]', 'plus', 'jid_' + it.id));
				else d.appendChild(img(last ? 't_line_last.gif' : 't_line_middle.gif', last ? '\\' : '*'));
				var ic = img('t_node_' + it.zkr.toLowerCase() + '.gif', it.zkr.toUpperCase(), 'iinfo');
				ic.title = it.zkrNazev;
				d.appendChild(ic);
				var s = document.createElement('span');
				s.className = it.classes;
				s.title = it.text;
				s.textContent = it.text;
				d.appendChild(s);
				after.parentNode.insertBefore(d, after.nextSibling);
				after = d;
			}
		};
		x.send();
	};
})();
</script>
