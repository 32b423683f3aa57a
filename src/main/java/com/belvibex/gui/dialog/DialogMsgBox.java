/*
 * Builds a modal message dialog that shows an HTML message beside a type icon and a row of buttons
 * chosen from a bit mask, then records which button closed it. The constructor calls jbInit to lay
 * out every component and wraps the message. It adds only the requested buttons, to both the
 * button panel and buttonsList, and picks the icon from the low two option bits. Each button's
 * action, and Enter or Escape from any button or the dialog, stores an action command in
 * thisButtonPressed and hides the dialog. Because the dialog is modal, the caller reads
 * getButtonAction after showing it returns.
 */
package com.belvibex.gui.dialog;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class DialogMsgBox extends JDialog
{
    JPanel panel1 = new JPanel();
    JLabel jLabelMsg = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    CommandButton jButtonOk = new CommandButton();
    /**
     * Action command of the button that closed the dialog; it stays null if the dialog was closed
     * from the window frame, since the close listener only resets the cursor.
     */
    private String thisButtonPressed;

    /**
     * Message types occupy the two low bits of the options mask (values 0 to 3) and choose the
     * icon; the button flags sit above them, so both can be OR-ed into one int.
     */
    public static final int WARNING = 0;
    public static final int ERROR = 1;
    public static final int INFORMATION = 0x2;
    public static final int CONFIRMATION = 0x3;

    public static final int YES_BUTTON = 0x100;
    public static final int NO_BUTTON = 0x200;
    public static final int OK_BUTTON = 0x400;
    public static final int CANCEL_BUTTON = 0x800;

    /**
     * Combined masks: 0xB00 is YES, NO and CANCEL (0x100 | 0x200 | 0x800), and 0xC00 is OK and
     * CANCEL (0x400 | 0x800).
     */
    public static final int YES_NO_CANCEL_BUTTON = 0xB00;
    public static final int OK_CANCEL_BUTTON = 0xC00;

    /**
     * Localized titles listed in the order of the type constants WARNING to CONFIRMATION; the
     * constructor's title parameter shadows this field, so super receives the caller's string.
     */
    private final String[] title = { RuntimeVars.getNativeLangString("WarningLogs"),
	    RuntimeVars.getNativeLangString("Error"),
	    RuntimeVars.getNativeLangString("Information1"),
	    RuntimeVars.getNativeLangString("Confirmation") };

    CommandButton jButtonYes = new CommandButton();
    CommandButton jButtonCancel = new CommandButton();
    CommandButton jButtonNo = new CommandButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextPane jTextPane1 = new JTextPane();

    /**
     * Buttons actually added to the panel; this_keyPressed checks it so that Enter and Escape only
     * answer for buttons the dialog shows.
     */
    Vector buttonsList = new Vector();

    /**
     * Closing from the window frame only restores the default cursor and leaves thisButtonPressed
     * untouched.
     */
    WindowListener evtWindowListener = new WindowAdapter()
    {
	public void windowClosing(WindowEvent evtWindow)
	{
	    RuntimeVars.setDefaultCursor();
	}
    };

    /**
     * options combines one type value with any button flags, for example ERROR | OK_CANCEL_BUTTON.
     * A failure inside jbInit is printed and swallowed, which skips setSize and placement, while a
     * null msg throws from the startsWith check outside the try.
     */
    public DialogMsgBox(Frame frame, String title, String msg, int options)
    {
	super(frame, title, true);

	try
	{
	    jbInit();
	    // A fixed 400x150, set before the window is made displayable: packed first and then
	    // resized, an X11 window may come up at its packed size.
	    setSize(400, 150);
	    GlobalOptions.ChangeDialogLocation(this);
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();
	}

	// A message that already starts with the start tag is used as-is; any other is wrapped so the
	// text/html pane renders it.
	if (msg.startsWith(RuntimeVars.startHtmlTag))
	{
	    jTextPane1.setText(msg);
	}
	else
	{
	    jTextPane1.setText(RuntimeVars.startHtmlTag + msg + RuntimeVars.endHtmlTag);
	}

	// Buttons are added in Yes, No, OK, Cancel order, which is their left-to-right order in the
	// right-aligned panel.
	if ((options & YES_BUTTON) == YES_BUTTON)
	{
	    this.jPanel1.add(jButtonYes, null);
	    buttonsList.add(jButtonYes);
	}

	if ((options & NO_BUTTON) == NO_BUTTON)
	{
	    this.jPanel1.add(jButtonNo, null);
	    buttonsList.add(jButtonNo);
	}

	// OK is also the fallback when no button flag is set: a bare INFORMATION (2) has no bits in
	// 0xF00, so the dialog still gets an OK button.
	if (((options & OK_BUTTON) == OK_BUTTON) || ((options & (YES_BUTTON | NO_BUTTON | OK_BUTTON | CANCEL_BUTTON)) == 0))
	{
	    this.jPanel1.add(jButtonOk, null);
	    buttonsList.add(jButtonOk);
	    jButtonOk.requestFocus();
	}

	if ((options & CANCEL_BUTTON) == CANCEL_BUTTON)
	{
	    this.jPanel1.add(jButtonCancel, null);
	    buttonsList.add(jButtonCancel);
	}

	// The icon tests mask the two low bits, so exactly one of the four holds; CONFIRMATION (3) and
	// WARNING (0) load the same image that jbInit sets as the default.
	if ((options & CONFIRMATION) == CONFIRMATION)
	{
	    jLabelMsg.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars.getNativeLangString("images"))));
	}

	if ((options & CONFIRMATION) == INFORMATION)
	{
	    jLabelMsg.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars
		    .getNativeLangString("images_dialog_idea"))));
	}

	// WARNING is zero, so the two low type bits are compared with it
	if ((options & CONFIRMATION) == WARNING)
	{
	    jLabelMsg.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars.getNativeLangString("images"))));
	}

	if ((options & CONFIRMATION) == ERROR)
	{
	    jLabelMsg.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars
		    .getNativeLangString("images_dialog_error"))));
	}
    }

    /**
     * Replaces the pane's text after construction, using the same wrapping rule as the
     * constructor; a null msg throws NullPointerException.
     */
    public void setDetails(String msg)
    {
	if (msg.startsWith(RuntimeVars.startHtmlTag))
	{
	    jTextPane1.setText(msg);
	}
	else
	{
	    jTextPane1.setText(RuntimeVars.startHtmlTag + msg + RuntimeVars.endHtmlTag);
	}
    }

    /**
     * Lays out the icon on the west, the scrolling HTML pane in the centre and a 45-pixel-high
     * button panel in the south. It configures all four buttons, although the constructor adds
     * only some of them. Any exception here, such as charAt(0) on an empty localized mnemonic
     * string, ends up in the constructor's catch.
     */
    private void jbInit() throws Exception
    {
	panel1.setLayout(borderLayout1);
	this.addWindowListener(evtWindowListener);
	jLabelMsg.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars.getNativeLangString("images"))));
	jPanel1.setMinimumSize(new Dimension(10, 45));
	jPanel1.setPreferredSize(new Dimension(10, 45));
	jPanel1.setLayout(flowLayout1);
	flowLayout1.setAlignment(FlowLayout.RIGHT);
	jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText3"));
	jButtonOk.setActionCommand(RuntimeVars.getNativeLangString("jButtonOk_ActionCommand"));
	jButtonOk
		.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon1"))));
	jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
	jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
	jButtonOk.addKeyListener(new DialogMsgBox_jButtonOk_keyAdapter(this));
	jButtonOk.addActionListener(new DialogMsgBox_jButtonOk_actionAdapter(this));

	// Replaces the localized action command set above, so OK reports the fixed string OK, in line
	// with the YES, NO and CANCEL commands of the other buttons.
	jButtonOk.setActionCommand("OK");
	this.setEnabled(true);
	// Dialog-level key listener; the buttons forward their own key presses to the same handler, so
	// Enter and Escape work whichever button has focus.
	addKeyListener(new DialogMsgBox_this_keyAdapter(this));

	jButtonYes.setToolTipText(RuntimeVars.getNativeLangString("jButtonYes_ToolTipText"));
	jButtonYes.setActionCommand("YES");
	jButtonYes
		.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon1"))));
	jButtonYes.setMnemonic(RuntimeVars.getNativeLangString("single_char_43").charAt(0));
	jButtonYes.setText(RuntimeVars.getNativeLangString("jButtonYes_Text"));
	jButtonYes.addKeyListener(new DialogMsgBox_jButtonYes_keyAdapter(this));
	jButtonYes.addActionListener(new DialogMsgBox_jButtonYes_actionAdapter(this));

	jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
	jButtonCancel.setActionCommand("CANCEL");
	jButtonCancel.setContentAreaFilled(true);
	jButtonCancel.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars
		.getNativeLangString("jButtonCancel_Icon1"))));
	jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
	jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
	jButtonCancel.addKeyListener(new DialogMsgBox_jButtonCancel_keyAdapter(this));
	jButtonCancel.addActionListener(new DialogMsgBox_jButtonCancel_actionAdapter(this));

	jButtonNo.setToolTipText(RuntimeVars.getNativeLangString("jButtonNo_ToolTipText"));
	jButtonNo.setActionCommand("NO");
	jButtonNo.setIcon(new ImageIcon(DialogMsgBox.class.getResource(RuntimeVars
		.getNativeLangString("jButtonCancel_Icon1"))));
	jButtonNo.setMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
	jButtonNo.setText(RuntimeVars.getNativeLangString("jButtonNo_Text"));
	jButtonNo.addKeyListener(new DialogMsgBox_jButtonNo_keyAdapter(this));
	jButtonNo.addActionListener(new DialogMsgBox_jButtonNo_actionAdapter(this));

	jScrollPane1.setBorder(null);
	jScrollPane1.setOpaque(false);
	jTextPane1.setBackground(new Color(204, 204, 204));
	jTextPane1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	jTextPane1.setOpaque(false);
	jTextPane1.setEditable(false);
	jTextPane1.setContentType("text/html");
	// Placeholder text; the constructor overwrites it with the wrapped message right after jbInit.
	jTextPane1.setText("jTextPane1");
	jScrollPane1.getViewport().add(jTextPane1, null);
	panel1.add(jLabelMsg, BorderLayout.WEST);
	panel1.add(jPanel1, BorderLayout.SOUTH);
	panel1.add(jScrollPane1, BorderLayout.CENTER);
	this.getContentPane().add(panel1, BorderLayout.CENTER);
	// Keeping the read-only pane out of the focus cycle stops it from holding keyboard focus away
	// from the buttons, whose key listeners handle Enter and Escape.
	jTextPane1.setFocusable(false);
    }

    /**
     * All four action handlers work alike: they store the clicked button's action command and hide
     * the dialog, which returns control to the caller blocked in setVisible(true).
     */
    void jButtonOk_actionPerformed(ActionEvent e)
    {
	thisButtonPressed = e.getActionCommand();
	this.setVisible(false);
    }

    /**
     * Returns YES, NO, OK or CANCEL once a button or key has closed the dialog, or null if it was
     * closed from the window frame or has not been answered yet.
     */
    public String getButtonAction()
    {
	return thisButtonPressed;
    }

    void jButtonNo_actionPerformed(ActionEvent e)
    {
	thisButtonPressed = e.getActionCommand();
	this.setVisible(false);
    }

    void jButtonCancel_actionPerformed(ActionEvent e)
    {
	thisButtonPressed = e.getActionCommand();
	this.setVisible(false);
    }

    void jButtonYes_actionPerformed(ActionEvent e)
    {
	thisButtonPressed = e.getActionCommand();
	this.setVisible(false);
    }

    /**
     * Enter picks the affirmative button and Escape the negative one; other keys are ignored. Both
     * checks in a branch run, so the later one wins: with YES_NO_CANCEL_BUTTON, Escape stores NO
     * rather than CANCEL, while with OK_CANCEL_BUTTON it stores CANCEL.
     */
    void this_keyPressed(KeyEvent e)
    {
	if (e.getKeyCode() == KeyEvent.VK_ENTER)
	{
	    if (buttonsList.contains(jButtonYes))
	    {
		thisButtonPressed = jButtonYes.getActionCommand();
		this.setVisible(false);
	    }
	    if (buttonsList.contains(jButtonOk))
	    {
		thisButtonPressed = jButtonOk.getActionCommand();
		this.setVisible(false);
	    }
	}
	else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
	{
	    if (buttonsList.contains(jButtonCancel))
	    {
		thisButtonPressed = jButtonCancel.getActionCommand();
		this.setVisible(false);
	    }

	    if (buttonsList.contains(jButtonNo))
	    {
		thisButtonPressed = jButtonNo.getActionCommand();
		this.setVisible(false);
	    }
	}
    }

    /**
     * Each button's key listener forwards here, so a focused button handles Enter and Escape the
     * same way as the dialog.
     */
    void jButtonOk_keyPressed(KeyEvent e)
    {
	this_keyPressed(e);
    }

    void jButtonYes_keyPressed(KeyEvent e)
    {
	this_keyPressed(e);
    }

    void jButtonCancel_keyPressed(KeyEvent e)
    {
	this_keyPressed(e);
    }

    void jButtonNo_keyPressed(KeyEvent e)
    {
	this_keyPressed(e);
    }
}
