/*
 * Shows a Swing dialog that creates or edits one Portmap record: its name, category, protocol,
 * port, address and packet direction. The constructor builds and lays out the widgets in jbInit,
 * then loadInfo either titles the dialog for adding or copies an existing record into the fields.
 * OK runs checkFields and, only if it returns no messages, writes the field values into portmapObj
 * (creating one when it is null) and hides the dialog. Cancel and closing the window set
 * portmapObj to null, so the public field holds the outcome once the dialog is hidden. For a TCP
 * entry on any address, validation may ask the user to disable matching TCP buffering rows and
 * writes those changes to the database straight away.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Portmap;
import com.belvibex.iips.db.Tcpbuffering;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogPortmapAddEdit extends JDialog {
    CommandButton jButtonCancel = new CommandButton();
    JLabel jLabelIPAddress = new JLabel();
    /**
     * These literal strings are what setProtocol stores, and checkFields compares the selection
     * with "TCP", so renaming them changes both the saved data and the TCP buffering check.
     */
    String[] Protocols = {"TCP","UDP"};
    JComboBox jComboBoxProtocol = new JComboBox(Protocols);
    JLabel jLabelRecordName = new JLabel();
    CommandButton jButtonOk = new CommandButton();
    JTextField jTextFieldAddressCustom = new JTextField();
    /**
     * loadInfo selects the stored category by value; on this non-editable combo, a name missing
     * from the list leaves the current selection unchanged.
     */
    JComboBox jComboBoxCategory = new JComboBox(RuntimeVars.getPortmapCategories());
    JPanel jPanelMain = new JPanel();
    JTextField jTextFieldPort = new JTextField();
    JRadioButton jRadioButtonAddressIPDB = new JRadioButton();
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabelProtocol = new JLabel();
    JLabel jLabelCategory = new JLabel();
    JLabel jLabelPort = new JLabel();
    JTextField jTextFieldRecordName = new JTextField();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    /**
     * Holds both input and result: null on entry means add mode; after OK it holds the filled
     * record; after Cancel or a window close it is null.
     */
    public Portmap portmapObj = null;
    ButtonGroup buttonGroupAddressType = new ButtonGroup();
    JRadioButton jRadioButtonAddressAny = new JRadioButton();
    JRadioButton jRadioButtonAddressCustom = new JRadioButton();
    /**
     * Matched case-insensitively in loadInfo and jButtonOk_actionPerformed and mapped to
     * "$EXT_NET" and "$INT_NET", so these labels must stay in step with those comparisons.
     */
    String[] sIpdb = {"External","Internal"};
    JComboBox jComboBoxIPDB = new JComboBox(sIpdb);
    /**
     * The selected index, not the text, is stored with setPktDir, so the order of the list from
     * getPacketDirection is the stored encoding.
     */
    JComboBox jComboBoxPktDir = new JComboBox(RuntimeVars.getPacketDirection());
    JLabel jLabelPktDir = new JLabel();
    JPanel jPanelControls = new JPanel();
    
    Border border3;
    
    

    /**
     * jbInit and pack run inside the try, so a layout failure is only printed. loadInfo runs after
     * the try either way and needs border1, which jbInit creates.
     */
    public DialogPortmapAddEdit(Frame frame, String title, boolean modal, Portmap portmapObj) {
        super(frame, title, modal);
        this.portmapObj =portmapObj;
        try {
            jbInit();
            pack();
            GlobalOptions.ChangeDialogLocation(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadInfo();
    }
    
    private void loadInfo(){
        if(portmapObj == null){
            titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Add_Portmap"));
            setTitle(RuntimeVars.productName + "-"+ RuntimeVars.getNativeLangString("Add_Portmap"));
        }else{
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Edit_Portmap"));
            setTitle(RuntimeVars.productName + "-"+ RuntimeVars.getNativeLangString("Edit_Portmap"));
            jTextFieldRecordName.setText(portmapObj.getPortmapname());
            jComboBoxCategory.setSelectedItem(portmapObj.getPortmapcatname());
            jComboBoxProtocol.setSelectedItem(portmapObj.getProtocol());
            // The test ignores case, so the "ANY" that jButtonOk_actionPerformed writes reads back
            // as the Any option.
            if(portmapObj.getAddress1().equalsIgnoreCase("any")){
                jRadioButtonAddressAny.setSelected(true);
            }else if(portmapObj.getAddress1().equalsIgnoreCase("external") || portmapObj.getAddress1().equalsIgnoreCase("$EXT_NET")){
                jRadioButtonAddressIPDB.setSelected(true);
                jComboBoxIPDB.setSelectedItem("External");
            }else if(portmapObj.getAddress1().equalsIgnoreCase("internal") || portmapObj.getAddress1().equalsIgnoreCase("$INT_NET")){
                jRadioButtonAddressIPDB.setSelected(true);
                jComboBoxIPDB.setSelectedItem("Internal");
            }else{
                jRadioButtonAddressCustom.setSelected(true);
                jTextFieldAddressCustom.setText(portmapObj.getAddress1());
            }
            // Concatenation with an empty string turns the numeric port into text for the field.
            jTextFieldPort.setText(portmapObj.getPort() + "");
            // The stored direction is used directly as an index; a value outside the list makes
            // Swing throw IllegalArgumentException.
            jComboBoxPktDir.setSelectedIndex(portmapObj.getPktDir());
        }
        // The empty border adds 12 pixels of padding inside the titled frame and replaces the
        // border set in jbInit.
        border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
        jPanelMain.setBorder(border2);
    }
    /**
     * Gives a dialog with no owner, empty title, not modal, in add mode; loadInfo then sets the
     * add title.
     */
    public DialogPortmapAddEdit() {
        this(null, "", false,null);
    }
    /**
     * Sets tooltips, mnemonics, absolute positions and listeners, and the add-mode defaults: empty
     * texts, Any selected, the IPDB combo and custom field disabled until their radio button is
     * chosen, and packet direction index 2. Each mnemonic is the first character of a localized
     * string, so charAt(0) throws if that string is empty.
     */
    private void jbInit() throws Exception {
        border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        jPanelMain.setLayout(xYLayout1);
        jComboBoxIPDB.setEnabled(false);
        jComboBoxIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxIPDB_ToolTipText") + RuntimeVars.getNativeLangString("IP") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Address_"));
        jComboBoxIPDB.setEditable(false);
        jTextFieldRecordName.setMinimumSize(new Dimension(6, 21));
        jTextFieldRecordName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortmapAddEdit_jLabelRecordName_ToolTipText"));
        jLabelRecordName.setMinimumSize(new Dimension(6, 21));
        jLabelRecordName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortmapAddEdit_jLabelRecordName_ToolTipText"));
        jLabelRecordName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
        jLabelRecordName.setLabelFor(jTextFieldRecordName);
        jLabelCategory.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortmapAddEdit_jLabelCategory_ToolTipText"));
        jLabelCategory.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
        jLabelCategory.setLabelFor(jComboBoxCategory);
        jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortmapAddEdit_jLabelProtocol_ToolTipText"));
        jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
        jLabelProtocol.setLabelFor(jComboBoxProtocol);
        jLabelPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelPort_ToolTipText"));
        jLabelPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_31").charAt(0));
        jLabelPort.setLabelFor(jTextFieldPort);
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
        jRadioButtonAddressAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxIPDB_ToolTipText") + RuntimeVars.getNativeLangString("IP") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Address_"));
        jRadioButtonAddressAny.setMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
        jRadioButtonAddressIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxIPDB_ToolTipText") + RuntimeVars.getNativeLangString("IP") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Address_"));
        jRadioButtonAddressIPDB.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
        jRadioButtonAddressCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxIPDB_ToolTipText") + RuntimeVars.getNativeLangString("IP") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Address_"));
        jRadioButtonAddressCustom.setActionCommand("Custom");
        jRadioButtonAddressCustom.setMnemonic(RuntimeVars.getNativeLangString("U").charAt(0));
        jComboBoxCategory.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortmapAddEdit_jLabelCategory_ToolTipText"));
        jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortmapAddEdit_jLabelProtocol_ToolTipText"));
        jTextFieldPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelPort_ToolTipText"));
        jLabelIPAddress.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxIPDB_ToolTipText") + RuntimeVars.getNativeLangString("IP") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Address_"));
        jPanelMain.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogPortmapAddEdit_panelMain_ToolTipText"));
        jTextFieldAddressCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxIPDB_ToolTipText") + RuntimeVars.getNativeLangString("IP") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Address_"));
        jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxPktDir_ToolTipText"));
        jLabelPktDir.setLabelFor(jComboBoxPktDir);
        jLabelPktDir.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelPktDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
        jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jComboBoxPktDir_ToolTipText"));
        jLabelPktDir.setText(RuntimeVars.getNativeLangString("jLabelPktDir_Text"));
        jPanelControls.setBorder(border3);
        jPanelControls.setBorder(null);
        // Routes the close box to the Cancel handler, so closing the window also clears
        // portmapObj.
        this.addWindowListener(new DialogPortmapAddEdit_this_windowAdapter(this));
        // XYConstraints give x, y, width and height in pixels inside jPanelMain, so moving one row
        // means shifting the rows below it by hand.
        jPanelMain.add(jLabelRecordName, new XYConstraints(4, 15, 114, 21));
        jPanelMain.add(jTextFieldRecordName, new XYConstraints(121, 15, 176, 21));
        jPanelMain.add(jLabelCategory, new XYConstraints(5, 48, 114, 22));
        jPanelMain.add(jComboBoxCategory, new XYConstraints(121, 48, 176, 22));
        jPanelMain.add(jComboBoxProtocol, new XYConstraints(121, 78, 176, 22));
        jPanelMain.add(jLabelProtocol, new XYConstraints(5, 78, 114, 22));
        jPanelMain.add(jLabelPort, new XYConstraints(4, 112, 114, 15));
        jPanelMain.add(jTextFieldPort, new XYConstraints(121, 108, 83, 22));
        jPanelMain.add(jLabelIPAddress, new XYConstraints(4, 140, 114, 15));
        jPanelMain.add(jRadioButtonAddressAny, new XYConstraints(115, 145, 174, 20));
        jPanelMain.add(jRadioButtonAddressIPDB, new XYConstraints(115, 162, 174, 20));
        jPanelMain.add(jComboBoxIPDB, new XYConstraints(135, 186, 164, 23));
        jPanelMain.add(jRadioButtonAddressCustom, new XYConstraints(115, 180, 174, 20));
        jPanelMain.add(jTextFieldAddressCustom, new XYConstraints(135, 215, 162, 22));
        jPanelMain.add(jLabelPktDir, new XYConstraints(4, 266, 101, 14));
        jPanelMain.add(jComboBoxPktDir, new XYConstraints(115, 262, 114, 26));
        jPanelMain.add(jPanelControls, new XYConstraints(-12, 299, 391, 38));
        jPanelControls.add(jButtonOk, null);
        jPanelControls.add(jButtonCancel, null);
        border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Add_Portmap"));
        border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
        jPanelMain.setBorder(border2);
        jPanelMain.setMaximumSize(new Dimension(32767, 32767));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        jButtonOk.addActionListener(new DialogPortmapAddEdit_jButtonOk_actionAdapter(this));
        jButtonOk.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jLabelRecordName.setText(RuntimeVars.getNativeLangString("jLabelRecordName_Text"));
        jLabelIPAddress.setText(RuntimeVars.getNativeLangString("jLabelIPAddress_Text"));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
        jButtonCancel.addActionListener(new DialogPortmapAddEdit_jButtonCancel_actionAdapter(this));
        jButtonCancel.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        jRadioButtonAddressIPDB.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
        // Together with the custom listener, these keep each companion field enabled only while
        // its radio button is selected.
        jRadioButtonAddressIPDB.addItemListener(new DialogPortmapAddEdit_jRadioButtonAddressIPDB_itemAdapter(this));
        jLabelProtocol.setText(RuntimeVars.getNativeLangString("jLabelProtocol_Text"));
        jLabelCategory.setText(RuntimeVars.getNativeLangString("jLabelCategory_Text"));
        jLabelPort.setText(RuntimeVars.getNativeLangString("jLabelPort_Text"));
        jTextFieldRecordName.setText("");
        jTextFieldPort.setText("");
        jTextFieldAddressCustom.setEnabled(false);
        jTextFieldAddressCustom.setText("");
        // Any is selected before the buttons join the group, so the group starts with Any chosen
        // and neither companion field gets enabled.
        jRadioButtonAddressAny.setSelected(true);
        jRadioButtonAddressAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonAddressCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
        jRadioButtonAddressCustom.addItemListener(new DialogPortmapAddEdit_jRadioButtonAddressCustom_itemAdapter(this));
        buttonGroupAddressType.add(jRadioButtonAddressIPDB);
        buttonGroupAddressType.add(jRadioButtonAddressAny);
        buttonGroupAddressType.add(jRadioButtonAddressCustom);
        this.getContentPane().add(jPanelMain, BorderLayout.CENTER);
        // Default direction for a new record; loadInfo overrides it in edit mode.
        jComboBoxPktDir.setSelectedIndex(2);
        // the IPDB address option is hidden
        jRadioButtonAddressIPDB.setVisible(false);
        jComboBoxIPDB.setVisible(false);
    }

    /**
     * checkFields returns localized HTML list items; any text means the error dialog shows and
     * this dialog stays open with portmapObj untouched.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        String err = checkFields();
        if(!err.equals("")){
            DialogOk errorMsg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortMap"),
                    RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            errorMsg.setVisible(true);
            return;
        }
        if(portmapObj == null){
            portmapObj = new Portmap();
        }
        // Any is saved as "ANY", the IPDB choice as "$INT_NET" or "$EXT_NET", and the custom text
        // is saved verbatim.
        if(jRadioButtonAddressAny.isSelected()){
            portmapObj.setAddress1("ANY");
        }else if(jRadioButtonAddressIPDB.isSelected()){
            if(jComboBoxIPDB.getSelectedItem().toString().equalsIgnoreCase("internal")){
                portmapObj.setAddress1("$INT_NET");
            }else if(jComboBoxIPDB.getSelectedItem().toString().equalsIgnoreCase("external")){
                portmapObj.setAddress1("$EXT_NET");
            }
        }else{
            portmapObj.setAddress1(jTextFieldAddressCustom.getText());
        }
        try{
            // checkFields has already rejected text that parseInt cannot read, so this catch is a
            // second guard; if it fires, the address has already been written to portmapObj.
            portmapObj.setPort(Integer.parseInt(jTextFieldPort.getText()));
        }catch(NumberFormatException ex){
            DialogOk errorMsg = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Bad_Port_number"),
                    RuntimeVars.getNativeLangString("Invalid_port_please"), true);
            errorMsg.setVisible(true);
            return;
        }
        portmapObj.setPortmapname(jTextFieldRecordName.getText());
        portmapObj.setProtocol((String)jComboBoxProtocol.getSelectedItem());
        portmapObj.setPortmapcatname((String)jComboBoxCategory.getSelectedItem());
        portmapObj.setPktDir(jComboBoxPktDir.getSelectedIndex());
        // Reached only after every field has been copied.
        RuntimeVars.frameMain.startBlinkSync();
        // The dialog is hidden rather than disposed, so portmapObj is still there to be read.
        this.setVisible(false);
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        // Null tells the reader of portmapObj that nothing was saved, in add and edit mode alike.
        portmapObj = null;
        this.setVisible(false);
    }

    /**
     * Item events fire on both select and deselect, so switching to another radio button in the
     * group disables this combo again.
     */
    void jRadioButtonAddressIPDB_itemStateChanged(ItemEvent e) {
        if(jRadioButtonAddressIPDB.isSelected()){
            jComboBoxIPDB.setEnabled(true);
        }else{
            jComboBoxIPDB.setEnabled(false);
        }
    }

    /**
     * Same pattern as the IPDB handler: the custom text field is editable only while Custom is
     * selected.
     */
    void jRadioButtonAddressCustom_itemStateChanged(ItemEvent e) {
        if(jRadioButtonAddressCustom.isSelected()){
            jTextFieldAddressCustom.setEnabled(true);
        }else{
            jTextFieldAddressCustom.setEnabled(false);
        }
    }

    void jRadioButtonAddressRange_itemStateChanged(ItemEvent e) {
    }
   /**
    * Collects one message per problem, each starting with startLiTag, checking the port, then the
    * name, then the custom address; an empty result means the form is valid. The checks can show a
    * confirmation dialog and update the database.
    */
   public String checkFields(){
   String str = "" ;

   if(jTextFieldPort.getText().length() < 1){
    str +=( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_please1"));
   }else{
        try{
            int tmp = Integer.parseInt(jTextFieldPort.getText());
            // A port of 0 or 70000 adds a range message, but the TCP buffering check below still
            // runs.
            if(tmp < 1 || tmp > 65535){
                str +=( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_shall_be"));
            }
            // Only a TCP entry with the Any address is checked against TCP buffering rows that are
            // enabled and match this port, packet direction and the current sensor.
            if(jRadioButtonAddressAny.isSelected() && jComboBoxProtocol.getSelectedItem().equals("TCP")){
                Tcpbuffering tcpBuffering = new Tcpbuffering();
                Vector vecList = tcpBuffering.retrieveAllWhere(" Port = "+jTextFieldPort.getText().trim() +
                               									" AND PktDir = " +jComboBoxPktDir.getSelectedIndex() + 
                               									" AND SensorID = " +RuntimeVars.sensorObj.getSensorid()+ "" +
                               									" AND Enabled = 1 ");
                if(vecList.size() > 0){
                   DialogMsgBox confirmation  = new DialogMsgBox(RuntimeVars.frameMain,
                                                                    RuntimeVars.getNativeLangString("PanelPortmap_DialogMsgBox_Port_TCPBuf_Title"),
                                                                    RuntimeVars.getNativeLangString("PanelPortmap_DialogMsgBox__Port_TCPBuf__Msg"),
                                                                    771);
                   confirmation.setVisible(true);
                   // Only a YES answer clears the conflict; any other answer adds an error message
                   // instead.
                   if("YES".equals(confirmation.getButtonAction())){
                       // disable the enabled TCP buffering entries on this port
                       for(int idx = 0 ; idx<vecList.size() ; idx++){
                           Tcpbuffering tmpTCPBuffering = (Tcpbuffering) vecList.elementAt(idx);
                           tmpTCPBuffering.setEnabled(0);
                           tmpTCPBuffering.updateByKey();
                       }
                       // Reloads the TCP buffering panel so it shows the rows that were just
                       // disabled.
                       RuntimeVars.frameMain.panelTCPBuffering.LoadData();
                   }else{
            str +=( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogPortmapAddEdit_Invalid_Port_TCPBuf"));
                   }
      
      }
      }
      }catch(Exception ex){
    // Any exception in the port block, whether unparsable text or a database error, becomes the
    // general invalid-port message.
    str +=( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_please1"));
      }
   }
   // Only an empty name is rejected here.
   if(jTextFieldRecordName.getText().length() < 1){
    str +=( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Please_enter_a_name"));
   }
   // The custom address is checked only while Custom is selected; the IPDB and Any choices need no
   // text.
   if(jRadioButtonAddressCustom.isSelected()){
    if(jTextFieldAddressCustom.getText().length() == 0){
     str +=(" ") + ( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_address_is_not"));
    }else{
    try{
     StringTokenizer ip = new StringTokenizer(jTextFieldAddressCustom.getText(),"-");
     boolean hyphenFlag = (false);
     boolean slashFlag = false;
     int ipc = 0;
     if(jTextFieldAddressCustom.getText().indexOf("-") != -1) hyphenFlag = (true);
     if(jTextFieldAddressCustom.getText().indexOf("/") != -1) slashFlag = true;
     while (ip.hasMoreTokens ()) {
      String tok = ip.nextToken();
      if(slashFlag && ipc == 0 ){
       String subNet = tok.substring(tok.indexOf("/")+1,tok.length());
    try{
       int tmp = Integer.parseInt(subNet);
       if(tmp < 1 || tmp > 32){
        str +=( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_subnet"));
  }
    }catch(Exception exe){
     // A non-numeric subnet is reported and printed, and the octet check still runs on the part
     // before the slash.
     str +=( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_subnet"));
     exe.printStackTrace();
    }
   tok = tok.substring(0,tok.indexOf("/"));
      }
      // ipc counts range parts and grows only when a hyphen is present, so it stays 0 for a single
      // address.
      if(hyphenFlag) ipc++;
      // StringTokenizer skips empty tokens: "1..2.3.4" still yields four octets, which is why the
      // dot checks below are needed.
      StringTokenizer st = new StringTokenizer(tok,".");
      int idx =0;
      boolean inIP = false;
      while (st.hasMoreTokens()) {
       String sToken = st.nextToken();
       idx++;
       // A non-numeric octet throws here and is caught by the outer catch, which adds the address
       // message.
       int tmp = Integer.parseInt(sToken);
       if(tmp < 0 || tmp > 255){
        // inIP marks that an octet range error was already reported, so the shape check below does
        // not add a second message.
        inIP = true;
        str +=(" ") + ( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_address_is_not"));
  }
      }
      // Needs exactly four octets and no leading, trailing or doubled dot; "1.2.3" and "1.2.3.4."
      // both fail here.
      if((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP){
       str +=(" ") + ( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_address_is_not"));
      }
     }
     if(hyphenFlag && ipc != 2 && !slashFlag){
     str +=(" ") + ( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_address_is_not"));
   }
   }catch(Exception ex){
    str +=(" ") + ( RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_IP_address_is_not"));
   }
  }
 }
 // An empty string here is the only thing that lets jButtonOk_actionPerformed save.
 return str;
}

  void this_windowClosing(WindowEvent e) {
    // The Cancel handler never reads its event, so passing null is enough.
    jButtonCancel_actionPerformed(null);
  }
}
