/*
 * Modal dialog that changes the application password stored in GlobalOptions.GlobalProp under
 * intoto.password. jbInit builds three masked fields and OK/Cancel buttons at fixed XY positions,
 * and looks up every visible string, icon path and mnemonic through
 * RuntimeVars.getNativeLangString. Button clicks reach jButtonOk_actionPerformed and
 * jButtonCancel_actionPerformed through two small adapter classes. The OK handler checks the old
 * password, then the new password's length, letters, digits and retype, in that order. The first
 * failure shows a message and leaves the dialog open; only a full pass writes the property and
 * disposes the dialog.
 */
package com.belvibex.gui.dialog;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

public class DialogPassword extends JDialog {
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  CommandButton jButtonOk = new CommandButton();
  CommandButton jButtonCancel = new CommandButton();
  JLabel jLabelOPasswd = new JLabel();
  JLabel jLabelNPasswd = new JLabel();
  JLabel jLabelRNPasswd = new JLabel();
  /**
   * The three password inputs are read as char arrays and trimmed before any comparison. The
   * labels point at them through setLabelFor, so a label's mnemonic moves focus to its field.
   */
  JPasswordField jPasswordFieldOld = new JPasswordField();
  JPasswordField jPasswordFieldNew = new JPasswordField();
  JPasswordField jPasswordFieldRetype = new JPasswordField();
  Cursor cursor1;

