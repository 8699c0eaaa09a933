/*
 * Prints a script include for the src file under ./js/ when src is non-blank. A null or
 * whitespace-only src prints nothing, and a write error is only printed as a stack trace.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.jsscript;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * prida script do html headeru
 */
public class ScriptSimpleScript  extends BaseBodyTag {

	private String src;
	
	public int doStartTag() throws JspException {
		
		try {
			if(src != null && !src.trim().equals("")) {
				getOut().print("<script type=\"text/javascript\" src=\"./js/"+src+"\"></script>\r\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return EVAL_BODY_BUFFERED;
	}
	
	public ScriptSimpleScript() {
		super();
	}
	
	public String getSrc() {
		return src;
	}
	public void setSrc(String src) {
		this.src = src;
	}
}
