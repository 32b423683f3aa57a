/*
 * Lets the user edit the recipient address of an Emails record; the subject is shown read-only and
 * the record id rides along in a hidden field. The constructor builds the layout in jbInit, then
 * loadInfo retitles the panel and copies the record into the fields. OK validates the address,
 * writes every field back into emailObj and calls updateByKey, hiding the dialog only when that
 * succeeds. Cancel and window close both set emailObj to null before hiding, so a null emailObj
 * afterwards marks a cancel and a non-null one holds the saved values.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.GlassPane;
import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogEmailEdit extends JDialog {
    /**
     * Recipient address as loaded, read from the record in the constructor before any edit can
     * change it.
     */
    String Orig_Adderss = "";
    JTextField jTextFieldSrNo = new JTextField();
    JTextField jTextFieldRecid = new JTextField();
    JTextField jTextFieldToAddr = new JTextField();
    JTextField jTextFieldSubject = new JTextField();
    JTextArea jTextAreaBody = new JTextArea();
    JLabel jLabelRecid = new JLabel();
    JLabel jLabelSubject = new JLabel();
    JLabel jLabelBody = new JLabel();
    JLabel jLabelToAddr = new JLabel();
    JPanel jPanelMain = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    /**
     * Record being edited; its fields are overwritten on OK and the reference is cleared to null
     * on cancel.
     */
    public Emails emailObj = null;
    CommandButton jButtonCancel = new CommandButton();
    CommandButton jButtonOk = new CommandButton();

    ButtonGroup buttonGroupScanOn = new ButtonGroup();
    JScrollPane jScrollPane1 = new JScrollPane();

    /**
     * Starts as "new" and is switched to "edit" by loadInfo.
     */
    String operation = "new";
    Dialog parentDilaog = null;
    /**
     * Created in the constructor before jbInit, because jbInit calls setVisible(false) on it.
     */
    DialogProgressBar pbUpgrade = null;
    private GlassPane glassPane;
    JFileChooser fc;
    JLabel jLabelNote = new JLabel();

    public DialogEmailEdit(Frame frame, String title, boolean modal,
            Emails emailObj) {
        super(frame, title, modal);
        this.emailObj = emailObj;
        // emailObj is dereferenced outside the try block, so a null record throws out of the
        // constructor instead of being printed.
        Orig_Adderss = emailObj.getToaddr();
        try {
            parentDilaog = this;
            pbUpgrade = new DialogProgressBar(parentDilaog, "", false, false,
                    false, "ImageUpgrade");
            // Any exception while building the UI is printed and construction goes on, so loadInfo
            // still runs on a partly built dialog.
            jbInit();
            // pack runs after jbInit so that the panel's preferred size of 440x200 sets the dialog
            // size.
            pack();
            GlobalOptions.ChangeDialogLocation(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadInfo();

    }

    /**
     * Runs after jbInit and replaces the generic panel title with "Edit Email". It then copies the
     * record into the fields.
     */
    private void loadInfo() {

        // The panel still holds the compound border built in jbInit, so the titled border, its
        // 12-pixel padding and the panel border are all rebuilt here.
        titledBorder1 = new TitledBorder(border1, "Edit Email");
        setTitle(RuntimeVars.productName + " - " + "Edit Email");
        operation = "edit";
        // Concatenating with "" turns the id into text; the OK handler parses it back with
        // Integer.parseInt, so this hidden field carries the key through the edit.
        jTextFieldRecid.setText(emailObj.getRecid() + "");
        jTextFieldToAddr.setText(emailObj.getToaddr());
        jTextFieldSubject.setText(emailObj.getSubject());
        // No body area is placed on the panel, so the body can't be edited here. OK writes it back
        // unchanged except for trimming.
        jTextAreaBody.setText(emailObj.getBody());
        border2 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(12, 12, 12, 12));
        jPanelMain.setBorder(border2);

    }

    public DialogEmailEdit() {
        this(null, "", false, null);
    }

    /**
     * Builds the borders, labels and buttons from localized strings via RuntimeVars and places
     * them at absolute pixel positions in an XYLayout. It then installs a hidden glass pane and
     * hides the recid row and the note label.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder1 = new TitledBorder(border1, RuntimeVars
                .getNativeLangString("Add_Sensor"));
        border2 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(12, 12, 12, 12));
        jPanelMain.setBorder(border2);
        jPanelMain.setLayout(xYLayout1);
        jPanelMain.setMaximumSize(new Dimension(32767, 32767));
        jPanelMain.setMinimumSize(new Dimension(400, 335));
        jPanelMain.setPreferredSize(new Dimension(440, 200));
        // The mnemonic is the first character of a localized string, so an empty string there
        // throws StringIndexOutOfBoundsException and aborts jbInit.
        jLabelToAddr.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
                "single_char_30").charAt(0));
        jLabelToAddr.setLabelFor(jTextFieldToAddr);
        jLabelToAddr.setText(RuntimeVars
                .getNativeLangString("Email_AddressUpdate_ToAddress"));
        jLabelRecid.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("jTextFieldRecid_ToolTipText"));
        jLabelRecid.setText(RuntimeVars.getNativeLangString("jLabelRecid_Text"));
        jTextFieldRecid.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("jTextFieldRecid_ToolTipText"));
        jTextFieldRecid.setEditable(false);
        jTextFieldRecid.setText("");
        jButtonCancel.setToolTipText(RuntimeVars
                .getNativeLangString("jButtonCancel_ToolTipText1"));
        // The icon path comes from a localized string and is resolved as a resource relative to
        // DialogSensorAddEdit's package.
        jButtonCancel.setIcon(new ImageIcon(DialogSensorAddEdit.class
                .getResource(RuntimeVars
                        .getNativeLangString("jButtonCancel_Icon"))));
        jButtonCancel.setMnemonic(RuntimeVars
                .getNativeLangString("single_char_28").charAt(0));
        jButtonCancel.setText(RuntimeVars
                .getNativeLangString("jButtonCancel_Text"));
        jButtonCancel
                .addActionListener(new DialogEmailEdit_jButtonCancel_actionAdapter(
                        this));
        jButtonOk.setToolTipText(RuntimeVars
                .getNativeLangString("jButtonOk_ToolTipText1"));
        jButtonOk.setIcon(new ImageIcon(DialogSensorAddEdit.class
                .getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26")
                .charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        jButtonOk.addActionListener(new DialogEmailEdit_jButtonOk_actionAdapter(
                this));
        jTextFieldSubject.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars
                        .getNativeLangString("jTextFieldIPAddress_ToolTipText"));
        jTextFieldSubject.setText("");
        // Only the recipient address is editable; the subject is shown for reference.
        jTextFieldSubject.setEditable(false);
        jTextFieldToAddr.setText("");
        jTextFieldToAddr.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars.getNativeLangString("jLabelName_ToolTipText"));
        jLabelSubject.setText(RuntimeVars
                .getNativeLangString("Email_AddressUpdate_Subject"));
        jLabelSubject.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
                "single_char_40").charAt(0));
        jLabelSubject.setLabelFor(jTextFieldSubject);
        jLabelSubject.setDoubleBuffered(false);
        jLabelSubject.setRequestFocusEnabled(true);
        jLabelSubject.setToolTipText(RuntimeVars.startHtmlTag
                + RuntimeVars
                        .getNativeLangString("jTextFieldIPAddress_ToolTipText"));

        // Closing the window goes through the same path as Cancel.
        this.addWindowListener(new DialogEmailEdit_this_windowAdapter(this));
        jScrollPane1
                .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1
                .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setAutoscrolls(true);
        jLabelNote.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 11));
        jLabelNote.setText("<html>"
                + RuntimeVars.getNativeLangString("Note_Encryption")
                + "</html>");
        this.getContentPane().add(jPanelMain, java.awt.BorderLayout.CENTER);

        JButton jButtonHelp = new JButton();
        jButtonHelp.setBorder(null);
        jButtonHelp.setDoubleBuffered(false);
        jButtonHelp.setOpaque(false);
        jButtonHelp.setActionCommand("jButton1");
        jButtonHelp.setBorderPainted(true);
        jButtonHelp.setText("");
        jButtonHelp.setSelected(false);
        jButtonHelp.setIcon(new ImageIcon(FrameMain.class
                .getResource(RuntimeVars.getNativeLangString("images_help_bw_png"))));
        jButtonHelp.setToolTipText(RuntimeVars
                .getNativeLangString("Click_this_button_to5"));
        jButtonHelp.setVisible(false);
        // XYConstraints take x, y, width and height in pixels, e.g. the address field starts 90
        // pixels in and is 290 wide.
        jPanelMain.add(jLabelRecid, new XYConstraints(0, 2, 144, 22));
        jPanelMain.add(jTextFieldRecid, new XYConstraints(150, 2, 65, 22));
        jPanelMain.add(jLabelToAddr, new XYConstraints(0, 0, 147, 22));
        jPanelMain.add(jTextFieldToAddr, new XYConstraints(90, 0, 290, 22));
        jPanelMain.add(jLabelSubject, new XYConstraints(0, 40, 150, 22));
        jPanelMain.add(jTextFieldSubject, new XYConstraints(90, 40, 290, 22));

        jPanelMain.add(jButtonCancel, new XYConstraints(200, 100, 95, 27));
        jPanelMain.add(jButtonOk, new XYConstraints(110, 100, 85, 27));
        pbUpgrade.setVisible(false);
        // The glass pane is installed hidden and plays no part in the edit flow.
        glassPane = new GlassPane();
        setGlassPane(glassPane);
        glassPane.setVisible(false);
        jTextFieldRecid.setVisible(false);
        jLabelRecid.setVisible(false);
        jLabelNote.setVisible(false);
    }

    /**
     * Returns "" when the input is valid, otherwise one HTML list item per problem, each prefixed
     * by a space. An address of "   " trims to length 0, so one item is returned.
     */
    public String checkFields() {

        String str = "";
        if (jTextFieldToAddr.getText().trim().length() == 0) {
            str += " " + RuntimeVars.startLiTag
                    + RuntimeVars.getNativeLangString("Email_AddressUpdate_ToAddress_Error");
        }

        return str;
    }

    void jButtonOk_actionPerformed(ActionEvent e) {

        String err = checkFields();
        // The error text is wrapped as start tag, header, line break, list items and end tag. The
        // early return leaves the dialog open with the user's input kept.
        if (!err.equals("")) {
            // The owner is cast to Frame, matching the Frame passed to the constructor.
            DialogOk dialogOk = new DialogOk((Frame) this.getParent(),
                    RuntimeVars.getNativeLangString("Error_Emails"),
                    RuntimeVars.startHtmlTag
                            + RuntimeVars.getNativeLangString("The_Following_errors")
                            + RuntimeVars.breakTag + err
                            + RuntimeVars.endHtmlTag, true);
            dialogOk.setVisible(true);
            return;
        }
        // parseInt sits outside the try, so a non-numeric id text throws NumberFormatException
        // straight out of the handler.
        emailObj.setRecid(Integer.parseInt(jTextFieldRecid.getText().trim()));
        // Values are trimmed before being stored, so surrounding blanks never reach the record.
        emailObj.setToaddr(jTextFieldToAddr.getText().trim());
        emailObj.setBody(jTextAreaBody.getText().trim());
        emailObj.setSubject(jTextFieldSubject.getText().trim());
        try {
            // A failed update is reported and the dialog stays open.
            emailObj.updateByKey();
        } catch (Exception exep) {
            exep.printStackTrace();
            // The message shown is the exception's toString wrapped in the HTML start and end
            // tags.
            DialogOk dialogOk = new DialogOk((Frame) this.getParent(),
                    RuntimeVars.getNativeLangString("Error_Emails"),
                    RuntimeVars.startHtmlTag + exep.toString()
                            + RuntimeVars.endHtmlTag, true);
            dialogOk.setVisible(true);
            return;
        }
        // Reached only after a successful update, with emailObj still pointing at the updated
        // record.
        setVisible(false);
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        // Clearing the reference is what tells a cancel apart from a successful save.
        emailObj = null;
        setVisible(false);

    }

    public static void main(String[] args) {
        DialogSensorAddEdit dia = new DialogSensorAddEdit();
        dia.setVisible(true);
    }

    void this_windowClosing(WindowEvent e) {
        // A null event is passed; the cancel handler doesn't read it.
        jButtonCancel_actionPerformed(null);
    }

}
