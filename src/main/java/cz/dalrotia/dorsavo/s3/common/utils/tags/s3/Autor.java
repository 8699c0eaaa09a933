/*
 * Renders an info icon as an img element, with an optional inline style and a tooltip title looked
 * up through PropertiesFactory.getText, then buffers the body and lets the page continue.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.s3;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class Autor extends BaseBodyTag {
	private String title;
	private String style;
		
	@Override
	public int doStartTag() throws JspException {
		// Each attribute is added only when hasText accepts it, and the style is inserted exactly
		// as given.
		String styl = hasText(style) ? " style=\"" + style + "\"" : "";
		String tit = hasText(title) ? " title=\"" + PropertiesFactory.getText(title) + "\"" : "";
		try {
			getOut().print("<img src=\"images/state.gif\" class=\"state\"" + styl + tit + " alt=\"( i )\" />");
		} catch (IOException e) {
			e.printStackTrace();
		}

		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}
	@Override
	public int doEndTag() throws JspException {
		return BodyTagSupport.EVAL_PAGE;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}

}
