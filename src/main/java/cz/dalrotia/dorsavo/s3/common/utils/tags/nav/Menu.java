/*
 * Renders an HTML unordered list as a JSP body tag. The opening ul with the id attribute is
 * written at start, the buffered body is copied out at end, and then the list is closed. Nested
 * MenuItem tags read idTiles to decide which entry is highlighted.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.nav;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

public class Menu extends BaseBodyTag
{
	private String id;

	/**
	 * Compared by each nested MenuItem with its ident; a match gives that item the vybran class.
	 */
	private String idTiles;

	public int doStartTag()
		throws JspException
	{
		try
		{
			getOut().println("<ul id=\"" + id + "\">");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// Buffering keeps the body so doEndTag can write it between the tags.
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag()
		throws JspException
	{
		BodyContent body = getBodyContent();
		try
		{
			// With no body, only the closing tag is written.
			if (body != null) body.writeOut(getOut());
			getOut().println("</ul>");
		}
		catch (IOException e)
		{
			throw new JspException(e.getMessage(), e);
		}

		return EVAL_PAGE;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getIdTiles()
	{
		return idTiles;
	}

	public void setIdTiles(String idTiles)
	{
		this.idTiles = idTiles;
	}
}
