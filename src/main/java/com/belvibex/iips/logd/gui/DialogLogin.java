/*
 * Builds a modal login dialog with a preset, uneditable user name and a password field. The
 * constructor lays out the widgets in jbInit, then packs and positions the window. The Login and
 * Quit buttons reach jButtonLogin_actionPerformed and jButtonQuit_actionPerformed through the two
 * adapter classes that hold this dialog. The result is reported only through the static
 * RuntimeVars.LoginSuccess flag. The dialog closes itself on a match or on the third failed
 * attempt, while Quit ends the whole process.
 */
package com.belvibex.iips.logd.gui;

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

/**
 * This is the Login Dialog Box.
 *
 * The user name and password are checked against the
 * "intoto.username" and "intoto.password" properties.
 */

public class DialogLogin extends JDialog 
{
    /**
     * Root panel with a BorderLayout: the logo goes NORTH, the form goes CENTER and the button row
     * goes SOUTH.
     */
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

    /**
     * Vertical strut of 5 pixels, created in jbInit and placed in the form between the password
     * row and the info label.
     */
    Component component1;

    /**
     * Shows the localized prompt at first, and is overwritten with an error message after each
     * failed attempt.
     */
    JLabel jLabelInfo = new JLabel();

    /**
     * this is used to check if there were 3 login attempts.
     */
    int retries = 0;

    /**
     *
     * @param frame Frame
     * @param title String
     * @param modal boolean
     */
    public DialogLogin(Frame frame, String title, boolean modal) {
        super(frame, title, modal);

        // If jbInit throws, the exception is printed and pack and ChangeDialogLocation are
        // skipped, so the dialog may come up only partly built and unsized.
        try 
        {
            jbInit();

            pack();

            GlobalOptions.ChangeDialogLocation(this);

        } catch (Exception ex) 
        {
            ex.printStackTrace();
        }
    }

    public DialogLogin() 
    {
        // Passes modal false, but jbInit calls setModal(true), so this dialog is modal anyway.
        this(null, "", false);
    }

