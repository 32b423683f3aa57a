/*
 * Shows a Swing dialog for adding or editing a traffic profile: a name, a read-only ID, an enabled
 * flag and an optional time window made of a day range and an hour range. The constructor builds
 * and places the widgets in jbInit, packs and positions the dialog, then loadInfo either copies a
 * given Trafficprofile into the fields or sets the add-mode titles. On OK, checkFields and
 * checkTime build an HTML error list; any errors are shown in a DialogOk and the dialog stays
 * open. Otherwise the profile, created if absent, receives the flag, the name and a
 * "DAY-DAY/HH-HH" window string, and the dialog hides. Cancel or closing the window sets
 * profileObj to null, so after the dialog hides, a null profileObj marks a cancel and a non-null
 * one a completed OK.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogAddEditProfile extends JDialog 
{
  JPanel panelMain = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelContent = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JTextField jTextFieldProfileName = new JTextField();
  JTextField jTextFieldProfileID = new JTextField();
  JLabel jLabelProfileName = new JLabel();
  JLabel jLabelProfileID = new JLabel();
  JCheckBox jCheckBoxEnable = new JCheckBox();
  JLabel lEndDay = new JLabel();
  JLabel lStartTime = new JLabel();
  JLabel lStartDay = new JLabel();
  JLabel lTime = new JLabel();
  /**
   * The blank first entry means "no day chosen", which checkTime tests for; the three-letter codes
   * are what loadInfo recognises by token length 3 and what OK writes into the window string.
   */
  String [] sDays = {"","SUN","MON","TUE","WED","THU","FRI","SAT"};
  /**
   * Two-digit hours with a blank first entry; loadInfo recognises hours by token length 2, so
   * single-digit hours must stay zero-padded.
   */
  String [] sTimes = {"","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24"};
  JComboBox cStartDay = new JComboBox(sDays);
  JComboBox cEndTime = new JComboBox(sTimes);
  XYLayout xYLayout8 = new XYLayout();
  JLabel lDays = new JLabel();
  JLabel lEndTime = new JLabel();
  JComboBox cStartTime = new JComboBox(sTimes);
  JComboBox cEndDay = new JComboBox(sDays);
  JPanel jPanelTimeWindow = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  JPanel jPanelControls = new JPanel();
  CommandButton jButtonCancel = new CommandButton();
  CommandButton jButtonOk = new CommandButton();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Carries the profile in both directions: the object to edit on entry, the filled object after
   * OK, and null after cancel or window close.
   */
  public Trafficprofile profileObj = null;
  /**
   * Order matters: jbInit must create the widgets before pack can size them, and loadInfo runs
   * last so its edit or add titles replace the defaults set in jbInit; any exception is only
   * printed, leaving a partly built dialog.
   */
  public DialogAddEditProfile(Frame frame, String title, boolean modal,Trafficprofile profObj) {
	  super(frame, title, modal);
	  profileObj = profObj;
	  try 
	  {
		  jbInit();
		  pack();
		  GlobalOptions.ChangeDialogLocation(this);
		  loadInfo();
	  }
	  catch(Exception ex) 
	  {
		  ex.printStackTrace();
	  }
  }

  /**
   * Opens in add mode with no owner frame and non-modal; main uses this form.
   */
  public DialogAddEditProfile() 
  {
    this(null, "", false,null);
  }
  private void loadInfo()
  {
	  if (profileObj!=null)
	  {
		  // Reassigning titledBorder1 does not change jPanelTimeWindow, which already holds the
		  // earlier time-window border; the new edit caption ends up on panelMain through border2
		  // below.
		  titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("DialogAddEditProfile_EditProfile"));
		  this.setTitle(RuntimeVars.productName + " - " +RuntimeVars.getNativeLangString("DialogAddEditProfile_EditProfile"));
		  jTextFieldProfileName.setText(profileObj.getProfilename());
		  jTextFieldProfileID.setText(profileObj.getProfileid()+"");
		  // Only the value 1 counts as enabled; every other value clears the box.
		  if (profileObj.getEnabled()==1 )
		  {
			  this.jCheckBoxEnable.setSelected(true);
		  }
		  else 
		  {
			  this.jCheckBoxEnable.setSelected(false);
		  }

		  // Splits on both '/' and '-', so "MON-FRI/08-17" yields the tokens MON, FRI, 08, 17, and
		  // the tokens are told apart by their length alone.
		  StringTokenizer st = new StringTokenizer(profileObj.getTwindow() ,"/-");
		  int dayCnt = 1;
		  int timeCnt = 1;
		  while (st.hasMoreTokens()) 
		  {
			  String sToken = st.nextToken() ;
			  // Both day checks run on the same token: the first three-letter token sets the start
			  // day and, since dayCnt is then 2, the end day too. Each later three-letter token
			  // overwrites only the end day, so MON then FRI gives MON to FRI, and a single MON
			  // gives MON to MON.
			  if (sToken.length() == 3 && dayCnt == 1)
			  {
				  this.cStartDay.setSelectedItem(sToken);
				  dayCnt++;
			  }
			  if (sToken.length() == 3 && dayCnt == 2)
			  {
				  this.cEndDay.setSelectedItem(sToken);
			  }
			  // The hour checks follow the same pattern as the days, so 08 then 17 gives 08 to 17.
			  if (sToken.length() == 2 && timeCnt == 1)
			  {
				  this.cStartTime.setSelectedItem(sToken);
				  timeCnt++;
			  }
			  if (sToken.length() == 2 && timeCnt == 2)
			  {
				  this.cEndTime.setSelectedItem(sToken);
			  }
		  }
	  }
	  else
	  {
		  titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("DialogAddEditProfile_AddProfile"));  
		  this.setTitle(RuntimeVars.productName + " - " +RuntimeVars.getNativeLangString("DialogAddEditProfile_AddProfile"));
	  }
	  // Wraps the mode-specific titled border with 12 pixels of padding on every side and puts it
	  // on the outer panel; border2 is reused here, replacing the line border jbInit stored in it.
	  border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12, 12, 12, 12));
	  panelMain.setBorder(border2);
  }
  /**
   * Creates every widget with localised text from RuntimeVars and places each one at a fixed XY
   * position; it is called once, from the constructor, before pack.
   */
  private void jbInit() throws Exception 
  {
    this.setTitle(RuntimeVars.productName + " - " +RuntimeVars.getNativeLangString("DialogAddEditProfile_AddProfile"));
    this.addWindowListener(new DialogAddEditProfile_this_windowAdapter(this));
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    // This titled border carries the time-window caption and is attached to jPanelTimeWindow
    // below; the later reassignment in loadInfo leaves that panel's border as it is.
    titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("DialogAddEditProfile_TW"));  
    border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder2 = new TitledBorder(border2,RuntimeVars.getNativeLangString("DialogAddEditProfile_AddProfile"));  
    panelMain.setLayout(borderLayout1);
    jPanelContent.setLayout(xYLayout1);
    jTextFieldProfileName.setText("");
    jTextFieldProfileID.setText("");
    // The ID is shown but cannot be edited; OK never reads it back into the profile.
    jTextFieldProfileID.setEditable(false);
    jTextFieldProfileID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldRecid_ToolTipText"));
    jLabelProfileName.setText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jLabelProfileName_Text") + ":");
    jLabelProfileName.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jLabelProfileName_ToolTipText"));
    jTextFieldProfileName.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jLabelProfileName_ToolTipText"));
    // Each mnemonic is the first character of its localised string.
    jLabelProfileName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditProfile_jLabelProfileName_Mnemonic").charAt(0));
    jLabelProfileName.setLabelFor(jTextFieldProfileName);
    jLabelProfileID.setText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jLabelProfileID_Text") + ":");
    jLabelProfileID.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jLabelProfileID_ToolTipText"));
    jTextFieldProfileID.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jLabelProfileID_ToolTipText"));
    jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jCheckBoxEnable_Text"));
    jCheckBoxEnable.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jCheckBoxEnable_ToolTipText"));
    jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogAddEditProfile_jCheckBoxEnable_Mnemonic").charAt(0));
    // New profiles start enabled; in edit mode loadInfo overrides this from the stored flag.
    jCheckBoxEnable.setSelected(true);
    lEndDay.setText(RuntimeVars.getNativeLangString("DialogAddEditProfile_lEndDay_Text") + ":");
    lEndDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    lEndDay.setHorizontalAlignment(SwingConstants.TRAILING);
    lStartTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    lStartTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lStartTime.setText(RuntimeVars.getNativeLangString("DialogAddEditProfile_lStartTime_Text") + ":");
    lStartDay.setText(RuntimeVars.getNativeLangString("DialogAddEditProfile_lStartDay_Text") + ":");
    lStartDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    lStartDay.setHorizontalAlignment(SwingConstants.TRAILING);
    lTime.setText(RuntimeVars.getNativeLangString("lTime_Text"));
    lTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    lTime.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTime_Mnemonic").charAt(0));
    lTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lTime.setLabelFor(cStartTime);
    cStartDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    cEndTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    lDays.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    lDays.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lDays_Mnemonic").charAt(0));
    lDays.setHorizontalAlignment(SwingConstants.TRAILING);
    lDays.setLabelFor(cStartDay);
    lDays.setText(RuntimeVars.getNativeLangString("lDays_Text"));
    lEndTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    lEndTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lEndTime.setText(RuntimeVars.getNativeLangString("lEndDay_Text"));
    cStartTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    cEndDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelTimeWindow_ToolTipText"));
    jPanelTimeWindow.setLayout(xYLayout8);
    jPanelTimeWindow.setBorder(titledBorder1);
    jPanelControls.setLayout(flowLayout1);
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    // The icon paths are localised strings, resolved as resources relative to
    // DialogPortmapAddEdit's class.
    jButtonCancel.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new DialogAddEditProfile_jButtonOk_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    panelMain.setMinimumSize(new Dimension(420, 315));
    panelMain.setPreferredSize(new Dimension(420, 370));
    this.getContentPane().add(panelMain);
    panelMain.add(jPanelContent, BorderLayout.CENTER);
    jPanelContent.add(jTextFieldProfileName,   new XYConstraints(115, 72, 222, 22));
    jPanelContent.add(jCheckBoxEnable,   new XYConstraints(115, 17, 67, 26));
    jPanelContent.add(jLabelProfileID, new XYConstraints(23, 45, 72, 22));
    jPanelContent.add(jTextFieldProfileID,   new XYConstraints(115, 45, 79, 22));
    jPanelContent.add(jLabelProfileName,   new XYConstraints(23, 75, -1, -1));
    // The time-window panel sits inside the content panel, and its own labels and combo boxes use
    // coordinates relative to that inner panel.
    jPanelContent.add(jPanelTimeWindow,   new XYConstraints(23, 105, 319, 136));
    jPanelTimeWindow.add(lDays,  new XYConstraints(14, 1, 104, 23));
    jPanelTimeWindow.add(lStartDay,    new XYConstraints(-2, 25, 137, 23));
    jPanelTimeWindow.add(cStartDay,  new XYConstraints(144, 25, 56, 23));
    jPanelTimeWindow.add(lTime,  new XYConstraints(14, 51, 104, 23));
    jPanelTimeWindow.add(lStartTime,    new XYConstraints(-2, 75, 137, 23));
    jPanelTimeWindow.add(cStartTime,   new XYConstraints(144, 75, 56, 23));
    jPanelTimeWindow.add(cEndTime,    new XYConstraints(248, 75, 56, 23));
    jPanelTimeWindow.add(lEndDay,  new XYConstraints(204, 25, 33, 23));
    jPanelTimeWindow.add(cEndDay,  new XYConstraints(246, 25, 56, 23));
    jPanelTimeWindow.add(lEndTime,  new XYConstraints(204, 75, 33, 23));
    panelMain.add(jPanelControls, BorderLayout.SOUTH);
    jPanelControls.add(jButtonOk, null);
    jPanelControls.add(jButtonCancel, null);
    jButtonCancel.addActionListener(new DialogAddEditProfile_jButtonCancel_actionAdapter(this));
    jPanelContent.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditProfile_jPanelContent_ToolTipText"));
  }

  /**
   * Starts a standalone, non-modal dialog in add mode with no owner frame.
   */
  public static void main(String[] args) 
  {
	  DialogAddEditProfile prof = new DialogAddEditProfile();
	  prof.setVisible(true);
  }
  /**
   * Returns a concatenation of list-item error messages; an empty result means the input is valid.
   * A name made only of spaces fails, because it is trimmed first.
   */
  private String checkFields(){
	  String str = "";
	  if (jTextFieldProfileName.getText().trim().length() < 1){ str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Specify_the_profile_name");}
	  str += checkTime();
	  return str;
  }
  /**
   * Flags only pairs where exactly one side is chosen: both blank or both set passes, and a start
   * later than its end is not checked. For example, start MON with a blank end day adds one
   * message.
   */
  private String checkTime(){
	  String strReturn = "";
	  if ( this.cStartDay.getSelectedItem().toString().trim().equals("") && ! this.cEndDay.getSelectedItem().toString().trim().equals("") )
	  { strReturn +=  " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Time_Day_From_is_not"); }
	  if ( this.cEndDay.getSelectedItem().toString().trim().equals("") && ! this.cStartDay.getSelectedItem().toString().trim().equals("") )
	  { strReturn +=  " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Time_Day_To_is_not"); }
	  if ( this.cStartTime.getSelectedItem().toString().trim().equals("") && ! this.cEndTime.getSelectedItem().toString().trim().equals("") )
	  { strReturn +=  " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Time_Time_From_is_not"); }
	  if ( this.cEndTime.getSelectedItem().toString().trim().equals("") && ! this.cStartTime.getSelectedItem().toString().trim().equals("") )
	  { strReturn +=  " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Time_Day_To_is_not"); }
	  return strReturn;	  
  }
  void jButtonOk_actionPerformed(ActionEvent e) {
	  String err = checkFields();
	  // Errors are wrapped in an HTML header inside a modal DialogOk, and returning here keeps
	  // this dialog open with profileObj unchanged.
	  if (!err.equals("")){
		  DialogOk d = new  DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Profile") ,  RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+ RuntimeVars.breakTag +err+ RuntimeVars.endHtmlTag, true);
		  d.setVisible(true);
		  return;
	  }
	  // In add mode the profile is created only now, so a new profileObj exists only after
	  // validation passes.
	  if (profileObj == null){
		  profileObj = new Trafficprofile();
	  }
	  if (this.jCheckBoxEnable.isSelected()){profileObj.setEnabled(1);}else{profileObj.setEnabled(0);}
	  profileObj.setProfilename(jTextFieldProfileName.getText().trim());
	  String sDetect = ""; 
	  String sStartDay =(String)cStartDay.getSelectedItem();; 
	  String sEndDay =(String)cEndDay.getSelectedItem();; 
	  String sStartTime =(String)cStartTime.getSelectedItem();; 
	  String sEndTime =(String)cEndTime.getSelectedItem();; 
	  // For example, MON, FRI, 08 and 17 give "MON-FRI/08-17". With only days chosen, the blank
	  // hours give "MON-FRI/-", which loadInfo still reads back as MON to FRI with no hours.
	  String Tmwind = sStartDay + "-" + sEndDay + "/" + sStartTime + "-" +  sEndTime;
	  // Clearing first means that when neither pair is complete, the stored window is an empty
	  // string rather than "-/-".
	  profileObj.setTwindow("");
	  // The window is stored when either the full day pair or the full hour pair is set; checkTime
	  // has already ensured that each pair is complete or empty.
	  if ( (sStartDay != null && !sStartDay.trim().equals("") &&  sEndDay != null && !sEndDay.trim().equals("")) || ( sStartTime != null && !sStartTime.trim().equals("") &&  sEndTime != null && !sEndTime.trim().equals("")) ) 
	  {
		  profileObj.setTwindow(Tmwind );
	  }
	  // Called only on a successful OK, just before hiding.
	  RuntimeVars.frameMain.startBlinkSync(); 
	  // Hiding a modal dialog returns control to the code that called setVisible(true).
	  setVisible(false);
  }
  /**
   * Only OK writes into the profile, so in edit mode the passed object keeps its old values; this
   * handler just drops the reference.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
	  profileObj = null;
	  setVisible(false);
  }
  /**
   * Treats closing the window as cancel; the null event is fine because the cancel handler never
   * reads it.
   */
  void this_windowClosing(WindowEvent e) {
	  jButtonCancel_actionPerformed(null);
  }
}
