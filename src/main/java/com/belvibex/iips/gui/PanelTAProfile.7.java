package com.belvibex.iips.gui;
import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.utility.GlobalOptions;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Traffic Anomaly Profile gui panel
 * this panel cantain tree of profiles
 * it cantains table of services with allow and block tables
 */
public class PanelTAProfile extends JPanel {

	JTabbedPane jTabbedPaneServices = new JTabbedPane();
	FTable jTableInSrvWhiteList = new FTable(modelInSrvWhiteList);
	FTable jTableInSrvBlockList = new FTable(modelInSrvBlockList);
	FTable jTableOutSrvBlockList = new FTable(modelOutSrvBlockList);
	FTable jTableOutSrvWhiteList = new FTable(modelOutSrvWhiteList);

	int currProfileID = 0;

	
/**
 * Copies the single selected service into a new one in the current profile. Tab 0 works on the
 * inbound tables and any other tab on the outbound ones. The white list is checked before the
 * block list, and sid stays -1 unless one of them has exactly one selected row. A non-numeric id
 * in column 0 throws NumberFormatException, which the outer catch logs.
 */
void jButtonServicesClone_actionPerformed(ActionEvent actionEvent) {
	try {
		if(jTabbedPaneServices.getSelectedIndex()==0)
		{
			int sid=-1;
			if(jTableInSrvWhiteList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(),0).toString());					
			else if(jTableInSrvBlockList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(),0).toString());
			if (sid!=-1)
			{
				Trafficservices taObj = new Trafficservices();		
				// Takes the first match for the copied service id. If nothing matches,
				// elementAt(0) throws and the outer catch logs it.
				taObj=(Trafficservices)taObj.retrieveAllLikeKey(sid).elementAt(0);
				// The copy gets a distinct name, e.g. "ftp" becomes "ftp-1".
				taObj.setServicename(taObj.getServicename()+"-1");
				// The id is zeroed while the copy is edited in the dialog. The stored id is
				// assigned after the dialog closes.
				taObj.setServiceid(0);
				// The last argument is 0 here and 1 in the outbound branch.
				DialogTAServiceAddEdit addInTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInServices"), true, taObj,0);
				// Sensor and profile are read before the modal dialog blocks, so the copy lands in
				// the profile that was current when the dialog opened.
				int sensorid = RuntimeVars.sensorObj.getSensorid();
				int pid = currProfileID;		
				addInTA.setVisible(true);
                // A null trafficAnomalyObj after the dialog means nothing is inserted and nothing
                // is reloaded.
                if(addInTA.trafficAnomalyObj != null) {   
                    try {
                    	addInTA.trafficAnomalyObj.setSensorid(sensorid);
                    	addInTA.trafficAnomalyObj.setProfileid(pid);
                    	// The new id is the current maximum plus one, e.g. max 41 gives 42.
                    	// Reading the maximum and inserting are separate calls.
                    	addInTA.trafficAnomalyObj.setServiceid(addInTA.trafficAnomalyObj.getMaxId() + 1);
                    	addInTA.trafficAnomalyObj.insert();
                    } catch (SQLException e) {                    	
                        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor") + e.getErrorCode());
                    }
                    // The reload runs even when the insert failed, so the tree always shows what
                    // the database holds.
                    loadProfileTree();
                    loadDataForServices();
                    RuntimeVars.frameMain.startBlinkSync();
                }			
			}
			else
			{
				DialogOk dlg=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
				dlg.setVisible(true);
			}
		}
		else
		{
			int sid=-1;
			if(jTableOutSrvWhiteList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableOutSrvWhiteList.getValueAt(jTableOutSrvWhiteList.getSelectedRow(),0).toString());			
			else if(jTableOutSrvBlockList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableOutSrvBlockList.getValueAt(jTableOutSrvBlockList.getSelectedRow(),0).toString());
			if (sid!=-1)
			{
				Trafficservices taOutObj = new Trafficservices();							
				taOutObj=(Trafficservices)taOutObj.retrieveAllLikeKey(sid).elementAt(0);
				taOutObj.setServicename(taOutObj.getServicename()+"-1");
				taOutObj.setServiceid(0);
				DialogTAServiceAddEdit addOutTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddOutServices"), true, taOutObj,1);
				addOutTA.setVisible(true);
				if(addOutTA.trafficAnomalyObj != null) {   
		            try {
		            	addOutTA.trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
		            	addOutTA.trafficAnomalyObj.setProfileid(currProfileID);
		            	addOutTA.trafficAnomalyObj.setServiceid(addOutTA.trafficAnomalyObj.getMaxId() + 1);
		            	addOutTA.trafficAnomalyObj.insert();
		            } catch (SQLException e) {
		            	e.printStackTrace();
		                GlobalOptions.GlobalLog.severe("while updating services filter"+ e.getMessage());
		            }
		            loadProfileTree();
		            loadDataForServices();
		            RuntimeVars.frameMain.startBlinkSync();
		        }		
			}			
			else
			{
				DialogOk dlg=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
				dlg.setVisible(true);
			}
		}
	} catch ( Exception exe ) {
		exe.printStackTrace();
		GlobalOptions.GlobalLog.severe("while updating services filter"+ exe.getMessage());
		
	}
}

