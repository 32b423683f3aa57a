/*
 * Gives the protocol-anomaly tree a keyboard path to rules. Each key release reads the current
 * selection and, for a node three levels deep or a leaf, loads its rule from the database into the
 * panel; Enter also opens the modal editor when modify is enabled. Any database error is logged
 * and the selection cleared.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.checktree.CheckNodeRules;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.userDef.FrameUserDef;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.logging.Level;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Handles various KeyBoard events.
 */
class PATreeNodeKeyAdapter extends KeyAdapter {
    PanelProtocolAnomaly adaptee;
    JTree           tree;
    PATreeNodeKeyAdapter(PanelProtocolAnomaly adaptee) {
        this.adaptee = adaptee;
    }
    PATreeNodeKeyAdapter(JTree tree, PanelProtocolAnomaly adaptee) {
        this.tree = tree;
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        // The selection, not a pointer position, is used, so arrow keys that move the selection
        // load the newly selected rule on release.
        TreePath path = tree.getSelectionPath();
        if (path != null) {
            CheckNodeRules node = (CheckNodeRules) path.getLastPathComponent();
            // Other nodes load nothing, but the root is still re-expanded below.
            if (node.getLevel() == 3 || node.isLeaf()) {
                Rules rule = new Rules();
                try {
                    GlobalOptions.GlobalLog.info("Loading rule: " + ((SimpleObject) node.getUserObject()).getId());
                    rule.retrieveByKey(((SimpleObject) node.getUserObject()).getId());
                    adaptee.loadRule(rule);
                    // The editor opens only if modify is enabled.
                    if (KeyEvent.VK_ENTER == e.getKeyCode() && adaptee.jButtonModify.isEnabled()) {
                        FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true, rule);
                        userDef.setVisible(true);
                    }
                } catch (SQLException ex) {
                    // A database error is logged and the selection is cleared, so no node stays
                    // selected while a different rule is shown.
                    GlobalOptions.GlobalLog.log(Level.SEVERE, "Unable to load rule", ex);
                    tree.clearSelection();
                }
            }
        }
        // Runs on every key release, even with no selection, keeping row 0 expanded.
        tree.expandRow(0);
    }
}
