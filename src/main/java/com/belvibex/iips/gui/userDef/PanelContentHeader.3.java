package com.belvibex.iips.gui.userDef;

import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Form panel for one rule header: up to four content slots, each with pattern, offset, depth,
 * distance, within, packet-offset and value-check controls, plus one data-length control.
 */
public class PanelContentHeader extends JPanel {

	JTextField tPatternString1 = new JTextField();
	JCheckBox chCaseSensitive1 = new JCheckBox();
	JTextField tOffset1 = new JTextField();
	JTextField tDepthofSearch1 = new JTextField();
	JTextField tPatternString2 = new JTextField();
	JCheckBox chCaseSensitive2 = new JCheckBox();
	JTextField tOffset2 = new JTextField();
	JTextField tDepthofSearch2 = new JTextField();
	JCheckBox chCaseSensitive3 = new JCheckBox();
	JTextField tOffset3 = new JTextField();
	JTextField tDepthofSearch3 = new JTextField();
	JTextField tPatternString3 = new JTextField();
	JCheckBox chCaseSensitive4 = new JCheckBox();
	JTextField tOffset4 = new JTextField();
	JTextField tDepthofSearch4 = new JTextField();
	JTextField tPatternString4 = new JTextField();
	JComboBox cDataLen = new JComboBox(sOperators);
	JTextField tDataLen = new JTextField();
	JComboBox cPatternString1 = new JComboBox(sExpr);
	JComboBox cPatternString2 = new JComboBox(sExpr);
	JComboBox cPatternString3 = new JComboBox(sExpr);
	JComboBox cPatternString4 = new JComboBox(sExpr);
	JTextField tb2c4 = new JTextField();
	JTextField tWithin4 = new JTextField();
	JTextField tDistance4 = new JTextField();
	JCheckBox ch32bit4 = new JCheckBox();
	JTextField tPacketOffset4 = new JTextField();
	JCheckBox chRelative4 = new JCheckBox();
	JRadioButton rBigEndian4 = new JRadioButton();
	JRadioButton rLittleEndian4 = new JRadioButton();
	JCheckBox chString4 = new JCheckBox();
	JComboBox cString4 = new JComboBox(sStrFormat);
	JCheckBox chVCRelative4 = new JCheckBox();
	JTextField tVCOffset4 = new JTextField();
	JComboBox cVCRel4 = new JComboBox(sRelOp);
	JRadioButton rVCLittleEndian4 = new JRadioButton();
	JRadioButton rVCBigEndian4 = new JRadioButton();
	JComboBox cVCString4 = new JComboBox(sStrFormat);
	JCheckBox chVCString4 = new JCheckBox();
	JTextField tVCData4 = new JTextField();
	JTextField tVCb2c4 = new JTextField();
	JCheckBox chVC32bit4 = new JCheckBox();
	JCheckBox ch32bit3 = new JCheckBox();
	JRadioButton rVCBigEndian3 = new JRadioButton();
	JTextField tVCData3 = new JTextField();
	JCheckBox chVCRelative3 = new JCheckBox();
	JTextField tVCOffset3 = new JTextField();
	JCheckBox chRelative3 = new JCheckBox();
	JCheckBox chString3 = new JCheckBox();
	JTextField tPacketOffset3 = new JTextField();
	JComboBox cString3 = new JComboBox(sStrFormat);
	JComboBox cVCString3 = new JComboBox(sStrFormat);
	JRadioButton rBigEndian3 = new JRadioButton();
	JCheckBox chVC32bit3 = new JCheckBox();
	JComboBox cVCRel3 = new JComboBox(sRelOp);
	JTextField tb2c3 = new JTextField();
	JRadioButton rLittleEndian3 = new JRadioButton();
	JCheckBox chVCString3 = new JCheckBox();
	JRadioButton rVCLittleEndian3 = new JRadioButton();
	JTextField tVCb2c3 = new JTextField();
	JTextField tWithin3 = new JTextField();
	JTextField tDistance3 = new JTextField();
	JCheckBox chVCString2 = new JCheckBox();
	JRadioButton rLittleEndian2 = new JRadioButton();
	JCheckBox chString2 = new JCheckBox();
	JTextField tVCOffset2 = new JTextField();
	JCheckBox ch32bit2 = new JCheckBox();
	JComboBox cVCString2 = new JComboBox(sStrFormat);
	JTextField tVCb2c2 = new JTextField();
	JRadioButton rVCLittleEndian2 = new JRadioButton();
	JCheckBox chVCRelative2 = new JCheckBox();
	JTextField tPacketOffset2 = new JTextField();
	JTextField tVCData2 = new JTextField();
	JComboBox cVCRel2 = new JComboBox(sRelOp);
	JComboBox cString2 = new JComboBox(sStrFormat);
	JTextField tb2c2 = new JTextField();
	JRadioButton rVCBigEndian2 = new JRadioButton();
	JCheckBox chRelative2 = new JCheckBox();
	JRadioButton rBigEndian2 = new JRadioButton();
	JCheckBox chVC32bit2 = new JCheckBox();
	JTextField tWithin2 = new JTextField();
	JTextField tDistance2 = new JTextField();
	JCheckBox ch32bit1 = new JCheckBox();
	JTextField tVCData1 = new JTextField();

