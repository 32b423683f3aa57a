/*
 * Shows a form for entering one network route (interface name, destination IP, gateway IP, net
 * mask, hop count) and sends it through CmdManager. The constructor builds the layout with jbInit.
 * When the title is exactly "Edit Route", it then fills the fields from the selected row of the
 * caller's route table and switches to edit mode. On OK, checkFields gathers every validation
 * error into one HTML list. If there are none, edit mode first deletes the route captured at load
 * time, then the entered route is sent and the dialog disposes after a one-second pause. Cancel
 * and the window's close box both just dispose it.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogAddRouteConfiguration extends JDialog 
{
    String sEncrypt[] = {"No","Yes" };
    JLabel jLabelDestination = new JLabel();
    JPanel jPanelMain = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    GTableModel modelEdit = new GTableModel();
    FTable jTableRoutes = new FTable(modelEdit);
    JTextField jTextFieldInterfaceName = new JTextField();
    JLabel jLabelInterface = new JLabel();
    CommandButton jButtonCancel = new CommandButton();
    CommandButton jButtonOk = new CommandButton();
    JTextField jTextFieldMask = new JTextField();
    ButtonGroup buttonGroupScanOn = new ButtonGroup();
    JTextField jTextFieldDestIP = new JTextField();    
    JLabel jLabelMask = new JLabel();
    /**
     * Either "new" or "edit"; only "edit" makes OK delete the originally loaded route before
     * sending the entered one.
     */
    String operation = "new";
    JTextField jTextFieldGatewayIP = new JTextField();
    JLabel jLabelGateway = new JLabel();
    JTextField jTextFieldHopCount = new JTextField();
    JLabel jLabelHopCount = new JLabel();
    /**
     * Snapshot of the route as loadInfo found it, kept unchanged while the user edits the text
     * fields, so OK can delete exactly the old entry; all stay empty in new mode.
     */
    String eInterfaceName = "";
    String eDestination = "";
    String eGateway = "";
    String eMask = "";
    String eHopcount = "";

    /**
     * The window title is the localized prefix plus title, but the mode test below compares the
     * raw title, so callers must pass exactly "Edit Route" to get edit mode. An exception while
     * building the layout is printed and construction still completes.
     */
    public DialogAddRouteConfiguration(Frame frame, String title, boolean modal,FTable routeTable) 
	{
        super(frame,RuntimeVars.getNativeLangString( "Inline_IPS_Manager_") +title,modal);
        // Replaces the table created at field initialization with the caller's table, before
        // loadInfo reads from it.
        jTableRoutes = routeTable;
        try 
        {
            jbInit();
            pack();
            GlobalOptions.ChangeDialogLocation(this);
        } 
        catch (Exception ex) 
		{
            ex.printStackTrace();
        }
        // Runs after jbInit because jbInit sets every text field to empty; loading first would
        // have its values wiped.
        if( title.equals("Edit Route") )
		{
            loadInfo();
            operation = "edit";
        }
    }
	
	/**
	 * Expects a selected row whose cells hold Strings, otherwise the casts below throw
	 * ClassCastException. Columns 0 to 4 fill the interface, destination, gateway, mask and
	 * hop-count fields in that order and are copied into the e* snapshot; column 5 is read only
	 * for the log.
	 */
	private void loadInfo()
	{		
        GlobalOptions.GlobalLog.info("row count : "+jTableRoutes.getRowCount());
		
        int rowIndex = -1;
        rowIndex = jTableRoutes.getSelectedRow();
		
        GlobalOptions.GlobalLog.info("selected row index : "+rowIndex);
		
		
        String in = (String)jTableRoutes.getValueAt(rowIndex,0);
        String ip = (String)jTableRoutes.getValueAt(rowIndex,1);
        String gw = (String)jTableRoutes.getValueAt(rowIndex,2);
        String ma = (String)jTableRoutes.getValueAt(rowIndex,3);
        String hc = (String)jTableRoutes.getValueAt(rowIndex,4);
        String st = (String)jTableRoutes.getValueAt(rowIndex,5);

        GlobalOptions.GlobalLog.info("in : "+in);
        GlobalOptions.GlobalLog.info("Dest ip : "+ip);
        GlobalOptions.GlobalLog.info("gw ip : "+gw);
        GlobalOptions.GlobalLog.info("ma : "+ma);
        GlobalOptions.GlobalLog.info("hc : "+hc);
        GlobalOptions.GlobalLog.info("st : "+st);
		
        jTextFieldInterfaceName.setText(in);
        jTextFieldDestIP.setText(ip);
        jTextFieldGatewayIP.setText(gw);
        jTextFieldMask.setText(ma);
        jTextFieldHopCount.setText(hc);
		
        this.eInterfaceName = in;
        this.eDestination = ip;
        this.eGateway = gw;
        this.eMask = ma;
        this.eHopcount = hc;
    }
	
    public DialogAddRouteConfiguration() 
	{
        this(null, "", false,null);
    }
	
    /**
     * Lays out the panel with absolute XYLayout positions: labels at x=5, text fields at x=124 and
     * 200 wide, on rows y=16, 46, 76, 106 and 136 (30 apart), with OK and Cancel side by side at
     * y=252. All visible text, icon resource paths and mnemonics come from RuntimeVars localized
     * strings.
     */
    private void jbInit() throws Exception 
	{
        border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder1 = new TitledBorder(border1,"");
        // A one-pixel line border with an empty title, padded by 12 pixels on every side inside
        // it.
        border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(12,12,12,12));
        jPanelMain.setBorder(border2);
        jPanelMain.setLayout(xYLayout1);
        jPanelMain.setMaximumSize(new Dimension(32767, 32767));
        jPanelMain.setMinimumSize(new Dimension(365,330));
        jPanelMain.setPreferredSize(new Dimension(365, 330));
        jLabelDestination.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
        jLabelDestination.setLabelFor(jTextFieldDestIP);
        jLabelDestination.setText(RuntimeVars.getNativeLangString("Destination_IP")+":");
        jTextFieldInterfaceName.setEditable(true);
        jTextFieldInterfaceName.setText("");
        jLabelInterface.setText(RuntimeVars.getNativeLangString("Interface_Name")+":");
        jButtonCancel.setIcon(new ImageIcon(DialogAddRouteConfiguration.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
        jButtonCancel.addActionListener(new DialogAddRouteConfiguration_jButtonCancel_actionAdapter(this));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
        jButtonCancel.addActionListener(new DialogAddRouteConfiguration_jButtonCancel_actionAdapter(this));
        jButtonOk.setIcon(new ImageIcon(DialogAddRouteConfiguration.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        jButtonOk.addActionListener(new DialogAddRouteConfiguration_jButtonOk_actionAdapter(this));
        jTextFieldMask.setText("");
        jTextFieldDestIP.setText("");
        jLabelMask.setText(RuntimeVars.getNativeLangString("Net_Mask")+":");
        jLabelMask.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
        jLabelMask.setLabelFor(jTextFieldMask);
        jLabelMask.setDoubleBuffered(false);
        addWindowListener(new DialogAddRouteConfiguration_this_windowAdapter(this));
        jTextFieldGatewayIP.setText("");
        jLabelGateway.setText(RuntimeVars.getNativeLangString("Gateway_IP")+":");
        jLabelGateway.setLabelFor(jTextFieldGatewayIP);
        // Gateway and hop-count mnemonics take the first character of their own label strings,
        // while the destination, mask and button mnemonics come from separate single_char entries.
        jLabelGateway.setDisplayedMnemonic(RuntimeVars.getNativeLangString("Gateway_IP").charAt(0));
        jTextFieldHopCount.setText("");
        jLabelHopCount.setDoubleBuffered(false);
        jLabelHopCount.setLabelFor(jTextFieldHopCount);
        jLabelHopCount.setDisplayedMnemonic(RuntimeVars.getNativeLangString("Hop_Count").charAt(0));
        jLabelHopCount.setText(RuntimeVars.getNativeLangString("Hop_Count")+":");
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(jPanelMain,BorderLayout.CENTER);
        jPanelMain.add(jButtonCancel,new XYConstraints(186,252,100,27));
        jPanelMain.add(jButtonOk,new XYConstraints(82,252,100,27));
        jPanelMain.add(jLabelInterface,new XYConstraints(5,16,114,22));
        jPanelMain.add(jTextFieldInterfaceName,new XYConstraints(124,16,200,22));		
        jPanelMain.add(jLabelMask,new XYConstraints(5,106,115,22));
        jPanelMain.add(jTextFieldMask,new XYConstraints(124,106,200,22));
        jPanelMain.add(jTextFieldHopCount,new XYConstraints(124,136,200,22));
        jPanelMain.add(jLabelHopCount,new XYConstraints(5,136,113,22));
        jPanelMain.add(jTextFieldDestIP,new XYConstraints(124,46,200,22));		
        jPanelMain.add(jLabelDestination,new XYConstraints(5,46,116,22));		
        jPanelMain.add(jLabelGateway,new XYConstraints(5,76,111,22));
        jPanelMain.add(jTextFieldGatewayIP,new XYConstraints(124,76,200,22));
    }
	
	/**
	 * Returns all problems as one string, each item starting with RuntimeVars.startLiTag; an empty
	 * result means every field passed. Every check runs, so several errors can be reported at
	 * once.
	 */
	public String checkFields()
	{
		String str = "";
        if( jTextFieldInterfaceName.getText().trim().equals("") )
		{
        	str += (" "+RuntimeVars.startLiTag+ RuntimeVars.getNativeLangString("Enter_the_Interface_Name"));
		}
		
		// The IP fields are handed over untrimmed, while the interface name and mask are trimmed
		// before checking.
		str += FieldValidator.validateIPAddress("Destination", jTextFieldDestIP.getText(), true);
		str += FieldValidator.validateIPAddress("Gateway", jTextFieldGatewayIP.getText(), true);
		
		//Validate Mask field
		if(!Utility.validMaskAddress(jTextFieldMask.getText().trim()) )
		{
        	str += (" "+RuntimeVars.startLiTag+ RuntimeVars.getNativeLangString("Invalid_Mask_Address"));
		}
		
		// The hop-count label text, trailing colon included, is used as the field name in the
		// message; the bounds 0 and 15 are passed as longs.
		str += FieldValidator.validateInteger(jLabelHopCount.getText(),
				jTextFieldHopCount.getText(),true, 0L, 15L);
		
		return str;
	}
	
    /**
     * Nothing is sent unless checkFields returns empty; on errors a modal error dialog lists them
     * and this dialog stays open for correction.
     */
    void jButtonOk_actionPerformed(ActionEvent e) 
	{
		String err = checkFields();
		
		if( !err.equals("") )
		{
			DialogOk dlg=new DialogOk(RuntimeVars.frameMain,
					RuntimeVars.getNativeLangString("Error_Sensors"),
					RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag +
					err +RuntimeVars.endHtmlTag,
					true);
			dlg.setVisible(true);
			return;
		}
		
				
        // The old route, as captured by loadInfo, is deleted before the entered values are sent,
        // so in edit mode the two commands always go out as delete, then set.
        if( operation.equals("edit") ) 
        {			
            CmdManager.sendDeleteRouteConfiguration(eInterfaceName,eDestination,eGateway,eMask,eHopcount);
		}
        // Values are trimmed here, so surrounding spaces that checkFields tolerated never reach
        // CmdManager.
        CmdManager.sendSetRouteConfiguration(jTextFieldInterfaceName.getText().trim(),
		jTextFieldDestIP.getText().trim(),jTextFieldGatewayIP.getText().trim(),
		jTextFieldMask.getText().trim(),jTextFieldHopCount.getText().trim());
		
		
        // Waits one second on the calling thread before closing; an interruption is only printed
        // and the dialog still disposes.
        try 
        {
            Thread.sleep(1000);
        } 
        catch (InterruptedException ex) 
        {
            ex.printStackTrace();
        }
        dispose();
    }
	
    void jButtonCancel_actionPerformed(ActionEvent e) 
	{
        dispose();
    }
	
    /**
     * Disables the mask field; the paired handler below enables it again.
     */
    void jRadioButtonIPDB_actionPerformed(ActionEvent e) 
	{
        jTextFieldMask.setEnabled(false);
    }
	
    void jRadioButtonIPCustom_actionPerformed(ActionEvent e) 
	{
        jTextFieldMask.setEnabled(true);
    }
	
	
	/**
	 * Uses the no-argument constructor: no owner frame, empty title, modeless, no route table, so
	 * the dialog opens in new mode and loadInfo is never reached.
	 */
	public static void main(String[] args)
	{
		DialogAddRouteConfiguration dia = new DialogAddRouteConfiguration();
		dia.setVisible(true);
	}
    /**
     * Sends the close box through the Cancel path, which only disposes the dialog.
     */
    void this_windowClosing(WindowEvent e) 
	{
        jButtonCancel_actionPerformed(null);
    }
}
