/*
 * Wraps a JFreeChart ChartPanel in a scroll pane. putInScrollbar puts the panel into the viewport,
 * or a version from GraphUtils.constructGraphWithBigLegend when the plot has more than 10 legend
 * items, and returns this for chaining.
 */
package com.belvibex.iips.gui.graphs;

import javax.swing.JScrollPane;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * <p>
 * Description: Class used in GUI.
 *
 */

public class JScrollpaneChartPanel extends JScrollPane {

	public ChartPanel chart = null;

	/**
	 * Only stores the panel; nothing appears in the viewport until putInScrollbar is called.
	 */
	JScrollpaneChartPanel(ChartPanel chart) {
		this.chart = chart;
	}

	public JScrollpaneChartPanel putInScrollbar(int prefx, int prefy) {
		if (this.chart.getChart().getPlot().getLegendItems().getItemCount() > 10) {
			getViewport().add(GraphUtils.constructGraphWithBigLegend(this.chart), null);
		} else {
			getViewport().add(this.chart, null);
		}
		return this;
	}

	public JFreeChart getChart() {
		return this.chart.getChart();
	}

	public ChartPanel getChartPanel() {
		return this.chart;
	}

}
