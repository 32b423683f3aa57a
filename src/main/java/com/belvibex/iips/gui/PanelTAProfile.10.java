package com.belvibex.iips.gui;
import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.iips.db.Trafficuri;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleVector;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Shows the profile tree beside a card panel chosen by the selected node. Add, edit, clone and
 * delete actions for profiles and URIs write to the database, log a configuration activity and
 * reload the tree and tables.
 */
public class PanelTAProfile extends JPanel
{

    JPanel jTabbedPaneProfile = new JPanel();
    JPanel jPanelFilterControlButtons = new JPanel();
    CommandButton jButtonFilterDelete = new CommandButton();
    CommandButton jButtonFilterEdit = new CommandButton();
    CommandButton jButtonFilterClone = new CommandButton();
    CommandButton jButtonFilterAddNew = new CommandButton();
    JTabbedPane jTabbedPaneFilters = new JTabbedPane();
    CommandButton jButtonServicesEdit = new CommandButton();
    JTabbedPane jTabbedPaneServices = new JTabbedPane();
    CommandButton jButtonServicesAddNew = new CommandButton();
    JPanel jPanelServicesControlButtons = new JPanel();
    CommandButton jButtonServicesClone = new CommandButton();
    CommandButton jButtonServicesDelete = new CommandButton();
    JPanel jPanelURIControlButtons = new JPanel();
    CommandButton jButtonURIDelete = new CommandButton();
    CommandButton jButtonURIAddNew = new CommandButton();
    CommandButton jButtonURIClone = new CommandButton();
    CommandButton jButtonURIEdit = new CommandButton();
    /**
     * The table is bound to its model when this field is created, so the model must already be
     * initialized by then.
     */
    FTable jTableInURIBlockList = new FTable(modelInURIBlockList);
    FTable jTableInURIWhiteList = new FTable(modelInURIWhiteList);
    CommandButton jButtonProfileAddNew = new CommandButton();
    CommandButton jButtonProfileEdit = new CommandButton();
    JPanel jPanelProfileControlButtons = new JPanel();
    CommandButton jButtonProfileDelete = new CommandButton();
    CommandButton jButtonProfileClone = new CommandButton();
    FTable jTableProfile = new FTable(modelProfile);
    CardLayout cardLayout1 = new CardLayout();
    /**
     * The tree is bound to theTreeModel at construction; loadProfileTree refreshes the same tree.
     */
    JTree jTreeProfile = new JTree(theTreeModel);
    /**
     * Stays 0 until setCurrentProfileID runs on a tree click; new URIs are stored under this
     * profile id.
     */
    int currProfileID = 0;
    JTabbedPane jTabbedPaneFilters1 = new JTabbedPane();
    JTabbedPane jTabbedPaneFilters2 = new JTabbedPane();


    /**
     * Each of these helpers switches a whole button group and its panel together, so the buttons
     * of a group are never left partly enabled.
     */
    private void setProfileControlButtonsEnabled(boolean state)
    {
        jButtonProfileAddNew.setEnabled(state);
        jButtonProfileEdit.setEnabled(state);
        jPanelProfileControlButtons.setEnabled(state);
        jButtonProfileDelete.setEnabled(state);
        jButtonProfileClone.setEnabled(state);
    }

    private void setFilterControlButtonsEnabled(boolean state)
    {
        jButtonFilterAddNew.setEnabled(state);
        jButtonFilterEdit.setEnabled(state);
        jPanelFilterControlButtons.setEnabled(state);
        jButtonFilterDelete.setEnabled(state);
        jButtonFilterClone.setEnabled(state);
    }

    private void setServicesControlButtonsEnabled(boolean state)
    {
        jButtonServicesAddNew.setEnabled(state);
        jButtonServicesEdit.setEnabled(state);
        jPanelServicesControlButtons.setEnabled(state);
        jButtonServicesDelete.setEnabled(state);
        jButtonServicesClone.setEnabled(state);
    }

    private void setURIControlButtonsEnabled(boolean state)
    {
        jButtonURIAddNew.setEnabled(state);
        jButtonURIEdit.setEnabled(state);
        jPanelURIControlButtons.setEnabled(state);
        jButtonURIDelete.setEnabled(state);
        jButtonURIClone.setEnabled(state);
    }

