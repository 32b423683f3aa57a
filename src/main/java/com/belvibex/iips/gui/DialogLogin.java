/*
 * Shows a modal login dialog and checks the entered name and password against the intoto.username
 * and intoto.password entries of GlobalOptions.GlobalProp. Clicks and key presses reach the dialog
 * through separate adapter classes. Key presses from the dialog, panel, password field and both
 * buttons all funnel into this_keyPressed, where Enter runs the login check and Escape runs quit.
 * A successful check sets RuntimeVars.LoginSuccess, stores the login name and time in RuntimeVars
 * and disposes the dialog. Failures show a message in jLabelInfo and are counted in retries, and
 * quitting saves properties and ends the process.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.PanelWithBackground;
import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.sql.Timestamp;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DialogLogin  extends JDialog
{

  PanelWithBackground panel1 = new PanelWithBackground();
  /**
   * Counts attempts over the dialog's lifetime. It is raised on every login check and never reset,
   * so the retries==3 tests fire only on the third attempt.
   */
  int retries=0;
  Border border1;
  XYLayout xYLayout2 = new XYLayout();
  JLabel jLabelProductName = new JLabel();
  Border border2;
  JLabel jLabelLoginName = new JLabel();
  CommandButton jButtonQuit = new CommandButton();
  JLabel jLabelInfo = new JLabel();
  JPasswordField jPasswordFieldPassword = new JPasswordField();
  JTextField jTextFieldLoginName = new JTextField();
  JLabel jLabelPassword = new JLabel();
  CommandButton jButtonLogin = new CommandButton();
  public static boolean LoginValue=false;



  /**
   * Builds the controls in jbInit, then packs, sets the title and lets
   * GlobalOptions.ChangeDialogLocation position the dialog. If jbInit throws, the exception is
   * printed and those later steps are skipped.
   */
  public DialogLogin(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    LoginValue=LoginValue;
    try
    {
      jbInit();
      pack();
      this.setTitle(title);
      GlobalOptions.ChangeDialogLocation(this);
      
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Creates a dialog with no owner and an empty title. Modal is passed as false, but jbInit
   * switches modality on anyway.
   */
  public DialogLogin()
  {
    this(null, "", false);
  }

  private void jbInit() throws Exception
  {
    border1 = BorderFactory.createEmptyBorder(4,0,0,0);
    border2 = BorderFactory.createEmptyBorder(0,10,0,0);
    panel1.setLayout(xYLayout2);
    // The window close button does nothing, so leaving the dialog goes through the login or quit
    // paths instead.
    this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    // Forces modality even when the constructor was given modal=false, overriding the value passed
    // to super.
    this.setModal(true);
    this.addKeyListener(new DialogLogin_this_keyAdapter(this));
    this.addWindowListener(new DialogLogin_this_windowAdapter(this));
    this.setFocusable(true);
    this.toFront();

    panel1.addKeyListener(new DialogLogin_panel1_keyAdapter(this));
    panel1.setForeground(Color.black);
    panel1.setMinimumSize(new Dimension(415,250));
    panel1.setPreferredSize(new Dimension(415,250));
    jLabelProductName.setBackground(Color.white);
    jLabelProductName.setEnabled(true);
    jLabelProductName.setFont(new java.awt.Font("Dialog", 1, 20));
    jLabelProductName.setOpaque(true);
    jLabelProductName.setDisplayedMnemonic('0');
    jLabelProductName.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelProductName.setHorizontalTextPosition(SwingConstants.RIGHT);
    // The header image path is itself a localized string. getResource resolves it relative to this
    // class's package unless it starts with a slash.
    jLabelProductName.setIcon(new ImageIcon(DialogLogin.class.getResource(RuntimeVars.getNativeLangString("login_header"))));
    jLabelLoginName.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelLoginName_ToolTipText"));
    jLabelLoginName.setText( RuntimeVars.getNativeLangString("jLabelLoginName_Text"));
    jButtonQuit.setToolTipText( RuntimeVars.getNativeLangString("jButtonQuit_ToolTipText"));
    jButtonQuit.setIcon(new ImageIcon(DialogLogin.class.getResource( RuntimeVars.getNativeLangString("jButtonCancel_Icon") )));
    // Mnemonics take the first character of a localized string, so that string must be non-empty
    // or charAt(0) throws.
    jButtonQuit.setMnemonic(RuntimeVars.getNativeLangString("single_char_42").charAt(0));
    jButtonQuit.setText(RuntimeVars.getNativeLangString("jButtonQuit_Text"));
    jButtonQuit.addKeyListener(new DialogLogin_jButtonQuit_keyAdapter(this));
    jButtonQuit.addActionListener(new DialogLogin_jButtonQuit_actionAdapter(this));
    jLabelInfo.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 11));
    jLabelInfo.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelInfo.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabelInfo.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelInfo_Text")+RuntimeVars.endHtmlTag);
    jPasswordFieldPassword.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelPassword_ToolTipText"));
    jPasswordFieldPassword.setText("");
    jPasswordFieldPassword.addKeyListener(new DialogLogin_jPasswordFieldPassword_keyAdapter(this));
    // The name field is disabled, so the user cannot change the name it shows. It holds
    // intoto.username, falling back to iips.
    jTextFieldLoginName.setEnabled(false);
    jTextFieldLoginName.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelLoginName_ToolTipText"));
    jTextFieldLoginName.setEditable(true);
    jTextFieldLoginName.setText(GlobalOptions.GlobalProp.getProperty("intoto.username","iips"));
    jLabelPassword.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelPassword_ToolTipText"));
    jLabelPassword.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
    // Linking the label to the password field makes the label's mnemonic move focus there.
    jLabelPassword.setLabelFor(jPasswordFieldPassword);
    jLabelPassword.setText(RuntimeVars.getNativeLangString("jLabelPassword_Text1"));
    jButtonLogin.setToolTipText( RuntimeVars.getNativeLangString("jButtonLogin_ToolTipText"));
    jButtonLogin.setIcon(new ImageIcon(DialogLogin.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonLogin.setMnemonic(RuntimeVars.getNativeLangString("single_char_41").charAt(0));
    jButtonLogin.setText(RuntimeVars.getNativeLangString("jButtonLogin_Text"));
    jButtonLogin.addKeyListener(new DialogLogin_jButtonLogin_keyAdapter(this));
    jButtonLogin.addActionListener(new DialogLogin_jButtonLogin_actionAdapter(this));
    this.getContentPane().add(panel1);
    // XYLayout uses absolute pixel positions, so moving or resizing a control means editing these
    // constraints.
    panel1.add(jLabelProductName, new XYConstraints(0, 0, 450, 60));
    panel1.add(jLabelLoginName, new XYConstraints(74, 90, 106, 24));
    panel1.add(jTextFieldLoginName, new XYConstraints(185, 90, 143, 24));
    panel1.add(jLabelPassword, new XYConstraints(74, 120, 106, 24));
    panel1.add(jPasswordFieldPassword, new XYConstraints(185, 120, 143, 22));
    panel1.add(jLabelInfo, new XYConstraints(185, 150, 219, 35));
    panel1.add(jButtonLogin, new XYConstraints(72, 200, -1, -1));
    panel1.add(jButtonQuit, new XYConstraints(193, 200, -1, -1));
    jPasswordFieldPassword.requestFocus(true);
  }

  void jPasswordFieldPassword_actionPerformed(ActionEvent e)
  {

  }


  /**
   * Properties are saved before System.exit because exit ends the whole JVM. The event is unused,
   * so the null passed from this_keyPressed is fine.
   */
  void jButtonQuit_actionPerformed(ActionEvent e)
  {
     GlobalOptions.saveProperties();
     System.exit(0);

  }

  /**
   * Checks the name first, then the password, and each failure uses up one attempt in retries. The
   * event is never read, so this_keyPressed can pass null.
   */
  void jButtonLogin_actionPerformed(ActionEvent e)
  {
    // Cleared up front so that any outcome other than a matching password leaves LoginSuccess
    // false.
    RuntimeVars.LoginSuccess=false;
    String user    =  GlobalOptions.GlobalProp.getProperty("intoto.username","");
    // Both the stored and the typed password are trimmed, so surrounding spaces never matter; for
    // example, " secret " matches secret.
    String passwd = (""+GlobalOptions.GlobalProp.getProperty("intoto.password","")).trim();

    // Counted before either check, so the first attempt makes retries 1 and the third makes it 3.
    retries++;
    // Names compare case-insensitively, so IIPS matches a stored iips.
    if(!jTextFieldLoginName.getText().equalsIgnoreCase(user)){
       jLabelInfo.setText(RuntimeVars.getNativeLangString(" jLabelInfo_Text"));
       // On a third mismatched name the dialog is only disposed, not exited, and LoginSuccess
       // stays false.
       if(retries==3) this.dispose();
       jPasswordFieldPassword.requestFocus();
    }
    else{
      // The password comparison is case-sensitive. getPassword returns a char array, which is
      // turned into a String for equals.
      if(!new String(jPasswordFieldPassword.getPassword()).trim().equals(passwd.trim())){
         jLabelInfo.setText( RuntimeVars.getNativeLangString(" jLabelInfo_Text1"));
         // Nothing resets this colour, so the label stays red on later attempts.
         jLabelInfo.setForeground(java.awt.Color.RED);
         // third wrong password ends the application
         if(retries==3) {this.dispose(); System.exit(0);}
         jPasswordFieldPassword.requestFocus();
      }
      else
      {
        RuntimeVars.LoginSuccess=true;
       
        try{
        // Records the name as shown in the field, keeping its case, and the current time as a
        // Timestamp.
        RuntimeVars.loginName =  jTextFieldLoginName.getText();
        RuntimeVars.loginTime = new Timestamp(new java.util.Date().getTime());
        }
        catch(Exception ex)
        {
          ex.printStackTrace();
        }
        // Disposing a modal dialog returns control from the setVisible call that showed it.
        this.dispose();
      }
     }

  }

  void this_windowClosed(WindowEvent e)
  {

  }

  // Enter logs in, Escape quits the application
  void this_keyPressed(KeyEvent e)
  {
      // Receives null events from nowhere but passes null on, which both target handlers ignore.
      // Any other key does nothing.
      if(e.getKeyCode() == KeyEvent.VK_ENTER) jButtonLogin_actionPerformed(null);
      else if(e.getKeyCode() == KeyEvent.VK_ESCAPE) jButtonQuit_actionPerformed(null);

  }

  /**
   * Key events go to the focused component, not to the dialog, so each focusable control forwards
   * here to get the same Enter and Escape behaviour.
   */
  void panel1_keyPressed(KeyEvent e)
  {
    this_keyPressed(e);
  }

  void jPasswordFieldPassword_keyPressed(KeyEvent e)
  {
    this_keyPressed(e);
  }

  void jButtonLogin_keyPressed(KeyEvent e)
  {
    this_keyPressed(e);
  }

  void jButtonQuit_keyPressed(KeyEvent e)
  {
     this_keyPressed(e);
  }
}
