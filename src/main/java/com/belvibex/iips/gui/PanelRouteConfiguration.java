/*
 * Shows the routes held in RuntimeVars.routeConfiguration as a six-column table and lets the user
 * open an alert property editor from it. Construction builds the layout and columns in jbInit,
 * which ends by calling loadData to fill the rows. loadData can be called again at any time to
 * rebuild the table from the current array. A space key press or a double click reaches
 * alertPropPopup through jTableList_keyPressed and jTableList_mouseClicked, which the companion
 * listener classes call. alertPropPopup looks up an Alerts record from the selected row, edits it
 * in a dialog, saves it and reloads the table.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Alerts;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelRouteConfiguration extends JPanel
{
	FrameMain main = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelMain = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanelContent = new JPanel();
	Border border2;
	BorderLayout borderLayout3 = new BorderLayout();    
	GTableModel model = new GTableModel();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * The table is built on the same model instance that jbInit sets on it again, so rows added to
	 * model show directly in the table.
	 */
	FTable jTableList = new FTable(model);

	Hashtable propsList = new Hashtable();

	/**
	 * Any exception from jbInit is only printed, which leaves a partly built panel, and the
	 * setShowGrid call after it is then skipped too.
	 */
	public PanelRouteConfiguration(FrameMain main)
	{
		super();
		this.main = main;
		try
		{
			jbInit();
			// Runs after jbInit, so it is applied after the horizontal and vertical line settings
			// made there.
			jTableList.setShowGrid(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("Route_Configuration"));
		border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
		this.setLayout(borderLayout1);
		jPanelMain.setLayout(borderLayout2);
		jPanelContent.setLayout(borderLayout3);
		jTableList.setRequestFocusEnabled(true);
		
		jTableList.setAutoResizeMode(FTable.AUTO_RESIZE_ALL_COLUMNS);
		jTableList.setGridColor(Color.lightGray);
		jTableList.setShowHorizontalLines(true);
		jTableList.setShowVerticalLines(false);
		model.addMouseListenerToHeaderInTable(jTableList);
		jTableList.setModel(model);
		jTableList.setRowHeight(25);
		jPanelContent.setPreferredSize(new Dimension(525, 400));
		jScrollPane1.setPreferredSize(new Dimension(525, 400));
		this.setPreferredSize(new Dimension(525, 400));
		jPanelMain.setPreferredSize(new Dimension(525, 400));
		this.add(jPanelMain, java.awt.BorderLayout.CENTER);
		jPanelMain.add(jPanelContent, java.awt.BorderLayout.CENTER);
		jPanelContent.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTableList, null);        
		// The column order here must match the order in which loadData adds values to each row
		// vector.
		model.addColumn("Interface Name");
		model.addColumn("Destination IP");
		model.addColumn("Gateway IP");
		model.addColumn("Net Mask");
		model.addColumn("Hop Count");
		model.addColumn("Status");
		
		// Fills the table during construction so the panel shows routes as soon as it is built.
		loadData();
		
	}
	
	/**
	 * Rebuilds all rows from RuntimeVars.routeConfiguration, logging each route's fields before
	 * adding its row. Any exception, such as a null array or entry, is printed and stops the loop,
	 * leaving the rows added so far. The cursor is restored in either case because the reset sits
	 * after the catch.
	 */
	public void loadData()
	{
		RuntimeVars.setBusyCursor();
		// Clearing first keeps repeated calls from appending duplicate rows.
		model.setRowCount(0);
		try{
			GlobalOptions.GlobalLog.info("routes cnt : "+ RuntimeVars.noOfRoutes);
			
			GlobalOptions.GlobalLog.info("route obj length : "+ RuntimeVars.routeConfiguration.length);
			for(int i=0; i<RuntimeVars.routeConfiguration.length; i++)
			{
				GlobalOptions.GlobalLog.info("interface : "+ RuntimeVars.routeConfiguration[i].getInterfaceName());
				GlobalOptions.GlobalLog.info("dest ip : "+ RuntimeVars.routeConfiguration[i].getIpAddress());
				GlobalOptions.GlobalLog.info("gw ip : "+ RuntimeVars.routeConfiguration[i].getGateway());
				GlobalOptions.GlobalLog.info("mask : "+ RuntimeVars.routeConfiguration[i].getNetMask());
				GlobalOptions.GlobalLog.info("hop count : "+ RuntimeVars.routeConfiguration[i].getHopCount());
				GlobalOptions.GlobalLog.info("status : "+ RuntimeVars.routeConfiguration[i].getStatus());

				Vector row = new Vector();
				row.add(RuntimeVars.routeConfiguration[i].getInterfaceName());
				row.add(RuntimeVars.routeConfiguration[i].getIpAddress());
				row.add(RuntimeVars.routeConfiguration[i].getGateway());
				row.add(RuntimeVars.routeConfiguration[i].getNetMask());
				row.add(RuntimeVars.routeConfiguration[i].getHopCount());
				row.add(RuntimeVars.routeConfiguration[i].getStatus());
				model.addRow(row);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
			
		 RuntimeVars.setDefaultCursor();
	}

	/**
	 * Only the space bar opens the editor; other keys are ignored here.
	 */
	void jTableList_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			alertPropPopup();
	}

	/**
	 * Does nothing when no row is selected, since getSelectedRow then returns -1. If the lookup
	 * finds no record, elementAt(0) throws, the outer catch prints it, and the table is not
	 * reloaded.
	 */
	void alertPropPopup()
	{
		try
		{
			int rowSelected = jTableList.getSelectedRow();
			if (rowSelected != -1)
			{
				String alertName = (String) jTableList.getValueAt(rowSelected, 2);
				Alerts alert = new Alerts();
				// quotes are doubled so the name stays inside the SQL string literal
				alert = (Alerts) alert.retrieveAllWhere(" AlertName='" + String.valueOf(alertName).replace("'", "''") + "'").elementAt(0);
				DialogAlertPropsAddEdit editProp = new DialogAlertPropsAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Edit_Property"), true, alert);
				editProp.setVisible(true);
				// A null alertsObj leaves the record unsaved. Otherwise the record is written back
				// by key, and an SQL failure is logged with its error code instead of stopping the
				// reload.
				if (editProp.alertsObj != null)
				{
					try
					{
						editProp.alertsObj.updateByKey();
					}
					catch (SQLException ex)
					{
						GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Alert") + ex.getErrorCode());
					}
				}
				// Reloads after the dialog whether or not the save succeeded.
				loadData();
			}
		}
		catch (Exception exe)
		{
			exe.printStackTrace();
		}
	}

	/**
	 * Single clicks fall through; only a click count of 2 opens the editor.
	 */
	void jTableList_mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() == 2)
			alertPropPopup();
	}
}
