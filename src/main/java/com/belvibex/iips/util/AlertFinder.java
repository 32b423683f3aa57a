/*
 * Turns log records into alert reports: a log is tested against each alert definition's rule,
 * family, category, priority and IP filters, and the alert's match counter is raised. For
 * unique-IP alerts a per-IP counter in RuntimeVars.SourceDestIP is raised as well. When the
 * alert's time window has passed with enough matches, an HTML table of its recorded logs is stored
 * as an unread report and optionally queued as email. Logs go through findAlert to generateReport;
 * family logs go through findAlertDefinitions, check or sameIPFindAlertDefinitions and checkSameIP
 * to generateSimpleReport, while checkPeriodic and generatePeriodReport run the at-least-once
 * period. Timer methods repeat these checks without a log, and static fields keep state across
 * calls.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Alertreports;
import com.belvibex.iips.db.Alerts;
import com.belvibex.iips.db.Alertslogs;
import com.belvibex.iips.db.AttackFamilyLogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.Logs;
import com.belvibex.iips.db.PAFamilyLogs;
import com.belvibex.iips.db.Periodiclogs;
import com.belvibex.utility.GlobalOptions;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This class takes a new LogId and finds alerts that match for that LogID based on alert filtering criteria. Matching alerts produce reports that are
 * stored in the AlertReports table and optionally emailed.
 */
public class AlertFinder {

    /**
     * Empty text used to clear RuleNameForSubject after an email is queued, to pad the
     * where-clause helper calls, and to detect that the IP filter fragment added no condition.
     */
    private static final String EmptyString = "";
    /**
     * Prefix of the severe log line written when generateReport meets an SQLException anywhere
     * after it starts building the report.
     */
    private static final String ErrorString = "Cound not access the AlertLogs table: ";
    /**
     * Property key under which findAlertDefinitions records a log id for the attack-family and
     * Logs paths; the Logs overload stores the log's own id, while the family overload stores the
     * id plus one.
     */
    private static final String intoto_startLog = "intoto.startLog";
    /**
     * Property key holding the next id to scan on the PA family path, written only when tableType
     * is not 0.
     */
    private static final String intoto_startLog_PA = "intoto.startLog_PA";
    /**
     * Priority wildcard: an alert whose filter priority equals this text, ignoring case, accepts a
     * log of any priority, both in the SQL filter of findAlert and in the in-memory filter tests.
     */
    private static final String Any = "Any";
    /**
     * Status given to every report when it is created, before the report row is inserted.
     */
    private static final String unread = "unread";
    private static final String AlertFinder_SameIP_def = "AlertFinder_SameIP_def";
    /**
     * Opening tag of each HTML table in a report; every table it opens is closed with
     * RuntimeVars.endTableTag.
     */
    private static final String table_border1 = "<table border='1' cellpadding='0' cellspacing='0' bgcolor='#FFFFFF' bordercolorlight='#000000' bordercolordark='#FFFFFF'>";
    /**
     * Literal, non-localized header cells of the same-IP table that lists each address and its
     * match count.
     */
    private static final String IP_Address = "IP Address";
    private static final String Number_of_Logs = "Number of Logs";
    private static final String generateSimpleReport = "generateSimpleReport()...";
    private static final String generatePeriodReport = "generatePeriodReport()...";
    /**
     * From here on most names are keys handed to RuntimeVars.getNativeLangString for localized
     * report text; those in the column block further down are read from the report query's rows
     * instead.
     */
    private static final String AlertFinder_Report = "AlertFinder_Report";
    private static final String Space = " ";
    private static final String Space_OpenBracket = " (";
    private static final String CloseBracket_Space = ") ";
    /**
     * Property key for the date pattern; when it is set, the heading date and each row's attack
     * time use the same pattern, otherwise each falls back to its own default below.
     */
    private static final String intoto_dateFormat = "intoto.dateFormat";
    /**
     * Fallback pattern for the report heading date, with era marker and time zone, in 12-hour
     * clock without an AM/PM marker.
     */
    private static final String dateFormat = "yyyy.MM.dd G 'at' hh:mm:ss z";
    /**
     * Fallback pattern for each row's attack time, in 12-hour clock with an AM/PM marker.
     */
    private static final String Easy_dateFormat = "MM/dd/yyyy hh:mm:ss a";
    private static final String AlertFinder_LogsMatched = "AlertFinder_LogsMatched";
    /**
     * Header of the first column, not localized; that column holds each log id as a link.
     */
    private static final String Log_ID = "Log ID";
    private static final String PanelLogs_jTableAggCri_row2 = "PanelLogs_jTableAggCri_row2";
    private static final String AlertFinder_Sensor_Name = "AlertFinder_Sensor_Name";
    private static final String Rule_Id = "Rule_Id";
    private static final String AlertFinder_Rule_Name = "AlertFinder_Rule_Name";
    private static final String AlertFinder_Source_IP = "AlertFinder_Source_IP";
    private static final String AlertFinder_Destination_IP = "AlertFinder_Destination_IP";
    private static final String AlertFinder_Protocol = "AlertFinder_Protocol";
    private static final String AlertFinder_AtleastLogsMatched = "AlertFinder_AtleastLogsMatched";
    /**
     * Used twice: as the localization key of the Category header and as the column name whose
     * integer is mapped to a category name in each row.
     */
    private static final String Category = "Category";
    private static final String Severity = "Severity";
    /**
     * Column names read from each row of the report queries; a query lacking any of them, or LogId
     * or Category, makes the row loop throw SQLException and end the report.
     */
    private static final String AttackTime = "AttackTime";
    private static final String SensorID = "SensorID";
    private static final String RuleID = "RuleID";
    private static final String RuleName = "RuleName";
    private static final String DestIP = "DestIP";
    private static final String Priority = "Priority";
    private static final String ActionType = "ActionType";
    private static final String SourceIP = "SourceIP";
    private static final String Protocol = "Protocol";
    private static final String SourcePort = "SourcePort";
    private static final String DestPort = "DestPort";
    /**
     * Joins an address and its port inside a report cell, giving for example address:80.
     */
    private static final String Colon = ":";
    /**
     * Separators of the email subject, which reads: localized details label, ': ', alert name, ' -
     * ', rule name.
     */
    private static final String Colon_Space = ": ";
    private static final String Hyphen = " - ";
    private static final String AlertFinder_Sensor_deleted = "AlertFinder_Sensor_deleted";
    private static final String AlertFinder_Action_Taken = "AlertFinder_Action_Taken";
    /**
     * Each log id cell is this tag, the id, Space_backSlash, the id again and Close_Anchor_Tag;
     * the email stripping loops search for these exact pieces, so changing one changes what they
     * remove.
     */
    private static final String Anchor_Tag = "<a href=\" ";
    private static final String LogId = "LogId";
    private static final String Space_backSlash = " \">";
    private static final String Close_Anchor_Tag = "</a>";
    private static final String AlertFinder_Report_Summary = "AlertFinder_Report_Summary";
    private static final String PanelLogs_Alert_Details = "PanelLogs_Alert_Details";

    /**
     * Rule name placed in the email subject; set from the log and then from the first report row,
     * and cleared only after an email is queued, so with email off a value can remain for the next
     * report.
     */
    static String RuleNameForSubject = "";
    /**
     * Alert id of the last pair inserted into PeriodicLogs by the five-argument checkPeriodic; 0
     * means none recorded yet.
     */
    static int ID = 0;
    /**
     * Log id of that last pair; together with ID it lets repeated calls for the same alert and log
     * skip the insert.
     */
    static int LOGID = 0;
    /**
     * Set to 1 when the current alert and log pair equals the last recorded pair, and 0 when a
     * PeriodicLogs row should be inserted.
     */
    static int addCount = 0;

    /**
     * This function does the core filtering functionality. If the filtering criteria matches the log, then the function checks to see if alerts should be
     * reported.
     * 
     * @param log
     *            Log information from the Logs table in the database
     */
    public static synchronized void findAlert(Logs log) {

        // ask the database to find matching alerts on given filter criteria.

        Vector matchingAlerts;

        // The where clause is built in four AND-joined parts: rule id equal to the log's or 0 for
        // any rule, enabled, category equal or -1 for any, and priority equal or the Any wildcard;
        // each helper call gets the column test, the log value and the wildcard alternative.
        String where = "";
        // Used only to run the query helpers; it is not one of the matching alerts.
        Alerts alert = new Alerts();

        // build the where clause from the log's rule, category and priority
        where += DatabaseQueryBuilder.queryForAlertFinderFindAlertReturnWhere("(FilterRuleID=", String.valueOf(log.getRuleid()), " OR FilterRuleID=0) AND ");

        // check "enabled"
        where += DatabaseQueryBuilder.queryForAlertFinderFindAlertReturnWhere("(Enabled=1) AND ", EmptyString, EmptyString);

        where += DatabaseQueryBuilder.queryForAlertFinderFindAlertReturnWhere("(FilterCategory=", String.valueOf(log.getCategory()), " OR FilterCategory=-1) AND ");

        where += DatabaseQueryBuilder.queryForAlertFinderFindAlertReturnWhere("(FilterPriority=", DatabaseAccess.formatString(log.getPriority()), " OR FilterPriority='" + Any + "')");

        // Get the IDs of alerts that have filter IP criterias that match.
        try {
            // Returns a condition selecting alerts whose IP filters accept this log's source and
            // destination; when non-empty it is placed in front, so only those alerts are tested
            // against the rest of the clause.
            String alertIDsWhereString = alert.getMatchingAlertIDWhereString(log.getSourceip(), log.getDestip());
            if (!alertIDsWhereString.equals(EmptyString)) {
                where = " ( " + alertIDsWhereString + ") AND " + where;
            }
            // Each element is an Alerts row meeting every condition, so an alert with rule filter
            // 0, category -1 and priority Any matches any log whose addresses pass.
            matchingAlerts = alert.retrieveAllWhere(where);
        }
        catch (SQLException ex) {
            // Nothing is recorded for this log when the query fails: no counter changes and no
            // AlertLogs row is written.
            GlobalOptions.GlobalLog.severe("Error trying to query for Alerts");
            return;
        }

        // One record object is reused for every matching alert, with both ids set again before
        // each insert.
        Alertslogs addAlertLog = new Alertslogs();

        Enumeration enumMatchingAlerts = matchingAlerts.elements();

        while (enumMatchingAlerts.hasMoreElements()) {
            Alerts tmpAlert = (Alerts) enumMatchingAlerts.nextElement();

            // Insert log into the AlertLogs administrative table
            addAlertLog.setAlertid(tmpAlert.getAlertid());
            addAlertLog.setLogid(log.getLogid());
            try {
                // Pairs the alert with this log so generateReport can list the log in the alert's
                // report later; a failed insert does not stop the counting below.
                addAlertLog.insert();
            }
            catch (SQLException ex) {
                GlobalOptions.GlobalLog.severe("Could not insert into AlertLogs table: " + ex.getMessage());
                // continue normal operations. This should not be a hard error
            }

            // t starts as now and becomes the end of the alert's window, its current time plus the
            // filter minutes; with filter time -1 the window test below is false and the log is
            // only counted. Example: curtime 10:00 and filter time 15 give 10:15, so a log at
            // 10:20 finds the window over.
            Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Calendar c = Calendar.getInstance();
            if (tmpAlert.getFiltertime() != -1) {
                c.setTime(tmpAlert.getCurtime());
                c.add(Calendar.MINUTE, tmpAlert.getFiltertime());
                t = new Timestamp(c.getTimeInMillis());
            }

            // Now see if the time, num log criterion have been met..
            if ((tmpAlert.getFiltertime() != -1) && curTime.after(t)) {
                // The +1 counts this log, because curlogs has not been raised for it yet. Example:
                // filter logs 5 with curlogs 4 gives 5 >= 5 and a report; curlogs 3 gives 4 and a
                // reset. With filter logs -1 an ended window always resets.
                if ((tmpAlert.getFilterlogs() != -1) && (tmpAlert.getCurlogs() + 1 >= tmpAlert.getFilterlogs())) {
                    generateReport(tmpAlert, log);
                }
                else {
                    try {
                        // The window ended short of the count: the alert's AlertLogs rows are
                        // deleted by alert id and a new window opens now with curlogs 0, so this
                        // log is not carried into the new window.
                        addAlertLog.deleteByIndex(tmpAlert.getAlertid());
                        tmpAlert.setCurlogs(0);
                        tmpAlert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                        tmpAlert.updateByKey();
                    }
                    catch (Exception e) {
                        // A failed reset is logged at info level and the loop moves on to the next
                        // alert.
                        GlobalOptions.GlobalLog.info(e.getMessage());
                    }
                }
            }
            else {
                // update number of logs
                tmpAlert.setCurlogs(tmpAlert.getCurlogs() + 1);
                // Window still open, or no time filter: the raised count is only persisted; a
                // failed update leaves the stored count as it was while processing continues.
                try {
                    tmpAlert.updateByKey();
                }
                catch (SQLException ex) {
                    GlobalOptions.GlobalLog.info(ex.getMessage());
                    // continue normal operations.
                }
            }

        }// End while the enumeration is not complete
    }

    /**
     * Generates a report and resets AlertLog date-time information after the report has been successfully generated
     * 
     * @param log
     *            Logs object for the current log which has just matched filter criteria for the alert
     */

