/*
 * Asks for a report filter name and checks it against stored filters through ReportFilter. Send
 * trims the text and looks it up. An unknown name just hides the dialog. A known name brings up a
 * confirmation: Yes deletes the stored filter and hides, while No clears the field and keeps the
 * dialog open. Cancel, Escape and a database error hide it with the public cancel flag set. Enter
 * and Escape work from the dialog, the text field and both buttons, because every key listener
 * routes to this_keyPressed. The public text field and flag are what remain readable once the
 * dialog hides.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.ReportFilter;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DialogSaveFilter extends JDialog
{
    private JPanel panel1 = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanel1 = new JPanel();
    private XYLayout xYLayout1 = new XYLayout();
    private JLabel jLabelFilterName = new JLabel();      
    public JTextField jTextFilterName = new JTextField();     
    CommandButton bSend = new CommandButton();
    CommandButton bCancel = new CommandButton();
    /**
     * Cancel, Escape or a database error set this. Hiding through Send leaves it false.
     */
    public boolean cancel = false;

    public DialogSaveFilter(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        
        try
        {
            jbInit();
            setTitle(title);
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        // The fixed 400 by 140 size replaces the packed size, and positioning runs after it so it
        // uses the final size.
        this.setSize(400, 140);
        GlobalOptions.ChangeDialogLocation(this);
    }

    public DialogSaveFilter()
    {
        // No owner, a localized title and modal.
        this(null, RuntimeVars.getNativeLangString("Inline_IPS_Manager2"), true);
    }

    private void jbInit() throws Exception
    {
        panel1.setLayout(borderLayout1);
        
        this.addKeyListener(new java.awt.event.KeyAdapter()
            {
            public void keyPressed(KeyEvent e)
                {
                this_keyPressed(e);
                }
            });
        jPanel1.setLayout(xYLayout1);
        jLabelFilterName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogEMail_lEMail_Mnemonic").charAt(0));
        jLabelFilterName.setHorizontalAlignment(SwingConstants.TRAILING);
        // Linking the label to the text field makes the label's mnemonic move focus to the field.
        jLabelFilterName.setLabelFor(jTextFilterName);
        jLabelFilterName.setText(RuntimeVars.getNativeLangString("Dialog_FilterName"));
        bSend.setMnemonic(RuntimeVars.getNativeLangString("lComm_Mnemonic").charAt(0));
        bSend.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        bSend.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon1"))));
        bCancel.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon1"))));
        bSend.addKeyListener(new java.awt.event.KeyAdapter()
            {
            public void keyPressed(KeyEvent e)
                {
                bSend_keyPressed(e);
                }
            });
        bSend.addActionListener(new java.awt.event.ActionListener()
            {
            public void actionPerformed(ActionEvent e)
                {
                bSend_actionPerformed(e);
                }
            });
        bCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogEMail_bCancel_Mnemonic").charAt(0));
        bCancel.setText(RuntimeVars.getNativeLangString("DialogEMail_bCancel_Text"));
        bCancel.addKeyListener(new java.awt.event.KeyAdapter()
            {
            public void keyPressed(KeyEvent e)
                {
                bCancel_keyPressed(e);
                }
            });
        bCancel.addActionListener(new java.awt.event.ActionListener()
            {
            public void actionPerformed(ActionEvent e)
                {
                bCancel_actionPerformed(e);
                }
            });
        jTextFilterName.addKeyListener(new java.awt.event.KeyAdapter()
            {
            public void keyPressed(KeyEvent e)
                {
                jTextFilterName_keyPressed(e);
                }
            });
        panel1.add(jPanel1, BorderLayout.CENTER);
        // A height of -1 in XYConstraints lets the button keep its preferred height.
        jPanel1.add(bCancel,  new XYConstraints(216, 65, 121, -1));
        jPanel1.add(jLabelFilterName,  new XYConstraints(18, 31, 136, 18));
        jPanel1.add(jTextFilterName,  new XYConstraints(163, 28, 176, 23));
        jPanel1.add(bSend,  new XYConstraints(73, 67, 121, 24));
        this.getContentPane().add(panel1);
    }

    void bCancel_actionPerformed(ActionEvent e)
    {
        cancel = true;
        setVisible(false);
    }

    void bSend_actionPerformed(ActionEvent e)
    {
        ReportFilter f = new ReportFilter();
        // Surrounding spaces are dropped, so "  daily " is looked up as "daily"; an empty name is
        // still looked up.
        String FilterName = jTextFilterName.getText().trim();
        try
        {
            // A false result takes the hide branch; true means a filter of that name is stored and
            // leads to the confirmation.
            boolean flag = f.retrieveByName(FilterName);
            if(!flag)//if not
                {
                // The cancel flag is not reset here, so on a reused instance it stays true if it
                // was set earlier.
                setVisible(false);
                return;
                }
            else
                {
              DialogMsgBox confirmation = new DialogMsgBox(
              RuntimeVars.frameMain,
              RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("PanelLogs_jButtonLoadFilter_Text"),
              RuntimeVars.getNativeLangString("Do_you_want_to_Report"),
              771);
              confirmation.setVisible(true);
              if(confirmation.getButtonAction().equals("YES"))//Yes
                  {
                  // The stored filter of that name is removed before the dialog hides with cancel
                  // unchanged.
                  f.delete(FilterName);
                  setVisible(false);
                  return;
                  }
              else//No
                  {
                  // Restores the cursor, empties the field and leaves the dialog visible for
                  // another name.
                  RuntimeVars.setDefaultCursor();
                  jTextFilterName.setText("");
                  jTextFilterName.setFocusable(true);
                  return;
                  }
                }
        }
        catch(SQLException e1)
        {
            // A database error is shown and hides the dialog with cancel set, so the name is not
            // taken as accepted.
            cancel = true;
            // The dialog is hidden before the error box appears, so the message shows over the
            // main frame.
            setVisible(false);
            e1.printStackTrace();
            new DialogOk(RuntimeVars.frameMain, getTitle(), e1.getMessage(), true).setVisible(true);
            return;
        }
    }


    void this_keyPressed(KeyEvent e)
        {
          // Both branches pass a null event, which neither handler reads; other keys are ignored.
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
              bSend_actionPerformed(null);
          else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
              bCancel_actionPerformed(null);
        }

    void jTextFilterName_keyPressed(KeyEvent e)
        {
            // Forwarding to the dialog's handler lets Enter send and Escape cancel while the field
            // has focus.
            this_keyPressed(e);
        }

    void bSend_keyPressed(KeyEvent e)
        {
        // Forwards to the dialog's handler so Enter and Escape act the same while this button has
        // focus.
        this_keyPressed(e);
        }

    void bCancel_keyPressed(KeyEvent e)
        {
        // Forwards to the dialog's handler so Enter and Escape act the same while this button has
        // focus.
        this_keyPressed(e);
        }

}
