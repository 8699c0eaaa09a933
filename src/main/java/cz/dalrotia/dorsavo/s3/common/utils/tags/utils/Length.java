/*
 * Computes the size of a collection, object array or string passed as array, then stores it as a
 * request attribute named by property, prints it, or both. All work happens in doStartTag;
 * doEndTag only continues the page.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.jsp.JspException;

public class Length extends BaseBodyTag {

	/**
	 * array of objects
	 */
	private Object array;

	/**
	 * if you want keep length, then
	 * define request attribute - 
	 * you can use later length
	 */
	
	private String property;

	/**
	 * if you want hidden length
	 * change value to false
	 */
	private Boolean display;
	
	
	@Override
	public int doStartTag() throws JspException {
		
		try {

			Boolean display = this.display;
			// An unset display means the length is printed only when no property is given. With a
			// property, the null is handed to isTrue with false as its second argument.
			if(display == null && !hasText(property)) {
				display = true;
			}
			
			int length = 0;
			if(array != null) {
				
				// Any other type leaves the length at 0, for example a Map, or a primitive int[],
				// which is not an Object[].
				if(array instanceof Collection<?>) {
					length = ((Collection<?>) array).size();
				}
				else if(array instanceof Object[]) {
					length = ((Object[]) array).length;
				}
				else if(array instanceof String) {
					length = ((String) array).length();
				}
				
			}
			
			
			if(hasText(property)) {
				// The int is boxed, so later readers of the attribute get an Integer.
				getRequest().setAttribute(property,length);
			}
			
			if(isTrue(display,false)) {
				getOut().print(length);
			}
			
		} catch (IOException e) {e.printStackTrace();}

		return EVAL_BODY_BUFFERED;
	}


	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	//----------------------------------------------------------------------------------------------------------------------------

		
	public Object getArray() {
		return array;
	}

	public void setArray(Object array) {
		this.array = array;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Boolean getDisplay() {
		return display;
	}

	public void setDisplay(Boolean display) {
		this.display = display;
	}
	

	//----------------------------------------------------------------------------------------------------------------------------


}
