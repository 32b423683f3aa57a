package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DialogAbout extends JDialog
{
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  XYLayout xYLayout2 = new XYLayout();
  Image img;
  JLabel jLabelProductName = new JLabel();
  JLabel jLabelCopyRightInfo = new JLabel();
  JButton jButtonClose = new JButton();
  JLabel jLabelLicInfo = new JLabel();
  JLabel jLabelProductLogo = new JLabel();
  JLabel jLabelWarning = new JLabel();
  JLabel jLabelLicInfo1 = new JLabel();
  Border border1;
  Border border2;
  Border border3;
  Border border4;
  Border border5;

  /**
   * pack runs after jbInit so the size comes from the placed components. If jbInit throws, the
   * stack trace is printed and the dialog is neither packed nor repositioned.
   */
  public DialogAbout(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    try 
	{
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
   * Builds a dialog with no owner, an empty title and no modality; main uses it.
   */
  public DialogAbout() {
    this(null, "", false);
  }

  private void jbInit() throws Exception {
    border1 = BorderFactory.createEmptyBorder();
    border2 = BorderFactory.createEmptyBorder();
    border3 = BorderFactory.createEmptyBorder();
    border4 = BorderFactory.createEmptyBorder();
    border5 = BorderFactory.createEmptyBorder(0,10,0,0);
    panel1.setLayout(xYLayout1);
    getContentPane().setLayout(xYLayout2);
    // Closing from the title bar frees the dialog the same way the Close button does.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    xYLayout2.setWidth(450);
    xYLayout2.setHeight(400);
    xYLayout1.setWidth(450);
    xYLayout1.setHeight(400);
    jLabelProductName.setBackground(new Color(235, 24, 30));
    jLabelProductName.setFont(new Font("Dialog", Font.BOLD, 20));
    jLabelProductName.setBorder(border4);
    jLabelProductName.setOpaque(true);
    jLabelProductName.setDisplayedMnemonic('0');
    jLabelProductName.setHorizontalAlignment(SwingConstants.CENTER);
    // The language string is a classpath resource path, resolved relative to this class; the image
    // it names becomes the header icon.
    jLabelProductName.setIcon(new ImageIcon(DialogAbout.class.getResource(RuntimeVars.getNativeLangString("about_header"))));
    // Builds a two-line HTML label: the version, then the break tag, then the build date.
    jLabelCopyRightInfo.setText( RuntimeVars.startHtmlTag + "Version: " + RuntimeVars.Version + RuntimeVars.breakTag + "Build Date: " + RuntimeVars.BuildDate + RuntimeVars.endHtmlTag );
    jButtonClose.setText(RuntimeVars.getNativeLangString("jButtonClose_Text"));
    jButtonClose.addKeyListener(new DialogAbout_jButtonClose_keyAdapter(this));
    jButtonClose.addActionListener(new DialogAbout_jButtonClose_actionAdapter(this));
    jLabelLicInfo.setBorder(border1);
    jLabelLicInfo.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Copyright"));
    jLabelProductLogo.setIcon(new ImageIcon(DialogAbout.class.getResource(RuntimeVars.getNativeLangString("ProductLogo_Icon"))));
    jLabelProductLogo.setText("");
    jLabelWarning.setFont(new Font("Dialog", Font.PLAIN, 10));
    jLabelWarning.setBorder(border3);
    jLabelWarning.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Warning"));
    panel1.setMinimumSize(new Dimension(450, 450));
    panel1.setPreferredSize(new Dimension(450, 450));
    jLabelLicInfo1.setBorder(border2);
    // Outside enterprise mode the label keeps its place with empty text, so the slot at y 250
    // stays blank and the other labels do not move up.
    if (RuntimeVars.enterpriseMode)
		jLabelLicInfo1.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Trade_Mark"));
	else
        jLabelLicInfo1.setText("");
    // Every child below sits at absolute pixel bounds inside panel1; for example, the Close button
    // is at x 325, y 355 and is 68 by 21. Nothing reflows, so moving one label means editing its
    // coordinates by hand.
    getContentPane().add(panel1,  new XYConstraints(0, 0, -1, 402));
    panel1.add(jLabelProductName,   new XYConstraints(0, 0, 450, 73));
    panel1.add(jLabelLicInfo,  new XYConstraints(10, 220, 442, 20));
    panel1.add(jLabelWarning,  new XYConstraints(10, 280, 442, 65));
    panel1.add(jLabelLicInfo1,  new XYConstraints(10, 250, 442, 27));
    panel1.add(jButtonClose,          new XYConstraints(325, 355, 68, 21));
    panel1.add(jLabelCopyRightInfo,  new XYConstraints(10, 85, 432, 68));
    panel1.add(jLabelProductLogo,   new XYConstraints(12, 142, 55, 66));
    // This line runs last, so the header label's opaque background ends up white, not the red set
    // earlier.
    jLabelProductName.setBackground(Color.white);
  }

  // Main method
  public static void main(String[] args)
  {
    DialogAbout da = new DialogAbout();
    da.setVisible(true);
  }

  void jButtonClose_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * Enter on the focused Close button closes the dialog like a click. Passing null is fine because
   * the action handler ignores its argument, and other keys do nothing.
   */
  void jButtonClose_keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER){
                jButtonClose_actionPerformed(null);
            } //if
  }
}
