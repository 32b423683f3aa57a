/*
 * Shows a sensor's signature rules as two check trees and writes each rule's checked state back to
 * the database. One tree groups rules as family, then category, then rule; the other groups them
 * as category, then family, then rule. loadData starts a SwingWorker that runs loadSignatures,
 * which rebuilds both tree models with one query per family and category pair. Selecting a rule
 * goes through loadRule, which fills the HTML detail pane and sets the button states; curRule then
 * holds the rule that the modify, clone, default and delete actions work on. saveData walks the
 * tree on the visible tab on its own thread, issuing one update per rule and advancing the shared
 * progress dialog.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.checktree.CheckNodeRules;
import com.belvibex.gui.checktree.CheckRendererID;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.SwingWorker;
import com.belvibex.iips.gui.userDef.FrameUserDef;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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

public class PanelRules extends JPanel
{
    /**
     * False until the first loadSignatures run; every later run calls clearTrees first so that
     * nodes are not appended onto the trees from the previous load.
     */
    boolean dataLoaded = false;

    /**
     * getSearchColumnName maps these display strings to columns by exact equality, so an entry
     * renamed here without a matching change there falls back to the RuleID column.
     */
    String[] searchItems = { "Rule Id", "Name", "Description", "Bugtraq ID", "CVE ID", "Scan ID" };

    /**
     * Position matters: loadSignatures treats index 0 as no direction filter and maps indexes 1 to
     * 3, in this order, to inbound, outbound and common.
     */
    String[] pktDirStrings = { "all", "inbound", "outbound", "common" };

  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane jSplitPane1 = new JSplitPane();
  JTabbedPane jTabbedPaneTree = new JTabbedPane();
  JPanel jPanelFamily = new JPanel();
  JPanel jPanelCategory = new JPanel();
  JScrollPane jScrollPaneFamily = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  Border borderEmpty;
  JTree jTreeFamily = new JTree();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPaneCategory = new JScrollPane();
  JTree jTreeCategory = new JTree();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JEditorPane jEditorPaneRuleInfo = new JEditorPane();
  JScrollPane jScrollPaneContent = new JScrollPane();
  JPanel jPanel2 = new JPanel();
  CommandButton jButtonModify = new CommandButton();
  CommandButton jButtonNew = new CommandButton();
  CommandButton jButtonClone = new CommandButton();
  /**
   * Initial roots of the two models; clearTrees later installs models with new roots, so after a
   * reload these fields no longer refer to the displayed roots.
   */
  CheckNodeRules rootFamNode = new CheckNodeRules("All Rules", true, false);
  CheckNodeRules rootCatNode = new CheckNodeRules("All Rules", true, false);
  /**
   * loadSignatures inserts into whatever models these fields hold at the time it runs, which is
   * why clearTrees replaces the fields themselves rather than emptying the roots.
   */
  DefaultTreeModel theTreeModelFamily = new DefaultTreeModel(rootFamNode);
  DefaultTreeModel theTreeModelCategory = new DefaultTreeModel(rootCatNode);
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
   * One progress dialog shared by every save; saveData resets its maximum to totalRules before
   * each walk.
   */
  DialogProgressBar pb = new DialogProgressBar(RuntimeVars.frameMain, "", false);
  /**
   * The rule shown in the detail pane; loadRule and the new, modify and clone dialogs set it, and
   * the default and delete actions operate on it.
   */
  Rules curRule = null;
  CommandButton jButtonDefault = new CommandButton();
  /**
   * Counts the rule leaves inserted into the family tree only, and serves as the progress maximum
   * in saveData; clearTrees resets it to zero.
   */
  int totalRules =0;
  CommandButton jButtonDelete = new CommandButton();
  JCheckBox jCheckBoxUserDef = new JCheckBox();
  CommandButton jButtonSearch = new CommandButton();
  JTextField jTextFieldSearch = new JTextField();
  JComboBox jComboBoxSearch = new JComboBox(searchItems);
  JLabel jLabelSearch = new JLabel();
  JComboBox jComboBoxPktDir = new JComboBox(pktDirStrings);
  JLabel jLabelPktDir = new JLabel();
  JPanel jSplitPane2 = new JPanel();
  JPanel jPanelTree = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JButton jButtonRecmmd = new JButton();
  JButton jToggleButtonEnable = new JButton();



  public static int track = 0;
  //Construct the panel
  public PanelRules()
  {
    // A failure in jbInit is printed and swallowed, so the panel still exists but holds only the
    // components set up before the failure.
    try
    {
              jbInit();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }
  }
  /**
   * Replaces both models with new empty roots so the next load starts from scratch; the JTrees
   * keep showing the old models until loadSignatures installs these new ones. The System.gc call
   * only requests collection of the discarded trees.
   */
  public void clearTrees()
  {
      theTreeModelCategory = new DefaultTreeModel(new CheckNodeRules("All Rules", true, false));
      theTreeModelFamily = new DefaultTreeModel(new CheckNodeRules("All Rules", true, false));
      totalRules = 0;
      System.gc();
  }
  /**
   * Declared volatile because the worker thread clears it while the event thread reads it in
   * loadData.
   */
  volatile boolean startedLoadSignatures = false;
  /**
   * Returns at once and loads in the background; a call made while a load is still running is
   * ignored rather than queued, so its filter change only shows on the next load.
   */
  public void loadData()
  {
      if (startedLoadSignatures)
        return;
      // The flag is set here, before the worker starts, so a second call made at once is turned
      // away; the worker clears it when the load ends.
      startedLoadSignatures = true;
      // The load runs inside construct, which the custom SwingWorker runs when start is called;
      // the cursor is switched to busy for the duration and restored on both the normal and the
      // exception path.
      SwingWorker workerStartLoad = new SwingWorker()
      {
          public Object construct()
          {
              try
              {
                  RuntimeVars.setBusyCursor();
                  // loadSignatures catches its own exceptions, so control reaches the flag reset
                  // below whenever the call returns.
                  loadSignatures();
                  startedLoadSignatures = false;
                  RuntimeVars.setDefaultCursor();
              }
              catch (Exception ex)
              {
                  ex.printStackTrace();
                  RuntimeVars.setDefaultCursor();
                  GlobalOptions.GlobalLog.severe("# Exception in loadSignatures() thread");
              }

              return null;
          }
      };
      workerStartLoad.start();
  }

  /**
   * Builds both trees with a separate connection and query for every family and category pair that
   * is not excluded, so the cost grows with the product of the two counts. For example, 5 families
   * and 6 categories with none excluded give 30 queries per tree, 60 in all. Each pair's node is
   * shown only if its query returned rows.
   */
  public void loadSignatures()
  {
      try
      {
          //Load data for family and category
          RuntimeVars.setBusyCursor();
          SimpleObject[] families = RuntimeVars.getSignatureFamilies();
          SimpleObject[] categories = RuntimeVars.getCategories();
          // On the first call the still-empty models from construction are used as they are; on
          // later calls they are replaced so that the rules are not added twice.
          if (dataLoaded)
          {
            clearTrees();
          }
          else
          {
            dataLoaded = true;
          }
          //QUERY PARTS DEFINITIONS
          String hideDefault = " AND Family!=8 AND RuleID!=199999 AND RuleID!=200000 AND RuleID!=299998  AND RuleID!=299999 ";
          // Only the following statement is governed by this if; the packet-direction block after
          // it runs whether or not the user-defined box is ticked.
          if (jCheckBoxUserDef.isSelected())
              hideDefault  += DatabaseQueryBuilder.queryForPanelRulesLoadData1();
              // Index 0, "all", adds no clause; indexes 1 to 3 each add the clause for the
              // direction name at that position in pktDirStrings.
              if (jComboBoxPktDir.getSelectedIndex() != 0)
              {
                  if(jComboBoxPktDir.getSelectedIndex() == 1)
                          hideDefault  += DatabaseQueryBuilder.queryForPanelRulesLoadData2(RuntimeVars.getPacketDirectionFromName("inbound"));
                  else if(jComboBoxPktDir.getSelectedIndex() == 2)
                          hideDefault  += DatabaseQueryBuilder.queryForPanelRulesLoadData2(RuntimeVars.getPacketDirectionFromName("outbound"));
                  else if (jComboBoxPktDir.getSelectedIndex() == 3)
                          hideDefault  += DatabaseQueryBuilder.queryForPanelRulesLoadData2(RuntimeVars.getPacketDirectionFromName("common"));
              }
          // The loop walks backwards and inserts each child at index 0, which leaves the children
          // in array order. For families [A, B, C], C is inserted first, then B goes in front of
          // it, then A, giving A, B, C. Rules are also inserted at index 0 but in result-set
          // order, so they appear in reverse of the row order.
          for (int i=families.length -1; i >= 0; i--)
          {
            // Family 7 is left out of this tree, and category 12 is left out by the inner loop.
            if (families[i].getId() != 7)
            {
                  //Family - added to root. Whose parent is root.
                  CheckNodeRules tmpFamNode = new CheckNodeRules(families[i]);
                  theTreeModelFamily.insertNodeInto(tmpFamNode, (MutableTreeNode)theTreeModelFamily.getRoot(), 0);
                  for (int j=categories.length -1; j >=0; j--)
                  {
                          if (categories[j].getId() != 12)
                          {
                                  // The category node goes into the tree before its rules are
                                  // counted so that the rules have a parent to attach to; it is
                                  // removed again below if the query returns no rows.
                                  CheckNodeRules tmpCatNode = new CheckNodeRules(categories[j]);
                                  theTreeModelFamily.insertNodeInto(tmpCatNode, tmpFamNode, 0);
                                  int count = 0;
                                  int selectedCount = 0;
                                  try
                                  {
                                      // A new DatabaseAccess is opened for every pair; if connect
                                      // fails, the pair counts as empty and its node is removed.
                                      DatabaseAccess dbAccess = new DatabaseAccess();
                                      if (dbAccess.connect())
                                      {
                                          //Load all rules of this category and family
                                          String query = DatabaseQueryBuilder.queryForPanelRulesLoadDataSelect(RuntimeVars.sensorObj.getSensorid(), categories[j].getId(), families[i].getId(), hideDefault);
                                          ResultSet r = dbAccess.executeQuery(query);
                                          while (r.next())
                                          {
                                              // Each leaf carries a SimpleObject holding the rule
                                              // id and name; walk later reads the id back from
                                              // this user object to address the update.
                                              CheckNodeRules tmpRule = new CheckNodeRules(new SimpleObject(r.getInt("RuleID"), r.getString("RuleName")), r.getInt("Probe"), true);
                                              // Only an Upload value of 1 makes the leaf checked;
                                              // any other value leaves it unchecked.
                                              if (r.getInt("Upload") == 1)
                                              {
                                                  tmpRule.setSelected(true);
                                                  selectedCount++;
                                              }
                                              else
                                              {
                                                  tmpRule.setSelected(false);
                                              }
                                              theTreeModelFamily.insertNodeInto(tmpRule, tmpCatNode,0);
                                              count++;
                                              // totalRules is advanced only here, in the family
                                              // tree, and not while building the category tree.
                                              totalRules++;
                                          }
                                          dbAccess.disconnect();
                                      }
                                  }
                                  catch (SQLException ex)
                                  {
                                      ex.printStackTrace();
                                  }
                                  // Empty pairs are dropped so that only categories holding rules
                                  // are shown. Otherwise the node is labelled with its counts, for
                                  // example 3 selected of 5, and it is marked checked only when
                                  // the counts are equal: 5 of 5 checks it, 3 of 5 leaves it
                                  // unchecked.
                                  if (count == 0)
                                  {
                                          theTreeModelFamily.removeNodeFromParent(tmpCatNode);
                                  }
                                  else
                                  {
                                          tmpCatNode.setName(categories[j].getName(), selectedCount, count);
                                          tmpCatNode.setSelectedNoChild(selectedCount == count);
                                          // nodeChanged is needed because the label and check
                                          // state were changed after insertion, and the tree does
                                          // not repaint the node on its own.
                                          theTreeModelFamily.nodeChanged(tmpCatNode);
                                  }
                          }
                  }
            }
          }
          // Builds the second tree with the two levels swapped. Categories 12 and 14 are skipped
          // here, so category 14 rules appear only in the family tree; family 7 is skipped as
          // before.
          for (int i=categories.length -1; i >= 0; i--)
          {
            if ((categories[i].getId() != 12) && (categories[i].getId() != 14))
            {
              CheckNodeRules tmpCatNode = new CheckNodeRules(categories[i]);
              theTreeModelCategory.insertNodeInto(tmpCatNode, (MutableTreeNode)theTreeModelCategory.getRoot(), 0);
              for (int j=families.length-1; j >=0 ; j--)
              {
                  if (families[j].getId() != 7)
                  {
                      CheckNodeRules tmpFamNode = new CheckNodeRules(families[j]);
                      theTreeModelCategory.insertNodeInto(tmpFamNode, tmpCatNode, 0);
                      int count = 0;
                      int selectedCount = 0;
                      try
                      {
                          DatabaseAccess dbAccess = new DatabaseAccess();
                          if (dbAccess.connect())
                          {
                                //Load all rules of this category and family
                                String query = DatabaseQueryBuilder.queryForPanelRulesLoadDataSelect(RuntimeVars.sensorObj.getSensorid(), categories[i].getId(), families[j].getId(), hideDefault);
                                ResultSet r = dbAccess.executeQuery(query);
                                while (r.next())
                                {
                                    CheckNodeRules tmpRule = new CheckNodeRules(new SimpleObject(r.getInt("RuleID"), r.getString("RuleName")), r.getInt("Probe"), true);
                                    // Unlike the family loop, the leaf is inserted before its
                                    // check state is set; the parent's counts and nodeChanged call
                                    // below still come after every leaf is in place.
                                    theTreeModelCategory.insertNodeInto(tmpRule, tmpFamNode, 0);
                                    count++;
                                    if (r.getInt("Upload") == 1)
                                    {
                                        tmpRule.setSelected(true);
                                        selectedCount++;
                                    }
                                    else
                                    {
                                        tmpRule.setSelected(false);
                                    }
                                }
                                dbAccess.disconnect();
                        }
                      }
                      catch (SQLException ex)
                      {
                      	ex.printStackTrace();
                      }
                      // Same pruning and labelling rule as in the family tree, applied to the
                      // family node under each category.
                      if (count == 0)
                      {
                      	theTreeModelCategory.removeNodeFromParent(tmpFamNode);
                      }
                      else
                      {
                        tmpFamNode.setName(families[j].getName(), selectedCount, count);
                        tmpFamNode.setSelectedNoChild(selectedCount == count);
                        theTreeModelCategory.nodeChanged(tmpFamNode);
                      }
                  }
              }
          	}
          }
          //Set trees' models
          jTreeFamily.removeAll();
          // Installing the models and expanding row 0 opens the root, so the first level is
          // visible at once.
          jTreeFamily.setModel(theTreeModelFamily);
          jTreeFamily.expandRow(0);
          jTreeCategory.removeAll();
          jTreeCategory.setModel(theTreeModelCategory);
          jTreeCategory.expandRow(0);
          // Any cell edit in progress is ended before the refresh calls, so no stale editor
          // remains over the replaced model.
          jTreeFamily.stopEditing();
          jTreeFamily.treeDidChange();
          jTreeFamily.repaint();
          jTreeFamily.updateUI();
          jTreeCategory.stopEditing();
          jTreeCategory.treeDidChange();
          jTreeCategory.repaint();
          jTreeCategory.updateUI();
          // The detail text is cleared because the selection it described belonged to the previous
          // trees; curRule itself is left unchanged.
          jEditorPaneRuleInfo.setText("");
          // Outside enterprise mode the recommended-rules button is hidden, and nothing in this
          // class shows it again.
          if (!RuntimeVars.enterpriseMode)
              jButtonRecmmd.setVisible(false);
          this.repaint();
          this.updateUI();
          RuntimeVars.setDefaultCursor();
      }
      catch (Exception exe)
      {
          RuntimeVars.setDefaultCursor();
          GlobalOptions.GlobalLog.severe("While loading data for signatures, error message is:" + exe.getMessage());
          exe.printStackTrace();
      }
      // Reached after both the try and the catch, so the cursor ends in its default state whatever
      // happened during the load.
      RuntimeVars.setDefaultCursor();
  }

  /**
   * Builds the detail HTML from the rule's name, id and description, then adds a single definition
   * section: the user definition if it is non-empty, otherwise the default definition, or a
   * localized no-rule text when that is empty too. A null rule leaves the pane and the buttons
   * untouched.
   */
  public void loadRule(Rules rule)
  {
      curRule = rule;
      if (curRule != null)
      {
          // The markup pieces come from RuntimeVars and the labels are looked up in the localized
          // strings, so the pane's look depends on those values.
          String html = RuntimeVars.startH2Tag + curRule.getRulename() + " (" + RuntimeVars.getNativeLangString("Rule_Id") + ":" + curRule.getRuleid() + ")" + RuntimeVars.endH2Tag +
                                  RuntimeVars.startParagraphTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("jLabelDesc_Text") + RuntimeVars.endBoldTag + RuntimeVars.breakTag +
                                           curRule.getRuledesc() + RuntimeVars.endParagraphTag;
          boolean modify = false;
          if (curRule.getUserdef() != null)
          {
              GlobalOptions.GlobalLog.info("curRule.getUserdef(): " + curRule.getUserdef());
              if (curRule.getUserdef().length() > 0)
              {
                  // The user text is passed through Utility.forHTMLTag before it is embedded,
                  // since it is placed inside HTML rendered by the editor pane.
                  html += RuntimeVars.startHrTag + RuntimeVars.startParagraphTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("Modified_User") + RuntimeVars.endBoldTag + RuntimeVars.breakTag +  Utility.forHTMLTag(curRule.getUserdef()) + RuntimeVars.endParagraphTag;
                  modify = true;
              }
          }
          // The modify flag makes the default section appear only when no user definition was
          // shown.
          if (curRule.getDefaultrule() != null && !modify)
          {
              GlobalOptions.GlobalLog.info("curRule.getDefaultrule(): " + curRule.getDefaultrule());
              if (curRule.getDefaultrule().length() > 0)
              {
                  html += RuntimeVars.startHrTag + RuntimeVars.startParagraphTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("Default_Definition_") + RuntimeVars.endBoldTag + RuntimeVars.breakTag +  Utility.forHTMLTag(curRule.getDefaultrule()) + RuntimeVars.endParagraphTag;
                  modify = true;
                  jButtonDefault.setEnabled(true);
              }
              else
              {
                  html += RuntimeVars.startHrTag + RuntimeVars.startParagraphTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("Default_Definition_") + RuntimeVars.endBoldTag + RuntimeVars.breakTag +  RuntimeVars.getNativeLangString("No_rule_string") + RuntimeVars.endParagraphTag;
                  jButtonDefault.setEnabled(false);
              }
          }
          GlobalOptions.GlobalLog.info("The desc string : " +  html);
          jEditorPaneRuleInfo.setText(html);
          jButtonClone.setEnabled(true);
          jButtonDelete.setEnabled(true);
          jButtonModify.setEnabled(true);
          // The Default button states set above are overwritten here. The final state is enabled
          // only for a rule with a non-zero id whose default and user definitions are both
          // non-blank after trimming; a cloned rule, which has id 0, always has it disabled.
          jButtonDefault.setEnabled(false);
          if ( curRule.getRuleid() != 0)
          {
              if (  (!(curRule.getDefaultrule().trim().equals(""))  &&  !(curRule.getUserdef().trim().equals(""))) )
                  jButtonDefault.setEnabled(true);
              else
                  jButtonDefault.setEnabled(false);
          }
          else
               jButtonDefault.setEnabled(false);
          // A category 14 rule can be viewed but not edited: Modify is disabled and a modal
          // read-only notice appears each time such a rule is loaded.
          if (curRule.getCategory() == 14)
          {
              jButtonModify.setEnabled(false);
              (new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Read_Only_Rule"),
                            RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ARP_rule")+RuntimeVars.endHtmlTag,
                            true)).setVisible(true);
          }

      }
  }
  /**
   * Sizes the shared progress dialog to totalRules and then saves the tree on the visible tab; tab
   * index 0 is the family view because jbInit adds that tab first. The walk runs on a plain new
   * Thread, so this method returns before saving finishes.
   */
  public void saveData()
  {
      pb.setMessages(RuntimeVars.getNativeLangString("pb_Messages"), RuntimeVars.getNativeLangString("pb_Messages1"));
      pb.setSize(400,150);
      pb.resetProgressBar(totalRules);
      if (jTabbedPaneTree.getSelectedIndex() == 0)
      {
          Thread th = new Thread(new Runnable()
          {
            public void run()
            {
                pb.setVisible(true);
                try
                {
                    // An SQLException ends the walk at the failing rule; rules visited before it
                    // keep their updates, and the dialog is disposed either way.
                    walk(jTreeFamily.getModel(), ((CheckNodeRules)jTreeFamily.getModel().getRoot()), true, "Family" , "Category");
                }
                catch (SQLException ex)
                {
                    ex.printStackTrace();
                }
                pb.dispose();

            }
          });
          th.start();
      }
      else
      {
          Thread th = new Thread(new Runnable()
          {
            public void run()
            {
                pb.setVisible(true);
                try
                {
                    walk(jTreeCategory.getModel(), ((CheckNodeRules)jTreeCategory.getModel().getRoot()), true, "Category" , "Family");
                }
                catch (SQLException ex)
                {
                    ex.printStackTrace();
                }
                pb.dispose();
            }
          });
          th.start();
      }
      // The sync indicator starts as soon as the save thread is launched, not when the walk has
      // finished.
      RuntimeVars.frameMain.startBlinkSync();
  }


  /**
   * Depth-first walk over the tree. Nodes at levels 1 and 2 are recursed into, and each level-3
   * leaf produces one update that sets the rule's Upload to 1 if it is checked and 0 if not. The
   * firstLevel and secondLevel text accumulates entries such as Family=3 and Category=5 on the way
   * down, but the leaf update is built only from the sensor id and the rule id.
   */
  protected void walk(TreeModel model, Object o, boolean update, String firstLevel, String secondLevel) throws SQLException
  {
      for (int i =0; i < model.getChildCount(o); i++)
      {
          CheckNodeRules node = (CheckNodeRules)model.getChild(o, i);
          // With the user-defined box ticked, every non-leaf node is recursed into without
          // extending the level text; level-3 leaves still fall through to the update branch
          // below.
          if (node.getLevel() != 3 && jCheckBoxUserDef.isSelected())
              walk(model,node,true,firstLevel,secondLevel);
          else if (node.getLevel() == 1)
          {
              // A level-1 or level-2 node with no children is skipped, so it produces no updates.
              if (!model.isLeaf(node))
              {
                  GlobalOptions.GlobalLog.info("Here:3");
                  walk(model,node,true,firstLevel+"=" + ((SimpleObject)node.getUserObject()).getId(),secondLevel);
              }
          }
          else if (node.getLevel() == 2)
          {
              GlobalOptions.GlobalLog.info("Here:4");
              if (!model.isLeaf(node))
              {
                GlobalOptions.GlobalLog.info("Here:7");
                walk(model,node,true,firstLevel,secondLevel+"=" + ((SimpleObject)node.getUserObject()).getId());
              }
          }
          else if ( node.getLevel() == 3)
          {
              String query = "";
              GlobalOptions.GlobalLog.info("Here:8");
              GlobalOptions.GlobalLog.info("Intrusion ID: " + ((SimpleObject)node.getUserObject()).getId());
              if (node.isChecked())
              {
                  GlobalOptions.GlobalLog.info("Here:9");
                  query = DatabaseQueryBuilder.queryForPanelRulesWalkUpdateRuleId(RuntimeVars.sensorObj.getSensorid(), ((SimpleObject)node.getUserObject()).getId(), 1);
              }
              else
              {
                  GlobalOptions.GlobalLog.info("Here:10");
                  query = DatabaseQueryBuilder.queryForPanelRulesWalkUpdateRuleId(RuntimeVars.sensorObj.getSensorid(), ((SimpleObject)node.getUserObject()).getId(), 0);
              }
              // The progress value advances once per rule, which is why its maximum is the rule
              // count gathered while loading.
              pb.setValue(pb.getValue()+1);
              // Each rule update opens its own DatabaseAccess; if connect fails, that rule is
              // skipped silently but still counted in the progress.
              DatabaseAccess dbAccess = new DatabaseAccess();
              if (dbAccess.connect())
              {
                dbAccess.doUpdateQuery(query);
              }
          }
      }
  }
  //Component initialization
  void jbInit() throws Exception
  {
    // Builds and lays out every component and wires the listeners. The constructor calls it before
    // anything else runs, so the trees already carry their models and renderers before the first
    // load.
    borderEmpty = BorderFactory.createEmptyBorder();
    this.setLayout(borderLayout1);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setBorder(BorderFactory.createEtchedBorder());
    jSplitPane1.setDividerSize(5);
    jSplitPane1.setLastDividerLocation(200);
    jSplitPane1.setOneTouchExpandable(true);
    jTabbedPaneTree.setBackground(new Color(166, 176, 176));
    jTabbedPaneTree.setMinimumSize(new Dimension(200, 200));
    jTabbedPaneTree.setPreferredSize(new Dimension(200, 200));
    jTabbedPaneTree.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTabbedPaneTree_ToolTipText"));
    jPanelFamily.setLayout(borderLayout2);
    jScrollPaneFamily.setBorder(borderEmpty);
    jPanelCategory.setLayout(borderLayout3);
    jScrollPaneCategory.setBorder(borderEmpty);
    jPanelCategory.setBorder(borderEmpty);
    jPanelFamily.setBorder(borderEmpty);
    jPanel1.setLayout(borderLayout4);
    jPanel2.setMaximumSize(new Dimension(32767, 32));
    jPanel2.setMinimumSize(new Dimension(10, 32));
    jPanel2.setOpaque(true);
    jPanel2.setPreferredSize(new Dimension(10, 32));
    jPanel2.setLayout(flowLayout2);
    jButtonModify.setEnabled(false);
    jButtonModify.setEnabled(false);
    jButtonModify.setToolTipText(RuntimeVars.getNativeLangString("jButtonModify_ToolTipText1"));
    // The icon is resolved through PanelProtocolAnomaly.class; that class sits in this package, so
    // the relative resource path resolves exactly as it would through PanelRules.class.
    jButtonModify.setIcon(new ImageIcon(PanelProtocolAnomaly.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
    // Each mnemonic is the first character of a localized string, so changing that string changes
    // the shortcut key.
    jButtonModify.setMnemonic(RuntimeVars.getNativeLangString("single_char_32").charAt(0));
    jButtonModify.setText(RuntimeVars.getNativeLangString("jButtonModify_Text1"));
    jButtonModify.addActionListener(new PanelRules_jButtonModify_actionAdapter(this));
    jButtonNew.setToolTipText(RuntimeVars.getNativeLangString("jButtonNew_ToolTipText1"));
    jButtonNew.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("images_filenew_png"))));
    jButtonNew.setMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
    jButtonNew.setText(RuntimeVars.getNativeLangString("jButtonAddNew_Text"));
    jButtonNew.addActionListener(new PanelRules_jButtonNew_actionAdapter(this));
    jButtonClone.setEnabled(false);
    jButtonClone.setToolTipText(RuntimeVars.getNativeLangString("jButtonClone_ToolTipText"));
    jButtonClone.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("images_editcopy_png"))));
    jButtonClone.setMnemonic(RuntimeVars.getNativeLangString("single_char_41").charAt(0));
    jButtonClone.setText(RuntimeVars.getNativeLangString("jButtonClone_Text"));
    jButtonClone.addActionListener(new PanelRules_jButtonClone_actionAdapter(this));
    jScrollPaneContent.setBorder(borderEmpty);
    // Font style 0 is Font.PLAIN.
    jPanel3.setFont(new java.awt.Font("Dialog", 0, 8));
    jPanel3.setMaximumSize(new Dimension(32767, 32));
    jPanel3.setMinimumSize(new Dimension(10, 32));
    jPanel3.setPreferredSize(new Dimension(10, 32));
    jPanel3.setLayout(flowLayout1);
    jButtonRefresh.setToolTipText(RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText3"));
    jButtonRefresh.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
    jButtonRefresh.setMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
    jButtonRefresh.setText(RuntimeVars.getNativeLangString("jButtonRefresh_Text"));
    jButtonRefresh.addActionListener(new PanelRules_jButtonRefresh_actionAdapter(this));
    jPanel4.setMaximumSize(new Dimension(32767, 32));
    jPanel4.setMinimumSize(new Dimension(10, 32));
    jPanel4.setPreferredSize(new Dimension(10, 32));
    jPanel4.setLayout(flowLayout3);
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new PanelRules_jButtonCancel_actionAdapter(this));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
    jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonCancel.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelRules_jButtonOk_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText7") + RuntimeVars.getNativeLangString("to_sync_with_sensor"));
    jButtonOk.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText3") + RuntimeVars.getNativeLangString("sensor"));
    jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonApply.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
    jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
    jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
    jButtonApply.addActionListener(new PanelRules_jButtonApply_actionAdapter(this));
    // Right alignment places the Ok, Apply and Cancel row at the right edge of the bottom panel.
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    jTreeFamily.addMouseMotionListener(new PanelRules_jTreeFamily_mouseMotionAdapter(this));
    jEditorPaneRuleInfo.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jEditorPaneRuleInfo_ToolTipText"));
    jEditorPaneRuleInfo.setEditable(false);
    // The text/html content type is what lets loadRule's tag strings render as formatted text
    // instead of showing literally.
    jEditorPaneRuleInfo.setContentType("text/html");
    jButtonDefault.setEnabled(false);
    jButtonDefault.setToolTipText(RuntimeVars.getNativeLangString("jButtonDefault_ToolTipText"));
    jButtonDefault.setText(RuntimeVars.getNativeLangString("jButtonDefault_Text"));
    jButtonDefault.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("jButtonDefaults_Icon"))));
    jButtonDefault.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
    jButtonDefault.addActionListener(new PanelRules_jButtonDefault_actionAdapter(this));
    jButtonDelete.setEnabled(false);
    jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText6"));
    jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
    jButtonDelete.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
    jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
    jButtonDelete.addActionListener(new PanelRules_jButtonDelete_actionAdapter(this));
    jCheckBoxUserDef.setFont(new java.awt.Font("Dialog", 0, 10));
    jCheckBoxUserDef.setToolTipText(RuntimeVars.getNativeLangString("jCheckBoxUserDef_ToolTipText"));
    jCheckBoxUserDef.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
    jCheckBoxUserDef.setText(RuntimeVars.getNativeLangString("jCheckBoxUserDef_Text"));
    jCheckBoxUserDef.addActionListener(new PanelRules_jCheckBoxUserDef_actionAdapter(this));
    jButtonSearch.setText(RuntimeVars.getNativeLangString("jButtonSearch_Text"));
    jButtonSearch.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("images_filefind_png"))));
    jButtonSearch.setMnemonic(RuntimeVars.getNativeLangString("single_char_35").charAt(0));
    jButtonSearch.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelRules_jLabelSearch_ToolTipText"));
    jButtonSearch.addActionListener(new PanelRules_jButtonSearch_actionAdapter(this));
    jTextFieldSearch.setMinimumSize(new Dimension(80, 25));
    jTextFieldSearch.setPreferredSize(new Dimension(80, 25));
    jTextFieldSearch.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelRules_jLabelSearch_ToolTipText"));
    jTextFieldSearch.setText("");
    jTextFieldSearch.addKeyListener(new PanelRules_jTextFieldSearch_keyAdapter(this));
    jTreeFamily.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTabbedPaneTree_ToolTipText"));
    jTreeCategory.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTabbedPaneTree_ToolTipText"));
    jComboBoxSearch.setMinimumSize(new Dimension(100, 25));
    jComboBoxSearch.setPreferredSize(new Dimension(100, 25));
    jComboBoxSearch.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelRules_jLabelSearch_ToolTipText"));
    jLabelSearch.setFont(new java.awt.Font("Dialog", 0, 10));
    jLabelSearch.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("PanelRules_jLabelSearch_ToolTipText"));
    jLabelSearch.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_33").charAt(0));
    jLabelSearch.setLabelFor(jComboBoxSearch);
    jLabelSearch.setText(RuntimeVars.getNativeLangString("jLabelSearch_Text"));
    jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxPktDir_ToolTipText"));
    // An item listener rather than an action listener is used here;
    // jComboBoxPktDir_itemStateChanged filters its events down to one per change.
    jComboBoxPktDir.addItemListener(new PanelRules_jComboBoxPktDir_itemAdapter(this));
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
    jButtonRecmmd.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelRules_jButtonRecmmd_Text"));
    jButtonRecmmd.addActionListener(new PanelRules_jButtonRecmmd_actionAdapter(this));
    jButtonRecmmd.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("PanelRules_jButtonRecmmd_Icon"))));
    jButtonRecmmd.setMnemonic(RuntimeVars.getNativeLangString("PanelRules_jButtonRecmmd_Mnemonic").charAt(0));
    jButtonRecmmd.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelRules_jButtonRecmmd_ToolTipText"));
    jToggleButtonEnable.setDoubleBuffered(false);
    jToggleButtonEnable.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Button_Enable_Rules") + RuntimeVars.endHtmlTag);
    
    jToggleButtonEnable.setMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
    jToggleButtonEnable.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("jButtonEnable_Icon"))));
    jToggleButtonEnable.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Button_Enable_Rules") + RuntimeVars.endHtmlTag);
    jToggleButtonEnable.addActionListener(new PanelRules_jToggleButtonEnable_actionAdapter(this));
    // Layout: the vertical split holds the tree tabs and the option column on top, and the detail
    // pane with the Modify button below; the search bar sits at the top of the panel and the Ok,
    // Apply and Cancel row at the bottom.
    this.add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(jSplitPane2, JSplitPane.LEFT);
    // The family tab is added first and the category tab second; saveData relies on this order
    // when it reads index 0 as the family view.
    jTabbedPaneTree.add(jPanelFamily, RuntimeVars.getNativeLangString("View_by_Family"));
    jTabbedPaneTree.add(jPanelCategory, RuntimeVars.getNativeLangString("View_by_Category"));
    jPanelFamily.add(jScrollPaneFamily, BorderLayout.CENTER);
    jScrollPaneFamily.getViewport().add(jTreeFamily, null);
    jPanelCategory.add(jScrollPaneCategory, BorderLayout.CENTER);
    jSplitPane2.add(jPanel6, BorderLayout.EAST);
    jPanel6.add(jCheckBoxUserDef, null);
    jPanel6.add(jLabelPktDir, null);
    jPanel6.add(jComboBoxPktDir, null);
    
    jPanel6.add(jButtonRecmmd, null);
    jPanel6.add(jToggleButtonEnable, null);
    
    
    jSplitPane1.add(jPanel1, JSplitPane.RIGHT);
    jPanel1.add(jScrollPaneContent, BorderLayout.CENTER);
    jScrollPaneContent.getViewport().add(jEditorPaneRuleInfo, null);
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButtonModify, null);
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
    jPanelTree.add(jTabbedPaneTree, BorderLayout.CENTER);
    jSplitPane2.add(jPanelTree, BorderLayout.CENTER);
    // The divider is placed 200 pixels from the top, matching the tree tabs' preferred height.
    jSplitPane1.setDividerLocation(200);
    jTreeFamily.setModel(theTreeModelFamily);
    jTreeCategory.setModel(theTreeModelCategory);
    // Both trees receive the same renderer and listener types; each listener is given its own tree
    // and this panel.
    jTreeFamily.setCellRenderer(new CheckRendererID());
    jTreeCategory.setCellRenderer(new CheckRendererID());
    jTreeFamily.addKeyListener(new TreeNodeKeyAdapter(jTreeFamily, this));
    jTreeCategory.addKeyListener(new TreeNodeKeyAdapter(jTreeCategory, this));
    jTreeFamily.addMouseListener(new NodeSelectionListener(jTreeFamily, this));
    jTreeCategory.addMouseListener(new NodeSelectionListener(jTreeCategory, this));
    // Ok, Cancel, Enable, Default and Apply are hidden here, though their handlers stay wired, so
    // making one visible is enough to enable its action.
    jButtonOk.setVisible(false);
    jButtonCancel.setVisible(false);
    jToggleButtonEnable.setVisible(false);
    jButtonDefault.setVisible(false);
    jButtonApply.setVisible(false);
    jButtonOk.setVisible(false);
    jButtonCancel.setVisible(false);
  }
  void jTreeFamily_mouseMoved(MouseEvent e)
  {
  }
  /**
   * Opens the edit dialog on the current rule and reads the rule back once setVisible returns; a
   * null result keeps the previous rule. The pane is reloaded in either case, but the trees are
   * not.
   */
  void jButtonModify_actionPerformed(ActionEvent e)
  {
     if (curRule != null)
     {
        FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true, curRule);
        userDef.setVisible(true);
        if (userDef.getRule() != null)
        {
          curRule = userDef.getRule();
        }
        loadRule(curRule);
     }
  }
  /**
   * The busy cursor covers only the start of the save, because saveData returns as soon as its
   * thread is running.
   */
  void jButtonApply_actionPerformed(ActionEvent e)
  {
    RuntimeVars.setBusyCursor();
    saveData();
    RuntimeVars.setDefaultCursor();
  }
  /**
   * Removes the panel without saving, so checkbox changes not yet saved are lost.
   */
  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    RuntimeVars.frameMain.removePane(this);
  }
  /**
   * The pane is removed right after the save thread starts; the walk keeps running against the
   * trees of the removed panel.
   */
  void jButtonOk_actionPerformed(ActionEvent e)
  {
      saveData();
      RuntimeVars.frameMain.removePane(this);
  }
  /**
   * Clears the user definition, so the rule falls back to its default text. The pane is redrawn
   * before the database write, so it shows the default even when updateByKey fails, because an
   * SQLException here is ignored.
   */
  void jButtonDefault_actionPerformed(ActionEvent e)
  {
      if (curRule != null)
          curRule.setUserdef("");
      loadRule(curRule);
      try
      {
        curRule.updateByKey();
      }
      catch (SQLException e1)
      {
      }
      RuntimeVars.frameMain.startBlinkSync();
  }
  /**
   * Reloads both trees through the background loader, so it is ignored while a load is already
   * running.
   */
  void jButtonRefresh_actionPerformed(ActionEvent e)
  {
    loadData();
  }
  void jTreeFamily_keyPressed(KeyEvent e)
  {

  }
  /**
   * Opens the dialog with no rule, which creates a new one; the returned rule becomes curRule, but
   * neither the pane nor the trees are reloaded.
   */
  void jButtonNew_actionPerformed(ActionEvent e)
  {
      FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true, null);
      userDef.setVisible(true);
      if (userDef.getRule() != null)
      {
        curRule = userDef.getRule();
      }
  }

  /**
   * Copies the current rule into a new Rules object with id 0 and a blank default definition, then
   * opens it for editing. The copy's user definition is the effective text: the user definition if
   * it is non-empty, otherwise the default one. For example, a rule with no user definition and
   * default text X gives a clone whose user definition is X.
   */
  void jButtonClone_actionPerformed(ActionEvent e)
  {
    if (curRule == null)
      return;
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
    if (curRule.getUserdef().length() > 0)
      tmpRule.setUserdef(curRule.getUserdef());
    else
      tmpRule.setUserdef(curRule.getDefaultrule());
    curRule = tmpRule;
    curRule.setRuleid(0);
    FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true, curRule);
    userDef.setVisible(true);
    if (userDef.getRule() != null)
    {
      curRule = userDef.getRule();
    }
    loadRule(curRule);
  }
  void jButtonDelete_actionPerformed(ActionEvent e)
  {
      // Rule ids of 300000 and above are deleted outright after confirmation. Lower ids are never
      // deleted: a rule with Upload 1 is unchecked instead, unless its id lies strictly between
      // 100000 and 299999, its category is 13 or its family is 8, in which case a read-only notice
      // appears. For example, id 150000 is refused, id 50000 with Upload 1 is unchecked, and any
      // rule with Upload 0 is left alone.
      if (curRule.getRuleid() >= 300000)
      {
      try
      {
      DialogMsgBox confirmation=new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Rule_Deletion"),
                  RuntimeVars.getNativeLangString("Do_you_want_to_delete"), 771);
      confirmation.setVisible(true);

      // Only the YES button deletes; any other answer leaves the rule as it is.
      if (confirmation.getButtonAction().equals("YES"))
      {
              curRule.deleteByKey(curRule.getRuleid());
              // The sync indicator starts only if the deleted rule had been uploaded.
              if (curRule.getUpload() == 1)
              {
                  RuntimeVars.frameMain.startBlinkSync();
              }
              try
              {
                  // A failure to write the audit entry is logged and does not stop the reload that
                  // follows.
                  String des = "Delete - One Signature Rule deleted with rule name " + curRule.getRulename();
                  RuntimeVars.auditLogs.addNewConfigurationActivity("Delete - One Signature Rule Deleted",
                                                                   RuntimeVars.loginName,
                                                                   des);
              }
              catch (Exception ex)
              {
                  GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
              }
              loadData();
      }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
      }
      else
      {
      try
      {
          if (curRule.getUpload() == 1)
          {
                  if ((curRule.getRuleid() > 100000 && curRule.getRuleid() < 299999) || curRule.getCategory() == 13 || curRule.getFamily() == 8)
                  {
                          new DialogOk(RuntimeVars.frameMain,
                              RuntimeVars.getNativeLangString("Read_Only_Rule"),
                              RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("This_rule_can_not_be")+RuntimeVars.endHtmlTag ,
                              true).setVisible(true);
                  }
                  else
                  {
                          // Setting Upload to 0 and saving by key unchecks the rule without
                          // removing it, and the reload then shows it unchecked.
                          curRule.setUpload((byte) 0);
                          curRule.updateByKey();
                          RuntimeVars.frameMain.startBlinkSync();
                          loadData();
                  }
          }
	}
	catch (SQLException ex1)
	{
          ex1.printStackTrace();
	}
      }
  }
  /**
   * Toggling the user-defined filter changes the clause loadSignatures adds, so both trees are
   * rebuilt.
   */
  void jCheckBoxUserDef_actionPerformed(ActionEvent e)
  {
    loadData();
}

  /**
   * Maps the chosen search label to its column by exact string match against the searchItems
   * labels; an unmatched label falls back to RuleID.
   */
  String getSearchColumnName()
  {
    if (jComboBoxSearch.getSelectedItem().equals("Rule Id"))
    {
      return "RuleID";
    }
    else if (jComboBoxSearch.getSelectedItem().equals("Name"))
    {
      return "RuleName";
    }
    else if (jComboBoxSearch.getSelectedItem().equals("Description"))
    {
      return "RuleDesc";
    }
    else if (jComboBoxSearch.getSelectedItem().equals("Bugtraq ID"))
    {
      return "BugTraqID";
    }
    else if (jComboBoxSearch.getSelectedItem().equals("CVE ID"))
    {
      return "CVEID";
    }
    else if (jComboBoxSearch.getSelectedItem().equals("Scan ID"))
    {
      return "NessusID";
    }
    return "RuleID";
  }
  /**
   * Searches across all rules rather than the tree. A rule-id search must parse as an integer and
   * is matched exactly. Any other column is matched as a substring with LIKE, ordered by that
   * column and capped at 1000 rows. Blank input shows a prompt and puts focus back on the field.
   */
  void jButtonSearch_actionPerformed(ActionEvent e)
  {
    if (jTextFieldSearch.getText().trim().length() > 0)
    {
      try
      {
        if(getSearchColumnName().equalsIgnoreCase("RuleID"))
            try
            {
                // The parsed value is discarded; the parse serves only to reject non-numeric text
                // before it is concatenated into the query as a number.
                Integer.parseInt(jTextFieldSearch.getText().trim());
            } catch(Exception ex)
                {
                    new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("jButtonSearch_Text"),
                            RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Invalid_Rule_Id")+RuntimeVars.endHtmlTag ,
                            true).setVisible(true);
                    return ;
                }
          Rules ruleSea = new Rules();
          String whereStr = "";
           if(getSearchColumnName().equalsIgnoreCase("RuleID"))
               whereStr = " Family!=8 AND RuleID!=199999 AND RuleID!=200000 AND RuleID!=299998  AND RuleID!=299999 AND RuleID = "+jTextFieldSearch.getText().trim() ;
           else
           {
              // Escape the search text so it stays inside the SQL string literal
              String searchText = jTextFieldSearch.getText().trim().replace("\\", "\\\\").replace("'", "''");
              // Backslashes are doubled and quotes are doubled before quoting, so a search for a'b
              // is sent as '%a''b%'.
              whereStr = " Family!=8 AND RuleID!=199999 AND RuleID!=200000 AND RuleID!=299998  AND RuleID!=299999 AND "+getSearchColumnName()+" like '%"+searchText +"%' Order by "+getSearchColumnName()+ " LIMIT 1000" ;
           }
          Vector vec = ruleSea.retrieveAllWhere(whereStr);
          if (vec.size() > 0)
          {
            ruleSea = (Rules)vec.elementAt(0);
            DialogSearchRes dsr = new DialogSearchRes(RuntimeVars.frameMain,
                                                      RuntimeVars.getNativeLangString("Inline_IPS_Manager_")+RuntimeVars.getNativeLangString("PanelRules_Search_Results"), true);
            // The results dialog receives the whole result list, the sensor id and the trimmed
            // search text.
            dsr.loadData(vec, RuntimeVars.sensorObj.getSensorid(), jTextFieldSearch.getText().trim());
            dsr.setVisible(true);
          }
          else
          {
            (new DialogOk(RuntimeVars.frameMain,
                          RuntimeVars.getNativeLangString("jButtonSearch_Text"),
                          RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("No_rule_exists_with")+" "+jComboBoxSearch.getSelectedItem()+RuntimeVars.getNativeLangString("for_search")+RuntimeVars.endHtmlTag ,
                          true)).setVisible(true);
          }
        }
        catch(Exception exe)
        {
        exe.printStackTrace();
        (new DialogOk(RuntimeVars.frameMain,
                          RuntimeVars.getNativeLangString("jButtonSearch_Text"),
                          RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Invalid")+jComboBoxSearch.getSelectedItem()+RuntimeVars.getNativeLangString("specified_for_search")+RuntimeVars.endHtmlTag ,
                          true)).setVisible(true);
        }
      }
      else
      {
        (new DialogOk(RuntimeVars.frameMain,
                      RuntimeVars.getNativeLangString("jButtonSearch_Text"),
                      RuntimeVars.getNativeLangString("Enter_the_search_string"),
                      true)).setVisible(true);
        jTextFieldSearch.requestFocus();
      }
  }

  /**
   * JComboBox sends both a DESELECTED and a SELECTED event for each change; only the SELECTED one
   * is acted on, so this runs once per change of the combo.
   */
  void jComboBoxPktDir_itemStateChanged(ItemEvent e)
  {
      if (e.getStateChange() != ItemEvent.SELECTED)
        return;
      // Runs the update built by queryForPanelRulesSaveDataUpdate for this sensor, refreshes the
      // stored packet direction and then reloads the trees. If a load is already running, loadData
      // ignores the call, so the trees show the new direction only on a later reload.
      DatabaseAccess dbAccess = new DatabaseAccess();
      if (dbAccess.connect())
      {
        try
        {
            RuntimeVars.setBusyCursor();
            String query = DatabaseQueryBuilder.queryForPanelRulesSaveDataUpdate(RuntimeVars.sensorObj.getSensorid());
            dbAccess.doUpdateQuery(query);
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
            RuntimeVars.setDefaultCursor();
        }
      }
      RuntimeVars.UpdatePacketDirection(RuntimeVars.sensorObj.getSensorid()+"");
      loadData();
  }
  /**
   * Resets the sensor's rule table, named Rules followed by the sensor id (for example Rules3), to
   * the recommended set. The order is required: first every rule outside family 8 is unchecked,
   * then those with a non-zero Recmmd are checked. Run the other way round, the first update would
   * clear the recommended rules. Family 8 rules are untouched by either update.
   */
  void jButtonRecmmd_actionPerformed(ActionEvent e)
  {
      DatabaseAccess dbAccess = new DatabaseAccess();
        if (dbAccess.connect())
        {
      try
      {
        RuntimeVars.setBusyCursor();
        String query = "UPDATE Rules" + RuntimeVars.sensorObj.getSensorid() + " SET Upload=0 WHERE Family!=8 ";
        dbAccess.doUpdateQuery(query);
        query = "UPDATE Rules" + RuntimeVars.sensorObj.getSensorid() + " SET Upload=1 WHERE Family!=8 AND Recmmd!=0 ";
        dbAccess.doUpdateQuery(query);
      }
      catch (Exception exe)
      {
        GlobalOptions.GlobalLog.severe("While marking only recommanded rules");
        exe.printStackTrace();
        RuntimeVars.setDefaultCursor();
      }
      }
      // loadData returns at once, so the cursor is reset here before the reload finishes; the
      // worker resets it again when the load ends.
      loadData();
      RuntimeVars.setDefaultCursor();
      RuntimeVars.frameMain.startBlinkSync();
  }
  /**
   * Enter runs the search exactly as the button does, passing a null event that the handler never
   * reads, and Escape clears the field.
   */
  void jTextFieldSearch_keyPressed(KeyEvent e)
  {
    if ( e.getKeyCode() == KeyEvent.VK_ENTER)
    jButtonSearch_actionPerformed(null);
    else if  ( e.getKeyCode() == KeyEvent.VK_ESCAPE)
    jTextFieldSearch.setText("");
  }

  /**
   * Loads every rule left after the same family and rule-id exclusions used elsewhere, ordered by
   * rule id, into the enable and disable dialog, together with the sensor id and the current
   * search text. Nothing opens when no rule matches, and errors are only printed.
   */
  void jToggleButtonEnable_actionPerformed(ActionEvent e)
  {
      try
      {
          Rules ruleSea = new Rules();
          String whereStr = " Family!=8 AND RuleID!=199999 AND RuleID!=200000 AND RuleID!=299998 AND RuleID!=299999 ORDER BY RuleID ";
          Vector vec = ruleSea.retrieveAllWhere(whereStr);
          if (vec.size() > 0)
          {
              ruleSea = (Rules) vec.elementAt(0);
              DialogEnableDisableRules dr = new DialogEnableDisableRules(RuntimeVars.frameMain,
                      RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("Button_Enable_Rules"),
                      true);
              dr.loadData(vec, RuntimeVars.sensorObj.getSensorid(), jTextFieldSearch.getText().trim());
              dr.setVisible(true);
          }
      }
      catch (Exception exe)
      {
          exe.printStackTrace();
      }
  }
}
