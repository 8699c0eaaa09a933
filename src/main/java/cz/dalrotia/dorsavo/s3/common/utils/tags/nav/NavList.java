package cz.dalrotia.dorsavo.s3.common.utils.tags.nav;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class NavList extends BaseBodyTag
{
	private Collection list;

	private Integer count;

	private String action;

	private Integer perPage;

	private String navId;

	private Integer maxLinks;

	/**
	 * The current page comes from the user's navs map under navId and defaults to 1 when absent.
	 */
	public int doStartTag()
		throws JspException
	{
		JspWriter out = getOut();
		UserContainer user = getUserContainer();
		Integer actual = 1;

		if (user.getNavs().containsKey(navId))
		{
			actual = user.getNavs().get(navId);
		}

		int totalCount = 0;
		if(list != null)
			totalCount = list.size();

		// an explicit count takes precedence over the list size
		if(count != null)
			totalCount = count;

		Navigation n = new Navigation(navId, actual, totalCount, perPage, maxLinks);

		// This makes room for more query parameters and adds a leading slash, e.g. "list.do"
		// becomes "/list.do?" and "x?a=1" becomes "/x?a=1&amp;". The action must be non-null.
		String action1 = action + (action.contains("?") ? "&amp;" : '?');
		action1 = (action1.startsWith("/") ? "" : '/') + action1;


		try
		{
			// With zero or one page, no navigation is written at all.
			if (n.getTotalLinks() > 1)
			{
				// Links are emitted in reverse order: last, next, then page numbers from right to
				// left, then previous and first.
				out.println("<div class=\"table-sort\">");
				out.println("<a class=\"nav-last\" href=\"." + action1 + "nav=" + n.getName() + "&amp;page=" + n.getTotalLinks() + "\" title=\"" + PropertiesFactory.getText("navigation.last") + "\"><span>&gt;|</span></a>");

				// The next link appears only while the current page is left of the window's right
				// edge.
				if (n.getActualPage() < n.getRightIndex())
				{
					out.println("<a class=\"nav-next\" href=\"." + action1 + "nav=" + n.getName() + "&amp;page=" + (n.getActualPage() + 1) + "\" title=\"" + PropertiesFactory.getText("navigation.next") + "\"><span>&gt;</span></a>");
				}

				for (int i = n.getRightIndex(); i >= n.getLeftIndex(); i--)
				{
					// The current page is rendered as a non-navigating link marked vybran.
					if (n.getActualPage() == i) out.print("<a class=\"vybran\" href=\"#\">" + i + "</a>");
					else
						out.print("<a href=\"." + action1 + "nav=" + n.getName() + "&amp;page=" + i + "\">" + i + "</a>");
				}

				if (n.getActualPage() > 1)
				{
					out.println("<a class=\"nav-prev\" href=\"." + action1 + "nav=" + n.getName() + "&amp;page=" + (n.getActualPage() - 1) + "\" title=\"" + PropertiesFactory.getText("navigation.previous") + "\"><span>&lt;</span></a>");
				}

				out.println("<a class=\"nav-first\" href=\"." + action1 + "nav=" + n.getName() + "&amp;page=1\" title=\"" + PropertiesFactory.getText("navigation.first") + "\"><span>|&lt;</span></a>");
				out.println("</div>");
			}

			return EVAL_BODY_BUFFERED;
		}
		catch (IOException e)
		{
			throw new JspException(e.getMessage());
		}
	}

	/**
	 * @param list the list to set
	 */
	public void setList(
		Collection list)
	{
		this.list = list;
	}

	/**
	 * @param action the action to set
	 */
	public void setAction(
		String action)
	{
		this.action = action;
	}

	/**
	 * @param perPage the perPage to set
	 */
	public void setPerPage(
		Integer perPage)
	{
		this.perPage = perPage;
	}

	/**
	 * @param navId the navId to set
	 */
	public void setNavId(
		String navId)
	{
		this.navId = navId;
	}

	/**
	 * @param maxLinks the maxLinks to set
	 */
	public void setMaxLinks(
		Integer maxLinks)
	{
		this.maxLinks = maxLinks;
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}
}
