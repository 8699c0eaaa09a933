/*
 * Stand-in written for this project. It replaces the JSP tag class StackedBarTag of the outside
 * chart tag library org.sf.charttaglibs, which no registry serves. Own code, written from how the
 * project's tags Line and StackedBar (common/utils/tags/charts) use it.
 *
 * Same attributes, dataset and output as BarTag (see there); only the chart is a vertical stacked
 * bar chart, so the rows of one category are stacked on each other.
 */
package org.sf.charttaglibs.charts;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;

public class StackedBarTag extends BarTag {

	@Override
	protected JFreeChart createChart(String title, String categoryLabel, String valueLabel, CategoryDataset data, boolean legend) {
		return ChartFactory.createStackedBarChart(title, categoryLabel, valueLabel, data, PlotOrientation.VERTICAL, legend, false, false);
	}

}
