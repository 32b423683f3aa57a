/*
 * Builds the Traffic Anomaly charts and session-summary dialogs from database rows. The
 * time-series generators work in four steps. First, each one appends a time filter to the caller's
 * SQL where fragment: open-ended from fromTime when toTime is blank, otherwise the
 * fromTime..toTime range. Next, it gets a label list from a build*List helper. It then folds each
 * query row into a per-second JFreeChart TimeSeries and a totals array, both indexed by the
 * label's position as found by findIndex. Finally, the series are bounded to the window ending at
 * now, drawn as a line chart and shown in a FrameTAReport, with a stats table filled by a
 * set*Stats helper and a details pane fed by a second query. The session-summary methods run no
 * query themselves: they build IP filters and hand them, with the raw filter values, to a dialog
 * that loads its own data.
 */
package com.belvibex.iips.gui.graphs;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.DialogSessionSummary;
import com.belvibex.iips.gui.DialogWizard;
import com.belvibex.iips.gui.FrameTAReport;
import com.belvibex.iips.gui.JDialogTreeAndTable;
import com.belvibex.utility.GlobalOptions;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;

/**
 * This object is available for easy generation of graphs necessary for the Traffic
 * Anomaly panel.  The graphs created here should be graphs that are
 * displayed in a JFrame.
 * 
 */
