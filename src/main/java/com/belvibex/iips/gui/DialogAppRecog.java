/*
 * Lets the user add or edit one application-recognition rule held in an Applicationpattern. The
 * General tab collects the application, the source and destination address and port choices,
 * protocol, packet direction and an enable flag. The Pattern tab collects up to three content
 * patterns, each with an optional offset and depth. jbInit builds and wires the widgets, and
 * loadInfo then copies an existing record into them, with parsePatternStr splitting its pattern
 * text into the three rows. On OK, checkFields gathers error text; only when it is empty are the
 * widgets written back into appRecogObj, with getPatternStr rebuilding the pattern text. Cancel or
 * closing the window sets appRecogObj to null.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Applicationpattern;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.belvibex.utility.Utility;
import com.stevesoft.pat.Regex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Represents the Add/Edit Applcation Recognition Dialog.
 */
public class DialogAppRecog extends JDialog {

    /**
     * Item lists for the two network-choice combos. They hold the same words in opposite order,
     * which does not matter because loadInfo selects items by their text and the OK handler
     * compares the selected text, never an index.
     */
    String[] sIpdb = { "Internal", "External" };    
    String[] fromIpdb = { "External", "Internal" };
    /**
     * Protocol choices. loadInfo selects the stored protocol by its text, and the OK handler saves
     * the selected text as it is.
     */
    String sProtocols[] = { "TCP", "UDP", "ANY" };
    /**
     * Match type for each pattern row. getPatternStr writes index 0 with the prefix "f-" and index
     * 1 with "r-", and parsePatternStr maps those prefixes back to these indices.
     */
    String sExpr[] = { "Fixed", "Regular Expression" };

    JPanel panelMain = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelControls = new JPanel();
    CommandButton jButtonCancel = new CommandButton();
    CommandButton jButtonOk = new CommandButton();
    /**
     * One-pixel line border made in jbInit. loadInfo wraps it in a new titledBorder1 whose title
     * reads add or edit.
     */
    Border border1;
    TitledBorder titledBorder1;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JTextField jTextFieldSnet = new JTextField();
    JRadioButton jRadioButtonCheckOnIPDB = new JRadioButton();
    JLabel jLabelAName = new JLabel();
    JRadioButton jRadioButtonFromIPDB = new JRadioButton();
    JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
    JRadioButton jRadioButtonFromIPAny = new JRadioButton();
    JTextField jTextFieldCheckOnPortCustom = new JTextField();
    JLabel jLabelFromPort = new JLabel();
    JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
    JLabel jLabelFromIP = new JLabel();
    JTextField jTextFieldCheckOnIPCustom = new JTextField();
    JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
    JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
    JTextField jTextFieldRID = new JTextField();
    JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
    JPanel jPanelContent = new JPanel();    
    JComboBox jComboBoxCheckOnIPDB = new JComboBox(sIpdb);
    JTextField jTextFieldFromIPCustom = new JTextField();
    JLabel jLabelCheckOnIP = new JLabel();
    JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
    JComboBox jComboBoxFromIPDB = new JComboBox(fromIpdb);
    JLabel jLabelRID = new JLabel();
    JTextField jTextFieldFromPortCustom = new JTextField();
    /**
     * Packet-direction choices come from RuntimeVars. The record stores the selected index, not
     * the text, so the order of this list must match the numbers already stored in records.
     */
    JComboBox jComboBoxPktDir = new JComboBox(RuntimeVars.getConnDirection());
    JLabel jLabelPktDir = new JLabel();
    JRadioButton jRadioButtonFromPortAny = new JRadioButton();
    JLabel jLabelCheckOnPort = new JLabel();
    XYLayout xYLayout1 = new XYLayout();
    JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
    JLabel jLabelProtocol = new JLabel();
    JLabel jLabelSnet = new JLabel();
    JTextField tOffset1 = new JTextField();
    JComboBox cPatternString3 = new JComboBox(sExpr);
    JLabel lOffset1 = new JLabel();
    JTextField tDepthofSearch3 = new JTextField();
    JPanel jPanelPattern = new JPanel();
    JLabel lPatternString2 = new JLabel();
    JTextField tDepthofSearch1 = new JTextField();
    JLabel lOffset3 = new JLabel();
    JLabel lPatternString1 = new JLabel();
    JTextField tPatternString3 = new JTextField();
    JLabel lDepthofSearch3 = new JLabel();
    JLabel lPatternString3 = new JLabel();
    JComboBox cPatternString2 = new JComboBox(sExpr);
    JTextField tPatternString1 = new JTextField();
    JLabel lDepthofSearch1 = new JLabel();
    JComboBox cPatternString1 = new JComboBox(sExpr);
    JLabel lDepthofSearch2 = new JLabel();
    JTextField tOffset3 = new JTextField();
    XYLayout xYLayout2 = new XYLayout();
    JTextField tOffset2 = new JTextField();
    JTextField tDepthofSearch2 = new JTextField();
    JLabel lOffset2 = new JLabel();
    JTextField tPatternString2 = new JTextField();
    /**
     * Application items come from RuntimeVars as SimpleObject values. The OK handler reads both
     * the name and the id of the selected item, and loadInfo selects an item by an index that
     * RuntimeVars looks up from the stored name.
     */
    JComboBox jComboBoxAName = new JComboBox(RuntimeVars.getApplicationNames());
    /**
     * The record being edited, or null while adding. The OK handler creates it for a new rule and
     * fills it in. Cancel and window closing set it back to null, so once the dialog hides this
     * field is null exactly when the user backed out or a new RID could not be read.
     */
    Applicationpattern appRecogObj = null;
    /**
     * Each group makes its radio buttons mutually exclusive: source address, source port,
     * destination address and destination port. jbInit adds the members after all components are
     * laid out.
     */
    ButtonGroup buttonGroupSIP = new ButtonGroup();
    ButtonGroup buttonGroupSP = new ButtonGroup();
    ButtonGroup buttonGroupDIP = new ButtonGroup();
    ButtonGroup buttonGroupDP = new ButtonGroup();
    JCheckBox jCheckBoxEnable = new JCheckBox();
    /**
     * Set only by checkFields. It is false when all three pattern fields are blank after trimming.
     * The OK handler then switches to the Pattern tab so the user lands where the missing input
     * belongs.
     */
    boolean pattStringEntered = false;

