/*
 * Handles mouse clicks on the rules check-box tree. A single click in a node's check-box area
 * flips its checked state and, on uncheck, also clears up to three ancestors. A single click on a
 * node three levels deep loads that rule from the database into the PanelRules view. A double
 * click on such a node, or on any leaf, reloads the rule and opens it in a modal editor when the
 * panel's modify button is enabled. Database failures are logged and the tree selection is
 * cleared.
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
 * This class overrides the selection functions for each node of the rules tree
 */
class NodeSelectionListener extends MouseAdapter {
    /**
     * Tree whose clicks are handled; its model must be a DefaultTreeModel holding CheckNodeRules
     * nodes, since both are cast below.
     */
    JTree		tree;
    PanelRules	adaptee;

    NodeSelectionListener(JTree tree, PanelRules adaptee) {
        this.tree = tree;
        this.adaptee = adaptee;
    }


    public void mouseClicked(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        // When no row is under the pointer getRowForLocation returns -1, getPathForRow then
        // returns null, and the click is ignored.
        int row = tree.getRowForLocation(x, y);
        TreePath path = tree.getPathForRow(row);

        if (path != null) {
            CheckNodeRules node = (CheckNodeRules) path.getLastPathComponent();
            // AWT delivers a double click as a count-1 event followed by a count-2 event, so the
            // first half of every double click also runs this branch, including any check-box
            // toggle.
            if (e.getClickCount() == 1) {
                // click on the check box area of the node
                if (x < node.getLevel() * 20 + 15) {

                    // The check-box zone grows by 20 pixels per level plus 15: for a level-3 node
                    // an x below 75 toggles it, while x of 75 or more only selects the row.
                    boolean isSelected = !node.isChecked();
                    node.setSelected(isSelected);

                    ((DefaultTreeModel) tree.getModel()).nodeChanged(node);

                    // on uncheck, clear the ancestors without touching their children
                    if (!node.isChecked() && node.getParent() != null) {

                        ((CheckNodeRules) node.getParent()).setSelectedNoChild(false);
                        // Only three ancestors are reached; for a node three levels deep the third
                        // is the root, and any ancestor further up would keep its state.
                        if (node.getParent().getParent() != null) {
                            ((CheckNodeRules) node.getParent().getParent()).setSelectedNoChild(false);
                            if (node.getParent().getParent().getParent() != null) {
                                ((CheckNodeRules) node.getParent().getParent().getParent()).setSelectedNoChild(false);
                            }
                        }

                    }
                    

                }
                // The rule loads whether or not the click hit the check box; the node's user
                // object must be a SimpleObject whose id is the rule key.
                if (node.getLevel() == 3) {
                    Rules rule = new Rules();
                    try {

                        rule.retrieveByKey(((SimpleObject) node.getUserObject()).getId());
                        adaptee.loadRule(rule);
                    } catch (SQLException ex) {
                        // A database failure is logged and the panel keeps the rule it showed
                        // before, so the selection is cleared.
                        GlobalOptions.GlobalLog.log(Level.SEVERE, RuntimeVars.getNativeLangString("Unable_to_load_rule"), ex);
                        tree.clearSelection();
                    }

                }
                // nodeChanged above refreshes only the clicked node, so a click on the root row
                // revalidates and repaints the whole tree instead.
                if (row == 0) {
                    tree.revalidate();
                    tree.repaint();
                }
                // Runs after every single click, so the root stays expanded even if the click
                // collapsed it.
                tree.expandRow(0);
            } else if (e.getClickCount() == 2) {
                // Leaves at any depth qualify here, while a single click loads a rule only for a
                // node three levels deep.
                if (node.getLevel() == 3 || node.isLeaf()) {
                    Rules rule = new Rules();
                    try {
                        GlobalOptions.GlobalLog.info("Editing rule:mouseclick " + ((SimpleObject) node.getUserObject()).getId());
                        rule.retrieveByKey(((SimpleObject) node.getUserObject()).getId());
                        adaptee.loadRule(rule);
                        GlobalOptions.GlobalLog.info("Editing rule:mouseclick-rule retrived from database");
                        // With modify disabled, a double click just loads the rule as a single
                        // click would.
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
