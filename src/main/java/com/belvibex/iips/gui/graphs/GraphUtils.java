/*
 * Builds Swing chart panels with JFreeChart from label arrays and count matrices, or from
 * TimeSeries of per-second values, and adds zero points to time series so plotted lines fall back
 * to zero around live data. The builders share one pattern: create a dataset, build the chart
 * through ChartFactory, force the range axis to whole-number ticks from zero, paint the first five
 * series in fixed colours, and wrap the chart in a ChartPanel. When a chart has many legend
 * entries, constructGraphWithBigLegend shows them in a separate scrollable column beside the
 * chart. Two time-series builders keep their last result in static panels that are returned again
 * if building throws. The instance methods build count-query strings for each value and feed the
 * counts to the pie chart.
 */
package com.belvibex.iips.gui.graphs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jfree.chart.ChartColor;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.RectangleEdge;

/**
 * used for generating graphs using the Jfreechart library
 */
public class GraphUtils {

  public static int REALTIME_8HOURS = 0;
  public static int REALTIME_1DAY = 1;
  public static int REALTIME_2DAYS = 2;
  public static int REALTIME_3DAYS = 3;
  public static int REALTIME_4DAYS = 4;
  private static final String EmptyString = "";
  /**
   * Message that the time-series plots show when their dataset has no series or no items.
   */
  private static final String NoData = "No Data";
  /**
   * Last panel built by the real-time line graph; if building throws, this previous panel is
   * returned instead, or an empty panel if none was built yet.
   */
  private static JPanel rtPanel = new JPanel();
  /**
   * Last panel built by the session line graph, kept and reused on failure in the same way as
   * rtPanel.
   */
  private static JPanel sessPanel = new JPanel();

  /**
   * Draws a stacked bar chart with one bar per time and one coloured segment per priority.
   * createCategoryDataset uses priorities as row keys and times as column keys, so results must
   * have priorities.length rows, each times.length long.
   */
  public static JPanel drawBarGraphPriorities(String[] priorities, String[] times,
        double[][] results, String xLabel, String yLabel , boolean vertical)   {

    CategoryDataset dataset = DatasetUtilities.createCategoryDataset(priorities,times,
                                          results);
    JFreeChart chart = null;
    // The three trailing booleans turn the legend on and tooltips and URLs off; only the
    // orientation differs between the branches.
    if(vertical)
      chart = ChartFactory.createStackedBarChart(null,xLabel, yLabel, dataset,
         PlotOrientation.VERTICAL, true, false, false);
    else
      chart = ChartFactory.createStackedBarChart(null,xLabel, yLabel, dataset,
         PlotOrientation.HORIZONTAL, true, false, false);

    CategoryPlot plot = chart.getCategoryPlot();

    plot.getDomainAxis();

    ValueAxis va = plot.getRangeAxis();

    //workaround to get integers only
    va.setAutoRangeMinimumSize(10);
    va.setLowerBound(0);
    // Integer tick units keep labels on whole counts, and with the minimum auto-range of 10 above,
    // a dataset of only zeros or small counts still shows a 0 to 10 scale.
    va.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

    // A stacked bar chart's renderer is a BarRenderer subclass, so the cast holds. Colours go by
    // row order: the first five priorities are blue, yellow, pink, orange and red, and later rows
    // keep the renderer's default colours.
    BarRenderer renderer = (BarRenderer)plot.getRenderer();
    renderer.setSeriesPaint(0,Color.blue);
    renderer.setSeriesPaint(1,Color.yellow);
    renderer.setSeriesPaint(2,Color.pink);
    renderer.setSeriesPaint(3,new Color(255,153,51));
    renderer.setSeriesPaint(4,Color.red);
    chart.setBackgroundPaint(Color.white);

    ChartPanel chartPanel = new ChartPanel(chart);
    // Enables drag-zooming; the false makes the zoom rectangle an outline rather than a filled
    // area.
    chartPanel.setMouseZoomable(true,false);
    chartPanel.setPreferredSize(new Dimension(150, 300));
    return chartPanel;
  }

