/*
 * Prints class="vybran testColors" when id equals idtiles on a test instance, or class="vybran "
 * otherwise; when the two differ, nothing is printed.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class Vybran extends BaseBodyTag {

	private String id;

	private String idtiles;

	@Override
	public int doStartTag() throws JspException {

		// Unlike Test, this compares the testInstance property with "true" case-sensitively, so
		// TRUE does not add testColors.
		String test = "true".equals(PropertiesFactory.getDB("testInstance")) ? "testColors" : "";

		if(this.id.equals(this.idtiles)) {
			try {
				getOut().print("class=\"vybran " + test + "\"");
			} catch (IOException e) {e.printStackTrace();}

		}

		return EVAL_BODY_BUFFERED;
	}


	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setIdtiles(String idtiles) {
		this.idtiles = idtiles;
	}

}
