/*
 * Shows a modal login dialog that checks the typed name and password against the intoto.username
 * and intoto.password entries of GlobalOptions.GlobalProp, and records the outcome in
 * RuntimeVars.LoginSuccess. The constructor calls jbInit to build and lay out the components and
 * to wire both buttons through small adapter classes, then packs and positions the dialog. Each
 * Login press runs jButtonLogin_actionPerformed, which either shows a message in the info label or
 * sets LoginSuccess and disposes the dialog. The dialog is also disposed on the third press,
 * whatever the result. Quit ends the whole program.
 */
package com.belvibex.iips.sigup.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DialogLogin extends JDialog {
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabelTopLogo = new JLabel();
    JPanel jPanelMain = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabelLoginName = new JLabel();
    JTextField jTextFieldLoginName = new JTextField();
    JLabel jLabelPassword = new JLabel();
    JPasswordField jPasswordFieldPassword = new JPasswordField();
    JPanel jPanel1 = new JPanel();
    JButton jButtonLogin = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonQuit = new JButton();
    Component component1;
    JLabel jLabelInfo = new JLabel();
    /**
     * Counts Login presses over the dialog's life and is never reset, so a failing third press
     * disposes the dialog with LoginSuccess still false.
     */
    int retries = 0;

    public DialogLogin(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        // Any exception thrown while building the components is only printed, so the dialog can
        // still be shown, possibly only partly built.
        try {
            jbInit();
            pack();
            GlobalOptions.ChangeDialogLocation(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes modal as false, but jbInit forces the dialog modal anyway.
     */
    public DialogLogin() {
        this(null, "", false);

    }

    private void jbInit() throws Exception {
        component1 = Box.createVerticalStrut(5);
        panel1.setLayout(borderLayout1);
        // Looks up the owner Frame, or a shared frame when there is none. A failure to load the
        // icon is printed and skipped so that the layout still goes ahead.
        Frame f = JOptionPane.getFrameForComponent(this);
        try {
            f.setIconImage(new ImageIcon( DialogLogin.class.getResource(RuntimeVars.getNativeLangString("ManagerLogo_Icon"))).getImage());
        }
        catch (Exception exe) {
            exe.printStackTrace();
        }

        jLabelTopLogo.setFont(new Font("Serif", Font.PLAIN, 18));
        jLabelTopLogo.setMaximumSize(new Dimension(45, 45));
        jLabelTopLogo.setMinimumSize(new Dimension(45, 45));
        jLabelTopLogo.setPreferredSize(new Dimension(45, 45));
        jLabelTopLogo.setRequestFocusEnabled(true);
        jLabelTopLogo.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTopLogo.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabelTopLogo.setIcon(new ImageIcon( DialogLogin.class.getResource(RuntimeVars.getNativeLangString("ToolBarProductLogo_IconToolBarProductLogo_Icon"))));
        jLabelTopLogo.setIconTextGap(4);
        jLabelTopLogo.setText("");
        jLabelTopLogo.setVerticalAlignment(SwingConstants.CENTER);
        jLabelTopLogo.setVerticalTextPosition(SwingConstants.TOP);
        jPanelMain.setLayout(xYLayout1);
        jLabelLoginName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
                "jLabelLoginName_ToolTipText"));
        jLabelLoginName.setText(RuntimeVars.getNativeLangString("jLabelLoginName_Text"));
        jLabelPassword.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
                "jLabelPassword_ToolTipText"));
        // charAt(0) needs a non-empty localized string. Otherwise jbInit throws and the
        // constructor's catch stops the rest of the build.
        jLabelPassword.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
        jLabelPassword.setLabelFor(jPasswordFieldPassword);
        jLabelPassword.setText(RuntimeVars.getNativeLangString("jLabelPassword_Text1"));
        jPasswordFieldPassword.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
                "jLabelPassword_ToolTipText"));
        jPasswordFieldPassword.setText("");
        jPanel1.setMaximumSize(new Dimension(32767, 45));
        jPanel1.setMinimumSize(new Dimension(10, 45));
        jPanel1.setPreferredSize(new Dimension(10, 45));
        jPanel1.setLayout(flowLayout1);
        jButtonLogin.setToolTipText(RuntimeVars.getNativeLangString("jButtonLogin_ToolTipText"));
        jButtonLogin.setIcon(new ImageIcon( DialogLogin.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonLogin.setMnemonic(RuntimeVars.getNativeLangString("single_char_41").charAt(0));
        jButtonLogin.setText(RuntimeVars.getNativeLangString("jButtonLogin_Text"));
        jButtonLogin.addActionListener(new DialogLogin_jButtonLogin_actionAdapter(this));
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jButtonQuit.setToolTipText(RuntimeVars.getNativeLangString("jButtonQuit_ToolTipText"));
        jButtonQuit.setIcon(new ImageIcon( DialogLogin.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        jButtonQuit.setMnemonic(RuntimeVars.getNativeLangString("single_char_42").charAt(0));
        jButtonQuit.setText(RuntimeVars.getNativeLangString("jButtonQuit_Text"));
        jButtonQuit.addActionListener(new DialogLogin_jButtonQuit_actionAdapter(this));
        // The window's close button does nothing, so the dialog can only be left through Login or
        // Quit. The next line makes it modal whatever the constructor was given.
        setDefaultCloseOperation(DialogLogin.DO_NOTHING_ON_CLOSE);
        this.setModal(true);

        this.setResizable(false);


        jLabelInfo.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelInfo.setText(RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("jLabelInfo_Text")+ 
        	             RuntimeVars.endHtmlTag);
        jTextFieldLoginName.setEnabled(false);
        jTextFieldLoginName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
                "jLabelLoginName_ToolTipText"));
        jTextFieldLoginName.setEditable(true);
        this.getContentPane().add(panel1);
        jTextFieldLoginName.setText(GlobalOptions.GlobalProp.getProperty("intoto.username","iips"));
        panel1.add(jLabelTopLogo, BorderLayout.NORTH);
        panel1.add(jPanelMain, BorderLayout.CENTER);
        // XYConstraints take x, y, width and height in pixels, so labels sit at x=18 and fields at
        // x=126 in two rows, at y=16 and y=48.
        jPanelMain.add(jLabelLoginName, new XYConstraints(18, 16, 106, 24));
        jPanelMain.add(jTextFieldLoginName, new XYConstraints(126, 16, 143, 24));
        jPanelMain.add(jPasswordFieldPassword, new XYConstraints(126, 48, 143, 22));
        jPanelMain.add(jLabelPassword, new XYConstraints(18, 48, 106, 22));
        jPanelMain.add(component1, new XYConstraints(128, 70, -1, 20));
        jPanelMain.add(jLabelInfo, new XYConstraints(18, 81, 368, 56));
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButtonLogin, null);
        jPanel1.add(jButtonQuit, null);
    }

    /**
     * Ends the whole JVM rather than just closing the dialog.
     */
    void jButtonQuit_actionPerformed(ActionEvent e) {
        System.exit(0);
    }

    void jButtonLogin_actionPerformed(ActionEvent e) {
        // Cleared first, so every path except a full match leaves it false.
        RuntimeVars.LoginSuccess = false;
        // When intoto.username is unset, the field shows "iips" while user is empty, so the name
        // check fails on every press.
        String user = GlobalOptions.GlobalProp.getProperty("intoto.username","");
        String passwd =  new StringBuilder().append(GlobalOptions.GlobalProp.getProperty("intoto.password","")).toString().trim();
        retries ++;
        // The name comparison ignores case, so "IIPS" matches "iips".
        if(!jTextFieldLoginName.getText().equalsIgnoreCase(user))
        {
        	jLabelInfo.setText(RuntimeVars.getNativeLangString(" jLabelInfo_Text"));
        	// retries reaches 3 on the third press. The dialog is then disposed even though the
        	// message was just set.
        	if (retries == 3) dispose();
        	jPasswordFieldPassword.requestFocus();
        	
        }
        else
        {
        	// Both sides are trimmed and compared case-sensitively, so " secret " matches "secret"
        	// but "Secret" does not.
        	String passwd1 = new String(jPasswordFieldPassword.getPassword()).trim();
        	if(!passwd1.equals(passwd.trim()))
        	{
	        	jLabelInfo.setText(RuntimeVars.getNativeLangString(" jLabelInfo_Text1"));
	        	if (retries == 3) dispose();
	        	jPasswordFieldPassword.requestFocus();
        	}
        	else
        	{
        		// This is the only place that sets the flag to true, just before the dialog
        		// closes.
        		RuntimeVars.LoginSuccess = true;
        		dispose();
        	}
        	
        }

    }
}
