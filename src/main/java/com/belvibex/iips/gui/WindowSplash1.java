/*
 * Builds the same splash layout as WindowSplash, but inside an undecorated, disabled JFrame that
 * has its own title and icon image. Its top bar holds a single header label that carries both an
 * image and the module name. The constructor sets the title and icon, then runs jbInit to assemble
 * the 596 by 303 panel and to block until the background image is loaded. It then packs the frame
 * and positions it with the dialog placement helper. setLoadText updates the bottom status line
 * afterwards.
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
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.SystemColor;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class WindowSplash1 extends JFrame
{
    /**
     * Background for jPanel1, assigned in jbInit before pack and read on every paint.
     */
    Image img;


    // Transparent panel that paints the splash image behind its children
    private JPanel jPanel1 =
    new JPanel()
    {{
        // Transparent, so the image drawn in paintComponent is not overwritten by a background
        // fill.
        setOpaque(false);
    }

    public void paintComponent(Graphics g)
    {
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
  JLabel jLabelProductName = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  Border border6;

    public WindowSplash1()
    {
      this.setTitle(RuntimeVars.getNativeLangString("ModuleName_LogViewer"));
      // The icon path is resolved relative to the DialogLogin class, so a relative name is looked
      // up in that class's package.
      this.setIconImage(new ImageIcon(DialogLogin.class.getResource(RuntimeVars.getNativeLangString("LogListenerLogo_Icon"))).getImage());
      try
      {
        // jbInit must run before pack, because pack makes the frame displayable and the
        // setUndecorated call inside jbInit would then throw.
        jbInit();
        pack();
      }
      catch (Exception ex)
      {
        // On failure the trace is printed and pack is skipped, leaving the frame at its default
        // size.
        ex.printStackTrace();
      }
      GlobalOptions.ChangeDialogLocation(this);
    }

    private void jbInit() throws Exception
    {
      border1 = BorderFactory.createEmptyBorder();
      border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
      border3 = BorderFactory.createEmptyBorder(0,8,0,0);
      border4 = BorderFactory.createEmptyBorder();
      border5 = BorderFactory.createEmptyBorder();
      border6 = BorderFactory.createLineBorder(SystemColor.controlText,1);
      this.getContentPane().setBackground(Color.white);
      this.setEnabled(false);
      // Removes the title bar and frame borders; this is allowed only while the frame is not yet
      // displayable.
      this.setUndecorated(true);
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
      jLabelProductName.setBackground(Color.white);
    jLabelProductName.setFont(new java.awt.Font("Dialog", Font.BOLD, 22));
    jLabelProductName.setAlignmentX((float) 0.0);
    jLabelProductName.setAlignmentY((float) 0.0);
    jLabelProductName.setBorder(border4);
    jLabelProductName.setMaximumSize(new Dimension(350, 62));
    jLabelProductName.setMinimumSize(new Dimension(200, 62));
    jLabelProductName.setOpaque(false);
    jLabelProductName.setPreferredSize(new Dimension(560, 64));
    jLabelProductName.setHorizontalAlignment(SwingConstants.LEFT);
    // The header label shows the splash_header image, and the module name text set later appears
    // beside it, left-aligned.
    jLabelProductName.setIcon(new ImageIcon(DialogAbout.class.getResource(RuntimeVars.getNativeLangString("splash_header"))));
      jPanelTogether.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(0);
    flowLayout1.setVgap(0);
      jPanelTogether.setBackground(Color.white);
      this.getContentPane().add(jPanel1, BorderLayout.CENTER);
      // Same text in white over a black copy offset one pixel left and two up; the earlier-added
      // white label paints on top.
      jPanel1.add(jLLoad1, new XYConstraints(14, 230, 550, 31));
      jPanel1.add(jLLoad2, new XYConstraints(13, 228, 550, 33));
      jPanel1.add(jPanelTopBar, new XYConstraints(0, 0, 596, 64));
      // The group starts at x 0 and fills the bar's full 64-pixel height, and it holds only the
      // header label.
      jPanelTopBar.add(jPanelTogether,  new XYConstraints(0, 0, 480, 64));
      jPanelTogether.add(jLabelProductName, null);
      jPanel1.add(jLVersion, new XYConstraints(453, 278, 131, 14));
      jPanel1.add(jLLoad, new XYConstraints(15, 275, 443, 18));

      MediaTracker mt = new MediaTracker(this);

        // The property file name chooses which module name key becomes the header label's text.
        if(!GlobalOptions.propFileName.equals("logd.int"))
        {
          // The background resource is looked up relative to WindowSplash, so both splash classes
          // read it from the same location.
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
      // Blocks until the tracked background image has loaded, so the first paint shows it whole;
      // an interrupt simply ends the wait.
      try
      {
          mt.waitForAll();
      }
      catch(InterruptedException ex)
      {
      }

    }

    /**
     * Replaces the bottom status line first filled from jLLoad_Text; the 443-pixel label width
     * cuts off longer text.
     */
    public void setLoadText(String text)
    {
        jLLoad.setText(text);
    }
}
