/*
 * Shows a dialog listing the saved report filters whose log category matches RuntimeVars.LogType.
 * The user can pick one filter, delete one, delete all, or cancel. The constructor builds the
 * components in jbInit, fills the table through loadFilters, then sizes and places the dialog.
 * Picking a row stores its id in the public FilterID and hides the dialog. Cancel or Escape sets
 * the public cancel flag instead, so the caller reads these two fields once the dialog is hidden.
 * Deletions go through ReportFilter and then reload the table with the same category query.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.ReportFilter;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class DialogLoadFilter extends JDialog {
	private JPanel jPanelSearch = new JPanel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private JLabel jLabelSearch = new JLabel();
	private JLabel jLabel1 = new JLabel();
	private JLabel jLabel2 = new JLabel();
	private JLabel jLabel3 = new JLabel();
	private JLabel jLabel4 = new JLabel();
	public JTextField jTextFilterName = new JTextField();
	CommandButton jButtonSearch = new CommandButton();
	CommandButton jButtonGenerate = new CommandButton();
	CommandButton jButtonCancel=  new CommandButton();
	CommandButton jButtonDelete=  new CommandButton();
	CommandButton jButtonDeleteAll=  new CommandButton();
	JScrollPane jScrollPaneFilter = new JScrollPane();
	/**
	 * Backing model for the filter table; loadFilters clears it and refills every row each time it
	 * runs.
	 */
	GTableModel modelFilter = new GTableModel();
	FTable  jTableFilter=new FTable(modelFilter);
	JPanel jPanelFilter= new JPanel();
	JPanel jPanelButtons= new JPanel();
	/**
	 * Set to true only on the cancel path, so it stays false when a filter is chosen. Closing the
	 * window with its frame button hides it by JDialog's default without setting this flag, and
	 * FilterID keeps its current value.
	 */
	public boolean cancel = false;
	FlowLayout flowLayout = new FlowLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	/**
	 * Formats the from and to timestamps shown for filters that use a date range instead of a
	 * duration.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Stays -1 until a row is chosen or deleted; then it holds the database id read from the
	 * hidden first table column.
	 */
	public int FilterID = -1;

  /**Construct the dialog
   * @param frame
 * @param title
 * @param modal*/
  public DialogLoadFilter(Frame frame, String title, boolean modal) {
    // Any exception from building or loading is printed and construction goes on, so the dialog
    // may open with an empty or partial table.
    super(frame, title, modal);
    try {
      jbInit();
      loadFilters("select * from reportfilters where filterlogcategory = '"+RuntimeVars.LogType+"'");
      pack();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    // Applied after pack, so this fixed 750 by 600 size replaces the packed size.
    this.setSize(750,600);
	GlobalOptions.ChangeDialogLocation(this);
   }
  	
	/**
	 * Launches the dialog non-modal on a fresh JFrame so it can run by itself.
	 */
	public static void main(String[] args) {
		DialogLoadFilter filter=new DialogLoadFilter(new JFrame(), "Load Filter",false);
		filter.setVisible(true);
	}
	
	  /**
	   * Uses no owner frame and a modal dialog, so setVisible(true) blocks the caller until the
	   * dialog is hidden.
	   */
	  public DialogLoadFilter() {
		  this(null, RuntimeVars.getNativeLangString("Inline_IPS_Manager2"), true);
	  }	
	  
  /**Component initialization
 * @throws Exception*/
  private void jbInit() throws Exception  {
    jPanelSearch.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jPanelSearch.add(jLabelSearch);
    jPanelButtons.setLayout(flowLayout);
	flowLayout.setAlignment(FlowLayout.RIGHT);
    jPanelButtons.add(jButtonGenerate);
    jPanelButtons.add(jButtonDelete);
    jPanelButtons.add(jButtonDeleteAll);
    jPanelButtons.add(jButtonCancel);;
    jTextFilterName.setMinimumSize(new Dimension(150, 25));
    jTextFilterName.setPreferredSize(new Dimension(150, 25));
    jLabelSearch.setFont(new Font("Dialog", Font.PLAIN, 14));
    jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText3"));
    jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
    jButtonDelete.setIcon(new ImageIcon(DialogLoadFilter.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
    jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
    jButtonDelete.addActionListener(new Dialog_jButtonDelete_actionAdapter(this));
    jButtonDeleteAll.setToolTipText(RuntimeVars.getNativeLangString("jButtonDeleteAll_ToolTipText"));
    jButtonDeleteAll.setText(RuntimeVars.getNativeLangString("jButtonDeleteAll_Text"));
    jButtonDeleteAll.setIcon(new ImageIcon(DialogLoadFilter.class.getResource(RuntimeVars.getNativeLangString("images_deleteall_png"))));
    jButtonDeleteAll.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
    jButtonDeleteAll.addActionListener(new Dialog_jButtonDeleteAll_actionAdapter(this));
    jLabelSearch.setText(RuntimeVars.getNativeLangString("DialogLoadFilter_Select"));
    jButtonSearch.setText(RuntimeVars.getNativeLangString("jButtonSearch_Text"));
    jButtonSearch.setIcon(new ImageIcon(DialogLoadFilter.class.getResource(RuntimeVars.getNativeLangString("images_filefind_png"))));
    jButtonSearch.setMnemonic(RuntimeVars.getNativeLangString("single_char_35").charAt(0));
    jButtonGenerate.setText(RuntimeVars.getNativeLangString("jButtonGenerate_Text"));
    jButtonGenerate.setIcon(new ImageIcon(DialogLoadFilter.class.getResource(RuntimeVars.getNativeLangString("jButtonGenerate_Icon"))));
    jButtonGenerate.setToolTipText(RuntimeVars.getNativeLangString("jButtonGenerate_ToolTipText1"));
    jButtonGenerate.setMnemonic(RuntimeVars.getNativeLangString("single_char_49").charAt(0));
    jButtonCancel.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon1"))));
    // Enter or Escape pressed while the Generate or Cancel button has focus goes through
    // this_keyPressed, mirroring the button clicks.
    jButtonGenerate.addKeyListener(new KeyAdapter()
        {public void keyPressed(KeyEvent e)
          {
            bSend_keyPressed(e);
          }
        });
    jButtonGenerate.addActionListener(new ActionListener()
    {
    	public void actionPerformed(ActionEvent e){
    		bSend_actionPerformed(e);
    	}
    });
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogEMail_bCancel_Mnemonic").charAt(0));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogEMail_bCancel_Text"));
    jButtonCancel.addKeyListener(new KeyAdapter()
    {public void keyPressed(KeyEvent e)
      {
        bCancel_keyPressed(e);
      }
    });
    jButtonCancel.addActionListener(new ActionListener()
    {
    	public void actionPerformed(ActionEvent e){
    		bCancel_actionPerformed(e);
    	}
    });
    jPanelFilter.setLayout(new BorderLayout(10,10));
    jScrollPaneFilter.getViewport().add(jTableFilter,BorderLayout.CENTER);
    jScrollPaneFilter.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jScrollPaneFilter.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    // The eleven columns must stay in the same order as the values loadFilters adds to each row
    // vector.
    modelFilter.addColumn(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_Text"));
    modelFilter.addColumn(RuntimeVars.getNativeLangString("DialogTAAttackLogPopup_jLabelFilterName_ToolTipText"));
    modelFilter.addColumn(RuntimeVars.getNativeLangString("Sensor_Name"));
    modelFilter.addColumn(RuntimeVars.getNativeLangString("Severity"));
    modelFilter.addColumn("IP Address");
    modelFilter.addColumn(RuntimeVars.getNativeLangString("Destination"));
    modelFilter.addColumn(RuntimeVars.getNativeLangString("jRadioButtonDuration_Text"));
    modelFilter.addColumn(RuntimeVars.getNativeLangString("modelFilter_col1"));
    modelFilter.addColumn(RuntimeVars.getNativeLangString("modelFilter_col2"));
    modelFilter.addColumn(RuntimeVars.getNativeLangString("PanelLogs_Aggregation"));
    modelFilter.addColumn(RuntimeVars.getNativeLangString("Log_Category"));
    // Zero minimum and maximum widths hide the id, destination and log category columns on screen
    // while the model keeps their values. That is how the select and delete handlers still read
    // the id from column 0.
    jTableFilter.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableFilter.getColumnModel().getColumn(0).setMinWidth(0);
    jTableFilter.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableFilter.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);    
    jTableFilter.getColumnModel().getColumn(5).setMaxWidth(0);
    jTableFilter.getColumnModel().getColumn(5).setMinWidth(0);
    jTableFilter.getTableHeader().getColumnModel().getColumn(5).setMaxWidth(0);
    jTableFilter.getTableHeader().getColumnModel().getColumn(5).setMinWidth(0);    
    jTableFilter.getColumnModel().getColumn(10).setMaxWidth(0);
    jTableFilter.getColumnModel().getColumn(10).setMinWidth(0);
    jTableFilter.getTableHeader().getColumnModel().getColumn(10).setMaxWidth(0);
    jTableFilter.getTableHeader().getColumnModel().getColumn(10).setMinWidth(0);
	// In single-sensor mode the sensor name column is hidden the same way.
	if(RuntimeVars.SingleSensorMode)
	{
	    jTableFilter.getColumnModel().getColumn(2).setMaxWidth(0);
	    jTableFilter.getColumnModel().getColumn(2).setMinWidth(0);
	    jTableFilter.getTableHeader().getColumnModel().getColumn(2).setMaxWidth(0);
	    jTableFilter.getTableHeader().getColumnModel().getColumn(2).setMinWidth(0);	
	}    
    jTableFilter.setModel(modelFilter);
    jTableFilter.setShowGrid(true);
    jTableFilter.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jPanelFilter.add(jPanelSearch,BorderLayout.NORTH);
    jPanelFilter.add(jScrollPaneFilter,BorderLayout.CENTER);
    jPanelFilter.add(jPanelButtons,BorderLayout.SOUTH);
    // The empty labels on the four sides take no space of their own, so the 20-pixel gaps of this
    // layout pad the filter panel.
    this.getContentPane().setLayout(new BorderLayout(20,20));
    this.getContentPane().add(jLabel1,BorderLayout.NORTH);
    this.getContentPane().add(jLabel2,BorderLayout.EAST);
    this.getContentPane().add(jLabel3,BorderLayout.WEST);
    this.getContentPane().add(jPanelFilter,BorderLayout.CENTER);
    this.getContentPane().add(jLabel4,BorderLayout.SOUTH);
  }

  /**
   * Marks the dialog as cancelled, hides it and restores the cursor; FilterID keeps whatever value
   * it already had.
   */
  void bCancel_actionPerformed(ActionEvent e)
  {
    cancel = true;
    setVisible(false);
    RuntimeVars.setDefaultCursor();
  }
  
  /**
   * With no selected row, shows a message and leaves the dialog open. Otherwise it stores the
   * row's id from hidden column 0 and hides the dialog with cancel still false.
   */
  void bSend_actionPerformed(ActionEvent e)
  {
	int r=jTableFilter.getSelectedRow();
	if(r == -1)
	{
	DialogOk dialog=new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("PanelLogs_jButtonLoadFilter_Text"), RuntimeVars.getNativeLangString("DialogLoadFilter_Select1"),true);
	dialog.setVisible(true);
	}
	else
	{
	// Column 0 holds the Integer added in loadFilters, so its string form parses back to the same
	// id.
	FilterID=new Integer(jTableFilter.getValueAt(r,0).toString()).intValue();
    setVisible(false);
	}
  }
  
  /**
   * Enter acts as choosing the selected filter and Escape as cancel. Both handlers ignore their
   * event argument, so null is passed, and other keys do nothing.
   */
  void this_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      bSend_actionPerformed(null);
    else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
      bCancel_actionPerformed(null);
  }

  void jTextFilterName_keyPressed(KeyEvent e)
  {
    this_keyPressed(e);
  }

  void bSend_keyPressed(KeyEvent e)
  {
    this_keyPressed(e);
  }

  void bCancel_keyPressed(KeyEvent e)
  {
    this_keyPressed(e);
  }
  
  /**
   * Shows the busy cursor while asking for confirmation. Any answer other than YES restores the
   * cursor and leaves the filters untouched; after deletion the table is reloaded for the current
   * log category.
   */
  void jButtonDeleteAll_actionPerformed(ActionEvent e)
  {
    RuntimeVars.setBusyCursor();  		
    DialogMsgBox confirmation=new DialogMsgBox(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("ModuleName_LogViewer")+"-"+RuntimeVars.getNativeLangString("PanelLogs_jButtonLoadFilter_Text"),RuntimeVars.getNativeLangString("Do_you_want_to_deleteReport1") ,771);
    confirmation.setVisible(true);
    if(!confirmation.getButtonAction().equals("YES"))
    {
   		RuntimeVars.setDefaultCursor();
   		return;
    }
    ReportFilter f=new ReportFilter();
    f.deleteAll();
    loadFilters("select * from reportfilters where filterlogcategory = '"+RuntimeVars.LogType+"'");		  
    RuntimeVars.setDefaultCursor();
  }
  
	  /**
	   * Clears the table, then adds one row per record the query returns, mapping result columns
	   * by position into the eleven table columns. A null result set leaves the table empty. Any
	   * exception is printed and stops loading, keeping the rows added so far.
	   */
	  public void loadFilters(String query)
	  {    
			modelFilter.setRowCount(0);
			try
			{
			  ReportFilter reportFilter = new ReportFilter();
			  ResultSet r = reportFilter.getResultSet(query);
			  if (r != null) 
			  {
					while(r.next())					
					{
					  Vector v = new Vector();
					  // Result column positions are fixed: 1 id, 2 name, 6 sensor, 7 severity
					  // flags, 8 IP, 9 destination, 10 duration mode, 11 duration, 12 and 13 range
					  // bounds, 15 aggregation, 16 log category.
					  v.add(new Integer(r.getInt(1)));
					  v.add(r.getString(2));
					  v.add(r.getString(6));
					   // one flag character per severity level
					   String priorValue = r.getString(7); 
					   String Severity="";
					   // Each of the first four characters that is '1' appends a label. For
					   // example, "1010" gives "Critical  Warning  " and "0000" gives an empty
					   // string. The value needs at least four characters, or the exception ends
					   // the loading loop.
					   if (priorValue.charAt(0) == '1')
					   	 Severity+="Critical  ";
					   if (priorValue.charAt(1) == '1')
					   	 Severity+="Severe  ";
					   if (priorValue.charAt(2) == '1')
					   	 Severity+="Warning  ";
					   if (priorValue.charAt(3) == '1')
					   	 Severity+="Informational  ";	                               
					   v.add(Severity);
					   v.add(r.getString(8));
					   v.add(r.getString(9));
					   // A duration mode of 1 fills only the duration column. Any other value
					   // leaves it blank and fills the from and to columns with formatted
					   // timestamps.
					   int duration = r.getInt(10);
					   if (duration == 1)
					   {
					   	String duration1 = r.getString(11);
					   	v.add(duration1);
					   	v.add("");
					   	v.add("");
					   }
					   else
					   {
					   	v.add("");
					   	String fromDate = formatter.format(r.getTimestamp(12));
					   	v.add(fromDate);
					   	String toDate = formatter.format(r.getTimestamp(13));
					   	v.add(toDate);
					   }
					   v.add(r.getString(15));
					   String logCategory = r.getString(16);
					   v.add(logCategory);
					   modelFilter.addRow(v);
					   }
				}
			 }
			catch(Exception ex)
			{
			  ex.printStackTrace();
			}
	  }

