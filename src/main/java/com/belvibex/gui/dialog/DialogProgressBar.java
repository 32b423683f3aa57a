/*
 * Progress dialog that shows an HTML message above a JProgressBar, which callers drive through
 * resetProgressBar, setValue and setMessages. Constructor flags decide what jbInit builds:
 * showCancel shows a cancel button, the FromWhere value ImageUpgrade shows a close-to-cancel note,
 * and showDetails swaps in a collapsible HTML details pane. Cancelling sets static flags on
 * CmdManager (imageUpgradeFailed, recievedBuffer, cancelSync) and makes CmdManager send calls.
 * Both the cancel button and closing the window run jButtonCancelSync_actionPerformed, which
 * chooses image-upgrade, download or sync cancellation from FromWhere and the two flags.
 */
package com.belvibex.gui.dialog;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * Dialog to hold progress bar.
 */
public class DialogProgressBar extends JDialog
{
  JPanel panel1 = new JPanel();
  Border border1;
  JPanel jPanel1 = new JPanel();
  JLabel jLabelTitle = new JLabel();
  /**
   * Public so callers can reach the bar directly; resetProgressBar, setValue and getValue are thin
   * wrappers over it.
   */
  public JProgressBar jProgressBar1 = new JProgressBar();
  VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JToggleButton jToggleButtonDetails = new JToggleButton();
  /**
   * Starts false and is read by jbInit, setDetails and the cancel handler; when true, the details
   * pane takes the place of the cancel row.
   */
  boolean showDetails = false;
  /**
   * Set by the five- and six-argument constructors before jbInit runs, because jbInit reads it
   * once to show or hide the cancel button.
   */
  boolean showCancel = false;
  /**
   * Compared with ImageUpgrade ignoring case; any other value, including the empty default,
   * selects the non-upgrade paths.
   */
  String FromWhere = "";
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JLabel jLabelDetails = new JLabel();
  BorderLayout borderLayout4 = new BorderLayout();
  JEditorPane jEditorPaneDetails = new JEditorPane();
  JPanel jPanel5 = new JPanel();
  JButton jButtonCancelSync = new JButton();
  /**
   * Closing the window runs the cancel logic with a null event; JDialog's default close operation
   * still hides the window afterwards.
   */
  WindowListener evtWindowListener = new WindowAdapter ()
  {
    public void windowClosing(WindowEvent evtWindow)
    {
      jButtonCancelSync_actionPerformed(null);
    }
  };
  JLabel jLabelNote = new JLabel();

