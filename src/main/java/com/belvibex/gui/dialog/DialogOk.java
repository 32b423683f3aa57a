/*
 * Shows a message dialog with an icon, an HTML-rendered message, an OK button and an optional
 * expandable details pane. The private constructor builds the layout through jbInit and may prefix
 * the title. The public constructors then load the message, wrapping it in RuntimeVars HTML tags
 * when needed, and the details variant reveals the toggle and fills the details pane. Toggling
 * details shows or hides the lower panel and switches the height between 450 and 185. OK, or Enter
 * on the dialog or the OK button, disposes the dialog. Events reach the package-private handlers
 * through the separate adapter classes.
 */
package com.belvibex.gui.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DialogOk extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonOk = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  Border border1;
  JTextPane JTextPaneMsg = new JTextPane();
  JPanel jPanel2 = new JPanel();
  JLabel jLabelMsg = new JLabel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JLabel jLabelDetails = new JLabel();
  JToggleButton jToggleButtonDetails = new JToggleButton();
  boolean showDetails = true;
  JScrollPane jScrollPane2 = new JScrollPane();
  JEditorPane jEditorPaneDetails = new JEditorPane();
  BorderLayout borderLayout4 = new BorderLayout();
  FlowLayout flowLayout2 = new FlowLayout();

  private DialogOk(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    // title must be non-null, since indexOf is called on it before any check. A title without the
    // product name gets the module name prefixed, e.g. "Error" becomes module name + " - Error".
    if (title.indexOf(com.belvibex.iips.RuntimeVars.productName) == -1) {
      setTitle(com.belvibex.iips.RuntimeVars.getNativeLangString("ModuleName_LogViewer") +
               " - " + title);
    }
    try {
      jbInit();
      // Inside the try, so if jbInit throws, the size and location steps are skipped.
      setSize(400, 185);
      com.belvibex.utility.GlobalOptions.ChangeDialogLocation(this);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * No owner, not modal; the title is the module name itself, which is then prefixed again unless
   * it contains the product name.
   */
  public DialogOk() {
    this(null, com.belvibex.iips.RuntimeVars.getNativeLangString("ModuleName_LogViewer"), false);
  }

  public DialogOk(Frame frame, String title, String msg, boolean modal, ImageIcon img) {
    this(frame, title, modal);
    // msg must be non-null. Text already starting with the HTML start tag is kept as is;
    // otherwise, e.g. "Saved" becomes startHtmlTag + "Saved" + endHtmlTag.
    if (msg.startsWith(com.belvibex.iips.RuntimeVars.startHtmlTag)) {
      JTextPaneMsg.setText(msg);
    } else {
      JTextPaneMsg.setText(com.belvibex.iips.RuntimeVars.startHtmlTag + msg +
                       com.belvibex.iips.RuntimeVars.endHtmlTag);
    }
    // Replaces the default icon set in jbInit after the message is loaded.
    jLabelMsg.setIcon(img);
  }

  public DialogOk(Frame frame, String title, String msg, boolean modal) {
    this(frame, title, modal);
    if (msg.startsWith(com.belvibex.iips.RuntimeVars.startHtmlTag)) {
      JTextPaneMsg.setText(msg);
    } else {
      JTextPaneMsg.setText(com.belvibex.iips.RuntimeVars.startHtmlTag + msg +
                    com.belvibex.iips.RuntimeVars.endHtmlTag);
    }
  }

  public DialogOk(Frame frame, String title, String msg, boolean modal,
                  String message) {
    this(frame, title, msg, modal);
    // The toggle becomes visible but stays unselected, so the details panel remains hidden until
    // the user presses it.
    jToggleButtonDetails.setVisible(true);
    showDetails = true;
    setDetails(message);
  }

  private void jbInit() throws Exception {
    border1 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
    panel1.setLayout(borderLayout1);
    JTextPaneMsg.setOpaque(false);
    JTextPaneMsg.setBorder(border1);
    JTextPaneMsg.setEditable(false);
    jLabelMsg.setMaximumSize(new Dimension(42, 32));
    jLabelMsg.setMinimumSize(new Dimension(42, 32));
    jLabelMsg.setPreferredSize(new Dimension(42, 32));
    jLabelMsg.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelMsg.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabelMsg.setIcon(new ImageIcon(com.belvibex.gui.dialog.DialogOk.class.getResource(com.belvibex.iips.RuntimeVars.getNativeLangString("images"))));
    JTextPaneMsg.setText(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "jLabelMsg_Text"));
    jLabelMsg.setVerticalTextPosition(SwingConstants.CENTER);
    jPanel1.setMinimumSize(new Dimension(10, 45));
    jPanel1.setPreferredSize(new Dimension(10, 45));
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jButtonOk.setToolTipText(com.belvibex.iips.RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
    jButtonOk.setIcon(new ImageIcon(com.belvibex.gui.dialog.DialogOk.class.getResource(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "jButtonOk_Icon1"))));
    jButtonOk.setMnemonic(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "single_char_26").charAt(0));
    jButtonOk.setText(com.belvibex.iips.RuntimeVars.getNativeLangString(
        "jButtonOk_Text"));
    jButtonOk.addKeyListener(new DialogOk_jButtonOk_keyAdapter(this));
    jButtonOk.addActionListener(new DialogOk_jButtonOk_actionAdapter(this));
    // Closing the window disposes it, the same outcome as OK.
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    this.addKeyListener(new DialogOk_this_keyAdapter(this));
    jScrollPane1.setBorder(null);
    jScrollPane1.setPreferredSize(new Dimension(30, 100));
    JTextPaneMsg.setText("jTextPane1");
    JTextPaneMsg.setContentType("text/html");
    jLabelMsg.setText(" ");
    jPanel2.setLayout(flowLayout2);
    jPanel4.setPreferredSize(new Dimension(74, 150));
    jPanel4.setLayout(borderLayout4);
    borderLayout3.setHgap(5);
    borderLayout3.setVgap(5);
    jPanel5.setLayout(borderLayout3);
    jPanel5.setVisible(true);
    jPanel5.setPreferredSize(new Dimension(62, 150));
    jLabelDetails.setText("Details:");
    jToggleButtonDetails.setToolTipText(com.belvibex.iips.RuntimeVars.startHtmlTag +
                              com.belvibex.iips.RuntimeVars.
                              getNativeLangString(
        "jToggleButtonDetails_ToolTipText"));
    jToggleButtonDetails.setMnemonic(com.belvibex.iips.RuntimeVars.
                                     getNativeLangString(
        "single_char_36").charAt(0));
    jToggleButtonDetails.setText(com.belvibex.iips.RuntimeVars.getNativeLangString("jToggleButtonDetails_Text"));
    jToggleButtonDetails.addItemListener(new
                                         DialogOk_jToggleButtonDetails_itemAdapter(this));
    jToggleButtonDetails.setSelected(false);
    panel1.setPreferredSize(new Dimension(62, 155));
    jEditorPaneDetails.setText("jEditorPane1");
    jEditorPaneDetails.setContentType("text/html");
    jScrollPane2.setPreferredSize(new Dimension(100, 150));
    // panel1 sits at the top with the icon on the left, the message in the middle and the buttons
    // at the bottom; jPanel5 with the details fills the centre below.
    getContentPane().add(panel1, BorderLayout.NORTH);
    panel1.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jToggleButtonDetails, null);
    jPanel1.add(jButtonOk, null);
    panel1.add(jScrollPane1, BorderLayout.CENTER);
    panel1.add(jPanel2, BorderLayout.WEST);
    jPanel2.add(jLabelMsg, null);
    jPanel4.add(jLabelDetails, BorderLayout.NORTH);
    jPanel4.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jEditorPaneDetails, null);
    jPanel5.add(jPanel4, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(JTextPaneMsg, null);
    getContentPane().add(jPanel5, java.awt.BorderLayout.CENTER);
    // Only the details constructor makes the toggle visible again; the details panel follows the
    // toggle's unselected state and starts hidden.
    jToggleButtonDetails.setVisible(false);
    jPanel5.setVisible(jToggleButtonDetails.isSelected());

    jButtonOk.setFocusable(true);
    // Keeps focus off the message so keyboard input reaches the OK button's key listener.
    JTextPaneMsg.setFocusable(false);
  }

  void jButtonOk_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  void jToggleButtonDetails_itemStateChanged(ItemEvent e) {
    // The width is kept and only the height changes: 450 with details shown, 185 without, the
    // latter matching the constructor's initial size.
    jPanel5.setVisible(jToggleButtonDetails.isSelected());
    if (jToggleButtonDetails.isSelected()) {
      this.setSize(new Dimension( (int) this.getSize().getWidth(), 450));
    }
    else {
      int p1Height = (int) panel1.getSize().getHeight();
      this.setSize(new Dimension( (int) this.getSize().getWidth(), 185));
    }
    // Called again because the window's size has just changed.
    com.belvibex.utility.GlobalOptions.ChangeDialogLocation(this);
    try {
      // Lays out the resized window at once; any failure is only printed.
      this.validateTree();
    }
    catch (Exception exe) {
      exe.printStackTrace();
    }
  }

  /**
   * Always wraps details in the HTML tags, without the prefix check applied to the message, and
   * does not reveal the toggle itself.
   */
  public void setDetails(String details) {
    showDetails = true;
    jEditorPaneDetails.setText(com.belvibex.iips.RuntimeVars.startHtmlTag +
                               details + com.belvibex.iips.RuntimeVars.endHtmlTag);
    jEditorPaneDetails.repaint();
    try {
      this.validateTree();
    }
    catch (Exception exe) {
      exe.printStackTrace();
    }
  }

  void this_keyPressed(KeyEvent e) {
    // Only Enter is handled; Escape does nothing in this dialog.
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      jButtonOk_actionPerformed(null);
    }
  }

  void jButtonOk_keyPressed(KeyEvent e) {
    this_keyPressed(e);
  }
}
