/*
 * Edits the log listener settings kept in GlobalOptions.GlobalProp. loadData copies the stored
 * values, or their defaults, into the controls. The OK button runs checkFields, then saveData,
 * then loadData again. checkFields gathers every problem into one list that is shown in a single
 * modal dialog, so nothing is saved until all fields pass. The Log IP field is enabled only while
 * auto-detect is off, both on load and whenever the box is toggled, and only in that state is it
 * checked and saved.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Settings of the log listener the sensor sends its logs to: intoto.logIP (or detected when
 * intoto.logIP.auto), intoto.logPort, intoto.logQueueLen, intoto.logQueueThreshold and
 * intoto.logging. They reach the sensor with the next sync.
 */
public class PanelLogSettings extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	JCheckBox jCheckBoxAutoDetect = new JCheckBox();
	JLabel jLabelLogIP = new JLabel();
	JTextField jTextFieldLogIP = new JTextField();
	JLabel jLabelPort = new JLabel();
	JTextField jTextFieldPort = new JTextField();
	JLabel jLabelQueueLen = new JLabel();
	JTextField jTextFieldQueueLen = new JTextField();
	JLabel jLabelQueueThreshold = new JLabel();
	JTextField jTextFieldQueueThreshold = new JTextField();
	JCheckBox jCheckBoxLogging = new JCheckBox();
	CommandButton jButtonOk1 = new CommandButton();

	/**
	 * Any exception from jbInit is only printed, which leaves the panel with whatever controls
	 * were built before the failure.
	 */
	public PanelLogSettings()
	{
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Every property has a default, so a missing key still fills each control; for example, a
	 * fresh install shows auto-detect ticked, port 2011, queue length 0 and threshold 30.
	 */
	public void loadData()
	{
		jCheckBoxAutoDetect.setSelected(GlobalOptions.GlobalProp.getProperty("intoto.logIP.auto", "true").equalsIgnoreCase("true"));
		jTextFieldLogIP.setText(GlobalOptions.GlobalProp.getProperty("intoto.logIP", ""));
		// setSelected fires the item listener only when the state actually changes, so the field's
		// enabled state is set explicitly here for the case where the box keeps its state.
		jTextFieldLogIP.setEnabled(!jCheckBoxAutoDetect.isSelected());
		jTextFieldPort.setText(GlobalOptions.GlobalProp.getProperty("intoto.logPort", "2011"));
		jTextFieldQueueLen.setText(GlobalOptions.GlobalProp.getProperty("intoto.logQueueLen", "0"));
		jTextFieldQueueThreshold.setText(GlobalOptions.GlobalProp.getProperty("intoto.logQueueThreshold", "30"));
		jCheckBoxLogging.setSelected(GlobalOptions.GlobalProp.getProperty("intoto.logging", "true").equalsIgnoreCase("true"));
	}

	/** Returns "" when the fields are valid, else one startLiTag-prefixed message per problem. */
	String checkFields()
	{
		String str = "";
		if(!inRange(jTextFieldPort.getText(), 1, 65535))
			str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_port_shall_be");
		// The queue values travel to the sensor as shorts.
		if(!inRange(jTextFieldQueueLen.getText(), 0, 32767) || !inRange(jTextFieldQueueThreshold.getText(), 0, 32767))
			str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_Input");
		// With auto-detect ticked the IP text is neither checked nor saved, so a stale or empty
		// value there is allowed.
		if(!jCheckBoxAutoDetect.isSelected())
		{
			StringTokenizer st = new StringTokenizer(jTextFieldLogIP.getText().trim(), ".");
			// StringTokenizer silently skips empty parts, so the dot checks are what reject
			// malformed text such as ".1.2.3.4", which still yields four tokens; each of the four
			// parts must then parse as 0 to 255.
			boolean valid = st.countTokens() == 4 && !jTextFieldLogIP.getText().trim().startsWith(".") && !jTextFieldLogIP.getText().trim().endsWith(".") && jTextFieldLogIP.getText().trim().indexOf("..") == -1;
			while(valid && st.hasMoreTokens()) valid = inRange(st.nextToken(), 0, 255);
			if(!valid) str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("CC_IP_invalid");
		}
		return str;
	}

	/**
	 * The text is trimmed before parsing, and empty or non-numeric text counts as out of range.
	 * For example, "70000" fails the port range 1 to 65535, and " 80 " passes it.
	 */
	static boolean inRange(String text, int min, int max)
	{
		try
		{
			int tmp = Integer.parseInt(text.trim());
			return tmp >= min && tmp <= max;
		}
		catch(NumberFormatException ex)
		{
			return false;
		}
	}

	/**
	 * Expects checkFields to have returned "". With auto-detect on, the stored intoto.logIP is
	 * left untouched, so it reappears once auto-detect is switched off. The values are written,
	 * persisted by saveProperties and only then is startBlinkSync called.
	 */
	void saveData()
	{
		GlobalOptions.GlobalProp.setProperty("intoto.logIP.auto", jCheckBoxAutoDetect.isSelected() ? "true" : "false");
		if(!jCheckBoxAutoDetect.isSelected()) GlobalOptions.GlobalProp.setProperty("intoto.logIP", jTextFieldLogIP.getText().trim());
		GlobalOptions.GlobalProp.setProperty("intoto.logPort", jTextFieldPort.getText().trim());
		GlobalOptions.GlobalProp.setProperty("intoto.logQueueLen", jTextFieldQueueLen.getText().trim());
		GlobalOptions.GlobalProp.setProperty("intoto.logQueueThreshold", jTextFieldQueueThreshold.getText().trim());
		GlobalOptions.GlobalProp.setProperty("intoto.logging", jCheckBoxLogging.isSelected() ? "true" : "false");
		GlobalOptions.saveProperties();
		RuntimeVars.frameMain.startBlinkSync();
	}

	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanel2.setLayout(xYLayout1);
		jPanel2.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black,1),RuntimeVars.getNativeLangString("jButtonLogSettings_ToolTipText")));
		jPanel3.setLayout(flowLayout1);
		jPanel3.setPreferredSize(new Dimension(10, 32));
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jCheckBoxAutoDetect.setText(RuntimeVars.getNativeLangString("jCheckBoxAutoDetect_Text"));
		// Keeps the Log IP field's enabled state in step with the box as the user toggles it,
		// without needing a reload.
		jCheckBoxAutoDetect.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				jTextFieldLogIP.setEnabled(!jCheckBoxAutoDetect.isSelected());
			}
		});
		jLabelLogIP.setText(RuntimeVars.getNativeLangString("Log_IP"));
		jLabelLogIP.setLabelFor(jTextFieldLogIP);
		jLabelPort.setText(RuntimeVars.getNativeLangString("Log_Port"));
		jLabelPort.setLabelFor(jTextFieldPort);
		jLabelQueueLen.setText(RuntimeVars.getNativeLangString("Log_Queue_Length"));
		jLabelQueueLen.setLabelFor(jTextFieldQueueLen);
		jLabelQueueThreshold.setText(RuntimeVars.getNativeLangString("Log_Queue_Threshold"));
		jLabelQueueThreshold.setLabelFor(jTextFieldQueueThreshold);
		jCheckBoxLogging.setText(RuntimeVars.getNativeLangString("jCheckBoxLogging_Text"));
		jButtonOk1.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		jButtonOk1.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
		jButtonOk1.setIcon(new ImageIcon(PanelLogSettings.class.getResource(RuntimeVars.getNativeLangString("jButtonOkSync_Icon"))));
		// The mnemonic is the first character of a localized string, so that string must not be
		// empty.
		jButtonOk1.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonOk1.addActionListener(new PanelGeneral_jButtonOk1_actionAdapter(this));
		jPanel2.add(jCheckBoxAutoDetect, new XYConstraints(20, 20, 300, 24));
		jPanel2.add(jLabelLogIP, new XYConstraints(20, 50, 184, 24));
		jPanel2.add(jTextFieldLogIP, new XYConstraints(205, 50, 150, 24));
		jPanel2.add(jLabelPort, new XYConstraints(20, 80, 184, 24));
		jPanel2.add(jTextFieldPort, new XYConstraints(205, 80, 59, 24));
		jPanel2.add(jLabelQueueLen, new XYConstraints(20, 110, 184, 24));
		jPanel2.add(jTextFieldQueueLen, new XYConstraints(205, 110, 59, 24));
		jPanel2.add(jLabelQueueThreshold, new XYConstraints(20, 140, 184, 24));
		jPanel2.add(jTextFieldQueueThreshold, new XYConstraints(205, 140, 59, 24));
		jPanel2.add(jCheckBoxLogging, new XYConstraints(20, 170, 300, 24));
		jPanel3.add(jButtonOk1, null);
		this.add(jPanel2, BorderLayout.CENTER);
		this.add(jPanel3, BorderLayout.SOUTH);
	}

	/**
	 * The busy cursor is reset on both the error path and the success path.
	 */
	void jButtonOk1_actionPerformed(ActionEvent e)
	{
		RuntimeVars.setBusyCursor();
		String err = checkFields();
		if(!err.equals(""))
		{
			new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Log_Settings"),
				(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag),true).setVisible(true);
			RuntimeVars.setDefaultCursor();
			return;
		}
		saveData();
		// Reloading after the save shows the values as stored, which means trimmed, and with the
		// IP field re-enabled or disabled to match.
		loadData();
		RuntimeVars.setDefaultCursor();
	}
}
