/*
 * Finishes a stacked bar chart built by the parent tag. It colours series and legend from the
 * colors map by row key and draws an optional red limit line. It rotates category labels, shows
 * whole numbers on the range axis and applies a theme whose font is loaded from a folder read from
 * the nastaveniService bean. initChart catches every exception and only logs it, so a failure
 * leaves the chart configured only as far as it got. doStartTag logs and rethrows.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.charts;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.utils.tags.charts.renderer.CustomStackedBarRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.io.File;
import java.text.NumberFormat;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.ValueMarker;
import org.sf.charttaglibs.charts.StackedBarTag;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Charts tags
 *
 */
public class StackedBar extends StackedBarTag {

    /** Logger. */
	protected final Logger log = Logger.getLogger(getClass());
	
	/**
	 * Paint per row key. It must be set before initChart whenever the dataset has rows.
	 */
	private Map<String, Paint> colors;
	
	/**
	 * Optional range-axis value where a red horizontal marker is drawn; null draws none.
	 */
	private Double limitValue;
	
	@Override
	public void initChart() throws JspException {
		try {
			log.info("Initializing chart");
			super.initChart();
			
			getChart().getCategoryPlot().setRenderer(new CustomStackedBarRenderer(colors));
	
			if(getDataSet() != null && getDataSet().getRowKeys() != null) {
				int i = 0;
				// Fixed legend items replace the legend the plot would build from the renderer.
				// Each entry shows the row key with exactly its map colour, in row-key order.
				LegendItemCollection legend = new LegendItemCollection();
				for(Object r : getDataSet().getRowKeys()) {
					getChart().getCategoryPlot().getRenderer().setSeriesPaint(i++, colors.get((String)r));
					LegendItem li = new LegendItem((String)r, colors.get((String)r));
					legend.add(li);
				}
				getChart().getCategoryPlot().setFixedLegendItems(legend);
			}
			
			if(limitValue != null) {
				ValueMarker marker = new ValueMarker(limitValue);
				marker.setPaint(Color.red);
				getChart().getCategoryPlot().addRangeMarker(marker);
			}
	
			getChart().getCategoryPlot().getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_90);
			NumberFormat nf = NumberFormat.getNumberInstance();
	        nf.setMinimumFractionDigits(0);
	        nf.setMaximumFractionDigits(0);
	        ((NumberAxis) getChart().getCategoryPlot().getRangeAxis()).setNumberFormatOverride(nf);

	        applyChartTheme(getChart());
		}
		catch(Exception e) {
			log.error("Error initializing chart", e);
		}
	}
	
	@Override
	public int doStartTag() throws JspException {
		log.info("Stacked bar chart start tag");
		try {
			return super.doStartTag();
		}
		catch(Exception e) {
			log.error("Error generating chart", e);
			throw e;
		}
	}
	
	/**
	 * Nacist custom font
	 * @param chart
	 * @throws Exception
	 */
	private void applyChartTheme(JFreeChart chart) throws Exception {
		// Reads the font folder from the reports.font.path setting and loads verdana.ttf from it.
		// A missing file makes Font.createFont throw, which initChart catches. Sizes 24, 16, 12
		// and 10 points fill the extra large, large, regular and small theme fonts.
		StandardChartTheme chartTheme = new StandardChartTheme("custom");
		WebApplicationContext springContext = WebApplicationContextUtils.getWebApplicationContext(pageContext.getServletContext());
		NastaveniService nastaveniService = (NastaveniService)springContext.getBean("nastaveniService");
		Font font = Font.createFont(Font.TRUETYPE_FONT, new File(nastaveniService.getValue("reports.font.path"), "verdana.ttf"));
		chartTheme.setExtraLargeFont(font.deriveFont(24f));
		chartTheme.setLargeFont(font.deriveFont(16f));
		chartTheme.setRegularFont(font.deriveFont(12f));
		chartTheme.setSmallFont(font.deriveFont(10f));
		// Setting the theme on ChartFactory is static, so it also affects charts later created
		// through ChartFactory elsewhere in the JVM.
		ChartFactory.setChartTheme(chartTheme);
		chartTheme.apply(chart);
	}
	
	public Map<String, Paint> getColors() {
		return colors;
	}

	public void setColors(Map<String, Paint> colors) {
		this.colors = colors;
	}
	
	public Double getLimitValue() {
		return limitValue;
	}

	public void setLimitValue(Double limitValue) {
		this.limitValue = limitValue;
	}

}
