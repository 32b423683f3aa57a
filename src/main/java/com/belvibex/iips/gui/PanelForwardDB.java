/*
 * Shows forward records from the database in a table and lets the user add, edit and delete them
 * through DialogForwardAddEdit, writing an audit entry for each change. LoadData is the central
 * refresh: it clears the table model, rebuilds forwardList keyed by record ID and adds one row per
 * record, and it runs after each add, edit or delete attempt. Edit and delete find their record by
 * reading the hidden ID column of the selected row and looking it up in forwardList, so LoadData
 * must have run before either can find anything. A double click or the space key on the table
 * takes the edit path. updateCategory recomputes rule categories on a background thread behind a
 * progress dialog.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Forward;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CategoryFinder;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelForwardDB extends JPanel
{
	FrameMain main = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelMain = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanelContent = new JPanel();
	JPanel jPanelBottom = new JPanel();
	Border border2;
	CommandButton jButtonAddNew = new CommandButton();
	CommandButton jButtonEdit = new CommandButton();
	CommandButton jButtonDelete = new CommandButton();
	BorderLayout borderLayout3 = new BorderLayout();
	CommandButton jButtonOk = new CommandButton();
	FlowLayout flowLayout1 = new FlowLayout();
	/**
	 * Table model shared by the table and LoadData; its five columns are added once in jbInit and
	 * its rows are replaced on each reload.
	 */
	GTableModel model = new GTableModel();
	JScrollPane jScrollPane1 = new JScrollPane();
	FTable jTableList = new FTable(model);
	/**
	 * Maps each record ID, as an Integer, to its Forward object; LoadData replaces it, and edit
	 * and delete look it up with the value from table column 0, which holds that same Integer.
	 */
	Hashtable forwardList = new Hashtable();
	FlowLayout flowLayout2 = new FlowLayout();

	/**
	 * Builds the widgets through jbInit; any exception there is only printed, so the panel can
	 * come up partly built. The table stays empty until LoadData is called.
	 */
	public PanelForwardDB(FrameMain main)
	{
		this.main = main;

		try {
			jbInit();
			jTableList.setShowGrid(true);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Takes labels, icons and mnemonics from getNativeLangString keys and wires each button and
	 * the table to its adapter class. Layout: the Ok bar goes south, and the centre holds the list
	 * with the Add, Edit and Delete bar below it.
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("User_defined_Services"));
		border2 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),BorderFactory.createEmptyBorder(12,12,0,12));
		this.setLayout(borderLayout1);
		jPanelMain.setLayout(borderLayout2);
		jPanel1.setMaximumSize(new Dimension(32767, 32));
		jPanel1.setMinimumSize(new Dimension(10, 32));
		jPanel1.setPreferredSize(new Dimension(10, 32));
		jPanel1.setLayout(flowLayout1);
		jPanelContent.setLayout(borderLayout3);
		jPanelBottom.setMaximumSize(new Dimension(120, 32));
		jPanelBottom.setMinimumSize(new Dimension(120, 32));
		jPanelBottom.setPreferredSize(new Dimension(120, 32));
		jPanelBottom.setLayout(flowLayout2);
		jButtonAddNew.setIcon(new ImageIcon(PanelForwardDB.class.getResource(RuntimeVars.getNativeLangString("images_filenew_png"))));
		jButtonAddNew.setMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
		jButtonAddNew.setText(RuntimeVars.getNativeLangString("jButtonAddNew_Text"));
		jButtonAddNew.addActionListener(new PanelForwardDB_jButtonAddNew_actionAdapter(this));
		jButtonEdit.setIcon(new ImageIcon(PanelForwardDB.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
		jButtonEdit.setMnemonic(RuntimeVars.getNativeLangString("single_char_37").charAt(0));
		jButtonEdit.setText(RuntimeVars.getNativeLangString("jButtonEdit_Text1"));
		jButtonEdit.addActionListener(new PanelForwardDB_jButtonEdit_actionAdapter(this));
		jButtonDelete.setIcon(new ImageIcon(PanelForwardDB.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
		jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
		jButtonDelete.setSelected(false);
		jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
		jButtonDelete.addActionListener(new PanelForwardDB_jButtonDelete_actionAdapter(this));
		jButtonOk.setIcon(new ImageIcon(PanelForwardDB.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		jButtonOk.addActionListener(new PanelForwardDB_jButtonOk_actionAdapter(this));
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jTableList.setRequestFocusEnabled(true);
		jTableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jTableList.setGridColor(Color.lightGray);
		jTableList.setRowMargin(1);
		jTableList.setShowVerticalLines(false);
		jTableList.setModel(model);
		jTableList.setRowHeight(25);
		jTableList.addKeyListener(new PanelForwardDB_jTableList_keyAdapter(this));
		jTableList.addMouseListener(new PanelForwardDB_jTableList_mouseAdapter(this));
		flowLayout2.setAlignment(FlowLayout.RIGHT);
		jPanelMain.setBorder(null);
		jPanelContent.setBorder(BorderFactory.createEtchedBorder());
		this.add(jPanelMain, BorderLayout.CENTER);
		jPanelMain.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButtonOk, null);
		jPanelMain.add(jPanelContent, BorderLayout.CENTER);
		jPanelContent.add(jPanelBottom, BorderLayout.SOUTH);
		jPanelBottom.add(jButtonAddNew, null);
		jPanelBottom.add(jButtonEdit, null);
		jPanelBottom.add(jButtonDelete, null);
		jPanelContent.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTableList, null);
		// Setup the table
		model.addColumn(RuntimeVars.getNativeLangString("ID"));
		model.addColumn(RuntimeVars.getNativeLangString("Cus_Timeout_Enabled"));
		model.addColumn(RuntimeVars.getNativeLangString("Forward_Name"));
		model.addColumn(RuntimeVars.getNativeLangString("Forward_Range1"));
		model.addColumn(RuntimeVars.getNativeLangString("Forward_Range2"));
		model.addMouseListenerToHeaderInTable(jTableList);
		// Hide the ID column
		jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
		jTableList.getColumnModel().getColumn(0).setMinWidth(0);
		jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
		jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
		// The Ok button is built and wired but starts out hidden.
		jButtonOk.setVisible(false);
	}
  /**
   * Clears the rows before querying, so if retrieveAll throws, the table is left empty and
   * forwardList keeps its previous entries. Each record becomes one row with its ID, "Yes" when
   * getEnabled() is 1 and "No" for any other value (for example 0 or 2), then its name and both
   * ranges.
   */
  public void LoadData()
  {
	  RuntimeVars.setBusyCursor();
	  Forward tmpForward = new Forward();

	  model.setRowCount(0);
	  try {
		  Vector allForwards = tmpForward.retrieveAll();
		  allForwards.isEmpty();
		  // A new map is used on each load, so the IDs of deleted records drop out instead of
		  // lingering for later lookups.
		  forwardList = new Hashtable();
		  for(Enumeration enumForward = allForwards.elements(); enumForward.hasMoreElements();)
		  {
			  Vector row = new Vector();
			  tmpForward = (Forward)enumForward.nextElement();
			  forwardList.put(new Integer(tmpForward.getForwardId()),tmpForward);
			  row.add(new Integer(tmpForward.getForwardId()));
			  if (tmpForward.getEnabled() == 1)
				  row.add("Yes");
			  else
				  row.add("No");
			  row.add(tmpForward.getForwardName());
			  row.add(tmpForward.getRange1());
			  row.add(tmpForward.getRange2());

			  model.addRow(row);
		  }
	  } catch (SQLException ex) {
		  ex.printStackTrace();
	  }
	  // Setting the model again and calling updateUI makes the table repaint with the new rows
	  // before the cursor is restored.
	  jTableList.setModel(model);
	  jTableList.updateUI();
	  RuntimeVars.setDefaultCursor();
  }
	/**
	 * Opens the add dialog with no record, and inserts the dialog's forwardObj only when it is
	 * non-null. A failed audit write is logged but does not undo the insert, and an SQL failure is
	 * logged with its error code. The list reloads in every case, including when nothing was
	 * inserted.
	 */
	void jButtonAddNew_actionPerformed(ActionEvent e)
	{
		DialogForwardAddEdit addForward = new DialogForwardAddEdit(main, RuntimeVars.getNativeLangString("Forward_Add") , true, null);
		addForward.setVisible(true);
		if (addForward.forwardObj != null) {
			try {
				addForward.forwardObj.insert();

				try
				{
					String des="New Bypass Security record is added with name "+addForward.forwardObj.getForwardName();
					RuntimeVars.auditLogs.addNewConfigurationActivity("New - New Bypass Security Inserted",RuntimeVars.loginName,des);
				} catch (Exception ex)
				{
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage() );
				}

			} catch (SQLException ex) {
				GlobalOptions.GlobalLog.severe("Error while Adding Forward record - SQL exception: "+ex.getErrorCode());
			}
		}
		LoadData();
	}
	/**
	 * Acts only when exactly one row is selected, and otherwise shows an error dialog. It hands
	 * the Forward found in forwardList under that row's hidden ID to the dialog. When the dialog's
	 * forwardObj is non-null, it saves that object with updateByKey, writes an audit entry and
	 * then reloads. The mouse and key handlers also call it with a null event, which it never
	 * reads.
	 */
	void jButtonEdit_actionPerformed(ActionEvent e)
	{
		RuntimeVars.setBusyCursor();
		if (jTableList.getSelectedRowCount() == 1)
		{
				DialogForwardAddEdit editForward = new DialogForwardAddEdit(main,RuntimeVars.getNativeLangString("Forward_Edit"), true, (Forward)forwardList.get(jTableList.getValueAt(jTableList.getSelectedRow(),0)));
				editForward.setVisible(true);
				updateUI();
				if (editForward.forwardObj != null) {
					try {
					  editForward.forwardObj.updateByKey();

				try
				{
					String des="One Bypass Security record is modified which has name "+editForward.forwardObj.getForwardName();
					RuntimeVars.auditLogs.addNewConfigurationActivity("Modify - Bypass Security Modified",RuntimeVars.loginName,des);
				} catch (Exception ex)
				{
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage() );
				}

					} catch (SQLException ex) {
						GlobalOptions.GlobalLog.severe("Error while Editing Forward record - SQL exception: "+ex.getErrorCode());
					}
				}
				LoadData();
			}
		 else {
			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
		}
		RuntimeVars.setDefaultCursor();
	}
	/**
	 * Removes this panel from the main frame's panes.
	 */
	void jButtonOk_actionPerformed(ActionEvent e)
	{
	  RuntimeVars.frameMain.removePane(this);
	}
	/**
	 * Needs exactly one selected row and goes on only when the confirmation dialog's
	 * getButtonAction() returns "YES". The record comes from forwardList through the hidden ID and
	 * is deleted by its own ID. The list then reloads and startBlinkSync runs on the main frame,
	 * even if the delete threw an SQLException.
	 */
	void jButtonDelete_actionPerformed(ActionEvent e)
	{
		if (jTableList.getSelectedRowCount() == 1) {
			DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Forward_Delete_Title"),RuntimeVars.getNativeLangString("Forward_Delete_Msg"),771);
			confirmation.setVisible(true);
			if (!confirmation.getButtonAction().equals("YES") )
			  return;
			Forward deleteForward = (Forward)forwardList.get(jTableList.getValueAt(jTableList.getSelectedRow(),0));
			try {
			  deleteForward.deleteByIndex(deleteForward.getForwardId());

				try
				{
					String des="One Bypass Security record is deleted with name "+deleteForward.getForwardName();
					RuntimeVars.auditLogs.addNewConfigurationActivity("Delete - Bypass Security Deleted",RuntimeVars.loginName,des);
				} catch (Exception ex)
				{
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage() );
				}

			} catch (SQLException ex) {
				GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Deleting1")+ex.getErrorCode());
			}
			LoadData();
			RuntimeVars.frameMain.startBlinkSync();
		} else
		  new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
	}


	/**
	 * Starts a thread and returns at once; category must not be null. An empty string recomputes
	 * every rule. Any other name limits the work to rules whose Category matches the value
	 * getCategoryFromName gives for it, and for those rules the probe value is recomputed as well.
	 */
	void updateCategory(String category)
	{
		RuntimeVars.setBusyCursor();
		// Copied into a final local so that the anonymous Runnable can read it.
		final String cat = category;
		if (category.equals("")){

			final Thread th = new Thread(new Runnable(){

				public void run()
				{
					DialogProgressBar pb = null;
					try{
						RuntimeVars.setBusyCursor();
						Rules rulestable = new Rules();
						Vector rows = rulestable.retrieveAll();
						pb = new DialogProgressBar(RuntimeVars.frameMain, "", false);
						pb.setMessages(RuntimeVars.getNativeLangString(" pb_Messages1"), RuntimeVars.getNativeLangString("jLabelTitle_Text"));
						pb.setSize(225, 125);
						pb.resetProgressBar(rows.size());
						pb.setVisible(true);
						for(int idx=0; idx < rows.size(); idx++)
						{
							Rules rule = (Rules)rows.elementAt(idx);
							// A rule whose user-defined text is blank after trimming, for example
							// "  ", is classified from its default rule instead.
							if(!rule.getUserdef().trim().equals(""))rule.setCategory(CategoryFinder.FindCategory(rule.getUserdef()));
							else
								rule.setCategory(CategoryFinder.FindCategory(rule.getDefaultrule()));
							rule.updateByKey();
							// The bar was reset to rows.size(), so with 40 rules it reaches 40
							// after the last update.
							pb.setValue(pb.getValue()+1);
						}
						pb.dispose();
						RuntimeVars.setDefaultCursor();
					}catch(SQLException exe){
						if (pb != null) pb.dispose();
						exe.printStackTrace();
						RuntimeVars.setDefaultCursor();
						GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Portmap")+exe.getErrorCode());
					}
				}
			});
			th.start();
		}else{
			final Thread th = new Thread(new Runnable(){

				public void run()
				{
					DialogProgressBar pb = null;
					try{
						RuntimeVars.setBusyCursor();
						Rules rulestable = new Rules();
						// The WHERE clause is built by joining the text onto the value returned by
						// getCategoryFromName.
						Vector rows = rulestable.retrieveAllWhere(" Category="+RuntimeVars.getCategoryFromName(cat));
						pb = new DialogProgressBar(RuntimeVars.frameMain, "", false);
						pb.setMessages(RuntimeVars.getNativeLangString(" pb_Messages1"), RuntimeVars.getNativeLangString("jLabelTitle_Text"));
						pb.setSize(225, 125);
						pb.resetProgressBar(rows.size());
						pb.setVisible(true);
						for(int idx=0; idx < rows.size(); idx++)
						{
							Rules rule = (Rules)rows.elementAt(idx);
							if(!rule.getUserdef().trim().equals("")){
								rule.setCategory(CategoryFinder.FindCategory(rule.getUserdef()));
								rule.setProbe(CategoryFinder.ProbeRule(rule.getUserdef()));
							}
							else{
								rule.setCategory(CategoryFinder.FindCategory(rule.getDefaultrule()));
								rule.setProbe(CategoryFinder.ProbeRule(rule.getDefaultrule()));
							}
							rule.updateByKey();
							pb.setValue(pb.getValue()+1);
						}
						pb.dispose();
						RuntimeVars.setDefaultCursor();
					}catch(SQLException ex){
						if (pb != null) pb.dispose();
						ex.printStackTrace();
						RuntimeVars.setDefaultCursor();
						GlobalOptions.GlobalLog.severe("Error while updating rule categories - SQL exception: "+ex.getErrorCode());
					}
				}
			});
			th.start();
		}
	}
	/**
	 * Only a click count of 2 starts the edit path; single clicks do nothing here.
	 */
	void jTableList_mouseClicked(MouseEvent e)
	{
		if(e.getClickCount() == 2)
		{
			jButtonEdit_actionPerformed(null);
		}
		return;
	}
	/**
	 * The space key starts the edit path for the selected row; other keys are ignored.
	 */
	void jTableList_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_SPACE)
		{
			jButtonEdit_actionPerformed(null);
		}
	}
}
