/*
 * Swing dialog that adds, clones or edits a sensor record. The constructor builds the form in
 * jbInit, then loadInfo picks the mode from the passed Sensors (null is add, id 0 is clone, any
 * other id is edit) and fills the fields. OK validates through checkFields, writes the form into
 * sensorObj and into its serialized profile properties, then hides the dialog. Cancel, which
 * this_windowClosing also calls, sets sensorObj to null, so a non-null sensorObj afterwards means
 * OK was pressed. The IP, route and image-upgrade buttons also validate first, then copy the form
 * into the shared RuntimeVars.sensorObjForIPConfiguration and open a direct connection to the
 * sensor through CmdManager; image upgrade streams the chosen file in 1024-byte chunks tagged
 * BEGIN, MIDDLE and END.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.GlassPane;
import com.belvibex.iips.gui.components.SwingWorker;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.InterfaceObject;
import com.belvibex.utility.IntotoFileFilter;
import com.belvibex.utility.RouteObject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogSensorAddEdit extends javax.swing.JDialog {
    /**
     * Index 0 means encryption off and index 1 means on; that index is stored as the sensor's
     * encryption value and is tested against 1 in checkFields.
     */
    String[] sEncrypt        = {"No", "Yes"};

    JLabel jLabelName                       = new JLabel();
    JPanel jPanelMain                       = new JPanel();
    XYLayout xYLayout1                      = new XYLayout();
    JLabel jLabelPreSharedSecret            = new JLabel();
    TitledBorder titledBorder1;
    Border border2;
    /**
     * Input on open and result on close: null on entry selects add mode, after OK it holds the
     * saved record, and after Cancel it is null.
     */
    public Sensors sensorObj = null;

    JLabel jLabelEncryption                 = new JLabel();
    JTextField jTextFieldRecid              = new JTextField();
    JLabel jLabelRecid                      = new JLabel();
    JTextField jTextFieldPreSharedSecret    = new JTextField();
    CommandButton jButtonCancel             = new CommandButton();
    CommandButton jButtonOk                 = new CommandButton();
    JTextField jTextFieldIPAddress          = new JTextField();
    JComboBox jComboBoxEncryption  = new JComboBox(sEncrypt);
    ButtonGroup buttonGroupScanOn           = new ButtonGroup();
    JTextField jTextFieldName               = new JTextField();
    JLabel jLabelIPAddr                     = new JLabel();
    JLabel jLabelDesc                       = new JLabel();
    JScrollPane jScrollPane1                = new JScrollPane();
    JTextArea jTextAreaDesc                 = new JTextArea();
    /**
     * One of "new", "clone" or "edit", set by loadInfo; jButtonOk only tests for "new" to choose
     * between a fresh record with default properties and the existing profile.
     */
    String operation                        = "new";
    JButton jButtonIPConfiguration          = new JButton();
    JButton jButtonRouteConfiguration       = new JButton();
    JButton jButtonImageUpgrade             = new JButton();

    /**
     * Owner passed to the first progress bar; it is assigned this before that bar is built.
     */
    Dialog parentDilaog                     = null;
    /**
     * The constructor builds one bar so jbInit can hide it, and each upload replaces it with a new
     * bar owned by the main frame.
     */
    DialogProgressBar pbUpgrade             = null;
    /**
     * Covers the dialog while an upload runs; every path out of the upload worker hides it again.
     */
    private GlassPane glassPane;
    /**
     * Kept as a field so the upload worker can read the chosen directory and file after the
     * chooser has closed.
     */
    JFileChooser fc;

    JLabel jLabelNote = new JLabel();

    /**
     * Order matters here: pbUpgrade must exist before jbInit hides it, and loadInfo runs after
     * jbInit because it rebuilds the title border from border1, which jbInit creates. A failure in
     * jbInit or pack is only printed, and loadInfo still runs.
     */
    public DialogSensorAddEdit(Frame frame, String title, boolean modal, Sensors SensorsObj) {
        super(frame, title, modal);
        sensorObj = SensorsObj;
        try {
            parentDilaog = this;
            pbUpgrade = new DialogProgressBar(parentDilaog, "", false, false, false, "ImageUpgrade");
            jbInit();
            pack();
            GlobalOptions.ChangeDialogLocation(this);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        loadInfo();
    }

    /**
     * Chooses the mode from sensorObj (null gives "new", sensor id 0 gives "clone", any other id
     * gives "edit") and sets the window title and titled border to match.
     */
    private void loadInfo() {
    	if (sensorObj == null) {
        	titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Add_Sensor"));
            setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Add_Sensor"));
            operation = "new";
            jComboBoxEncryption.setSelectedIndex(0);
            // With nothing to load, the secret field keeps the text jbInit put in it but is
            // disabled, because encryption starts at No.
            jTextFieldPreSharedSecret.setEnabled(false);
    	}
        else {
            if (sensorObj.getSensorid() == 0) {
            	titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Clone_Sensor"));
                setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Clone_Sensor"));
                operation = "clone";
            }
            else {
            	titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Edit_Sensor"));
                setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Edit_Sensor"));
                operation = "edit";
            }
            // The stored encryption value is used as the combo index, so it has to be 0 or 1;
            // JComboBox.setSelectedIndex throws IllegalArgumentException for an index past the
            // end. Reselecting the current index fires no item event, so the secret field is
            // enabled or disabled explicitly below.
            jComboBoxEncryption.setSelectedIndex(sensorObj.getEncryption());
            if(sensorObj.getEncryption() == 0)
                jTextFieldPreSharedSecret.setEnabled(false);
            else
                jTextFieldPreSharedSecret.setEnabled(true);
            // The id goes into a field that jbInit hides, so it is held but never shown.
            jTextFieldRecid.setText("" + sensorObj.getSensorid());
            jTextFieldName.setText(sensorObj.getSensorname());
            jTextAreaDesc.setText(sensorObj.getSensordesc());
            jTextFieldIPAddress.setText(sensorObj.getSensorip());
            jTextFieldPreSharedSecret.setText(sensorObj.getPreshared());
        }
        // Wraps the new titled border in 12 pixels of padding, as jbInit does for the default
        // border.
        border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(12, 12, 12, 12));
        jPanelMain.setBorder(border2);
        // Clearing the shared record makes the first IP, route or upgrade action from this dialog
        // start from a fresh Sensors and fresh configuration arrays in
        // loadSensorObjForIPConfiguration.
        RuntimeVars.sensorObjForIPConfiguration = null;
    }

    /**
     * Opens in add mode with no owner frame and not modal.
     */
    public DialogSensorAddEdit() {
        this(null, "", false, null);
    }

    /**
     * One-pixel line border that every titled border of this dialog wraps; jbInit creates it and
     * loadInfo reuses it.
     */
    Border border1;

    /**
     * Builds and places the widgets and wires their listeners. Text, tooltips, icon paths and
     * mnemonics all come from RuntimeVars.getNativeLangString; each mnemonic takes the first
     * character of its lookup, so those lookups must return non-empty strings.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    	titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("Add_Sensor"));
        border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
        jPanelMain.setBorder(border2);
        jPanelMain.setLayout(xYLayout1);
        jPanelMain.setMaximumSize(new Dimension(32767, 32767));
        jPanelMain.setMinimumSize(new Dimension(400, 350));
        // 440 by 350 leaves room for the widgets placed below, whose right edges reach 410 and
        // whose bottoms reach 300.
        jPanelMain.setPreferredSize(new Dimension(440, 350));
        jLabelName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelName_ToolTipText"));
        jLabelName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
        jLabelName.setLabelFor(jTextFieldName);
        jLabelName.setText("Sensor " + RuntimeVars.getNativeLangString("jLabelName_Text"));
        jLabelPreSharedSecret.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelPreSharedSecret_ToolTipText") + " " + RuntimeVars.getNativeLangString("Sensor_"));
        jLabelPreSharedSecret.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
        jLabelPreSharedSecret.setLabelFor(jTextFieldPreSharedSecret);
        jLabelPreSharedSecret.setText(RuntimeVars.getNativeLangString("jLabelPreSharedSecret_Text"));
        jTextFieldPreSharedSecret.setText("");
        jLabelEncryption.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelEncryption_ToolTipText") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("jLabelEncryption_ToolTipText1") + " " + RuntimeVars.getNativeLangString("sensor_and_Inline_IPS"));
        jLabelEncryption.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
        jLabelEncryption.setLabelFor(jComboBoxEncryption);
        jLabelEncryption.setText(RuntimeVars.getNativeLangString("jLabelEncryption_Text"));
        jTextFieldRecid.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldRecid_ToolTipText"));
        jTextFieldRecid.setEditable(false);
        jTextFieldRecid.setText("");
        jLabelRecid.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldRecid_ToolTipText"));
        jLabelRecid.setText(RuntimeVars.getNativeLangString("jLabelRecid_Text"));
        jTextFieldPreSharedSecret.setAlignmentX((float) 0.5);
        jTextFieldPreSharedSecret.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelPreSharedSecret_ToolTipText") + " " + RuntimeVars.getNativeLangString("Sensor_"));
        // This text replaces the empty text set a few lines up; in add mode it stays in the
        // disabled field and is what OK saves as the secret.
        jTextFieldPreSharedSecret.setText("changeme");
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
        jButtonCancel.setIcon(new ImageIcon(DialogSensorAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
        jButtonCancel.addActionListener(new DialogSensorAddEdit_jButtonCancel_actionAdapter(this));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
        jButtonOk.setIcon(new ImageIcon(DialogSensorAddEdit.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        jButtonOk.addActionListener(new DialogSensorAddEdit_jButtonOk_actionAdapter(this));
        jTextFieldIPAddress.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldIPAddress_ToolTipText"));
        jTextFieldIPAddress.setText("");
        jComboBoxEncryption.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelEncryption_ToolTipText") + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("jLabelEncryption_ToolTipText1") + " " + RuntimeVars.getNativeLangString("sensor_and_Inline_IPS"));
        // Keeps the secret field enabled only while Yes is selected.
        jComboBoxEncryption.addItemListener(new DialogSensorAddEdit_jComboBoxEncryption_itemAdapter(this));
        jTextFieldName.setText("");
        jTextFieldName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelName_ToolTipText"));
        jLabelIPAddr.setText(RuntimeVars.getNativeLangString("jLabel1_Text2") +":");
        jLabelIPAddr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
        jLabelIPAddr.setLabelFor(jTextFieldIPAddress);
        jLabelIPAddr.setDoubleBuffered(false);
        jLabelIPAddr.setRequestFocusEnabled(true);
        jLabelIPAddr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldIPAddress_ToolTipText"));
        jLabelDesc.setText(RuntimeVars.getNativeLangString("jButtonSecurity_Text") + " " + RuntimeVars.getNativeLangString("jLabelDesc_Text"));
        jLabelDesc.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
        jLabelDesc.setLabelFor(jTextAreaDesc);
        jLabelDesc.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelDesc_ToolTipText"));
        jTextAreaDesc.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelDesc_ToolTipText"));
        jTextAreaDesc.setLineWrap(true);
        jTextAreaDesc.setRows(15);
        jTextAreaDesc.setWrapStyleWord(true);
        // Closing the window goes to this_windowClosing, which does the same as Cancel.
        addWindowListener(new DialogSensorAddEdit_this_windowAdapter(this));
        jButtonIPConfiguration.setText(RuntimeVars.getNativeLangString("IP_Configuration"));
        jButtonIPConfiguration.addActionListener(new DialogSensorAddEdit_jButtonIPConfiguration_actionAdapter(this));
        jButtonRouteConfiguration.setText(RuntimeVars.getNativeLangString("Route_Configuration"));
        jButtonRouteConfiguration.addActionListener(new DialogSensorAddEdit_jButtonRouteConfiguration_actionAdapter(this));
        jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // The description area asks for 15 rows but its pane is 59 pixels tall, so the vertical
        // bar is always shown; horizontal scrolling is off because lines wrap at word boundaries.
        jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setAutoscrolls(true);
        jButtonImageUpgrade.setText(RuntimeVars.getNativeLangString("Image_Upgrade"));
        jButtonImageUpgrade.addActionListener(new DialogSensorAddEdit_jButtonImageUpgrade_actionAdapter(this));
    	jLabelNote.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 11));
        jLabelNote.setText("<html>" + RuntimeVars.getNativeLangString("Note_Encryption") + "</html>");

        getContentPane().add(jPanelMain, BorderLayout.CENTER);

        // XYLayout places each component at an absolute x, y, width and height inside the panel's
        // border; labels sit in a column starting at 0 and inputs in a column starting at 150.
        jPanelMain.add(jTextFieldPreSharedSecret, new XYConstraints(150, 157, 215, 22));
        // The record id pair overlaps the name row at y 2 and is hidden at the end of this method.
        jPanelMain.add(jLabelRecid, new XYConstraints(0, 2, 144, 22));
        jPanelMain.add(jTextFieldRecid, new XYConstraints(150, 2, 65, 22));
        jPanelMain.add(jLabelName, new XYConstraints(0, 0, 147, 22));
        jPanelMain.add(jTextFieldName, new XYConstraints(150, 0, 215, 22));
        jPanelMain.add(jLabelIPAddr, new XYConstraints(0, 97, 150, 22));
        jPanelMain.add(jTextFieldIPAddress, new XYConstraints(150, 97, 215, 22));
        jPanelMain.add(jLabelEncryption, new XYConstraints(0, 127, 147, 22));
        jPanelMain.add(jComboBoxEncryption, new XYConstraints(150, 127, 70, 22));
        jPanelMain.add(jLabelPreSharedSecret, new XYConstraints(0, 157, 148, 22));
        jPanelMain.add(jLabelDesc, new XYConstraints(0, 30, 146, 22));
        jPanelMain.add(jScrollPane1, new XYConstraints(150, 30, 215, 59));
        jScrollPane1.getViewport().add(jTextAreaDesc, null);

        jPanelMain.add(jButtonIPConfiguration, new XYConstraints(0, 227, 125, 30));
        jPanelMain.add(jButtonRouteConfiguration, new XYConstraints(130, 227, 150, 30));

        jPanelMain.add(jButtonCancel, new XYConstraints(190, 273, 95, 27));
        jPanelMain.add(jButtonOk, new XYConstraints(100, 273, 85, 27));
        jPanelMain.add(jButtonImageUpgrade, new XYConstraints(285, 227, 125, 30));
        jPanelMain.add(jLabelNote, new XYConstraints(0, 182, 364, 38));
        pbUpgrade.setVisible(false);
        // Installed hidden; the upload worker shows it to block input to the dialog during a
        // transfer.
        glassPane = new GlassPane();
		setGlassPane(glassPane);
		glassPane.setVisible(false);
        jTextFieldRecid.setVisible(false);
        jLabelRecid.setVisible(false);
    }

    /**
     * Returns an empty string when the form is valid, otherwise one list-item fragment per
     * problem, each prefixed with startLiTag; the callers wrap the result in HTML for DialogOk.
     */
    public String checkFields(){
        String str = "";

        if(jTextFieldIPAddress.getText().trim().length() == 0)
            str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Sensor_IP_address");
        else if(jTextFieldIPAddress.getText().trim().length() != 0){
            try{
                // StringTokenizer drops empty tokens, so "10..0.1" yields three tokens and is
                // rejected by the count or the ".." test below rather than by parsing.
                StringTokenizer st = new StringTokenizer(jTextFieldIPAddress.getText().trim(), ".");
                int idx = 0;
                boolean inIP = false;
                while(st.hasMoreTokens()){
                    String sToken = st.nextToken();
                    idx++;
                    // A non-numeric part such as "a" throws NumberFormatException, which the catch
                    // turns into the same invalid-address message.
                    int tmp = Integer.parseInt(sToken);
                    if(tmp < 0 || tmp > 255){
                        inIP = true;
                        str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Sensor_IP_address1");
                    }
                }
                // Shape rule: exactly four parts and no leading, trailing or doubled dot. For
                // "1.2.3.4." the tokenizer still counts four parts, so only the endsWith test
                // rejects it.
                if((idx != 4 || jTextFieldIPAddress.getText().trim().startsWith(".") || jTextFieldIPAddress.getText().trim().endsWith(".") || jTextFieldIPAddress.getText().trim().indexOf("..") != -1) && !inIP)
                    str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Sensor_IP_address1");
            }
            catch(Exception exe){
                str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Sensor_IP_address1");
            }
        }

        // The name is measured after trimming and must be 1 to 30 characters long.
        if(jTextFieldName.getText().trim().length() == 0)
            str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Sensor_Name_must");
        else if(jTextFieldName.getText().trim().length() > 30)
            str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Sensor_Name_must1");

        // With encryption on, the trimmed secret must be exactly 8 characters long; with
        // encryption off the secret is not checked.
        if((jComboBoxEncryption.getSelectedIndex() == 1) && (jTextFieldPreSharedSecret.getText().trim().length() != 8))
            str += " " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("The_Pre_Shared_Secret");

        return str;
    }

    /**
     * If validation fails, shows the HTML error list and leaves the dialog open. Otherwise writes
     * the form into sensorObj and into the profile properties, clears the shared interface and
     * route configuration, and hides the dialog.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        String err = checkFields();
        if(!err.equals("")){
            DialogOk dia = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Sensors"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            dia.setVisible(true);
            return;
        }
        Properties prop = new Properties();

        // Only "new" contains this text; clone and edit update the passed object in place,
        // starting from its stored profile string.
        if(operation.indexOf("new") != -1){
            //New Record
            sensorObj = new Sensors();
            prop = GlobalOptions.getDefaults();
        }
        else{
            prop = GlobalOptions.StringtoProp(sensorObj.getProfile());
        }

        sensorObj.setSensorname(jTextFieldName.getText().trim());
        sensorObj.setSensordesc(jTextAreaDesc.getText().trim());
        sensorObj.setSensorip(jTextFieldIPAddress.getText().trim());
        // Each value goes both into a Sensors field and into the properties, and the properties
        // are serialized back into the profile at the end.
        prop.setProperty("intoto.sensorIP", jTextFieldIPAddress.getText().trim());

        sensorObj.setEncryption(jComboBoxEncryption.getSelectedIndex());
        // Combo index 0 is stored as "false" and index 1 as "true" under the security key.
        if(jComboBoxEncryption.getSelectedIndex() == 0)
            prop.setProperty("intoto.security", "false");
        else
            prop.setProperty("intoto.security", "true");

        sensorObj.setPreshared(jTextFieldPreSharedSecret.getText().trim());
        prop.setProperty("intoto.security.secret", jTextFieldPreSharedSecret.getText().trim());
        sensorObj.setProfile(GlobalOptions.getPropertiesString(prop));

        // Resets the configuration that the IP and route dialogs leave in RuntimeVars; Cancel does
        // the same.
        RuntimeVars.ipConfiguration = null;
        RuntimeVars.noOfInterfaces = 0;
        RuntimeVars.routeConfiguration = null;
        RuntimeVars.noOfRoutes = 0;
        setVisible( false );
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        // A null here tells the caller that nothing was saved; window closing reaches this too.
        sensorObj = null;
        RuntimeVars.ipConfiguration = null;
        RuntimeVars.noOfInterfaces = 0;
        RuntimeVars.routeConfiguration = null;
        RuntimeVars.noOfRoutes = 0;
        this.setVisible( false );
    }

    void jRadioButtonIPDB_actionPerformed(ActionEvent e) {
        jComboBoxEncryption.setEnabled(true);
        jTextFieldIPAddress.setEnabled(false);
    }

    void jRadioButtonIPCustom_actionPerformed(ActionEvent e) {
        jComboBoxEncryption.setEnabled(false);
        jTextFieldIPAddress.setEnabled(true);
    }

    /**
     * Standalone launch in add mode.
     */
    public static void main(String[] args){
        DialogSensorAddEdit dia = new DialogSensorAddEdit();
        dia.setVisible(true);
    }

    /**
     * Runs on every selection change, including the one loadInfo causes when it loads a sensor
     * with encryption on.
     */
    void jComboBoxEncryption_itemStateChanged(ItemEvent e) {
        if(jComboBoxEncryption.getSelectedIndex() == 0)
            jTextFieldPreSharedSecret.setEnabled(false);
        else
            jTextFieldPreSharedSecret.setEnabled(true);

    }

    void this_windowClosing(WindowEvent e) {
        jButtonCancel_actionPerformed(null);
    }

    /**
     * Copies the current form into RuntimeVars.sensorObjForIPConfiguration, the record the
     * direct-connection code works from. On first use after loadInfo cleared it, this creates a
     * fresh Sensors with one-element interface and route arrays and sets ConfigPort to 2009.
     */
    void loadSensorObjForIPConfiguration(){
        try{
            if(RuntimeVars.sensorObjForIPConfiguration == null){
                RuntimeVars.sensorObjForIPConfiguration = new Sensors();
                RuntimeVars.ipConfiguration = new InterfaceObject[1];
                RuntimeVars.routeConfiguration = new RouteObject[1];
                RuntimeVars.ConfigPort = 2009;
            }

            // When editing or cloning, the dialog's own sensorObj becomes the shared record, so
            // the copies below also change sensorObj before OK is pressed; in add mode the fresh
            // record gets id 0.
            if(sensorObj != null)
                RuntimeVars.sensorObjForIPConfiguration = sensorObj;
            else{
                RuntimeVars.sensorObjForIPConfiguration.setSensorid(0);
            }
            RuntimeVars.sensorObjForIPConfiguration.setSensorname(jTextFieldName.getText().trim());
            RuntimeVars.sensorObjForIPConfiguration.setSensordesc(jTextAreaDesc.getText().trim());
            RuntimeVars.sensorObjForIPConfiguration.setSensorip(jTextFieldIPAddress.getText().trim());
            RuntimeVars.sensorObjForIPConfiguration.setEncryption(jComboBoxEncryption.getSelectedIndex());
            RuntimeVars.sensorObjForIPConfiguration.setPreshared(jTextFieldPreSharedSecret.getText().trim());

            // When intoto.wizard is unset or "yes" (case ignored), the shared record also becomes
            // RuntimeVars.sensorObj.
            if(GlobalOptions.GlobalProp.getProperty("intoto.wizard", "yes").equalsIgnoreCase("yes"))
                RuntimeVars.sensorObj = RuntimeVars.sensorObjForIPConfiguration;
        }
        catch(Exception exe){
            exe.printStackTrace();
        }
    }

    /**
     * Validates, loads the form into the shared record and opens a direct connection; if the
     * connection fails, the direct flag is cleared and nothing else happens. Otherwise it requests
     * the sensor's IP configuration and opens the modal IP dialog.
     */
    void jButtonIPConfiguration_actionPerformed(ActionEvent e) {
        String err = checkFields();
        if(!err.equals("")){
            DialogOk dia = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Sensors"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            dia.setVisible(true);
            return;
        }

        try{
            loadSensorObjForIPConfiguration();
            RuntimeVars.directlyConnectedFromMgrToSensor = true;
            if(CmdManager.establishConnForIPConfiguration() == false){
                RuntimeVars.directlyConnectedFromMgrToSensor = false;
                return;
            }

            CmdManager.sendGetIPConfiguration();

            try {
                // A two-second pause between sending the request and opening the dialog that shows
                // the reply; it runs on the thread that delivered the click.
                Thread.sleep(2000);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            DialogIPConfiguration ipConfiguration = new DialogIPConfiguration(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("IP_Configuration"), true);
            ipConfiguration.setVisible(true);
            // The modal dialog may change the shared record's address, so after it closes that
            // address is copied back into the form.
            jTextFieldIPAddress.setText(RuntimeVars.sensorObjForIPConfiguration.getSensorip());
            // Leaves IP-configuration mode and clears the direct flag once the dialog has closed.
            CmdManager.setIPConfigurationMode(false);
            RuntimeVars.directlyConnectedFromMgrToSensor = false;
        }
        catch(Exception exe){
            exe.printStackTrace();
        }

    }

    /**
     * Same sequence as the IP configuration button, except that it asks for the route table, opens
     * the route dialog and copies nothing back into the form.
     */
    void jButtonRouteConfiguration_actionPerformed(ActionEvent e) {
        String err = checkFields();
        if(!err.equals("")){
            DialogOk dia = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Sensors"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            dia.setVisible(true);
            return;
        }

        try{
            loadSensorObjForIPConfiguration();
            RuntimeVars.directlyConnectedFromMgrToSensor = true;
            if(CmdManager.establishConnForIPConfiguration() == false){
                RuntimeVars.directlyConnectedFromMgrToSensor = false;
                return;
            }
            CmdManager.sendGetRouteConfiguration();

            try {
                Thread.sleep(2000);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            DialogRouteConfiguration routeConfiguration = new DialogRouteConfiguration(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Route_Configuration"), true);
            routeConfiguration.setVisible(true);
            CmdManager.setIPConfigurationMode(false);
            RuntimeVars.directlyConnectedFromMgrToSensor = false;
        }
        catch(Exception exe){
            exe.printStackTrace();
        }

    }

    /**
     * Validates, then opens a new ConfigSocket to the typed address and stores it in
     * RuntimeVars.configSocketForLicence. The result of connectForLicence is only logged; the
     * branch below tests isConnected() and opens the file chooser when it is true, or an error
     * dialog when it is false.
     */
    void jButtonImageUpgrade_actionPerformed(ActionEvent e) {
        String err = checkFields();
        if(!err.equals("")){
            DialogOk dia = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Sensors"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true);
            dia.setVisible(true);
            return;
        }

        try{
            RuntimeVars.configSocketForLicence = new ConfigSocket();
            if(RuntimeVars.configSocketForLicence.connectForLicence(jTextFieldIPAddress.getText().trim())){
                GlobalOptions.GlobalLog.info("Connected to : " + jTextFieldIPAddress.getText().trim());
            }
            else{
                GlobalOptions.GlobalLog.info("Connection failed for " + jTextFieldIPAddress.getText().trim());
            }

            if(!RuntimeVars.configSocketForLicence.isConnected()){
                DialogOk dia = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogOkImg_TitleErr"), RuntimeVars.getNativeLangString("Sensor_Not_Running_For_Img"), true);
                dia.setVisible(true);
            }
            else{
                browseUpgradeImageFile();
            }
        }
        catch(Exception exe){
            exe.printStackTrace();
        }

    }

    // Lets the user pick an image file and uploads it to the sensor in a worker thread.
    private void browseUpgradeImageFile(){
        // A new chooser for each upload, filtered to the img extension and opened in the working
        // directory.
        fc = new JFileChooser();
		IntotoFileFilter filter = new IntotoFileFilter("img", RuntimeVars.getNativeLangString("Local_IntruPro_image_file"));
		fc.setFileFilter(filter);
        fc.setDialogTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Select_Image_Upgrade_File"));
        fc.setDialogType(JFileChooser.OPEN_DIALOG);
        fc.setCurrentDirectory(new File("./"));
        int returnVal = fc.showOpenDialog(RuntimeVars.frameMain);
        int answer ;
        // The path shown here, and opened later, is rebuilt from the chooser's current directory,
        // the platform separator and the selected file name.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            answer = JOptionPane.showConfirmDialog(this,RuntimeVars.getNativeLangString("Selected_file_path_is") + ": " +
                                                            fc.getCurrentDirectory()+ System.getProperty("file.separator")+
                                                            fc.getSelectedFile().getName() + " \n" +
                                                            RuntimeVars.getNativeLangString("upgrade_sensor_q"),
                                                            RuntimeVars.getNativeLangString("Image_Upgrade_File") + "...",JOptionPane.YES_NO_OPTION);
            // Anything but an explicit "Yes", including closing the confirm box, cancels.
            if(answer != JOptionPane.YES_OPTION)
                return;
            // construct holds the whole upload and returns null on every path; worker.start()
            // below launches it.
            SwingWorker worker = new SwingWorker() {
                @Override
                public Object construct(){

                    GlobalOptions.GlobalLog.info("Start Image Upgrade Worker Thread...");

                    FileInputStream fis = null;
                    BufferedInputStream bis = null;
                    try {
                    	// File.length returns 0 for a missing file, so the exists test and the
                    	// length test together reject missing and empty files before anything is
                    	// sent.
                    	File fil2 = new File(fc.getCurrentDirectory()+ System.getProperty("file.separator") + fc.getSelectedFile().getName());
                    	int length = (int)fil2.length();
                    	if (!fil2.exists() || (length == 0)) {
                    		new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Image_Upgrade_Error") + "...", RuntimeVars.getNativeLangString("PanelSensors_File_Exists_Error"), true).setVisible(true);
                    		return null;
                    	}
                        // From here on, every exit hides the glass pane again.
                        glassPane.setVisible(true);

                        try {
                            // Outside wizard mode the sensor is first told not to reconnect; the
                            // 500 ms pause follows in both modes.
                            if(!GlobalOptions.GlobalProp.getProperty("intoto.wizard", "yes").equalsIgnoreCase("yes"))
                                CmdManager.sendDonotReconnectAndTalkToSensor();
                            Thread.sleep(500);
                        }
                        catch (InterruptedException ex1) {
                            GlobalOptions.GlobalLog.info("*** Wait after sendDonotReconnectSensor to CC; InterruptedException ***");
                            ex1.printStackTrace();
                        }

                        loadSensorObjForIPConfiguration();
                        RuntimeVars.directlyConnectedFromMgrToSensor = true;
                        // If the direct connection fails, the main frame reconnects to the
                        // configuration controller and the upload is abandoned.
                        if(CmdManager.establishConnForIPConfiguration() == false){
                            RuntimeVars.directlyConnectedFromMgrToSensor = false;
                            RuntimeVars.frameMain.EstablishConnectionWithConfController();
                            glassPane.setVisible(false);
                            return null;
                        }
                        GlobalOptions.GlobalLog.info("The file length is : " +fil2.length() );
                        fis = new FileInputStream(fc.getCurrentDirectory()+ System.getProperty("file.separator") + fc.getSelectedFile().getName());
                        bis = new BufferedInputStream(fis);
                        // sz counts the bytes still to send and bounds each read, so no more than
                        // the length measured here is sent, even if the file changes meanwhile.
                        int sz = (int)fil2.length();
                        int i = 1024;
                        byte[] buf = new byte[1024] ;
                        int ln = 0;
                        int counter = 0;

                        // Counter reset to 1 before the first chunk goes out.
                        CmdManager.imageUpgradeBuffersRecievedCount = 1 ;
                        // Progress bar for uploading Image Upgrade File
                        pbUpgrade = new DialogProgressBar(RuntimeVars.frameMain, "", false, false, false, "ImageUpgrade");
                        pbUpgrade.jProgressBar1.setIndeterminate(true);
                        pbUpgrade.setMessages("Uploading Image Upgrade File to Sensor", "Please wait...");
                        pbUpgrade.setSize(350, 110);
                        // The maximum is the number of whole 1024-byte chunks, and each chunk read
                        // adds one. For 2500 bytes the maximum is 2, and three chunks are read:
                        // 1024, 1024 and 452.
                        pbUpgrade.resetProgressBar(sz/1024);
                        pbUpgrade.jProgressBar1.setIndeterminate(false);
                        pbUpgrade.jProgressBar1.setStringPainted(true);

                        pbUpgrade.setVisible(true);
                        // Cleared before the loop; the loop tests it before each read, so a
                        // failure flagged while chunks are going out stops the upload.
                        CmdManager.imageUpgradeFailed = false;
                        boolean invalidFile = false;

                        // Trace for 2500 bytes: chunk 1 (1024 bytes) goes as BEGIN, chunk 2 leaves
                        // 452 and goes as MIDDLE, and chunk 3 brings sz to 0 and goes as END. A
                        // file of 1024 bytes or fewer goes out as a single BEGIN chunk.
                        while (sz > 0 && (ln=bis.read(buf, 0, Math.min(buf.length, sz))) != -1 && !CmdManager.imageUpgradeFailed) {
                            sz -= ln;
                            counter ++;
                            pbUpgrade.setValue(1 + pbUpgrade.getValue());
                            if(counter != 1){
                                if(sz <= 0)
                                    CmdManager.sendImageUpgrade(buf, ln, "END");
                                else
                                    CmdManager.sendImageUpgrade(buf, ln, "MIDDLE");
                            }
                            else{
                                // The first buffer must carry the image version markers, otherwise the file is rejected
                                String FirstBuffer = new String(buf);
                                // The test decodes the whole 1024-byte buffer with the platform
                                // charset, so a first chunk shorter than that is checked together
                                // with the zero bytes after it. A failed test stops the upload
                                // before anything is sent.
                                if((FirstBuffer.indexOf("IPS_3.4.") == -1) || FirstBuffer.indexOf("IPS_Appliance") == -1){
                                    invalidFile = true;
                                    CmdManager.imageUpgradeFailed = true;
                                    break;
                                }
                                CmdManager.sendImageUpgrade(buf, ln, "BEGIN");
                            }
                        }

                        // Streams are closed here on the normal path and in the catch block on the
                        // error path.
                        bis.close();
                        fis.close();
                        pbUpgrade.setVisible(false);
                        glassPane.setVisible(false);
                        // On success the reboot notice is shown first, then the reboot is
                        // requested: sendImageUpgradeRebootSensor outside enterprise mode,
                        // sendReboot inside it.
                        if(!CmdManager.imageUpgradeFailed) {
                            DialogOk dia = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Reboot_Sensor"), "<html>" + RuntimeVars.getNativeLangString("Successfully_uploaded") + "</html>", true);
                            dia.setVisible(true);
                            if(!RuntimeVars.enterpriseMode)
                                CmdManager.sendImageUpgradeRebootSensor();
                            else {
                                CmdManager.sendReboot();
                            }
                        }
                        else {
                            // invalidFile tells a rejected first chunk apart from a failure
                            // flagged during the transfer.
                            if(invalidFile){
                                DialogOk dia = new DialogOk(RuntimeVars.frameMain, "Invalid Image Upgrade File...", "<html>Selected is an invalid Image Upgrade File.</html>", true);
                                dia.setVisible(true);
                            }
                            else{
                                // Any failure reported by the sensor is shown here, including one
                                // reported while the last chunk was sent.
                                DialogOk dia = new DialogOk(RuntimeVars.frameMain, "Image Upgrade Failed", "<html>Image Upgrade Failed</html>", true);
                                dia.setVisible(true);
                            }
                        }
                        // Cleared again so the next upload starts with a clean flag.
                        CmdManager.imageUpgradeFailed = false;
                    }
                    catch(Exception exe){
                        exe.printStackTrace();
                        try {
                            if(bis != null)
                                bis.close();
                        }
                        catch(Exception ex2){
                            ex2.printStackTrace();
                        }
                        try {
                            if(fis != null)
                                fis.close();
                        }
                        catch(Exception ex3){
                            ex3.printStackTrace();
                        }
                        pbUpgrade.setVisible(false);
                        glassPane.setVisible(false);
                        new DialogOk(RuntimeVars.frameMain, "Image Upgrade Failed", "<html>Image Upgrade Failed</html>", true).setVisible(true);
                    }

                    // Reached after both the normal path and the catch block; the early returns
                    // above either clear this flag themselves or return before it is set.
                    RuntimeVars.directlyConnectedFromMgrToSensor = false;
                    return null;
                }
            };
            // Launches the upload built above; the chooser and confirm dialogs have already closed
            // by now.
            worker.start();
        }
    }
}
