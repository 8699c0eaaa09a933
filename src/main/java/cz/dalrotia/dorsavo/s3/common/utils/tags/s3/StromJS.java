/*
 * Renders the same kind of organisation tree as a collapsible view. Only the children of expanded
 * nodes are printed. A node counts as expanded when its jid is in the strom collection found among
 * the page's attributes. Nodes that have visible children get a plus or minus image, with id jid_
 * followed by the node's jid and with class plus or minus. doStartTag sets the shared fields, then
 * printItem recurses, with getChildren deciding both which children to show and whether a node is
 * a leaf.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.s3;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminTreeDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.springframework.web.util.HtmlUtils;

public class StromJS extends BaseBodyTag {
	private JdoItem item;

	private static final String LINE_LAST = "/images/strom/t_line_last.gif";
	private static final String LINE_LINE = "/images/strom/t_line_line.gif";
	private static final String LINE_MIDDLE = "/images/strom/t_line_middle.gif";
	private static final String LINE_NONE = "/images/strom/t_line_none.gif";
	private static final String NODE_PLUS = "/images/strom/t_node_plus.gif";
	private static final String NODE_PLUS_BOT = "/images/strom/t_node_plus_bottom.gif";
	private static final String NODE_MINUS = "/images/strom/t_node_minus.gif";
	private static final String NODE_MINUS_BOT = "/images/strom/t_node_minus_bottom.gif";
	private static final String NODE_TYPE_IMAGE_PREFIX = "/images/strom/t_node_";
	private static final String NODE_TYPE_IMAGE_SUFFIX = ".gif";
	/**
	 * This is set at the start of each render, so that render compares validity dates against
	 * one moment.
	 */
	private Date dnes;

	String contextPath = "";
	JspWriter out;
	AdminTreeDTO dto;
	/**
	 * strom holds the ids of the expanded nodes and is refreshed at every start tag.
	 */
	Collection<Long> strom;

	@Override
	public int doStartTag() throws JspException {

		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();
		this.contextPath = request.getContextPath();
		this.dnes = new Date();

		this.out = pageContext.getOut();
		this.dto = (AdminTreeDTO) request.getAttribute("command");
		// ids of the expanded nodes: the controller's model attribute (a Set of jids), found in the request
		this.strom = (Collection<Long>) pageContext.findAttribute("strom");
		// Without the attribute, only the root's direct children are shown, and all of them are
		// drawn collapsed.
		if (strom == null) {
			strom = new ArrayList<>();
		}
		try {
			if (item != null) {
				out.print("<div class=\"strom\">\n");
				printNode(item);
				out.print("</div>\n");
				// The root's children are printed whether or not the root's jid is in strom.
				printItem(item, 0, "");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * Returns the children that are valid at dnes and whose type code is in dto.getTyp(), with any
	 * default objects appended after the rest. Unlike the plain tree, default objects must pass
	 * the same date and type checks. A null type filter gives an empty list.
	 */
	private List<JdoItem> getChildren(JdoItem rt) {
		List<JdoItem> items = new ArrayList<>();
		List<JdoItem> end = new ArrayList<>();
		for (JdoItem jrt : rt.getJdoItemSet()) {
			// the default root unit is always listed last
			if (jrt.getOznaceni().equals("DEFAULT OBJECT")
					&& jrt.getOrganizace().equals("ROOT") && jrt.isUtvar()) {
				if (jrt.getKonec().after(dnes)
						&& jrt.getZacatek().before(dnes)) {
					if (dto.getTyp() != null
							&& dto.getTyp().contains(jrt.getJdoItemTyp().getZkr())) {
						end.add(jrt);
					}
				}
			} else {
				if (jrt.getKonec().after(dnes)
						&& jrt.getZacatek().before(dnes)) {
					if (dto.getTyp() != null
							&& dto.getTyp().contains(jrt.getJdoItemTyp().getZkr())) {
						items.add(jrt);
					}
				}
			}
		}
		items.addAll(end);
		return items;
	}

	private void printItem(JdoItem rt, int depth, String prefix)
			throws IOException {

		if (rt.getKonec().after(dnes) && rt.getZacatek().before(dnes)) {
			if (dto.getTyp() != null
					&& dto.getTyp().contains(rt.getJdoItemTyp().getZkr())) {

				// The same filter that printItem applies to rt is applied to each child again
				// here.
				List<JdoItem> childs = getChildren(rt);
				int length = childs.size();

				// i is post-incremented inside the call, so the first child is passed 1 and the
				// last is passed length.
				int i = 1;
				for (JdoItem jrt : childs) {
					out.println("<div class=\"strom\">");
					boolean cont = strom.contains(jrt.getJid());
					// 0 = leaf, 1 = collapsed, 2 = expanded
					String sprefix = printPrefix(jrt.getJid(), prefix, length,
							i++, (getChildren(jrt).isEmpty() ? 0 : (cont ? 2
									: 1)));
					printNode(jrt);
					out.println("</div>");
					// Recursion follows only expanded nodes, so collapsed subtrees are never
					// written to the page.
					if (strom.contains(jrt.getJid())) {
						printItem(jrt, depth + 1, sprefix);
					}
				}
			}
		}
	}

	/**
	 * A plus value of 1 or 2 writes a plus or minus toggle image, and a plus value of 0 writes a
	 * plain connector. The bottom variants of the toggle images mark the last sibling. For
	 * example, with two children where the second is expanded, i=2 equals length, so the code
	 * writes NODE_MINUS_BOT and the returned prefix gains LINE_NONE.
	 */
	private String printPrefix(Long idN, String prefix, int length, int i,
			int plus) throws IOException {
		if (plus == 1) {
			if (i == length) {
				out.print(prefix + "<img id=\"jid_" + idN + "\" class=\"plus\" src=\""
						+ contextPath + NODE_PLUS_BOT + "\" alt=\"[+]\"/>");
			} else {
				out.print(prefix + "<img id=\"jid_" + idN + "\" class=\"plus\" src=\""
						+ contextPath + NODE_PLUS + "\" alt=\"[+]\"/>");
			}
		} else if (plus == 2) {
			if (i == length) {
				out.print(prefix + "<img id=\"jid_" + idN + "\" class=\"minus\" src=\""
						+ contextPath + NODE_MINUS_BOT + "\" alt=\"[-]\"/>");
			} else {
				out.print(prefix + "<img id=\"jid_" + idN + "\" class=\"minus\" src=\""
						+ contextPath + NODE_MINUS + "\" alt=\"[-]\"/>");
			}
		} else if (i == length) {
			out.print(prefix + "<img src=\"" + contextPath + LINE_LAST
					+ "\" alt=\"\\\"/>");
		} else if (i < length) {
			out.print(prefix + "<img src=\"" + contextPath + LINE_MIDDLE
					+ "\" alt=\"*\"/>");
		} else if (i > length) {
			out.print(prefix + "<img src=\"" + contextPath + LINE_NONE
					+ "\" alt=\"&nbsp;\"/>");
		}

		// The returned prefix carries a vertical line only while more siblings follow the current
		// row.
		if (i + 1 <= length) {
			prefix += "<img src=\"" + contextPath + LINE_LINE
					+ "\" alt=\"|\"/>";
		} else {
			prefix += "<img src=\"" + contextPath + LINE_NONE
					+ "\" alt=\"&nbsp;\"/>";
		}

		return prefix;
	}

	/**
	 * When popis is blank and oznaceni is null, the label is empty. The icon carries class iinfo.
	 */
	private void printNode(JdoItem rt) throws IOException {
		String typ = rt.getJdoItemTyp().getZkr();
		String typeName = rt.getJdoItemTyp().getNazev();
		String classa = rt.getStatus().intValue() == 1 ? "class=\"bold\"" : "";
		if (typ.equals("O")) {
			classa = "class=\"org\"";
		}
		out.print("<img class=\"iinfo\" src=\"" + contextPath + NODE_TYPE_IMAGE_PREFIX + escape(typ.toLowerCase())
				+ NODE_TYPE_IMAGE_SUFFIX + "\" alt=\"" + escape(typ.toUpperCase()) + "\" title=\""
				+ escape(typeName) + "\"/>" + "<span " + classa + " title=\""
				+ escape(rt.getOznaceni()) + "\">"
				+ escape((rt.getPopis() == null || rt.getPopis().trim().equals("")) ? (rt
						.getOznaceni() != null ? rt.getOznaceni() : "")
						: rt.getPopis()) + "</span>");
	}

	private static String escape(String value) {
		return value == null ? null : HtmlUtils.htmlEscape(value);
	}

	public JdoItem getItem() {
		return item;
	}

	public void setItem(JdoItem item) {
		this.item = item;
	}
}
