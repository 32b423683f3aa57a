/*
 * Edits the backup schedule and retention counts held in GlobalOptions.GlobalProp. loadData copies
 * the stored properties into the controls, clears the changed flag and shows the modal dialog, so
 * it returns only after OK or Cancel hides it. The listeners wired in jbInit only raise changed
 * and, for the radio buttons, refresh which selectors are enabled. On OK the three counts are
 * checked first; only when they pass and something was edited are the properties rewritten and
 * saved, and the backup is rescheduled when DbGlobal.cm is not null.
 */
package com.belvibex.iips.logd.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Schedule of the automatic log backup (daily, weekly on a day of the week or monthly on a day of
 * the month, at an hour) and the numbers of logs and days to keep. The values are stored in the
 * intoto.TimePeriod* and intoto.Keep* properties that LogsBackUp reads.
 */
public class DialogBackupAdv extends JDialog
{
    JPanel				panel1				= new JPanel();
    XYLayout			xYLayout1			= new XYLayout();
    JRadioButton		jRadioButtonDaily	= new JRadioButton();
    JRadioButton		jRadioButtonWeekly	= new JRadioButton();
    JRadioButton		jRadioButtonMonthly	= new JRadioButton();
    ButtonGroup			buttonGroup1			= new ButtonGroup();
    JLabel				jLabelWeek			= new JLabel();
    // Index 0 is Sunday, stored as the day counted from 0.
    JComboBox			jComboBoxWeek		= new JComboBox( new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" } );
    JLabel				jLabelDay			= new JLabel();
    JSpinner			jSpinnerDay			= new JSpinner( new SpinnerNumberModel( 1, 1, 31, 1 ) );
    JLabel				jLabelTime			= new JLabel();
    JComboBox			jComboBoxTime		= new JComboBox();
    JLabel				jLabelKeepNoOfLogs	= new JLabel();
    JTextField			jTextFieldKeepNoOfLogs= new JTextField();
    JLabel				jLabelKeepNoOfDays	= new JLabel();
    JTextField			jTextFieldKeepNoOfDays= new JTextField();
    JLabel				jLabelAutoNoLogs		= new JLabel();
    JTextField			jTextFieldAutoNoLogs	= new JTextField();
    CommandButton		jButtonOk			= new CommandButton();
    CommandButton		jButtonCancel		= new CommandButton();

    /**
     * Set by any edit; OK stores the values only when something changed.
     */
    boolean				changed				= false;

    /**
     * Builds and places the dialog but does not show it; callers use loadData to fill and show it.
     * An exception while building is printed and the dialog is still returned.
     */
    public DialogBackupAdv()
    {
        super( RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString( "Backup_Frequency" ), true );
        try
        {
            jbInit();
            // 420 by 330 fits the absolute positions set in jbInit, whose lowest row, the buttons,
            // ends at y=261.
            setSize( 420, 330 );
            setResizable( false );
            GlobalOptions.ChangeDialogLocation( this );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        panel1.setLayout( xYLayout1 );
        panel1.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
        // Closing the window only hides it, like Cancel, so the same instance can be shown again
        // by loadData.
        setDefaultCloseOperation( JDialog.HIDE_ON_CLOSE );

        // The hours are written as "h:00 AM" or "h:00 PM", the form LogsBackUp parses.
        jComboBoxTime.addItem( "12:00 AM" );
        // The combo ends with 24 entries in clock order: index 0 is 12:00 AM, 1 to 11 are 1:00 AM
        // to 11:00 AM, 12 is 12:00 PM and 13 is 1:00 PM.
        for( int i = 1; i <= 11; i++ )
            jComboBoxTime.addItem( i + ":00 AM" );
        jComboBoxTime.addItem( "12:00 PM" );
        for( int i = 1; i <= 11; i++ )
            jComboBoxTime.addItem( i + ":00 PM" );

        jRadioButtonDaily.setText( "Daily" );
        jRadioButtonWeekly.setText( "Weekly" );
        jRadioButtonMonthly.setText( "Monthly" );
        // Grouping makes the periods exclusive; loadData always selects one of them.
        buttonGroup1.add( jRadioButtonDaily );
        buttonGroup1.add( jRadioButtonWeekly );
        buttonGroup1.add( jRadioButtonMonthly );
        jLabelWeek.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelWeek_Text" ) );
        jLabelDay.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelDay_Text" ) );
        jLabelTime.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelTime_Text" ) );
        jLabelKeepNoOfLogs.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelKeepNoOfLogs_Text" ) );
        jLabelKeepNoOfDays.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelKeepNoOfDays_Text" ) );
        jLabelAutoNoLogs.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelAutoNoLogs_Text" ) );
        jButtonOk.setText( RuntimeVars.getNativeLangString( "jButtonOk_Text" ) );
        jButtonOk.setIcon( new ImageIcon( DialogBackupAdv.class.getResource( RuntimeVars.getNativeLangString( "jButtonOk_Icon" ) ) ) );
        jButtonCancel.setText( RuntimeVars.getNativeLangString( "jButtonCancel_Text" ) );
        jButtonCancel.setIcon( new ImageIcon( DialogBackupAdv.class.getResource( RuntimeVars.getNativeLangString( "jButtonCancel_Icon" ) ) ) );

        // Listeners are added after the time entries exist, so filling jComboBoxTime above does
        // not mark the dialog changed.
        jRadioButtonDaily.addItemListener( new DialogBackupAdv_jRadioButtonDaily_itemAdapter( this ) );
        jRadioButtonWeekly.addItemListener( new DialogBackupAdv_jRadioButtonWeekly_itemAdapter( this ) );
        jRadioButtonMonthly.addItemListener( new DialogBackupAdv_jRadioButtonMonthly_itemAdapter( this ) );
        jComboBoxWeek.addItemListener( new DialogBackupAdv_jComboBoxWeek_itemAdapter( this ) );
        jComboBoxTime.addItemListener( new DialogBackupAdv_jComboBoxTime_itemAdapter( this ) );
        jSpinnerDay.addChangeListener( new DialogBackupAdv_jSpinnerDay_changeAdapter( this ) );
        jSpinnerDay.addKeyListener( new DialogBackupAdv_jSpinnerDay_keyAdapter( this ) );
        jTextFieldKeepNoOfLogs.addKeyListener( new DialogBackupAdv_jTextFieldKeepNoOfLogs_keyAdapter( this ) );
        jTextFieldKeepNoOfDays.addKeyListener( new DialogBackupAdv_jTextFieldKeepNoOfDays_keyAdapter( this ) );
        jTextFieldAutoNoLogs.addKeyListener( new DialogBackupAdv_jTextFieldAutoNoLogs_keyAdapter( this ) );
        jButtonOk.addActionListener( new DialogBackupAdv_jButtonOk_actionAdapter( this ) );
        jButtonCancel.addActionListener( new DialogBackupAdv_jButtonCancel_actionAdapter( this ) );

        // Each selector sits on its period's row: the time beside Daily at y=15, the weekday
        // beside Weekly at 45 and the day spinner beside Monthly at 75.
        panel1.add( jRadioButtonDaily, new XYConstraints( 20, 15, 100, 22 ) );
        panel1.add( jRadioButtonWeekly, new XYConstraints( 20, 45, 100, 22 ) );
        panel1.add( jRadioButtonMonthly, new XYConstraints( 20, 75, 100, 22 ) );
        panel1.add( jLabelWeek, new XYConstraints( 130, 45, 90, 22 ) );
        panel1.add( jComboBoxWeek, new XYConstraints( 225, 45, 150, 22 ) );
        panel1.add( jLabelDay, new XYConstraints( 130, 75, 90, 22 ) );
        panel1.add( jSpinnerDay, new XYConstraints( 225, 75, 60, 22 ) );
        panel1.add( jLabelTime, new XYConstraints( 130, 15, 90, 22 ) );
        panel1.add( jComboBoxTime, new XYConstraints( 225, 15, 150, 22 ) );
        panel1.add( jLabelKeepNoOfLogs, new XYConstraints( 20, 120, 230, 22 ) );
        panel1.add( jTextFieldKeepNoOfLogs, new XYConstraints( 260, 120, 115, 22 ) );
        panel1.add( jLabelKeepNoOfDays, new XYConstraints( 20, 150, 230, 22 ) );
        panel1.add( jTextFieldKeepNoOfDays, new XYConstraints( 260, 150, 115, 22 ) );
        panel1.add( jLabelAutoNoLogs, new XYConstraints( 20, 180, 230, 22 ) );
        panel1.add( jTextFieldAutoNoLogs, new XYConstraints( 260, 180, 115, 22 ) );
        panel1.add( jButtonOk, new XYConstraints( 170, 235, 100, 26 ) );
        panel1.add( jButtonCancel, new XYConstraints( 275, 235, 100, 26 ) );
        getContentPane().add( panel1 );
    }

    /**
     * Shows the stored values and then the dialog.
     */
    public void loadData()
    {
        // Absent properties give Daily, day 1 and 12:00 AM.
        String timePeriod = GlobalOptions.GlobalProp.getProperty( "intoto.TimePeriod", "Daily" );
        String day = GlobalOptions.GlobalProp.getProperty( "intoto.TimePeriodDay", "1" );
        // A stored time that is none of the 24 entries leaves the current selection, since a
        // non-editable JComboBox ignores unknown items.
        jComboBoxTime.setSelectedItem( GlobalOptions.GlobalProp.getProperty( "intoto.TimePeriodDayAt", "12:00 AM" ).trim() );
        try
        {
            // The day is read only for the matching period: for Weekly it is the weekday index, so
            // 3 selects Wednesday; for Monthly, 15 sets the spinner to 15.
            if( timePeriod.equalsIgnoreCase( "Weekly" ) )
            {
                jComboBoxWeek.setSelectedIndex( Integer.parseInt( day ) );
            }
            else if( timePeriod.equalsIgnoreCase( "Monthly" ) )
            {
                jSpinnerDay.setValue( new Integer( Integer.parseInt( day ) ) );
            }
        }
        catch( Exception ex )
        {
            // An empty or unknown day keeps the first choice.
        }
        // Selecting a radio button fires its listener, which runs setState and sets changed; any
        // period other than Weekly or Monthly falls back to Daily.
        if( timePeriod.equalsIgnoreCase( "Weekly" ) )
        {
            jRadioButtonWeekly.setSelected( true );
        }
        else if( timePeriod.equalsIgnoreCase( "Monthly" ) )
        {
            jRadioButtonMonthly.setSelected( true );
        }
        else
        {
            jRadioButtonDaily.setSelected( true );
        }
        // Needed because reselecting the button already selected fires no item event, as happens
        // when the dialog reopens with the same period.
        setState();
        // Absent counts default to 100000, 30 and 500000; setText fires no key events, so these do
        // not mark changes.
        jTextFieldKeepNoOfLogs.setText( GlobalOptions.GlobalProp.getProperty( "intoto.KeepNoLogs", "100000" ) );
        jTextFieldKeepNoOfDays.setText( GlobalOptions.GlobalProp.getProperty( "intoto.KeepNoDays", "30" ) );
        jTextFieldAutoNoLogs.setText( GlobalOptions.GlobalProp.getProperty( "intoto.autoNoLogs", "500000" ) );
        // Cleared last because the selections above raise the flag through their listeners;
        // without this, OK would always store the values.
        changed = false;
        // The dialog is modal, so this call blocks until OK or Cancel hides it.
        setVisible( true );
    }

    /**
     * Enables the day of the week only for weekly and the day of the month only for monthly.
     */
    void setState()
    {
        jComboBoxWeek.setEnabled( jRadioButtonWeekly.isSelected() );
        jSpinnerDay.setEnabled( jRadioButtonMonthly.isSelected() );
    }

    /**
     * Stores the values and schedules the next backup from them. Numbers that are not whole
     * numbers above 0 are refused and the dialog stays open.
     */
    void jButtonOk_actionPerformed( ActionEvent e )
    {
        // Each invalid count adds one list item to err, so 0 for days and abc for the auto count
        // give two items.
        String err = "";
        if( ! isPositive( jTextFieldKeepNoOfLogs.getText() ) )
            err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelKeepNoOfLogs_Text" );
        if( ! isPositive( jTextFieldKeepNoOfDays.getText() ) )
            err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelKeepNoOfDays_Text" );
        if( ! isPositive( jTextFieldAutoNoLogs.getText() ) )
            err += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelAutoNoLogs_Text" );
        // Any error shows the list and returns without hiding, so nothing is stored until all
        // three counts pass.
        if( ! err.equals( "" ) )
        {
            new DialogOk( RuntimeVars.frameLogMain, RuntimeVars.getNativeLangString( "ModuleName_Log" ) + " - " + RuntimeVars.getNativeLangString( "Errors" ), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString( "The_Following_errors" ) + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true ).setVisible( true );
            return;
        }
        // With no edits, OK only hides the dialog.
        if( changed )
        {
            // Weekly stores the weekday index, so Wednesday becomes 3; Monthly stores the spinner
            // value; Daily writes no day and leaves TimePeriodDay as it was.
            if( jRadioButtonWeekly.isSelected() )
            {
                GlobalOptions.GlobalProp.setProperty( "intoto.TimePeriod", "Weekly" );
                GlobalOptions.GlobalProp.setProperty( "intoto.TimePeriodDay", "" + jComboBoxWeek.getSelectedIndex() );
            }
            else if( jRadioButtonMonthly.isSelected() )
            {
                GlobalOptions.GlobalProp.setProperty( "intoto.TimePeriod", "Monthly" );
                GlobalOptions.GlobalProp.setProperty( "intoto.TimePeriodDay", "" + jSpinnerDay.getValue() );
            }
            else
            {
                GlobalOptions.GlobalProp.setProperty( "intoto.TimePeriod", "Daily" );
            }
            // The time is stored as its entry text, such as 1:00 PM, the form loadData selects by.
            GlobalOptions.GlobalProp.setProperty( "intoto.TimePeriodDayAt", (String) jComboBoxTime.getSelectedItem() );
            GlobalOptions.GlobalProp.setProperty( "intoto.KeepNoLogs", jTextFieldKeepNoOfLogs.getText().trim() );
            GlobalOptions.GlobalProp.setProperty( "intoto.KeepNoDays", jTextFieldKeepNoOfDays.getText().trim() );
            GlobalOptions.GlobalProp.setProperty( "intoto.autoNoLogs", jTextFieldAutoNoLogs.getText().trim() );
            // Saved in every case; the reschedule below runs only when DbGlobal.cm is not null.
            GlobalOptions.saveProperties();
            if( DbGlobal.cm != null )
            {
                RuntimeVars.frameLogMain.LogsBackupSchedule();
            }
        }
        setVisible( false );
    }

    /**
     * Accepts whole numbers from 1 to Integer.MAX_VALUE after trimming: " 30 " passes, while 0,
     * -5, 2.5, an empty field and 3000000000, which overflows int, all fail.
     */
    private boolean isPositive( String text )
    {
        try
        {
            return Integer.parseInt( text.trim() ) > 0;
        }
        catch( NumberFormatException ex )
        {
            return false;
        }
    }

    /**
     * Hides without storing; the next loadData reads the properties again and clears the flag.
     */
    void jButtonCancel_actionPerformed( ActionEvent e )
    {
        setVisible( false );
    }

    /**
     * Each radio handler runs for the button losing selection and the one gaining it; setState
     * reads the current selection, so the order of the two calls does not matter.
     */
    void jRadioButtonDaily_itemStateChanged( ItemEvent e )
    {
        setState();
        changed = true;
    }

    void jRadioButtonWeekly_itemStateChanged( ItemEvent e )
    {
        setState();
        changed = true;
    }

    void jRadioButtonMonthly_itemStateChanged( ItemEvent e )
    {
        setState();
        changed = true;
    }

    /**
     * A selection change fires for the deselected and the selected item; either call marks the
     * dialog changed.
     */
    void jComboBoxWeek_itemStateChanged( ItemEvent e )
    {
        changed = true;
    }

    void jComboBoxTime_itemStateChanged( ItemEvent e )
    {
        changed = true;
    }

    /**
     * Any new spinner value marks a change; the key handlers below do the same for key events
     * delivered to the spinner.
     */
    void jSpinnerDay_stateChanged( ChangeEvent e )
    {
        changed = true;
    }

    void jSpinnerDay_keyPressed( KeyEvent e )
    {
        changed = true;
    }

    void jSpinnerDay_keyTyped( KeyEvent e )
    {
        changed = true;
    }

    void jSpinnerDay_keyReleased( KeyEvent e )
    {
        changed = true;
    }

    /**
     * Any key released in the field marks a change, even one that leaves the text as it was, such
     * as an arrow key.
     */
    void jTextFieldKeepNoOfLogs_keyReleased( KeyEvent e )
    {
        changed = true;
    }

    void jTextFieldKeepNoOfDays_keyReleased( KeyEvent e )
    {
        changed = true;
    }

    void jTextFieldAutoNoLogs_keyReleased( KeyEvent e )
    {
        changed = true;
    }
}
