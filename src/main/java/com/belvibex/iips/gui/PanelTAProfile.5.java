package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.utility.GlobalOptions;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PanelTAProfile extends JPanel {

    // New Filter Table
    JTabbedPane jTabbedPaneFilters = new JTabbedPane();
    FTable jTableInFilterList = new FTable(modelInConnFilter);
    FTable jTableOutFilterList = new FTable(modelOutConnFilter);
    /**
     * The clone handlers write this value as the profile id of every copy. It is 0 until assigned.
     */
    int currProfileID = 0;
    //Synflood anomaly....
    JTabbedPane jTabbedPaneFilters1 = new JTabbedPane();
    FTable jTableOutFilterList1 = new FTable(modelOutSynFloodFilter);
    FTable jTableInFilterList1 = new FTable(modelInSynFloodFilter);

    /**
     * Copies the selected Syn Flood filter into a new record for the current profile and sensor.
     * The copy is stored only after the dialog returns an object.
     */
    void jButtonFilterClone1_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPaneFilters1.getSelectedIndex() == 0) {
                if (jTableInFilterList1.getSelectedRowCount() == 1) {
                    Trafficfilters taObj = new Trafficfilters();

                    // Column 0 of the selected row holds the filter id. A non-numeric cell or an
                    // empty result from retrieveAllLikeKey throws here and ends in the outer
                    // catch, which only prints a stack trace.
                    taObj = (Trafficfilters) taObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString())).elementAt(0);
                    // The clone name is the source name with "-1" appended, so "Web" becomes
                    // "Web-1" and cloning that gives "Web-1-1".
                    taObj.setFiltername(taObj.getFiltername() + "-1");
                    // The copy keeps none of the source's id while it is edited. Its real id is
                    // set only after the dialog, at line 44.
                    taObj.setFilterid(0);
                    // The selected tab index goes to the dialog, so one dialog class serves both
                    // the inbound and the outbound tab.
                    DialogTASynFloodInAddEdit addInTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"), true, taObj, jTabbedPaneFilters1.getSelectedIndex(), true);
                    // The sensor and profile ids are captured before the dialog is shown. The
                    // record is stamped with these values, not with any state present after the
                    // dialog closes.
                    int sid = RuntimeVars.sensorObj.getSensorid();
                    int pid = currProfileID;
                    addInTA.setVisible(true);
                    // A null trafficAnomalyObj after the dialog means nothing is inserted and
                    // nothing is reloaded.
                    if (addInTA.trafficAnomalyObj != null) {
                        try {
                            addInTA.trafficAnomalyObj.setSensorid(sid);
                            addInTA.trafficAnomalyObj.setProfileid(pid);
                            // The id is assigned only after the dialog closes, as the highest
                            // stored id plus one. For example, with a maximum of 41 the copy is
                            // inserted as 42.
                            addInTA.trafficAnomalyObj.setFilterid(addInTA.trafficAnomalyObj.getMaxId() + 1);
                            addInTA.trafficAnomalyObj.insert();
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                            GlobalOptions.GlobalLog.severe("while updating traffic filter" + ex.getMessage());
                        }
                        // These calls run even when the insert failed with an SQLException, so the
                        // tree and table are refreshed either way.
                        loadProfileTree();
                        loadDataForSynFloodFilters();
                        RuntimeVars.frameMain.startBlinkSync();
                    }
                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
                    dOk.setVisible(true);
                }
            } else {
                if (jTableOutFilterList1.getSelectedRowCount() == 1) {
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString())).elementAt(0);
                    taOutObj.setFiltername(taOutObj.getFiltername() + "-1");
                    taOutObj.setFilterid(0);
                    // The same dialog class as the inbound branch is used. Only the tab index and
                    // title tell it that this is outbound.
                    DialogTASynFloodInAddEdit addOutTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddOutFilter"), true, taOutObj, jTabbedPaneFilters1.getSelectedIndex(), true);
                    int sid = RuntimeVars.sensorObj.getSensorid();
                    int pid = currProfileID;
                    addOutTA.setVisible(true);
                    if (addOutTA.trafficAnomalyObj != null) {
                        try {
                            addOutTA.trafficAnomalyObj.setSensorid(sid);
                            addOutTA.trafficAnomalyObj.setProfileid(pid);
                            addOutTA.trafficAnomalyObj.setFilterid(addOutTA.trafficAnomalyObj.getMaxId() + 1);
                            addOutTA.trafficAnomalyObj.insert();
                        } catch (SQLException ex) {
                            // Unlike the inbound branch, this logs only the SQL error code, not
                            // the message.
                            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor") + ex.getErrorCode());
                        }
                        loadProfileTree();
                        loadDataForSynFloodFilters();
                        RuntimeVars.frameMain.startBlinkSync();
                    }

                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
                    dOk.setVisible(true);
                }

            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    //Traffic Rate anomaly....
    JTabbedPane jTabbedPaneFilters2 = new JTabbedPane();
    FTable jTableOutFilterList2 = new FTable(modelOutTrafficRateFilter);
    FTable jTableInFilterList2 = new FTable(modelInTrafficRateFilter);

    /**
     * Same flow as the Syn Flood clone handler, but for the traffic rate tables and dialog.
     */
    void jButtonFilterClone2_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPaneFilters2.getSelectedIndex() == 0) {
                if (jTableInFilterList2.getSelectedRowCount() == 1) {
                    Trafficfilters taObj = new Trafficfilters();

                    taObj = (Trafficfilters) taObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString())).elementAt(0);
                    taObj.setFiltername(taObj.getFiltername() + "-1");
                    taObj.setFilterid(0);
                    DialogTATrafficRateInAddEdit addInTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"), true, taObj, jTabbedPaneFilters2.getSelectedIndex(), true);
                    int sid = RuntimeVars.sensorObj.getSensorid();
                    int pid = currProfileID;
                    addInTA.setVisible(true);
                    if (addInTA.trafficAnomalyObj != null) {
                        try {
                            addInTA.trafficAnomalyObj.setSensorid(sid);
                            addInTA.trafficAnomalyObj.setProfileid(pid);
                            // Highest stored id plus one, as at line 44.
                            addInTA.trafficAnomalyObj.setFilterid(addInTA.trafficAnomalyObj.getMaxId() + 1);
                            addInTA.trafficAnomalyObj.insert();
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                            GlobalOptions.GlobalLog.severe("while updating traffic filter" + ex.getMessage());
                        }
                        loadProfileTree();
                        loadDataForTrafficRateFilters();
                        RuntimeVars.frameMain.startBlinkSync();
                    }
                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
                    dOk.setVisible(true);
                }
            } else {
                if (jTableOutFilterList2.getSelectedRowCount() == 1) {
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString())).elementAt(0);
                    taOutObj.setFiltername(taOutObj.getFiltername() + "-1");
                    taOutObj.setFilterid(0);
                    DialogTATrafficRateInAddEdit addOutTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddOutFilter"), true, taOutObj, jTabbedPaneFilters2.getSelectedIndex(), true);
                    int sid = RuntimeVars.sensorObj.getSensorid();
                    int pid = currProfileID;
                    addOutTA.setVisible(true);
                    if (addOutTA.trafficAnomalyObj != null) {
                        try {
                            addOutTA.trafficAnomalyObj.setSensorid(sid);
                            addOutTA.trafficAnomalyObj.setProfileid(pid);
                            addOutTA.trafficAnomalyObj.setFilterid(addOutTA.trafficAnomalyObj.getMaxId() + 1);
                            addOutTA.trafficAnomalyObj.insert();
                        } catch (SQLException ex) {
                            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor") + ex.getErrorCode());
                        }
                        loadProfileTree();
                        loadDataForTrafficRateFilters();
                        RuntimeVars.frameMain.startBlinkSync();
                    }

                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
                    dOk.setVisible(true);
                }

            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Deletes the selected connection filter after confirmation, records an audit entry, then
     * reloads the tree and the tables.
     */
    void jButtonFilterDelete_actionPerformed(ActionEvent e) {
        try {
            // Tab 0 is the inbound list and any other index is the outbound list.
            if (jTabbedPaneFilters.getSelectedIndex() == 0) {
                // Exactly one row must be selected. With zero or several rows selected, only the
                // message box is shown.
                if (jTableInFilterList.getSelectedRowCount() == 1) {
                    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);
                    confirmation.setVisible(true);
                    // Any button other than "YES" returns here without deleting. This also skips
                    // the startBlinkSync at line 233.
                    if (!confirmation.getButtonAction().equals("YES")) {
                        return;
                    }
                    int profileId = 0;
                    try {
                        // Runs before deleteByKey, while the filter still exists under this id. If
                        // the lookup throws, profileId stays 0 and the audit text still asks for
                        // the name of profile 0.
                        profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 0).toString()));
                    } catch (Exception e1) {
                    }
                    //remove filter record for corresponding item id
                    Trafficfilters taObj = new Trafficfilters();
                    // The record is removed before the audit entry is written. A failure while
                    // auditing does not undo the deletion.
                    taObj.deleteByKey(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 0).toString()));
                    try {
                        String des = "";
                        String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                        String mes = "";
                        // The name comes from column 2 of the still-selected row after deleteByKey
                        // has run. This works only because the table is reloaded later, at 194.
                        // Moving the reload above this line would read a different row or none.
                        taObj.setFiltername(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - Connection Inbound Filter deleted with filter name " + taObj.getFiltername() + profileName;
                        mes = "Delete - Traffic Anomaly - Connection Inbound Filter";
                        // Failures here are only logged, so a deleted filter can end up with no
                        // audit record.
                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                    }

                    loadProfileTree();
                    loadDataForConnFilters();

                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
                    dOk.setVisible(true);
                }
            } else {
                if (jTableOutFilterList.getSelectedRowCount() == 1) {
                    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);
                    confirmation.setVisible(true);
                    if (!confirmation.getButtonAction().equals("YES")) {
                        return;
                    }
                    int profileId = 0;
                    try {
                        profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 0).toString()));
                    } catch (Exception e1) {
                    }
                    //remove filter record for corresponding item id
                    Trafficfilters taObj = new Trafficfilters();
                    taObj.deleteByKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 0).toString()));
                    try {
                        String des = "";
                        String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                        String mes = "";
                        taObj.setFiltername(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - Connection Outbound Filter  deleted with filter name " + taObj.getFiltername() + profileName;
                        mes = "Delete - Traffic Anomaly - Connection Outbound Filter";
                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                    }
                    loadProfileTree();
                    loadDataForConnFilters();
                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
                    dOk.setVisible(true);
                }
            }
            // Also reached after the "select a row" message, when nothing was deleted. The clone
            // handlers call startBlinkSync only after a dialog returns an object.
            RuntimeVars.frameMain.startBlinkSync();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Same delete and audit sequence as jButtonFilterDelete_actionPerformed, applied to the Syn
     * Flood tables.
     */
    void jButtonFilterDelete1_actionPerformed(ActionEvent e) {

        try {
            if (jTabbedPaneFilters1.getSelectedIndex() == 0) {
                if (jTableInFilterList1.getSelectedRowCount() == 1) {
                    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);
                    confirmation.setVisible(true);
                    if (!confirmation.getButtonAction().equals("YES")) {
                        return;
                    }
                    int profileId = 0;
                    try {
                        profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString()));
                    } catch (Exception e1) {
                    }
                    Trafficfilters taObj = new Trafficfilters();
                    // This delete uses the filter id in column 0, the same value passed to
                    // getProfileId above.
                    taObj.deleteByKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString()));
                    try {
                        String des = "";
                        String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                        String mes = "";

                        // Reads column 2 of the selected row before loadDataForSynFloodFilters
                        // refreshes the table at 271.
                        taObj.setFiltername(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - Syn Flood Inbound Filter deleted with filter name " + taObj.getFiltername() + profileName;
                        mes = "Delete - Traffic Anomaly - Syn Flood Inbound Filter";
                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                        ex.printStackTrace();
                    }

                    loadProfileTree();
                    loadDataForSynFloodFilters();

                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
                    dOk.setVisible(true);
                }
            } else {
                if (jTableOutFilterList1.getSelectedRowCount() == 1) {

                    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);
                    confirmation.setVisible(true);
                    if (!confirmation.getButtonAction().equals("YES")) {
                        return;
                    }
                    int profileId = 0;
                    try {
                        profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString()));
                    } catch (Exception e1) {
                    }
                    //remove filter record for corresponding item id
                    Trafficfilters taObj = new Trafficfilters();
                    taObj.deleteByKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString()));
                    try {
                        String des = "";
                        String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                        String mes = "";

                        // Same order as the inbound branch. The name is read from the table before
                        // the reload at 306.
                        taObj.setFiltername(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - Syn Flood  Outbound Filter  deleted with filter name " + taObj.getFiltername() + profileName;
                        mes = "Delete - Traffic Anomaly - Syn Flood  Outbound Filter";
                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                    }
                    loadProfileTree();
                    loadDataForSynFloodFilters();
                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
                    dOk.setVisible(true);
                }
            }
            RuntimeVars.frameMain.startBlinkSync();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
}
