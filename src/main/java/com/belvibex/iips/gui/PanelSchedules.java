/*
 * Shows the stored schedules in a three-column table (name, readable time, description) beside a
 * vertical column of New, Edit, Clone and Delete buttons. Rows come from updateTable, which reads
 * the schedules table and turns each row's time-period code and index columns into text through
 * the label arrays. New, Edit, Clone and a double-click first set static mode fields on
 * DialogConfigureSchedules and then build the dialog with this panel as owner. After setVisible
 * returns, they refresh the table. Edit, Clone and Delete find the selected record by the name in
 * column 0, and Delete first checks every report's schedule list for that record's ID.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.Schedules;
import com.belvibex.iips.gui.components.CommandButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelSchedules extends JPanel {

	private static final long serialVersionUID = 1L;
	private JPanel jPanelBase = null;
    private JPanel jPanelButtons = null;
    private JPanel jPanelReportsTable = null;
    private JScrollPane jScrollPaneReportsTable = null;
    private JButton jButtonNew = null;
    private JButton jButtonEdit = null;
    private JButton jButtonClone = null;
    private JButton jButtonDelete = null;
    private JButton jButtonGenerateNow = null;
    private JButton jButtonViewReport = null;
    private JButton jButtonEMailReport = null;
    /**
     * Holds this panel so the anonymous listeners, where this means the listener itself, can pass
     * the panel as the dialog owner.
     */
    private PanelSchedules THIS=null;
    /**
     * The model is shared: updateTable clears and refills it and the table shows it, so the column
     * order must match the order values are added to each row.
     */
    GTableModel gTableModelSchedules = new GTableModel();
    FTable jTableSchedules = new FTable(gTableModelSchedules);
    /**
     * Label arrays indexed by stored codes: timeperiod picks a TimePeriods entry, and the Every,
     * At, Week and Day columns index their own arrays, so stored values must lie within each
     * array's range. Most entries end in a space so labels can be joined directly.
     */
    private String[] TimePeriods={"Hourly ","Daily ","Weekly ","Monthly "};
    private String[] Every={"Every 1 Hour ","Every 2 Hours ","Every 4 Hours ","Every 6 Hours ","Every 8 Hours ","Every 12 Hours "};
    private String[] At={"At 12 AM ","At 1 AM ","At 2 AM ","At 3 AM ","At 4 AM ","At 5 AM ","At 6 AM ","At 7 AM ","At 8 AM ","At 9 AM ","At 10 AM ","At 11 AM ","At 12 PM ","At 1 PM ","At 2 PM ","At 3 PM ","At 4 PM ","At 5 PM ","At 6 PM ","At 7 PM ","At 8 PM ","At 9 PM ","At 10 PM ","At 11 PM "};
    private String[] Week={"Sunday ","Monday ","Tuesday ","Wednesday ","Thursday ","Friday ","Saturday "};
    /**
     * Day entries carry no trailing space, so updateTable inserts one before the hour; index 0 is
     * the first day of the month.
     */
    private String[] Day={"1 st","2 nd","3 rd","4 th","5 th","6 th","7 th","8 th","9 th","10 th","11 th","12 th","13 th","14 th","15 th","16 th","17 th","18 th","19 th","20 th","21 st","22 nd","23 rd","24 th","25 th","26 th","27 th","28 th","29 th","30 th","31 st"};
    /**
     * Holds the time period of the row most recently read by updateTable; it is overwritten for
     * each row.
     */
    private int Time=0;

    /**
     * This is the default constructor
     */
    public PanelSchedules() {
        super();
        THIS=this;
        initialize();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {

        // A double-click runs the same edit path as the Edit button, then refreshes the table.
        jTableSchedules.addMouseListener(new MouseListener(){
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2){
                    doEditAction();
                    updateTable();
                }
            }
            public void mouseEntered(MouseEvent e) {
            }
            public void mouseExited(MouseEvent e) {
            }
            public void mousePressed(MouseEvent e) {
            }
            public void mouseReleased(MouseEvent e) {
            }
        });

        // Initial size is 676 by 371 pixels; the base panel fills the whole area.
        this.setSize(676, 371);
        this.setLayout(new BorderLayout());
        this.add(getJPanelBase(), BorderLayout.CENTER);
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelBase() {
        // Built once and cached: the button column sits east and the table fills the centre.
        if (jPanelBase == null) {
            jPanelBase = new JPanel();
            jPanelBase.setLayout(new BorderLayout());
            jPanelBase.add(getJPanelButtons(), BorderLayout.EAST);
            jPanelBase.add(getJPanelReportsTable(), BorderLayout.CENTER);
        }
        return jPanelBase;
    }

    /**
     * Public refresh entry that rereads all schedules through updateTable.
     */
    public void loadData(){
        updateTable();
    }
    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelButtons() {
        if (jPanelButtons == null) {
            jPanelButtons = new JPanel();
            // Buttons are stacked vertically and centred in their column.
            VerticalFlowLayout vfl = new VerticalFlowLayout();
            vfl.setAlignment(VerticalFlowLayout.MIDDLE); // Center alignment
            jPanelButtons.setLayout(vfl);
            jPanelButtons.add(getJButtonNew(), null);
            jPanelButtons.add(getJButtonEdit(), null);
            jPanelButtons.add(getJButtonClone(), null);
            jPanelButtons.add(getJButtonDelete(), null);
        }
        return jPanelButtons;
    }
    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelReportsTable() {
        if (jPanelReportsTable == null) {
            jPanelReportsTable = new JPanel();
            jPanelReportsTable.setLayout(new BorderLayout());
            jPanelReportsTable.add(getJScrollPaneReportsTable(), BorderLayout.CENTER);
        }
        return jPanelReportsTable;
    }

    /**
     * This method initializes jScrollPaneReportsTable
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPaneReportsTable() {
        if (jScrollPaneReportsTable == null) {
            jScrollPaneReportsTable = new JScrollPane();
            // The table becomes the viewport view, so rows beyond the visible height scroll.
            jScrollPaneReportsTable.setViewportView(getJTableSchedules());
        }
        return jScrollPaneReportsTable;
    }
    /**
     * This method initializes jTable
     *
     * @return javax.swing.JTable
     */
    private JTable getJTableSchedules() {
        // Reached once, while the scroll pane is first built: the three columns are added in the
        // same order updateTable fills each row, and the table is filled straight away.
        if (jTableSchedules != null){
            gTableModelSchedules.addColumn("Name");
            gTableModelSchedules.addColumn("Time");
            gTableModelSchedules.addColumn("Description");
            updateTable();
        }
        return jTableSchedules;
    }
    /**
     * This method initializes jButtonNew
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonNew() {
        if (jButtonNew == null) {
            jButtonNew = new CommandButton();
            jButtonNew.setText("New");
            jButtonNew.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/filenew.png")));
            jButtonNew.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Exactly one of New, Edit and Clone is set true, and ID 0 is used for a new
                    // schedule; these static fields are all set before the dialog is constructed.
                    DialogConfigureSchedules.ScheduleID = 0;
                    DialogConfigureSchedules.New = true;
                    DialogConfigureSchedules.Edit = false;
                    DialogConfigureSchedules.Clone = false;

                    DialogConfigureSchedules scheduleDialog = new DialogConfigureSchedules(THIS);
                    scheduleDialog.setVisible(true);
                    // Refreshes once setVisible returns, so a saved schedule shows up.
                    updateTable();
                }
            });
        }
        return jButtonNew;
    }
    void updateTable(){
        Schedules sch = new Schedules();
        // Rows come back sorted by ScheduleId ascending, which gives the table order. If the
        // result set is null, the table keeps its current rows.
        ResultSet r = sch.getResultSet("select * from schedules order by ScheduleId asc");
        String str;
        try {
            if (r != null){
                // Existing rows are cleared first, so each refresh replaces the rows instead of
                // appending to them.
                gTableModelSchedules.setRowCount(0);
                while (r.next()){
                    Vector row = new Vector();
                    row.add(r.getString("schedulename"));
                    str="";
                    Time = r.getInt("timeperiod");
                    // Builds the Time column: 0 gives only the interval, e.g. Every 2 gives "Every
                    // 4 Hours "; 1 is "Daily " plus the hour; 2 adds the weekday before the hour;
                    // 3 adds the day of month. Example: timeperiod 3, Day 14, At 9 gives "Monthly
                    // 15 th At 9 AM "; timeperiod 2, Week 1, At 13 gives "Weekly Monday At 1 PM ".
                    // Any other code leaves the column empty.
                    switch (Time){
                    	case 0: str+=Every[r.getInt("Every")]; break;
                    	case 1: str+=TimePeriods[Time];
                    			str+=At[r.getInt("At")];
                    			break;
                    	case 2: str+=TimePeriods[Time];
                    			str+=Week[r.getInt("Week")];
                    			str+=At[r.getInt("At")];
                    			break;
                    	case 3: str+=TimePeriods[Time];
                    			str+=Day[r.getInt("Day")];
                    			str+=" ";
                                str+=At[r.getInt("At")];
                                break;
                        default:
                            break;
                    }

                    row.add(str);
                    row.add(r.getString("scheduledescription"));
                    gTableModelSchedules.addRow(row);
                }
                // Sets the same model again and calls updateUI so the refilled rows are redrawn.
                jTableSchedules.setModel(gTableModelSchedules);
                jTableSchedules.updateUI();
            }
		} catch (SQLException e) {
			// On a database error the trace is printed, and rows already added stay in the table.
			e.printStackTrace();
		}
    }
    /**
     * This method initializes jButtonEdit
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonEdit() {
        if (jButtonEdit == null) {
            jButtonEdit = new CommandButton();
            jButtonEdit.setText("Edit");
            jButtonEdit.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/edit.png")));
            jButtonEdit.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    doEditAction();
                    updateTable();
                }
            });
        }
        return jButtonEdit;
    }
    /**
     * Finds the schedule by the name in column 0, so schedule names act as the lookup key. If the
     * lookup throws, the stack trace is printed and the dialog is not opened.
     */
    protected void doEditAction(){
        // getSelectedRow returns -1 when nothing is selected, and then a prompt is shown instead.
        int row = jTableSchedules.getSelectedRow();
        if (row != -1){
            Schedules rep= new Schedules();
            try {
                rep.retrieveByName((String)jTableSchedules.getValueAt(row, 0));
            } catch (SQLException e) {
                e.printStackTrace();
                return;
            }

            // Edit mode carries the found record's ID, with only Edit set true.
            DialogConfigureSchedules.ScheduleID = rep.getScheduleID();
            DialogConfigureSchedules.New = false;
            DialogConfigureSchedules.Edit = true;
            DialogConfigureSchedules.Clone = false;

            DialogConfigureSchedules scheduleDialog = new DialogConfigureSchedules(THIS);
            scheduleDialog.setVisible(true);
            // The table is refreshed here, and the button and double-click callers refresh it
            // again afterwards.
            updateTable();
        }else
            new DialogOk(RuntimeVars.frameMain,"Information", "Select A Schedule.",true).setVisible(true);
    }
    /**
     * This method initializes jButtonClone
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonClone() {
        if (jButtonClone == null) {
            jButtonClone = new CommandButton();
            jButtonClone.setText("Clone");
            jButtonClone.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/editcopy.png")));
            jButtonClone.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    // Uses the same selection check and name lookup as doEditAction; a lookup
                    // error prints the trace and the dialog is not opened.
                    int row = jTableSchedules.getSelectedRow();
                    if (row != -1){
                        Schedules rep= new Schedules();
                        try {
                            rep.retrieveByName((String)jTableSchedules.getValueAt(row, 0));
                        } catch (SQLException e) {
                            e.printStackTrace();
                            return;
                        }

                        // Passes the selected record's ID with only Clone set true.
                        DialogConfigureSchedules.ScheduleID = rep.getScheduleID();
                        DialogConfigureSchedules.New = false;
                        DialogConfigureSchedules.Edit = false;
                        DialogConfigureSchedules.Clone = true;

                        DialogConfigureSchedules scheduleDialog = new DialogConfigureSchedules(THIS);
                        scheduleDialog.setVisible(true);
                        updateTable();
                    }else
                        new DialogOk(RuntimeVars.frameMain,"Information", "Select A Schedule.",true).setVisible(true);
                }
            });
        }
        return jButtonClone;
    }
    /**
     * This method initializes jButtonDelete
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonDelete() {
        if (jButtonDelete == null) {
            jButtonDelete = new CommandButton();
            jButtonDelete.setText("Delete");
            jButtonDelete.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/delete.png")));
            jButtonDelete.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    // The deletion and its reference check are handled in deleteFromTable.
                    deleteFromTable();
                }
            });
        }
        return jButtonDelete;
    }
    /**
     * Deletes the selected schedule unless a report rule refers to it. If one does, the names of
     * all referring reports are shown instead. Any exception during the check or the delete is
     * printed and reported in a message, and the table is then refreshed.
     */
    void deleteFromTable(){
        int row = jTableSchedules.getSelectedRow();
        Schedules sch = new Schedules();
        Reports rp = new Reports();
        int i,j;
        Vector reportRules=null;
        boolean canDelete=true;
        String scheduleObjects=null;
        String RepRules="";
        String[] scheduleObject=null;
        if (row != -1){
            try {
                // Loads the selected schedule by name so its ID can be compared against the
                // reports and then deleted.
                sch.retrieveByName((String)jTableSchedules.getValueAt(row, 0));
                reportRules=rp.retrieveAll();
                // a schedule referenced by any report rule must not be deleted
                for (i=0; i<reportRules.size(); i++){
                    // Each report holds its schedule IDs as one comma-separated string; reports
                    // whose string is null are skipped.
                    Reports tempReport=(Reports)reportRules.get(i);
                    scheduleObjects=tempReport.getScheduleID();
                    if (scheduleObjects == null)
                        continue;
                    scheduleObject=scheduleObjects.split(",");
                    for (j=0; j<scheduleObject.length; j++){
                        // Each token is printed to standard output before it is compared.
                        System.out.println("--:"+scheduleObject[j]);
                        try {
                            // Tokens that do not parse as integers are dropped by the empty catch.
                            // Example: "3,x,7" checked against ID 7 blocks deletion, while "x" is
                            // skipped.
                            if (Integer.parseInt(scheduleObject[j]) == sch.getScheduleID()){
                                canDelete = false;
                                // A match appends the report name as an HTML line, and the loop
                                // goes on so every referring report is listed.
                                RepRules+="[ "+tempReport.getReportName()+" ]<br>";
                            }
                        } catch (Exception e){}
                    }
                }
                // Deletes by the ID read above only when no report refers to it.
                if (canDelete){
                    sch.delete(sch.getScheduleID());
                }else
                    new DialogOk(RuntimeVars.frameMain,"Information", "<html>This Schedule Object is Associated With <br>The Report Rule(s):<br>"+RepRules+".<br>It Can't Be Deleted...",true).setVisible(true);
                // The table is refreshed after either outcome.
                updateTable();
            } catch (Exception e) {
                e.printStackTrace();
                new DialogOk(RuntimeVars.frameMain,"Information", "The Schedule Could Not Be Deleted.",true).setVisible(true);
                updateTable();
            }
        }else
            new DialogOk(RuntimeVars.frameMain,"Information", "Select A Schedule.",true).setVisible(true);
    }
}
