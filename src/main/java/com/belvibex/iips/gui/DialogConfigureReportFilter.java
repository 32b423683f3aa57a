/*
 * Shows a modal dialog that creates, edits or clones a stored report filter object of one of three
 * kinds: attack, traffic view or traffic enforcement. The static Attack, TrafficView and
 * TrafficEnforcement flags choose the kind, and New, Edit, Clone and FilterID must be set before
 * construction. The constructor builds the panel for the chosen kind, loads the known addresses
 * and the stored filter with that ID into the form, then lists rule families and report sections
 * and ticks those named in the filter's ID lists. Pressing Ok validates the form, turns the ticked
 * names back into comma-separated IDs, packs the five severity boxes into a string of 0s and 1s,
 * inserts or updates the row and refreshes the parent panel's table. Because the flags and
 * FilterID are static, every instance shares them, and an insert leaves the new ID in FilterID.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.FilterObjects;
import com.belvibex.iips.db.ReportItems;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.RuleFamilies;
import com.belvibex.iips.gui.components.CheckBoxList;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import info.clearthought.layout.TableLayout;

/**
 * Holds every form component as a field so that the three layout builders place the same instances
 * and the load and save methods read them directly.
 */
public class DialogConfigureReportFilter extends JDialog 
{

	private static final long serialVersionUID = 1L;
	/**
	 * Filter type codes: the same number is stored as a filter's type, passed to retrieveAll to
	 * pick filters, and compared with each report item's filter type to choose which sections are
	 * listed.
	 */
	private static final int AttackId = 0;
	private static final int TrafficViewId = 1;
	private static final int TrafficEnforcementId = 2;
	private JPanel          jContentPane              = null;
	//Name For the Report
	private JLabel          jLabelName                = new JLabel("Name:");
	private JTextField      jTextFieldName            = new JTextField("");
	private JButton			jButtonHelp				= new JButton();
	//Description Of the report
	private JLabel          jLabelDescription         = new JLabel("Description:");
	private JTextArea       jTextAreaDescription      = new JTextArea("");
	private JScrollPane     jScrollPaneDescription    = new JScrollPane(jTextAreaDescription);
	//Families Module
	private JPanel          jPanelFamilies            = new JPanel();
	/**
	 * Ticked entries are family names; doOkAction maps each back to its ID before saving.
	 */
	private CheckBoxList     checkBoxListFamilies  = new CheckBoxList();
	//Severity Modules
	private JPanel          jPanelSeverity            = new JPanel();
	private JCheckBox       jCheckBoxCritical         = new JCheckBox("Critical");
	private JCheckBox       jCheckBoxSevere           = new JCheckBox("Severe");
	private JCheckBox       jCheckBoxMinor            = new JCheckBox("Minor");
	private JCheckBox       jCheckBoxWarning          = new JCheckBox("Warning");
	private JCheckBox       jCheckBoxInformational    = new JCheckBox("Informational");
	//IP Address module
	private JPanel          jPanelIPAddress           = new JPanel();
	/**
	 * Created anew by whichever layout builder runs, so it is null until initialize has run, and
	 * any method that fills it must come after that builder.
	 */
	private JComboBox       jComboBoxIPAddress;
	//Content Filter Modules
	private JPanel          jPanelContentFilter       = new JPanel();
	private JPanel          jPanelContentSubFilters   = new JPanel(); 
	/**
	 * Saved as 1 or 0 and restored from that number by loadFilterObjects, as is the distinct-logs
	 * box below.
	 */
	private JCheckBox       jCheckBoxFullReport       = new JCheckBox("Include Detailed Log Messages");    
	private JCheckBox       jCheckBoxFullDistinctLogs = new JCheckBox("Include Distinct Log Messages");
	private CheckBoxList     checkBoxListContentFilters  = new CheckBoxList();
	//Buttons Panel
	private JPanel          jPanelButtons             = new JPanel();
	private CommandButton      cButtonOk                 = new CommandButton();
	private CommandButton      cButtonCancel             = new CommandButton();
	
	/**
	 * Rows read at load time. filterObjects must be filled before loadFamilies and loadReportItems
	 * run, since both search it for FilterID.
	 */
	private Vector ruleFamilies;
	private Vector reportItems;
	private Vector reports;
	private Vector filterObjects;
	/**
	 * Static, so the values carry across dialog instances and must be set before the constructor
	 * runs; they pick the title, layout, listed sections, validation and saved type code.
	 */
	public static boolean Attack = false;
	public static boolean TrafficView = false;
	public static boolean TrafficEnforcement = false;
	/**
	 * New resets the form to all-selected defaults and inserts; Edit updates the row with
	 * FilterID; Clone loads that row, appends "-1" to its name and inserts a copy under a new ID.
	 */
	public static boolean New=false,Edit=false,Clone=false;
	/**
	 * ID of the filter to load into the form; after an insert it holds the newly assigned ID.
	 */
	public static int FilterID=0;
	/**
	 * Name looked up on save: for Edit the name loaded from the record, for New and Clone the
	 * field text at the moment Ok is pressed.
	 */
	String FilterNameForEdit;
	/**
	 * Distinct addresses read from the attack or traffic anomaly table. They are text in attack
	 * mode and decimal numbers in traffic modes.
	 */
	Set IPSet=null;
	/**
	 * Panel whose table is refreshed after Ok.
	 */
	PanelFilters adoptee;
	public static void main(String[] args) 
	{
		
		DialogConfigureReportFilter  dialog = new DialogConfigureReportFilter(null);
		dialog.setVisible(true);
	}
	public DialogConfigureReportFilter(PanelFilters adoptee) 
	{
		// Modal and owned by the main frame, so a caller of setVisible(true) waits until the
		// dialog is hidden.
		super(RuntimeVars.frameMain, true);
		this.adoptee=adoptee;
		System.out.println(Attack+":"+TrafficView+":"+TrafficEnforcement);
		// The title follows the first true kind flag; with none set, no title is applied.
		if(Attack){
			setTitle("Configure Attack Filter Object");
			
		}else{
			if(TrafficView){
				setTitle("Configure Traffic View Filter Object");	
			}else{
				if(TrafficEnforcement){
					setTitle("Configure Traffic Enforcement Filter Object");
				}
			}		
		}
		// initialize must come first: it loads the stored filter into filterObjects and the form,
		// which setBasicConfiguration then searches and, for New, overwrites.
		initialize();
		setBasicConfiguration();
		GlobalOptions.ChangeDialogLocation(this);
		pack();
	}

