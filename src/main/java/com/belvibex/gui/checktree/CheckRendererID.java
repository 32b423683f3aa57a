package com.belvibex.gui.checktree;

import com.belvibex.utility.SimpleObject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a CheckNodeRules (or CheckNode) as a check box followed by its name. The check box is at
 * the left edge of the row, where the tree's mouse listeners look for clicks. Rule nodes built
 * with displayID show the rule id before the name, and probe rules are drawn in italics.
 */
public class CheckRendererID extends JPanel implements TreeCellRenderer {
  protected JCheckBox check = new JCheckBox();
  protected JLabel label = new JLabel();

  public CheckRendererID() {
    setLayout(new BorderLayout());
    setOpaque(false);
    check.setOpaque(false);
    label.setOpaque(true);
    add(check, BorderLayout.WEST);
    add(label, BorderLayout.CENTER);
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    String text = String.valueOf(value);
    boolean checked = false;
    boolean probe = false;
    if (value instanceof CheckNodeRules) {
      CheckNodeRules node = (CheckNodeRules) value;
      checked = node.isChecked();
      probe = node.isProbe();
      if (node.displayID && node.getUserObject() instanceof SimpleObject) {
        text = ((SimpleObject) node.getUserObject()).getId() + " - " + text;
      }
    } else if (value instanceof CheckNode) {
      checked = ((CheckNode) value).isChecked();
    }
    check.setSelected(checked);
    check.setEnabled(tree.isEnabled());
    label.setText(text);
    label.setEnabled(tree.isEnabled());
    Font font = tree.getFont();
    label.setFont(probe && font != null ? font.deriveFont(Font.ITALIC) : font);
    if (isSelected) {
      label.setForeground(UIManager.getColor("Tree.selectionForeground"));
      label.setBackground(UIManager.getColor("Tree.selectionBackground"));
    } else {
      label.setForeground(UIManager.getColor("Tree.textForeground"));
      label.setBackground(UIManager.getColor("Tree.textBackground"));
    }
    return this;
  }
}
