/*
 * Renders one sortable table header cell inside an enclosing THead tag. At end tag it builds a
 * link to the THead action carrying sort, sortn and page=1, where sort is the column name,
 * prefixed with "-" for descending. The current state comes from the user's Sorting stored under
 * the THead name. When there is none, def sets an initial direction. The cell's class shows that
 * state, and for the selected column the link asks for the opposite direction.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.nav;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import org.springframework.util.StringUtils;

public class Sorted extends BaseBodyTag
{
	private String text;

	private String textValue;

	private String column;

	private String rowspan;

	private String colspan;

	private Boolean rendered;

	private String style;

	private String def; // asc, desc - defaultní azení

	@Override
	public int doEndTag()
		throws JspException
	{
		// isTrue is called with rendered and true as the second argument; when it refuses, nothing
		// is written.
		if (isTrue(rendered, true))
		{
			UserContainer user = getUserContainer();
			THead parent = (THead) findAncestorWithClass(this, THead.class);
			String action = parent.getAction();

			// Lets the action take more parameters and starts it with a slash: "list.do" becomes
			// "/list.do?", and "x?a=1" becomes "/x?a=1&amp;".
			action += (action.contains("?") ? "&amp;" : '?');
			action = (action.startsWith("/") ? "" : '/') + action;

			String rowspan1 = StringsUtils.isEmpty(rowspan) ? "" : " rowspan=\"" + rowspan + "\"";
			String colspan1 = StringsUtils.isEmpty(colspan) ? "" : " colspan=\"" + colspan + "\"";

			// When stored state exists, it decides both whether this column is selected and the
			// direction, and def is ignored.
			Sorting s = user.getSort(parent.getName());
			boolean vybran = false;
			boolean asc = false;
			if(s != null)
			{
				vybran = s.isVybran(column);
				asc = s.isAsc();
			}
			else
			{
				// With no stored state, a non-empty def marks this column selected, and any value
				// other than "asc" means descending.
				if (StringsUtils.notEmpty(def))
				{
					vybran = true;
					asc = "asc".equals(def);
				}
			}

			String clazz = "sortable";
			// Example with column "name" and asc true: if selected, the class is "asc" and sort is
			// "-name", so a click switches to descending; if not selected, the class is "sortable"
			// and sort is "name".
			String sort = asc ? column : "-" + column;
			if (vybran)
			{
				clazz = asc ? "asc" : "desc";
				sort = asc ? "-" + column : column;
			}

			BodyContent b = getBodyContent();
			String text1;
			// textValue is used as given; otherwise the text key, or the body string when text is
			// empty, goes through PropertiesFactory.getText, and "&nbsp;" keeps the cell
			// non-empty.
			if (StringUtils.hasText(textValue))
			{
				text1 = textValue;
			}
			else
			{
				text1 = text;
				if (b != null && !hasText(text1))
				{
					text1 = b.getString();
				}
				text1 = hasText(text1) ? PropertiesFactory.getText(text1) : "&nbsp;";
			}

			try
			{

				// page=1 restarts paging after a re-sort, and sortn carries the THead name, the
				// same key used above to fetch the Sorting.
				getOut().println("<th" + rowspan1 + colspan1 + " class=\"" + clazz + "\" style=\"" + (style == null ? "" : style) + "\"><a href=\"" + getContextPath()
				+ action + "sort=" + sort + "&amp;sortn=" + parent.getName() + "&amp;page=1\" title=\"" + PropertiesFactory.getText("sort.global")
				+ "\">" + text1 + "</a></th>");
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// Returned whether or not the cell was written.
		return EVAL_PAGE;
	}

	/**
	 * @param text the text to set
	 */
	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public String getColumn()
	{
		return column;
	}

	/**
	 * @param column the column to set
	 */
	public void setColumn(String column)
	{
		this.column = column;
	}

	public Boolean getRendered()
	{
		return rendered;
	}

	/**
	 * @param rendered the rendered to set
	 */
	public void setRendered(Boolean rendered)
	{
		this.rendered = rendered;
	}

	public String getRowspan()
	{
		return rowspan;
	}

	/**
	 * @param rowspan the rowspan to set
	 */
	public void setRowspan(String rowspan)
	{
		this.rowspan = rowspan;
	}

	public String getColspan()
	{
		return colspan;
	}

	/**
	 * @param colspan the colspan to set
	 */
	public void setColspan(String colspan)
	{
		this.colspan = colspan;
	}

	public String getDef()
	{
		return def;
	}

	/**
	 * default sort type (asc, desc)
	 * 
	 * @param def the def to set
	 */
	public void setDef(String def)
	{
		this.def = def;
	}

	/**
	 * @param textValue the textValue to set
	 */
	public void setTextValue(String textValue)
	{
		this.textValue = textValue;
	}

	public String getTextValue()
	{
		return textValue;
	}

	public String getStyle()
	{
		return style;
	}

	/**
	 * @param style the style to set
	 */
	public void setStyle(String style)
	{
		this.style = style;
	}
}