	/**
	 * Lists reports, families and sections, then applies the New, Edit or Clone adjustments on top
	 * of what initialize loaded.
	 */
	private void setBasicConfiguration() {
		System.out.println("here... setBasicConfiguration..............");
		loadReportObjects();
		loadFamilies();
		loadReportItems();
		
		// New discards any loaded values, ticks every severity, family and section and clears both
		// log boxes, so a new filter starts by including everything.
		if(New){
			jTextFieldName.setText("");
			jTextAreaDescription.setText("");
			jCheckBoxCritical.setSelected(true);
			jCheckBoxSevere.setSelected(true);
			jCheckBoxMinor.setSelected(true);
			jCheckBoxWarning.setSelected(true);
			jCheckBoxInformational.setSelected(true);
			jCheckBoxFullReport.setSelected(false);
			jCheckBoxFullDistinctLogs.setSelected(false);
			for(int i=0;i<checkBoxListFamilies.getItemCount();i++){
				checkBoxListFamilies.selectItem(i);				
			}
			for(int i=0;i<checkBoxListContentFilters.getItemCount();i++){
				checkBoxListContentFilters.selectItem(i);				
			}
		}
		if(Edit||Clone){
			if(Edit){
				// Edit keeps the name loaded from the stored record so doOkAction can still find
				// that row if the user renames it.
				FilterNameForEdit=jTextFieldName.getText();
			}
			if(Clone){
				// A clone takes the loaded name with "-1" added, e.g. "Web" becomes "Web-1";
				// doOkAction refuses it if that name is already taken.
				this.jTextFieldName.setText(jTextFieldName.getText()+"-1");
				FilterNameForEdit=jTextFieldName.getText();
			}
				
			
		}
		
		
	}

	/**
	 * Fills name, description, severity, the two log checkboxes and the address list from the
	 * stored filter whose ID equals the static FilterID. With no match, the fields keep their
	 * defaults and only the address set is added. If retrieveAll throws, the error is printed and
	 * filterObjects is left empty.
	 */
	private void loadFilterObjects(int type){
		FilterObjects fo = new FilterObjects();
		int Index=-1;
		try{
			// Filters are fetched for the given type code only, so FilterID is matched only among
			// filters of the current kind.
			filterObjects=fo.retrieveAll(type);
		}catch(SQLException e){
			e.printStackTrace();
			filterObjects=new Vector();
		}
		for(int i=0;i<filterObjects.size();i++){
			if(((FilterObjects)filterObjects.get(i)).getFilterID()==FilterID){
				Index=i;
				// Severity is a five-character string of '0' and '1' read by position: Critical,
				// Severe, Minor, Warning, Informational; e.g. "10100" ticks Critical and Minor
				// only. doOkAction writes it in the same order.
				String severity=((FilterObjects)filterObjects.get(i)).getFilterSeverity();
				this.jCheckBoxCritical.setSelected(severity.charAt(0)=='1'?true:false);
				this.jCheckBoxSevere.setSelected(severity.charAt(1)=='1'?true:false);
				this.jCheckBoxMinor.setSelected(severity.charAt(2)=='1'?true:false);
				this.jCheckBoxWarning.setSelected(severity.charAt(3)=='1'?true:false);
				this.jCheckBoxInformational.setSelected(severity.charAt(4)=='1'?true:false);
				this.jCheckBoxFullReport.setSelected(((FilterObjects)filterObjects.get(i)).getFullReport()==1?true:false);
				this.jCheckBoxFullDistinctLogs.setSelected(((FilterObjects)filterObjects.get(i)).getFullDistinctLogs()==1?true:false);
				this.jTextFieldName.setText(((FilterObjects)filterObjects.get(i)).getFilterName());
				this.jTextAreaDescription.setText(((FilterObjects)filterObjects.get(i)).getFilterDescription());
				break;
			}	
		}
		 
		// In attack mode the combo already starts with "Any" from loadAttackFilterUI, so only a
		// stored address other than Any is added, ahead of the known addresses.
		if(Index!=-1){
			if(Attack){
				if(!((FilterObjects)filterObjects.get(Index)).getFilterSourceIP().equalsIgnoreCase("Any")){
					jComboBoxIPAddress.addItem((Object)((FilterObjects)filterObjects.get(Index)).getFilterSourceIP());
				}
			}
			
		}
		
		// IPSet must already be filled by loadIPAddresses or loadTAIPAddresses. Attack addresses
		// are shown as read; traffic values are parsed as decimal longs and shown as address text
		// from RuntimeVars.getIPAddressFromLong.
		Iterator IPIterator=IPSet.iterator();
		while(IPIterator.hasNext()){
			if(Attack){
				jComboBoxIPAddress.addItem(IPIterator.next());
			}
			else{
				jComboBoxIPAddress.addItem(
						RuntimeVars.getIPAddressFromLong(Long.parseLong(IPIterator.next().toString())));
			}
			
		}
		// Selecting the stored address last makes it the shown choice. Because the combo is
		// editable, a value missing from the list is still selected and shown.
		if(Index!=-1){
			jComboBoxIPAddress.setSelectedItem((Object) ((FilterObjects)filterObjects.get(Index)).getFilterSourceIP());
		}
		Index=-1;
	}

	/**
	 * Rebuilds the address list from IPSet alone, dropping any stored address added by
	 * loadFilterObjects; "Any" comes first in attack mode, and traffic values are converted from
	 * numbers to address text.
	 */
	void loadcomboboxIPS(){
		jComboBoxIPAddress.removeAllItems();
		Iterator IPIterator=IPSet.iterator();
		if(Attack){
			jComboBoxIPAddress.addItem((Object) "Any");
		}
		
		while(IPIterator.hasNext()){
			if(Attack){
				jComboBoxIPAddress.addItem((Object) IPIterator.next().toString());
			}
			else{
				jComboBoxIPAddress.addItem(RuntimeVars.getIPAddressFromLong(Long.parseLong(IPIterator.next().toString())));
			}
			
		}
}

