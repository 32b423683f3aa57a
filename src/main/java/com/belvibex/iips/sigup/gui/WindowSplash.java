/*
 * Shows a borderless startup window with a background image, logos, the version and a
 * loading-status line. The constructor builds the layout in jbInit, packs the window to the
 * panel's fixed 596x303 size, then positions it through GlobalOptions. The background image is
 * fully loaded before jbInit returns, so the first paint is complete. Callers update the status
 * line through setLoadText while the window is up.
 */
package com.belvibex.iips.sigup.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.SystemColor;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class WindowSplash extends JWindow {
  /**
   * Set at the end of jbInit and drawn by jPanel1 behind its child labels.
   */
  Image img;

  /**
   * The image is drawn before super.paintComponent. Because the panel is non-opaque, the super
   * call does not clear it, and children are painted over it afterwards.
   */
  private JPanel jPanel1 = new JPanel() {

    {
      // Without this, JComponent would fill the background and hide the image.
      setOpaque(false);
    }

    public void paintComponent(Graphics g) {
      g.drawImage(img, 0, 0, this);

      super.paintComponent(g);
    }
  };

  private XYLayout xYLayout1 = new XYLayout();
  private JLabel jLLoad = new JLabel();
  private JLabel jLVersion = new JLabel();
  JLabel jLLoad1 = new JLabel();
  JLabel jLLoad2 = new JLabel();
  JLabel jLabelProductLogo = new JLabel();
  Border border1;
  Border border2;
  Border border3;
  JPanel jPanelTopBar = new JPanel();
  Border border4;
  Border border5;
  XYLayout xYLayout2 = new XYLayout();
  JPanel jPanelTogether = new JPanel();
  JLabel jLabelCompanyLogo = new JLabel();
  JLabel jLabelProductName = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  Border border6;

  public WindowSplash() {
    // Any exception from jbInit, such as a missing logo resource that makes ImageIcon throw, is
    // only printed. The window is still positioned, with whatever parts were built.
    try {

      jbInit();
      pack();

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Runs after pack so the window's final size is known when it is placed.
    GlobalOptions.ChangeWindowLocation(this);
  }

  /* === Component Initialization === */
  private void jbInit() throws Exception {
    border1 = BorderFactory.createEmptyBorder();
    border2 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    border3 = BorderFactory.createEmptyBorder(0, 7, 0, 0);
    border4 = BorderFactory.createEmptyBorder(8, 8, 0, 0);
    border5 = BorderFactory.createEmptyBorder();
    border6 = BorderFactory.createLineBorder(SystemColor.controlText, 1);

    this.getContentPane().setBackground(Color.white);
    // Disabled so the splash takes no mouse or keyboard input.
    this.setEnabled(false);
    jPanel1.setBorder(border6);
    jPanel1.setMaximumSize(new Dimension(596, 303));
    jPanel1.setMinimumSize(new Dimension(596, 303));
    jPanel1.setPreferredSize(new Dimension(596, 303));
    jPanel1.setRequestFocusEnabled(false);
    jPanel1.setToolTipText(RuntimeVars.getNativeLangString("jPanel1_ToolTipText6"));
    jPanel1.setLayout(xYLayout1);
    jLLoad.setForeground(Color.white);
    jLLoad.setText(RuntimeVars.getNativeLangString("jLLoad_Text"));
    jLVersion.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLVersion.setForeground(Color.white);
    jLVersion.setToolTipText("");
    jLVersion.setHorizontalAlignment(SwingConstants.TRAILING);
    jLVersion.setText(RuntimeVars.Version);

    jLLoad1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
    jLLoad1.setForeground(Color.white);
    // The two labels carry the same text; jLLoad1 is white and jLLoad2 black, placed one pixel
    // left and two up. jLLoad1 was added first, so Swing paints it on top and the black copy shows
    // as an edge.
    if (RuntimeVars.enterpriseMode) {
      jLLoad1.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Trade_Mark"));
      jLLoad2.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Trade_Mark"));
    }
    else {
      jLLoad1.setText("");
      jLLoad2.setText("");
    }
    jLLoad2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
    jLLoad2.setForeground(Color.black);
    jLabelProductLogo.setBackground(Color.white);
    jLabelProductLogo.setBorder(border1);
    jLabelProductLogo.setMaximumSize(new Dimension(70, 62));
    jLabelProductLogo.setMinimumSize(new Dimension(52, 62));
    jLabelProductLogo.setPreferredSize(new Dimension(52, 62));
    jLabelProductLogo.setIconTextGap(0);
    // Image paths come from the language strings, so each language can point to its own logo,
    // resolved relative to FrameSigMain's package.
    jLabelProductLogo.setIcon(new ImageIcon(FrameSigMain.class.getResource(RuntimeVars
        .getNativeLangString("ProductLogo_Icon"))));
    jPanelTopBar.setLayout(xYLayout2);
    jPanelTopBar.setBackground(Color.white);
    jPanelTopBar.setBorder(border5);
    jLabelCompanyLogo.setBackground(Color.white);
    jLabelCompanyLogo.setBorder(border3);
    jLabelCompanyLogo.setMaximumSize(new Dimension(170, 62));
    jLabelCompanyLogo.setMinimumSize(new Dimension(145, 62));
    jLabelCompanyLogo.setPreferredSize(new Dimension(145, 62));
    jLabelCompanyLogo.setRequestFocusEnabled(true);
    jLabelCompanyLogo.setIconTextGap(0);
    jLabelCompanyLogo.setText("");
    jLabelCompanyLogo.setIcon(new ImageIcon(FrameSigMain.class.getResource(RuntimeVars
        .getNativeLangString("CompanyLogo_Icon"))));

    jLabelProductName.setBackground(Color.white);
    jLabelProductName.setFont(new java.awt.Font("Dialog", Font.BOLD, 18));
    jLabelProductName.setBorder(border4);
    jLabelProductName.setMaximumSize(new Dimension(350, 62));
    jLabelProductName.setMinimumSize(new Dimension(300, 62));
    jLabelProductName.setPreferredSize(new Dimension(300, 62));
    jLabelProductName.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelProductName.setText(RuntimeVars.getNativeLangString("ModuleName_Sig"));
    jPanelTogether.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(0);
    flowLayout1.setVgap(0);
    jPanelTogether.setBackground(Color.white);

    getContentPane().add(jPanel1, "Center");
    // XYConstraints are x, y, width, height in panel pixels. The version label spans 498 to 577
    // and is right-aligned, so its text ends near the right border.
    jPanel1.add(jLVersion, new XYConstraints(498, 278, 79, 14));
    jPanel1.add(jLLoad1, new XYConstraints(14, 230, 550, 31));
    jPanel1.add(jLLoad2, new XYConstraints(13, 228, 550, 33));
    jPanel1.add(jLLoad, new XYConstraints(15, 275, 483, 18));
    jPanel1.add(jPanelTopBar, new XYConstraints(0, 0, 596, 64));
    // The x of -1 shifts the logo-and-name strip one pixel left inside the 596-pixel top bar.
    jPanelTopBar.add(jPanelTogether, new XYConstraints(-1, 0, 480, 62));
    jPanelTogether.add(jLabelCompanyLogo, null);
    jPanelTogether.add(jLabelProductName, null);
    jPanelTopBar.add(jLabelProductLogo, new XYConstraints(543, 0, -1, 64));

    // load the background image before the window is shown
    MediaTracker tracker = new MediaTracker(this);
    // createImage returns at once and loads in the background. The tracker blocks until loading
    // finishes. If the wait is interrupted, the exception is swallowed and the image may be only
    // partly loaded.
    img = Toolkit.getDefaultToolkit().createImage(
        WindowSplash.class.getResource(RuntimeVars.getNativeLangString("images6")));
    tracker.addImage(img, 1);
    try {
      tracker.waitForAll();
    }
    catch (InterruptedException e) {
    }
  }

  /**
   * Replaces the bottom status line, the 483-pixel-wide label at y 275.
   */
  public void setLoadText(String text) {
    jLLoad.setText(text);

  }

}