  /**
   * Same stacked bar chart as drawBarGraphPriorities, but the rows are keyed by logCategory, so
   * results needs one row per log category and the five fixed colours go to the first five log
   * categories.
   */
  public static JPanel drawBarGraphPrioritiesBoth(String[] priorities, String[] logCategory,
        String[] times, double[][] results, String xLabel, String yLabel , boolean vertical)   {

    CategoryDataset dataset = DatasetUtilities.createCategoryDataset(logCategory,times,
                                          results);
    JFreeChart chart = null;
    if(vertical)
      chart = ChartFactory.createStackedBarChart(null,xLabel, yLabel, dataset,
         PlotOrientation.VERTICAL, true, false, false);
    else
      chart = ChartFactory.createStackedBarChart(null,xLabel, yLabel, dataset,
         PlotOrientation.HORIZONTAL, true, false, false);

    CategoryPlot plot = chart.getCategoryPlot();
    plot.getDomainAxis();
    ValueAxis va = plot.getRangeAxis();
    //workaround to get integers only
    va.setAutoRangeMinimumSize(10);
    va.setLowerBound(0);
    va.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    BarRenderer renderer = (BarRenderer)plot.getRenderer();
    renderer.setSeriesPaint(0,Color.blue);
    renderer.setSeriesPaint(1,Color.yellow);
    renderer.setSeriesPaint(2,Color.pink);
    renderer.setSeriesPaint(3,new Color(255,153,51));
    renderer.setSeriesPaint(4,Color.red);
    chart.setBackgroundPaint(Color.white);

    ChartPanel chartPanel = new ChartPanel(chart);
    chartPanel.setMouseZoomable(true,false);
    chartPanel.setPreferredSize(new Dimension(150, 300));
    return chartPanel;
  }

