/*
 * Swing panel for editing the HTTP header part of a detection rule. It covers the URI, method,
 * HTTP version, URI length, URI end and URI search strings, a whole-MIME-header search with offset
 * and depth, MIME header size and line count, and up to three MIME field checks. jbInit builds and
 * places the widgets with localized text. parseDetect loads a semicolon-separated key:value detect
 * string into them, getDetectStr writes them back in that form, and checkFields returns one HTML
 * list item per invalid value. The widgets themselves are the only shared state; each operator
 * combo clears and disables its number field while its blank first item is selected.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 *
 * IIPS HTTP Header Options panel
 *
 */

public class PanelHTTPHeader extends JPanel {

  /**
   * Comparison operators used by every numeric combo. Index 0, the empty string, means no
   * comparison: the item handlers clear and disable the paired text field for it, and getDetectStr
   * then concatenates nothing in front of the value. parseDetect selects these strings by exact
   * text, and a non-editable combo keeps its current selection when asked to select a string that
   * is not in this list.
   */
  String[] sOperators = {"",
                         "=",
                         ">",
                         "<",
                         ">=",
                         "<="};

  /**
   * Choices for cMethod; the blank first item makes getDetectStr write no method entry. cMethod is
   * made editable in jbInit, so a method not listed here can be typed or loaded by parseDetect,
   * and checkFields limits that text to 7 characters.
   */
  String[] sMethods = {"",
                       "POST",
                       "GET",
                       "PUT",
                       "HEAD",
                       "DELETE",
                       "TRACE"};

  /**
   * Expression types for the search-string combos. getDetectStr turns index 0 into the prefix f-
   * and index 1 into r-, and parseDetect maps the prefixes back to these indexes, so the order of
   * the two entries is part of the detect string format.
   */
  String[] sExpr = {"Fixed",
                    "Regular Expression"};                        

  Border border1;
  TitledBorder titledBorder1;
  XYLayout xYLayout1 = new XYLayout();
  JLabel lHttpVersion = new JLabel();
  /**
   * Operator combos and their text fields form pairs (HTTP version, URI length, MIME header size
   * and lines, the three field lengths): getDetectStr concatenates the selected operator and the
   * text, e.g. >= and 1.1 give >=1.1.
   */
  JComboBox cHttpVer = new JComboBox<>(sOperators);
  JTextField tHttpVer = new JTextField();
  JLabel lUriLen = new JLabel();
  JTextField tUriLen = new JTextField();
  JComboBox cUriLen = new JComboBox<>(sOperators);
  JTextField tUri = new JTextField();
  /**
   * Selected means getDetectStr writes the key uri, cleared means urin; parseDetect selects it for
   * a uri entry only while no urin entry has been seen.
   */
  JCheckBox chCaseSensitive = new JCheckBox();
  JLabel lUri = new JLabel();
  JComboBox cUri = new JComboBox<>(sExpr);
  JLabel lUriEndString = new JLabel();
  JTextField tUriEndStr = new JTextField();
  JComboBox cUriEndString = new JComboBox<>(sExpr);
  JLabel lUriSearchStr = new JLabel();
  JTextField tUriSearchStr1 = new JTextField();
  JComboBox cMethod = new JComboBox<>(sMethods);
  JLabel lHttpVersion1 = new JLabel();
  JComboBox cCommandSearch = new JComboBox<>(sExpr);
  JPanel jPanelMain = new JPanel();
  JPanel jPanelURI = new JPanel();
  JPanel jPanelMIME = new JPanel();
  VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
  JPanel jPanelMIMEField = new JPanel();
  JPanel jPanelMIMEEntire = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  Border border2;
  TitledBorder titledBorder2;
  Border border3;
  TitledBorder titledBorder3;
  XYLayout xYLayout3 = new XYLayout();
  Border border4;
  TitledBorder titledBorder4;
  Border border5;
  TitledBorder titledBorder5;
  JLabel lMIMECsrh = new JLabel();
  JTextField tMIMECsrh = new JTextField();
  JComboBox cMIMECsrh = new JComboBox<>(sExpr);
  JLabel lMIMEHdrSize = new JLabel();
  JComboBox cMIMEHdrSize = new JComboBox<>(sOperators);
  JTextField tMIMEHdrSize = new JTextField();
  JTextField tMIMEHdrLines = new JTextField();
  JLabel lMIMEHdrLines = new JLabel();
  JComboBox cMIMEHdrLines = new JComboBox<>(sOperators);
  /**
   * First of three MIME field rows, each with name, name type, data, offset, depth and length;
   * parseDetect fills rows 1, 2 and 3 in the order mimefldchk entries appear.
   */
  JPanel jPanelMIMEField1 = new JPanel();
  XYLayout xYLayout5 = new XYLayout();
  JLabel lMIMEFieldDepth1 = new JLabel();
  JLabel lMIMEFieldLength1 = new JLabel();
  JTextField tMIMEFieldData1 = new JTextField();
  JTextField tMIMEFieldOffset1 = new JTextField();
  JTextField tMIMEFieldDepth1 = new JTextField();
  JLabel lMIMEFieldData1 = new JLabel();
  JTextField tMIMEFieldLength1 = new JTextField();
  JLabel lMIMEFieldOffset1 = new JLabel();
  JLabel lMIMEFieldName1 = new JLabel();
  JTextField tMIMEFieldName1 = new JTextField();
  VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
  JLabel lMIMEDepth = new JLabel();
  JTextField tMIMEOffset = new JTextField();
  JTextField tMIMEDepth = new JTextField();
  JLabel lMIMEOffset = new JLabel();
  JLabel lMIMEFieldLength2 = new JLabel();
  JLabel lMIMEFieldDepth2 = new JLabel();
  JPanel jPanelMIMEField2 = new JPanel();
  JTextField tMIMEFieldData2 = new JTextField();
  JTextField tMIMEFieldOffset2 = new JTextField();
  JTextField tMIMEFieldDepth2 = new JTextField();
  JLabel lMIMEFieldData2 = new JLabel();
  JLabel lMIMEFieldOffset2 = new JLabel();
  JTextField tMIMEFieldLength2 = new JTextField();
  JLabel lMIMEFieldName2 = new JLabel();
  JTextField tMIMEFieldName2 = new JTextField();
  XYLayout xYLayout6 = new XYLayout();
  JTextField tMIMEFieldName3 = new JTextField();
  JLabel lMIMEFieldOffset3 = new JLabel();
  JLabel lMIMEFieldName3 = new JLabel();
  JLabel lMIMEFieldData3 = new JLabel();
  JLabel lMIMEFieldDepth3 = new JLabel();
  JLabel lMIMEFieldLength3 = new JLabel();
  JTextField tMIMEFieldLength3 = new JTextField();
  JTextField tMIMEFieldOffset3 = new JTextField();
  JTextField tMIMEFieldDepth3 = new JTextField();
  JTextField tMIMEFieldData3 = new JTextField();
  JPanel jPanelMIMEField3 = new JPanel();
  XYLayout xYLayout7 = new XYLayout();
  JComboBox cMIMEFieldLength1 = new JComboBox<>(sOperators);
  JComboBox cMIMEFieldLength2 = new JComboBox<>(sOperators);
  JComboBox cMIMEFieldLength3 = new JComboBox<>(sOperators);
  JComboBox cMIMEFieldName1 = new JComboBox<>(sExpr);
  JComboBox cMIMEFieldName2 = new JComboBox<>(sExpr);
  JComboBox cMIMEFieldName3 = new JComboBox<>(sExpr);
  Border border6;
  TitledBorder titledBorder6;
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  Border border7;
  TitledBorder titledBorder7;

  /**
   * The panel class for HTTP Header.
   */

