/*
 * Shows one traffic-session log record in a read-only Swing dialog, and lets the user email it,
 * save it as HTML or close it. A caller builds the dialog, then calls loadData for a stored
 * session or loadDataForActiveSessions for a live one; each looks the record up by its numeric key
 * and writes its values into the text fields. The text fields are the only state the methods
 * share: getHTMLString reads back whatever they hold, so an emailed or saved report always matches
 * the record last loaded. Small adapter classes at the end forward button and window events to the
 * dialog's handler methods. For a modal dialog, the data must be loaded before setVisible(true),
 * because that call blocks until the dialog closes.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Activesessionlogs;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.Trafficsessionlogs;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.report.ReportGenerator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Each JLabel/JTextField pair below is one row of the details grid, and all the fields are
 * read-only. Label texts, tooltips, button texts, mnemonics and icon paths all come from
 * RuntimeVars.getNativeLangString, keyed by the component's name.
 */
public class DialogTALogPopup extends JDialog{
    JPanel panelMain = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelContent = new JPanel();
    JPanel jPanelControl = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * The sensor label's preferred width of 80 px sets the width of the label column in the grid.
     */
    JLabel jLabelSensorName = new JLabel();
    JTextField jTextFieldSensorName = new JTextField();
    JLabel jLabelSnet = new JLabel();
    JTextField jTextFieldProtocol = new JTextField();
    JLabel jLabelProtocol = new JLabel();
    JTextField jTextFieldSnet = new JTextField();
    JLabel jLabelConnectionState = new JLabel();
    JTextField jTextFieldConnectionState = new JTextField();
    JLabel jLabelSIP = new JLabel();
    JTextField jTextFieldSIP = new JTextField();
    JLabel jLabelSP = new JLabel();
    JLabel jLabelDIP = new JLabel();
    JLabel jLabelDP = new JLabel();
    JLabel jLabelCRT = new JLabel();
    JLabel jLabelPktDir = new JLabel();
    JLabel jLabelCET = new JLabel();
    JLabel jLabelCCT = new JLabel();
    JLabel jLabelLSUT = new JLabel();
    JTextField jTextFieldPktDir = new JTextField();
    JTextField jTextFieldSP = new JTextField();
    JTextField jTextFieldDIP = new JTextField();
    JTextField jTextFieldDP = new JTextField();
    JTextField jTextFieldCRT = new JTextField();
    JTextField jTextFieldCET = new JTextField();
    JTextField jTextFieldCCT = new JTextField();
    JTextField jTextFieldLSUT = new JTextField();
    /**
     * Both borders are created in jbInit, which wraps the content panel in a line border titled
     * with the dialog title.
     */
    Border border1;
    TitledBorder titledBorder1;
    JTextField jTextFieldPS = new JTextField();
    JLabel jLabelBS = new JLabel();
    JLabel jLabelBC = new JLabel();
    JTextField jTextFieldBS = new JTextField();
    JTextField jTextFieldBC = new JTextField();
    JTextField jTextFieldPC = new JTextField();
    JLabel jLabelPC = new JLabel();
    JLabel jLabelPS = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Email, Save and OK sit in the south control panel, in that order from left to right.
     */
    CommandButton jButtonEmail = new CommandButton();
    CommandButton jButtonSave = new CommandButton();
    CommandButton jButtonOk = new CommandButton();

    /**
     * Builds the components, sizes the window to them, then positions it. An exception thrown at
     * any step is printed and otherwise swallowed, so the caller still gets a dialog object,
     * possibly with only part of its components built.
     */
    public DialogTALogPopup(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try  {
            jbInit();
            // pack must follow jbInit, because the preferred size comes from the components that
            // jbInit adds. Positioning runs only once the dialog has that packed size.
            pack();
            GlobalOptions.ChangeDialogLocation(this);
        }
        catch(Exception ex)  {
            ex.printStackTrace();
        }
    }
    /**
     * Does the same as the Frame constructor, but takes a Dialog owner, so the popup can be opened
     * from another dialog.
     */
    public DialogTALogPopup(Dialog frame, String title, boolean modal) {
           super(frame, title, modal);
           try  {
               jbInit();
               pack();
               GlobalOptions.ChangeDialogLocation(this);
           }
           catch(Exception ex)  {
               ex.printStackTrace();
           }
    }
    /**
     * Uses a fresh, unshown Frame as owner, the localized title and non-modal mode; main uses this
     * form.
     */
    public DialogTALogPopup() {
        this(new Frame(), RuntimeVars.getNativeLangString("DialogTALogPopup_Title"), false);
    }
    /**
     * This field is declared after the constructors, but Java runs all field initializers before a
     * constructor body. It is therefore already set when jbInit calls setLayout(borderLayout2).
     */
    BorderLayout borderLayout2 = new BorderLayout();

