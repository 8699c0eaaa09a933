/*
 * Lists the manuals for the screen named by obrazovka as a table of icon links. On each start tag
 * it fetches the attachmentService bean from the request's web application context and asks it for
 * that screen's manuals. When any exist, it prints a heading from PropertiesFactory.getText and
 * then one link per manual.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.s3;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.dto.ManualDTO;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.springframework.util.CollectionUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.support.RequestContextUtils;
import org.springframework.web.util.HtmlUtils;

public class ManualyTag extends BodyTagSupport {

	private String obrazovka;

	@Override
	public int doStartTag() throws JspException {
		WebApplicationContext wac = RequestContextUtils.getWebApplicationContext(pageContext.getRequest(), pageContext.getServletContext());
		AttachmentService attachmentService = (AttachmentService) wac.getBean("attachmentService");
		JspWriter out = pageContext.getOut();

		try {
			List<ManualDTO> manualy = attachmentService.findAllManualyObrazovka(obrazovka);
			// CollectionUtils.isEmpty is true for null as well as for an empty list, so in either
			// case nothing is printed.
			if (!CollectionUtils.isEmpty(manualy)) {
				out.print("<table class=\"w100\" style=\"margin-top:10px;\"><tr><td style=\"border-bottom: 1px solid #3399cc;\"><h2>" + PropertiesFactory.getText("manualy") + "</h2></td></tr>");
				out.print("<tr><td class=\"top\">");
				// The flag puts line breaks only between entries, so three manuals give two
				// breaks.
				boolean first = true;
				for (ManualDTO manual : manualy) {
					if(!first){
						out.write("<br/>");
					}
					first = false;
					// The content type picks the icon file and the name becomes the link text,
					// both escaped.
					out.write("<img src=\"./images/files/" + escape(manual.getCtype()) + ".gif\" style=\"margin-right: 5px;\" alt=\"\"/>" + "<a href=\"./GetFile?id=" + manual.getIdPriloha() + "\">" + escape(manual.getNazev()) + "</a>");
				}
				out.print("</td></tr></table>");
			}
			return BodyTagSupport.EVAL_BODY_BUFFERED;
		} catch (IOException ex) {
			throw new JspException(ex);
		}
	}

	public void setObrazovka(String obrazovka) {
		this.obrazovka = obrazovka;
	}

	private static String escape(Object value) {
		// Null stays null, and string concatenation then writes it as the text null.
		return value == null ? null : HtmlUtils.htmlEscape(value.toString());
	}
}
