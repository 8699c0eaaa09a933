/*
 * Bar renderer that paints each item with the colors entry for its row key in the plot's dataset,
 * ignoring the column, so all bars of one series share one colour. setSeriesPaint only delegates.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.charts.renderer;

import java.awt.Paint;
import java.util.Map;

import org.jfree.chart.renderer.category.BarRenderer;

public class CustomBarRenderer extends BarRenderer {

	private Map<String, Paint> colors;
	
	public CustomBarRenderer(Map<String, Paint> colors) {
		super();
		this.colors = colors;
	}
	
	@Override
	public void setSeriesPaint(int i, Paint paint) {
		super.setSeriesPaint(i, paint);
	}
	
	@Override
	public Paint getItemPaint(int row,int col) {
		return colors.get(getPlot().getDataset().getRowKey(row));
	}
}
