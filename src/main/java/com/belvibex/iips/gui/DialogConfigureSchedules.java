/*
 * Creates, edits or clones one row of the Schedules table through a Swing dialog. The caller sets
 * the static mode flags and ScheduleID before constructing it. The constructor builds every
 * component through lazy getters, then either clears the fields or loads the row by id. The period
 * radio buttons set TimePeriod, and setState swaps which selector panels are shown. On Ok,
 * insertScheduleConfiguration turns the period and combo indices into a cron expression, checks
 * the name for duplicates, updates or inserts the row, closes the dialog and refreshes the owning
 * PanelSchedules table; Cancel closes without writing.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Schedules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class DialogConfigureSchedules
extends JDialog {

  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanelNameAndDescription = null;
  private JPanel jPanelButtons = null;
  private CommandButton commandButtonOk = null;
  private CommandButton commandButtonCancel = null;
  private JTextField jTextFieldName = null;
  private JScrollPane jScrollPaneDescription = null;
  private JTextArea jTextAreaDescription = null;
  private JPanel jPanelSchedule = null;
  private JPanel jPanelTimePeriod = null;
  private JPanel jPanelDayWeekAt = null;
  private JPanel jPanelDay = null;
  private JPanel jPanelWeek = null;
  private JPanel jPanelAt = null;
  private JComboBox jComboBoxDay = null;
  private JComboBox jComboBoxWeek = null;
  private JComboBox jComboBoxAt = null;
  /**
   * Holds this dialog so the anonymous listeners can hide and dispose it.
   */
  private DialogConfigureSchedules THIS = null;

  /**
   * The mode flags and ScheduleID are static, so they are shared by every instance. They are read
   * once when the dialog is constructed and again when Ok is pressed, so the caller must set them
   * before creating the dialog.
   */
  public static boolean New = false;
  public static boolean Edit = false;
  public static boolean Clone = false;
  public static int ScheduleID = 0;

  /**
   * The panel whose table is refreshed after Ok is pressed.
   */
  PanelSchedules adoptee = null;
  
  private JPanel jPanelEvery = null;
  private JComboBox jComboBoxEvery = null;

  /**
   * The name the row had when it was loaded. Edit uses it on Ok to find the row, even if the user
   * has changed the name field.
   */
  private String ScheduleNameForEdit;
  private JRadioButton jRadioButtonHourly = null;
  private JRadioButton jRadioButtonDaily = null;
  private JRadioButton jRadioButtonWeekly = null;
  private JRadioButton jRadioButtonMonthly = null;
  private JPanel jPanel = null;

  /**
   * Selected period: 0 is hourly, 1 daily, 2 weekly and 3 monthly. It starts at 1, so a new
   * schedule opens on Daily. It is set by the radio listeners and when a row is loaded, and it
   * picks the cron form on Ok.
   */
  private int TimePeriod =1;
  private JLabel jLabelScheduleName = null;
  private JLabel jLabelDescription = null;
  // Hour intervals matching the entries of jComboBoxEvery
  private int[] AT = {1, 2, 4, 6, 8, 12};
  private JButton jButtonHelp = new JButton();

  /**
   * initialize must run before setBasicConfiguration, because loading writes into the combos and
   * setState reads the panel and radio fields that the getters create.
   */
  public DialogConfigureSchedules(PanelSchedules adoptee) {
    super(RuntimeVars.frameMain);

    THIS = this;
    THIS.adoptee = adoptee;
    initialize();
    setBasicConfiguration();
  }

  private void setBasicConfiguration() {

    // A new schedule gets empty text, and setState(1) replaces the Hourly selection made in the
    // builder with Daily.
    if(New) {
      jTextFieldName.setText("");
      jTextAreaDescription.setText("");
      setState(TimePeriod);
    }
    if(Edit || Clone) {
      com.belvibex.iips.db.Schedules rep = new com.belvibex.iips.db.Schedules();
      // Loops over the result, so if more than one row matched, the last row's values would be the
      // ones left in the fields.
      ResultSet r = rep.getResultSet("select * from Schedules where Scheduleid=" + ScheduleID);
      if(r!=null) {
        try {
          while(r.next()) {
            jTextFieldName.setText(r.getString("Schedulename"));
            jTextAreaDescription.setText(r.getString("Scheduledescription"));
            TimePeriod = r.getInt("TimePeriod");
            // Only the combos the stored period uses are restored; the others keep index 0. For
            // example, a weekly row restores Week and At but leaves Day and Every alone.
            switch (TimePeriod) {
              case 0: jComboBoxEvery.setSelectedIndex(r.getInt("Every"));
              break;

              case 1: jComboBoxAt.setSelectedIndex(r.getInt("At"));
              break;
              
              case 2: jComboBoxWeek.setSelectedIndex(r.getInt("Week"));
              jComboBoxAt.setSelectedIndex(r.getInt("At"));
              break;

              case 3: jComboBoxDay.setSelectedIndex(r.getInt("Day"));
              jComboBoxAt.setSelectedIndex(r.getInt("At"));
              break;
            }
            setState(TimePeriod);

          }
        } catch (SQLException e) {

          e.printStackTrace();
          // Disabling Ok after a failed load stops a half-filled form from being saved over the
          // row.
          commandButtonOk.setEnabled(false);
          new DialogOk(RuntimeVars.frameMain, "Information", "Schedule Could Not Be Loaded.", true).setVisible(true);
        }
      }
      // On Ok, Edit finds its row by this captured name; the text the user types is checked
      // separately.
      if(Edit)
      ScheduleNameForEdit = jTextFieldName.getText();
      if(Clone) {
        // A clone gets the source name plus "-1", so "Backup" becomes "Backup-1". That suffixed
        // name is only the suggested one; the name in the field on Ok is checked for duplicates.
        jTextFieldName.setText(jTextFieldName.getText() + "-1");
        ScheduleNameForEdit = jTextFieldName.getText();
        
      }
    }	
  }

  /**
   * This method initializes this
   * 
   * @return void
   */
  private void initialize() {
    this.setSize(380, 347);
    this.setTitle(RuntimeVars.getNativeLangString("DialogConfigureSchedules_title"));
    this.setContentPane(getJContentPane());
    GlobalOptions.ChangeDialogLocation(this);
  }

  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    // Each getter builds its component once, on the first call, and returns the same instance on
    // later calls. The content pane places name and description at the top, the schedule selectors
    // in the middle and the buttons at the bottom.
    if (jContentPane == null) {
      jContentPane = new JPanel();
      jContentPane.setLayout(new BorderLayout());
      jContentPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(SystemColor.activeCaptionText,1),"Schedule Object",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
      jContentPane.add(getJPanelNameAndDescription(), BorderLayout.NORTH);
      jContentPane.add(getJPanelButtons(), BorderLayout.SOUTH);
      jContentPane.add(getJPanelSchedule(), BorderLayout.CENTER);
    }
    return jContentPane;
  }

  /**
   * This method initializes jPanelNameAndDescription
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJPanelNameAndDescription() {
    if (jPanelNameAndDescription == null) {
      jLabelDescription = new JLabel();
      jLabelDescription.setText("Description:");
      jLabelDescription.setFont(new Font("Dialog", Font.BOLD, 12));
      jLabelDescription.setBounds(new Rectangle(11, 43, 91, 18));
      jLabelScheduleName = new JLabel();
      jLabelScheduleName.setText("Name:");
      jLabelScheduleName.setFont(new Font("Dialog", Font.BOLD, 12));
      jLabelScheduleName.setBounds(new Rectangle(12, 21, 89, 13));
      // The help button sits in a panel with no layout manager, so its position comes from
      // setBounds (x 340, at the top). It is created hidden.
      jButtonHelp.setBorder(null);
      jButtonHelp.setDoubleBuffered(false);
      jButtonHelp.setOpaque(false);
      jButtonHelp.setBorderPainted(true);

			jButtonHelp.setText("");
			jButtonHelp.setSelected(false);
			jButtonHelp.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("images_help_bw_png"))));	    
      jButtonHelp.addActionListener(new com.belvibex.iips.gui.DialogConfigureSchedules_jButtonHelp_actionAdapter(this));	   

      jButtonHelp.setToolTipText(RuntimeVars.getNativeLangString("Click_this_button_to5"));	   
			jButtonHelp.setBounds(340,0,20,15);
			jButtonHelp.setVisible(false);	    
      jPanelNameAndDescription = new JPanel();
      // The north slot of a BorderLayout stretches the panel to full width, so only the height of
      // 100 matters. It reserves room for the absolutely placed name and description fields.
      jPanelNameAndDescription.setPreferredSize(new Dimension(8, 100));
      jPanelNameAndDescription.setLayout(null);
      jPanelNameAndDescription.add(getJTextFieldName());
      jPanelNameAndDescription.add(jLabelScheduleName);
      jPanelNameAndDescription.add(getJScrollPaneDescription());
      jPanelNameAndDescription.add(jLabelDescription);
      jPanelNameAndDescription.add(jButtonHelp);
    }
    return jPanelNameAndDescription;
  }

  /**
   * This method initializes jPanelButtons
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJPanelButtons() {
    if (jPanelButtons == null) {
      FlowLayout flowLayout = new FlowLayout();
      flowLayout.setAlignment(FlowLayout.RIGHT);
      jPanelButtons = new JPanel();
      jPanelButtons.setLayout(flowLayout);
      // Right alignment puts Ok before Cancel at the right edge.
      jPanelButtons.add(getCommandButtonOk(), null);
      jPanelButtons.add(getCommandButtonCancel(), null);
    }
    return jPanelButtons;
  }

  /**
   * This method initializes commandButtonOk
   * 
   * @return com.belvibex.iips.gui.components.CommandButton
   */
  private CommandButton getCommandButtonOk() {
    if (commandButtonOk == null) {
      commandButtonOk = new CommandButton();
      commandButtonOk.setText("Ok");
      commandButtonOk.setIcon(new ImageIcon(getClass().getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
      commandButtonOk.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(ActionEvent e) {  
          // updateTable runs after every Ok click, including when validation keeps the dialog
          // open. New and Clone inserts refresh the table a second time inside
          // insertScheduleConfiguration.
          insertScheduleConfiguration();
          adoptee.updateTable();
          
        }
      });
    }
    return commandButtonOk;
  }

  /**
   * Escapes single quotes for use inside an SQL string literal.
   */
  private static String escapeSql(String value) {
    // Doubles each single quote, so O'Brien becomes O''Brien inside the quoted SQL value.
    return value.replace("'", "''");
  }

  /**
   * Builds the cron expression for the selected period and stores the schedule.
   */
  protected void insertScheduleConfiguration() {
    com.belvibex.iips.db.Schedules sch = new com.belvibex.iips.db.Schedules();
    // Exactly one of the four ifs below matches a period from 0 to 3. The six fields are seconds,
    // minutes, hours, day of month, month and day of week, so each schedule fires on the hour.
    String CronExpression = "";
    try {
        
      // Only the exact empty string is rejected; a name of spaces passes.
      if(!jTextFieldName.getText().equals("")) {
        
            // Hourly takes its step from AT. For example, Every index 2 gives AT[2] = 4, which
            // makes "0 0 0/4 * * ?", every fourth hour counting from midnight.
            if(TimePeriod==0 )
              CronExpression = "0 0 0/" + AT[jComboBoxEvery.getSelectedIndex()] + " * * ?";
            
            // The At combo lists hours in 24-hour order, so its index is the hour. For example, "2
            // PM" is index 14, which makes "0 0 14 * * ?".
            if(TimePeriod == 1) 
              CronExpression = "0 0 " + jComboBoxAt.getSelectedIndex() + " * * ?";
            
            // The weekday comes from the displayed name, not the index. For example, "Wednesday"
            // at index 9 gives "WED" and makes "0 0 9 ? * WED". The day of month is "?" because
            // the day of week is set.
            if(TimePeriod == 2) 
              CronExpression = "0 0 " + jComboBoxAt.getSelectedIndex() + " ? * " + (jComboBoxWeek.getSelectedItem().toString().substring(0, 3)).toUpperCase();
              
            // Day items start at "1", so index + 1 is the day. For example, index 14 at hour 0
            // makes "0 0 0 15 * ?".
            if(TimePeriod == 3) 
             CronExpression = "0 0 " + jComboBoxAt.getSelectedIndex() + " " + (jComboBoxDay.getSelectedIndex()+1) + " * ?";
           
             
        // A match on the name (Edit looks up its captured name) means the row already exists. Only
        // Edit may then overwrite it, unless renamed to another existing name. Otherwise the user
        // is told to pick another name, and the dialog stays open.
        if(sch.retrieveByName(Edit ? ScheduleNameForEdit : jTextFieldName.getText())) {
          // For example, editing "Backup" renamed to "Nightly": the first lookup finds "Backup",
          // the names differ, and a second lookup for "Nightly" that finds nothing lets the update
          // run. If "Nightly" exists, the message is shown instead.
          if(Edit && (jTextFieldName.getText().equals(ScheduleNameForEdit) || !sch.retrieveByName(jTextFieldName.getText()))) {
            // All four combo indices are written, not just the ones the period uses, so choices
            // under other periods come back on the next load. The row is found by the static
            // ScheduleID.
            sch.doUpdateQuery(
                "update Schedules set "+
                "Schedulename='"+escapeSql(jTextFieldName.getText())+"',"+
                "Scheduledescription='"+escapeSql(jTextAreaDescription.getText())+"'," +
                "timeperiod="+TimePeriod+"," +
                "day= "+jComboBoxDay.getSelectedIndex()+"," +
                "week= "+jComboBoxWeek.getSelectedIndex()+ "," +
                "at= "+ jComboBoxAt.getSelectedIndex()+ "," +
                "every= "+jComboBoxEvery.getSelectedIndex()+", " +
                "CronExpression= '"+CronExpression+"' " +
                "where scheduleid="+ScheduleID);
            // Runs only on the update path; inserts for New and Clone do not call it.
            RuntimeVars.alterJobHavingSchedule(ScheduleID);	
            THIS.setVisible(false);
            THIS.dispose();
          } else {
          new DialogOk(RuntimeVars.frameMain, "Information", "Schedule Object Name Already Exists. Enter New Name.", true).setVisible(true);	
          // Keeps the dialog open so the user can correct the name and press Ok again.
          THIS.setVisible(true);
          }
        }
        else {
          // If Edit reaches this branch because its loaded name is no longer found, nothing is
          // written, but the dialog still closes.
          if(New || Clone){
            // The new id replaces the static ScheduleID, so later readers of that field see the
            // inserted row's id.
            ScheduleID=sch.getNextId();
            // The insert lists no columns, so the values must follow the table's column order: id,
            // name, description, period, day, week, at, every, cron.
            sch.doUpdateQuery(
            "insert into Schedules values(" +
            ScheduleID + "," +
            "'"+escapeSql(jTextFieldName.getText())+"'," +
            "'"+escapeSql(jTextAreaDescription.getText())+"'," +
            TimePeriod+","+
            jComboBoxDay.getSelectedIndex()+","+
            jComboBoxWeek.getSelectedIndex()+","+
            jComboBoxAt.getSelectedIndex()+","+
            jComboBoxEvery.getSelectedIndex()+"," +
            "'" + CronExpression + "'" +
            ")");
            adoptee.updateTable();	
          }
            THIS.setVisible(false);
            THIS.dispose();
        }
      }
      else {
        // The name message and the re-shown dialog leave the typed values as they are for another
        // try.
        new DialogOk(RuntimeVars.frameMain, "Information", "Name Cannot Be Empty", true).setVisible(true);	
        THIS.setVisible(true);
      }
    } catch (Exception e) {
      // Any failure while building or storing, database or otherwise, is reported here and leaves
      // the dialog open.
      e.printStackTrace();
      new DialogOk(RuntimeVars.frameMain, "Information", "Schedule Could Not Be Saved.", true).setVisible(true);
    }
    
    
  }

  /**
   * This method initializes commandButtonCancel
   * 
   * @return com.belvibex.iips.gui.components.CommandButton
   */
  private CommandButton getCommandButtonCancel() {
    if (commandButtonCancel == null) {
      commandButtonCancel = new CommandButton();
      commandButtonCancel.setText("Cancel");
      commandButtonCancel.setIcon(new ImageIcon(this.getClass().getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
      commandButtonCancel.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(ActionEvent e) {  
          // Cancel closes without writing and without refreshing the owning table.
          THIS.setVisible(false);
          THIS.dispose();
        }
      });		
    }
    return commandButtonCancel;
  }

  /**
   * This method initializes jTextFieldName	
   * 	
   * @return javax.swing.JTextField	
   */
  private JTextField getJTextFieldName() {
    if (jTextFieldName == null) {
      jTextFieldName = new JTextField();
      // Absolute bounds are needed because the parent panel has no layout manager.
      jTextFieldName.setBounds(new Rectangle(102, 16, 249, 22));
    }
    return jTextFieldName;
  }

  /**
   * This method initializes jScrollPaneDescription	
   * 	
   * @return javax.swing.JScrollPane	
   */
  private JScrollPane getJScrollPaneDescription() {
    if (jScrollPaneDescription == null) {
      jScrollPaneDescription = new JScrollPane();
      jScrollPaneDescription.setBounds(new Rectangle(103, 43, 248, 48));
      // The description area scrolls inside a fixed 248 by 48 box.
      jScrollPaneDescription.setViewportView(getJTextAreaDescription());
    }
    return jScrollPaneDescription;
  }

  /**
   * This method initializes jTextAreaDescription	
   * 	
   * @return javax.swing.JTextArea	
   */
  private JTextArea getJTextAreaDescription() {
    if (jTextAreaDescription == null) {
      jTextAreaDescription = new JTextArea();
    }
    return jTextAreaDescription;
  }

  /**
   * This method initializes jPanelSchedule	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanelSchedule() {
    if (jPanelSchedule == null) {
      jPanelSchedule = new JPanel();
      jPanelSchedule.setLayout(new BorderLayout());
      // The empty 10-pixel border pads the titled frame away from the dialog edges.
      jPanelSchedule.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10),BorderFactory.createTitledBorder(BorderFactory.createLineBorder(SystemColor.activeCaptionText,1),"Schedule At",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black)));
      jPanelSchedule.add(getJPanelDayWeekAt(), BorderLayout.CENTER);
      jPanelSchedule.add(getJPanelTimePeriod(), BorderLayout.WEST);
    }
    return jPanelSchedule;
  }

  /**
   * This method initializes jPanelTimePeriod	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanelTimePeriod() {
    if (jPanelTimePeriod == null) {
      GridLayout gridLayout1 = new GridLayout();
      gridLayout1.setRows(5);
      gridLayout1.setColumns(1);
      jPanelTimePeriod = new JPanel();
      // The preferred width of 90 fixes the width of the west column that holds the radio buttons.
      jPanelTimePeriod.setPreferredSize(new Dimension(90, 146));
      jPanelTimePeriod.setLayout(gridLayout1);
      jPanelTimePeriod.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(SystemColor.controlShadow,1),"Time",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
      // The radio buttons are not in a ButtonGroup. setState clears the others by hand so only one
      // stays selected.
      jPanelTimePeriod.add(getJRadioButtonHourly(), null);
      jPanelTimePeriod.add(getJRadioButtonDaily(), null);
      jPanelTimePeriod.add(getJRadioButtonWeekly(), null);
      jPanelTimePeriod.add(getJRadioButtonMonthly(), null);
    }
    return jPanelTimePeriod;
  }

  /**
   * This method initializes jPanelDayWeekAt	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanelDayWeekAt() {
    if (jPanelDayWeekAt == null) {
      GridLayout gridLayout2 = new GridLayout();
      gridLayout2.setRows(5);
      gridLayout2.setColumns(1);
      jPanelDayWeekAt = new JPanel();
      // getJPanelDayWeekAt() returns the field just assigned, since it is no longer null, so this
      // does not recurse. X_AXIS places the selector panels side by side.
      jPanelDayWeekAt.setLayout(new BoxLayout(getJPanelDayWeekAt(),BoxLayout.X_AXIS));
      // All five panels are shown until the first setState call, which keeps only those for the
      // chosen period.
      jPanelDayWeekAt.add(getJPanelDay(), null);
      jPanelDayWeekAt.add(getJPanelWeek(), null);
      jPanelDayWeekAt.add(getJPanelAt(), null); 
      jPanelDayWeekAt.add(getJPanelEvery(), null);
      jPanelDayWeekAt.add(getJPanel(), null); 
    }
    return jPanelDayWeekAt;
  }

  /**
   * This method initializes jPanelDay	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanelDay() {
    if (jPanelDay == null) {
      jPanelDay = new JPanel();
      jPanelDay.setLayout(new BorderLayout());
      jPanelDay.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(SystemColor.controlShadow,1),"Day",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));
      jPanelDay.setPreferredSize(new Dimension(110, 60));
      jPanelDay.add(getJComboBoxDay(), BorderLayout.NORTH);
    }
    return jPanelDay;
  }

  /**
   * This method initializes jPanelWeek	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanelWeek() {
    if (jPanelWeek == null) {
      jPanelWeek = new JPanel();
      jPanelWeek.setLayout(new BorderLayout());
      jPanelWeek.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(SystemColor.controlShadow,1),"Day",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));
      jPanelWeek.setPreferredSize(new Dimension(110, 60));
      jPanelWeek.add(getJComboBoxWeek(), BorderLayout.NORTH);
    }
    return jPanelWeek;
  }

  /**
   * This method initializes jPanelAt	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanelAt() {
    if (jPanelAt == null) {
      jPanelAt = new JPanel();
      jPanelAt.setLayout(new BorderLayout());
      jPanelAt.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(SystemColor.controlShadow,1),"At",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));
      jPanelAt.setPreferredSize(new Dimension(110, 60));
      jPanelAt.add(getJComboBoxAt(), BorderLayout.NORTH);
    }
    return jPanelAt;
  }

  /**
   * This method initializes jComboBoxDay	
   * 	
   * @return javax.swing.JComboBox	
   */
  private JComboBox getJComboBoxDay() {
    if (jComboBoxDay == null) {
      jComboBoxDay = new JComboBox();
      // Items "1" to "31" put day d at index d - 1. Monthly cron adds 1 back, and the index is
      // what is stored.
      for(int i=1; i<=31; i++)
        jComboBoxDay.addItem(""+i);
      jComboBoxDay.setPreferredSize(new Dimension(100, 25));
    }
    return jComboBoxDay;
  }

  /**
   * This method initializes jComboBoxWeek	
   * 	
   * @return javax.swing.JComboBox	
   */
  private JComboBox getJComboBoxWeek() {
    if (jComboBoxWeek == null) {
      jComboBoxWeek = new JComboBox();
      // Weekly cron uses the first three letters of each name, but the stored value is the index,
      // so reordering these items would change what a saved index restores to.
      jComboBoxWeek.addItem("Sunday");
      jComboBoxWeek.addItem("Monday");
      jComboBoxWeek.addItem("Tuesday");
      jComboBoxWeek.addItem("Wednesday");
      jComboBoxWeek.addItem("Thursday");
      jComboBoxWeek.addItem("Friday");
      jComboBoxWeek.addItem("Saturday");
      jComboBoxWeek.setPreferredSize(new Dimension(100, 25));
    }
    return jComboBoxWeek;
  }

  /**
   * This method initializes jComboBoxAt	
   * 	
   * @return javax.swing.JComboBox	
   */
  private JComboBox getJComboBoxAt() {
    if (jComboBoxAt == null) {
      jComboBoxAt = new JComboBox();
      // Index 0 is "12 AM" and index 12 is "12 PM", so each index equals its hour on a 24-hour
      // clock. Cron and storage both depend on this.
      jComboBoxAt.addItem("12 AM");
      for(int i=1; i<=11; i++)
        jComboBoxAt.addItem(""+i +" AM");
      jComboBoxAt.addItem("12 PM");
      for(int i=1; i<=11; i++)
        jComboBoxAt.addItem(""+i +" PM");
      jComboBoxAt.setPreferredSize(new Dimension(100, 25));
    }
    return jComboBoxAt;
  }
  /**
   * This method initializes jPanelEvery	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanelEvery() {
    if (jPanelEvery == null) {
      jPanelEvery = new JPanel();
      jPanelEvery.setLayout(new BorderLayout());
      jPanelEvery.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(SystemColor.controlShadow,1),"Every",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), java.awt.Color.black));
      jPanelEvery.setPreferredSize(new Dimension(110, 60));
      jPanelEvery.add(getJComboBoxEvery(), BorderLayout.NORTH);
    }
    return jPanelEvery;
  }
  /**
   * This method initializes jComboBoxEvery	
   * 	
   * @return javax.swing.JComboBox	
   */
  private JComboBox getJComboBoxEvery() {
    if (jComboBoxEvery == null) {
      jComboBoxEvery = new JComboBox();
      // These six entries must stay in step with AT, which supplies the hour step for the same
      // index.
      jComboBoxEvery.addItem("1 Hour");
      jComboBoxEvery.addItem("2 Hours");
      jComboBoxEvery.addItem("4 Hours");
      jComboBoxEvery.addItem("6 Hours");
      jComboBoxEvery.addItem("8 Hours");
      jComboBoxEvery.addItem("12 Hours");
      jComboBoxEvery.setPreferredSize(new Dimension(100, 25));
    }
    return jComboBoxEvery;
  }

  /**
   * This method initializes jRadioButtonHourly	
   * 	
   * @return javax.swing.JRadioButton	
   */
  private JRadioButton getJRadioButtonHourly() {
    if (jRadioButtonHourly == null) {
      jRadioButtonHourly = new JRadioButton();
      jRadioButtonHourly.setText("Hourly");
      jRadioButtonHourly.setFont(new Font("Dialog", Font.BOLD, 12));
      // This selection is overridden by setState whenever the dialog is opened as New or a row is
      // loaded.
      jRadioButtonHourly.setSelected(true);
      jRadioButtonHourly.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(ActionEvent e) {  
          // TimePeriod has to be set as well as the display, because Ok builds the cron from
          // TimePeriod and not from the radio state.
          TimePeriod = 0;
          setState(TimePeriod);
        }
      });
    }
    return jRadioButtonHourly;
  }
  /**
   * Selects the radio button of the given time period and shows its panels.
   */
  protected void setState(int i) {
    // Clearing first lets the same panel objects be re-added in the order of the chosen period;
    // weekly and monthly put their day selector before At. Every radio and panel field must
    // already exist, so this only works after initialize.
    jPanelDayWeekAt.removeAll();
    switch (i) {
      case 0:
        jRadioButtonHourly.setSelected(true);
        jRadioButtonDaily.setSelected(false);
        jRadioButtonWeekly.setSelected(false);
        jRadioButtonMonthly.setSelected(false);
        jPanelDayWeekAt.add(jPanelEvery);
        break;
      
      case 1:
        jRadioButtonHourly.setSelected(false);
        jRadioButtonDaily.setSelected(true);
        jRadioButtonWeekly.setSelected(false);
        jRadioButtonMonthly.setSelected(false);
        jPanelDayWeekAt.add(jPanelAt);
        break;

        case 2:
          jRadioButtonHourly.setSelected(false);
          jRadioButtonDaily.setSelected(false);
          jRadioButtonWeekly.setSelected(true);
          jRadioButtonMonthly.setSelected(false);
          jPanelDayWeekAt.add(jPanelWeek);
          jPanelDayWeekAt.add(jPanelAt);
          break;
          
          case 3:
            jRadioButtonHourly.setSelected(false);
            jRadioButtonDaily.setSelected(false);
            jRadioButtonWeekly.setSelected(false);
            jRadioButtonMonthly.setSelected(true);
            jPanelDayWeekAt.add(jPanelDay);
            jPanelDayWeekAt.add(jPanelAt);
            break;
    }
    // Refreshes the panel so the swapped selectors are laid out and painted at once.
    jPanelDayWeekAt.updateUI();
  }

  /**
   * This method initializes jRadioButtonDaily	
   * 	
   * @return javax.swing.JRadioButton	
   */
  private JRadioButton getJRadioButtonDaily() {
    if (jRadioButtonDaily == null) {
      jRadioButtonDaily = new JRadioButton();
      jRadioButtonDaily.setText("Daily");
      jRadioButtonDaily.setFont(new Font("Dialog", Font.BOLD, 12));
      jRadioButtonDaily.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(ActionEvent e) {  
          TimePeriod = 1;
          setState(TimePeriod);
        }
      });
    }
    return jRadioButtonDaily;
  }

  /**
   * This method initializes jRadioButtonWeekly	
   * 	
   * @return javax.swing.JRadioButton	
   */
  private JRadioButton getJRadioButtonWeekly() {
    if (jRadioButtonWeekly == null) {
      jRadioButtonWeekly = new JRadioButton();
      jRadioButtonWeekly.setText("Weekly");
      jRadioButtonWeekly.setFont(new Font("Dialog", Font.BOLD, 12));
      jRadioButtonWeekly.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(ActionEvent e) {  
          TimePeriod = 2;
          setState(TimePeriod);
        }
      });
    }
    return jRadioButtonWeekly;
  }

  /**
   * This method initializes jRadioButtonMonthly	
   * 	
   * @return javax.swing.JRadioButton	
   */
  private JRadioButton getJRadioButtonMonthly() {
    if (jRadioButtonMonthly == null) {
      jRadioButtonMonthly = new JRadioButton();
      jRadioButtonMonthly.setText("Monthly");
      jRadioButtonMonthly.setFont(new Font("Dialog", Font.BOLD, 12));
      jRadioButtonMonthly.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(ActionEvent e) {  
          TimePeriod = 3;
          setState(TimePeriod);
        }
      });
    }
    return jRadioButtonMonthly;
  }

  /**
   * This method initializes jPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanel() {
    if (jPanel == null) {
      // This empty panel is only part of the initial five-panel row; setState never adds it back.
      jPanel = new JPanel();
      jPanel.setLayout(new GridBagLayout());
    }
    return jPanel;
  }


  /**
   * Target of the help button's adapter; it has no body, and the button is created hidden.
   */
  void jButtonHelp_actionPerformed(ActionEvent e) {
    
  
  }
}
