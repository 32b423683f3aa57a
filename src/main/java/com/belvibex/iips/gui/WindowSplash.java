/*
 * Shows a borderless splash window owned by a frame: a fixed 596 by 303 panel with a background
 * image, a white top bar holding logos and a module name, an optional trademark line, the version
 * and a status line. The constructor builds everything through jbInit, which blocks until the
 * background image has loaded, then packs and positions the window. After construction,
 * setLoadText is the one method that changes the status line. The img field is written once in
 * jbInit and read by the panel's paint code on every repaint.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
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

public class WindowSplash extends JWindow
{
    /**
     * Background picture for jPanel1; null until jbInit assigns it, and drawn at the panel's
     * top-left corner on each paint.
     */
    Image img;


    // Transparent panel that paints the splash image behind its children
    private JPanel jPanel1 =
    new JPanel()
    {{
        // Non-opaque, so super.paintComponent does not fill the background over the image drawn
        // just before it.
        setOpaque(false);
    }

    public void paintComponent(Graphics g)
    {
        // Drawing the image before calling super keeps it underneath the border and child
        // components, which Swing paints afterwards.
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

    public WindowSplash(Frame f)
    {
        super(f);
        try
        {
          // If jbInit throws, the trace is printed and pack is skipped, so the window keeps its
          // default size but is still positioned.
          jbInit();
          pack();
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      GlobalOptions.ChangeWindowLocation(this);
    }

    private void jbInit() throws Exception
    {
      border1 = BorderFactory.createEmptyBorder();
      border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
      border3 = BorderFactory.createEmptyBorder(0,8,0,0);
      border4 = BorderFactory.createEmptyBorder(8,0,0,0);
      border5 = BorderFactory.createEmptyBorder();
      border6 = BorderFactory.createLineBorder(SystemColor.controlText,1);
      this.getContentPane().setBackground(Color.white);
      // A disabled window does not react to mouse or keyboard input while it is shown.
      this.setEnabled(false);
      jPanel1.setBorder(border6);
      // Minimum, maximum and preferred sizes are all 596 by 303, matching the XY coordinates
      // below, so pack sizes the window to exactly this.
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
      
      // The trademark line appears only in enterprise mode; otherwise both labels stay blank and
      // the image area is left clear.
      if(RuntimeVars.enterpriseMode)
      {
        jLLoad1.setText(RuntimeVars.startHtmlTag+ RuntimeVars.getNativeLangString("Trade_Mark"));
        jLLoad2.setText(RuntimeVars.startHtmlTag+ RuntimeVars.getNativeLangString("Trade_Mark"));
      }
      else
      {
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
      jLabelProductLogo.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("ProductLogo_Icon"))));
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
      jLabelCompanyLogo.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("CompanyLogo_Icon"))));
    jLabelProductName.setBackground(Color.white);
    jLabelProductName.setFont(new java.awt.Font("Dialog", Font.BOLD, 22));
    jLabelProductName.setAlignmentX((float) 0.0);
    jLabelProductName.setAlignmentY((float) 0.0);
    jLabelProductName.setBorder(border4);
    jLabelProductName.setMaximumSize(new Dimension(350, 62));
    jLabelProductName.setMinimumSize(new Dimension(200, 62));
    jLabelProductName.setOpaque(false);
    jLabelProductName.setPreferredSize(new Dimension(260, 62));
    jLabelProductName.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelProductName.setText(RuntimeVars.getNativeLangString("ModuleName_LogViewer"));
      jPanelTogether.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(0);
    flowLayout1.setVgap(0);
      jPanelTogether.setBackground(Color.white);
      this.getContentPane().add(jPanel1, BorderLayout.CENTER);
      // Both trademark labels carry the same text. The white one is added first, so Swing paints
      // it on top, with the black copy one pixel left and two pixels up behind it as a shadow.
      jPanel1.add(jLLoad1, new XYConstraints(14, 230, 550, 31));
      jPanel1.add(jLLoad2, new XYConstraints(13, 228, 550, 33));
      // The opaque white top bar spans the full 596 width and the top 64 pixels, covering that
      // strip of the image.
      jPanel1.add(jPanelTopBar, new XYConstraints(0, 0, 596, 64));
      // The group starts one pixel left of the bar. Its zero-gap FlowLayout places the company
      // logo, padded 8 pixels on the left by border3, directly before the module name.
      jPanelTopBar.add(jPanelTogether,  new XYConstraints(-1, 0, 480, 62));
    jPanelTogether.add(jLabelCompanyLogo, null);
      jPanelTogether.add(jLabelProductName, null);
      // The product logo sits at x 543, to the right of the 480-wide group.
      jPanelTopBar.add(jLabelProductLogo, new XYConstraints(543, 0, -1, 64));
      // Right-aligned in a 131-pixel box, so the version text always ends at x 584 whatever its
      // length.
      jPanel1.add(jLVersion, new XYConstraints(453, 278, 131, 14));
      jPanel1.add(jLLoad, new XYConstraints(15, 275, 443, 18));

      MediaTracker mt = new MediaTracker(this);

        // The property file name decides which module name key labels the top bar, replacing the
        // text set during the top bar setup.
        if(!GlobalOptions.propFileName.equals("logd.int"))
        {
          img = Toolkit.getDefaultToolkit().createImage(WindowSplash.class.getResource(RuntimeVars.getNativeLangString("images6")));
          jLabelProductName.setText(RuntimeVars.getNativeLangString("ModuleName_LogViewer"));

        }
        else
        {
          img = Toolkit.getDefaultToolkit().createImage(WindowSplash.class.getResource(RuntimeVars.getNativeLangString("images6")));
          jLabelProductName.setText(RuntimeVars.getNativeLangString("ModuleName_Log"));
        }
      // Wait until the splash image is fully loaded before showing
      mt.addImage(img, 1);
      // createImage returns before the pixels arrive, so without this block the first paint could
      // show a partial or blank background. An interrupt ends the wait early and construction goes
      // on.
      try
      {
          mt.waitForAll();
      }
      catch(InterruptedException ex)
      {
      }

    }

    /**
     * Replaces the bottom status line that jbInit seeded from the jLLoad_Text string. The label is
     * fixed at 443 pixels wide by its XY constraints, so longer text is cut short.
     */
    public void setLoadText(String text)
    {
        jLLoad.setText(text);
    }
}
