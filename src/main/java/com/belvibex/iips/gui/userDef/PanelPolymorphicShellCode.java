/*
 * Swing panel that edits the three comma-separated values of a plymorchk option: a detect
 * threshold, an offset and a depth, each in a labeled text field at fixed XYLayout coordinates
 * with localized texts. parseDetect fills the fields from an option string, checkFields reports
 * invalid entries as HTML list items, and getDetectStr writes the fields back in the same
 * positional form, so the two methods agree on which value sits in which slot.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelPolymorphicShellCode extends JPanel {
    Border border1;
    TitledBorder titledBorder1;
    XYLayout xYLayout1 = new XYLayout();
    JLabel lDetectThreshold = new JLabel();
    JTextField tOffSet = new JTextField();
    JLabel lOffSet = new JLabel();
    TitledBorder titledBorder2;
    JTextField tDetectThreshold = new JTextField();
    JLabel lDepth = new JLabel();
    JTextField tDepth = new JTextField();

    /**
     * Any exception from jbInit is only printed, so construction still succeeds with whatever
     * components were set up before the failure.
     */
    public PanelPolymorphicShellCode() {
	try {
	    jbInit();
	} catch(Exception ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * Every localized mnemonic string must be non-empty, since its first character is taken with
     * charAt(0); an empty one throws and stops the rest of the setup.
     */
    void jbInit() throws Exception {
	titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(), RuntimeVars.getNativeLangString("Polymorphic_Shell_Code_Options"));
	titledBorder2 = new TitledBorder("");
	
	this.setBorder(titledBorder1);
	this.setMinimumSize(new Dimension(470,500));
	this.setPreferredSize(new Dimension(470,500));
	this.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_ToolTipText")+RuntimeVars.endHtmlTag);
	this.setLayout(xYLayout1);
	xYLayout1.setWidth(447);
	xYLayout1.setHeight(416);
	lDetectThreshold.setText(RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lDetectThreshold_Text"));
	lDetectThreshold.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lDetectThreshold_ToolTipText")+RuntimeVars.endHtmlTag);
	lDetectThreshold.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lDetectThreshold_Mnemonic").charAt(0));
	lDetectThreshold.setHorizontalAlignment(SwingConstants.TRAILING);
	tOffSet.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_tOffSet_ToolTipText")+RuntimeVars.endHtmlTag);
	tOffSet.setText("");
	lOffSet.setText(RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lOffSet_Text"));
	lOffSet.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lOffSet_ToolTipText")+RuntimeVars.endHtmlTag);
	lOffSet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lOffSet_Mnemonic").charAt(0));
	lOffSet.setHorizontalAlignment(SwingConstants.TRAILING);
	tDetectThreshold.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_tDetectThreshold_ToolTipText")+RuntimeVars.endHtmlTag);
	tDetectThreshold.setEditable(true);
	tDetectThreshold.setText("");
	lDepth.setText(RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lDepth_Text"));
	lDepth.setHorizontalAlignment(SwingConstants.TRAILING);
	lDepth.setLabelFor(tDepth);
	lDepth.setMinimumSize(new Dimension(43, 15));
	lDepth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lDepth_ToolTipText")+RuntimeVars.endHtmlTag);
	lDepth.setVerifyInputWhenFocusTarget(true);
	lDepth.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_lDepth_Mnemonic").charAt(0));
	tDepth.setText("");
	tDepth.setAlignmentX((float) 0.5);
	tDepth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_tDepth_ToolTipText")+RuntimeVars.endHtmlTag);
	tDepth.setVerifyInputWhenFocusTarget(true);
	// Rows sit 30 pixels apart with the fields at x 152; each 17-pixel label is placed 3 pixels
	// below its 23-pixel field, which centers it on the field (3 + 8.5 = 11.5).
	add(lDetectThreshold, new XYConstraints(6, 3, 137, 17));
	add(tOffSet, new XYConstraints(152, 30, 125, 23));
	add(lOffSet, new XYConstraints(6, 33, 137, 17));
	add(lDepth, new XYConstraints(6, 63, 137, 17));
	add(tDepth, new XYConstraints(152, 60, 125, 23));
	add(tDetectThreshold, new XYConstraints(152, 0, 125, 23));
    }

    /**
     * Scans every option of the form key:value; in detect, allowing <, = or > operators and
     * quotes, and handles only those whose lower-cased key is plymorchk, so a later one overwrites
     * an earlier one. Fields with no value in the string keep their current text.
     */
    public void parseDetect(String detect) {
	Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
	while(reg.search(detect)) {
	    if(reg.stringMatched(1).toLowerCase().equals("plymorchk")) {
		String thr = reg.stringMatched(5);

		int fcnt = 0;
		// Each match is one comma-free value and fcnt is its position: commas found in left()
		// count empty slots, and the comma after each value is stripped below. For 100,,20 the
		// first match sets the threshold to 100, the rest ,,20 loses one comma, the next left()
		// holds one comma, so fcnt is 2 and 20 goes to depth. Values past the third are ignored.
		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		while(reg2.search(thr)) {
		    String skipped = reg2.left();
		    for(int i = 0; i < skipped.length(); i++) {
			if(skipped.charAt(i) == ',') {
			    fcnt++;
			}
		    }
		    if(fcnt == 0) {
			tDetectThreshold.setText(reg2.stringMatched(3).trim());
		    } else if(fcnt == 1) {
			tOffSet.setText(reg2.stringMatched(3).trim());
		    } else if(fcnt == 2) {
			tDepth.setText(reg2.stringMatched(3).trim());
		    }
		    fcnt++;
		    thr = reg2.right();
		    if(thr.startsWith(",")) {
			thr = thr.substring(1);
		    }
		}
	    }
	    // Continues the search after the current option.
	    detect = reg.right();
	}
    }

    /**
     * Returns one startLiTag-prefixed message per problem, or an empty string when none is found;
     * empty fields are skipped. Values are parsed untrimmed, so surrounding spaces make them
     * invalid. Threshold must be 20 to 1000, offset and depth 1 to 65535.
     */
    public String checkFields() {
	String strReturn = "";

	int tmp;

	boolean chkThrsld = false;

	if(tDetectThreshold.getText().length() > 0) {
	    try {
		tmp = Integer.parseInt(tDetectThreshold.getText());
		if(tmp < 20 || tmp > 1000) {
		    strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_Invalid_Thrsld");
		}
	    } catch(Exception ex2) {
		strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_Invalid_Thrsld");
	    }
	}

	if(tOffSet.getText().length() > 0) {
	    try {
		tmp = Integer.parseInt(tOffSet.getText());
		if(tmp < 1 || tmp > 65535) {
		    strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_Invalid_Offset");
		}
		// Set only after a successful parse, even if out of range: offset 70000 with no threshold
		// yields both the offset error and the threshold-required error, while a non-numeric
		// offset yields only its own error.
		chkThrsld = true;
	    } catch(Exception ex2) {
		strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_Invalid_Offset");
	    }
	}

	if(tDepth.getText().length() > 0) {
	    try {
		tmp = Integer.parseInt(tDepth.getText());
		if(tmp < 1 || tmp > 65535) {
		    strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_Invalid_Depth");
		}
		chkThrsld = true;
	    } catch(Exception ex2) {
		strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_Invalid_Depth");
	    }
	}

	if(tDetectThreshold.getText().length() < 1 && chkThrsld == true) {
	    strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("PanelPolymorphicShellCode_Invalid_Thrsld_must");
	}

	return(strReturn);
    }

    /**
     * Produces an empty string unless the threshold is set; otherwise offset and depth are written
     * even when empty, so positions hold: threshold 100, empty offset, depth 20 gives
     * plymorchk:100,,20; which parseDetect reads back into the same fields.
     */
    public String getDetectStr() {
	String sDetect = "";
	String sThrsld = tDetectThreshold.getText().trim();
	String sOffSet = tOffSet.getText().trim();
	String sDepth = tDepth.getText().trim();
	tDepth.getText();
	if(sThrsld != null && !sThrsld.equals("")) {
	    sDetect += "plymorchk:"+sThrsld;
	    sDetect += ","+sOffSet;
	    sDetect += ","+sDepth;
	    sDetect += ";";
	}

	return(sDetect);
    }

}
