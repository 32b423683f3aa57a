/*
 * Edits the FTP header options of a detection string and converts them to and from text of the
 * form "key:value;", using the keys cmd, cmdlen, cmdcsrch and state. jbInit places the labels,
 * combo boxes and text fields at fixed positions, with localized text and tooltips taken from
 * RuntimeVars. parseDetect fills the controls from a string, getDetectStr builds the string back
 * from them, and checkFields returns localized error items for values that break its limits. Two
 * adapter listeners hide or show the free-text command field and enable or clear the length field
 * as the combo selections change. All of these methods share state only through the widget fields.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelFTPHeader extends JPanel {
  /**
   * Length operators. Index 0, the empty entry, means no length test: the item listener then
   * clears and disables tCommandLen, so getDetectStr writes no cmdlen key.
   */
  String sOperators[]={"","=",">","<",">=","<="};
  /**
   * Command choices. The empty first entry writes no cmd key, and OTHER makes getDetectStr take
   * the command from tCommand instead of from this list.
   */
  String[] sCmds={"","USER","PORT","STOR","RNTO","NLST","MKD","CDUP","PASS","PASV","APPE","ABOR","SITE","XMKD","XCUP","TYPE"
                 ,"DELE","SYST","RMD","STOU","STRU","ALLO","CWD","STAT","XRMD","SIZE","MODE","REST","XCWD","HELP","PWD","MDTM"
                 ,"QUIT","RETR","RNFR","LIST","NOOP","XPWD","OTHER"};
  /**
   * Match modes shared by two combo boxes: index 0 (Fixed) gives the value prefix "f-" and index 1
   * (Regular Expression) gives "r-".
   */
  String[] sExpr={"Fixed","Regular Expression"};
  /**
   * Connection states for the state key; the empty entry leaves state out of the string.
   */
  String[] State = { "", "PRE_AUTH", "POST_AUTH" };
  Border border1;
  TitledBorder titledBorder1;
  XYLayout xYLayout1 = new XYLayout();
  JLabel lCommand = new JLabel();
  JTextField tCommandLen = new JTextField();
  JLabel lCommandLen = new JLabel();
  JComboBox cCommandLen = new JComboBox(sOperators);
  TitledBorder titledBorder2;
  JTextField tCommand = new JTextField();
  JComboBox cCommand = new JComboBox(sCmds);
  JLabel lCSearch = new JLabel();
  JTextField tCSearch1 = new JTextField();
  JComboBox cCSearch1=new JComboBox(sExpr);
  JLabel jLabelState = new JLabel();
  JComboBox jComboBoxState = new JComboBox(State);
    /**
     * Chooses the "f-" or "r-" prefix of the cmd value. jbInit disables it, so only parseDetect
     * changes its selection, and getDetectStr reads its index.
     */
    JComboBox cCommandSearch1=new JComboBox(sExpr);

  /**
   * If jbInit throws, for example on an empty mnemonic string, the trace is printed and the panel
   * is still created with whatever was built before the failure.
   */
  public PanelFTPHeader() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Builds the widgets in one pass. Tooltips are HTML made by joining localized fragments between
   * RuntimeVars' start tag, break tags and end tag.
   */
  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),RuntimeVars.getNativeLangString("FTP_Header_Options"));
    titledBorder2 = new TitledBorder("");
    this.setBorder(titledBorder1);
    this.setMinimumSize(new Dimension(470, 500));
    this.setPreferredSize(new Dimension(470, 500));
    this.setToolTipText(RuntimeVars.startHtmlTag+
                        RuntimeVars.getNativeLangString("ToolTipText2")+
                          RuntimeVars.breakTag+
                        RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText1")+
                          RuntimeVars.getNativeLangString("signature_information")+
                        RuntimeVars.endHtmlTag);
    this.setLayout(xYLayout1);
    xYLayout1.setWidth(447);
    xYLayout1.setHeight(416);
    lCommand.setText(RuntimeVars.getNativeLangString("lCommand_Text"));
    lCommand.setToolTipText(RuntimeVars.startHtmlTag+
                            RuntimeVars.getNativeLangString("lCommand_ToolTipText")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("from_the_drop_down")+
                            RuntimeVars.getNativeLangString("in_the_drop_down_box")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("_OTHER_from_the_drop")+
                            RuntimeVars.getNativeLangString("and_enter_the_command")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("the_text_field_")+
                            RuntimeVars.endHtmlTag);
    // The mnemonic is the first character of the localized string, so an empty string throws here
    // and stops the rest of jbInit.
    lCommand.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lCommand_Mnemonic").charAt(0));
    lCommand.setHorizontalAlignment(SwingConstants.TRAILING);
    lCommand.setLabelFor(cCommand);
    cCommandSearch1.setToolTipText(RuntimeVars.startHtmlTag+
                    RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
                    RuntimeVars.breakTag+
                    " "+ RuntimeVars.getNativeLangString("to_search_with")+
                    RuntimeVars.breakTag+
                    RuntimeVars.getNativeLangString("you_wants")+
                    RuntimeVars.getNativeLangString("it_to_search_with")+
                    RuntimeVars.breakTag+
                    RuntimeVars.getNativeLangString("Regular_Expression1")+
                    RuntimeVars.getNativeLangString("from_drop_down_box_")+
                    RuntimeVars.breakTag+
                    " "+
                    RuntimeVars.breakTag+
                    RuntimeVars.getNativeLangString("If_the_content_is_in")+
                    RuntimeVars.getNativeLangString("be_embedded_in_")+
                    RuntimeVars.breakTag+
                    RuntimeVars.getNativeLangString("For_ex_hex_content_")+
                    RuntimeVars.endHtmlTag);
    // disable() is the older Component form of setEnabled(false).
    cCommandSearch1.disable();
    // The length field starts disabled because cCommandLen starts at the empty operator, and the
    // item listener only runs when the selection changes.
    tCommandLen.setEnabled(false);
    tCommandLen.setToolTipText(RuntimeVars.startHtmlTag+
                               RuntimeVars.getNativeLangString("tCommandLen_ToolTipText")+
                               RuntimeVars.breakTag+
                               RuntimeVars.getNativeLangString("operators")+
                               RuntimeVars.getNativeLangString("_from_the_drop_down2")+
                               RuntimeVars.endHtmlTag);
    tCommandLen.setText("");
    lCommandLen.setText(RuntimeVars.getNativeLangString("lCommandLen_Text"));
    lCommandLen.setToolTipText(RuntimeVars.startHtmlTag+
                               RuntimeVars.getNativeLangString("tCommandLen_ToolTipText")+
                               RuntimeVars.breakTag+
                               RuntimeVars.getNativeLangString("operators")+
                               RuntimeVars.getNativeLangString("_from_the_drop_down2")+
                               RuntimeVars.endHtmlTag);
    lCommandLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lCommandLen_Mnemonic").charAt(0));
    lCommandLen.setHorizontalAlignment(SwingConstants.TRAILING);
      lCommandLen.setLabelFor(cCommandLen);
    tCommand.setToolTipText(RuntimeVars.startHtmlTag+
                            RuntimeVars.getNativeLangString("lCommand_ToolTipText")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("from_the_drop_down")+
                            RuntimeVars.getNativeLangString("in_the_drop_down_box")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("_OTHER_from_the_drop")+
                            RuntimeVars.getNativeLangString("and_enter_the_command")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("the_text_field_")+
                            RuntimeVars.endHtmlTag);

    tCommand.setEditable(true);
    tCommand.setText("");
    // Hidden until OTHER is chosen in cCommand. parseDetect and the action listener are the only
    // places that show it.
    tCommand.setVisible(false);
    // cCommand selections, including ones made by parseDetect, go to cCommand_actionPerformed.
    cCommand.addActionListener(new PanelFTPHeader_cCommand_actionAdapter(this));
    lCSearch.setText(RuntimeVars.getNativeLangString("lCSearch_Text"));
    lCSearch.setHorizontalAlignment(SwingConstants.TRAILING);
    lCSearch.setLabelFor(tCSearch1);
    lCSearch.setMinimumSize(new Dimension(43, 15));
    lCSearch.setToolTipText(RuntimeVars.startHtmlTag+
                            RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
                            RuntimeVars.breakTag+
                            " "+ RuntimeVars.getNativeLangString("to_search_with")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("you_wants")+
                            RuntimeVars.getNativeLangString("it_to_search_with")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("Regular_Expression1")+
                            RuntimeVars.getNativeLangString("from_drop_down_box_")+
                            RuntimeVars.breakTag+
                            " "+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("If_the_content_is_in")+
                            RuntimeVars.getNativeLangString("be_embedded_in_")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("For_ex_hex_content_")+
                            RuntimeVars.endHtmlTag);

    lCSearch.setVerifyInputWhenFocusTarget(true);
    lCSearch.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lCsearch_Mnemonic").charAt(0));
    tCSearch1.setText("");
    tCSearch1.setAlignmentX( (float) 0.5);
    tCSearch1.setToolTipText(RuntimeVars.startHtmlTag+
                            RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
                            RuntimeVars.breakTag+
                            " "+ RuntimeVars.getNativeLangString("to_search_with")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("you_wants")+
                            RuntimeVars.getNativeLangString("it_to_search_with")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("Regular_Expression1")+
                            RuntimeVars.getNativeLangString("from_drop_down_box_")+
                            RuntimeVars.breakTag+
                            " "+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("If_the_content_is_in")+
                            RuntimeVars.getNativeLangString("be_embedded_in_")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("For_ex_hex_content_")+
                            RuntimeVars.endHtmlTag);


    tCSearch1.setVerifyInputWhenFocusTarget(true);
    // Ties the length field's enabled state to the operator choice through
    // cCommandLen_itemStateChanged.
    cCommandLen.addItemListener(new PanelFTPHeader_cCommandLen_itemAdapter(this));
    jLabelState.setToolTipText(RuntimeVars.startHtmlTag+
                    RuntimeVars.getNativeLangString("jLabelState_ToolTipText")+
                    RuntimeVars.endHtmlTag);
    jLabelState.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelState_Mnemonic").charAt(0));
    jLabelState.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelState.setLabelFor(jComboBoxState);
    jLabelState.setText(RuntimeVars.getNativeLangString("jLabelState_Text"));
    jComboBoxState.setMinimumSize(new Dimension(100, 21));
    jComboBoxState.setPreferredSize(new Dimension(100, 21));
    jComboBoxState.setToolTipText(RuntimeVars.startHtmlTag+
                                 RuntimeVars.getNativeLangString("jLabelState_ToolTipText")+
                                 RuntimeVars.endHtmlTag);
    cCommand.setToolTipText(RuntimeVars.startHtmlTag+
                                 RuntimeVars.getNativeLangString("lCommand_ToolTipText")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("from_the_drop_down")+
                            RuntimeVars.getNativeLangString("in_the_drop_down_box")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("_OTHER_from_the_drop")+
                            RuntimeVars.getNativeLangString("and_enter_the_command")+
                            RuntimeVars.breakTag+
                            RuntimeVars.getNativeLangString("the_text_field_")+
                            RuntimeVars.endHtmlTag);
    cCommandLen.setToolTipText(RuntimeVars.startHtmlTag+
                               RuntimeVars.getNativeLangString("tCommandLen_ToolTipText")+
                               RuntimeVars.breakTag+
                               RuntimeVars.getNativeLangString("operators")+
                               RuntimeVars.getNativeLangString("_from_the_drop_down2")+
                               RuntimeVars.endHtmlTag);
    cCSearch1.setToolTipText(RuntimeVars.startHtmlTag+
                    RuntimeVars.getNativeLangString("lCSearch_ToolTipText")+
                    RuntimeVars.breakTag+
                    " "+ RuntimeVars.getNativeLangString("to_search_with")+
                    RuntimeVars.breakTag+
                    RuntimeVars.getNativeLangString("you_wants")+
                    RuntimeVars.getNativeLangString("it_to_search_with")+
                    RuntimeVars.breakTag+
                    RuntimeVars.getNativeLangString("Regular_Expression1")+
                    RuntimeVars.getNativeLangString("from_drop_down_box_")+
                    RuntimeVars.breakTag+
                    " "+
                    RuntimeVars.breakTag+
                    RuntimeVars.getNativeLangString("If_the_content_is_in")+
                    RuntimeVars.getNativeLangString("be_embedded_in_")+
                    RuntimeVars.breakTag+
                    RuntimeVars.getNativeLangString("For_ex_hex_content_")+
                    RuntimeVars.endHtmlTag);
    cCSearch1.setVerifyInputWhenFocusTarget(true);
    // XYConstraints are x, y, width and height in pixels. The rows sit at y = 0, 33, 60, 90, 120
    // and 150, with labels in the left column and inputs from x = 152.
    this.add(lCommand, new XYConstraints(6, 3, 137, 17));
    this.add(cCommand, new XYConstraints(152, 0, 87, 23));
    this.add(tCommand, new XYConstraints(250, 0, 125, 23));
    this.add(cCommandSearch1, new XYConstraints(200, 33, 145, 23));
    this.add(lCommandLen, new XYConstraints(6,63, 137, 17));
    this.add(cCommandLen, new XYConstraints(152,60, 87, 23));
    this.add(tCommandLen, new XYConstraints(250, 60, 125, 23));
    this.add(lCSearch, new XYConstraints(6, 93, 137, 17));
    this.add(tCSearch1, new XYConstraints(152, 90, 225, 23));
    this.add(cCSearch1, new XYConstraints(152, 120, 148, 23));
    this.add(jComboBoxState, new XYConstraints(152, 150, 100, 23));
    this.add(jLabelState, new XYConstraints(6, 153, 137, 17));
  }
  public void setPanelValues()
  {
  }
  /**
   * Reads "key:value;" pairs one at a time. Regex group 1 is the key (compared in lower case),
   * group 2 holds any run of > = < characters, and group 5 is the value, which can hold no ';' or
   * '"'. For "cmd:f-USER;cmdlen:>=10;" the first pass selects USER with match mode Fixed, and the
   * second selects ">=" and puts "10" in the length field. Keys it does not know are skipped.
   */
  public void parseDetect(String detect)
  {
    Regex reg=Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
    int cmdSrchCnt=1;
    while (reg.search(detect)) {
       if ((reg.stringMatched(1).toLowerCase().equals("cmd"))) {
         // The f-/r- prefix is dropped first. A non-editable combo box keeps its selection when
         // given a value not in its list.
         String sCmd = reg.stringMatched(5).replaceFirst("^[fr]-", "");
         cCommand.setSelectedItem(sCmd);
         String[] cmdLenSearch = null;
       // A cmd value with neither prefix only tries the list selection above. It does not touch
       // the match mode and does not fall back to OTHER.
       if(reg.stringMatched(5).startsWith("f-")){
                // "f-USER".split("f-", 2) gives ["", "USER"], so the command is element 1.
                cmdLenSearch = reg.stringMatched(5).split("f-", 2);
                // When the command was not taken as a list item, it goes into the
                // free-text field under OTHER.
                if(!cCommand.getSelectedItem().toString().equals(sCmd)){
                  // Selecting OTHER also runs the action listener, which shows tCommand; the
                  // direct setVisible below does the same.
                  cCommand.setSelectedItem("OTHER");
                  tCommand.setText(cmdLenSearch[1]);
                  tCommand.setVisible(true);
                }
                // Index 0 is Fixed, so getDetectStr writes the value back with "f-".
                cCommandSearch1.setSelectedIndex(0);
              } else if(reg.stringMatched(5).startsWith("r-")){
                // Same as the "f-" branch: "r-abc".split("r-", 2) gives ["", "abc"].
                cmdLenSearch = reg.stringMatched(5).split("r-", 2);
                if(!cCommand.getSelectedItem().toString().equals(sCmd)){
                   cCommand.setSelectedItem("OTHER");
                   tCommand.setText(cmdLenSearch[1]);
                   tCommand.setVisible(true);
                }
                // Index 1 is Regular Expression, so getDetectStr writes the value back with "r-".
                cCommandSearch1.setSelectedIndex(1);
              }
       }
       if ((reg.stringMatched(1).toLowerCase().equals("cmdlen"))) {
         // The operator is selected before the text is set. If the selection changes to the empty
         // operator, the item listener clears the field, and setting the text afterwards keeps the
         // value from being wiped.
         cCommandLen.setSelectedItem(reg.stringMatched(2));
         tCommandLen.setText(reg.stringMatched(5));
       }
       if ((reg.stringMatched(1).toLowerCase().equals("state"))) {
            jComboBoxState.setSelectedItem(reg.stringMatched(5));
       }

       if ((reg.stringMatched(1).toLowerCase().equals("cmdcsrch"))) {
           // substring(2) drops the two-character match prefix, so "r-abc" fills the field with
           // "abc" and selects Regular Expression.
           tCSearch1.setText(reg.stringMatched(5).substring(2, reg.stringMatched(5).length()));
           if (reg.stringMatched(5).startsWith("r-"))cCSearch1.setSelectedIndex(1);
           else
           cCSearch1.setSelectedIndex(0);
        }
     // right() is the text after the current match, so the next search starts past the pair just
     // read. The loop ends when no complete pair is left.
     detect = reg.right();
    }



  }

  /**
   * Returns an empty string when every value is within its limits. Otherwise it returns one
   * RuntimeVars list-item tag plus a localized message for each failed check, joined in field
   * order.
   */
  public String checkFields()
  {
    String strReturn="";
    // The typed command is limited to 25 characters even while the field is hidden.
    if (tCommand.getText().length()>25)
    {
       strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("FTP_Options_Command");
    }
    if (tCommandLen.getText().length()>0) {
      try{
      // parseInt rejects anything but an optional sign and digits, so "1x" or " 5" goes to the
      // catch block and gives the same message as a value out of range.
      int tmp=Integer.parseInt(tCommandLen.getText());
      // The length must be in 0..65535; for example 70000 adds the message.
      if ( (tmp<0) || (tmp>65535)) {
        strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("FTP_Options_Command1");
      }

    }
    catch (Exception ex2)
          {
      strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("FTP_Options_Command1");

    }
    }
    // The content search text is limited to 100 characters.
    if (tCSearch1.getText().length()>100) {
      strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("FTP_Options_Command2");
    }
    return strReturn;
  }

  /**
   * Writes the keys in the order cmd, cmdlen, cmdcsrch, state, leaving out any whose value is
   * blank. USER with Fixed, ">=" with 10, regex search "abc" and POST_AUTH give
   * "cmd:f-USER;cmdlen:>=10;cmdcsrch:r-abc;state:POST_AUTH;", the format parseDetect reads.
   */
  public String getDetectStr()
  {
    String sDetect="";
    String sCmd="",sCcmd="",sTcmd="",sCommandLenSearchPre="f-",sCmdlen="",sCmdcsrch1="",sCmdsrchPre1="f-", sState = "";
    sCcmd=(String)cCommand.getSelectedItem();
    sTcmd=tCommand.getText();
    sState = (String) jComboBoxState.getSelectedItem();
    if (sCcmd!=null) {
      // With OTHER, the typed text is the command, so OTHER with a blank field writes no cmd key.
      if (sCcmd.equals("OTHER")) sCmd=sTcmd;
      else
        sCmd=sCcmd;
    }
    if (!(tCommandLen.getText()==null) && !tCommandLen.getText().trim().equals("")) {
      // The operator and the number are joined with nothing between them, for example ">=" + "10"
      // = ">=10".
      sCmdlen=cCommandLen.getSelectedItem()+tCommandLen.getText();
}
    sCmdcsrch1=tCSearch1.getText();
    // Despite its name, this prefix belongs to the cmd value, and it is taken from
    // cCommandSearch1.
    if (cCommandSearch1.getSelectedIndex()==1) {
        sCommandLenSearchPre="r-";
    }
    if ( (sCmd !=null) && !sCmd.trim().equals("")) sDetect+="cmd:" + sCommandLenSearchPre+sCmd + ";";
    if ((sCmdlen!=null) &&!sCmdlen.trim().equals(""))sDetect+="cmdlen:" + sCmdlen + ";";
    // The content search prefix comes from cCSearch1, independently of the cmd prefix.
    if (cCSearch1.getSelectedIndex()==1) sCmdsrchPre1="r-";
    // The search text is written as typed, untrimmed; only a blank text is left out.
    if ((sCmdcsrch1 !=null) && !sCmdcsrch1.trim().equals(""))sDetect+="cmdcsrch:" + sCmdsrchPre1+sCmdcsrch1 + ";";
    if (sState != null && ! sState.trim().equals("")) sDetect += "state:"
                                          + jComboBoxState.getSelectedItem()
                                          +";";

    return sDetect;
  }

  /**
   * Shows the free-text command field only while OTHER is selected. Its text is kept when it is
   * hidden, and getDetectStr ignores it unless OTHER is selected.
   */
  void cCommand_actionPerformed(ActionEvent e) {
       String sCommand=(String)cCommand.getSelectedItem();
       if (!sCommand.equals("OTHER")) {
           tCommand.setVisible(false);
       }else {
           tCommand.setVisible(true);
       }

  }

  /**
   * Runs on both the deselect and select events of a change. Each call reads the current index, so
   * both calls leave the same result. The empty operator clears and disables the number.
   */
  void cCommandLen_itemStateChanged(ItemEvent e) {
       if (cCommandLen.getSelectedIndex()==0) {
          tCommandLen.setText("");
          tCommandLen.setEnabled(false);
       }
       else{
           tCommandLen.setEnabled(true);
       }
  }
}
