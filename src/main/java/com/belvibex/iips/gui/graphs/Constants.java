/*
 * Shared codes for the graphs package: chart types 1 to 6, grouping dimensions 0 to 4, time spans
 * 1 to 3, two table names, two size limits and four severity labels. The four dimension labels
 * come from RuntimeVars.getNativeLangString. They are evaluated once, when the interface is first
 * initialized, and keep that text afterwards.
 */
package com.belvibex.iips.gui.graphs;

import com.belvibex.iips.RuntimeVars;

public interface Constants {

	public static final int PIE_GRAPH_TYPE = 1;
	public static final int COLUMNS_GRAPH_TYPE = 2;
	public static final int STACKEDBARS_GRAPH_TYPE = 3;
	public static final int THREEDBARS_GRAPH_TYPE = 4;
	public static final int SHEET_GRAPH_TYPE = 5;
	public static final int THREEDSHEET_GRAPH_TYPE = 6;


	/**
	 * Zero means no dimension chosen. Dimension ids 1 to 4 share values with the chart-type and
	 * time-span codes, so a bare int does not say which set it belongs to.
	 */
	public static final int NULL_ID = 0;
	public static final int PRIORITY_LEVEL_ID = 1;
	public static final int CATEGORY_ID = 2;
	public static final int FAMILY_ID = 3;
	public static final int COUNT_ID = 4;         // no of intrusions

	public static final String PRIORITY_LEVEL_STRING = RuntimeVars.getNativeLangString("Priority");
	public static final String CATEGORY_STRING = RuntimeVars.getNativeLangString("Category");
	public static final String FAMILY_STRING = RuntimeVars.getNativeLangString("Family");
	public static final String COUNT_STRING = RuntimeVars.getNativeLangString("No_of_Intrusions");


	// time show graph section
	public static final int TWENTY_FOUR_HRS_TYPE = 1;
	public static final int SEVEN_DAYS_TYPE = 2;
	public static final int THIRTY_DAYS_TYPE = 3;

	public static final String RULES_TABLE = "Rules";
	public static final String LOGS_TABLE = "Logs";

	public static final int NO_OF_LOGS_TO_READ = 1000;
	public static final int NO_OF_STACKED_BARS = 50;

	public static final String INFO_STRING = "INFO";
	public static final String WARN_STRING = "WARN";
	public static final String SEVR_STRING = "SEVR";
	public static final String CRIT_STRING = "CRIT";
}