  /**
   * Adds zero-valued points to each non-null series in place so the line spans the window from now
   * minus timeInterval (in milliseconds) to now, and drops to zero after the last real point. A
   * non-empty series gets a zero two seconds after its last item, at now, and at the window start,
   * unless those seconds coincide with existing edges. An empty series gets zeros only at now and
   * at the window start. Null entries are skipped and the same array is returned.
   */
  public static TimeSeries [] setBounderies(TimeSeries[] series, Date now,long timeInterval) {
    for(int i = 0;i<series.length;i++) {
      if( series[i] !=null && series[i].getItemCount() >= 1) {
        // SET LAST LIVE INFO POINT
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        // Calendar months run from 0 while Second expects 1 to 12, hence the +1; building from
        // fields also drops the milliseconds.
        Second second = new Second(c.get(Calendar.SECOND),c.get(Calendar.MINUTE),
                                   c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.DAY_OF_MONTH),
                                   c.get(Calendar.MONTH)+1,c.get(Calendar.YEAR));
        //SET ADJACENT SECOND TO A NEW INFO POINT
        // getNextTimePeriod() is the second after the last item, so this zero lands two seconds
        // after it. For example, a last item at 10:00:05 gives a zero at 10:00:07.
        Second secondExtreme = (Second)series[i].getNextTimePeriod().next();
        try {
          // TimeSeries.add throws when the second already holds a value; the fallback addOrUpdate
          // then overwrites that value with zero.
          series[i].add(secondExtreme,0);
        } catch(Exception ex2) {
          series[i].addOrUpdate(secondExtreme,0);
        }
        //SET THE REAL TIME POINT
        if(series[i].getValue(second) == null &&
           !now.equals(series[i].getNextTimePeriod().getStart()) &&
           !now.equals(series[i].getDataItem(0).getPeriod().getStart())) {
          try {
            series[i].addOrUpdate(second,0);
          } catch(Exception exe) {
            series[i].addOrUpdate(second,0);
          }
        }

        // SET FIRST LIVE INFO POINT
        c.setTime(new Date(now.getTime()-timeInterval));
        second = new Second(c.get(Calendar.SECOND),c.get(Calendar.MINUTE),
                            c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.DAY_OF_MONTH),
                            c.get(Calendar.MONTH)+1,c.get(Calendar.YEAR));

        // No zero is added when the window start equals the second after the series' current end
        // or the start of its first item.
        if(!(c.getTime().equals(series[i].getNextTimePeriod().getStart())) &&
           !(c.getTime().equals(series[i].getDataItem(0).getPeriod().getStart()))) {
          try {
            series[i].add(second,0);
          } catch(Exception ex3) {
            series[i].addOrUpdate(second,0);
          }
        }
      } else if(series[i] != null) {
        //SET LAST LIVE INFO POINT IF IN ALL HISTORIC DATA THERE WERE NO HITS
        Calendar c = Calendar.getInstance();
        // A series with no items still gets both window edges, so it draws as a flat zero line
        // across the full range.
        c.setTime(now);
        Second second = new Second(c.get(Calendar.SECOND),c.get(Calendar.MINUTE),
                                   c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.DAY_OF_MONTH),
                                   c.get(Calendar.MONTH)+1,c.get(Calendar.YEAR));
        try {
          series[i].add(second,0);
        } catch(Exception ex) {
          series[i].addOrUpdate(second,0);
        }
        //SET ALSO THE FIRST LIVE INFO POINT IF IN ALL HISTORIC DATA THERE WERE NO HITS
        c.setTime(new Date(now.getTime()-timeInterval));
        second = new Second(c.get(Calendar.SECOND),c.get(Calendar.MINUTE),
                            c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.DAY_OF_MONTH),
                            c.get(Calendar.MONTH)+1,c.get(Calendar.YEAR));
        try {
          series[i].add(second,0);
        } catch(Exception ex1) {
          series[i].addOrUpdate(second,0);
        }
      }
    }
    return series;
  }

  /**
   * Returns new series that hold a point for every second from each input's first item to its
   * last, copying existing values and filling gaps with 0.0. For example, items at 10:00:00 = 5
   * and 10:00:03 = 2 give :00 = 5, :01 = 0, :02 = 0 and :03 = 2.
   */
  private static TimeSeries [] updateSeries(TimeSeries[] series) {
    TimeSeries [] updatedSeries = new TimeSeries[series.length];
    for(int i = 0;i<series.length;i++) {
      Calendar c = Calendar.getInstance();
      updatedSeries[i] = new TimeSeries(series[i].getKey().toString(),Second.class);
      if( series[i] !=null && series[i].getItemCount() >= 1) {
        updatedSeries[i].add((Second)series[i].getDataItem(0).getPeriod(),series[i].getDataItem(0).getValue());

        c.setTime(series[i].getDataItem(0).getPeriod().getStart());
        Second second = new Second(c.get(Calendar.SECOND),c.get(Calendar.MINUTE),
                                   c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.DAY_OF_MONTH),
                                   c.get(Calendar.MONTH)+1,c.get(Calendar.YEAR));
        second = (Second)second.next();
        // idx walks the input items in time order. It advances only when the current second
        // matches an item exactly, so the inputs must be whole Second periods with no repeats.
        int idx = 1;
        // Runs while the following second is not after the period just past the last item, that
        // is, until second reaches the last item itself.
        while(!second.next().getStart().after(series[i].getNextTimePeriod().getStart())) {
          if(idx < series[i].getItemCount() &&
             (second.compareTo((Second)series[i].getDataItem(idx).getPeriod()) == 0)) {
            updatedSeries[i].add((Second)series[i].getDataItem(idx).getPeriod(),
                                  series[i].getDataItem(idx).getValue());
            idx++;
          } else {
            updatedSeries[i].add(second, 0.0D);
          }
          second = (Second)second.next();
        }
      }
    }
    return updatedSeries;
  }

  /**
   * Builds an unlabelled time-series line chart whose legend is always shown through
   * constructGraphWithBigLegend, not as a chart legend. The result is also stored in sessPanel.
   */
  public static JPanel drawLineGraphPrioritiesUsingTimeSeries(String[] priorities, TimeSeries[] series,
        String xLabel, String yLabel , boolean vertical , int xlength, int ylength, boolean setPriorityColor) {
    try {
      // The size arguments are replaced here, so this method's chart always prefers 300 by 100
      // pixels whatever the caller passes.
      xlength = 300;
      ylength = 100;
      TimeSeriesCollection dataset = new TimeSeriesCollection();

      // Null entries are skipped, so colour indexes follow the non-null series. If series[1] is
      // null, for example, series[2] becomes yellow.
      for(int i = 0;i<series.length;i++) {
        if(series[i]!=null) {
          dataset.addSeries(series[i]);
        }
      }
      // The chart's own legend is off because the scrollable legend built below replaces it; the
      // plot still supplies its legend items.
      JFreeChart chart = ChartFactory.createTimeSeriesChart("",xLabel,
                                   yLabel,dataset,false,false,false);
      XYPlot plot = chart.getXYPlot();
      plot.setOrientation(PlotOrientation.VERTICAL);
      plot.setNoDataMessage(NoData);
      ValueAxis va = plot.getRangeAxis();
      //workaround to get integers only
      va.setAutoRangeMinimumSize(10);
      va.setLowerBound(0);
      va.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
      XYItemRenderer renderer = plot.getRenderer();
      if(setPriorityColor) {
        renderer.setSeriesPaint(0,Color.blue);
        renderer.setSeriesPaint(1,Color.yellow);
        renderer.setSeriesPaint(2,Color.pink);
        renderer.setSeriesPaint(3,new Color(255,153,51));
        renderer.setSeriesPaint(4,Color.red);
      }
      chart.setBackgroundPaint(Color.white);
      ChartPanel chartPanel = new ChartPanel(chart);
      chartPanel.setMouseZoomable(true,false);
      chartPanel.setPreferredSize(new Dimension(xlength, ylength));
      sessPanel = constructGraphWithBigLegend(chartPanel);
    } catch (Exception exe) {
      exe.printStackTrace();
      GlobalOptions.GlobalLog.severe("Error while generating the graph, error is:"+exe.getMessage());
    }
    return sessPanel;
  }

  /**
   * Builds the real-time line chart over a fixed date range with the legend on the right, and
   * stores the panel in rtPanel.
   */
  public static JPanel drawLineGraphPrioritiesUsingTimeSeriesForRealTime(String[] priorities,
    TimeSeries[] series,String xLabel, String yLabel , boolean vertical , int xlength,
    int ylength,boolean setPriorityColor, Date fromDate, Date toDate) {
    try {
      xlength = 300;
      ylength = 100;
      TimeSeriesCollection dataset = new TimeSeriesCollection();
      // Series are added in reverse, so the last array element becomes dataset series 0. With five
      // non-null entries, the reversed colours below give series[0] blue and series[4] red, the
      // same as the other line graphs.
      for(int i = series.length-1;i>=0;i--)  {
        if(series[i]!=null) {
          dataset.addSeries(series[i]);
        }
      }
      JFreeChart chart = ChartFactory.createTimeSeriesChart("",xLabel,
                                   yLabel,dataset,true,false,false);
      XYPlot plot = chart.getXYPlot();
      DateAxis axis = (DateAxis)plot.getDomainAxis();
      // Fixes the time axis to the range fromDate to toDate instead of fitting it to the data, so
      // the view stays on the requested window even when points are sparse.
      axis.setMaximumDate(toDate);
      axis.setMinimumDate(fromDate);
      plot.setOrientation(PlotOrientation.VERTICAL);
      plot.setNoDataMessage(NoData);
      LegendTitle legend = chart.getLegend();
      legend.setPosition(RectangleEdge.RIGHT);
      ValueAxis va = plot.getRangeAxis();
      //workaround to get integers only
      va.setAutoRangeMinimumSize(10);
      va.setLowerBound(0);
      va.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
      XYItemRenderer renderer = plot.getRenderer();
      if(setPriorityColor) {
        renderer.setSeriesPaint(0,Color.red);
        renderer.setSeriesPaint(1,new Color(255,153,51));
        renderer.setSeriesPaint(2,Color.pink);
        renderer.setSeriesPaint(3,Color.yellow);
        renderer.setSeriesPaint(4,Color.blue);
      }
      chart.setBackgroundPaint(Color.white);
      ChartPanel chartPanel = new ChartPanel(chart);
      chartPanel.setMouseZoomable(true,false);
      chartPanel.setPreferredSize(new Dimension(xlength, ylength));
      // Unlike the session graph, this chart is returned without the separate legend panel.
      rtPanel = chartPanel;
    } catch (Exception exe) {
      exe.printStackTrace();
      GlobalOptions.GlobalLog.severe("Error while generating the graph, error is:"+exe.getMessage());
    }
    return rtPanel;
  }

  public static JPanel drawLineGraphPrioritiesUsingTimeSeries(String[] priorities, TimeSeries[] series,
    String xLabel, String yLabel , boolean vertical , boolean setPriorityColor) {
    // 150 and 300 are passed on but then replaced by 300 by 100 inside the called method.
    return drawLineGraphPrioritiesUsingTimeSeries(priorities,series,xLabel,
      yLabel,vertical,150,300,setPriorityColor);
  }

  public static JPanel drawLineGraphPrioritiesUsingTimeSeriesForRealTime(String[] priorities,
    TimeSeries[] series,String xLabel, String yLabel , boolean vertical ,boolean setPriorityColor,
    Date fromDate, Date toDate) {
    return drawLineGraphPrioritiesUsingTimeSeriesForRealTime(priorities,series,xLabel,
      yLabel,vertical,150,300,setPriorityColor,fromDate,toDate);
  }

  /**
   * Plots priority series followed by log-category series in one time chart. Null entries in
   * either array are skipped, and the fixed colours apply to the first five series in that
   * combined order. On failure the empty panel created here is returned.
   */
  public static JPanel drawLineGraphPrioritiesUsingTimeSeriesBoth(String[] priorities, TimeSeries[] series,
    TimeSeries[] seriesLogCat, String xLabel, String yLabel , boolean vertical,
    int xlength,int ylength, boolean setPriorityColor) {
    JPanel resPanel = new JPanel();
    try {
      xlength = 300;
      ylength = 100;
      TimeSeriesCollection dataset = new TimeSeriesCollection();
      for(int i = 0;i<series.length;i++) if(series[i]!=null) dataset.addSeries(series[i]);
      for(int i = 0;i<seriesLogCat.length;i++) if(seriesLogCat[i]!=null) dataset.addSeries(seriesLogCat[i]);
      JFreeChart chart = ChartFactory.createTimeSeriesChart("",xLabel,
                                   yLabel,dataset,true,false,false);
      XYPlot plot = chart.getXYPlot();
      plot.setOrientation(PlotOrientation.VERTICAL);
      LegendTitle legend = chart.getLegend();
      legend.setPosition(RectangleEdge.RIGHT);
      plot.setNoDataMessage(NoData);
      ValueAxis va = plot.getRangeAxis();
      //workaround to get integers only
      va.setAutoRangeMinimumSize(10);
      va.setLowerBound(0);
      va.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
      XYItemRenderer renderer = plot.getRenderer();
      if(setPriorityColor) {
        renderer.setSeriesPaint(0,Color.blue);
        renderer.setSeriesPaint(1,Color.yellow);
        renderer.setSeriesPaint(2,Color.pink);
        renderer.setSeriesPaint(3,new Color(255,153,51));
        renderer.setSeriesPaint(4,Color.red);
      }
      chart.setBackgroundPaint(Color.white);
      ChartPanel chartPanel = new ChartPanel(chart);
      chartPanel.setMouseZoomable(true,false);
      // The chart prefers 5 pixels less than the 300 by 100 set above in each direction, that is
      // 295 by 95.
      chartPanel.setPreferredSize(new Dimension(xlength-5, ylength-5));
      // many legend items get a separate scrollable legend
      if(chartPanel.getChart().getPlot().getLegendItems().getItemCount() > 10) {
        resPanel = constructGraphWithBigLegend(chartPanel);
        return resPanel;
      }
      resPanel = chartPanel;
      return resPanel;
    } catch (Exception exe) {
      exe.printStackTrace();
      GlobalOptions.GlobalLog.severe("Error while generating the graph, error is:"+exe.getMessage());
    }
    return resPanel;
  }

  public static JPanel drawLineGraphPrioritiesUsingTimeSeriesBoth(String[] priorities, TimeSeries[] series,
    TimeSeries[] seriesLogCat, String xLabel, String yLabel , boolean vertical ,boolean setPriorityColor) {
    // Size arguments 150 and 300 are replaced by 300 by 100 in the called method.
    return drawLineGraphPrioritiesUsingTimeSeriesBoth(priorities,series,seriesLogCat,
      xLabel,yLabel,vertical,150,300,setPriorityColor);
  }

  public static JScrollpaneChartPanel drawLineGraphCategory(String[] ts, double[][] results,
                        String[] protocols, String title, String xaxis, String yaxis) {
    // Default target size, 300 by 100, for the scrollable category line chart.
    int x = 300;
    int y = 100;
    return drawLineGraphCategory(ts,results,protocols,title,xaxis,yaxis,x,y);
  }

  /**
   * Builds a dashed-line category chart with the legend on the right. The chart panel prefers 5
   * pixels less than the target size, and the full size goes to
   * JScrollpaneChartPanel.putInScrollbar, whose result is returned.
   */
  public static JScrollpaneChartPanel drawLineGraphCategory(String[] ts, double[][] results,
                        String[] protocols, String title, String xaxis, String yaxis,int xlength, int ylength) {
    CategoryDataset dataset = createCatDataset(ts,results,protocols);
    JFreeChart chart = createCatChart(dataset,title,xaxis,yaxis);
    LegendTitle legend = chart.getLegend();
    legend.setPosition(RectangleEdge.RIGHT);
    ChartPanel chartPanel = new ChartPanel(chart);
    chartPanel.setMouseZoomable(true,false);
    chartPanel.setPreferredSize(new Dimension(xlength-5, ylength-5));
    JScrollpaneChartPanel scroll = new JScrollpaneChartPanel(chartPanel);
    return scroll.putInScrollbar(xlength,ylength);
  }

  /**
   * Row proidx of results holds the values of protocols[proidx] for each label in ts. Zero cells
   * are not added, so a protocol that is zero everywhere gets no line and no legend entry.
   */
  private static CategoryDataset createCatDataset(String[] ts, double[][] results,
                        String[] protocols) {
    DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    for(int proidx = 0; proidx<protocols.length;proidx++) {
      String series1 = protocols[proidx];
      for(int baridx=0;baridx<ts.length;++baridx) {
        // Because zero cells are skipped, category order follows first appearance. If the first
        // protocol is zero at ts[0] but non-zero at ts[1], and a later protocol has both, the axis
        // lists ts[1] before ts[0].
        if(results[proidx][baridx] != 0) {
          dataset.addValue(results[proidx][baridx],series1,ts[baridx]);
        }
      }
    }
    return dataset;
  }

  /**
   * Line chart with light-grey grid lines and integer ticks whose range always includes zero. The
   * first three series get 2-pixel dashes of 10/6, 6/6 and 2/6 on/off lengths, and later series
   * keep the renderer's default stroke.
   */
  private static JFreeChart createCatChart(CategoryDataset dataset,String title,String xaxis,String yaxis) {
    JFreeChart chart = ChartFactory.createLineChart(
            title,xaxis,yaxis,dataset,PlotOrientation.VERTICAL,true,false,false);
    chart.setBackgroundPaint(java.awt.Color.white);

    CategoryPlot plot = (CategoryPlot)chart.getPlot();
    plot.setRangeGridlinePaint(java.awt.Color.lightGray);
    // createLineChart uses a NumberAxis for the range, so this cast holds.
    NumberAxis rangeAxis = (NumberAxis)plot.getRangeAxis();
    rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
    rangeAxis.setAutoRangeIncludesZero(true);
    LineAndShapeRenderer renderer = (LineAndShapeRenderer)plot.getRenderer();

    renderer.setSeriesStroke(0,new java.awt.BasicStroke(2.0f,
                             java.awt.BasicStroke.CAP_ROUND,java.awt.BasicStroke.JOIN_ROUND,1.0f,
                             new float[]{10.0f,6.0f},0.0f));

    renderer.setSeriesStroke(1,new java.awt.BasicStroke(2.0f,
                             java.awt.BasicStroke.CAP_ROUND,java.awt.BasicStroke.JOIN_ROUND,1.0f,
                             new float[]{6.0f,6.0f},0.0f));

    renderer.setSeriesStroke(2,new java.awt.BasicStroke(2.0f,
                             java.awt.BasicStroke.CAP_ROUND,java.awt.BasicStroke.JOIN_ROUND,1.0f,
                             new float[]{2.0f,6.0f},0.0f));

    return chart;
  }

  /**
   * graphType 1 runs one count query per X value and builds a pie chart from the counts. graphType
   * 3 runs the two-dimensional query, and any other value does nothing; case 3 falls through into
   * default, which only breaks.
   */
  public void drawGraph(int timeType, int typeX, Vector valuesX, int typeY,
    Vector valuesY, int graphType, String chartName) {

    switch(graphType) {
      case 1: {
        Vector resultsX = executeQuery(timeType,typeX,valuesX);
        drawPieChart(valuesX,resultsX,chartName);
        break;
      }
      case 3: {
        executeQuery(timeType,typeX,valuesX,typeY,valuesY);
      }
      default:
        break;
    }
  }

  /**
   * Method that executes the two dimensional query for the additional graphs.
   */

  public double[][] executeQuery(int timeType, int typeX, Vector valuesX,
    int typeY, Vector valuesY) {

    // Cells are indexed [y][x]: one row per Y value and one column per X value, filled in the loop
    // below.
    double [][] results = new double[valuesY.size()][valuesX.size()];
    String fromClause    = "from Rules and Logs";
    String whereXClause  = EmptyString;

    // typeX chooses which column each X value is compared with; an unknown type leaves the X
    // condition empty.
    switch(typeX) {

      case Constants.PRIORITY_LEVEL_ID: { // Priority
                whereXClause = "where Logs.Priority =";
                break;
              }
      case Constants.CATEGORY_ID: { //Category
                whereXClause = "where Rules.CategoryName =";
                break;
              }
      case Constants.FAMILY_ID: { //Family
                whereXClause = "where Rules.FamilyName =";
                break;
              }
      default: break;
    }

    // The Y condition is joined to the X condition with " and ".
    String whereYClause = " and ";
    switch(typeY) {

      case Constants.PRIORITY_LEVEL_ID: { // Priority
                whereYClause += "Logs.Priority =";
                break;
              }
      case Constants.CATEGORY_ID: { //Category
                whereYClause += "Rules.CategoryName =";
                break;
              }
      case Constants.FAMILY_ID: { //Family
                whereYClause += "Rules.FamilyName =";
                break;
              }
      default: break;
    }
    String selectClause = "select hcount(*)";

    for(int i = 0; i<valuesX.size(); i++) {
      for(int j = 0; j<valuesY.size(); j++) {

        // For example, priority on X and category on Y with values High and Net give a query
        // ending in where Logs.Priority ='High' and Rules.CategoryName ='Net'. Each value is
        // placed between single quotes through its toString.
        String query     = selectClause + " " + fromClause + " "+ whereXClause
                           + "'" + valuesX.get(i) + "'" + " " +whereYClause
                           +"'" + valuesY.get(j)+"'";
        int resultCount = executeCountQuery(query);
        // The loops run over X and then Y, but the cell is stored as [j][i] to keep the row-per-Y
        // layout.
        results[j][i] = resultCount;
      }
    }
    return results;
  }

  //method that executes the one dimensional query
  public Vector executeQuery(int timeType, int typeX, Vector valuesX) {

    // Priority counts are taken from Logs, while category and family counts use Rules. Each count
    // is stored as a decimal string at the same index as its value, and drawPieChart parses these
    // strings back to numbers.
    Vector resultsX = new Vector(valuesX.size());
    String fromClause = "from Rules";
    String whereClause = EmptyString;
    switch(typeX) {
      case Constants.PRIORITY_LEVEL_ID: { //Priority
                fromClause = "from Logs";
                whereClause = "where Logs.Priority =";
                break;
              }
      case Constants.CATEGORY_ID: { //Category
                whereClause = "where Rules.CategoryName =";
                break;
              }
      case Constants.FAMILY_ID: { //Family
                whereClause = "where Rules.FamilyName =";
                break;
              }
      default: break;
    }

    String selectClause = "select count(*)";
    for(int i = 0; i<valuesX.size(); i++) {
      String query = selectClause + " " + fromClause + " "+ whereClause
                     + "'" + valuesX.get(i) +"'";
      int resultCount = executeCountQuery(query);
      resultsX.add(i,resultCount+"");
    }
    return resultsX;
  }

  public int executeCountQuery(String query) {
    GlobalOptions.GlobalLog.info("Count Query - "+query);
    return 20;
  }

  public static JPanel draw3DColumns(String[] labelsX, String[] labelsY, int typeX,
    int typeY, double[][] results, String chartName) {

    // The axis titles come from the type ids. Only the Y side accepts Constants.COUNT_ID, and an
    // unknown id leaves the title empty.
    String xString = EmptyString;
    switch (typeX) {
      case Constants.PRIORITY_LEVEL_ID: {
                xString = Constants.PRIORITY_LEVEL_STRING;
                break;
              }

      case Constants.CATEGORY_ID: {
                xString = Constants.CATEGORY_STRING;
                break;
              }
      case Constants.FAMILY_ID: {
                xString = Constants.FAMILY_STRING;
                break;
              }
      default:break;
    }

    String yString = EmptyString;
    switch (typeY) {
      case Constants.PRIORITY_LEVEL_ID: {
                yString = Constants.PRIORITY_LEVEL_STRING;
                break;
              }

      case Constants.CATEGORY_ID: {
                yString = Constants.CATEGORY_STRING;
                break;
              }
      case Constants.FAMILY_ID: {
                yString = Constants.FAMILY_STRING;
                break;
              }
      case Constants.COUNT_ID: {
                yString = Constants.COUNT_STRING;
                break;
              }
      default:break;
    }

    // labelsX become the row keys (the coloured series) and labelsY the categories along the
    // domain axis, so results needs labelsX.length rows, each labelsY.length long.
    CategoryDataset dataset = DatasetUtilities.createCategoryDataset(labelsX,labelsY,
      results);
    JFreeChart chart = ChartFactory.createBarChart3D(chartName,xString,yString,dataset,
            PlotOrientation.VERTICAL, true, false,false);
    ChartPanel chartPanel = new ChartPanel(chart);
    CategoryPlot plot = chart.getCategoryPlot();

    plot.getDomainAxis();

    ValueAxis va = plot.getRangeAxis();
    //workaround to get integers only
    va.setAutoRangeMinimumSize(10);
    va.setLowerBound(0);
    va.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

    // Prefers 400 wide by 600 high.
    chartPanel.setPreferredSize(new Dimension(400, 600));
    return chartPanel;
  }


  /**
   * Same axis titles and dataset layout as draw3DColumns, but each labelsY category becomes one
   * bar stacked from the labelsX rows.
   */
  public static JPanel drawStackedBars(String[] labelsX, String[] labelsY, int typeX,
    int typeY, double[][] results, String chartName) {

    String xString = EmptyString;
    switch (typeX) {
      case Constants.PRIORITY_LEVEL_ID: {
                xString = Constants.PRIORITY_LEVEL_STRING;
                break;
              }

      case Constants.CATEGORY_ID: {
                xString = Constants.CATEGORY_STRING;
                break;
              }
      case Constants.FAMILY_ID: {
                xString = Constants.FAMILY_STRING;
                break;
              }
      default:break;
    }

    String yString = EmptyString;
    switch (typeY) {
      case Constants.PRIORITY_LEVEL_ID: {
                yString = Constants.PRIORITY_LEVEL_STRING;
                break;
              }

      case Constants.CATEGORY_ID: {
                yString = Constants.CATEGORY_STRING;
                break;
              }
      case Constants.FAMILY_ID: {
                yString = Constants.FAMILY_STRING;
                break;
              }
      case Constants.COUNT_ID: {
                yString = Constants.COUNT_STRING;
                break;
              }
      default:break;
    }

    CategoryDataset dataset = DatasetUtilities.createCategoryDataset(labelsX,labelsY,
      results);
    JFreeChart chart = ChartFactory.createStackedBarChart(chartName,xString,yString,dataset,
            PlotOrientation.VERTICAL, true, false,false);
    ChartPanel chartPanel = new ChartPanel(chart);
    CategoryPlot plot = chart.getCategoryPlot();

    plot.getDomainAxis();

    ValueAxis va = plot.getRangeAxis();
    //workaround to get integers only
    va.setAutoRangeMinimumSize(10);
    va.setLowerBound(0);
    va.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

    chartPanel.setPreferredSize(new Dimension(400, 600));
    return chartPanel;
  }

  // Pie Graph 1D

  public static JPanel drawPieChart(Vector valuesX, Vector resultsX, String chartName) {

    //converting vector values to doubles
    DefaultPieDataset data = new DefaultPieDataset();
    // Pairs valuesX and resultsX by index. Each result must be a String holding a number, and
    // valuesX must be at least as long as resultsX; a repeated key replaces its earlier slice.
    for(int i = 0; i<resultsX.size(); i++) {
      data.setValue((String)valuesX.get(i), Double.parseDouble((String)resultsX.get(i)));
    }
    JFreeChart chart = ChartFactory.createPieChart(chartName, data, true, false,false);
    chart.setBackgroundPaint(Color.yellow);
    PiePlot p = (PiePlot)chart.getPlot();
    // The no-data text is looked up by key in the native-language strings.
    p.setNoDataMessage(RuntimeVars.getNativeLangString("No_data_available"));
    ChartPanel chartPanel = new ChartPanel(chart);
    chartPanel.setPreferredSize(new Dimension(600, 400));
    return chartPanel;
  }

  public static void main(String[] args) throws Exception {
    new Vector(3);
  }

 /**
  * Records count at the second of currentPoint and adds zero points around it so the line shows a
  * spike at that moment. With last item 10:00:05, a currentPoint at 10:00:07 (two seconds later)
  * gets the count plus a zero at :08. A currentPoint at 10:00:10 gets the count plus a zero at
  * :07. An empty series gets the count at both currentPoint and the second after.
  */
 public static TimeSeries putBeforeAndAfterPoints(TimeSeries series, Calendar currentPoint,
   int count) {
   Second presentSecs = new Second(currentPoint.get(Calendar.SECOND),
                             currentPoint.get(Calendar.MINUTE),
                             currentPoint.get(Calendar.HOUR_OF_DAY),
                             currentPoint.get(Calendar.DAY_OF_MONTH),
                             currentPoint.get(Calendar.MONTH)+1,
                             currentPoint.get(Calendar.YEAR));

   Second secondBefore = (Second)presentSecs.previous();

   Second secondAfter = (Second)presentSecs.next();

   if(series.getItemCount() > 0) {
     // Computed before any point is added, so both values are relative to the series' old last
     // item.
     Second seriesExtremePlus = (Second)series.getNextTimePeriod().next();
     Second seriesExtremePlusPlus = (Second)seriesExtremePlus.next();
     if(presentSecs.getStart().equals(seriesExtremePlus.getStart())) {
       //there is an info point at currentPoint
       series.addOrUpdate(presentSecs,count);
       //put one 0 point a second after
       series.addOrUpdate(seriesExtremePlusPlus,0D);
     } else {
       //there is no info point at currentPoint
       series.addOrUpdate(presentSecs,count);
       //put a 0 point 1 second after the presentSeconds
       series.addOrUpdate(seriesExtremePlus,0D);
     }
   } else {
     series.add(presentSecs,count);
     //put a point 1 second after the presentSeconds
     series.add(secondAfter,count);
   }
   //put informative points 1 second before
   if(series.getValue(secondBefore)==null)
     series.add(secondBefore,0D);
   return series;
 }

 /**
  * Returns a panel with the chart in the centre and, on the east side, a vertical scrolling list
  * of the plot's legend items. Each entry is a 15 by 10 button filled with the series colour
  * beside an 11-point Arial label. The items come from the plot, so this works even when the
  * chart's own legend is turned off.
  */
 public static JPanel constructGraphWithBigLegend(ChartPanel chartPanel) {
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelChartWithBigLegend = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPaneLegend = new JScrollPane();
    JPanel jPanelLegend = new JPanel();
    VerticalFlowLayout flowLayout1 = new VerticalFlowLayout();
    flowLayout1.setHorizontalFill(true);
    flowLayout1.setAlignment(VerticalFlowLayout.TOP);
    jPanelChartWithBigLegend.setLayout(borderLayout2);
    jPanelLegend.setLayout(flowLayout1);
    LegendItemCollection legend = chartPanel.getChart().getPlot().getLegendItems();
    jPanelLegend.setMinimumSize(new Dimension(105, 15));
    jScrollPaneLegend.setMinimumSize(new Dimension(130, 15));
    // Only vertical scrolling, so long labels are cut off rather than widening the legend column.
    jScrollPaneLegend.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    ChartColor.createDefaultPaintArray();
    int maxLegendLength = 12;
    for(int i = 0;i<legend.getItemCount();i++) {
      LegendItem item = legend.get(i);
      JPanel legendItemPanel = new JPanel();
      FlowLayout flowLayoutx = new FlowLayout(FlowLayout.LEFT,2,2);
      legendItemPanel.setLayout(flowLayoutx);
      JLabel labelText = new JLabel();
      JButton btn = new JButton();
      btn.setPreferredSize(new Dimension(15,10));
      // Fill paints must be Color instances, as the fixed colours set in this class are; any other
      // Paint makes this cast throw ClassCastException.
      btn.setBackground((Color)item.getFillPaint());
      labelText.setFont(new Font("Arial", Font.PLAIN, 11));
      labelText.setText(item.getLabel());
      legendItemPanel.add(btn,null);
      legendItemPanel.add(labelText,null);
      jPanelLegend.add(legendItemPanel,null);
    }
    GlobalOptions.GlobalLog.info("Total legend count: "+legend.getItemCount());
    jPanelChartWithBigLegend.add(chartPanel,BorderLayout.CENTER);
    // Adding to the viewport makes the legend list the scroll pane's content.
    jScrollPaneLegend.getViewport().add(jPanelLegend,null);
    jPanelChartWithBigLegend.add(jScrollPaneLegend,BorderLayout.EAST);
    return jPanelChartWithBigLegend;
 }
}