    /**
     * Sets texts, sizes and listeners, then places every row on a GridBagLayout. Column 0 holds
     * the labels with a 40 px left inset and column 1 holds the values. Three rows are hidden at
     * the end.
     */
    private void jbInit() throws Exception {

        border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("DialogTALogPopup_Title"));
        panelMain.setLayout(borderLayout1);
        jPanelContent.setBorder(titledBorder1);
        jPanelContent.setLayout(gridBagLayout1);
        jLabelSensorName.setPreferredSize(new Dimension(80, 23));
        // A colon is added to every label text here. The HTML report reuses these label texts, so
        // its field names carry the colon too.
        jLabelSensorName.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSensorName_Text")+":");
        jLabelSensorName.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSensorName_TooolTipText"));
        jTextFieldSensorName.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSensorName_TooolTipText"));
        jTextFieldSensorName.setPreferredSize(new Dimension(63, 23));
        // Setting each value field to non-editable, with empty text, is what makes the dialog
        // display-only.
        jTextFieldSensorName.setEditable(false);
        jTextFieldSensorName.setText("");
        jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSnet_Text")+":");
        jLabelSnet.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSnet_ToolTipText"));
        jTextFieldSnet.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSnet_ToolTipText"));
        jTextFieldProtocol.setPreferredSize(new Dimension(63, 23));
        jTextFieldProtocol.setEditable(false);
        jTextFieldProtocol.setText("");
        jLabelProtocol.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelProtocol_Text")+":");
        jLabelProtocol.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelProtocol_ToolTipText"));
        jTextFieldProtocol.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelProtocol_ToolTipText"));
        jTextFieldSnet.setPreferredSize(new Dimension(63, 23));
        jTextFieldSnet.setEditable(false);
        jTextFieldSnet.setText("");
        jLabelConnectionState.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelConnectionState_Text")+":");
        jLabelConnectionState.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelConnectionState_ToolTipText"));
        jTextFieldConnectionState.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelConnectionState_ToolTipText"));
        jTextFieldConnectionState.setPreferredSize(new Dimension(63, 23));
        jTextFieldConnectionState.setEditable(false);
        jTextFieldConnectionState.setText("");
        jLabelSIP.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSIP_Text")+":");
        jLabelSIP.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSIP_ToolTipText"));
        jTextFieldSIP.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSIP_ToolTipText"));
        jTextFieldSIP.setEnabled(true);
        jTextFieldSIP.setPreferredSize(new Dimension(63, 23));
        jTextFieldSIP.setEditable(false);
        jTextFieldSIP.setText("");
        jLabelSP.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSP_Text")+":");
        jLabelSP.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSP_ToolTipText"));
        jTextFieldSP.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelSP_ToolTipText"));
        jLabelDIP.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelDIP_Text")+":");
        jLabelDIP.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelDIP_ToolTipText"));
        jTextFieldDIP.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelDIP_ToolTipText"));
        jLabelDP.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelDP_Text")+":");
        jLabelDP.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelDP_ToolTipText"));
        jTextFieldDP.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelDP_ToolTipText"));
        jLabelCRT.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCRT_Text")+":");
        jLabelCRT.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCRT_ToolTipText"));
        jTextFieldCRT.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCRT_ToolTipText"));
        // This label takes its text from a DialogLogPopup key rather than a DialogTALogPopup key,
        // so it shares its wording with that other dialog.
        jLabelPktDir.setText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelConnDir_Text")+":");
        jLabelPktDir.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPktDir_ToolTipText"));
        jTextFieldPktDir.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPktDir_ToolTipText"));
        jLabelCET.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCET_Text")+":");
        jLabelCET.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCET_ToolTipText"));
        jTextFieldCET.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCET_ToolTipText"));
        jLabelCCT.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCCT_Text")+":");
        jLabelCCT.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCCT_ToolTipText"));
        jTextFieldCCT.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelCCT_ToolTipText"));
        // The LSUT label gets no tooltip, but the row is hidden at the end of jbInit anyway.
        jLabelLSUT.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelLSUT_Text")+":");
        jTextFieldPktDir.setPreferredSize(new Dimension(63, 23));
        jTextFieldPktDir.setEditable(false);
        jTextFieldPktDir.setText("");
        jTextFieldSP.setPreferredSize(new Dimension(63, 23));
        jTextFieldSP.setEditable(false);
        jTextFieldSP.setText("");
        jTextFieldDIP.setPreferredSize(new Dimension(63, 23));
        jTextFieldDIP.setEditable(false);
        jTextFieldDIP.setText("");
        jTextFieldDP.setDoubleBuffered(false);
        jTextFieldDP.setPreferredSize(new Dimension(63, 23));
        jTextFieldDP.setEditable(false);
        jTextFieldDP.setText("");
        // The time fields (CRT, CET, CCT, LSUT) and the counter fields ask for 70 px width,
        // compared with 63 px for the address and protocol fields.
        jTextFieldCRT.setPreferredSize(new Dimension(70, 23));
        jTextFieldCRT.setEditable(false);
        jTextFieldCET.setPreferredSize(new Dimension(70, 23));
        jTextFieldCET.setEditable(false);
        jTextFieldCET.setText("");
        jTextFieldCCT.setPreferredSize(new Dimension(70, 23));
        jTextFieldCCT.setEditable(false);
        jTextFieldCCT.setText("");
        jTextFieldLSUT.setEnabled(true);
        jTextFieldLSUT.setPreferredSize(new Dimension(70, 23));
        jTextFieldLSUT.setEditable(false);
        jTextFieldLSUT.setText("");
        // A 4 px minimum width lets the packet-count fields shrink almost to nothing when the
        // dialog is made smaller than its preferred size.
        jTextFieldPS.setMinimumSize(new Dimension(4, 23));
        jTextFieldPS.setPreferredSize(new Dimension(70, 23));
        jTextFieldPS.setEditable(false);
        jTextFieldPS.setText("");
        jLabelBS.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelBS_Text")+":");
        jLabelBC.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelBC_Text")+":");
        jTextFieldBS.setPreferredSize(new Dimension(70, 23));
        jTextFieldBS.setEditable(false);
        jTextFieldBS.setText("");
        jTextFieldBC.setPreferredSize(new Dimension(70, 23));
        jTextFieldBC.setEditable(false);
        jTextFieldBC.setText("");
        jTextFieldPC.setMinimumSize(new Dimension(4, 23));
        jTextFieldPC.setPreferredSize(new Dimension(70, 23));
        jTextFieldPC.setEditable(false);
        jTextFieldPC.setText("");
        jLabelPC.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPC_Text")+":");
        jLabelPC.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPC_ToolTipText"));
        jTextFieldPC.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPC_ToolTipText"));
        jLabelPS.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPS_Text")+":");
        jLabelPS.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPS_ToolTipText"));
        jTextFieldPS.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jLabelPS_ToolTipText"));
        jPanelControl.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.CENTER);
        jButtonEmail.setMaximumSize(new Dimension(115, 29));
        jButtonEmail.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonEmail_Text"));
        jButtonEmail.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonEmail_ToolTipText"));
        // The mnemonic is the first character of the localized string. An empty string would make
        // charAt(0) throw, which ends jbInit early, and the constructor catches that exception.
        jButtonEmail.setMnemonic(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonEmail_ToolTipText").charAt(0));
        jButtonEmail.addActionListener(new DialogTALogPopup_jButtonEmail_actionAdapter(this));
        // The icon path is itself localized and resolved as a classpath resource relative to
        // PanelGeneral's class.
        jButtonEmail.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonEmail_Icon"))));
        jButtonSave.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonSave_ToolTipText"));
        jButtonSave.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonSave.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonSave_Icon"))));
        jButtonSave.setMnemonic(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonSave_Mnemonic").charAt(0));
        jButtonSave.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonSave_Text"));
        jButtonSave.addActionListener(new DialogTALogPopup_jButtonSave_actionAdapter(this));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonOk_ToolTipText"));
        jButtonOk.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonOk_Mnemonic").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTALogPopup_jButtonOk_Text"));
        jButtonOk.addActionListener(new DialogTALogPopup_jButtonOk_actionAdapter(this));
        this.getContentPane().setLayout(borderLayout2);
        // Closing from the title bar is routed through this_windowClosing, and from there to the
        // same handler as the OK button.
        this.addWindowListener(new DialogTALogPopup_this_windowAdapter(this));
        getContentPane().add(panelMain, BorderLayout.CENTER);
        // The main panel puts the titled grid in the center and the buttons in the south, so extra
        // height goes to the grid.
        panelMain.add(jPanelContent, BorderLayout.CENTER);
        panelMain.add(jPanelControl, BorderLayout.SOUTH);
        jPanelControl.add(jButtonEmail, null);
        jPanelControl.add(jButtonSave, null);
        jPanelControl.add(jButtonOk, null);
        // Grid rows, top to bottom: 0 sensor, 1 snet (hidden), 2 protocol, 3 state, 4 packet
        // direction, 5 source IP, 6 source port, 7 dest IP, 8 dest port, 9-10 packets to server,
        // 11 packets to client, 12 bytes to server, 13 bytes to client, 14 CRT (hidden), 15 CET,
        // 16 CCT, 17 LSUT (hidden).
        jPanelContent.add(jLabelProtocol, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                                 ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jLabelConnectionState, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                                 ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jLabelSIP, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                                                 ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jTextFieldSIP, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                                                                 ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 0, 0));
        // This label spans two columns, with a 188 px right inset, so its cell covers the row
        // while its text stays at the left. The source-port field is also placed in column 1 of
        // this row.
        jPanelContent.add(jLabelSP, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0
                                                                 ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 188), 0, 0));
        jPanelContent.add(jLabelDIP, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                                                                 ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 5), 0, 0));
        // The dest-port label spans rows 8 and 9 and uses fill NONE, so it keeps its natural size
        // at the top-left of those two rows.
        jPanelContent.add(jLabelDP, new GridBagConstraints(0, 8, 1, 2, 0.0, 0.0
                                                                 ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 40, 0, 5), 0, 0));
        jPanelContent.add(jLabelCRT, new GridBagConstraints(0, 14, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jLabelPktDir, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jTextFieldConnectionState, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 0, 0));
        jPanelContent.add(jLabelCET, new GridBagConstraints(0, 15, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jLabelCCT, new GridBagConstraints(0, 16, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jLabelLSUT, new GridBagConstraints(0, 17, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jTextFieldPktDir, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 0, 0));
        // Port fields use a 150 px right inset, while address fields use 100 px. In the same
        // column width this makes each port field 50 px narrower than the IP field above it.
        jPanelContent.add(jTextFieldSP, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 150), 0, 0));
        jPanelContent.add(jTextFieldDIP, new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 0, 0));
        jPanelContent.add(jTextFieldDP, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 150), 0, 0));
        // An ipadx of 246 would widen column 1 a great deal. But GridBagLayout lays out only
        // visible components, and this field is hidden at the end of jbInit, so the padding counts
        // only if the row is shown again.
        jPanelContent.add(jTextFieldCRT, new GridBagConstraints(1, 14, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 5), 246, 0));
        jPanelContent.add(jTextFieldCET, new GridBagConstraints(1, 15, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 5), 0, 0));
        jPanelContent.add(jTextFieldCCT, new GridBagConstraints(1, 16, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 5), 0, 0));
        jPanelContent.add(jTextFieldLSUT, new GridBagConstraints(1, 17, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 5), 0, 0));
        jPanelContent.add(jLabelSensorName, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jLabelSnet, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 40, 1, 5), 0, 0));
        jPanelContent.add(jTextFieldSnet, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 0, 0));
        // Only the sensor-name field fills HORIZONTAL with a 5 px right inset. It therefore
        // stretches almost the full column width, while the 100 px inset keeps the other fields
        // shorter.
        jPanelContent.add(jTextFieldSensorName, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 5), 0, 0));
        jPanelContent.add(jTextFieldProtocol, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 0, 0));
        jPanelContent.add(jLabelBC, new GridBagConstraints(0, 13, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 40, 0, 5), 0, 0));

        // The packets-to-server field spans rows 9 and 10, and its label sits in row 10. The ipadx
        // values on the four counter fields (55, 53, 58, 87) add that many pixels to each field's
        // minimum width.
        jPanelContent.add(jTextFieldPS, new GridBagConstraints(1, 9, 1, 2, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 55, 0));
        jPanelContent.add(jTextFieldBS, new GridBagConstraints(1, 12, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 53, 0));
        jPanelContent.add(jTextFieldBC, new GridBagConstraints(1, 13, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 58, 0));
        jPanelContent.add(jTextFieldPC, new GridBagConstraints(1, 11, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 100), 87, 0));
        jPanelContent.add(jLabelBS, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 40, 0, 5), 0, 0));
        jPanelContent.add(jLabelPC, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 40, 0, 5), 0, 0));
        jPanelContent.add(jLabelPS, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 40, 0, 5), 0, 0));
        // The hidden rows stay in the grid but take no space. loadData still writes the snet value
        // into its hidden field, and getHTMLString does not include these rows.
        jTextFieldSnet.setVisible(false);
        jLabelSnet.setVisible(false);
        jTextFieldCRT.setVisible(false);
        jLabelCRT.setVisible(false);
        jTextFieldLSUT.setVisible(false);
        jLabelLSUT.setVisible(false);
    }
    /**
     * Fills the fields from the stored traffic-session record whose key is logID. A non-numeric
     * logID, or a failed lookup, ends in the error dialog below. Any fields filled before the
     * failure keep their new text.
     */
    public void loadData(String logID) {
        Trafficsessionlogs log = new Trafficsessionlogs();
        try {
            // Integer.parseInt throws NumberFormatException for text such as "" or "12a", and the
            // outer catch handles it.
            log.retrieveByKey(Integer.parseInt(logID));
            jTextFieldSensorName.setText(RuntimeVars.getSensorFromID(log.getSensorid()));
            jTextFieldSnet.setText(log.getSnet());
            // If the stored protocol parses as an int, it is mapped to a display name through
            // getProtocolFromInt. If parsing or mapping fails, the raw stored text is shown
            // instead; for example, "abc" is shown as "abc".
            try {
                jTextFieldProtocol.setText(RuntimeVars.getProtocolFromInt(Integer.parseInt(log.getProtocol())));
            }
            catch (Exception ex) {
                jTextFieldProtocol.setText(log.getProtocol());
            }
            // The state shown depends only on the close time: any non-null value shows "Closed"
            // and null shows "Active". These two words are fixed English, not localized.
            if (log.getConnclosetime() != null) {
                jTextFieldConnectionState.setText("Closed");
            }
            else {
                jTextFieldConnectionState.setText("Active");
            }
            jTextFieldPktDir.setText(RuntimeVars.getPacketDirectionFromID(log.getPktdir()));
            jTextFieldSIP.setText(log.getSourceip());
            // A port of 0 counts as no port: the field is not written and keeps its current text,
            // which is empty on a new dialog. The same holds for the dest port below.
            if (log.getSourceport() != 0)
                jTextFieldSP.setText(log.getSourceport() + "");
            jTextFieldDIP.setText(log.getDestip());
            if (log.getDestport() != 0)
                jTextFieldDP.setText(log.getDestport() + "");

            // Timestamps are shown through string concatenation, that is in their toString form.
            // When a time is null the field is left as it is.
            if (log.getConnesttime() != null)
                jTextFieldCET.setText(log.getConnesttime() + "");

            if (log.getConnclosetime() != null)
                jTextFieldCCT.setText(log.getConnclosetime() + "");

            // The four packet and byte counters are always written, zero included. For example, a
            // count of 0 shows as "0".
            jTextFieldPS.setText(log.getPkttosrv() + "");
            jTextFieldPC.setText(log.getPkttocl() + "");
            jTextFieldBS.setText(log.getBytetosrv() + "");
            jTextFieldBC.setText(log.getBytetocl() + "");

        }
        catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.toString(), RuntimeVars.getNativeLangString("DialogTALogPopup_Title"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Follows the same steps as loadData, but reads an Activesessionlogs record and shows "N/A" as
     * the close time whatever the record holds.
     */
    public void loadDataForActiveSessions(String logID) {
        Activesessionlogs log = new Activesessionlogs();
        try {
            log.retrieveByKey(Integer.parseInt(logID));
            jTextFieldSensorName.setText(RuntimeVars.getSensorFromID(log.getSensorid()));
            jTextFieldSnet.setText(log.getSnet());
            try {
                jTextFieldProtocol.setText(RuntimeVars.getProtocolFromInt(Integer.parseInt(log.getProtocol())));
            }
            catch (Exception ex) {
                jTextFieldProtocol.setText(log.getProtocol());
            }
            // The state still comes from the active record's close time, so an active record that
            // holds a close time shows "Closed".
            if (log.getConnclosetime() != null) {
                jTextFieldConnectionState.setText("Closed");
            }
            else {
                jTextFieldConnectionState.setText("Active");
            }
            jTextFieldPktDir.setText(RuntimeVars.getPacketDirectionFromID(log.getPktdir()));
            jTextFieldSIP.setText(log.getSourceip());
            if (log.getSourceport() != 0)
                jTextFieldSP.setText(log.getSourceport() + "");
            jTextFieldDIP.setText(log.getDestip());
            if (log.getDestport() != 0)
                jTextFieldDP.setText(log.getDestport() + "");
            if (log.getConnesttime() != null)
                jTextFieldCET.setText(log.getConnesttime() + "");
            // The close-time field is set to "N/A" without any check. The HTML report therefore
            // shows "N/A" in its close-time row for every active session.
            jTextFieldCCT.setText("N/A");
            jTextFieldPS.setText(log.getPkttosrv() + "");
            jTextFieldPC.setText(log.getPkttocl() + "");
            jTextFieldBS.setText(log.getBytetosrv() + "");
            jTextFieldBC.setText(log.getBytetocl() + "");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.toString(), RuntimeVars.getNativeLangString("DialogTALogPopup_Title"), JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Opens an empty, non-modal instance on its own. Nothing loads data, so every field is blank
     * apart from what jbInit sets.
     */
    public static void main(String[] args) {
        DialogTALogPopup temp = new DialogTALogPopup();
        temp.setVisible(true);
    }

    /**
     * The address dialog is modal, so setVisible blocks until the user closes it. Only after that
     * is its cancel flag read. The address is pre-filled from the SMTPTo global property, with a
     * built-in default when that property is not set.
     */
    void jButtonEmail_actionPerformed(ActionEvent e) {
        DialogEMail de = new DialogEMail(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Specify_eMail"), true, GlobalOptions.GlobalProp.getProperty("SMTPTo", "sysadmin@yoursmtpserver.com"));
        de.setVisible(true);
        if (!de.cancel) {
            // The report is built from the fields' current text, so it matches what the dialog is
            // showing.
            String strReport = getHTMLString();
            // The whole HTML body is written to the global log at info level.
            GlobalOptions.GlobalLog.info("Sending email..." + strReport);
            com.belvibex.iips.db.Emails emailMesg = new com.belvibex.iips.db.Emails();
            emailMesg.setBody(strReport);
            emailMesg.setToaddr(de.tEMail.getText());
            // The subject is the localized "session log details" text followed by the
            // connection-established time. When that field is empty, the subject ends with ": ".
            emailMesg.setSubject(RuntimeVars.getNativeLangString("DialogTALogPopup_Session_Log_Details") + ": " + jTextFieldCET.getText());
            // The message is handed to EMailManager's queue and is not sent inside this handler.
            EMailManager.queueMessage(emailMesg);
        }
    }
    /**
     * Builds one HTML document from RuntimeVars tag constants. It holds a heading, an empty
     * paragraph, a bordered two-column table with a bold header row, one row per visible field,
     * and a bold "generated by" footer. Each row pairs a label's text, colon included, with the
     * matching field's current text.
     */
    private String getHTMLString() {
         String strReport = "";

         // The heading puts the connection-established time in parentheses. For example, an empty
         // field gives " () ".
         strReport = RuntimeVars.startHtmlTag + RuntimeVars.startH2Tag + RuntimeVars.getNativeLangString("DialogTALogPopup_Session_Log_Details") + " ("+ this.jTextFieldCET.getText() + ") " + RuntimeVars.endH2Tag;
         // This empty paragraph only adds vertical space between the heading and the table.
         strReport += RuntimeVars.startParagraphTag + RuntimeVars.endParagraphTag;
         // The first table row holds the bold column headers, "field name" and "value", which come
         // from DialogLogPopup language keys.
         strReport += RuntimeVars.startTableWithBorderTag + RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Field_Name") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
         strReport += RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Value") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag;
         strReport += RuntimeVars.endTableRowTag;

         // The data rows follow the grid order from sensor down to dest port. The hidden snet row
         // is skipped.
         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelSensorName.getText() + RuntimeVars.endTableCellTag;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldSensorName.getText() + RuntimeVars.endTableCellTag;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelProtocol.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldProtocol.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelConnectionState.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldConnectionState.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelPktDir.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldPktDir.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelSIP.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldSIP.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelSP.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldSP.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelDIP.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldDIP.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelDP.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldDP.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         // The counters come in the same order as on screen: packets to server, packets to client,
         // bytes to server, bytes to client.
         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelPS.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldPS.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelPC.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldPC.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelBS.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldBS.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelBC.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldBC.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         // The two time rows come last. The hidden CRT and LSUT rows are left out of the report.
         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelCET.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldCET.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         strReport += RuntimeVars.startTableRowTag;
         strReport += RuntimeVars.startTableCellTag + this.jLabelCCT.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.startTableCellTag + this.jTextFieldCCT.getText() + RuntimeVars.endTableCellTag ;
         strReport += RuntimeVars.endTableRowTag;

         // The table is closed before the footer, and the footer closes the document's outer HTML
         // tag.
         strReport += RuntimeVars.endTableTag + " ";
         strReport +=  RuntimeVars.breakTag + RuntimeVars.breakTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("Generated_By") + RuntimeVars.endBoldTag + RuntimeVars.endHtmlTag;


         return strReport;
    }
    /**
     * Disposes the dialog, which releases its window resources. Nothing is saved or sent on this
     * path.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        dispose();
    }

    /**
     * Hands the same HTML that the Email button builds to ReportGenerator, which writes it to a
     * file. A failure is only printed, and the user sees no message.
     */
    void jButtonSave_actionPerformed(ActionEvent e) {
        try {
           ReportGenerator.write2HTMLFileUsingString(getHTMLString());
        }
        catch (Exception exe) {
            exe.printStackTrace();
        }

    }

    /**
     * Passes null as the event; the OK handler never reads its event.
     */
    void this_windowClosing(WindowEvent e) {
        jButtonOk_actionPerformed(null);
    }
}


 /**
  * Forwards windowClosing to the dialog it was built with. The adaptee is set once in the
  * constructor and never changes.
  */
 class DialogTALogPopup_this_windowAdapter extends WindowAdapter {
   private DialogTALogPopup adaptee;
   DialogTALogPopup_this_windowAdapter(DialogTALogPopup adaptee) {
     this.adaptee = adaptee;
   }
   public void windowClosing(WindowEvent e) {
     adaptee.this_windowClosing(e);
   }
 }

 /**
  * Forwards OK-button clicks to the dialog's package-private handler, so the handler itself needs
  * no public listener method.
  */
 class DialogTALogPopup_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
   DialogTALogPopup adaptee;

   DialogTALogPopup_jButtonOk_actionAdapter(DialogTALogPopup adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jButtonOk_actionPerformed(e);
   }
 }

 /**
  * Forwards Save-button clicks to jButtonSave_actionPerformed on the dialog passed in at
  * construction.
  */
 class DialogTALogPopup_jButtonSave_actionAdapter implements java.awt.event.ActionListener {
   DialogTALogPopup adaptee;

   DialogTALogPopup_jButtonSave_actionAdapter(DialogTALogPopup adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jButtonSave_actionPerformed(e);
   }
 }

 /**
  * Forwards Email-button clicks to jButtonEmail_actionPerformed, which opens the address prompt
  * and queues the report.
  */
 class DialogTALogPopup_jButtonEmail_actionAdapter implements java.awt.event.ActionListener {
   DialogTALogPopup adaptee;

   DialogTALogPopup_jButtonEmail_actionAdapter(DialogTALogPopup adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jButtonEmail_actionPerformed(e);
   }
 }
