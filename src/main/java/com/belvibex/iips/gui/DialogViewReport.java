/*
 * Lists report files in a modal table owned by the main frame and opens the selected one with the
 * platform's associated program or browser. The constructor first builds the widgets through
 * lazily created getters. It then stores the path array and adds one row per path, showing name,
 * modification time and size. The static Title is read only while the border is built, so it must
 * be set before construction. Open maps the selected row straight back to the same index in the
 * path array; Cancel hides and disposes the dialog.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.BrowserControl;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

public class DialogViewReport extends JDialog
{
	/**
	 *  SerialVersionID
	 */
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanelBase = null;
	private JPanel jPanelButtons = null;
	private JButton jButtonOpen = null;
	private JButton jButtonCancel = null;
	private JPanel jPanelViewReport = null;
	private JScrollPane jScrollPaneDocumentList = null;
	private FTable jTableDocumentList = null;
	private GTableModel gTableModel;
	/**
	 * Paths in table row order: row i of the table describes Files[i], which doOpenAction relies
	 * on when it opens the selection.
	 */
	private String[] Files = null;
	/**
	 * Shown in the report panel's border. It is read once, when that panel is built during
	 * construction.
	 */
	public static String Title= "";
	/**
	 * Formatter with the default pattern and locale, used for the Last Generated column.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat();

	/**
	 * Constructor
	 */
	public DialogViewReport(String[] files)
	{
		// The array must be non-null. loadFiles runs after initialize because it needs the table
		// model created there.
		super(RuntimeVars.frameMain,true);
		initialize();
		Files = files;
		loadFiles();
		GlobalOptions.ChangeDialogLocation(this);		
	}

	private void loadFiles()
	{
		// For a path that doesn't exist, File reports 0 for both last-modified time and length, so
		// its row shows the epoch date and size 0.
		for(int i =0; i<Files.length ; i++)
		{
			Vector row = new Vector();
			File f = new File(Files[i]);
			row.add(f.getName());
			row.add(""+formatter.format(new Date(f.lastModified())));
			if (f.isDirectory())
				row.add("< DIR >");
			else
				row.add(""+f.length());
			gTableModel.addRow(row);
		}
		jTableDocumentList.updateUI();
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		this.setSize(525, 397);
		this.setTitle(RuntimeVars.getNativeLangString("DialogViewReport_title"));
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// Each getter creates its component on the first call and returns the same one afterwards,
		// so initialize builds the whole layout once.
		if (jContentPane == null)
		{
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanelBase(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanelBase
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelBase()
	{
		if (jPanelBase == null)
		{
			jPanelBase = new JPanel();
			jPanelBase.setLayout(new BorderLayout());
			jPanelBase.add(getJPanelButtons(), BorderLayout.SOUTH);
			jPanelBase.add(getJPanelViewReport(), BorderLayout.CENTER);
		}
		return jPanelBase;
	}

	/**
	 * This method initializes jPanelButtons
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelButtons()
	{
		if (jPanelButtons == null)
		{
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			jPanelButtons = new JPanel();
			jPanelButtons.setLayout(flowLayout);
			jPanelButtons.add(getJButtonOpen(), null);
			jPanelButtons.add(getJButtonCancel(), null);
		}
		return jPanelButtons;
	}

	/**
	 * This method initializes jButtonOpen
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonOpen()
	{
		if (jButtonOpen == null)
		{
			jButtonOpen = new CommandButton();
			jButtonOpen.setText("Open");
			jButtonOpen.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/button_ok.png")));
			jButtonOpen.addActionListener(new ActionListener()
					{
				public void actionPerformed(ActionEvent e)
				{
					doOpenAction();
				}
			});
		}
		return jButtonOpen;
	}

	protected void doOpenAction()
	{
		int sRow = jTableDocumentList.getSelectedRow();
		// getSelectedRow returns -1 when no row is selected.
		if(sRow != -1)
		{
			try
			{
				// url.dll's FileProtocolHandler opens the path with the application Windows
				// associates with it, elsewhere the desktop's browser opens it; failure to start the
				// process is only printed.
				if(RuntimeVars.isWindows)
					Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", Files[sRow]});
				else
					BrowserControl.displayURL(Files[sRow]);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			// Without a selection, a message box is shown and this dialog is made visible again so
			// the user can pick a file.
			new DialogOk(RuntimeVars.frameMain,"Information","Select A File",true).setVisible(true);
			this.setVisible(true);			
		}
	}

	/**
	 * This method initializes jButtonCancel
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonCancel()
	{
		if (jButtonCancel == null)
		{
			jButtonCancel = new CommandButton();
			jButtonCancel.setText("Cancel");
			jButtonCancel.setIcon(new ImageIcon(getClass().getResource("/com/belvibex/iips/gui/images/button_cancel.png")));
			jButtonCancel.addActionListener(new ActionListener()
					{
				public void actionPerformed(ActionEvent e)
				{
					doCancelAction();
				}
			});
		}
		return jButtonCancel;
	}

	protected void doCancelAction()
	{
		this.setVisible(false);
		this.dispose();
	}

	/**
	 * This method initializes jPanelViewReport
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelViewReport()
	{
		if (jPanelViewReport == null)
		{
			jPanelViewReport = new JPanel();
			jPanelViewReport.setLayout(new BorderLayout());
			// Title is concatenated into the border text here, so later changes to it do not
			// update a dialog that is already built.
			jPanelViewReport.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(SystemColor.activeCaptionText, 1), "Generated Reports For: "+ Title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
			jPanelViewReport.add(getJScrollPaneDocumentList(), BorderLayout.CENTER);
		}
		return jPanelViewReport;
	}

	/**
	 * This method initializes jScrollPaneDocumentList
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneDocumentList()
	{
		if (jScrollPaneDocumentList == null)
		{
			jScrollPaneDocumentList = new JScrollPane();
			jScrollPaneDocumentList.setViewportView(getJTableDocumentList());
		}
		return jScrollPaneDocumentList;
	}

	/**
	 * This method initializes jTableDocumentList
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTableDocumentList()
	{
		if (jTableDocumentList == null)
		{
			// The model exists before loadFiles runs. Its three columns match the three values
			// each row adds: name, formatted date, and size or the directory marker.
			gTableModel = new GTableModel();
			jTableDocumentList = new FTable(gTableModel);
			gTableModel.addColumn("File Name");
			gTableModel.addColumn("Last Generated");
			gTableModel.addColumn("Size ( Bytes )");
			jTableDocumentList.setModel(gTableModel);
		}
		return jTableDocumentList;
	}
}
