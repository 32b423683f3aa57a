package com.belvibex.report;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.AttackFamilyLogs;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.EmailGroups;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.ExportImportDatabase;
import com.belvibex.iips.db.FilterObjects;
import com.belvibex.iips.db.PAFamilyLogs;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.SessionLogs;
import com.belvibex.iips.db.TrafficFamilyLogs;
import com.belvibex.iips.gui.DialogAbout;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.lowagie.text.Anchor;
import com.lowagie.text.Cell;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * One instance serves one report definition. loadFilterTypes, generateTOC and the three populate
 * methods all read the same section tables held in fields, so generateReport, through
 * populateData, is the entry point that calls them in the needed order.
 */
public class Report {

    /**
     * Keeps the report definition that every where-clause builder and the summary read, and
     * prepares the four heading fonts: blue 16 pt bold for section titles, 12 pt for summary
     * lines, magenta 13 pt bold for sub-heading anchors, and 13 pt bold for filter names and
     * "Description:" labels.
     */
    public Report(Reports report) {
        this.report = report;
        headerFont = FontFactory.getFont(FontFactory.HELVETICA, 16, Font.BOLD,
                new Color(0, 0, 255));
        headerSubFont = FontFactory.getFont(FontFactory.HELVETICA, 12,
                Font.NORMAL, new Color(0, 24, 64));
        headerSubFont1 = FontFactory.getFont(FontFactory.HELVETICA, 13,
                Font.BOLD, Color.MAGENTA);
        filterFont = FontFactory.getFont(FontFactory.HELVETICA, 13, Font.BOLD,
                new Color(0, 24, 64));

    }

    /**
     * This method load all the Filter types based on AttackFilter,TraficViewFilter,TrafficEnforcementFilter
     */

    public void loadFilterTypes(int reportid) {
        // Each of the three id strings is a comma list such as "4,9"; an empty string means the
        // report has no section of that kind, so neither a header nor a filter table is added.
        // Example: an attack id string "4" whose filter has report items "0,3" yields headers
        // ["Attack Report"], subHeadings "Attack Report" -> {"4" -> ["Summary", name of item 0,
        // name of item 3]} and reportItemForFilters "Attack Report4" -> ["0", "3"].
        try {

            // getting the filterids of the report
            String AttackFilter = report.getAttackFilterID();
            String TAViewFilter = report.getTAViewFilterID();
            String TAEnforcementFilter = report.getTAEnforcementFilterID();
            // filterids which will stored in above variables will be in ',' saparated values.
            // will store it & add to respective array.


            // now populate a hashtable for filten names against filterid

            Vector subHead = new Vector();
            // Maps each section name to a Hashtable from filter id string to that filter's ordered
            // sub-heading Vector; generateTOC and the populate methods read it later without
            // changing it.
            subHeadings = new Hashtable();

            if (!AttackFilter.equals("")) {
                headers.add("Attack Report");
                String[] attFilterids = AttackFilter.split(",");
                Hashtable filterTable = new Hashtable();

                // Every filter id and report item id must parse as an integer; a
                // NumberFormatException is not caught by this method, so it leaves populateData
                // and reaches generateReport's catch, which then returns false.
                for (int m = 0; m < attFilterids.length; m++) {
                    FilterObjects filterObj = new FilterObjects();

                    filterObj.retrieveByKey(Integer.parseInt(attFilterids[m]));
                    String reportitem = filterObj.getReportItems();
                    String[] reportItemsAttackFilter = reportitem.split(",");
                    // A fresh Vector per filter. Position 0 is "Summary" and position p + 1 is the
                    // name of report item p, which lets the populate methods read the name of item
                    // j as sub.elementAt(j + 1).
                    subHead = new Vector();
                    subHead.add("Summary");
                    for (int p = 0; p < reportItemsAttackFilter.length; p++) {
                        subHead.add(RuntimeVars
                                .getReportItemNameFromID(Integer
                                .parseInt(reportItemsAttackFilter[p])));
                    }
                    // The key joins the section name and filter id with no separator, e.g. "Attack
                    // Report" + "4" = "Attack Report4"; populateAttackData rebuilds the same key
                    // as headingToc + key to fetch the raw item ids.
                    reportItemForFilters.put("Attack Report" + attFilterids[m],
                            reportItemsAttackFilter);

                    filterTable.put(attFilterids[m], subHead);
                }
                subHeadings.put("Attack Report", filterTable);
            }
            // Same construction as the attack block, under "Traffic Information Report". Sections
            // are appended in the fixed order attack, traffic information, enforcement, so among
            // the sections present this order gives their numbers in the contents and the body.
            if (!TAViewFilter.equals("")) {
                String[] taviewfilterids = TAViewFilter.split(",");
                headers.add("Traffic Information Report");
                Hashtable filterTable = new Hashtable();
                for (int m = 0; m < taviewfilterids.length; m++) {
                    FilterObjects filterObj = new FilterObjects();
                    filterObj.retrieveByKey(Integer.parseInt(taviewfilterids[m]));
                    String reportitem = filterObj.getReportItems();
                    String[] reportItemTAViewFilter = reportitem.split(",");
                    subHead = new Vector();
                    subHead.add("Summary");
                    for (int p = 0; p < reportItemTAViewFilter.length; p++) {
                        subHead.add(RuntimeVars
                                .getReportItemNameFromID(Integer
                                .parseInt(reportItemTAViewFilter[p])));
                    }
                    reportItemForFilters.put(
                            "Traffic Information Report"
                            + taviewfilterids[m],
                            reportItemTAViewFilter);

                    filterTable.put(taviewfilterids[m], subHead);
                }
                subHeadings.put("Traffic Information Report", filterTable);
            }
            // Same construction for enforcement filters. populateTAEnforceData only renders item
            // ids 13 and 14; any other stored id produces its sub-heading followed by "No Data".
            if (!TAEnforcementFilter.equals("")) {
                String[] taenforceFilterids = TAEnforcementFilter.split(",");
                headers.add("Traffic Enforcement Report");
                Hashtable filterTable = new Hashtable();
                for (int m = 0; m < taenforceFilterids.length; m++) {
                    FilterObjects filterObj = new FilterObjects();
                    filterObj.retrieveByKey(Integer.parseInt(taenforceFilterids[m]));
                    String reportitem = filterObj.getReportItems();
                    String[] reportItemsTAEnforcementFilter = reportitem.split(",");
                    subHead = new Vector();
                    subHead.add("Summary");
                    for (int p = 0; p < reportItemsTAEnforcementFilter.length; p++) {
                        subHead.add(RuntimeVars
                                .getReportItemNameFromID(Integer
                                .parseInt(reportItemsTAEnforcementFilter[p])));
                    }
                    reportItemForFilters.put(
                            "Traffic Enforcement Report"
                            + taenforceFilterids[m],
                            reportItemsTAEnforcementFilter);
                    filterTable.put(taenforceFilterids[m], subHead);

                }
                subHeadings.put("Traffic Enforcement Report", filterTable);
            }
        } catch (SQLException e) {
            // A database failure stops loading at that point; sections and filters loaded before
            // it stay in the tables and populateData still writes the contents and those sections.
            e.printStackTrace();
            GlobalOptions.GlobalLog.info(
                    "Error while loading filter type:" + e.getMessage());
        }
    }

    /*
     * Generate Table of Contents
     */
    public void generateTOC(Document document) {
        // Builds a contents page whose entries are internal links: each anchor's reference "#1",
        // "#1.2" or "#1.2.3" points at the anchor of the same name that the populate methods set
        // with setName, so numbering here and in the body must be produced the same way.
        try {
            Paragraph headerText = new Paragraph("TABLE OF CONTENTS", FontFactory
                    .getFont(FontFactory.HELVETICA, 18, Font.BOLD,
                    new Color(0, 0, 0)));
            headerText.setExtraParagraphSpace(40f);
            // add it to the document
            document.add(headerText);

            // Sections are numbered from 1 in headers order; i here is the same value populateData
            // later passes to each populate method as its section index.
            Enumeration headerKeys = headers.elements();

            int i = 0;

            while (headerKeys.hasMoreElements()) {

                String heading = headerKeys.nextElement().toString();

                headerText = new Paragraph();
                String index = (i + 1) + "";
                anchor = new Anchor((i + 1) + " " + heading, headerFont);
                anchor.setReference("#" + index);

                headerText.add(anchor);

                headerText.setLeading(20f);
                headerText.setSpacingBefore(20f);

                document.add(headerText);


                // Filter order comes from the Hashtable enumeration, which is not the order of the
                // ids in the report string. The body enumerates the same unchanged table, so both
                // passes see the filters in the same order and the numbers match.
                Hashtable filterTable = (Hashtable) subHeadings.get(heading);
                Enumeration filterTableKeys = filterTable.keys();
                int filterCounter = 1;
                while (filterTableKeys.hasMoreElements()) {
                    String key = filterTableKeys.nextElement().toString();
                    Vector sub = (Vector) filterTable.get(key);

                    headerText = new Paragraph();
                    index = (i + 1) + "." + filterCounter;

                    // Only the filter name is needed here, fetched by a separate database read per
                    // filter; the key is trimmed before it is parsed.
                    FilterObjects filterObj = new FilterObjects();
                    filterObj.retrieveByKey(Integer.parseInt(key.trim()));

                    anchor = new Anchor(index + " Filter Name\t: " + filterObj.getFilterName(), filterFont);

                    anchor.setReference("#" + index);
                    headerText.add(anchor);

                    headerText.setIndentationLeft(40f);
                    headerText.setLeading(20f);
                    document.add(headerText);


                    // Worked example: in the second section, the third filter's second sub-heading
                    // gets index "2.3.2". The first sub-heading of every filter is "Summary", at
                    // x.y.1.
                    for (int j = 0; j < sub.size(); j++) {

                        headerText = new Paragraph();
                        index = (i + 1) + "." + filterCounter + "." + (j + 1);

                        anchor = new Anchor(index + " " + sub.elementAt(j).toString(), headerSubFont);

                        anchor.setReference("#" + index);
                        headerText.add(anchor);

                        headerText.setIndentationLeft(60f);
                        headerText.setLeading(20f);
                        document.add(headerText);

                    }
                    filterCounter++;
                }
                i++;
            }
        } catch (Exception e) {
            // Any exception ends the contents at that point; it is only printed, so populateData
            // still goes on to write the report body.
            e.printStackTrace();
        }

    }

    /**
     * Turns the builder's IP-range condition into a full where clause. "BOTH" uses the builder
     * overload without a column name; any other value names the column. When the result is longer
     * than three characters, everything up to and including the first "AND" is dropped, and a
     * non-empty remainder gets the "where " prefix, so callers receive either "" or "where <ip
     * condition>".
     */
    public String getIPWhereString(FilterObjects filterObj, String fromWhere, boolean flag) {
        String where = "";
        if (fromWhere.equalsIgnoreCase("BOTH")) {
            where += DatabaseQueryBuilder.queryForSelectingIPRange(filterObj.getFilterSourceIP(), flag);
        } else {
            where += DatabaseQueryBuilder.queryForSelectingIPRange(filterObj.getFilterSourceIP(), fromWhere, flag);
        }
        if (where.length() > 3) {
            int n = where.indexOf("AND");
            where = where.substring(n + 3, where.length());
        }
        if (!where.equals("")) {
            where = "where " + where;
        }
        return where;
    }

    /**
     * Returns the builder output with no cut and no prefix; populateAttackData appends it directly
     * after a string that already holds the time and priority conditions.
     */
    public String getAttackerIPWhereString(FilterObjects filterObj, String fromWhere, boolean flag) {
        String where = "";
        if (fromWhere.equalsIgnoreCase("BOTH")) {
            where += DatabaseQueryBuilder.queryForSelectingIPRange(filterObj.getFilterSourceIP(), flag);
        } else {
            where += DatabaseQueryBuilder.queryForSelectingIPRange(filterObj.getFilterSourceIP(), fromWhere, flag);
        }
        return where;
    }

    /**
     * Reads the filter's severity flags, a string of at least five '0'/'1' characters in the order
     * critical, severe, minor, warning, info. Example: "10100" builds " Priority = 'critical' OR
     * Priority ='minor' OR ", the last three characters "OR " are cut, and the result is " (
     * Priority = 'critical' OR  Priority ='minor' ) ". With no flag set it returns "".
     */
    public String getAttackDataPriorityWhereString(FilterObjects filterObj) {
        String where = "";

        String priorValue = filterObj.getFilterSeverity();

        String priorityQuery = "";
        if (priorValue.charAt(0) == '1') {
            priorityQuery += " Priority = 'critical' OR ";
        }
        if (priorValue.charAt(1) == '1') {
            priorityQuery += " Priority = 'severe' OR ";
        }
        if (priorValue.charAt(2) == '1') {
            priorityQuery += " Priority ='minor' OR ";
        }

        if (priorValue.charAt(3) == '1') {
            priorityQuery += " Priority = 'warning' OR ";
        }
        if (priorValue.charAt(4) == '1') {
            priorityQuery += " Priority = 'info' OR ";
        }

        if (priorityQuery.length() > 3) {
            where += " (" + priorityQuery.substring(0, priorityQuery.length() - 3) + ") ";
        }
        return where;
    }

    /**
     * Returns " ( col between  'from' And 'to' ) AND ". The inner word is the mixed-case "And", so
     * callers that need the clause without its tail cut at lastIndexOf("AND"), which matches the
     * trailing upper-case AND and not the inner one.
     */
    public String getTimeWhereString(String time) {
        return " ( " + time + " between  '" + report.getFromTime() + "' And '" + report.getToTime() + "' ) AND ";
    }

    /**
     * Describe <code>getAttackDataWhereString</code> method
     * returns where clause for AttackLogs Database Table
     */
    public String getAttackDataWhereString(FilterObjects filterObj) {

        String where = "";
        where = getTimeWhereString("AttackTime");

        String priorValue = filterObj.getFilterSeverity();

        String priorityQuery = "";
        if (priorValue.charAt(0) == '1') {
            priorityQuery += " Priority = 'critical' OR ";
        }
        if (priorValue.charAt(1) == '1') {
            priorityQuery += " Priority = 'severe' OR ";
        }
        if (priorValue.charAt(2) == '1') {
            priorityQuery += " Priority ='minor' OR ";
        }

        if (priorValue.charAt(3) == '1') {
            priorityQuery += " Priority = 'warning' OR ";
        }
        if (priorValue.charAt(4) == '1') {
            priorityQuery += " Priority = 'info' OR ";
        }

        if (priorityQuery.length() > 3) {
            where += " (" + priorityQuery.substring(0, priorityQuery.length() - 3) + ") ";
        }

        // getting the selected families as strings
        String[] family = filterObj.getFilterFamily().split(",");
        String familySelect = "";
        for (int m = 0; m < family.length; m++) {
            familySelect += " Family = " + family[m] + " OR ";
        }
        int n = familySelect.lastIndexOf("OR");
        familySelect = familySelect.substring(0, n);

        where += " AND ( " + familySelect + " )";

        return where;
    }