  public PanelHTTPHeader() {
    // Any exception thrown by jbInit is only printed, so the panel is still constructed, possibly
    // with widgets only partly configured or not yet added.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the whole widget tree in one pass: borders, texts and tooltips from
   * RuntimeVars.getNativeLangString, starting enabled states, item listeners, then absolute
   * placement. Each displayed mnemonic takes charAt(0) of a localized string, so every such string
   * must be non-empty or StringIndexOutOfBoundsException is thrown here and caught by the
   * constructor.
   */
  void jbInit() throws Exception {

    // The outer border is empty except for its localized title; the group panels below get
    // one-pixel line borders in the system control text colour.
    titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
    RuntimeVars.getNativeLangString("HTTP_Header_Options"));

    border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder2 = new TitledBorder(border2,RuntimeVars.getNativeLangString("PanelHTTPHeader_URI"));

    border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder3 = new TitledBorder(border3,RuntimeVars.getNativeLangString("PanelHTTPHeader_MIME"));

    border4 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder4 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),"Entire");

    border5 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder5 = new TitledBorder(border5,RuntimeVars.getNativeLangString("PanelHTTPHeader_Field"));

    border6 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder6 = new TitledBorder(border6,RuntimeVars.getNativeLangString("Main"));

    border7 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    // titledBorder7 is the border attached to jPanelMIMEEntire further down, and titledBorder2, 3
    // and 5 go to the URI, MIME and MIME field group panels.
    titledBorder7 = new TitledBorder(border7,RuntimeVars.getNativeLangString("PanelHTTPHeader_Entire"));

    // Starts disabled because cUriLen starts on its blank operator; cUriLen_itemStateChanged
    // enables it once a real operator is chosen.
    tUriLen.setEnabled(false);
    // Tooltips are concatenated from RuntimeVars.startHtmlTag, localized pieces and
    // RuntimeVars.breakTag; the label below gets the same string so both show one text.
    tUriLen.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tUriLen_ToolTipText") + RuntimeVars.breakTag +
	RuntimeVars.getNativeLangString("operators_from_the1"));
    tUriLen.setText("");
    lUriLen.setText(RuntimeVars.getNativeLangString("lUriLen_Text"));
    lUriLen.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tUriLen_ToolTipText") + RuntimeVars.breakTag +
	RuntimeVars.getNativeLangString("operators_from_the1"));
    // The mnemonic is the first character of its own localized resource string.
    lUriLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lUriLen_Mnemonic").charAt(0));
    lUriLen.setHorizontalAlignment(SwingConstants.RIGHT);
    // The label points at the operator combo, not the text field, so its mnemonic moves focus to
    // cUriLen, which is the control enabled at start.
    lUriLen.setLabelFor(cUriLen);
    // Disabled at start for the same reason as tUriLen, tied to cHttpVer's blank operator.
    tHttpVer.setEnabled(false);
    tHttpVer.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tHttpVer_ToolTipText") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("operators_from_the1"));
    tHttpVer.setText("");
    lHttpVersion.setText(RuntimeVars.getNativeLangString("lHttpVersion_Text"));
    lHttpVersion.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tHttpVer_ToolTipText") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("operators_from_the1"));
    lHttpVersion.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lHttpVersion_Mnemonic").charAt(0));
    lHttpVersion.setHorizontalAlignment(SwingConstants.RIGHT);
    // As with the URI length label, focus goes to the combo cHttpVer.
    lHttpVersion.setLabelFor(cHttpVer);
    setAlignmentX( (float) .5);
    setAlignmentY( (float) .5);
    setBorder(titledBorder1);
    // Minimum and preferred size are both fixed at 470 by 1000, while the panel's XYLayout is set
    // to 515 by 987 and jPanelMain is later placed with a height of 3000.
    setMinimumSize(new Dimension(470, 1000));
    setPreferredSize(new Dimension(470, 1000));
    setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ToolTipText3")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("intrusion_detection"));
    setLayout(xYLayout1);
    xYLayout1.setWidth(515);
    xYLayout1.setHeight(987);
    jPanelMain.setPreferredSize(new Dimension(450, 981));
    // The URI tooltip is shared by the text field, the case checkbox and the label.
    tUri.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tUri_ToolTipText") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("tUri_ToolTipText1") + RuntimeVars.getNativeLangString("is_a_string_You_can") +
        RuntimeVars.getNativeLangString("the_check_box"));
    tUri.setText("");
    chCaseSensitive.setOpaque(false);
    chCaseSensitive.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tUri_ToolTipText") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("tUri_ToolTipText1") + RuntimeVars.getNativeLangString("is_a_string_You_can") +
        RuntimeVars.getNativeLangString("the_check_box"));
    chCaseSensitive.setText(RuntimeVars.getNativeLangString("chCaseSensitive1_Text"));
    lUri.setText(RuntimeVars.getNativeLangString("lUri_Text"));
    lUri.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tUri_ToolTipText") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("tUri_ToolTipText1") + RuntimeVars.getNativeLangString("is_a_string_You_can") +
        RuntimeVars.getNativeLangString("the_check_box"));
    lUri.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lUri_Mnemonic").charAt(0));
    lUri.setHorizontalAlignment(SwingConstants.RIGHT);
    // Linking the label to tUri makes its mnemonic move focus to the URI text field.
    lUri.setLabelFor(tUri);
    // The expression-type tooltip built here is repeated for cUriEndString, cMIMECsrh and the
    // three field name combos.
    cUri.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lCSearch_ToolTipText") + RuntimeVars.breakTag + " "
        + RuntimeVars.getNativeLangString("to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("you_wants")
        + RuntimeVars.getNativeLangString("it_to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Regular_Expression1")
        + RuntimeVars.getNativeLangString("from_drop_down_box_") + RuntimeVars.breakTag + " " + RuntimeVars.breakTag
        + RuntimeVars.getNativeLangString("If_the_content_is_in") + RuntimeVars.getNativeLangString("be_embedded_in_")
        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("For_ex_hex_content_")
	+ RuntimeVars.endHtmlTag);

    // disable() is the older form of setEnabled(false): the user cannot change the URI expression
    // type here, but parseDetect still sets its index from the r- or f- prefix and getDetectStr
    // still reads it.
    cUri.disable();
    // The label does not take focus on a click.
    lUriEndString.setRequestFocusEnabled(false);

    lUriEndString.setToolTipText(RuntimeVars.startHtmlTag +
				 RuntimeVars.getNativeLangString("lUriEndString_ToolTipText")
				 );

    lUriEndString.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lUriEndString_Mnemonic").charAt(0));
    lUriEndString.setHorizontalAlignment(SwingConstants.RIGHT);
    lUriEndString.setLabelFor(tUriEndStr);
    lUriEndString.setText(RuntimeVars.getNativeLangString("lUriEndString_Text"));

    cUriEndString.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lCSearch_ToolTipText") + RuntimeVars.breakTag + " "
        + RuntimeVars.getNativeLangString("to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("you_wants")
        + RuntimeVars.getNativeLangString("it_to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Regular_Expression1")
        + RuntimeVars.getNativeLangString("from_drop_down_box_") + RuntimeVars.breakTag + " " + RuntimeVars.breakTag
        + RuntimeVars.getNativeLangString("If_the_content_is_in") + RuntimeVars.getNativeLangString("be_embedded_in_")
        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("For_ex_hex_content_")
	+ RuntimeVars.endHtmlTag);
    
    // Disabled like cUri; its index is still set by parseDetect and read by getDetectStr.
    cUriEndString.disable();
    lUriSearchStr.setRequestFocusEnabled(false);
    lUriSearchStr.setToolTipText(RuntimeVars.startHtmlTag +
				 RuntimeVars.getNativeLangString("lUriSearchStr_ToolTipText")
				 );

    lUriSearchStr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lUriSearchStr_Mnemonic").charAt(0));
    lUriSearchStr.setHorizontalAlignment(SwingConstants.RIGHT);
    // The label's mnemonic moves focus to the URI search text field.
    lUriSearchStr.setLabelFor(tUriSearchStr1);
    lUriSearchStr.setText(RuntimeVars.getNativeLangString("lUriSearchStr_Text"));
    lHttpVersion1.setToolTipText(RuntimeVars.startHtmlTag +
				 RuntimeVars.getNativeLangString("lHttpVersion1_ToolTipText") +
				 RuntimeVars.getNativeLangString("down_box_"));

    lHttpVersion1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lHttpVersion1_Mnemonic").charAt(0));
    lHttpVersion1.setHorizontalAlignment(SwingConstants.RIGHT);
    // This label belongs to the method combo, so its mnemonic focuses cMethod.
    lHttpVersion1.setLabelFor(cMethod);
    lHttpVersion1.setText(RuntimeVars.getNativeLangString("lHttpVersion1_Text"));
    // Adapters constructed with this panel are attached to the two operator combos; the matching
    // *_itemStateChanged methods at the end of the class hold the clear-and-disable rule for their
    // text fields.
    cHttpVer.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cHttpVer_itemAdapter(this));
    cUriLen.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cUriLen_itemAdapter(this));

    cMethod.setToolTipText(RuntimeVars.startHtmlTag +	RuntimeVars.getNativeLangString("lHttpVersion1_ToolTipText") + RuntimeVars.getNativeLangString("down_box_"));
    // Editable, so a method outside sMethods can be typed; checkFields rejects typed text longer
    // than 7 characters and getDetectStr writes whatever item is selected.
    cMethod.setEditable(true);
    cCommandSearch.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lUriSearchStr_ToolTipText")
			   );

    cHttpVer.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tHttpVer_ToolTipText") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("operators_from_the1"));
    cUriLen.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tUriLen_ToolTipText") + RuntimeVars.breakTag +
        RuntimeVars.getNativeLangString("operators_from_the1"));
    // The XYConstraints used when this field is added give its actual bounds.
    tUriEndStr.setPreferredSize(new Dimension(4, 20));
    tUriEndStr.setToolTipText(RuntimeVars.startHtmlTag +
			      RuntimeVars.getNativeLangString("lUriEndString_ToolTipText")
			      );

    tUriSearchStr1.setToolTipText(RuntimeVars.startHtmlTag +
				  RuntimeVars.getNativeLangString("lUriSearchStr_ToolTipText")
				  );

    // jPanelMain puts the URI group at the top and the MIME group in the centre; the MIME group
    // puts the Entire panel above a column of three field rows.
    jPanelMain.setLayout(borderLayout1);
    jPanelURI.setLayout(xYLayout2);
    jPanelURI.setBorder(titledBorder2);
    jPanelMIME.setBorder(titledBorder3);
    jPanelMIME.setLayout(borderLayout3);
    jPanelMIMEEntire.setLayout(xYLayout3);
    jPanelMIMEEntire.setBorder(titledBorder7);
    // Fixed preferred size lets BorderLayout give the Entire panel a known height at the top of
    // the MIME group.
    jPanelMIMEEntire.setPreferredSize(new Dimension(250, 165));
    jPanelMIMEField.setLayout(verticalFlowLayout3);
    jPanelMIMEField.setBorder(titledBorder5);
    jPanelMIMEField.setDebugGraphicsOptions(0);
    lMIMECsrh.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMECsrh.setHorizontalTextPosition(SwingConstants.LEADING);
    // Label texts in the MIME area are wrapped in RuntimeVars.startHtmlTag and endHtmlTag, while
    // their mnemonics are read from the bare localized strings.
    lMIMECsrh.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMECsrh_Text")+RuntimeVars.endHtmlTag);
    lMIMECsrh.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMECsrh_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMECsrh.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMECsrh_Mnemonic").charAt(0));
    tMIMECsrh.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMECsrh_ToolTipText")+RuntimeVars.endHtmlTag );
    lMIMECsrh.setVerticalAlignment(SwingConstants.CENTER);
    lMIMECsrh.setVerticalTextPosition(SwingConstants.CENTER);
    tMIMECsrh.setText("");
    cMIMECsrh.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lCSearch_ToolTipText") + RuntimeVars.breakTag + " "
        + RuntimeVars.getNativeLangString("to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("you_wants")
        + RuntimeVars.getNativeLangString("it_to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Regular_Expression1")
        + RuntimeVars.getNativeLangString("from_drop_down_box_") + RuntimeVars.breakTag + " " + RuntimeVars.breakTag
        + RuntimeVars.getNativeLangString("If_the_content_is_in") + RuntimeVars.getNativeLangString("be_embedded_in_")
        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("For_ex_hex_content_")
	+ RuntimeVars.endHtmlTag);
    lMIMEHdrSize.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEHdrSize.setHorizontalTextPosition(SwingConstants.LEADING);
    lMIMEHdrSize.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEHdrSize_Text")+RuntimeVars.endHtmlTag);
    lMIMEHdrSize.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEHdrSize_Mnemonic").charAt(0));
    lMIMEHdrSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEHdrSize_ToolTipText")+RuntimeVars.endHtmlTag);
    cMIMEHdrSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_cMIMEHdrSize_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEHdrSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEHdrSize_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEHdrSize.setVerticalAlignment(SwingConstants.CENTER);
    lMIMEHdrSize.setVerticalTextPosition(SwingConstants.CENTER);
    // Same adapter pattern as for cHttpVer: cMIMEHdrSize_itemStateChanged controls tMIMEHdrSize.
    cMIMEHdrSize.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cMIMEHdrSize_itemAdapter(this));
    tMIMEHdrSize.setText("");

    // This tooltip replaces the one set on tMIMEHdrSize a few lines above and reuses the URI
    // length text.
    tMIMEHdrSize.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("tUriLen_ToolTipText") + RuntimeVars.breakTag +
	RuntimeVars.getNativeLangString("operators_from_the1"));
    // Disabled to match cMIMEHdrSize's blank starting operator.
    tMIMEHdrSize.setEnabled(false);
    lMIMEHdrLines.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEHdrLines.setHorizontalTextPosition(SwingConstants.LEADING);
    lMIMEHdrLines.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEHdrLines_Text")+RuntimeVars.endHtmlTag);
    lMIMEHdrLines.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEHdrLines_Mnemonic").charAt(0));
    lMIMEHdrLines.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEHdrLines_ToolTipText")+RuntimeVars.endHtmlTag);
    cMIMEHdrLines.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_cMIMEHdrLines_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEHdrLines.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEHdrLines_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEHdrLines.setVerticalAlignment(SwingConstants.CENTER);
    lMIMEHdrLines.setVerticalTextPosition(SwingConstants.CENTER);
    // The header-lines field starts disabled to match its combo's blank operator. Its text is
    // emptied below.
    tMIMEHdrLines.setEnabled(false);
    tMIMEHdrLines.setText("");
    // Each field row uses its own XYLayout, so the coordinates given below are local to that row.
    jPanelMIMEField1.setLayout(xYLayout5);
    lMIMEFieldDepth1.setHorizontalAlignment(SwingConstants.LEFT);
    lMIMEFieldDepth1.setLabelFor(tMIMEFieldDepth1);
    lMIMEFieldDepth1.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth1_Text")+RuntimeVars.endHtmlTag);
    // For the field-row labels, the mnemonic is the first character of the label's own localized
    // text; no separate mnemonic key is read.
    lMIMEFieldDepth1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth1_Text").charAt(0));
    lMIMEFieldDepth1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth1_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldDepth1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldDepth1_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEFieldLength1.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEFieldLength1.setLabelFor(tMIMEFieldLength1);
    lMIMEFieldLength1.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength1_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldLength1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength1_Text").charAt(0));
    lMIMEFieldLength1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength1_ToolTipText")+RuntimeVars.endHtmlTag);
    // Length text starts disabled like the other operator-paired fields; cMIMEFieldLength1's
    // handler enables it.
    tMIMEFieldLength1.setEnabled(false);
    tMIMEFieldLength1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldLength1_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldData1.setText("");
    tMIMEFieldOffset1.setText("");
    tMIMEFieldDepth1.setText("");
    lMIMEFieldData1.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEFieldData1.setLabelFor(tMIMEFieldData1);
    lMIMEFieldData1.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData1_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldData1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData1_Text").charAt(0));
    lMIMEFieldData1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData1_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldData1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldData1_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldLength1.setText("");
    lMIMEFieldOffset1.setHorizontalAlignment(SwingConstants.LEFT);
    lMIMEFieldOffset1.setLabelFor(tMIMEFieldOffset1);
    lMIMEFieldOffset1.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset1_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldOffset1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset1_Text").charAt(0));
    lMIMEFieldOffset1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset1_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldOffset1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldOffset1_ToolTipText")+RuntimeVars.endHtmlTag );
    lMIMEFieldName1.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEFieldName1.setLabelFor(tMIMEFieldName1);
    lMIMEFieldName1.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName1_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldName1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName1_Mnemonic").charAt(0));
    lMIMEFieldName1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName1_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldName1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldName1_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldName1.setText("");
    // Name-type tooltip, same text as the URI expression-type tooltip.
    cMIMEFieldName1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lCSearch_ToolTipText") + RuntimeVars.breakTag + " "
        + RuntimeVars.getNativeLangString("to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("you_wants")
        + RuntimeVars.getNativeLangString("it_to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Regular_Expression1")
        + RuntimeVars.getNativeLangString("from_drop_down_box_") + RuntimeVars.breakTag + " " + RuntimeVars.breakTag
        + RuntimeVars.getNativeLangString("If_the_content_is_in") + RuntimeVars.getNativeLangString("be_embedded_in_")
        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("For_ex_hex_content_")
        + RuntimeVars.endHtmlTag);
    // Disabled like cUri; parseDetect still sets the row 1 name type and getDetectStr still reads
    // it.
    cMIMEFieldName1.disable();
    // Zero gaps let the three field rows sit flush in the vertical column.
    verticalFlowLayout3.setHgap(0);
    verticalFlowLayout3.setVgap(0);
    // Adapter for the header-lines operator; cMIMEHdrLines_itemStateChanged controls
    // tMIMEHdrLines.
    cMIMEHdrLines.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cMIMEHdrLines_itemAdapter(this));
    lMIMEDepth.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEDepth_Text")+RuntimeVars.endHtmlTag);
    lMIMEDepth.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEDepth_Mnemonic").charAt(0));
    lMIMEDepth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEDepth_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEDepth.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEDepth_ToolTipText")+RuntimeVars.endHtmlTag);
    // Linking the label to tMIMEDepth makes its mnemonic move focus to the depth field.
    lMIMEDepth.setLabelFor(tMIMEDepth);
    lMIMEDepth.setHorizontalAlignment(SwingConstants.LEFT);
    tMIMEOffset.setText("");
    tMIMEDepth.setText("");
    lMIMEOffset.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEOffset_Text")+RuntimeVars.endHtmlTag);
    lMIMEOffset.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEOffset_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEOffset.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEOffset_Mnemonic").charAt(0));
    tMIMEOffset.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEOffset_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEOffset.setLabelFor(tMIMEOffset);
    lMIMEOffset.setHorizontalAlignment(SwingConstants.LEFT);
    lMIMEFieldLength2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength2_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEFieldLength2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength2_Text").charAt(0));
    lMIMEFieldLength2.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength2_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldLength2.setLabelFor(tMIMEFieldLength2);
    lMIMEFieldLength2.setHorizontalAlignment(SwingConstants.RIGHT);

    lMIMEFieldDepth2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth2_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEFieldDepth2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth2_Text").charAt(0));
    lMIMEFieldDepth2.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth2_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldDepth2.setLabelFor(tMIMEFieldDepth2);
    lMIMEFieldDepth2.setHorizontalAlignment(SwingConstants.LEFT);
    jPanelMIMEField2.setLayout(xYLayout6);
    tMIMEFieldData2.setText("");
    tMIMEFieldData2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldData2_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldOffset2.setText("");
    tMIMEFieldOffset2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldOffset2_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldDepth2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldDepth2_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldDepth2.setText("");
    lMIMEFieldData2.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEFieldData2.setLabelFor(tMIMEFieldData2);
    lMIMEFieldData2.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData2_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldData2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData2_Text").charAt(0));
    lMIMEFieldData2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData2_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEFieldOffset2.setHorizontalAlignment(SwingConstants.LEFT);
    lMIMEFieldOffset2.setLabelFor(tMIMEFieldOffset2);
    lMIMEFieldOffset2.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset2_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldOffset2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset2_Text").charAt(0));
    lMIMEFieldOffset2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset2_ToolTipText")+RuntimeVars.endHtmlTag);
    // Disabled at start, tied to cMIMEFieldLength2's blank operator.
    tMIMEFieldLength2.setEnabled(false);
    tMIMEFieldLength2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldLength2_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldLength2.setText("");
    lMIMEFieldName2.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEFieldName2.setLabelFor(tMIMEFieldName2);
    lMIMEFieldName2.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName2_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldName2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName2_Mnemonic").charAt(0));
    lMIMEFieldName2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName2_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldName2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldName2_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldName2.setText("");
    cMIMEFieldName2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lCSearch_ToolTipText") + RuntimeVars.breakTag + " "
        + RuntimeVars.getNativeLangString("to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("you_wants")
        + RuntimeVars.getNativeLangString("it_to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Regular_Expression1")
        + RuntimeVars.getNativeLangString("from_drop_down_box_") + RuntimeVars.breakTag + " " + RuntimeVars.breakTag
        + RuntimeVars.getNativeLangString("If_the_content_is_in") + RuntimeVars.getNativeLangString("be_embedded_in_")
        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("For_ex_hex_content_")
        + RuntimeVars.endHtmlTag);
    // Row 2 name type is disabled for the user, as in row 1.
    cMIMEFieldName2.disable();
    tMIMEFieldName3.setText("");
    tMIMEFieldName3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldName3_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEFieldOffset3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset3_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEFieldOffset3.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset3_Text").charAt(0));
    lMIMEFieldOffset3.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldOffset3_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldOffset3.setLabelFor(tMIMEFieldOffset3);
    lMIMEFieldOffset3.setHorizontalAlignment(SwingConstants.LEFT);
    lMIMEFieldName3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName3_ToolTipText")+RuntimeVars.endHtmlTag );
    lMIMEFieldName3.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName3_Mnemonic").charAt(0));
    lMIMEFieldName3.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldName3_Text")+RuntimeVars.endHtmlTag );
    lMIMEFieldName3.setLabelFor(tMIMEFieldName3);
    lMIMEFieldName3.setHorizontalAlignment(SwingConstants.RIGHT);

    cMIMEFieldName3.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lCSearch_ToolTipText") + RuntimeVars.breakTag + " "
        + RuntimeVars.getNativeLangString("to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("you_wants")
        + RuntimeVars.getNativeLangString("it_to_search_with") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Regular_Expression1")
        + RuntimeVars.getNativeLangString("from_drop_down_box_") + RuntimeVars.breakTag + " " + RuntimeVars.breakTag
        + RuntimeVars.getNativeLangString("If_the_content_is_in") + RuntimeVars.getNativeLangString("be_embedded_in_")
        + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("For_ex_hex_content_")
        + RuntimeVars.endHtmlTag);
    // Row 3 name type is disabled for the user, as in rows 1 and 2.
    cMIMEFieldName3.disable();

    lMIMEFieldData3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData3_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEFieldData3.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData3_Text").charAt(0));
    lMIMEFieldData3.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldData3_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldData3.setLabelFor(tMIMEFieldData3);
    lMIMEFieldData3.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEFieldDepth3.setHorizontalAlignment(SwingConstants.LEFT);
    lMIMEFieldDepth3.setLabelFor(tMIMEFieldDepth3);
    lMIMEFieldDepth3.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth3_Text")+RuntimeVars.endHtmlTag );
    lMIMEFieldDepth3.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth3_Text").charAt(0));
    lMIMEFieldDepth3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldDepth3_ToolTipText")+RuntimeVars.endHtmlTag);
    lMIMEFieldLength3.setHorizontalAlignment(SwingConstants.RIGHT);
    lMIMEFieldLength3.setLabelFor(tMIMEFieldLength3);
    lMIMEFieldLength3.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength3_Text")+RuntimeVars.endHtmlTag);
    lMIMEFieldLength3.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength3_Text").charAt(0));
    lMIMEFieldLength3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_lMIMEFieldLength3_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldLength3.setText("");
    // Disabled at start, tied to cMIMEFieldLength3's blank operator.
    tMIMEFieldLength3.setEnabled(false);
    tMIMEFieldLength3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldLength3_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldOffset3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldOffset3_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldOffset3.setText("");
    tMIMEFieldDepth3.setText("");
    tMIMEFieldDepth3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldDepth3_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldData3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_tMIMEFieldData3_ToolTipText")+RuntimeVars.endHtmlTag);
    tMIMEFieldData3.setText("");
    jPanelMIMEField3.setLayout(xYLayout7);
    // Adapters constructed with this panel are attached to the three length-operator combos; the
    // cMIMEFieldLength*_itemStateChanged methods clear and disable the matching length text field
    // while the blank operator is selected.
    cMIMEFieldLength1.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cMIMEFieldLength1_itemAdapter(this));
    cMIMEFieldLength1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_cMIMEHdrLines_ToolTipText")+RuntimeVars.endHtmlTag);
    cMIMEFieldLength1.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cMIMEFieldLength1_itemAdapter(this));
    cMIMEFieldLength2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_cMIMEHdrLines_ToolTipText")+RuntimeVars.endHtmlTag);
    cMIMEFieldLength2.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cMIMEFieldLength2_itemAdapter(this));
    cMIMEFieldLength2.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cMIMEFieldLength2_itemAdapter(this));
    cMIMEFieldLength3.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cMIMEFieldLength3_itemAdapter(this));
    cMIMEFieldLength3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_cMIMEHdrLines_ToolTipText")+RuntimeVars.endHtmlTag);
    cMIMEFieldLength3.addItemListener(new com.belvibex.iips.gui.userDef.PanelHTTPHeader_cMIMEFieldLength3_itemAdapter(this));
    // These tooltips replace the header-lines tooltips set on the length combos just above, so
    // each length combo ends up with its own resource key.
    cMIMEFieldLength1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_cMIMEFieldLength1_ToolTipText")+RuntimeVars.endHtmlTag);
    cMIMEFieldLength2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_cMIMEFieldLength2_ToolTipText")+RuntimeVars.endHtmlTag);
    cMIMEFieldLength3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelHTTPHeader_cMIMEFieldLength3_ToolTipText")+RuntimeVars.endHtmlTag);
    // XYConstraints take x, y, width and height in pixels; the URI group has rows at y 2, 31, 56,
    // 87, 120, 149, 179, 209 and 240, with labels in the x 3 to 145 column and inputs from x 155.
    jPanelURI.add(lUri, new XYConstraints(3, 2, 142, 23));
    jPanelURI.add(tUri, new XYConstraints(155, 2, 208, 23));
    jPanelURI.add(chCaseSensitive, new XYConstraints(155, 31, 205, 23));
    jPanelURI.add(cUri, new XYConstraints(285, 31, 145, 23));
    jPanelURI.add(cMethod, new XYConstraints(155, 56, 76, 23));
    jPanelURI.add(lHttpVersion1, new XYConstraints(3, 56, 142, 23));
    jPanelURI.add(lHttpVersion, new XYConstraints(3, 87, 142, 23));
    jPanelURI.add(cHttpVer, new XYConstraints(155, 87, 76, 23));
    jPanelURI.add(tHttpVer, new XYConstraints(238, 87, 125, 23));
    jPanelURI.add(lUriLen, new XYConstraints(3, 120, 142, 23));
    jPanelURI.add(cUriLen, new XYConstraints(155, 120, 76, 23));
    jPanelURI.add(tUriLen, new XYConstraints(238, 120, 125, 23));
    jPanelURI.add(lUriEndString, new XYConstraints(3, 149, 142, 23));
    jPanelURI.add(tUriEndStr, new XYConstraints(155, 149, 208, 23));
    jPanelURI.add(cUriEndString, new XYConstraints(155, 179, 145, 23));
    jPanelURI.add(lUriSearchStr, new XYConstraints(3, 209, 142, 23));
    jPanelURI.add(tUriSearchStr1, new XYConstraints(155, 209, 208, 23));
    jPanelURI.add(cCommandSearch, new XYConstraints(155, 240, 148, 23));
    jPanelMIMEEntire.add(lMIMECsrh, new XYConstraints(14, 0, 120, 23));
    jPanelMIMEEntire.add(tMIMECsrh, new XYConstraints(144, 0, 208, 23));
    jPanelMIMEEntire.add(cMIMECsrh, new XYConstraints(143, 32, 208, 23));
    // A height of -1 lets XYLayout use the label's preferred height; labels here sit a few pixels
    // lower than their text fields so the baselines line up.
    jPanelMIMEEntire.add(lMIMEOffset, new XYConstraints(44, 61, 53, -1));
    jPanelMIMEEntire.add(tMIMEOffset, new XYConstraints(124, 57, 101, 23));
    jPanelMIMEEntire.add(lMIMEDepth, new XYConstraints(246, 61, 53, -1));
    jPanelMIMEEntire.add(tMIMEDepth, new XYConstraints(306, 57, 101, 23));
    jPanelMIMEEntire.add(lMIMEHdrSize, new XYConstraints(14, 87, 120, 23));
    jPanelMIMEEntire.add(cMIMEHdrSize, new XYConstraints(144, 87, 76, 23));
    jPanelMIMEEntire.add(tMIMEHdrSize, new XYConstraints(229, 87, 123, 23));
    jPanelMIMEEntire.add(lMIMEHdrLines, new XYConstraints(14, 114, 120, 23));
    jPanelMIMEEntire.add(cMIMEHdrLines, new XYConstraints(144, 114, 76, 23));
    jPanelMIMEEntire.add(tMIMEHdrLines, new XYConstraints(229, 114, 123, 23));
    // Rows 2 and 3 use the same arrangement as row 1 with slightly different offsets: name and
    // type, then data, then offset and depth side by side, then length operator and value.
    jPanelMIMEField2.add(lMIMEFieldName2, new XYConstraints(50, 17, 82, -1));
    jPanelMIMEField2.add(tMIMEFieldName2, new XYConstraints(143, 14, 208, 23));
    jPanelMIMEField2.add(cMIMEFieldName2, new XYConstraints(143, 44, 208, 23));
    jPanelMIMEField2.add(lMIMEFieldData2, new XYConstraints(50, 77, 82, -1));
    jPanelMIMEField2.add(tMIMEFieldData2, new XYConstraints(143, 74, 208, 23));
    jPanelMIMEField2.add(lMIMEFieldOffset2, new XYConstraints(60, 107, 53, -1));
    jPanelMIMEField2.add(tMIMEFieldOffset2, new XYConstraints(123, 104, 101, 23));
    jPanelMIMEField2.add(lMIMEFieldDepth2, new XYConstraints(246, 106, 53, -1));
    jPanelMIMEField2.add(tMIMEFieldDepth2, new XYConstraints(306, 103, 101, 23));
    jPanelMIMEField2.add(lMIMEFieldLength2, new XYConstraints(54, 136, 78, -1));
    jPanelMIMEField2.add(cMIMEFieldLength2, new XYConstraints(143, 133, 59, 23));
    jPanelMIMEField2.add(tMIMEFieldLength2, new XYConstraints(206, 133, 101, 23));
    jPanelMIMEField3.add(lMIMEFieldName3, new XYConstraints(49, 18, 82, -1));
    jPanelMIMEField3.add(tMIMEFieldName3, new XYConstraints(142, 15, 208, 23));
    jPanelMIMEField3.add(cMIMEFieldName3, new XYConstraints(142, 40, 208, 23));
    jPanelMIMEField3.add(lMIMEFieldData3, new XYConstraints(49, 78, 82, -1));
    jPanelMIMEField3.add(tMIMEFieldData3, new XYConstraints(142, 75, 208, 23));
    jPanelMIMEField3.add(lMIMEFieldOffset3, new XYConstraints(63, 107, 53, -1));
    jPanelMIMEField3.add(tMIMEFieldOffset3, new XYConstraints(120, 104, 101, 23));
    jPanelMIMEField3.add(lMIMEFieldDepth3, new XYConstraints(245, 107, 53, -1));
    jPanelMIMEField3.add(tMIMEFieldDepth3, new XYConstraints(305, 104, 101, 23));
    jPanelMIMEField3.add(lMIMEFieldLength3, new XYConstraints(54, 136, 77, -1));
    jPanelMIMEField3.add(cMIMEFieldLength3, new XYConstraints(142, 133, 59, 23));
    jPanelMIMEField3.add(tMIMEFieldLength3, new XYConstraints(205, 133, 101, 23));
    jPanelMIMEField1.add(lMIMEFieldName1, new XYConstraints(50, 5, 82, -1));
    jPanelMIMEField1.add(tMIMEFieldName1, new XYConstraints(143, 2, 208, 23));
    jPanelMIMEField1.add(cMIMEFieldName1, new XYConstraints(143, 30, 208, 23));
    jPanelMIMEField1.add(lMIMEFieldData1, new XYConstraints(50, 65, 82, -1));
    jPanelMIMEField1.add(tMIMEFieldData1, new XYConstraints(143, 62, 208, 23));
    jPanelMIMEField1.add(lMIMEFieldOffset1, new XYConstraints(58, 95, 53, -1));
    jPanelMIMEField1.add(tMIMEFieldOffset1, new XYConstraints(110, 92, 101, 23));
    jPanelMIMEField1.add(lMIMEFieldDepth1, new XYConstraints(256, 95, 53, -1));
    jPanelMIMEField1.add(tMIMEFieldDepth1, new XYConstraints(306, 92, 101, 23));
    jPanelMIMEField1.add(lMIMEFieldLength1, new XYConstraints(79, 120, 53, -1));
    jPanelMIMEField1.add(cMIMEFieldLength1, new XYConstraints(143, 124, 59, 23));
    jPanelMIMEField1.add(tMIMEFieldLength1, new XYConstraints(206, 124, 101, 23));
    // Null constraints: VerticalFlowLayout stacks the rows in the order they are added, so row 1
    // is at the top.
    jPanelMIMEField.add(jPanelMIMEField1, null);
    jPanelMIMEField.add(jPanelMIMEField2, null);
    jPanelMIMEField.add(jPanelMIMEField3, null);
    // The Entire panel takes the top of the MIME group and the field column takes the rest.
    jPanelMIME.add(jPanelMIMEEntire, BorderLayout.NORTH);
    jPanelMIME.add(jPanelMIMEField, BorderLayout.CENTER);
    jPanelMain.add(jPanelURI, BorderLayout.NORTH);
    jPanelMain.add(jPanelMIME, BorderLayout.CENTER);
    // jPanelMain gets a 3000-pixel-high slot, larger than the panel's 1000-pixel preferred height.
    add(jPanelMain, new XYConstraints(0, 0, 494, 3000));
  }

  /**
   * Resets nothing: it only sets widgets named by entries it finds, so fields not mentioned keep
   * their current values. Each pass searches the remaining text, handles one entry and continues
   * with reg.right(), the text after that match; text the pattern cannot match is skipped over.
   * Keys are compared case-insensitively. For uri and urin together, uriend and uricsrh only the
   * first entry counts; mimefldchk entries fill rows 1, 2 and 3 in order.
   */
  public void parseDetect(String detect) {

    /*
     Matches either key:"value"; or key:<operator>value; entries
    */

    Regex reg = Regex.perlCode(
	"/((\\s*)(\\w+?)\\s*:\\s*\\\"(.*?)\\\";)|((\\s*)(\\w+?)\\s*:([>=<]*)\\s*(.*?[^\\\\]);)/");

    // uriScnt, urin and uriEnd start at 1 and are increased after the first uricsrh, uri/urin and
    // uriend entry, so later entries with those keys are ignored. mimeFldCnt chooses which of the
    // three MIME field rows the next mimefldchk entry fills.
    int uriScnt = 1;
    int urin = 1;
    int uriEnd = 1;
    // Becomes true at the first urin key and is never reset during this call, which stops any
    // later uri entry from selecting the case checkbox.
    boolean bUrin = false;
    // Group numbers into reg: the quoted alternative puts the key in group 3 and the value in 4;
    // the unquoted one puts the key in 7, the operator in 8 and the value in 9, with groups 2 and
    // 6 holding leading whitespace. The unquoted value is lazy up to the first ; whose preceding
    // character is not a backslash, so a\;b stays one value. Example: urilen:>=100; gives key
    // urilen, operator >= and value 100.
    int keyidx = 2, validx = 4, opidx = 6;
    int mimeFldCnt = 1;

    // search scans the current remainder; the loop ends when no further entry matches.
    while (reg.search(detect)) {

      // Only one alternative can match, so exactly one branch runs. The quoted branch leaves opidx
      // unchanged: 6 before any unquoted entry, 8 after one. In both cases that group is unmatched
      // for a quoted entry, so its operator reads as null.
      if (reg.stringMatched(1) != null) { // For quotes
	keyidx = 3;
	validx = 4;
      }
      else if (reg.stringMatched(5) != null) { // For all others
	keyidx = 7;
	opidx = 8;
	validx = 9;
      }

      // detect is the still unconsumed text, because it is reassigned at the end of every pass, so
      // each log line shows a shorter string.
      GlobalOptions.GlobalLog.info("Detect is:" + detect);
      GlobalOptions.GlobalLog.info(reg.stringMatched(keyidx) + " : '" +
			   reg.stringMatched(opidx) + "' " +
			   reg.stringMatched(validx));

      // The urin flag is recorded before the uri block, so the urin entry itself never selects the
      // checkbox.
      if (reg.stringMatched(keyidx).toLowerCase().equals("urin")) {
	bUrin = true;
      }

      // uri and urin share one text field. The checkbox is only ever set to selected here and
      // never cleared, so a urin entry leaves it in whatever state it already had.
      if (reg.stringMatched(keyidx).toLowerCase().equals("uri") || reg.stringMatched(keyidx).toLowerCase().equals("urin")) {
	if (!bUrin) {
	  chCaseSensitive.setSelected(true);
	}
	if (urin == 1) {
	  tUri.setText(reg.stringMatched(validx));
	  // The first two characters, the f- or r- prefix written by getDetectStr, are dropped;
	  // r-^/cgi shows ^/cgi with Regular Expression selected. The value needs at least two
	  // characters, or substring throws StringIndexOutOfBoundsException.
	  tUri.setText(reg.stringMatched(validx).substring(2, reg.stringMatched(
	      validx).length()));
	  // Only r- selects Regular Expression; any other prefix gives Fixed.
	  if (reg.stringMatched(validx).startsWith("r-")) {
	    cUri.setSelectedIndex(1);
	  }
	  else {
	    cUri.setSelectedIndex(0);
	  }
	  // After this the urin counter is 2, so the block is skipped for later uri or urin entries.
	  urin++;
	}
      }

      if (reg.stringMatched(keyidx).toLowerCase().equals("httpver")) {
	// The combo is set before the text. If its handler runs and the operator is blank, the text is
	// cleared and the value written next is kept; if the operator is real, the field is enabled
	// first. For httpver:=1.1; the combo shows = and the field 1.1.
	cHttpVer.setSelectedItem(reg.stringMatched(opidx));
	tHttpVer.setText(reg.stringMatched(validx));
      }

      if (reg.stringMatched(keyidx).toLowerCase().equals("urilen")) {
	// Same order as httpver: urilen:>=100; selects >= and then writes 100.
	cUriLen.setSelectedItem(reg.stringMatched(opidx));
	tUriLen.setText(reg.stringMatched(validx));
      }

      // Only the first uriend entry is used; its two-character prefix is handled as for uri.
      if (reg.stringMatched(keyidx).toLowerCase().equals("uriend") && uriEnd == 1) {
	tUriEndStr.setText(reg.stringMatched(validx));
	// Drops the f- or r- prefix; the value must be at least two characters long.
	tUriEndStr.setText(reg.stringMatched(validx).substring(2, reg.stringMatched(
	    validx).length()));
	if (reg.stringMatched(validx).startsWith("r-")) {
	  cUriEndString.setSelectedIndex(1);
	}
	else {
	  cUriEndString.setSelectedIndex(0);
	}
	uriEnd++;
      }

      // Only the first uricsrh entry is used, with the same prefix handling as uri.
      if (reg.stringMatched(keyidx).toLowerCase().equals("uricsrh") && uriScnt == 1) {
	tUriSearchStr1.setText(reg.stringMatched(validx));
	tUriSearchStr1.setText(reg.stringMatched(validx).substring(2,
	    reg.stringMatched(validx).length()));
	if (reg.stringMatched(validx).startsWith("r-")) {
	  cCommandSearch.setSelectedIndex(1);
	}
	else {
	  cCommandSearch.setSelectedIndex(0);
	}
	uriScnt++;
      }

      if (reg.stringMatched(keyidx).toLowerCase().equals("method")) {
	// cMethod is editable, so an unlisted method such as PATCH is shown as typed text.
	cMethod.setSelectedItem(reg.stringMatched(validx));
      }

      if (reg.stringMatched(keyidx).toLowerCase().equals("mimecsrh")) {

	/*
	  The content is prefixed with f- or r-;
	  if r then Regular Expression else fixed
	*/
	
	String csrh = reg.stringMatched(validx).trim();
	// cmdSub holds the two parts of a split on the type prefix.
	String cmdSub[] = null;

	// The prefix decides the type. A value with neither r- nor f- leaves tMIMECsrh and cMIMECsrh
	// unchanged, but offset and depth below are still read.
	if (csrh.startsWith("r-")) {
	  /*
	    CommandSearch is a Regular Expression
	  */
	  cmdSub = csrh.split("r-", 2);
	  // Splitting once on the prefix leaves an empty first element, so index 1 holds the text after
	  // r-. The comma split then keeps the part before the first comma. For
	  // example r-abc,offset:10 shows abc with Regular Expression selected.
	  String ch = cmdSub[1];
	  String chs[] = ch.split(",");     
	  tMIMECsrh.setText(chs[0]);
	  cMIMECsrh.setSelectedIndex(1);        
	} else if (csrh.startsWith("f-")) {
	  /*
	    CommandSearch is Fixed
	  */
	  cmdSub = csrh.split("f-", 2);
	  // Same split as the r- branch: f-abc,offset:10 shows abc with Fixed selected.
	  String ch = cmdSub[1];
	  String chs[] = ch.split(",");
	  tMIMECsrh.setText(chs[0]);
	  cMIMECsrh.setSelectedIndex(0);
	}
     

	// Options are read from the text after the last double quote in the trimmed value. With no
	// quote, lastIndexOf returns -1, so rest is the whole trimmed value; for
	// f-abc,offset:10,depth:40 that is the full string.
	String rest = reg.stringMatched(validx).trim().substring(reg.stringMatched(validx).
	    trim().lastIndexOf("\"",
	    reg.stringMatched(validx).trim().length() - 1) + 1,
	    reg.stringMatched(validx).trim().length());

	// Matches name:value pairs: group 1 the name, 2 an optional operator, 4 and 6 optional quotes,
	// and 5 the value, which stops at a comma or double quote and needs at least one character. An
	// empty option written by getDetectStr such as offset:, does not match, so it leaves the field
	// unchanged. Pairs whose name is neither offset nor depth are ignored.
	Regex reg2 = Regex.perlCode(
	    "/(\\w+):([>=<]*)(\\s*)(\"*)([^,\"]+)(\"*)/i");
	while (reg2.search(rest)) {

	  if (reg2.stringMatched(1).toLowerCase().equals("offset")) {
	    // For offset:10 group 5 is 10, so the Entire offset field shows 10.
	    tMIMEOffset.setText(reg2.stringMatched(5));
	  }

	  if (reg2.stringMatched(1).toLowerCase().equals("depth")) {
	    tMIMEDepth.setText(reg2.stringMatched(5));
	  }

	  // Continue after this pair; offset:10,depth:40 is read as two passes.
	  rest = reg2.right();
	}
      }

      if (reg.stringMatched(keyidx).toLowerCase().equals("mimesize")) {
	// The operator is selected before the size is written, as with httpver; mimesize:<300; selects
	// < and writes 300.
	cMIMEHdrSize.setSelectedItem(reg.stringMatched(opidx));
	tMIMEHdrSize.setText(reg.stringMatched(validx));
      }

      if (reg.stringMatched(keyidx).toLowerCase().equals("mimenhdrlns")) {
	// mimenhdrlns entries go to the header-lines operator and field in the same order.
	cMIMEHdrLines.setSelectedItem(reg.stringMatched(opidx));
	tMIMEHdrLines.setText(reg.stringMatched(validx));
      }

      if (reg.stringMatched(keyidx).toLowerCase().equals("mimefldchk")) {

	// A typical value is fieldname:f-Host,data:abc,offset:0,depth:10,length:>20, as written by
	// getDetectStr.
	String fld = reg.stringMatched(validx);

	// Same pair pattern as for mimecsrh, applied to the whole field-check value.
	Regex reg2 = Regex.perlCode(
	    "/(\\w+):([>=<]*)(\\s*)(\"*)([^,\"]+)(\"*)/i");
	while (reg2.search(fld)) {

	  // The row is chosen by mimeFldCnt, which advances only after the whole entry is read, so all
	  // pairs of one entry go to the same row. When mimeFldCnt is 4 or more, none of the three row
	  // blocks matches.
	  if (mimeFldCnt == 1) {
	    if (reg2.stringMatched(1).toLowerCase().equals("fieldname")) {               
                    
		String cmdSub[] = null;

		// f-Host splits once into an empty string and Host, so Host is shown with Fixed (index 0).
		// A name without f- or r- leaves the row's name widgets unchanged.
		if (reg2.stringMatched(5).startsWith("f-")) {
		  /*
		    r- => Regular Expression, else fixed string
		  */
		  cmdSub = reg2.stringMatched(5).split("f-", 2);
		  tMIMEFieldName1.setText(cmdSub[1]);
		  cMIMEFieldName1.setSelectedIndex(0);                    

		} else if (reg2.stringMatched(5).startsWith("r-")) {
		  /*
		    r- => Regular Expression, else fixed string
		  */
		  cmdSub = reg2.stringMatched(5).split("r-", 2);
		  tMIMEFieldName1.setText(cmdSub[1]);                    
		  cMIMEFieldName1.setSelectedIndex(1);
		}

	    }

	    // Data values stop at the first comma or double quote, because group 5 excludes both.
	    if (reg2.stringMatched(1).toLowerCase().equals("data")) {
	      tMIMEFieldData1.setText(reg2.stringMatched(5));
	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("offset")) {
	      tMIMEFieldOffset1.setText(reg2.stringMatched(5));
	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("depth")) {
	      tMIMEFieldDepth1.setText(reg2.stringMatched(5));
	    }

	    // length:>20 selects > (group 2) and then writes 20. The combo is set first so that, if
	    // its handler runs, it cannot clear the number just written.
	    if (reg2.stringMatched(1).toLowerCase().equals("length")) {
	      cMIMEFieldLength1.setSelectedItem(reg2.stringMatched(2));
	      tMIMEFieldLength1.setText(reg2.stringMatched(5));                    
	    }
	    
	  }

	  // Row 2 is handled like row 1, for the second mimefldchk entry.
	  if (mimeFldCnt == 2) {
	    if (reg2.stringMatched(1).toLowerCase().equals("fieldname")) {               
                    
		String cmdSub[] = null;

		if (reg2.stringMatched(5).startsWith("f-")) {
		  /*
		    r- => Regular Expression, else fixed string
		  */
		  cmdSub = reg2.stringMatched(5).split("f-", 2);
		  tMIMEFieldName2.setText(cmdSub[1]);
		  cMIMEFieldName2.setSelectedIndex(0);
		} else if (reg2.stringMatched(5).startsWith("r-")) {
		  /*
		    r- => Regular Expression, else fixed string
		  */
		  cmdSub = reg2.stringMatched(5).split("r-", 2);
		  tMIMEFieldName2.setText(cmdSub[1]);
		  cMIMEFieldName2.setSelectedIndex(1);                    
		}

	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("data")) {
	      tMIMEFieldData2.setText(reg2.stringMatched(5));
	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("offset")) {
	      tMIMEFieldOffset2.setText(reg2.stringMatched(5));
	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("depth")) {
	      tMIMEFieldDepth2.setText(reg2.stringMatched(5));
	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("length")) {
	      cMIMEFieldLength2.setSelectedItem(reg2.stringMatched(2));
	      tMIMEFieldLength2.setText(reg2.stringMatched(5));                    
	    }

	    
	  }

	  // Row 3 is handled like rows 1 and 2, for the third mimefldchk entry.
	  if (mimeFldCnt == 3) {
	    if (reg2.stringMatched(1).toLowerCase().equals("fieldname")) {               
                    
		String cmdSub[] = null;

		if (reg2.stringMatched(5).startsWith("f-")) {
		  /*
		    r- => Regular Expression, else fixed string
		  */
		  cmdSub = reg2.stringMatched(5).split("f-", 2);
		  tMIMEFieldName3.setText(cmdSub[1]);                    
		  cMIMEFieldName3.setSelectedIndex(0);
		} else if (reg2.stringMatched(5).startsWith("r-")) {
		  /*
		    r- => Regular Expression, else fixed string
		  */
		  cmdSub = reg2.stringMatched(5).split("r-", 2);
		  tMIMEFieldName3.setText(cmdSub[1]);                    
		  cMIMEFieldName3.setSelectedIndex(1);                    
		}

	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("data")) {
	      tMIMEFieldData3.setText(reg2.stringMatched(5));
	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("offset")) {
	      tMIMEFieldOffset3.setText(reg2.stringMatched(5));
	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("depth")) {
	      tMIMEFieldDepth3.setText(reg2.stringMatched(5));
	    }

	    if (reg2.stringMatched(1).toLowerCase().equals("length")) {
	      cMIMEFieldLength3.setSelectedItem(reg2.stringMatched(2));
	      tMIMEFieldLength3.setText(reg2.stringMatched(5));
	    }

	    
	  }
	  
	  // Continue with the text after this pair until no pair remains.
	  fld = reg2.right();
	}

	// The next mimefldchk entry goes to the next row.
	mimeFldCnt++;
	
      }

      // Continue with the text after the whole match.
      detect = reg.right();
    }

  }

  /**
   * Collects RuntimeVars.startLiTag plus a localized message for each failed check, in field
   * order, and returns the concatenation; an empty string means every check passed. Blank optional
   * fields are skipped. Integer checks use Integer.parseInt, which does not trim, so " 5" counts
   * as invalid, and a parse failure adds the same message as an out-of-range value.
   */
  public String checkFields() {
    String strReturn = "";

    // The URI, URI end and URI search texts are each limited to 512 characters.
    if (tUri.getText().length() > 512) {
      strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_URI");
    }

    if (tUriEndStr.getText().length() > 512) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_URI_End");
    }

    if (tUriSearchStr1.getText().length() > 512) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_URI1");
    }

    // The longest listed method, DELETE, has 6 characters; a typed method of 8 or more characters
    // is reported.
    if (cMethod.getSelectedItem().toString().length() > 7) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_Method");
    }

    // URI length is checked only when an operator is chosen; with the blank operator the handler
    // has already cleared the field. The value must parse and lie in 0 to 0xFFFF (65535): 70000
    // fails the range, and empty text fails parsing.
    if (cUriLen.getSelectedIndex() != 0) {

      try {
        int tmp = Integer.parseInt(tUriLen.getText());
        if (tmp < 0 || tmp > 0xFFFF) {
          strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_URI2");
        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_URI2");
      }
    }

    // The version needs a chosen operator, text that parses as a float, at most 3 characters after
    // trimming, and a value from 0 to 9. 1.1 passes. 10.5 fails both the length and the range
    // check, so its message is added twice. Empty text fails parsing.
    if (cHttpVer.getSelectedIndex() != 0) {
      try {
        float tmpFloat = Float.parseFloat(tHttpVer.getText());

        if (tHttpVer.getText().trim().length() > 3) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_HTTP");
        }

	if (tmpFloat < 0 || tmpFloat > 9) {
	  strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_HTTP");
	}

      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("HTTP_Options_HTTP");
      }
    }

    // The whole-header search text is limited to 200 characters.
    if (tMIMECsrh.getText().length() > 200) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMECsrh");
    }

    // Offset and depth accept -1 to 5000 and are checked whenever their field has text, even if
    // the search text itself is empty.
    if (tMIMEOffset.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEOffset.getText());
        if (tmp < -1 || tmp > 5000) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEOffset");
        }
      } catch (NumberFormatException ex) {
	strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEOffset");
      }
    }

    if (tMIMEDepth.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEDepth.getText());
        if (tmp < -1 || tmp > 5000) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEDepth");
        }
      } catch (NumberFormatException ex) {
	strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEDepth");
      }
    }

    // Header size accepts -1 to 5000; the field only holds text once an operator has enabled it.
    if (tMIMEHdrSize.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEHdrSize.getText());
        if (tmp < -1 || tmp > 5000) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEHdrSize");

        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEHdrSize");

      }
    }

    // Header line count accepts -1 to 50, a much smaller range than size, offset or depth.
    if (tMIMEHdrLines.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEHdrLines.getText());
        if (tmp < -1 || tmp > 50) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_tMIMEHdrLines");           
        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_tMIMEHdrLines");           
        
      }
    }

    // Row 1 field name is limited to 100 characters and data to 500.
    if (tMIMEFieldName1.getText().length() > 100) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldName1");           
    }

    if (tMIMEFieldData1.getText().length() > 500) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldData1");           
    }

    // A field name needs data or a length value. A name of Host with empty data and length is
    // reported, because getDetectStr would write only mimefldchk:fieldname:f-Host; for it.
    if (tMIMEFieldName1.getText().length() > 0 &&
	tMIMEFieldData1.getText().length() < 1 &&
	tMIMEFieldLength1.getText().length() < 1) {
      strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldName1_Compulsory");           
    }

    // Row offsets accept -1 to 499, depths -1 to 500 and lengths -1 to 5120, the same limits for
    // all three rows.
    if (tMIMEFieldOffset1.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldOffset1.getText());
        if (tmp < -1 || tmp > 499) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldOffset1");           
        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldOffset1");           
      }
    }

    if (tMIMEFieldDepth1.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldDepth1.getText());
        if (tmp < -1 || tmp > 500) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldDepth1");           
        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldDepth1");           

      }
    }

    if (tMIMEFieldLength1.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldLength1.getText());
        if (tmp < -1 || tmp > 5120) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldLength1");           

        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldLength1");           

      }
    }

    // Row 2 uses the same limits and the same name-needs-data-or-length rule as row 1.
    if (tMIMEFieldName2.getText().length() > 100) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldName2");           
    }

    if (tMIMEFieldData2.getText().length() > 500) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldData2");           
    }

    if (tMIMEFieldName2.getText().length() > 0 &&
	tMIMEFieldData2.getText().length() < 1 &&
	tMIMEFieldLength2.getText().length() < 1) {
      strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldName2_Compulsory");           
    }

    if (tMIMEFieldOffset2.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldOffset2.getText());
        if (tmp < -1 || tmp > 499) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldOffset2");           
        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldOffset2");           
      }
    }

    if (tMIMEFieldDepth2.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldDepth2.getText());
        if (tmp < -1 || tmp > 500) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldDepth2");           
        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldDepth2");           

      }
    }

    if (tMIMEFieldLength2.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldLength2.getText());
        if (tmp < -1 || tmp > 5120) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldLength2");           

        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldLength2");           

      }
    }

    // Row 3 uses the same limits and rule as rows 1 and 2.
    if (tMIMEFieldName3.getText().length() > 100) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldName3");           
    }

    if (tMIMEFieldData3.getText().length() > 500) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldData3");           
    }

    if (tMIMEFieldName3.getText().length() > 0 &&
	tMIMEFieldData3.getText().length() < 1 &&
	tMIMEFieldLength3.getText().length() < 1) {
      strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldName3_Compulsory");           
    }

    if (tMIMEFieldOffset3.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldOffset3.getText());
        if (tmp < -1 || tmp > 499) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldOffset3");           
        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldOffset3");           
      }
    }

    if (tMIMEFieldDepth3.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldDepth3.getText());
        if (tmp < -1 || tmp > 500) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldDepth3");           
        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldDepth3");           

      }
    }

    if (tMIMEFieldLength3.getText().length() > 0) {
      try {
        int tmp = Integer.parseInt(tMIMEFieldLength3.getText());
        if (tmp < -1 || tmp > 5120) {
            strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldLength3");           

        }
      } catch (NumberFormatException ex) {
        strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("PanelHTTPHeader_Invalid_MIMEFieldLength3");           

      }
    }

    // Callers can test for an empty string to see whether any message was added.
    return strReturn;
  }

  /**
   * Writes the widgets as the unquoted key:value; entries that parseDetect reads, in a fixed
   * order: uri or urin, httpver, urilen, uriend, uricsrh, method, mimecsrh, mimesize, mimenhdrlns,
   * then one mimefldchk per named row. An entry is written only when its field is non-blank.
   * Example: URI /a with the checkbox selected and Fixed, plus method GET, gives
   * uri:f-/a;method:GET;.
   */
  public String getDetectStr() {

    String sDetect = "";

    String sUri = tUri.getText();
    // Operator and text are concatenated. With the blank operator and empty text the result is
    // empty and the entry is skipped below.
    String sHttpver = cHttpVer.getSelectedItem() + tHttpVer.getText();
    String sUrilen = cUriLen.getSelectedItem() + tUriLen.getText();
    String sUriend = tUriEndStr.getText();
    String sUricsrh1 = tUriSearchStr1.getText();
    // Each prefix defaults to f- (Fixed) and becomes r- when its combo is at index 1; parseDetect
    // reads these two characters back to restore the combo.
    String sCommandSearchPre = "f-";
    String sUri1 = "f-";
    String sUriEnd1 = "f-";
    String sMIMECsrh = "f-";
    String stMIMEFieldName1 = "f-";
    String stMIMEFieldName2 = "f-";
    String stMIMEFieldName3 = "f-";

      /*
      * CommandSearch Combo : Regular Expression or Fixed
      * Default (Selected) is Fixed
      * */
      if (cCommandSearch.getSelectedIndex() == 1) {
          sCommandSearchPre = "r-";
      }

      /*
     * Uri Combo : Regular Expression or Fixed
     * Default (Selected) is Fixed
     * */
    if (cUri.getSelectedIndex() == 1) {
         sUri1 = "r-";
    }

      /*
      * UriEnd Combo : Regular Expression or Fixed
      * Default (Selected) is Fixed
      * */
      if (cUriEndString.getSelectedIndex() == 1) {
          sUriEnd1 = "r-";
      }

    /*
      * MIMECsrh Combo : Regular Expression or Fixed
      * Default (Selected) is Fixed
      * */
    if (cMIMECsrh.getSelectedIndex() == 1) {
        sMIMECsrh = "r-";
    }

      /*
      * MIMEFieldName[1-3] Combo : Regular Expression or Fixed
      * Default (Selected) is Fixed
      * */

      

      if (cMIMEFieldName1.getSelectedIndex() == 1) {
          stMIMEFieldName1 = "r-";
      }

      if (cMIMEFieldName2.getSelectedIndex() == 1) {
          stMIMEFieldName2 = "r-";
      }

      if (cMIMEFieldName3.getSelectedIndex() == 1) {
          stMIMEFieldName3 = "r-";
      }

    // The URI is tested after trimming, so whitespace-only text is skipped, but the untrimmed text
    // is written. The key is uri when chCaseSensitive is selected and urin otherwise, which
    // parseDetect maps back to the checkbox.
    if (sUri != null && !sUri.trim().equals("")) {
      if (chCaseSensitive.isSelected()) {
        sDetect += "uri:" + sUri1 + sUri + ";";
      }
      else {
        sDetect += "urin:" + sUri1 + sUri + ";";
      }
    }

    // With operator = and text 1, the added minor version gives httpver:=1.0;, while 1.1 gives
    // httpver:=1.1;. An operator with empty text still forms the non-blank string >.0, which
    // checkFields reports as a parse failure.
    if (sHttpver != null && !sHttpver.trim().equals("")) {
        // If no minor version is given, ".0" is appended
        if (tHttpVer.getText().indexOf(".") == -1) {
            sHttpver = cHttpVer.getSelectedItem() + tHttpVer.getText() + ".0";
        }
      sDetect += "httpver:" + sHttpver + ";";
    }

    // > and 100 give urilen:>100;, which parseDetect splits into operator > and value 100.
    if (sUrilen != null && !sUrilen.trim().equals("")) {
      sDetect += "urilen:" + sUrilen + ";";
    }

    // uriend and uricsrh carry their type prefix in front of the text, e.g. uriend:r-\.exe;.
    if (sUriend != null && !sUriend.trim().equals("")) {
      sDetect += "uriend:" + sUriEnd1  + sUriend + ";";
    }

    if (sUricsrh1 != null && !sUricsrh1.trim().equals("")) {
      sDetect += "uricsrh:" +  sCommandSearchPre +  sUricsrh1 + ";";
    }

    // The blank first item of sMethods has length 0, so no method entry is written for it.
    if (cMethod.getSelectedItem().toString().length() > 0) {
        sDetect += "method:" + cMethod.getSelectedItem() + ";";
    }

    // Offset and depth are appended with the search even when empty, e.g.
    // mimecsrh:f-abc,offset:,depth:40;. parseDetect's option pattern needs a non-empty value, so
    // an empty offset changes nothing when read back.
    if (tMIMECsrh.getText().length() > 0) {
      sDetect += "mimecsrh:" + sMIMECsrh + tMIMECsrh.getText() + ",offset:" +
          tMIMEOffset.getText() +
          ",depth:" + tMIMEDepth.getText() + ";";
    }

    // The entry is keyed only on the text; for example, < and 300 give mimesize:<300;.
    if (tMIMEHdrSize.getText().length() > 0) {
      sDetect += "mimesize:" + cMIMEHdrSize.getSelectedItem() +
          tMIMEHdrSize.getText() + ";";
    }

    // < and 20 give mimenhdrlns:<20;.
    if (tMIMEHdrLines.getText().length() > 0) {
      sDetect += "mimenhdrlns:" + cMIMEHdrLines.getSelectedItem() +
          tMIMEHdrLines.getText() + ";";
    }

    // Row 1 becomes one mimefldchk entry. Offset and depth are written only when data is present,
    // and the length with its operator follows them, e.g.
    // mimefldchk:fieldname:f-Host,data:abc,offset:0,length:>20;. A row with an empty name is
    // skipped, so after reloading, a filled row 2 that follows an empty row 1 comes back as row 1.
    if (tMIMEFieldName1.getText().length() > 0) {
      sDetect += "mimefldchk:fieldname:" + stMIMEFieldName1 + tMIMEFieldName1.getText();

	if(tMIMEFieldData1.getText().length() > 0) {
	  sDetect += ",data:" + tMIMEFieldData1.getText();

		if(tMIMEFieldOffset1.getText().length() > 0) {
		  sDetect += ",offset:" + tMIMEFieldOffset1.getText();
		}

		if(tMIMEFieldDepth1.getText().length() > 0) {
		  sDetect += ",depth:" + tMIMEFieldDepth1.getText();
		}

	} // Data1

	if(tMIMEFieldLength1.getText().length() > 0) {
	  sDetect += ",length:" + cMIMEFieldLength1.getSelectedItem() + tMIMEFieldLength1.getText();
	}

      // The semicolon closes the entry so parseDetect's unquoted alternative ends the value here.
      sDetect += ";";

    }

    // Row 2 is written in the same format as row 1.
    if (tMIMEFieldName2.getText().length() > 0) {
      sDetect += "mimefldchk:fieldname:" + stMIMEFieldName2 + tMIMEFieldName2.getText();

	if(tMIMEFieldData2.getText().length() > 0) {
	  sDetect += ",data:" + tMIMEFieldData2.getText();

		if(tMIMEFieldOffset2.getText().length() > 0) {
		  sDetect += ",offset:" + tMIMEFieldOffset2.getText();
		}

		if(tMIMEFieldDepth2.getText().length() > 0) {
		  sDetect += ",depth:" + tMIMEFieldDepth2.getText();
		}

	} // Data2

	if(tMIMEFieldLength2.getText().length() > 0) {
	  sDetect += ",length:" + cMIMEFieldLength2.getSelectedItem() + tMIMEFieldLength2.getText();
	}

      sDetect += ";";

    }

    // Row 3 is written in the same format as rows 1 and 2.
    if (tMIMEFieldName3.getText().length() > 0) {
      sDetect += "mimefldchk:fieldname:" + stMIMEFieldName3 + tMIMEFieldName3.getText();

	if(tMIMEFieldData3.getText().length() > 0) {
	  sDetect += ",data:" + tMIMEFieldData3.getText();

		if(tMIMEFieldOffset3.getText().length() > 0) {
		  sDetect += ",offset:" + tMIMEFieldOffset3.getText();
		}

		if(tMIMEFieldDepth3.getText().length() > 0) {
		  sDetect += ",depth:" + tMIMEFieldDepth3.getText();
		}

	} // Data3

	if(tMIMEFieldLength3.getText().length() > 0) {
	  sDetect += ",length:" + cMIMEFieldLength3.getSelectedItem() + tMIMEFieldLength3.getText();
	}

      sDetect += ";";

    }

    // An empty result means no field on the panel was filled.
    return sDetect;
  }

  /**
   * Only the current index is read, not the event's state, so calling it for both the deselect and
   * select events of one change has the same effect. The blank operator clears and disables the
   * version text so that getDetectStr and checkFields skip it; any other operator enables the
   * field and keeps its text.
   */
  void cHttpVer_itemStateChanged(ItemEvent e) {
    if (cHttpVer.getSelectedIndex() == 0) {
      tHttpVer.setText("");
      tHttpVer.setEnabled(false);
    }
    else {
      tHttpVer.setEnabled(true);
    }
  }

  /**
   * Same rule for the URI length pair: blank operator clears and disables tUriLen, any other
   * enables it.
   */
  void cUriLen_itemStateChanged(ItemEvent e) {
    if (cUriLen.getSelectedIndex() == 0) {
      tUriLen.setText("");
      tUriLen.setEnabled(false);
    }
    else {
      tUriLen.setEnabled(true);
    }
  }

  /**
   * Same rule for the header-size pair, which keeps mimesize out of getDetectStr while no operator
   * is chosen.
   */
  void cMIMEHdrSize_itemStateChanged(ItemEvent e) {
    if (cMIMEHdrSize.getSelectedIndex() == 0) {
      tMIMEHdrSize.setText("");
      tMIMEHdrSize.setEnabled(false);
    }
    else {
      tMIMEHdrSize.setEnabled(true);
    }
  }

  /**
   * Same rule for the header-lines pair.
   */
  void cMIMEHdrLines_itemStateChanged(ItemEvent e) {
    if (cMIMEHdrLines.getSelectedIndex() == 0) {
      tMIMEHdrLines.setText("");
      tMIMEHdrLines.setEnabled(false);
    }
    else {
      tMIMEHdrLines.setEnabled(true);
    }
  }

  /**
   * Same rule for the row 1 length, so ,length: is only written once an operator is chosen.
   */
  void cMIMEFieldLength1_itemStateChanged(ItemEvent e) {
    if (cMIMEFieldLength1.getSelectedIndex() == 0) {
      tMIMEFieldLength1.setText("");
      tMIMEFieldLength1.setEnabled(false);
    }
    else {
      tMIMEFieldLength1.setEnabled(true);
    }
  }

  /**
   * Same rule for the row 2 length.
   */
  void cMIMEFieldLength2_itemStateChanged(ItemEvent e) {
    if (cMIMEFieldLength2.getSelectedIndex() == 0) {
      tMIMEFieldLength2.setText("");
      tMIMEFieldLength2.setEnabled(false);
    }
    else {
      tMIMEFieldLength2.setEnabled(true);
    }
  }

  /**
   * Same rule for the row 3 length.
   */
  void cMIMEFieldLength3_itemStateChanged(ItemEvent e) {
    if (cMIMEFieldLength3.getSelectedIndex() == 0) {
      tMIMEFieldLength3.setText("");
      tMIMEFieldLength3.setEnabled(false);
    }
    else {
      tMIMEFieldLength3.setEnabled(true);
    }
  }
}
