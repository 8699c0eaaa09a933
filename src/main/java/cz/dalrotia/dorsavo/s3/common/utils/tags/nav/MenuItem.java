/*
 * Renders one menu entry as an li holding a link, nested inside a Menu tag. At start it finds that
 * ancestor and marks the link with the vybran class when its ident equals the menu's idTiles. It
 * adds testColors when the testInstance property equals "true" and resolves text and title through
 * PropertiesFactory.getText. The entry is written only when hasRights accepts the rights value, so
 * otherwise the tag outputs nothing.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.nav;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class MenuItem extends BaseBodyTag
{
	private String link;

	private String text;

	private String title;

	private String ident;

	private String rights;

	private static final String VYBRAN_CLASS = "vybran";

	@Override
	public int doStartTag()
		throws JspException
	{
		// Takes the nearest enclosing Menu, so the tag must sit inside one, and ident must be set
		// because the next line calls ident.equals on it.
		Menu parent = (Menu) findAncestorWithClass(this, Menu.class);
		String vybran = ident.equals(parent.getIdTiles()) ? VYBRAN_CLASS : "";
		String test = "true".equals(PropertiesFactory.getDB("testInstance")) ? "testColors" : "";
		// The title attribute is left out entirely when title has no text.
		String title1 = hasText(title) ? " title=\"" + PropertiesFactory.getText(title) + "\"" : "";

		try
		{
			if (hasRights(rights)) getOut().println("<li><a class=\"" + vybran + " " + test + "\" href=\"" + link + "\"" + title1 + " >" + PropertiesFactory.getText(text) + "</a></li>");
			// Any body content is buffered but never copied to the output.
			return EVAL_BODY_BUFFERED;
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public int doEndTag()
		throws JspException
	{
		return EVAL_PAGE;
	}

	public String getLink()
	{
		return link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getIdent()
	{
		return ident;
	}

	public void setIdent(String ident)
	{
		this.ident = ident;
	}

	public String getRights()
	{
		return rights;
	}

	public void setRights(String rights)
	{
		this.rights = rights;
	}
}