/**
 * Deletes the single selected service after confirmation. Only the "YES" button action deletes
 * anything.
 */
void jButtonServicesDelete_actionPerformed(ActionEvent actionEvent) {
	try {
		
		if (jTabbedPaneServices.getSelectedIndex()==0)
		{			
			int sid=-1;
			
			if(jTableInSrvWhiteList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(),0).toString());					
			else if(jTableInSrvBlockList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(),0).toString());
			
			if (sid!=-1)
			{
				DialogMsgBox ms=new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);					
				ms.setVisible(true);
				if( ms.getButtonAction().equals("YES") ) {
					
					//Audit Logs					
					int profileId=0;
					try {					
						// Read before deleteByKey, so the lookup by sid runs while the service row
						// still exists. On failure the exception is only printed and profileId
						// stays 0, which still goes into the audit text.
						profileId=RuntimeVars.auditLogs.getProfileIdFromServices(sid);
					} catch (Exception exe) {
						exe.printStackTrace();						
					}					
					Trafficservices taObj = new Trafficservices();
					taObj.deleteByKey(sid);									
								
					try {			
					 	// The audit name comes from column 2 of the row that is still selected.
					 	// The tables are reloaded only after this block, so the selection survives
					 	// the delete.
					 	String profileName=" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);
						String des="";
						String mes="";						
						if(jTableInSrvWhiteList.getSelectedRowCount()==1)
						{
							taObj.setServicename(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(),2).toString());
							des ="Traffic Anomaly - Inbound Service Filter deleted from white list with name "+ taObj.getServicename()+profileName;
							mes ="Delete - Traffic Anomaly Inbound Service Filter";	

						}								
						else if(jTableInSrvBlockList.getSelectedRowCount()==1)
						{
							taObj.setServicename(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(),2).toString());
							des = "Traffic Anomaly - Inbound Service Filter deleted from blocked list with name "+ taObj.getServicename()+profileName;
							mes ="Delete - Traffic Anomaly Inbound Service Filter";	
						}					
					RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName, des);							
				} catch (Exception ex) {
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
					ex.printStackTrace();
				}
				
				loadProfileTree();
				loadDataForServices();
				RuntimeVars.frameMain.startBlinkSync();
			}
		}
			else
			{
				DialogOk dlg=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
				dlg.setVisible(true);
			}
		}
		else
		{			
			int sid=-1;
			
			if(jTableOutSrvWhiteList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableOutSrvWhiteList.getValueAt(jTableOutSrvWhiteList.getSelectedRow(),0).toString());		
			else if(jTableOutSrvBlockList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableOutSrvBlockList.getValueAt(jTableOutSrvBlockList.getSelectedRow(),0).toString());
			
			if (sid!=-1)
			{	DialogMsgBox ms=new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);				
				ms.setVisible(true);
				if( ms.getButtonAction().equals("YES") ) {
					//Audit Logs
					int profileId=0;
					try
					{
						// Any exception is swallowed, and profileId stays 0.
						profileId=RuntimeVars.auditLogs.getProfileId(sid);	
					}
					catch(Exception exe)
					{}
					Trafficservices taObj = new Trafficservices();
					taObj.deleteByKey(sid);
					try {			
					       String profileName=" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);
							String des="";
							String mes="";					
							if(jTableOutSrvWhiteList.getSelectedRowCount()==1)
							{
								taObj.setServicename(jTableOutSrvWhiteList.getValueAt(jTableOutSrvWhiteList.getSelectedRow(),2).toString());
								des = "Traffic Anomaly - Outbound Service Filter deleted from white list with name "+ taObj.getServicename()+profileName;
								mes ="Delete - Traffic Anomaly Outbound Service Filter";	

							}
									
							else if(jTableOutSrvBlockList.getSelectedRowCount()==1)
							{
								taObj.setServicename(jTableOutSrvBlockList.getValueAt(jTableOutSrvBlockList.getSelectedRow(),2).toString());
								des = "Traffic Anomaly - Outbound Service Filter deleted from blocked list with name "+ taObj.getServicename()+profileName;
								mes ="Delete - Traffic Anomaly Outbound Service Filter";	
							}					
						RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName, des);							
					    } catch (Exception ex) {
					    	GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
					    	
					    }
					
					//Audit Logs
					try {			
					        String profileName=" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);
							String des="";
							String mes="";					
							if(jTableInSrvWhiteList.getSelectedRowCount()==1)
							{
								taObj.setServicename(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(),2).toString());
								des = "Traffic Anomaly - Inbound Services Filter deleted from white list with name "+ taObj.getServicename()+profileName;
								mes ="Delete - Traffic Anomaly Inbound Services Filter";	

							}
									
							else if(jTableInSrvBlockList.getSelectedRowCount()==1)
							{
								taObj.setServicename(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(),2).toString());
								des = "Traffic Anomaly - Inbound Services Filter deleted from blocked list with name "+ taObj.getServicename()+profileName;
								mes ="Delete - Traffic Anomaly Inbound Services Filter";	
							}					
						RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName, des);							
					    } catch (Exception ex) {
					    	GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
					    	ex.printStackTrace();
					    }
					
					loadProfileTree();
					loadDataForServices();
					RuntimeVars.frameMain.startBlinkSync();
				}
			}
			else
			{
				DialogOk dlg=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
				dlg.setVisible(true);
			}
		}
	} catch ( Exception exe ) {
		exe.printStackTrace();		
	}
}

