/*
 * Builds a modal dialog that shows two expandable table panels in a scrolling area, with an empty
 * titled-border summary panel beneath it. The constructor creates the line border first and then
 * calls drawGUI, which nests the panels from the inside out: the tables go into a grid panel, that
 * goes into a content panel, the content panel becomes the scroll pane's view, and the scroll pane
 * and summary panel go into the main panel in the content pane. main opens the dialog on its own,
 * with no owner frame.
 */
package com.belvibex.iips.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogSessionSummaryMain extends JDialog
{
    JScrollPane jScrollPaneMain = new JScrollPane();
    JPanel jPanelSummary = new JPanel();
    JPanel jPanelMain = new JPanel();
    JPanel jPanelContent = new JPanel();
    JPanel jPanelTables = new JPanel();
    TitledBorder titledBorder1;
    Border border1;
    /**
     * Text that starts with <html> is rendered by Swing as HTML, so each marker shows two
     * non-breaking spaces followed by a bold sign.
     */
    String PLUS_SIGN = "<html>&nbsp;&nbsp;<b>+</b></html>";
    String MINUS_SIGN = "<html>&nbsp;&nbsp;<b>--</b></html>";
    JPanel jPanelTable = new JPanel();
    JPanel jPanelSubTable = new JPanel();

    public DialogSessionSummaryMain(Frame frame, String title, int type)
    {
       	// The true argument makes the dialog modal, so it blocks input to its owner while it is
       	// shown.
       	super(frame, title, true);
	// border1 has to exist before drawGUI runs, because drawGUI wraps it in titledBorder1 for the
	// summary panel.
	border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
   	try
       	{
       	    drawGUI();
   	    // setSize is inside the try block, so if drawGUI throws, the stack trace is printed and
   	    // the dialog keeps its default size.
   	    setSize(950,700);

       	}
       	catch (Exception e)
	{
   	    e.printStackTrace();
   	}
    }

    private void drawGUI()
    {
   	this.getContentPane().setLayout( new BorderLayout());
	titledBorder1 = new TitledBorder(border1,"");
	jPanelSummary.setBorder(titledBorder1);

   	JPanelExpandableTable jPanelExpandableTable = new JPanelExpandableTable(this, 2);

	JPanelExpandableTable jPanelExpandableTable1 = new JPanelExpandableTable(this, 2);
	
   	jScrollPaneMain.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   	jScrollPaneMain.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

	// With three rows and zero columns, the column count comes from the number of components: two
	// tables need ceil(2/3) = 1 column, so each table gets a third of the height and the third row
	// stays empty.
	jPanelTables.setLayout(new GridLayout(3,0));
	
	jPanelTables.add(jPanelExpandableTable);
	jPanelTables.add(jPanelExpandableTable1);

	jPanelContent.setLayout(new BorderLayout());
	jPanelContent.add(jPanelTables, BorderLayout.CENTER);
	
   	// Adding to the viewport makes jPanelContent the view that the scroll pane scrolls.
   	jScrollPaneMain.getViewport().add(jPanelContent,BorderLayout.CENTER);
   	jPanelMain.setLayout( new BorderLayout());
   	jPanelMain.add(jScrollPaneMain, BorderLayout.CENTER);
   	// The summary panel sits below the scroll pane and stays visible while the tables scroll.
   	jPanelMain.add(jPanelSummary, BorderLayout.SOUTH);

   	this.getContentPane().add(jPanelMain,BorderLayout.CENTER);
    }

    public static void main(String[] args)
    {
   	DialogSessionSummaryMain dialogSessionSummaryMain = new DialogSessionSummaryMain(null,"",JDialog.DISPOSE_ON_CLOSE);
   	// Because the dialog is modal, setVisible blocks until the dialog is closed.
   	dialogSessionSummaryMain.setVisible(true);
    }

}
