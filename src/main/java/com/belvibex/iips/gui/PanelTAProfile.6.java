package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.utility.GlobalOptions;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PanelTAProfile extends JPanel
{
    /**
     * Tab 0 holds the inbound service lists and tab 1 the outbound ones, which the add and edit
     * handlers rely on.
     */
    JTabbedPane jTabbedPaneServices = new JTabbedPane();
	// Tables for services
	FTable jTableInSrvWhiteList = new FTable(modelInSrvWhiteList);
	FTable jTableInSrvBlockList = new FTable(modelInSrvBlockList);
	FTable jTableOutSrvBlockList = new FTable(modelOutSrvBlockList);
	FTable jTableOutSrvWhiteList = new FTable(modelOutSrvWhiteList);

	/**
	 * New services are added under this profile. It stays 0 until set elsewhere.
	 */
	int currProfileID = 0; 

	// Declarations for traffic filters
	JTabbedPane jTabbedPaneFilters2 = new JTabbedPane();
	FTable jTableOutFilterList2 = new FTable(modelOutTrafficRateFilter);
	FTable jTableInFilterList2 = new FTable(modelInTrafficRateFilter);

	  	void jButtonFilterDelete2_actionPerformed(ActionEvent e)
		{

			try
			{
				// Tab 0 is the inbound list and any other tab is outbound. The two branches differ
				// only in the table and the audit text.
				if (jTabbedPaneFilters2.getSelectedIndex() == 0)
				{
					if (jTableInFilterList2.getSelectedRowCount() == 1)
					{
						// 771: confirmation dialog button flags
						DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"),  771);

						confirmation.setVisible(true);

						// Any answer other than "YES" returns here, so nothing is deleted and the
						// sync blink is skipped.
						if (!confirmation.getButtonAction().equals("YES"))
                        {
							return;
						}
						int profileId = 0;
                        try{
                            	
                            // Looked up before the delete. Any failure is swallowed and profileId
                            // stays 0, so the delete still goes ahead and the audit text uses the
                            // name found for id 0.
                            profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString()));
                           
                        }catch (Exception e1) 
                        {
						}
						Trafficfilters taObj = new Trafficfilters();
						// Column 0 holds the filter key, and column 2 holds the name used in the
						// audit text.
						taObj.deleteByKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString()));
						// An audit failure is only logged. It never undoes the delete already
						// done, and the tree and table are still reloaded.
						try 
                        {
                            String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
	                        // The table is reloaded only at the end of this branch, so the
	                        // selected row and its filter name in column 2 are still readable
	                        // after deleteByKey.
	                        taObj.setFiltername(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 2).toString());
							String des = "Traffic Anomaly - Traffic Rate Inbound Filter  deleted with filter name "+ taObj.getFiltername()+profileName;
                            String mes = "Delete - Traffic Anomaly - Traffic Rate Inbound Filter";
                            RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
                        }    
                            
						catch (Exception ex) 
                        {
                            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
                        }
						// Reloading after the audit step keeps the selected row readable until
						// then.
						loadProfileTree();
						loadDataForTrafficRateFilters();
					}
					else
						new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
				}
				else
				{
					if (jTableOutFilterList2.getSelectedRowCount() == 1)
					{
						DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"),  771);

						confirmation.setVisible(true);

						if (!confirmation.getButtonAction().equals("YES"))
                        {
							return;
						}
						int profileId = 0;
                        try{
                            	
                            profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString()));
                           
                        }catch (Exception e1) 
                        {
						}
						Trafficfilters taObj = new Trafficfilters();
						taObj.deleteByKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString()));
						try 
                        {
                            String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
	                        taObj.setFiltername(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 2).toString());
							String des = "Traffic Anomaly - Traffic Rate Outbound Filter  deleted with filter name "+ taObj.getFiltername()+profileName;
                            String mes = "Delete - Traffic Anomaly - Traffic Rate Outbound Filter";
                            RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
                        }    
                            
						catch (Exception ex) 
                        {
                            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
                        }
						loadProfileTree();
						loadDataForTrafficRateFilters();
					}
					else
						new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
				}

				// Also reached after the "select a row" dialog, so the sync blink runs even when
				// nothing was deleted.
				RuntimeVars.frameMain.startBlinkSync();
			}
			catch (Exception exe)
			{
				// Catches everything, including a column 0 value that is not an int, and only
				// prints the trace.
				exe.printStackTrace();
			}
		}
	
	

	/**
	 * Space or a double click opens the popup. Each numbered table pair opens its own popup:
	 * filterPopup, filterPopup1 or filterPopup2.
	 */
	void jTableInFilterList_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup();
	}
	

	void jTableInFilterList_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup();
	}

	void jTableInFilterList1_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup1();
	}

	void jTableInFilterList1_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup1();
	}

	void jTableInFilterList2_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup2();
	}

	void jTableInFilterList2_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup2();
	}
	
	void jTableOutFilterList_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup();
	}

	void jTableOutFilterList_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup();
	}

	void jTableOutFilterList1_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup1();
	}

	void jTableOutFilterList1_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup1();
	}

	void jTableOutFilterList2_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup2();
	}

	void jTableOutFilterList2_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup2();
	}
	
	void jButtonServicesAddNew_actionPerformed(ActionEvent e)
		{
			if(jTabbedPaneServices.getSelectedIndex() == 0)
			{
				DialogTAServiceAddEdit addTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInServices"), true, null, 0);  
				int sid = RuntimeVars.sensorObj.getSensorid();
				// The sensor and profile are captured before the dialog is shown, so the profile
				// current at that moment receives the new service.
				int pid = currProfileID;
				addTA.setVisible(true);
		
				// A null result from the dialog leaves the database, the tree and the sync blink
				// untouched.
				if (addTA.trafficAnomalyObj != null)
				{			
					// Only SQLException is caught here. Any other exception leaves the handler,
					// since this method has no outer catch, and skips the reload and the sync
					// blink.
					try
					{
						addTA.trafficAnomalyObj.setSensorid(sid);
						addTA.trafficAnomalyObj.setProfileid(pid);
						addTA.trafficAnomalyObj.insert();
                        try
							{
								String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addTA.trafficAnomalyObj.getProfileid());
								String des = "";
								String mes = "";
                                // List type 0 is recorded as the white list, and any other value
                                // as the block list.
                                if(addTA.trafficAnomalyObj.getListtype() == 0)
								{
									des = "New Traffic Anomaly - Inbound Services Filter added to white list with filter name "+addTA.trafficAnomalyObj.getServicename()+profileName;
									
								}
								else
								{
									des = "New Traffic Anomaly - Inbound Services Filter added to block list with filter name "+addTA.trafficAnomalyObj.getServicename()+profileName;
									
								}
									mes = "Add - New Traffic Anomaly - Inbound Services Filter Inserted";			
								    RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
								
							}    
							catch (Exception ex) 
							{
								GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
							}
					}
					catch (SQLException ex)
					{
						ex.printStackTrace();
					
							GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getErrorCode());					
					}
		
					// Show changes in GUI 
					loadProfileTree();
					loadDataForServices();
		
					RuntimeVars.frameMain.startBlinkSync();
				}
			}
			else
			{
				DialogTAServiceAddEdit addOutTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddOutServices"), true, null, 1);
				int sid = RuntimeVars.sensorObj.getSensorid();
				int pid = currProfileID;
				addOutTA.setVisible(true);
		
				if (addOutTA.trafficAnomalyObj != null)
				{			
					try
					{
						addOutTA.trafficAnomalyObj.setSensorid(sid);
						addOutTA.trafficAnomalyObj.setProfileid(pid);
						// The new id is one above the current maximum, e.g. a maximum of 7 gives
						// 8. It must be set before insert().
						addOutTA.trafficAnomalyObj.setServiceid(addOutTA.trafficAnomalyObj.getMaxId()+1);
						addOutTA.trafficAnomalyObj.insert();
                        try
							{
								String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addOutTA.trafficAnomalyObj.getProfileid());
								String des = "";
								String mes = "";
                                if(addOutTA.trafficAnomalyObj.getListtype() == 0)
								{
									des = "New Traffic Anomaly - Outbound Services Filter added to white list with filter name "+addOutTA.trafficAnomalyObj.getServicename()+profileName;
									
								}
								else
								{
									des = "New Traffic Anomaly - Outbound Services Filter added to block list with filter name "+addOutTA.trafficAnomalyObj.getServicename()+profileName;
								}
								// Unlike the inbound case, the audit heading is the localized
								// dialog title rather than fixed text.
								mes = RuntimeVars.getNativeLangString("PanelTAProfile_AddOutServices");			
                                RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
							}    
							catch (Exception ex) 
							{
								GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
							}
					}
					catch (SQLException ex)
					{
						ex.printStackTrace();
					
							GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getErrorCode());					
					}
		
					// Show changes in GUI 
					loadProfileTree();
					loadDataForServices();
		
					RuntimeVars.frameMain.startBlinkSync();
				}
			}
		}

	void jButtonServicesEdit_actionPerformed(ActionEvent e) 
	{
		try {
			// Inbound
			if(jTabbedPaneServices.getSelectedIndex() == 0) {
				
				// Service id of the row selected in the white list, else in the block list
				int sid = -1;
				if (jTableInSrvWhiteList.getSelectedRowCount() == 1) 
					sid = Integer.parseInt(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(), 0).toString()); 
				else if (jTableInSrvBlockList.getSelectedRowCount() == 1) 
					sid = Integer.parseInt(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(), 0).toString());
				
				if(sid != -1)
				{
					Trafficservices taInObj = new Trafficservices();
					// If the key matches no rows, elementAt(0) throws. The outer catch then only
					// prints the trace, and no dialog is shown.
					taInObj = (Trafficservices) taInObj.retrieveAllLikeKey(sid).elementAt(0);
					DialogTAServiceAddEdit addInTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInServices"), true, taInObj, 0);
					addInTA.setVisible(true);
					// Called after the dialog closes, whether or not anything was changed.
					updateUI();
				
					if (addInTA.trafficAnomalyObj != null) {			
						try {
							// Sensor and profile ids are left as retrieved. The audit text takes
							// the profile from the edited object.
							addInTA.trafficAnomalyObj.updateByKey();
							try
							{
								String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());
								String des = "";
								String mes = "";
								if(addInTA.trafficAnomalyObj.getListtype() == 0)
								{
									des = "Traffic Anomaly - Inbound Services Filter modified in white list which has filter name "+addInTA.trafficAnomalyObj.getServicename()+profileName;
									
								}
								else
								{
									des = "Traffic Anomaly - Inbound Services Filter modified in block list which has filter name "+addInTA.trafficAnomalyObj.getServicename()+profileName;
								}
								mes = "Modify - Traffic Anomaly - Inbound Services Filter Modified";			
								RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
							}
							catch (Exception ex) 
							{
								GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
							}
						} catch (SQLException ex) {
							ex.printStackTrace();
						}
											
						// Show changes in GUI 
						loadProfileTree();
						loadDataForServices();
												
						RuntimeVars.frameMain.startBlinkSync();
					}
			}
			
			else {
				new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
			}		
			}
			else { // Outbound
					
					// Service id of the row selected in the white list, else in the block list
					int sid = -1;
					if (jTableOutSrvWhiteList.getSelectedRowCount() == 1) 
						sid = Integer.parseInt(jTableOutSrvWhiteList.getValueAt(jTableOutSrvWhiteList.getSelectedRow(), 0).toString()); 
					else if (jTableOutSrvBlockList.getSelectedRowCount() == 1) 
						sid = Integer.parseInt(jTableOutSrvBlockList.getValueAt(jTableOutSrvBlockList.getSelectedRow(), 0).toString());
					
					if(sid != -1)
					{
									
						Trafficservices taOutObj = new Trafficservices();				
							taOutObj = (Trafficservices) taOutObj.retrieveAllLikeKey(sid).elementAt(0);
							
							DialogTAServiceAddEdit addOutTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditOutServices"), true, taOutObj, 1);
							addOutTA.setVisible(true);
							updateUI();
							if (addOutTA.trafficAnomalyObj != null) {			
								try {
									addOutTA.trafficAnomalyObj.updateByKey();
                                    try
                                    {
										String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addOutTA.trafficAnomalyObj.getProfileid());
										String des = "";
										String mes = "";
	                                    if(addOutTA.trafficAnomalyObj.getListtype() == 0)
										{
											des = "Traffic Anomaly - Outbound Services Filter  modified in white list which has filter name  "+addOutTA.trafficAnomalyObj.getServicename()+profileName;
											
										}
										else
										{
											des = "Traffic Anomaly - Outbound Services Filter  modified in block list which has filter name  "+addOutTA.trafficAnomalyObj.getServicename()+profileName;
										}
										mes = "Modify - Traffic Anomaly - Outbound Services Filter  Modified";			
                                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
									}
									catch (Exception ex) 
									{
										GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
									}
								
								} catch (SQLException ex) {
									ex.printStackTrace();
								}
													
								// Show changes in GUI 
								loadProfileTree();
								loadDataForServices();
														
								RuntimeVars.frameMain.startBlinkSync();
							}
					}
					
					else {
						new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
					}		
			}
		}
		catch (Exception exe) {
			exe.printStackTrace();
		}
	}

}
