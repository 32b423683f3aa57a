/*
 * Undecorated startup window: a fixed 596x303 panel paints a background image beneath absolutely
 * positioned labels for version, load status and trademark text, topped by a white bar with
 * company logo, product name and product logo. The constructor builds the layout, packs, then
 * places the window with GlobalOptions.ChangeWindowLocation. All texts and icon paths are looked
 * up through RuntimeVars.getNativeLangString, so they follow the chosen language. The background
 * image is loaded through a MediaTracker and waited on inside jbInit. Startup code can change the
 * status line later through setLoadText.
 */
package com.belvibex.iips.logd.gui;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * 
 * Splash Window Frame. ie Window which is seen when the program initialized.
 * 
 */

public class WindowSplash extends JWindow {
    /**
     * Background image for jPanel1; assigned near the end of jbInit and drawn on every repaint of
     * that panel.
     */
    Image img;
    /**
     * The panel is made non-opaque so super.paintComponent does not fill a background over the
     * image just drawn.
     */
    private JPanel jPanel1 = new JPanel() {{setOpaque(false);}

        public void paintComponent(Graphics g)
        {
            // Drawn unscaled at the top-left corner, so the image's own size decides how much of
            // the 596x303 area it covers.
            g.drawImage(img, 0, 0, this);
            super.paintComponent(g);
        }
    };
  /**
   * XYLayout places each child by its XYConstraints of x, y, width and height, so moving a label
   * means changing those four numbers.
   */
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
  
  /**
   * An exception from jbInit is only printed; the window is still positioned, possibly with a
   * partial layout.
   */
  public WindowSplash() {
      try {
        jbInit();
        pack();
      }catch(Exception ex){
         ex.printStackTrace();
      }
      GlobalOptions.ChangeWindowLocation(this);
  }

  private void jbInit() throws Exception {
	  border1 = BorderFactory.createEmptyBorder();
	  border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
	  border3 = BorderFactory.createEmptyBorder(0,8,0,0);
	  border4 = BorderFactory.createEmptyBorder(8,0,0,0);
	  border5 = BorderFactory.createEmptyBorder();
	  border6 = BorderFactory.createLineBorder(SystemColor.controlText,1);
	  this.getContentPane().setBackground(Color.white);
	  // Disabling the window keeps it from taking mouse or keyboard input while shown.
	  this.setEnabled(false);
	  jPanel1.setBorder(border6);
	  // Minimum, maximum and preferred sizes are all 596x303, so pack sizes the window to exactly
	  // that; the top bar at 234 is also 596 wide.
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
	  // Trademark text appears only in enterprise mode, prefixed with RuntimeVars.startHtmlTag;
	  // otherwise both labels are blank.
	  if(RuntimeVars.enterpriseMode){
		  jLLoad1.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Trade_Mark"));	  
		  jLLoad2.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Trade_Mark"));
	  }else {
		  jLLoad1.setText("");	  
		  jLLoad2.setText(""); 
	  }
	  // jLLoad2 is black at (13,228) while jLLoad1 is white at (14,230) with the same text, so the
	  // two overlap offset by a pixel or two.
	  jLLoad2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
	  jLLoad2.setForeground(Color.black);
	  jLabelProductLogo.setBackground(Color.white);
	  jLabelProductLogo.setBorder(border1);
	  jLabelProductLogo.setMaximumSize(new Dimension(70, 62));
	  jLabelProductLogo.setMinimumSize(new Dimension(52, 62));
	  jLabelProductLogo.setPreferredSize(new Dimension(52, 62));
	  jLabelProductLogo.setIconTextGap(0);
	  // The key gives a resource path resolved relative to FrameLogMain's class, not this class.
	  jLabelProductLogo.setIcon(new ImageIcon(FrameLogMain.class.getResource(RuntimeVars.getNativeLangString("ProductLogo_Icon"))));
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
	  jLabelCompanyLogo.setIcon(new ImageIcon(FrameLogMain.class.getResource(RuntimeVars.getNativeLangString("CompanyLogo_Icon"))));
	  jLabelProductName.setBackground(Color.white);
	  jLabelProductName.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
	  jLabelProductName.setBorder(border4);
	  jLabelProductName.setMaximumSize(new Dimension(350, 62));
	  jLabelProductName.setMinimumSize(new Dimension(300, 62));
	  jLabelProductName.setPreferredSize(new Dimension(260, 62));
	  jLabelProductName.setHorizontalAlignment(SwingConstants.RIGHT);
	  // This text is overwritten at 245 or 249, depending on the property file in use.
	  jLabelProductName.setText(RuntimeVars.getNativeLangString("jLabelProductName_Log_Daemon_Text"));
	  jPanelTogether.setLayout(flowLayout1);
	  flowLayout1.setAlignment(FlowLayout.LEFT);
	  flowLayout1.setHgap(0);
	  flowLayout1.setVgap(0);
	  jPanelTogether.setBackground(Color.white);
	  this.getContentPane().add(jPanel1,  BorderLayout.CENTER);
	  // The version label spans x 498 to 577 near the bottom edge, inside the 596-pixel panel.
	  jPanel1.add(jLVersion,  new XYConstraints(498, 278, 79, 14));
	  jPanel1.add(jLLoad1,  new XYConstraints(14, 230, 550, 31));
	  jPanel1.add(jLLoad2,  new XYConstraints(13, 228, 550, 33));
	  jPanel1.add(jLLoad, new XYConstraints(15, 275, 483, 18));
	  jPanel1.add(jPanelTopBar, new XYConstraints(0, 0, 596, 64));
	  jPanelTopBar.add(jPanelTogether, new XYConstraints(-1, 0, 480, 62));
	  jPanelTogether.add(jLabelCompanyLogo,  null);
	  jPanelTogether.add(jLabelProductName,  null);
	  jPanelTopBar.add(jLabelProductLogo, new XYConstraints(543, 0, -1, 64));


      MediaTracker tracker = new MediaTracker(this);
	  // With the property file "logd.int" the product name reads ModuleName_Log, otherwise
	  // ModuleName_Manager; both branches load the image from the "images6" key.
	  if(!GlobalOptions.propFileName.equals("logd.int")){
		  	img = Toolkit.getDefaultToolkit()
			.createImage(WindowSplash.class.getResource(RuntimeVars.getNativeLangString("images6")));   
			jLabelProductName.setText(RuntimeVars.getNativeLangString("ModuleName_Manager"));
	  }else {
		    img = Toolkit.getDefaultToolkit()
			.createImage(WindowSplash.class.getResource(RuntimeVars.getNativeLangString("images6")));
		    jLabelProductName.setText(RuntimeVars.getNativeLangString("ModuleName_Log"));
	  }
       // waitForAll blocks until the image is loaded or fails; an interrupt is swallowed, so the
       // splash may show before the image is complete.
       tracker.addImage(img, 1);
       try {
          tracker.waitForAll();
       }catch (InterruptedException e){}

     
  }

  //JWindow setLoadText method
  public void setLoadText(String text){
     // Replaces the status line at the bottom left, which is 483 pixels wide.
     jLLoad.setText(text);
  }


}
