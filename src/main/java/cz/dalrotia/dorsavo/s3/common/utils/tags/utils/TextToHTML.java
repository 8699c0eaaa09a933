/*
 * In doEndTag, escapes the buffered body text for HTML and, when linebreak is true, turns line
 * breaks into <br /> tags before writing the result to the page.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class TextToHTML extends BodyTagSupport {

	
	/**
	 * convert line breaks to <br />
	 */
	private Boolean linebreak;
	
    /**
     * The ampersand must come first, because escaping it after < would turn &lt; into &amp;lt;.
     */
    private String[] replaceChar = { "&", "<", ">" };
    private String[] htmlEntity = { "&amp;", "&lt;", "&gt;" };
	
	@Override
	public int doStartTag() throws JspException {
		return EVAL_BODY_BUFFERED;
	}

	@Override
	public int doEndTag() throws JspException {
		
		JspWriter out = pageContext.getOut();
		BodyContent body = getBodyContent();
		if (body == null) return EVAL_PAGE;
		
		
		String text = body.getString();
		for(int i=0; i<replaceChar.length; i++) {
			text = text.replaceAll(replaceChar[i], htmlEntity[i]);
		}

		if(linebreak != null && linebreak.booleanValue()) {
			// \r\n is tried before \r and \n, so a Windows line break gives one <br /> rather than
			// two; a\r\nb becomes a<br />b.
			text = text.replaceAll("(\\r\\n|\\n|\\r){1}", "<br />");
		}
		
		try {
			out.print(text);
			// The body is cleared before writeOut, so only the escaped copy reaches the page.
			body.clearBody();
			body.writeOut(out);
		} catch (IOException e) {throw new JspException(e.getMessage(), e);}
		
		return EVAL_PAGE;
	}

	
	
	//------------------------------------------------------------------------------------------------------
	
	public Boolean getLinebreak() {
		return linebreak;
	}

	public void setLinebreak(Boolean linebreak) {
		this.linebreak = linebreak;
	}
	
	

}