    /**
     *
     * @throws Exception
     */
    private void jbInit() throws Exception {

        Frame f = null;

        component1 = Box.createVerticalStrut(5);
        panel1.setLayout(borderLayout1);

        // getFrameForComponent walks up to the owning Frame, or returns the shared JOptionPane
        // root frame when there is none, and the icon below is set on that frame.
        f = JOptionPane.getFrameForComponent(this);

        // A missing icon resource is caught and printed here, so the rest of the layout still
        // runs. The later icon loads are not wrapped, so a failure there aborts jbInit instead.
        try 
        {
            f.setIconImage((new ImageIcon(DialogLogin.class.getResource(
                RuntimeVars.getNativeLangString("ManagerLogo_Icon"))))
                .getImage());
        } catch (Exception exe) {
            exe.printStackTrace();
        }

        jLabelTopLogo.setFont(new Font("Serif", Font.PLAIN, 18));
        jLabelTopLogo.setMaximumSize(new Dimension(45, 45));
        jLabelTopLogo.setMinimumSize(new Dimension(45, 45));
        jLabelTopLogo.setPreferredSize(new Dimension(45, 45));
        jLabelTopLogo.setRequestFocusEnabled(true);
        jLabelTopLogo.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTopLogo.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabelTopLogo.setIcon(new ImageIcon(DialogLogin.class.getResource(
            RuntimeVars.getNativeLangString("ToolBarProductLogo_IconToolBarProductLogo_Icon"))));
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
        // charAt(0) needs a non-empty localized string; an empty one throws and stops jbInit.
        jLabelPassword.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
        jLabelPassword.setLabelFor(jPasswordFieldPassword);
        jLabelPassword.setText(RuntimeVars.getNativeLangString("jLabelPassword_Text1"));
        jPasswordFieldPassword.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString(
            "jLabelPassword_ToolTipText"));
        jPasswordFieldPassword.setText("");
        // The minimum, preferred and maximum sizes fix the button row's height at 45. The large
        // maximum width lets the row stretch across the SOUTH edge.
        jPanel1.setMaximumSize(new Dimension(32767, 45));
        jPanel1.setMinimumSize(new Dimension(10, 45));
        jPanel1.setPreferredSize(new Dimension(10, 45));
        jPanel1.setLayout(flowLayout1);
        jButtonLogin.setToolTipText(RuntimeVars.getNativeLangString("jButtonLogin_ToolTipText"));
        jButtonLogin.setIcon(new ImageIcon(DialogLogin.class.getResource(
            RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonLogin.setMnemonic(RuntimeVars.getNativeLangString("single_char_41").charAt(0));
        jButtonLogin.setText(RuntimeVars.getNativeLangString("jButtonLogin_Text"));
        jButtonLogin.addActionListener(new DialogLogin_jButtonLogin_actionAdapter(this));
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jButtonQuit.setToolTipText(RuntimeVars.getNativeLangString("jButtonQuit_ToolTipText"));
        jButtonQuit.setIcon(new ImageIcon(DialogLogin.class.getResource(
            RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        jButtonQuit.setMnemonic(RuntimeVars.getNativeLangString("single_char_42").charAt(0));
        jButtonQuit.setText(RuntimeVars.getNativeLangString("jButtonQuit_Text"));
        jButtonQuit.addActionListener(new DialogLogin_jButtonQuit_actionAdapter(this));
        // With the close box disabled, the only ways out are a successful login, a third failure,
        // or Quit.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Overrides the modal argument given to the constructor.
        setModal(true);
        setResizable(false);
        jLabelInfo.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelInfo.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelInfo_Text") +
            RuntimeVars.endHtmlTag);
        // Disabled, so the user cannot type a name. The name checked is always the preset text
        // from intoto.username, or iips when that key is absent.
        jTextFieldLoginName.setEnabled(false);
        jTextFieldLoginName.setToolTipText(RuntimeVars.startHtmlTag +
            RuntimeVars.getNativeLangString("jLabelLoginName_ToolTipText"));
        jTextFieldLoginName.setEditable(true);
        getContentPane().add(panel1);
        jTextFieldLoginName.setText(GlobalOptions.GlobalProp.getProperty("intoto.username", "iips"));
        panel1.add(jLabelTopLogo, BorderLayout.NORTH);
        panel1.add(jPanelMain, BorderLayout.CENTER);
        // XYConstraints place each widget at an absolute x, y, width and height. Labels sit at x
        // 18 and fields at x 126, with the rows at y 16 and y 48.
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
     *
     * @param e ActionEvent
     */
    void jButtonQuit_actionPerformed(ActionEvent e) {
        // Ends the whole process with status 0 rather than just closing the dialog, so control
        // never returns to whoever showed it.
        System.exit(0);
    }

    /**
     *
     * @param e ActionEvent
     */
    void jButtonLogin_actionPerformed(ActionEvent e) {
        /**
         * Initialized to false
         */
        RuntimeVars.LoginSuccess = false;

        // Missing keys read as empty strings here.
        String user = GlobalOptions.GlobalProp.getProperty("intoto.username", "");

        // The stored password is trimmed here and again at the comparison, and the typed one is
        // trimmed too. Surrounding spaces therefore never matter: a stored " secret " matches a
        // typed "secret ".
        String passwd = new StringBuilder().append(GlobalOptions.
                                                   GlobalProp.
                                                   getProperty("intoto.password", "")).
                                                   toString().
            trim();

        // Counted before either check, so a wrong name and a wrong password both use up an
        // attempt. The third failure disposes the dialog with LoginSuccess still false.
        retries++;

        // The name match ignores case, so IIPS matches iips.
        if (!jTextFieldLoginName.getText().equalsIgnoreCase(user)) {
            jLabelInfo.setText(RuntimeVars.getNativeLangString(" jLabelInfo_Text"));
            // Only the exact count 3 closes the dialog. Failures one and two just show the message
            // and move focus back to the password field.
            if (retries == 3) {

                /**
                 * We will close the dialog if there are 3 login attempts.
                 */
                dispose();
            }

            jPasswordFieldPassword.requestFocus();
        } else {
            // getPassword returns a char array, which is turned into a String before it is trimmed
            // and compared.
            if (!(new String(jPasswordFieldPassword.getPassword())).trim().equals(passwd.
                trim())) {
                jLabelInfo.setText(RuntimeVars.getNativeLangString(
                    " jLabelInfo_Text1"));


                if (retries == 3) {
                    dispose();
                }

                jPasswordFieldPassword.requestFocus();
            } else {

                /**
                 * Login Success
                 */
                RuntimeVars.LoginSuccess = true;

                // Disposing after the flag is set lets the modal dialog end with LoginSuccess
                // true.
                dispose();
            }
        }

    }
}
