package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.utility.GlobalOptions;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Panel showing the traffic anomaly filters of one profile in three tabbed pairs: connection, SYN
 * flood and traffic rate. In each pane, tab 0 is the inbound list and any other tab is the
 * outbound list.
 */
public class PanelTAProfile extends JPanel {
	JTabbedPane jTabbedPaneFilters = new JTabbedPane();
	FTable jTableInFilterList = new FTable(modelInConnFilter);
	FTable jTableOutFilterList= new FTable(modelOutConnFilter);
	/**
	 * Profile that new and cloned filters are filed under. It starts at 0 until a profile is
	 * chosen.
	 */
	int currProfileID=0;
	JTabbedPane jTabbedPaneFilters1 = new JTabbedPane();
	FTable jTableOutFilterList1= new FTable(modelOutSynFloodFilter);
	FTable jTableInFilterList1 = new FTable(modelInSynFloodFilter);
	JTabbedPane jTabbedPaneFilters2 = new JTabbedPane();
	FTable jTableOutFilterList2= new FTable(modelOutTrafficRateFilter);
	FTable jTableInFilterList2 = new FTable(modelInTrafficRateFilter);

	/**
	 * Adds a traffic rate filter to the current profile. The selected tab picks the direction
	 * passed to the dialog and the wording of the audit entry.
	 */
	void jButtonFilterAddNew2_actionPerformed(ActionEvent arg0) {
		DialogTATrafficRateInAddEdit addTA = null;
		addTA=new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"), true,null,jTabbedPaneFilters2.getSelectedIndex(),false);
		// Sensor and profile are read before the modal dialog opens, so the new filter is stored
		// with the values from when the dialog was opened.
		int sid = RuntimeVars.sensorObj.getSensorid();
		int pid = currProfileID;
		// The dialog is modal, so this blocks until it closes. A null result means nothing is to
		// be saved.
		addTA.setVisible(true);
		if (addTA.trafficAnomalyObj == null) {
			return;
		} else {
			try {
				addTA.trafficAnomalyObj.setSensorid(sid);
				addTA.trafficAnomalyObj.setProfileid(pid);
				// The new id is one above the current maximum. For example, if the highest stored
				// id is 41, the filter is inserted as 42.
				addTA.trafficAnomalyObj.setFilterid(addTA.trafficAnomalyObj
						.getMaxId() + 1);
				addTA.trafficAnomalyObj.insert();
				// log
				try {
				String des = "";
				String mes = "";
				String profileName = " & profile name "
					+ RuntimeVars.auditLogs
							.getProflieName(addTA.trafficAnomalyObj
							.getProfileid());
				if (jTabbedPaneFilters2.getSelectedIndex() == 0) {					

					des = "New Traffic Anomaly - Traffic Rate Inbound Filter added with filter name "
							+ addTA.trafficAnomalyObj.getFiltername()
							+ profileName;					
					mes = "Add - New Traffic Anomaly - Traffic Rate Inbound Filter Inserted";
				} else {
					des = "New Traffic Anomaly - Traffic Rate Outbound Filter added with filter name "
							+ addTA.trafficAnomalyObj.getFiltername()
							+ profileName;									
					mes = "Add - New Traffic Anomaly - Traffic Rate Outbound Filter Inserted";
				}
				RuntimeVars.auditLogs.addNewConfigurationActivity(mes,
						RuntimeVars.loginName, des);
				}catch (Exception ex) {
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
						+ ex.getMessage());
				}
			} catch (SQLException ex){
				ex.printStackTrace();
				GlobalOptions.GlobalLog.severe(RuntimeVars
						.getNativeLangString("Error_Inserting1")
						+ ex.getErrorCode());				
			}
			// This reload runs even when the insert threw, so the tables and tree always show what
			// the database holds.
			this.loadDataForTrafficRateFilters();
			this.loadProfileTree();
			RuntimeVars.frameMain.startBlinkSync();
		}
	}
	/**
	 * Edits the selected connection filter in whichever direction tab is active. The outer catch
	 * also covers a non-numeric id in column 0 and a lookup that returns no rows; both are only
	 * printed.
	 */
	void jButtonFilterEdit_actionPerformed(ActionEvent ae) {
		 try {
		DialogTAConnInAddEdit addInTA =null;
			if (this.jTabbedPaneFilters.getSelectedIndex() == 0) {
				if (this.jTableInFilterList.getSelectedRowCount() == 1) {
					Trafficfilters taInObj=new Trafficfilters();
					// Column 0 of the row holds the filter id. Only the first record the lookup
					// returns is edited.
					taInObj=(Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(this.jTableInFilterList.getValueAt(this.jTableInFilterList.getSelectedRow(),0).toString())).elementAt(0);
					// The same dialog class serves both directions. The tab index passed here
					// tells it which one.
					addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditInFilter"),
							true,taInObj, jTabbedPaneFilters.getSelectedIndex(),false);
					addInTA.setVisible(true);
					// This repaint runs whether or not the dialog was cancelled.
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						// Sensor and profile are not reassigned, so the record keeps the ones it
						// was loaded with.
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							int profileId=addInTA.trafficAnomalyObj.getProfileid();
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Connection Inbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj.getFiltername()
									+ profileName;									
							mes = "Modify - Traffic Anomaly - Connection Inbound Filter";
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
							+ ex.getMessage());
						}
					} catch (SQLException ex) {
						ex.printStackTrace();
					}
					// The tree and table reload only after a confirmed edit. A cancel returns
					// above without reloading.
					this.loadProfileTree();
					this.loadDataForConnFilters();
					RuntimeVars.frameMain.startBlinkSync();
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			} else {
				if (this.jTableOutFilterList.getSelectedRowCount() == 1) {
					Trafficfilters taOutObj=new Trafficfilters();
					taOutObj=(Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(this.jTableOutFilterList.getValueAt(this.jTableOutFilterList.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditOutFilter"),
							true,taOutObj, jTabbedPaneFilters.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							int profileId=addInTA.trafficAnomalyObj.getProfileid();
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);;
							String des = "";
							String mes = "";							
							des = "Traffic Anomaly - Connection Outbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj.getFiltername()
									+ profileName;
							
							mes = "Modify - Traffic Anomaly - Connection Outbound Filter";
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
																	+ ex.getMessage());
						}
					} catch (SQLException ex){
						ex.printStackTrace();
									
					}
					this.loadProfileTree();
					this.loadDataForConnFilters();
					RuntimeVars.frameMain.startBlinkSync();
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
	/**
	 * Same flow as the connection edit, for SYN flood filters.
	 */
	void jButtonFilterEdit1_actionPerformed(ActionEvent ae) {
		 try {
		DialogTASynFloodInAddEdit addInTA =null;
			if (this.jTabbedPaneFilters1.getSelectedIndex() == 0) {
				if (this.jTableInFilterList1.getSelectedRowCount() == 1) {
					Trafficfilters taInObj=new Trafficfilters();
					taInObj=(Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(this.jTableInFilterList1.getValueAt(this.jTableInFilterList1.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditInFilter"),
							true,taInObj, jTabbedPaneFilters1.getSelectedIndex(),false);
					addInTA.setVisible(true);
					// Same flow as the connection edit, for traffic rate filters.
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Syn Flood Inbound Filter modified which has filter name "
								+ addInTA.trafficAnomalyObj.getFiltername()
								+ profileName;									
							mes = "Modify - Traffic Anomaly - Syn Flood Inbound Filter";
							RuntimeVars.auditLogs
							.addNewConfigurationActivity(mes,
							RuntimeVars.loginName, des);
						}catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
							+ ex.getMessage());
							ex.printStackTrace();
						}
					
					} catch (SQLException ex){
						 ex.printStackTrace();
					
					}
					this.loadProfileTree();
					this.loadDataForSynFloodFilters();
					RuntimeVars.frameMain.startBlinkSync();
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			} else {
				if (this.jTableOutFilterList1.getSelectedRowCount() == 1) {
					Trafficfilters taOutObj=new Trafficfilters();
					taOutObj=(Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(this.jTableOutFilterList1.getValueAt(this.jTableOutFilterList1.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditOutFilter"),
							true,taOutObj, jTabbedPaneFilters1.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Syn Flood Outbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj
											.getFiltername()
									+ profileName;									
							mes = "Modify - Traffic Anomaly - Syn Flood Outbound Filter";
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
																	+ ex.getMessage());
							ex.printStackTrace();
						}
					
					} catch (SQLException ex){
						ex.printStackTrace();
								
					}
					this.loadProfileTree();
					this.loadDataForSynFloodFilters();
					RuntimeVars.frameMain.startBlinkSync();
		
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
	void jButtonFilterEdit2_actionPerformed(ActionEvent ae) {
		 try {
		DialogTATrafficRateInAddEdit addInTA =null;
			if (this.jTabbedPaneFilters2.getSelectedIndex() == 0) {
				if (this.jTableInFilterList2.getSelectedRowCount() == 1) {
					Trafficfilters taInObj=new Trafficfilters();
					taInObj=(Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(this.jTableInFilterList2.getValueAt(this.jTableInFilterList2.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditInFilter"),
							true,taInObj, jTabbedPaneFilters2.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Traffic Rate Inbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj.getFiltername()
									+ profileName;
							mes = "Modify - Traffic Anomaly - Traffic Rate Inbound Filter";
							
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
																	+ ex.getMessage());
						}
						
					} catch (SQLException ex){
						ex.printStackTrace();
							}
					this.loadProfileTree();
					this.loadDataForTrafficRateFilters();
					RuntimeVars.frameMain.startBlinkSync();
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			} else {
				if (this.jTableOutFilterList2.getSelectedRowCount() == 1) {
					Trafficfilters taOutObj=new Trafficfilters();
					taOutObj=(Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(this.jTableOutFilterList2.getValueAt(this.jTableOutFilterList2.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditOutFilter"),
							true,taOutObj, jTabbedPaneFilters2.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Traffic Rate Outbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj
											.getFiltername()
									+ profileName;									
							mes = "Modify - Traffic Anomaly - Traffic Rate Outbound Filter";
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
																	+ ex.getMessage());
						}
					
					} catch (SQLException ex){
						ex.printStackTrace();
					
					}
					this.loadProfileTree();
					this.loadDataForTrafficRateFilters();
					RuntimeVars.frameMain.startBlinkSync();
						} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
	/**
	 * Clones the selected connection filter into the current profile. Only connection filters have
	 * a clone action here.
	 */
	void jButtonFilterClone_actionPerformed(ActionEvent arg0) {
		try {
			DialogTAConnInAddEdit addInTA =null;
			if (this.jTabbedPaneFilters.getSelectedIndex() == 0) {
				if (this.jTableInFilterList.getSelectedRowCount() == 1) {
					Trafficfilters taObj=new Trafficfilters();
					taObj=(Trafficfilters) taObj.retrieveAllLikeKey(Integer.parseInt(this.jTableInFilterList.getValueAt(this.jTableInFilterList.getSelectedRow(),0).toString())).elementAt(0);
					// The copy gets "-1" appended to its name so it can be told apart. For
					// example, "web" becomes "web-1".
					taObj.setFiltername(taObj.getFiltername()+"-1");
					// An id of 0 marks the record as not yet stored. The real id is assigned just
					// before the insert.
					taObj.setFilterid(0);
					addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_AddInFilter"),
							true,taObj, jTabbedPaneFilters.getSelectedIndex(),true);
					int sid = RuntimeVars.sensorObj.getSensorid();
					int pid = currProfileID;
					addInTA.setVisible(true);
					if (addInTA.trafficAnomalyObj == null) {
						return;
					} else {
						try {
							addInTA.trafficAnomalyObj.setSensorid(sid);
							// The clone is moved to the profile currently shown, even if the
							// source filter belongs to another one.
							addInTA.trafficAnomalyObj.setProfileid(pid);
							addInTA.trafficAnomalyObj
									.setFilterid(addInTA.trafficAnomalyObj
											.getMaxId() + 1);
							addInTA.trafficAnomalyObj.insert();
							
						} catch (SQLException ex){
							ex.printStackTrace();
							GlobalOptions.GlobalLog.severe("while updating traffic filter"+ex.getMessage());
									
							
						}
						
						// The reload runs whether the insert worked or threw.
						this.loadProfileTree();
						this.loadDataForConnFilters();
						RuntimeVars.frameMain.startBlinkSync();
					}
				} else {
					 // Cloning uses its own prompt text key, distinct from the one used for
					 // editing.
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a2"),
					 true).setVisible(true);
				}
			} else {
				if (this.jTableOutFilterList.getSelectedRowCount() == 1) {
					Trafficfilters taOutObj=new Trafficfilters();
					taOutObj=(Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(this.jTableOutFilterList.getValueAt(this.jTableOutFilterList.getSelectedRow(),0).toString())).elementAt(0);
					taOutObj.setFiltername(taOutObj.getFiltername()+"-1");
					taOutObj.setFilterid(0);
					addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_AddOutFilter"),
							true,taOutObj, jTabbedPaneFilters.getSelectedIndex(),true);
					int sid = RuntimeVars.sensorObj.getSensorid();
					int pid = currProfileID;
					addInTA.setVisible(true);
					if (addInTA.trafficAnomalyObj == null) {
						return;
					} else {
						try {
							addInTA.trafficAnomalyObj.setSensorid(sid);
							addInTA.trafficAnomalyObj.setProfileid(pid);
							addInTA.trafficAnomalyObj
									.setFilterid(addInTA.trafficAnomalyObj
											.getMaxId() + 1);
							addInTA.trafficAnomalyObj.insert();
							
						} catch (SQLException ex){
							GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor")
									+ ex.getErrorCode());
										}
						this.loadProfileTree();
						this.loadDataForConnFilters();
						RuntimeVars.frameMain.startBlinkSync();
				}
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a2"),
					 true).setVisible(true);
				}
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
		
}