/**
 * Clears every other services table whenever this one gains focus, so at most one of the four
 * tables holds a selection. Clone and delete depend on this because they test the tables in a
 * fixed order and act on the first one with exactly one selected row. The row-count guard is
 * needed because JTable rejects the range 0..-1 of an empty table with IllegalArgumentException.
 */
void jTableInSrvWhiteList_focusGained(FocusEvent focusEvent) {
	if(jTableInSrvBlockList.getRowCount()>0)
		jTableInSrvBlockList.removeRowSelectionInterval(0,jTableInSrvBlockList.getRowCount()-1);
	if(jTableOutSrvWhiteList.getRowCount()>0)
		jTableOutSrvWhiteList.removeRowSelectionInterval(0,jTableOutSrvWhiteList.getRowCount()-1);
	if(jTableOutSrvBlockList.getRowCount()>0)
		jTableOutSrvBlockList.removeRowSelectionInterval(0,jTableOutSrvBlockList.getRowCount()-1);
}

void jTableInSrvBlockList_focusGained(FocusEvent focusEvent) {
	if(jTableInSrvWhiteList.getRowCount()>0)
		jTableInSrvWhiteList.removeRowSelectionInterval(0,jTableInSrvWhiteList.getRowCount()-1);
	if(jTableOutSrvWhiteList.getRowCount()>0)
		jTableOutSrvWhiteList.removeRowSelectionInterval(0,jTableOutSrvWhiteList.getRowCount()-1);
	if(jTableOutSrvBlockList.getRowCount()>0)
		jTableOutSrvBlockList.removeRowSelectionInterval(0,jTableOutSrvBlockList.getRowCount()-1);
}

