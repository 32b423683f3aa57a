/*
 * A modal dialog for choosing when signature updates run automatically: every so many hours,
 * daily, weekly or monthly, always at a chosen hour. loadData fills the controls from
 * GlobalOptions.GlobalProp, marks the form unchanged and shows the dialog, blocking until OK or
 * Cancel hides it. Every edit to a radio button, combo box or the day spinner sets the shared
 * changed flag, and the radio handlers also re-run setState so only the controls the period uses
 * are enabled. OK writes the properties only when changed is set, saves them and, if automatic
 * update is on, asks the main frame to reschedule.
 */
package com.belvibex.iips.sigup.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Schedule of the automatic signature update: every few hours from an hour, daily, weekly on a
 * day of the week or monthly on a day of the month, at an hour. The values are stored in the
 * intoto.sigUpdate.* properties that FrameSigMain reads when it schedules the next update.
 */
public class DialogBackupAdv extends JDialog
{
    JPanel				panel1				= new JPanel();
    XYLayout			xYLayout1			= new XYLayout();
    JRadioButton		jRadioButtonHourly	= new JRadioButton();
    JRadioButton		jRadioButtonDaily	= new JRadioButton();
    JRadioButton		jRadioButtonWeekly	= new JRadioButton();
    JRadioButton		jRadioButtonMonthly	= new JRadioButton();
    ButtonGroup			buttonGroup1			= new ButtonGroup();
    JLabel				jLabelEvery			= new JLabel();
    // "N Hours": FrameSigMain reads the number before the first space.
    JComboBox			jComboBoxEvery		= new JComboBox( new String[] { "1 Hour", "2 Hours", "4 Hours", "6 Hours", "8 Hours", "12 Hours" } );
    JLabel				jLabelWeek			= new JLabel();
    // Index 0 is Sunday, stored as the day counted from 0.
    JComboBox			jComboBoxWeek		= new JComboBox( new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" } );
    JLabel				jLabelDay			= new JLabel();
    /**
     * Day of the month, from 1 to 31, starting at 1.
     */
    JSpinner			jSpinnerDay			= new JSpinner( new SpinnerNumberModel( 1, 1, 31, 1 ) );
    JLabel				jLabelTime			= new JLabel();
    JComboBox			jComboBoxTime		= new JComboBox();
    CommandButton		jButtonOk			= new CommandButton();
    CommandButton		jButtonCancel		= new CommandButton();

    /**
     * Set by any edit; OK stores the values only when something changed.
     */
    boolean				changed				= false;

    public DialogBackupAdv()
    {
        // Modal and owned by the main signature frame, so setVisible(true) in loadData does not
        // return until the dialog is hidden again.
        super( RuntimeVars.frameSigMain, RuntimeVars.getNativeLangString( "CC_Schedule_Frequency" ), true );
        try
        {
            jbInit();
            setSize( 420, 230 );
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
        // The same instance is hidden rather than disposed, so it can be shown again; closing it
        // with the window button stores nothing, like Cancel.
        setDefaultCloseOperation( JDialog.HIDE_ON_CLOSE );

        // The hours are written as "h:00 AM" or "h:00 PM", the form FrameSigMain parses. For
        // Hourly it is the hour the intervals count from.
        jComboBoxTime.addItem( "12:00 AM" );
        // Builds 24 entries in clock order: index 0 is "12:00 AM", 1 to 11 are the AM hours, 12 is
        // "12:00 PM" and 13 is "1:00 PM".
        for( int i = 1; i <= 11; i++ )
            jComboBoxTime.addItem( i + ":00 AM" );
        jComboBoxTime.addItem( "12:00 PM" );
        for( int i = 1; i <= 11; i++ )
            jComboBoxTime.addItem( i + ":00 PM" );

        jRadioButtonHourly.setText( "Hourly" );
        jRadioButtonDaily.setText( "Daily" );
        jRadioButtonWeekly.setText( "Weekly" );
        jRadioButtonMonthly.setText( "Monthly" );
        buttonGroup1.add( jRadioButtonHourly );
        buttonGroup1.add( jRadioButtonDaily );
        buttonGroup1.add( jRadioButtonWeekly );
        buttonGroup1.add( jRadioButtonMonthly );
        jLabelEvery.setText( RuntimeVars.getNativeLangString( "After_Every_Text" ) );
        jLabelWeek.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelWeek_Text" ) );
        jLabelDay.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelDay_Text" ) );
        jLabelTime.setText( RuntimeVars.getNativeLangString( "DialogBackupAdv_jLabelTime_Text" ) );
        jButtonOk.setText( RuntimeVars.getNativeLangString( "jButtonOk_Text" ) );
        jButtonOk.setIcon( new ImageIcon( DialogBackupAdv.class.getResource( RuntimeVars.getNativeLangString( "jButtonOk_Icon" ) ) ) );
        jButtonCancel.setText( RuntimeVars.getNativeLangString( "jButtonCancel_Text" ) );
        jButtonCancel.setIcon( new ImageIcon( DialogBackupAdv.class.getResource( RuntimeVars.getNativeLangString( "jButtonCancel_Icon" ) ) ) );

        jRadioButtonHourly.addItemListener( new DialogBackupAdv_jRadioButtonHourly_itemAdapter( this ) );
        jRadioButtonDaily.addItemListener( new DialogBackupAdv_jRadioButtonDaily_itemAdapter( this ) );
        jRadioButtonWeekly.addItemListener( new DialogBackupAdv_jRadioButtonWeekly_itemAdapter( this ) );
        jRadioButtonMonthly.addItemListener( new DialogBackupAdv_jRadioButtonMonthly_itemAdapter( this ) );
        // The interval combo box uses an action listener instead of an item adapter, but it has
        // the same effect and only marks the form as changed.
        jComboBoxEvery.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                changed = true;
            }
        } );
        jComboBoxWeek.addItemListener( new DialogBackupAdv_jComboBoxWeek_itemAdapter( this ) );
        jComboBoxTime.addItemListener( new DialogBackupAdv_jComboBoxTime_itemAdapter( this ) );
        jSpinnerDay.addChangeListener( new DialogBackupAdv_jSpinnerDay_changeAdapter( this ) );
        jSpinnerDay.addKeyListener( new DialogBackupAdv_jSpinnerDay_keyAdapter( this ) );
        jButtonOk.addActionListener( new DialogBackupAdv_jButtonOk_actionAdapter( this ) );
        jButtonCancel.addActionListener( new DialogBackupAdv_jButtonCancel_actionAdapter( this ) );

