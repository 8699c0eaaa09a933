/*
 * Writes the page's script includes and a startup function. doStartTag resets the shared lists and
 * prints fixed script tags for jQuery and four application scripts. The body is then buffered
 * while nested ScriptItem tags add file names to file and init lines to jsInitLine. doEndTag
 * writes the body followed by startSetUp, which runs those init lines, creates a TableHover and
 * calls CalendarStart on window load.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.jsscript;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

/** Tag ve htmlheader */
public class Script extends BaseBodyTag {
	
	/**
	 * Statements queued by nested ScriptItem tags, emitted in order inside startSetUp.
	 */
	private List<String> jsInitLine = new ArrayList<String>();
	
	private List<String> file;
	
	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		
		// Both lists are rebuilt on each start so entries from an earlier use of this tag instance
		// do not carry over.
		jsInitLine = new ArrayList<String>();
		
		// Seeded with the four scripts printed below, so a ScriptItem naming one of them does not
		// include it a second time.
		file = new ArrayList<String>();
		file.add("default-function.js");
		file.add("table-hover.js");
		file.add("main.js");
		file.add("tool-tip.js");
		
		try {
			out.print("\t<script type=\"text/javascript\" src=\"./js/jquery/jquery-1.11.2.min.js\"></script>\r\n");
			out.print("\t<script type=\"text/javascript\" src=\"./js/jquery/jquery-migrate-1.4.1.min.js\"></script>\r\n");
			out.print("\t<script type=\"text/javascript\" src=\"./js/jquery/jquery-ui.min.js\"></script>\r\n");
			out.print("\t<script type=\"text/javascript\" src=\"./js/jquery/jquery.ui.datepicker-cs.js\"></script>\r\n");
			
			out.print("\t<script type=\"text/javascript\" src=\"./js/default-function.js\"></script>\r\n");
			out.print("\t<script type=\"text/javascript\" src=\"./js/main.js\"></script>\r\n");
			out.print("\t<script type=\"text/javascript\" src=\"./js/table-hover.js\"></script>\r\n");
			out.print("\t<script type=\"text/javascript\" src=\"./js/tool-tip.js\"></script>\r\n");
		} catch (IOException e) {
			// A write failure here is only printed, and the body is still evaluated.
			e.printStackTrace();
		}
		
		return EVAL_BODY_BUFFERED;
	}
	
	public int doEndTag() throws JspException {
		String setupLine = "\t<script type=\"text/javascript\">\n";
		setupLine += "\t  <!--\r\n";
		setupLine += "\t    function startSetUp() {\r\n\t      ";
		// The separator puts each queued statement on its own indented line inside the function.
		setupLine += ArrayUtils.join("\r\n\t      ", jsInitLine)+"\r\n";
		setupLine += "\t       var tHover = new TableHover(); ";
		setupLine += "\t       CalendarStart(); ";
		setupLine += "\t    };\r\n\r\n";
		setupLine += "\t    $(window).load(startSetUp);\r\n";
		setupLine += "\t  -->\r\n";
		setupLine += "\t</script>\r\n";
		
	    JspWriter out = pageContext.getOut();
	    
	    BodyContent body = this.getBodyContent();
	    
	    try {
	    	
	      // The body holds output from nested tags, such as their script includes, so it is
	      // written before the setup block that uses them.
	      if (body != null) body.writeOut(out);
	      out.print(setupLine);
	    
	    } catch (IOException e) {
	      throw new JspException(e.getMessage(), e);
	    }
		return EVAL_PAGE;
	}
	
	public List<String> getJsInitLine() {
		return jsInitLine;
	}
	public void setJsInitLine(List<String> jsInitLine) {
		this.jsInitLine = jsInitLine;
	}
	
	public List<String> getFile() {
		return file;
	}
	
}
