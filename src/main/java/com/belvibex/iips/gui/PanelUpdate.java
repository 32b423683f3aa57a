/*
 * Builds the update panel and runs rule updates. The constructor lays out the whole component tree
 * once through jbInit, then fills the HTML pane with the statistics from UpdateRules. The button
 * handlers start UpdateRules.startUpdate on a worker thread, and the static
 * UpdateRules.interrupted flag is how a second click stops it. Each worker hands control back to
 * the event dispatch thread when it finishes, so the buttons can be re-enabled and the statistics
 * reloaded. Closing the panel asks RuntimeVars.frameMain to remove it.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.UpdateRules;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Scrollable report of update statistics, with buttons that start an update or stop the one that
 * is running.
 */
public class PanelUpdate extends JPanel{

	BorderLayout borderLayout1 = new  BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new  BorderLayout();
	Border border1;
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextPane jTextPane1 = new JTextPane();
	Border border2;
	JProgressBar jProgressBar1 = new JProgressBar();
	JLabel jLabel1 = new JLabel();
	JPanel jPanel3 = new JPanel();
	CommandButton jButtonUpdate = new CommandButton();
	CommandButton jButtonClose = new CommandButton();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabelUpdate = new JLabel();
	CommandButton jButtonUpdateLocally = new CommandButton();
	JLabel jLabel2 = new JLabel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	public PanelUpdate() {
		try {
			// Any exception from the layout code is only printed, so the panel can still be shown
			// with part of its components missing.
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	void jbInit() throws Exception {
		// Both borders are empty 12-pixel insets and act only as padding, around the header area
		// and the report area.
		border1 = BorderFactory.createEmptyBorder(12,12,12,12);
		border2 = BorderFactory.createEmptyBorder(12,12,12,12);
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border2);
		jPanel1.setMinimumSize(new Dimension(156, 196));
		jPanel1.setOpaque(true);
		jPanel1.setPreferredSize(new Dimension(10, 175));
		jPanel1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel1_ToolTipText5"));
		jPanel1.setLayout(verticalFlowLayout1);
		jPanel2.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		jLabel1.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel1.setPreferredSize(new Dimension(366, 60));
		jLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
		// The label text is put together from localized fragments inside HTML tags, so Swing
		// renders it as bold and wrapped markup, not as plain text.
		jLabel1.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelUpdateContent_Text") + "&nbsp;" +RuntimeVars.startBoldTag+ RuntimeVars.getNativeLangString("jLabelUpdateContent_Text1") +RuntimeVars.endBoldTag+ RuntimeVars.getNativeLangString("from_Intoto_Inc_s1")+RuntimeVars.breakTag+RuntimeVars.breakTag+RuntimeVars.endHtmlTag);
		jLabel1.setVerticalAlignment(SwingConstants.TOP);
		jPanel3.setMaximumSize(new Dimension(32767, 32));
		jPanel3.setMinimumSize(new Dimension(235, 32));
		jPanel3.setPreferredSize(new Dimension(10, 32));
		jPanel3.setLayout(flowLayout1);
		jButtonUpdate.setToolTipText(RuntimeVars.getNativeLangString(" jButtonUpdate_ToolTipText"));
		jButtonUpdate.setText(RuntimeVars.getNativeLangString("jButtonUpdate_Text"));
		jButtonUpdate.setIcon(new ImageIcon(PanelUpdate.class.getResource(RuntimeVars.getNativeLangString("jButtonUpdate_Icon"))));
		jButtonUpdate.setMnemonic(RuntimeVars.getNativeLangString("U").charAt(0));
		jButtonUpdate.addActionListener(new PanelUpdate_jButtonUpdate_actionAdapter(this));
		jButtonClose.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
		jButtonClose.setIcon(new ImageIcon(PanelUpdate.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		jButtonClose.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
		jButtonClose.setText(RuntimeVars.getNativeLangString("jButtonClose_Text"));
		jButtonClose.addActionListener(new PanelUpdate_jButtonClose_actionAdapter(this));
		// Right alignment keeps the button row against the panel's right edge when the window is
		// wider than the buttons.
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		// The pane must be in HTML mode before any text is set, because UpdateRules.getUpdateStats
		// output is shown as markup.
		jTextPane1.setContentType("text/html");
		jTextPane1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextPane1_ToolTipText"));
		jTextPane1.setEditable(false);
		// This text lasts only until loadData runs at the end of jbInit and replaces it.
		jTextPane1.setText(GlobalOptions.GlobalProp.getProperty("intoto.stats.updateReport"));
		jLabelUpdate.setText(RuntimeVars.getNativeLangString("jLabelUpdate_Text"));
		jLabelUpdate.setVerticalAlignment(SwingConstants.TOP);
		jLabelUpdate.setFont(new java.awt.Font("Dialog", 1, 14));
		jLabelUpdate.setPreferredSize(new Dimension(366, 30));
		jProgressBar1.setPreferredSize(new Dimension(150, 20));
		jProgressBar1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jProgressBar1_ToolTipText1")+RuntimeVars.getNativeLangString("if_any_download_error"));
		jButtonUpdateLocally.setMnemonic(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Mnemonic").charAt(0));
		jButtonUpdateLocally.setIcon(new ImageIcon(PanelUpdate.class.getResource(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Icon"))));
		jButtonUpdateLocally.setText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Text"));
		jButtonUpdateLocally.setToolTipText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_ToolTipText"));
		jButtonUpdateLocally.addActionListener(new PanelUpdate_jButtonUpdateLocally_actionAdapter(this));
		jLabel2.setText(RuntimeVars.startHtmlTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("Note_") + RuntimeVars.endBoldTag + RuntimeVars.getNativeLangString("This_requires_an") + RuntimeVars.endHtmlTag);
		jLabel2.setVerticalAlignment(SwingConstants.TOP);
		jLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel2.setPreferredSize(new Dimension(503, 30));
		verticalFlowLayout1.setHgap(0);
		verticalFlowLayout1.setVgap(0);
		verticalFlowLayout1.setVerticalFill(false);
		// The layout is header and progress area at NORTH, the scrolling report at CENTER and the
		// buttons at SOUTH.
		this.add(jPanel1,BorderLayout.NORTH);
		jPanel1.add(jLabelUpdate, null);
		jPanel1.add(jLabel1, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(jProgressBar1, null);
		this.add(jPanel2,BorderLayout.CENTER);
		jPanel2.add(jScrollPane1,BorderLayout.CENTER);
		this.add(jPanel3,BorderLayout.SOUTH);
		jPanel3.add(jButtonUpdateLocally, null);
		jPanel3.add(jButtonUpdate, null);
		jPanel3.add(jButtonClose, null);
		jScrollPane1.getViewport().add(jTextPane1, null);
		// After this block only the report and the Close button are visible, because the header
		// panel and the update controls start hidden.
		jButtonUpdate.setVisible(false);
		jButtonUpdateLocally.setVisible(false);
		jProgressBar1.setVisible(false);
		jLabel1.setVisible(false);
		jLabel2.setVisible(false);
		jPanel1.setVisible(false);
		// This must come last, after the text pane is in the scroll pane and set to HTML.
		loadData();

	}

	
	/**
	 * loads the update statistics
	 */
	public void loadData(){
		// Replaces the whole pane content, so any progress text written during an update is lost.
		jTextPane1.setText(UpdateRules.getUpdateStats());
	}

	/**
	 * performs the update via a thread
	 * The thread makes sure that the gui is responsive and not "waiting"
	 *
	 * @param e ActionEvent
	 */
	void jButtonUpdate_actionPerformed(ActionEvent e) {
		// A button whose label reads "Stop" in any letter case means an update is running, so the
		// click cancels it and does not start a new one.
		if (this.jButtonUpdate.getText().equalsIgnoreCase("Stop")){
			// The flag is static and shared, so this cancels whichever update is running, online
			// or local. UpdateRules decides how soon its worker stops.
			UpdateRules.interrupted = true;
			jProgressBar1.setString(RuntimeVars.getNativeLangString(" jProgressBar1_String"));
			jProgressBar1.setIndeterminate(false);
			jButtonUpdate.setText(RuntimeVars.getNativeLangString("jButtonUpdate_Text"));
			jButtonUpdate.setEnabled(true);
			jButtonUpdateLocally.setEnabled(true);
			jButtonUpdate.setMnemonic(RuntimeVars.getNativeLangString("U").charAt(0));
			jButtonUpdate.setToolTipText(RuntimeVars.getNativeLangString(" jButtonUpdate_ToolTipText"));
			return;
		}
		// Only the other button is disabled. This one stays enabled so that a second click can
		// reach the Stop branch above.
		jButtonUpdateLocally.setEnabled(false);
		// Running the update on its own thread keeps the event dispatch thread free, so the UI
		// keeps repainting and can take the Stop click.
		Thread th = new Thread(new Runnable() {
			public void run() {
				// Blocks this worker until the update returns. The progress bar, the report pane
				// and the clicked button are passed in for UpdateRules to use, with false where
				// the local handler passes true.
				UpdateRules.startUpdate(jProgressBar1,jTextPane1, jButtonUpdate, false);
				// Swing components may only be touched on the event dispatch thread, so the
				// re-enable and the refresh are queued there and not run on the worker.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						jButtonUpdateLocally.setEnabled(true);
						jTextPane1.setText(UpdateRules.getUpdateStats());
					}
				});
			}
		});
		th.start();
	}

	/**
	 * closes the panel, unloads all data
	 * @param e ActionEvent
	 */
	void jButtonClose_actionPerformed(ActionEvent e) {
		// Hands the panel back to the main frame to be removed. No update thread is stopped here.
		RuntimeVars.frameMain.removePane(this);
	}

	/**
	 * Mirrors the online update handler, with the two buttons' roles swapped and true passed to
	 * startUpdate.
	 */
	void jButtonUpdateLocally_actionPerformed(ActionEvent e) {
		Timestamp ts = new Timestamp(Calendar.getInstance().getTimeInMillis());
		if (this.jButtonUpdateLocally.getText().equalsIgnoreCase("Stop")){
			UpdateRules.interrupted = true;
			jProgressBar1.setString(RuntimeVars.getNativeLangString(" jProgressBar1_String"));
			jProgressBar1.setIndeterminate(false);
			jButtonUpdateLocally.setText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Text"));
			jButtonUpdateLocally.setEnabled(true);
			jButtonUpdate.setEnabled(true);
			jButtonUpdateLocally.setMnemonic(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Mnemonic").charAt(0));
			jButtonUpdateLocally.setToolTipText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_ToolTipText"));

			return;
		}
		// Keeps the online button from starting a second update while this one runs.
		jButtonUpdate.setEnabled(false);
		Thread th = new Thread(new Runnable() {
			public void run() {
				UpdateRules.startUpdate(jProgressBar1,jTextPane1, jButtonUpdateLocally, true);
				// Resets the local button's label, mnemonic and tooltip in case it was showing
				// Stop during the run.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						jButtonUpdate.setEnabled(true);
						jButtonUpdateLocally.setText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Text"));
						jButtonUpdateLocally.setEnabled(true);
						jButtonUpdateLocally.setMnemonic(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_Mnemonic").charAt(0));
						jButtonUpdateLocally.setToolTipText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_ToolTipText"));
						jTextPane1.setText(UpdateRules.getUpdateStats());
					}
				});
			}
		});
		th.start();
	}

}