        panel1.add( jRadioButtonHourly, new XYConstraints( 20, 15, 100, 22 ) );
        panel1.add( jRadioButtonDaily, new XYConstraints( 20, 45, 100, 22 ) );
        panel1.add( jRadioButtonWeekly, new XYConstraints( 20, 75, 100, 22 ) );
        panel1.add( jRadioButtonMonthly, new XYConstraints( 20, 105, 100, 22 ) );
        panel1.add( jLabelTime, new XYConstraints( 130, 15, 90, 22 ) );
        panel1.add( jComboBoxTime, new XYConstraints( 225, 15, 150, 22 ) );
        panel1.add( jLabelEvery, new XYConstraints( 130, 45, 90, 22 ) );
        panel1.add( jComboBoxEvery, new XYConstraints( 225, 45, 150, 22 ) );
        panel1.add( jLabelWeek, new XYConstraints( 130, 75, 90, 22 ) );
        panel1.add( jComboBoxWeek, new XYConstraints( 225, 75, 150, 22 ) );
        panel1.add( jLabelDay, new XYConstraints( 130, 105, 90, 22 ) );
        panel1.add( jSpinnerDay, new XYConstraints( 225, 105, 60, 22 ) );
        panel1.add( jButtonOk, new XYConstraints( 170, 150, 100, 26 ) );
        panel1.add( jButtonCancel, new XYConstraints( 275, 150, 100, 26 ) );
        getContentPane().add( panel1 );
    }

    /**
     * Shows the stored values and then the dialog.
     */
    public void loadData()
    {
        // With no stored values the dialog shows Hourly, "6 Hours" and "12:00 AM".
        String timePeriod = GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.TimePeriod", "Hourly" );
        String day = GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.TimePeriodDay", "1" );
        // On a combo box that is not editable, setSelectedItem ignores a string that is not in the
        // list, so an unknown stored hour or interval leaves the current selection as it is.
        jComboBoxTime.setSelectedItem( GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.TimePeriodDayAt", "12:00 AM" ).trim() );
        jComboBoxEvery.setSelectedItem( GlobalOptions.GlobalProp.getProperty( "intoto.sigUpdate.HourlyInterval", "6 Hours" ).trim() );
        // A day that is not a number throws NumberFormatException, and a weekly index outside 0 to
        // 6 makes setSelectedIndex throw IllegalArgumentException; the catch below absorbs both.
        try
        {
            if( timePeriod.equalsIgnoreCase( "Weekly" ) )
            {
                // The stored day is the list index, so "3" selects Wednesday; the default "1"
                // selects Monday.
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
        // The day values are set before the radio button, and any text other than Daily, Weekly or
        // Monthly falls through to Hourly, so exactly one button ends up selected.
        if( timePeriod.equalsIgnoreCase( "Daily" ) )
        {
            jRadioButtonDaily.setSelected( true );
        }
        else if( timePeriod.equalsIgnoreCase( "Weekly" ) )
        {
            jRadioButtonWeekly.setSelected( true );
        }
        else if( timePeriod.equalsIgnoreCase( "Monthly" ) )
        {
            jRadioButtonMonthly.setSelected( true );
        }
        else
        {
            jRadioButtonHourly.setSelected( true );
        }
        // Called directly because selecting the button that is already selected fires no item
        // event, so the radio handlers would not update the enabled state.
        setState();
        // The selections made above fire the change listeners, so the flag is cleared only
        // afterwards; OK then saves only what the user edits.
        changed = false;
        // Blocks here while the modal dialog is open.
        setVisible( true );
    }

    /**
     * Enables only the controls that the chosen period uses.
     */
    void setState()
    {
        // The hour combo box is never disabled because every period uses it; Daily enables none of
        // these three.
        jComboBoxEvery.setEnabled( jRadioButtonHourly.isSelected() );
        jComboBoxWeek.setEnabled( jRadioButtonWeekly.isSelected() );
        jSpinnerDay.setEnabled( jRadioButtonMonthly.isSelected() );
    }

    /**
     * Stores the values and, with automatic update on, schedules the next update from them.
     */
    void jButtonOk_actionPerformed( ActionEvent e )
    {
        // When nothing was edited, OK only hides the dialog, just as Cancel does.
        if( changed )
        {
            // loadData always selects one of the buttons, so the final else branch covers Daily.
            if( jRadioButtonHourly.isSelected() )
            {
                GlobalOptions.GlobalProp.setProperty( "intoto.sigUpdate.TimePeriod", "Hourly" );
                GlobalOptions.GlobalProp.setProperty( "intoto.sigUpdate.HourlyInterval", (String) jComboBoxEvery.getSelectedItem() );
            }
            else if( jRadioButtonWeekly.isSelected() )
            {
                GlobalOptions.GlobalProp.setProperty( "intoto.sigUpdate.TimePeriod", "Weekly" );
                // The weekday is stored as its index, so Wednesday is written as "3".
                GlobalOptions.GlobalProp.setProperty( "intoto.sigUpdate.TimePeriodDay", "" + jComboBoxWeek.getSelectedIndex() );
            }
            else if( jRadioButtonMonthly.isSelected() )
            {
                GlobalOptions.GlobalProp.setProperty( "intoto.sigUpdate.TimePeriod", "Monthly" );
                // The spinner value is an Integer, so the 15th is written as "15".
                GlobalOptions.GlobalProp.setProperty( "intoto.sigUpdate.TimePeriodDay", "" + jSpinnerDay.getValue() );
            }
            else
            {
                // Daily stores only the period here; any earlier interval or day properties are
                // left as they were.
                GlobalOptions.GlobalProp.setProperty( "intoto.sigUpdate.TimePeriod", "Daily" );
            }
            // The hour is stored for every period.
            GlobalOptions.GlobalProp.setProperty( "intoto.sigUpdate.TimePeriodDayAt", (String) jComboBoxTime.getSelectedItem() );
            GlobalOptions.saveProperties();
            // The new schedule is applied only when DbGlobal.cm is set and intoto.autoUpdate
            // matches "true" in any case; the default is true when the property is missing.
            // Otherwise the values are saved but no update is scheduled now.
            if( DbGlobal.cm != null && GlobalOptions.GlobalProp.getProperty( "intoto.autoUpdate", "true" ).compareToIgnoreCase( "true" ) == 0 )
            {
                RuntimeVars.frameSigMain.UpdateSignatureSchedule();
            }
        }
        setVisible( false );
    }

    void jButtonCancel_actionPerformed( ActionEvent e )
    {
        setVisible( false );
    }

    /**
     * This and the other three radio handlers keep the enabled controls in line with the selected
     * period and mark the form as changed. A switch fires one event for the button that is
     * deselected and one for the button that is selected, and since setState reads all four
     * buttons, both calls leave the same state.
     */
    void jRadioButtonHourly_itemStateChanged( ItemEvent e )
    {
        setState();
        changed = true;
    }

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

    void jComboBoxWeek_itemStateChanged( ItemEvent e )
    {
        changed = true;
    }

    void jComboBoxTime_itemStateChanged( ItemEvent e )
    {
        changed = true;
    }

    /**
     * Runs on every spinner value change, including the arrow buttons.
     */
    void jSpinnerDay_stateChanged( ChangeEvent e )
    {
        changed = true;
    }

    /**
     * The three key handlers mark the form as changed on any key activity in the spinner, even
     * when the value does not change.
     */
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

    // The log backup dialog this one was made from had fields for the numbers of logs to keep.
    // Their adapters remain, but the signature schedule has no such fields.
    void jTextFieldKeepNoOfLogs_keyReleased( KeyEvent e )
    {
    }

    void jTextFieldKeepNoOfDays_keyReleased( KeyEvent e )
    {
    }

    void jTextFieldAutoNoLogs_keyReleased( KeyEvent e )
    {
    }
}
