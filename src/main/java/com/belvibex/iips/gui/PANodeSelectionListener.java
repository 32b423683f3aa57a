/*
 * Handles mouse clicks on the protocol-anomaly check-box tree, where rules sit two levels deep. A
 * single click in a node's check-box area toggles it and, on uncheck, clears its ancestors'
 * checks. A single click on a level-2 node also loads its rule into the PanelProtocolAnomaly view.
 * A double click on a level-2 node or any leaf reloads the rule and opens a modal editor when the
 * panel's modify button is enabled. Database errors are logged and the selection is cleared.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.checktree.CheckNodeRules;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.userDef.FrameUserDef;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.logging.Level;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Helps in handling nodes for various selections
 *
 */
class PANodeSelectionListener extends MouseAdapter {
    JTree				tree;
    /**
     * Panel that receives loaded rules; the enabled state of its jButtonModify decides whether a
     * double click opens the editor.
     */
    PanelProtocolAnomaly	adaptee;
    PANodeSelectionListener(JTree tree, PanelProtocolAnomaly adaptee) {
        this.tree = tree;
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        // A click outside every row gives -1 here and a null path below, so nothing happens.
        int row = tree.getRowForLocation(x, y);
        TreePath path = tree.getPathForRow(row);
        if (path != null) {
            CheckNodeRules node = (CheckNodeRules) path.getLastPathComponent();
            // The first click of a double click arrives here with count 1, so it toggles and loads
            // before the count-2 event opens the editor.
            if (e.getClickCount() == 1) {
                // click on the check box area of the node
                if (x < node.getLevel() * 20 + 15) {
                    // Hit test example: a level-2 node has a check-box zone of 2 * 20 + 15 = 55
                    // pixels, so x = 40 toggles while x = 60 does not.
                    boolean isSelected = !node.isChecked();
                    node.setSelected(isSelected);
                    ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
                    // on uncheck, clear the ancestors without touching their children
                    if (!node.isChecked() && node.getParent() != null) {
                        ((CheckNodeRules) node.getParent()).setSelectedNoChild(false);
                        // For a level-2 node the grandparent is the root, so the third check finds
                        // no parent and the chain stops there.
                        if (node.getParent().getParent() != null) {
                            ((CheckNodeRules) node.getParent().getParent()).setSelectedNoChild(false);
                            if (node.getParent().getParent().getParent() != null) {
                                ((CheckNodeRules) node.getParent().getParent().getParent()).setSelectedNoChild(false);
                            }
                        }
                    }
                }
                // Loading happens on every single click of a level-2 node, toggled or not; its
                // user object must be a SimpleObject carrying the rule id.
                if (node.getLevel() == 2) {
                    Rules rule = new Rules();
                    try {
                        GlobalOptions.GlobalLog.info(RuntimeVars.getNativeLangString("Loading_rule_") + ((SimpleObject) node.getUserObject()).getId());
                        rule.retrieveByKey(((SimpleObject) node.getUserObject()).getId());
                        adaptee.loadRule(rule);
                    } catch (SQLException ex) {
                        // A failed load is logged and the panel keeps its previous rule, so the
                        // selection is cleared.
                        GlobalOptions.GlobalLog.log(Level.SEVERE, RuntimeVars.getNativeLangString("Unable_to_load_rule"), ex);
                        tree.clearSelection();
                    }
                }
                // A root click repaints the whole tree, as nodeChanged above refreshed only the
                // root node itself.
                if (row == 0) {
                    tree.revalidate();
                    tree.repaint();
                }
                // Re-expands row 0 after each single click so the tree's top level stays visible.
                tree.expandRow(0);
            } else if (e.getClickCount() == 2) {
                // Leaves at any depth are also opened, not only the level-2 nodes a single click
                // loads.
                if (node.getLevel() == 2 || node.isLeaf()) {
                    Rules rule = new Rules();
                    try {
                        GlobalOptions.GlobalLog.info("Editing rule:mouseclick " + ((SimpleObject) node.getUserObject()).getId());
                        rule.retrieveByKey(((SimpleObject) node.getUserObject()).getId());
                        adaptee.loadRule(rule);
                        GlobalOptions.GlobalLog.info("Editing rule:mouseclick-rule retrived from database");
                        // When modify is disabled the double click ends after loading the rule.
                        if (adaptee.jButtonModify.isEnabled()) {
                            GlobalOptions.GlobalLog.info("Editing rule:cons");
                            FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true, rule);
                            GlobalOptions.GlobalLog.info("Editing rule:cons-before show");
                            userDef.setVisible(true);
                            GlobalOptions.GlobalLog.info("Editing rule:cons-after show");
                        }
                    } catch (SQLException ex) {
                        GlobalOptions.GlobalLog.log(Level.SEVERE, "Unable to load and edit rule", ex);
                        tree.clearSelection();
                    }
                }
            }
        }
    }
}