  /**
   * Builds the components, sizes the dialog with pack() and repositions it with
   * GlobalOptions.ChangeDialogLocation. Any exception from jbInit is only printed, so the dialog
   * can still come back with part of its layout missing. For example, an empty localized mnemonic
   * string makes charAt(0) throw.
   */
  public DialogPassword(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Creates an untitled dialog with no owner. The false modal flag has no lasting effect, because
   * jbInit forces modality.
   */
  public DialogPassword() {
    this(null, "", false);
  }

  private void jbInit() throws Exception
  {
    cursor1 = panel1.getCursor();
    panel1.setLayout(xYLayout1);
    // pack() in the constructor sizes the dialog from this 321x243 preferred size, which matches
    // the absolute XYConstraints placements below.
    panel1.setMinimumSize(new Dimension(321, 243));
    panel1.setPreferredSize(new Dimension(321, 243));
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new DialogPassword_jButtonOk_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(DialogPassword.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon1"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new DialogPassword_jButtonCancel_actionAdapter(this));
    jButtonCancel.setIcon(new ImageIcon(DialogPassword.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon1"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));

    jLabelOPasswd.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelOPasswd_ToolTipText"));
    jLabelOPasswd.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_41").charAt(0));
    jLabelOPasswd.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelOPasswd.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabelOPasswd.setLabelFor(jPasswordFieldOld);
    jLabelOPasswd.setText(RuntimeVars.getNativeLangString("jLabelOPasswd_Text"));

    jLabelNPasswd.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelNPasswd_ToolTipText"));
    jLabelNPasswd.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
    jLabelNPasswd.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelNPasswd.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabelNPasswd.setLabelFor(jPasswordFieldNew);
    jLabelNPasswd.setText(RuntimeVars.getNativeLangString("jLabelNPasswd_Text"));

    jLabelRNPasswd.setToolTipText(RuntimeVars.getNativeLangString("jLabelRNPasswd_Text"));
    jLabelRNPasswd.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_32").charAt(0));
    jLabelRNPasswd.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelRNPasswd.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabelRNPasswd.setLabelFor(jPasswordFieldRetype);
    jLabelRNPasswd.setText(RuntimeVars.getNativeLangString("jLabelRNPasswd_Text"));
    jPasswordFieldRetype.setPreferredSize(new Dimension(109, 21));
    jPasswordFieldRetype.setRequestFocusEnabled(true);
    jPasswordFieldRetype.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRNPasswd_ToolTipText"));
    jPasswordFieldRetype.setText("");
    // Only the retype field sets an explicit echo character; the other two keep the JPasswordField
    // default.
    jPasswordFieldRetype.setEchoChar('*');

    // Overrides the constructor's modal argument, so setVisible always blocks the caller until the
    // dialog is disposed.
    this.setModal(true);

    jPasswordFieldOld.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelOPasswd_ToolTipText"));
    jPasswordFieldOld.setText("");
    jPasswordFieldNew.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelNPasswd_ToolTipText"));
    jPasswordFieldNew.setText("");
    // Labels sit in a left column and fields at x=178, one row per field at y of about 47, 92 and
    // 132, with the two buttons along the bottom near y=201.
    panel1.add(jLabelNPasswd, new XYConstraints(7, 92, 148, 26));
    panel1.add(jLabelOPasswd, new XYConstraints(16, 47, 139, 30));
    panel1.add(jPasswordFieldOld, new XYConstraints(178, 51, 109, 22));
    panel1.add(jPasswordFieldNew, new XYConstraints(178, 94, 109, 22));
    panel1.add(jLabelRNPasswd, new XYConstraints(13, 132, 142, 26));
    panel1.add(jPasswordFieldRetype, new XYConstraints(178, 134, 109, 22));
    panel1.add(jButtonOk, new XYConstraints(37, 202, 121, 24));
    panel1.add(jButtonCancel, new XYConstraints(175, 201, 121, 26));
    getContentPane().add(panel1, BorderLayout.CENTER);
  }

  /**
   * Opens the dialog with no owner for viewing on its own; since jbInit makes it modal, setVisible
   * blocks until the dialog is disposed.
   */
  public static void main(String[] args)
  {
    DialogPassword wizard = new DialogPassword();
    wizard.setVisible(true);
  }

  /**
   * Closes the dialog without touching the stored password.
   */
  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

  void jButtonOk_actionPerformed(ActionEvent e)
  {
    // Both sides are trimmed, so surrounding spaces never matter. An unset property compares as an
    // empty string, and then an old-password field that is empty or only spaces passes this check.
    if (!(new String(jPasswordFieldOld.getPassword()).trim()).equals(GlobalOptions.GlobalProp.getProperty("intoto.password", "").trim()))
    {
      DialogMsgBox confirmation = new DialogMsgBox(null, RuntimeVars.getNativeLangString("Wrong_Password"), RuntimeVars.getNativeLangString("The_old_password"), 1025);
      confirmation.setVisible(true);
      return;
    }
    // Both new entries are trimmed too, so the length and character rules apply to the text
    // without its outer whitespace.
    String passwd = new String(jPasswordFieldNew.getPassword()).trim();
    String passwd2 = new String(jPasswordFieldRetype.getPassword()).trim();
    // The minimum length of 8 counts every character, including ones that are neither letters nor
    // digits; for example 'ab-12-cd' has length 8 and passes here.
    if (passwd.length() < 8)
    {
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("Invalid_Password"),
                   RuntimeVars.getNativeLangString("jButtonAddNew_Text") + " " + RuntimeVars.getNativeLangString(" jLabelPasswdInfo_Text1") + "." + RuntimeVars.getNativeLangString(" jLabelPasswdInfo_Text2") + ".", true).setVisible(true);
      jPasswordFieldNew.requestFocus();
      return;
    }
    // A single pass sets numeric for any ASCII digit and alpha for any ASCII letter, with case
    // folded by toUpperCase; other characters set neither. For 'abc12345' both become true,
    // 'abcdefgh' leaves numeric false and '12345678' leaves alpha false.
    boolean alpha = false, numeric = false;
    for (int i = 0; i < passwd.length(); i++)
    {
      if (passwd.charAt(i) >= '0' && passwd.charAt(i) <= '9')
            numeric = true;
      else if (passwd.toUpperCase().charAt(i) >= 'A' && passwd.toUpperCase().charAt(i) <= 'Z')
            alpha = true;
    }
    // Each failed rule shows its own message, puts focus back in the new-password field and
    // returns, leaving the dialog open for editing.
    if (!alpha)
    {
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("Invalid_Password"), RuntimeVars.getNativeLangString("jLabelPasswdInfo_Text_1"), true).setVisible(true);
      jPasswordFieldNew.requestFocus();
      return;
    }
    if (!numeric)
    {
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("Invalid_Password"), RuntimeVars.getNativeLangString("jLabelPasswdInfo_Text_2"), true).setVisible(true);
      jPasswordFieldNew.requestFocus();
      return;
    }
    // The retype match is checked last, so a weak password is reported before a mismatch; on a
    // mismatch focus goes to the retype field.
    if (!passwd.equals(passwd2))
    {
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("Invalid_Password"),
                   RuntimeVars.getNativeLangString("jButtonAddNew_Text") + " " + RuntimeVars.getNativeLangString(" jLabelPasswdInfo_Text3"), true).setVisible(true);
      jPasswordFieldRetype.requestFocus();
      return;
    }
    // passwd2 equals passwd at this point. The dialog is disposed only after the confirmation's
    // setVisible call returns.
    GlobalOptions.GlobalProp.setProperty("intoto.password", passwd2);
    new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("Password_Changed"), RuntimeVars.getNativeLangString("The_password_is"), true).setVisible(true);
    this.dispose();
  }

}