    private void showProfileContents()
    {
        //get the selected tree node
        TreePath currentSelection = jTreeProfile.getSelectionPath();
        // The caller must ensure a selection exists; a null path throws here. Level 0 is the
        // profile root and shows card "0".
        DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent();
        //check which node is selected
        if (currentNode.getLevel() == 0)
        {
            //profile root node
            cardLayout1.show(jTabbedPaneProfile, "0");
        }
        else
        {
            //find the node whose name decides which panel is shown
            DefaultMutableTreeNode tmpNode = null;
            // Levels 1 and 2 are matched by their own name, while levels 3, 4 and 5 walk up to
            // their level-2 ancestor, so every sub-item opens the same card as the branch it sits
            // under. Names that match none of the branches below fall back to the connection card
            // "1".
            if (currentNode.getLevel() == 1 || currentNode.getLevel() == 2)
            {
                tmpNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent(); //the node itself
            }
            else if (currentNode.getLevel() == 3)
            {
                tmpNode = (DefaultMutableTreeNode) currentNode.getParent(); //its parent
            }
            else if (currentNode.getLevel() == 4)
            {
                tmpNode = (DefaultMutableTreeNode) currentNode.getParent().getParent(); //its grandparent
            }
            else if (currentNode.getLevel() == 5)
            {
                tmpNode = (DefaultMutableTreeNode) currentNode.getParent().getParent().getParent(); //its great-grandparent
            }
            //check for the filter type
            if (tmpNode.getUserObject().toString().equals("Connection"))
            {
                //load data for conn filters
                loadDataForConnFilters();
                //show connection filter panel
                cardLayout1.show(jTabbedPaneProfile, "1");
                //check if a sub-item of the filter is selected and select it on the filters tabbed pane
                SimpleVector node = (SimpleVector) currentNode.getUserObject();
                // The user object of the clicked node, not of tmpNode, holds the tab index. -1
                // means no sub-tab, and 2 selects the third tab of this card.
                if (node.getProp3() != -1)
                    jTabbedPaneFilters.setSelectedIndex(node.getProp3());
            }
            else if (tmpNode.getUserObject().toString().equals("Syn Flood"))
            {
                //load data for syn flood filters
                loadDataForSynFloodFilters();
                //show syn flood filter panel
                cardLayout1.show(jTabbedPaneProfile, "2");
                //check if a sub-item of the filter is selected and select it on the filters tabbed pane
                SimpleVector node = (SimpleVector) currentNode.getUserObject();
                if (node.getProp3() != -1)
                    jTabbedPaneFilters1.setSelectedIndex(node.getProp3());
            }
            else if (tmpNode.getUserObject().toString().equals("Traffic Rate"))
            {
                //load data for traffic rate filters
                loadDataForTrafficRateFilters();
                //show traffic rate filter panel
                cardLayout1.show(jTabbedPaneProfile, "3");
                //check if a sub-item of the filter is selected and select it on the filters tabbed pane
                SimpleVector node = (SimpleVector) currentNode.getUserObject();
                if (node.getProp3() != -1)
                    jTabbedPaneFilters2.setSelectedIndex(node.getProp3());
            }
            else if (tmpNode.getUserObject().toString().equals("Services"))
            {
                //load data for services
                loadDataForServices();
                //show services panel
                cardLayout1.show(jTabbedPaneProfile, "4");
                //check if a sub-item of the filter is selected and select it on the filters tabbed pane
                SimpleVector node = (SimpleVector) currentNode.getUserObject();
                if (node.getProp3() != -1)
                    jTabbedPaneServices.setSelectedIndex(node.getProp3());
            }
            else if (tmpNode.getUserObject().toString().equals("URIs"))
            {
                //load data for URIs
                loadDataForURIs();
                //show uris panel
                cardLayout1.show(jTabbedPaneProfile, "5");
            }
            else
            {
                //load data for conn filters
                loadDataForConnFilters();
                //show connection filter panel
                cardLayout1.show(jTabbedPaneProfile, "1");
            }
        }
    }

