package cz.dalrotia.dorsavo.s3.common.utils.tags.nav;

import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;

import java.util.Collection;

/**
 * Tøída uchovávající údaje o stránkování
 */
public class Navigation
{
	private String name;

	private int actualPage;

	private int totalCount;

	private int perPage;

	private int maxLinks;

	/**
	 * Only the collection's size is used, and null counts as 0 items.
	 */
	public Navigation(String name, Integer actualPage, Collection totalCount, Integer perPage, Integer maxLinks)
	{
		this.name = name;
		this.actualPage = (actualPage != null) ? actualPage : 1;
		this.totalCount = (totalCount != null) ? totalCount.size() : 0;
		// Defaults are page 1, 20 rows per page and 5 links on each side of the current page.
		this.perPage = (perPage != null) ? perPage : ClientConstants.NAV_PER_PAGE_DEFAULT;
		this.maxLinks = (maxLinks != null) ? maxLinks : ClientConstants.NAV_MAX_NAV_LINKS;
	}
	
	public Navigation(String name, Integer actualPage, int totalCount, Integer perPage, Integer maxLinks)
	{
		this.name = name;
		this.actualPage = (actualPage != null) ? actualPage : 1;
		this.totalCount = totalCount;
		this.perPage = (perPage != null) ? perPage : ClientConstants.NAV_PER_PAGE_DEFAULT;
		this.maxLinks = (maxLinks != null) ? maxLinks : ClientConstants.NAV_MAX_NAV_LINKS;
	}
	
	public int getTotalLinks()
	{
		// Ceiling division, e.g. 45 rows at 20 per page gives 3 pages, 40 gives 2 and 0 gives 0. A
		// perPage of 0 throws ArithmeticException.
		return totalCount / perPage + ((totalCount % perPage == 0) ? 0 : 1);
	}

	public int getLeftIndex()
	{
		// The window extends up to maxLinks pages on each side of the current page, clipped to
		// 1..total. For example, 12 pages with maxLinks 5 and page 8 gives pages 3 to 12.
		return (getTotalLinks() <= maxLinks) ? 1 : actualPage > maxLinks ? actualPage - maxLinks : 1;
	}

	public int getRightIndex()
	{
		return Math.min(actualPage + maxLinks, getTotalLinks());
	}

	/**
	 * @return the maxLinks
	 */
	public int getMaxLinks()
	{
		return maxLinks;
	}

	/**
	 * @param maxLinks the maxLinks to set
	 */

	public void setMaxLinks(
		int maxLinks)
	{
		this.maxLinks = maxLinks;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param name the name to set
	 */

	public void setName(
		String name)
	{
		this.name = name;
	}

	/**
	 * @return the actualPage
	 */
	public int getActualPage()
	{
		return actualPage;
	}

	/**
	 * @param actualPage the actualPage to set
	 */

	public void setActualPage(
		int actualPage)
	{
		this.actualPage = actualPage;
	}

	/**
	 * @return the totalCount
	 */
	public int getTotalCount()
	{
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */

	public void setTotalCount(
		int totalCount)
	{
		this.totalCount = totalCount;
	}

	/**
	 * @return the perPage
	 */
	public int getPerPage()
	{
		return perPage;
	}

	/**
	 * @param perPage the perPage to set
	 */

	public void setPerPage(
		int perPage)
	{
		this.perPage = perPage;
	}

	@Override
	public String toString()
	{
		return String.format("Nav [ name=%s, actualPage=%s, totalCount=%s, perPage=%s, maxLinks=%s ]", name, actualPage, totalCount, perPage, maxLinks);
	}
}
