/*
 * Stand-in written for this project. It replaces the JSP tag class BarTag of the outside chart tag
 * library org.sf.charttaglibs, which no registry serves. Own code, written from how the project's
 * tags (common/utils/tags/charts: Bar, Line, StackedBar) use it; only what they need.
 *
 * The tag builds a category dataset from a collection of beans: one row (series) per value of the
 * bean property serieProperty, one column per value of categoryProperty, and the number read from
 * valueProperty. initChart() makes a JFreeChart bar chart of it (subclasses override initChart to
 * restyle it), and the tag writes the chart into the page as an <img> with the PNG inlined as a
 * data: URI, so no image servlet is needed.
 *
 * Attributes: title, categoryLabel, valueLabel, width, height, legend (default true), collection,
 * serieProperty, categoryProperty, valueProperty.
 */
package org.sf.charttaglibs.charts;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class BarTag extends TagSupport {

	private String title;
	private String categoryLabel;
	private String valueLabel;
	private int width = 500;
	private int height = 300;
	private boolean legend = true;
	private Collection<?> collection;
	private String serieProperty;
	private String categoryProperty;
	private String valueProperty;

	private DefaultCategoryDataset dataSet;
	private JFreeChart chart;

	/**
	 * Builds the chart through initChart() and prints it as an inline PNG image.
	 */
	@Override
	public int doStartTag() throws JspException {
		initChart();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ChartUtilities.writeChartAsPNG(png, chart, width, height);
			pageContext.getOut().print("<img src=\"data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray())
					+ "\" width=\"" + width + "\" height=\"" + height + "\" alt=\"" + escape(title) + "\" />");
		} catch (IOException e) {
			throw new JspException(e);
		}
		return SKIP_BODY;
	}

	/**
	 * Fills the dataset from the collection and creates the chart. Row and column keys are the
	 * String values of the two properties; the value property must hold a Number (or null).
	 */
	public void initChart() throws JspException {
		chart = null;
		dataSet = new DefaultCategoryDataset();
		if (collection != null) {
			for (Object bean : collection) {
				dataSet.addValue((Number) property(bean, valueProperty),
						String.valueOf(property(bean, serieProperty)), String.valueOf(property(bean, categoryProperty)));
			}
		}
		chart = createChart(title, categoryLabel, valueLabel, dataSet, legend);
	}

	/**
	 * The chart type of this tag: a vertical bar chart.
	 */
	protected JFreeChart createChart(String title, String categoryLabel, String valueLabel, CategoryDataset data, boolean legend) {
		return ChartFactory.createBarChart(title, categoryLabel, valueLabel, data, PlotOrientation.VERTICAL, legend, false, false);
	}

	public JFreeChart getChart() {
		return chart;
	}

	public CategoryDataset getDataSet() {
		return dataSet;
	}

	private static Object property(Object bean, String name) throws JspException {
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
				if (pd.getName().equals(name) && pd.getReadMethod() != null) {
					return pd.getReadMethod().invoke(bean);
				}
			}
		} catch (Exception e) {
			throw new JspException(e);
		}
		throw new JspException("No readable property '" + name + "' in " + bean.getClass().getName());
	}

	private static String escape(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCategoryLabel(String categoryLabel) {
		this.categoryLabel = categoryLabel;
	}

	public void setValueLabel(String valueLabel) {
		this.valueLabel = valueLabel;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setLegend(boolean legend) {
		this.legend = legend;
	}

	public void setCollection(Collection<?> collection) {
		this.collection = collection;
	}

	public void setSerieProperty(String serieProperty) {
		this.serieProperty = serieProperty;
	}

	public void setCategoryProperty(String categoryProperty) {
		this.categoryProperty = categoryProperty;
	}

	public void setValueProperty(String valueProperty) {
		this.valueProperty = valueProperty;
	}

}
