/*
 * Configures a combo box at a fixed 170 by 24 pixels with no border, whatever the source of its
 * items; each constructor installs its model first and then calls init.
 */
package com.belvibex.iips.gui.components;

import java.awt.Font;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * ComboBox manually styled to be a toolbar combobox item.
 * 
 */
public class DropDownBox extends JComboBox {

	public DropDownBox() {
		super();
		init();
	}

	public DropDownBox(Object[] items) {
		super();
		// Wraps the array in a new model, replacing the empty one the no-argument super
		// constructor created.
		this.setModel(new DefaultComboBoxModel(items));
		init();
	}
	
	public DropDownBox(Vector items) {
		super();
		this.setModel(new DefaultComboBoxModel(items));
		init();
	}
	
	public DropDownBox(ComboBoxModel aModel) {
		super();
		this.setModel(aModel);
		init();
	}
	
	private void init(){
		this.setSize(170,24);
		this.setPreferredSize(this.getSize());
		this.setMaximumSize(this.getSize());
		this.setMinimumSize(this.getSize());
		
		this.setBorder(null);
		this.setOpaque(false);
		this.setFont(new Font("Dialog", Font.PLAIN, 12));
	}

}
