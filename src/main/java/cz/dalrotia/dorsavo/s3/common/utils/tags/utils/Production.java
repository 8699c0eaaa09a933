/*
 * Conditional tag whose body runs unless the testInstance database property parses as true; a null
 * or any other value counts as false.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.jstl.core.ConditionalTagSupport;

public class Production extends ConditionalTagSupport {
	
	@Override
	protected boolean condition() throws JspTagException {
		return !Boolean.parseBoolean(PropertiesFactory.getDB("testInstance"));
	}

}
