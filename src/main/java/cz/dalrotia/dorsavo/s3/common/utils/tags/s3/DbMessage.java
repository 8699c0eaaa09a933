/*
 * Writes into the page the value that PropertiesFactory.getDB returns for the key attribute, and
 * can do so even when that value is empty.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.s3;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class DbMessage extends BaseBodyTag {
	private String key;
	private Boolean showIfEmpty;

	@Override
	public int doStartTag() throws JspException {

		try {
			String val = PropertiesFactory.getDB(key);
			// An empty value is skipped unless isTrue(showIfEmpty) holds.
			if(!StringsUtils.isEmpty(val) || isTrue(showIfEmpty)){
				getOut().write(val);
			}
			return BodyTagSupport.EVAL_BODY_BUFFERED;
		} catch (Exception e) {
			throw new JspException(e.getMessage());
		}
	}

	@Override
	public int doEndTag() throws JspException {
		return BodyTagSupport.EVAL_PAGE;
	}

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public Boolean getShowIfEmpty() {
		return showIfEmpty;
	}
	public void setShowIfEmpty(Boolean showIfEmpty) {
		this.showIfEmpty = showIfEmpty;
	}
}
