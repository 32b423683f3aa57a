/*
 * A route list dialog that wraps PanelRouteConfiguration and adds Add, Edit, Delete and OK
 * buttons, each reaching its handler through a small adapter class. Add and Edit open a modal
 * DialogAddRouteConfiguration given the panel's table. When it closes, they request the route
 * configuration through CmdManager, wait one second and reload the panel. Delete takes exactly one
 * selected row, asks for confirmation, and sends its five column values to CmdManager. It then
 * waits, requests the configuration, waits again and reloads. OK and the window close both dispose
 * the dialog.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogMsgBox;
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

public class DialogRouteConfiguration extends JDialog
{
    XYLayout xYLayout2 = new XYLayout();
    Image img;

    Border border1;
    Border border2;
    Border border3;
    JPanel jPanel1 = new JPanel();
    /**
     * Built during field initialisation, before the constructor body runs, so
     * RuntimeVars.frameMain is read at that moment as the panel's owner.
     */
    PanelRouteConfiguration panelRouteConfiguration = new PanelRouteConfiguration(RuntimeVars.frameMain);
    CommandButton jButtonDelete = new CommandButton();
    CommandButton jButtonOk = new CommandButton();
    FlowLayout flowLayout2 = new FlowLayout();
    CommandButton jButtonAddNew = new CommandButton();
    JPanel jPanelRight = new JPanel();
    CommandButton jButtonEdit = new CommandButton();

    public DialogRouteConfiguration(Frame frame, String title, boolean modal)
    {
        // The caller's title is appended to a localized prefix.
        super(frame, RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + title, modal);

        try
        {
            // Any exception from building or packing is only printed, so the dialog can still be
            // returned with part of its layout missing.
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
     * Builds a dialog with no owner, only the localized prefix as title, and no modality; main
     * uses this form.
     */
    public DialogRouteConfiguration()
    {
        this(null, "", false);
    }

    private void jbInit() throws Exception
    {
        border1 = BorderFactory.createEmptyBorder();
        border2 = BorderFactory.createEmptyBorder();
        border3 = BorderFactory.createEmptyBorder();
        // XYLayout places children at absolute coordinates, so the 575 by 350 size set below
        // frames the panel placed at 12,12.
        getContentPane().setLayout(xYLayout2);
        setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);

        xYLayout2.setWidth(575);
        xYLayout2.setHeight(350);
        panelRouteConfiguration.setPreferredSize(new Dimension(550, 280));

        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new Dimension(550, 290));
        // Icon paths come from the localized string table and are resolved relative to
        // PanelRouteConfiguration's package; the mnemonic is the first character of another
        // localized string.
        jButtonDelete.setIcon(new ImageIcon(PanelRouteConfiguration.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
        jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
        jButtonDelete.setSelected(false);
        jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
        jButtonDelete.addActionListener(new DialogRouteConfiguration_jButtonDelete_actionAdapter(this));
        jButtonOk.setIcon(new ImageIcon(PanelRouteConfiguration.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));

        jButtonOk.addActionListener(new DialogRouteConfiguration_jButtonOk_actionAdapter(this));
        jButtonAddNew.setIcon(new ImageIcon(PanelRouteConfiguration.class.getResource(RuntimeVars.getNativeLangString("images_filenew_png"))));
        jButtonAddNew.setMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
        jButtonAddNew.setText(RuntimeVars.getNativeLangString("jButtonAddNew_Text"));
        jButtonAddNew.addActionListener(new DialogRouteConfiguration_jButtonAddNew_actionAdapter(this));
        jPanelRight.setMaximumSize(new Dimension(120, 32));
        jPanelRight.setMinimumSize(new Dimension(120, 32));
        jPanelRight.setOpaque(true);
        jPanelRight.setPreferredSize(new Dimension(550, 32));
        jPanelRight.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.CENTER);
        // This icon is resolved through PanelIPConfiguration rather than PanelRouteConfiguration,
        // so it depends on that class's package.
        jButtonEdit.setIcon(new ImageIcon(PanelIPConfiguration.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
        jButtonEdit.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
        jButtonEdit.setText(RuntimeVars.getNativeLangString("jButtonEdit_Text"));
        jButtonEdit.addActionListener(new DialogRouteConfiguration_jButtonEdit_actionAdapter(this));
        // The centred FlowLayout shows the buttons left to right in this order: Add, Edit, Delete,
        // OK.
        jPanelRight.add(jButtonAddNew, null);
        jPanelRight.add(jButtonEdit, null);
        jPanelRight.add(jButtonDelete, null);
        jPanelRight.add(jButtonOk, null);
        jPanel1.add(panelRouteConfiguration);
        jPanel1.add(jPanelRight, null);

        // jPanel1 holds the 280-pixel-high table panel and the 32-pixel button row within its 550
        // by 325 box.
        getContentPane().add(jPanel1, new XYConstraints(12,12,550,325));
    }

    // This method is only for testing this bean
    public static void main(String argv[])
    {
        DialogRouteConfiguration da = new DialogRouteConfiguration();

        da.setVisible(true);
    }

    void jButtonClose_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    void jButtonClose_keyPressed(KeyEvent e)
    {
        // Enter routes to the close handler with a null event, which that handler does not read.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            jButtonClose_actionPerformed(null);
    }

    void jButtonAddNew_actionPerformed(ActionEvent e)
    {
        // The dialog is modal, so setVisible below blocks until it closes, and the refresh runs
        // only after that.
        DialogAddRouteConfiguration addRoute = new DialogAddRouteConfiguration(RuntimeVars.frameMain,"Add Route", true, panelRouteConfiguration.jTableList);
        addRoute.setVisible(true);
        // Requests fresh data, pauses one second, then reloads the panel; an interrupted pause is
        // printed and the reload still happens.
        CmdManager.sendGetRouteConfiguration();
        try
        {
            Thread.sleep(1000);
        }
        catch(InterruptedException ex)
        {
            ex.printStackTrace();
        }
        panelRouteConfiguration.loadData();
    }
    void jButtonDelete_actionPerformed(ActionEvent e)
    {
        // Zero rows or several selected rows both fall to the error dialog below.
        if (panelRouteConfiguration.jTableList.getSelectedRowCount() == 1)
        {
            String[] params = new String[0];

            DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Route_Deletion_"),
                                                                RuntimeVars.getNativeLangString("Do_you_want_to_delete7"),
                                                                771);
            confirmation.setVisible(true);
            // Only the "YES" answer proceeds; any other button leaves the table untouched.
            if (confirmation.getButtonAction().equals("YES"))
            {  
                try
                {
                    int rowIndex = -1;
                    rowIndex = panelRouteConfiguration.jTableList.getSelectedRow();
                    GlobalOptions.GlobalLog.info("selected row index : "+rowIndex);
                    
                    // Columns 0 to 4 are cast to String; a non-String cell throws
                    // ClassCastException, which the InterruptedException catch does not handle.
                    String in = (String)panelRouteConfiguration.jTableList.getValueAt(rowIndex, 0);
                    String ip = (String)panelRouteConfiguration.jTableList.getValueAt(rowIndex, 1);
                    String gw = (String)panelRouteConfiguration.jTableList.getValueAt(rowIndex, 2);
                    String ma = (String)panelRouteConfiguration.jTableList.getValueAt(rowIndex, 3);
                    String hc = (String)panelRouteConfiguration.jTableList.getValueAt(rowIndex, 4);
                    
                    // Values go in column order. For example, a row selected at index 2 sends
                    // cells (2,0) through (2,4).
                    CmdManager.deleteRouteConfiguration(in, ip, gw, ma, hc);
                    // If this first pause is interrupted, control jumps to the outer catch, so
                    // neither the new request nor the reload happens.
                    Thread.sleep(1000);
                    CmdManager.sendGetRouteConfiguration();
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch(InterruptedException ex1)
                    {
                        ex1.printStackTrace();
                    }
                    // Reload runs after roughly two seconds of pauses in total.
                    panelRouteConfiguration.loadData();
                }
                catch(InterruptedException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        else // No row is selected or multiple rows are selected.
        {
            DialogOk dok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"),
                                    RuntimeVars.getNativeLangString("Please_select_a1"), true);
            dok.setVisible(true);
        }
    }

    /**
     * Same effect as closing the window, since the close operation is DISPOSE_ON_CLOSE.
     */
    void jButtonOk_actionPerformed(ActionEvent e)
    {
        dispose();
    }


    void jButtonEdit_actionPerformed(ActionEvent e)
    {
        // Same flow as Add apart from the title. No selection check is made here before opening
        // the dialog.
        DialogAddRouteConfiguration addRoute = new DialogAddRouteConfiguration(RuntimeVars.frameMain,"Edit Route", true, panelRouteConfiguration.jTableList);
        addRoute.setVisible(true);
        CmdManager.sendGetRouteConfiguration();
        try
        {
            Thread.sleep(1000);
        }
        catch(InterruptedException ex)
        {
            ex.printStackTrace();
        }
        panelRouteConfiguration.loadData();
    }

}
