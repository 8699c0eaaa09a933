/*
 * Registers a script file and an object construction with the enclosing Script tag. A file not yet
 * in its list is printed as a script include and added to the list. A constructor call is queued
 * into its startup function. Without an enclosing Script, the include is always printed and the
 * call is written as plain text.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.jsscript;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * init object
 */
public class ScriptItem extends BaseBodyTag {
	String file;
	String objectname;
	String parameters;
	
	public int doStartTag() throws JspException {
		try {
			Script parent = (Script)findAncestorWithClass(this, Script.class);
			
			if(StringsUtils.notEmpty(file)) {
				if(parent == null || !parent.getFile().contains(file)) {
					this.getOut().print("<script type=\"text/javascript\" src=\"./js/"+file+"\"></script>\r\n");
					if(parent != null) {
						parent.getFile().add(file); 
					}
				}
			}
			
			if(objectname != null){
				// A null parameters value is concatenated as the text null, giving new Foo(null);.
				String line = "new "+objectname+"("+parameters+");";
				if(parent != null){
					if(objectname.indexOf(".") == -1) {
						// Names the object after its list position; with two lines already queued
						// this gives "var item3 = new Foo(x);". Dotted names get no variable.
						line = "var item"+(parent.getJsInitLine().size()+1)+" = " + line ;
					}
					parent.getJsInitLine().add( line);
				}
				else{
					this.getOut().print(line);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return EVAL_BODY_BUFFERED;
	}
	public String getFile() {
		return file;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public String getObjectname() {
		return objectname;
	}
	public void setObjectname(String objectName) {
		this.objectname = objectName;
	}
	public String getParameters() {
		return parameters;
	}
	public void setParameters(String parameters) {
		this.parameters = parameters;
	}
	
}
