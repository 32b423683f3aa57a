/*
 * Shows a dialog listing rules as checkboxes and, on OK, either refreshes or deletes each checked
 * rule in both the master rule table and the per-sensor rule table. A caller builds it with a
 * message and a delete flag, then calls loadData with the rules and sensor ID before showing it.
 * jbInit lays out the fixed widgets and wires the adapter classes. The All and None radio buttons
 * check or uncheck every box, and closing the window runs the same OK handler, so the checked
 * rules are applied either way. After processing, it asks the main frame to start its sync blink
 * and disposes itself.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.db.Rulesmaster;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CategoryFinder;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class DialogUpdateConfirm extends JDialog{
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border1;
	JLabel jLabelTitle = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanelCheckBoxes = new JPanel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	/**
	 * Chooses the OK path: false refreshes the checked rules and true deletes them. Only the
	 * five-argument constructor sets it.
	 */
	boolean delete = false;

	JPanel jPanelBottom = new JPanel();
	FlowLayout flowLayout3 = new FlowLayout();
	CommandButton jButtonOk = new CommandButton();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel1 = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	JRadioButton jRadioButtonAll = new JRadioButton();
	JRadioButton jRadioButtonNone = new JRadioButton();
	ButtonGroup radiogroup = new ButtonGroup();
	/**
	 * Sensor whose per-sensor rule rows are updated or deleted. It stays 0 until loadData sets it.
	 */
	int sensorID = 0;
	XYLayout xYLayout1 = new XYLayout();



	/**
	 * Constructor
	 */
	public DialogUpdateConfirm(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		// A failure while building the widgets is only printed, so the dialog still exists but may
		// be partly laid out.
		try {
			jbInit();
			GlobalOptions.ChangeDialogLocation(this);		
			pack();
		} catch(Exception ex) {
			ex.printStackTrace();				
		}
	}

	/**
	 * Constructor
	 */
	public DialogUpdateConfirm(Frame frame, String title, boolean modal, String message, boolean del) {
		super(frame, title, modal);
		try {
			jbInit();
			// jbInit has already set the default heading; this replaces it with the caller's
			// message, wrapped in RuntimeVars' start and end tags.
			jLabelTitle.setText(RuntimeVars.startHtmlTag  + message + RuntimeVars.endHtmlTag);
			delete = del;
			GlobalOptions.ChangeDialogLocation(this);
			pack();
		} catch(Exception ex) {
			ex.printStackTrace();				
		}
	}

	/**
	 * Constructor
	 */
	public DialogUpdateConfirm() {
		// Has no owner, is modal, takes its title from the language strings and leaves delete
		// false, so OK refreshes rather than deletes.
		this(null,RuntimeVars.getNativeLangString("Inline_IPS_Manager3"), true);
	}

	/**
	 * Method responsible for loading & showing data
	 */
	public void loadData(Vector rules, int senID) {
		sensorID = senID;
		// Each element must be a Rulesmaster, or the cast throws. Boxes are appended, so calling
		// this twice lists the rules twice.
		for (int i = 0; i<(rules.size()); i++) {
			Rulesmaster tmpRule = (Rulesmaster) rules.get(i);
			jPanelCheckBoxes.add(new RuleCheckbox(tmpRule), null);
		}
		// Sizes the list at 23 pixels per rule so the scroll pane can scroll it; for example, 10
		// rules give 350 by 230. This replaces the 500 by 0 set in jbInit.
		jPanelCheckBoxes.setPreferredSize(new Dimension(350, 23*rules.size()));
		// Positions the dialog again through GlobalOptions now that its content has changed.
		GlobalOptions.ChangeDialogLocation(this);
	}

	/**
	 * Method responsible for initializing GUI
	 */
	private void jbInit() throws Exception	{
		border1 = BorderFactory.createEmptyBorder(12,12,12,12);
		panel1.setLayout(borderLayout1);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setHgap(0);
		flowLayout2.setVgap(0);
		flowLayout3.setAlignment(FlowLayout.RIGHT);
		flowLayout3.setHgap(0);
		flowLayout3.setVgap(0);
		getContentPane().setLayout(borderLayout2);
		panel1.setBorder(border1);
		panel1.setPreferredSize(new Dimension(559, 286));
		jLabelTitle.setToolTipText("");
		// Default heading built from three language strings; the five-argument constructor
		// overwrites it.
		jLabelTitle.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelTitle_Text1") + RuntimeVars.startParagraphTag + RuntimeVars.getNativeLangString("jLabelTitle_Text2") + " " + RuntimeVars.getNativeLangString("rules_") + RuntimeVars.endHtmlTag);
		jPanelCheckBoxes.setBackground(Color.white);
		jPanelCheckBoxes.setMaximumSize(new Dimension(32767, 32767));
		jPanelCheckBoxes.setMinimumSize(new Dimension(500, 0));
		jPanelCheckBoxes.setPreferredSize(new Dimension(500, 0));
		jPanelCheckBoxes.setLayout(verticalFlowLayout1);
		verticalFlowLayout1.setVgap(0);
		verticalFlowLayout1.setVerticalFill(false);
		jPanelBottom.setMinimumSize(new Dimension(103, 80));
		jPanelBottom.setPreferredSize(new Dimension(529, 80));
		jPanelBottom.setLayout(xYLayout1);
		jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPane1.setMaximumSize(new Dimension(32767, 32767));
		jScrollPane1.setPreferredSize(new Dimension(500, 150));
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText4"));
		jButtonOk.setIcon(new ImageIcon(DialogUpdateConfirm.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		// The mnemonic is the first character of a language string, so it follows the active
		// language.
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		jButtonOk.addActionListener(new DialogUpdateConfirm_jButtonOk_actionAdapter(this));
		jPanel2.setLayout(flowLayout3);
		jPanel1.setLayout(flowLayout2);
		jPanel2.setPreferredSize(new Dimension(103, 65));
		jRadioButtonAll.setText(RuntimeVars.getNativeLangString("jRadioButtonAll_Text"));
		jRadioButtonAll.addActionListener(new DialogUpdateConfirm_jRadioButtonAll_actionAdapter(this));
		jRadioButtonAll.addItemListener(new DialogUpdateConfirm_jRadioButtonAll_itemAdapter(this));
		// None starts selected. Its item handler is wired only a few lines later, so this
		// selection runs no handler.
		jRadioButtonNone.setSelected(true);
		jRadioButtonNone.setText(RuntimeVars.getNativeLangString("jRadioButtonNone_Text"));
		jRadioButtonNone.addActionListener(new DialogUpdateConfirm_jRadioButtonNone_actionAdapter(this));
		jRadioButtonNone.addItemListener(new DialogUpdateConfirm_jRadioButtonNone_itemAdapter(this));
		this.addWindowListener(new DialogUpdateConfirm_this_windowAdapter(this));
		panel1.add(jLabelTitle, BorderLayout.NORTH);
		panel1.add(jScrollPane1, BorderLayout.CENTER);
		jPanelBottom.add(jPanel1, new XYConstraints(5, 5, 382, -1));
		jPanel1.add(jRadioButtonAll, null);
		// The checkbox panel becomes the scroll pane's view; loadData fills it later.
		jScrollPane1.getViewport().add(jPanelCheckBoxes, null);
		jPanel1.add(jRadioButtonNone, null);
		jPanelBottom.add(jPanel2, new XYConstraints(51, 47, 483, 32));
		jPanel2.add(jButtonOk, null);
		// Grouping makes All and None mutually exclusive, so selecting one also fires a deselect
		// item event on the other.
		radiogroup.add(jRadioButtonAll);
		radiogroup.add(jRadioButtonNone);
		panel1.add(jPanelBottom, BorderLayout.SOUTH);
		getContentPane().add(panel1, BorderLayout.CENTER);
	}

	/**
	 * Handles jButtonOk event
	 */
	void jButtonOk_actionPerformed(ActionEvent e) {
		RuleCheckbox tmpComp;
		Rulesmaster tmpRule;
		Rules senRule;
		// Both paths walk every box in panel order and act only on the checked ones. The update
		// path recomputes each rule's category and probe and pushes them to the sensor's copy. The
		// delete path removes the sensor row and then the master row.
		if (!delete) {
			for (int i=0; i<jPanelCheckBoxes.getComponentCount(); i++) {
				// The cast assumes loadData added only RuleCheckbox components to this panel.
				tmpComp = (RuleCheckbox) jPanelCheckBoxes.getComponent(i);
				if (tmpComp.isSelected()) {
					try {
						tmpRule =  tmpComp.getUserObj();
						senRule = new Rules();
						senRule.setSensorID(""+sensorID);

						// Category and probe are recomputed from the rule's default text and saved
						// to the master row before the sensor row is loaded, so the sensor row
						// copies the new values.
						tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.getDefaultrule()));
						tmpRule.setProbe(CategoryFinder.ProbeRule(tmpRule.getDefaultrule()));
						tmpRule.updateByKey();
						senRule.retrieveByKey(tmpRule.getRuleid());
						// Upload is read from the stored sensor row and written back unchanged.
						// Category, probe, recmmd and pktDir are copied from the master row, and
						// userdef is cleared.
						int upload = senRule.getUpload();
						senRule.setCategory(tmpRule.getCategory());
						senRule.setProbe(tmpRule.getProbe());
						senRule.setRecmmd(tmpRule.getRecmmd());
						senRule.setPktDir(tmpRule.getPktDir());
						senRule.setUserdef("");
						senRule.setUpload((byte)upload);
						senRule.updateByKey();
					} catch(SQLException ex) {
						JOptionPane.showMessageDialog(this, ex.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
			}
		} else {
			for (int i=0; i<jPanelCheckBoxes.getComponentCount(); i++) {
				tmpComp = (RuleCheckbox) jPanelCheckBoxes.getComponent(i);
				if (tmpComp.isSelected()) {
					tmpRule =  tmpComp.getUserObj();
					try {
						Rules senRules = new Rules();
						senRules.setSensorID(""+sensorID);
						// For the same rule ID, the sensor's row is deleted before the master row.
						senRules.deleteByKey(tmpRule.getRuleid());
						tmpRule.deleteByKey(tmpRule.getRuleid());
					} catch(SQLException ex1) {
						JOptionPane.showMessageDialog(this, ex1.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
			}
		}
		// Any exception from starting the sync blink is ignored, so the dialog still closes.
		try
		{
			RuntimeVars.frameMain.startBlinkSync();
		} 
		catch(Exception ex2)
		{}		
		dispose();
	}

	/**
	 * Handles item select event
	 */
	void jRadioButtonAll_itemStateChanged(ItemEvent e) {
		RuleCheckbox tmpComp;
		if (jRadioButtonAll.isSelected()) {
			for (int i=0; i<jPanelCheckBoxes.getComponentCount(); i++) {
				tmpComp = (RuleCheckbox) jPanelCheckBoxes.getComponent(i);
				tmpComp.setSelected(true);
			}
		} else {
			for (int i=0; i<jPanelCheckBoxes.getComponentCount(); i++) {
				tmpComp = (RuleCheckbox) jPanelCheckBoxes.getComponent(i);
				tmpComp.setSelected(false);
			}
		}
	}

	/**
	 * Handles item select event
	 */
	void jRadioButtonNone_itemStateChanged(ItemEvent e) {
		RuleCheckbox tmpComp;
		if (jRadioButtonNone.isSelected()) {
			for (int i=0; i<jPanelCheckBoxes.getComponentCount(); i++) {
				tmpComp = (RuleCheckbox) jPanelCheckBoxes.getComponent(i);
				tmpComp.setSelected(false);
			}
		} else {
			for (int i=0; i<jPanelCheckBoxes.getComponentCount(); i++) {
				tmpComp = (RuleCheckbox) jPanelCheckBoxes.getComponent(i);
				tmpComp.setSelected(true);
			}
		}
	}

	/**
	 * Handles radio button none event
	 */
	void jRadioButtonNone_actionPerformed(ActionEvent e) {
		// A click calls the item handler directly with a null event, which that handler never
		// reads.
		jRadioButtonNone_itemStateChanged(null);
	}

	/**
	 * Handles radio button all event
	 */
	void jRadioButtonAll_actionPerformed(ActionEvent e) {
		jRadioButtonAll_itemStateChanged(null);
	}

	/**
	 * Handles window closing event 
	 */
	void this_windowClosing(WindowEvent e) {
		// Closing the window applies the checked rules exactly as OK does, including deleting them
		// when delete is true.
		jButtonOk_actionPerformed(null);
	}
}
