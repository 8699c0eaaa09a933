/*
 * Renders an organisation tree rooted at item as nested div rows. Each row holds connector images
 * and a type icon with a label. doStartTag sets the shared fields contextPath, dnes, out and dto,
 * then prints the root and calls printItem. printItem filters the children and recurses.
 * printPrefix must run before printNode for each row, because it writes the connector images that
 * lead that row.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.s3;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminTreeDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.springframework.web.util.HtmlUtils;

public class Strom extends BaseBodyTag {
	private JdoItem item;

	private static final String LINE_LAST = "/images/t_line_last.gif";
	private static final String LINE_LINE = "/images/t_line_line.gif";
	private static final String LINE_MIDDLE = "/images/t_line_middle.gif";
	private static final String LINE_NONE = "/images/t_line_none.gif";
	/**
	 * This is set at the start of each render, so that render compares validity dates against one
	 * moment.
	 */
	private Date dnes;
	private static final String NODE_TYPE_IMAGE_PREFIX = "/images/t_node_";
	private static final String NODE_TYPE_IMAGE_SUFFIX = ".gif";

	private String contextPath = "";
	/**
	 * out and dto are shared by all the private methods and are valid only after doStartTag has
	 * set them.
	 */
	JspWriter out;
	AdminTreeDTO dto;

	@Override
	public int doStartTag() throws JspException {
		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();
		contextPath = getContextPath();
		dnes = new Date();

		out = getOut();
		// The filter of allowed type codes comes from the request attribute command, cast to
		// AdminTreeDTO.
		dto = (AdminTreeDTO) request.getAttribute("command");

		try {
			if (item != null) {
				out.print("<div class=\"strom\">\n");
				printNode(item);
				out.print("</div>\n");
				// The root row gets no connector, and an empty prefix starts the descent.
				printItem(item, 0, "");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * Children are expanded only when rt is valid strictly between zacatek and konec at dnes and
	 * its type code is in dto.getTyp(). Otherwise its whole subtree is omitted.
	 */
	private void printItem(JdoItem rt, int depth, String prefix)
			throws IOException {
		if (rt.getKonec().after(dnes) && rt.getZacatek().before(dnes)) {
			if (dto.getTyp() != null
					&& dto.getTyp().contains(rt.getJdoItemTyp().getZkr())) {
				JdoItem defaultObject = null;
				List<JdoItem> items = new ArrayList<>();

				for (JdoItem jrt : rt.getJdoItemSet()) {
					// the default root unit is always listed last
					if (jrt.getOznaceni().equals("DEFAULT OBJECT")
							&& jrt.getOrganizace().equals("ROOT")
							&& jrt.isUtvar()) {
						// The default object skips the date and type checks applied to its
						// siblings. Its own children are still filtered when printItem is called
						// on it.
						defaultObject = jrt;
					} else {
						if (jrt.getKonec().after(dnes)
								&& jrt.getZacatek().before(dnes)) {
							if (dto.getTyp()
									.contains(jrt.getJdoItemTyp().getZkr())) {
								items.add(jrt);
							}
						}
					}
				}
				if (defaultObject != null) {
					items.add(defaultObject);
				}
				int length = items.size();

				// i counts from 1, so i equals length exactly on the last sibling.
				int i = 0;
				for (JdoItem jrt : items) {					
					i++;
					out.print("<div class=\"strom\">\n");
					String sprefix = printPrefix(prefix, length, i);
					printNode(jrt);
					out.print("</div>\n");
					printItem(jrt, depth + 1, sprefix);
				}
			}
		}
	}

	/**
	 * Writes the connector for the current row and returns the prefix for that row's children. For
	 * three siblings, rows 1 and 2 get LINE_MIDDLE and extend the prefix with a vertical line. Row
	 * 3 gets LINE_LAST and extends it with a blank image, because no sibling follows below.
	 */
	private String printPrefix(String prefix, int length, int i)
			throws IOException {
		if (i == length) {
			out.println(prefix + "<img src=\"" + contextPath + LINE_LAST
					+ "\" alt=\"\\\"/>\n");
		} else if (i < length) {
			out.println(prefix + "<img src=\"" + contextPath + LINE_MIDDLE
					+ "\" alt=\"*\"/>\n");
		} else if (i > length) {
			out.println(prefix + "<img src=\"" + contextPath + LINE_NONE
					+ "\" alt=\"&nbsp;\"/>\n");
		}

		if (i + 1 <= length) {
			prefix += "<img src=\"" + contextPath + LINE_LINE
					+ "\" alt=\"|\"/>\n";
		} else {
			prefix += "<img src=\"" + contextPath + LINE_NONE
					+ "\" alt=\"&nbsp;\"/>\n";
		}

		return prefix;
	}

	/**
	 * The type code in lower case picks the icon file. Status 1 makes the label bold, but type O
	 * always uses the org class instead. The label is popis, or oznaceni when popis is null or
	 * blank, and oznaceni is also the tooltip.
	 */
	private void printNode(JdoItem rt) throws IOException {
		String typ = rt.getJdoItemTyp().getZkr();
		String typeName = rt.getJdoItemTyp().getNazev();
		String classa = rt.getStatus().intValue() == 1 ? "class=\"bold\"" : "";
		if (typ.equals("O")) {
			classa = "class=\"org\"";
		}
		out.print("<img src=\"" + contextPath + NODE_TYPE_IMAGE_PREFIX + escape(typ.toLowerCase())
				+ NODE_TYPE_IMAGE_SUFFIX + "\" alt=\"" + escape(typ.toUpperCase()) + "\" title=\""
				+ escape(typeName) + "\"/>" + "<span " + classa + " title=\""
				+ escape(rt.getOznaceni()) + "\">"
				+ escape((rt.getPopis() == null || rt.getPopis().trim().equals("")) ? rt
						.getOznaceni() : rt.getPopis()) + "</span>"
				+ "\n");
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
