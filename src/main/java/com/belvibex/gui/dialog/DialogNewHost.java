/*
 * Shows an error message with an icon above a host-name field, with OK and Cancel buttons, and
 * lets the caller read the result afterwards from the public jTextHost and cancel fields. The
 * constructor stores the message, builds the components in jbInit, passes the title and message to
 * RuntimeVars.addSystemActivity, then packs and sizes the window. OK and Cancel only hide the
 * dialog, so a modal display returns to the caller with the components intact. Key presses on the
 * dialog, the text field and either button all go through this_keyPressed, so Enter and Escape
 * work wherever focus is.
 */
package com.belvibex.gui.dialog;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.gui.components.CommandButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DialogNewHost extends JDialog {
  private JPanel panel1 = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel jPanel1 = new JPanel();
  private XYLayout xYLayout1 = new XYLayout();
  private JLabel jLabel1 = new JLabel();
  private JLabel jLabelHost = new JLabel();
  /**
   * Public so the caller can read the entered host after the dialog hides; the text is not trimmed
   * or checked here.
   */
  public JTextField jTextHost = new JTextField();
  private CommandButton jButton1 = new CommandButton();
  private CommandButton jButton2 = new CommandButton();
  /**
   * Starts false and is set true only by Cancel or Escape; nothing resets it, so a reused instance
   * keeps true.
   */
  public boolean cancel = false;
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  String errorStr = "";

  public DialogNewHost(Frame frame, String title, String errorMsg, boolean modal) {
    super(frame, title, modal);
    try {
      // Must be assigned before jbInit, which copies errorStr into jLabel1's text.
      errorStr = errorMsg;
      jbInit();
      com.belvibex.iips.RuntimeVars.addSystemActivity(title, errorMsg);
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Runs after pack, so this fixed 450 by 225 size replaces the packed size.
    setSize(450,225);
    // Called only once the final size is set, so it sees the 450 by 225 window.
    com.belvibex.utility.GlobalOptions.ChangeDialogLocation(this);
  }

  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);

    addKeyListener(new java.awt.event.KeyAdapter()  {
                     public void keyPressed(KeyEvent e) {
                       this_keyPressed(e);
                     }
                   });
    jPanel1.setLayout(xYLayout1);
    // The icon's resource path comes from the localized string table rather than a literal.
    jLabel1.setIcon(new ImageIcon(com.belvibex.gui.dialog.DialogNewHost.class.getResource(com.belvibex.iips.RuntimeVars.getNativeLangString("images_dialog_error"))));
    jLabel1.setText(errorStr);
    jLabelHost.setToolTipText(com.belvibex.iips.RuntimeVars.startHtmlTag +
                              com.belvibex.iips.RuntimeVars.
                              getNativeLangString("DialogNewHost_jLabelHost_ToolTipText"));
    // Uses the first character of the localized string as the mnemonic; an empty string would
    // throw StringIndexOutOfBoundsException.
    jLabelHost.setDisplayedMnemonic(com.belvibex.iips.RuntimeVars.
                                    getNativeLangString(
        "single_char_33").charAt(0));
    jLabelHost.setHorizontalAlignment(JLabel.TRAILING);
    // Ties the label's mnemonic to the text field, so the shortcut moves focus there.
    jLabelHost.setLabelFor(jTextHost);
    jLabelHost.setText(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "jLabel2_Text"));
    jButton1.setToolTipText(com.belvibex.iips.RuntimeVars.getNativeLangString("jButton1_ToolTipText"));
    jButton1.setIcon(new ImageIcon(com.belvibex.gui.dialog.DialogNewHost.class.getResource(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "jButtonOk_Icon1"))));
    jButton1.setMnemonic(com.belvibex.iips.RuntimeVars.
                         getNativeLangString("single_char_31").charAt(0));
    jButton1.setText(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "jButton1_Text"));
    jButton1.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        jButton1_keyPressed(e);
      }
    });
    jButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton1_actionPerformed(e);
      }
    });
    jButton2.setToolTipText(com.belvibex.iips.RuntimeVars.getNativeLangString("jButton2_ToolTipText"));
    jButton2.setIcon(new ImageIcon(com.belvibex.gui.dialog.DialogNewHost.class.getResource(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "jButtonCancel_Icon1"))));
    jButton2.setMnemonic(com.belvibex.iips.RuntimeVars.
                         getNativeLangString("single_char_28").charAt(0));
    jButton2.setText(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "jButtonCancel_Text"));
    jButton2.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        jButton2_keyPressed(e);
      }
    });
    jButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton2_actionPerformed(e);
      }
    });
    jTextHost.setToolTipText(com.belvibex.iips.RuntimeVars.startHtmlTag +
                             com.belvibex.iips.RuntimeVars.
                             getNativeLangString("DialogNewHost_jLabelHost_ToolTipText"));
    jTextHost.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        jTextHost_keyPressed(e);
      }
    });
    jPanel2.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.CENTER);
    getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.CENTER);
    // XYConstraints are x, y, width, height in pixels; the button row at y 140 with height 36 ends
    // at 176, inside the 225-pixel window.
    jPanel1.add(jLabel1, new XYConstraints(17, 8, 355, 100));
    jPanel1.add(jLabelHost, new XYConstraints(19, 110, 136, 23));
    jPanel1.add(jTextHost, new XYConstraints(165, 110, 176, 23));
    jPanel1.add(jPanel2, new XYConstraints(11, 140, 389, 36));
    jPanel2.add(jButton1, null);
    jPanel2.add(jButton2, null);
  }

  void jButton2_actionPerformed(ActionEvent e) {
    // Set before hiding, so the flag is already true when a modal display returns to the caller.
    cancel = true;
    this.setVisible(false);
  }

  void jButton1_actionPerformed(ActionEvent e) {
    // Hides rather than disposes, so the caller can still read jTextHost.
    this.setVisible(false);
  }

  /**
   * Enter acts as OK and Escape as Cancel; other keys are ignored. The handlers are called with
   * null because neither reads its event.
   */
  void this_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      jButton1_actionPerformed(null);
    }
    else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      jButton2_actionPerformed(null);
    }
  }

  /**
   * Forwarded because key events reach only the focused component, here the text field.
   */
  void jTextHost_keyPressed(KeyEvent e) {
    this_keyPressed(e);
  }

  void jButton1_keyPressed(KeyEvent e) {
    this_keyPressed(e);
  }

  void jButton2_keyPressed(KeyEvent e) {
    this_keyPressed(e);
  }
}