	/**
	 * Fills the controls from a detect string of "key:value;" entries. Only entries ending in ';'
	 * are read, and keys are matched case-insensitively. Slots beyond the fourth are silently
	 * dropped, and controls are set but never cleared first.
	 */
	public void parseDetect(String detect) {
		// Each match is one "key:value;" entry of the detect string
		Regex reg = Regex.perlCode("/"
				+ "((\\s*)(\\w+?)\\s*:!*\\s*(.*?);)|"
				+ "((\\s*)(\\w+?)\\s*:([>=<]*)\\s*(.*?[^\\\\]);)" + "/");
		// Slot cursors, 1-based. Content, pktoffset and valcheck start at slot 1. Distance and
		// within start at 0, so they are ignored until a content has been read.
		int contCnt = 1;
		int pktOffsetCnt = 1;
		int vcCnt = 1;
		int withinCnt = 0, distCnt=0;
		// Group numbers of the first alternative: 3 is the key and 4 the value. keyidx is reset to
		// 3 before its first use.
		int keyidx = 2;
		int validx = 4;
		int opidx=6;
		boolean bContentn=false;

		// Each pass consumes one entry; reg.right() at the bottom moves the search past it.
		while (reg.search(detect)) {
			// Logs groups 0 to 7 of every match at info level, so long detect strings make the log
			// verbose.
			for (int idx = 0; idx < 8; idx++)
				GlobalOptions.GlobalLog.info("***********reg.stringMatched("
						+ idx + ")" + reg.stringMatched(idx));
			boolean bCheckBoxNot=false;
			
			// Only matches of the first alternative are handled; the flag below is reset for each
			// entry.
			if (reg.stringMatched(1) != null) {
				keyidx = 3;
				validx = 4;
				
				// a "key:!" entry marks the match as negated
				if( reg.stringMatched(1).indexOf(":!")!=-1)
					bCheckBoxNot=true;				
				
				// contentn differs from content only by turning the case-sensitive box off.
				if (reg.stringMatched(keyidx).toLowerCase().equals("contentn"))
					bContentn=true;
				else 
					bContentn=false;
				
				if (reg.stringMatched(keyidx).toLowerCase().equals("content")
						|| reg.stringMatched(keyidx).toLowerCase()
								.equals("contentn")) {
					// A fifth content matches no branch, so contCnt stays at 5 and every later
					// content is ignored.
					if (contCnt == 1) {
						jCheckBoxNot1.setSelected(bCheckBoxNot);
						chCaseSensitive1.setSelected(!bContentn);
						// The value must be at least two characters, or substring throws. Its
						// first two characters are a prefix: "r-abc" shows "abc" with combo index
						// 1, and "s-abc" shows "abc" with index 0.
						tPatternString1.setText(reg.stringMatched(validx)
								.substring(2, reg.stringMatched(validx).length()));
						if (reg.stringMatched(validx).startsWith("r-"))
							cPatternString1.setSelectedIndex(1);
						else
							cPatternString1.setSelectedIndex(0);
							
						// After content N: distance and within point at N, while pktoffset and
						// valcheck point at N+1. Those two therefore belong to the content that
						// follows them.
						contCnt++;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
						pktOffsetCnt = contCnt;
						vcCnt = contCnt;
					} else if (contCnt == 2) {
						tPatternString2.setText(reg.stringMatched(validx)
								.substring(2, reg.stringMatched(validx).length()));
						if (reg.stringMatched(validx).startsWith("r-"))
							cPatternString2.setSelectedIndex(1);
						else
							cPatternString2.setSelectedIndex(0);
						
						jCheckBoxNot2.setSelected(bCheckBoxNot);
						chCaseSensitive2.setSelected(!bContentn);

						contCnt++;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
						pktOffsetCnt = contCnt;
						vcCnt = contCnt;
					} else if (contCnt == 3) {
						tPatternString3.setText(reg.stringMatched(validx)
								.substring(2, reg.stringMatched(validx).length()));
						if (reg.stringMatched(validx).startsWith("r-"))
							cPatternString3.setSelectedIndex(1);
						else
							cPatternString3.setSelectedIndex(0);
						
						jCheckBoxNot3.setSelected(bCheckBoxNot);
						chCaseSensitive3.setSelected(!bContentn);
						
						contCnt++;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
						
						pktOffsetCnt = contCnt;
						vcCnt = contCnt;
					} else if (contCnt == 4) {
						tPatternString4.setText(reg.stringMatched(validx)
								.substring(2, reg.stringMatched(validx).length()));
						if (reg.stringMatched(validx).startsWith("r-"))
							cPatternString4.setSelectedIndex(1);
						else
							cPatternString4.setSelectedIndex(0);
						
						jCheckBoxNot4.setSelected(bCheckBoxNot);
						chCaseSensitive4.setSelected(!bContentn);
						
						contCnt++;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
						
						pktOffsetCnt = contCnt;
						vcCnt = contCnt;
					}
				}
					
				// Applies to the content just read; before any content distCnt is 0 and the value
				// is dropped.
				if (reg.stringMatched(keyidx).toLowerCase().equals("distance")) {
					if (distCnt == 1) {
						tDistance1.setText(reg.stringMatched(validx));
					} else if (distCnt == 2) {
						tDistance2.setText(reg.stringMatched(validx));
					} else if (distCnt == 3) {
						tDistance3.setText(reg.stringMatched(validx));
					} else if (distCnt == 4) {
						tDistance4.setText(reg.stringMatched(validx));
					}
				}
				if (reg.stringMatched(keyidx).toLowerCase().equals("within")) {
					if (withinCnt == 1) {
						tWithin1.setText(reg.stringMatched(validx));
					} else if (withinCnt == 2) {
						tWithin2.setText(reg.stringMatched(validx));
					} else if (withinCnt == 3) {
						tWithin3.setText(reg.stringMatched(validx));
					} else if(withinCnt == 4) {
						tWithin4.setText(reg.stringMatched(validx));
					}
				}

				// Comma-separated fields with quotes and surrounding spaces stripped. Field 1 goes
				// to the b2c box, field 2 is the offset, and later fields are keywords. Example:
				// "4,12,relative,big" gives b2c 4, offset 12, with relative and big checked.
				// Unknown keywords are ignored, and the last of dec/oct/hex wins.
				if (reg.stringMatched(keyidx).toLowerCase().equals("pktoffset")) {
					String pktOffset = reg.stringMatched(validx).trim();
					Regex reg2 = Regex
							.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
					String strb2c="",offset="",strFormat="dec";
					boolean  relFlag = false, strFormatFlag = false, alignFlag = false , bigFlag = false, littleFlag = false;
					boolean decFlag = false, octFlag = false, hexFlag = false;
					int fldCnt=1;
					while (reg2.search(pktOffset)) {				
						if(fldCnt==1)	strb2c = reg2.stringMatched(3).trim();
						else if(fldCnt==2) offset = reg2.stringMatched(3).trim();
						else if(reg2.stringMatched(3).trim().equals("relative")) relFlag = true;
						else if(reg2.stringMatched(3).trim().equals("string")) strFormatFlag = true;
						else if (reg2.stringMatched(3).trim().equals("align")) alignFlag = true;
						else if (reg2.stringMatched(3).trim().equals("big")) bigFlag = true;
						else if (reg2.stringMatched(3).trim().equals("little")) littleFlag = true;
						else if (reg2.stringMatched(3).trim().equals("dec")) strFormat = "dec";
						else if (reg2.stringMatched(3).trim().equals("oct")) strFormat = "oct";
						else if (reg2.stringMatched(3).trim().equals("hex")) strFormat = "hex";
						
						// Consume the field just read so the next search starts after it.
						pktOffset = reg2.right();
						fldCnt++;
					}
					if (pktOffsetCnt == 1) {
						tPacketOffset1.setText(offset);
						chRelative1.setSelected(relFlag);
						tb2c1.setText(strb2c);
						ch32bit1.setSelected(alignFlag);
						chString1.setSelected(strFormatFlag);
						rBigEndian1.setSelected(bigFlag);
						rLittleEndian1.setSelected(littleFlag);
						// The dec/oct/hex choice is shown only when "string" was present;
						// otherwise the combo keeps its prior item.
						if(strFormatFlag)
							cString1.setSelectedItem(strFormat);						
					} else if (pktOffsetCnt == 2) {
						tPacketOffset2.setText(offset);
						chRelative2.setSelected(relFlag);
						tb2c2.setText(strb2c);
						ch32bit2.setSelected(alignFlag);
						chString2.setSelected(strFormatFlag);
						rBigEndian2.setSelected(bigFlag);
						rLittleEndian2.setSelected(littleFlag);
						if(strFormatFlag)
							cString2.setSelectedItem(strFormat);
					} else if (pktOffsetCnt == 3) {
						tPacketOffset3.setText(offset);
						chRelative3.setSelected(relFlag);
						tb2c3.setText(strb2c);
						ch32bit3.setSelected(alignFlag);
						chString3.setSelected(strFormatFlag);
						rBigEndian3.setSelected(bigFlag);
						rLittleEndian3.setSelected(littleFlag);
						if(strFormatFlag)
							cString3.setSelectedItem(strFormat);
					} else if (pktOffsetCnt == 4) {
						tPacketOffset4.setText(offset);
						chRelative4.setSelected(relFlag);
						tb2c4.setText(strb2c);
						ch32bit4.setSelected(alignFlag);
						chString4.setSelected(strFormatFlag);
						rBigEndian4.setSelected(bigFlag);
						rLittleEndian4.setSelected(littleFlag);
						if(strFormatFlag)
							cString4.setSelectedItem(strFormat);
					}
					// Re-aim the other cursors so the next content and valcheck share this slot.
					// Example: pktoffset in slot 1 leaves contCnt and vcCnt at 1, so
					// "pktoffset;valcheck;content" all land in slot 1.
					pktOffsetCnt++;
					if(pktOffsetCnt>1) {
						contCnt = pktOffsetCnt-1;
						vcCnt = pktOffsetCnt-1;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
					}
				}
				
				// Same field syntax as pktoffset, but fields 1 to 4 are b2c, operator, value and
				// offset. Example: "4,>,100,0,little".
				if (reg.stringMatched(keyidx).toLowerCase().equals("valcheck")) {
					String valcheck = reg.stringMatched(validx).trim();
					Regex reg2 = Regex
							.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
					String strb2c="",offset="",strFormat="dec";
					String strOp="", strVal="";
					boolean  relFlag = false, strFormatFlag = false, alignFlag = false , bigFlag = false, littleFlag = false;
					boolean decFlag = false, octFlag = false, hexFlag = false;
					int fldCnt=1;
					while (reg2.search(valcheck)) {				
						if(fldCnt==1) strb2c = reg2.stringMatched(3).trim();
						else if(fldCnt==2) strOp = reg2.stringMatched(3).trim();
						else if(fldCnt==3) strVal= reg2.stringMatched(3).trim();
						else if(fldCnt==4) offset= reg2.stringMatched(3).trim();
						else if (reg2.stringMatched(3).trim().equals("relative")) relFlag = true;
						else if (reg2.stringMatched(3).trim().equals("string")) strFormatFlag = true;
						else if (reg2.stringMatched(3).trim().equals("align")) alignFlag = true;
						else if (reg2.stringMatched(3).trim().equals("big")) bigFlag = true;
						else if (reg2.stringMatched(3).trim().equals("little")) littleFlag = true;
						else if (reg2.stringMatched(3).trim().equals("dec")) strFormat = "dec";
						else if (reg2.stringMatched(3).trim().equals("oct")) strFormat = "oct";
						else if (reg2.stringMatched(3).trim().equals("hex")) strFormat = "hex";
						
						valcheck= reg2.right();
						fldCnt++;
					}

					if (vcCnt == 1) {
						tVCOffset1.setText(offset);
						chVCRelative1.setSelected(relFlag);
						tVCb2c1.setText(strb2c);
						// On a non-editable JComboBox an operator missing from its list leaves the
						// selection unchanged.
						cVCRel1.setSelectedItem(strOp);
						tVCData1.setText(strVal);
						chVC32bit1.setSelected(alignFlag);
						chVCString1.setSelected(strFormatFlag);
						rVCBigEndian1.setSelected(bigFlag);
						rVCLittleEndian1.setSelected(littleFlag);						
						if(strFormatFlag)
							cVCString1.setSelectedItem(strFormat);
					} else if (vcCnt == 2) {
						tVCOffset2.setText(offset);
						chVCRelative2.setSelected(relFlag);
						tVCb2c2.setText(strb2c);
						chVC32bit2.setSelected(alignFlag);
						cVCRel2.setSelectedItem(strOp);
						tVCData2.setText(strVal);
						chVCString2.setSelected(strFormatFlag);
						rVCBigEndian2.setSelected(bigFlag);
						rVCLittleEndian2.setSelected(littleFlag);
						if(strFormatFlag)
							cVCString2.setSelectedItem(strFormat);
					} else if (vcCnt == 3) {
						tVCOffset3.setText(offset);
						chVCRelative3.setSelected(relFlag);
						cVCRel3.setSelectedItem(strOp);
						tVCData3.setText(strVal);
						tVCb2c3.setText(strb2c);
						chVC32bit3.setSelected(alignFlag);
						chVCString3.setSelected(strFormatFlag);
						rVCBigEndian3.setSelected(bigFlag);
						rVCLittleEndian3.setSelected(littleFlag);
						if(strFormatFlag)
							cVCString3.setSelectedItem(strFormat);
					} else if (vcCnt == 4) {
						tVCOffset4.setText(offset);
						chVCRelative4.setSelected(relFlag);
						cVCRel4.setSelectedItem(strOp);
						tVCData4.setText(strVal);
						tVCb2c4.setText(strb2c);
						chVC32bit4.setSelected(alignFlag);
						chVCString4.setSelected(strFormatFlag);
						rVCBigEndian4.setSelected(bigFlag);
						rVCLittleEndian4.setSelected(littleFlag);
						if(strFormatFlag)
							cVCString4.setSelectedItem(strFormat);
					}
					
					// Moves pktoffset to the next slot as well. Example: "valcheck;pktoffset" puts
					// the valcheck in slot 1 and the pktoffset in slot 2, so pktoffset must come
					// before valcheck to share a slot.
					vcCnt++;
					pktOffsetCnt = vcCnt;
					if(vcCnt>1) {
						contCnt = vcCnt-1;
						distCnt = contCnt - 1;
						withinCnt = contCnt - 1;
					}					
				}

				// Attaches to slot contCnt-1, the last content read. A preceding pktoffset or
				// valcheck lowers contCnt, which shifts the target down one slot.
				if (reg.stringMatched(keyidx).toLowerCase().equals("offset")) {
					if (contCnt - 1 == 1) {
						tOffset1.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 2) {
						tOffset2.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 3) {
						tOffset3.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 4) {
						tOffset4.setText(reg.stringMatched(validx));
					}
				}

				if (reg.stringMatched(keyidx).toLowerCase().equals("depth")) {
					if (contCnt - 1 == 1) {
						tDepthofSearch1.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 2) {
						tDepthofSearch2.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 3) {
						tDepthofSearch3.setText(reg.stringMatched(validx));
					} else if (contCnt - 1 == 4) {
						tDepthofSearch4.setText(reg.stringMatched(validx));
					}
				}
				
				// A two-character operator is taken only for "<=" and ">="; every other value uses
				// its first character. Example: "<=100" gives "<=" and "100", and ">50" gives ">"
				// and "50". An empty value makes substring throw.
				if (reg.stringMatched(keyidx).toLowerCase().equals("dlen")) {
					if ( !reg.stringMatched(validx).startsWith("<=")  &&
							!reg.stringMatched(validx).startsWith(">=")) { 
						cDataLen.setSelectedItem(reg.stringMatched(validx)
								.substring(0, 1));	
						tDataLen.setText(reg.stringMatched(validx).substring(1,reg.stringMatched(validx).length()));
					} else {
						cDataLen.setSelectedItem(reg.stringMatched(validx)
								.substring(0, 2));	
						tDataLen.setText(reg.stringMatched(validx).substring(2,reg.stringMatched(validx).length()));
					}
				}
			}
			// Continue after this entry; text with no further ';' is never matched.
			detect = reg.right();
		}
	}

}
