package cz.dalrotia.dorsavo.s3.common.utils.tags.nav;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Writes the header row of a sortable table. Its Sorted cells build their links from action and
 * keep the user's sort under name.
 */
public class THead extends BaseBodyTag
{
	private String action;

	private String name;

	public int doStartTag()
		throws JspException
	{
		try
		{
			getOut().println("<thead><tr>");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag()
		throws JspException
	{
		try
		{
			// The cells are buffered in the body and copied out between the row tags.
			if (getBodyContent() != null)
			{
				getBodyContent().writeOut(getOut());
			}
			getOut().println("</tr></thead>");
		}
		catch (IOException e)
		{
			throw new JspException(e.getMessage(), e);
		}

		return EVAL_PAGE;
	}

	public String getAction()
	{
		return action;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
