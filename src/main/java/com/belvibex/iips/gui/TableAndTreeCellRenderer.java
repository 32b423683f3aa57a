package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.iips.RuntimeVars;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * <p>
 * Title: TreeCellRenderer for displaying the TableAudit on JTree. Tree when
 * rendered on UI has a tableAudit and Text displayed when a node is clicked.
 * </p>
 * 
 */
class TableAndTreeCellRenderer extends DefaultTreeCellRenderer {
	FTable table;

	DefaultMutableTreeNode node = null;

	TableAndTreeCellRenderer() {
	}

	/**
	 * A node whose user object is a JTable is drawn as that table itself. The cast is to FTable,
	 * so any other JTable type throws ClassCastException. The node and table fields keep the last
	 * ones rendered, and jTable_mouseClicked uses them.
	 */
	@Override
	public Component getTreeCellRendererComponent(final JTree tree, Object value, boolean sel,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {

		if (value instanceof DefaultMutableTreeNode) {
			node = (DefaultMutableTreeNode) value;
			if (node.getUserObject() instanceof JTable) {
				table = (FTable) node.getUserObject();
				if (!hasDetailsListener(table)) {
					table.addMouseListener(new Dialog_jTable_mouseAdapter(this));
				}
				return table;
			}
		}
		// super method for JTree node rendering
		return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
	}

	private static boolean hasDetailsListener(JTable t) {
		for (MouseListener l : t.getMouseListeners()) {
			if (l instanceof Dialog_jTable_mouseAdapter) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Opens a dialog panel showing details of an audit record selected in the
	 * table
	 * 
	 * @param e
	 *            MouseEvent
	 */

	public void jTable_mouseClicked(MouseEvent e) {
		try {
			if (node != null) {
				System.out.println(" Parent "+node.getParent().toString());
			}
			// Only double clicks open the details dialog.
			if (e.getClickCount() != 2) {
				return;
			}
			int rowSelected = this.table.getSelectedRow();
			if (rowSelected != -1) {
				String SessionID = (String) this.table.getValueAt(rowSelected, 0);
				// The result is discarded. A non-integer session id in column 0 throws here, and
				// the catch below skips the dialog.
				Integer.parseInt(SessionID);
				Frame owner = new Frame();
				try {
					DialogTALogPopup dlp = new DialogTALogPopup(owner, RuntimeVars
							.getNativeLangString("DialogTALogPopup_Session_Log_Details"), true);
					dlp.loadData(SessionID);
					dlp.setVisible(true);
				} finally {
					owner.dispose();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