	/**
	 * Reads all reports into reports; on failure the error is printed and reports is left
	 * unchanged.
	 */
	private void loadReportObjects() {
		Reports rep = new Reports();
		try {
			reports  = rep.retrieveAll();
		}
		catch (SQLException e) { 
			e.printStackTrace();
		}
	}
	/**
	 * Collects the distinct source and destination addresses of the traffic anomaly table into a
	 * new TreeSet. An address seen as both appears once, and the values sort as strings, so "100"
	 * comes before "99". A failure is printed and the set keeps what was read before it.
	 */
	private void loadTAIPAddresses(){
		IPSet=null;
		IPSet=new TreeSet();
		FilterObjects fo=new FilterObjects();
		try{
			// A null result set is skipped, leaving that column's addresses out without an error.
			ResultSet r = fo.getResultSet("select distinct(sourceip) from fw_traffic_anomaly_family ");
			if (r!=null) {
				while (r.next())
					IPSet.add(r.getString(1));
			}
			r = fo.getResultSet("select distinct(destip) from fw_traffic_anomaly_family ");
			if (r!=null) {
				while (r.next())
					IPSet.add(r.getString(1));
			}
		} catch (Exception e){
			e.printStackTrace();
		}	
	}
	/**
	 * Same collection as loadTAIPAddresses, from the attack family table; these values stay as
	 * address text.
	 */
	private void loadIPAddresses(){
		IPSet=null;
		IPSet=new TreeSet();
		FilterObjects fo=new FilterObjects();
		try{
			ResultSet r = fo.getResultSet("select distinct(sourceip) from ips_attack_family ");
			if (r!=null) {
				while (r.next())
					IPSet.add(r.getString(1));
			}
			r = fo.getResultSet("select distinct(destip) from ips_attack_family ");
			if (r!=null) {
				while (r.next())
					IPSet.add(r.getString(1));
			}
		} catch (Exception e){
			e.printStackTrace();
		}	
	}

	/**
	 * Lists only the sections whose filter type equals the current kind's code, then ticks those
	 * whose IDs appear in the stored filter's comma-separated item list; e.g. "3,7" ticks the
	 * sections with IDs 3 and 7.
	 */
	private void loadReportItems() 
	{
		ReportItems ri = new ReportItems();
		StringTokenizer tk=null;
		try 
		{
			reportItems = ri.retrieveAll();
		}
		catch (SQLException e) 
		{ 
			e.printStackTrace();
			reportItems=new Vector();
		}
		if(Attack){
			for(int i=0;i<reportItems.size();i++){
				if(((ReportItems)reportItems.get(i)).getFilterType()==AttackId){
					checkBoxListContentFilters.addItem(((ReportItems)reportItems.get(i)).getItemName());
				}	
			}
			
		}else{
			if(TrafficView){
				for(int i=0;i<reportItems.size();i++){
					if(((ReportItems)reportItems.get(i)).getFilterType()==TrafficViewId){
						checkBoxListContentFilters.addItem(((ReportItems)reportItems.get(i)).getItemName());
					}	
				}
					
			}else{
				if(TrafficEnforcement){
					for(int i=0;i<reportItems.size();i++){
						if(((ReportItems)reportItems.get(i)).getFilterType()==TrafficEnforcementId){
							checkBoxListContentFilters.addItem(((ReportItems)reportItems.get(i)).getItemName());
						}	
					}
						
				}	
			}
		
		
		}
		// The loop does not stop at a match, so if several rows carried FilterID the last one's
		// list would be used. With no match tk stays null and nothing is ticked.
		for(int i=0;i<filterObjects.size();i++){
			if(((FilterObjects)filterObjects.get(i)).getFilterID()==FilterID){
				tk=new StringTokenizer(((FilterObjects)filterObjects.get(i)).getReportItems(),(","));
			}
		}
		if (tk==null) return;//nothing to do
		while(tk.hasMoreTokens()){
			String tid=tk.nextToken();
			for(int i=0;i<reportItems.size();i++)
			{
				// Each token is parsed as a decimal int, so the stored list must hold only IDs
				// separated by commas.
				if(((ReportItems)reportItems.get(i)).getItemID()==Integer.parseInt(tid)){
					checkBoxListContentFilters.selectItem(((ReportItems)reportItems.get(i)).getItemName());
				}
			}
			
		}
	}

	/**
	 * Lists every rule family whatever the kind, then ticks those whose IDs appear in the stored
	 * filter's comma-separated family list. Only the attack layout shows this list, but its ticks
	 * are saved for every kind.
	 */
	private void loadFamilies() 
	{
		RuleFamilies rf = new RuleFamilies();
		StringTokenizer tk=null;
		try 
		{
			ruleFamilies = rf.retrieveAll();
		}
		catch (SQLException e) 
		{ 
			e.printStackTrace();
			ruleFamilies=new Vector();
		}
		for(int i=0;i<ruleFamilies.size();i++)
		{
			checkBoxListFamilies.addItem(((RuleFamilies)ruleFamilies.get(i)).getFamilyname());
		}
		for(int i=0;i<filterObjects.size();i++){
			if(((FilterObjects)filterObjects.get(i)).getFilterID()==FilterID){
				String  family = ((FilterObjects)filterObjects.get(i)).getFilterFamily();
				tk=new StringTokenizer(family,(","));
			}
		}
		if (tk==null) return;//nothing to do
		while(tk.hasMoreElements())
		{
			int tid=Integer.parseInt(tk.nextElement().toString());
			for(int i=0;i<ruleFamilies.size();i++)
			{
				int fid =((RuleFamilies)ruleFamilies.get(i)).getFamilyID();
				if(fid==tid)
				{
					checkBoxListFamilies.selectItem(((RuleFamilies)ruleFamilies.get(i)).getFamilyname());
				}
			}
		}
	}