    protected static synchronized void generateReport(Alerts alert, Logs log) {

        // Builds the report from the rows the query returns for this alert; the log argument is
        // not read, so the timer callers pass null.
        Alertreports report = new Alertreports();
        // Used only to delete the alert's AlertLogs rows after the report is inserted.
        Alertslogs alertLogs = new Alertslogs();

        String query;
        ResultSet r;
        // build up the report from the logs recorded in the AlertLogs table for this alert
        try {
            String strReport = "";
            DatabaseAccess dbAccess = new DatabaseAccess();
            // If the connection fails nothing is built, stored or reset, and disconnect below
            // still runs.
            if (dbAccess.connect()) {
                // The rows of this query supply the LogId, time, sensor, rule, address, port,
                // protocol, category, priority and action columns named by the constants.
                query = DatabaseQueryBuilder.queryForAlertFinderGenerateReportSelect(alert.getAlertid());

                r = dbAccess.executeQuery(query);

                report.setAlertid(alert.getAlertid());
                // A new report starts unread, with the building time as its reported date, which
                // the heading also shows.
                report.setAlertreportstatus(unread);
                report.setDatereported(new Timestamp(Calendar.getInstance().getTimeInMillis()));

                // Heading: alert name, the localized report word and the reported date in
                // parentheses, then an opened paragraph before the table's header row.
                strReport += RuntimeVars.startHtmlTag + RuntimeVars.startBodyTag + RuntimeVars.startH2Tag + alert.getAlertname() + Space + RuntimeVars.getNativeLangString(AlertFinder_Report) + Space_OpenBracket + GlobalOptions
                        .easyDateFormat(GlobalOptions.GlobalProp.getProperty(intoto_dateFormat, dateFormat), report.getDatereported()) + CloseBracket_Space + RuntimeVars.endH2Tag + RuntimeVars.startParagraphTag;
                strReport += table_border1 + RuntimeVars.startTableRowTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + Log_ID + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(PanelLogs_jTableAggCri_row2) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                // The sensor column exists only outside single-sensor mode; the row loop uses the
                // same test, so header and data cells stay aligned.
                if (!RuntimeVars.SingleSensorMode) {
                    strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(AlertFinder_Sensor_Name) + RuntimeVars
                            .endBoldTag + RuntimeVars.endTableCellTag;
                }
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(Rule_Id) + RuntimeVars.endBoldTag + RuntimeVars
                        .endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(AlertFinder_Rule_Name) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(AlertFinder_Source_IP) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(AlertFinder_Destination_IP) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(AlertFinder_Protocol) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(Category) + RuntimeVars.endBoldTag + RuntimeVars
                        .endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(Severity) + RuntimeVars.endBoldTag + RuntimeVars
                        .endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + "<b>" + RuntimeVars.getNativeLangString(AlertFinder_Action_Taken) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.endTableRowTag;

                int rec = 0;
                // One table row per returned log; rec counts them for the empty check and for the
                // summary line.
                while (r.next()) {
                    strReport = strReport;

                    rec++;
                    strReport += RuntimeVars.startTableRowTag;
                    // The log id is both the link target and the link text, between the anchor
                    // pieces that the other builders strip for email.
                    strReport += RuntimeVars.startTableCellTag + Anchor_Tag + r.getInt(LogId) + Space_backSlash + r.getInt(LogId) + Close_Anchor_Tag + RuntimeVars.endTableCellTag;
                    // Attack time uses the configured pattern or, when none is set, the 12-hour
                    // default.
                    strReport += RuntimeVars.startTableCellTag + GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty(intoto_dateFormat, Easy_dateFormat), r.getTimestamp(AttackTime)) + RuntimeVars.endTableCellTag;
                    if (!RuntimeVars.SingleSensorMode) {
                        try {
                            // Any exception while resolving the sensor name, such as an id with no
                            // sensor, yields the localized deleted-sensor text instead of ending
                            // the report.
                            strReport += RuntimeVars.startTableCellTag + RuntimeVars.getSensorFromID(r.getInt(SensorID)) + RuntimeVars.endTableCellTag;
                        }
                        catch (Exception exe) {
                            strReport += RuntimeVars.startTableCellTag + RuntimeVars.getNativeLangString(AlertFinder_Sensor_deleted) + RuntimeVars.endTableCellTag;
                        }
                    }
                    strReport += RuntimeVars.startTableCellTag + r.getString(RuleID) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(RuleName) + RuntimeVars.endTableCellTag;
                    // Only the first row's rule name is kept for the email subject; a failed read
                    // leaves the subject without a rule name.
                    if (rec == 1) {
                        try {
                            RuleNameForSubject = r.getString(RuleName);
                        }
                        catch (SQLException ex1) {
                            RuleNameForSubject = EmptyString;
                        }
                    }

                    // Source and destination cells join address and port, for example address:443.
                    strReport += RuntimeVars.startTableCellTag + r.getString(SourceIP) + Colon + r.getInt(SourcePort) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(DestIP) + Colon + r.getInt(DestPort) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(Protocol) + RuntimeVars.endTableCellTag;
                    // The integer category is shown as the name RuntimeVars.getCategoryFromID
                    // returns, not as a number.
                    strReport += RuntimeVars.startTableCellTag + RuntimeVars.getCategoryFromID(r.getInt(Category)) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(Priority) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(ActionType) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.endTableRowTag;

                }

                // report contains nothing at all. Let us not report anything in this case.
                r.close();
                // No returned logs means no report, no email and no reset, so the alert's counter
                // and window stay as they were.
                if (rec == 0) {
                    return;
                }
                strReport += RuntimeVars.endTableTag;
                // Summary line gives the row count, e.g. 3 rows produce ' 3 ' followed by the
                // localized summary text, then closes body and html.
                strReport += RuntimeVars.breakTag + RuntimeVars.startBoldTag + Space + rec + Space + RuntimeVars.getNativeLangString(AlertFinder_Report_Summary) + RuntimeVars.endBoldTag + RuntimeVars.endBodyTag + RuntimeVars.endHtmlTag;

                report.setAlertreport(strReport);

                // Now report data to the AlertReports Table and reset AlertLogs table
                try {
                    // An insert failure is only logged; the AlertLogs rows are still deleted and
                    // the counters reset below, so those logs are not reported again.
                    report.insert();
                }
                catch (SQLException ex) {
                    GlobalOptions.GlobalLog.severe("Could not insert into AlertReports table: " + ex.getMessage());
                    // continue normal operations. This should not be a hard error
                }

                // now empty this alerts' constituent logs.
                alertLogs.deleteByIndex(alert.getAlertid());

                // now reset curlogs and current time of alert
                alert.setCurlogs(0);
                // With its AlertLogs rows cleared, the alert starts a new window at the report
                // time with curlogs 0.
                alert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                alert.updateByKey();

                // If email is on, email the report as well !!
                if (alert.getEmailenabled() == 1) {
                    // The email body is the stored HTML as it is, links included, unlike the two
                    // report builders further down, which strip the links first.
                    Emails emailMesg = new Emails();

                    emailMesg.setBody(report.getAlertreport());
                    emailMesg.setToaddr(alert.getEmailids());
                    // Subject example: details label, ': ', alert name, ' - ', rule name of the
                    // first row.
                    emailMesg.setSubject(RuntimeVars.getNativeLangString(PanelLogs_Alert_Details) + Colon_Space + alert.getAlertname() + Hyphen + RuleNameForSubject);
                    EMailManager.queueMessage(emailMesg);
                    // Now once is enough..
                    RuleNameForSubject = EmptyString;
                }
            }
            // Runs whether or not connect succeeded, once the report work above is done.
            dbAccess.disconnect();
        }
        catch (SQLException ex) {
            // An SQLException from the query, the row loop, deleteByIndex or updateByKey ends the
            // method here, and the steps after it, email included, are skipped.
            GlobalOptions.GlobalLog.severe(ErrorString + ex.getMessage());
        }

    }

    /**
     * Generate report based on time-based alerts
     */
    public static synchronized void generateReportTimeBasedOld() {
        // main logic here

        try {
            // Loads the alerts chosen by the time-based query and reports each one directly,
            // without checking its window or count; generateReport does nothing for an alert with
            // no returned logs.
            Alerts alerts = new Alerts();
            Vector alertObj = alerts.retrieveAllWhere(DatabaseQueryBuilder.queryForAlertFindergenerateReportTimeBased());

            // If there are none, simply return !
            if (alertObj.size() > 0) {
                for (int i = 0; i < alertObj.size(); i++) {
                    // traverse the list of alerts only once
                    generateReport((Alerts) alertObj.elementAt(i), null);
                }
            }
        }
        catch (SQLException ex) {
            // A failed load skips every alert in this run.
            GlobalOptions.GlobalLog.severe("Error while checking for alerts based on time");
        }
    }

    /**
     * Timer check for time-based alerts: an alert whose window has ended and that holds at least
     * one counted log reports when curlogs + 1 reaches filter logs, for example curlogs 4 with
     * filter logs 5. Every other alert has its AlertLogs rows deleted and its counter and window
     * reset.
     */
    public static synchronized void generateReportTimeBased() {
        // main logic here

        try {
            Alerts tmpAlert = new Alerts();
            Vector alertObj = tmpAlert.retrieveAllWhere(DatabaseQueryBuilder.queryForAlertFindergenerateReportTimeBased());

            // If there are none, simply return !
            if (alertObj.size() > 0) {
                for (int i = 0; i < alertObj.size(); i++) {
                    // traverse the list of alerts only once
                    tmpAlert = (Alerts) alertObj.elementAt(i);

                    // Window end is curtime plus the filter minutes; with filter time -1 it stays
                    // now and the first condition below is false.
                    Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
                    Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
                    Calendar c = Calendar.getInstance();
                    if (tmpAlert.getFiltertime() != -1) {
                        c.setTime(tmpAlert.getCurtime());
                        c.add(Calendar.MINUTE, tmpAlert.getFiltertime());
                        t = new Timestamp(c.getTimeInMillis());
                    }
                    // Used only for the by-alert deletes of AlertLogs rows.
                    Alertslogs addAlertLog = new Alertslogs();

                    if ((tmpAlert.getFiltertime() != -1) && curTime.after(t) && (tmpAlert.getCurlogs() > 0)) {
                        // The +1 matches findAlert although no new log arrives here, so one
                        // counted log fewer than the filter is enough to report.
                        if ((tmpAlert.getFilterlogs() != -1) && (tmpAlert.getCurlogs() + 1 >= tmpAlert.getFilterlogs())) {
                            generateReport(tmpAlert, null);
                        }
                        else {
                            try {
                                // A failed reset is dropped without logging, leaving the stored
                                // counter as it was.
                                addAlertLog.deleteByIndex(tmpAlert.getAlertid());
                                tmpAlert.setCurlogs(0);
                                tmpAlert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                                tmpAlert.updateByKey();
                            }
                            catch (SQLException e) {
                            }
                        }
                    }
                    else {
                        // This branch also runs while the window is still open or when no log was
                        // counted, so each pass restarts every unreported alert's window from now.
                        try {
                            addAlertLog.deleteByIndex(tmpAlert.getAlertid());
                            tmpAlert.setCurlogs(0);
                            tmpAlert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                            tmpAlert.updateByKey();
                        }
                        catch (SQLException e) {
                        }
                    }
                }
            }
        }
        catch (SQLException ex) {
            GlobalOptions.GlobalLog.severe("Error while checking for alerts based on time");
        }
    }

    /**
     * Generate report based on time-based alerts
     */
    public static synchronized void generateSimpleReportTimeBased() {
        // main logic here

        Alerts tmpAlert = new Alerts();
        // walk the time based alert definitions
        GlobalOptions.GlobalLog.info("alertDefinitionsTimeBased() Size: " + RuntimeVars.alertDefinitionsTimeBased.size());

        // If there are none, simply return !
        if (RuntimeVars.alertDefinitionsTimeBased.size() > 0) {

            // Walks the in-memory time-based definitions instead of querying; check and
            // checkSameIP change the same Alerts objects the list holds.
            for (int i = 0; i < RuntimeVars.alertDefinitionsTimeBased.size(); i++) {

                tmpAlert = (Alerts) RuntimeVars.alertDefinitionsTimeBased.elementAt(i);
                GlobalOptions.GlobalLog.info("Id.. " + tmpAlert.getAlertid() + " curlogs.. " + tmpAlert.getCurlogs());

                // UniqueIP 0 sends the alert to the plain count check; any other value sends it to
                // the per-IP check over RuntimeVars.SourceDestIP.
                if (tmpAlert.getUniqueIP() == 0) {
                    GlobalOptions.GlobalLog.info("No UniqueIP...");
                    check(tmpAlert);
                }
                else {
                    // If Check for same IP is set.
                    GlobalOptions.GlobalLog.info("With UniqueIP...");
                    checkSameIP(tmpAlert);
                }
            }
        }
    }

    /**
     * generatePeriodicReportTimeBased() method will generate the periodic report for the matching alerts on time basis
     */
    public static synchronized void generatePeriodicReportTimeBased() {

        // Alerts chosen by the periodic query are checked once per timer pass.
        Alerts tmpAlert = new Alerts();
        Vector alertObj = null;
        try {
            // On a failed load the pass ends after logging, with no alert checked.
            alertObj = tmpAlert.retrieveAllWhere(DatabaseQueryBuilder.queryForAlertFindergeneratePeriodicReportTimeBased());
        }
        catch (SQLException e) {
            GlobalOptions.GlobalLog.info(e.getMessage());
            return;
        }
        GlobalOptions.GlobalLog.info("generatePeriodicReportTimeBased() Size: " + alertObj.size());
        // If there are none, simply return !
        if (alertObj.size() > 0) {

            for (int i = 0; i < alertObj.size(); i++) {

                tmpAlert = (Alerts) alertObj.elementAt(i);
                GlobalOptions.GlobalLog.info("Id.. " + tmpAlert.getAlertid() + " PeriodicCurLogs.. " + tmpAlert.getPeriodicCurLogs());

                // A plain alert is checked only when its at-least-once flag is 1, while a
                // unique-IP alert goes to checkSameIP whatever the flag; check runs the count
                // check and then, through checkPeriodic, the period check.
                if (tmpAlert.getUniqueIP() == 0) {
                    if (tmpAlert.getAlertAtleastOnce() == 1) {
                        check(tmpAlert);
                    }
                }
                else {
                    checkSameIP(tmpAlert);
                }
            }
        }
    }

    /**
     * deleteOldAlerts() method will delete old alerts based on given two conditions (Delete days, Delete count)
     */

    public static synchronized void deleteOldAlerts() {

        // First column of the count query's first row, passed with the alert id to the count-based
        // delete.
        int AlertReportID;

        try {
            // One access object serves every definition; it connects again for each one and
            // disconnects after that definition's count-based delete.
            DatabaseAccess dbAccess = new DatabaseAccess();

            // Only definitions held in RuntimeVars.alertDefinitions are cleaned; each gets an
            // age-based delete and then a count-based delete.
            if (RuntimeVars.alertDefinitions.size() > 0) {
                for (int i = 0; i < RuntimeVars.alertDefinitions.size(); i++) {
                    Alerts alertObj = (Alerts) RuntimeVars.alertDefinitions.elementAt(i);

                    // Delete by time period, then by count from the alertreports table.
                    if (dbAccess.connect()) {
                        GlobalOptions.GlobalLog.info("Deleting old alerts based on time period");
                        // The age-based delete is built from the alert id and its delete days.
                        String query = DatabaseQueryBuilder.queryForAlertFinderDeleteOldAlerts(alertObj.getAlertid(), alertObj.getDeletedays());

                        GlobalOptions.GlobalLog.info("Deleting old alerts based on count");
                        boolean res = dbAccess.doUpdateQuery(query);

                        // The count query is built from the alert id and its delete count, and its
                        // first row bounds the count-based delete.
                        query = DatabaseQueryBuilder.queryForAlertFinderDeleteOldAlertsSelect(alertObj.getAlertid(), alertObj.getDeletecount());
                        ResultSet rs = dbAccess.executeQuery(query);
                        // When the select returns no row, nothing is deleted by count and the
                        // pass moves on to the next definition.
                        if (rs.next()) {
                            AlertReportID = rs.getInt(1);
                        }
                        else {
                            continue;
                        }

                        query = DatabaseQueryBuilder.queryForAlertFinderDeleteOldAlertsDelete(AlertReportID, alertObj.getAlertid());
                        res = dbAccess.doUpdateQuery(query);
                        rs.close();
                        dbAccess.disconnect();
                    }
                }
            }
        }
        catch (Exception exe) {
            // Any exception ends the whole pass, so definitions after the failing one are not
            // cleaned in this run.
            GlobalOptions.GlobalLog.severe("Error while deleting old alerts");
        }
    }

    /**
     * Updates the log counters of alert definitions whose filtering criteria match the log.
     * 
     * @param log
     *            Log information from the Logs table in the database
     */
    public static synchronized void findAlertDefinitions(Logs log) {

        // ask the database to find matching alerts on given filter criteria.
        Vector alertIDs = new Vector();
        // Counting only: this overload raises and stores the counters of matching plain alerts but
        // triggers no report, and unique-IP alerts are only logged.
        Vector alertDefinitions = new Vector();

        String where = "";
        Alerts alert = new Alerts();

        // Records this log's own id as the start position; the family overload stores the next id
        // instead.
        GlobalOptions.GlobalProp.setProperty(intoto_startLog, log.getLogid() + "");

        try {
            // On failure the error is logged and the vector stays empty, so no alert is counted.
            alertDefinitions = alert.retrieveAll();
        }
        catch (SQLException e1) {
            GlobalOptions.GlobalLog.info(e1.getMessage());
        }

        Enumeration enumCriteria = alertDefinitions.elements();

        while (enumCriteria.hasMoreElements()) {
            alert = (Alerts) enumCriteria.nextElement();

            // Get the IDs of alerts that have filter IP criterias that match.
            alertIDs = alert.getMatchingAlertIDsVector(log.getSourceip(), log.getDestip());

            // alertIDs lists ids of alerts whose IP filters accept this log; the loop counts the
            // current definition once for each entry equal to its own id.
            if (alertIDs.size() > 0) {
                for (int i = 0; i < alertIDs.size(); i++) {

                    if (alert.getUniqueIP() == 0) {
                        // If Only Once Alert
                        if (alert.getFilterruleid() == 0) {

                            // Rule filter 0 means any rule, so the rule test is already met here
                            // and the log must also pass the family, category and priority tests,
                            // each with its wildcard (-1, -1, Any).
                            if ((((alert.getFilterruleid() == log.getRuleid()) || (alert.getFilterruleid() == 0)) && (alert.getEnabled() == 1) && (
                                    (alert.getFilterfamily() == log.getFamily()) || (alert.getFilterfamily() == -1)) && ((alert.getFiltercategory() == log
                                    .getCategory()) || (alert.getFiltercategory() == -1)) && (alert.getFilterpriority().equalsIgnoreCase(log.getPriority()) || alert.getFilterpriority()
                                    .equalsIgnoreCase(Any))) && (alert.getAlertid() == Integer.parseInt(alertIDs.get(i).toString()))) {

                                // Both counters rise together for at-least-once alerts: curlogs
                                // for the window check and the periodic count for the period
                                // check.
                                alert.setCurlogs(alert.getCurlogs() + 1);

                                // Update the periodic counter also..
                                if (alert.getAlertAtleastOnce() == 1) {
                                    alert.setPeriodicCurLogs(alert.getPeriodicCurLogs() + 1);
                                }
                                try {
                                    alert.updateByKey();
                                }
                                catch (Exception e) {
                                    GlobalOptions.GlobalLog.info(e.getMessage());
                                }
                            }
                        }
                        else if (alert.getFilterruleid() != 0) {
                            // A specific rule id: only rule equality and the enabled flag are
                            // tested, and the family, category and priority filters are not
                            // consulted.
                            if (((alert.getFilterruleid() == log.getRuleid()) || (alert.getFilterruleid() == 0)) && (alert.getEnabled() == 1) && (alert
                                    .getAlertid() == Integer.parseInt(alertIDs.get(i).toString()))) {

                                GlobalOptions.GlobalLog.info("In matched alerts where RuleId is NO");

                                alert.setCurlogs(alert.getCurlogs() + 1);

                                // Update the periodic counter also..
                                if (alert.getAlertAtleastOnce() == 1) {
                                    alert.setPeriodicCurLogs(alert.getPeriodicCurLogs() + 1);
                                }
                                try {
                                    alert.updateByKey();
                                }
                                catch (Exception e) {
                                    GlobalOptions.GlobalLog.info(e.getMessage());
                                }
                            }
                        }
                    }
                    else{
                        // Unique-IP alerts are not counted on this path.
                        GlobalOptions.GlobalLog.info("If it is sameIP...");
                    }                   

                }
            }
        }
    }

    /**
     * This function does the core filtering functionality. If the filtering criteria matches the log, then the function checks to see if alerts should be
     * reported.
     * 
     * @param log
     *            Log information from the Logs table in the database
     */
    public static synchronized void findAlertDefinitions(AttackFamilyLogs log, int tableType, PAFamilyLogs log_PA) {
        // ask the database to find matching alerts on given filter criteria.
        Vector alertIDs = new Vector();
        // Like the Logs overload, but each counted match goes at once to check, and unique-IP
        // alerts go to sameIPFindAlertDefinitions, so reports can be produced while logs are taken
        // in.
        Vector alertDefinitions = new Vector();
        String where = "";
        Alerts alert = new Alerts();
        // tableType 0 reads the attack family log and any other value reads log_PA, so the
        // selected argument must not be null.
        // The next id to scan is stored, so a log is counted once.
        if (tableType == 0)
            GlobalOptions.GlobalProp.setProperty(intoto_startLog, (log.getLogid() + 1) + "");
        else
            GlobalOptions.GlobalProp.setProperty(intoto_startLog_PA, (log_PA.getLogid() + 1) + "");

        try {
            alertDefinitions = alert.retrieveAll();
        }
        catch (SQLException e1) {
            GlobalOptions.GlobalLog.info(e1.getMessage());
        }

        Enumeration enumCriteria = alertDefinitions.elements();

        while (enumCriteria.hasMoreElements()) {

            alert = (Alerts) enumCriteria.nextElement();
            // Get the IDs of alerts that have filter IP criterias that match.
            if (tableType == 0)
                alertIDs = alert.getMatchingAlertIDsVector(log.getSourceip(), log.getDestip());
            else
                alertIDs = alert.getMatchingAlertIDsVector(log_PA.getSourceip(), log_PA.getDestip());
            GlobalOptions.GlobalLog.info("AlertIDs Vector size: " + alertIDs.size());

            if (alertIDs.size() > 0) {
                for (int i = 0; i < alertIDs.size(); i++) {

                    if (alert.getUniqueIP() == 0) {
                        if (alert.getFilterruleid() == 0) {
                            GlobalOptions.GlobalLog.info("Get alertId.. " + alert.getAlertid() + " Vector Id.. " + alertIDs.get(i));
                            // tableType picks which log's fields the filter reads; both logs face
                            // the same tests.
                            if (tableType == 0) {
                                if ((((alert.getFilterruleid() == log.getRuleid()) || (alert.getFilterruleid() == 0)) && (alert.getEnabled() == 1) && (
                                        (alert.getFilterfamily() == log.getFamily()) || (alert.getFilterfamily() == -1)) && ((alert.getFiltercategory() == log
                                        .getCategory()) || (alert.getFiltercategory() == -1)) && (alert.getFilterpriority().equalsIgnoreCase(log.getPriority()) || alert
                                        .getFilterpriority().equalsIgnoreCase(Any))) && (alert.getAlertid() == Integer.parseInt(alertIDs.get(i).toString()))) {

                                    GlobalOptions.GlobalLog.info("In matched alerts...");

                                    // The raised count is stored before check runs, so check's
                                    // curlogs >= filter logs test already includes this log: with
                                    // filter logs 3, the third match passes once the window has
                                    // ended.
                                    alert.setCurlogs(alert.getCurlogs() + 1);

                                    // Update the periodic counter also..
                                    if (alert.getAlertAtleastOnce() == 1) {
                                        alert.setPeriodicCurLogs(alert.getPeriodicCurLogs() + 1);
                                    }
                                    try {
                                        alert.updateByKey();
                                    }
                                    catch (Exception e) {
                                        GlobalOptions.GlobalLog.info(e.getMessage());
                                    }
                                    // check receives only the attack-family log here, so the
                                    // AlertLogs and PeriodicLogs rows it writes carry that log's
                                    // id.
                                    check(alert, log, null);
                                }
                            }
                            else {
                                if ((((alert.getFilterruleid() == log_PA.getRuleid()) || (alert.getFilterruleid() == 0)) && (alert.getEnabled() == 1) && (
                                        (alert.getFilterfamily() == log_PA.getFamily()) || (alert.getFilterfamily() == -1)) && ((alert.getFiltercategory() == log_PA
                                        .getCategory()) || (alert.getFiltercategory() == -1)) && (alert.getFilterpriority().equalsIgnoreCase(log_PA.getPriority()) || alert
                                        .getFilterpriority().equalsIgnoreCase(Any))) && (alert.getAlertid() == Integer.parseInt(alertIDs.get(i).toString()))) {

                                    GlobalOptions.GlobalLog.info("PAFamily:In matched alerts...");

                                    alert.setCurlogs(alert.getCurlogs() + 1);

                                    // Update the periodic counter also..
                                    if (alert.getAlertAtleastOnce() == 1) {
                                        alert.setPeriodicCurLogs(alert.getPeriodicCurLogs() + 1);
                                    }
                                    try {
                                        alert.updateByKey();
                                    }
                                    catch (Exception e) {
                                        GlobalOptions.GlobalLog.info(e.getMessage());
                                    }
                                    check(alert, null, log_PA);
                                }
                            }
                        }
                        else if (alert.getFilterruleid() != 0) {
                            if (tableType == 0) {
                                // As in the Logs overload, a specific rule id skips the family,
                                // category and priority tests.
                                if (((alert.getFilterruleid() == log.getRuleid()) || (alert.getFilterruleid() == 0)) && (alert.getEnabled() == 1) && (alert
                                        .getAlertid() == Integer.parseInt(alertIDs.get(i).toString()))) {

                                    GlobalOptions.GlobalLog.info("In matched alerts where RuleId is NO");

                                    alert.setCurlogs(alert.getCurlogs() + 1);

                                    // Update the periodic counter also..
                                    if (alert.getAlertAtleastOnce() == 1) {
                                        alert.setPeriodicCurLogs(alert.getPeriodicCurLogs() + 1);
                                    }
                                    try {
                                        alert.updateByKey();
                                    }
                                    catch (Exception e) {
                                        GlobalOptions.GlobalLog.info(e.getMessage());
                                    }
                                    check(alert, log, null);
                                }
                            }
                            else {
                                if (((alert.getFilterruleid() == log_PA.getRuleid()) || (alert.getFilterruleid() == 0)) && (alert.getEnabled() == 1) && (alert
                                        .getAlertid() == Integer.parseInt(alertIDs.get(i).toString()))) {

                                    GlobalOptions.GlobalLog.info("PAFamily:In matched alerts where RuleId is NO");
                                    alert.setCurlogs(alert.getCurlogs() + 1);

                                    // Update the periodic counter also..
                                    if (alert.getAlertAtleastOnce() == 1) {
                                        alert.setPeriodicCurLogs(alert.getPeriodicCurLogs() + 1);
                                    }
                                    try {
                                        alert.updateByKey();
                                    }
                                    catch (Exception e) {
                                        GlobalOptions.GlobalLog.info(e.getMessage());
                                    }
                                    check(alert, null, log_PA);
                                }
                            }
                        }
                    }
                    else {
                        
                        GlobalOptions.GlobalLog.info("If it is sameIP...");
                        
                        // The log is chosen here by null checks rather than by tableType, so when
                        // both logs are passed the attack-family log is used.
                        if (log != null) {
                            // The id from alertIDs is passed on, and sameIPFindAlertDefinitions
                            // counts only when it equals the definition's own id.
                            sameIPFindAlertDefinitions(alert, log, Integer.parseInt(alertIDs.get(i).toString()), null);
                        }
                        else if (log_PA != null) {
                            sameIPFindAlertDefinitions(alert, null, Integer.parseInt(alertIDs.get(i).toString()), log_PA);
                        }
                        
                    }
                }
            }
        }
    }

    /**
     * Simple report of alerts based on time filters
     * 
     * @param alert
     *            Alert definition
     */

    public static synchronized void check(Alerts alert) {

        // Timer form of check: no log is involved, so the AlertLogs row written below carries only
        // the alert id.
        GlobalOptions.GlobalLog.info("In Check()...");
        // Insert log into the AlertLogs administrative table
        Alertslogs addAlertLog = new Alertslogs();
        addAlertLog.setAlertid(alert.getAlertid());
        try {
            addAlertLog.insert();
        }
        catch (SQLException ex) {
            GlobalOptions.GlobalLog.severe("Could not insert into AlertLogs table: " + ex.getMessage());
        }

        Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
        Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
        Calendar c = Calendar.getInstance();

        // Window end is curtime plus the filter minutes; with -1 the report test below fails and
        // the reset branch runs.
        if (alert.getFiltertime() != -1) {
            c.setTime(alert.getCurtime());
            c.add(Calendar.MINUTE, alert.getFiltertime());
            t = new Timestamp(c.getTimeInMillis());
        }

        // No +1 here: curlogs must already reach filter logs. Both log arguments are null, and
        // generateSimpleReport returns right after connecting in that case, so this branch stores
        // no report and leaves the counters as they are.
        if ((alert.getFiltertime() != -1) && curTime.after(t) && (alert.getFilterlogs() != -1) && (alert.getCurlogs() >= alert.getFilterlogs())) {

            GlobalOptions.GlobalLog.info("In generateSimpleReport()...");
            // If both criteria are met, produce report
            generateSimpleReport(alert, null, -1, null, null);
        }
        else {
            // Every call that does not meet all the conditions, including one whose window is
            // still open, restarts the window from now with curlogs 0 and deletes the alert's
            // AlertLogs rows.
            try {
                GlobalOptions.GlobalLog.info("Report criteria not met; reset values................");
                alert.setCurlogs(0);
                alert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                alert.updateByKey();
                addAlertLog.deleteByIndex(alert.getAlertid());
            }
            catch (SQLException e) {

            }
        }

        // Generate the Periodic Report
        if (alert.getAlertAtleastOnce() == 1) {
            // The period check runs after the count check, whichever branch was taken.
            GlobalOptions.GlobalLog.info("In checkPeriodic()...");
            checkPeriodic(alert);
        }

    }

    /**
     * Per-log check run right after a match is counted: records the alert and log in AlertLogs,
     * reports when the window has ended with curlogs at or above filter logs, resets when it ended
     * short, and leaves an open window untouched; at-least-once alerts then get the period check.
     */
    public static synchronized void check(Alerts alert, AttackFamilyLogs log, PAFamilyLogs log_PA) {

        // Insert log into the AlertLogs administrative table
        Alertslogs addAlertLog = new Alertslogs();
        addAlertLog.setAlertid(alert.getAlertid());
        // The log id comes from whichever log is non-null; with both null the row holds only the
        // alert id.
        if (log != null)
            addAlertLog.setLogid(log.getLogid());
        else if (log_PA != null)
            addAlertLog.setLogid(log_PA.getLogid());

        try {
            addAlertLog.insert();
        }
        catch (SQLException ex) {
            GlobalOptions.GlobalLog.severe("Could not insert into AlertLogs table: " + ex.getMessage());
        }

        Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
        Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
        Calendar c = Calendar.getInstance();

        if (alert.getFiltertime() != -1) {
            c.setTime(alert.getCurtime());
            c.add(Calendar.MINUTE, alert.getFiltertime());
            t = new Timestamp(c.getTimeInMillis());
        }

        // Check whether the alert's time window has passed.
        if ((alert.getFiltertime() != -1) && curTime.after(t)) {
            // Example: filter logs 4 with curlogs 4 after this log reports; curlogs 2 deletes the
            // alert's AlertLogs rows and opens a new window now.
            if ((alert.getFilterlogs() != -1) && (alert.getCurlogs() >= alert.getFilterlogs())) {
                // If both criteria are met, produce report
                if (log != null) {
                    // count -1 marks a plain report, so generateSimpleReport adds no IP table and
                    // removes no IP entries.
                    generateSimpleReport(alert, log, -1, null, null);
                }
                else {
                    generateSimpleReport(alert, null, -1, null, log_PA);
                }
            }
            else {
                try {

                    addAlertLog.deleteByIndex(alert.getAlertid());
                    alert.setCurlogs(0);

                    alert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));

                    alert.updateByKey();
                }
                catch (SQLException e) {

                }
            }
        }

        // Generate the Periodic Report
        if (alert.getAlertAtleastOnce() == 1) {
            // With both logs null the period check is skipped.
            if (log != null) {
                checkPeriodic(alert, log, null);
            }
            else if (log_PA != null) {
                checkPeriodic(alert, null, log_PA);
            }
        }
    }

    /**
     * Periodic report of alerts based on time filters
     * 
     * @param alert
     *            Alert definition
     */

    public static synchronized void checkPeriodic(Alerts alert) {

        // Runs only for at-least-once alerts: writes a PeriodicLogs row with the alert id alone
        // and tests whether the period, periodic current time plus the periodic minutes, has
        // ended. Example: start 09:00 and a 60-minute period end it at 10:00.
        if (alert.getAlertAtleastOnce() == 1) {

            // Insert log into the PeriodicLogs administrative table
            Periodiclogs addPeriodicLog = new Periodiclogs();
            addPeriodicLog.setAlertid(alert.getAlertid());

            try {
                addPeriodicLog.insert();
            }
            catch (SQLException ex) {
                GlobalOptions.GlobalLog.severe("Could not insert into PeriodicLogs table: " + ex.getMessage());
            }

            // t stays now when the periodic time is -1; the inner test carries the -1 guard that
            // keeps such an alert out of the report and reset steps.
            Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Calendar c = Calendar.getInstance();

            // End of the current period
            if (alert.getPeriodicTime() != -1) {
                c.setTime(alert.getPeriodicCurTime());
                c.add(Calendar.MINUTE, alert.getPeriodicTime());
                t = new Timestamp(c.getTimeInMillis());
            }

            // Check whether the period has passed.
            if (curTime.after(t)) {

                // The -1 guard is applied here, since the outer test has none.
                if ((alert.getPeriodicTime() != -1) && curTime.after(t)) {

                    // If atleast once condition is met, produce report
                    if ((alert.getPeriodicCurLogs() >= 1) && (alert.getRateBasedAlertRaised() != 1)) {

                        // At least one match in the period and no rate-based report raised in it:
                        // build the periodic report, which restarts the period itself.
                        generatePeriodReport(alert, null, -1, null, null);
                    }
                    else {


                        try {

                            // Otherwise the period restarts empty: counter 0, start now,
                            // rate-based flag cleared and periodic rows deleted. A simple report
                            // raised during a period therefore suppresses that period's periodic
                            // report.
                            alert.setPeriodicCurLogs(0);

                            alert.setPeriodicCurTime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                            // Reset the rate based alert flag
                            alert.setRateBasedAlertRaised(0);
                            alert.updateByKey();
                            addPeriodicLog.deleteByIndex(alert.getAlertid());

                        }
                        catch (Exception e) {
                        }
                    }
                }

            }
        }
    }

    /**
     * Periodic report of alerts based on time & count filters
     * 
     * @param log
     *            Log information
     */
    public static void checkPeriodic(Alerts alert, AttackFamilyLogs log, PAFamilyLogs log_PA) {
        // Same period logic as the one-argument form, but the PeriodicLogs row carries the log's
        // id and the report is requested only when one log is non-null; this method is not
        // synchronized itself, while its shown callers are.
        if (alert.getAlertAtleastOnce() == 1) {

            // Insert log into the PeriodicLogs administrative table
            Periodiclogs addPeriodicLog = new Periodiclogs();
            addPeriodicLog.setAlertid(alert.getAlertid());
            if (log != null)
                addPeriodicLog.setLogid(log.getLogid());
            else if (log_PA != null)
                addPeriodicLog.setLogid(log_PA.getLogid());
            try {
                addPeriodicLog.insert();
            }
            catch (SQLException ex) {
                GlobalOptions.GlobalLog.severe("Could not insert into PeriodicLogs table: " + ex.getMessage());
            }

            Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Calendar c = Calendar.getInstance();

            // End of the current period
            if (alert.getPeriodicTime() != -1) {
                c.setTime(alert.getPeriodicCurTime());
                c.add(Calendar.MINUTE, alert.getPeriodicTime());
                t = new Timestamp(c.getTimeInMillis());
            }

            // Check whether the period has passed.
            if ((alert.getPeriodicTime() != -1) && curTime.after(t)) {

                // If atleast once condition is met, produce report
                if ((alert.getPeriodicCurLogs() >= 1) && (alert.getRateBasedAlertRaised() == 0)) {
                    // With both logs null no report is built here and the period is left running.
                    if (log != null) {
                        generatePeriodReport(alert, log, -1, null, null);
                    }
                    else if (log_PA != null) {
                        generatePeriodReport(alert, null, -1, null, log_PA);
                    }
                }
                else {


                    try {

                        // Reset when the period ended with no match, or after a rate-based report
                        // was raised during it.
                        alert.setPeriodicCurLogs(0);

                        alert.setPeriodicCurTime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                        // Reset the rate based alert flag

                        alert.setRateBasedAlertRaised(0);
                        alert.updateByKey();
                        addPeriodicLog.deleteByIndex(alert.getAlertid());

                    }
                    catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Periodic report of same IP alerts; records the log once per alert and log ID
     */
    
    public static void checkPeriodic(Alerts alert, AttackFamilyLogs log, int count, SourceDestinationIPCount soudestIP, PAFamilyLogs log_PA) {
        // Same-IP form: it can be called once per IP entry of an alert for the same log, so the
        // PeriodicLogs insert is guarded by ID and LOGID to record each alert and log pair once.
        if (alert.getAlertAtleastOnce() == 1) {

            // Insert log into the PeriodicLogs administrative table
            Periodiclogs addPeriodicLog = new Periodiclogs();
            if (log != null) {
            	// Proceeds when the alert differs from the last recorded one, or when the entry
            	// belongs to this alert and the log differs from LOGID or none is recorded.
            	// Example: ID 7 and LOGID 120; another call for alert 7 with log 120 is skipped,
            	// while log 121 is inserted and becomes LOGID.
            	if ((alert.getAlertid() == soudestIP.getAlertid()) && ((log.getLogid() != LOGID) || (LOGID == 0))|| ID != alert.getAlertid()) {

            	            	    
                // addCount becomes 1 only when the pair equals the last recorded one; the insert
                // below runs when it is 0.
                if ((ID != 0) && (ID == alert.getAlertid())) {
                    if (ID == alert.getAlertid()) {
                        if ((log.getLogid() == LOGID) && (LOGID != 0)) {
                            addCount = 1;
                        }
                        else {
                            addCount = 0;
                        }
                    }
                    else {
                        addCount = 1;
                    }
                }
                else {
                    addCount = 0;
                }

                if (addCount == 0) {


                    addPeriodicLog.setAlertid(alert.getAlertid());

                    if (log != null) {
                        addPeriodicLog.setLogid(log.getLogid());
                    }

                    try {
                        addPeriodicLog.insert();
                    }
                    catch (SQLException ex) {
                        GlobalOptions.GlobalLog.severe("Could not insert into PeriodicLogs table: " + ex.getMessage());
                    }
                    // Remembers the pair just recorded for the next call's comparison.
                    ID = alert.getAlertid();
                    LOGID = log.getLogid();
                }
            	}
            }
            else if (log_PA != null) {
            	// Same guard for the PA log; LOGID is shared, so ids of both log kinds are
            	// compared against one value.
            	if ((alert.getAlertid() == soudestIP.getAlertid()) && ((log_PA.getLogid() != LOGID) || (LOGID == 0))|| ID != alert.getAlertid()) {

            		

            	            	    
                if ((ID != 0) && (ID == alert.getAlertid())) {
                    if (ID == alert.getAlertid()) {
                        if ((log_PA.getLogid() == LOGID) && (LOGID != 0)) {
                            addCount = 1;
                        }
                        else {
                            addCount = 0;
                        }
                    }
                    else {
                        addCount = 1;
                    }
                }
                else {
                    addCount = 0;
                }

                if (addCount == 0) {



                    addPeriodicLog.setAlertid(alert.getAlertid());

                    if (log_PA != null) {
                        addPeriodicLog.setLogid(log_PA.getLogid());
                    }
                    try {
                        addPeriodicLog.insert();
                    }
                    catch (SQLException ex) {
                        GlobalOptions.GlobalLog.severe("Could not insert into PeriodicLogs table: " + ex.getMessage());
                    }
                    ID = alert.getAlertid();
                    LOGID = log_PA.getLogid();
            	}
                }
            }

            // With both logs null the guard above is skipped and only the period test runs.
            Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Calendar c = Calendar.getInstance();

            // End of the current period
            if (alert.getPeriodicTime() != -1) {
                c.setTime(alert.getPeriodicCurTime());
                c.add(Calendar.MINUTE, alert.getPeriodicTime());

                t = new Timestamp(c.getTimeInMillis());
            }

            // Check whether the period has passed.
            if ((alert.getPeriodicTime() != -1) && curTime.after(t)) {


                // If atleast once condition is met, produce report
                if ((alert.getPeriodicCurLogs() >= 1) && (alert.getRateBasedAlertRaised() == 0)) {

                    if (log != null) {
                        // count and the entry are passed on, so the report adds the IP table and
                        // then drops this alert's entries.
                        generatePeriodReport(alert, log, count, soudestIP, null);
                    }
                    else if (log_PA != null) {
                        generatePeriodReport(alert, null, count, soudestIP, log_PA);
                    }

                }
                else {


                    try {

                        alert.setPeriodicCurLogs(0);

                        alert.setPeriodicCurTime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                        // Reset the rate based alert flag

                        alert.setRateBasedAlertRaised(0);
                        alert.updateByKey();
                        // The entry is also dropped from the shared IP list whenever the period
                        // restarts, whether it ended empty or after a rate-based report.
                        RuntimeVars.SourceDestIP.remove(RuntimeVars.SourceDestIP.indexOf(soudestIP));

                        addPeriodicLog.deleteByIndex(alert.getAlertid());

                    }
                    catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Generate same IP alert's simple report
     * 
     * @param alert
     *            Alert definition
     */
    public static synchronized void checkSameIP(Alerts alert) {


        // This sortingSourceDestIP() function will sort the entries by Alertid
        Vector sortedSourceDestIP = sortingSourceDestIP(RuntimeVars.SourceDestIP);

        // Check each SourceDestIP record; with Current alert details and process
        Enumeration enumCriteria = sortedSourceDestIP.elements();
        // count is the entry's position in the sorted copy; any value other than -1 makes the
        // report builders work in same-IP mode.
        int count = 0;
        int count1 = 0;
        Alertslogs addAlertLog = new Alertslogs();

        // If SourceDestIPVector is not empty

        if (RuntimeVars.SourceDestIP.size() > 0) {

            // One AlertLogs row with only the alert id is written per call, before any entry is
            // examined.
            addAlertLog.setAlertid(alert.getAlertid());

            try {
                addAlertLog.insert();
            }
            catch (SQLException ex) {
                GlobalOptions.GlobalLog.severe("Could not insert into AlertLogs table: " + ex.getMessage());
            }

            // The loop walks the sorted copy, so entries removed from RuntimeVars.SourceDestIP
            // inside it are still visited.
            while (enumCriteria.hasMoreElements()) {

                count1++;
                SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                IPCount = (SourceDestinationIPCount) enumCriteria.nextElement();
                Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
                Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
                Calendar c = Calendar.getInstance();

                // Window end is recomputed for each entry from curtime, which a report or reset
                // earlier in the same loop sets to now.
                if (alert.getFiltertime() != -1) {
                    c.setTime(alert.getCurtime());
                    c.add(Calendar.MINUTE, alert.getFiltertime());
                    t = new Timestamp(c.getTimeInMillis());
                }
                // if time has passed, alert's ID is same and count is reached, generate Report
                if ((alert.getFiltertime() != -1) && curTime.after(t) && (alert.getAlertid() == IPCount.getAlertid()) && (alert.getFilterlogs() != -1) && (IPCount
                        .getCount() >= alert.getFilterlogs())) {

                    // If both criteria are met, produce report
                    generateSimpleReport(alert, null, count, IPCount, null);

                    // Generate the Periodic Report
                    if (alert.getAlertAtleastOnce() == 1) {
                        // No log is passed, so generateSimpleReport above returns early and this
                        // period check writes no PeriodicLogs row; it only tests whether the
                        // period ended.
                        checkPeriodic(alert, null, count, IPCount, null);
                    }
                }
                else if ((alert.getAlertid() == IPCount.getAlertid())) {

                    // otherwise update the logs to Database and remove the vector element
                    try {

                        // An entry of this alert that fails the report test, even while the window
                        // is open, resets the alert's counter and window and deletes its AlertLogs
                        // rows.
                        alert.setCurlogs(0);
                        alert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                        alert.updateByKey();

                        addAlertLog.deleteByIndex(alert.getAlertid());
                        // If Atleast logs exist; Generate Periodic Report
                        if (alert.getAlertAtleastOnce() == 1) {
                            checkPeriodic(alert, null, count, IPCount, null);
                        }
                        else {
                            // Without the at-least-once flag the entry leaves the shared list at
                            // once; with it, checkPeriodic removes it only when the period
                            // restarts.
                            RuntimeVars.SourceDestIP.remove(RuntimeVars.SourceDestIP.indexOf(IPCount));
                        }
                    }
                    catch (Exception ex) {
                        GlobalOptions.GlobalLog.info("Exception raised..................");
                    }

                }

                count++;
            }
        }
        else {

            try {

                // No IP entries at all: reset the alert and run the one-argument period check.
                alert.setCurlogs(0);
                alert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                alert.updateByKey();

                addAlertLog.deleteByIndex(alert.getAlertid());
                // If Atleast logs exist; Generate Periodic Report
                if (alert.getAlertAtleastOnce() == 1) {
                    checkPeriodic(alert);
                }

            }
            catch (Exception ex) {
                GlobalOptions.GlobalLog.info("Exception raised..................");
            }
        }

    }

    /**
     * Check for Same Ip reports
     * 
     * @param log
     */
    public static synchronized void checkSameIP(Alerts alert, AttackFamilyLogs log, PAFamilyLogs log_PA) {

        // This sortingSourceDestIP() function will sort the entries by Alertid
        Vector sortedSourceDestIP = sortingSourceDestIP(RuntimeVars.SourceDestIP);

        // Check each SourceDestIP record; with Current alert details and process
        Enumeration enumCriteria = sortedSourceDestIP.elements();
        int count = 0;
        int count1 = 0;
        SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
        Alertslogs addAlertLog = new Alertslogs();
        // The AlertLogs row for this log is written before any entry is examined, so it is
        // recorded before a report can be built.
        addAlertLog.setAlertid(alert.getAlertid());

        if (log != null)
            addAlertLog.setLogid(log.getLogid());
        else if (log_PA != null)
            addAlertLog.setLogid(log_PA.getLogid());

        try {
            addAlertLog.insert();
        }
        catch (SQLException ex) {
            GlobalOptions.GlobalLog.severe("Could not insert into AlertLogs table: " + ex.getMessage());
        }

        // Entries of other alerts are passed over; for an entry of this alert the branch depends
        // on whether the alert's window has ended.
        while (enumCriteria.hasMoreElements()) {
            count1++;

            IPCount = (SourceDestinationIPCount) enumCriteria.nextElement();
            Timestamp t = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
            Calendar c = Calendar.getInstance();

            if (alert.getFiltertime() != -1) {
                c.setTime(alert.getCurtime());
                c.add(Calendar.MINUTE, alert.getFiltertime());
                t = new Timestamp(c.getTimeInMillis());
            }

            // Check whether the alert's time window has passed.
            if ((alert.getFiltertime() != -1) && curTime.after(t) && (alert.getAlertid() == IPCount.getAlertid())) {

                // if count is reached generate Report otherwise update the logs to Database and remove the vector element
                if ((alert.getFilterlogs() != -1) && (IPCount.getCount() >= alert.getFilterlogs())) {

                    // If both criteria are met, produce report
                    if (log != null) {
                        // The entry's own count decides, not curlogs. Example: filter logs 3 and
                        // an entry at 3 reports; generateSimpleReport then sets curtime to now, so
                        // later entries in this loop see an open window.
                        generateSimpleReport(alert, log, count, IPCount, null);
                    }
                    else if (log_PA != null) {
                        generateSimpleReport(alert, null, count, IPCount, log_PA);
                    }

                    // Generate the Periodic Report
                    if (alert.getAlertAtleastOnce() == 1) {
                        if (log != null) {
                            checkPeriodic(alert, log, count, IPCount, null);
                        }
                        else if (log_PA != null) {
                            checkPeriodic(alert, null, count, IPCount, log_PA);
                        }
                    }
                }
                else {
                    try {

                        // An entry below filter logs after the window ended resets the alert and
                        // is removed or handed to checkPeriodic, as in the timer form.
                        alert.setCurlogs(0);
                        alert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                        alert.updateByKey();

                        addAlertLog.deleteByIndex(alert.getAlertid());
                        // If Atleast logs exist; Generate Periodic Report
                        if (alert.getAlertAtleastOnce() == 1) {
                            if (log != null) {
                                checkPeriodic(alert, log, count, IPCount, null);
                            }
                            else if (log_PA != null) {
                                checkPeriodic(alert, null, count, IPCount, log_PA);
                            }
                        }
                        else {
                            RuntimeVars.SourceDestIP.remove(RuntimeVars.SourceDestIP.indexOf(IPCount));
                        }
                    }
                    catch (Exception ex) {
                    }
                }
            }
            else {

                // Alert time has not expired yet.
                // if alert's ID is same update the logs to Database

                if ((alert.getAlertid() == IPCount.getAlertid())) {

                    // Window still open: curlogs is written back unchanged, and the period check
                    // runs for this entry.
                    alert.setCurlogs(alert.getCurlogs());

                    try {
                        alert.updateByKey();
                    }
                    catch (SQLException ex) {
                    }
                    // If Atleast logs exist; Generate Periodic Report
                    if (alert.getAlertAtleastOnce() == 1) {
                        if (log != null) {
                            checkPeriodic(alert, log, count, IPCount, null);
                        }
                        else if (log_PA != null) {
                            checkPeriodic(alert, null, count, IPCount, log_PA);
                        }
                    }

                }
            }

            count++;
        }
    }

    /**
     * Returns the entries of the given vector ordered by their alert ID.
     * 
     * @param sourceDestIP
     * @return
     */

    private static Vector sortingSourceDestIP(Vector sourceDestIP) {
        // Groups entries by alert id: ids go into a TreeSet as strings, so groups follow string
        // order; ids [7, 10, 2, 7] come out as 10, 2, 7, 7. Within a group entries keep their list
        // order.
        Vector sortedIPs = new Vector();
        Set t = new TreeSet();
        SourceDestinationIPCount IPObjI = null, IPObjJ = null;

        for (int i = 0; i < sourceDestIP.size(); i++) {
            t.add(((SourceDestinationIPCount) sourceDestIP.get(i)).getAlertid() + "");
        }

        Iterator itr = t.iterator();
        while (itr.hasNext()) {
            String str = itr.next().toString();

            // Each group rescans the whole list; the result holds the same objects, so count
            // changes made through it reach the shared list.
            for (int i = 0; i < sourceDestIP.size(); i++) {
                if (Integer.parseInt(str) == ((SourceDestinationIPCount) sourceDestIP.get(i)).getAlertid()) {
                    sortedIPs.add((SourceDestinationIPCount) sourceDestIP.get(i));
                }
            }
        }

        // The returned vector is new, so later removals from the shared list do not change it.
        return sortedIPs;
    }

    /**
     * This function checks an attack family log against an alert definition with Unique IP set to yes
     * 
     * @param alert
     * @param log
     * @param alertId
     * @param log_PA
     */

    public static synchronized void sameIPFindAlertDefinitions(Alerts alert, AttackFamilyLogs log, int alertId, PAFamilyLogs log_PA) {

        // Fresh entry that AddSourceDestinationIPElement fills and adds when the shared list is
        // empty.
        SourceDestinationIPCount soudestIP = new SourceDestinationIPCount();

        // Rule filter 0: rule, category, family and priority are all tested, with -1 and Any as
        // wildcards; a specific rule id tests only the rule and the enabled flag.
        if (alert.getFilterruleid() == 0) {

            int Ruleid = 0;
            int Category = 0;
            int Family = 0;
            String Priority = "";
            // Filter values come from whichever log is non-null; with both null they stay 0 and
            // empty.
            if (log != null) {
                Ruleid = log.getRuleid();
                Category = log.getCategory();
                Family = log.getFamily();
                Priority = log.getPriority();
            }
            else if (log_PA != null) {
                Ruleid = log_PA.getRuleid();
                Category = log_PA.getCategory();
                Family = log_PA.getFamily();
                Priority = log_PA.getPriority();

            }

            if ((((alert.getFilterruleid() == Ruleid) || (alert.getFilterruleid() == 0)) && (alert.getEnabled() == 1) && (
                    (alert.getFiltercategory() == Category) || (alert.getFiltercategory() == -1)) && (alert.getFilterfamily() == Family || alert
                    .getFilterfamily() == -1) && (alert.getFilterpriority().equalsIgnoreCase(Priority) || alert.getFilterpriority()
                    .equalsIgnoreCase(Any))) && (alert.getAlertid() == alertId)) {

                // The counts are raised and stored before the IP entries are touched.
                alert.setCurlogs(alert.getCurlogs() + 1);

                // Update the PeriodCurLogs also..
                if (alert.getAlertAtleastOnce() == 1) {
                    alert.setPeriodicCurLogs(alert.getPeriodicCurLogs() + 1);
                }
                try {
                    alert.updateByKey();
                }
                catch (Exception e) {
                    GlobalOptions.GlobalLog.info(e.getMessage());
                }


                // The IP entries are updated first, so checkSameIP sees this log's addresses
                // already counted.
                if (log != null) {
                    // For processing Unique IP
                    AddSourceDestinationIPElement(soudestIP, alert, log, null);
                    checkSameIP(alert, log, null);
                }
                else if (log_PA != null) {
                    // For processing Unique IP
                    AddSourceDestinationIPElement(soudestIP, alert, null, log_PA);
                    checkSameIP(alert, null, log_PA);
                }
            }
        }
        else if (alert.getFilterruleid() != 0) {

            int Ruleid = 0;
            if (log != null)
                Ruleid = log.getRuleid();
            else if (log_PA != null)
                Ruleid = log_PA.getRuleid();


            if (((alert.getFilterruleid() == Ruleid) || (alert.getFilterruleid() == 0)) && (alert.getEnabled() == 1) && (alert.getAlertid() == alertId)) {

                alert.setCurlogs(alert.getCurlogs() + 1);

                // Update the periodic counter also..
                if (alert.getAlertAtleastOnce() == 1) {
                    alert.setPeriodicCurLogs(alert.getPeriodicCurLogs() + 1);

                }
                try {
                    alert.updateByKey();
                }
                catch (Exception e) {
                    GlobalOptions.GlobalLog.info(e.getMessage());
                }

                if (log != null) {
                    // For processing Unique IP
                    AddSourceDestinationIPElement(soudestIP, alert, log, null);
                    checkSameIP(alert, log, null);
                }
                else if (log_PA != null) {
                    // For processing Unique IP
                    AddSourceDestinationIPElement(soudestIP, alert, null, log_PA);
                    checkSameIP(alert, null, log_PA);
                }
            }
        }
    }

    /**
     * Records the log's source and destination IPs that fall in the alert's range
     * 
     * @param alert
     * @param log
     */
    public static synchronized void AddSourceDestinationIPElement(SourceDestinationIPCount soudestIP, Alerts alert, AttackFamilyLogs log, PAFamilyLogs log_PA) {
        // Empty shared list: the source and the destination are each added with count 1 when they
        // fall in the alert's destination-IP filter range; a non-empty list goes through the path
        // that merges with existing entries.
        if (RuntimeVars.SourceDestIP.size() == 0) {

            soudestIP.setAlertid(alert.getAlertid());

            String Sourceip = "";
            String Destip = "";
            if (log != null) {
                Sourceip = log.getSourceip();
                Destip = log.getDestip();
            }
            else if (log_PA != null) {
                Sourceip = log_PA.getSourceip();
                Destip = log_PA.getDestip();

            }
            // Both addresses are tested against the filter's destination-IP range.
            if ((alert.fallsInRange(Sourceip, alert.getFilterdestip()))) {
                int size = 0;
                int alertId = alert.getAlertid();
                String logSourceIP = "";
                if (log != null)
                    logSourceIP = log.getSourceip();
                else if (log_PA != null)
                    logSourceIP = log_PA.getSourceip();
                addSourceDestIP(alertId, logSourceIP, soudestIP, size);
            }
            // The destination reuses soudestIP only when the source was not added. Example: both
            // in range give two entries, source then destination, each with count 1.
            if ((alert.fallsInRange(Destip, alert.getFilterdestip())) && (RuntimeVars.SourceDestIP.size() == 0)) {
                int size = 0;
                int alertId = alert.getAlertid();
                String logDestIP = "";
                if (log != null)
                    logDestIP = log.getDestip();
                else if (log_PA != null)
                    logDestIP = log_PA.getDestip();
                addSourceDestIP(alertId, logDestIP, soudestIP, size);
            }
            else if (((alert.fallsInRange(Destip, alert.getFilterdestip())))) {

                int size = RuntimeVars.SourceDestIP.size();
                int alertId = alert.getAlertid();
                String logDestIP = "";
                if (log != null)
                    logDestIP = log.getDestip();
                else if (log_PA != null)
                    logDestIP = log_PA.getDestip();
                SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                addSourceDestIP(alertId, logDestIP, IPCount, size);
            }
        }
        else {
            if (log != null)
                AddSourceDestinationElseIPElement(soudestIP, alert, log, null);
            else if (log_PA != null)
                AddSourceDestinationElseIPElement(soudestIP, alert, null, log_PA);
        }
    }

    /**
     * Non-empty list: isSameIP tests whether this alert already has entries and, if so, counts or
     * adds the log's addresses itself; only an alert without entries is handled in this method.
     */
    private static void AddSourceDestinationElseIPElement(SourceDestinationIPCount soudestIP, Alerts alert, AttackFamilyLogs log, PAFamilyLogs log_PA) {
        if (!isSameIP(soudestIP, alert, log, true, log_PA)) {

            String Sourceip = "";
            String Destip = "";
            if (log != null) {
                Sourceip = log.getSourceip();
                Destip = log.getDestip();
            }
            else if (log_PA != null) {
                Sourceip = log_PA.getSourceip();
                Destip = log_PA.getDestip();
            }

            // The source is appended when it is in range.
            if (alert.fallsInRange(Sourceip, alert.getFilterdestip())) {

                int size = RuntimeVars.SourceDestIP.size();
                int alertId = alert.getAlertid();
                String logSourceIP = "";
                if (log != null)
                    logSourceIP = log.getSourceip();
                else if (log_PA != null)
                    logSourceIP = log_PA.getSourceip();
                SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                addSourceDestIP(alertId, logSourceIP, IPCount, size);
            }

            if (alert.fallsInRange(Destip, alert.getFilterdestip())) {
                SourceDestinationIPCount IPCount1 = new SourceDestinationIPCount();
                // Once a source was appended the alert has an entry, so this call returns true and
                // addDestinationIP handles the destination; otherwise the destination is appended
                // here when in range.
                if (!isSameIP(IPCount1, alert, log, false, log_PA)) {

                    int size = RuntimeVars.SourceDestIP.size();
                    int alertId = alert.getAlertid();
                    String logDestIP = "";
                    if (log != null)
                        logDestIP = log.getDestip();
                    else if (log_PA != null)
                        logDestIP = log_PA.getDestip();
                    SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                    addSourceDestIP(alertId, logDestIP, IPCount, size);
                }
            }
        }
    }

    /**
     * Fills the given entry with the alert id, the address and count 1, then appends it; callers
     * pass 0 for an empty list or the current size, so both branches add at the end.
     */
    private static void addSourceDestIP(int alertId, String logIP, SourceDestinationIPCount soudestIP, int size) {
        if (size == 0) {
            soudestIP.setAlertid(alertId);
            soudestIP.setIPAddress(logIP);
            soudestIP.setCount(1);
            RuntimeVars.SourceDestIP.addElement(soudestIP);
        }
        else {

            soudestIP.setAlertid(alertId);
            soudestIP.setIPAddress(logIP);
            soudestIP.setCount(1);
            RuntimeVars.SourceDestIP.add(size, soudestIP);
        }
    }

    private static boolean isSameIP(SourceDestinationIPCount soudestIP, Alerts alert, AttackFamilyLogs log, boolean forBoth, PAFamilyLogs log_PA) {

        // MFlag reports whether the alert had any entry when the call began, which is what the
        // method returns.
        boolean MFlag = false;
        Vector Ip = new Vector();
        Vector AlertID = new Vector();

        Vector Ips = new Vector();
        Vector AlertIDs = new Vector();
        // Snapshot of addresses and alert ids by list index; after the loop soudestIP holds the
        // last entry, which addSourceIP compares first.
        for (int i = 0; i < RuntimeVars.SourceDestIP.size(); i++) {
            soudestIP = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(i);
            Ip.add(soudestIP.getIPAddress());
            AlertID.add(new Integer(soudestIP.getAlertid()));
        }

        // The assignment inside the test stores the result that is returned.
        if (MFlag = ((AlertID.indexOf(new Integer(alert.getAlertid()))) != -1)) {
            // forBoth handles the source first, then takes a new snapshot because addSourceIP may
            // append an entry, and handles the destination against it.
            if (forBoth) {
                
                
                if(log != null){
                    addSourceIP(soudestIP, alert, log, Ip, AlertID, null);
                }else if(log_PA != null){
                    addSourceIP(soudestIP, alert, null, Ip, AlertID, log_PA);
                }
                
                
                SourceDestinationIPCount soudestIP1 = new SourceDestinationIPCount();
                for (int j = 0; j < RuntimeVars.SourceDestIP.size(); j++) {
                    soudestIP1 = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(j);
                    Ips.add(soudestIP1.getIPAddress());
                    AlertIDs.add(new Integer(soudestIP1.getAlertid()));
                }
                if(log != null){
                    addDestinationIP(soudestIP1, alert, log, Ips, AlertIDs, null);
                    
                }else if(log_PA != null){
                    addDestinationIP(soudestIP1, alert, null, Ips, AlertIDs, log_PA);
                }
                
            }

            else {
                // Destination only.
                SourceDestinationIPCount soudestIP1 = new SourceDestinationIPCount();
                for (int j = 0; j < RuntimeVars.SourceDestIP.size(); j++) {
                    soudestIP1 = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(j);
                    Ips.add(soudestIP1.getIPAddress());
                    AlertIDs.add(new Integer(soudestIP1.getAlertid()));
                }
                if(log != null){
                    addDestinationIP(soudestIP1, alert, log, Ips, AlertIDs, null);
                }else if(log_PA != null){
                    addDestinationIP(soudestIP1, alert, null, Ips, AlertIDs, log_PA);
                }
                
            }
        }
        return MFlag;
    }

    private static void addDestinationIP(SourceDestinationIPCount soudestIP1, Alerts alert, AttackFamilyLogs log, Vector Ips, Vector AlertIDs, PAFamilyLogs log_PA) {
        // Updates the shared list for the log's destination. Ips and AlertIDs were taken just
        // before the call from the same list, so index i in them is index i of
        // RuntimeVars.SourceDestIP, and soudestIP1 is its last entry.
        String Destip = "";
        if(log != null){
            Destip = log.getDestip();
        }else if(log_PA != null){
            Destip = log_PA.getDestip();
        }
        
        if ((Ips.contains(Destip))) {
            // The last entry belongs to this alert: look for the destination among the entries.
            if (soudestIP1.getAlertid() == alert.getAlertid()) {

                if ((alert.fallsInRange(Destip, alert.getFilterdestip()))) {
                    // Example: entries (5, A, 1), (5, B, 1) and destination A: the last entry
                    // holds B, so the scan finds alert 5's A and raises it to 2.
                    if (!soudestIP1.getIPAddress().equals(Destip)) {
                        for (int i = 0; i < RuntimeVars.SourceDestIP.size(); i++) {
                            soudestIP1 = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(i);
                            if (soudestIP1.getIPAddress().equals(Destip)) {
                                // SourceDest is matched with other alertID and other alertid is not equal to current Alert ID; Include it in vector SourceDestIP

                                if (soudestIP1.getAlertid() != alert.getAlertid()) {
                                    // The address is held by another alert; if this alert also
                                    // holds it, its entry is reached later in the scan, otherwise
                                    // a new entry is appended and the method ends.
                                    boolean flag = false;
                                    SourceDestinationIPCount tempObj = null;
                                    for (int k = 0; k < RuntimeVars.SourceDestIP.size(); k++) {
                                        tempObj = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(k);
                                        if ((Destip.equals(tempObj.getIPAddress())) && (alert.getAlertid() == tempObj.getAlertid())) {
                                            flag = true;
                                        }
                                    }

                                    if (flag) {
                                        continue;
                                    }

                                    if (!flag) {
                                        if ((alert.fallsInRange(Destip, alert.getFilterdestip()))) {

                                            int size = RuntimeVars.SourceDestIP.size();
                                            int alertId = alert.getAlertid();
                                            String logDestIP = "";
                                            if (log != null)
                                                logDestIP = log.getDestip();
                                            else if (log_PA != null)
                                                logDestIP = log_PA.getDestip();
                                            SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                                            addSourceDestIP(alertId, logDestIP, IPCount, size);
                                        }
                                        return;
                                    }
                                }
                                // Reached only for an entry of this alert holding the destination
                                // address.
                                soudestIP1.setCount(soudestIP1.getCount() + 1);

                            }
                        }
                    }
                    else {
                        // The last entry already holds the destination, so its count rises, e.g.
                        // (5, A, 2) becomes (5, A, 3).
                        if (soudestIP1.getAlertid() == alert.getAlertid()) {
                            soudestIP1.setCount(soudestIP1.getCount() + 1);
                        }
                    }
                }
            }
            else {
                // The last entry belongs to another alert: this alert's entry for the address is
                // found by index and raised, or, when there is none, a new entry is appended if in
                // range.
                if (AlertIDs.indexOf(new Integer(alert.getAlertid())) != -1) {

                    int count = -1;

                    for (int i = 0; i < AlertIDs.size(); i++) {
                        int ID = Integer.parseInt(AlertIDs.get(i).toString());
                        String IP = Ips.get(i).toString();
                        if ((ID == alert.getAlertid()) && IP.equals(Destip)) {
                            count = i;
                            break;
                        }
                    }

                    if (count != -1) {
                        SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                        IPCount = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(count);

                        if ((IPCount.getIPAddress().equals(Destip))) {
                            if (IPCount.getAlertid() == alert.getAlertid()) {
                                IPCount.setCount(IPCount.getCount() + 1);
                                RuntimeVars.SourceDestIP.setElementAt(IPCount, count);
                            }
                        }
                        return;
                    }
                    else {
                        if ((alert.fallsInRange(Destip, alert.getFilterdestip()))) {

                            int size = RuntimeVars.SourceDestIP.size();
                            int alertId = alert.getAlertid();
                            String logDestIP = "";
                            if (log != null)
                                logDestIP = log.getDestip();
                            else if (log_PA != null)
                                logDestIP = log_PA.getDestip();
                            SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                            addSourceDestIP(alertId, logDestIP, IPCount, size);
                        }
                        return;
                    }
                }
            }
        }
        else {
            // No entry holds the address: append it for this alert when it is in range.
            if ((alert.fallsInRange(Destip, alert.getFilterdestip()))) {

                int size = RuntimeVars.SourceDestIP.size();
                int alertId = alert.getAlertid();
                String logDestIP = "";
                if (log != null)
                    logDestIP = log.getDestip();
                else if (log_PA != null)
                    logDestIP = log_PA.getDestip();
                SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                addSourceDestIP(alertId, logDestIP, IPCount, size);
            }
        }
    }

    private static void addSourceIP(SourceDestinationIPCount soudestIP, Alerts alert, AttackFamilyLogs log, Vector Ip, Vector AlertID, PAFamilyLogs log_PA) {
        // Mirror of addDestinationIP for the source address, using the first snapshot taken in
        // isSameIP and its last entry.
        String Sourceip = "";
        if(log != null){
            Sourceip = log.getSourceip();
        }else if(log_PA != null){
            Sourceip = log_PA.getSourceip();
        }
        
        if (Ip.contains(Sourceip)) {
            if (soudestIP.getAlertid() == alert.getAlertid()) {

                if ((alert.fallsInRange(Sourceip, alert.getFilterdestip()))) {
                    if (!soudestIP.getIPAddress().equals(Sourceip)) {

                        for (int i = 0; i < RuntimeVars.SourceDestIP.size(); i++) {
                            soudestIP = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(i);

                            if (soudestIP.getIPAddress().equals(Sourceip)) {
                                // SourceDest is matched with other alertID and other alertid is not equal to current Alert ID; Include it in vector SourceDestIP
                                if (soudestIP.getAlertid() != alert.getAlertid()) {
                                    // As on the destination side: skip when this alert holds the
                                    // address in another entry, otherwise append a new entry and
                                    // stop.
                                    boolean flag = false;
                                    SourceDestinationIPCount tempObj = null;
                                    for (int k = 0; k < RuntimeVars.SourceDestIP.size(); k++) {
                                        tempObj = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(k);

                                        if ((Sourceip.equals(tempObj.getIPAddress())) && (alert.getAlertid() == tempObj.getAlertid())) {
                                            flag = true;
                                        }
                                    }


                                    if (flag) {
                                        continue;
                                    }

                                    if (!flag) {

                                        if ((alert.fallsInRange(Sourceip, alert.getFilterdestip()))) {

                                            int size = RuntimeVars.SourceDestIP.size();
                                            int alertId = alert.getAlertid();
                                            String logSourceIP = "";
                                            if (log != null)
                                                logSourceIP = log.getSourceip();
                                            else if (log_PA != null)
                                                logSourceIP = log_PA.getSourceip();
                                            SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                                            addSourceDestIP(alertId, logSourceIP, IPCount, size);

                                        }
                                        return;
                                    }

                                }
                                soudestIP.setCount(soudestIP.getCount() + 1);

                            }
                        }
                    }
                    else {

                        if (soudestIP.getAlertid() == alert.getAlertid()) {
                            soudestIP.setCount(soudestIP.getCount() + 1);
                        }
                    }
                }
            }
            else {
                // The last entry belongs to another alert: raise this alert's entry for the
                // source, or append one when in range.
                if (AlertID.indexOf(new Integer(alert.getAlertid())) != -1) {
                    int count = -1;

                    for (int i = 0; i < AlertID.size(); i++) {
                        int ID = Integer.parseInt(AlertID.get(i).toString());
                        String IP = Ip.get(i).toString();
                        if ((ID == alert.getAlertid()) && IP.equals(Sourceip)) {
                            count = i;
                            break;
                        }
                    }

                    if (count != -1) {
                        SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                        IPCount = (SourceDestinationIPCount) RuntimeVars.SourceDestIP.get(count);
                        if ((IPCount.getIPAddress().equals(Sourceip))) {

                            if (IPCount.getAlertid() == alert.getAlertid()) {
                                IPCount.setCount(IPCount.getCount() + 1);
                                RuntimeVars.SourceDestIP.setElementAt(IPCount, count);
                            }
                        }
                        return;
                    }
                    else {
                        if ((alert.fallsInRange(Sourceip, alert.getFilterdestip()))) {
                            int size = RuntimeVars.SourceDestIP.size();
                            int alertId = alert.getAlertid();
                            String logSourceIP = "";
                            if (log != null)
                                logSourceIP = log.getSourceip();
                            else if (log_PA != null)
                                logSourceIP = log_PA.getSourceip();
                            SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                            addSourceDestIP(alertId, logSourceIP, IPCount, size);
                        }
                        return;
                    }
                }
            }

        }
        else {
            // No entry holds the source: append it for this alert when it is in range.
            if ((alert.fallsInRange(Sourceip, alert.getFilterdestip()))) {

                int size = RuntimeVars.SourceDestIP.size();
                int alertId = alert.getAlertid();
                String logSourceIP = "";
                if (log != null)
                    logSourceIP = log.getSourceip();
                else if (log_PA != null)
                    logSourceIP = log_PA.getSourceip();

                SourceDestinationIPCount IPCount = new SourceDestinationIPCount();
                addSourceDestIP(alertId, logSourceIP, IPCount, size);
            }
        }
    }

    /**
     * This function will generate report for same IP Alerts Once
     * 
     * @param alert
     * @param log
     *            , count, soudestIP
     */
    protected static synchronized void generateSimpleReport(Alerts alert, AttackFamilyLogs log, int count, SourceDestinationIPCount soudestIP, PAFamilyLogs log_PA) {

        // Reports the alert's recorded family logs; the query depends on which log is non-null,
        // and with neither the method returns at once. count other than -1 marks a same-IP report
        // that adds an IP table and removes the reported entries.
        System.out.println("generateSimpleReport()...");
        Alertreports report = new Alertreports();
        Alertslogs alertLogs = new Alertslogs();

        String query;
        ResultSet r;
        // build up the report from the logs recorded for this alert
        try {
            String strReport = "";
            DatabaseAccess dbAccess = new DatabaseAccess();
            if (dbAccess.connect()) {
                if (log != null) {
                    query = DatabaseQueryBuilder.queryForAttackFamilyAlertFinderGenerateReportSelect(alert.getAlertid());
                    r = dbAccess.executeQuery(query);
                }
                else if (log_PA != null) {
                    query = DatabaseQueryBuilder.queryForPAFamilyAlertFinderGenerateReportSelect(alert.getAlertid());
                    r = dbAccess.executeQuery(query);

                }
                else {
                    return;
                }

                report.setAlertid(alert.getAlertid());
                report.setAlertreportstatus(unread);
                report.setDatereported(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                // The log's rule name is the default subject; the first result row replaces it.
                if (log != null) {
                    RuleNameForSubject = log.getRulename();
                }
                else if (log_PA != null) {
                    RuleNameForSubject = log_PA.getRulename();
                }

                String ip = "";
                // The IP table lists this alert's entries whose count is at least the alert's
                // curlogs, read before curlogs is reset below. Example: curlogs 4 lists entries
                // counted 4 or more.
                if (soudestIP != null) {
                    ip += RuntimeVars.startBoldTag + RuntimeVars.startH2Tag + RuntimeVars.getNativeLangString(AlertFinder_SameIP_def) + RuntimeVars.endBoldTag + RuntimeVars.endH2Tag;
                    ip += table_border1 + RuntimeVars.startTableRowTag;
                    ip += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + IP_Address + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                    ip += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + Number_of_Logs + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                    ip += RuntimeVars.endTableRowTag;

                    SourceDestinationIPCount sdObj = new SourceDestinationIPCount();
                    Vector sortedSourceDestIP = sortingSourceDestIP(RuntimeVars.SourceDestIP);
                    for (int i = 0; i < sortedSourceDestIP.size(); i++) {
                        sdObj = (SourceDestinationIPCount) sortedSourceDestIP.get(i);

                        if (soudestIP.getAlertid() == sdObj.getAlertid() && (sdObj.getCount() >= alert.getCurlogs())) {
                            ip += RuntimeVars.startTableRowTag;
                            ip += RuntimeVars.startTableCellTag + sdObj.getIPAddress() + RuntimeVars.endTableCellTag;
                            ip += RuntimeVars.startTableCellTag + sdObj.getCount() + RuntimeVars.endTableCellTag;
                            ip += RuntimeVars.endTableRowTag;
                        }
                    }
                    ip += RuntimeVars.endTableTag;
                }

                // The heading adds the IP table, when there is one, and a localized matched-logs
                // title before the log table.
                strReport += RuntimeVars.startHtmlTag + RuntimeVars.startBodyTag + RuntimeVars.startH2Tag + alert.getAlertname() + Space + RuntimeVars.getNativeLangString(AlertFinder_Report) + Space_OpenBracket + GlobalOptions
                        .easyDateFormat(GlobalOptions.GlobalProp.getProperty(intoto_dateFormat, dateFormat), report.getDatereported()) + CloseBracket_Space + RuntimeVars.endH2Tag + ip + RuntimeVars.startH2Tag + Space + RuntimeVars
                        .getNativeLangString(AlertFinder_LogsMatched) + RuntimeVars.endH2Tag + RuntimeVars.startParagraphTag;
                strReport += table_border1 + RuntimeVars.startTableRowTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + Log_ID + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(PanelLogs_jTableAggCri_row2) + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                if (!RuntimeVars.SingleSensorMode) {
                    strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Sensor_Name) + RuntimeVars
                            .endBoldTag + RuntimeVars.endTableCellTag;
                }
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(Rule_Id) + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Rule_Name) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Source_IP) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Destination_IP) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Protocol) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(Category) + RuntimeVars.endBoldTag + RuntimeVars
                        .endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(Severity) + RuntimeVars.endBoldTag + RuntimeVars
                        .endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Action_Taken) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.endTableRowTag;

                int rec = 0;
                while (r.next()) {
                    strReport = strReport;

                    rec++;
                    strReport += RuntimeVars.startTableRowTag;
                    strReport += RuntimeVars.startTableCellTag + Anchor_Tag + r.getInt(LogId) + Space_backSlash + r.getInt(LogId) + Close_Anchor_Tag + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty(intoto_dateFormat, Easy_dateFormat), r
                            .getTimestamp(AttackTime)) + RuntimeVars.endTableCellTag;
                    if (!RuntimeVars.SingleSensorMode) {
                        try {
                            strReport += RuntimeVars.startTableCellTag + RuntimeVars.getSensorFromID(r.getInt(SensorID)) + RuntimeVars.endTableCellTag;
                        }
                        catch (Exception exe) {
                            strReport += RuntimeVars.startTableCellTag + RuntimeVars.getNativeLangString(AlertFinder_Sensor_deleted) + RuntimeVars.endTableCellTag;
                        }

                    }
                    strReport += RuntimeVars.startTableCellTag + r.getString(RuleID) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(RuleName) + RuntimeVars.endTableCellTag;
                    if (rec == 1) {
                        try {
                            RuleNameForSubject = r.getString(RuleName);
                        }
                        catch (SQLException ex1) {
                            RuleNameForSubject = EmptyString;
                        }
                    }

                    strReport += RuntimeVars.startTableCellTag + r.getString(SourceIP) + Colon + r.getInt(SourcePort) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(DestIP) + Colon + r.getInt(DestPort) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(Protocol) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + RuntimeVars.getCategoryFromID(r.getInt(Category)) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(Priority) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(ActionType) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.endTableRowTag;
                }

                // report contains nothing at all. Let us not report anything in this case.
                r.close();
                // Empty result: nothing stored, emailed or reset, and the IP entries stay.
                if (rec == 0) {
                    return;
                }
                strReport += RuntimeVars.endTableTag;
                strReport += RuntimeVars.breakTag + RuntimeVars.startBoldTag + Space + rec + Space + RuntimeVars.getNativeLangString(AlertFinder_Report_Summary) + RuntimeVars.endBoldTag + RuntimeVars.endBodyTag + RuntimeVars.endHtmlTag;

                report.setAlertreport(strReport);

                // Now report data to the AlertReports Table and reset AlertLogs table
                try {
                    report.insert();
                }
                catch (SQLException ex) {
                    GlobalOptions.GlobalLog.severe("Cound not insert into AlertReports table: " + ex.getMessage());
                }

                if (count != -1) { // Same IP report: remove the reported IP entries of this alert.

                    // The reported entry goes first, then every entry of the alert meeting the
                    // same count test as the IP table, so what the table showed leaves the list; a
                    // failed first removal is ignored.
                    SourceDestinationIPCount sdObj = new SourceDestinationIPCount();
                    try {
                        RuntimeVars.SourceDestIP.remove(RuntimeVars.SourceDestIP.indexOf(soudestIP));
                    }
                    catch (Exception ex) {

                    }
                    // The sorted copy is walked so removals from the shared list do not disturb
                    // the loop.
                    Vector sortedSourceDestIP = sortingSourceDestIP(RuntimeVars.SourceDestIP);
                    for (int i = 0; i < sortedSourceDestIP.size(); i++) {
                        sdObj = (SourceDestinationIPCount) sortedSourceDestIP.get(i);

                        // If exists, Remove count from SourceDestIP
                        if (soudestIP.getAlertid() == sdObj.getAlertid() && (sdObj.getCount() >= alert.getCurlogs())) {
                            RuntimeVars.SourceDestIP.remove(sdObj);
                        }
                    }
                }

                // now empty this alerts' constituent logs.
                alertLogs.deleteByIndex(alert.getAlertid());

                // Set the Rate based alert triggred or not
                if (alert.getAlertAtleastOnce() == 1) {
                    // Marks a rate-based report raised in the current period; checkPeriodic then
                    // skips that period's periodic report and clears the flag.
                    alert.setRateBasedAlertRaised(1);
                }

                // now reset curlogs and current time of alert
                alert.setCurlogs(0);
                // curlogs is reset only after the IP table and the removals above have used it.
                alert.setCurtime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                alert.updateByKey();

                // If email is on, email the report as well !!
                if (alert.getEmailenabled() == 1) {
                    Emails emailMesg = new Emails();
                    // The email copy has its log-id links removed, while the stored report keeps
                    // them.
                    String emailReport = report.getAlertreport();

                    String openAnchorTag;
                    // Each pass takes the first opening tag, from Anchor_Tag through the first
                    // Space_backSlash (three characters), removes every copy of that exact tag and
                    // every closing tag, and repeats while an opening tag remains. Example: the
                    // link cell for log 12 becomes just 12.
                    while (emailReport.indexOf(Anchor_Tag) != -1) {

                        int from = emailReport.indexOf(Anchor_Tag);
                        int to = emailReport.indexOf(Space_backSlash);

                        // Anchor tags should not appear in Emails.
                        openAnchorTag = emailReport.substring(from, to + 3);
                        emailReport = emailReport.replace(openAnchorTag, EmptyString); // Replace by Empty.
                        emailReport = emailReport.replace(Close_Anchor_Tag, EmptyString); // Replace by Empty.
                    }

                    emailMesg.setBody(emailReport);
                    emailMesg.setToaddr(alert.getEmailids());
                    emailMesg.setSubject(RuntimeVars.getNativeLangString(PanelLogs_Alert_Details) + Colon_Space + alert.getAlertname() + Hyphen + RuleNameForSubject);
                    EMailManager.queueMessage(emailMesg);

                    // Now once is enough..
                    RuleNameForSubject = EmptyString;
                }
            }
            dbAccess.disconnect();
        }
        catch (SQLException ex) {
            GlobalOptions.GlobalLog.severe("Cound not access the AlertLogs table: " + ex.getMessage());
        }

    }

    /**
     * This function will generate atleast once report for same IP Alerts
     * 
     * @param alert
     * @param log
     *            , count, soudestIP
     */
    protected static synchronized void generatePeriodReport(Alerts alert, AttackFamilyLogs log, int count, SourceDestinationIPCount soudestIP, PAFamilyLogs log_PA) {

        // Periodic counterpart: one query for the alert's periodic logs is used whatever log is
        // passed, so it also runs with both logs null. The IP table and removals test a count of
        // at least 1 instead of curlogs, and the periodic counters are reset rather than curlogs.
        System.out.println("generatePeriodReport()...");
        Alertreports report = new Alertreports();
        Periodiclogs periodLogs = new Periodiclogs();

        String query;
        ResultSet r;
        // build up the report from the logs recorded for this alert
        try {
            String strReport = "";
            DatabaseAccess dbAccess = new DatabaseAccess();
            if (dbAccess.connect()) {

                // The same periodic query serves attack-family and PA logs alike.
                query = DatabaseQueryBuilder.queryForAttackAlertFinderGeneratePeriodicReportSelect(alert.getAlertid());

                r = dbAccess.executeQuery(query);

                report.setAlertid(alert.getAlertid());
                report.setAlertreportstatus(unread);
                report.setDatereported(new Timestamp(Calendar.getInstance().getTimeInMillis()));

                if (log != null) {
                    RuleNameForSubject = log.getRulename();
                }
                else if (log_PA != null) {
                    RuleNameForSubject = log_PA.getRulename();
                }


                String ip = "";
                if (soudestIP != null) {
                    ip += RuntimeVars.startBoldTag + RuntimeVars.startH2Tag + RuntimeVars.getNativeLangString(AlertFinder_SameIP_def) + RuntimeVars.endBoldTag + RuntimeVars.endH2Tag;
                    ip += table_border1 + RuntimeVars.startTableRowTag;
                    ip += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + IP_Address + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                    ip += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + Number_of_Logs + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                    ip += RuntimeVars.endTableRowTag;

                    SourceDestinationIPCount sdObj = new SourceDestinationIPCount();
                    Vector sortedSourceDestIP = sortingSourceDestIP(RuntimeVars.SourceDestIP);
                    for (int i = 0; i < sortedSourceDestIP.size(); i++) {
                        sdObj = (SourceDestinationIPCount) sortedSourceDestIP.get(i);

                        // Lists every entry of this alert with at least one match.
                        if (soudestIP.getAlertid() == sdObj.getAlertid() && (sdObj.getCount() >= 1)) {
                            ip += RuntimeVars.startTableRowTag;
                            ip += RuntimeVars.startTableCellTag + sdObj.getIPAddress() + RuntimeVars.endTableCellTag;
                            ip += RuntimeVars.startTableCellTag + sdObj.getCount() + RuntimeVars.endTableCellTag;
                            ip += RuntimeVars.endTableRowTag;
                        }
                    }
                    ip += RuntimeVars.endTableTag;
                }

                strReport += RuntimeVars.startHtmlTag + RuntimeVars.startBodyTag + RuntimeVars.startH2Tag + alert.getAlertname() + Space + RuntimeVars.getNativeLangString(AlertFinder_Report) + Space_OpenBracket + GlobalOptions
                        .easyDateFormat(GlobalOptions.GlobalProp.getProperty(intoto_dateFormat, dateFormat), report.getDatereported()) + CloseBracket_Space + RuntimeVars.endH2Tag + ip + RuntimeVars.startH2Tag + Space + RuntimeVars
                        .getNativeLangString(AlertFinder_AtleastLogsMatched) + RuntimeVars.endH2Tag + RuntimeVars.startParagraphTag;
                strReport += table_border1 + RuntimeVars.startTableRowTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + Log_ID + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(PanelLogs_jTableAggCri_row2) + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                if (!RuntimeVars.SingleSensorMode) {
                    strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Sensor_Name) + RuntimeVars
                            .endBoldTag + RuntimeVars.endTableCellTag;
                }
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(Rule_Id) + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Rule_Name) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Source_IP) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Destination_IP) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Protocol) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(Category) + RuntimeVars.endBoldTag + RuntimeVars
                        .endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(Severity) + RuntimeVars.endBoldTag + RuntimeVars
                        .endTableCellTag;
                strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString(AlertFinder_Action_Taken) + RuntimeVars
                        .endBoldTag + RuntimeVars.endTableCellTag;
                strReport += RuntimeVars.endTableRowTag;

                int rec = 0;
                while (r.next()) {
                    strReport = strReport;

                    rec++;
                    strReport += RuntimeVars.startTableRowTag;
                    strReport += RuntimeVars.startTableCellTag + Anchor_Tag + r.getInt(LogId) + Space_backSlash + r.getInt(LogId) + Close_Anchor_Tag + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty(intoto_dateFormat, Easy_dateFormat), r
                            .getTimestamp(AttackTime)) + RuntimeVars.endTableCellTag;
                    if (!RuntimeVars.SingleSensorMode) {
                        try {
                            strReport += RuntimeVars.startTableCellTag + RuntimeVars.getSensorFromID(r.getInt(SensorID)) + RuntimeVars.endTableCellTag;
                        }
                        catch (Exception exe) {
                            strReport += RuntimeVars.startTableCellTag + RuntimeVars.getNativeLangString(AlertFinder_Sensor_deleted) + RuntimeVars.endTableCellTag;
                        }

                    }
                    strReport += RuntimeVars.startTableCellTag + r.getString(RuleID) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(RuleName) + RuntimeVars.endTableCellTag;
                    if (rec == 1) {
                        try {
                            RuleNameForSubject = r.getString(RuleName);
                        }
                        catch (SQLException ex1) {
                            RuleNameForSubject = EmptyString;
                        }
                    }

                    strReport += RuntimeVars.startTableCellTag + r.getString(SourceIP) + Colon + r.getInt(SourcePort) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(DestIP) + Colon + r.getInt(DestPort) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(Protocol) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + RuntimeVars.getCategoryFromID(r.getInt(Category)) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(Priority) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.startTableCellTag + r.getString(ActionType) + RuntimeVars.endTableCellTag;
                    strReport += RuntimeVars.endTableRowTag;
                }

                // report contains nothing at all. Let us not report anything in this case.
                r.close();
                if (rec == 0) {
                    return;
                }
                strReport += RuntimeVars.endTableTag;
                strReport += RuntimeVars.breakTag + RuntimeVars.startBoldTag + Space + rec + Space + RuntimeVars.getNativeLangString(AlertFinder_Report_Summary) + RuntimeVars.endBoldTag + RuntimeVars.endBodyTag + RuntimeVars.endHtmlTag;

                report.setAlertreport(strReport);

                // Now report data to the AlertReports Table and reset PeriodicLogs table
                try {
                    report.insert();
                }
                catch (SQLException ex) {
                    GlobalOptions.GlobalLog.severe("Cound not insert into AlertReports table: " + ex.getMessage());
                }

                if (count != -1) { // Same IP report: remove the reported IP entries of this alert.

                    // After these removals, no entry of this alert with a count of 1 or more
                    // remains in the shared list.
                    SourceDestinationIPCount sdObj = new SourceDestinationIPCount();
                    try {
                        RuntimeVars.SourceDestIP.remove(RuntimeVars.SourceDestIP.indexOf(sdObj));
                    }
                    catch (Exception ex) {

                    }
                    Vector sortedSourceDestIP = sortingSourceDestIP(RuntimeVars.SourceDestIP);
                    for (int i = 0; i < sortedSourceDestIP.size(); i++) {
                        sdObj = (SourceDestinationIPCount) sortedSourceDestIP.get(i);

                        // If exists, Remove count from SourceDestIP
                        if (soudestIP.getAlertid() == sdObj.getAlertid() && (sdObj.getCount() >= 1)) {
                            RuntimeVars.SourceDestIP.remove(sdObj);
                        }
                    }
                }


                // now empty this alerts' constituent logs.
                periodLogs.deleteByIndex(alert.getAlertid());

                // Reset the rate based alert flag
                alert.setRateBasedAlertRaised(0);

                // now reset current logs and current time of alert
                alert.setPeriodicCurLogs(0);
                // The period restarts at the report time with the rate-based flag cleared; curlogs
                // and curtime of the count window are left as they are.
                alert.setPeriodicCurTime(new Timestamp(Calendar.getInstance().getTimeInMillis()));


                alert.updateByKey();

                // If email is on, email the report as well !!
                if (alert.getEmailenabled() == 1) {
                    Emails emailMesg = new Emails();

                    String emailReport = report.getAlertreport();
                    String openAnchorTag;
                    // Same link stripping as in generateSimpleReport, so the email shows plain log
                    // ids.
                    while (emailReport.indexOf(Anchor_Tag) != -1) {

                        int from = emailReport.indexOf(Anchor_Tag);
                        int to = emailReport.indexOf(Space_backSlash);

                        // Anchor tags should not appear in Emails.
                        openAnchorTag = emailReport.substring(from, to + 3);
                        emailReport = emailReport.replace(openAnchorTag, EmptyString); // Replace by Empty.
                        emailReport = emailReport.replace(Close_Anchor_Tag, EmptyString); // Replace by Empty.
                    }

                    emailMesg.setBody(emailReport);
                    emailMesg.setToaddr(alert.getEmailids());
                    emailMesg.setSubject(RuntimeVars.getNativeLangString(PanelLogs_Alert_Details) + Colon_Space + alert.getAlertname() + Hyphen + RuleNameForSubject);
                    EMailManager.queueMessage(emailMesg);

                    // Now once is enough..
                    RuleNameForSubject = EmptyString;
                }
            }
            dbAccess.disconnect();
        }
        catch (SQLException ex) {
            GlobalOptions.GlobalLog.severe("Cound not access the AlertLogs table: " + ex.getMessage());
        }

    }
}
