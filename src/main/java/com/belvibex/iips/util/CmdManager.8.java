package com.belvibex.iips.util;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import java.util.Enumeration;

/**
 * Handlers for statistics responses. Each one checks the leading error-code attribute, then stores
 * an HTML table under "intoto.stats.<category>.report" and a timestamp under
 * "intoto.stats.<category>.time" in GlobalOptions.GlobalProp.
 */
public class CmdManager {

	/**
	 * Attribute type codes matched against CommandAttribute.getType(). They are non-final, so the
	 * handlers compare against whatever value they hold at call time.
	 */
	public static int IIPS_ATTRIB_CATG_NAME = 2030;
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_RULES = 2031;
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_LOGS = 2032;
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_INFOS = 2033;
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_WARNINGS = 2034;
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_SEVERE = 2035;
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_CRITICAL = 2036;

	protected static void processSendClearCatStats(Command cmd) {
		String temp = "";

		// The first attribute is always the error code. The response must carry at least one
		// attribute, since nothing here checks for an empty list.
		if (checkForError((CommandAttribute) cmd.getAttributes()
				.elementAt(0))) {

			// When present, the second attribute carries the error text.
			if ((cmd.getAttributes().size() >= 2))
				printErrorString((CommandAttribute) cmd
						.getAttributes().get(1));
			else
				GlobalOptions.GlobalLog
						.severe("Error found but box did not return a command that contained an error string.");
			return;
		}

		GlobalOptions.GlobalLog.info("Clear Cat Stats Response Recieved");
		// This changes the caller's command. Once the code attribute is gone, the loop sees only
		// category names and does not log the code as an unrecognised type.
		cmd.getAttributes().remove(0); // Remove the error "code"

		Enumeration attribs = cmd.getAttributes().elements();

		while (attribs.hasMoreElements()) {
			CommandAttribute att = (CommandAttribute) attribs.nextElement();

			// A response may name several categories, and each one gets its own zeroed report.
			if (att.getType() == IIPS_ATTRIB_CATG_NAME) {
				GlobalOptions.GlobalLog.info("Stats Cleared for : "
						+ att.toString());
				// Resetting per category keeps one category's rows out of the next one's report.
				temp = "";
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Number_of_Rules")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Number_of_Info")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Number_of_Warn")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Number_of_Severe")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars
								.getNativeLangString("Number_of_Critical")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Logs_Generated")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + " 0"
						+ RuntimeVars.endTableCellTag + RuntimeVars.endTableRowTag;

				// This is the same key processGetCatStats writes, so the zeroed table replaces the
				// last fetched one.
				GlobalOptions.GlobalProp
						.setProperty(
								"intoto.stats." + att.toString() + ".report",
								new StringBuilder(
										RuntimeVars.startTableTag + temp
												+ RuntimeVars.endTableTag)
										.toString());
				// If "intoto.dateFormat" is unset, category times use "MM/dd/yyyy hh:mm:ss a".
				// Global times default to a different pattern.
				GlobalOptions.GlobalProp
						.setProperty(
								"intoto.stats." + att.toString() + ".time",
								GlobalOptions
										.easyDateFormat(GlobalOptions.GlobalProp
												.getProperty(
														"intoto.dateFormat",
														"MM/dd/yyyy hh:mm:ss a")));
			} else
				GlobalOptions.GlobalLog
						.severe("Attribute Type Not Reconized - type:"
								+ att.getType());
		}

	}

	/**
	 * Only processGetCatStats matches this type. The cleared report below has no Minor row.
	 */
	public static int IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_MINOR = CmdManager.IIPS_ATTRIB_BASE + 148;

	/**
	 * This handler reads only the error code. No other attribute of the response is used, and the
	 * table is always four zero rows.
	 */
	protected static void processClearGlobalStats(Command cmd) {
		if (checkForError((CommandAttribute) cmd.getAttributes()
				.firstElement())) {

			if ((cmd.getAttributes().size() >= 2))
				printErrorString((CommandAttribute) cmd
						.getAttributes().get(1));
			else
				GlobalOptions.GlobalLog
						.severe("Error found but box did not return a command that contained an error string.");
			return;
		}
		
		GlobalOptions.GlobalLog.info("Clear Global Stats Response Recieved");

		String temp = "";

		// we now have the 4 fields

		temp += RuntimeVars.startTableRowTag
				+ RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag
				+ RuntimeVars.getNativeLangString("Number_of_Pkt_Rec")
				+ RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag
				+ " 0" + RuntimeVars.endTableCellTag
			+ RuntimeVars.endTableRowTag;
		temp += RuntimeVars.startTableRowTag
				+ RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag
				+ RuntimeVars.getNativeLangString("Number_of_Pkt_Pro")
				+ RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag
				+ " 0" + RuntimeVars.endTableCellTag 
			+ RuntimeVars.endTableRowTag;
		temp += RuntimeVars.startTableRowTag
				+ RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag
				+ RuntimeVars.getNativeLangString("Number_of_Pkt_Drop")
				+ RuntimeVars.endTableCellTag + RuntimeVars.startTableCellTag
				+ " 0" + RuntimeVars.endTableCellTag 
			+ RuntimeVars.endTableRowTag;
		temp += RuntimeVars.startTableRowTag
				+ RuntimeVars.startTableCellTag + RuntimeVars.fontFaceTag
				+ RuntimeVars.getNativeLangString("Number_of_Conn_Disc")
				+ RuntimeVars.fontEndTag + RuntimeVars.endTableCellTag
				+ RuntimeVars.startTableCellTag + " 0"
				+ RuntimeVars.endTableCellTag 
			+ RuntimeVars.endTableRowTag;

		GlobalOptions.GlobalProp.setProperty("intoto.stats.global.report",
				new StringBuilder(RuntimeVars.startTableTag
						+ temp + RuntimeVars.endTableTag).toString());
		// The default pattern here differs from the category handlers, e.g. "2024.01.05 at
		// 03:12:09 PST" instead of "01/05/2024 03:12:09 PM" when "intoto.dateFormat" is unset.
		GlobalOptions.GlobalProp
				.setProperty(
						"intoto.stats.global.time",
						GlobalOptions
								.easyDateFormat(GlobalOptions.GlobalProp
										.getProperty("intoto.dateFormat",
												"yyyy.MM.dd 'at' hh:mm:ss z")));
		// A fresh document from the editor kit replaces the one shown, so setText fills a new
		// document rather than the previous one.
		RuntimeVars.frameMain.panelHome.jEditorPaneStatistics
				.setDocument(RuntimeVars.frameMain.panelHome.jEditorPaneStatistics
						.getEditorKit().createDefaultDocument());

		// The text is built from the properties just set, so the panel shows the same report that
		// was stored. The two fontFaceTag openings are closed by the two fontEndTag closings
		// below.
		RuntimeVars.frameMain.panelHome.jEditorPaneStatistics
				.setText(new StringBuilder(
						RuntimeVars.startHtmlTag
								+ RuntimeVars.fontFaceTag
								+ GlobalOptions.GlobalProp
										.getProperty("intoto.stats.global.report")
						+ RuntimeVars.breakTag
						+ RuntimeVars.breakTag
						+ RuntimeVars.fontFaceTag
						+ RuntimeVars.getNativeLangString("Last_updated")
						+ "&nbsp;"
						+ GlobalOptions.GlobalProp
								.getProperty("intoto.stats.global.time")
						
						+ RuntimeVars.fontEndTag
						+ RuntimeVars.fontEndTag
						+ RuntimeVars.endHtmlTag)
						.toString());
	}

	/**
	 * Rows are appended in the order the attributes arrive, and the category name may come at any
	 * position. If several names arrive, the last one decides the key the whole table is stored
	 * under.
	 */
	protected static void processGetCatStats(Command cmd) {
		String temp = "";
		String catName = "";

		if (checkForError((CommandAttribute) cmd.getAttributes()
				.elementAt(0))) {
			if ((cmd.getAttributes().size() >= 2))
				printErrorString((CommandAttribute) cmd
						.getAttributes().get(1));
			else
				GlobalOptions.GlobalLog
						.severe("Error found but box did not return a command that contained an error string.");
			return;
		}
		
		GlobalOptions.GlobalLog.info("GetCatStats Response Recieved");
		temp = "";

		// This drops the error code so it is not matched or logged as an unknown type. It also
		// changes the caller's command.
		cmd.getAttributes().remove(0);

		Enumeration attribs = cmd.getAttributes().elements();

		while (attribs.hasMoreElements()) {
			CommandAttribute att = (CommandAttribute) attribs.nextElement();

			// we need to check all attributes in the command.
			if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_RULES) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Rules")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_RULES: "
								+ att.toLong());
			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_INFOS) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Info")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_INFOS: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_WARNINGS) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Warn")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_WARNINGS: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_SEVERE) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Severe")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_SEVERE: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_MINOR) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Number_of_Minor")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_MINOR: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_CRITICAL) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars
								.getNativeLangString("Number_of_Critical")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_CRITICAL: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_LOGS) {
				temp += RuntimeVars.startTableRowTag
						+ RuntimeVars.startTableCellTag
						+ RuntimeVars.getNativeLangString("Logs_Generated")
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.startTableCellTag + att.toLong()
						+ RuntimeVars.endTableCellTag
						+ RuntimeVars.endTableRowTag;
				GlobalOptions.GlobalLog
						.info("IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_LOGS: "
								+ att.toLong());

			} else if (att.getType() == IIPS_ATTRIB_CATG_NAME) {
				catName = att.toString();
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_CATG_NAME: "
						+ att.toString());

			} else {
				GlobalOptions.GlobalLog
						.severe("Attribute Type Not Reconized - type:"
								+ att.getType());
			}
		}

		// A missing name and an empty name are treated alike: the rows are discarded and the
		// stored report and time stay as they were.
		if (catName.length() > 0) {
			GlobalOptions.GlobalProp
					.setProperty(
							"intoto.stats." + catName + ".report",
							new StringBuilder(RuntimeVars.startTableTag + temp
									+ RuntimeVars.endTableTag).toString());
			GlobalOptions.GlobalProp
					.setProperty("intoto.stats." + catName + ".time",
							GlobalOptions
									.easyDateFormat(GlobalOptions.GlobalProp
											.getProperty("intoto.dateFormat",
													"MM/dd/yyyy hh:mm:ss a")));
		} else {
			GlobalOptions.GlobalLog
					.severe("Category name not found, couldn't save report.");
		}
	}
}
