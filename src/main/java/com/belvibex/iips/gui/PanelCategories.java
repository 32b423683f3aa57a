/*
 * Builds a Swing panel that lists statistics categories in a two-column table (name and
 * last-updated time) above an HTML pane that shows the selected category's report. Every displayed
 * value is read from GlobalOptions.GlobalProp under keys of the form
 * "intoto.stats.<category>.<field>". Buttons and a right-click popup send get or clear commands
 * through CmdManager, one per category, pausing between sends, and then call loadData to rebuild
 * the table from the properties. The table model and curRowId are shared by loadData and the click
 * handler, so that the shown report stays matched to the selected row.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
 * Panel showing the statistics of each category.
 */
public class PanelCategories extends JPanel
{
	/** Main layout. */
	BorderLayout borderLayout1 = new BorderLayout();

	/** Top panel holding the refresh and clear buttons. */
	JPanel jPanelTop = new JPanel();
	/**
	 * Layout of the top button bar; jbInit sets it to left alignment.
	 */
	FlowLayout flowLayout1 = new FlowLayout();
	/**
	 * Split vertically in jbInit, with the category table on top and the report pane below.
	 */
	JSplitPane jSplitPaneMain = new JSplitPane();
	/**
	 * Shown by jTableList_mouseClicked on a middle or right click and filled with the four menu
	 * items below.
	 */
	JPopupMenu jPopupMenuTable = new JPopupMenu();
	JMenuItem jMenuItemRefresh = new JMenuItem();
	JMenuItem jMenuItemRefreshAll = new JMenuItem();
	
	/**
	 * Sends clear commands for the selected rows only; jMenuItemResetAll does the same for every
	 * listed row.
	 */
	JMenuItem jMenuItemReset = new JMenuItem();
    JMenuItem jMenuItemResetAll = new JMenuItem();
    
	/**
	 * Backs jTableList, with column 0 holding the category name and column 1 the last-updated
	 * text; loadData empties and refills it on each call.
	 */
	GTableModel model = new GTableModel();
	
	
	/** Scrollpane for the message area. */
	JScrollPane jScrollPane1 = new JScrollPane();

	/** Rich text editor to store messages. */
	JEditorPane jEditorPaneMessage = new JEditorPane();
	/** Scrollpane for the table. */
	JScrollPane jScrollPaneTable = new JScrollPane();

	/** Table containing the list of categories. */
	FTable jTableList = new FTable(model);
	/**
	 * Index of the row whose report is in jEditorPaneMessage, or -1 when none is; the click
	 * handler compares against it so that clicking the same row again does not re-render the
	 * report.
	 */
	int curRowId=-1;
    
	/** button to refresh data. */
	CommandButton jButtonRefresh = new CommandButton();
	/**
	 * Clears per-category stats for all listed rows, then the global stats and the dropped logs.
	 */
	CommandButton jButtonClearStats = new CommandButton();

	/** Content panel holding the top panel, the split pane and the bottom panel. */
	JPanel jPanelContent = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	/** Bottom panel containing ok button. */
	JPanel jPanel1 = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	/**
	 * Hidden at the end of jbInit; when shown, it removes this panel from the main frame.
	 */
	CommandButton jButtonOk = new CommandButton();
	Border border1;