/**
 * Needs a selected row. After a YES confirmation it deletes that filter by its id and reloads the
 * table, while the dialog stays open with the deleted id left in FilterID.
 */
void jButtonDelete_actionPerformed(ActionEvent e)
{
	int r=jTableFilter.getSelectedRow();	
	if(r == -1)
	{
	DialogOk dialog=new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("PanelLogs_jButtonLoadFilter_Text"), RuntimeVars.getNativeLangString("Please_select_a1"),true);
	dialog.setVisible(true);
	}
	else
	{
	    RuntimeVars.setBusyCursor();  		
	    DialogMsgBox confirmation=new DialogMsgBox(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("ModuleName_LogViewer")+"-"+RuntimeVars.getNativeLangString("PanelLogs_jButtonLoadFilter_Text"),RuntimeVars.getNativeLangString("Do_you_want_to_deleteReport2") ,771);
	    confirmation.setVisible(true);
	    if(!confirmation.getButtonAction().equals("YES"))
	    {
	   		RuntimeVars.setDefaultCursor();
	   		return;
	    }
		// The id is read only after confirmation, so declining leaves FilterID unchanged.
		FilterID=new Integer(jTableFilter.getValueAt(r,0).toString()).intValue();
		ReportFilter f=new ReportFilter();
		f.delete(FilterID);
		loadFilters("select * from reportfilters where filterlogcategory = '"+RuntimeVars.LogType+"'");		
		RuntimeVars.setDefaultCursor();
	}
}

}