	private void initialize()
	{
		cButtonOk.setText("Ok");
		cButtonOk.setIcon(new ImageIcon(getClass().getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		cButtonCancel.setText("Cancel");
		cButtonCancel.setIcon(new ImageIcon(getClass().getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		if(Attack){
			// 700 by 485 is the sum of the attack grid's column widths and row heights; 595 by 465
			// is the same sum for the traffic grids.
			setSize(700, 485);
		}
		if(TrafficView||TrafficEnforcement) setSize(595, 465);
		
		setContentPane(getJContentPane());
	}

	/**
	 * Builds the pane once. The calls must stay in this order: loadFilterObjects fills the combo
	 * the layout builder creates and reads the IPSet that was just loaded.
	 */
	private JPanel getJContentPane() 
	{
		if (jContentPane == null)   
		{	
			if(Attack){
				loadAttackFilterUI();
				loadIPAddresses();
				loadFilterObjects(AttackId);
				// For New, the combo is rebuilt from the known addresses only.
				if(New) loadcomboboxIPS();
				
			}
			if(TrafficView){
				loadTrafficViewUI();
				loadTAIPAddresses();
				loadFilterObjects(TrafficViewId);
				if(New) loadcomboboxIPS();
				
			}
			if(TrafficEnforcement){
				loadTrafficEnforcementUI();
				loadTAIPAddresses();
				loadFilterObjects(TrafficEnforcementId);
				if(New) loadcomboboxIPS();
				
			}
		}	
		return jContentPane;
	}
   /**
    * Sets FieldCheckContentSuccess, and on failure adds a list-item message to ErrorMessage, which
    * grows across checks until doOkAction shows and clears it.
    */
   protected void contentFiltersSelectionCheck()
   {
	   FieldCheckContentSuccess=false;
	   System.out.println(checkBoxListContentFilters.getSelectedItemCount());
	   if(checkBoxListContentFilters.getSelectedItemCount()==0)
	   {
		   ErrorMessage+=RuntimeVars.startLiTag + "Select At Least One Content Filter Section";   
	   }		 
	   else
	   {
		   FieldCheckContentSuccess=true;
	   }
	   setVisible(true);
   }
	/**
	 * Same pattern for families: sets FieldCheckFamiliesSuccess, or appends its message to
	 * ErrorMessage when nothing is ticked.
	 */
	protected void familiesSelectionCheck()
	{
		FieldCheckFamiliesSuccess=false;
		System.out.println(checkBoxListFamilies.getSelectedItemCount());
		if(checkBoxListFamilies.getSelectedItemCount()==0)
		{
			ErrorMessage+=RuntimeVars.startLiTag + "Select At Least One Family";	
		}		 
		else
		{
			FieldCheckFamiliesSuccess=true;
		}
		setVisible(true);
	}
	/**
	 * Fails only when all five severity boxes are unticked; any single tick passes and sets
	 * FieldCheckSeveritySuccess.
	 */
	protected void severitiesSelectionCheck()
	{
		FieldCheckSeveritySuccess=false;
		if(!jCheckBoxCritical.isSelected() && !jCheckBoxSevere.isSelected() && !jCheckBoxMinor.isSelected() && !jCheckBoxWarning.isSelected() && !jCheckBoxInformational.isSelected())
		{
		   ErrorMessage+=RuntimeVars.startLiTag + "Select At Least One Severity Level";   
		}		 
		else
		{
		    FieldCheckSeveritySuccess=true;
		}
		setVisible(true);
	}
	/*
	 * Builds the content pane for a traffic enforcement filter object.
	 */
	private void loadTrafficEnforcementUI() 
	{

		jContentPane = new JPanel();
		int borderGap = 10;
		int hGap = 5;
		int vGap = 5;
		// Columns 10+80+5+80+5+200+5+200+10 = 595 and rows 10+20+5+60+5+60+5+50+5+200+5+30+10 =
		// 465. Even-indexed entries are gaps, so components sit in odd cells; e.g. "1,7,7,9" spans
		// columns 1 to 7 and rows 7 to 9.
		double size[][]	= {
				                  {borderGap, 80, hGap, 80, hGap, 200, hGap, 200, borderGap}, 
				                  {borderGap, 20, vGap, 60, vGap, 60, vGap, 50, vGap, 200, vGap,30, borderGap }
				          };
		TableLayout      tLayout  = new TableLayout(size);
		jContentPane.setLayout(tLayout);
		jContentPane.add(jLabelName,"1,1");
		jContentPane.add(jTextFieldName,"3,1,5,1");
		
		jButtonHelp.setBorder(null);
		jButtonHelp.setDoubleBuffered(false);
		jButtonHelp.setOpaque(false);
		jButtonHelp.setBorderPainted(true); 
		jButtonHelp.setText("");
		jButtonHelp.setSelected(false);
		
		jButtonHelp.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("images_help_bw_png"))));
		jButtonHelp.addActionListener(new DialogConfigureReportFilter_jButtonHelp_actionAdapter(this));
		jButtonHelp.setToolTipText(RuntimeVars.getNativeLangString("Click_this_button_to5"));
		// The help button is placed but hidden in every layout.
		jButtonHelp.setVisible(false);
		
		jContentPane.add(jButtonHelp,"7,1,5,1");
		
		
		// "l,t" pins the label to the left and top of its cell instead of stretching it.
		jContentPane.add(jLabelDescription,"1,3,l,t");
		jContentPane.add(jScrollPaneDescription,"3,3,7,3");
		jContentPane.setBorder(BorderFactory.createTitledBorder(
		                      BorderFactory.createLineBorder(Color.black),"Filter Object"));
		// Unlike the attack layout, there are no families or severity panels here, and the combo
		// gets no "Any" entry, since doOkAction rejects Any for traffic filters.
		jPanelIPAddress.setLayout(new BorderLayout());
       
		jPanelIPAddress.setBorder(BorderFactory.createTitledBorder(
                               BorderFactory.createLineBorder(Color.black),"IP Address")); 
        jComboBoxIPAddress = new JComboBox();
        jPanelIPAddress.add(jComboBoxIPAddress , BorderLayout.NORTH);
        
        
       jComboBoxIPAddress.setEditable(true);
		jComboBoxIPAddress.setPreferredSize(new Dimension(0,25));
		 jContentPane.add(jPanelIPAddress, "1,5,7,5");
		jPanelContentFilter.setLayout(new BorderLayout());
		jPanelContentFilter.setBorder(BorderFactory.createTitledBorder(
                                BorderFactory.createLineBorder(Color.black),"Content Filters"));
		JLabel sections = new JLabel(" Include Sections:");
		sections.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		jPanelContentFilter.add(sections,BorderLayout.NORTH);
		jPanelContentSubFilters.setLayout(new GridLayout(2,1));
		jPanelContentSubFilters.add(jCheckBoxFullDistinctLogs);
		jPanelContentSubFilters.add(jCheckBoxFullReport);
		jPanelContentFilter.add(jPanelContentSubFilters,BorderLayout.SOUTH);
		jPanelContentFilter.add(checkBoxListContentFilters);
		jContentPane.add(jPanelContentFilter,"1,7,7,9");
		FlowLayout fLayout = new FlowLayout();
		fLayout.setAlignment(FlowLayout.RIGHT);
		jPanelButtons.setLayout(fLayout); 
		cButtonOk.setText("Ok");
		// doOkAction's result is ignored here; on a successful save the dialog closes itself from
		// inside that method.
		cButtonOk.addActionListener(
			new ActionListener()
			{ 
				public void actionPerformed(ActionEvent e)
				{
					doOkAction();
				}
			}
		);
		cButtonCancel.setText("Cancel");
		cButtonCancel.addActionListener(
			new ActionListener()
			{ 
				public void actionPerformed(ActionEvent e)
				{
					doCancelAction();
				}
			}
		);
		jPanelButtons.add(cButtonOk);
		jPanelButtons.add(cButtonCancel);
		jContentPane.add(jPanelButtons,"1,11,7,11");
	   
	 
	}
	/*
	 * Builds the content pane for a traffic view filter object.
	 */
	private void loadTrafficViewUI() 
	{

		jContentPane = new JPanel();
		int borderGap = 10;
		int hGap = 5;
		int vGap = 5;
		// Same grid as the enforcement layout, summing to 595 by 465, with the same placement of
		// name, description, address and sections.
		double size[][]	= {
				{borderGap, 80, hGap, 80, hGap, 200, hGap, 200, borderGap}, 
				{borderGap, 20, vGap, 60, vGap, 60, vGap, 50, vGap, 200, vGap,30, borderGap }
		};
		TableLayout      tLayout  = new TableLayout(size);
		jContentPane.setLayout(tLayout);
		jContentPane.add(jLabelName,"1,1");
		jContentPane.add(jTextFieldName,"3,1,5,1");
		
		
		jButtonHelp.setBorder(null);
		jButtonHelp.setDoubleBuffered(false);
		jButtonHelp.setOpaque(false);
		jButtonHelp.setBorderPainted(true); 
		jButtonHelp.setText("");
		jButtonHelp.setSelected(false);
		
		jButtonHelp.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("images_help_bw_png"))));
		jButtonHelp.addActionListener(new DialogConfigureReportFilter_jButtonHelp_actionAdapter(this));
		jButtonHelp.setToolTipText(RuntimeVars.getNativeLangString("Click_this_button_to5"));
		jButtonHelp.setVisible(false);
		
		jContentPane.add(jButtonHelp,"7,0,1,1");
		
		jContentPane.add(jLabelDescription,"1,3,l,t");
		jContentPane.add(jScrollPaneDescription,"3,3,7,3");
		jContentPane.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.black),"Filter Object"));
		jPanelIPAddress.setLayout(new BorderLayout());
       
		jPanelIPAddress.setBorder(BorderFactory.createTitledBorder(
                               BorderFactory.createLineBorder(Color.black),"IP Address")); 
        jComboBoxIPAddress = new JComboBox();
        jPanelIPAddress.add(jComboBoxIPAddress , BorderLayout.NORTH);
        
       
        
       
       jComboBoxIPAddress.setEditable(true);
		jComboBoxIPAddress.setPreferredSize(new Dimension(0,25));
		 // The address panel spans columns 1 to 7 on row 5, the full width between the border
		 // gaps.
		 jContentPane.add(jPanelIPAddress, "1,5,7,5");
		jPanelContentFilter.setLayout(new BorderLayout());
		jPanelContentFilter.setBorder(BorderFactory.createTitledBorder(
                                BorderFactory.createLineBorder(Color.black),"Content Filters"));
		JLabel sections = new JLabel(" Include Sections:");
		sections.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		jPanelContentFilter.add(sections,BorderLayout.NORTH);
		jPanelContentSubFilters.setLayout(new GridLayout(2,1));
		jPanelContentSubFilters.add(jCheckBoxFullDistinctLogs);
		jPanelContentSubFilters.add(jCheckBoxFullReport);
		jPanelContentFilter.add(jPanelContentSubFilters,BorderLayout.SOUTH);
		jPanelContentFilter.add(checkBoxListContentFilters);
		jContentPane.add(jPanelContentFilter,"1,7,7,9");
		FlowLayout fLayout = new FlowLayout();
		fLayout.setAlignment(FlowLayout.RIGHT);
		jPanelButtons.setLayout(fLayout); 
		cButtonOk.setText("Ok");
		cButtonOk.addActionListener(
				new ActionListener()
				{ 
					public void actionPerformed(ActionEvent e)
					{
						doOkAction();
					}
				}
		);
		cButtonCancel.setText("Cancel");
		cButtonCancel.addActionListener(
				new ActionListener()
				{ 
					public void actionPerformed(ActionEvent e)
					{
						doCancelAction();
					}
				}
		);
		jPanelButtons.add(cButtonOk);
		jPanelButtons.add(cButtonCancel);
		jContentPane.add(jPanelButtons,"1,11,7,11");


	}

	/*
	 * Builds the content pane for an attack filter object.
	 */
	private void loadAttackFilterUI() 
	{
		jContentPane = new JPanel();
		int borderGap = 10;
		int hGap = 5;
		int vGap = 5;
		// Columns 10+80+5+80+5+100+5+200+5+200+10 = 700 and rows
		// 10+20+5+40+5+60+5+50+5+240+5+30+10 = 485, which matches setSize in initialize.
		double size[][]	= {
		                  {borderGap,80,hGap,80,hGap,100,hGap,200,hGap,200,borderGap}, 
		                  {borderGap,20,vGap,40,vGap,60,vGap,50,vGap,240,vGap,30,borderGap }
		          };
		TableLayout      tLayout  = new TableLayout(size);
		jContentPane.setLayout(tLayout);
		jContentPane.add(jLabelName,"1,1");
		jContentPane.add(jTextFieldName,"3,1,5,1");
		
		jButtonHelp.setBorder(null);
		jButtonHelp.setDoubleBuffered(false);
		jButtonHelp.setOpaque(false);
		jButtonHelp.setBorderPainted(true); 
		jButtonHelp.setText("");
		jButtonHelp.setSelected(false);
		
		jButtonHelp.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("images_help_bw_png"))));
		jButtonHelp.addActionListener(new DialogConfigureReportFilter_jButtonHelp_actionAdapter(this));
		jButtonHelp.setToolTipText(RuntimeVars.getNativeLangString("Click_this_button_to5"));
		jButtonHelp.setVisible(false);
		
		jContentPane.add(jButtonHelp,"9,1,5,1");
		
		
		jContentPane.add(jLabelDescription,"1,3,l,t");
		jContentPane.add(jScrollPaneDescription,"3,3,7,3");
		jContentPane.setBorder(BorderFactory.createTitledBorder(
		                      BorderFactory.createLineBorder(Color.black),"Filter Object"));
		jPanelFamilies.setLayout(new BorderLayout());
		jPanelFamilies.setBorder(BorderFactory.createTitledBorder(
                                     BorderFactory.createLineBorder(Color.black),"Families"));
		jPanelFamilies.add(checkBoxListFamilies);
		// Families fill the left side, columns 1 to 5 over rows 5 to 9, while severity, address
		// and sections stack in columns 7 to 9.
		jContentPane.add(jPanelFamilies,"1,5,5,9");
		jPanelSeverity.setLayout(new FlowLayout());
		jPanelSeverity.setBorder(BorderFactory.createTitledBorder(
		                         BorderFactory.createLineBorder(Color.black),"Severity"));
		jPanelSeverity.add(jCheckBoxCritical);
		jPanelSeverity.add(jCheckBoxSevere);
		jPanelSeverity.add(jCheckBoxMinor);
		jPanelSeverity.add(jCheckBoxWarning);
		jPanelSeverity.add(jCheckBoxInformational);
		// Severity boxes start ticked; loadFilterObjects, which runs afterwards, overwrites them
		// from the stored string.
		jCheckBoxCritical.setSelected(true);
		jCheckBoxSevere.setSelected(true);
		jCheckBoxMinor.setSelected(true);
		jCheckBoxWarning.setSelected(true);
		jCheckBoxInformational.setSelected(true);
		
		
		jContentPane.add(jPanelSeverity,"7,5,9,5");
		jPanelIPAddress.setLayout(new BorderLayout());
       
		jPanelIPAddress.setBorder(BorderFactory.createTitledBorder(
                               BorderFactory.createLineBorder(Color.black),"IP Address")); 
        jComboBoxIPAddress = new JComboBox();
        // "Any" is listed first so an attack filter can leave the address open; doOkAction skips
        // the address check for it.
        jComboBoxIPAddress.addItem((Object) "Any");
        jPanelIPAddress.add(jComboBoxIPAddress , BorderLayout.NORTH);
        
        
       jComboBoxIPAddress.setEditable(true);
		jComboBoxIPAddress.setPreferredSize(new Dimension(0,25));
		 jContentPane.add(jPanelIPAddress, "7,7,9,7");
		jPanelContentFilter.setLayout(new BorderLayout());
		jPanelContentFilter.setBorder(BorderFactory.createTitledBorder(
                                BorderFactory.createLineBorder(Color.black),"Content Filters"));
		JLabel sections = new JLabel(" Include Sections:");
		sections.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		jPanelContentFilter.add(sections,BorderLayout.NORTH);
		jPanelContentSubFilters.setLayout(new GridLayout(2,1));
		jPanelContentSubFilters.add(jCheckBoxFullDistinctLogs);
		jPanelContentSubFilters.add(jCheckBoxFullReport);
		jPanelContentFilter.add(jPanelContentSubFilters,BorderLayout.SOUTH);
		jPanelContentFilter.add(checkBoxListContentFilters);
		jContentPane.add(jPanelContentFilter,"7,9,9,9");
		FlowLayout fLayout = new FlowLayout();
		fLayout.setAlignment(FlowLayout.RIGHT);
		jPanelButtons.setLayout(fLayout); 
		cButtonOk.setText("Ok");
		cButtonOk.addActionListener(
			new ActionListener()
			{ 
				public void actionPerformed(ActionEvent e)
				{
					doOkAction();
				}
			}
		);
		cButtonCancel.setText("Cancel");
		cButtonCancel.addActionListener(
			new ActionListener()
			{ 
				public void actionPerformed(ActionEvent e)
				{
					doCancelAction();
				}
			}
		);
		jPanelButtons.add(cButtonOk);
		jPanelButtons.add(cButtonCancel);
		jContentPane.add(jPanelButtons,"1,11,7,11");
	   
	}
    
	/**
	 * Set by the three selection checks and read by doOkAction right after they run.
	 */
	private boolean FieldCheckSuccess;
	private boolean FieldCheckFamiliesSuccess;
	private boolean FieldCheckSeveritySuccess;
	private boolean FieldCheckContentSuccess;
	/**
	 * Accumulates list-item messages from the checks; doOkAction clears it once they are shown.
	 */
	private String ErrorMessage="";
    /**
     * Validates, builds the record and saves it. Returns false and leaves the dialog open when a
     * selection or address check fails, a name lookup fails or saving throws; every other outcome
     * refreshes the parent table and returns true.
     */
    protected boolean doOkAction()
    {
       
        // All three checks run before any message, so one dialog lists every missing selection at
        // once.
        if(Attack){
	        familiesSelectionCheck();
	        contentFiltersSelectionCheck();
	        severitiesSelectionCheck();
	        if(!FieldCheckContentSuccess || !FieldCheckFamiliesSuccess || !FieldCheckSeveritySuccess)
	  	    {
	  		 new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + ErrorMessage + RuntimeVars.endHtmlTag, true).setVisible(true);
	  		 ErrorMessage="";
	  		 return false;
	  	    }
        }
    	// Traffic kinds hide families and severity, so only sections are checked.
    	if(TrafficView){
    		contentFiltersSelectionCheck();
        	if(!FieldCheckContentSuccess){
        		 new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + ErrorMessage + RuntimeVars.endHtmlTag, true).setVisible(true);
	  		 	 ErrorMessage="";
	  		 	 return false;
        	}
    	}
    		if(TrafficEnforcement){
    			contentFiltersSelectionCheck();
            	if(!FieldCheckContentSuccess){
            		 new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + ErrorMessage + RuntimeVars.endHtmlTag, true).setVisible(true);
    		 	 ErrorMessage="";
    		 	 return false;
            	}
        	}
    	
    	int FType=0;
    	String FAttack="",RuleFamiliesCSV="",reportItemsCSV="";
  
        // For attack filters, "Any" in any letter case skips the address check; any other text
        // must pass Utility.checkIPAddress, whose empty result means accepted and whose non-empty
        // result is the message shown.
        if(Attack&&jComboBoxIPAddress.getSelectedItem().toString()!=null)
        {
        	if(!jComboBoxIPAddress.getSelectedItem().toString().equalsIgnoreCase("ANY")){
        		String err = Utility.checkIPAddress(jComboBoxIPAddress.getSelectedItem().toString());
				if(!err.equals(""))
				{
					new DialogOk(RuntimeVars.frameMain, "Error", RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
					return false;
				}
        	}
        	
        }
        // Traffic filters need a concrete address: an empty selection and "Any" are both refused,
        // and otherwise the format check result decides.
        if(TrafficView||TrafficEnforcement)
        {
        	if(jComboBoxIPAddress.getSelectedItem()==null)
        	{
				String s  = " IP  Address can't be empty ";
				new DialogOk(RuntimeVars.frameMain, "Error", RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + s + RuntimeVars.endHtmlTag, true).setVisible(true);
				return false;
        	}
        	else
        	{
	        	String err = Utility.checkIPAddress(jComboBoxIPAddress.getSelectedItem().toString());
	        	if(jComboBoxIPAddress.getSelectedItem().toString().equalsIgnoreCase("Any"))
	        	{
	        		err="IP Address Can't Be 'ANY' for";
	        		if(TrafficView){
	        			err+="Traffic View Filter Objects.";
	        		}
	        		if(TrafficEnforcement){
	        			err+="Traffic Enforcement Filter Objects.";
	        		}
	        		new DialogOk(RuntimeVars.frameMain, "Error", RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
					return false;
	        	}
	        	else
	        		
		        if(!err.equals(""))
				{
					
					new DialogOk(RuntimeVars.frameMain, "Error", RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
					return false;
				}
	        }	
        }       	
       
       // Names are mapped to IDs and joined with a trailing comma that is then cut; e.g. IDs 4 and
       // 9 give "4,9," and then "4,9". With nothing ticked the list is empty.
       String[] families = checkBoxListFamilies.getSelectedItems();
       RuleFamilies rFamilies = new RuleFamilies();
       
       
       for(int i=0;i<families.length;i++)
       {
   			try { 
   				if(families[i]!=null){
   					// Selected entries are family names while the stored list holds IDs, so each
   					// name is looked up. A failed lookup is reported and nothing is saved.
   					rFamilies.retrieveByKey(families[i]);
   		        	RuleFamiliesCSV=RuleFamiliesCSV+rFamilies.getFamilyID()+",";
   				}
   			} 
   			catch (SQLException e) 
   			{
   				e.printStackTrace();
   				new DialogOk(RuntimeVars.frameMain, "Error", "Family \"" + families[i] + "\" could not be read. The filter was not saved.", true).setVisible(true);
   				return false;
   			}
       }
       if(RuleFamiliesCSV.length()>0){
    	   RuleFamiliesCSV=RuleFamiliesCSV.substring(0,RuleFamiliesCSV.lastIndexOf(","));
       }
       else{
    	   RuleFamiliesCSV="";
       }
      
       // Same name-to-ID joining for sections, giving the comma list that loadReportItems later
       // splits.
       String[] items = checkBoxListContentFilters.getSelectedItems();
       ReportItems rItems = new ReportItems();
       for(int i=0;i<items.length;i++)
       {
        	try { 
        		if(items[i]!=null){
        			
        		
        			// Each section name is looked up to get the ID kept in the list. A failed
        			// lookup is reported and nothing is saved.
        			rItems.retrieveByName(items[i]);
        			reportItemsCSV=reportItemsCSV + rItems.getItemID()+",";
        		}
        	} 
        	catch (SQLException e) 
        	{
        		e.printStackTrace();
        		new DialogOk(RuntimeVars.frameMain, "Error", "Section \"" + items[i] + "\" could not be read. The filter was not saved.", true).setVisible(true);
        		return false;
        	}
       }
       if(reportItemsCSV.length()>0){
       reportItemsCSV=reportItemsCSV.substring(0,reportItemsCSV.lastIndexOf(","));
       }
       else{
    	   reportItemsCSV="";
       }
       // The type code follows the kind flags; with none set it stays 0, the attack code.
       if(Attack){
    	   FType=AttackId;
       }
       if(TrafficView){
    	   FType=TrafficViewId;
       }
       if(TrafficEnforcement){
    	   FType=TrafficEnforcementId;
       }
      
    		FilterObjects ref = new FilterObjects();
    
    		// Edit keeps the name loaded from the record, so the lookup below finds the row being
    		// edited even after a rename; New and Clone look up the name as typed.
    		if(New||Clone){
    			FilterNameForEdit=jTextFieldName.getText();
    		}
    		
    		
    		try { 
    			
    			if(!jTextFieldName.getText().equals("")){
    				// A hit here means the name is already taken. Only Edit may write over it,
    				// updating the row under the current static FilterID, unless renamed to the
    				// name of another filter. New or Clone with a taken name, or such a rename,
    				// shows a message and leaves the dialog open.
    				if(ref.retrieveByName(FilterNameForEdit)){
    					if(Edit && (jTextFieldName.getText().equals(FilterNameForEdit) || !new FilterObjects().retrieveByName(jTextFieldName.getText()))){
    					
    						// Severity is packed in the order loadFilterObjects reads it; e.g.
    						// only Critical and Warning ticked gives "10010".
    						FAttack+=jCheckBoxCritical.isSelected()?"1":"0";
    						FAttack+=jCheckBoxSevere.isSelected()?"1":"0";
    						FAttack+=jCheckBoxMinor.isSelected()?"1":"0";
    						FAttack+=jCheckBoxWarning.isSelected()?"1":"0";
    						FAttack+=jCheckBoxInformational.isSelected()?"1":"0";
    					
    						// The update targets the static FilterID, the ID the form was loaded
    						// from.
    						ref.setFilterID(FilterID);
    						ref.setFilterName(jTextFieldName.getText());
    						ref.setFilterType(FType);
    						// Category, sensor names, destination, duration, times, aggregation
    						// and log category are not on this form and are written with fixed
    						// values.
    						ref.setFilterCategory("");
    						ref.setFilterFamily(RuleFamiliesCSV);
    						ref.setFilterSensorNames("");
    						ref.setFilterSeverity(FAttack);
    						ref.setFilterDestIP("");
    						// The combo is editable, so the selection may be typed text rather
    						// than a list entry; either way it is stored as the source address.
    						ref.setFilterSourceIP((String)jComboBoxIPAddress.getSelectedItem());
    						ref.setFilterAttack(1);
    						ref.setFilterDuration("");
    						ref.setFilterStartTime(null);
    						ref.setFilterEndTime(null);
    						ref.setFilterAggregation(0);
    						ref.setFilterAggregationValue("");
    						ref.setFilterLogCategory("10000");
    						
    						ref.setFilterDescription(jTextAreaDescription.getText());
    					
    						ref.setFullReport(jCheckBoxFullReport.isSelected()?1:0);
    						ref.setReportItems(reportItemsCSV);
    						ref.setFullDistinctLogs(jCheckBoxFullDistinctLogs.isSelected()?1:0);
    						ref.update();
    					
    						setVisible(false);
    						dispose();
    					
    					}
    					else{
    						new DialogOk(RuntimeVars.frameMain, "Information", "Filter Object Name Already Exists. Enter New Name.", true).setVisible(true);
    						setVisible(true);
    					}
    				}
    				else{
    					
    					System.out.println("NEW :"+New+"..... Clone :"+Clone);
	    					// Reaching here means no filter has the looked-up name. New and Clone
	    					// insert; an Edit whose original name is no longer found writes
	    					// nothing, yet the dialog still closes below.
	    					if(New||Clone){
	    						FAttack+=jCheckBoxCritical.isSelected()?"1":"0";
	    						FAttack+=jCheckBoxSevere.isSelected()?"1":"0";
	    						FAttack+=jCheckBoxMinor.isSelected()?"1":"0";
	    						FAttack+=jCheckBoxWarning.isSelected()?"1":"0";
	    						FAttack+=jCheckBoxInformational.isSelected()?"1":"0";
	    						// The new ID goes into the static FilterID before the insert and
	    						// stays there after the dialog closes.
	    						FilterID=ref.getNextId();
	    						ref.setFilterID(FilterID);
	    					
	    		
	    						ref.setFilterName(jTextFieldName.getText());
	    						ref.setFilterType(FType);
	    						ref.setFilterCategory("");
	    						ref.setFilterFamily(RuleFamiliesCSV);
	    						ref.setFilterSensorNames("");
	    						ref.setFilterSeverity(FAttack);
	    						ref.setFilterDestIP("");
	    						ref.setFilterSourceIP((String)jComboBoxIPAddress.getSelectedItem());
	    						ref.setFilterAttack(1);
	    						ref.setFilterDuration("");
	    						ref.setFilterStartTime(null);
	    						ref.setFilterEndTime(null);
	    						ref.setFilterAggregation(0);
	    						ref.setFilterAggregationValue("");
	    						ref.setFilterLogCategory("10000");
	    						
	    						ref.setFilterDescription(jTextAreaDescription.getText());
	    					
	    						ref.setFullReport(jCheckBoxFullReport.isSelected()?1:0);
	    						ref.setReportItems(reportItemsCSV);
	    						ref.setFullDistinctLogs(jCheckBoxFullDistinctLogs.isSelected()?1:0);
	    		
	    						ref.insert();
	    					
	    					}
    					
    						setVisible(false);
    						dispose();
    					
    				}
    			}
    			else{
    				// An empty name writes nothing; the message is shown and the dialog stays
    				// open.
    				new DialogOk(RuntimeVars.frameMain, "Information", "Name Cannot Be Empty", true).setVisible(true);
					setVisible(true);
    			}
    				
    		} 
    		catch (Exception e) 
    		{
    			// Any exception from a lookup, ID allocation, insert or update lands here; the
    			// dialog stays open and false is returned without refreshing the table.
    			e.printStackTrace();
    			new DialogOk(RuntimeVars.frameMain, "Error", "Filter Object could not be saved.", true).setVisible(true);
    			return false;
    		}
    	 
		// Reached after every outcome of the save block except a caught exception, the taken-name
		// and empty-name messages included. So the parent table is refreshed and true is returned
		// in each case.
		adoptee.updateTable();
		return true;
    	
    }
    /**
     * Closes without saving and without refreshing the parent table.
     */
    protected void doCancelAction() 
    {
    	setVisible(false);
        dispose();
    }
    void jButtonHelp_actionPerformed(ActionEvent e) 
    {
    }
    /**
     * Forwards help button clicks to the dialog's jButtonHelp_actionPerformed; adaptee is the
     * dialog handed in by the layout builder.
     */
    class DialogConfigureReportFilter_jButtonHelp_actionAdapter implements ActionListener 
    {
		 DialogConfigureReportFilter adaptee;
		    
		 DialogConfigureReportFilter_jButtonHelp_actionAdapter(DialogConfigureReportFilter adaptee) 
	     {
	         this.adaptee = adaptee;
	     }
  
	     public void actionPerformed(ActionEvent e) 
	     {
	         adaptee.jButtonHelp_actionPerformed(e);
	     }
	}


}
