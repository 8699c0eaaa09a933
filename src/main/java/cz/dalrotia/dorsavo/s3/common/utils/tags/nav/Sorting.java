package cz.dalrotia.dorsavo.s3.common.utils.tags.nav;

import org.hibernate.criterion.Order;

/**
 * One stored sort of a table: the raw value of the "sort" parameter, a column name that a leading
 * "-" marks as descending (e.g. "-nazev").
 */
public class Sorting
{
	private String column;

	private boolean asc;

	private Order order;

	/**
	 * @param name the table's key in the user's stored sorts
	 * @param value the stored value
	 */
	public Sorting(String name, String value)
	{
		this.asc = value == null || !value.startsWith("-");
		this.column = asc ? value : value.substring(1);
	}

	/**
	 * @return true when column is the sorted one
	 */
	public boolean isVybran(String column)
	{
		return this.column != null && this.column.equals(column);
	}

	/**
	 * The order set by setOrder, or else the order of the stored column and direction.
	 */
	public Order getOrder()
	{
		if (order == null && column != null)
		{
			order = asc ? Order.asc(column) : Order.desc(column);
		}
		return order;
	}

	public void setOrder(Order order)
	{
		this.order = order;
	}

	public boolean isAsc()
	{
		return asc;
	}

	public String getColumn()
	{
		return column;
	}
}
