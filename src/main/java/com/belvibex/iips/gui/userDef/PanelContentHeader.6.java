package com.belvibex.iips.gui.userDef;

import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;
import java.awt.event.ItemEvent;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PanelContentHeader extends JPanel {

    JCheckBox chCaseSensitive1 = new JCheckBox();
    JCheckBox chCaseSensitive2 = new JCheckBox();
    JCheckBox chCaseSensitive3 = new JCheckBox();
    JCheckBox chCaseSensitive4 = new JCheckBox();

    /**
     * Data length operator.
     */
    JComboBox cDataLen = new JComboBox(sOperators);

    JTextField tDataLen = new JTextField();
    JComboBox cPatternString1 = new JComboBox(sExpr);
    JComboBox cPatternString2 = new JComboBox(sExpr);
    JComboBox cPatternString3 = new JComboBox(sExpr);
    JComboBox cPatternString4 = new JComboBox(sExpr);

    JComboBox cVCString4 = new JComboBox(sStrFormat);
    JCheckBox chVCString4 = new JCheckBox();
    JCheckBox chString3 = new JCheckBox();
    JComboBox cString3 = new JComboBox(sStrFormat);

    JComboBox cVCString3 = new JComboBox(sStrFormat);
    JCheckBox chVCString3 = new JCheckBox();
    JCheckBox chVCString2 = new JCheckBox();
    JCheckBox chString2 = new JCheckBox();
    JComboBox cVCString2 = new JComboBox(sStrFormat);

    JComboBox cString2 = new JComboBox(sStrFormat);
    JCheckBox chString1 = new JCheckBox();
    JComboBox cString1 = new JComboBox(sStrFormat);
    JComboBox cVCString1 = new JComboBox(sStrFormat);
    JCheckBox chVCString1 = new JCheckBox();

    /**
     * Handler when the data length operator cbbox is changed.
     */
    void cDataLen_itemStateChanged(ItemEvent e) {
        // Index 0 means no length test, so the text is cleared and disabled rather than left
        // holding a stale value.
        if (cDataLen.getSelectedIndex() == 0) {
            tDataLen.setText("");
            tDataLen.setEnabled(false);
        } else {
            tDataLen.setEnabled(true);
        }
    }

    /**
     * Handler when expr cbbox1 is changed.
     */
    void cPatternString1_itemStateChanged(ItemEvent e) {
        // Regular expressions are always case sensitive, so the box is forced on and locked.
        // Leaving that choice re-enables the box and clears it. Assumes an item is selected.
        if (cPatternString1.getSelectedItem().equals("Regular Expression")) {
            chCaseSensitive1.setSelected(true);
            chCaseSensitive1.setEnabled(false);
        } else {
            chCaseSensitive1.setEnabled(true);
            chCaseSensitive1.setSelected(false);
        }
    }

    /**
     * Handler when expr cbbox2 is changed.
     */
    void cPatternString2_itemStateChanged(ItemEvent e) {
        if (cPatternString2.getSelectedItem().equals("Regular Expression")) {
            chCaseSensitive2.setSelected(true);
            chCaseSensitive2.setEnabled(false);
        } else {
            chCaseSensitive2.setEnabled(true);
            chCaseSensitive2.setSelected(false);
        }
    }

    /**
     * Handler when expr cbbox3 is changed.
     */
    void cPatternString3_itemStateChanged(ItemEvent e) {
        if (cPatternString3.getSelectedItem().equals("Regular Expression")) {
            chCaseSensitive3.setSelected(true);
            chCaseSensitive3.setEnabled(false);
        } else {
            chCaseSensitive3.setEnabled(true);
            chCaseSensitive3.setSelected(false);
        }
    }

    void cPatternString4_itemStateChanged(ItemEvent e) {
        if (cPatternString4.getSelectedItem().equals("Regular Expression")) {
            chCaseSensitive4.setSelected(true);
            chCaseSensitive4.setEnabled(false);
        } else {
            chCaseSensitive4.setSelected(false);
            chCaseSensitive4.setEnabled(true);
        }
    }

    public static void main(String args[]) {
        // Sample inputs for parseTestDetect, with backslashes before quotes and semicolons to test
        // where a value ends.
        String line = "tcpflag:A+; content: \"f-yp\\i0ca\";offset:2; xyz:>=255; ";
        parseTestDetect(line);

        String line1 = "contentn:\"f-\\\";contentn:\"f-\\\";contentn:\"f-\\\\\";contentn:\"f-\\\\\\";
        parseTestDetect(line1);

    }

    /**
     * Logs every match of the rule option pattern found in the detect string.
     */
    public static void parseTestDetect(String detect) {
        // Two alternatives: key:"value"; with the quoted value taken lazily up to the first
        // quote-semicolon, or key:[op]value; where the value runs to the first semicolon not
        // preceded by a backslash.
        Regex reg = Regex.perlCode(
            "/((\\s*)(\\w+?)\\s*:\\s*\\\"(.*?)\\\";)|((\\s*)(\\w+?)\\s*:([>=<]*)\\s*(.*?[^\\\\]);)/");
        int contCnt = 1;
        int keyidx = 2, validx = 4, opidx = 6;
        boolean bContentn = false;
        while (reg.search(detect)) {
            // Index 0 is the whole match and the pattern has nine groups, so 0-9 covers all.
            // Groups 3 and 4 hold key and value for a quoted option; groups 7, 8 and 9 hold key,
            // operator and value for an unquoted one.
            for (int j = 0; j < 10; j++) {
                GlobalOptions.GlobalLog.info(
                    "***********reg.stringMatched(" + j + ")" + reg.stringMatched(j));
            }

            // Searching only the text right of each match lets the loop walk through the options
            // in order and end once nothing more matches.
            detect = reg.right();
            GlobalOptions.GlobalLog.info("Right is:" + detect);
        }
    }

    /**
     * Each checkbox enables the format combo beside it.
     */
    void chVCString4_itemStateChanged(ItemEvent e) {
        cVCString4.setEnabled(chVCString4.isSelected());
    }

    void chString2_itemStateChanged(ItemEvent e) {
        cString2.setEnabled(chString2.isSelected());
    }

    void chVCString2_itemStateChanged(ItemEvent e) {
        cVCString2.setEnabled(chVCString2.isSelected());
    }

    void chString3_itemStateChanged(ItemEvent e) {
        cString3.setEnabled(chString3.isSelected());
    }

    void chVCString3_itemStateChanged(ItemEvent e) {
        cVCString3.setEnabled(chVCString3.isSelected());
    }

    void chString1_itemStateChanged(ItemEvent e) {
        cString1.setEnabled(chString1.isSelected());
    }

    void chVCString1_itemStateChanged(ItemEvent e) {
        cVCString1.setEnabled(chVCString1.isSelected());
    }
}
