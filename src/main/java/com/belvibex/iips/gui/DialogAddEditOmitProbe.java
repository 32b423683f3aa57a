/*
 * Edits one Omitprobe record in a dialog with fields for name, protocol, subnet, port and packet
 * direction. The constructor builds and lays out the widgets in jbInit. loadInfo then either keeps
 * the blank defaults with the add title, or copies the given record into the widgets with the edit
 * title. OK runs checkFields first and, on any error, shows the messages and keeps the dialog
 * open; otherwise it writes the widgets back into OmitProbeObj, creating one if needed, and hides.
 * Cancel and window closing both set OmitProbeObj to null and hide, so after OK it holds the saved
 * record and after Cancel or closing it is null.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Omitprobe;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogAddEditOmitProbe extends JDialog {
  CommandButton jButtonCancel = new CommandButton();
  /**
   * Protocol choices in display order; the selected string itself is stored as the record's
   * protocol, so a stored value must match one of these exactly to be shown on edit.
   */
  String[] Protocols = {
      "TCP", "UDP", "OTHER"    };
  JComboBox jComboBoxProtocol = new JComboBox(Protocols);
  JLabel jLabelRecordName = new JLabel();
  CommandButton jButtonOk = new CommandButton();
  JPanel jPanelMain = new JPanel();
  JTextField jTextFieldPort = new JTextField();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabelProtocol = new JLabel();
  JLabel jLabelPort = new JLabel();
  JTextField jTextFieldRecordName = new JTextField();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  /**
   * Record being edited, or null to add a new one; afterwards it holds the result of OK, or null
   * after Cancel. In edit mode OK changes this same object in place.
   */
  public Omitprobe OmitProbeObj = null;
  ButtonGroup buttonGroupAddressType = new ButtonGroup();
  String[] sIpdb = {"External","Internal"};
  /**
   * The record stores the selected index, not the item text, so the order of
   * RuntimeVars.getPacketDirection() must stay the same between saving and editing.
   */
  JComboBox jComboBoxPktDir = new JComboBox(RuntimeVars.getPacketDirection());
  JLabel jLabelPktDir = new JLabel();
  JPanel jPanelControls = new JPanel();
  Border border3;
  JTextField jTextFieldSnet = new JTextField();
  JLabel jLabelSnet = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  /**
   * Hidden at the end of jbInit, but still carries the port negation: loadInfo ticks it for a
   * stored port such as !80, and the OK handler puts the ! back.
   */
  JCheckBox jCheckBoxPortNot = new JCheckBox();

  public DialogAddEditOmitProbe(Frame frame, String title, boolean modal, Omitprobe OmitProbeObj) {
    super(frame, title, modal);
    this.OmitProbeObj = OmitProbeObj;
    // Any exception from jbInit, such as charAt(0) on an empty mnemonic string, is printed and
    // swallowed; pack and positioning are then skipped, but loadInfo still runs.
    try {
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    // Must run after jbInit, which clears the text fields, selects direction index 2 and sets an
    // add-style border; loadInfo then overrides those for the record.
    loadInfo();
  }

  private void loadInfo() {
    // Null means add mode: the fields keep jbInit's defaults and only the title and border change.
    if (OmitProbeObj == null) {
      this.titledBorder1 = new TitledBorder(border1,
          RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Add_Title"));
          this.setTitle(RuntimeVars.productName + " - "+ RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Add_Title"));
    }else{
        this.titledBorder1 = new TitledBorder(border1,
            RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Edit_Title"));
            this.setTitle(RuntimeVars.productName + " - "+ RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Edit_Title"));
        jTextFieldRecordName.setText(OmitProbeObj.getProbename());
        // For this non-editable combo box, a value not among TCP, UDP and OTHER leaves the current
        // selection unchanged.
        jComboBoxProtocol.setSelectedItem(OmitProbeObj.getProtocol());
        // A stored port with ! is split into bare text plus the ticked checkbox; for example !80
        // becomes 80, since substring(1) drops the first character.
        if (OmitProbeObj.getPort().indexOf("!") != -1) {
          jTextFieldPort.setText((OmitProbeObj.getPort()).substring(1, OmitProbeObj.getPort().length())+"");
          jCheckBoxPortNot.setSelected(true);
        }else {
          jTextFieldPort.setText(OmitProbeObj.getPort()+"");
        }
        // Pktdir is used directly as a list index; a value below -1 or past the last entry makes
        // setSelectedIndex throw IllegalArgumentException.
        jComboBoxPktDir.setSelectedIndex(OmitProbeObj.getPktdir());
        jTextFieldSnet.setText(OmitProbeObj.getSnet());
    }
    // The compound border wraps titledBorder1, so it must be rebuilt and set again after
    // titledBorder1 is replaced above; otherwise the panel keeps the title from jbInit.
    this.border2 = BorderFactory.createCompoundBorder(titledBorder1,
        BorderFactory.createEmptyBorder(12, 12, 12, 12));
        jPanelMain.setBorder(border2);
  }


  /**
   * Creates an add-mode dialog with no owner frame, an empty title and no modality.
   */
  public DialogAddEditOmitProbe() {
    this(null, "",false, null);
  }
  private void jbInit() throws Exception {
    border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    jPanelMain.setLayout(xYLayout1);
    jTextFieldRecordName.setMinimumSize(new Dimension(6, 21));
    jTextFieldRecordName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelRecordName_ToolTipText"));
    jLabelRecordName.setMinimumSize(new Dimension(6, 21));
    jLabelRecordName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelRecordName_ToolTipText"));
    // Each mnemonic is the first character of its language string, so these strings must not be
    // empty.
    jLabelRecordName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelRecordName_Mnemonic").charAt(0));
    jLabelRecordName.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelRecordName.setLabelFor(jTextFieldRecordName);
    jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelProtocol_ToolTipText"));
    jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelProtocol_Mnemonic").charAt(0));
    jLabelProtocol.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelProtocol.setLabelFor(jComboBoxProtocol);
    jLabelPort.setPreferredSize(new Dimension(27, 16));
    jLabelPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelPort_ToolTipText"));
    jLabelPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelPort_Mnemonic").charAt(0));
    jLabelPort.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelPort.setLabelFor(jTextFieldPort);
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jButtonOk_ToolTipText"));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jButtonOk_Mnemonic").charAt(0));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jButtonCancel_ToolTipText"));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jButtonCancel_Mnemonic").charAt(0));
    jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelProtocol_ToolTipText"));
    jTextFieldPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelPort_ToolTipText"));
    jPanelMain.setMinimumSize(new Dimension(413, 271));
    jPanelMain.setPreferredSize(new Dimension(413, 271));
    jPanelMain.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jPanelMain_ToolTipText"));
    jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelPktDir_ToolTipText"));
    jLabelPktDir.setLabelFor(jComboBoxPktDir);
    jLabelPktDir.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelPktDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelPktDir_Mnemonic").charAt(0));
    jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelPktDir_ToolTipText"));
    jLabelPktDir.setText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelPktDir_Text"));
    jPanelControls.setBorder(border3);
    jPanelControls.setBorder(null);
    jLabelSnet.setLabelFor(jTextFieldSnet);
    jLabelSnet.setHorizontalAlignment(SwingConstants.LEFT);
    jTextFieldSnet.setToolTipText(RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelSnet_ToolTipText"));
    jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelSnet_Text"));
    jLabelSnet.setMaximumSize(new Dimension(27, 16));
    jLabelSnet.setMinimumSize(new Dimension(27, 16));
    jLabelSnet.setPreferredSize(new Dimension(27, 16));
    jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelSnet_ToolTipText"));
    jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelSnet_Mnemonic").charAt(0));
    getContentPane().setLayout(borderLayout1);
    jCheckBoxPortNot.setText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jCheckBoxPortNot_Text"));
    jCheckBoxPortNot.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jCheckBoxPortNot_ToolTipText"));
    addWindowListener(new DialogAddEditOmitProbe_this_windowAdapter(this));
    // XYLayout places each widget at a fixed x, y, width and height: labels in a column at x 4,
    // inputs from about x 121, and one row roughly every 31 pixels.
    jPanelMain.add(jLabelRecordName, new XYConstraints(4, 15, 114, 21));
    jPanelMain.add(jTextFieldRecordName, new XYConstraints(121, 12, 176, 26));
    jPanelMain.add(jPanelControls, new XYConstraints( -12, 299, 391, 38));
    jPanelMain.add(jLabelProtocol, new XYConstraints(4, 47, 114, 21));
    jPanelMain.add(jComboBoxProtocol, new XYConstraints(122, 44, 176, 26));
    jPanelMain.add(jLabelSnet, new XYConstraints(4, 78, 114, 21));
    jPanelMain.add(jLabelPort, new XYConstraints(4, 110, 114, 21));
    jPanelMain.add(jLabelPktDir, new XYConstraints(4, 141, 114, 21));
    jPanelMain.add(jTextFieldPort, new XYConstraints(121, 107, 83, 26));
    jPanelMain.add(jTextFieldSnet, new XYConstraints(122, 75, 114, 26));
    jPanelMain.add(jComboBoxPktDir, new XYConstraints(121, 138, 114, 26));
    jPanelMain.add(jCheckBoxPortNot, new XYConstraints(205, 108, -1, -1));
    getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButtonOk, null);
    jPanel1.add(jButtonCancel, null);
    this.border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    this.titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("Add_OmitProbe"));
    this.border2 = BorderFactory.createCompoundBorder(titledBorder1,
        BorderFactory.createEmptyBorder(12, 12, 12, 12));
        jPanelMain.setBorder(border2);
        jPanelMain.setMaximumSize(new Dimension(32767, 32767));
        jButtonOk.setText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jButtonOk_Text"));
    jButtonOk.addActionListener(new DialogAddEditOmitProbe_jButtonOk_actionAdapter(this));
    // The icon path comes from the language strings and is resolved relative to this class with
    // getResource.
    jButtonOk.setIcon(new ImageIcon(DialogAddEditOmitProbe.class.getResource(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jButtonOk_Icon"))));
    jLabelRecordName.setText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelRecordName_Text"));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jButtonCancel_Text"));
    jButtonCancel.addActionListener(new DialogAddEditOmitProbe_jButtonCancel_actionAdapter(this));
    jButtonCancel.setIcon(new ImageIcon(DialogAddEditOmitProbe.class.getResource(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jButtonCancel_Icon"))));
    jLabelProtocol.setText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelProtocol_Text"));
    jLabelPort.setText(RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_jLabelPort_Text"));
    jTextFieldRecordName.setText("");
    jTextFieldPort.setText("");
    getContentPane().add(jPanelMain, BorderLayout.CENTER);
    // Default packet direction for a new record; it requires the direction list to have at least
    // three entries.
    jComboBoxPktDir.setSelectedIndex(2);
    jCheckBoxPortNot.setVisible(false);
    }
  /**
   * Validation runs before anything is written, so on failure the record, new or edited, is left
   * untouched and the dialog stays open.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    String err = checkFields();
    if (!err.equals("")) {
      // The error text from checkFields is shown after a heading line, wrapped in the HTML start
      // and end tags.
      DialogOk dlg = new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("DialogAddEditOmitProbe_Invalid_data"),
          RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+ RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
      dlg.setVisible(true);
      return;
    }
    // Only add mode creates a record here; in edit mode the caller's object is changed in place.
    if (this.OmitProbeObj == null) {
      this.OmitProbeObj = new Omitprobe();
    }
    // The port is validated without the ! prefix, which is added only when saving; trim keeps
    // surrounding spaces out of the stored values.
    if (jCheckBoxPortNot.isSelected()) {
      OmitProbeObj.setPort(("!"+jTextFieldPort.getText().trim())+"");
    }else {
      OmitProbeObj.setPort(jTextFieldPort.getText().trim()+"");
    }
    OmitProbeObj.setProbename(jTextFieldRecordName.getText().trim());
    OmitProbeObj.setProtocol((String)jComboBoxProtocol.getSelectedItem());
    OmitProbeObj.setPktdir(jComboBoxPktDir.getSelectedIndex());
    OmitProbeObj.setSnet(jTextFieldSnet.getText().trim());
    this.setVisible(false);
  }

  /**
   * Nulling the record signals cancel; in edit mode it drops this dialog's reference to the
   * caller's object without changing that object.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    this.OmitProbeObj = null;
    this.setVisible(false);
  }

   /**
    * Concatenates the messages from three validators in the order port, name, subnet, and an empty
    * result means all passed. Each label's current text is passed along with the field text, and
    * name and subnet get a limit argument of 25.
    */
   public String checkFields() {
    String str = "";
    str += FieldValidator.validatePortWithRange(jLabelPort.getText(),
                                                jTextFieldPort.getText(), true);
    str += FieldValidator.validateString(jLabelRecordName.getText(),
                                         jTextFieldRecordName.getText(), true, 25);
    str += FieldValidator.validateString(jLabelSnet.getText(),
                                         jTextFieldSnet.getText(), true, 25);
    return str;
  }


  /**
   * Closing the window is treated as Cancel, so the record is nulled the same way.
   */
  void this_windowClosing(WindowEvent e) {
    jButtonCancel_actionPerformed(null);
  }
}
