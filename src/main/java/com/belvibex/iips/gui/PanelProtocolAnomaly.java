/*
 * Presents the rules of each category for the current sensor as a checkable tree and writes their
 * check states back to the database. loadData queries every category, builds one category node
 * holding one rule node per row, and installs the finished model on the tree. loadRule renders one
 * Rules object as HTML in the editor pane and sets curRule, which the modify, default and clone
 * handlers then read and replace. saveData hands the tree to walk on a background thread; walk
 * issues either one group update per fully checked or fully unchecked category or one update per
 * rule, and advances the shared progress bar as it goes. The search box runs a prefix query over a
 * chosen column and shows the matches in a separate dialog.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.checktree.CheckNodeRules;
import com.belvibex.gui.checktree.CheckRendererID;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.userDef.FrameUserDef;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;

public class PanelProtocolAnomaly extends JPanel {

    /**
     * Set by the first loadData call. While it is false, loadData skips clearTrees, because the
     * tree still holds the initial empty root.
     */
    boolean dataLoaded = false;

    /**
     * Labels shown in the search combo. getSearchColumnName compares against these exact strings,
     * so renaming one here without changing it there makes that choice fall back to the RuleID
     * column.
     */
    String [] searchItems =
    { "Rule Id", "Name", "Description", "Bugtraq ID", "CVE ID", "Scan ID"};

    /**
     * The order matters: loadData reads the combo's selected index, with 0 meaning no direction
     * filter and 1 to 3 mapped to inbound, outbound and common.
     */
    String [] pktDirStrings={"all", "inbound", "outbound", "common"};

    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane jSplitPane1 = new JSplitPane();
    JTabbedPane jTabbedPaneTree = new JTabbedPane();
    JPanel jPanelCategory = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border borderEmpty;
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPaneCategory = new JScrollPane();
    JTree jTreeCategory = new JTree();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JEditorPane jEditorPaneRuleInfo = new JEditorPane();
    JScrollPane jScrollPaneContent = new JScrollPane();
    JPanel jPanel2 = new JPanel();
    CommandButton jButtonModify = new CommandButton();
    /**
     * Root node of the initial model. clearTrees builds a new model around a fresh root, so after
     * a reload this field no longer refers to the node shown in the tree.
     */
    CheckNodeRules rootCatNode = new CheckNodeRules("All Rules", true, false);
    DefaultTreeModel theTreeModelCategory =
        new DefaultTreeModel(rootCatNode);
    JPanel jPanel3 = new JPanel();
    CommandButton jButtonRefresh = new CommandButton();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    JPanel jPanel4 = new JPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    CommandButton jButtonCancel = new CommandButton();
    CommandButton jButtonOk = new CommandButton();
    CommandButton jButtonApply = new CommandButton();
    /**
     * One progress dialog shared by saveData and walk. saveData resets it, and walk adds to its
     * value as categories and rules are written.
     */
    DialogProgressBar pb = new DialogProgressBar(RuntimeVars.frameMain, "", false);
    /**
     * Rule most recently passed to loadRule or returned by the editor dialog.
     */
    Rules curRule = null;
    CommandButton jButtonDefault = new CommandButton();
    
    /**
     * Used by saveData as the progress bar's maximum; clearTrees sets it back to 0.
     */
    int totalRules = 0;

    CommandButton jButtonSearch = new CommandButton();
    JTextField jTextFieldSearch = new JTextField();
    JComboBox jComboBoxSearch = new JComboBox(searchItems);
    JLabel jLabelSearch = new JLabel();
    JComboBox jComboBoxPktDir = new JComboBox(pktDirStrings);
    JLabel jLabelPktDir = new JLabel();

    JPanel jSplitPane2=new JPanel();
    JPanel jPanelTree=new JPanel();
    BorderLayout borderLayout5=new BorderLayout();
    JPanel jPanel6=new JPanel();
    BorderLayout borderLayout6=new BorderLayout();
    VerticalFlowLayout verticalFlowLayout1=new VerticalFlowLayout();

    /**
     * A failure in jbInit is only printed, so the panel can be left partly built and partly wired.
     */
    public PanelProtocolAnomaly() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Clears all the trees so that they could be loaded with new data.
     */
    public void clearTrees() {

        // Replaces the model instead of emptying it. loadData inserts into whatever root this
        // model has and installs it on the tree only at the end.
        theTreeModelCategory = new DefaultTreeModel(new CheckNodeRules("All Rules", true, false));

        totalRules = 0;
        // Asks the JVM to reclaim the discarded nodes before the reload builds new ones; the
        // request is only a hint.
        System.gc();

    }
    /**
     * Loads the rules of every category into the category tree
     */
    public void loadData() {
        try {
            RuntimeVars.setBusyCursor();
            SimpleObject categories[] = RuntimeVars.getCategories();

            // If the data was loaded earlier, we need to clear the trees
            if (dataLoaded) {
                clearTrees();
            }
            else {
                dataLoaded = true;
            }

            // For easy access, we put the category node into the root node.
            // Then keep the category node

            String hideDefault = "";
            // Builds an SQL fragment that is appended to each category query. Index 0 ("all")
            // leaves it empty, so no PktDir condition is added; index 2 gives " AND PktDir="
            // followed by the value returned for "outbound".
            if(jComboBoxPktDir.getSelectedIndex()!=0){
                if(jComboBoxPktDir.getSelectedIndex()==1)
                    hideDefault=" AND PktDir="+RuntimeVars.getPacketDirectionFromName("inbound")+" ";
                else if(jComboBoxPktDir.getSelectedIndex()==2)
                    hideDefault=" AND PktDir="+RuntimeVars.getPacketDirectionFromName("outbound")+" ";
                else if(jComboBoxPktDir.getSelectedIndex()==3)
                    hideDefault=" AND PktDir="+RuntimeVars.getPacketDirectionFromName("common")+" ";
            }
            // Walks the categories from last to first and inserts each one at index 0, so the
            // finished tree lists them in array order. For categories A, B, C, node C is inserted
            // first and A ends up at the top.
            for (int i = categories.length - 1; i >= 0; i--) {
                CheckNodeRules tmpCatNode = new CheckNodeRules(categories[i]);
                theTreeModelCategory.insertNodeInto(tmpCatNode,
                                                    (MutableTreeNode)theTreeModelCategory.
                                                    getRoot(), 0);

                // Now under this category we load all the rules
                int count = 0;
                // count holds the rows read for this category and selectedCount holds those with
                // Upload 1. Together they decide whether the category is removed, how it is
                // labelled and whether it is checked.
                int selectedCount = 0;
                try {
                    // A fresh connection is opened per category. If connect returns false, the
                    // category gets no rows and is removed below.
                    DatabaseAccess dbAccess = new DatabaseAccess();
                    if (dbAccess.connect()) {
                        
                        String query = DatabaseQueryBuilder.queryForPanelProtocolAnomalyLoadData(RuntimeVars.sensorObj.getSensorid(), categories[i].getId(), hideDefault);

                        ResultSet r = dbAccess.executeQuery(query);
                        while (r.next()) {
                        	
                            // The user object holds RuleID and RuleName; walk later reads that id
                            // back to build its update. The Probe column is passed as the second
                            // constructor argument.
                            CheckNodeRules tmpRule = new CheckNodeRules(new SimpleObject(r.getInt("RuleID"),r.getString("RuleName")),r.getInt("Probe"),true);
                            // This selected node has no childs
                            theTreeModelCategory.insertNodeInto(tmpRule, tmpCatNode, 0);
                            count++;
                            // An Upload value of 1 starts the rule checked and counts it in
                            // selectedCount; any other value leaves it unchecked. Both branches
                            // mark the node always-selected.
                            if (r.getInt("Upload") == 1) {
                                tmpRule.setSelected(true);
                                tmpRule.setAlwaysSelected(true);
                                selectedCount++;
                            }
                            else {
                                tmpRule.setSelected(false);
                                tmpRule.setAlwaysSelected(true);
                            }
                            // A rule with a blank DefaultRule and an id below 300000 is also
                            // marked always-selected. trim is called directly on the column value,
                            // so DefaultRule must not come back null.
                            if(r.getString("DefaultRule").trim().equals("") && r.getInt("RuleID")<300000)
                                tmpRule.setAlwaysSelected(true);
                        }

                        dbAccess.disconnect();
                    }
                }
                catch (SQLException ex) {
                    // An SQL error is only printed, and the counts keep whatever was read before
                    // it. A category that fails before its first row is therefore removed from the
                    // tree.
                    ex.printStackTrace();
                }

                // If category is empty, then remove it from the tree

                if (count == 0) {
                    theTreeModelCategory.removeNodeFromParent(tmpCatNode);
                }
                else {
                    // Passes the selected and total counts along with the name. The category's own
                    // check is set only when every rule is selected: 7 of 7 checks it, while 6 of
                    // 7 leaves it unchecked.
                    tmpCatNode.setName(categories[i].getName(),selectedCount,count);
                    tmpCatNode.setSelectedNoChild(selectedCount==count);

                    // Notifies the model's listeners so the relabelled category node is repainted.
                    theTreeModelCategory.nodeChanged(tmpCatNode);
                }

            }

            // Now that every thing is connected into the treeModel, load it

            jTreeCategory.removeAll();
            // Installing the model replaces whatever model the tree had. expandRow(0) then opens
            // the root so the categories are visible.
            jTreeCategory.setModel(theTreeModelCategory);

            jTreeCategory.expandRow(0);
            jTreeCategory.treeDidChange();
            jTreeCategory.updateUI();
                // Empties the detail pane, because the rule it showed may no longer be in the
                // tree; curRule itself is left unchanged.
                jEditorPaneRuleInfo.setText("");
            updateUI();
            RuntimeVars.setDefaultCursor();

        }
        catch (Exception exe) {
            // Any failure while building restores the cursor and logs the error. If the failure
            // comes before setModel, the tree keeps showing its previous model even though the
            // field may already hold a new one.
            RuntimeVars.setDefaultCursor();
            GlobalOptions.GlobalLog.severe(
                "While loading data for protocol anomaly, error message is:" +
                exe.getMessage());
            exe.printStackTrace();
        }
        // Restores the cursor on both the normal and the failure path.
        RuntimeVars.setDefaultCursor();

    }
    /**
     * Loads the corresponding rule's information
     * @param rule Rules - The Rules object to load
     */
    public void loadRule(Rules rule) {

        // curRule is assigned even when rule is null. In that case nothing else happens, and the
        // pane keeps its previous text.
        curRule = rule;
        if(curRule!=null){
            // Builds HTML with a heading that holds the name and id, then a bold localized label
            // and the description escaped by Utility.forHTMLTag. For a rule named X with id 42,
            // the heading reads "X (" followed by the localized Rule_Id text, ":42)".
            String html = RuntimeVars.startHtmlTag+RuntimeVars.startH2Tag+curRule.getRulename()+" ("+RuntimeVars.getNativeLangString("Rule_Id")+":"+curRule.getRuleid()+")"+RuntimeVars.endH2Tag+RuntimeVars.startParagraphTag+
                RuntimeVars.startBoldTag+RuntimeVars.getNativeLangString("jLabelDesc_Text")+RuntimeVars.endBoldTag+RuntimeVars.breakTag+Utility.forHTMLTag(curRule.getRuledesc())+RuntimeVars.endParagraphTag;
            boolean modify = false;
            // A null default rule adds no default section at all. An empty one adds the section
            // with the localized no-rule text instead of a definition.
            if (curRule.getDefaultrule() != null) {
                if(curRule.getDefaultrule().length()>0){
                    html += RuntimeVars.startHrTag + RuntimeVars.startParagraphTag+RuntimeVars.startBoldTag+RuntimeVars.getNativeLangString("Default_Definition_")+RuntimeVars.endBoldTag+RuntimeVars.breakTag+Utility.forHTMLTag(curRule.getDefaultrule())+RuntimeVars.endParagraphTag;
                    modify = true;
                    jButtonDefault.setEnabled(true);
                }
                else{
                    html += RuntimeVars.startHrTag + RuntimeVars.startParagraphTag+RuntimeVars.startBoldTag+RuntimeVars.getNativeLangString("Default_Definition_")+RuntimeVars.endBoldTag+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("No_rule_string")+RuntimeVars.endParagraphTag;
                    jButtonDefault.setEnabled(false);
                }
            }
            // Logs the full markup at info level before the closing tag is appended.
            GlobalOptions.GlobalLog.info("The desc string --- "+html);

            html+=RuntimeVars.endHtmlTag;

            jEditorPaneRuleInfo.setText(html);

            // Modify is enabled for any non-null rule. The default button's state is decided again
            // below, so the settings made in the section above do not last.
            jButtonModify.setEnabled(true);
            jButtonDefault.setEnabled(false);
            // The default button is enabled only for a stored rule (id other than 0) that has both
            // a non-blank default definition and a non-blank user definition, that is, an override
            // that can be dropped. Both getters are trimmed directly, so neither may be null when
            // the id is not 0.
            if (curRule.getRuleid() != 0) {
                if (!curRule.getDefaultrule().trim().equals("") &&
                    !curRule.getUserdef().trim().equals("")) {
                    jButtonDefault.setEnabled(true);
                }
                else {
                    jButtonDefault.setEnabled(false);
                }
            }
            else {
                jButtonDefault.setEnabled(false);
            }

            // For category 14, modify is turned off again and a modal dialog is shown every time
            // such a rule is loaded. loadRule does not return until that dialog is closed.
            if(curRule.getCategory()==14){
                // This is the ARP rule
                jButtonModify.setEnabled(false);
                DialogOk dialog = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Read_Only_Rule"), RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ARP_rule")+RuntimeVars.endHtmlTag,true);
                dialog.setVisible(true);
            }

        }
    }

    /**
     * Saves the current data to the database in a background thread
     */
    public void saveData() {
        // Each save reuses the same dialog instance.
        pb.setMessages(RuntimeVars.getNativeLangString("pb_Messages"),RuntimeVars.getNativeLangString("pb_Messages1"));
        pb.setSize(400, 125);
        // The bar's maximum is totalRules. walk adds one for each rule written individually and
        // the full child count for each fully checked category.
        pb.resetProgressBar(totalRules);
        // walk runs off the event thread so the progress dialog can paint. It reads the tree model
        // from that thread while the panel stays live.
        Thread th = new Thread(new Runnable() {
            public void run() {
                pb.setVisible(true);
                try{
                    walk(jTreeCategory.getModel(),(CheckNodeRules) jTreeCategory.getModel().getRoot(),true,"Category");
                }
                catch(SQLException ex){
                    ex.printStackTrace();
                }
                // The dialog is disposed after walk returns or after an SQLException is printed;
                // only that exception type is caught here.
                pb.dispose();
            }
        });

        th.start();
        // startBlinkSync is called as soon as the thread starts, not after the writes finish.
        RuntimeVars.frameMain.startBlinkSync();
    }

    /**
     * Walks the trees and saves the selection state of the rules into the database
     * @param model TreeModel - The Treemodel to walk
     * @param o Object
     * @param update boolean
     * @throws SQLException
     */
    protected void walk(TreeModel model, Object o, boolean update,String firstLevel) throws SQLException{
        // Depth-first over the children of o. When called with the root, the children are level-1
        // categories; the recursive call passes a category, whose children are level-2 rules.
        for(int i = 0; i < model.getChildCount(o); i++) {
            // Get the category
            CheckNodeRules node = (CheckNodeRules)model.getChild(o,i);
            // For a category, child_checked compared with total_child picks the write. None
            // checked gives one group query with 0, all checked gives one group query with 1, and
            // a mixed state writes nothing at this level. The group query is built from firstLevel
            // ("Category" at the top) and the category id.
            if(node.getLevel()==1){
                // This is category node
                if(node.child_checked == 0){
                    // Trigger the operation on the entire group (0)
                    GlobalOptions.GlobalLog.info("Unchecked all intrusions in "+firstLevel+" id:"+((SimpleObject)node.getUserObject()).getId());

                    // todo what if fails to connect to a database

                    String query = DatabaseQueryBuilder.queryForPanelProtocolAnomalyWalk1(RuntimeVars.sensorObj.getSensorid(), firstLevel,((SimpleObject)node.getUserObject()).getId(), 0);
                    
                    // Connects and runs the group update. If connect fails, the update is skipped
                    // without any report or retry.
                    DatabaseAccess dbAccess = new DatabaseAccess();
                    if(dbAccess.connect()){
                        dbAccess.doUpdateQuery(query);
                    }
                }
                else if(node.child_checked == node.total_child){
                    // Trigger the operation on the entire group (1)
                    GlobalOptions.GlobalLog.info("Checked all intrusions in "+firstLevel+" id:"+((SimpleObject)node.getUserObject()).getId());

                    // todo what if fails to connect to a database

                    String query = DatabaseQueryBuilder.queryForPanelProtocolAnomalyWalk1(RuntimeVars.sensorObj.getSensorid(), firstLevel,((SimpleObject)node.getUserObject()).getId(), 1);
                    
                    DatabaseAccess dbAccess = new DatabaseAccess();
                    // A fully checked category advances the bar by its whole child count at once,
                    // because its rules are not visited one by one. With 5 rules, the bar moves by
                    // 5.
                    pb.setValue(node.total_child+(pb.getValue()));
                    if(dbAccess.connect()){
                        dbAccess.doUpdateQuery(query);
                    }
                }
                // Descends unless every child is checked, so a fully unchecked category is also
                // walked, and each of its rules gets its own write with 0 after the group write.
                // With 5 rules: 2 checked gives no group write and five rule writes; 0 checked
                // gives one group write and five rule writes; 5 checked gives only the group
                // write. firstLevel is extended with "=" and the category id, which the rule
                // branch does not use.
                if(!model.isLeaf(node) && node.child_checked!=node.total_child){
                    // Go to that node to trigger the operation on a smaller scale.
                    walk(model, node,true ,firstLevel+"="+((SimpleObject)node.getUserObject()).getId());
                }
            }
            else if(node.getLevel()==2){
                // A rule node gets one update with 1 if checked and 0 otherwise, and it advances
                // the bar by one.
                GlobalOptions.GlobalLog.info("Intrusion ID: "+((SimpleObject)node.getUserObject()).getId());
                // Check the selection, and trigger upload databits = 1
                String query = "";
                if(node.isChecked()){
                    query = DatabaseQueryBuilder.queryForPanelProtocolAnomalyWalk2(RuntimeVars.sensorObj.getSensorid(), ((SimpleObject)node.getUserObject()).getId(), 1);
                }
                else{
                    query = DatabaseQueryBuilder.queryForPanelProtocolAnomalyWalk2(RuntimeVars.sensorObj.getSensorid(), ((SimpleObject)node.getUserObject()).getId(), 0);
                }
                pb.setValue(1+pb.getValue());
                // A separate connection is opened for every rule written.
                DatabaseAccess dbAccess = new DatabaseAccess();
                if(dbAccess.connect()){

                    GlobalOptions.GlobalLog.info("Here:");
                    dbAccess.doUpdateQuery(query);
                }
            }
        }
    }

    void jbInit() throws Exception {
        // Builds a vertical split with the category tree, inside a tabbed pane, on top and the
        // HTML detail pane with the modify and default buttons below. A toolbar with refresh and
        // search sits at the top, and ok, apply and cancel sit at the bottom.
        borderEmpty = BorderFactory.createEmptyBorder();
        this.setLayout(borderLayout1);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setBorder(BorderFactory.createEtchedBorder());
        jSplitPane1.setDividerSize(5);
        jSplitPane1.setLastDividerLocation(200);
        jSplitPane1.setOneTouchExpandable(true);
        jTabbedPaneTree.setBackground(new java.awt.Color(166, 176, 176));
        jTabbedPaneTree.setMinimumSize(new Dimension(200, 200));
        jTabbedPaneTree.setPreferredSize(new Dimension(200, 200));
        jTabbedPaneTree.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTabbedPaneTree_ToolTipText"));
        jPanelCategory.setLayout(borderLayout3);
        jScrollPaneCategory.setBorder(borderEmpty);
        jPanelCategory.setBorder(borderEmpty);
        jPanel1.setLayout(borderLayout4);
        jPanel2.setMaximumSize(new Dimension(32767, 32));
        jPanel2.setMinimumSize(new Dimension(10, 32));
        jPanel2.setOpaque(true);
        jPanel2.setPreferredSize(new Dimension(10, 32));
        jPanel2.setLayout(flowLayout2);
        jButtonModify.setEnabled(false);
        jButtonModify.setToolTipText(RuntimeVars.getNativeLangString("jButtonModify_ToolTipText1"));
        // Icon paths, mnemonics and texts come from localized strings. Each mnemonic is the first
        // character of its string, so those strings must not be empty or charAt(0) throws.
        jButtonModify.setIcon(new ImageIcon(
            PanelProtocolAnomaly.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
        jButtonModify.setMnemonic(
           RuntimeVars.getNativeLangString("single_char_32").charAt(0));
        jButtonModify.setText(RuntimeVars.getNativeLangString("jButtonModify_Text1"));
        jButtonModify.addActionListener(new
                                        PanelProtocolAnomaly_jButtonModify_actionAdapter(this));
        jScrollPaneContent.setBorder(borderEmpty);
        jPanel3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 8));
        jPanel3.setMaximumSize(new Dimension(32767, 32));
        jPanel3.setMinimumSize(new Dimension(10, 32));
        jPanel3.setPreferredSize(new Dimension(10, 32));
        jPanel3.setLayout(flowLayout1);
        jButtonRefresh.setToolTipText(RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText3"));
        jButtonRefresh.setIcon(new ImageIcon(PanelProtocolAnomaly.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
        jButtonRefresh.setMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
        jButtonRefresh.setText(RuntimeVars.getNativeLangString("jButtonRefresh_Text"));
        jButtonRefresh.addActionListener(new PanelProtocolAnomaly_jButtonRefresh_actionAdapter(this));
        jPanel4.setMaximumSize(new Dimension(32767, 32));
        jPanel4.setMinimumSize(new Dimension(10, 32));
        jPanel4.setPreferredSize(new Dimension(10, 32));
        jPanel4.setLayout(flowLayout3);
        jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
        jButtonCancel.addActionListener(new PanelProtocolAnomaly_jButtonCancel_actionAdapter(this));
        jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
        jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonCancel.setIcon(new ImageIcon(PanelProtocolAnomaly.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        jButtonOk.addActionListener(new PanelProtocolAnomaly_jButtonOk_actionAdapter(this));
        jButtonOk.setIcon(new ImageIcon(PanelProtocolAnomaly.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
        jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText7")+RuntimeVars.getNativeLangString("to_sync_with_sensor"));
        jButtonOk.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText3")+RuntimeVars.getNativeLangString("sensor"));
        jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonApply.setIcon(new ImageIcon(PanelProtocolAnomaly.class.getResource(RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
        jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
        jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
        jButtonApply.addActionListener(new
                                       PanelProtocolAnomaly_jButtonApply_actionAdapter(this));
        flowLayout3.setAlignment(FlowLayout.RIGHT);
        jEditorPaneRuleInfo.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jEditorPaneRuleInfo_ToolTipText"));
        jEditorPaneRuleInfo.setEditable(false);
        // The HTML content type lets the markup built by loadRule render instead of showing as
        // text.
        jEditorPaneRuleInfo.setContentType("text/html");
        jButtonDefault.setEnabled(false);
        jButtonDefault.setToolTipText(RuntimeVars.getNativeLangString("jButtonDefault_ToolTipText"));
        jButtonDefault.setText(RuntimeVars.getNativeLangString("jButtonDefault_Text"));
        jButtonDefault.setIcon(new ImageIcon(PanelProtocolAnomaly.class.getResource(RuntimeVars.getNativeLangString("jButtonDefaults_Icon"))));
        jButtonDefault.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
        jButtonDefault.addActionListener(new PanelProtocolAnomaly_jButtonDefault_actionAdapter(this));
        jButtonSearch.setToolTipText(RuntimeVars.getNativeLangString("PanelProtocolAnomaly_jLabelSearch_ToolTipText"));
        jButtonSearch.setText(RuntimeVars.getNativeLangString("jButtonSearch_Text"));
        jButtonSearch.setIcon(new ImageIcon(PanelProtocolAnomaly.class.getResource(RuntimeVars.getNativeLangString("images_filefind_png"))));
        jButtonSearch.setMnemonic(RuntimeVars.getNativeLangString("single_char_35").charAt(0));
        jButtonSearch.addActionListener(new PanelProtocolAnomaly_jButtonSearch_actionAdapter(this));
        jTextFieldSearch.setMinimumSize(new Dimension(80, 25));
        jTextFieldSearch.setPreferredSize(new Dimension(80, 25));
        jTextFieldSearch.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelProtocolAnomaly_jLabelSearch_ToolTipText"));
        jTextFieldSearch.setText("");
        // The key adapter sends Enter and Escape to jTextFieldSearch_keyPressed.
        jTextFieldSearch.addKeyListener(new PanelProtocolAnomaly_jTextFieldSearch_keyAdapter(this));
        jTreeCategory.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTabbedPaneTree_ToolTipText"));
        jComboBoxSearch.setMinimumSize(new Dimension(100, 25));
        jComboBoxSearch.setPreferredSize(new Dimension(100, 25));
        jComboBoxSearch.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelProtocolAnomaly_jLabelSearch_ToolTipText"));
        jLabelSearch.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        jLabelSearch.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelProtocolAnomaly_jLabelSearch_ToolTipText"));
        jLabelSearch.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_33").charAt(0));
        jLabelSearch.setLabelFor(jComboBoxSearch);
        jLabelSearch.setText(RuntimeVars.getNativeLangString("jLabelSearch_Text"));
        jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxPktDir_ToolTipText"));
        // Any selection change in the direction combo reloads the whole tree with the new filter.
        jComboBoxPktDir.addItemListener(new
                PanelProtocolAnomaly_jComboBoxPktDir_itemAdapter(this));

        jLabelPktDir.setLabelFor(jComboBoxPktDir);
        jLabelPktDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("P").charAt(0));
        jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxPktDir_ToolTipText"));
        jLabelPktDir.setText(RuntimeVars.getNativeLangString("jLabelPktDir_Text"));
        jSplitPane2.setMinimumSize(new Dimension(497, 202));
        jSplitPane2.setOpaque(false);
        jSplitPane2.setPreferredSize(new Dimension(497, 120));
        jSplitPane2.setLayout(borderLayout6);
        jPanelTree.setLayout(borderLayout5);
        jPanel6.setPreferredSize(new Dimension(150, 200));
        jPanel6.setLayout(verticalFlowLayout1);
        flowLayout2.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        this.add(jSplitPane1, BorderLayout.CENTER);
        jSplitPane1.add(jSplitPane2, JSplitPane.LEFT);

        jTabbedPaneTree.add(jPanelCategory, RuntimeVars.getNativeLangString("View_by_Category"));
        jPanelCategory.add(jScrollPaneCategory, BorderLayout.CENTER);


        jSplitPane2.add(jPanel6, BorderLayout.EAST);
        jPanel6.add(jLabelPktDir, null);
        jPanel6.add(jComboBoxPktDir, null);

        jSplitPane1.add(jPanel1, JSplitPane.RIGHT);
        jPanel1.add(jScrollPaneContent, BorderLayout.CENTER);
        jScrollPaneContent.getViewport().add(jEditorPaneRuleInfo, null);

        jPanel1.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jButtonModify, null);
        jPanel2.add(jButtonDefault, null);

        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jButtonRefresh, null);
        jPanel3.add(jLabelSearch, null);
        jPanel3.add(jComboBoxSearch, null);
        jPanel3.add(jTextFieldSearch, null);
        jPanel3.add(jButtonSearch, null);

        jScrollPaneCategory.getViewport().add(jTreeCategory, null);

        this.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jButtonOk, null);
        jPanel4.add(jButtonApply, null);
        jPanel4.add(jButtonCancel, null);

        jPanelTree.add(jTabbedPaneTree,BorderLayout.CENTER);
        jSplitPane2.add(jPanelTree, BorderLayout.CENTER);
        jSplitPane1.setDividerLocation(200);
        // Installs the initial empty model and the renderer. The key and mouse adapters are given
        // both the tree and this panel.
        jTreeCategory.setModel(theTreeModelCategory);
        jTreeCategory.setCellRenderer(new CheckRendererID());
        jTreeCategory.addKeyListener(new PATreeNodeKeyAdapter(jTreeCategory,this));
        jTreeCategory.addMouseListener(new PANodeSelectionListener(jTreeCategory,this));
        // The direction filter and the default, apply, ok and cancel buttons are built and wired
        // but hidden here. The direction combo therefore stays at "all" unless changed in code.
        jComboBoxPktDir.setVisible(false);
        jLabelPktDir.setVisible(false);
        jButtonDefault.setVisible(false);
        jButtonApply.setVisible(false);
        jButtonOk.setVisible(false);
        jButtonCancel.setVisible(false);


    }

    /**
     * Opens the modal editor on curRule. A non-null result replaces curRule, and the pane is
     * redrawn either way.
     */
    void jButtonModify_actionPerformed(ActionEvent e) {
        if (curRule != null) {
            FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true, curRule);
            userDef.setVisible(true);
            if (userDef.getRule() != null)
                curRule = userDef.getRule();
            loadRule(curRule);
        }
    }

    /**
     * saveData returns as soon as the worker thread starts, so the busy cursor is reset almost at
     * once rather than when the writes end.
     */
    void jButtonApply_actionPerformed(ActionEvent e) {
        RuntimeVars.setBusyCursor();
        saveData();
        RuntimeVars.setDefaultCursor();
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        RuntimeVars.frameMain.removePane(this);
    }

    void jButtonOk_actionPerformed(ActionEvent e) {
        // The pane is removed while the save may still be running on its own thread.
        saveData();
        RuntimeVars.frameMain.removePane(this);
    }

    /**
     * Clears the user definition, redraws the pane, then persists the change through updateByKey.
     * A false return is turned into an SQLException that carries getError, so both kinds of
     * failure reach the same dialog.
     */
    void jButtonDefault_actionPerformed(ActionEvent e) {
        if (curRule != null) {
            curRule.setUserdef("");
        }
        loadRule(curRule);
        try {
            if (!curRule.updateByKey())
                throw new SQLException(curRule.getError());
        }
        catch (SQLException e1) {
            e1.printStackTrace();
            DialogOk dialog = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("jButtonDefault_Text"), RuntimeVars.startHtmlTag+Utility.forHTMLTag(String.valueOf(e1.getMessage()))+RuntimeVars.endHtmlTag, true);
            dialog.setVisible(true);
        }
    }

    void jButtonRefresh_actionPerformed(ActionEvent e) {
        loadData();
    }

    void jButtonNew_actionPerformed(ActionEvent e) {
        // The editor starts with no rule. A returned rule is stored in curRule, but the pane is
        // not redrawn.
        FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "",
                                                true, null);
        userDef.setVisible(true);
        if (userDef.getRule() != null)
            curRule = userDef.getRule();
    }

    void jButtonClone_actionPerformed(ActionEvent e) {
        if(curRule==null) return;
        // Copies the current rule into a fresh Rules with id 0 and an empty default, so it is
        // treated as a new rule. loadRule then keeps the default button disabled for it.
        Rules tmpRule = new Rules();
        tmpRule.setBugtraqid(curRule.getBugtraqid());
        tmpRule.setCategory(curRule.getCategory());
        tmpRule.setCveid(curRule.getCveid());
        tmpRule.setDefaultrule("");
        tmpRule.setFamily(curRule.getFamily());
        tmpRule.setLogdesc(curRule.getLogdesc());
        tmpRule.setNessusid(curRule.getNessusid());
        tmpRule.setRuledesc(curRule.getRuledesc());
        tmpRule.setRuleid(0);
        tmpRule.setRulename(curRule.getRulename());
        tmpRule.setUpload(curRule.getUpload());
        // Seeds the clone's user definition from the current override, or from the default when
        // there is no override. An empty user definition with default "X" gives the clone "X".
        if (curRule.getUserdef().length() > 0)
            tmpRule.setUserdef(curRule.getUserdef());
        else
            tmpRule.setUserdef(curRule.getDefaultrule());

        // curRule becomes the copy before the dialog opens, so closing the editor without a result
        // leaves the unsaved copy as curRule.
        curRule = tmpRule;
        curRule.setRuleid(0);
        FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "",
                                                true, curRule);
        userDef.setVisible(true);
        if (userDef.getRule() != null) {
            curRule = userDef.getRule();
        }
        loadRule(curRule);

    }
    /**
     * Maps the selected label to a column name, so "CVE ID" gives "CVEID"; any unmatched label
     * falls back to RuleID. The result is spliced directly into the search query.
     */
    String getSearchColumnName() {
        if (jComboBoxSearch.getSelectedItem().equals("Rule Id"))
            return "RuleID";
        if (jComboBoxSearch.getSelectedItem().equals("Name"))
            return "RuleName";
        if (jComboBoxSearch.getSelectedItem().equals("Description"))
            return "RuleDesc";
        if (jComboBoxSearch.getSelectedItem().equals("Bugtraq ID"))
            return "BugTraqID";
        if (jComboBoxSearch.getSelectedItem().equals("CVE ID"))
            return "CVEID";
        if (jComboBoxSearch.getSelectedItem().equals("Scan ID"))
            return "NessusID";
        else
            return "RuleID";
    }

    void jButtonSearch_actionPerformed(ActionEvent e) {
        // Blank or whitespace-only text shows a prompt and returns focus to the field instead of
        // querying.
        if (jTextFieldSearch.getText().trim().length() > 0) {

            try {
                Rules ruleSea = new Rules();
                // Escape backslashes and quotes so the search text stays inside the SQL literal
                String searchText = jTextFieldSearch.getText().trim().replace("\\", "\\\\").replace("'", "''");
                // Prefix match on the chosen column, limited to rows with Family 8 and four listed
                // ids excluded, sorted by that column, at most 1000 rows. Choosing Name with "ftp"
                // matches every name starting with ftp.
                Vector vec = ruleSea.retrieveAllWhere(" Family=8 AND RuleID!=199999 AND RuleID!=200000 AND RuleID!=299998 AND RuleID!=299999 AND "+getSearchColumnName()+" like '"+searchText+"%' AND Family=8 Order by "+getSearchColumnName()+" LIMIT 1000");
                if(vec.size()>0){
                    ruleSea = (Rules)vec.elementAt(0);
                    // A non-empty result goes to DialogSearchRes together with the sensor id and
                    // the trimmed search text before escaping.
                    DialogSearchRes dsr = new DialogSearchRes(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Inline_IPS_Manager_")+RuntimeVars.getNativeLangString("PanelProtocolAnomaly_Search_Results"),true);
                    dsr.loadData(vec,RuntimeVars.sensorObj.getSensorid(),jTextFieldSearch.getText().trim());
                    dsr.setVisible(true);
                }
                else{
                    DialogOk dialog = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("jButtonSearch_Text"),RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("No_rule_exists_with")+" "+jComboBoxSearch.getSelectedItem()+ RuntimeVars.getNativeLangString("for_search")+RuntimeVars.endHtmlTag,true);
                    dialog.setVisible(true);
                }
            }
            catch (Exception exe) {
                // Any exception, including a database failure, is reported as an invalid value for
                // the selected column.
                exe.printStackTrace();
                DialogOk dialog = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("jButtonSearch_Text"),RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Invalid")+jComboBoxSearch.getSelectedItem()+RuntimeVars.getNativeLangString("specified_for_search")+RuntimeVars.endHtmlTag,true);
                dialog.setVisible(true);
            }

        }
        else {
            DialogOk dialog = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("jButtonSearch_Text"),RuntimeVars.getNativeLangString("Enter_the_search_string"),true);
            dialog.setVisible(true);
            jTextFieldSearch.requestFocus();
        }

    }

    /**
     * JComboBox sends a deselect and a select event for one change, so this handler can run
     * loadData twice.
     */
    void jComboBoxPktDir_itemStateChanged(ItemEvent e) {
        // Packet direction selection has been changed, reload the data
        loadData();
    }

    void jTextFieldSearch_keyPressed(KeyEvent e) {
        // Enter runs the same path as the search button with a null event, which that handler
        // never reads. Escape only clears the field.
        if(e.getKeyCode()==KeyEvent.VK_ENTER)
            jButtonSearch_actionPerformed(null);
        else if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
            jTextFieldSearch.setText("");
    }
}
