/*
 * Adjusts the bar chart built by the parent tag. After super.initChart it installs a
 * CustomBarRenderer over the colors map and sets each series paint from the map by row key, in
 * dataset order. It then makes range-axis labels whole numbers. colors must be set before
 * initChart runs whenever the dataset has rows, since each row key is looked up in it.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.charts;

import cz.dalrotia.dorsavo.s3.common.utils.tags.charts.renderer.CustomBarRenderer;

import java.awt.Paint;
import java.text.NumberFormat;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.sf.charttaglibs.charts.BarTag;

public class Bar extends BarTag {

	private Map<String, Paint> colors;
	
	@Override
	public void initChart() throws JspException {
		super.initChart();
		
		getChart().getCategoryPlot().setRenderer(new CustomBarRenderer(colors));

		if(getDataSet() != null && getDataSet().getRowKeys() != null) {
			int i = 0;
			for(Object r : getDataSet().getRowKeys())
				getChart().getCategoryPlot().getRenderer().setSeriesPaint(i++, colors.get((String)r));
		}
		
		// With zero fraction digits, a tick value of 12.7 is labelled 13.
		NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);

        NumberAxis numberaxis = (NumberAxis) ((CategoryPlot) getChart().getPlot()).getRangeAxis();
        numberaxis.setNumberFormatOverride(nf);
	}
	
	public Map<String, Paint> getColors() {
		return colors;
	}

	public void setColors(Map<String, Paint> colors) {
		this.colors = colors;
	}
	
}