public class TAGraphGenerator {

	
	/**
	 * Charts three series from one query. A row with no close time counts as Active at its request
	 * time. A row whose state history contains SESS-START counts as Established at its establish
	 * time. A row containing SESS-CLOSE counts as Closed at its close time. One row can feed more
	 * than one series. The TrafficCount totals per series fill a three-row stats table. All of
	 * this, including the frame, happens only when the database connection succeeds. An exception
	 * inside the try block is printed and logged as severe.
	 */
	public static void generateConnectionRateGraphUsingTimeSeries(String where, long timeInterval, long now, String fromTime, String toTime) {
		
		GlobalOptions.GlobalLog.info("Loading Connection Graph data...");

		DatabaseAccess dbAccess = new DatabaseAccess();		
		
		// These labels serve both as the stats row names and as the chart legend, in the same
		// order as series indices 0, 1 and 2.
		String connStateStr[] = {"Active", "Established", "Closed"};			
		
		// Index 0 holds Active points, 1 Established and 2 Closed. Each series is keyed by whole
		// seconds, so at most one value is kept per second.
		TimeSeries series[] = new TimeSeries[3];
						
		series[0] = new TimeSeries("Active", Second.class);
		series[1] = new TimeSeries(RuntimeVars.getNativeLangString("TAGraphGenerator_est"), Second.class);
		series[2] = new TimeSeries(RuntimeVars.getNativeLangString("TAGraphGenerator_closed"), Second.class);
												

		GTableModel modelReportStats = new GTableModel();
		FTable jTableReportStats = new FTable(modelReportStats);

		GTableModel modelReportDetails = new GTableModel();
		FTable jTableReportDetails = new FTable(modelReportDetails);
		
		// When the connection fails, nothing is queried and no frame is shown.
		if (dbAccess.connect()) {
			
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelConnectionState_Text"));			
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Count"));
			
			// A blank or whitespace-only toTime selects the open-ended filter from fromTime;
			// otherwise the bounded range filter is appended. toTime must not be null, since
			// trim() is called on it.
			if(toTime.trim().equals("")){
				where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeries(fromTime);				
			}				
			else{
				where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
			}	
						
			String query = "";			
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorConnRateUsingTimeSeriesFromTo1();
								
			// The connection-rate clause was appended after the time filter. The same where
			// therefore reaches both this select and the details query built from it further down.
			query = DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesSelect(where);
						
			GlobalOptions.GlobalLog.info("Traffic Anomaly Connection Rate data query is:" + query);
			
			try {

				// These are running sums of TrafficCount for the Active, Established and Closed
				// buckets. They become the three stats rows after the loop.
				int reqState=0;
				int estState=0;
				int closedState=0;
							
				
				ResultSet r = dbAccess.executeQuery(query);
				Vector row;
				
				while (r.next()) {
					
					// Read once per row and tested below by substring, so a history holding both
					// markers feeds both the Established and the Closed series.
					String connState = r.getString("ConnStateHist");
					
					// A null close time marks a connection that is still active. It is plotted at
					// its request time, not at a close time.
					if (r.getTimestamp("ConnCloseTime") == null) {//this may be NULL
						
						Calendar c = Calendar.getInstance();
						c.setTime(r.getTimestamp("ConnReqTime"));
						
						// Second takes a 1-based month while Calendar.MONTH is 0-based, hence the
						// +1. The timestamp is truncated to the whole second in the default time
						// zone.
						Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), 
								c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), 
								1 + c.get(Calendar.MONTH), c.get(Calendar.YEAR));
						// A zero is placed one second earlier so the line rises from zero straight
						// into this value instead of sloping from the previous point.
						Second secondBefore = (Second) ms.previous();
								
						if (series[0].getItemCount() > 0) {
							// getNextTimePeriod() is the second after the latest item, so
							// secondExtreme lies two seconds after it. Example: latest item
							// 10:00:05 gives 10:00:07. A row at 10:00:07 only sets that point. A
							// row at 10:00:20 adds 10:00:20 and a zero at 10:00:07, and the check
							// below adds a zero at 10:00:19, so the line falls back to zero
							// between spikes.
							Second secondExtreme = (Second) series[0].getNextTimePeriod().next();
							
							if (ms.getStart().equals(secondExtreme.getStart())) {
								// addOrUpdate replaces the value at an existing second. When two
								// rows fall in the same second, the chart keeps the later row's
								// count, while both counts still go into the totals.
								series[0].addOrUpdate(ms, r.getDouble("TrafficCount"));
							}
							else {
								series[0].addOrUpdate(ms, r.getDouble("TrafficCount"));
								series[0].addOrUpdate(secondExtreme, 0.0);
							}
						}
						else {
							// The series is empty here, so plain add cannot meet an existing
							// period.
							series[0].add(ms, r.getDouble("TrafficCount"));
						}				
						
						// getValue returns null for an absent period. The zero is added only then,
						// because add on a period already present would fail, and an earlier spike
						// at that second keeps its value.
						if (series[0].getValue(secondBefore) == null) {				
							series[0].add(secondBefore, 0.0);
						}
						reqState += r.getInt("TrafficCount");
					}				
											
					// The Established point uses ConnEstTime and follows the same zero-before and
					// zero-after pattern as the Active series.
					if (connState.indexOf("SESS-START") != -1) {
						
						Calendar c = Calendar.getInstance();
						c.setTime(r.getTimestamp("ConnEstTime"));
						
						Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), 
								c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), 
								1 + c.get(Calendar.MONTH), c.get(Calendar.YEAR));
						Second secondBefore = (Second) ms.previous();
								
						if (series[1].getItemCount() > 0) {
							Second secondExtreme = (Second) series[1].getNextTimePeriod().next();
							
							if (ms.getStart().equals(secondExtreme.getStart())) {
								series[1].addOrUpdate(ms, r.getDouble("TrafficCount"));
							}
							else {
								series[1].addOrUpdate(ms, r.getDouble("TrafficCount"));
								series[1].addOrUpdate(secondExtreme, 0.0);
							}
						}
						else {
							series[1].add(ms, r.getDouble("TrafficCount"));
						}						
						
						if (series[1].getValue(secondBefore) == null) {		
							series[1].add(secondBefore, 0.0);
						}
						
						estState = estState + r.getInt("TrafficCount");
					}
					
					if (connState.indexOf("SESS-CLOSE") != -1) {
						
						Calendar c = Calendar.getInstance();
						c.setTime(r.getTimestamp("ConnCloseTime"));
																
						// Closed points go through GraphUtils.putBeforeAndAfterPoints, and its
						// returned series replaces series[2]. The count is cast to int, dropping
						// any fraction.
						series[2] = GraphUtils.putBeforeAndAfterPoints(series[2], c, (int) r.getDouble("TrafficCount"));
											
						closedState = closedState + r.getInt("TrafficCount");
					}
												
				}
				
				// Stats rows are added in the fixed order Active, Established, Closed, with each
				// total rendered as a decimal string.
				row = new Vector();
				row.add(connStateStr[0]);
				row.add((new StringBuilder()).append(reqState).toString());					
				modelReportStats.addRow(row);
				row = new Vector();
				row.add(connStateStr[1]);
				row.add((new StringBuilder()).append(estState).toString());					
				modelReportStats.addRow(row);
				row = new Vector();
				row.add(connStateStr[2]);
				row.add((new StringBuilder()).append(closedState).toString());					
				modelReportStats.addRow(row);

				
				r.close();				
				
				// The details query is built from the same where, including the connection-rate
				// clause, so the details pane and the chart cover the same rows.
				String query2 = DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesSelect2(where);						
				
				
				// The frame is created before the series are passed to GraphUtils.setBounderies
				// with end time now and span timeInterval, whose result replaces the array that is
				// drawn.
				FrameTAReport aFrame = new FrameTAReport(RuntimeVars.getNativeLangString("Connection_Graph"));		

				//Set the boundaries of the series
				series = GraphUtils.setBounderies(series, new Date(now), timeInterval);			
					
				// The legend comes from connStateStr, so it must list labels in the same order as
				// the series array.
				JPanel chartPanel = GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(connStateStr, 
						series,
						RuntimeVars.getNativeLangString("Time"), RuntimeVars.getNativeLangString("No_of_Connections"),
						true, 150, 300, false);		

				aFrame.setGraph(chartPanel);		
				try {									
					// A failure to load the icon is printed only; the chart frame still opens.
					aFrame.setIconImage((new ImageIcon( DialogWizard.class.getResource(RuntimeVars.getNativeLangString("ManagerLogo_Icon") ))).getImage());
	            }
	            catch (Exception exe) {
	                    exe.printStackTrace();

	            }	
		    	// pack lays out the components, and the fixed 900 by 550 size set below then
		    	// replaces the packed size.
		    	aFrame.pack();
		    	aFrame.setStats(RuntimeVars.getNativeLangString("Showing_connection_statistics"), jTableReportStats);																	
				// The details pane receives its query before the frame is made visible.
				aFrame.setDetailsFromQueryForConnGraph(query2);										
										
				aFrame.setSize(900, 550);							
				aFrame.setVisible(true);																				
								
			}
			catch (Exception exe) {
				exe.printStackTrace();
				GlobalOptions.GlobalLog.severe("Error while generating connection rate graph, the error is:" + exe.getMessage());			
			}		
			

			
		}

	}
	
	/**
	 * Runs no query here. It builds the combined, source-only and destination-only IP filters, the
	 * time-filtered where and the summary query, then gives all of them to a DialogSessionSummary
	 * opened in mode 0.
	 */
	public static void generateRawSessionSummary(String where, String ipaddress, String destPort, String protocol, long timeInterval, long now, String fromTime, String toTime, String FilterFromTime, String FilterToTime) {


		// All three filters derive from the same ipaddress. The combined one goes into the summary
		// query, while the source and destination ones are stored on the dialog together with the
		// raw filter values.
		String whereBothIP = DatabaseQueryBuilder.queryForSelectingIPRangeAttackLogs(ipaddress);
		String whereSourceIP = DatabaseQueryBuilder.queryForSelectingSourceIPRangeForLogs(ipaddress);
		String whereDestIP = DatabaseQueryBuilder.queryForSelectingDestinationIPRangeForLogs(ipaddress);
		
		GlobalOptions.GlobalLog.info("Loading the Raw Session Summary ... ");


		// The time filter follows the same rule as the graph generators: open-ended from fromTime
		// when toTime is blank, otherwise bounded.
		if(toTime.trim().equals("")){
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeries(fromTime);				
		}				
		else{
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
		}
		
		
		String query = "";
		// The summary query is built from the time-filtered where plus the combined IP filter.
		query = DatabaseQueryBuilder.queryForRawSessionSummary( where,  whereBothIP);
					
		GlobalOptions.GlobalLog.info("Session Summary By Protocol Query :" + query);

		DialogSessionSummary sessionSummary = new DialogSessionSummary(RuntimeVars.frameMain, (RuntimeVars.getNativeLangString( "jLabelProductName_Text" )) + " - " + RuntimeVars.getNativeLangString("Network_Utilization_Graph"), 0);						
		sessionSummary.where = where;
		sessionSummary.whereSourceIP = whereSourceIP;
		sessionSummary.whereDestIP = whereDestIP;
	    sessionSummary.FilterDestPort = destPort;
	    sessionSummary.FilterProtocol = protocol;
	    sessionSummary.FilterIPAddress = ipaddress;
	    sessionSummary.FilterFromTime = FilterFromTime;
	    sessionSummary.FilterToTime = FilterToTime;
	    
		// The data is loaded before setVisible, so the dialog opens already filled.
		sessionSummary.loadDataRawSummary(query);
		
		sessionSummary.setVisible(true);
	}

	
	
	
	/**
	 * Builds the same filters as the raw summary and opens a JDialogTreeAndTable in mode 2 fed
	 * with the by-protocol query. The method makes no setVisible call of its own.
	 */
	public static void generateSessionSummaryProtocolReport(String where, String ipaddress, String destPort, String protocol, long timeInterval, long now, String fromTime, String toTime, String FilterFromTime, String FilterToTime) {


		String whereBothIP = DatabaseQueryBuilder.queryForSelectingIPRangeAttackLogs(ipaddress);
		String whereSourceIP = DatabaseQueryBuilder.queryForSelectingSourceIPRangeForLogs(ipaddress);
		String whereDestIP = DatabaseQueryBuilder.queryForSelectingDestinationIPRangeForLogs(ipaddress);
		
		GlobalOptions.GlobalLog.info("Loading the Session Summary By Protocol ... ");


		if(toTime.trim().equals("")){
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeries(fromTime);				
		}				
		else{
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
		}
		// whereTime always uses the bounded from-to filter, even when toTime is blank and where
		// received the open-ended one.
		String whereTime = DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
		
		String query = "";
		query = DatabaseQueryBuilder.queryForSessionSummaryByProtocol( where,  whereBothIP);
					
		GlobalOptions.GlobalLog.info("Session Summary By Protocol Query :" + query);

		// Mode 2 is the value this class uses for the by-protocol view; the by-address report
		// below passes 1.
		JDialogTreeAndTable sessionSummaryProtocol = new JDialogTreeAndTable(RuntimeVars.frameMain, (RuntimeVars.getNativeLangString( "jLabelProductName_Text" )) + " - " + RuntimeVars.getNativeLangString("Network_Utilization_Graph"), 2 );
		sessionSummaryProtocol.where = where;
		sessionSummaryProtocol.whereSourceIP = whereSourceIP;
		sessionSummaryProtocol.whereDestIP = whereDestIP;
		sessionSummaryProtocol.whereTime = whereTime;
		
	    sessionSummaryProtocol.FilterDestPort = destPort;
	    sessionSummaryProtocol.FilterProtocol = protocol;
	    sessionSummaryProtocol.FilterIPAddress = ipaddress;
	    sessionSummaryProtocol.FilterFromTime = FilterFromTime;
	    sessionSummaryProtocol.FilterToTime = FilterToTime;
	    
		
		
		sessionSummaryProtocol.loadDataProtocol(query);		
	}

	
	/**
	 * Opens a JDialogTreeAndTable in mode 1 with two queries, one grouped by source address and
	 * one by destination address. Both share the same time-filtered where. No combined IP filter
	 * is built here.
	 */
	public static void generateSessionSummaryIPAddressReport(String where, String ipaddress, String destPort, String protocol, long timeInterval, long now, String fromTime, String toTime, String FilterFromTime, String FilterToTime) {


		String whereSourceIP = DatabaseQueryBuilder.queryForSelectingSourceIPRangeForLogs(ipaddress);
		String  whereDestIP = DatabaseQueryBuilder.queryForSelectingDestinationIPRangeForLogs(ipaddress);
		
		GlobalOptions.GlobalLog.info("Loading the Session Summary By IPAddress ... ");


		if(toTime.trim().equals("")){
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeries(fromTime);				
		}				
		else{
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
		}
		String whereTime = DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
		
		// The source-address query pairs where with the source filter, and the destination query
		// pairs it with the destination filter.
		String querySourceIP = DatabaseQueryBuilder.queryForSessionSummaryByIPAddress( where,  whereSourceIP);
		String queryDestIP = DatabaseQueryBuilder.queryForSessionSummaryByDestIPAddress( where,  whereDestIP);
					
		GlobalOptions.GlobalLog.info("Session Summary By IPAddress :" + querySourceIP);
		GlobalOptions.GlobalLog.info("Session Summary By DestIPAddress :" + queryDestIP);

		JDialogTreeAndTable sessionSummary = new JDialogTreeAndTable(RuntimeVars.frameMain, (RuntimeVars.getNativeLangString( "jLabelProductName_Text" )) + " - " + RuntimeVars.getNativeLangString("Network_Utilization_Graph"), 1 ); 	
		sessionSummary.where = where;
		sessionSummary.whereSourceIP = whereSourceIP;
		sessionSummary.whereDestIP = whereDestIP;
		sessionSummary.whereTime = whereTime;


	    sessionSummary.FilterDestPort = destPort;
	    sessionSummary.FilterProtocol = protocol;
	    sessionSummary.FilterIPAddress = ipaddress;
	    sessionSummary.FilterFromTime = FilterFromTime;
	    sessionSummary.FilterToTime = FilterToTime;

		

		sessionSummary.loadDataIPAddress(querySourceIP, queryDestIP);		
	}

	/**
	 * Plots bytes per protocol over time. Each protocol found by buildCategoryList gets a series
	 * and four running totals: packets to server, packets to client, bytes to server and bytes to
	 * client. The frame and chart are built after the database block whatever its outcome, so a
	 * failed connection still opens a frame with empty series.
	 */
	public static void generateApplicationUsageGraph(String where, long timeInterval, long now, String fromTime, String toTime) {
		
		GlobalOptions.GlobalLog.info("Loading the Application Usage data...");
		
		// Stays empty and is passed as the extra fragment of the select.
		String whereAdditonal = "";
										
		DatabaseAccess dbAccess = new DatabaseAccess();
			if(toTime.trim().equals("")){
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeries(fromTime);				
		}				
		else{
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
		}
		
		// The category list is queried with the same time-filtered where as the data select. Its
		// positions are the indices used for series and categoryStats.
		String[] categories = buildCategoryList(where);				
		// Columns 0 to 3 are packets to server, packets to client, bytes to server and bytes to
		// client. Entries start as null and are set to zero on a protocol's first row.
		Long[][] categoryStats = new Long[categories.length][4];		
		TimeSeries series[] = new TimeSeries[categories.length];
												
		for(int i=0; i<categories.length;i++) {
			series[i] = new TimeSeries(categories[i], Second.class);
		}

		GTableModel modelReportStats = new GTableModel();
		FTable jTableReportStats = new FTable(modelReportStats);

		GTableModel modelReportDetails = new GTableModel();
		FTable jTableReportDetails = new FTable(modelReportDetails);
	
		if (dbAccess.connect()) {
			
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Protocol"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPS_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPC_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Total_Packets_Transferred"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelBS_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelBC_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Total_Bytes_Transferred"));									
			
			
			String query = "";					
			query = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateApplicationUsageGraphSelect(where,whereAdditonal);
						
			GlobalOptions.GlobalLog.info("Application Usage data query is:" + query);
	
							
			try {
	
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) {													
							
					long dx = r.getTimestamp("Time").getTime();					
									
					Calendar c = Calendar.getInstance();
					c.setTime(r.getTimestamp("Time"));
					
					// The row time is truncated to the whole second, with the month shifted from
					// Calendar's 0-based value to Second's 1-based one.
					Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), 
							c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), 
							1 + c.get(Calendar.MONTH), c.get(Calendar.YEAR));
					Second secondBefore = (Second) ms.previous();
					
					// The protocol number is mapped to a name with the same RuntimeVars call that
					// buildCategoryList uses, so findIndex can match it against the category list.
					String tmpProtocol = RuntimeVars.getProtocolFromInt(r.getInt("Protocol"));
					int idxProto = findIndex(tmpProtocol, categories);		
					
					// Zeros are set only for a protocol that actually appears in a row, so a
					// category with no rows keeps null totals.
					if (categoryStats[idxProto][0] == null) {
						categoryStats[idxProto][0] = new Long(0);
					}
					if (categoryStats[idxProto][1] == null) {
						categoryStats[idxProto][1] = new Long(0);
					}
					if (categoryStats[idxProto][2] == null) {
						categoryStats[idxProto][2] = new Long(0);
					}
					if (categoryStats[idxProto][3] == null) {
						categoryStats[idxProto][3] = new Long(0);
					}			
					
					// The four counters accumulate across every row of the protocol; only the
					// chart point is per second.
					categoryStats[idxProto][0] = new Long(categoryStats[idxProto][0].longValue() + r.getLong("cPktToSrv"));
					categoryStats[idxProto][1] = new Long(categoryStats[idxProto][1].longValue() + r.getLong("cPktToCl"));
					categoryStats[idxProto][2] = new Long(categoryStats[idxProto][2].longValue() + r.getLong("cByteToSrv"));
					categoryStats[idxProto][3] = new Long(categoryStats[idxProto][3].longValue() + r.getLong("cByteToCl"));					
										
					if (series[idxProto].getItemCount() > 0) {
						Second secondExtreme = (Second) series[idxProto].getNextTimePeriod().next();
						
						if (ms.getStart().equals(secondExtreme.getStart())) {
							// Points plot cTotalBytes and use the same zero-before and zero-after
							// spike pattern as the connection graph.
							series[idxProto].addOrUpdate(ms, r.getDouble("cTotalBytes"));
						}
						else {
							series[idxProto].addOrUpdate(ms, r.getDouble("cTotalBytes"));
							series[idxProto].addOrUpdate(secondExtreme, 0.0);
						}
					}
					else {
						series[idxProto].add(ms, r.getDouble("cTotalBytes"));
					}
					
					if (series[idxProto].getValue(secondBefore) == null) {
						series[idxProto].add(secondBefore, 0.0);
					}	
											
				}
				
				// The result set is closed and the connection dropped only on the success path; an
				// SQLException is printed and the method goes on to build the frame.
				r.close();
				
				dbAccess.disconnect();
	
			}					
			catch (SQLException ex) {			
				ex.printStackTrace();
			}		
		}
			
		// The 2 passed here selects the application-usage form of FrameTAReport; the network-usage
		// graph passes 1 and the active-connection graph 0.
		FrameTAReport aFrame = new FrameTAReport((RuntimeVars.getNativeLangString( "jLabelProductName_Text" )) + " - " + RuntimeVars.getNativeLangString("Application_Usage_Graph"), 2);		

		//Set the boundaries of the series
		series = GraphUtils.setBounderies(series, new Date(now), timeInterval);			
			
		JPanel chartPanel = GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(categories, series, 
				RuntimeVars.getNativeLangString("Time"), RuntimeVars.getNativeLangString("No_of_Bytes"),
				true, 150, 300, false);		

		aFrame.setGraph(chartPanel);		
		try {											
			aFrame.setIconImage((new ImageIcon( DialogWizard.class.getResource(RuntimeVars.getNativeLangString("ManagerLogo_Icon") ))).getImage());
        }
        catch (Exception exe) {
                exe.printStackTrace();

        }	
			// setAppUsageStatsLong clears the model and writes one row per category. Per-direction
			// totals are summed into the packet and byte total columns, so 3 packets to server and
			// 4 to client show a total of 7.
			modelReportStats = setAppUsageStatsLong(categories, modelReportStats, categoryStats);									
			aFrame.setStats(RuntimeVars.getNativeLangString("Showing_application_usage_statistics"), jTableReportStats);									

			aFrame.pack();
			
			aFrame.setSize(900, 650);							
			aFrame.setVisible(true);															
			
			// The details query is handed over only after the frame is visible.
			String query2 = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateApplicationUsageGraphSelect2(where);						
			aFrame.setDetailsFromQuery(query2);	

		

	}

	/**
	 * Plots bytes per transfer, where a transfer is a source address, destination address and
	 * destination port. Rows whose transfer is not in the list built beforehand are skipped.
	 * Otherwise this follows the application-usage graph, with totals per transfer.
	 */
	public static void generateTrafficFlowGraph(String where, long timeInterval, long now, String fromTime, String toTime) {
		
		GlobalOptions.GlobalLog.info("Loading the Traffic Flow Graph...");
		
										
		// Before the time filter, the where gets an extra clause from
		// queryForTAGraphGeneratorGenerateApplicationUsageGraph1. buildTransferList, the select
		// and the details query all see it.
		DatabaseAccess dbAccess = new DatabaseAccess();
		
		where += DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateApplicationUsageGraph1();
		
		String whereAdditonal = "";
		
		if(toTime.trim().equals("")){
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeries(fromTime);				
		}				
		else{
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
		}		
		
		
		
		// The labels take the form source>destination(port), in the same format the loop builds
		// from each row.
		String[] transferList = buildTransferList(where);				
		Long[][] transferStats = new Long[transferList.length][4];		
		TimeSeries series[] = new TimeSeries[transferList.length];
												
		for(int i=0; i<transferList.length;i++) {
			series[i] = new TimeSeries(transferList[i], Second.class);
			// Every total starts at zero here, unlike the application-usage graph. Each entry is
			// therefore non-null when setNetworkUtilizationStatsLong unboxes it.
			for(int j=0; j<4; j++) {
				transferStats[i][j] = new Long(0);
			}
		}

		GTableModel modelReportStats = new GTableModel();
		FTable jTableReportStats = new FTable(modelReportStats);

		GTableModel modelReportDetails = new GTableModel();
		FTable jTableReportDetails = new FTable(modelReportDetails);
	
		if (dbAccess.connect()) {
			
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportType_Connection"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPS_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPC_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Total_Packets_Transferred"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelBS_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelBC_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Total_Bytes_Transferred"));					
			
			
			
			String query = "";					
			query = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTrafficFlowGraphSelect(where,whereAdditonal);
						
			GlobalOptions.GlobalLog.info("Traffic Flow data query is:" + query);
	
							
			try {
	
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) {								
							
					long dx = r.getTimestamp("Time").getTime();					
									
					Calendar c = Calendar.getInstance();
					c.setTime(r.getTimestamp("Time"));
					
					Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), 
							c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), 
							1 + c.get(Calendar.MONTH), c.get(Calendar.YEAR));
					Second secondBefore = (Second) ms.previous();
					
					// Built exactly as buildTransferList builds its labels; for example, source A,
					// destination B and port 80 give A>B(80). findIndex ignores case when
					// matching.
					String tmpTransfer = r.getString("SourceIP") + ">" + r.getString("DestIP") + "(" + r.getString("DestPort") + ")";
					int ipidx = findIndex(tmpTransfer, transferList);											

					// A transfer absent from the list adds to no total and no series.
					if (ipidx != -1) {//valid transfer															
					
						transferStats[ipidx][0] = new Long(transferStats[ipidx][0].longValue() + r.getLong("cPktToSrv"));
						transferStats[ipidx][1] = new Long(transferStats[ipidx][1].longValue() + r.getLong("cPktToCl"));
						transferStats[ipidx][2] = new Long(transferStats[ipidx][2].longValue() + r.getLong("cByteToSrv"));
						transferStats[ipidx][3] = new Long(transferStats[ipidx][3].longValue() + r.getLong("cByteToCl"));
						
						if (series[ipidx].getItemCount() > 0) {
							Second secondExtreme = (Second) series[ipidx].getNextTimePeriod().next();
							
							if (ms.getStart().equals(secondExtreme.getStart())) {
								series[ipidx].addOrUpdate(ms, r.getDouble("cTotalBytes"));
							}
							else {
								series[ipidx].addOrUpdate(ms, r.getDouble("cTotalBytes"));
								series[ipidx].addOrUpdate(secondExtreme, 0.0);
							}
						}
						else {
							series[ipidx].add(ms, r.getDouble("cTotalBytes"));
						}
						
						if (series[ipidx].getValue(secondBefore) == null) {
							series[ipidx].add(secondBefore, 0.0);
						}	
					}					
															
				}
				
				r.close();
				
				dbAccess.disconnect();
	
			}					
			catch (SQLException ex) {			
				ex.printStackTrace();
			}		
		}
			
		FrameTAReport aFrame = new FrameTAReport((RuntimeVars.getNativeLangString( "jLabelProductName_Text" )) + " - " + RuntimeVars.getNativeLangString("Traffic_Flow_Graph"));		

		//Set the boundaries of the series
		series = GraphUtils.setBounderies(series, new Date(now), timeInterval);					
									
		JPanel chartPanel = GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(transferList, series, 
				RuntimeVars.getNativeLangString("Time"), RuntimeVars.getNativeLangString("No_of_Bytes"),
				true, 150, 300, false);		
									
		aFrame.setGraph(chartPanel);
	    aFrame.setGraph(chartPanel);
		try {											
			aFrame.setIconImage((new ImageIcon( DialogWizard.class.getResource(RuntimeVars.getNativeLangString("ManagerLogo_Icon") ))).getImage());
        }
        catch (Exception exe) {
                exe.printStackTrace();

        }	
			// The network-utilization table helper serves here too, with transfer labels in place
			// of source addresses in the first column.
			modelReportStats = setNetworkUtilizationStatsLong(transferList, modelReportStats, transferStats);					
							
			aFrame.setStats(RuntimeVars.getNativeLangString("Showing_Traffic_Flow_Statistics"), jTableReportStats);									

			aFrame.pack();
			
			aFrame.setSize(900, 650);							
			aFrame.setVisible(true);															
			
			// The details query is built by the application-usage builder from this method's
			// where.
			String query2 = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateApplicationUsageGraphSelect2(where);						
			aFrame.setDetailsFromQuery(query2);									

		
	}
	
	/**
	 * Plots reset counts per transfer at each connection's close time. The reset clause and a
	 * reset-specific time filter are appended to where before the transfer list is built from it.
	 * The totals are kept as decimal strings and shown only for transfers with a non-zero count.
	 */
	public static void generateTCPResetGraph(String where, long timeInterval, long now, String fromTime, String toTime) {
		
		GlobalOptions.GlobalLog.info("Loading the TCP Reset data...");
										
		DatabaseAccess dbAccess = new DatabaseAccess();
		
		where += DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPResetGraph1();
			
		// The reset graph uses its own builder methods for the open-ended and bounded time
		// filters, not the shared time-series ones.
		if(toTime.trim().equals("")){
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPResetGraph2(fromTime);				
		}				
		else{
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPResetGraph3(fromTime,toTime);				
		}
		
		String[] transferList = buildTransferList(where);				
		
		// Each total is held as a string starting at "0" and re-parsed on every row.
		String[][] categoryStats = new String[transferList.length][1];		
		TimeSeries series[] = new TimeSeries[transferList.length];
												
		for(int i=0; i<transferList.length;i++) {
			series[i] = new TimeSeries(transferList[i], Second.class);
			categoryStats[i][0] = "0";
		}

		GTableModel modelReportStats = new GTableModel();
		FTable jTableReportStats = new FTable(modelReportStats);

		GTableModel modelReportDetails = new GTableModel();
		FTable jTableReportDetails = new FTable(modelReportDetails);
	
		if (dbAccess.connect()) {
			
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportType_Connection"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Total_Resets"));									
						
			String query = "";					
			query = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPResetGraphSelect(where);
						
			GlobalOptions.GlobalLog.info("TCP Reset data query is:" + query);
	
							
			try {
	
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) {								
							
					// Unlike the other generators, points are placed at ConnCloseTime.
					long dx = r.getTimestamp("ConnCloseTime").getTime();					
									
					Calendar c = Calendar.getInstance();
					c.setTime(r.getTimestamp("ConnCloseTime"));
					
					Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), 
							c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), 
							1 + c.get(Calendar.MONTH), c.get(Calendar.YEAR));
					Second secondBefore = (Second) ms.previous();
					
					String tmpTransfer = r.getString("SourceIP") + ">" + r.getString("DestIP") + "(" + r.getString("DestPort") + ")";
					int idxTransfer = findIndex(tmpTransfer, transferList);											
					
					if (idxTransfer != -1) {//valid transfer															
					
						// Parse, add, format: a stored "3" plus a TraCount of 2 becomes "5".
						categoryStats[idxTransfer][0] = ((new StringBuilder()).append(Integer.parseInt(categoryStats[idxTransfer][0]) + r.getInt("TraCount"))).toString();					
								
						if (series[idxTransfer].getItemCount() > 0) {
							Second secondExtreme = (Second) series[idxTransfer].getNextTimePeriod().next();
												
							if (ms.getStart().equals(secondExtreme.getStart())) {
								// The chart value is TraCount, with the same spike pattern as the
								// other time-series graphs.
								series[idxTransfer].addOrUpdate(ms, r.getDouble("TraCount"));
							}
							else {
								series[idxTransfer].addOrUpdate(ms, r.getDouble("TraCount"));
								series[idxTransfer].addOrUpdate(secondExtreme, 0.0);
							}
						}
						else {
							series[idxTransfer].add(ms, r.getDouble("TraCount"));
						}
						
						if (series[idxTransfer].getValue(secondBefore) == null) {
							series[idxTransfer].add(secondBefore, 0.0);
						}	
					}					
															
				}
				
				r.close();
				
				dbAccess.disconnect();
	
			}					
			catch (SQLException ex) {			
				ex.printStackTrace();
			}		
		}
			
		FrameTAReport aFrame = new FrameTAReport((RuntimeVars.getNativeLangString( "jLabelProductName_Text" )) + " - " + RuntimeVars.getNativeLangString("TCP_Reset_Graph"));		

		//Set the boundaries of the series
		series = GraphUtils.setBounderies(series, new Date(now), timeInterval);					
									
		JPanel chartPanel = GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(transferList, series, 
				RuntimeVars.getNativeLangString("Time"), RuntimeVars.getNativeLangString("No_of_Bytes"),
				true, 150, 300, false);		
									
		aFrame.setGraph(chartPanel);
		try {											
			aFrame.setIconImage((new ImageIcon( DialogWizard.class.getResource(RuntimeVars.getNativeLangString("ManagerLogo_Icon") ))).getImage());
        }
        catch (Exception exe) {
                exe.printStackTrace();
        }	
			// setTCPResetStats leaves out transfers whose total is still "0".
			modelReportStats = setTCPResetStats(transferList, modelReportStats, categoryStats);					
								
			aFrame.setStats(RuntimeVars.getNativeLangString("Showing_TCP_Reset_Statistics_per_Protocol"), jTableReportStats);									

			aFrame.pack();
			
			aFrame.setSize(900, 650);							
			aFrame.setVisible(true);	
			
			String query2 = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPResetGraph(where);						
			// The details pane is filled through setDetailsFromQueryForConnGraph, the same call
			// the connection-rate graph uses.
			aFrame.setDetailsFromQueryForConnGraph(query2);									
	}
	
	/**
	 * Plots connection counts per transfer at each connection's establish time. The labels come
	 * from buildTransferListForActiveSessions, and the totals are decimal strings shown only when
	 * non-zero. The frame uses mode 0.
	 */
	public static void generateTCPOpenConnGraph(String where, long timeInterval, long now, String fromTime, String toTime) {
		
		GlobalOptions.GlobalLog.info("Loading the TCP Open data...");
										
		DatabaseAccess dbAccess = new DatabaseAccess();
		
		where += DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPOpenConnGraph1();
			
		if(toTime.trim().equals("")){
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPOpenConnGraph2(fromTime);				
		}				
		else{
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPOpenConnGraph3(fromTime,toTime);				
		}
		
		// The active-session list query gets the where that already holds the open-connection
		// clause and time filter, so labels and rows come from the same filter.
		String[] categories = buildTransferListForActiveSessions(where);				
		String[][] categoryStats = new String[categories.length][1];
		TimeSeries series[] = new TimeSeries[categories.length];
												
		for(int i=0; i<categories.length;i++) {
			series[i] = new TimeSeries(categories[i], Second.class);
			categoryStats[i][0] = "0";
		}

		GTableModel modelReportStats = new GTableModel();
		FTable jTableReportStats = new FTable(modelReportStats);

		GTableModel modelReportDetails = new GTableModel();
		FTable jTableReportDetails = new FTable(modelReportDetails);
	
		if (dbAccess.connect()) {
			
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("PanelTrafficAnomaly_jComboBoxReportType_Connection"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Total_Connections"));			
						
			
			String query = "";					
			query = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPOpenConnGraphSelectAll(where);
						
			GlobalOptions.GlobalLog.info("TCP Open data query is: " + query);	
			
							
			try {
	
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) {												
									
					Calendar c = Calendar.getInstance();
					// Points are placed at ConnEstTime, truncated to the second.
					c.setTime(r.getTimestamp("ConnEstTime"));
					
					Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), 
							c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), 
							1 + c.get(Calendar.MONTH), c.get(Calendar.YEAR));
					Second secondBefore = (Second) ms.previous();
					
					String tmpTransfer = r.getString("SourceIP") + ">" + r.getString("DestIP") + "(" + r.getString("DestPort") + ")";
					int idxTransfer = findIndex(tmpTransfer, categories);											
					
					if (idxTransfer != -1) {//valid category
					
						// The total is updated by string parse and format, as in the reset graph.
						categoryStats[idxTransfer][0] = ((new StringBuilder()).append(Integer.parseInt(categoryStats[idxTransfer][0]) + r.getInt("TraCount"))).toString();
					
						if (series[idxTransfer].getItemCount() > 0) {
							Second secondExtreme = (Second) series[idxTransfer].getNextTimePeriod().next();
												
							if (ms.getStart().equals(secondExtreme.getStart())) {
								series[idxTransfer].addOrUpdate(ms, r.getDouble("TraCount"));
							}
							else {
								series[idxTransfer].addOrUpdate(ms, r.getDouble("TraCount"));
								series[idxTransfer].addOrUpdate(secondExtreme, 0.0);
							}
						}
						else {
							series[idxTransfer].add(ms, r.getDouble("TraCount"));
						}
						
						if (series[idxTransfer].getValue(secondBefore) == null) {
							series[idxTransfer].add(secondBefore, 0.0);
						}	
					}					
															
				}
				
				r.close();
				
				dbAccess.disconnect();
	
			}					
			catch (SQLException ex) {			
				ex.printStackTrace();
			}		
		}
			
		FrameTAReport aFrame = new FrameTAReport((RuntimeVars.getNativeLangString( "jLabelProductName_Text" )) + " - " + RuntimeVars.getNativeLangString("Active_Connections_Graph"), 0);		

		//Set the boundaries of the series
		series = GraphUtils.setBounderies(series, new Date(now), timeInterval);					
									
		JPanel chartPanel =
			GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(categories, 
									series, RuntimeVars.getNativeLangString("Time"), RuntimeVars.getNativeLangString("Active_Connections_Graph"), true, 150, 300, false);
									
		aFrame.setGraph(chartPanel);
		try {											
			aFrame.setIconImage((new ImageIcon( DialogWizard.class.getResource(RuntimeVars.getNativeLangString("ManagerLogo_Icon") ))).getImage());
        }
        catch (Exception exe) {
                exe.printStackTrace();
        }	
			modelReportStats = setTCPOpenStats(categories, modelReportStats, categoryStats);					
									
			aFrame.setStats(RuntimeVars.getNativeLangString("Showing_active_connections_per_Protocol"), jTableReportStats);									

			aFrame.pack();
			
			aFrame.setSize(900, 650);							
			aFrame.setVisible(true);															
			
			// The details query is built from the same where as the chart.
			String query2 = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateTCPOpenConnGraphSelect2(where);						
			aFrame.setDetailsFromQueryForConnGraph(query2);												

	}
		
	/**
	 * An instance method, unlike the rest of the class. It counts TraCount for one protocol over
	 * the last two hours in ten fixed bars and draws a category line chart in a plain JFrame, not
	 * in a FrameTAReport.
	 */
	public void generateGraphForProtocol( String Protocol ){
		
		GlobalOptions.GlobalLog.info("Loading the Real Time data...");
										
		// The base clause comes from the builder with argument 2.
		String where = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateGraphForProtocolDataSub(2);						
		
		// A blank protocol adds no filter. Otherwise the name is embedded as an SQL string literal
		// with each single quote doubled.
		if (!Protocol.trim().equalsIgnoreCase("")) {//If a protocol has been selected
			where = where + " AND Protocol='" + Protocol.replace("'", "''") + "' ";
		}			
														
		// 1000 * 60 * 60 * 2 = 7,200,000 ms, two hours; with ten bars each bar spans 720,000 ms,
		// twelve minutes.
		long timeInterval = 1000 * 60 * 60 * 2;
		long now = (new java.util.Date()).getTime();								
		int numOfBars = 10; 

		
		timeInterval = 1000 * 60 * 60 * 2; 
			
		DatabaseAccess dbAccess = new DatabaseAccess();							

		
		// The only category is the requested protocol, so results has a single row.
		String[] categories = {Protocol};		
		String[] times = new String[numOfBars];
		Date[] timeSeries = new Date[numOfBars];
		double[][] results = new double[categories.length][numOfBars];
						
		//Set the times
		for(int i=0; i<categories.length;i++) {
				
			for(int j=0;j<numOfBars;j++) {
					
				results[i][j] = 0.0;								
					
				// Bar j starts at now minus 720,000 * (10 - j) ms, so bar 0 is two hours back and
				// bar 9 twelve minutes back.
				long tmptime = now-(timeInterval/numOfBars)*(numOfBars-j);
					
				// Each bar label shows month, day and 12-hour time with AM or PM.
				times[j] = GlobalOptions.easyDateFormat("MM.d '@' hh:mma", new Date(tmptime));
				timeSeries[j] = new Date(tmptime);
					
			}				
		}

		if (dbAccess.connect()) {						
					
			String query = "";
				
			query = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateGraphForProtocolTrafficID( where );
		
			GlobalOptions.GlobalLog.info("Real Time data query is:" + query);
		
		    try {
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) {

					long tmpTime = r.getTimestamp("AttackTime").getTime();
					long diff = now - tmpTime;

					long unit = timeInterval / numOfBars;
					// diff / unit is integer division. Example: a row 30 minutes old gives
					// 1,800,000 / 720,000 = 2, so location = 9 - 2 = 7. A row three hours old
					// gives 15 and location -6.
					int location = (numOfBars - 1) - Math.round(diff / unit);								
					
					// A result above 9 needs a negative diff / unit, meaning a timestamp at least
					// twelve minutes after now. It is logged and clamped to the last bar.
					if (location > numOfBars - 1) {
						GlobalOptions.GlobalLog.info("Location...." + location);
						GlobalOptions.GlobalLog.severe("Location....now" + now);
						GlobalOptions.GlobalLog.severe("Location....tmpTime" + tmpTime);
						GlobalOptions.GlobalLog.severe("Location....timeInterval" + timeInterval);
						GlobalOptions.GlobalLog.severe("Location....numOfBars" + numOfBars);
						
						location = numOfBars - 1;
					}
					else if (location < 0) {
						GlobalOptions.GlobalLog.info("Location...." + location);
						GlobalOptions.GlobalLog.severe("Location....now" + now);
						GlobalOptions.GlobalLog.severe("Location....tmpTime" + tmpTime);
						GlobalOptions.GlobalLog.severe("Location....timeInterval" + timeInterval);
						GlobalOptions.GlobalLog.severe("Location....numOfBars" + numOfBars);
						
						location = 0;
					}
																
					String tmpProtocol = r.getString("Protocol");
					// The row's Protocol string is matched case-insensitively against the single
					// category. A row that does not match is logged as invalid and not counted.
					int idxProto = findIndex(tmpProtocol, categories);
					
					// After the clamping above, location is always between 0 and 9, so only the
					// protocol check can reject a row.
					if (location > -1 && location < numOfBars) {//valid location
						if (idxProto != -1) {//Valid protocol															
							results[idxProto][location] += r.getDouble("TraCount");								
														
						}
						else {
							GlobalOptions.GlobalLog.warning("Invalid protocol");
						}
					}														
				}
				r.close();
				dbAccess.disconnect();
			
			} catch (SQLException ex) {
				
				ex.printStackTrace();
				
			}
		}
		
		JFrame aFrame = new JFrame(RuntimeVars.getNativeLangString( "jLabelProductName_Text" ));		
									
		// The chart gets the bar labels, the per-bar counts and a title made of the protocol name
		// plus a localized suffix.
		JScrollpaneChartPanel chartPanel =
			GraphUtils.drawLineGraphCategory(times, results
					, categories, Protocol + " " + RuntimeVars.getNativeLangString("Traffic_per_Protocol"), RuntimeVars.getNativeLangString("Time"), RuntimeVars.getNativeLangString("Number_of_Connections"));
			
		
		aFrame.setContentPane(chartPanel);
		aFrame.pack();
		aFrame.setVisible(true);																								
		
	}

	/**
	 * Plots bytes per source address over time, with packet and byte totals per address. Rows
	 * whose address is not in the list from buildSourceIPList are skipped. The frame is built
	 * whatever the database outcome and uses mode 1.
	 */
	public static void generateNetworkUsageGraph(String where, long timeInterval, long now, String fromTime, String toTime) {
		
		GlobalOptions.GlobalLog.info("Loading the Network Usage...");
									
		int numOfBars = 10; 
									
		
		
		DatabaseAccess dbAccess = new DatabaseAccess();					
	
		String whereAdditonal = "";	
		
		if(toTime.trim().equals("")){
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeries(fromTime);				
		}				
		else{
			where += DatabaseQueryBuilder.queryForTAGraphGeneratorUsingTimeSeriesFromTo(fromTime,toTime);				
		}
		
		// The source list is queried with the same time-filtered where as the data select, so its
		// positions index series and sourceStats.
		String[] sourceIPs = buildSourceIPList(where);				
		Long[][] sourceStats = new Long[sourceIPs.length][4];		
		TimeSeries series[] = new TimeSeries[sourceIPs.length];
												
		for(int i=0; i<sourceIPs.length;i++) {
			series[i] = new TimeSeries(sourceIPs[i], Second.class);
		}

		GTableModel modelReportStats = new GTableModel();
		FTable jTableReportStats = new FTable(modelReportStats);

		GTableModel modelReportDetails = new GTableModel();
		FTable jTableReportDetails = new FTable(modelReportDetails);
	
		if (dbAccess.connect()) {
			
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("jTextFieldSourceIP_ToolTipText"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPS_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPC_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Total_Packets_Transferred"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelBS_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelBC_Text"));
			modelReportStats.addColumn(RuntimeVars.getNativeLangString("Total_Bytes_Transferred"));
			
			// Only this report registers the header mouse listener on its stats table.
			modelReportStats.addMouseListenerToHeaderInTable(jTableReportStats);
									
			String query = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateNetworkUsageGraphSelect(where,whereAdditonal);
			GlobalOptions.GlobalLog.info("Network Usage graph query is:" + query);
	
							
			try {
	
				ResultSet r = dbAccess.executeQuery(query);
				while (r.next()) {								
											
					Calendar c = Calendar.getInstance();
					c.setTime(r.getTimestamp("Time"));
					
					Second ms = new Second(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), 
							c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), 
							1 + c.get(Calendar.MONTH), c.get(Calendar.YEAR));
					Second secondBefore = (Second) ms.previous();
											
					String tmpSourceIP = r.getString("SourceIP");
					int ipidx = findIndex(tmpSourceIP, sourceIPs);
					// Skipping here also skips the totals below, so an unknown address changes
					// nothing.
					if (ipidx == -1) {
						continue;
					}
						
					// Totals are created on an address's first row; an address with no rows keeps
					// null entries.
					if (sourceStats[ipidx][0] == null) {
						sourceStats[ipidx][0] = new Long(0);
					}
					if (sourceStats[ipidx][1] == null) {
						sourceStats[ipidx][1] = new Long(0);
					}
					if (sourceStats[ipidx][2] == null) {
						sourceStats[ipidx][2] = new Long(0);
					}
					if (sourceStats[ipidx][3] == null) {
						sourceStats[ipidx][3] = new Long(0);
					}
						
					sourceStats[ipidx][0] = new Long(sourceStats[ipidx][0].longValue() + r.getLong("cPktToSrv"));
					sourceStats[ipidx][1] = new Long(sourceStats[ipidx][1].longValue() + r.getLong("cPktToCl"));
					sourceStats[ipidx][2] = new Long(sourceStats[ipidx][2].longValue() + r.getLong("cByteToSrv"));
					sourceStats[ipidx][3] = new Long(sourceStats[ipidx][3].longValue() + r.getLong("cByteToCl"));
												
				
					if (ipidx != -1) {//valid Source IP															
						// Same spike pattern as the other graphs: the value goes in at the row's
						// second, and zeros go one second before and two seconds after the
						// previous latest point.
						if (series[ipidx].getItemCount() > 0) {
							Second secondExtreme = (Second) series[ipidx].getNextTimePeriod().next();
												
							if (ms.getStart().equals(secondExtreme.getStart())) {
								series[ipidx].addOrUpdate(ms, r.getDouble("cTotalBytes"));
							}
							else {
								series[ipidx].addOrUpdate(ms, r.getDouble("cTotalBytes"));
								series[ipidx].addOrUpdate(secondExtreme, 0.0);
							}
						}
						else {
							series[ipidx].add(ms, r.getDouble("cTotalBytes"));
						}
							
						if (series[ipidx].getValue(secondBefore) == null) {
							series[ipidx].add(secondBefore, 0.0);
						}							
					}					
				}					
								
				r.close();
					
				dbAccess.disconnect();
	
			}					
			catch (SQLException ex) {			
				ex.printStackTrace();
			}
		}
					
	    FrameTAReport aFrame = new FrameTAReport((RuntimeVars.getNativeLangString( "jLabelProductName_Text" )) + " - " + RuntimeVars.getNativeLangString("Network_Utilization_Graph"), 1);
	    
		//Set the boundaries of the series
		series = GraphUtils.setBounderies(series, new Date(now), timeInterval);					
									
		JPanel chartPanel = GraphUtils.drawLineGraphPrioritiesUsingTimeSeries(sourceIPs, series, 
				RuntimeVars.getNativeLangString("Time"), RuntimeVars.getNativeLangString("No_of_Bytes"),
				true, 150, 300, false);		
									
		aFrame.setGraph(chartPanel);
		try {											
			aFrame.setIconImage((new ImageIcon( DialogWizard.class.getResource(RuntimeVars.getNativeLangString("ManagerLogo_Icon") ))).getImage());
        }
        catch (Exception exe) {
                exe.printStackTrace();
        }	
			// Writes one stats row per source address, with the per-direction totals and their
			// sums.
			modelReportStats = setNetworkUtilizationStatsLong(sourceIPs, modelReportStats, sourceStats);					
							
		    aFrame.setStats(RuntimeVars.getNativeLangString("Showing_Network_Utilization_Statistics"), jTableReportStats);									
			aFrame.pack();												
			aFrame.setSize(900, 650);							
			aFrame.setVisible(true);															
		    String query2 = DatabaseQueryBuilder.queryForTAGraphGeneratorGenerateNetworkUsageGraphSelect2(where);						
		    aFrame.setDetailsFromQuery(query2);										
	}		
	

	/**
	 * Returns the protocol names for the filtered rows, in query order, converted from their
	 * numeric codes. The array positions become the indices of the callers' series and totals.
	 * Returns null when the connection fails or an SQLException is thrown, and an empty array when
	 * no rows come back.
	 */
	public static String[] buildCategoryList(String where) {

		
		String[] categoryStr = null;		

		String query = DatabaseQueryBuilder.queryForTAGraphGeneratorBuildCategoryListSelect(where);

		// Obtain the names of each of the categories in this graph (protocols)
		DatabaseAccess dbAccess = new DatabaseAccess();			
		
		Vector catVec = new Vector();
		
		if (dbAccess.connect()) {
						
			ResultSet r = null;
			
			try {
				
				r = dbAccess.executeQuery(query);
				while (r.next()) {
					
					// The name comes from the same int-to-name mapping the application-usage loop
					// uses, so both sides match.
					catVec.add( RuntimeVars.getProtocolFromInt(r.getInt("Protocol")));
					
				}
				
				// The array is sized only after the loop completes. An exception during iteration
				// therefore leaves categoryStr null.
				categoryStr = new String[catVec.size()];
																			
				for( int idx = 0; idx < catVec.size(); idx++ ){
					categoryStr[idx] = catVec.elementAt( idx ).toString();
				}				
			}
			catch( SQLException ex ) {
				
				ex.printStackTrace();
			}
					
		}				
					
		return categoryStr;			
	}

	/**
	 * Returns the source addresses of the filtered rows in query order. It returns null if the
	 * connection fails or an SQLException occurs, and an empty array when no rows match.
	 */
	public static String[] buildSourceIPList(String where) {
		
		//This method queries the db and built up a vector with the source IPs of the
		//transfers
		
		String[] sourceIPStr = null;				
		String query = DatabaseQueryBuilder.queryForTAGraphGeneratorBuildSourceIPListSourceIP(where);		
		DatabaseAccess dbAccess = new DatabaseAccess();			
		
		Vector ipVec = new Vector();
		
		if (dbAccess.connect()) {
						
			ResultSet r = null;
			
			try {
				
				r = dbAccess.executeQuery(query);
				while (r.next()) {															
					// Values are stored as returned; a null column value would fail at toString
					// when the array is built.
					ipVec.add(r.getString("SourceIP"));
					
				}
				
				sourceIPStr = new String[ipVec.size()];
																			
				for( int idx = 0; idx < ipVec.size(); idx++ ){
					sourceIPStr[idx] = ipVec.elementAt( idx ).toString();
				}				
			}
			catch( SQLException ex ) {
				
				ex.printStackTrace();
			}
					
		}				
					
		return sourceIPStr;       
			
	}
	
	/**
	 * Returns transfer labels of the form source>destination(port) in query order. Returns null
	 * when the connection fails, when executeQuery returns null or when an SQLException occurs.
	 */
	public static String[] buildTransferList(String where) {
		
		String[] transferIPStr = null;				
		String query = DatabaseQueryBuilder.queryForTAGraphGeneratorBuildTransferListSelect(where);		
		DatabaseAccess dbAccess = new DatabaseAccess();					
		Vector ipVec = new Vector();		
		if (dbAccess.connect()) {						
			ResultSet r = null;			
			try {				
				r = dbAccess.executeQuery(query);
				// A null result set makes the method return null at once, with no array built.
				if(r != null){					
					while (r.next()) {														
						// The label format must stay identical to the one the graph loops build,
						// or findIndex will not match rows to series.
						ipVec.add(r.getString("SourceIP") + ">" + r.getString("DestIP") + "(" + r.getString("DestPort") + ")");					
					}				
					transferIPStr = new String[ipVec.size()];																			
					for( int idx = 0; idx < ipVec.size(); idx++ ){
						transferIPStr[idx] = ipVec.elementAt( idx ).toString();
					}				
				}
				else{
					return null;
				}
			}
			catch( SQLException ex ) {								
				ex.printStackTrace();
			}					
		}		
		return transferIPStr;       			
	}

	/**
	 * Same as buildTransferList but uses the active-session list query, with the same label format
	 * and the same null returns.
	 */
	public static String[] buildTransferListForActiveSessions(String where) {
		
		String[] transferIPStr = null;				
		String query = DatabaseQueryBuilder.queryForTAGraphGeneratorBuildTransferListForActiveSessions(where);		
		DatabaseAccess dbAccess = new DatabaseAccess();					
		Vector ipVec = new Vector();		
		if (dbAccess.connect()) {						
			ResultSet r = null;			
			try {				
				r = dbAccess.executeQuery(query);
				if(r != null){					
					while (r.next()) {														
						ipVec.add(r.getString("SourceIP") + ">" + r.getString("DestIP") + "(" + r.getString("DestPort") + ")");					
					}				
					transferIPStr = new String[ipVec.size()];																			
					for( int idx = 0; idx < ipVec.size(); idx++ ){
						transferIPStr[idx] = ipVec.elementAt( idx ).toString();
					}				
				}
				else{
					return null;
				}
			}
			catch( SQLException ex ) {								
				ex.printStackTrace();
			}					
		}		
		return transferIPStr;       			
	}
	
	/**
	 * Linear, case-insensitive search returning the first matching position, or -1 when nothing
	 * matches or the list is empty. Entries must be non-null.
	 */
	private static int findIndex(String tmpStr, String[] list){
		
		for(int idx = 0; idx < list.length; idx++) {
			if (list[idx].equalsIgnoreCase(tmpStr)) {
				return idx;							
			}		
		}	
		return -1;
	}
	
	/**
	 * Rebuilds the model from scratch: one row per protocol with packets to server, packets to
	 * client, packet total, bytes to server, bytes to client and byte total. Totals are summed as
	 * int, so sums above Integer.MAX_VALUE wrap around.
	 */
	private static GTableModel setAppUsageStats(String[] protocols, GTableModel modelReportStats, int[][] stats){
				
		modelReportStats.setRowCount(0);

		Vector row;					
		for (int proidx = 0; proidx < protocols.length; proidx++) {
			
			row = new Vector();
							
			row.add(protocols[proidx]);
			row.add((new StringBuilder()).append(stats[proidx][0]).toString());
			row.add((new StringBuilder()).append(stats[proidx][1]).toString());
			row.add((new StringBuilder()).append(stats[proidx][0] + stats[proidx][1]).toString());
			row.add((new StringBuilder()).append(stats[proidx][2]).toString());
			row.add((new StringBuilder()).append(stats[proidx][3]).toString());
			row.add((new StringBuilder()).append(stats[proidx][2] + stats[proidx][3]).toString());									
			
			modelReportStats.addRow(row);					
			
		}
		
		return modelReportStats;
	}
	
	/**
	 * Long version of setAppUsageStats with the same seven columns. Every stats entry for every
	 * listed protocol must be non-null, because the totals unbox with longValue.
	 */
	private static GTableModel setAppUsageStatsLong(String[] protocols, GTableModel modelReportStats, Long stats[][]){
		
		modelReportStats.setRowCount(0);

		Vector row;					
		for (int proidx = 0; proidx < protocols.length; proidx++) {
			
			row = new Vector();
							
			row.add(protocols[proidx]);
			row.add((new StringBuilder()).append(stats[proidx][0]).toString());
			row.add((new StringBuilder()).append(stats[proidx][1]).toString());
			// Packet total: 3 to server plus 4 to client is written as "7".
			row.add((new StringBuilder()).append(stats[proidx][0].longValue() + stats[proidx][1].longValue()).toString());
			row.add((new StringBuilder()).append(stats[proidx][2]).toString());
			row.add((new StringBuilder()).append(stats[proidx][3]).toString());
			row.add((new StringBuilder()).append(stats[proidx][2].longValue() + stats[proidx][3].longValue()).toString());									
			
			modelReportStats.addRow(row);					
			
		}
		
		return modelReportStats;
	}
	
	
	/**
	 * Rebuilds the model with one row per label whose count string, trimmed, is not "0";
	 * zero-count labels are left out of the table.
	 */
	public static GTableModel setTCPResetStats(String[] protocols, GTableModel modelReportStats, String[][] stats){
		
		modelReportStats.setRowCount(0);

		Vector row;					
		for (int proidx = 0; proidx < protocols.length; proidx++) {
			if(!stats[proidx][0].trim().equals("0")){
				
				row = new Vector();
								
				row.add(protocols[proidx]);
				row.add(stats[proidx][0]);				
				
				modelReportStats.addRow(row);
			}						
		}		
		return modelReportStats;
	}

	/**
	 * Same filter and layout as setTCPResetStats: a label and its count, for non-zero counts only.
	 */
	public static GTableModel setTCPOpenStats(String[] protocols, GTableModel modelReportStats, String[][] stats){
		
		modelReportStats.setRowCount(0);

		Vector row;					
		for (int proidx = 0; proidx < protocols.length; proidx++) {
			if(!stats[proidx][0].trim().equals("0")){
				
				row = new Vector();
								
				row.add(protocols[proidx]);
				row.add(stats[proidx][0]);				
				
				modelReportStats.addRow(row);
			}						
		}
		return modelReportStats;
	}
	
	/**
	 * Int version of the network-utilization table: label, the two packet counts and their sum,
	 * then the two byte counts and their sum. Sums are int and wrap around on overflow.
	 */
	public static GTableModel setNetworkUtilizationStats(String[] sourceIPs, GTableModel modelReportStats, int stats[][]){						
		
		modelReportStats.setRowCount(0);

		Vector row;					
		for (int ipidx = 0; ipidx < sourceIPs.length; ipidx++) {
			
			row = new Vector();
							
			row.add(sourceIPs[ipidx]);
			row.add((new StringBuilder()).append(stats[ipidx][0]).toString());
			row.add((new StringBuilder()).append(stats[ipidx][1]).toString());
			row.add((new StringBuilder()).append(stats[ipidx][0] + stats[ipidx][1]).toString());
			row.add((new StringBuilder()).append(stats[ipidx][2]).toString());
			row.add((new StringBuilder()).append(stats[ipidx][3]).toString());
			row.add((new StringBuilder()).append(stats[ipidx][2] + stats[ipidx][3]).toString());									
			
			modelReportStats.addRow(row);					
			
		}	
		return modelReportStats;
	}
	
	/**
	 * Long version used by the network-usage and traffic-flow graphs. Every entry for every listed
	 * label must be non-null, because the totals unbox with longValue.
	 */
	public static GTableModel setNetworkUtilizationStatsLong(String[] sourceIPs, GTableModel modelReportStats, Long stats[][]){						
		
		modelReportStats.setRowCount(0);

		Vector row;					
		for (int ipidx = 0; ipidx < sourceIPs.length; ipidx++) {
			
			row = new Vector();
							
			row.add(sourceIPs[ipidx]);
			row.add((new StringBuilder()).append(stats[ipidx][0]).toString());
			row.add((new StringBuilder()).append(stats[ipidx][1]).toString());
			row.add((new StringBuilder()).append(stats[ipidx][0].longValue() + stats[ipidx][1].longValue()).toString());
			row.add((new StringBuilder()).append(stats[ipidx][2]).toString());
			row.add((new StringBuilder()).append(stats[ipidx][3]).toString());
			// Byte total per label: bytes to server plus bytes to client, as a decimal string.
			row.add((new StringBuilder()).append(stats[ipidx][2].longValue() + stats[ipidx][3].longValue()).toString());									
			
			modelReportStats.addRow(row);					
			
		}	
		return modelReportStats;
	}
	
	
}