    void jTreeProfile_mouseClicked(MouseEvent e)
    {
        try
        {
            // The current profile id is refreshed before any card loads data, so the loads and
            // later URI adds use the clicked profile.
            setCurrentProfileID();

            //get the clicked node
            TreePath currentSelection = jTreeProfile.getSelectionPath();
            // A click on empty tree space leaves no selection and does nothing.
            if (currentSelection != null)
            {
                DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent();

                // Single and double clicks behave the same; higher click counts are ignored.
                if (e.getClickCount() == 1)
                {
                    showProfileContents();
                }
                else if (e.getClickCount() == 2)
                {
                    showProfileContents();
                }
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    void jButtonURIAddNew_actionPerformed(ActionEvent e)
    {
        // A null URI opens the dialog empty for a new entry; edit and clone pass an existing
        // object instead.
        DialogAddEditURI addURI = new DialogAddEditURI(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddURI"), true, null);
        int senid = RuntimeVars.sensorObj.getSensorid();
        int pid = currProfileID;
        addURI.setVisible(true);
        // A null uriObj means the dialog produced nothing; no insert, audit or reload happens.
        if (addURI.uriObj != null)
        {
            try
            {
                // Sensor and profile ids are set after the dialog closes and override anything the
                // dialog set, taking the values captured before it opened.
                addURI.uriObj.setSensorid(senid);
                addURI.uriObj.setProfileid(pid);
                // On SQLException the error code is logged and no audit entry is written, but the
                // tree and table are still reloaded below.
                addURI.uriObj.insert();
                //insert in Configuration Activities
                try
                {
                    // Audit failures are caught here on their own, so a stored URI is never
                    // reported as a failed insert.
                    String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addURI.uriObj.getProfileid());
                    String des = "";
                    String mes = "";
                    // List type 0 is the white list; any other value is logged as the block list.
                    if (addURI.uriObj.getListtype() == 0)
                        des = "Traffic Anomaly - New URI added to white list with name " + addURI.uriObj.getUri() + profileName;
                    else
                        des = "Traffic Anomaly - New URI added to block list with name " + addURI.uriObj.getUri() + profileName;
                    mes = "Add - Traffic Anomaly - New URI Inserted ";
                    RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                }
                catch (Exception ex)
                {
                    GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                }

            }
            catch (SQLException ex)
            {
                GlobalOptions.GlobalLog.severe("Error while adding URI" + ex.getErrorCode());
                ex.printStackTrace();
            }
            // The reload runs whether or not the insert succeeded.
            loadProfileTree();
            loadDataForURIs();
            // URI changes call this after the reload; the profile handlers do not.
            RuntimeVars.frameMain.startBlinkSync();
        }
    }

    void jButtonURIEdit_actionPerformed(ActionEvent e)
    {
        try
        {
            //check if a row is selected from the table
            if (jTableInURIWhiteList.getSelectedRowCount() == 1 || jTableInURIBlockList.getSelectedRowCount() == 1)
            {
                //find the uri id of the currently selected row
                int selRow = 1;

                // Column 0 holds the URI id. If the white list has any selection it is used, even
                // when the count test above passed only because of the block list.
                if (jTableInURIWhiteList.getSelectedRow() != -1)
                    selRow = Integer.parseInt(jTableInURIWhiteList.getValueAt(jTableInURIWhiteList.getSelectedRow(), 0).toString());
                else
                    selRow = Integer.parseInt(jTableInURIBlockList.getValueAt(jTableInURIBlockList.getSelectedRow(), 0).toString());


                // retrieveAllLikeKey returns a vector and its first element is taken. An empty
                // result throws and is only printed by the outer catch.
                Trafficuri taURI = new Trafficuri();

                //retrieve the selected URI
                taURI = (Trafficuri) (taURI.retrieveAllLikeKey(selRow)).elementAt(0);

                //now show the edit URI dialog
                DialogAddEditURI editURI = new DialogAddEditURI(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditURI"), true, taURI);
                editURI.setVisible(true);
                // Repaints after the modal dialog returns, before the result is checked.
                updateUI();

                if (editURI.uriObj != null)
                {
                    try
                    {
                        // Writes the edited object back under its existing URI id.
                        editURI.uriObj.updateByKey();
                        //insert in Configuration Activities
                        try
                        {
                            String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(editURI.uriObj.getProfileid());
                            String des = "";
                            String mes = "";
                            if (editURI.uriObj.getListtype() == 0)
                                des = "Traffic Anomaly - URI modified in white list which has name " + editURI.uriObj.getUri() + profileName;
                            else
                                des = "Traffic Anomaly - URI modified in block list which has name " + editURI.uriObj.getUri() + profileName;
                            mes = "Modify - Traffic Anomaly - URI Modified ";
                            RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                        }
                        catch (Exception ex)
                        {
                            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                        }

                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }
                    loadProfileTree();
                    loadDataForURIs();
                    RuntimeVars.frameMain.startBlinkSync();
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    void jButtonURIClone_actionPerformed(ActionEvent e)
    {
        try
        {
            //check if a row is selected from the table
            if (jTableInURIWhiteList.getSelectedRowCount() == 1 || jTableInURIBlockList.getSelectedRowCount() == 1)
            {
                //find the uri id of the currently selected row
                int selRow = 1;

                if (jTableInURIWhiteList.getSelectedRow() != -1)
                    selRow = Integer.parseInt(jTableInURIWhiteList.getValueAt(jTableInURIWhiteList.getSelectedRow(), 0).toString());
                else
                    selRow = Integer.parseInt(jTableInURIBlockList.getValueAt(jTableInURIBlockList.getSelectedRow(), 0).toString());

                Trafficuri taURI = new Trafficuri();

                //retrieve the selected URI
                taURI = (Trafficuri) (taURI.retrieveAllLikeKey(selRow)).elementAt(0);
                // Id 0 marks the copy as new while the dialog is open; the real id is assigned
                // only after the dialog is confirmed.
                taURI.setUriid(0);

                //now show the add URI dialog
                DialogAddEditURI addURI = new DialogAddEditURI(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddURI"), true, taURI);
                addURI.setVisible(true);
                updateUI();

                if (addURI.uriObj != null)
                {
                    try
                    {
                        // The clone gets the next id after the current maximum, e.g. max 41 gives
                        // 42. Sensor and profile ids are not reset, so the copy keeps those of the
                        // source URI.
                        addURI.uriObj.setUriid(addURI.uriObj.getMaxId() + 1);
                        addURI.uriObj.insert();
                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }
                    loadProfileTree();
                    loadDataForURIs();
                    RuntimeVars.frameMain.startBlinkSync();
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    void jButtonURIDelete_actionPerformed(ActionEvent e)
    {
        try
        {
            if (jTableInURIWhiteList.getSelectedRowCount() == 1 || jTableInURIBlockList.getSelectedRowCount() == 1)
            {
                //find the uri id of the currently selected row
                int selRow = 1;

                if (jTableInURIWhiteList.getSelectedRow() != -1)
                    selRow = Integer.parseInt(jTableInURIWhiteList.getValueAt(jTableInURIWhiteList.getSelectedRow(), 0).toString());
                else
                    selRow = Integer.parseInt(jTableInURIBlockList.getValueAt(jTableInURIBlockList.getSelectedRow(), 0).toString());

                DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteURI_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteURI_Msg"), 771);
                confirmation.setVisible(true);
                // Any answer other than "YES", including closing the box, cancels the delete.
                if (!(confirmation.getButtonAction()).equals("YES"))
                {
                    return;
                }
                //get profile id for the audit entry
                int profileId = 0;
                try
                {
                    // The profile id is looked up before the delete, while the URI row still
                    // exists. If the lookup fails, profileId stays 0 and only the audit text is
                    // affected.
                    profileId = RuntimeVars.auditLogs.getProfileIdFromURI(selRow);
                }
                catch (Exception e1)
                {
                }
                //delete the object now
                Trafficuri tuObj = new Trafficuri();
                // The row is deleted by the id from column 0 before the audit entry; an audit
                // failure does not undo it.
                tuObj.deleteByKey(selRow);
                //insert in Configuration Activities
                try
                {
                    String des = "";
                    String mes = "";
                    String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                    // Runs before loadDataForURIs, so the table still holds the just-deleted row
                    // and column 2 still gives its URI name for the audit text. The white list
                    // wins whenever it has any selection, matching how selRow was chosen.
                    if (jTableInURIWhiteList.getSelectedRow() != -1)
                    {
                        tuObj.setUri(jTableInURIWhiteList.getValueAt(jTableInURIWhiteList.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - URI deleted in white list with name " + tuObj.getUri() + profileName;
                        mes = "Delete - Traffic Anomaly - URI";

                    }
                    else
                    {
                        tuObj.setUri(jTableInURIBlockList.getValueAt(jTableInURIBlockList.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - URI deleted in block list with name " + tuObj.getUri() + profileName;
                        mes = "Delete - Traffic Anomaly - URI";
                    }

                    RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                }
                catch (Exception ex)
                {
                    GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                }
                //refresh the tree
                loadProfileTree();
                //refresh the table
                loadDataForURIs();
                RuntimeVars.frameMain.startBlinkSync();
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
            }

        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    void jButtonProfileEdit_actionPerformed(ActionEvent e)
    {
        try
        {
            if (jTableProfile.getSelectedRowCount() == 1)
            {
                Trafficprofile taInObj = new Trafficprofile();

                // Column 0 of the profile table holds the profile id used as the lookup key.
                taInObj = (Trafficprofile) (taInObj.retrieveAllLikeKey(Integer.parseInt(jTableProfile.getValueAt(jTableProfile.getSelectedRow(), 0).toString()))).elementAt(0);

                //now show the edit profile dialog
                DialogAddEditProfile editProfile = new DialogAddEditProfile(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditProfile"), true, taInObj);
                editProfile.setVisible(true);
                updateUI();

                if (editProfile.profileObj != null)
                {
                    try
                    {
                        editProfile.profileObj.updateByKey();
                        //insert in Configuration Activities
                        try
                        {
                            String des = "Traffic Anomaly - Profile modified which has name :" + editProfile.profileObj.getProfilename();
                            String mes = "Modify - Traffic Anomaly - Profile Modified";
                            RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                        }
                        catch (Exception ex)
                        {
                            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                        }

                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }
                    loadProfileTree();
                    loadDataForProfiles();
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    void jButtonProfileClone_actionPerformed(ActionEvent e)
    {
        try
        {
            // The sensor id is read before the dialog and is used for the default services of the
            // new profile.
            if (jTableProfile.getSelectedRowCount() == 1)
            {
                //retrieve the selected sensor id number
                int sid = RuntimeVars.sensorObj.getSensorid();

                // The copy is named with "-1" appended, e.g. "Default" becomes "Default-1", and
                // gets profile id 0 so it is stored as a new row.
                Trafficprofile taObj = new Trafficprofile();

                //retrieve the selected profile
                taObj = (Trafficprofile) (taObj.retrieveAllLikeKey(Integer.parseInt(jTableProfile.getValueAt(jTableProfile.getSelectedRow(), 0).toString()))).elementAt(0);
                //now set the profile name as copy of existing one
                taObj.setProfilename(taObj.getProfilename() + "-1");
                //set the profile id to 0 for new entry
                taObj.setProfileid(0);

                //now show the add profile dialog
                DialogAddEditProfile addProfile = new DialogAddEditProfile(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddProfile"), true, taObj);
                addProfile.setVisible(true);
                updateUI();

                if (addProfile.profileObj != null)
                {
                    try
                    {
                        //insert the profile
                        addProfile.profileObj.insert();
                        //also insert the default services for the new profile
                        //retrieve the newly generated pid
                        DatabaseAccess dbAccess = new DatabaseAccess();
                        // If the connection fails, the cloned profile stays inserted without
                        // default services and the refresh still runs.
                        if (dbAccess.connect())
                        {
                            // Default services are attached only when the profile insert above
                            // succeeded; an insert failure skips straight to the catch.
                            String query = DatabaseQueryBuilder.queryForPanelLearningReportJButton1_actionPerformed();
                            ResultSet r = dbAccess.executeQuery(query);
                            // The first column of the first row is read as the id of the profile
                            // just inserted. An empty result throws SQLException, which is caught
                            // below after the profile insert has already happened.
                            r.next();
                            int genPid = r.getInt(1);
                            //insert
                            insertDefaultServies(sid, genPid);
                        }
                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }


                    loadProfileTree();
                    loadDataForProfiles();
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    void jButtonProfileDelete_actionPerformed(ActionEvent e)
    {
        try
        {
            if (jTableProfile.getSelectedRowCount() == 1)
            {
                DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteProfile_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteProfile_Msg"), 771);
                confirmation.setVisible(true);
                // Any answer other than "YES" leaves the profile untouched.
                if (!(confirmation.getButtonAction()).equals("YES"))
                {
                    return;
                }
                Trafficprofile taObj = new Trafficprofile();
                //delete the profile
                taObj.deleteByKey(Integer.parseInt(jTableProfile.getValueAt(jTableProfile.getSelectedRow(), 0).toString()));
                // Tree and table are reloaded before the audit entry, so the name below comes from
                // whatever row is selected after the reload.
                loadProfileTree();
                loadDataForProfiles();
                //insert in Configuration Activities
                try
                {
                    // Column 2 of the profile table holds the profile name used in the audit text.
                    taObj.setProfilename(jTableProfile.getValueAt(jTableProfile.getSelectedRow(), 2).toString());
                    String des = "Traffic Anomaly - One profile deleted with name " + taObj.getProfilename();
                    String mes = "Delete - Traffic Anomaly - Profile Deleted";
                    RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                }
                catch (Exception ex)
                {
                    GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

}