    /**
     * Edit constructor. appObj is stored before jbInit so that loadInfo, which runs after the
     * widgets, listeners and button groups exist, can copy its values in. A null appObj gives the
     * add title and default widgets. An exception while building is printed, and loadInfo still
     * runs.
     */
    public DialogAppRecog(Frame frame, String title, boolean modal,
                          Applicationpattern appObj) {
        super(frame, title, modal);
        appRecogObj = appObj;
        try {
            jbInit();
            pack();
            // Only this constructor repositions the dialog. The constructor below keeps the
            // location that pack leaves.
            GlobalOptions.ChangeDialogLocation(this );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadInfo();
    }

    /**
     * Builds the widgets without loading a record. appRecogObj stays null, so OK treats the input
     * as a new rule. The title stays the one passed in because loadInfo is not called.
     */
    public DialogAppRecog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ownerless, untitled, modeless dialog with no record, built through the constructor above.
     */
    public DialogAppRecog() {
        this(null, "", false);
    }

    /**
     * Copies appRecogObj into the widgets, or only sets the add title when it is null. Selecting a
     * radio button here fires the item listeners from jbInit. Those listeners enable the matching
     * custom field or combo, and the button group deselects the other choices, which disables
     * their controls through their own listeners. That is why the custom branches set no enabled
     * state themselves.
     */
    private void loadInfo() {
        if(appRecogObj == null) {
            // A new rule keeps the defaults set in jbInit: every address and port choice is Any,
            // the rule is enabled and packet direction is index 2.
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DiaglogAppRecog_AddApp"));
            this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DiaglogAppRecog_AddApp"));    
        }
        else {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DiaglogAppRecog_EditApp"));
            this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DiaglogAppRecog_EditApp"));    
            // The application combo is selected by index, which RuntimeVars derives from the
            // stored application name.
            jComboBoxAName.setSelectedIndex(RuntimeVars.getApplicationIndexFromName(appRecogObj.getAppname()));    
            // The RID is shown as text in a field that jbInit makes read-only and hidden.
            jTextFieldRID.setText(appRecogObj.getRid()+"");    
            jTextFieldSnet.setText(appRecogObj.getSnet());    
            // Only a stored value of 1 ticks the box; 0 or any other number leaves it clear.
            if(appRecogObj.getEnabled() == 1)
                jCheckBoxEnable.setSelected(true);
            else
                jCheckBoxEnable.setSelected(false);    
                
            // Destination address. "ANY", in any case and ignoring surrounding spaces, picks Any.
            // "$INT_NET" or "internal" picks the network choice with Internal, and "$EXT_NET" or
            // "external" picks it with External. Any other value is treated as custom text.
            if(appRecogObj.getDestip().trim().equalsIgnoreCase("ANY")) {
                jRadioButtonCheckOnIPAny.setSelected(true);                    
                jRadioButtonCheckOnIPAny.setSelected(true);                    
                jTextFieldCheckOnIPCustom.setEnabled(false);
                jComboBoxCheckOnIPDB.setEnabled(false);    
            }
            else if(appRecogObj.getDestip().trim().equalsIgnoreCase("$INT_NET") || appRecogObj.getDestip().trim().equalsIgnoreCase("internal")) {
                // The network radio and combo are hidden by jbInit, so a record stored with a
                // network token still loads into them and is saved back as "$INT_NET" or
                // "$EXT_NET".
                jRadioButtonCheckOnIPDB.setSelected(true);
                jComboBoxCheckOnIPDB.setSelectedItem("Internal");
                jTextFieldCheckOnIPCustom.setEnabled(false);    
            }    
            else if(appRecogObj.getDestip().trim().equalsIgnoreCase("$EXT_NET") || appRecogObj.getDestip().trim().equalsIgnoreCase("external")) {
                jRadioButtonCheckOnIPDB.setSelected(true);
                jComboBoxCheckOnIPDB.setSelectedItem("External");
                jTextFieldCheckOnIPCustom.setEnabled(false);
            }
            else {
                jRadioButtonCheckOnIPCustom.setSelected(true);
                if (appRecogObj.getDestip().trim().indexOf("!") == -1) {
                    jTextFieldCheckOnIPCustom.setText(appRecogObj.getDestip());
                } else {
                    jTextFieldCheckOnIPCustom.setText(appRecogObj.getDestip().substring( 1, appRecogObj.getDestip().length()));
                }
            }
            // Source address follows the same four cases as the destination address above.
            if(appRecogObj.getSourceip().trim().equalsIgnoreCase("ANY")) {
                jRadioButtonFromIPAny.setSelected(true);                    
                jTextFieldFromIPCustom.setEnabled(false);
                jComboBoxFromIPDB.setEnabled(false);    
            }
            else if(appRecogObj.getSourceip().trim().equalsIgnoreCase("$INT_NET") || appRecogObj.getSourceip().trim().equalsIgnoreCase("internal")) {
                jRadioButtonFromIPDB.setSelected(true);
                jComboBoxFromIPDB.setSelectedItem("Internal");
                jTextFieldFromIPCustom.setEnabled(false);    
            }
            else if(appRecogObj.getSourceip().trim().equalsIgnoreCase("$EXT_NET") || appRecogObj.getSourceip().trim().equalsIgnoreCase("external")) {
                jRadioButtonFromIPDB.setSelected(true);
                jComboBoxFromIPDB.setSelectedItem("External");
                jTextFieldFromIPCustom.setEnabled(false);    
            }
            else {
                jRadioButtonFromIPCustom.setSelected(true);
                // Unlike the destination branch, the source value is trimmed before its first
                // character is dropped, so leading spaces do not shift the cut.
                if (appRecogObj.getSourceip().trim().indexOf("!") == -1) {
                    jTextFieldFromIPCustom.setText(appRecogObj.getSourceip());
                } else {
                    jTextFieldFromIPCustom.setText(appRecogObj.getSourceip().trim().substring( 1, appRecogObj.getSourceip().trim().length()));
                }
            }
            // Ports have only two cases, "ANY" or custom text, with the same '!' handling as
            // addresses.
            if(appRecogObj.getDestport().trim().equalsIgnoreCase("ANY")) {
                jRadioButtonCheckOnPortAny.setSelected(true);                    
                jTextFieldCheckOnPortCustom.setEnabled(false);    
            }
            else {
                jRadioButtonCheckOnPortCustom.setSelected(true);
                if (appRecogObj.getDestport().trim().indexOf("!") == -1) {
                    jTextFieldCheckOnPortCustom.setText(appRecogObj.getDestport());
                } else {
                    jTextFieldCheckOnPortCustom.setText(appRecogObj.getDestport().substring( 1, appRecogObj.getDestport().length()));
                }    
            }
            if(appRecogObj.getSourceport().trim().equalsIgnoreCase("ANY")) {
                jRadioButtonFromPortAny.setSelected(true);                    
                jTextFieldFromPortCustom.setEnabled(false);    
            }
            else {
                jRadioButtonFromPortCustom.setSelected(true);
                if (appRecogObj.getSourceport().trim().indexOf("!") == -1) {
                    jTextFieldFromPortCustom.setText(appRecogObj.getSourceport());
                } else {
                    jTextFieldFromPortCustom.setText(appRecogObj.getSourceport().substring( 1, appRecogObj.getSourceport().length()));
                } 
            }

            // On a non-editable JComboBox, setSelectedItem leaves the current selection unchanged
            // when the stored protocol is not one of sProtocols.
            jComboBoxProtocol.setSelectedItem(appRecogObj.getProtocol());    
            // The stored packet direction is used directly as an index into
            // RuntimeVars.getConnDirection(). A number outside that list makes
            // JComboBox.setSelectedIndex throw IllegalArgumentException.
            jComboBoxPktDir.setSelectedIndex(appRecogObj.getPktdir());    
            // The pattern rows are filled last, from the single stored pattern string.
            parsePatternStr(appRecogObj.getPattern());
        }
    }

    /**
     * Builds every widget: texts, tooltips and mnemonics are looked up by key through
     * RuntimeVars.getNativeLangString. It registers listener adapters that take this dialog,
     * places components at fixed pixel positions with XYLayout, groups the radio buttons and hides
     * the controls not offered to the user. It must run before loadInfo, which relies on the
     * listeners and groups installed here.
     */
    private void jbInit() throws Exception {
        // border1 feeds loadInfo's titled border. The titledBorder1 made next uses an empty border
        // and the Pattern title until loadInfo replaces it.
        border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(), RuntimeVars.getNativeLangString("DiaglogAppRecog_Pattern"));
        panelMain.setLayout(borderLayout1);
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jButtonCancel_ToolTipText"));
        // A mnemonic takes the first character of its looked-up string, so each mnemonic key must
        // map to a non-empty string or charAt(0) throws.
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_jButtonCancel_Mnemonic").charAt(0));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jButtonCancel_Text"));
        jButtonCancel.addActionListener(new com.belvibex.iips.gui.
                                        DialogAppRecog_jButtonCancel_actionAdapter(this));
        jButtonCancel.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("DiaglogAppRecog_jButtonCancel_Icon"))));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jButtonOk_ToolTipText"));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_jButtonOk_Mnemonic").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jButtonOk_Text"));
        jButtonOk.setVerticalAlignment(SwingConstants.CENTER);
        jButtonOk.setVerticalTextPosition(SwingConstants.CENTER);
        jButtonOk.addActionListener(new com.belvibex.iips.gui.
                                    DialogAppRecog_jButtonOk_actionAdapter(this));
        jButtonOk.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("DiaglogAppRecog_jButtonOk_Icon"))));
        // Snet starts with the text found under the key jRadioButtonAll_Text. The field is hidden
        // at the end of jbInit, so for a new rule this text is what checkFields validates and what
        // is saved.
        jTextFieldSnet.setText(RuntimeVars.getNativeLangString("jRadioButtonAll_Text"));
        jRadioButtonCheckOnIPDB.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jRadioButtonCheckOnIPDB_Text"));
        jRadioButtonCheckOnIPDB.setSelected(false);
        jRadioButtonCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPDB.addItemListener(new DialogAppRecog_jRadioButtonCheckOnIPDB_itemAdapter(this));
        jLabelAName.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelAName_Text") + ":");
        jLabelAName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelAName_ToolTipText"));
        jLabelAName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelAName_Mnemonic").charAt(0));
        jLabelAName.setLabelFor(jComboBoxAName);
        jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jRadioButtonFromIPDB_Text"));
        jRadioButtonFromIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromIP_ToolTipText"));
        jRadioButtonFromIPDB.setSelected(false);
        jRadioButtonFromIPDB.addItemListener(new com.belvibex.iips.gui.DialogAppRecog_jRadioButtonFromIPDB_itemAdapter(this));
        jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jRadioButtonFromIPCustom_Text"));
        jRadioButtonFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromIP_ToolTipText"));
        jRadioButtonFromIPCustom.addItemListener(new com.belvibex.iips.gui.DialogAppRecog_jRadioButtonFromIPCustom_itemAdapter(this));
        jRadioButtonFromIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromIP_ToolTipText"));
        // Any is the initial source-address choice, and the button group keeps it the only
        // selection until loadInfo or the user picks another.
        jRadioButtonFromIPAny.setSelected(true);
        jRadioButtonFromIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonFromIPAny.addItemListener(new com.belvibex.iips.gui.DialogAppRecog_jRadioButtonFromIPAny_itemAdapter(this));
        jTextFieldCheckOnPortCustom.setText("");
        jTextFieldCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelCheckOnIP_ToolTipText"));
        jLabelFromPort.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromPort_Text") + ":");
        jLabelFromPort.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelFromPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabelFromPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromPort_ToolTipText"));
        jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonCheckOnIPAny.setSelected(true);
        jRadioButtonCheckOnIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelCheckOnIP_ToolTipText"));
        jLabelFromIP.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromIP_Text") + ":");
        jLabelFromIP.setLabelFor(jRadioButtonFromIPDB);
        jLabelFromIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromIP_ToolTipText"));
        jTextFieldCheckOnIPCustom.setText("");
        jRadioButtonFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromPort_ToolTipText"));
        jRadioButtonFromPortCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
        jRadioButtonFromPortCustom.addItemListener(new com.belvibex.iips.gui.DialogAppRecog_jRadioButtonFromPortCustom_itemAdapter(this));
        jTextFieldRID.setText("");
        // The RID is filled by loadInfo or by the OK handler, never typed by the user.
        jTextFieldRID.setEditable(false);
        jTextFieldRID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldRecid_ToolTipText"));
        jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jRadioButtonCheckOnIPCustom_Text"));
        jRadioButtonCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelCheckOnIP_ToolTipText"));
        jRadioButtonCheckOnIPCustom.addItemListener(new com.belvibex.iips.gui.DialogAppRecog_jRadioButtonCheckOnIPCustom_itemAdapter(this));
        jPanelContent.setLayout(xYLayout1);
        // Preferred size of the General tab. XYLayout places each child at the absolute pixel box
        // given in its XYConstraints inside this panel.
        jPanelContent.setPreferredSize(new Dimension(370, 490));
        jComboBoxCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelCheckOnIP_ToolTipText"));
        // The destination network combo starts disabled. Its radio's item listener enables it only
        // while that radio is selected.
        jComboBoxCheckOnIPDB.setEnabled(false);
        jTextFieldFromIPCustom.setText("");
        // The source custom field starts disabled to match the initial Any selection.
        jTextFieldFromIPCustom.setEnabled(false);
        jTextFieldFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromIP_ToolTipText"));
        jLabelCheckOnIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelCheckOnIP_ToolTipText"));
        jLabelCheckOnIP.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelCheckOnIP_Text") + ":");
        jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jRadioButtonCheckOnPortAny_Text"));
        jRadioButtonCheckOnPortAny.setSelected(true);
        jRadioButtonCheckOnPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jRadioButtonCheckOnPortAny_ToolTipText"));
        jComboBoxFromIPDB.setEnabled(false);
        jComboBoxFromIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromIP_ToolTipText"));
        jLabelRID.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelRID_Text") + ":");
        jLabelRID.setLabelFor(jTextFieldRID);
        jLabelRID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelRID_ToolTipText"));
        jTextFieldFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromIP_ToolTipText"));
        jTextFieldFromPortCustom.setText("");
        jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelPktDir_ToolTipText"));
        // The initial packet direction is index 2 of the RuntimeVars list, and loadInfo overrides
        // it for an existing record.
        jComboBoxPktDir.setSelectedIndex(2);
        jLabelPktDir.setLabelFor(jComboBoxPktDir);
        jLabelPktDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelPktDir_Mnemonic").charAt(0));
        jLabelPktDir.setHorizontalAlignment(SwingConstants.LEADING);
        jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelPktDir_ToolTipText"));
        jLabelPktDir.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelPktDir_Text") + ":");
        jRadioButtonFromPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelFromPort_ToolTipText"));
        jRadioButtonFromPortAny.setSelected(true);
        jRadioButtonFromPortAny.setText(RuntimeVars.getNativeLangString("Any"));
        jLabelCheckOnPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jRadioButtonCheckOnPortAny_ToolTipText"));
        jLabelCheckOnPort.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabelCheckOnPort.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelCheckOnPort.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelCheckOnPort_Text") + ":");
        jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("Custom"));
        jRadioButtonCheckOnPortCustom.addItemListener(new com.belvibex.iips.gui.DialogAppRecog_jRadioButtonCheckOnPortCustom_itemAdapter(this));
        jRadioButtonCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jRadioButtonCheckOnPortAny_ToolTipText"));
        jLabelProtocol.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelProtocol_Text") + ":");
        jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelProtocol_ToolTipText"));
        jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelProtocol_ToolTipText"));
        jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelProtocol_Mnemonic").charAt(0));
        jLabelProtocol.setLabelFor(jComboBoxProtocol);
        jLabelSnet.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelSnet_Text") + ":");
        jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelSnet_ToolTipText"));
        jTextFieldSnet.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelSnet_ToolTipText"));
        jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_jLabelSnet_Mnemonic").charAt(0));
        jLabelSnet.setLabelFor(jTextFieldSnet);
        tOffset1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lOffset1_ToolTipText"));
        tOffset1.setText("");
        cPatternString3.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lOffset1_ToolTipText"));
        lOffset1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lOffset1_ToolTipText"));
        lOffset1.setHorizontalTextPosition(SwingConstants.LEADING);
        lOffset1.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lOffset1_Text") + ":");
        lOffset1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lOffset1_ToolTipText"));
        tDepthofSearch3.setText("");
        tDepthofSearch3.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lOffset1_ToolTipText"));
        jPanelPattern.setLayout(xYLayout2);
        lPatternString1.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString1_Text"));
        lPatternString1.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString1_ToolTipText"));
        lPatternString1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString1_Mnemonic").charAt(0));
        lPatternString1.setLabelFor(tPatternString1);
        lPatternString2.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString2_Text"));
        lPatternString2.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString2_ToolTipText"));
        lPatternString2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString2_Mnemonic").charAt(0));
        lPatternString2.setLabelFor(tPatternString2);
        lPatternString2.setHorizontalAlignment(SwingConstants.RIGHT);
        tDepthofSearch1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString2_ToolTipText"));
        tDepthofSearch1.setText("");
        lOffset3.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lOffset3_Text") + ":");
        lOffset3.setToolTipText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        lOffset3.setHorizontalTextPosition(SwingConstants.LEADING);
        lPatternString1.setHorizontalAlignment(SwingConstants.RIGHT);
        lPatternString3.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_Text"));
        lPatternString3.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        lPatternString3.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_Mnemonic").charAt(0));
        lPatternString3.setLabelFor(tPatternString3);
        lPatternString3.setHorizontalAlignment(SwingConstants.RIGHT);
        tPatternString3.setText("");
        tPatternString3.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        lDepthofSearch3.setHorizontalTextPosition(SwingConstants.LEADING);
        lDepthofSearch3.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        lDepthofSearch3.setText(RuntimeVars.startHtmlTag +
                                RuntimeVars.getNativeLangString("DiaglogAppRecog_lDepthofSearch3_Text") + ":");
        lPatternString3.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_Text"));
        lPatternString3.setLabelFor(tPatternString3);
        lPatternString3.setHorizontalAlignment(SwingConstants.RIGHT);
        cPatternString2.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        tPatternString1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        tPatternString1.setText("");
        lDepthofSearch1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        lDepthofSearch1.setHorizontalTextPosition(SwingConstants.LEADING);
        lDepthofSearch1.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lDepthofSearch1_Text") + ":");
        cPatternString1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString1_ToolTipText"));
        lDepthofSearch2.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lDepthofSearch2_Text") + ":");
        lDepthofSearch2.setHorizontalTextPosition(SwingConstants.LEADING);
        lDepthofSearch2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        tOffset3.setText("");
        tOffset3.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        tOffset2.setText("");
        tOffset2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        tDepthofSearch2.setText("");
        tDepthofSearch2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        lOffset2.setText(RuntimeVars.getNativeLangString("DiaglogAppRecog_lOffset2_Text") + ":");
        lOffset2.setHorizontalTextPosition(SwingConstants.LEADING);
        lOffset2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        tPatternString2.setText("");
        tPatternString2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DiaglogAppRecog_lPatternString3_ToolTipText"));
        // Closing the window goes through this_windowClosing, which runs the Cancel handler.
        this.addWindowListener(new DialogAppRecog_this_windowAdapter(this));
        jCheckBoxEnable.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jCheckBoxEnable_ToolTipText"));
        // The enable box's mnemonic comes from the single_char_29 key rather than from a key of
        // its own.
        jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
        // New rules start enabled.
        jCheckBoxEnable.setSelected(true);
        jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("jCheckBoxEnable_Text"));
        // The main panel holds the tabs in its centre and the OK and Cancel buttons in its south
        // area.
        this.getContentPane().add(panelMain);
        jPanelControls.add(jButtonOk, null);
        jPanelControls.add(jButtonCancel, null);
        panelMain.add(jTabbedPane1, BorderLayout.CENTER);
        // Tab order matters. General is index 0 and Pattern is index 1, and the OK handler selects
        // index 1 when no pattern was entered.
        jTabbedPane1.add(jPanelContent, RuntimeVars.getNativeLangString("DiaglogAppRecog_General"));
        jPanelContent.add(jLabelRID, new XYConstraints(16, 25, 102, 22));
        jPanelContent.add(jTextFieldRID, new XYConstraints(130, 25, 79, 22));
        // Each pattern row has a text field, a Fixed or Regular Expression combo, and offset and
        // depth fields, stacked in three blocks down this panel.
        jTabbedPane1.add(jPanelPattern, RuntimeVars.getNativeLangString("DiaglogAppRecog_Pattern"));
        jPanelPattern.add(tOffset1, new XYConstraints(275, 70, 66, 24));
        jPanelPattern.add(cPatternString3, new XYConstraints(133, 285, 208, 24));
        jPanelPattern.add(tDepthofSearch1, new XYConstraints(277, 102, 65, 24));
        jPanelPattern.add(lOffset3, new XYConstraints(135, 317, 130, 24));
        jPanelPattern.add(lPatternString1, new XYConstraints(14, 13, 107, 24));
        jPanelPattern.add(lDepthofSearch3, new XYConstraints(135, 346, 130, 24));
        jPanelPattern.add(tPatternString3, new XYConstraints(133, 258, 208, 24));
        jPanelPattern.add(lOffset1, new XYConstraints(133, 72, 130, 24));
        jPanelPattern.add(tDepthofSearch3, new XYConstraints(279, 347, 65, 24));
        jPanelPattern.add(lPatternString3, new XYConstraints(16, 258, 107, 24));
        jPanelPattern.add(cPatternString2, new XYConstraints(129, 162, 208, 24));
        jPanelPattern.add(tPatternString1, new XYConstraints(131, 13, 208, 24));
        jPanelPattern.add(lDepthofSearch1, new XYConstraints(133, 101, 130, 24));
        jPanelPattern.add(cPatternString1, new XYConstraints(131, 40, 208, 24));
        jPanelPattern.add(lDepthofSearch2, new XYConstraints(131, 223, 130, 24));
        jPanelPattern.add(tOffset3, new XYConstraints(277, 315, 66, 24));
        jPanelPattern.add(lPatternString2, new XYConstraints(12, 135, 107, 24));
        jPanelPattern.add(tOffset2, new XYConstraints(273, 192, 66, 24));
        jPanelPattern.add(tDepthofSearch2, new XYConstraints(275, 224, 65, 24));
        jPanelPattern.add(tPatternString2, new XYConstraints(129, 135, 208, 24));
        jPanelPattern.add(lOffset2, new XYConstraints(131, 194, 130, 24));
        panelMain.add(jPanelControls, BorderLayout.SOUTH);
        jPanelContent.add(jComboBoxAName, new XYConstraints(130, 45, 192, 22));
        jPanelContent.add(jLabelAName, new XYConstraints(16, 45, 110, 22));
        jPanelContent.add(jLabelFromIP, new XYConstraints(16, 75, 120, 22));
        jPanelContent.add(jRadioButtonFromIPAny,  new XYConstraints(130, 95, 72, 21));
        jPanelContent.add(jRadioButtonFromIPDB,   new XYConstraints(130, 117, -1, 20));
        jPanelContent.add(jRadioButtonFromIPCustom,   new XYConstraints(130, 125, 74, 20));
        jPanelContent.add(jTextFieldFromIPCustom,   new XYConstraints(214, 125, 145, 22));       
        jPanelContent.add(jLabelFromPort,    new XYConstraints(16, 152, 105, 22));
        jPanelContent.add(jRadioButtonFromPortAny, new XYConstraints(130, 165, 58, 19));
        jPanelContent.add(jRadioButtonFromPortCustom, new XYConstraints(130, 195, 73, 19));
        jPanelContent.add(jTextFieldFromPortCustom, new XYConstraints(214, 194, 145, 22));
        jPanelContent.add(jLabelCheckOnIP, new XYConstraints(15, 220, 220, 22));
        jPanelContent.add(jRadioButtonCheckOnIPAny, new XYConstraints(130, 240, 75, 20));
        jPanelContent.add(jRadioButtonCheckOnIPDB, new XYConstraints(130, 255, -1, 20));
        jPanelContent.add(jRadioButtonCheckOnIPCustom, new XYConstraints(130, 270, 74, 20));
        jPanelContent.add(jTextFieldCheckOnIPCustom, new XYConstraints(214, 270, 145, 22));
        jPanelContent.add(jComboBoxCheckOnIPDB, new XYConstraints(214, 254, 144, 22));
        jPanelContent.add(jLabelCheckOnPort, new XYConstraints(14, 299, 105, 22));
        jPanelContent.add(jRadioButtonCheckOnPortAny,  new XYConstraints(130, 308, 58, 19));
        jPanelContent.add(jRadioButtonCheckOnPortCustom,  new XYConstraints(130, 338, 76, 19));
        jPanelContent.add(jTextFieldCheckOnPortCustom,  new XYConstraints(214, 337, 145, 22));
        jPanelContent.add(jLabelProtocol,  new XYConstraints(13, 370, 95, 22));
        jPanelContent.add(jComboBoxProtocol,  new XYConstraints(130, 370, 85, 22));
        jPanelContent.add(jLabelSnet, new XYConstraints(13, 392, 72, 22));
        jPanelContent.add(jTextFieldSnet, new XYConstraints(130, 393, 79, -1));
        jPanelContent.add(jLabelPktDir,  new XYConstraints(12, 410, 95, 22));
        jPanelContent.add(jComboBoxPktDir,  new XYConstraints(130, 410, 167, 22));
        jPanelContent.add(jComboBoxFromIPDB,  new XYConstraints(214, 116, 144, 22));
        jPanelContent.add(jCheckBoxEnable,  new XYConstraints(127, 10, 67, 26));
        
        // Button groups are filled only after all buttons are created and configured, so
        // loadInfo's later setSelected calls deselect the other members of each group.
        buttonGroupSIP.add(jRadioButtonFromIPAny);
        buttonGroupSIP.add(jRadioButtonFromIPDB);
        buttonGroupSIP.add(jRadioButtonFromIPCustom);

        buttonGroupSP.add(jRadioButtonFromPortAny);
        buttonGroupSP.add(jRadioButtonFromPortCustom);
        
        buttonGroupDIP.add(jRadioButtonCheckOnIPAny);
        buttonGroupDIP.add(jRadioButtonCheckOnIPDB);
        buttonGroupDIP.add(jRadioButtonCheckOnIPCustom);
        
        buttonGroupDP.add(jRadioButtonCheckOnPortAny);
        buttonGroupDP.add(jRadioButtonCheckOnPortCustom);

        // These controls are laid out but hidden: the network-database choices, Snet and RID. They
        // still take part in loadInfo, checkFields and saving, so hiding them does not remove them
        // from the stored record.
        jRadioButtonFromIPDB.setVisible(false);
        jComboBoxFromIPDB.setVisible(false);
        jRadioButtonCheckOnIPDB.setVisible(false);
        jComboBoxCheckOnIPDB.setVisible(false);
        jTextFieldSnet.setVisible(false);
        jLabelSnet.setVisible(false);
        jTextFieldRID.setVisible(false);
        jLabelRID.setVisible(false);    
    }

    /**
     * Validates the widgets and returns every error message joined together, each starting with
     * RuntimeVars.startLiTag. An empty result means the input may be saved. As a side effect it
     * sets pattStringEntered. Address and port text is checked only when its Custom radio is
     * selected, so text left in a disabled custom field is ignored.
     */
    public String checkFields() {
        String errors = "";
        // Snet is always checked even though it is hidden, with 20 passed as the length argument.
        errors +=  FieldValidator.validateString(jLabelSnet.getText(),jTextFieldSnet.getText(),true,20);
        if (jRadioButtonCheckOnIPCustom.isSelected()) {
            // Each validator returns text that is appended directly. An empty return adds nothing,
            // so several failures accumulate into one list.
            errors += FieldValidator.validateIPAddress(jLabelCheckOnIP.getText(),jTextFieldCheckOnIPCustom.getText(), true);
        }
        if (jRadioButtonFromIPCustom.isSelected()) {
            errors += FieldValidator.validateIPAddress(jLabelFromIP.getText(),jTextFieldFromIPCustom.getText(),true);
        }
        if (jRadioButtonCheckOnPortCustom.isSelected()) {
            errors += FieldValidator.validatePortWithRange( jLabelCheckOnPort.getText(),jTextFieldCheckOnPortCustom.getText(),true);
        }
        if (jRadioButtonFromPortCustom.isSelected()) {
            errors += FieldValidator.validatePortWithRange( jLabelFromPort.getText(),jTextFieldFromPortCustom.getText(),true);
        }

        // At least one pattern must be non-blank after trimming. The 200-character limits below
        // count the untrimmed text, spaces included.
        if (tPatternString1.getText().trim().length() <= 0 && tPatternString2.getText().trim().length() <= 0 && tPatternString3.getText().trim().length() <= 0) {
            errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("At_least_one_Pattern_String_should_be_configured");
            pattStringEntered = false;
        } 
        else {
            pattStringEntered = true;
            if (tPatternString1.getText().length()>200)
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search");
            if (tPatternString2.getText().length()>200)
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search1");
            if (tPatternString3.getText().length()>200)
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search2");
        }
            
        // Each non-empty offset and depth must parse as a whole number from 0 to 4294967295, the
        // largest unsigned 32-bit value. Example: "4294967296" and "-1" fail the range test, while
        // "12a" and " 5" throw NumberFormatException; both kinds of failure add the same message.
        // A value is checked even when its pattern row is blank.
        if (tOffset1.getText().length()>0) {
            try {
                java.math.BigInteger tmpBig = new java.math.BigInteger(tOffset1.getText());
                // BigInteger.compareTo returns 1 only when the value is greater, so "== 1" is the
                // upper-bound test.
                if(tmpBig.compareTo(new java.math.BigInteger("0")) < 0 || tmpBig.compareTo(new java.math.BigInteger("4294967295")) == 1)
                    errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search8");
            } catch(NumberFormatException e) {
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search8");
            }
        }
        if (tOffset2.getText().length()>0) {
            try {
                java.math.BigInteger tmpBig = new java.math.BigInteger(tOffset2.getText());
                if(tmpBig.compareTo(new java.math.BigInteger("0")) < 0 || tmpBig.compareTo(new java.math.BigInteger("4294967295")) == 1)
                    errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search9");
            } catch(NumberFormatException e) {
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search9");
            }
        }
        if (tOffset3.getText().length()>0) {
            try {
                java.math.BigInteger tmpBig = new java.math.BigInteger(tOffset3.getText());
                if(tmpBig.compareTo(new java.math.BigInteger("0")) < 0 || tmpBig.compareTo(new java.math.BigInteger("4294967295")) == 1)
                    errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search10");
            } catch(NumberFormatException e) {
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search10");
            }
        }
        // Depth fields follow the same parse and range rules as offsets, each with its own message
        // key.
        if (tDepthofSearch1.getText().length()>0) {
            try {
                java.math.BigInteger tmpBig = new java.math.BigInteger(tDepthofSearch1.getText());
                if(tmpBig.compareTo(new java.math.BigInteger("0")) < 0 || tmpBig.compareTo(new java.math.BigInteger("4294967295")) == 1)
                    errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search4");
            } catch(NumberFormatException e) {
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search4");
            }
        }
        if (tDepthofSearch2.getText().length()>0) {
            try {
                java.math.BigInteger tmpBig = new java.math.BigInteger(tDepthofSearch2.getText());
                if(tmpBig.compareTo(new java.math.BigInteger("0")) < 0 || tmpBig.compareTo(new java.math.BigInteger("4294967295")) == 1)
                    errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search5");
            } catch(NumberFormatException e) {
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search5");
            }
        }
        if (tDepthofSearch3.getText().length()>0) {
            try {
                java.math.BigInteger tmpBig = new java.math.BigInteger(tDepthofSearch3.getText());
                if(tmpBig.compareTo(new java.math.BigInteger("0")) < 0 || tmpBig.compareTo(new java.math.BigInteger("4294967295")) == 1)
                    errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search6");
            } catch(NumberFormatException e) {
                errors += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Content_Search6");
            }
        }
        
        // Callers test the result against the empty string, which is the only sign of success.
        return  errors;
    }

    /**
     * Builds the stored pattern text from the three rows, in row order. A row contributes only
     * when its pattern text is not blank. Its offset and depth follow it when they are not blank
     * and are dropped when its pattern is blank. Double quotes in pattern text are escaped with a
     * backslash, and parsePatternStr turns them back.
     */
    public String getPatternStr() {
        String sDetect="";
        //Read Pattern String 1
        String sContent1 = tPatternString1.getText();
        // Example: the text a"b becomes a\"b before it is placed in the pattern string.
        sContent1 = Utility.replace(sContent1,"\"","\\\"");

        // Rows default to the Fixed prefix and switch to "r-" below when their combo shows Regular
        // Expression.
        String sContent1Pre = "f-";
        String sOffset1 =     tOffset1.getText();
        String sDepth1=       tDepthofSearch1.getText();
        //Read Pattern String 2
        String sContent2 =    tPatternString2.getText();
        sContent2 = Utility.replace(sContent2,"\"","\\\"");
        String sOffset2 =     tOffset2.getText();
        String sDepth2=       tDepthofSearch2.getText();
        String sContent2Pre = "f-";
        //Read Pattern String 3
        String sContent3 =    tPatternString3.getText();
        sContent3 = Utility.replace(sContent3,"\"","\\\"");
        String sOffset3 =     tOffset3.getText();
        String sDepth3=       tDepthofSearch3.getText();
        String sContent3Pre = "f-";

        //Construct pre string
        if (cPatternString1.getSelectedIndex() == 1 )
            sContent1Pre = "r-";
        if (cPatternString2.getSelectedIndex() == 1 )
            sContent2Pre = "r-";
        if (cPatternString3.getSelectedIndex() == 1 )
            sContent3Pre = "r-";
        //Constuct detection string
        if (sContent1 != null && !sContent1.trim().equals("")) {
            sDetect += "pattern:"+sContent1Pre+sContent1+";";
            if (sOffset1 != null && !sOffset1.trim().equals("")) {
                sDetect += "offset:"+sOffset1+";";
            }
            if (sDepth1 != null && !sDepth1.trim().equals("")) {
                sDetect += "depth:"+sDepth1+";";
            }
        }
        // Rows are appended in order, so a blank row 1 with a filled row 2 puts row 2 first. On
        // reload, parsePatternStr then fills it into row 1.
        if (sContent2 != null && !sContent2.trim().equals("")) {
            sDetect += "pattern:"+sContent2Pre+sContent2+";";
            if (sOffset2 != null && !sOffset2.trim().equals("")) {
                sDetect += "offset:"+sOffset2+";";
            }
            if (sDepth2 != null && !sDepth2.trim().equals("")) {
                sDetect += "depth:"+sDepth2+";";
            }
        }
        if (sContent3 != null && !sContent3.trim().equals("")) {
            sDetect += "pattern:"+sContent3Pre+sContent3+";";
            if (sOffset3 != null && !sOffset3.trim().equals("")) {
                sDetect += "offset:"+sOffset3+";";
            }
            if (sDepth3 != null && !sDepth3.trim().equals("")) {
                sDetect += "depth:"+sDepth3+";";
            }
        }

        // The built text is logged before it is returned to the OK handler, which stores it in the
        // record.
        GlobalOptions.GlobalLog.info("The detect string from Content Screen: "+sDetect);
        return sDetect;
    }

    /**
     * Reverses getPatternStr by reading key:value; items from left to right and filling the
     * pattern rows. Each pattern item goes to the next free row, for up to three. An offset or
     * depth item goes to the row of the last pattern read, and one that comes before any pattern
     * is ignored. Keys match whatever their case.
     */
    public void parsePatternStr(String detect) {
        // Group 1 is the key, group 2 any comparison signs, and group 4 any quote characters
        // before the value. Group 5 is the value up to the next ';', so a pattern text that itself
        // contains ';' is cut there. Because group 5 is greedy, trailing quotes stay in the value
        // and group 6 matches nothing.
        Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;]+)(\"*);/i");
        int contCnt = 1;
        int keyidx = 1, validx = 5, opidx = 2;
        GlobalOptions.GlobalLog.info("&&&&&&&&&&&&&&&&" + detect);
        // Appends ';' so that the last item still matches when the stored text lacks a final
        // separator.
        if (!detect.endsWith(";"))
            detect = detect + ";";
        // Each search finds the first remaining item. reg.right() then keeps only the text after
        // the match, and the loop ends when no further item matches.
        while (reg.search(detect)) {
            GlobalOptions.GlobalLog.info(".........." + reg.stringMatched(keyidx).
                                         toLowerCase());
            if (reg.stringMatched(keyidx).toLowerCase().equals("pattern")) {
                if (contCnt == 1) {
                    // Drops the two-character f- or r- prefix and turns \" back into a plain
                    // quote. Example: the value f-GET \"x\" becomes GET "x" with Fixed selected.
                    // Any value not starting with "r-" selects Fixed, whatever its first two
                    // characters are.
                    tPatternString1.setText(Utility.replace(reg.stringMatched(validx).substring(2,
                            reg.stringMatched(validx).length()),"\\\"","\""));
                    if (reg.stringMatched(validx).startsWith("r-")) {
                        cPatternString1.setSelectedIndex(1);
                    }
                    else {
                        cPatternString1.setSelectedIndex(0);
                    }
                    // contCnt moves past this row, so later offset and depth items attach here
                    // until the next pattern arrives.
                    contCnt++;
                }
                else if (contCnt == 2) {
                    tPatternString2.setText(Utility.replace(reg.stringMatched(validx).substring(2,
                            reg.stringMatched(validx).length()),"\\\"","\""));
                    if (reg.stringMatched(validx).startsWith("r-")) {
                        cPatternString2.setSelectedIndex(1);
                    }
                    else {
                        cPatternString2.setSelectedIndex(0);
                    }
                    contCnt++;
                }
                else if (contCnt == 3) {
                    tPatternString3.setText(Utility.replace(reg.stringMatched(validx).substring(2,
                            reg.stringMatched(validx).length()),"\\\"","\""));
                    if (reg.stringMatched(validx).startsWith("r-")) {
                        cPatternString3.setSelectedIndex(1);
                    }
                    else {
                        cPatternString3.setSelectedIndex(0);
                    }
                    contCnt++;
                }
            }
            if (reg.stringMatched(keyidx).toLowerCase().equals("offset")) {
                // contCnt is one past the last filled row, so contCnt - 1 names the row this
                // offset belongs to. Example: after the first pattern contCnt is 2, so the offset
                // goes to row 1.
                if (contCnt - 1 == 1) {
                    tOffset1.setText(reg.stringMatched(validx));
                }
                else if (contCnt - 1 == 2) {
                    tOffset2.setText(reg.stringMatched(validx));
                }
                else if (contCnt - 1 == 3) {
                    tOffset3.setText(reg.stringMatched(validx));
                }
            }
            // Depth values are placed by the same rule as offsets, and their text is copied
            // without validation.
            if (reg.stringMatched(keyidx).toLowerCase().equals("depth")) {
                if (contCnt - 1 == 1) {
                    tDepthofSearch1.setText(reg.stringMatched(validx));
                }
                else if (contCnt - 1 == 2) {
                    tDepthofSearch2.setText(reg.stringMatched(validx));
                }
                else if (contCnt - 1 == 3) {
                    tDepthofSearch3.setText(reg.stringMatched(validx));
                }
            }
            detect = reg.right();
        }
    }

    /**
     * OK handler. It validates first and, on errors, shows them in a modal DialogOk and keeps the
     * dialog open without touching the record. Otherwise it creates the record when adding, copies
     * every widget into it and hides the dialog. Because validation comes before any database
     * access, failed input never allocates an RID.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        String err = checkFields();
        if (!err.equals("")) {
            // With no pattern entered, the Pattern tab is shown so the user sees the empty rows
            // behind the error.
            if (!pattStringEntered)
                jTabbedPane1.setSelectedIndex(1);

            // The messages are wrapped in RuntimeVars HTML tags with a break after the heading.
            new DialogOk(RuntimeVars.frameMain ,
                         RuntimeVars.getNativeLangString("DiaglogAppRecog_AppError"),
                         RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+
                         RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
            return;        
        }
        // A new rule gets its RID from the first column of the query for the current sensor. A
        // result of 0 starts numbering at 400000; otherwise the RID is that number plus one.
        // Example: 400007 gives 400008. JDBC getInt returns 0 for SQL NULL, so a null result also
        // takes the 400000 branch. Every record created here is marked user-defined.
        if (appRecogObj == null) {
            appRecogObj = new Applicationpattern();
            try {
                DatabaseAccess dbAccess = new DatabaseAccess();
                String query = "";
                if (dbAccess.connect()) {
                    query = DatabaseQueryBuilder.queryForDialogAppRecogjButtonOkMaxRID(RuntimeVars.sensorObj.getSensorid());
                    ResultSet rs = dbAccess.executeQuery(query);
                    rs.next(); 
                    GlobalOptions.GlobalLog.info("Max RID is : "+rs.getInt(1));
                    if (rs.getInt(1) == 0) {
                       jTextFieldRID.setText("400000");
                       appRecogObj.setRid(400000);    
                       appRecogObj.setUserDefined(1); 

                    }
                    else {
                        jTextFieldRID.setText(new Integer(rs.getInt(1)+1).toString());
                        appRecogObj.setRid(rs.getInt(1)+1);    
                        appRecogObj.setUserDefined(1); 
                    }
                    rs.close();
                }
                dbAccess.disconnect();  
            } catch (SQLException exe) {
                exe.printStackTrace();
                appRecogObj = null;
                new DialogOk(RuntimeVars.frameMain ,
                             RuntimeVars.getNativeLangString("DiaglogAppRecog_AppError"),
                             RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+
                             RuntimeVars.breakTag + exe.getMessage() + RuntimeVars.endHtmlTag, true).setVisible(true);
                return;
            }
        }
        
        // The selected application item is a SimpleObject, and both its name and its id are
        // stored.
        appRecogObj.setAppname(((SimpleObject)jComboBoxAName.getSelectedItem()).getName());
        appRecogObj.setAid(((SimpleObject)jComboBoxAName.getSelectedItem()).getId());
        appRecogObj.setSnet(jTextFieldSnet.getText());
        appRecogObj.setProtocol((String)jComboBoxProtocol.getSelectedItem());    
        // Packet direction is stored as the combo index, the same form loadInfo reads back.
        appRecogObj.setPktdir(jComboBoxPktDir.getSelectedIndex());    
        if(jCheckBoxEnable.isSelected())
            appRecogObj.setEnabled(1);    
        else 
            appRecogObj.setEnabled(0);    
            
        // Destination IP is stored as "ANY", as "$INT_NET" or "$EXT_NET" for the DB choice, or as
        // the custom text, keeping a leading '!' of the stored value. loadInfo accepts both these
        // tokens and the words "internal"/"external".
        if(jRadioButtonCheckOnIPAny.isSelected())
            appRecogObj.setDestip("ANY");
        else if(jRadioButtonCheckOnIPDB.isSelected()) {
            // The combo item is compared by text, ignoring case, so the item order in sIpdb does
            // not matter.
            if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("internal"))
                appRecogObj.setDestip("$INT_NET");
            else if(jComboBoxCheckOnIPDB.getSelectedItem().toString().equalsIgnoreCase("external"))
                appRecogObj.setDestip("$EXT_NET");
        }
        else
            appRecogObj.setDestip(negationOf(appRecogObj.getDestip()) + jTextFieldCheckOnIPCustom.getText());    

        // Source address is saved by the same rules as destination, including the '!' kept from
        // the stored source value.
        if(jRadioButtonFromIPAny.isSelected())
            appRecogObj.setSourceip("ANY");
        else if(jRadioButtonFromIPDB.isSelected()) {
            if(jComboBoxFromIPDB.getSelectedItem().toString().equalsIgnoreCase("internal"))
                appRecogObj.setSourceip("$INT_NET");
            else if(jComboBoxFromIPDB.getSelectedItem().toString().equalsIgnoreCase("external"))
                appRecogObj.setSourceip("$EXT_NET");
        }
        else
            appRecogObj.setSourceip(negationOf(appRecogObj.getSourceip()) + jTextFieldFromIPCustom.getText());    
        // A port is "ANY" unless its Custom radio is selected, in which case the custom text is
        // stored, keeping a leading '!' of the stored value.
        String port = "ANY";
        // negationOf reads the port stored before this save, so editing a negated port keeps its
        // '!'.
        if(jRadioButtonCheckOnPortCustom.isSelected()) 
            port =  negationOf(appRecogObj.getDestport()) + jTextFieldCheckOnPortCustom.getText();
        appRecogObj.setDestport(port);
        port = "ANY";
        if(jRadioButtonFromPortCustom.isSelected()) 
            port =  negationOf(appRecogObj.getSourceport()) + jTextFieldFromPortCustom.getText();
        appRecogObj.setSourceport(port);
        
        // The pattern text is rebuilt last. The main frame's startBlinkSync is called only after
        // the record is complete, and the dialog is then hidden.
        appRecogObj.setPattern(getPatternStr());
        RuntimeVars.frameMain.startBlinkSync();
        this.setVisible(false);
    }

    /**
     * Returns "!" when the stored value starts with '!', otherwise an empty string.
     */
    private String negationOf(String stored) {
        // It reads the value stored before this save, so an existing '!' survives editing of the
        // custom text. Example: stored "!80" is shown as "80", edited to "81", and saved as "!81".
        // A null stored value gives an empty prefix.
        return (stored != null && stored.trim().startsWith("!")) ? "!" : "";
    }

    /**
     * Clears the record reference so the dialog reports no result. When editing, the object's own
     * fields were not changed, because only a successful OK writes to them.
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
        appRecogObj = null;
        this.setVisible(false);
    }

    /**
     * Nothing to do here: choosing Any deselects the other radios in the group, and their own
     * listeners disable their controls.
     */
    void jRadioButtonFromIPAny_itemStateChanged(ItemEvent e) {
    }

    /**
     * Item events fire on both selection and deselection, so the source network combo is enabled
     * exactly while its radio is selected.
     */
    void jRadioButtonFromIPDB_itemStateChanged(ItemEvent e) {
        jComboBoxFromIPDB.setEnabled(jRadioButtonFromIPDB.isSelected());
    }

    /**
     * The source custom text field is enabled exactly while its radio is selected. Switching to
     * Any disables it through this listener.
     */
    void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e) {
        jTextFieldFromIPCustom.setEnabled(jRadioButtonFromIPCustom.isSelected());
    }

    /**
     * The source port text field follows its Custom radio in the same way.
     */
    void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e) {
        jTextFieldFromPortCustom.setEnabled(jRadioButtonFromPortCustom.isSelected());
    }

    /**
     * The destination network combo follows its radio, which is hidden but can still be selected
     * by loadInfo.
     */
    void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
        if(jRadioButtonCheckOnIPDB.isSelected())
            jComboBoxCheckOnIPDB.setEnabled(true);
        else
            jComboBoxCheckOnIPDB.setEnabled(false);    
    }

    /**
     * The destination custom text field follows its radio.
     */
    void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
        if(jRadioButtonCheckOnIPCustom.isSelected())
            jTextFieldCheckOnIPCustom.setEnabled(true);
        else
            jTextFieldCheckOnIPCustom.setEnabled(false);    
    }

    /**
     * The destination port text field follows its Custom radio.
     */
    void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
        jTextFieldCheckOnPortCustom.setEnabled(jRadioButtonCheckOnPortCustom.isSelected());
    }

    /**
     * Closing the window counts as Cancel, leaving appRecogObj null.
     */
    void this_windowClosing(WindowEvent e) {
        jButtonCancel_actionPerformed(null);
    }
}
