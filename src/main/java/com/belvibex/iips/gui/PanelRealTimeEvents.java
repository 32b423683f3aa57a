/*
 * Builds a two-tab panel, Attacks holding a PanelRealTime and Sessions holding the summary
 * component of a PanelSessionLogs, and keeps two static RuntimeVars flags in step with the visible
 * tab. loadData and the tab change listener share the same rule: index 1, the Sessions tab because
 * it was added second, loads session logs and marks that screen active, while any other index
 * marks the real-time screen active and reloads it. After either call exactly one flag is true.
 */
package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

public class PanelRealTimeEvents extends JPanel 
{
	JTabbedPane jTabbedPaneContent = new JTabbedPane();
  	JPanel jPanelAttacks = new JPanel();
  	JPanel jPanelSessions = new JPanel();
	public PanelSessionLogs jPanelSessionsLogs = new PanelSessionLogs();
	public PanelRealTime jPanelRealTime = new PanelRealTime();

	public PanelRealTimeEvents() 
	{
		// A failure in jbInit is only printed, so the panel can come out partly built.
		try 
		{
			jbInit();
    	}
		catch(Exception ex) 
		{
			ex.printStackTrace();
	  	}
  	}
  	void jbInit() throws Exception 
	{
  	    jTabbedPaneContent.addTab("Attacks",jPanelAttacks);
  	    jTabbedPaneContent.addTab("Sessions",jPanelSessions);
  	    jPanelAttacks.setLayout(new BorderLayout());
  	    jPanelAttacks.add(jPanelRealTime, BorderLayout.CENTER);
  	    jPanelSessions.setLayout(new BorderLayout());
  	    jPanelSessions.add(jPanelSessionsLogs.jPanelTASummary, BorderLayout.CENTER);
		this.setLayout(new BorderLayout());
		// Registered after both addTab calls, so the first tab being selected during construction
		// does not trigger a load.
		jTabbedPaneContent.addChangeListener(new PanelRealTimeEvents_jTabbedPaneContent_ChangeListener(this));

		this.add(jTabbedPaneContent, BorderLayout.CENTER);
	}

	public void loadData()
	{
		if (jTabbedPaneContent.getSelectedIndex() == 1)
		{
			jPanelSessionsLogs.loadData();
			RuntimeVars.InRuntimeSessionLogs = true;
			RuntimeVars.InRealTimeScreen = false;
		}
		else
		{
			RuntimeVars.InRuntimeSessionLogs = false;
			RuntimeVars.InRealTimeScreen = true;
			jPanelRealTime.loadData();
		}
	}

	public void jTabbedPaneContent_tabChanged(ChangeEvent e)
	{
		if (jTabbedPaneContent.getSelectedIndex() == 1)
		{
			jPanelSessionsLogs.loadData();
			RuntimeVars.InRuntimeSessionLogs = true;
			RuntimeVars.InRealTimeScreen = false;
		}
		else
		{
			RuntimeVars.InRuntimeSessionLogs = false;
			RuntimeVars.InRealTimeScreen = true;
			jPanelRealTime.loadData();
		}
	}
}
