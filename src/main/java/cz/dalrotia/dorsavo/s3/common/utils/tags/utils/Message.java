/*
 * Writes the info and error messages held in the user container as HTML lists, info first, then
 * empties both lists so each message is shown once.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.util.List;

import javax.servlet.jsp.JspException;

public class Message extends BaseBodyTag {

	private static final String errorClass = "errors";

	private static final String infoClass = "info";

	@Override
	public int doStartTag() throws JspException {
		// With no user container, nothing is written or cleared.
		if(getUserContainer() != null) {
			
			String out = "";
			if(getUserContainer().getInfo().size() > 0) {
				out += formatOutput(getUserContainer().getInfo(),infoClass);
			}
			if(getUserContainer().getErrors().size() > 0) {
				out += formatOutput(getUserContainer().getErrors(),errorClass);
			}
			
			try {
				getOut().write(out);
			} catch (Exception e) {
				throw new JspException(e.getMessage());
			} finally {
				// Clearing in finally drops the messages even when the write fails.
				cleanMessages();
			}
			
		}
		return EVAL_BODY_BUFFERED;
	}

	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}
	
	//-----------------------------------------------------------------------------------------------------------------------------------------
	
	private String formatOutput(List<String> messages,String className) {
		String items = "";
		
		for(String msg : messages) {
			items += String.format("<li>%s</li>",msg);
		}
		
		// For the messages ["Saved"] and class info the result is <ul class="messages
		// info"><li>Saved</li></ul>; each message is inserted as it is.
		return String.format("<ul class=\"messages %s\">%s</ul>",className,items);
	}
	
	private void cleanMessages() {
		if(getUserContainer() != null) {
			getUserContainer().getErrors().clear();
			getUserContainer().getInfo().clear();
		}
	}
	
}
