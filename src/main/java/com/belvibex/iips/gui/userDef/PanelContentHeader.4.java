package com.belvibex.iips.gui.userDef;

import com.belvibex.iips.RuntimeVars;
import java.math.BigInteger;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Form panel for four content match blocks plus one data length. Field names ending in 1 to 4
 * belong to the matching block. checkFields only reads the field text and selections and changes
 * none of them.
 */
public class PanelContentHeader extends JPanel {

    //Content 1st
    JTextField tPatternString1 = new JTextField();
    JTextField tOffset1 = new JTextField();
    JTextField tDepthofSearch1 = new JTextField();
    //Content 2nd
    JTextField tPatternString2 = new JTextField();
    JTextField tOffset2 = new JTextField();
    JTextField tDepthofSearch2 = new JTextField();
    //Content 3rd
    JTextField tOffset3 = new JTextField();
    JTextField tDepthofSearch3 = new JTextField();
    JTextField tPatternString3 = new JTextField();
    //Content 4th
    JTextField tOffset4 = new JTextField();
    JTextField tDepthofSearch4 = new JTextField();
    JTextField tPatternString4 = new JTextField();
    //Data Length
    JTextField tDataLen = new JTextField();

    JTextField tb2c4 = new JTextField();
    JTextField tWithin4 = new JTextField();
    JTextField tDistance4 = new JTextField();
    JTextField tPacketOffset4 = new JTextField();
    JTextField tVCOffset4 = new JTextField();
    /**
     * The relation combos are filled from sRelOp. checkFields treats a selected index of 0 as no
     * relation chosen.
     */
    JComboBox cVCRel4 = new JComboBox(sRelOp);
    JTextField tVCData4 = new JTextField();
    JTextField tVCb2c4 = new JTextField();
    JTextField tVCData3 = new JTextField();
    JTextField tVCOffset3 = new JTextField();
    JTextField tPacketOffset3 = new JTextField();
    JComboBox cVCRel3 = new JComboBox(sRelOp);
    JTextField tb2c3 = new JTextField();
    JTextField tVCb2c3 = new JTextField();
    JTextField tWithin3 = new JTextField();
    JTextField tDistance3 = new JTextField();
    JTextField tVCOffset2 = new JTextField();
    JTextField tVCb2c2 = new JTextField();
    JTextField tPacketOffset2 = new JTextField();
    JTextField tVCData2 = new JTextField();
    JComboBox cVCRel2 = new JComboBox(sRelOp);
    JTextField tb2c2 = new JTextField();
    JTextField tWithin2 = new JTextField();
    JTextField tDistance2 = new JTextField();
    JTextField tVCData1 = new JTextField();
    JTextField tVCOffset1 = new JTextField();
    JTextField tPacketOffset1 = new JTextField();
    JTextField tb2c1 = new JTextField();
    JComboBox cVCRel1 = new JComboBox(sRelOp);
    JTextField tVCb2c1 = new JTextField();
    JTextField tWithin1 = new JTextField();
    JTextField tDistance1 = new JTextField();

