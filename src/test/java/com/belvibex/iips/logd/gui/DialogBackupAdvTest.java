/*
 * Drives the advanced backup dialog as a user would, choosing a weekly run and pressing OK, and
 * then checks the next run time that LogsBackUp.nextSchedule reports from the settings the dialog
 * stored.
 */
package com.belvibex.iips.logd.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.util.LogsBackUp;
import com.belvibex.utility.GlobalOptions;

import java.util.Calendar;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class DialogBackupAdvTest {

    /**
     * Runs once, before any dialog is built, so the dialog reads a loaded property set in which
     * automatic backup is already on.
     */
    @BeforeClass
    public static void initProperties() {
        GlobalOptions.propFileName = "logdtest.int";
        GlobalOptions.initLogProperties();
        GlobalOptions.GlobalProp.setProperty("intoto.autoBackup", "true");
    }

    @Test
    public void weeklyNoonBackupIsNextScheduledOnThatWeekdayAtNoon() {
        DialogBackupAdv dialog = new DialogBackupAdv();
        dialog.jRadioButtonWeekly.setSelected(true);
        // The assertion below expects index 3 of the weekday list to yield Calendar.WEDNESDAY.
        dialog.jComboBoxWeek.setSelectedIndex(3);
        dialog.jComboBoxTime.setSelectedItem("12:00 PM");
        dialog.jTextFieldKeepNoOfLogs.setText("100000");
        dialog.jTextFieldKeepNoOfDays.setText("30");
        dialog.jTextFieldAutoNoLogs.setText("500000");
        // OK is called directly with a null event, so the handler must not read its event
        // argument.
        dialog.jButtonOk_actionPerformed(null);

        // Taken after OK, so the schedule is compared with a moment later than the one it was
        // computed from.
        Date now = new Date();
        Calendar next = Calendar.getInstance();
        next.setTime(LogsBackUp.nextSchedule());
        assertEquals(Calendar.WEDNESDAY, next.get(Calendar.DAY_OF_WEEK));
        assertEquals(12, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, next.get(Calendar.MINUTE));
        assertTrue(next.getTime().after(now));
        // The next run must fall within one week of now: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
        assertTrue(next.getTimeInMillis() - now.getTime() <= 7L * 24 * 60 * 60 * 1000);
    }
}