	/**
	 * Default constructor.
	 */
	public PanelCategories()
	{
		// A failure inside jbInit is only printed, so the panel can still be constructed with only
		// part of its layout built.
		try
		{
			jbInit();
			// This runs after jbInit, so it takes effect last; JTable.setShowGrid sets both the
			// horizontal and the vertical line flags.
			jTableList.setShowGrid(true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Initializes components to be shown.
	 * 
	 * @throws Exception
	 *             if an error occurrs during initialization.
	 */
	void jbInit() throws Exception
	{

		border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.setLayout(borderLayout1);

		jPanelTop.setBackground(SystemColor.control);
		jPanelTop.setAlignmentY((float) 0.5);
		jPanelTop.setMinimumSize(new Dimension(10, 35));
		jPanelTop.setOpaque(false);
		jPanelTop.setPreferredSize(new Dimension(10, 35));
		jPanelTop.setLayout(flowLayout1);

		this.setBackground(SystemColor.control);
		this.setPreferredSize(new Dimension(12, 500));
		jPanelContent.setLayout(borderLayout2);

		jPanel1.setMaximumSize(new Dimension(32767, 32));
		jPanel1.setMinimumSize(new Dimension(10, 35));
		jPanel1.setPreferredSize(new Dimension(10, 35));
		jPanel1.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.RIGHT);
		flowLayout2.setHgap(5);

		
		// The startHtmlTag prefix makes Swing render the tooltip text as HTML.
		jButtonOk.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jButtonOk_ToolTipText5"));
		jButtonOk.setIcon(new ImageIcon(PanelCategories.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		// The mnemonic is the first character of a localized string; an empty string throws here
		// and ends jbInit through the constructor's catch.
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		// The adapter only forwards the event to jButtonOk_actionPerformed.
		jButtonOk.addActionListener(new com.belvibex.iips.gui.PanelCategories_jButtonOk_actionAdapter(this));

		jTableList.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTableList_ToolTipText2") + 
								RuntimeVars.breakTag + RuntimeVars.getNativeLangString("jTableList_ToolTipText3")
								+" " + RuntimeVars.getNativeLangString("to_view_the_popup"));
		jTableList.setGridColor(Color.lightGray);
		jTableList.setShowVerticalLines(false);
		jTableList.setRowHeight(25);

		jEditorPaneMessage.setEnabled(true);
		jEditorPaneMessage.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jEditorPaneMessage_ToolTipText1"));
		jEditorPaneMessage.setEditable(false);
		
		jButtonClearStats.setToolTipText(RuntimeVars.startHtmlTag + 
				RuntimeVars.getNativeLangString("jButtonClearStats_ToolTipText"));
		jButtonClearStats.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
				
		jButtonRefresh.setToolTipText(RuntimeVars.startHtmlTag + 
				RuntimeVars.getNativeLangString("jButtonRefresh_ToolTipText1") +
				RuntimeVars.getNativeLangString("IPS_sensor_"));
		jButtonRefresh.setMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
		jPanelContent.setBorder(null);
		jPanelContent.setPreferredSize(new Dimension(12, 500));
		jSplitPaneMain.setMinimumSize(new Dimension(26, 383));
		jSplitPaneMain.setPreferredSize(new Dimension(12, 430));
		jSplitPaneMain.setContinuousLayout(true);
		jSplitPaneMain.setLastDividerLocation(222);
		
		jScrollPane1.setPreferredSize(new Dimension(10, 150));
		this.add(jPanelContent, BorderLayout.CENTER);

		flowLayout1.setAlignment(FlowLayout.LEFT);
		
		jSplitPaneMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPaneMain.setDividerSize(7);
		jSplitPaneMain.setOneTouchExpandable(true);
		jScrollPane1.getViewport().setBackground(Color.white);
		jEditorPaneMessage.setDisabledTextColor(Color.black);
		jEditorPaneMessage.setText(RuntimeVars.startHtmlTag + RuntimeVars.newLineStr +
				  "  " + RuntimeVars.startHeadTag+ RuntimeVars.newLineStr +
				  RuntimeVars.newLineStr+ "  " + RuntimeVars.endHeadTag+ RuntimeVars.newLineStr +
				  "  " + RuntimeVars.startBodyTag + RuntimeVars.newLineStr +
				  "    " +RuntimeVars.startParagraphTag+ RuntimeVars.newLineStr +
				  "      " + RuntimeVars.newLineStr +"    </p>\r" +"\n  " + RuntimeVars.endBodyTag + RuntimeVars.newLineStr +
				  RuntimeVars.endHtmlTag+ RuntimeVars.newLineStr);
		// Switches the pane to HTML, so the report strings that loadData and the click handler
		// wrap in start and end HTML tags are rendered as markup.
		jEditorPaneMessage.setContentType("text/html");
		jScrollPaneTable.setMinimumSize(new Dimension(3, 250));
		jScrollPaneTable.setPreferredSize(new Dimension(3, 270));
		// Forwards table clicks to jTableList_mouseClicked, which either opens the popup or shows
		// the clicked row's report.
		jTableList.addMouseListener(new com.belvibex.iips.gui.PanelCategories_jTableList_mouseAdapter(this));
		
		jButtonRefresh.setActionCommand("Refresh All");
		jButtonRefresh.setIcon(new ImageIcon(PanelAlerts.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
		jButtonRefresh.setText(RuntimeVars.getNativeLangString("jButtonRefresh_ActionCommand"));
		jButtonRefresh.addActionListener(new com.belvibex.iips.gui.PanelCategories_jButtonRefresh_actionAdapter(this));
		
		jPopupMenuTable.setDebugGraphicsOptions(0);
		jPopupMenuTable.setToolTipText("");
		jPopupMenuTable.setBorderPainted(true);
		// Sets the table as the popup's invoker; show() in the click handler also passes the table
		// explicitly.
		jPopupMenuTable.setInvoker(jTableList);
		
		jMenuItemRefresh.setText(RuntimeVars.getNativeLangString("jButtonRefresh_Text"));
		jMenuItemRefresh.setIcon(new ImageIcon(PanelCategories.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
		jMenuItemRefresh.addActionListener(new com.belvibex.iips.gui.PanelCategories_jMenuItemRefresh_actionAdapter(this));
		
		jMenuItemRefreshAll.setText(RuntimeVars.getNativeLangString("jButtonRefresh_ActionCommand"));
		jMenuItemRefreshAll.setIcon(new ImageIcon(PanelCategories.class.getResource(RuntimeVars.getNativeLangString("jButtonRefresh_Icon"))));
		jMenuItemRefreshAll.addActionListener(new com.belvibex.iips.gui.PanelCategories_jMenuItemRefreshAll_actionAdapter(this));

        jMenuItemReset.setText(RuntimeVars.getNativeLangString("chReset_Text"));
        jMenuItemReset.setIcon(new ImageIcon(PanelCategories.class.getResource(RuntimeVars.getNativeLangString("jMenuItemReset_Icon"))));
        jMenuItemReset.addActionListener(new com.belvibex.iips.gui.PanelCategories_jMenuItemReset_actionAdapter(this));
        
        jMenuItemResetAll.setText(RuntimeVars.getNativeLangString("jMenuItemResetAll_Text"));
        jMenuItemResetAll.setIcon(new ImageIcon(PanelCategories.class.getResource(RuntimeVars.getNativeLangString("jMenuItemResetAll_Icon"))));
        jMenuItemResetAll.addActionListener(new com.belvibex.iips.gui.PanelCategories_jMenuItemResetAll_actionAdapter(this));

        jButtonClearStats.setIcon(new ImageIcon(PanelCategories.class.getResource(RuntimeVars.getNativeLangString("jMenuItemResetAll_Icon"))));
        jButtonClearStats.setText(RuntimeVars.getNativeLangString("jMenuItemResetAll_Text"));
        jButtonClearStats.addActionListener(new com.belvibex.iips.gui.PanelCategories_jButtonClearStats_actionAdapter(this));

		jPanelContent.add(jPanelTop, BorderLayout.NORTH);
		jPanelTop.add(jButtonRefresh, null);
		jPanelTop.add(jButtonClearStats, null);
		jPanelContent.add(jSplitPaneMain,  BorderLayout.CENTER);
		// The message pane goes into the lower half and the table into the upper half of the
		// vertical split.
		jSplitPaneMain.add(jScrollPane1, JSplitPane.BOTTOM);
		jSplitPaneMain.add(jScrollPaneTable, JSplitPane.TOP);
		jPanelContent.add(jPanel1,  BorderLayout.SOUTH);
		jPanel1.add(jButtonOk, null);
		jScrollPaneTable.getViewport().add(jTableList, null);
		jScrollPane1.getViewport().add(jEditorPaneMessage, null);
		jPopupMenuTable.add(jMenuItemRefresh);
		jPopupMenuTable.add(jMenuItemRefreshAll);
        jPopupMenuTable.add(jMenuItemReset);
        jPopupMenuTable.add(jMenuItemResetAll);
        // Places the divider 250 pixels from the top, giving the table most of the initial height.
        jSplitPaneMain.setDividerLocation(250);
        jTableList.setModel(model);
        model.addMouseListenerToHeaderInTable(jTableList);
        // Column order must match loadData, which adds the category name first and the time string
        // second to each row vector.
        model.addColumn(RuntimeVars.getNativeLangString("jTextFieldCategory_ToolTipText")); //category name
        model.addColumn(RuntimeVars.getNativeLangString("LastUpdated"));
        // The OK button is hidden, so its close action does not run unless something makes it
        // visible again.
        jButtonOk.setVisible(false);
	}

	/**
	 * Query the sensor for all the categorical stats.
	 */
	public void getAllCatStatsFromSensor(){

		// Sends one stats request per category with a 200 ms pause after each, for example about
		// one second for five categories; it does not reload the table.
		String[] catArr = RuntimeVars.getStatsCategories();
		for(int i=0; i < catArr.length; i++){

			CmdManager.sendGetCatStats(catArr[i]);
			
			try
			{
				// An interruption only cuts this pause short and is printed; the loop still goes
				// on to the next category.
				Thread.sleep(200);
			}
			catch (InterruptedException ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Load the statistics of all categories into the table.
	 */
	public void loadData()
	{
		RuntimeVars.setBusyCursor();
		// The selected index is saved first because setRowCount(0) empties the table and drops the
		// selection.
		int sel = jTableList.getSelectedRow();
		model.setRowCount(0);
		try
		{
		    String[] catArr = RuntimeVars.getStatsCategories();
		    for(int i=0; i < catArr.length; i++){
                Vector<String> row = new Vector<String>();
                row.add(catArr[i]);
                // The key is built from the category name, for example "tcp" gives
                // "intoto.stats.tcp.time"; when that property is missing, the localized No_Data
                // text is shown instead.
                row.add(GlobalOptions.GlobalProp.getProperty("intoto.stats." + catArr[i] + ".time", RuntimeVars.getNativeLangString("No_Data")));
                model.addRow(row);
            }
		    // The selection is restored by position, not by name; if the list is now shorter than
		    // the saved index, setRowSelectionInterval throws, and the catch below prints the
		    // error.
		    if(sel != -1){
    		    jTableList.setRowSelectionInterval(sel, sel);
    			// curRowId is kept in step with the restored row so that the next click on that
    			// row does not reload the same report.
    			curRowId = sel;
    			String sCategory = (String)jTableList.getValueAt(sel,0);
    			jEditorPaneMessage.setText(RuntimeVars.startHtmlTag + 
    					GlobalOptions.GlobalProp.getProperty("intoto.stats." + sCategory + ".report",
                                RuntimeVars.getNativeLangString("No_Data")) + 
                                    RuntimeVars.endHtmlTag);   			
    		}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Placed after the catch, so the default cursor comes back even when filling the table
		// throws.
		RuntimeVars.setDefaultCursor();
	}

	/**
	 * Handles click events from the statistics list.
	 * 
	 * @param e
	 *            Mouse event.
	 */
	void jTableList_mouseClicked(MouseEvent e)
	{
		// Mouse button masks are read from the event modifiers; a middle or right click opens the
		// popup at the pointer and returns without changing the shown report.
		int nModifier = e.getModifiers();
		if (((nModifier & KeyEvent.BUTTON2_MASK) != 0) || ((nModifier & KeyEvent.BUTTON3_MASK) != 0))
		{
			JTable table = (JTable) e.getSource();
			this.jPopupMenuTable.show(table, e.getX(), e.getY());
			return;
		}
		
		int rowSelected = jTableList.getSelectedRow();

		// The report is reloaded only when a different, real row is selected; getSelectedRow
		// returns -1 when nothing is selected.
		if ((curRowId != rowSelected) && (rowSelected != -1))
		{
			curRowId = rowSelected;
			String sCategory = (String)jTableList.getValueAt(rowSelected,0);
			jEditorPaneMessage.setText(RuntimeVars.startHtmlTag + 
					GlobalOptions.GlobalProp.getProperty("intoto.stats." + sCategory + ".report",
                            RuntimeVars.getNativeLangString("No_Data")) + RuntimeVars.endHtmlTag);
	   }
	}

	/**
	 * get the updated stats from the sensor and load in to the table.
	 * 
	 * @param e
	 *            The event information.
	 */
	void jButtonRefresh_actionPerformed(ActionEvent e)
	{
		// Refreshes every category from RuntimeVars and not just the rows in the table, then
		// rebuilds the table; a Swing action listener runs on the event dispatch thread, so the
		// pauses below hold up the window until the loop ends.
		RuntimeVars.setBusyCursor();
		String[] catArr = RuntimeVars.getStatsCategories();
		for(int i=0; i < catArr.length; i++){
		       CmdManager.sendGetCatStats(catArr[i]);
		       try
	            {
	                Thread.sleep(200);
	            }
	            catch (InterruptedException ex)
	            {
	                ex.printStackTrace();
	            }
		}
		// loadData sets the busy cursor and restores the default cursor on its own; the call below
		// restores it again after loadData returns.
		loadData();
		
		
		RuntimeVars.setDefaultCursor();
	}
	
	/**
     * get the updated stats of the selected categories from the sensor and load in to the table.
     * 
     * @param e
     *            The event information.
     */
    void jButtonRefreshSelected_actionPerformed(ActionEvent e)
    {
        RuntimeVars.setBusyCursor();
        // Although named cols, the array holds the indices of the selected rows; the category name
        // for each is read from column 0.
        int cols[] = jTableList.getSelectedRows();
        
        for(int i=0; i < cols.length; i++){
               // getValueAt uses view indices, the same indexing as getSelectedRows, so each
               // request matches the row the user selected.
               CmdManager.sendGetCatStats((String)jTableList.getValueAt(cols[i], 0));
               try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
        }
        loadData();
        RuntimeVars.setDefaultCursor();
    }

    /**
     * get the updated stats of the selected categories from the sensor and load in to the table.
     * 
     * @param e
     *            The event information.
     */
    void jMenuItemRefresh_actionPerformed(ActionEvent e)
    {
        // This does the same as jButtonRefreshSelected_actionPerformed, but it is reached from the
        // popup menu item.
        RuntimeVars.setBusyCursor();
        int cols[] = jTableList.getSelectedRows();
        
        for(int i=0; i < cols.length; i++){
               CmdManager.sendGetCatStats((String)jTableList.getValueAt(cols[i],0));
               try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
        }
        loadData();
        
        RuntimeVars.setDefaultCursor();
    }

    /**
     * clear the stats of the selected categories on the sensor and reload the table.
     * 
     * @param e
     *            The event information.
     */
    void jMenuItemReset_actionPerformed(ActionEvent e)
    {
        RuntimeVars.setBusyCursor();
        // With no rows selected the loop does not run, and the table is simply reloaded.
        int cols[] = jTableList.getSelectedRows();
        
        for(int i=0; i < cols.length; i++){
               // Each selected category is cleared with a separate command, followed by a 200 ms
               // pause.
               CmdManager.sendClearCatStat((String)jTableList.getValueAt(cols[i],0));
               try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
        }
        // After the clears, the table shows whatever the properties hold at the time of this call.
        loadData();
        
        RuntimeVars.setDefaultCursor();
    }
    
    /**
     * get the updated stats from the sensor and load in to the table.
     * 
     * @param e
     *            The event information.
     */
    void jMenuItemRefreshAll_actionPerformed(ActionEvent e)
    {
        RuntimeVars.setBusyCursor();
        // The category list comes from RuntimeVars, so this can include categories that the table
        // does not currently list.
        String[] catArr = RuntimeVars.getStatsCategories();
        for(int i=0; i < catArr.length; i++){
               CmdManager.sendGetCatStats(catArr[i]);
               try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
        }
        loadData();
        
        RuntimeVars.setDefaultCursor();
    }

    /**
     * clear the stats of all listed categories on the sensor and reload the table.
     * 
     * @param e
     *            The event information.
     */
    void jMenuItemResetAll_actionPerformed(ActionEvent e)
    {
        RuntimeVars.setBusyCursor();
        
        // The loop goes over the table's current rows rather than RuntimeVars.getStatsCategories,
        // so it clears exactly the categories that loadData last listed; for example, four rows
        // give four commands and about 800 ms of pauses.
        for(int i=0; i < model.getRowCount(); i++){
               CmdManager.sendClearCatStat((String)jTableList.getValueAt(i,0));
               try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
        }
        loadData();
        
        RuntimeVars.setDefaultCursor();
    }

    /**
     * clear the stats of all listed categories, the global stats and the dropped logs
     * on the sensor, then reload the table.
     * 
     * @param e
     *            The event information.
     */
    void jButtonClearStats_actionPerformed(ActionEvent e)
    {
        RuntimeVars.setBusyCursor();
        
        // The per-row clears come first, followed by the global stats and then the dropped logs;
        // the total pause is 200 ms per row plus 700 ms, for example 1300 ms for three rows.
        for(int i=0; i < model.getRowCount(); i++){
            CmdManager.sendClearCatStat((String)jTableList.getValueAt(i,0));
            try
             {
                 Thread.sleep(200);
             }
             catch (InterruptedException ex)
             {
                 ex.printStackTrace();
             }
        }
        CmdManager.sendClearGlobalStat();
        try
        {
            Thread.sleep(200);
        }
        catch (InterruptedException ex)
        {
            ex.printStackTrace();
        }
        CmdManager.sendResetDroppedLogs();
        try
        {
            // A longer 500 ms pause follows the last command and comes before the table reload.
            Thread.sleep(500);
        }
        catch (InterruptedException ex)
        {
            ex.printStackTrace();
        }
        loadData();
        
        RuntimeVars.setDefaultCursor();
    }

    /**
	 * Close the pane.
	 * 
	 * @param e
	 *            The event information.
	 */
	void jButtonOk_actionPerformed(ActionEvent e)
	{
		// Removes this panel through the main frame held in RuntimeVars.frameMain.
		RuntimeVars.frameMain.removePane(this);
	}
}
