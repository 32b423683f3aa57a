/*
 * Shows every stored report definition in a table and lets the user create, edit, clone, delete,
 * generate, view and email reports, and set how often the panel refreshes itself. updateTable
 * reads every row of the reports table and turns each row's comma-separated ID lists into names
 * through FilterObjects, Schedules and EmailGroups. It fills gTableModelReport, whose hidden
 * column 0 keeps the report ID. View, email and generate read that hidden ID; edit, clone and
 * delete look a report up by the name shown in column 1. The configure dialog is driven by static
 * flags set just before it is built. "Generate Now" stores the chosen report in the fields
 * reportID and report, then runs generateReport on a worker thread. When generation succeeds,
 * loadData reloads the table on the event thread.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.EmailGroups;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.FilterObjects;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.Schedules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.report.Report;
import com.belvibex.utility.FileFinder;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.IntotoFileFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class PanelReports extends JPanel implements ActionListener
{

	private static final long serialVersionUID = 1L;
	private javax.swing.JPanel jPanelBase = null;  //  @jve:decl-index=0:visual-constraint="10,10"
	private javax.swing.JPanel jPanelButtons = null;
	private javax.swing.JPanel jPanelReportsTable = null;
	private javax.swing.JScrollPane jScrollPaneReportsTable = null;
	private javax.swing.JButton jButtonNew = null;
	private javax.swing.JButton jButtonEdit = null;
	private javax.swing.JButton jButtonClone = null;
	private javax.swing.JButton jButtonDelete = null;
	private javax.swing.JButton jButtonGenerateNow = null;
	private javax.swing.JButton jButtonViewReport = null;
	private javax.swing.JButton jButtonEMailReport = null;
	/**
	 * Holds this panel so the anonymous listeners can pass it to DialogConfigureReportObject as
	 * owner; inside those listeners a plain this would be the listener itself.
	 */
	private PanelReports THIS=null;
	 /**
	  * Column 0 of this model holds the report ID; getJTableReports shrinks that column to zero
	  * width, so the ID stays readable through getValueAt but is not seen.
	  */
	 GTableModel gTableModelReport = new GTableModel();
	 FTable jTableReports = new FTable(gTableModelReport);  //  @jve:decl-index=0:visual-constraint="462,42"
	private javax.swing.JPanel jPanelLinkToSMTPSettings = null;
	private JLabel jLabelLinkToSMTPSettings = null;
	/**
	 * Created anew for each "Generate Now" run and kept in a field so the worker thread's Runnable
	 * can show and dispose it.
	 */
	DialogProgressBar pb = null;
	 JFileChooser jFileChooser = new JFileChooser();
	/**
	 * reportID and report are set by actionPerformed on the event thread and read by
	 * generateReport on the worker thread; generateReport passes this field, not report's own ID,
	 * to the generator.
	 */
	int reportID = 0;
	Reports report = null;
	/**
	 * Set by generateReport to the path the report was written to; sendReportAsEmail uses its own
	 * local variable of the same name and leaves this field alone.
	 */
	String fileName = "";
	/**
	 * Formats the LastGenerated column with a 12-hour clock and an AM/PM marker, so 14:05:09 shows
	 * its time part as 02:05:09 PM.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
	private JPanel jPanelAutoRefreshConf = null;
	private JCheckBox jCheckBoxAuto = null;
	private JTextField jTextFieldTime = null;
	private JLabel jLabelMinutes = null;
	private JButton jButtonApply = null;
    /**
     * Guards loadData against being entered again before it finishes; being static, the flag is
     * shared by every instance of the panel.
     */
    static boolean loadingData=false;

	/**
	 * Building the panel also queries the database, because the lazy table setup reached from
	 * initialize calls updateTable.
	 */
	public PanelReports() {
		super();
		THIS = this;
		initialize();
	}

    /**
     * This method initializes this
     */
    private void initialize() {
    	// Only mouseClicked does anything: a double click opens the edit dialog for the selected
    	// row, as the Edit button does.
    	jTableReports.addMouseListener(new MouseListener() {
	    	
	    	public void mouseReleased(MouseEvent e) {
	    		
	    	}
	    	
	    	public void mousePressed(MouseEvent e) {
	    		
	    	}
	    	
	    	public void mouseExited(MouseEvent e) {
	    		
	    	}
	    	
	    	public void mouseEntered(MouseEvent e) {
	    		
	    	}
	    	
	    	
	    	public void mouseClicked(MouseEvent e) {
	    		// The press that starts the click has already selected the row under the pointer,
	    		// so doEditAction sees the row that was clicked.
	    		if (e.getClickCount()==2)
	    		doEditAction();
	    		
	    	}
	    });
        this.setSize(676, 371);
		this.setLayout(new BorderLayout());
		// getJPanelBase builds the whole component tree through its lazy getters the first time it
		// is called.
		this.add(getJPanelBase(), java.awt.BorderLayout.CENTER);
			
			
    }

	/**
	 * This method initializes jPanelBase	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private javax.swing.JPanel getJPanelBase() {
		if (jPanelBase == null) {
			jPanelBase = new javax.swing.JPanel();
			jPanelBase.setLayout(new BorderLayout());
			// The buttons go on the east side and the table in the centre; the north strip holds
			// the auto-refresh controls and the SMTP settings link.
			jPanelBase.add(getJPanelButtons(), java.awt.BorderLayout.EAST);
			jPanelBase.add(getJPanelReportsTable(), java.awt.BorderLayout.CENTER);
			jPanelBase.add(getJPanelLinkToSMTPSettings(), java.awt.BorderLayout.NORTH);
		}
		return jPanelBase;
	}

	/**
	 * This method initializes jPanelButtons	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private javax.swing.JPanel getJPanelButtons() {
		if (jPanelButtons == null) {
			jPanelButtons = new javax.swing.JPanel();
			VerticalFlowLayout vfl = new VerticalFlowLayout();
			// The JBCL VerticalFlowLayout stacks the seven buttons in one column, centred
			// vertically.
			vfl.setAlignment(VerticalFlowLayout.MIDDLE);
			jPanelButtons.setLayout(vfl);
			jPanelButtons.add(getJButtonNew(), null);
			jPanelButtons.add(getJButtonEdit(), null);
			jPanelButtons.add(getJButtonClone(), null);
			jPanelButtons.add(getJButtonDelete(), null);
			jPanelButtons.add(getJButtonGenerateNow(), null);
			jPanelButtons.add(getJButtonViewReport(), null);
			jPanelButtons.add(getJButtonEMailReport(), null);
		}
		return jPanelButtons;
	}

	/**
	 * This method initializes jPanelReportsTable	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private javax.swing.JPanel getJPanelReportsTable() {
		if (jPanelReportsTable == null) {
			jPanelReportsTable = new javax.swing.JPanel();
			jPanelReportsTable.setLayout(new BorderLayout());
			jPanelReportsTable.add(getJScrollPaneReportsTable(), java.awt.BorderLayout.CENTER);
		}
		return jPanelReportsTable;
	}

	/**
	 * This method initializes jScrollPaneReportsTable	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private javax.swing.JScrollPane getJScrollPaneReportsTable() {
		if (jScrollPaneReportsTable == null) {
			jScrollPaneReportsTable = new javax.swing.JScrollPane();
			jScrollPaneReportsTable.setViewportView(getJTableReports());
		}
		return jScrollPaneReportsTable;
	}

	/**
	 * This method initializes jTableReports	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getJTableReports() {
		// The field is created where it is declared, so this is true here; the method is reached
		// only from getJScrollPaneReportsTable's lazy block, so the nine columns are added once.
		if(jTableReports!=null)
        {
        	// This column order must match the order in which updateTable adds values to each row:
        	// ID, name, the three filter lists, schedules, email groups, format and last generated
        	// time.
        	gTableModelReport.addColumn("ID");
        	gTableModelReport.addColumn("Name");
        	gTableModelReport.addColumn("Attack Filter");
        	gTableModelReport.addColumn("Traffic View Filter");
        	gTableModelReport.addColumn("Traffic Enforcement Filter");
       	        	
        	gTableModelReport.addColumn("Schedule Objects");
        	gTableModelReport.addColumn("Email Objects");
        	gTableModelReport.addColumn("Format");
        	gTableModelReport.addColumn("Last Generated");
        	// Setting both the minimum and maximum width to 0 hides the ID column but keeps it in
        	// the model for getValueAt(row, 0).
        	jTableReports.getColumnModel().getColumn(0).setMaxWidth(0);
        	jTableReports.getColumnModel().getColumn(0).setMinWidth(0);
        	jTableReports.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
        	jTableReports.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
        	// Fills the table for the first time, right after the columns exist.
        	updateTable();
        }
        return jTableReports;
	}	

	   /**
     * This method initializes jButtonNew   
     *  
     * @return javax.swing.JButton  
     */
    private JButton getJButtonNew() {
        if(jButtonNew == null) {
            jButtonNew = new CommandButton();
            jButtonNew.setText("New");
            jButtonNew.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/filenew.png")));
            jButtonNew.addActionListener(new ActionListener() {
            	public void actionPerformed(ActionEvent e) {
            		// The dialog reads these static fields when it is built, so they must be set
            		// before the constructor runs; ReportID 0 together with New marks a report
            		// that does not exist yet.
            		DialogConfigureReportObject.ReportID=0;
            		DialogConfigureReportObject.New=true;
            		DialogConfigureReportObject.Edit=false;
            		DialogConfigureReportObject.Clone=false;
            		new DialogConfigureReportObject(THIS).setVisible(true);
            		// Runs once setVisible returns, which for a modal dialog means after it has
            		// closed, so the table shows whatever the dialog saved.
            		updateTable();
            	};
            });
        }
        return jButtonNew;
    }

	/**
	 * Loads the auto-refresh settings into the controls, enables Generate Now again and reloads
	 * the table. Generation calls it through invokeLater once a report is done.
	 */
	public void loadData()
	{
		if(loadingData)
			return;
		loadingData=true;
		try
		{
			
			// Any value equal to "true", ignoring case, ticks the box. Any other value, such as
			// "yes", clears it. A missing property counts as "true".
			if(GlobalOptions.GlobalProp.getProperty("intoto.autoRefreshReports","true").compareToIgnoreCase("true")==0)
	        	jCheckBoxAuto.setSelected(true);
	        else
	        	jCheckBoxAuto.setSelected(false);
			// The refresh interval in minutes defaults to "5", the same value getJTextFieldTime
			// starts with.
			jTextFieldTime.setText(GlobalOptions.GlobalProp.getProperty("intoto.autoRefreshReportsTime","5"));
			jButtonGenerateNow.setEnabled(true);
			updateTable();
			// The flag is cleared on success here, and on any exception in the catch, so a failure
			// does not stop later calls.
			loadingData=false;
		}catch(Exception ex) {loadingData=false;}
	}

	/**
	 * Rebuilds every table row from the database and turns stored ID lists into display names. One
	 * FilterObjects, Schedules and EmailGroups object each is reused for all rows: retrieveByKey
	 * loads each ID into it before its name is read.
	 */
	void updateTable()
	{
		Reports rep = new Reports();
		FilterObjects ref = new FilterObjects();
		Schedules sch = new Schedules();
		EmailGroups emails = new EmailGroups();
		// Rows come back in ascending reportid order, which is the order they appear in the table.
		ResultSet resultSet = rep.getResultSet("select * from reports order by reportid asc");
		
		String names;
		// The selection is taken before the rows are cleared and is restored by row index, not by
		// report ID, once the reload finishes, when that row still exists.
		int selectedRow = jTableReports.getSelectedRow();
		try {
			// If the query returns null, the table keeps its old rows.
			if(resultSet !=null)
        	{
				
				// Old rows are cleared only once a result set exists, just before the refill.
				gTableModelReport.setRowCount(0);
	        	while (resultSet.next()) {
	        		
	        		Vector row = new Vector();
	        	    
	        	    
	        	    row.add(new Integer(resultSet.getInt("reportid")));
	        	    
	        	    row.add(resultSet.getString("reportname"));
	        	    StringTokenizer tokens;
	        	    // The column holds filter IDs separated by commas. For "3,7" both IDs are
	        	    // loaded in turn and joined as "name3,name7"; the substring removes only the
	        	    // final comma. An empty column gives no tokens and an empty cell. A token that
	        	    // is not a number throws NumberFormatException, which the SQLException catch
	        	    // does not handle, so it leaves updateTable.
	        	    tokens = new StringTokenizer(resultSet.getString("AttackFilterId"), ",");
	        	    names = "";
	        	    while(tokens.hasMoreTokens())
	        	    {
	        	    	ref.retrieveByKey(Integer.parseInt(tokens.nextToken()));
	        	    	 names += ref.getFilterName()+",";
	        	    }
	        	    if(names.length()>0)
	        	    	names = names.substring(0, names.lastIndexOf(","));
	        	    row.add(names);
	        	    
	        	    // Built the same way as the attack filter list, from the traffic view filter
	        	    // IDs.
	        	    tokens = new StringTokenizer(resultSet.getString("TrafficViewFilterId"), ",");
	        	    names = "";
	        	    while(tokens.hasMoreTokens())
	        	    {
	        	    	ref.retrieveByKey(Integer.parseInt(tokens.nextToken()));
	        	    	 names += ref.getFilterName()+",";
	        	    }
	        	    if(names.length()>0)
	        	    	names = names.substring(0, names.lastIndexOf(","));
	        	    row.add(names);
	        	    
	        	    // Built the same way again, from the traffic enforcement filter IDs.
	        	    tokens = new StringTokenizer(resultSet.getString("TrafficEnforcementFilterId"), ",");
	        	    names = "";
	        	    while(tokens.hasMoreTokens())
	        	    {
	        	    	ref.retrieveByKey(Integer.parseInt(tokens.nextToken()));
	        	    	 names += ref.getFilterName()+",";
	        	    }
	        	    if(names.length()>0)
	        	    	names = names.substring(0, names.lastIndexOf(","));
	        	    row.add(names);
	        	    
	        	    // Schedule names are resolved only when AutoSchedule is 1; any other value
	        	    // shows "N/A".
	        	    if(resultSet.getInt("AutoSchedule")==1)
	        	    {
		        	    tokens = new StringTokenizer(resultSet.getString("ScheduleId"), ",");
		        	    names = "";
		        	    while(tokens.hasMoreTokens())
		        	    {
		        	    	sch.retrieveByKey(Integer.parseInt(tokens.nextToken()));
		        	    	 names += sch.getScheduleName()+",";
		        	    }
		        	    if(names.length()>0)
		        	    	names = names.substring(0, names.lastIndexOf(","));
		        	    row.add(names);
	        	    }
	        	    else
	        	    {
	        	    	row.add("N/A");
	        	    }
	        	    
	        	    // Email group names are resolved only when the email flag is 1; any other
	        	    // value shows "N/A".
	        	    if(resultSet.getInt("email")==1)
	        	    {
		        	    tokens = new StringTokenizer(resultSet.getString("EmailGroupId"), ",");
		        	    names = "";
		        	    while(tokens.hasMoreTokens())
		        	    {
		        	    	emails.retrieveByKey(Integer.parseInt(tokens.nextToken()));
		        	    	 names += emails.getEmailGroupName()+",";
		        	    }
		        	    if(names.length()>0)
		        	    	names = names.substring(0, names.lastIndexOf(","));
		        	    row.add(names);
	        	    }
	        	    else
	        	    {
	        	    	row.add("N/A");
	        	    }
	        	    String format = "";
	        	    // Format codes 0, 1 and 2 map to pdf, html and doc; any other code leaves the
	        	    // cell empty.
	        	    switch(resultSet.getInt("reportformat"))
	        	    {
	        	    case 0: format = "pdf";break;
	        	    case 1: format = "html";break;
	        	    case 2: format = "doc";break;
	        	    }
	        	    row.add(format);
	        	    
	        	    Timestamp time =resultSet.getTimestamp("LastGenerated");
	        	    // A report that has never been generated has a null LastGenerated and shows
	        	    // "None".
	        	    row.add((time==null)?"None":formatter.format(time));
	        		gTableModelReport.addRow(row);
	        	}
        	}
								
		} catch (SQLException e) {

			e.printStackTrace();
		}
		jTableReports.setModel(gTableModelReport);
		jTableReports.updateUI();
		if(selectedRow!=-1 && selectedRow<jTableReports.getRowCount())
			jTableReports.setRowSelectionInterval(selectedRow, selectedRow);
	}
	/**
     * This method initializes jButtonEdit	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJButtonEdit() {
        if(jButtonEdit == null) {
            jButtonEdit = new CommandButton();
            jButtonEdit.setText("Edit");
            jButtonEdit.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/edit.png")));
            jButtonEdit.addActionListener(new ActionListener() {
            	public void actionPerformed(ActionEvent event) {
            		
            		doEditAction();
            	}
            });
        }
        return jButtonEdit;
    }

	/**
	 * Looks the report up by the name in column 1, not by the hidden ID, then opens the configure
	 * dialog in edit mode for that report's ID and reloads the table once the dialog returns.
	 */
	protected void doEditAction() {
		
		int row = jTableReports.getSelectedRow();
		if(row!=-1)
		{
			Reports rep = new Reports();
			try {
				rep.retrieveByName((String)jTableReports.getValueAt(row,1 ));
			} catch (SQLException e) {

				e.printStackTrace();
				// If the lookup fails, an error is shown and the dialog is not opened.
				new DialogOk(RuntimeVars.frameMain,"Error","Unable to retrieve the selected report",true).setVisible(true);
				return;
			}
			DialogConfigureReportObject.ReportID=rep.getReportID();
			DialogConfigureReportObject.New=false;
    		DialogConfigureReportObject.Edit=true;
    		DialogConfigureReportObject.Clone=false;
			new DialogConfigureReportObject(THIS).setVisible(true);
			updateTable();
		}
		else
		{
			// With no row selected, the user only gets a message.
			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),"Please select a report", true).setVisible(true);
			 
		}
	}
	/**
     * This method initializes jButtonClone	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJButtonClone() {
        if(jButtonClone == null) {
            jButtonClone = new CommandButton();
            jButtonClone.setText("Clone");
            jButtonClone.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/editcopy.png")));
            jButtonClone.addActionListener(new ActionListener() {
            	public void actionPerformed(ActionEvent event) {
            		
            		// Clone works like edit: it finds the report by its displayed name, but sets
            		// the Clone flag, so the dialog starts from the existing report's ID.
            		int row = jTableReports.getSelectedRow();
            		if(row!=-1)
            		{
            			Reports rep = new Reports();
            			try {
            				rep.retrieveByName((String)jTableReports.getValueAt(row,1 ));
            			} catch (SQLException e) {

            				e.printStackTrace();
            				new DialogOk(RuntimeVars.frameMain,"Error","Unable to retrieve the selected report",true).setVisible(true);
            				return;
            			}
            			DialogConfigureReportObject.ReportID=rep.getReportID();
            			DialogConfigureReportObject.New=false;
                		DialogConfigureReportObject.Edit=false;
                		DialogConfigureReportObject.Clone=true;
            			new DialogConfigureReportObject(THIS).setVisible(true);
            			updateTable();
            		}
            		else
            		{
            			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),"Please select a report", true).setVisible(true);
            			 
            		}
            		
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
        if(jButtonDelete == null) {
            jButtonDelete = new CommandButton();
            jButtonDelete.setText("Delete");
            jButtonDelete.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/delete.png")));
            jButtonDelete.addActionListener(new ActionListener() {
            	public void actionPerformed(ActionEvent event) {
            		deleteFromTable();
            	}
            });
        }
        return jButtonDelete;
    } 
    
    /**
     * getSelectedRow gives the first selected row, so only one report is deleted even when several
     * rows are selected. The report is found by name and then deleted by its ID at once, with no
     * confirmation dialog.
     */
    void deleteFromTable()
	{
		int row = jTableReports.getSelectedRow();
		Reports rep = new Reports();
		if(row !=-1)
			try
			{
				rep.retrieveByName((String)jTableReports.getValueAt(row,1 ));
				rep.delete(rep.getReportID());
				updateTable();
			}catch(Exception ex){ex.printStackTrace();new DialogOk(RuntimeVars.frameMain,"Error","Unable to delete the selected report",true).setVisible(true);}
		else
		{
			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),"Please select a report", true).setVisible(true);
			 
		}
	}
    /**
     * This method initializes jButtonGenerateNow	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJButtonGenerateNow() {
        if(jButtonGenerateNow == null) {
            jButtonGenerateNow = new CommandButton();
            jButtonGenerateNow.setText("Generate Now");
            jButtonGenerateNow.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/wizard.png")));
            // The panel itself handles this button. actionPerformed tells it apart by its action
            // command, which by default is the button text "Generate Now", so changing that text
            // also changes the dispatch.
            jButtonGenerateNow.addActionListener(this);
        }
        return jButtonGenerateNow;
    }
    /**
     * This method initializes jButtonViewReport	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJButtonViewReport() {
        if(jButtonViewReport == null) {
            jButtonViewReport = new CommandButton();
            jButtonViewReport.setText("View Reports");
            jButtonViewReport.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/filefind.png")));
            jButtonViewReport.addActionListener(new ActionListener() {
            	public void actionPerformed(ActionEvent e) {
            		viewReport();
            	}
            });
            jButtonViewReport.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/filefind.png")));
        }
        return jButtonViewReport;
    }

    /**
     * Lists the files already generated for the selected report. The stored file path is split
     * into a folder and a file name, and a wildcard pattern is built from the name. FileFinder
     * searches that folder for matches, and DialogViewReport shows them.
     */
    protected void viewReport()
	{
		int row = jTableReports.getSelectedRow();
		Reports rep = new Reports();
		FileFinder fileFinder = new FileFinder();
		if(row!=-1)
		{
			try {
				// Uses the hidden ID in column 0, unlike edit, clone and delete, which use the
				// name.
				String value=jTableReports.getValueAt(row, 0).toString();
				rep.retrieveByKey(Integer.parseInt(value));
				String path=rep.getFilePath();
				String filename="";
				File temp=null;
				// A '/' separator is tried first, then '\\'. For "/data/Weekly_3.pdf" the folder
				// is "/data/" and the name is "Weekly_3.pdf". A path with neither separator leaves
				// the name empty, and the substring calls below then throw, which the catch only
				// prints.
				if(path.lastIndexOf("/")!=-1)
				{
					temp = new File(path.substring(0, path.lastIndexOf("/"))+"/");
					filename=path.substring(path.lastIndexOf('/')+1);
				}
				else if(path.lastIndexOf("\\")!=-1)
				{
					temp = new File(path.substring(0, path.lastIndexOf("\\"))+"\\");
					filename=path.substring(path.lastIndexOf('\\')+1);
				}
					
				if(temp!=null)
					fileFinder.setInitialFile(temp);
				// The search is limited to the finder's PDF filter.
				fileFinder.setUserFilter(FileFinder.PDF_FILTER);;
				// For an overwritten report, only the extension is stripped: "Weekly_3.pdf" gives
				// "Weekly_3*". Otherwise, everything from the last underscore on is replaced,
				// giving "Weekly*", which matches each generated copy. A name with no underscore
				// past its first character falls back to stripping the extension.
				if(rep.getOverwrite()==1)
					filename = filename.substring(0, filename.lastIndexOf("."))+"*";
				else
				{
					if(filename.indexOf('_')>0)
						filename = filename.substring(0, filename.lastIndexOf("_"))+"*";
					else
						filename = filename.substring(0, filename.lastIndexOf("."))+"*";
				}
					
				fileFinder.setPatternString(filename);
				
				// The dialog reads this static title when it is built, so it is set first.
				DialogViewReport.Title = rep.getReportName();
				new DialogViewReport(fileFinder.getAllFilenames()).setVisible(true);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
		else
		{
			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),"Please select a report", true).setVisible(true);
			 
		}
	}
    /**
     * Emails the selected report's generated file to an address the user types in. Exactly one row
     * must be selected. The file must already exist on disk. The message is only queued through
     * EMailManager, which sends it elsewhere. These locals shadow the fields of the same names, so
     * a generate run in progress is not affected.
     */
    public void sendReportAsEmail()
	{
    	    try
    	    {
    		if(jTableReports.getSelectedRowCount() !=1) 
    		{
    			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),"Please select a report", true).setVisible(true);
    			return ;
    		}
    		int reportID = Integer.parseInt(jTableReports.getValueAt(jTableReports.getSelectedRow(),0 ).toString());		
    		Reports report = new Reports();
    		report.retrieveByKey(reportID);
    		String fileName = report.getFilePath();
    		
    		File file = new File(fileName);
    		// A report that has not been generated yet, or whose file was removed, stops here with
    		// a message pointing the user to Generate Now.
    		if(!file.exists())
    		{
    			new DialogOk(RuntimeVars.frameMain,"Error",fileName+" "+" report file is missing or is not generated.Click Generate Now and then email",true).setVisible(true);
    			return ;
    		}
    		
    		// The address field starts with the SMTPTo property, or a fallback address when that
    		// is not set.
    		DialogEMail de = new DialogEMail(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Specify_eMail"),true,GlobalOptions.GlobalProp.getProperty("SMTPTo","sysadmin@yoursmtpserver.com"));
    		de.setVisible(true);
    		// Nothing is queued if the user cancels the address dialog.
    		if(!de.cancel)
    		{
    		// The body carries only the report's name and description; the subject comes from the
    		// report and the file goes as the attachment.
    		String body="Report Name : "+report.getReportName()+"\nDescription : "+report.getReportDescription();
    		
    		Emails emailMesg = new Emails();
    		emailMesg.setBody(body);
    		emailMesg.setToaddr(de.tEMail.getText());
    		emailMesg.setSubject(report.getSubject());
    		emailMesg.setAttachment(fileName);
    		EMailManager.queueMessage(emailMesg);
    		}
    	    }catch(SQLException e){e.printStackTrace();}
	}
 	/**
	     * This method initializes jButtonEMailReport 
	     *  
	     * @return javax.swing.JButton  
	     */
	    private JButton getJButtonEMailReport() {
	        if(jButtonEMailReport == null) {
	            jButtonEMailReport = new CommandButton();
	            jButtonEMailReport.setText("Email Report");
	            jButtonEMailReport.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/mail-new-1.png")));
	            jButtonEMailReport.addActionListener(new ActionListener() {
	            	public void actionPerformed(ActionEvent event) {
	            		 
	            		sendReportAsEmail();
	            		
	            	}
	            });
	        }
	        return jButtonEMailReport;
	    }
	
	/**
	 * Asks the user for a PDF file to save to.
	 * 
	 * @return the chosen path, or null if cancelled or invalid
	 */
	public String getFileName()
	{
		String file="";
    	// Only one file can be picked, and the "All Files" choice is removed, so the list offers
    	// just the PDF filter.
    	jFileChooser.setMultiSelectionEnabled(false);
    	jFileChooser.setAcceptAllFileFilterUsed(false);
    	jFileChooser.setMultiSelectionEnabled(false);
    	IntotoFileFilter filter = new IntotoFileFilter("pdf","Adobe PDF Files(*.pdf)");
    	jFileChooser.setFileFilter(filter);
    	int choice=jFileChooser.showSaveDialog(this);
    	// 0 is JFileChooser.APPROVE_OPTION; cancelling or an error returns null below.
    	if(choice==0)
    	{
    		file= jFileChooser.getSelectedFile().getAbsolutePath();
    		if(!file.endsWith(".pdf"))
    		{
    			// The dot check covers only the chosen file name, so a dot in a folder name is
    			// allowed. "report" becomes "report.pdf". "report.txt"
    			// returns null.
    			if(jFileChooser.getSelectedFile().getName().indexOf(".") != -1)
    			{
    				new DialogOk(RuntimeVars.frameMain,"Save As","Invalid file name",true).setVisible(true);
    				return null;
    			}
    			file += ".pdf";
    		}
    		File newFile = new File(file);
    		// If the file exists, the user must confirm; any answer other than YES returns null.
    		if(newFile.exists())
    		{
    			DialogMsgBox confirm = new DialogMsgBox(RuntimeVars.frameMain,"Save As",file+" "+RuntimeVars.getNativeLangString("File_Already_Exists"),771);
    			confirm.setVisible(true);
    			if(confirm.getButtonAction().equalsIgnoreCase("YES"))
    				return file;
    			else
    				return null;
    		}
    	}
    	else
    		return null;
		// Reached for an approved name that does not exist yet, or one that already ends in ".pdf"
		// and does not exist.
		return file;
	}
	/**
	 * Handles only the "Generate Now" command. It checks the selection, asks for a time range and
	 * disables the button. It then starts a worker thread that runs generateReport behind a
	 * progress dialog.
	 */
	public void actionPerformed(ActionEvent ae) {
		   String action = ae.getActionCommand();
		   
		   if(action.equals("Generate Now"))
		   {
			  	   // Exactly one selected row is needed; with zero or several, only a message is
			  	   // shown.
			  	   if(jTableReports.getSelectedRowCount() !=1) 
				   {
					new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),"Please select a report", true).setVisible(true);
					return ;
				   }
				   try
				   {
					// These fields must be set before the worker starts, because generateReport
					// reads reportID from the field.
					reportID = Integer.parseInt(jTableReports.getValueAt(jTableReports.getSelectedRow(),0 ).toString());					
					report = new Reports();
					report.retrieveByKey(reportID);
					DialogSelectDate selectDate = new DialogSelectDate(RuntimeVars.frameMain, "Select Time",true);
					selectDate.setVisible(true);
					// Closing the time dialog without both times returns before the button is
					// disabled, so it stays usable.
					if(selectDate.getFromTime()==null || selectDate.getToTime()==null)
						return ;
					// Disabled so a second run cannot start. Each exit path of the worker enables
					// it again, and so does loadData.
					jButtonGenerateNow.setEnabled(false);
					report.setFromTime(selectDate.getFromTime());
					report.setToTime(selectDate.getToTime());
						
				   }
				   catch(Exception e)
				   {
					   e.printStackTrace();
					   jButtonGenerateNow.setEnabled(true);
					   return ;
				   }
				   pb = new DialogProgressBar(RuntimeVars.frameMain, "", false,false,false);
				   pb.setMessages(RuntimeVars.getNativeLangString( "jLabelProductInfo_Text")+" - "+"Report Generation","Please wait while generating the report");
				   pb.setSize(400,120);
				   // Indeterminate because generation reports no progress steps.
				   pb.jProgressBar1.setIndeterminate(true);
			
				   // Generation runs on its own thread, so the event thread is free to paint the
				   // progress dialog meanwhile.
				   Thread thread = new Thread(new Runnable(){
					
					public void run() {
						RuntimeVars.setBusyCursor();
						pb.setVisible(true);
						try
						{
							if(generateReport(report))
							{
								pb.dispose();
								RuntimeVars.setDefaultCursor();
								jButtonGenerateNow.setEnabled(true);
								// loadData runs on the event thread through invokeLater; it
								// reloads the table so the new LastGenerated time appears.
								SwingUtilities.invokeLater(new Runnable(){
									public void run() {
										loadData();
									}
								});
								pb.dispose();
							}
							else
							{
								pb.dispose();
								RuntimeVars.setDefaultCursor();
								new DialogOk(RuntimeVars.frameMain,"Error","Error while generating the report . Please try again. ",true).setVisible(true);;
								jButtonGenerateNow.setEnabled(true);
							}
						}
						catch(Exception ex)
						{
							// If generation throws, the progress dialog is closed and the button
							// is enabled again; the cursor is left as it was.
							pb.dispose();
							jButtonGenerateNow.setEnabled(true);
							ex.printStackTrace();
						}
					}

					});	
				thread.start();
				
		   }
	}
	/**
	 * Generates the given report and opens or announces the result.
	 * 
	 * @param report the report to generate
	 * @return true if generation succeeded
	 */
	public boolean generateReport(Reports report)
	{
		try
		{
			Date reportGenDate = new Date();
		
			// LastGenerated and the auto-generation flag are set on the Reports object before
			// Report is built from it.
			report.setLastGenerated(new Timestamp(reportGenDate.getTime()));
			report.setAutoGeneration(false);
			Report reportGenerator=new Report(report);
			// With overwrite 0, a new file name is made from the report name and this run's time.
			// Otherwise the stored path is written over. A null name ends the run with false.
			if(report.getOverwrite()==0)//createNew
			fileName = reportGenerator.getFileName(report.getReportName(),reportGenDate);
			else
				fileName=report.getFilePath();
			if(fileName==null)
				return false;
			// Uses the field reportID, so actionPerformed, or any other caller, must set it first.
			boolean flag = reportGenerator.generateReport(reportID,fileName, 0);
			RuntimeVars.setDefaultCursor();
			if(flag)
			{
				try
				{
					// The new path is saved both on the object and in the database, together with
					// the generation time, so view and email find this file.
					report.setFilePath(fileName);
					report.updateReportNameAndTime(  reportID,reportGenDate, fileName);
					reportGenerator.sendReportAsEmail(report);
					// On Windows, rundll32 with url.dll's FileProtocolHandler opens the file in
					// the program linked to its type. Elsewhere, a dialog shows the path in bold.
					if(RuntimeVars.isWindows)
						Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", fileName});
					else
						new DialogOk(RuntimeVars.frameMain,"Report Generation","The report is generated successfully and is saved at : <b>"+fileName+"</b>",true).setVisible(true);
					
				} catch (IOException e)
				{
					
					e.printStackTrace();
				}
			}
			
			return flag;
		}
			
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	/**
	     * This method initializes jPanelLinkToSMTPSettings jLabelLinkToSMTPSettings     
	     * 	
	     * @return javax.swing.JPanel	
	     */
	    private JPanel getJPanelLinkToSMTPSettings() {
	        if(jPanelLinkToSMTPSettings == null) {
	            jLabelLinkToSMTPSettings = new JLabel();
	            // The HTML anchor only makes the label look like a link; clicks are handled by the
	            // mouse listener below.
	            jLabelLinkToSMTPSettings.setText("<html><a href>Configure SMTP Settings</a></html>");
	            jLabelLinkToSMTPSettings.setFont(new Font("Dialog", Font.PLAIN, 11));
	            jLabelLinkToSMTPSettings.setForeground(Color.blue);
	            jLabelLinkToSMTPSettings.addMouseListener(new java.awt.event.MouseListener() {
					public void mouseReleased(java.awt.event.MouseEvent e) {
						
					}

					public void mousePressed(java.awt.event.MouseEvent e) {
						
					}

					public void mouseExited(java.awt.event.MouseEvent e) {
						RuntimeVars.setDefaultCursor();
						
					}

					// The hand cursor is shown while the pointer is over the link, and the default
					// cursor comes back on exit.
					public void mouseEntered(java.awt.event.MouseEvent e) {
						RuntimeVars.setHandCursor();
						
					}

					public void mouseClicked(MouseEvent e) {
						//call system Setting and generate the SMTP panel
						RuntimeVars.frameMain.jButtonAdmin_actionPerformed(null);
						RuntimeVars.frameMain.GoSMTP();
						
					}
	            	
	            });
	            jPanelLinkToSMTPSettings = new JPanel();
	            jPanelLinkToSMTPSettings.setLayout(new BorderLayout());
	            // In the NORTH slot only the preferred height of 28 counts; the width stretches to
	            // fill the panel.
	            jPanelLinkToSMTPSettings.setPreferredSize(new Dimension(0,28));
	            jPanelLinkToSMTPSettings.add(jLabelLinkToSMTPSettings, BorderLayout.EAST);
	            jPanelLinkToSMTPSettings.add(getJPanelAutoRefreshConf(), BorderLayout.WEST);
	        }
	        return jPanelLinkToSMTPSettings;
	    }
	    /**
	     * This method initializes jPanelAutoRefreshConf	
	     * 	
	     * @return javax.swing.JPanel	
	     */
	    private JPanel getJPanelAutoRefreshConf() {
	        if(jPanelAutoRefreshConf == null) {
	            jLabelMinutes = new JLabel();
	            jLabelMinutes.setText("  Minutes  ");
	            jLabelMinutes.setFont(new Font("Dialog", Font.BOLD, 12));
	            jPanelAutoRefreshConf = new JPanel();
	            // BoxLayout needs its target container. The field was assigned on the line above,
	            // so this getter call returns that panel at once instead of recursing.
	            jPanelAutoRefreshConf.setLayout(new BoxLayout(getJPanelAutoRefreshConf(),BoxLayout.X_AXIS));
	            jPanelAutoRefreshConf.setBorder(BorderFactory.createEmptyBorder(2,1,1,1));
	            jPanelAutoRefreshConf.add(getJCheckBoxAuto(), null);
	            jPanelAutoRefreshConf.add(getJTextFieldTime(), null);
	            jPanelAutoRefreshConf.add(jLabelMinutes, null);
	            jPanelAutoRefreshConf.add(getJButtonApply(), null);
	        }
	        return jPanelAutoRefreshConf;
	    }
	    /**
	     * This method initializes jCheckBoxAuto	
	     * 	
	     * @return javax.swing.JCheckBox	
	     */
	    private JCheckBox getJCheckBoxAuto() {
	        if(jCheckBoxAuto == null) {
	            jCheckBoxAuto = new JCheckBox();
	            jCheckBoxAuto.setText("Automatically Refresh Every ");
	            jCheckBoxAuto.setFont(new Font("Dialog", Font.BOLD, 12));
	            // Ticked by default; loadData later sets it from the saved property.
	            jCheckBoxAuto.setSelected(true);
	            jCheckBoxAuto.addActionListener(new ActionListener() {
	            	public void actionPerformed(ActionEvent e) {
	            		automaticUpdateSettingsChanged();
	            	}
	            });
	        }
	        return jCheckBoxAuto;
	    }
	    
	    protected void automaticUpdateSettingsChanged() {
	    	// The interval can be edited only while auto-refresh is ticked.
	    	jTextFieldTime.setEditable(jCheckBoxAuto.isSelected());
	    	saveAutoUpdateSettingsToDatabase();
	    }

	    private void saveAutoUpdateSettingsToDatabase() 
	    {
	    	
	    }
	    /**
	     * This method initializes jTextFieldTime	
	     * 	
	     * @return javax.swing.JTextField	
	     */
	    private JTextField getJTextFieldTime() {
	        if(jTextFieldTime == null) {
	            jTextFieldTime = new JTextField();
	            // Three columns fit the accepted range of 1 to 59 minutes.
	            jTextFieldTime.setColumns(3);
	            jTextFieldTime.setText("5");
	        }
	        return jTextFieldTime;
	    }
	    /**
	     * This method initializes jButtonApply	
	     * 	
	     * @return javax.swing.JButton	
	     */
	    private JButton getJButtonApply() {
	        if(jButtonApply == null) {
	            jButtonApply = new CommandButton();
	            jButtonApply.setText("Apply");
	//--- Instance created to set the image icon
	            jButtonApply.setIcon(new ImageIcon(getClass().getResource(
						RuntimeVars.getNativeLangString(
								"jButtonApply_Icon"))));
	            jButtonApply.setPreferredSize(new Dimension(115,25));
	            jButtonApply.setFont(new Font("Dialog", Font.PLAIN, 11));
	            jButtonApply.addActionListener(new ActionListener() {
	            	public void actionPerformed(ActionEvent e) {
	            		AutoRefreshTimerApply();
	            	}
	            });
	        }
	        return jButtonApply;
	    }

		/**
		 * Checks the interval, saves both auto-refresh properties and tells the main frame to
		 * reschedule its panel refreshes. The busy cursor is reset on both the error path and the
		 * success path.
		 */
		protected void AutoRefreshTimerApply()
		{
			RuntimeVars.setBusyCursor();
			String err="";
			if(jCheckBoxAuto.isSelected())
			{
	
				try
				{
					// The check runs only when auto-refresh is ticked. The value must be a whole
					// number from 1 to 59: "0", "60" and "abc" each add an error entry. Text that
					// is not a number adds the same entry through the catch.
					int tmp = Integer.parseInt(jTextFieldTime.getText().trim());
					if(tmp<=0 || tmp>59)
						err += " "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Reports_refresh");
				}catch(Exception exe)
					{err += " "+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("The_Reports_refresh");}
			}
			if(!err.equals(""))
			{	
				// Errors are joined as HTML list items under a heading, and nothing is saved.
				new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Found"),RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag, true).setVisible(true);
				RuntimeVars.setDefaultCursor();
				return ;
				
			}
			else
			{
				
				// Stored as the string "true" or "false", which loadData compares without regard
				// to case. The interval is saved only while ticked, so unticking keeps the old
				// value.
				GlobalOptions.GlobalProp.setProperty("intoto.autoRefreshReports",""+jCheckBoxAuto.isSelected());
				if(jCheckBoxAuto.isSelected())
					GlobalOptions.GlobalProp.setProperty("intoto.autoRefreshReportsTime", jTextFieldTime.getText().trim());
				// The main frame rebuilds its refresh schedule from the new properties.
				RuntimeVars.frameMain.ScheduleLoadDataForPanels();
				RuntimeVars.setDefaultCursor();
				
							
			}
		}
}  //  @jve:decl-index=0:visual-constraint="10,10"
