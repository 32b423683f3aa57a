/*
 * Keyboard handler for the rules tree. Each key release loads the selected rule from the database
 * into PanelRules. Enter also opens the rule editor, when the panel's Modify button is enabled.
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

class TreeNodeKeyAdapter extends KeyAdapter {
	PanelRules adaptee;

	/**
	 * keyReleased reads this field, and only the two-argument constructor sets it.
	 */
	JTree tree;

	TreeNodeKeyAdapter(PanelRules adaptee) {
		this.adaptee = adaptee;
	}

	TreeNodeKeyAdapter(JTree tree, PanelRules adaptee) {
		this.tree = tree;
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		CheckNodeRules node;
		TreePath treePath = tree.getSelectionPath();
		if (treePath != null) {
			// Every node in the tree must be a CheckNodeRules with a SimpleObject user object, or
			// these casts throw.
			node = (CheckNodeRules) treePath.getLastPathComponent();
			// Only nodes three levels below the root, or any leaf, stand for a single rule. Key
			// releases on other nodes only expand the root row.
			if (node.getLevel() == 3 || node.isLeaf()) {
				Rules rule = new Rules();
				try {
					GlobalOptions.GlobalLog.info("Loading rule: "
							+ ((SimpleObject) node.getUserObject()).getId());
					// Fetches the rule by the id kept in the node, so what is shown reflects the
					// database and not what is cached in the tree.
					rule.retrieveByKey(((SimpleObject) node.getUserObject()).getId());
					adaptee.loadRule(rule);
					// Enter opens the editor only when Modify is enabled, so the keyboard is held
					// to the same rule as the button.
					if ((e.getKeyCode() == KeyEvent.VK_ENTER) && adaptee.jButtonModify.isEnabled()) {
						FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true,
								rule);
						userDef.setVisible(true);
					}
				} catch (SQLException ex) {
					// The selection is cleared, so no node stays selected while a different rule
					// is shown.
					GlobalOptions.GlobalLog.log(Level.SEVERE, "Unable to load rule", ex);
					tree.clearSelection();
				}
			}
		}
		// Runs on every key release, even with no selection, so the root's first row stays
		// expanded.
		tree.expandRow(0);
	}
}
