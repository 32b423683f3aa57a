/*
 * Shows the IP configuration table from PanelIPConfiguration in a dialog with Edit and Ok buttons.
 * Edit opens an edit dialog for the single selected row, then clears the cached configuration in
 * RuntimeVars, requests it again through CmdManager, waits a fixed time and reloads the table. Ok,
 * or Enter on the Ok button, disposes the dialog.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class DialogIPConfiguration extends JDialog {
  XYLayout xYLayout2 = new XYLayout();
  Image img;
  Border border1;
  Border border2;
  Border border3;
  JPanel jPanel1 = new JPanel();
  /**
   * The panel is built during field initialization, before the constructor body, and always gets
   * RuntimeVars.frameMain as owner whatever frame this dialog receives.
   */
  PanelIPConfiguration panelIPConfiguration = new PanelIPConfiguration(RuntimeVars.frameMain);
  CommandButton jButtonEdit = new CommandButton();
  CommandButton jButtonOk = new CommandButton();
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel jPanelRight = new JPanel();

  public DialogIPConfiguration(Frame frame, String title, boolean modal) {
    // The caller's title is appended to a localized prefix, so the no-argument constructor shows
    // the prefix alone.
    super(frame, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + title, modal);
    try {
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public DialogIPConfiguration() {
    this(null, "", false);
  }

  private void jbInit() throws Exception {
	border1 = BorderFactory.createEmptyBorder();
    border2 = BorderFactory.createEmptyBorder();
    border3 = BorderFactory.createEmptyBorder();

    this.getContentPane().setLayout(xYLayout2);
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    xYLayout2.setWidth(525);
    xYLayout2.setHeight(350);

    panelIPConfiguration.setPreferredSize(new Dimension(500, 280));
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(500, 280));

    jButtonEdit.setIcon(new ImageIcon(PanelIPConfiguration.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
    // The mnemonic is the first character of a localized string, so it follows the active
    // language.
    jButtonEdit.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
    jButtonEdit.setText(RuntimeVars.getNativeLangString("jButtonEdit_Text"));
    jButtonEdit.addActionListener(new DialogIPConfiguration_jButtonEdit_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(PanelIPConfiguration.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addKeyListener(new DialogIPConfiguration_jButtonOk_keyAdapter(this));
    jButtonOk.addActionListener(new DialogIPConfiguration_jButtonOk_actionAdapter(this));
    jPanelRight.setMaximumSize(new Dimension(120, 32));
    jPanelRight.setMinimumSize(new Dimension(120, 32));
    jPanelRight.setOpaque(true);
    jPanelRight.setPreferredSize(new Dimension(500, 32));
    jPanelRight.setLayout(flowLayout2);

    jPanelRight.add(jButtonEdit, null);
    jPanelRight.add(jButtonOk, null);
    jPanel1.add(panelIPConfiguration);
    jPanel1.add(jPanelRight, null);
    getContentPane().add(jPanel1, new XYConstraints(12, 12, 500, 365));
  }

  public static void main(String[] args) {
    // Opens the dialog with no owner and non-modal, so main returns right after setVisible while
    // the window stays open.
    DialogIPConfiguration da = new DialogIPConfiguration();
    da.setVisible(true);
  }

  void jButtonEdit_actionPerformed(ActionEvent e) {
    try {
      // Exactly one row must be selected; zero or several rows show the select-a-row error and
      // change nothing.
      if (panelIPConfiguration.jTableList.getSelectedRowCount() ==1) {
        DialogEditIPconfiguration addProp = new DialogEditIPconfiguration(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Edit_IP_Configuration"), true, panelIPConfiguration.jTableList);
        // The edit dialog is modal, so the refresh below starts only after the user closes it,
        // whether or not the row was changed.
        addProp.setVisible(true);
        // request the configuration again and give the reply time to arrive
        RuntimeVars.ipConfiguration =null;
    	RuntimeVars.noOfInterfaces = 0;
    	CmdManager.sendGetIPConfiguration();
    	try
    	{
    		// The sleep runs on the Swing event thread that delivered the click, so the dialog
    		// neither repaints nor responds for those 2000 ms; an interrupt only ends the wait
    		// early.
    		Thread.sleep(2000);
    	}
    	catch (InterruptedException e1)
    	{
    	
    	}
        // Runs after the fixed wait whether or not RuntimeVars has been filled again.
        panelIPConfiguration.loadData();
      }
      else
      {
        DialogOk k = new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),RuntimeVars.getNativeLangString("Please_select_a") ,true);
        k.setVisible(true);
      }
    }
    catch (Exception exe) {
      exe.printStackTrace();
    }
  }

  void jButtonOk_actionPerformed(ActionEvent e) {
    // Only disposes the dialog; nothing is saved here.
    dispose();
  }

  void jButtonOk_keyPressed(KeyEvent e) {
    // Enter on the focused Ok button closes the dialog.
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      jButtonOk_actionPerformed(null);
    }
  }

}
