/*
 * Lets the user pick a time range and turns it into two Timestamps. The range is either a preset
 * duration ending at the moment Ok is pressed or explicit From and To dates and times. The two
 * radio buttons swap which input panel sits inside jPanelTime. jButtonOk_actionPerformed reads
 * whichever inputs are active, fills fromTime and toTime, then hides the dialog. Callers show the
 * dialog, wait for it to close when it is modal, then read getFromTime and getToTime; both stay
 * null until Ok succeeds, and Cancel disposes the dialog without touching them.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.DropDownBox;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogSelectDate extends JDialog {
   /**
    * Holder whose content the radio-button handlers switch between jPanelDuration and jPanelDate.
    */
   JPanel jPanelTime = new JPanel();
   JPanel jPanelMain = new JPanel();
   JPanel jPanelButtons = new JPanel();
   JPanel jPaneSelect = new JPanel();
   JPanel jPanelDate = new JPanel();
   JSpinner jSpinnerTDay = new JSpinner();
   JSpinner jSpinnerFYear = new JSpinner();
   JSpinner jSpinnerFDay = new JSpinner();
   JPanel jPanelDuration = new JPanel();
   JSpinner jSpinnerFHour = new JSpinner();
   JSpinner jSpinnerFMinute = new JSpinner();
   JSpinner jSpinnerTYear = new JSpinner();
   JSpinner jSpinnerFSeconds = new JSpinner();
   JSpinner jSpinnerTSeconds = new JSpinner();
   JSpinner jSpinnerTHour = new JSpinner();
   JSpinner jSpinnerTMinute = new JSpinner();
   JRadioButton jRadioButton30Days = new JRadioButton();
   JRadioButton jRadioButtonDate = new JRadioButton();
   /**
    * Localized month names; a combo box index is written straight into Calendar.MONTH, which
    * counts from 0 for January, so this order must stay January to December.
    */
   String[] months = {
      RuntimeVars.getNativeLangString("Jan"),
      RuntimeVars.getNativeLangString("Feb"),
		RuntimeVars.getNativeLangString("Mar"),
		RuntimeVars.getNativeLangString("Apr"),
		RuntimeVars.getNativeLangString("May"),
		RuntimeVars.getNativeLangString("Jun"),
		RuntimeVars.getNativeLangString("Jul"),
		RuntimeVars.getNativeLangString("Aug"),	
		RuntimeVars.getNativeLangString("Sep"),
		RuntimeVars.getNativeLangString("Oct"),
		RuntimeVars.getNativeLangString("Nov"),
		RuntimeVars.getNativeLangString("Dec")};
	JComboBox jComboBoxFMonth = new JComboBox(months);
   JLabel jLabelFrom = new JLabel("From");
   JLabel jLabelTo = new JLabel("To");
   JComboBox jComboBoxTMonth = new JComboBox(months);
   JRadioButton jRadioButtonDuration = new JRadioButton();
   /**
    * Localized preset durations; the selected index goes to getTimeInterval, so the entries must
    * keep the same order as its branches, e.g. index 3 is 24 hours.
    */
   String[] times = {
      RuntimeVars.getNativeLangString("Past_1_Hour"),     
			RuntimeVars.getNativeLangString("Past_4_Hours"),
			RuntimeVars.getNativeLangString("Past_8_Hours"),
			RuntimeVars.getNativeLangString("jRadioButton1Day_Text"),  
			RuntimeVars.getNativeLangString("Past_2_Days"),
			RuntimeVars.getNativeLangString("Past_3_Days"),
			RuntimeVars.getNativeLangString("Past_4_Days"),	
			RuntimeVars.getNativeLangString("Past_7_Days")	 }; 
   DropDownBox jComboBoxReportsTimePeriod = new DropDownBox(times);
   /**
    * Makes the Duration and Date radio buttons mutually exclusive.
    */
   ButtonGroup buttonGroup = new ButtonGroup();
   JLabel jLabelTime = new JLabel();
   JLabel jLabelTime1 = new JLabel();
   Border border1;
   Border border2;
   TitledBorder titledBorder1;
   TitledBorder titledBorder2;
   TitledBorder titledBorder3;
   VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
   CommandButton jButtonCancel = new CommandButton();
   CommandButton jButtonOk = new CommandButton();
   
   /**
    * Results of the last successful Ok; null until one happens.
    */
   Timestamp fromTime = null; 
   Timestamp toTime = null; 

  
  
  /**
   * Builds the dialog with no owner and no title, and without catching exceptions; main uses this
   * form.
   */
  public DialogSelectDate() {
   jbInit();
   pack();
  }
  
  /**
   * The title is the localized module name, " - ", then the given title. Any exception while
   * building the UI is printed and swallowed, so the dialog can still appear partly built.
   */
  public DialogSelectDate(Frame frame, String title, boolean modal) {
    super(frame, RuntimeVars.getNativeLangString("ModuleName_Manager") +   " - "  + title  , modal);
	try {
   	
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
	}catch(Exception ex) {
	  ex.printStackTrace();
	}
  }
  public void jbInit(){
    // Duration with the first preset is the starting choice, which is why only jPanelDuration, and
    // not jPanelDate, is added to jPanelTime below.
    jRadioButtonDuration.setSelected(true);
    jComboBoxReportsTimePeriod.setSelectedIndex(0);
    // Each mnemonic is the first character of its localized mnemonic string.
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_Mnemonic").charAt(0));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_Text"));
    jButtonCancel.addActionListener(new DialogSelectDate_jButtonCancel_actionAdapter(this));
    jButtonCancel.setIcon(new ImageIcon(com.belvibex.iips.gui.DialogSelectDate.class.getResource(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonCancel_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_Mnemonic").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_Text"));
    jButtonOk.addActionListener(new DialogSelectDate_jButtonOk_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(com.belvibex.iips.gui.DialogSelectDate.class.getResource(RuntimeVars.getNativeLangString("DiaglogAddEditLearning_jButtonOk_Icon"))));
    // One line border is shared by all three titled borders.
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Date"));
    titledBorder2 = new TitledBorder(border1,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Duration"));
    titledBorder3 = new TitledBorder(border1,RuntimeVars.getNativeLangString("PanelTrafficAnomaly_Time"));
    jPanelDuration.setLayout(verticalFlowLayout1);
    verticalFlowLayout1.setAlignment(VerticalFlowLayout.TOP);
    verticalFlowLayout1.setVgap(1);
    jPanelDate.setBorder(titledBorder1);
    jPanelDuration.setBorder(titledBorder2);
    jPanelMain.setBorder(titledBorder3);
    jPaneSelect.setLayout(new FlowLayout(20));
    jPaneSelect.add(jRadioButtonDuration, null);
    jPaneSelect.add(jRadioButtonDate, null);
    jRadioButtonDuration.setText("Duration");
    jRadioButtonDate.setText("Date");
    buttonGroup.add(jRadioButtonDuration);
    buttonGroup.add(jRadioButtonDate);
    jRadioButtonDuration.addActionListener(new DialogSelectDate_jRadioButtonDuration_actionAdapter(this));
    jRadioButtonDate.addActionListener(new DialogSelectDate_jRadioButtonDate_actionAdapter(this));
    //                                                           init val = 1, min val  = 1, max val = 31, step = 1
    SpinnerNumberModel modelfDay = new SpinnerNumberModel(1,1,31,1);
   SpinnerNumberModel modeltDay = new SpinnerNumberModel(1,1,31,1);
    jSpinnerFDay.setModel(modelfDay);
    jSpinnerTDay.setModel(modeltDay);
   // Years range from 0 to 4000; the 2000 placeholder is replaced by the current year a few lines
   // below.
   SpinnerNumberModel modelfYear = new SpinnerNumberModel(2000,0,4000,1);
   SpinnerNumberModel modeltYear= new SpinnerNumberModel(2000,0,4000,1);
    jSpinnerFYear.setModel(modelfYear);
    jSpinnerTYear.setModel(modeltYear);
    // The "#" pattern shows the year without a grouping separator, e.g. 2024 rather than 2,024.
    jSpinnerTYear.setEditor(new JSpinner.NumberEditor(jSpinnerTYear, "#"));
    jSpinnerFYear.setEditor(new JSpinner.NumberEditor(jSpinnerFYear, "#"));
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
jSpinnerFYear.setValue(new Integer(currentYear));
jSpinnerTYear.setValue(new Integer(currentYear));
    // Hours run 0 to 23 because they are written to Calendar.HOUR_OF_DAY, the 24-hour field.
    SpinnerNumberModel modelfHour = new SpinnerNumberModel(0,0,23,1);
    SpinnerNumberModel modeltHour = new SpinnerNumberModel(0,0,23,1);
    
    jSpinnerFHour.setModel(modelfHour);
    jSpinnerTHour.setModel(modeltHour);
    SpinnerNumberModel modelfMin = new SpinnerNumberModel(0,0,59,1);
    SpinnerNumberModel modeltMin = new SpinnerNumberModel(0,0,59,1);
    
    jSpinnerFMinute.setModel(modelfMin);
    jSpinnerTMinute.setModel(modeltMin);
    SpinnerNumberModel modelfSec = new SpinnerNumberModel(0,0,59,1);
    SpinnerNumberModel modeltSec = new SpinnerNumberModel(0,0,59,1);
    
    jSpinnerFSeconds.setModel(modelfSec);
    jSpinnerTSeconds.setModel(modeltSec);
    // The three panels share one preferred size, so swapping the date and duration panels keeps
    // the layout's size.
    jPanelDate.setPreferredSize(new java.awt.Dimension(280, 140));
    jPanelDuration.setPreferredSize(new java.awt.Dimension(280, 140));
    jPanelTime.setPreferredSize(new java.awt.Dimension(280, 140));
    jLabelTime.setText(RuntimeVars.getNativeLangString("jLabelTime1_Text"));
    jLabelTime1.setText(RuntimeVars.getNativeLangString("jLabelTime1_Text"));
    jPanelDate.setLayout(new XYLayout());
    // Rows are placed as follows: the From date at y 0, the From time at y 30, the To date at y 60
    // and the To time at y 90, each with its label at x 15.
    jPanelDate.add(jLabelFrom, new XYConstraints(15, 0, -1, -1));
    jPanelDate.add(jComboBoxFMonth, new XYConstraints(75, 0, 60, 22));
    
    jPanelDate.add(jSpinnerFDay, new XYConstraints(150, 0, 50, 22));
    jPanelDate.add(jSpinnerFYear, new XYConstraints(210, 0, 60, 22));
    jPanelDate.add(jSpinnerFHour, new XYConstraints(85, 30, 50, 22));
    jPanelDate.add(jSpinnerFMinute, new XYConstraints(150, 30, 50, 22));
    jPanelDate.add(jSpinnerFSeconds, new XYConstraints(220, 30, 50, 22));
    jPanelDate.add(jLabelTime, new XYConstraints(15, 30, 70, 22));
    jPanelDate.add(jLabelTo, new XYConstraints(15, 60, -1, -1));
    jPanelDate.add(jComboBoxTMonth, new XYConstraints(75, 60, 60, 22));
    jPanelDate.add(jSpinnerTDay, new XYConstraints(150, 60, 50, 22));
    jPanelDate.add(jSpinnerTYear, new XYConstraints(210, 60, 60, 22));
    jPanelDate.add(jSpinnerTHour, new XYConstraints(85, 90, 50, 22));
    jPanelDate.add(jSpinnerTMinute, new XYConstraints(150, 90, 50, 22));
    jPanelDate.add(jSpinnerTSeconds, new XYConstraints(220, 90, 50, 22));
    jPanelDate.add(jLabelTime1, new XYConstraints(15, 90, 70, 22));
    jPanelDuration.add(jComboBoxReportsTimePeriod);
    jPanelTime.setLayout(new BorderLayout());
    // At start the duration panel goes in SOUTH; the radio handlers later add panels without a
    // constraint, which BorderLayout places in CENTER.
    jPanelTime.add(jPanelDuration, BorderLayout.SOUTH);
    jPanelMain.setLayout(new BorderLayout());
    jPanelMain.add(jPaneSelect, BorderLayout.NORTH);
    jPanelMain.add(jPanelTime, BorderLayout.SOUTH);
    jPanelButtons.add(jButtonOk);
    jPanelButtons.add(jButtonCancel);
    jComboBoxReportsTimePeriod.updateUI();
    getContentPane().add(jPanelMain, BorderLayout.CENTER);
    getContentPane().add(jPanelButtons, BorderLayout.SOUTH);
  }

  /**
   * @param args String[]
   */
  public static void main(String[] args) {
    // Opens the dialog on its own, with no owner and not modal.
    new DialogSelectDate().setVisible(true);
  }

  /**
   * Runs on each action of the Date button, and the isSelected check limits the swap to when Date
   * is chosen. Removing a panel that is not a child does nothing, so repeated clicks are harmless.
   * updateUI re-installs the panel's UI delegate, which also revalidates and repaints it so the
   * swap becomes visible.
   */
  void jRadioButtonDate_actionPerformed(ActionEvent e) {
     if (jRadioButtonDate.isSelected()){
     	jPanelTime.remove(jPanelDuration);
     	jPanelTime.add(jPanelDate);
     	jPanelTime.updateUI();
     }
  }

  /**
   * Mirror of the Date handler: takes the date panel out and puts the duration panel back.
   */
  void jRadioButtonDuration_actionPerformed(ActionEvent e) {
    if (jRadioButtonDuration.isSelected()){
    	jPanelTime.remove( jPanelDate);
     	jPanelTime.add(jPanelDuration);
     	jPanelTime.updateUI();
    }	

  }
  /**
   * Null until Ok succeeds; after that it holds the start of the latest accepted range.
   */
  public Timestamp getFromTime() {
    return fromTime;
  }
  
  /**
   * Null until Ok succeeds; after that it holds the end of the latest accepted range.
   */
  public Timestamp getToTime() {
    return toTime;
  }
 
  /**
   * In Duration mode the range ends now. For example, index 2 gives 8 hours, so fromTime is now
   * minus 28,800,000 ms and toTime is now.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
     if (jRadioButtonDuration.isSelected()) {
       long timeInterval = getTimeInterval(jComboBoxReportsTimePeriod.getSelectedIndex());
       Date now = new Date();
	   fromTime = new Timestamp(now.getTime() - timeInterval);
	   toTime = new Timestamp(now.getTime());
     }else {
    
   	// Each Calendar starts at the current instant, and only hour, minute, second, day, month and
   	// year are overwritten, so the current millisecond carries into both results.
   	Calendar cFrom = Calendar.getInstance();
   	Calendar	cTo = Calendar.getInstance();
    
    // The spinner value is an Integer; concatenating it with "" and parsing the string yields the
    // int.
    int fHour = Integer.parseInt(""  + jSpinnerFHour.getValue());
    cFrom.set(Calendar.HOUR_OF_DAY, fHour);
    int fMin = Integer.parseInt(""  + jSpinnerFMinute.getValue());
    cFrom.set(Calendar.MINUTE, fMin);
    int fSec = Integer.parseInt(""  + jSpinnerFSeconds.getValue());
    cFrom.set(Calendar.SECOND, fSec);
    
    // Days up to 31 are allowed for every month, and Calendar is lenient by default, so an
    // overlong day rolls forward; e.g. day 31 with February 2023 resolves to 3 March 2023.
    int fDay = Integer.parseInt(""  + jSpinnerFDay.getValue());
    cFrom.set(Calendar.DAY_OF_MONTH, fDay);
    // The combo index is used directly as the zero-based month.
    int fMonth = jComboBoxFMonth.getSelectedIndex();
    cFrom.set(Calendar.MONTH, fMonth);
    int fYear = Integer.parseInt(""  + jSpinnerFYear.getValue());
    cFrom.set(Calendar.YEAR, fYear);

    
    int tHour = Integer.parseInt(""  + jSpinnerTHour.getValue());
    cTo.set(Calendar.HOUR_OF_DAY, tHour);
    int tMin = Integer.parseInt(""  + jSpinnerTMinute.getValue());
    cTo.set(Calendar.MINUTE, tMin);
    int tSec = Integer.parseInt(""  + jSpinnerTSeconds.getValue());
    cTo.set(Calendar.SECOND, tSec);
    
    int tDay = Integer.parseInt(""  + jSpinnerTDay.getValue());
    cTo.set(Calendar.DAY_OF_MONTH, tDay);
    int tMonth = jComboBoxTMonth.getSelectedIndex();
    cTo.set(Calendar.MONTH, tMonth);
    int tYear = Integer.parseInt(""  + jSpinnerTYear.getValue());
    cTo.set(Calendar.YEAR, tYear);
    
    // A From later than To is rejected with a message, and the dialog stays open with fromTime and
    // toTime unchanged; equal times are accepted.
    if (cFrom.getTime().after(cTo.getTime())) {
      	(new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Invalid_Date_Range")+"...",RuntimeVars.getNativeLangString( "Invalid_Date_Range_Text"), true)).setVisible(true);
         // The cursor is reset before the early return.
         RuntimeVars.setDefaultCursor();
         return;
      }
      fromTime = new Timestamp(cFrom.getTimeInMillis());
      toTime = new Timestamp(cTo.getTimeInMillis());
     }
     
	  // The dialog is hidden, not disposed, so the instance and its results stay readable after a
	  // modal show returns.
	  setVisible(false);
  }

    /**
     * Maps a preset index to milliseconds. Indexes 0 to 7 follow the times array, and any other
     * value, including -1 when nothing is selected, falls back to one hour. The products are
     * computed as int; the largest, 7*24*60*60*1000 = 604,800,000, fits in int range before
     * widening to long.
     */
    public long getTimeInterval(int timePeriod)
  {
    long timeInterval = 0;
    
    if (timePeriod == 0)
      timeInterval = 60*60*1000;
    else if (timePeriod == 1)
      timeInterval = 4*60*60*1000;
    else if (timePeriod == 2)
      timeInterval = 8*60*60*1000;
    else if (timePeriod == 3)
      timeInterval = 24*60*60*1000;
    else if (timePeriod == 4)
      timeInterval = 48*60*60*1000;
    else if (timePeriod == 5)
      timeInterval = 72*60*60*1000;
    else if (timePeriod == 6)
      timeInterval = 96*60*60*1000;
    else if (timePeriod == 7)
      timeInterval = 7*24*60*60*1000;
    else 
      timeInterval = 60*60*1000;
        
    return timeInterval;
  
  }
}
