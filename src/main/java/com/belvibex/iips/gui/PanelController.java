/*
 * Edits a connection IP address and port kept in the shared GlobalOptions.GlobalProp properties
 * under the keys "intoto.confIP" and "intoto.confPort". jbInit builds the layout, and loadData
 * copies the stored values into the text fields. The OK and Apply handlers run checkFields first
 * and show any errors in a modal DialogOk. When there are no errors, saveData writes and persists
 * the properties, then asks the main frame to connect. The port field, its label and the Apply and
 * Cancel buttons are hidden at construction, but checkFields still validates the hidden port
 * value.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelController extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelSystemIP = new JLabel();
	JTextField jTextFieldLogIP = new JTextField();
	JTextField jTextFieldPort = new JTextField();
	JLabel jLabelSystemIP1 = new JLabel();
	FlowLayout flowLayout1 = new FlowLayout();
	CommandButton jButtonApply = new CommandButton();
	CommandButton jButtonCancel = new CommandButton();
	CommandButton jButtonOk1 = new CommandButton();

	/**
	 * Any exception from jbInit is printed and swallowed, so the panel can be left only partly
	 * built.
	 */
	public PanelController()
	{
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	 
	   /**
	    * The defaults apply only when a key is absent: an empty IP, and a port of "2010" that
	    * replaces the "2011" set in jbInit.
	    */
	   public void loadData()
	     { 
	      
	      jTextFieldLogIP.setText(GlobalOptions.GlobalProp.getProperty("intoto.confIP", "")); 
	       
	      jTextFieldPort.setText(GlobalOptions.GlobalProp.getProperty("intoto.confPort", "2010")); 
	     }
	     
	     /**
	      * Returns the error messages joined together, each one prefixed by
	      * RuntimeVars.startLiTag, or an empty string when both fields are valid; callers wrap the
	      * result in the HTML start and end tags.
	      */
	     public String checkFields()
	       {
		      String str="";
		       
		      try
		        {     
		           // "0" or "70000" parses but fails the 1..65535 range check, while "abc" or an
		           // empty field throws and produces the other message.
		           int tmp=Integer.parseInt(jTextFieldPort.getText());
		                         
					if((tmp<1)||(tmp>65535))
					  str+=(RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_shall_be"));
					
		      } 
		           
		          catch (NumberFormatException ex)
		             {
		               str+=(RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_please1"));
		            }
		           
		      try
		      {
		        // idx counts the dot-separated tokens; inIP records that a range message was
		        // already added, so the format check below does not add a second one.
		        int idx=0;
		        boolean inIP;
		        inIP=false;
		        String sIP=jTextFieldLogIP.getText().trim();
		        // StringTokenizer skips empty tokens, so "1..2.3.4" still yields four tokens; the
		        // startsWith, endsWith and ".." tests below catch such cases.
		        StringTokenizer st=new StringTokenizer(sIP,".");
		        
		        while(st.hasMoreTokens())
		        {
		            String sToken=st.nextToken();
		            idx++;
		            // A non-numeric token such as "a" throws here and is handled by the catch
		            // below, after any messages already added for earlier tokens.
		            int tmp=Integer.parseInt(sToken);
		            
		            if((tmp<0)||(tmp>255))
		            {
		                inIP=true;
		                str+=" " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("CC_IP_invalid");   
		            }
		        }
		        
		        // "1.2.3" (idx 3), "" (idx 0) and "1.2.3.4." (four tokens, trailing dot) each get
		        // one format message here.
		        if(((idx!=4)||sIP.startsWith(".")||sIP.endsWith(".")||(sIP.indexOf("..")>=0))&&(!inIP))
		             str+=" " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("CC_IP_invalid");
		        return (str);                
		      }
		      catch (Exception exe)
		      {
		             str+=" " + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("CC_IP_invalid");
		      }
		      // Reached only when the IP parsing threw; the try block returns on its own path.
		      return (str);
		}
		
		/**
		 * Does no validation of its own, so callers run checkFields first. The IP is stored
		 * untrimmed.
		 */
		void saveData()
		 {
		      
		      GlobalOptions.GlobalProp.setProperty("intoto.confIP",jTextFieldLogIP.getText());
		      
		      // The stored port is compared against the "2010" default, so typing 2010 while no
		      // port is stored leaves the key unset.
		      if(!jTextFieldPort.getText().trim().equals(GlobalOptions.GlobalProp.getProperty("intoto.confPort","2010").trim()))
		        GlobalOptions.GlobalProp.setProperty("intoto.confPort",jTextFieldPort.getText().trim());
		      
		      GlobalOptions.saveProperties();
		      
		      //Try to establish connection with ConfController
		      RuntimeVars.frameMain.EstablishConnectionWithConfController();
		}


		/**
		 * Called only from the constructor. Any missing localized string makes charAt(0) throw,
		 * and that exception ends up at the constructor's catch.
		 */
		void jbInit() throws Exception
		{
			border1 = BorderFactory.createEmptyBorder();
			titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),RuntimeVars.getNativeLangString("jButtonLogSettings_ToolTipText"));
			// border2 is the etched border applied to the field panel jPanel2.
			border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
			this.setLayout(borderLayout1);
			jPanel1.setLayout(borderLayout2);
			jPanel3.setMinimumSize(new Dimension(10, 32));
			jPanel3.setPreferredSize(new Dimension(10, 32));
			jPanel3.setLayout(flowLayout1);
			jPanel2.setLayout(xYLayout1);
			jLabelSystemIP.setText(RuntimeVars.getNativeLangString("CC_IP"));
			jTextFieldPort.setText("2011");
			jLabelSystemIP1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
			jLabelSystemIP1.setLabelFor(jTextFieldPort);
			jLabelSystemIP1.setText(RuntimeVars.getNativeLangString("CC_Port"));
			flowLayout1.setAlignment(FlowLayout.RIGHT);
			jButtonApply.setIcon(new ImageIcon(PanelController.class.getResource(RuntimeVars.getNativeLangString("jButtonApplySync_Icon"))));
			jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
			jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
			jButtonApply.addActionListener(new com.belvibex.iips.gui.PanelController_jButtonApply_actionAdapter(this));
			jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
			jButtonCancel.setIcon(new ImageIcon(PanelController.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
			jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
			jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
			jButtonCancel.addActionListener(new com.belvibex.iips.gui.PanelController_jButtonCancel_actionAdapter(this));
			jTextFieldLogIP.setEditable(true);
			jTextFieldLogIP.setText("");
			jButtonOk1.addActionListener(new com.belvibex.iips.gui.PanelController_jButtonOk1_actionAdapter(this));
			jButtonOk1.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
			jButtonOk1.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
			jButtonOk1.setIcon(new ImageIcon(PanelController.class.getResource(RuntimeVars.getNativeLangString("jButtonOkSync_Icon"))));
			jButtonOk1.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
			jPanel2.setBorder(border2);
			// Fixes the panel and its inner panel at 430x148.
			this.setMinimumSize(new Dimension(430, 148));
			this.setPreferredSize(new Dimension(430, 148));
			jPanel1.setBorder(null);
			jPanel1.setMinimumSize(new Dimension(430, 148));
			jPanel1.setPreferredSize(new Dimension(430, 148));
			this.add(jPanel1, BorderLayout.CENTER);
			jPanel1.add(jPanel2, BorderLayout.CENTER);
			// XYConstraints gives absolute x, y, width and height: the IP row sits at y=40 and the
			// port row at y=70.
			jPanel2.add(jLabelSystemIP, new XYConstraints(20, 40, 184, 24));
			jPanel2.add(jTextFieldLogIP, new XYConstraints(205, 40, 150, 24));
			jPanel1.add(jPanel3, BorderLayout.SOUTH);
			// flowLayout1 right-aligns the buttons in the order OK, Cancel, Apply.
			jPanel3.add(jButtonOk1, null);
			jPanel3.add(jButtonCancel, null);
			jPanel3.add(jButtonApply, null);
			jPanel2.add(jTextFieldPort, new XYConstraints(205, 70, 59, 24));
			jPanel2.add(jLabelSystemIP1, new XYConstraints(20, 70, 186, 24));
			// This leaves only the IP row and OK visible; the hidden port field still holds "2011"
			// or the value from loadData.
			jButtonApply.setVisible(false);
			jTextFieldPort.setVisible(false);
			jLabelSystemIP1.setVisible(false);
			jButtonCancel.setVisible(false);
		}

		
		/**
		 * Closes this panel by removing it from the main frame without saving.
		 */
		void jButtonCancel_actionPerformed(ActionEvent e)
		 {
		   RuntimeVars.frameMain.removePane(this); 
		 }
		 
		 /**
		  * Assigned in jbInit.
		  */
		 Border border2;

		 /**
		  * The busy cursor is set first, and both exit paths restore the default cursor. loadData
		  * after saveData makes the fields show the stored values, for example " 2012 " saved as
		  * "2012".
		  */
		 void jButtonOk1_actionPerformed(ActionEvent e)
		 {
		      RuntimeVars.setBusyCursor();
		      String err=checkFields();
		      if(!err.equals(""))
		       {
		               
		               new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Log_Settings"),
		               (RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag),true).setVisible(true);
		               
		            RuntimeVars.setDefaultCursor();          
		            return;
		       }
		       
		      saveData();
		      loadData();
		      
		      RuntimeVars.setDefaultCursor();
		       
		 }

		
		/**
		 * Enables the IP field whatever the event's state is.
		 */
		void jCheckBoxAutoDetect_itemStateChanged(ItemEvent e)
		 {
		      jTextFieldLogIP.setEnabled(true);
		 }
		 
		 /**
		  * Performs the same validation and save as OK, but without cursor changes and without
		  * reloading the fields.
		  */
		 void jButtonApply_actionPerformed(ActionEvent e)
		 {
		      String err=checkFields();
		      if(!err.equals(""))
		      {
		               new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Log_Settings"),
		               (RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag),true).setVisible(true);
		         
		         return;
		      }
		      
		      saveData();
		 }



	}
