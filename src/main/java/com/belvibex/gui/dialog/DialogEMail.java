/*
 * Asks for an e-mail address in a small dialog. The caller shows it, and after it hides, reads
 * tEMail for the address and cancel to learn how it closed. Enter or the Send button hides it and
 * leaves cancel false; Escape or the Cancel button sets cancel first. Labels, tooltips, mnemonics
 * and icons come from the localized strings of RuntimeVars.
 */
package com.belvibex.gui.dialog;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DialogEMail extends JDialog {
    private JPanel panel1 = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanel1 = new JPanel();
    private XYLayout xYLayout1 = new XYLayout();
    private JLabel lEMail = new JLabel();
    public JTextField tEMail = new JTextField();
    private JButton bSend = new JButton();
    private JButton bCancel = new JButton();
    /**
     * Only Cancel and Escape set this, and nothing here clears it, so a reused instance keeps
     * reporting true.
     */
    public boolean cancel=false;

    public DialogEMail(Frame frame,String title, boolean modal,String toAddr){
      this(frame,title,modal);
      tEMail.setText(toAddr);
    }

    public DialogEMail(Frame frame,String title, boolean modal) {
      super(frame, title, modal);
      try  {
        jbInit();
        // jbInit sets a default localized title, so the caller's title is applied again afterwards
        // to win.
        setTitle(title);
        pack();
      }catch(Exception ex) {
        ex.printStackTrace();
      }

      // Runs after pack, so the fixed 400 by 140 size replaces the packed size.
      this.setSize(400,140);
      GlobalOptions.ChangeDialogLocation(this);
      
    }

    public DialogEMail() {
      this(null, RuntimeVars.getNativeLangString("Inline_IPS_Manager2"), true);
    }

    private void jbInit() throws Exception {
      panel1.setLayout(borderLayout1);
      this.setTitle(RuntimeVars.getNativeLangString("Title"));
      // Key events go to the focused component, so the text field and both buttons forward their
      // own presses here to make Enter and Escape work from anywhere.
      this.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          this_keyPressed(e);
        }
      });

      jPanel1.setLayout(xYLayout1);
      lEMail.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogEMail_lEMail_ToolTipText"));
      tEMail.setToolTipText(RuntimeVars.startHtmlTag +  RuntimeVars.getNativeLangString("DialogEMail_tEMail_ToolTipText"));
      lEMail.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogEMail_lEMail_Mnemonic").charAt(0));
      lEMail.setHorizontalAlignment(SwingConstants.TRAILING);
      lEMail.setLabelFor(tEMail);
      lEMail.setText(RuntimeVars.getNativeLangString("DialogEMail_lEMail_Text"));
      bSend.setToolTipText(RuntimeVars.getNativeLangString("DialogEMail_bSend_ToolTipText"));
      bSend.setIcon(new ImageIcon(DialogEMail.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon1"))));
      bSend.setMnemonic(RuntimeVars.getNativeLangString("DialogEMail_bSend_Mnemonic").charAt(0));
      bSend.setText(RuntimeVars.getNativeLangString("DialogEMail_bSend_Text"));
      bSend.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          bSend_keyPressed(e);
        }
      });
      bSend.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          bSend_actionPerformed(e);
        }
      });
      bCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogEMail_bCancel_ToolTipText"));
      bCancel.setIcon(new ImageIcon(DialogEMail.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon1"))));
      bCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogEMail_bCancel_Mnemonic").charAt(0));
      bCancel.setText(RuntimeVars.getNativeLangString("DialogEMail_bCancel_Text"));
      bCancel.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          bCancel_keyPressed(e);
        }
      });
      bCancel.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          bCancel_actionPerformed(e);
        }
      });
      tEMail.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          tEMail_keyPressed(e);
        }
      });
      
      this.getContentPane().add(panel1);
      panel1.add(jPanel1, BorderLayout.CENTER);
      jPanel1.add(bCancel, new XYConstraints(216, 65, 121, -1));
      jPanel1.add(lEMail, new XYConstraints(18, 31, 136, 18));
      jPanel1.add(tEMail, new XYConstraints(163, 28, 176, 23));
      jPanel1.add(bSend, new XYConstraints(73, 67, 121, 24));

    }

    void bCancel_actionPerformed(ActionEvent e) {
      cancel=true;
      this.setVisible(false);
    }

    void bSend_actionPerformed(ActionEvent e) {
      this.setVisible(false);
    }

    /**
     * Enter behaves like Send and Escape like Cancel; every other key is ignored.
     */
    void this_keyPressed(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_ENTER) {
        bSend_actionPerformed(null);
      } else {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          bCancel_actionPerformed(null);
        }
      }
    }

    void tEMail_keyPressed(KeyEvent e) {
      this_keyPressed(e);
    }

    void bSend_keyPressed(KeyEvent e) {
      this_keyPressed(e);
    }

    void bCancel_keyPressed(KeyEvent e) {
      this_keyPressed(e);
    }

}
