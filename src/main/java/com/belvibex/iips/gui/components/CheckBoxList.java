package com.belvibex.iips.gui.components;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Creates a Checkbox List where items can be added, removed, selected, unselected.
 *
 */
public class CheckBoxList extends JPanel {

	/**
	 * Each item is a row JPanel holding its JCheckBox as component 0, added to jPanel in list
	 * order. Every method below casts on that layout, so rows must keep that shape.
	 */
	private static final long serialVersionUID = 1L;
	private JScrollPane jScrollPane = null;
	private JPanel jPanel = null;

	/**
	 * Tracks the number of rows in jPanel. Every add and remove path updates it by hand, and the
	 * returned arrays are sized from it.
	 */
	private int Count = 0;
	/**
	 * Running selection counter kept by the change listener and checked before selecting or
	 * deselecting. getSelectedItemCount reads the checkboxes directly instead.
	 */
	private int SelectedCount = 0;
	/**
	 * Holds the checkbox created by the most recent addItem call.
	 */
	private JCheckBox box = null;
	
	/**
	 * This is the default constructor
	 */
	public CheckBoxList() {
		super();
		initialize();
		// Runs after initialize so jPanel exists when getSelectedItems reads its components.
		initializeSelectedCount();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(300, 200);
		this.setLayout(new BorderLayout());
		this.add(getJScrollPane(), BorderLayout.CENTER);
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		// Lazily created; initialize reaches this through getJScrollPane, so jPanel is set before
		// any public method runs.
		if (jPanel == null) {
			jPanel = new JPanel();
			// Zero gaps stack the 16-pixel rows directly under each other.
			VerticalFlowLayout vLayout = new VerticalFlowLayout();
			vLayout.setHgap(0);
			vLayout.setVgap(0);
			jPanel.setLayout(vLayout);
		}
		return jPanel;
	}
	/**
	 * Gets the number of items in the checkbox list.
	 * 
	 * @return number of items
	 */
	public int getItemCount() {
		return this.Count;
	}