    /**
     * Returns the SimpleObjects of the Families Selected while configuring filters
     */
    public SimpleObject[] getSelectedFamilies(FilterObjects filterObj) {
        // Getting all the Families configured in runtimevars
        SimpleObject[] familyObjectsAll = RuntimeVars.getFamilies();
        // getting the string of Families selected while we filter it
        String selectedFamilies = filterObj.getFilterFamily();
        //filterid will be in , seprated values. to split we use StringTokenizer
        StringTokenizer famIDs = new StringTokenizer(selectedFamilies, ",");

        // The result has one slot per id in the filter's family string, filled in the order the
        // ids appear, each id being compared with every configured family.
        SimpleObject[] familyObjects = null;

        int m = 0;
        try {
            if (famIDs != null) {
                familyObjects = new SimpleObject[famIDs.countTokens()];
                while (famIDs.hasMoreElements()) {
                    int tid = Integer.parseInt(famIDs.nextElement().toString());
                    for (int i = 0; i < familyObjectsAll.length; i++) {
                        int fid = familyObjectsAll[i].getId();
                        // if we match any configured fid with the selected one lets add to array
                        if (fid == tid) {
                            familyObjects[m] = familyObjectsAll[i];
                            m++;
                        }
                    }
                }
                return familyObjects;
            }
            return familyObjects;
        } catch (Exception e) {
            // On any exception, for example a non-numeric id, null is returned; populateAttackData
            // then reports every configured family instead.
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Renders the attack section numbered i + 1. For each filter it writes the filter anchor, the
     * Summary at x.y.1, then one block per report item at x.y.(j + 2). Item ids 0 to 3 run one
     * query across all families and add a table and, for 0 and 3, a chart; item 4 repeats items 0
     * to 3 of the same filter once per selected family, optionally followed by distinct and full
     * log listings.
     */
    public void populateAttackData(Document document, int i,
            String headingToc) throws Exception {

        document.newPage();
        Paragraph headerText = new Paragraph();
        String index = (i + 1) + "";
        anchor = new Anchor((i + 1) + " " + headingToc, headerFont);
        headerText.setLeading(22f);
        // The anchor name equals the section number, which is the target of the contents link "#"
        // + index.
        anchor.setName(index);
        headerText.add(anchor);
        document.add(headerText);

        Hashtable filterTable = (Hashtable) subHeadings.get(headingToc);
        Enumeration filterTableKeys = filterTable.keys();
        int filterCounter = 1;

        while (filterTableKeys.hasMoreElements()) {

            String key = filterTableKeys.nextElement().toString();
            Vector sub = (Vector) filterTable.get(key);


            headerText = new Paragraph();
            index = (i + 1) + "." + filterCounter;

            FilterObjects filterObj = new FilterObjects();
            filterObj.retrieveByKey(Integer.parseInt(key.trim()));

            // Built once per filter and reused by items 0 to 3; it holds the time range, severity
            // and family conditions, in that order.
            String whereTimeAndPriority = getAttackDataWhereString(filterObj);

            anchor = new Anchor(index + " Filter Name: " + filterObj.getFilterName(), filterFont);
            anchor.setName(index);

            headerText.add(anchor);

            headerText.setSpacingBefore(15f);
            headerText.setLeading(20f);
            document.add(headerText);

            // Array of strings of reportitem ids
            String[] reportItemsAttackFilter = (String[]) reportItemForFilters.get(headingToc + key);

            // loadFilterTypes puts "Summary" first in every Vector, so this block runs for each
            // filter.
            if (sub.size() > 0) {
                headerText = new Paragraph();
                index = (i + 1) + "." + filterCounter + "." + 1;
                anchor = new Anchor(index + " " + "Summary", headerSubFont1);
                anchor.setName(index);
                headerText.add(anchor);
                headerText.setLeading(20f);
                headerText.setSpacingBefore(15f);
                document.add(headerText);
                addSummary(document, filterObj);
            }

            // The loop is bounded by the raw id array, which is one shorter than sub because of
            // the leading "Summary"; j + 1 reads the matching name.
            for (int j = 0; j < reportItemsAttackFilter.length; j++) {
                String subString = sub.elementAt(j + 1).toString();

                headerText = new Paragraph();
                // we start the index from 2 summary being the 1st
                index = (i + 1) + "." + filterCounter + "." + (j + 2);

                anchor = new Anchor(index + " " + subString, headerSubFont1);
                anchor.setName(index);

                headerText.add(anchor);
                GlobalOptions.GlobalLog.info("Generating Attack Report For :" + subString);

                headerText.setSpacingBefore(35f);
                headerText.setLeading(20f);
                document.add(headerText);
                /*
                 * static values defined for report items
                 * 0	:	Top Ten Attackers
                 * 1	:	Top Ten Victims Based On Unique Incidents
                 * 2	:	Top Ten Victims Based On Services
                 * 3	:	Top Ten Attacked Services
                 * 4	:	Top Ten Based On Each Family
                 * 
                 */
                int reportItem = Integer.parseInt(reportItemsAttackFilter[j]);

                String[] heading = null;
                // data is the shared field the getters fill. Clearing it first means an id that no
                // branch handles ends with "No Data" instead of the previous item's rows.
                data = null;
                String[] headingDetailLogs = null;

                String where = "";
                String imageName = "";

                // Items 0 and 3 set imageName to the file their getter writes, so addImage finds
                // the chart; items 1 and 2 draw no chart and leave imageName empty.
                if (reportItem == 0) {
                    heading = getTopTenAttackersHeader();
                    // getting the where clause as String
                    where = whereTimeAndPriority;
                    // get the where string for datasource from which we get the atackers.
                    where += getAttackerIPWhereString(filterObj, "AttackerIP", false);
                    // flag false selects the all-families query and the chart file
                    // "attackerChart.jpg"; familyId is not used in that mode.
                    data = getTopTenAttackers(heading.length, false, 0, where);
                    imageName = "attackerChart.jpg";
                    description = RuntimeVars.getNativeLangString("Top_Ten_Attackers_Desc");

                } else if (reportItem == 1) {
                    heading = getTopTenVictimsBasedonUniqueIncidentsHeader();
                    where = whereTimeAndPriority;
                    where += getAttackerIPWhereString(filterObj, "VictimIP", false);
                    data = getTopTenVictimsBasedonUniqueIncidents(heading.length, false, 0, where);
                    description = RuntimeVars.getNativeLangString("Top_Ten_Victims_Based_On_Unique_Incident_Desc");
                } else if (reportItem == 2) {
                    heading = getTopTenVictimsBasedonServicesHeader();
                    where = whereTimeAndPriority;
                    where += getAttackerIPWhereString(filterObj, "VictimIP", false);
                    data = getTopTenVictimsBasedonServices(heading.length, false, 0, where);
                    description = RuntimeVars.getNativeLangString("Top_Ten_Victims_Based_On_Services_Desc");
                } else if (reportItem == 3) {
                    heading = getTopTenAttackedServicesHeader();
                    where = whereTimeAndPriority;
                    where += getAttackerIPWhereString(filterObj, "BOTH", false);
                    data = getTopTenAttackedServices(heading.length, false, 0, where);
                    imageName = "attackServChart.jpg";
                    description = RuntimeVars.getNativeLangString("Top_Ten_Attacked_Services_Desc");
                } else if (reportItem == 4) {

                    // getting the family objects (id & Name) selected in the filter
                    SimpleObject[] familyObjects = getSelectedFamilies(filterObj);
                    // getSelectedFamilies returns null only after an exception; every configured
                    // family is reported then.
                    if (familyObjects == null) {
                        familyObjects = RuntimeVars.getFamilies();
                    }

                    description = RuntimeVars.getNativeLangString("Top_Ten_Based_On_Each_Family_Desc");
                    // Item 4 prints its description once before the family loop, whereas the other
                    // items print theirs only when rows were found.
                    paragraph = new Paragraph("Description:", filterFont);
                    paragraph.setLeading(20f);
                    document.add(paragraph);
                    paragraph = new Paragraph(description);
                    paragraph.setIndentationLeft(40f);
                    paragraph.setLeading(20f);
                    document.add(paragraph);

                    String whereTime = getTimeWhereString("AttackTime");
                    whereTime = whereTime.substring(0, whereTime.lastIndexOf("AND"));
                    // Now looping for Families          
                    for (int k = 0; k < familyObjects.length; k++) {

                        int id = familyObjects[k].getId();

                        String familyName = familyObjects[k].getName();
                        GlobalOptions.GlobalLog.info("Generating Attack Report For Family:" + familyName);

                        headerText = new Paragraph(familyName, FontFactory
                                .getFont(FontFactory.HELVETICA, 13, Font.BOLD,
                                new Color(255, 153, 51)));

                        headerText.setSpacingBefore(30f);
                        headerText.setLeading(20f);
                        document.add(headerText);

                        // The time clause keeps its trailing AND here, so prefixing it to the
                        // priority clause below yields "( time ) AND ( priorities )", followed by
                        // the IP condition.
                        whereTime = getTimeWhereString("AttackTime");
                        // Every report item id of the filter is revisited for each family; ids
                        // other than 0 to 3, including 4 itself, reach the else branch and are
                        // skipped.
                        for (int q = 0; q < reportItemsAttackFilter.length; q++) {
                            int reportItemFamliy = Integer.parseInt(reportItemsAttackFilter[q]);
                            // only the report items 0-3 are generated for each family, others are skipped
                            headingDetailLogs = getDistinctLogDetailsHeader();

                            where = getAttackDataPriorityWhereString(filterObj);
                            int fullReport = filterObj.getFullReport();
                            int distintfullReport = filterObj.getFullDistinctLogs();
                            // clearing listforattacklogs if its not null
                            fullLogsDetailslistForAttackLogs = null;
                            fullLogsDetailQuery = "";

                            if (reportItemFamliy == 0) {
                                heading = getTopTenAttackersHeader();
                                // getting the where clause as String
                                where += getAttackerIPWhereString(filterObj, "AttackerIP", false);
                                where = whereTime + where;
                                // flag true selects the per-family query; for family id 6 or 8 the
                                // getter reads TrafficFamilyLogs or PAFamilyLogs rows instead of
                                // AttackFamilyLogs rows.
                                data = getTopTenAttackers(heading.length, true, id, where);
                                imageName = "familyAtckChart" + (k);
                                if (distintfullReport == 1) {

                                    // The distinct listing matches column 0 of data, the attacker
                                    // addresses, against the AttackerIP column, with only the
                                    // priority clause as extra condition.
                                    setDistinctLogDetails(data, "AttackerIP", getAttackDataPriorityWhereString(filterObj), id, headingDetailLogs.length);
                                }

                            } else if (reportItemFamliy == 1) {
                                heading = getTopTenVictimsBasedonUniqueIncidentsHeader();
                                where += getAttackerIPWhereString(filterObj, "VictimIP", false);
                                where = whereTime + where;
                                data = getTopTenVictimsBasedonUniqueIncidents(heading.length, true, id, where);
                                if (distintfullReport == 1) {
                                    setDistinctLogDetails(data, "VictimIP", getAttackDataPriorityWhereString(filterObj), id, headingDetailLogs.length);

                                }
                            } else if (reportItemFamliy == 2) {
                                heading = getTopTenVictimsBasedonServicesHeader();
                                where += getAttackerIPWhereString(filterObj, "VictimIP", false);
                                where = whereTime + where;
                                data = getTopTenVictimsBasedonServices(heading.length, true, id, where);
                                if (distintfullReport == 1) {
                                    setDistinctLogDetails(data, "VictimIP", getAttackDataPriorityWhereString(filterObj), id, headingDetailLogs.length);

                                }
                            } else if (reportItemFamliy == 3) {
                                heading = getTopTenAttackedServicesHeader();
                                where += getAttackerIPWhereString(filterObj, "BOTH", false);
                                where = whereTime + where;

                                data = getTopTenAttackedServices(heading.length, true, id, where);
                                imageName = "familyAtckChart" + (k);
                                if (distintfullReport == 1) {
                                    // for services the data holds protocol:destport
                                    setDistinctLogDetailsForServices(data, getAttackDataPriorityWhereString(filterObj), id, headingDetailLogs.length);
                                }
                            } else {
                                continue;
                            }
                            // An item with no rows still gets a line, plus a second line when
                            // distinct logs were requested, so each enabled option is visible in
                            // the report.
                            if (data == null || data.length == 0) {
                                paragraph = new Paragraph(RuntimeVars.getReportItemNameFromID(reportItemFamliy) + ": No Data");
                                paragraph.setLeading(20f);
                                document.add(paragraph);
                                if (distintfullReport == 1) {
                                    paragraph = new Paragraph("Distinct Log Messages For " + RuntimeVars.getReportItemNameFromID(reportItemFamliy) + ": No Data");
                                    paragraph.setLeading(20f);
                                    document.add(paragraph);

                                }
                            } else {
                                paragraph = new Paragraph(RuntimeVars.getReportItemNameFromID(reportItemFamliy));
                                paragraph.setLeading(20f);
                                document.add(paragraph);

                                document.add(createTable(heading, data));

                                // The distinct table is written only when setDistinctLogDetails
                                // produced rows; the query string it stored alongside is what the
                                // full-details step below runs.
                                if (fullLogsDetailslistForAttackLogs != null && fullLogsDetailslistForAttackLogs.size() > 0) {
                                    paragraph = new Paragraph("Distinct Log Messages For " + RuntimeVars.getReportItemNameFromID(reportItemFamliy));

                                    paragraph.setLeading(20f);
                                    document.add(paragraph);
                                    GlobalOptions.GlobalLog.info("Generating Report For Distinct Logs For " + RuntimeVars.getReportItemNameFromID(reportItemFamliy) + "(Log Count) : " + fullLogsDetailslistForAttackLogs.size());

                                    try {
                                        document.add(createTableDistinctLogs(headingDetailLogs));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // Full details sit inside the distinct-log branch, so they
                                    // appear only when the distinct option is also on and found
                                    // rows; fullLogsDetailQuery was built by setDistinctLogDetails
                                    // for the same addresses or services.
                                    if (fullReport == 1) {
                                        try {

                                            AttackFamilyLogs log = new AttackFamilyLogs();

                                            GlobalOptions.GlobalLog.info("fullLogsDetailQuery :" + fullLogsDetailQuery);

                                            // Overwrites the distinct list with the full rows,
                                            // because setFullLogDetailsForAttackLogs reads this
                                            // field rather than taking a parameter.
                                            fullLogsDetailslistForAttackLogs = log.getFullLogMessagesForEachFamily(fullLogsDetailQuery);
                                            if (fullLogsDetailslistForAttackLogs != null) {
                                                GlobalOptions.GlobalLog.info("Generating Report Full Details " + RuntimeVars.getReportItemNameFromID(reportItemFamliy) + " (Log Count): " + fullLogsDetailslistForAttackLogs.size());
                                                paragraph = new Paragraph("Full Details OF Each Log For " + RuntimeVars.getReportItemNameFromID(reportItemFamliy));
                                                paragraph.setLeading(20f);
                                                document.add(paragraph);
                                                setFullLogDetailsForAttackLogs(document);
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } else if (distintfullReport == 1) {
                                    paragraph = new Paragraph("Distinct Log Messages For " + RuntimeVars.getReportItemNameFromID(reportItemFamliy) + ": No Data");
                                    paragraph.setLeading(20f);
                                    document.add(paragraph);

                                }
                            }

                        }

                    }

                    // Item 4 has written its own per-family output, so the shared description,
                    // table and chart output below is skipped for it.
                    continue;
                }

                // Output for items 0 to 3: "No Data" when the getter returned null or no rows,
                // otherwise the description, the table and, when imageName is set, the chart on a
                // new page.
                if (data == null || data.length == 0) {
                    paragraph = new Paragraph("No Data");
                    paragraph.setIndentationLeft(40f);
                    paragraph.setLeading(20f);
                    document.add(paragraph);
                } else {
                    paragraph = new Paragraph("Description:", filterFont);
                    paragraph.setLeading(20f);
                    document.add(paragraph);
                    paragraph = new Paragraph(description);
                    paragraph.setIndentationLeft(40f);
                    paragraph.setLeading(20f);
                    document.add(paragraph);

                    document.add(createTable(heading, data));
                    addImage(document, imageName);
                }
            }

            // for filters    ends
            filterCounter++;
        }
    }

    /**
     * Renders the traffic information section from session logs, items 5 to 12.
     * SessionLogs.createTempTable runs first and its returned table name is passed to every item
     * query and to the full listing, so all items in this section query that same table. Numbering
     * and per-filter summary follow the attack section.
     */
    public void populateTAViewData(Document document, int i,
            String headingToc) throws Exception {

        String tempTableName;
        document.newPage();
        SessionLogs sessLogs = new SessionLogs();
        tempTableName = sessLogs.createTempTable();
        document.newPage();

        Paragraph headerText = new Paragraph();
        String index = (i + 1) + "";
        anchor = new Anchor((i + 1) + " " + headingToc, headerFont);
        headerText.setLeading(22f);
        headerText.setSpacingBefore(30f);
        anchor.setName(index);
        headerText.add(anchor);
        document.add(headerText);

        Hashtable filterTable = (Hashtable) subHeadings.get(headingToc);
        Enumeration filterTableKeys = filterTable.keys();
        int filterCounter = 1;

        while (filterTableKeys.hasMoreElements()) {

            String key = filterTableKeys.nextElement().toString();
            Vector sub = (Vector) filterTable.get(key);

            headerText = new Paragraph();
            index = (i + 1) + "." + filterCounter;

            FilterObjects filterObj = new FilterObjects();
            filterObj.retrieveByKey(Integer.parseInt(key.trim()));

            anchor = new Anchor(index + " Filter Name\t: " + filterObj.getFilterName(), filterFont);
            anchor.setName(index);

            headerText.add(anchor);

            headerText.setSpacingBefore(15f);
            headerText.setLeading(20f);
            document.add(headerText);

            if (sub.size() > 0) {
                index = (i + 1) + "." + filterCounter + "." + 1;
                headerText = new Paragraph();
                anchor = new Anchor(index + " " + "Summary", headerSubFont1);
                anchor.setName(index);
                headerText.add(anchor);
                headerText.setSpacingBefore(15f);

                headerText.setLeading(20f);
                document.add(headerText);

                addSummary(document, filterObj);
            }

            // Array of strings of reportitem ids
            String[] reportItemTAViewFilter = (String[]) reportItemForFilters.get(headingToc + key);
            //getting the whereclause for date time
            String whereTime = getTimeWhereString("LastLogtime");
            // The trailing AND is cut because each branch either prefixes "where " to this clause
            // or joins it after an IP condition with its own " AND ".
            whereTime = whereTime.substring(0, whereTime.lastIndexOf("AND"));

            // Read once per filter; when it is 1, each item except 12 that has rows is followed by
            // a full listing of its sessions.
            int fullReport = filterObj.getFullReport();

            for (int j = 0; j < reportItemTAViewFilter.length; j++) {
                String subString = sub.elementAt(j + 1).toString();

                headerText = new Paragraph();
                index = (i + 1) + "." + filterCounter + "." + (j + 2);

                anchor = new Anchor(index + " " + subString, headerSubFont1);
                GlobalOptions.GlobalLog.info("Generating TA View (Session) Report For :" + subString);

                anchor.setName(index);
                headerText.add(anchor);
                headerText.setSpacingBefore(35f);
                headerText.setLeading(20f);
                document.add(headerText);

                String[] heading = null;
                data = null;
                String imageName = "";


                /*
                 * static values defined for report items
                 * 5	: Top Ten Initiated Services Based On Traffic
                 * 6	: Top Ten Responded Services Based On Traffic
                 * 7	: Top Ten Clients Consuming Bandwidth
                 * 8	: Top Ten Servers Consuming Bandwidth
                 * 9	: Bandwidth by Services
                 * 10	: Bandwidth By IP
                 * 11	: Number of Connections by Services
                 * 12	: Number of Connections by IP
                 */

                int reportItem = Integer.parseInt(reportItemTAViewFilter[j]);
                String where = "";
                // Example for item 5: an IP condition C makes getIPWhereString return "where C",
                // so where becomes "where C AND ( LastLogtime between ... )"; with no IP range it
                // is "where ( LastLogtime between ... )". Items 5 to 11 follow this pattern,
                // differing only in the IP column: SourceIP, DestIP or both.
                if (reportItem == 5) {
                    heading = getTop10InitiatedAndResServicesHeader();
                    where = getIPWhereString(filterObj, "SourceIP", false);
                    where = where.equals("") ? "where " + whereTime : where + " AND " + whereTime;
                    data = getTop10InitiatedServices(heading.length, tempTableName, where);
                    imageName = "top10servicesin.jpg";
                    description = RuntimeVars.getNativeLangString("Top_Ten_Initiated_Services_Based_on_Traffic_Desc");
                } else if (reportItem == 6) {
                    heading = getTop10InitiatedAndResServicesHeader();
                    where = getIPWhereString(filterObj, "DestIP", false);
                    where = where.equals("") ? "where " + whereTime : where + " AND " + whereTime;
                    data = getTop10RespondedServices(heading.length, tempTableName, where);
                    imageName = "top10servicesres.jpg";
                    description = RuntimeVars.getNativeLangString("Top_Ten_Reponded_Services_Based_on_Traffic_Desc");
                } else if (reportItem == 7) {
                    heading = getTop10ClientsHeader();
                    where = getIPWhereString(filterObj, "SourceIP", false);
                    where = where.equals("") ? "where " + whereTime : where + " AND " + whereTime;
                    data = getTop10Clients(heading.length, tempTableName, where);
                    imageName = "top10Clients.jpg";
                    description = RuntimeVars.getNativeLangString("Top_Ten_Clients_Consuming_Bandwidth_Desc");
                } else if (reportItem == 8) {
                    heading = getTop10ServersHeader();
                    where = getIPWhereString(filterObj, "DestIP", false);
                    where = where.equals("") ? "where " + whereTime : where + " AND " + whereTime;
                    data = getTop10Servers(heading.length, tempTableName, where);
                    imageName = "top10servers.jpg";
                    description = RuntimeVars.getNativeLangString("Top_Ten_Servers_Consuming_Bandwidth_Desc");
                } else if (reportItem == 9) {
                    heading = getBandwidthByServicesHeader();
                    where = getIPWhereString(filterObj, "BOTH", false);
                    where = where.equals("") ? "where " + whereTime : where + " AND " + whereTime;
                    // Bandwidth by services and bandwidth by IP address draw no chart, so
                    // imageName stays empty and addImage does nothing for them.
                    data = getBandwidthByServices(tempTableName, where);
                    description = RuntimeVars.getNativeLangString("Bandwidth_by_Services_Desc");
                } else if (reportItem == 10) {
                    heading = getBandwidthByIPAddressHeader();
                    where = getIPWhereString(filterObj, "BOTH", false);
                    where = where.equals("") ? "where " + whereTime : where + " AND " + whereTime;
                    data = getBandwidthByIPAddress(tempTableName, where);
                    description = RuntimeVars.getNativeLangString("Bandwidth_by_IPAddress_Desc");
                } else if (reportItem == 11) {
                    heading = getConnectionsByServicesHeader();
                    where = getIPWhereString(filterObj, "BOTH", false);
                    where = where.equals("") ? "where " + whereTime : where + " AND " + whereTime;
                    data = getConnectionsByServices(heading.length, tempTableName, where);
                    imageName = "noofconn.jpg";
                    description = RuntimeVars.getNativeLangString("Number_of_Connections_by_Services_Desc");
                } else if (reportItem == 12) {
                    // Item 12 takes the bare time clause without "where"; the filter's raw source
                    // IP text goes to getConnectionsByIP, which resolves the address list itself.
                    heading = getConnectionsByIPHeader();
                    where = whereTime;

                    data = getConnectionsByIP(heading.length, tempTableName, filterObj.getFilterSourceIP(), where);
                    description = RuntimeVars.getNativeLangString("Number_of_Connections_by_IPAddresses_Desc");
                }

                // null comes from a query that threw before assigning data, or from
                // getConnectionsByIP when no address matched; an empty array means the query ran
                // and found nothing. Both print "No Data".
                if (data == null) {
                    paragraph = new Paragraph("No Data");
                    paragraph.setIndentationLeft(40f);
                    paragraph.setLeading(20f);
                    document.add(paragraph);
                } else if (data.length == 0) {
                    paragraph = new Paragraph("No Data");
                    paragraph.setIndentationLeft(40f);
                    paragraph.setLeading(20f);
                    document.add(paragraph);
                } else {

                    paragraph = new Paragraph("Description:", filterFont);
                    paragraph.setLeading(20f);
                    document.add(paragraph);
                    paragraph = new Paragraph(description);
                    paragraph.setIndentationLeft(40f);
                    paragraph.setLeading(20f);
                    document.add(paragraph);

                    table = createTable(heading, data);
                    document.add(table);
                    addImage(document, imageName);

                    if (fullReport == 1) {

                        if (reportItem != 12) {// we are excluding 12 from there
                            try {
                                GlobalOptions.GlobalLog.info("Generating TA View (Session) Report For Full Details ... :" + subString);
                                paragraph = new Paragraph("Full Details For Each Log In " + subString);
                                paragraph.setLeading(20f);
                                document.add(paragraph);
                                // The listing reuses this item's where clause and temp table, so
                                // it covers the same IP range and time span as the table above.
                                setFullLogDetailsForTAViewLogs(where, tempTableName, document);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }

            filterCounter++;

        }
    }

    /**
     * Renders the traffic enforcement section: per filter the summary, then item 13 (services) and
     * item 14 (source addresses), each with a chart and, when the filter's full-report flag is 1,
     * a full listing of the matching traffic logs.
     */
    public void populateTAEnforceData(Document document, int i,
            String headingToc) throws Exception {
        document.newPage();

        Paragraph headerText = new Paragraph();
        String index = (i + 1) + "";
        anchor = new Anchor((i + 1) + " " + headingToc, headerFont);
        headerText.setLeading(22f);
        headerText.setSpacingBefore(30f);
        anchor.setName(index);
        headerText.add(anchor);
        document.add(headerText);

        Hashtable filterTable = (Hashtable) subHeadings.get(headingToc);
        Enumeration filterTableKeys = filterTable.keys();
        int filterCounter = 1;
        while (filterTableKeys.hasMoreElements()) {

            String key = filterTableKeys.nextElement().toString();
            Vector sub = (Vector) filterTable.get(key);
            headerText = new Paragraph();
            index = (i + 1) + "." + filterCounter;

            FilterObjects filterObj = new FilterObjects();
            filterObj.retrieveByKey(Integer.parseInt(key.trim()));

            anchor = new Anchor(index + " Filter Name\t: " + filterObj.getFilterName(), filterFont);
            anchor.setName(index);
            headerText.add(anchor);

            headerText.setSpacingBefore(15f);
            headerText.setLeading(20f);
            document.add(headerText);

            if (sub.size() > 0) {
                headerText = new Paragraph();
                index = (i + 1) + "." + filterCounter + "." + 1;
                anchor = new Anchor(index + " " + "Summary", headerSubFont1);
                anchor.setName(index);
                headerText.add(anchor);
                headerText.setSpacingBefore(15f);
                headerText.setLeading(20f);
                document.add(headerText);
                addSummary(document, filterObj);
            }

            // Array of strings of reportitem ids
            String[] reportItemsTAEnforcementFilter = (String[]) reportItemForFilters.get(headingToc + key);

            // The timestamp column here is logtimestamp; the trailing AND is cut so the clause can
            // stand alone or follow the IP condition.
            String whereTime = getTimeWhereString("logtimestamp");
            whereTime = whereTime.substring(0, whereTime.lastIndexOf("AND"));

            for (int j = 0; j < reportItemsTAEnforcementFilter.length; j++) {
                String subString = sub.elementAt(j + 1).toString();

                int reportItem = Integer.parseInt(reportItemsTAEnforcementFilter[j]);

                headerText = new Paragraph();
                index = (i + 1) + "." + filterCounter + "." + (j + 2);
                anchor = new Anchor(index + " " + subString, headerSubFont1);
                GlobalOptions.GlobalLog.info("Generating TA Enforce Report For :" + subString);

                anchor.setName(index);
                headerText.add(anchor);
                headerText.setSpacingBefore(35f);
                headerText.setLeading(20f);
                document.add(headerText);
                String[] heading = null;
                data = null;
                String imageName = "";
                String where = "";


                int fullReport = filterObj.getFullReport();
                /*
                 * static values defined for report items
                 * 13	: Top Ten Services/Application That Violated Traffic
                 * 14	: Top Ten Source IP Address That Violated Traffic
                 * 
                 */

                if (reportItem == 13) {
                    // The builder output is cut after its first "AND" but, unlike
                    // getIPWhereString, gets no "where " prefix. The result is the bare IP
                    // condition, " AND ", and the time clause, or the time clause alone when
                    // there is no IP range. getTopTenServices and
                    // setFullLogDetailsForTAEnforceLogs receive it unchanged.
                    heading = getTopTenServicesHeader();
                    where = DatabaseQueryBuilder.queryForSelectingIPRange(filterObj.getFilterSourceIP(), true);
                    if (where.equals("")) {
                        where = whereTime;
                    } else {
                        where = where.substring(where.indexOf("AND") + 3, where.length());
                        where = where + " AND " + whereTime;
                    }

                    data = getTopTenServices(heading.length, where);
                    imageName = "top10bwsv.jpg";
                    description = RuntimeVars.getNativeLangString("Top_Ten_Services_Applications_that_Violated_Traffic_Desc");

                } else if (reportItem == 14) {
                    heading = getTopTenSourceIPHeader();
                    where = DatabaseQueryBuilder.queryForSelectingIPRange(filterObj.getFilterSourceIP(), "SourceIP", true);
                    // Same treatment as item 13, but the builder is given the SourceIP column; the
                    // result is the time clause alone or "<ip condition> AND <time clause>", still
                    // without "where ".
                    if (where.equals("")) {
                        where = whereTime;
                    } else {
                        where = where.substring(where.indexOf("AND") + 3, where.length());
                        where = where + " AND " + whereTime;
                    }
                    data = getTopTenSourceIP(heading.length, where);
                    imageName = "top10bwip.jpg";
                    description = RuntimeVars.getNativeLangString("Top_Ten_Source_IP_Addresses_that_Violated_Traffic_Desc");

                }

                // Only items 13 and 14 fill data, and both set an image name, so a non-empty
                // result is followed by its chart.
                if (data == null || data.length == 0) {
                    paragraph = new Paragraph("No Data");
                    paragraph.setIndentationLeft(40f);
                    paragraph.setLeading(20f);
                    document.add(paragraph);
                } else {

                    paragraph = new Paragraph("Description:", filterFont);
                    paragraph.setLeading(20f);
                    document.add(paragraph);
                    paragraph = new Paragraph(description);
                    paragraph.setIndentationLeft(40f);
                    paragraph.setLeading(20f);
                    document.add(paragraph);

                    table = createTable(heading, data);
                    document.add(table);
                    addImage(document, imageName);
                    if (fullReport == 1) {
                        if (fullReport == 1) {

                            try {
                                GlobalOptions.GlobalLog.info("Generating TA Enforce Report For Full Details ... :" + subString);
                                paragraph = new Paragraph("Full Details For Each Log In " + subString);
                                paragraph.setLeading(20f);
                                document.add(paragraph);
                                // Runs the full listing with the same where clause as the item;
                                // its rows are read as TrafficFamilyLogs.
                                setFullLogDetailsForTAEnforceLogs(where, document);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }

            filterCounter++;

        }
    }

    /**
     * Labels for the severity flag positions used by addSummary: position i of the flag string
     * maps to Severities[i], so a flag string longer than five has no label for its extra
     * positions.
     */
    String[] Severities = new String[]{"Critical", "Severe", "Minor", "Warning", "Info"};
    /**
     * Section names in the order loadFilterTypes added them; a name's position in this Vector is
     * its section number minus one.
     */
    Vector headers = new Vector();
    Hashtable subHeadings = new Hashtable();
    /**
     * Key section name + filter id (e.g. "Attack Report4") to the String[] of report item ids in
     * the filter's own order.
     */
    Hashtable reportItemForFilters = new Hashtable();
    /**
     * Directory charts are written to and read from. The default is a relative name;
     * createTempImagesDir replaces it with an absolute per-run path before any chart is drawn.
     */
    String tempImageDirName = "ReportImages";
    File tempImageDir = null;

    /**
     * Shared result slot: the table getters assign it and return it, and the populate methods read
     * it after the call; createTable may replace null cells in it with "".
     */
    private String[][] data = null;
    /**
     * anchor, table, paragraph, cell and chunk are scratch fields; each use assigns a new
     * instance, so they carry nothing from one call to the next.
     */
    private Anchor anchor;
    private Table table;
    private Paragraph paragraph;
    private Cell cell;
    private Chunk chunk;
    private Font headerFont = null;
    private Font headerSubFont = null;
    private Font headerSubFont1 = null;
    private Font filterFont = null;
    Reports report = null;
    /**
     * Distinct rows for the current per-family attack item, later replaced by the full rows;
     * createTableDistinctLogs and setFullLogDetailsForAttackLogs both read this field.
     */
    List fullLogsDetailslistForAttackLogs = null;
    /**
     * Query for the full attack listing, built by the setDistinctLogDetails methods and run by
     * populateAttackData.
     */
    String fullLogsDetailQuery = "";
    List fullLogsDetailslistForTAEnforceLogs = null;
    List fullLogsDetailslistForTAViewLogs = null;
    /**
     * Description text of the current item, set by each branch before the common output prints it.
     */
    String description = "";

    /**
     * Runs the whole body: loadFilterTypes fills the section tables, generateTOC writes links into
     * them, then each section is rendered with index n, the same number the contents used.
     * Sections are chosen by name prefix; an exception inside one section is printed and the next
     * section still runs.
     */
    public void populateData(Document document, int reportID) throws Exception {

        //retrieve the filter ids from Database and populate the hashtables subheadings, headings
        loadFilterTypes(reportID);
        generateTOC(document);

        for (int n = 0; n < headers.size(); n++) {
            String headingToc = headers.get(n).toString();
            try {

                if (headingToc.startsWith("Attack Report")) {
                    populateAttackData(document, n, headingToc);
                } else if (headingToc.startsWith("Traffic Information Report")) {
                    populateTAViewData(document, n, headingToc);
                } else if (headingToc.startsWith("Traffic Enforcement Report")) {
                    populateTAEnforceData(document, n, headingToc);
                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
    }

    /**
     * Adds the chart image of the given name from the temp images directory on a new page.
     *
     * @param document a <code>Document</code> value
     * @param imageName a <code>String</code> value
     */
    public void addImage(Document document, String imageName) {
        try {
            // An empty imageName is how items without a chart skip this step. Otherwise the file
            // must already exist under tempImageDirName with the name a getter passed to
            // createBarChart; a missing or unreadable file is printed and skipped.
            if (!imageName.equals("")) {
                imageName = tempImageDirName + File.separator + imageName;
                document.newPage();
                Image jpg = Image.getInstance(imageName);
                document.add(jpg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once by generateReport after the body, not as a page event, so its text lands only on
     * the page current at that time. It draws two 9 pt Helvetica lines at the left margin: a fixed
     * notice 30 points below the bottom margin and, 15 points below it, "Generated by" with the
     * product name from the language strings. saveState and restoreState keep these settings off
     * the rest of the page.
     */
    public void onEndPage(PdfWriter writer, Document document) {
        try {
            PdfContentByte cb = writer.getDirectContent();
            cb.saveState();

            PdfPTable table = new PdfPTable(1);
            table.setTotalWidth(document.right() - document.left());

            table.writeSelectedRows(0, -1, document.left(),
                    document.getPageSize().getHeight() - 50, cb);

            //footer
            BaseFont helv = BaseFont.createFont("Helvetica", "Cp1252", false);
            float textBase = document.bottom() - 30;
            float textBas = document.bottom() - 15;

            cb.beginText();
            cb.setFontAndSize(helv, 9F);
            cb.setTextMatrix(document.left(), textBase);
            cb.showText("\u00a9 Example Networks, Inc. 2004-2009. All Rights Reserved.");
            cb.endText();

            cb.beginText();
            cb.setFontAndSize(helv, 9f);
            cb.setTextMatrix(document.left(), textBas);
            cb.showText("Generated by " + RuntimeVars.getNativeLangString("jLabelProductName_Text"));
            cb.endText();
            cb.restoreState();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an absolute per-run name under the working directory; e.g. report 7 and schedule 3
     * give <user.dir>/ReportImages_7_3_ followed by the time in MM_dd_yyyy_HHmmss form, so runs
     * that differ in report, schedule or second use different directories. mkdir creates only the
     * last level, and the log line records whether the directory exists afterwards.
     */
    public void createTempImagesDir(int reportID, int scheduleID) {
        tempImageDirName = "ReportImages";

        SimpleDateFormat formatter = new SimpleDateFormat("MM_dd_yyyy_HHmmss");

        tempImageDirName += "_" + reportID + "_" + scheduleID;
        tempImageDirName = System.getProperty("user.dir") + System.getProperty("file.separator") + tempImageDirName;
        tempImageDirName = tempImageDirName + "_" + formatter.format(new Date());
        try {

            tempImageDir = new File(tempImageDirName);
            if (!tempImageDir.exists()) {
                tempImageDir.mkdir();
            }
            GlobalOptions.GlobalLog.info(" Temp Images Dir For Report  :" + tempImageDirName + "Dir Created  :" + tempImageDir.exists());
        } catch (Exception e1) {

            e1.printStackTrace();
        }
    }

    /**
     * Writes the PDF to fileName on A4 with margins 50 left, 50 right, 45 top and 72 bottom,
     * returning true on success. Report item names are loaded and the image directory made before
     * any getter draws a chart, the footer is set before open so it applies from the first page,
     * and the image directory is removed on every exit path.
     */
    public boolean generateReport(int reportID, String fileName, int scheduleID) {

        com.belvibex.utility.GlobalOptions.GlobalLog.info(" In generateReport... ");

        // loadFilterTypes and the per-family output call getReportItemNameFromID, so the names
        // must be present before populateData runs.
        RuntimeVars.loadAttackReportItems(); // loading report items from database
        createTempImagesDir(reportID, scheduleID);



        //		step 1: creation of a document-object
        Document document = new Document(PageSize.A4, 50, 50, 45, 72);

        //step 2:
        //we create a writer that listens to the document
        //and directs a PDF-stream to a file
        try {
            //		Path to store the file
            PdfWriter writer = PdfWriter.getInstance(document,
                    new FileOutputStream(fileName));
            //Initialize PDF writer
            writer.setViewerPreferences(PdfWriter.PageModeUseThumbs);
            // The true argument makes iText append the page number after the "Page " phrase on
            // every page.
            HeaderFooter footer = new HeaderFooter(new Phrase("Page ",
                    FontFactory.getFont(FontFactory.COURIER, 12, Font.NORMAL,
                    new Color(0, 0, 255))), true);
            footer.disableBorderSide(-1);
            footer.setAlignment(Element.ALIGN_RIGHT);


            document.setFooter(footer);

            //	step 3 Open the document
            document.open();

            //add splash image
            addSplash(document);

            //			step 4: we add a paragraph to the document
            populateData(document, reportID);


            onEndPage(writer, document);

            //step 5: we close the document
            document.close();
            if (tempImageDir != null && tempImageDir.exists()) {
                // The chart files are no longer needed once the document is closed.
                ExportImportDatabase.deleteDir(tempImageDir);
            }
            return true;
        } catch (FileNotFoundException e) {
            // FileOutputStream throws this when the file cannot be opened for writing; the user
            // sees a modal dialog on the main frame and the method returns false.
            new DialogOk(RuntimeVars.frameMain, "Error", fileName + " This file cannot be access because it is being used by another application", true).setVisible(true);
            if (tempImageDir != null && tempImageDir.exists()) {
                ExportImportDatabase.deleteDir(tempImageDir);
            }
            return false;
        } catch (Exception e) {
            // The document is closed if it was opened, before the image directory is removed; a
            // failure while closing is printed and the result is still false.
            try {
                if (document.isOpen()) {
                    document.close();
                }
            } catch (Exception closeEx) {
                closeEx.printStackTrace();
            }
            if (tempImageDir != null && tempImageDir.exists()) {
                ExportImportDatabase.deleteDir(tempImageDir);
            }
            GlobalOptions.GlobalLog.info(" Error while generating Report " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Describe <code>createTable</code> method here.
     *
     * @param heading a <code>String[]</code> value
     * @param data a <code>String[][]</code> value
     * @return a <code>Table</code> value
     * @exception Exception if an error occurs
     */
    public Table createTable(String[] heading, String[][] data)
            throws Exception {

        // Sized heading.length columns by data.length rows; each data row is read up to its own
        // length. Header cells are grey (192, 192, 192), and endHeaders marks them as the header
        // row iText repeats when the table continues on another page. Null entries are replaced
        // with "" in the caller's array itself.
        table = new Table(heading.length, data.length);
        table.setWidth(100f);
        table.setPadding(3);
        table.getDefaultLayout().setBorderWidth(2f);
        table.getDefaultLayout().setHorizontalAlignment(Element.ALIGN_CENTER);

        for (int i = 0; i < heading.length; i++) {
            cell = new Cell(heading[i]);
            cell.setBackgroundColor(new Color(192, 192, 192));
            table.addCell(cell);
        }

        table.endHeaders();

        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {


                if (data[i][j] == null) {
                    data[i][j] = "";
                }

                chunk = new Chunk(data[i][j], FontFactory.getFont(
                        FontFactory.HELVETICA, 10, Font.NORMAL));

                cell = new Cell();
                cell.add(chunk);
                cell.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
                cell.setLeading(10f);
                table.addCell(cell);
            }
        }

        return table;
    }

    /**
     * Creates the table of the distinct log messages held in fullLogsDetailslistForAttackLogs
     *
     * @param heading a <code>String[]</code> value
     * @return a <code>Table</code> value
     * @exception Exception if an error occurs
     */
    public Table createTableDistinctLogs(String[] heading)
            throws Exception {

        // Each list element becomes eight cells in the order of getDistinctLogDetailsHeader. The
        // row type is chosen by whether the element's toString text contains "TrafficFamilyLogs"
        // or "PAFamilyLogs"; anything else is cast to AttackFamilyLogs. Traffic rows have no
        // category, so that cell is blank, and their severity comes from getTAPrioritiesFromID.
        table = new Table(heading.length, fullLogsDetailslistForAttackLogs.size());
        table.setWidth(100f);
        table.setPadding(3);
        table.getDefaultLayout().setBorderWidth(2f);
        table.getDefaultLayout().setHorizontalAlignment(Element.ALIGN_CENTER);




        for (int i = 0; i < heading.length; i++) {
            cell = new Cell(heading[i]);
            cell.setBackgroundColor(new Color(192, 192, 192));
            table.addCell(cell);
        }

        table.endHeaders();

        for (int i = 0; i < fullLogsDetailslistForAttackLogs.size(); i++) {
            if (fullLogsDetailslistForAttackLogs.get(i).toString().contains("TrafficFamilyLogs")) {
                Object temp = (TrafficFamilyLogs) fullLogsDetailslistForAttackLogs.get(i);

                table.addCell(getTableCell(((TrafficFamilyLogs) temp).getFilterdesc()));  //Rule Name
                table.addCell(getTableCell("" + ((TrafficFamilyLogs) temp).getFilterid())); //Rule Id
                table.addCell(getTableCell("")); //category
                table.addCell(getTableCell(((TrafficFamilyLogs) temp).getSourceip())); //Source
                table.addCell(getTableCell(((TrafficFamilyLogs) temp).getDestip())); //Destination
                table.addCell(getTableCell(RuntimeVars.getTAPrioritiesFromID(((TrafficFamilyLogs) temp).getMsgPriority()))); //Severity
                table.addCell(getTableCell(((TrafficFamilyLogs) temp).getActiontype())); //Action Taken
                // The last column, headed Log Count, shows the row's log id.
                table.addCell(getTableCell("" + ((TrafficFamilyLogs) temp).getLogid()));  //LogCount

            } else if (fullLogsDetailslistForAttackLogs.get(i).toString().contains("PAFamilyLogs")) {
                Object temp = (PAFamilyLogs) fullLogsDetailslistForAttackLogs.get(i);

                table.addCell(getTableCell(((PAFamilyLogs) temp).getRulename()));  //ruleName
                table.addCell(getTableCell("" + ((PAFamilyLogs) temp).getRuleid())); // RuleId
                table.addCell(getTableCell(RuntimeVars.getCategoryFromID(((PAFamilyLogs) temp).getCategory()))); //category
                table.addCell(getTableCell(((PAFamilyLogs) temp).getSourceip())); //source
                table.addCell(getTableCell(((PAFamilyLogs) temp).getDestip())); //Destination
                table.addCell(getTableCell(((PAFamilyLogs) temp).getPriority())); //Severity
                table.addCell(getTableCell(((PAFamilyLogs) temp).getActiontype()));  //Action Taken
                table.addCell(getTableCell("" + ((PAFamilyLogs) temp).getLogid()));  //LogCount
            } else {
                Object temp = (AttackFamilyLogs) fullLogsDetailslistForAttackLogs.get(i);

                table.addCell(getTableCell(((AttackFamilyLogs) temp).getRulename()));  //ruleName
                table.addCell(getTableCell("" + ((AttackFamilyLogs) temp).getRuleid()));  // RuleId
                table.addCell(getTableCell(RuntimeVars.getCategoryFromID(((AttackFamilyLogs) temp).getCategory()))); //category
                table.addCell(getTableCell(((AttackFamilyLogs) temp).getSourceip())); //source
                table.addCell(getTableCell(((AttackFamilyLogs) temp).getDestip())); //Destination
                table.addCell(getTableCell(((AttackFamilyLogs) temp).getPriority())); //Severity
                table.addCell(getTableCell(((AttackFamilyLogs) temp).getActiontype()));  //Action Taken
                table.addCell(getTableCell("" + ((AttackFamilyLogs) temp).getLogid()));  //LogCount

            }
        }



        return table;
    }

    /**
     * Same 10 pt Helvetica, justified, 10 pt leading cell as createTable uses for data, so the
     * distinct-log table looks like the others.
     */
    public Cell getTableCell(String value) {
        chunk = new Chunk(value, FontFactory.getFont(
                FontFactory.HELVETICA, 10, Font.NORMAL));

        cell = new Cell();
        cell.add(chunk);
        cell.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
        cell.setLeading(10f);
        return cell;
    }

    /**
     * Describe <code>getTopTenAttackersHeader</code> method returns String Array for Attackers Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTopTenAttackersHeader() {
        String[] header = {"Attacker IP", "Number of Attacks",
            "Number of Incidents", "Number of Unique Incidents"};
        return header;
    }

    /**
     * Describe <code>getTopTenAttackers</code> method returns records in Array for Attackers
     *
     * @param column a <code>int</code> value
     * @param flag a <code>boolean</code> value
     * @param familyId a <code>int</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    // headings :  Attacker IP, Number of Attacks, Number of Incidents, Number of Unique Incidents
    public String[][] getTopTenAttackers(int column, boolean flag, int familyId, String where) {
        // Clears the shared data field first, so a query that throws returns null and the caller
        // prints "No Data". Rows follow the order of the returned list, and each row costs one
        // extra getNoofUniqueIncidents call for its address.
        data = null;
        try {
            AttackFamilyLogs logs = new AttackFamilyLogs();
            List list = null;
            if (flag == false) {
                list = logs.getTopTenAttackers(where);
            } else {
                list = logs.getTopTenAttackersForFamily(familyId, where);
            }
            // One row per returned record, each with column entries, where column is the heading
            // length the caller passed.
            data = new String[list.size()][column];
            //iterator used for retrieving the vector values in list
            Iterator iter = list.iterator();
            DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
            // we using chart object to get the values
            if (flag == false) {
                int i = 0;
                while (iter.hasNext()) {
                    AttackFamilyLogs logsTemp = (AttackFamilyLogs) iter.next();
                    String attackerIP = logsTemp.getAttackerIP();
                    data[i][0] = attackerIP;
                    long noofAttacks = logsTemp.getCount();
                    data[i][1] = noofAttacks + "";
                    long noofIncidents = logsTemp.getNoofIncidents();
                    data[i][2] = noofIncidents + "";
                    long noofUniqueIncidents = logsTemp.getNoofUniqueIncidents(attackerIP);
                    data[i][3] = noofUniqueIncidents + "";
                    dataSet.addValue(noofAttacks, "", attackerIP);
                    i++;
                }

                // This file name matches the imageName "attackerChart.jpg" populateAttackData
                // passes to addImage for item 0.
                createBarChart("Top Ten Attackers", "Attacker IP", "Number of Incidents", "attackerChart.jpg", dataSet);

            } else {
                int i = 0;

                while (iter.hasNext()) {
                    // Per-family lists hold a row type chosen by family id: 6 gives
                    // TrafficFamilyLogs, whose attacker address is getSourceip, 8 gives
                    // PAFamilyLogs, and any other id AttackFamilyLogs.
                    if (familyId == 6) {
                        TrafficFamilyLogs logsTemp = (TrafficFamilyLogs) iter.next();
                        String attackerIP = logsTemp.getSourceip();
                        data[i][0] = attackerIP;
                        long noofAttacks = logsTemp.getCount();
                        data[i][1] = noofAttacks + "";
                        long noofIncidents = logsTemp.getNoofIncidents();
                        data[i][2] = noofIncidents + "";
                        long noofUniqueIncidents = logsTemp.getNoofUniqueIncidents(attackerIP);
                        data[i][3] = noofUniqueIncidents + "";

                        dataSet.addValue(noofAttacks, "", attackerIP);
                    } else if (familyId == 8) {
                        PAFamilyLogs logsTemp = (PAFamilyLogs) iter.next();
                        String attackerIP = logsTemp.getAttackerIP();
                        data[i][0] = attackerIP;
                        long noofAttacks = logsTemp.getCount();
                        data[i][1] = noofAttacks + "";
                        long noofIncidents = logsTemp.getNoofIncidents();
                        data[i][2] = noofIncidents + "";
                        long noofUniqueIncidents = logsTemp.getNoofUniqueIncidents(attackerIP);
                        data[i][3] = noofUniqueIncidents + "";

                        dataSet.addValue(noofAttacks, "", attackerIP);
                    } else {
                        AttackFamilyLogs logsTemp = (AttackFamilyLogs) iter.next();
                        String attackerIP = logsTemp.getAttackerIP();
                        data[i][0] = attackerIP;
                        long noofAttacks = logsTemp.getCount();
                        data[i][1] = noofAttacks + "";
                        long noofIncidents = logsTemp.getNoofIncidents();
                        data[i][2] = noofIncidents + "";
                        long noofUniqueIncidents = logsTemp.getNoofUniqueIncidents(attackerIP);
                        data[i][3] = noofUniqueIncidents + "";
                        dataSet.addValue(noofAttacks, "", attackerIP);
                    }
                    i++;
                }
                createBarChart("Top Ten Attackers", "Attacker IP", "Number of Incidents", "familyAtckChart" + (familyId) + ".jpg", dataSet);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Describe <code>getTopTenVictimsBasedonUniqueIncidentsHeader</code> method returns String Array for Victims Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTopTenVictimsBasedonUniqueIncidentsHeader() {

        // Six columns, filled by the getter in this order.
        String[] header = {"Victim IP", "Rule Id", "Category", "Family", "Action Taken", "Incident Count"};
        return header;
    }

    /**
     * Describe <code>getTopTenVictimsBasedonUniqueIncidents</code> method returns records in Array for Top Ten Victims Unique Incident
     *
     * @param column a <code>int</code> value
     * @param flag a <code>boolean</code> value
     * @param familyId a <code>int</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTopTenVictimsBasedonUniqueIncidents(int column, boolean flag, int familyId, String where) {
        // No chart is drawn for this item. Category and family ids are turned into names through
        // RuntimeVars; for family 6 the category lookup uses the row's protocol parsed as an
        // integer, and the family name uses the fixed id 6, or 8 for PAFamilyLogs rows.
        data = null;
        try {
            AttackFamilyLogs logs = new AttackFamilyLogs();
            List list = null;
            if (flag == false) {
                list = logs.getTopTenVictimsBasedonUniqueIncidents(where);
            } else {
                list = logs.getTopTenVictimsBasedonUniqueIncidents(familyId, where);
            }
            data = new String[list.size()][column];

            //iterator used for retrieving the vector values in list
            Iterator iter = list.iterator();

            if (flag == false) {

                int i = 0;
                while (iter.hasNext()) {
                    AttackFamilyLogs temp = (AttackFamilyLogs) iter.next();
                    String victimIP = temp.getVictimip();

                    data[i][0] = victimIP;
                    int ruleid = temp.getRuleid();
                    data[i][1] = ruleid + "";
                    String category = RuntimeVars.getCategoryFromID(temp.getCategory());
                    data[i][2] = category;
                    String family = RuntimeVars.getFamilyFromID(temp.getFamily());
                    data[i][3] = family;
                    String actionType = temp.getActiontype();
                    data[i][4] = actionType;
                    long noofVictims = temp.getCount();
                    data[i][5] = noofVictims + "";
                    i++;
                }

            } else {
                int i = 0;
                while (iter.hasNext()) {
                    if (familyId == 6) {
                        TrafficFamilyLogs temp = (TrafficFamilyLogs) iter.next();
                        String victimIP = temp.getDestip();
                        data[i][0] = victimIP;
                        int ruleid = temp.getFilterid();
                        data[i][1] = ruleid + "";
                        // A protocol that is not numeric throws here, which ends the loop; the
                        // exception is printed and the partly filled array is returned.
                        String category = RuntimeVars.getCategoryFromID(Integer.parseInt(temp.getProtocol()));
                        data[i][2] = category;
                        String family = RuntimeVars.getFamilyFromID(6);
                        data[i][3] = family;
                        String actionType = temp.getActiontype();
                        data[i][4] = actionType;
                        long noofVictims = temp.getCount();
                        data[i][5] = noofVictims + "";

                    } else if (familyId == 8) {
                        PAFamilyLogs temp = (PAFamilyLogs) iter.next();
                        String victimIP = temp.getVictimip();

                        data[i][0] = victimIP;
                        int ruleid = temp.getRuleid();
                        data[i][1] = ruleid + "";
                        String category = RuntimeVars.getCategoryFromID(temp.getCategory());

                        data[i][2] = category;
                        String family = RuntimeVars.getFamilyFromID(8);
                        data[i][3] = family;
                        String actionType = temp.getActiontype();
                        data[i][4] = actionType;
                        long noofVictims = temp.getCount();
                        data[i][5] = noofVictims + "";

                    } else {
                        AttackFamilyLogs temp = (AttackFamilyLogs) iter.next();
                        String victimIP = temp.getVictimip();
                        data[i][0] = victimIP;

                        int ruleid = temp.getRuleid();
                        data[i][1] = ruleid + "";
                        String category = RuntimeVars.getCategoryFromID(temp.getCategory());
                        data[i][2] = category;
                        String family = RuntimeVars.getFamilyFromID(temp.getFamily());
                        data[i][3] = family;
                        String actionType = temp.getActiontype();
                        data[i][4] = actionType;
                        long noofVictims = temp.getCount();
                        data[i][5] = noofVictims + "";
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Describe <code>getTopTenVictimsBasedonServicesHeader</code> method returns String Array for Victims Based on Services Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTopTenVictimsBasedonServicesHeader() {
        String[] header = {"Victim IP", "Services / Application ", "Incident Count"};
        return header;
    }

    /**
     * Describe <code>getTopTenVictimsBasedonServices</code> method returns records in Array for Top Ten Victims Based on Services
     *
     * @param column a <code>int</code> value
     * @param flag a <code>boolean</code> value
     * @param familyId a <code>int</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTopTenVictimsBasedonServices(int column, boolean flag, int familyId, String where) {
        // Service text is "protocol : port", e.g. protocol tcp and port 80 give "tcp : 80". For
        // families 6 and 8 the victim address is getDestip; for attack rows it is getVictimip. No
        // chart is drawn.
        data = null;
        try {

            AttackFamilyLogs logs = new AttackFamilyLogs();
            List list = null;
            if (flag == false) {
                list = logs.getTopTenVictimsBasedonService(where);
            } else {
                list = logs.getTopTenVictimsBasedonService(familyId, where);
            }
            data = new String[list.size()][column];
            Iterator iter = list.iterator();
            if (flag == false) {

                int i = 0;
                while (iter.hasNext()) {
                    AttackFamilyLogs temp = (AttackFamilyLogs) iter.next();

                    data[i][0] = temp.getVictimip();
                    String service = temp.getProtocol() + " : " + temp.getDestport();
                    data[i][1] = service;
                    long noofVictims = temp.getCount();
                    data[i][2] = noofVictims + "";
                    i++;
                }

            } else {
                int i = 0;

                while (iter.hasNext()) {
                    if (familyId == 6) {
                        TrafficFamilyLogs temp = (TrafficFamilyLogs) iter.next();

                        data[i][0] = temp.getDestip();
                        String service = temp.getProtocol() + " : " + temp.getDestport();
                        data[i][1] = service;

                        long noofVictims = temp.getCount();
                        data[i][2] = noofVictims + "";
                    } else if (familyId == 8) {
                        PAFamilyLogs temp = (PAFamilyLogs) iter.next();
                        data[i][0] = temp.getDestip();
                        String service = temp.getProtocol() + " : " + temp.getDestport();
                        data[i][1] = service;
                        long noofVictims = temp.getCount();
                        data[i][2] = noofVictims + "";
                    } else {
                        AttackFamilyLogs temp = (AttackFamilyLogs) iter.next();
                        data[i][0] = temp.getVictimip();
                        String service = temp.getProtocol() + " : " + temp.getDestport();
                        data[i][1] = service;
                        long noofVictims = temp.getCount();
                        data[i][2] = noofVictims + "";

                    }

                    i++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Describe <code>getTopTenAttackedServicesHeader</code> method returns String Array for Attacked Services Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTopTenAttackedServicesHeader() {
        String[] header = {"Service/Application", "Number of Attacks"};
        return header;
    }

    /**
     * Describe <code>getTopTenAttackedServices</code> method returns records in Array for Top Ten Attacked Services
     *
     * @param column a <code>int</code> value
     * @param flag a <code>boolean</code> value
     * @param familyId a <code>int</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTopTenAttackedServices(int column, boolean flag, int familyId, String where) {
        // Column 0 is "protocol : port"; setDistinctLogDetailsForServices later splits this text
        // at its last colon, so the separator format here and the parse there must change
        // together.
        data = null;
        try {

            AttackFamilyLogs logs = new AttackFamilyLogs();
            List list = null;
            if (flag == false) {
                list = logs.getTopTenAttackedServices(where);
            } else {
                list = logs.getTopTenAttackedServicesForFamily(familyId, where);
            }
            data = new String[list.size()][column];
            Iterator iter = list.iterator();
            DefaultCategoryDataset dataSet = new DefaultCategoryDataset();

            if (flag == false) {
                int i = 0;
                while (iter.hasNext()) {
                    AttackFamilyLogs temp = (AttackFamilyLogs) iter.next();
                    String protocol = temp.getProtocol();
                    int destPort = temp.getDestport();
                    String service = protocol + " : " + destPort;
                    data[i][0] = service;
                    int noofAttacks = temp.getCount();
                    data[i][1] = noofAttacks + "";
                    dataSet.addValue(noofAttacks, "", service);
                    i++;
                }
                // This file name matches the imageName "attackServChart.jpg" populateAttackData
                // uses for item 3.
                createBarChart("Top Ten Attacked Services", "Services", "Number of Attacks", "attackServChart.jpg", dataSet);

            } else {
                int i = 0;
                while (iter.hasNext()) {
                    if (familyId == 6) {
                        TrafficFamilyLogs temp = (TrafficFamilyLogs) iter.next();
                        String protocol = temp.getProtocol();
                        int destPort = temp.getDestport();

                        String service = protocol + " : " + destPort;
                        data[i][0] = service;
                        int noofAttacks = temp.getCount();
                        data[i][1] = noofAttacks + "";
                        dataSet.addValue(noofAttacks, "", service);
                    } else if (familyId == 8) {
                        PAFamilyLogs temp = (PAFamilyLogs) iter.next();
                        String protocol = temp.getProtocol();
                        int destPort = temp.getDestport();

                        String service = protocol + " : " + destPort;
                        data[i][0] = service;
                        int noofAttacks = temp.getCount();
                        data[i][1] = noofAttacks + "";

                        dataSet.addValue(noofAttacks, "", service);
                    } else {
                        AttackFamilyLogs temp = (AttackFamilyLogs) iter.next();
                        String protocol = temp.getProtocol();
                        int destPort = temp.getDestport();
                        String service = protocol + " : " + destPort;
                        data[i][0] = service;
                        int noofAttacks = temp.getCount();
                        data[i][1] = noofAttacks + "";
                        dataSet.addValue(noofAttacks, "", service);
                    }
                    i++;
                }
                createBarChart("Top Ten Attackers", "Attacker IP", "Number of Incidents", "familyAtckChart" + (familyId) + ".jpg", dataSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Describe <code>getTop10InitiatedAndResServicesHeader</code> method returns String Array for Initiated Services Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTop10InitiatedAndResServicesHeader() {
        // Shared by items 5 and 6: the byte column shows bytes to server for initiated services
        // and bytes to client for responded services.
        String[] header = {"Service/Application", "Bandwidth (bytes)"};
        return header;
    }

    /**
     * Describe <code>getTop10InitiatedServices</code> method returns records in Array for Top Ten Initiated Services
     *
     * @param column a <code>int</code> value
     * @param tempTableName a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTop10InitiatedServices(int column, String tempTableName, String where) {

        // Does not reset data first; if the query throws before the assignment, the null the
        // caller stored is returned.
        try {
            SessionLogs sessionLogs = new SessionLogs();
            List list = sessionLogs.getTop10InitiatedServices(tempTableName, where);
            data = new String[list.size()][column];
            Iterator iter = list.iterator();

            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            int i = 0;

            while (iter.hasNext()) {

                SessionLogs temp = (SessionLogs) iter.next();
                String protocol = temp.getProtocol();
                long bytetosrv = temp.getBytetosrv();

                // A null protocol becomes "" because the value is used both as the table cell and
                // as the chart category key.
                if (protocol == null) {
                    protocol = "";
                }
                data[i][0] = protocol;
                data[i][1] = bytetosrv + "";
                dataset.addValue(bytetosrv, "", protocol);
                i++;
            }

            // The chart file matches the imageName "top10servicesin.jpg" used by item 5.
            createBarChart("Top Ten Services", "Service", "Bandwidth(bytes)", "top10servicesin.jpg", dataset);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Describe <code>getTop10RespondedServices</code> method returns records in Array for Top Ten Responded Services
     *
     * @param column a <code>int</code> value
     * @param tempTableName a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTop10RespondedServices(int column, String tempTableName, String where) {
        // Same shape as initiated services, but reads bytes to client and writes the chart
        // "top10servicesres.jpg" that item 6 embeds.
        try {
            SessionLogs sessionLogs = new SessionLogs();
            List list = sessionLogs.getTop10RespondedServices(tempTableName, where);
            data = new String[list.size()][column];
            Iterator iter = list.iterator();
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            int i = 0;

            while (iter.hasNext()) {
                SessionLogs temp = (SessionLogs) iter.next();
                String protocol = temp.getProtocol();
                long bytetocl = temp.getBytetocl();
                if (protocol == null) {
                    protocol = "";
                }
                data[i][0] = protocol;
                data[i][1] = bytetocl + "";
                dataset.addValue(bytetocl, "", protocol);
                i++;
            }

            //bar chart
            createBarChart("Top Ten Services", "Service", "Bandwidth(bytes)", "top10servicesres.jpg", dataset);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Describe <code>getTop10ClientsHeader</code> method returns String Array for Clients Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTop10ClientsHeader() {
        String[] header = {"Client IP", "Bandwidth (bytes)"};
        return header;
    }

    /**
     * Describe <code>getTop10Clients</code> method returns records in Array for Top Ten Clients
     *
     * @param column a <code>int</code> value
     * @param tempTableName a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTop10Clients(int column, String tempTableName, String where) {

        // Rows are client source addresses with bytes to client; the chart file "top10Clients.jpg"
        // is the one item 7 embeds.
        try {
            SessionLogs sessionLogs = new SessionLogs();
            List list = sessionLogs.getTop10Clients(tempTableName, where);
            data = new String[list.size()][column];
            Iterator iter = list.iterator();
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            int i = 0;

            while (iter.hasNext()) {
                SessionLogs temp = (SessionLogs) iter.next();
                String sourceIP = temp.getSourceip();
                long bytetocl = temp.getBytetocl();

                if (sourceIP == null) {
                    sourceIP = "";
                }
                data[i][0] = sourceIP;
                data[i][1] = bytetocl + "";
                dataset.addValue(bytetocl, "", sourceIP);
                i++;
            }

            //bar chart
            createBarChart("Top Ten Clients Consuming Bandwidth", "Client IP", "Bandwidth(bytes)", "top10Clients.jpg", dataset);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Describe <code>getTop10ServersHeader</code> method returns String Array for Servers Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTop10ServersHeader() {
        String[] header = {"Server IP", "Bandwidth (bytes)"};
        return header;
    }

    /**
     * Describe <code>getTop10Servers</code> method returns records in Array for Top Ten Servers
     *
     * @param column a <code>int</code> value
     * @param tempTableName a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTop10Servers(int column, String tempTableName, String where) {
        // Rows are server destination addresses with bytes to server; the chart file
        // "top10servers.jpg" is the one item 8 embeds.
        try {
            SessionLogs sessionLogs = new SessionLogs();
            List list = sessionLogs.getTop10Servers(tempTableName, where);
            data = new String[list.size()][column];
            Iterator iter = list.iterator();
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            int i = 0;

            while (iter.hasNext()) {
                SessionLogs temp = (SessionLogs) iter.next();
                String DestIP = temp.getDestip();
                long bytetosrv = temp.getBytetosrv();

                if (DestIP == null) {
                    DestIP = "";
                }
                data[i][0] = DestIP;
                data[i][1] = bytetosrv + "";
                dataset.addValue(bytetosrv, "", DestIP);
                i++;
            }

            //bar chart
            createBarChart("Top Ten Servers Consuming Bandwidth", "Server IP", "Bandwidth(bytes)", "top10servers.jpg", dataset);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Describe <code>getBandwidthByServicesHeader</code> method returns String Array for Bandwidth by Services Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getBandwidthByServicesHeader() {
        String[] header = {"Services", "Traffic Sent (bytes)", "Traffic Received (bytes)", "Total Traffic (bytes)"};
        return header;
    }

    /**
     * Describe <code>getBandwidthByServices</code> method returns records in Array for Bandwidth by Services
     *
     * @param tempTableName a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getBandwidthByServices(String tempTableName, String where) {
        // Four fixed columns: protocol, bytes to server, bytes to client and the total the row
        // reports; no chart is drawn.
        try {
            SessionLogs sessionLogs = new SessionLogs();
            List list = sessionLogs.getTop10BandwidhByServices(tempTableName, where);
            data = new String[list.size()][4];
            Iterator iter = list.iterator();

            int i = 0;

            while (iter.hasNext()) {
                SessionLogs temp = (SessionLogs) iter.next();
                String protocol = temp.getProtocol();
                long bytetosrv = temp.getBytetosrv();
                long bytetocl = temp.getBytetocl();
                long totoal = temp.getTotalTraffic();

                if (protocol == null) {
                    protocol = "";
                }
                data[i][0] = protocol;
                data[i][1] = bytetosrv + "";
                data[i][2] = bytetocl + "";
                data[i][3] = totoal + "";
                i++;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Describe <code>getBandwidthByIPAddressHeader</code> method returns String Array for Bandwidth by IP
     *
     * @return a <code>String[]</code> value
     */
    public String[] getBandwidthByIPAddressHeader() {
        String[] header = {"IP Address", "Traffic Sent (bytes)", "Traffic Received (bytes)", "Total Traffic (bytes)"};
        return header;
    }

    /**
     * Describe <code>getBandwidthByIPAddress</code> method returns records in Array for Bandwidth by IP
     *
     * @param tempTableName a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getBandwidthByIPAddress(String tempTableName, String where) {
        try {

            // Aggregates in SQL: per SourceIP the sums of bytes to server, bytes to client and
            // both, sorted by that total, at most 5000 rows. where must be "" or start with
            // "where", as populateTAViewData builds it; the selected column order matches
            // getBandwidthByIPAddressHeader.
            String query = "select SourceIP, sum(ByteToSrv)as bs, sum(ByteToCl) as bc, sum(ByteToSrv+ByteToCl) as sum1 from " + tempTableName + " " + where + " group by SourceIP order by sum1 desc limit 5000;";

            SessionLogs sessionLogs = new SessionLogs();
            data = sessionLogs.execute(query);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Describe <code>getConnectionsByServicesHeader</code> method returns String Array for Connections by Services Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getConnectionsByServicesHeader() {
        String[] header = {"Protocol", "Destination IP", "Source IP", "Connections"};
        return header;
    }

    /**
     * Describe <code>getConnectionsByServices</code> method returns records in Array for Connections by Services
     *
     * @param column a <code>int</code> value
     * @param tempTableName a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getConnectionsByServices(int column, String tempTableName, String where) {

        try {
            SessionLogs sessionLogs = new SessionLogs();
            List list = sessionLogs.getConnectionsByService(tempTableName, where);
            // Four columns whatever column is. Rows with the same protocol share one chart
            // category, and DefaultCategoryDataset.addValue keeps the last value set for a
            // category, so the chart shows one bar per protocol.
            data = new String[list.size()][4];
            Iterator iter = list.iterator();
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();

            int i = 0;

            while (iter.hasNext()) {
                SessionLogs temp = (SessionLogs) iter.next();
                String protocol = temp.getProtocol();
                String sourceIP = temp.getSourceip();
                String destIP = temp.getDestip();
                long total = temp.getConnectionCount();

                if (protocol == null) {
                    protocol = "";
                }
                if (sourceIP == null) {
                    sourceIP = "";
                }
                if (destIP == null) {
                    destIP = "";
                }
                data[i][0] = protocol;
                data[i][1] = destIP;
                data[i][2] = sourceIP;
                data[i][3] = total + "";
                dataset.addValue(total, "", protocol);
                i++;
            }

            //bar chart
            createBarChart("Number of Connections by Service", "Service", "No of Connections", "noofconn.jpg", dataset);
            //bar chart end

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * Describe <code>getConnectionsByIPHeader</code> method returns String Array for Connections by IP Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getConnectionsByIPHeader() {
        String[] header = {"IPAddress", "Connections Initiated", "Connections Received"};
        return header;
    }

    /**
     * Returns the connection counts of the single given IP address
     *
     * @param column a <code>int</code> value
     * @param tempTableName a <code>String</code> value
     * @param ipAddress a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getConnectionsByIPOLD(int column, String tempTableName, String ipAddress, String where) {
        // Builds exactly one row for ipAddress; the two counts are read from the SessionLogs
        // object after getConnectionsByIPAddress has filled it, its byte-to-server and
        // byte-to-client getters giving the initiated and received columns.
        try {
            data = new String[1][column];
            SessionLogs sessionLogs = new SessionLogs();
            sessionLogs.getConnectionsByIPAddress(ipAddress, tempTableName, where);
            data[0][0] = ipAddress;
            data[0][1] = sessionLogs.getBytetosrv() + "";
            data[0][2] = sessionLogs.getBytetocl() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Describe <code>getConnectionsByIP</code> method returns records in Array for Connections by IP
     *
     * @param column a <code>int</code> value
     * @param tempTableName a <code>String</code> value
     * @param ipAddress a <code>String</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getConnectionsByIP(int column, String tempTableName, String ipAddress, String where) {
        // First lists the addresses matching ipAddress within the where clause, returning null
        // when there are none so the caller prints "No Data". Then one query per address fills the
        // initiated and received counts; a new SessionLogs per address holds just that address's
        // values.
        try {
            SessionLogs sessionLogs = new SessionLogs();
            Vector ips = sessionLogs.getIPList(tempTableName, ipAddress, where);
            if (ips == null || ips.size() < 1) {
                return null;
            }
            data = new String[ips.size()][column];
            for (int i = 0; i < ips.size(); i++) {
                sessionLogs = new SessionLogs();
                sessionLogs.getConnectionsByIPAddress(ips.get(i).toString(), tempTableName, where);
                data[i][0] = ips.get(i).toString();
                data[i][1] = sessionLogs.getBytetosrv() + "";
                data[i][2] = sessionLogs.getBytetocl() + "";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Describe <code>getTopTenServicesHeader</code> method returns String Array for Services Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTopTenServicesHeader() {
        String[] header = {"Service/Application", "Number of Incident"};

        return header;
    }

    /**
     * Describe <code>getTopTenServices</code> method returns records in Array for Top Ten Services
     *
     * @param column a <code>int</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTopTenServices(int column, String where) {

        // The local data shadows the field, so this getter leaves the shared field as it was;
        // populateTAEnforceData assigns the returned array to the field. List rows are
        // TrafficFamilyLogs although the query runs through AttackFamilyLogs.
        String[][] data = null;

        try {

            AttackFamilyLogs logs = new AttackFamilyLogs();
            List list = logs.getTopTenServices(where);
            data = new String[list.size()][column];
            Iterator iter = list.iterator();
            DefaultCategoryDataset dataSet = new DefaultCategoryDataset();

            int i = 0;
            while (iter.hasNext()) {
                TrafficFamilyLogs temp = (TrafficFamilyLogs) iter.next();
                String protocol = temp.getProtocol();
                int destPort = temp.getDestport();

                String service = protocol + " : " + destPort;

                data[i][0] = service;
                int noofAttacks = temp.getCount();
                data[i][1] = noofAttacks + "";

                dataSet.addValue(noofAttacks, "", service);
                i++;
            }
            // The chart file "top10bwsv.jpg" is the one item 13 embeds.
            createBarChart("Top Ten Services/Applications That Violated Traffic", "Service/Application", "Number of Incident", "top10bwsv.jpg", dataSet);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Describe <code>getTopTenSourceIPHeader</code> method returns String Array for Source IP Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getTopTenSourceIPHeader() {
        String[] header = {"IP Address", "Number of Incident"};

        return header;
    }

    /**
     * Describe <code>getTopTenSourceIP</code> method returns records in Array for Top Ten Source IP
     *
     * @param column a <code>int</code> value
     * @param where a <code>String</code> value
     * @return a <code>String[][]</code> value
     */
    public String[][] getTopTenSourceIP(int column, String where) {
        // Same pattern as getTopTenServices for source addresses; its chart "top10bwip.jpg" is the
        // one item 14 embeds.
        String[][] data = null;
        try {
            AttackFamilyLogs logs = new AttackFamilyLogs();
            List list = logs.getTopTenSourceIP(where);
            data = new String[list.size()][column];
            Iterator iter = list.iterator();
            DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
            int i = 0;
            while (iter.hasNext()) {

                TrafficFamilyLogs temp = (TrafficFamilyLogs) iter.next();
                String sourceip = temp.getSourceip();
                data[i][0] = sourceip;
                int noofAttacks = temp.getCount();
                data[i][1] = noofAttacks + "";

                dataSet.addValue(noofAttacks, "", sourceip);

                i++;
            }
              createBarChart("Top Ten Source IP Addresses That Violated Traffic ", "IP Address", "Number of Incident", "top10bwip.jpg", dataSet);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;




    }

    /**
     * Adds the summary of the report and the given filter.
     *
     * @param document a <code>Document</code> value
     * @param filterObj a <code>FilterObjects</code> value
     */
    public void addSummary(Document document, FilterObjects filterObj) {

        // Writes the sensor, report and filter attributes under a filter's Summary heading, with
        // times in the MM/dd/yyyy hh:mm:ss a pattern. Severity and families are listed only for
        // filter type 0. An exception anywhere ends the summary at that line and is only printed.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");

            paragraph = new Paragraph("Sensor Name / IP: " + RuntimeVars.sensorObj.getSensorname() + " / " + RuntimeVars.sensorObj.getSensorip(), headerSubFont);
            paragraph.setSpacingBefore(5f);
            paragraph.setIndentationLeft(40f);
            document.add(paragraph);

            paragraph = new Paragraph("Report Name: " + report.getReportName(), headerSubFont);
            paragraph.setIndentationLeft(40f);

            document.add(paragraph);

            paragraph = new Paragraph("Report Description: " + report.getReportDescription(), headerSubFont);
            paragraph.setIndentationLeft(40f);

            document.add(paragraph);
            
            paragraph = new Paragraph("Report Generated Time: "+ formatter.format(report.getLastGenerated()) , headerSubFont);
            paragraph.setIndentationLeft(40f);

            document.add(paragraph);

            paragraph = new Paragraph("Filtering Attributes: ", headerSubFont);
            paragraph.setIndentationLeft(40f);
            document.add(paragraph);

            paragraph = new Paragraph("Filter Name: " + filterObj.getFilterName(), headerSubFont);
            paragraph.setIndentationLeft(70f);
            document.add(paragraph);

            paragraph = new Paragraph("IP Address: " + filterObj.getFilterSourceIP(), headerSubFont);
            paragraph.setIndentationLeft(70f);
            document.add(paragraph);

            paragraph = new Paragraph("Description: " + filterObj.getFilterDescription(), headerSubFont);
            paragraph.setIndentationLeft(70f);
            document.add(paragraph);

            // Example: severity "11000" gives "Critical,Severe,", and the last character, the
            // trailing comma, is removed.
            if (filterObj.getFilterType() == 0) {
                String s = filterObj.getFilterSeverity();
                String Severity = "";
                for (int i = 0; i < s.length(); i++) {
                    Severity += (s.charAt(i) == '1' ? Severities[i] + "," : "");
                }
                Severity = Severity.substring(0, Severity.length() - 1);
                paragraph = new Paragraph("Severity: " + Severity, headerSubFont);

                paragraph.setIndentationLeft(70f);

                document.add(paragraph);
                try {
                    String familyName = "";
                    s = filterObj.getFilterFamily();
                    if (s == null || s.equals("")) {
                        paragraph = new Paragraph("Families: No Families Selected", headerSubFont);
                        paragraph.setIndentationLeft(70f);
                        document.add(paragraph);
                    } else {

                        // Family ids are turned into names one by one and joined with commas; a
                        // non-numeric id throws, and the catch prints "No Families Selected"
                        // instead.
                        String[] fid = s.split(",");
                        for (int i = 0; i < fid.length; i++) {
                            familyName += RuntimeVars.getFamilyFromID(Integer.parseInt(fid[i])) + ",";
                        }
                        familyName = familyName.substring(0, familyName.lastIndexOf(","));
                        paragraph = new Paragraph("Families: " + familyName, headerSubFont);
                        paragraph.setIndentationLeft(70f);
                        document.add(paragraph);
                    }

                } catch (Exception ex) {
                    paragraph = new Paragraph("Families: " + "No Families Selected", headerSubFont);
                    paragraph.setIndentationLeft(70f);

                    document.add(paragraph);
                    ex.printStackTrace();
                }

            }

            paragraph = new Paragraph("Time Duration:", headerSubFont);
            paragraph.setIndentationLeft(40f);
            document.add(paragraph);

            paragraph = new Paragraph("From Time: " + formatter.format(report.getFromTime()), headerSubFont);
            paragraph.setIndentationLeft(70f);
            document.add(paragraph);

            paragraph = new Paragraph("To Time: " + formatter.format(report.getToTime()), headerSubFont);
            paragraph.setIndentationLeft(70f);
            document.add(paragraph);
            if (report.isAutoGeneration()) {
                paragraph = new Paragraph("Report Triggered By: Auto Scheduler", headerSubFont);
            } else {
                paragraph = new Paragraph("Report Triggered By: On Demand", headerSubFont);
            }
            paragraph.setIndentationLeft(40f);
            document.add(paragraph);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Draws a vertical bar chart with a legend, no tooltips and no URLs, grey background and its
   * single series in red, then saves it as a 500 x 250 JPEG under tempImageDirName. The file name
   * must equal the imageName later given to addImage for the chart to appear; errors are only
   * printed, so a failed chart just means no image.
   */
  private void createBarChart(String heading, String xAxisHeading, String yAxisHeading, String fileName, DefaultCategoryDataset dataSet) {
        
        try {
            JFreeChart chart = ChartFactory.createBarChart(heading, xAxisHeading, yAxisHeading, dataSet, PlotOrientation.VERTICAL, true, false, false);
            CategoryPlot plot = chart.getCategoryPlot();
            BarRenderer renderer = (BarRenderer) plot.getRenderer();
            
            
            chart.setBackgroundPaint(new Color(0xE8E8E8));
            renderer.setSeriesPaint(0, Color.RED);
            
            //set bar length less for even 1 or 2
             renderer.setMinimumBarLength(0.01);
            
            fileName = tempImageDirName + File.separator + fileName;
            
            ChartUtilities.saveChartAsJPEG(new File(fileName), chart, 500, 250);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the header image named by the about_header language string as a resource relative to
     * DialogAbout and places it in a one-column, full-width table with a red background and no
     * border, as the first content of the document.
     */
    public void addSplash(Document document) {
        try {
            Image headerImage = Image.getInstance(DialogAbout.class.getResource(RuntimeVars.getNativeLangString("about_header")));
            PdfPTable table = new PdfPTable(1);

            com.lowagie.text.Phrase p = new com.lowagie.text.Phrase();
            chunk = new Chunk(headerImage, 0f, 0f, true);
            p.add(chunk);
            table.getDefaultCell().setBackgroundColor(Color.red);
            table.getDefaultCell().setBorderWidth(0);
            table.addCell(p);
            table.getDefaultCell().setHorizontalAlignment(Image.RIGHT);
            table.setWidthPercentage(100);
            document.add(table);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Concatenates the address lists of every group id in the report's comma list. Example: group
     * ids "2,5" with lists L2 and L5 produce "L2,L5,", cut at the last comma to "L2,L5". A
     * non-numeric id or database error returns "", which sendReportAsEmail treats as no
     * recipients.
     */
    public String getEmailIds(Reports report) {
        String emailIds = "";
        try {

            String emailGroupIDs = report.getEmailGroupID();
            String[] GroupIDs = emailGroupIDs.split(",");

            for (int p = 0; p < GroupIDs.length; p++) {
                EmailGroups emailGroups = new EmailGroups();
                emailGroups.retrieveByKey(Integer.parseInt(GroupIDs[p]));
                emailIds += emailGroups.getEmailList() + ",";
            }

            emailIds = emailIds.substring(0, emailIds.lastIndexOf(","));
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }

        return emailIds;
    }

    public void sendReportAsEmail(Reports report) {

        // An email flag of 0 means the report is not mailed.
        if (report.getEmail() == 0) {
            return;
        }
        String emailIds = getEmailIds(report);
        if (emailIds.equals("")) {
            return;
        }
        String body = "The attached file has the following " + RuntimeVars.getNativeLangString("jLabelProductName_Text") + " Report:";
        body += "\n\n\tName: " + report.getReportName() + "\n\tDescription: " + report.getReportDescription() + "\n\n- Generated by " + RuntimeVars.getNativeLangString("jLabelProductName_Text") + "";

        // The message goes to EMailManager's queue instead of being sent here; the attachment is
        // the report's stored file path, so that path must name the generated PDF.
        Emails emailMesg = new Emails();
        emailMesg.setBody(body);
        emailMesg.setToaddr(emailIds);
        emailMesg.setSubject(report.getSubject());
        emailMesg.setAttachment(report.getFilePath());

        EMailManager.queueMessage(emailMesg);
    }

    /**
     * Returns the path of the pdf file in the Reports directory, creating the directory if needed.
     *
     * @param reportName a <code>String</code> value
     * @param reportGenDate a <code>Date</code> value
     * @return a <code>String</code> value
     */
    public String getFileName(String reportName, Date reportGenDate) {

        // Example: report name "weekly" gives <user.dir>/Reports/weekly_ followed by reportGenDate
        // in MM_dd_yyyy_HHmmss form and ".pdf". The Reports directory is created when missing, and
        // both branches build the same path. The report name goes into the file name unchanged.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM_dd_yyyy_HHmmss");
            String fileName = System.getProperty("user.dir") + System.getProperty("file.separator") + "Reports";
//			Path to store the file 
            File dir = new File(fileName);
            if (dir.exists() && dir.isDirectory()) {
                fileName = fileName + System.getProperty("file.separator") + reportName + "_" + formatter.format(reportGenDate) + ".pdf";
            } else {
                dir.mkdir();
                fileName = fileName + System.getProperty("file.separator") + reportName + "_" + formatter.format(reportGenDate) + ".pdf";
            }
            return fileName;
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Describe <code>getDistinctLogDetailsHeader</code> method returns String Array for each Distinct Log Details Header
     *
     * @return a <code>String[]</code> value
     */
    public String[] getDistinctLogDetailsHeader() {

        // Eight columns in the order createTableDistinctLogs adds its cells.
        String[] header = {"Rule Name", "Rule Id", "Category", "Source", "Destination", "Severity", "Action Taken", "Log Count"};

        return header;

    }

    /**
     * Collects the distinct values in column 0 of data, builds an OR list of them, loads the
     * distinct log rows for the family into fullLogsDetailslistForAttackLogs and stores the
     * matching full-details query in fullLogsDetailQuery. where is the priority clause from
     * populateAttackData; fromWhere names the column that column 0 is compared with.
     */
    public void setDistinctLogDetails(String[][] data, String fromWhere, String where, int familyId, int column) {
        try {
            if (data == null || data.length == 0) {
                return;
            }

            // Hashtable keys drop duplicate addresses; the stored index value is not read.
            Hashtable IPs = new Hashtable();
            String ip = "";
            for (int i = 0; i < data.length; i++) {
                IPs.put(data[i][0], i + "");

            }
            Enumeration distinctIPs = IPs.keys();

            String subquery = " ( ";
            // For family 18 each address is compared with both SourceIP and DestIP. Example:
            // addresses A and B give " (  SourceIP = 'A' OR  DestIP = 'A' OR  SourceIP = 'B' OR
            // DestIP = 'B'  ) " once the trailing OR is removed, with A and B in enumeration
            // order.
            if (familyId == 18) {
                while (distinctIPs.hasMoreElements()) {
                    ip = escapeSqlLiteral(distinctIPs.nextElement().toString());
                    // check for IP Address in SourceIP or Dest IP too
                    subquery += " SourceIP = '" + ip + "' OR " + " DestIP = '" + ip + "' OR ";
                }
            } else {
                while (distinctIPs.hasMoreElements()) {

                    ip = distinctIPs.nextElement().toString();
                    // Family 6 compares the fromWhere column with the numeric form of the address
                    // from getLongFromIPAddress, written as a quoted literal.
                    if (familyId == 6) {

                        subquery += fromWhere + " = '" + escapeSqlLiteral(String.valueOf(RuntimeVars.getLongFromIPAddress(ip))) + "'" + " OR ";
                    } else {
                        subquery += fromWhere + " = '" + escapeSqlLiteral(ip) + "'" + " OR ";

                    }
                }

            }
            // The early return guarantees at least one address, so there is always a trailing OR
            // to cut here.
            subquery = subquery.substring(0, subquery.lastIndexOf("OR"));
            subquery += " ) ";

            AttackFamilyLogs logs = new AttackFamilyLogs();
            // The distinct rows are loaded now from the priority clause and the address list; the
            // full-details query below is only stored, for populateAttackData to run later when
            // the full-report option is on.
            fullLogsDetailslistForAttackLogs = logs.getDetailsLogMessagesForEachFamily(familyId, where, subquery);

            // Family 6 replaces the priority clause with a fixed Msgpri 0 to 7 condition and reads
            // fw_traffic_anomaly_family; family 8 reads ips_protocol_anomaly_family; other
            // families read ips_attack_family filtered by family id. Each full query is limited to
            // 2000 rows.
            if (familyId == 6) {
                where = " (Msgpri=0 OR Msgpri=1 OR Msgpri=2 OR Msgpri=3 OR Msgpri=4 OR Msgpri=5 OR Msgpri=6 OR Msgpri=7 ) ";
                fullLogsDetailQuery = "Select logtimestamp,filterid,filterdesc,msgpri,sourceip, destip,protocol,sourceport,destport,actiontype  from fw_traffic_anomaly_family where  " + subquery + " AND " + where + " limit 2000";
            } else if (familyId == 8) {

                fullLogsDetailQuery = "Select attacktime,ruleid,rulename,pktdir,priority,conndir,family,category,sourceip, destip,protocol,sourceport,destport,actiontype  from ips_protocol_anomaly_family where " + subquery + " AND " + where + " limit 2000";

            } else {
                fullLogsDetailQuery = "Select attacktime,ruleid,rulename,pktdir,priority,conndir,family,category,sourceip, destip,protocol,sourceport,destport,actiontype from ips_attack_family where family = " + familyId + " AND " + subquery + " AND " + where + " limit 2000";
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Same contract as setDistinctLogDetails, but column 0 holds service text. Example: "tcp : 80"
     * splits at the last colon into protocol "tcp" and port 80, giving " ( Protocol = 'tcp' AND
     * DestPort = 80 ) OR ", and the final OR is cut. A port that is not numeric throws, and the
     * catch leaves the list and query as populateAttackData reset them.
     */
    public void setDistinctLogDetailsForServices(String[][] data, String where, int familyId, int column) {

        try {
            if (data == null || data.length == 0) {
                return;
            }

            Hashtable services = new Hashtable();
            for (int i = 0; i < data.length; i++) {
                //no service has to have 2 entries as its distinct
                services.put(data[i][0], i + "");
            }
            Enumeration distinctServices = services.keys();

            String subquery = " ";

            String service = "";
            while (distinctServices.hasMoreElements()) {
                service = distinctServices.nextElement().toString().trim();
                //format of service String is Protocol:Port
                int sep = service.lastIndexOf(":");
                String protocolPart = service.substring(0, sep).trim();
                int portPart = Integer.parseInt(service.substring(sep + 1).trim());
                subquery += " ( Protocol = '" + escapeSqlLiteral(protocolPart) + "' AND " + "DestPort = " + portPart + " ) OR ";

            }
            subquery = subquery.substring(0, subquery.lastIndexOf("OR"));
            AttackFamilyLogs logs = new AttackFamilyLogs();
            fullLogsDetailslistForAttackLogs = logs.getDetailsLogMessagesForEachFamily(familyId, where, subquery);

            if (familyId == 6) {
                where = " (Msgpri=0 OR Msgpri=1 OR Msgpri=2 OR Msgpri=3 OR Msgpri=4 OR Msgpri=5 OR Msgpri=6 OR Msgpri=7 ) ";
                fullLogsDetailQuery = "Select logtimestamp,filterid,filterdesc,msgpri,sourceip, destip,protocol,sourceport,destport,actiontype  from fw_traffic_anomaly_family where  " + subquery + " AND " + where + " limit 2000";
            } else if (familyId == 8) {

                fullLogsDetailQuery = "Select attacktime,ruleid,rulename,pktdir,priority,conndir,family,category,sourceip, destip,protocol,sourceport,destport,actiontype  from ips_protocol_anomaly_family where " + subquery + " AND " + where + " limit 2000";

            } else {
                fullLogsDetailQuery = "Select attacktime,ruleid,rulename,pktdir,conndir,priority,family,category,sourceip, destip,sourceport,protocol,destport,actiontype  from ips_attack_family where family = " + familyId + " AND " + subquery + " AND " + where + " limit 2000";
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * Prepares text for a single-quoted SQL literal: each backslash and each single quote is
     * doubled, e.g. O'x becomes O''x and a\b becomes a\\b; null becomes an empty string.
     */
    private static String escapeSqlLiteral(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Eleven columns, filled by setFullLogDetailsForAttackLogs in this order.
     */
    String[] headingForFullLogDetailsForAttackLogs = {"Attack Time", "Rule Name", "Rule Id", "Category", "Severity", "Action Type", "Protocol", "Source IP:Port", "Destination IP:Port", "Packet Direction", "Connection Direction"};
    /**
     * Rows of the latest full listing; each full-details method allocates it anew before filling
     * it.
     */
    String[][] dataDetailsLogs = null;

    /**
     * Describe <code>setFullLogDetailsForAttackLogs</code> method for AttackLogs
     *
     * @param document a <code>Document</code> value
     */
    public void setFullLogDetailsForAttackLogs(Document document) {
        // Reads fullLogsDetailslistForAttackLogs as populateAttackData set it just before, maps
        // each element by type into eleven columns and writes one table. Traffic rows leave
        // category and both direction columns blank and take severity from getTAPrioritiesFromID.
        // Errors are logged as severe and no table is written.
        try {

            if (fullLogsDetailslistForAttackLogs == null) {
                return;
            }
            dataDetailsLogs = new String[fullLogsDetailslistForAttackLogs.size()][headingForFullLogDetailsForAttackLogs.length];




            for (int i = 0; i < fullLogsDetailslistForAttackLogs.size(); i++) {
                if (fullLogsDetailslistForAttackLogs.get(i).toString().contains("TrafficFamilyLogs")) {

                    Object temp = (TrafficFamilyLogs) fullLogsDetailslistForAttackLogs.get(i);

                    dataDetailsLogs[i][0] = ((TrafficFamilyLogs) temp).getAttacktime().toString();
                    dataDetailsLogs[i][1] = ((TrafficFamilyLogs) temp).getFilterdesc();
                    dataDetailsLogs[i][2] = "" + ((TrafficFamilyLogs) temp).getFilterid();
                    dataDetailsLogs[i][3] = "";
                    dataDetailsLogs[i][4] = RuntimeVars.getTAPrioritiesFromID(((TrafficFamilyLogs) temp).getMsgPriority());

                    dataDetailsLogs[i][5] = ((TrafficFamilyLogs) temp).getActiontype();
                    dataDetailsLogs[i][6] = ((TrafficFamilyLogs) temp).getProtocol();
                    dataDetailsLogs[i][7] = "" + ((TrafficFamilyLogs) temp).getSourceip() + ":" + ((TrafficFamilyLogs) temp).getSourceport();
                    dataDetailsLogs[i][8] = "" + ((TrafficFamilyLogs) temp).getDestip() + ":" + ((TrafficFamilyLogs) temp).getDestport();
                    dataDetailsLogs[i][9] = "";

                    dataDetailsLogs[i][10] = "";




                } else if (fullLogsDetailslistForAttackLogs.get(i).toString().contains("PAFamilyLogs")) {

                    Object temp = (PAFamilyLogs) fullLogsDetailslistForAttackLogs.get(i);

                    dataDetailsLogs[i][0] = ((PAFamilyLogs) temp).getAttacktime().toString();
                    dataDetailsLogs[i][1] = ((PAFamilyLogs) temp).getRulename();
                    dataDetailsLogs[i][2] = "" + ((PAFamilyLogs) temp).getRuleid();
                    dataDetailsLogs[i][3] = RuntimeVars.getCategoryFromID(((PAFamilyLogs) temp).getCategory());
                    dataDetailsLogs[i][4] = ((PAFamilyLogs) temp).getPriority();

                    dataDetailsLogs[i][5] = ((PAFamilyLogs) temp).getActiontype();
                    dataDetailsLogs[i][6] = ((PAFamilyLogs) temp).getProtocol();
                    dataDetailsLogs[i][7] = "" + ((PAFamilyLogs) temp).getSourceip() + ":" + ((PAFamilyLogs) temp).getSourceport();
                    dataDetailsLogs[i][8] = "" + ((PAFamilyLogs) temp).getDestip() + ":" + ((PAFamilyLogs) temp).getDestport();
                    dataDetailsLogs[i][9] = RuntimeVars.getPacketDirectionFromID(((PAFamilyLogs) temp).getPktdir());

                    dataDetailsLogs[i][10] = RuntimeVars.getConnectionDirectionFromID(((PAFamilyLogs) temp).getConndir());
                } else {
                    Object temp = (AttackFamilyLogs) fullLogsDetailslistForAttackLogs.get(i);

                    dataDetailsLogs[i][0] = ((AttackFamilyLogs) temp).getAttacktime().toString();
                    dataDetailsLogs[i][1] = ((AttackFamilyLogs) temp).getRulename();
                    dataDetailsLogs[i][2] = "" + ((AttackFamilyLogs) temp).getRuleid();
                    dataDetailsLogs[i][3] = RuntimeVars.getCategoryFromID(((AttackFamilyLogs) temp).getCategory());
                    dataDetailsLogs[i][4] = ((AttackFamilyLogs) temp).getPriority();

                    dataDetailsLogs[i][5] = ((AttackFamilyLogs) temp).getActiontype();
                    dataDetailsLogs[i][6] = ((AttackFamilyLogs) temp).getProtocol();
                    dataDetailsLogs[i][7] = "" + ((AttackFamilyLogs) temp).getSourceip() + ":" + ((AttackFamilyLogs) temp).getSourceport();
                    dataDetailsLogs[i][8] = "" + ((AttackFamilyLogs) temp).getDestip() + ":" + ((AttackFamilyLogs) temp).getDestport();
                    dataDetailsLogs[i][9] = RuntimeVars.getPacketDirectionFromID(((AttackFamilyLogs) temp).getPktdir());

                    dataDetailsLogs[i][10] = RuntimeVars.getConnectionDirectionFromID(((AttackFamilyLogs) temp).getConndir());
                }

            }

            document.add(createTable(headingForFullLogDetailsForAttackLogs, dataDetailsLogs));

        } catch (Exception ex) {
            GlobalOptions.GlobalLog.severe("Error in Details list For AttackLogs :" + ex.getMessage());
        }
    }

    /**
     * Describe <code>setFullLogDetailsForTAEnforceLogs</code> method for TAENforceLogs
     *
     * @param where a <code>String</code> value
     * @param document a <code>Document</code> value
     */
    public void setFullLogDetailsForTAEnforceLogs(String where, Document document) {
        // Runs the full query with the item's where clause and writes ": No Data" when it returns
        // nothing. Ten columns; category and packet direction are left blank for these traffic
        // rows.
        try {

            AttackFamilyLogs logs = new AttackFamilyLogs();
            fullLogsDetailslistForTAEnforceLogs = logs.getFullLogMessagesForTALogs(where);
            if (fullLogsDetailslistForTAEnforceLogs == null || fullLogsDetailslistForTAEnforceLogs.size() == 0) {
                GlobalOptions.GlobalLog.severe("Logs Details list For TA Enforce Logs Is Empty ");

                paragraph = new Paragraph(": No Data");

                paragraph.setLeading(20f);
                document.add(paragraph);
                return;
            }

            String filterName = " ";
            String[] heading = {"Filter Id", "Filter Name", "Attack Time", "Category", "Severity", "Acton Type", "Packet Direction", "Protocol", "Source IP:Port", "Destination IP:Port"};

            dataDetailsLogs = new String[fullLogsDetailslistForTAEnforceLogs.size()][heading.length];

            for (int i = 0; i < fullLogsDetailslistForTAEnforceLogs.size(); i++) {
                TrafficFamilyLogs temp = (TrafficFamilyLogs) fullLogsDetailslistForTAEnforceLogs.get(i);
                dataDetailsLogs[i][0] = temp.getFilterid() + "";
                dataDetailsLogs[i][1] = temp.getFilterdesc();
                dataDetailsLogs[i][2] = temp.getAttacktime().toString();
                dataDetailsLogs[i][3] = "";
                dataDetailsLogs[i][4] = RuntimeVars.getTAPrioritiesFromID(temp.getMsgPriority());

                dataDetailsLogs[i][5] = temp.getActiontype();
                dataDetailsLogs[i][6] = "";
                dataDetailsLogs[i][7] = temp.getProtocol();
                dataDetailsLogs[i][8] = "" + temp.getSourceip() + ":" + temp.getSourceport();
                dataDetailsLogs[i][9] = "" + temp.getDestip() + ":" + temp.getDestport();


            }
            document.add(createTable(heading, dataDetailsLogs));

        } catch (Exception ex) {
            GlobalOptions.GlobalLog.severe("Error in Details list For TAEnforceLogs :" + ex.getMessage());


        }
    }

    /**
     * Describe <code>setFullLogDetailsForTAViewLogs</code> method for TAViewLogs
     *
     * @param where a <code>String</code> value
     * @param tableName a <code>String</code> value
     * @param document a <code>Document</code> value
     */
    public void setFullLogDetailsForTAViewLogs(String where, String tableName, Document document) {

        // Lists the sessions of the temp table that match where. The service name comes from
        // RuntimeVars.getServiceName when the application id is 0, otherwise from the row's
        // application name; the state is "Closed" when a close time is present and "Active"
        // otherwise; missing times print as empty cells.
        try {

            SessionLogs logs = new SessionLogs();
            fullLogsDetailslistForTAViewLogs = logs.getFullLogMessagesForTAViewLogs(where, tableName);
            if (fullLogsDetailslistForTAViewLogs == null || fullLogsDetailslistForTAViewLogs.size() == 0) {
                GlobalOptions.GlobalLog.severe("Logs Details list For TAView Logs Is Empty ");

                paragraph = new Paragraph(": No Data");
                paragraph.setLeading(20f);
                document.add(paragraph);
                return;
            }
            String service = "";
            String[] heading = {"Service / Appilcation", "Connection State", "Flow Direction", "Protocol", "Source IP:Port", "Destination IP:Port", "Packets Sent Out", "Packets Recieved", "Byte Sent Out", "Byte Recieved",
                "Connection Established Time", "Connection Closed Time"};
            dataDetailsLogs = new String[fullLogsDetailslistForTAViewLogs.size()][heading.length];

            for (int i = 0; i < fullLogsDetailslistForTAViewLogs.size(); i++) {
                service = "";
                SessionLogs temp = (SessionLogs) fullLogsDetailslistForTAViewLogs.get(i);

                if (temp.getApplicationId() == 0) {
                    service = RuntimeVars.getServiceName(temp.getProtocol(), temp.getDestport(), temp.getApplicationId());
                } else {
                    service = temp.getAppName();
                }

                dataDetailsLogs[i][0] = service;
                if (temp.getConnclosetime() != null) {

                    dataDetailsLogs[i][1] = "Closed";

                } else {

                    dataDetailsLogs[i][1] = "Active";
                }
                dataDetailsLogs[i][2] = RuntimeVars.getPacketDirectionFromID(temp.getPktdir());
                dataDetailsLogs[i][3] = temp.getProtocol();
                dataDetailsLogs[i][4] = "" + temp.getSourceip() + ":" + temp.getSourceport();
                dataDetailsLogs[i][5] = "" + temp.getDestip() + ":" + temp.getDestport();
                dataDetailsLogs[i][6] = "" + temp.getPkttosrv();
                dataDetailsLogs[i][7] = "" + temp.getPkttocl();
                dataDetailsLogs[i][8] = "" + temp.getBytetosrv();
                dataDetailsLogs[i][9] = "" + temp.getBytetocl();

                if (temp.getConnesttime() != null) {
                    dataDetailsLogs[i][10] = "" + temp.getConnesttime();

                } else {
                    dataDetailsLogs[i][10] = "";

                }
                if (temp.getConnclosetime() != null) {
                    dataDetailsLogs[i][11] = "" + temp.getConnclosetime();

                } else {
                    dataDetailsLogs[i][11] = "";

                }
            }
            document.add(createTable(heading, dataDetailsLogs));

        } catch (Exception ex) {
            ex.printStackTrace();

            GlobalOptions.GlobalLog.severe("Error in Details list For TAViewLogs :" + ex.getMessage());
        }
    }

}