    // Validates the fields; returns one startLiTag-led message per problem, or "" when all are valid.
    public String checkFields() {
        // Checks run in a fixed order and messages come out in that order: content lengths,
        // depths, content offsets, data length, then per block the numeric ranges, then the
        // pairing rules. One field can add both a range message and a pairing message, but never
        // two range messages.
        String strReturn = "";
        // The length counts UTF-16 chars of the raw text, spaces included, so 200 passes and 201
        // fails. An empty content string passes every check.
        if (tPatternString1.getText().length() > 200) {
            //Content string length at Cnt1 should not be more than 200 characters.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search"); //Content1- Content string length should not be more than 200 characters.
        }
        if (tPatternString2.getText().length() > 200) {
            //Content string length at Cnt2 should not be more than 200 characters.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search1"); //Content2- Content string length should not be more than 200 characters.
        }
        if (tPatternString3.getText().length() > 200) {
            //Content string length at Cnt3 should not be more than 200 characters.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search2"); //Content3- Content string length should not be more than 200 characters.
        }
        if (tPatternString4.getText().length() > 200) {
            //Content string length at Cnt4 should not be more than 200 characters.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search3"); //Content4- Content string length should not be more than 200 characters.
        }
        // An empty field means unset and is skipped, so only non-empty text is parsed. The same
        // holds for every numeric field below, so a blank form returns an empty string.
        if (tDepthofSearch1.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDepthofSearch1.getText());
                // BigInteger is used because the upper bound 4294967295 (2^32-1) lies beyond int.
                // Integer.parseInt would throw on "3000000000", which passes here. compareTo
                // returns only -1, 0 or 1, so == 1 means greater than the bound. "4294967296"
                // fails the range test, while "+5" and "-0" parse and pass.
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content1 Depth of Search should be a possitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search4");
                }
            } catch (NumberFormatException e) {
                // Text that is not a whole decimal number, such as "1.5", "0x10" or " 7" with a
                // leading space, lands here. It gets the same message as an out-of-range value, so
                // the user cannot tell the two apart.
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search4");
            }
        }

        if (tDepthofSearch2.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDepthofSearch2.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content2 Depth of Search should be a possitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search5");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search5");
            }
        }

        if (tDepthofSearch3.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDepthofSearch3.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content3 Depth of Search should be a possitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search6");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search6");
            }
        }

        if (tDepthofSearch4.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDepthofSearch4.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content4 Depth of Search should be a possitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search7");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search7");
            }
        }

        // Content offsets share the unsigned 32-bit range of the depths above, unlike the 16-bit
        // packet and value check offsets further down.
        if (tOffset1.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tOffset1.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content1 offset should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search8");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search8");
            }
        }

        if (tOffset2.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tOffset2.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content2 offset should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search9");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search9");
            }
        }

        if (tOffset3.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tOffset3.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content3 offset should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search10");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search10");
            }
        }

        if (tOffset4.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tOffset4.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content4 offset should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search11");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search11");
            }
        }

        // tDataLen belongs to the panel as a whole, not to a block, but it follows the same 0 to
        // 2^32-1 rule as depth and offset.
        if (tDataLen.getText().length() > 0) {
            try {
                BigInteger tmpBig = new BigInteger(tDataLen.getText());
                if ((tmpBig.compareTo(new BigInteger("0")) < 0) || (tmpBig.compareTo(new BigInteger("4294967295")) == 1)) {
                    //Content payload length should be a posisitive number between 0 and 2^32-1.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search12");
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search12");
            }
        }

        if (tDistance1.getText().length() > 0) {
            try {
                // Integer.parseInt throws for text past the int range, such as "99999999999". The
                // catch then reports it with the same message as a value above 65535, so the range
                // test only ever sees values that fit in an int.
                int tmp = Integer.parseInt(tDistance1.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Distance of BJ1 should be between 0 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance1_Invalid"); //Distance of BJ 1st is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance1_Invalid"); //Distance of BJ 1st is invalid.
            }
        }

        if (tWithin1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tWithin1.getText());
                // Within starts at 1 while Distance may be 0, so a within of 0 is rejected.
                if (tmp < 1 || tmp > 65535) {
                    //Within of BJ1 should be between 1 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within1_Invalid"); //Within of BJ 1st is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within1_Invalid"); //Within of BJ 1st is invalid.
            }
        }

        if (tb2c1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tb2c1.getText());
                // Both plain and value check b2c fields take only 1 to 10. Zero and negatives are
                // rejected just like values above 10.
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 1st should be between 1 and 10
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c1_Invalid"); //b2c of BJ 1st is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c1_Invalid"); //b2c of BJ 1st is invalid.
            }
        }

        if (tPacketOffset1.getText().length() > 0) {
            try {
                // Packet offset is limited to 0 to 65535, far narrower than the content offsets
                // that reach 2^32-1. A value such as 70000 is accepted as a content offset but
                // rejected here.
                int tmp = Integer.parseInt(tPacketOffset1.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Pkt. offset of BJ 1st is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset1_Invalid"); //Pkt. Offset of BJ1 should be between 0 and 65535
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset1_Invalid"); //Pkt. Offset of BJ1 should be between 0 and 65535.
            }
        }

        if (tVCb2c1.getText().length() > 0) {
            try {
                // The value check b2c has its own message key but the same 1 to 10 range as the
                // plain b2c of its block.
                int tmp = Integer.parseInt(tVCb2c1.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 1st should be between 1 and 10
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c1_Invalid"); //b2c of BJ 1st is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c1_Invalid"); //b2c of BJ 1st is invalid
            }
        }

        if (tVCOffset1.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCOffset1.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Offset of BJ 1st is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset1_Invalid"); //Offset of BJ 1st should be between 0 and 65535.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset1_Invalid"); //Offset of BJ 1st should be between 0 and 65535.
            }
        }

        // Blocks 2 to 4 repeat the block 1 checks in the same order: distance, within, b2c, packet
        // offset, value check b2c, value check offset. Each block uses its own message keys.
        if (tDistance2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tDistance2.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Distance of 'BJ' 2nd should be between 0 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance2_Invalid"); //Distance of BJ 2nd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance2_Invalid"); //Distance of 'BJ' 2nd should be between 0 and 65535
            }
        }

        if (tWithin2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tWithin2.getText());
                if (tmp < 1 || tmp > 65535) {
                    //Within of 'BJ' 2nd is invalid (should be between 1 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within2_Invalid"); //Within of BJ 2nd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within2_Invalid"); //Within of 'BJ' 2nd is invalid (should be between 1 and 65535).
            }
        }

        if (tb2c2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tb2c2.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 2nd is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c2_Invalid"); //b2c of BJ 2nd is invalid
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c2_Invalid"); //b2c of BJ 2nd is invalid
            }
        }

        if (tPacketOffset2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tPacketOffset2.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Pkt. offset of BJ 2nd should be between 0 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset2_Invalid"); //Pkt. offset of BJ 2nd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset2_Invalid"); //Pkt. offset of BJ 2nd should be between 0 and 65535
            }
        }

        if (tVCb2c2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCb2c2.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 2nd is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c2_Invalid"); //b2c of BJ 2nd is invalid
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c2_Invalid"); //b2c of BJ 2nd is invalid
            }
        }

        if (tVCOffset2.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCOffset2.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Offset of BJ2nd should be between 0 and 65535.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset2_Invalid"); //Offset of BJ 2nd should be between 0 and 65535.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset2_Invalid"); //Offset of BJ 2nd is invalid.
            }
        }

        if (tDistance3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tDistance3.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Distance of 'BJ' 3rd should be between 0 and 65535
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance3_Invalid"); //Distance of BJ 3rd should be between 0 and 65535.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance3_Invalid"); //Distance of 'BJ' 3rd should be between 0 and 65535
            }
        }

        if (tWithin3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tWithin3.getText());
                if (tmp < 1 || tmp > 65535) {
                    //Within of BJ 3rd is invalid (should be between 1 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within3_Invalid"); //Within of BJ 3rd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within3_Invalid"); //Within of BJ 3rd is invalid (should be between 1 and 65535).
            }
        }

        if (tb2c3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tb2c3.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 3rd is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c3_Invalid"); //b2c of BJ 3rd is invalid
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c3_Invalid"); //b2c of BJ 3rd is invalid.
            }
        }

        if (tPacketOffset3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tPacketOffset3.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Pkt. offset of BJ 3rd is invalid (should be between 0 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset3_Invalid"); //Pkt. offset of BJ 3rd is invalid (should be between 0 and 65535).
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset3_Invalid"); //Pkt. offset of BJ 3rd is invalid (should be between 0 and 65535).
            }
        }

        if (tVCb2c3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCb2c3.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 3rd is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c3_Invalid"); //b2c of BJ 3rd is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c3_Invalid"); //b2c of BJ 3rd is invalid.
            }
        }

        if (tVCOffset3.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCOffset3.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Offset of BJ3rd is invalid (should be between 0 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset3_Invalid"); //Offset of BJ 3rd is invalid (should be between 0 and 65535).
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset3_Invalid"); //Offset of BJ3rd is invalid (should be between 0 and 65535).
            }
        }

        if (tDistance4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tDistance4.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Distance of BJ 4th is invalid (should be between 0 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance4_Invalid"); //Distance of BJ 4th is invalid (should be between 0 and 65535).
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Distance4_Invalid"); //Distance of BJ 4th is invalid (should be between 0 and 65535).
            }
        }

        if (tWithin4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tWithin4.getText());
                if (tmp < 1 || tmp > 65535) {
                    //Within of BJ 4th is invalid (should be between 1 and 65535).
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within4_Invalid"); //Within of BJ 4th is invalid (should be between 1 and 65535).
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_Within4_Invalid"); //Within of BJ 4th is invalid (should be between 1 and 65535).
            }
        }

        if (tb2c4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tb2c4.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 4th should be between 1 and 10
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c4_Invalid"); //b2c of BJ 4th is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_b2c4_Invalid"); //b2c of BJ 4th should be between 1 and 10
            }
        }

        if (tPacketOffset4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tPacketOffset4.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Pkt. offset of BJ 4th is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset4_Invalid"); //Pkt. Offset of BJ 4th should be between 0 and 65535.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PktOffset4_Invalid"); //Pkt. Offset of BJ 4th is invalid.
            }
        }

        if (tVCb2c4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCb2c4.getText());
                if (tmp < 1 || tmp > 10) {
                    //b2c of BJ 4th is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c4_Invalid"); //b2c of BJ 4th is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCb2c4_Invalid"); //b2c of BJ 4th is invalid.
            }
        }

        if (tVCOffset4.getText().length() > 0) {
            try {
                int tmp = Integer.parseInt(tVCOffset4.getText());
                if (tmp < 0 || tmp > 65535) {
                    //Offset of BJ 4th is invalid.
                    strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset4_Invalid"); //Offset of BJ 4th is invalid.
                }
            } catch (NumberFormatException e) {
                strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_VCOffset4_Invalid"); //Offset of BJ 4th is invalid.
            }
        }

        // The rule is an exclusive-or on presence: if exactly one of packet offset and b2c is
        // non-empty, that is an error, while both or neither pass. Presence is raw text length, so
        // a field of only spaces counts as given here. The numeric check above has already
        // reported such a field, since it does not parse.
        if ((tPacketOffset1.getText().length() > 0 && tb2c1.getText().length() < 1) || (tPacketOffset1.getText().length() < 1 && tb2c1.getText().length() > 0)) {
            //In BJ 1st, both the fields 'Packet Offset' and 'b2c' are compulsory once one of them is given.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset1_Compulsory");
        }

        // Since && binds tighter than ||, a set offset needs b2c, Data and a relation, a set b2c
        // needs offset and a relation, and a chosen relation needs b2c and offset. Together this
        // means that once any of offset, b2c or relation is given, all four including Data are
        // required. Data alone raises no message. Index 0 of the relation combo counts as no
        // relation chosen, whatever sRelOp holds there.
        if ((tVCOffset1.getText().length() != 0) && (tVCb2c1.getText().length() < 1 || tVCData1.getText().length() < 1 || cVCRel1.getSelectedIndex() == 0)
                || (tVCb2c1.getText().length() != 0) && (tVCOffset1.getText().length() < 1 || cVCRel1.getSelectedIndex() == 0)
                || (cVCRel1.getSelectedIndex() != 0) && (tVCb2c1.getText().length() < 1 || tVCOffset1.getText().length() < 1)) {
            //In BJ 1st, value check 'offset', 'b2c' and 'relation' go together, and an 'offset' also needs 'Data'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_ValueCheck1_Compulsory");
        }

        if ((tPacketOffset2.getText().length() != 0 && tb2c2.getText().length() < 1) || (tPacketOffset2.getText().length() < 1 && tb2c2.getText().length() > 0)) {
            //In BJ 2nd, both the fields 'Packet Offset' and 'b2c' are compulsory once one of them is given.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset2_Compulsory");
        }

        // This is the same grouping rule as block 1: any of offset, b2c or relation given requires
        // all of them plus Data.
        if ((tVCOffset2.getText().length() != 0) && (tVCb2c2.getText().length() < 1 || tVCData2.getText().length() < 1 || cVCRel2.getSelectedIndex() == 0)
                || (tVCb2c2.getText().length() != 0) && (tVCOffset2.getText().length() < 1 || cVCRel2.getSelectedIndex() == 0)
                || (cVCRel2.getSelectedIndex() != 0) && (tVCb2c2.getText().length() < 1 || tVCOffset2.getText().length() < 1)) {
            //In BJ 2nd, value check 'offset', 'b2c' and 'relation' go together, and an 'offset' also needs 'Data'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_ValueCheck2_Compulsory");
        }

        // The different parentheses do not change the meaning. Because && binds tighter than ||,
        // this test matches the pairing tests of the other blocks.
        if ((tPacketOffset3.getText().length() != 0) && (tb2c3.getText().length() < 1) || (tPacketOffset3.getText().length() < 1 && tb2c3.getText().length() > 0)) {
            //In BJ 3rd, both the fields 'Packet Offset' and 'b2c' are compulsory once one of them is given.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset3_Compulsory");
        }

        if ((tVCOffset3.getText().length() != 0) && (tVCb2c3.getText().length() < 1 || tVCData3.getText().length() < 1 || cVCRel3.getSelectedIndex() == 0)
                || ((tVCb2c3.getText().length() != 0) && (tVCOffset3.getText().length() < 1 || cVCRel3.getSelectedIndex() == 0))
                || ((cVCRel3.getSelectedIndex() != 0) && (tVCb2c3.getText().length() < 1 || tVCOffset3.getText().length() < 1))) {
            //In BJ 3rd, value check 'offset', 'b2c' and 'relation' go together, and an 'offset' also needs 'Data'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_ValueCheck3_Compulsory");
        }

        if ((tPacketOffset4.getText().length() != 0 && tb2c4.getText().length() < 1) || (tPacketOffset4.getText().length() < 1 && tb2c4.getText().length() > 0)) {
            //In BJ 4th, both the fields 'Packet Offset' and 'b2c' are compulsory once one of them is given.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset4_Compulsory");
        }

        // Only block 4 has this extra rule. Unlike the pairing checks it trims, so a value check
        // b2c or content string of only spaces counts as empty here. A packet offset with neither
        // of them gets this message even when the packet offset and b2c pairing above is
        // satisfied.
        if (tPacketOffset4.getText().length() > 0 && tVCb2c4.getText().trim().length() == 0 && tPatternString4.getText().trim().length() == 0) {
            //If 'packet offset' has a value, a value is needed for either field 'b2c' or 'content'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_PacketOffset4_CompulsoryCorV");
        }

        // Block 4 applies the same grouping rule as the other blocks, in addition to the packet
        // offset rule just above.
        if ((tVCOffset4.getText().length() != 0) && (tVCb2c4.getText().length() < 1 || tVCData4.getText().length() < 1 || cVCRel4.getSelectedIndex() == 0)
                || (tVCb2c4.getText().length() != 0) && (tVCOffset4.getText().length() < 1 || cVCRel4.getSelectedIndex() == 0)
                || (cVCRel4.getSelectedIndex() != 0) && (tVCb2c4.getText().length() < 1 || tVCOffset4.getText().length() < 1)) {
            //In BJ 4th, value check 'offset', 'b2c' and 'relation' go together, and an 'offset' also needs 'Data'.
            strReturn += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelCotentHeader_ValueCheck4_Compulsory");
        }
        // The result is empty only when no check fired. Otherwise it holds every message in check
        // order.
        return strReturn;
    }
}
