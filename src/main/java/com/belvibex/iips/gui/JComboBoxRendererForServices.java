package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class JComboBoxRendererForServices extends JLabel implements TableCellRenderer {

	String[] list = { "White List", "Block List" };

	public JComboBox jcomboBox = new JComboBox(list);

	PanelLearningReport adaptee;

	/**
	 * initiates the object of JComboBoxRenderer as a non-opaque JLabel
	 */

	public JComboBoxRendererForServices() {

		setOpaque(false);
	}

	/**
	 * @param table
	 * @param value
	 * @param isSelected
	 * @param hasFocus
	 * @param row
	 * @param column
	 * @return JCOmboBox
	 * 
	 *         selects the passed value in the JComboBox, or returns null
	 *         when the value is null
	 */

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		if (isSelected) {

			jcomboBox.setBackground(table.getSelectionBackground());

			jcomboBox.setForeground(table.getSelectionForeground());

		} else {

			jcomboBox.setBackground(table.getBackground());

			jcomboBox.setForeground(table.getForeground());

		}

		if (value == null) {
			return null;
		} else {
			jcomboBox.setSelectedItem(value.toString());
			setToolTipText(RuntimeVars.getNativeLangString("PanelLearningReport_ComboBox_ToolTipText"));
			return jcomboBox;
		}

	}

	public void setToolTipText(String string) {
		jcomboBox.setToolTipText(string);
	}
}
