/*
 * Edits two global settings held in GlobalOptions.GlobalProp under intoto.security and
 * intoto.security.secret: whether security is on, and the pre-shared secret. The constructor lays
 * out the form in jbInit and then fills it through loadData. Apply and OK both require an
 * 8-character secret while the checkbox is ticked. After that, saveData writes the properties and
 * replaces RuntimeVars.configSocket with a fresh connection. OK also closes the pane when saving
 * succeeds, and Cancel closes it without saving; button and checkbox events reach the handlers
 * through adapter classes that hold this panel.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelSecurity extends JPanel {
    JPanel jPanel1 = new JPanel();
    Border borderTitledGeneral;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel2 = new JPanel();
    Border borderEmpty;
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel3 = new JPanel();
    CommandButton jButtonCancel = new CommandButton();
    CommandButton jButtonApply = new CommandButton();
    FlowLayout flowLayout1 = new FlowLayout();
    public JCheckBox jCheckBoxSecurity = new JCheckBox();
    JLabel jLabel1 = new JLabel();
    public JTextField jTextFieldSecret = new JTextField();
    BorderLayout borderLayout2 = new BorderLayout();
    CommandButton jButtonOk = new CommandButton();

    public PanelSecurity() {
        try {
            // Any exception from building or loading is printed, and the panel stays as far as it
            // was built.
            jbInit();
            loadData();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
	public void loadData() {
        // Case-insensitive match on "true", and a missing property counts as "false". Example:
        // "TRUE" ticks the box, "yes" leaves it clear.
        if (GlobalOptions.GlobalProp.getProperty("intoto.security", "false").compareToIgnoreCase("true")==0){
            jCheckBoxSecurity.setSelected(true);
        }else{
            jCheckBoxSecurity.setSelected(false);
        }
        // Called directly with null so the text field's enabled state matches the box even when
        // setSelected did not change the state and so fired no item event; the handler ignores its
        // argument.
        jCheckBoxSecurity_itemStateChanged(null);

        try{
            // A missing secret falls back to a fixed default string.
            jTextFieldSecret.setText(GlobalOptions.GlobalProp.getProperty("intoto.security.secret", "changeme"));
        }
        catch (Exception exe) {
            exe.printStackTrace();
        }
	}
    protected boolean saveData(){
        // Properties are written first, so they keep the new values even if reconnecting below
        // fails.
        GlobalOptions.GlobalProp.setProperty("intoto.security", ""+jCheckBoxSecurity.isSelected());
        GlobalOptions.GlobalProp.setProperty("intoto.security.secret", jTextFieldSecret.getText());
        try{
             // An existing socket has its keep-alive cancelled, then is disconnected and cleared
             // before a new one is made.
             if (RuntimeVars.configSocket != null){
                RuntimeVars.frameMain.CancelKeepAlive();
                RuntimeVars.configSocket.Disconnect();
                RuntimeVars.configSocket=null;
                System.gc();
            }
            // The new socket is given normal priority and marked daemon, then connected and
            // started. If Connect throws, start and the panel refresh are skipped.
            RuntimeVars.configSocket = new ConfigSocket();
            RuntimeVars.configSocket.setPriority(Thread.NORM_PRIORITY);
            RuntimeVars.configSocket.setDaemon(true);
            RuntimeVars.configSocket.Connect();
            RuntimeVars.configSocket.start();

            // Panels reload their data and the main frame is marked connected only after the
            // socket has started.
            RuntimeVars.frameMain.ScheduleLoadDataForPanels();
            RuntimeVars.frameMain.setConnected();
        }catch (Exception e){
            // Any failure returns false; OK then keeps the pane open, while Apply ignores the
            // result.
            return false;
        }
        return true;
    }
    void jbInit() throws Exception {
        borderTitledGeneral = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),"");
        borderEmpty = BorderFactory.createEmptyBorder();
        this.setLayout(borderLayout2);
        jPanel1.setBorder(null);
        jPanel1.setMinimumSize(new Dimension(430, 148));
        jPanel1.setPreferredSize(new Dimension(430, 148));
        jPanel1.setToolTipText("");
        jPanel1.setLayout(borderLayout1);
        jPanel2.setBorder(borderEmpty);
        jPanel2.setDebugGraphicsOptions(0);
        // jPanel2 uses absolute placement, where each XYConstraints below gives x, y, width and
        // height.
        jPanel2.setLayout(xYLayout1);
        jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setMaximumSize(new Dimension(32767, 32));
        jPanel3.setMinimumSize(new Dimension(10, 32));
        // The button row is held at 32 pixels high and right-aligned further down.
        jPanel3.setPreferredSize(new Dimension(10, 32));
        jPanel3.setRequestFocusEnabled(true);
        jPanel3.setLayout(flowLayout1);
        jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
        jButtonCancel.addActionListener(new PanelSecurity_jButtonCancel_actionAdapter(this));
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
        jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonCancel.setIcon(new ImageIcon(PanelSecurity.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        // Mnemonics take the first character of the localized strings.
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
        jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText"));
        jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonApply.setIcon(new ImageIcon(PanelSecurity.class.getResource(RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
        jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
        jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
        jButtonApply.addActionListener(new PanelSecurity_jButtonApply_actionAdapter(this));
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        // ToolTip
        jCheckBoxSecurity.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jCheckBoxSecurity_ToolTipText")+
                                         RuntimeVars.getNativeLangString("by_enabling_this")+
                                         RuntimeVars.breakTag+
                                         RuntimeVars.getNativeLangString("To_enable_this_select")+
                                         RuntimeVars.getNativeLangString("security_checkbox_")+
                                         RuntimeVars.endHtmlTag);
        // end ToolTip
        jCheckBoxSecurity.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
        jCheckBoxSecurity.setText(RuntimeVars.getNativeLangString("jCheckBoxSecurity_Text"));
        // Ticking or clearing the box enables or disables the secret field through the item
        // adapter.
        jCheckBoxSecurity.addItemListener(new PanelSecurity_jCheckBoxSecurity_itemAdapter(this));
        jLabel1.setToolTipText(RuntimeVars.getNativeLangString("jLabel1_ToolTipText"));
        jLabel1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
        jLabel1.setText(RuntimeVars.getNativeLangString("jLabelPreSharedSecret_Text"));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
        jButtonOk.setIcon(new ImageIcon(PanelSecurity.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        jButtonOk.addActionListener(new PanelSecurity_jButtonOk_actionAdapter(this));
        // ToolTip
        this.setBorder(null);
        this.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ToolTipText11")+
                            RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("configured_in_this")+
                            RuntimeVars.endHtmlTag);
        jTextFieldSecret.setToolTipText(RuntimeVars.getNativeLangString("jLabel1_ToolTipText"));
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        // The scroll pane wraps jPanel2, so the fixed-position form scrolls when the pane is
        // smaller than it.
        jScrollPane1.getViewport().add(jPanel2, null);
        jPanel2.add(jCheckBoxSecurity, new XYConstraints(13, 18, 337, 22));
        jPanel2.add(jLabel1,  new XYConstraints(17, 49, 309, 15));
        jPanel2.add(jTextFieldSecret,  new XYConstraints(18, 69, 386, 24));
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(jButtonOk, null);
        jPanel3.add(jButtonCancel, null);
        jPanel3.add(jButtonApply, null);
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        // Closes this pane without writing anything.
        RuntimeVars.frameMain.removePane(this);
    }

    void jButtonApply_actionPerformed(ActionEvent e) {
        // The length check applies only when security is on. With the box ticked, a 6-character
        // secret is rejected and nothing is saved; with it clear, any text is saved.
        if (jTextFieldSecret.getText().length() != 8 && jCheckBoxSecurity.isSelected()){
            new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Secret_must_be"),
                         RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Pre_Shared_secret"), true).setVisible(true);
            return;
        }
        // The result of saveData is not used here, so the pane stays open either way.
        saveData();
    }
    void jButtonOk_actionPerformed(ActionEvent e) {
        // Same 8-character rule as Apply.
        if (jTextFieldSecret.getText().length() != 8 && jCheckBoxSecurity.isSelected()){
            new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Secret_must_be"),
                         RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Pre_Shared_secret"), true).setVisible(true);
            return;
        }
        // The pane closes only when saveData returns true.
        if (saveData())
            RuntimeVars.frameMain.removePane(this);
    }
    void jCheckBoxSecurity_itemStateChanged(ItemEvent e) {
        // Only the checkbox state is read and the event is not, so passing null is allowed.
        if (jCheckBoxSecurity.isSelected()){
            jTextFieldSecret.setEnabled(true);
        }else{
            jTextFieldSecret.setEnabled(false);
        }
    }
}