void jTableOutSrvWhiteList_focusGained(FocusEvent focusEvent) {
	if(jTableInSrvWhiteList.getRowCount()>0)
		jTableInSrvWhiteList.removeRowSelectionInterval(0,jTableInSrvWhiteList.getRowCount()-1);
	if(jTableInSrvBlockList.getRowCount()>0)
		jTableInSrvBlockList.removeRowSelectionInterval(0,jTableInSrvBlockList.getRowCount()-1);
	if(jTableOutSrvBlockList.getRowCount()>0)
		jTableOutSrvBlockList.removeRowSelectionInterval(0,jTableOutSrvBlockList.getRowCount()-1);
}

void jTableOutSrvBlockList_focusGained(FocusEvent focusEvent) {
	if(jTableInSrvWhiteList.getRowCount()>0)
		jTableInSrvWhiteList.removeRowSelectionInterval(0,jTableInSrvWhiteList.getRowCount()-1);
	if(jTableInSrvBlockList.getRowCount()>0)
		jTableInSrvBlockList.removeRowSelectionInterval(0,jTableInSrvBlockList.getRowCount()-1);
	if(jTableOutSrvWhiteList.getRowCount()>0)
		jTableOutSrvWhiteList.removeRowSelectionInterval(0,jTableOutSrvWhiteList.getRowCount()-1);
}

/**
 * Passes a null event, so the edit handler must not read its event argument.
 */
private void servicesPopup() {

	jButtonServicesEdit_actionPerformed(null);
	return;
	
}

/**
 * Key code 32 is the space bar, which opens the selected service like a double-click does.
 */
void jTableInSrvWhiteList_keyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode()==32)
		servicesPopup();
}

void jTableInSrvBlockList_keyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode()==32)
		servicesPopup();
}

void jTableInSrvBlockList_mouseClicked(MouseEvent mouseEvent) {
	if (mouseEvent.getClickCount() == 2)
		servicesPopup();
}

void jTableOutSrvWhiteList_keyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode()==32)
		servicesPopup();
}

void jTableOutSrvBlockList_keyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode()==32)
		servicesPopup();
}

void jTableOutSrvBlockList_mouseClicked(MouseEvent mouseEvent) {
	if (mouseEvent.getClickCount() == 2)
		servicesPopup();
}

void jTableOutSrvWhiteList_mouseClicked(MouseEvent mouseEvent) {
	if (mouseEvent.getClickCount() == 2)
		servicesPopup();
}

void jTableInSrvWhiteList_mouseClicked(MouseEvent mouseEvent) {
	if (mouseEvent.getClickCount() == 2)
		servicesPopup();
}
/**
 * Creates a profile for the current sensor and then seeds it with default services.
 */
void jButtonProfileAddNew_actionPerformed(ActionEvent actionEvent) {
DialogAddEditProfile addProfile = new DialogAddEditProfile(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddProfile"), true, null);
int sid = RuntimeVars.sensorObj.getSensorid();
addProfile.setVisible(true);
if(addProfile.profileObj != null) {
    try {
    	addProfile.profileObj.setSensorid(sid);
    	addProfile.profileObj.insert();
    	DatabaseAccess dbAccess=new DatabaseAccess();
		if(dbAccess.connect())
		{		
			// The first column of the first row is taken as the id (genPid) for the default
			// services. If the result is empty, getInt throws SQLException and the default
			// services are not inserted. If connect fails, the profile stays without default
			// services and no error is logged.
			String query=DatabaseQueryBuilder.queryForPanelLearningReportJButton1_actionPerformed();
			ResultSet r=dbAccess.executeQuery(query);	
			r.next();
			int genPid=r.getInt(1);	
			insertDefaultServies(sid,genPid);
		}
		//Audit Logs
		try
		{
			// The audit write has its own catch, so a logging failure does not hide a successful
			// insert.
			String des ="Traffic Anomaly - New Profile added with name "+ addProfile.profileObj.getProfilename();
			String mes ="Add - Traffic Anomaly - New Profile Inserted";
			RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName, des);
		}
		catch(Exception exe)
		{
			GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+exe.getMessage());			
		}
    	
    } catch (SQLException e) {
        // Only the SQL error code is logged. The tree is still reloaded below.
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + e.getErrorCode());
    }
    loadProfileTree();
	loadDataForProfiles();	
}
}


} // end of class