  /**
   * Uses the title unchanged, unlike the other constructors, which prefix it with the localized
   * product-info string.
   */
  public DialogProgressBar(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    try
    {
      this.FromWhere = "";
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Unlike the other constructors, this one skips ChangeDialogLocation, leaving the dialog where
   * pack() puts it, and it leaves showCancel false.
   */
  public DialogProgressBar(Frame frame, String title, boolean modal, boolean sd)
  {
    super(frame, RuntimeVars.getNativeLangString("jLabelProductInfo_Text") + title, modal);
    try
    {
      this.FromWhere = "";
      jbInit();
      pack();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public DialogProgressBar(Frame frame, String title, boolean modal, boolean sd, boolean sc, String FromWhere)
  {
    super(frame, RuntimeVars.getNativeLangString("jLabelProductInfo_Text") + title, modal);
    try
    {
      this.FromWhere = FromWhere;
      showCancel = sc;
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public DialogProgressBar(Frame frame, String title, boolean modal, boolean sd, boolean sc)
  {
    super(frame, RuntimeVars.getNativeLangString("jLabelProductInfo_Text") + title, modal);
    try
    {
      this.FromWhere = "";
      showCancel = sc;
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Variant owned by a Dialog; any exception during setup is swallowed with no output.
   */
  public DialogProgressBar(Dialog frame, String title, boolean modal, boolean sd, boolean sc, String FromWhere)
  {
    super(frame, RuntimeVars.getNativeLangString("jLabelProductInfo_Text") + title, modal);
    try
    {
      this.FromWhere = FromWhere;
      showCancel = sc;
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch(Exception e)
    {
    }
  }

  /**
   * Passes the product-info string as the whole title, with modal false.
   */
  public DialogProgressBar()
  {
    this(null, RuntimeVars.getNativeLangString("jLabelProductInfo_Text"), false);
  }

  /**
   * The message goes into jLabelTitle wrapped in startHtmlTag and endHtmlTag unless it already
   * starts with startHtmlTag. A null msg throws at startsWith.
   */
  public void setMessages(String title, String msg)
  {
    this.setTitle(title);
    if ( msg.startsWith(RuntimeVars.startHtmlTag))
      jLabelTitle.setText(msg);
    else
      jLabelTitle.setText(RuntimeVars.startHtmlTag + msg + RuntimeVars.endHtmlTag);
  }

  /**
   * The maximum is set before the value, so the bar restarts at 0 of the new range. The default
   * JProgressBar model clamps later setValue calls into 0..max; for example, after
   * resetProgressBar(50), setValue(70) shows 50.
   */
  public void resetProgressBar(int max)
  {
    jProgressBar1.setMaximum(max);
    jProgressBar1.setValue(0);
  }

  public void setValue(int value)
  {
    jProgressBar1.setValue(value);
  }

  public int getValue()
  {
    return jProgressBar1.getValue();
  }

  private void jbInit() throws Exception
  {
    this.addWindowListener(evtWindowListener);
    border1 = BorderFactory.createEmptyBorder(12, 12, 12, 12);
    panel1.setLayout(borderLayout3);
    panel1.setBorder(border1);
    panel1.setOpaque(true);
    jLabelTitle.setText(RuntimeVars.getNativeLangString("jLabelTitle_Text"));
    jPanel1.setLayout(verticalFlowLayout2);
    jPanel2.setLayout(borderLayout2);
    jToggleButtonDetails.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jToggleButtonDetails_ToolTipText"));
    jToggleButtonDetails.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
    jToggleButtonDetails.setText(RuntimeVars.getNativeLangString("jToggleButtonDetails_Text"));
    jPanel3.setLayout(borderLayout1);
    borderLayout2.setHgap(5);
    borderLayout2.setVgap(5);
    jPanel4.setPreferredSize(new Dimension(74, 51));
    jPanel4.setLayout(borderLayout4);
    jLabelDetails.setText(RuntimeVars.getNativeLangString("jLabelDetails_Text"));
    jScrollPane1.setPreferredSize(new Dimension(74, 35));
    jEditorPaneDetails.setEditable(false);
    jEditorPaneDetails.setText(RuntimeVars.getNativeLangString("jEditorPaneDetails_Text"));
    jEditorPaneDetails.setContentType("text/html");
    jButtonCancelSync.setPreferredSize(new Dimension(100, 25));
    jButtonCancelSync.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancelSync.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
    jButtonCancelSync.addActionListener(new DialogProgressBar_jButtonCancelSync_actionAdapter(this));
    jLabelNote.setText("Note: Close the window to cancel the process");
    jPanel4.add(jLabelDetails, BorderLayout.NORTH);
    jPanel4.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jEditorPaneDetails, null);
    panel1.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabelTitle, null);
    jPanel1.add(jProgressBar1, null);
    jPanel5.add(jLabelNote, null);
    jPanel5.add(jButtonCancelSync, null);
    // jPanel5, the note-and-cancel row, fills CENTER. BorderLayout lays out only the last
    // component added to a region, so when showDetails is true jPanel2 takes CENTER and the cancel
    // row is no longer laid out.
    panel1.add(jPanel5, BorderLayout.CENTER);
    if (showDetails)
      panel1.add(jPanel2, BorderLayout.CENTER);
    if (showCancel)
      jButtonCancelSync.setVisible(true);
    else
      jButtonCancelSync.setVisible(false);
    // The close-to-cancel note appears only for ImageUpgrade.
    if( FromWhere.equalsIgnoreCase("ImageUpgrade"))
    {
      jLabelNote.setVisible(true);
    }
    else
    {
      jLabelNote.setVisible(false);
    }
    jPanel2.add(jPanel3, BorderLayout.NORTH);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel3.add(jToggleButtonDetails, BorderLayout.EAST);
    // The details container is always assembled but stays hidden unless showDetails is true.
    jPanel2.setVisible(showDetails);
    getContentPane().add(panel1);
    this.validate();
    // The direct call below passes a null event, which bypasses the showCancel branch because that
    // branch needs a real event.
    jToggleButtonDetails.addItemListener(new DialogProgressBar_jToggleButtonDetails_itemAdapter(this));
    if (showDetails)
      jToggleButtonDetails_itemStateChanged(null);
  }

  /**
   * Does nothing unless showDetails is true; otherwise it replaces the pane content with the
   * HTML-wrapped text and revalidates, ignoring any layout exception.
   */
  public void setDetails(String details)
  {
    if (showDetails)
    {
      jEditorPaneDetails.setText(RuntimeVars.startHtmlTag + details + RuntimeVars.endHtmlTag);
      jEditorPaneDetails.repaint();
      try
      {
        this.validateTree();
      }
      catch(Exception e)
      {
      }
    }
  }

  /**
   * The toggle handler doubles as a cancel path. For ImageUpgrade it sends the upgrade cancel,
   * waits 500 ms and marks the upgrade failed without resizing; with showCancel and a real event
   * it flags the download as failed. Only in other cases does it expand or collapse the details
   * pane.
   */
  void jToggleButtonDetails_itemStateChanged(ItemEvent e)
  {
    if( FromWhere.equalsIgnoreCase("ImageUpgrade"))
    {
      GlobalOptions.GlobalLog.info("Cancel Image Upgrade...");
      CmdManager.sendImageUpgradeCancel();
      try
      {
        Thread.sleep(500);
      }
      catch( InterruptedException ex )
      {
        ex.printStackTrace();
      }
      CmdManager.imageUpgradeFailed = true;
      return;
    }
    if( showCancel && e != null)
    {
      GlobalOptions.GlobalLog.info("Cancel Packet Capture Download...");
      CmdManager.imageUpgradeFailed = true;
      CmdManager.recievedBuffer = true;
      return;
    }
    if (jToggleButtonDetails.isSelected())
    {
      int p4Height = (int)jPanel4.getSize().getHeight();
      int width = (int)this.getSize().getWidth();
      // Expanding adds the details panel's height, raised to at least 300, and widens the dialog
      // to at least 650. For example, a 400x150 dialog with a 51-high panel becomes 650x450.
      p4Height = p4Height < 300 ? 300 : p4Height;
      width    = width < 650 ? 650 : width;
      this.setSize(new Dimension(width, (int)this.getSize().getHeight() + p4Height));
    }
    else
    {
      // Collapsing shrinks the dialog's height by the details panel's current height.
      this.setSize(new Dimension((int)this.getSize().getWidth(), (int)this.getSize().getHeight() - (int)jPanel4.getSize().getHeight()));
    }
    jPanel4.setVisible(jToggleButtonDetails.isSelected());
    this.validateTree();
  }

  /**
   * Shared by the cancel button and window closing; e is null when it comes from window closing.
   */
  void jButtonCancelSync_actionPerformed(ActionEvent e)
  {
    // For ImageUpgrade the failure flags are set first, and the cancel command is sent after a 200
    // ms pause; the toggle handler sends the command first and sets the flag after.
    if( FromWhere.equalsIgnoreCase("ImageUpgrade") )
    {
      CmdManager.imageUpgradeFailed = true;
      CmdManager.recievedBuffer = true;
      try
      {
        Thread.sleep(200);
      }
      catch( InterruptedException ex )
      {
        ex.printStackTrace();
      }
      CmdManager.sendImageUpgradeCancel();
      return;
    }

    // With neither flag set there is nothing to cancel, so closing the window only hides it.
    if (!showCancel && !showDetails)
      return;
    // Cancelling a download only sets the CmdManager flags and sends no command.
    if (showCancel)
    {
      GlobalOptions.GlobalLog.info("Cancel Packet Capture Download...");
      CmdManager.imageUpgradeFailed = true;
      CmdManager.recievedBuffer = true;
    }
    else
    {
      // Cancelling a sync sends the cancel command and raises cancelSync, then pauses
      // configSocket. After 500 ms it calls removeCommands and resumeCommands and finally clears
      // cancelSync, so cancelSync stays true throughout.
      GlobalOptions.GlobalLog.info("Cancel SYNC...");
      CmdManager.sendCancelSync();
      CmdManager.cancelSync = true;
      RuntimeVars.configSocket.pauseCommands();
      try
      {
        Thread.sleep(500);
      }
      catch( InterruptedException ex )
      {
        ex.printStackTrace();
      }
      RuntimeVars.configSocket.removeCommands();
      RuntimeVars.configSocket.resumeCommands();
      CmdManager.cancelSync = false;
    }
  }

}
