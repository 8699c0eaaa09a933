/*
 * Prints a one-off message, stored in the attribute named by property, as a list with a single
 * item, then sets that attribute to null so the message does not appear again.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class MessageRequest extends BaseBodyTag {

	/**
	 * name of attribute
	 */
	private String property;

	/**
	 * define style class
	 */
	private String styleClass;

	/**
	 * style of message
	 */
	private String style;

	/**
	 * if false, the message is not displayed,
	 * the attribute is cleared anyway
	 */
	private Boolean rendered;


	@Override
	public int doStartTag() throws JspException {
		

		// Without a styleClass the list gets the classes messages info, the same as the info lists
		// that Message writes.
		String styleClass = hasText(this.styleClass) ? " class=\"messages " + this.styleClass + "\"" : " class=\"messages info\"";
		String style = hasText(this.style) ? " style=\"" + this.style + "\"" : "";

		
		if(StringsUtils.hasText(property)) {
			// The stored value must be a String, since it is cast directly.
			String propertyText = (String) getAttribute(property);

			// rendered is passed to isTrue with true as the second argument; a missing attribute
			// value prints nothing.
			if(isTrue(rendered, true) && propertyText != null) {
				try {
					getOut().print("<ul " + styleClass + style + "><li>" + propertyText + "</li></ul>");
				} catch (IOException e) {
					throw new JspException(e);
				}
			}
		
			// The attribute is cleared whenever property has text, even when rendered suppressed
			// the output.
			setAttribute(property,null);
		}

		
		return EVAL_BODY_BUFFERED;
	}


	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}


	//------------------------------------------------------
	
	
	public Boolean getRendered() {
		return rendered;
	}


	public void setRendered(Boolean rendered) {
		this.rendered = rendered;
	}


	public String getProperty() {
		return property;
	}


	public void setProperty(String property) {
		this.property = property;
	}

	public String getStyleClass() {
		return styleClass;
	}


	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}


	public String getStyle() {
		return style;
	}


	public void setStyle(String style) {
		this.style = style;
	}

}