	/**
	 * Gets the number of selected items in the checkbox list.
	 * 
	 * @return number of selected items
	 */
	public int getSelectedItemCount() {
		int selectedItems = 0;
		Component[] comp = this.jPanel.getComponents();
		
		if (comp != null) {
			for (int i = 0; i < comp.length; i++) {
				// check if this item is selected
				if (((JCheckBox) ((JPanel)comp[i]).getComponent(0)).isSelected()) {
					selectedItems++;
				}
			}
			return selectedItems;

		} else {
			return 0;
		}
	}
	/**
	 * Registers the listener only on items that already exist; items added afterwards do not
	 * receive it.
	 */
	public void addActionListener(ActionListener act){
		JCheckBox[] itemObjects = getAllItemObjects();
		for(int i=0;i<itemObjects.length;i++){
			itemObjects[i].addActionListener(act);
		}
	}
	/**
	 * Adds an item to the check box list.
	 * 
	 * @param name of item
	 * @return whether item was added or not; returns false if item already exists
	 */
	public boolean addItem(String name) {
		boolean flag = true;

		Component[] comp = this.jPanel.getComponents();
		// check to make sure this item isn't in the list already
		if (comp != null) {
			for (int i = 0; i < this.Count; i++) {
				if (((JCheckBox) ((JPanel)comp[i]).getComponent(0)).getText().equals(name)) {
					return false;
				}
			}
		}
		
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		
		box = new JCheckBox(name);
		// Keeps SelectedCount within 0..Count: it never rises past Count or drops below zero.
		box.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				SelectedCount = getSelectedItemCount();
			}
		});
		
		box.setFont(new Font("Dialog", Font.BOLD, 11));
		
		p.setBorder(BorderFactory.createMatteBorder(0,0,1,0,SystemColor.gray));
		// Width 0 leaves the row width to the layout; height is fixed at 16 pixels.
		p.setPreferredSize(new Dimension(0,16));
		p.add(box);
		
		// Striping uses the position at insert time: the 1st, 3rd, 5th... rows (Count 0, 2, 4) get
		// the grey background.
		if (this.Count%2 == 0) {
			box.setBackground(new Color(219,219,219));
		}
		
		jPanel.add(p);
		// Incremented after the row is added so the stripe test above sees the old count.
		this.Count++;

		jPanel.updateUI();
		
		return flag;
	}
	
	/**
	 * Removes an item from the check box list.
	 * 
	 * @param name of item to remove
	 * @return whether item was removed or not; returns false if item isn't found
	 */
	public boolean removeItem(String name) {

		boolean flag = false;

		Component[] comp = this.jPanel.getComponents();

		// search for item
		if (comp != null) {
			// Scans every row, so each row whose text matches is removed and Count drops once per
			// match.
			for (int i = 0; i < comp.length; i++) {
				if (((JCheckBox) ((JPanel)comp[i]).getComponent(0)).getText().equals(name)) {
					jPanel.remove(comp[i]);
					this.Count--;
					this.SelectedCount = getSelectedItemCount();
					
					jPanel.updateUI();
					flag = true;
				}
			}
		}
		
		jPanel.updateUI();
		
		return flag;
	}
	
	/**
	 * Removes an item from the check box list at the position of the given index.
	 * 
	 * @param index
	 * @return whether item was removed or not
	 */
	public boolean removeItem(int index) {

		boolean flag = false;

		Component[] comp = this.jPanel.getComponents();

		// Indexes outside 0..Count-1 return false without touching the list.
		if (comp != null && index > -1 && index < this.Count) {
			jPanel.remove(comp[index]);
			this.Count--;
			this.SelectedCount = getSelectedItemCount();
			jPanel.updateUI();
			flag = true;
		}
		
		jPanel.updateUI();
		
		return flag;
	}
	
	
	/**
	 * Selects an item corresponding to the given name.
	 * 
	 * @param name
	 * @return whether item was selected or not
	 */
	public boolean selectItem(String name) {

		boolean flag = false;

		Component[] comp = this.jPanel.getComponents();

		// Refuses, and returns false, when the counter says every item is already selected.
		if (this.SelectedCount != this.Count) {
			if (comp != null) {
				for (int i = 0; i < comp.length; i++) {
					// find matching item
					if (((JCheckBox) ((JPanel)comp[i]).getComponent(0)).getText().equals(name)) {
						((JCheckBox) ((JPanel)comp[i]).getComponent(0)).setSelected(true);
						jPanel.updateUI();
						flag = true;
					}
				}
			}
		}

		jPanel.updateUI();
		
		return flag;
	}
	
	/**
	 * Initializes the selected counter value.
	 * 
	 */
	private void initializeSelectedCount(){
		this.SelectedCount = 0; 
		String[] items = getSelectedItems();
		for(int i=0;i<items.length;i++){
			if(items[i]!=null)
				this.SelectedCount++;
		}
	}
	
	/**
	 * Selects an item corresponding to the given index.
	 * 
	 * @param index
	 * @return whether item was selected or not
	 */
	public boolean selectItem(int index) {

		boolean flag = false;

		Component[] comp = this.jPanel.getComponents();

		// verify that there's room to fill in a selected option
		if (this.SelectedCount != this.Count) {
			if (comp != null && index > -1 && index < this.Count) {
				((JCheckBox) ((JPanel)comp[index]).getComponent(0)).setSelected(true);
				jPanel.updateUI();
				flag = true;
			}

		}
		
		jPanel.updateUI();
		
		return flag;
	}
	
	/**
	 * Deselects an item corresponding to the given index.
	 * 
	 * @param index
	 * @return whether item was deselected or not
	 */
	public boolean deselectItem(int index) {

		boolean flag = false;

		Component[] comp = this.jPanel.getComponents();

		// verify that list has an selected options
		if (this.SelectedCount > 0) {
			if (comp != null && index > -1 && index < this.Count) {
				((JCheckBox) ((JPanel)comp[index]).getComponent(0)).setSelected(false);
				jPanel.updateUI();
				flag = true;
			}

		}
		
		jPanel.updateUI();
		
		return flag;
	}

	/**
	 * Unselects an item corresponding to the given name.
	 * 
	 * @param name
	 * @return whether item was selected or not
	 */
	public boolean deselectItem(String name) {

		boolean flag = false;

		Component[] comp = this.jPanel.getComponents();

		if (this.SelectedCount > 0) {
			if (comp != null) {
				for (int i = 0; i < comp.length; i++) {
					// find matching item
					if (((JCheckBox) ((JPanel)comp[i]).getComponent(0)).getText().equals(name)) {
						((JCheckBox) ((JPanel)comp[i]).getComponent(0)).setSelected(false);
						jPanel.updateUI();
						flag = true;
					}
				}
			}
		}

		jPanel.updateUI();
		
		return flag;
	}
	
	/**
	 * Gets all of the selected items in the check box list.
	 * 
	 * @return array of selected items
	 */
	public String[] getSelectedItems() {

		String[] items = new String[this.Count];

		int selectedItems = 0;

		Component[] comp = this.jPanel.getComponents();

		if (comp != null) {
			for (int i = 0; i < comp.length; i++) {
				if (((JCheckBox) ((JPanel)comp[i]).getComponent(0)).isSelected()) {
					items[selectedItems++] = ((JCheckBox) ((JPanel)comp[i]).getComponent(0)).getText();
				}
			}
			return items;
		}

		return null;

	}
	
	/**
	 * Gets all of the unselected items in the check box list.
	 * 
	 * @return array of unselected items
	 */
	public String[] getUnSelectedItems() {

		String[] items = new String[this.Count];

		int unSelectedItems = 0;

		Component[] comp = this.jPanel.getComponents();

		if (comp != null) {
			for (int i = 0; i < comp.length; i++) {
				if (!((JCheckBox) ((JPanel)comp[i]).getComponent(0)).isSelected()) {
					items[unSelectedItems++] = ((JCheckBox) ((JPanel)comp[i]).getComponent(0)).getText();
				}
			}
			return items;
		}

		return null;

	}

	/**
	 * Gets all the items in the check box list.
	 * 
	 * @return array of all items
	 */
	public String[] getAllItems() {
		String[] items = new String[this.Count];
		Component[] comp = this.jPanel.getComponents();

		if (comp != null) {
			for (int i = 0; i < comp.length; i++) {
				items[i] = ((JCheckBox) ((JPanel)comp[i]).getComponent(0)).getText();
			}
			return items;
		}

		return null;
	}

	/**
	 * Returns the live checkbox objects in row order, not copies.
	 */
	public JCheckBox[] getAllItemObjects() {
		JCheckBox[] items = new JCheckBox[this.Count];
		Component[] comp = this.jPanel.getComponents();

		if (comp != null) {
			for (int i = 0; i < comp.length; i++) {
				items[i] = (JCheckBox) ((JPanel)comp[i]).getComponent(0);
			}
			return items;
		}

		return null;
	}

	/**
	 * Removes all the items from the check box list.
	 * 
	 * @return whether the items were removed or not
	 */
	public boolean removeAllItems() {
		boolean flag = false;
		Component[] comp = this.jPanel.getComponents();

		if (comp != null) {
			for (int i = 0; i < comp.length; i++) {
				jPanel.remove(comp[i]);
			}
			// Both counters are reset directly because removing rows does not fire the checkboxes'
			// change listeners.
			this.Count = 0;
			this.SelectedCount = 0;
			flag = true;
		}

		jPanel.updateUI();
		
		return flag;
	}
	
	
	/**
	 * Set all the items in the check box list to the given state(enabled/disabled).
	 * @param b 
	 * 
	 */
	public void setItemsState(boolean b) {
		Component[] comp = this.jPanel.getComponents();

		if (comp != null) {
			for (int i = 0; i < comp.length; i++) {
				((JCheckBox) ((JPanel)comp[i]).getComponent(0)).setEnabled(b);
				((JCheckBox) ((JPanel)comp[i]).getComponent(0)).updateUI();
			}
			return ;
		}
		
	}
}
