/*
 * Shows a Swing dialog for adding or editing one Trafficuri record: a URI pattern marked fixed or
 * regular expression, two address fields, an enabled flag, an snet value and an allow/block list
 * type. Each constructor runs jbInit to build and lay out the widgets and then packs the dialog.
 * The constructor that takes a record also runs loadInfo, which copies the record into the widgets
 * and sets the negation flags. OK validates through checkFields and writes the widgets back into
 * uriObj, creating a new record if there was none. Cancel and window closing set uriObj to null,
 * so after the dialog hides, uriObj holds either the saved record or null.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Trafficuri;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogAddEditURI extends JDialog {

    /**
     * Choices for the check-on network combo. It holds only "Internal", so on OK that combo can
     * only map to $INT_NET.
     */
    String sIpdbInt[] =
            {
            "Internal"};
    /**
     * Choices for the from-network combo. On OK, "Internal" maps to $INT_NET and "External" maps
     * to $EXT_NET.
     */
    String sIpdb[] =
            {
            "Internal", "External"};
    /**
     * The selected index is stored as the record's list type, with 0 for Allow and 1 for Block.
     * loadInfo selects by that index, so a stored list type outside 0–1 makes
     * JComboBox.setSelectedIndex throw.
     */
    String sAction[] =
            {
            "Allow", "Block"};
    /**
     * The selected index picks the prefix written before the URI text: 0 writes "f-" and 1 writes
     * "r-".
     */
    String sExpr[] =
            {
            "Fixed", "Regular Expression"};

    JPanel jPanelContent = new JPanel();
    JPanel panelMain = new JPanel();

    CommandButton jButtonCancel = new CommandButton();
    JTextField jTextFieldURIID = new JTextField();
    JLabel jLabelURIName = new JLabel();
    JPanel jPanelControls = new JPanel();
    JLabel jLabelURIID = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    JTextField jTextFieldURIName = new JTextField();
    CommandButton jButtonOk = new CommandButton();
    XYLayout xYLayout1 = new XYLayout();
    JCheckBox jCheckBoxEnable = new JCheckBox();
    JLabel jLabelAction = new JLabel();
    JComboBox jComboBoxAction = new JComboBox(sAction);
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    JTextField jTextFieldSnet = new JTextField();
    JComboBox jComboBoxCheckOnNetwork = new JComboBox(sIpdbInt);
    JLabel jLabelCheckOn = new JLabel();
    JRadioButton jRadioButtonCheckOnAny = new JRadioButton();
    JRadioButton jRadioButtonCheckOnCustom = new JRadioButton();
    JTextField jTextFieldCheckOnCustom = new JTextField();
    JRadioButton jRadioButtonCheckOnNetwork = new JRadioButton();
    JLabel jLabelSnet = new JLabel();
    JLabel jLabelFrom = new JLabel();
    JTextField jTextFieldFromCustom = new JTextField();
    JRadioButton jRadioButtonFromNetwork = new JRadioButton();
    JRadioButton jRadioButtonFromAny = new JRadioButton();
    JRadioButton jRadioButtonFromCustom = new JRadioButton();
    JComboBox jComboBoxFromNetwork = new JComboBox(sIpdb);
    JComboBox jComboBoxURINameExpr = new JComboBox(sExpr);
    ButtonGroup buttonGroupCheckOn = new ButtonGroup();
    ButtonGroup buttonGroupFrom = new ButtonGroup();
    // Variables
    Trafficuri uriObj = null;
    /**
     * Set to "new" or "edit" by loadInfo, depending on whether a record was supplied.
     */
    String operation = "new";
    /**
     * True when the loaded address1 contained "!". The dialog offers no control for it, so the
     * only effect is that OK puts "!" back in front of the custom check-on text.
     */
    private boolean checkOnNegated = false;
    /**
     * Same as checkOnNegated, but for address2 and the custom from text.
     */
    private boolean fromNegated = false;

    /**
     * Builds the dialog without calling loadInfo. The panel therefore gets no titled border, and
     * the widgets keep the defaults set in jbInit.
     */
    public DialogAddEditURI(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The order of calls matters. jbInit must create the widgets before loadInfo fills them, and
     * pack must run before the location change so the dialog size is known. A null record gives
     * Add mode. Any exception is only printed, which can leave the dialog partly filled.
     */
    public DialogAddEditURI(Frame frame, String title, boolean modal, Trafficuri uriObject) {
        super(frame, title, modal);
        this.uriObj = uriObject;
        try {
            jbInit();
            pack();
            GlobalOptions.ChangeDialogLocation(this);
            loadInfo();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Creates a modeless dialog with no owner. The empty title is replaced by jbInit.
     */
    public DialogAddEditURI() {
        this(null, "", false);
    }

    /**
     * Sets localized texts, tooltips and mnemonics, and places every widget at fixed XY
     * coordinates inside jPanelContent. It then groups the radio buttons and hides the network
     * options, snet and URI id. Users can only pick Any or Custom, although loadInfo can still
     * select the hidden network radios.
     */
    private void jbInit() throws Exception {
        setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogAddEditURI_AddURI"));
        this.addWindowListener(new DialogAddEditURI_this_windowAdapter(this));

        border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(), "");
        border2 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder2 = new TitledBorder(border2, RuntimeVars.getNativeLangString("DialogAddEditURI_AddURI"));
        jPanelContent.setLayout(xYLayout1);
        panelMain.setLayout(borderLayout1);
        jButtonCancel.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jButtonCancel_ToolTipText"));
        // Each mnemonic is the first character of its localized string, so every mnemonic string
        // must be non-empty or charAt(0) throws.
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogAddEditURI_jButtonCancel_Mnemonic").charAt(0));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jButtonCancel_Text"));
        jButtonCancel.addActionListener(new DialogAddEditURI_jButtonCancel_actionAdapter(this));
        // Icon paths are resolved as resources relative to the DialogPortmapAddEdit class, not
        // this class.
        jButtonCancel.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogAddEditURI_jButtonCancel_Icon"))));
        jTextFieldURIID.setText("");
        jTextFieldURIID.setEditable(false);
        jTextFieldURIID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelURIID_ToolTipText"));
        jLabelURIName.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelURIName_Text") + ":");
        jLabelURIName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelURIName_ToolTipText"));
        jTextFieldURIName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelURIName_ToolTipText"));
        jLabelURIName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelURIName_Mnemonic").charAt(0));
        jLabelURIName.setLabelFor(jTextFieldURIName);
        jPanelControls.setLayout(flowLayout1);
        jLabelURIID.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelURIID_Text") + ":");
        jLabelURIID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelURIID_ToolTipText"));
        jTextFieldURIName.setText("");
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogAddEditURI_jButtonOk_ToolTipText"));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogAddEditURI_jButtonOk_Mnemonic").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jButtonOk_Text"));
        jButtonOk.addActionListener(new DialogAddEditURI_jButtonOk_actionAdapter(this));
        jButtonOk.setIcon(new ImageIcon(DialogPortmapAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogAddEditURI_jButtonOk_Icon"))));
        jCheckBoxEnable.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jCheckBoxEnable_ToolTipText"));
        jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogAddEditURI_jCheckBoxEnable_Mnemonic").charAt(0));
        jCheckBoxEnable.setSelected(true);
        jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jCheckBoxEnable_Text"));
        jLabelAction.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelAction_Text") + ":");
        jLabelAction.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelAction_ToolTipText"));
        jLabelAction.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelAction_Mnemonic").charAt(0));
        jLabelAction.setLabelFor(jComboBoxAction);
        jPanelContent.setPreferredSize(new Dimension(400, 370));
        jPanelContent.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jPanelContent_ToolTipText"));
        // This default matters even though the field is hidden later. checkFields always validates
        // snet, and "corp" lets a new record pass that check.
        jTextFieldSnet.setText("corp");
        // Each network combo and custom text field starts disabled. The item listeners enable it
        // only while its own radio button is selected.
        jComboBoxCheckOnNetwork.setEnabled(false);
        jComboBoxCheckOnNetwork.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelCheckOn_ToolTipText"));
        jLabelCheckOn.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelCheckOn_Text") + ":");
        jLabelCheckOn.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelCheckOn_ToolTipText"));
        jRadioButtonCheckOnAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelCheckOn_ToolTipText"));
        jRadioButtonCheckOnAny.setSelected(true);
        jRadioButtonCheckOnAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonCheckOnCustom.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jRadioButtonCheckOnCustom_Text"));
        jRadioButtonCheckOnCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelCheckOn_ToolTipText"));
        jRadioButtonCheckOnCustom.addItemListener(new DialogAddEditURI_jRadioButtonCheckOnCustom_itemAdapter(this));
        jTextFieldCheckOnCustom.setText("");
        jTextFieldCheckOnCustom.setEnabled(false);
        jTextFieldCheckOnCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelCheckOn_ToolTipText"));
        jRadioButtonCheckOnNetwork.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jRadioButtonCheckOnNetwork_Text"));
        jRadioButtonCheckOnNetwork.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelCheckOn_ToolTipText"));
        jRadioButtonCheckOnNetwork.setSelected(false);
        jRadioButtonCheckOnNetwork.addItemListener(new DialogAddEditURI_jRadioButtonCheckOnNetwork_itemAdapter(this));
        jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelSnet_Text") + ":");
        jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelSnet_ToolTipText"));
        jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelSnet_Mnemonic").charAt(0));
        jLabelSnet.setLabelFor(jTextFieldSnet);
        jLabelFrom.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelFrom_Text") + ":");
        jLabelFrom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelFrom_ToolTipText"));
        jTextFieldFromCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelFrom_ToolTipText"));
        jTextFieldFromCustom.setEnabled(false);
        jTextFieldFromCustom.setText("");
        jRadioButtonFromNetwork.setSelected(false);
        jRadioButtonFromNetwork.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelFrom_ToolTipText"));
        jRadioButtonFromNetwork.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jRadioButtonFromNetwork_Text"));
        jRadioButtonFromNetwork.addItemListener(new DialogAddEditURI_jRadioButtonFromNetwork1_itemAdapter(this));
        jRadioButtonFromAny.setText(RuntimeVars.getNativeLangString("Any"));
        jRadioButtonFromAny.setSelected(true);
        jRadioButtonFromAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelFrom_ToolTipText"));
        jRadioButtonFromCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelFrom_ToolTipText"));
        jRadioButtonFromCustom.setText(RuntimeVars.getNativeLangString("DialogAddEditURI_jRadioButtonFromCustom_Text"));
        jRadioButtonFromCustom.addItemListener(new DialogAddEditURI_jRadioButtonFromCustom_itemAdapter(this));
        jComboBoxFromNetwork.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelFrom_ToolTipText"));
        jComboBoxFromNetwork.setEnabled(false);
        panelMain.setPreferredSize(new Dimension(400, 410));
        jComboBoxURINameExpr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogAddEditURI_jLabelURIName_ToolTipText") + RuntimeVars.endHtmlTag);
        jComboBoxURINameExpr.setVerifyInputWhenFocusTarget(true);
        jPanelContent.add(jTextFieldURIName, new XYConstraints(115, 60, 222, 22));
        jPanelContent.add(jCheckBoxEnable, new XYConstraints(115, 15, 67, 26));
        jPanelContent.add(jLabelURIID, new XYConstraints(23, 45, 72, 22));
        jPanelContent.add(jTextFieldURIID, new XYConstraints(115, 45, 79, 22));
        jPanelContent.add(jLabelURIName, new XYConstraints(25, 60, 80, 22));
        panelMain.add(jPanelControls, BorderLayout.SOUTH);
        panelMain.add(jPanelContent, BorderLayout.CENTER);
        jPanelControls.add(jButtonOk, null);
        jPanelControls.add(jButtonCancel, null);
        // The whole main panel sits in the NORTH area of the content pane, so it keeps its
        // preferred 400×410 height.
        this.getContentPane().add(panelMain, BorderLayout.NORTH);
        jPanelContent.add(jLabelCheckOn, new XYConstraints(25, 120, 72, 22));
        jPanelContent.add(jRadioButtonCheckOnAny, new XYConstraints(115, 130, 174, 20));
        jPanelContent.add(jRadioButtonCheckOnNetwork, new XYConstraints(117, 145, -1, 20));
        jPanelContent.add(jRadioButtonCheckOnCustom, new XYConstraints(115, 160, 74, 20));
        jPanelContent.add(jComboBoxCheckOnNetwork, new XYConstraints(192, 145, 144, 22));
        jPanelContent.add(jTextFieldCheckOnCustom, new XYConstraints(192, 160, 145, 22));
        jPanelContent.add(jComboBoxFromNetwork, new XYConstraints(193, 221, 144, 22));
        jPanelContent.add(jTextFieldFromCustom, new XYConstraints(193, 235, 145, 22));
        jPanelContent.add(jLabelFrom, new XYConstraints(25, 196, 72, 22));
        jPanelContent.add(jRadioButtonFromAny, new XYConstraints(115, 205, 174, 20));
        jPanelContent.add(jRadioButtonFromNetwork, new XYConstraints(117, 221, -1, 20));
        jPanelContent.add(jRadioButtonFromCustom, new XYConstraints(115, 235, 74, 20));
        jPanelContent.add(jTextFieldSnet, new XYConstraints(117, 276, 79, 22));
        jPanelContent.add(jComboBoxAction, new XYConstraints(115, 280, 79, 22));
        jPanelContent.add(jLabelSnet, new XYConstraints(27, 272, 72, 22));
        jPanelContent.add(jLabelAction, new XYConstraints(25, 280, 85, 22));
        jPanelContent.add(jComboBoxURINameExpr, new XYConstraints(115, 90, 148, 23));
        // The groups keep each set of three radios mutually exclusive. Choosing one deselects
        // another, and that fires the deselected button's item listener, which disables that
        // button's field.
        buttonGroupCheckOn.add(jRadioButtonCheckOnAny);
        buttonGroupCheckOn.add(jRadioButtonCheckOnNetwork);
        buttonGroupCheckOn.add(jRadioButtonCheckOnCustom);
        buttonGroupFrom.add(jRadioButtonFromAny);
        buttonGroupFrom.add(jRadioButtonFromNetwork);
        buttonGroupFrom.add(jRadioButtonFromCustom);

        // These widgets stay laid out but invisible, so the user cannot reach the network choices,
        // snet or URI id directly.
        jRadioButtonCheckOnNetwork.setVisible(false);
        jComboBoxCheckOnNetwork.setVisible(false);
        jRadioButtonFromNetwork.setVisible(false);
        jComboBoxFromNetwork.setVisible(false);
        jTextFieldSnet.setVisible(false);
        jLabelSnet.setVisible(false);
        jTextFieldURIID.setVisible(false);
        jLabelURIID.setVisible(false);
    }

    /**
     * Opens an empty, modeless Add dialog for a standalone run.
     */
    public static void main(String args[]) {
        DialogAddEditURI dialog = new DialogAddEditURI();
        dialog.setVisible(true);
    }

    /**
     * With no record, only the Add title is set. Otherwise the Edit title is set and every widget
     * is filled from the record. Either way, the titled border is then padded by 12 pixels and
     * applied to the main panel.
     */
    private void loadInfo() {
        if (uriObj == null) {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogAddEditURI_AddURI"));
            setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogAddEditURI_AddURI"));
            operation = "new";
        } else {
            titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("DialogAddEditURI_EditURI"));
            setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("DialogAddEditURI_EditURI"));
            operation = "edit";

            // Stored URIs carry a two-character prefix that substring(2) strips off. For example,
            // "r-^/admin.*" shows "^/admin.*" with Regular Expression selected. Any prefix other
            // than "r-" is shown as Fixed, and a URI shorter than two characters makes substring
            // throw.
            jTextFieldURIName.setText(uriObj.getUri().substring(2, uriObj.getUri().length()));
            if (uriObj.getUri().startsWith("r-")) {
                jComboBoxURINameExpr.setSelectedIndex(1);
            } else {
                jComboBoxURINameExpr.setSelectedIndex(0);
            }

            // The id is shown only in a hidden field.
            jTextFieldURIID.setText(uriObj.getUriid() + "");
            jTextFieldSnet.setText(uriObj.getSnet());

            //Set the Scan On/From
            if (uriObj.getAddress1().equalsIgnoreCase("ANY")) {
                // Selecting Any also disables both alternative check-on inputs, since their
                // listeners did not run while building the dialog.
                jRadioButtonCheckOnAny.setSelected(true);
                jRadioButtonCheckOnAny.setSelected(true);
                jTextFieldCheckOnCustom.setEnabled(false);
                jComboBoxCheckOnNetwork.setEnabled(false);
            } else {
                // Both "$INT_NET" and "internal" (in any case) select the hidden network radio
                // with Internal. Address1 has no External branch because its combo only offers
                // Internal. Any other value counts as a custom address.
                if (uriObj.getAddress1().equalsIgnoreCase("$INT_NET") ||
                        uriObj.getAddress1().equalsIgnoreCase("internal")) {
                    jRadioButtonCheckOnNetwork.setSelected(true);
                    jComboBoxCheckOnNetwork.setSelectedItem("Internal");
                    jTextFieldCheckOnCustom.setEnabled(false);
                } else {
                    // custom ( ! )
                    jRadioButtonCheckOnCustom.setSelected(true);
                    if (uriObj.getAddress1().indexOf("!") == -1) {
                        jTextFieldCheckOnCustom.setText(uriObj.getAddress1());
                    } else {
                        jTextFieldCheckOnCustom.setText(uriObj.getAddress1().substring(1, uriObj.getAddress1().length()));
                        checkOnNegated = true;
                    }
                }
            }
            // Address2 follows the same rules as address1, but it also recognises $EXT_NET or
            // "external" and maps them to the External entry.
            if (uriObj.getAddress2().equalsIgnoreCase("ANY")) {
                jRadioButtonFromAny.setSelected(true);
                jTextFieldFromCustom.setEnabled(false);
                jComboBoxFromNetwork.setEnabled(false);
            } else {
                if (uriObj.getAddress2().equalsIgnoreCase("$INT_NET") ||
                        uriObj.getAddress2().equalsIgnoreCase("internal")) {
                    jRadioButtonFromNetwork.setSelected(true);
                    jComboBoxFromNetwork.setSelectedItem("Internal");
                    jTextFieldFromCustom.setEnabled(false);
                } else if (uriObj.getAddress2().equalsIgnoreCase("$EXT_NET") ||
                        uriObj.getAddress2().equalsIgnoreCase("external")) {
                    jRadioButtonFromNetwork.setSelected(true);
                    jComboBoxFromNetwork.setSelectedItem("External");
                    jTextFieldFromCustom.setEnabled(false);
                } else {
                    // custom ( ! )
                    jRadioButtonFromCustom.setSelected(true);
                    // The negation is handled the same way as for address1, and the result goes to
                    // fromNegated.
                    if (uriObj.getAddress2().indexOf("!") == -1) {
                        jTextFieldFromCustom.setText(uriObj.getAddress2());
                    } else {
                        jTextFieldFromCustom.setText(uriObj.getAddress2().substring(1, uriObj.getAddress2().length()));
                        fromNegated = true;
                    }
                }
            }

            // Only the value 1 counts as enabled. Every other value leaves the box cleared.
            if (uriObj.getEnabled() == 1) {
                jCheckBoxEnable.setSelected(true);
            } else {
                jCheckBoxEnable.setSelected(false);
            }

            // Assumes the stored list type is 0 or 1, matching the Allow/Block order.
            jComboBoxAction.setSelectedIndex(uriObj.getListtype());
        }
        
        // Only this path sets a border. A dialog built without loadInfo keeps an unbordered main
        // panel.
        border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panelMain.setBorder(border2);
    }

    /**
     * Joins the message returned by each FieldValidator call. An empty result means every check
     * passed. The URI name and snet are always validated as strings, passing true and a limit of
     * 100. Each custom address is validated as an IP address only while its Custom radio is
     * selected.
     */
    private String checkFields() {
        String errors = "";
        errors += FieldValidator.validateString(
                jLabelURIName.getText(),
                jTextFieldURIName.getText(),
                true, 100L);

        if (jRadioButtonCheckOnCustom.isSelected()) {
            errors += FieldValidator.validateIPAddress(
                    jLabelCheckOn.getText(),
                    jTextFieldCheckOnCustom.getText(),
                    true);
        }
        if (jRadioButtonFromCustom.isSelected()) {
            errors += FieldValidator.validateIPAddress(
                    jLabelFrom.getText(),
                    jTextFieldFromCustom.getText(),
                    true);
        }
        // Snet is checked even though its field is hidden. An edited record whose snet is empty
        // cannot be saved, because the user cannot reach the field to fill it.
        errors += FieldValidator.validateString(
                jLabelSnet.getText(),
                jTextFieldSnet.getText(),
                true, 100L);
        return errors;
    }

    /**
     * Failed validation shows the joined errors in a modal message box and keeps this dialog open.
     * On success, the fields are written into uriObj, which in Edit mode is the caller's own
     * object and is changed in place. The dialog is then hidden, which returns control from a
     * modal show.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        String err = checkFields();
        if (!err.equals("")) {
            new DialogOk(RuntimeVars.frameMain,
                    RuntimeVars.getNativeLangString("DialogAddEditURI_Error_URI"),
                    RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") +
                    RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
            return;
        }
        // A new record is created only in Add mode, so Edit keeps updating the same object.
        if(uriObj==null) uriObj = new Trafficuri();
        if (jCheckBoxEnable.isSelected()) {
            uriObj.setEnabled(1);
        } else {
            uriObj.setEnabled(0);
        }

        // For example, "/login" with Regular Expression selected is stored as "r-/login". The name
        // is trimmed, but the custom address texts are stored exactly as typed.
        String sCmdsrchPre1 = "f-"; // fixed
        if (jComboBoxURINameExpr.getSelectedIndex()==1)
            sCmdsrchPre1 = "r-"; // regular Expression

        uriObj.setUri(sCmdsrchPre1+jTextFieldURIName.getText().trim());
        String sScanOn = "ANY";
        // If the selected item matches neither name, sScanOn stays "ANY". With the single-entry
        // check-on combo, only Internal can match here.
        if (jRadioButtonCheckOnNetwork.isSelected()) {
            if (jComboBoxCheckOnNetwork.getSelectedItem().toString().equalsIgnoreCase("Internal")) {
                sScanOn = "$INT_NET";
            } else if (jComboBoxCheckOnNetwork.getSelectedItem().toString().equalsIgnoreCase("External")) {
                sScanOn = "$EXT_NET";
            }
        } else if (jRadioButtonCheckOnCustom.isSelected()) {
            sScanOn = jTextFieldCheckOnCustom.getText();
            if (checkOnNegated) {
                sScanOn = "!" + sScanOn;
            }
        }
        uriObj.setAddress1(sScanOn);
        String sFrom = "ANY";
        // Maps the from network choice the same way, falling back to "ANY" when the item matches
        // neither name.
        if (jRadioButtonFromNetwork.isSelected()) {
            if (jComboBoxFromNetwork.getSelectedItem().toString().equalsIgnoreCase("Internal")) {
                sFrom = "$INT_NET";
            } else if (jComboBoxFromNetwork.getSelectedItem().toString().equalsIgnoreCase("External")) {
                sFrom = "$EXT_NET";
            }
        } else if (jRadioButtonFromCustom.isSelected()) {
            sFrom = jTextFieldFromCustom.getText();
            if (fromNegated) {
                sFrom = "!" + sFrom;
            }
        }
        uriObj.setAddress2(sFrom);
        uriObj.setSnet(jTextFieldSnet.getText().trim());
        
        // Index 0 (Allow) or 1 (Block) becomes the list type, which loadInfo reads back as a combo
        // index.
        uriObj.setListtype(jComboBoxAction.getSelectedIndex());
        
        RuntimeVars.frameMain.startBlinkSync();
        this.setVisible(false);
    }

    /**
     * Setting uriObj to null tells the caller nothing was saved, even in Edit mode. The caller's
     * record is not touched, because only OK writes into it.
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
        uriObj = null;
        this.setVisible(false);
    }

    /**
     * Runs on both selection and deselection, so the combo follows the radio's current state.
     */
    void jRadioButtonCheckOnNetwork_itemStateChanged(ItemEvent e) {
        jComboBoxCheckOnNetwork.setEnabled(jRadioButtonCheckOnNetwork.isSelected());
    }

    /**
     * Enables the custom check-on text field only while its radio is selected.
     */
    void jRadioButtonCheckOnCustom_itemStateChanged(ItemEvent e) {
        jTextFieldCheckOnCustom.setEnabled(jRadioButtonCheckOnCustom.isSelected());
    }

    /**
     * Enables the from-network combo only while its radio is selected.
     */
    void jRadioButtonFromNetwork1_itemStateChanged(ItemEvent e) {
        jComboBoxFromNetwork.setEnabled(jRadioButtonFromNetwork.isSelected());
    }

    /**
     * Enables the custom from text field only while its radio is selected.
     */
    void jRadioButtonFromCustom_itemStateChanged(ItemEvent e) {
        jTextFieldFromCustom.setEnabled(jRadioButtonFromCustom.isSelected());
    }

    /**
     * Closing the window counts as Cancel, so uriObj becomes null.
     */
    void this_windowClosing(WindowEvent e) {
        jButtonCancel_actionPerformed(null);
    }
}
