package com.belvibex.iips.gui.userDef;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class FrameUserDef extends JDialog {

	JTabbedPane jTabbedPaneMain = new JTabbedPane();
	CommandButton jButtonSave = new CommandButton();
	JTextField jTextFieldThreshold = new JTextField();
	JRadioButton jRadioButtonSourcePortAny = new JRadioButton();

	JRadioButton jRadioButtonSourcePortCustom = new JRadioButton();
	JTextField jTextFieldSourcePortCustom = new JTextField();
	JRadioButton jRadioButtonSourceIPAny = new JRadioButton();
	JComboBox jComboBoxSourceIPDB = new JComboBox(sIpdbClient);

	JRadioButton jRadioButtonSourceIPCustom = new JRadioButton();
	JTextField jTextFieldSourceIPCustom = new JTextField();
	JTextField jTextFieldDestIPCustom = new JTextField();
	JComboBox jComboBoxDestIPDB = new JComboBox(sIpdbServer);
	JRadioButton jRadioButtonDestIPCustom = new JRadioButton();

	JRadioButton jRadioButtonDestIPAny = new JRadioButton();

	JRadioButton jRadioButtonDestPortAny = new JRadioButton();
	JRadioButton jRadioButtonDestPortCustom = new JRadioButton();
	JTextField jTextFieldDestPortCustom = new JTextField();

	JComboBox jComboBoxFamily = new JComboBox(familyStrings);
	JLabel jLabelFamily = new JLabel();
	JRadioButton jRadioButtonDestCustom = new JRadioButton();
	JTabbedPane jTabbedPaneDetection = new JTabbedPane();
	PanelIP panelIPHeader = new PanelIP();

	PanelTCPHeader panelTCPHeader = new PanelTCPHeader();

	PanelUDPHeader panelUDPHeader = new PanelUDPHeader();

	PanelICMPHeader panelICMPHeader = new PanelICMPHeader();

	PanelContentHeader panelContentHeader = new PanelContentHeader();

	PanelHTTPHeader panelHTTPHeader = new PanelHTTPHeader();

	PanelSMTPHeader panelSMTPHeader = new PanelSMTPHeader();

	PanelDNSHeader panelDNSHeader = new PanelDNSHeader();

	PanelRPCHeader panelRPCHeader = new PanelRPCHeader();

	PanelSNMPHeader panelSNMPHeader = new PanelSNMPHeader();

	PanelPOP3Header panelPOP3Header = new PanelPOP3Header();

	PanelIMAPHeader panelIMAPHeader = new PanelIMAPHeader();

	PanelFTPHeader panelFTPHeader = new PanelFTPHeader();

	PanelNNTPHeader panelNNTPHeader = new PanelNNTPHeader();

	PanelPolymorphicShellCode panelPolymorphicShellCode = new PanelPolymorphicShellCode();

	JComboBox cStartDay = new JComboBox(sDays);
	JComboBox cEndDay = new JComboBox(sDays);
	JComboBox cStartTime = new JComboBox(sTimes);
	JComboBox cEndTime = new JComboBox(sTimes);
	Rules rule = null;
	JCheckBox jCheckBoxDestIPNot = new JCheckBox();
	JCheckBox jCheckBoxDestPortNot = new JCheckBox();
	JCheckBox jCheckBoxSourceIPNot = new JCheckBox();
	JCheckBox jCheckBoxSourcePortNot = new JCheckBox();
	JComboBox jComboBoxPktDir = new JComboBox(packetDirectionStrings);
	JLabel jLabelPktDir = new JLabel();
	JCheckBox jCheckBoxSIP = new JCheckBox();
	JCheckBox jCheckBoxDIP = new JCheckBox();
	JCheckBox jCheckBoxProtocol = new JCheckBox();
	JCheckBox jCheckBoxSP = new JCheckBox();
	JCheckBox jCheckBoxDP = new JCheckBox();
	JTextField jTextFieldThresholdTime = new JTextField();

	boolean protocolAnamolyRule = false;

	public JToggleButton jToggleButtonEnable = new JToggleButton();
	JRadioButton jRadioButtonPktDirGlobal = new JRadioButton();
	JRadioButton jRadioButtonPktDirCustom = new JRadioButton();
	JComboBox jComboBoxPktDirGlobal = new JComboBox(FrameUserDef.PacketDirectionGlobal);

	/**
	 * Runs every check and joins all messages into one list, so the user sees every error at once
	 * and not only the first.
	 */
	private boolean checkFields() {
		String strError = "";

		String tmpError = "";
		boolean ret = true;
		tmpError = checkGeneral();
		if (tmpError.length() > 0) {
			strError += tmpError;
			ret = false;
		}
		tmpError = checkSelector();
		if (tmpError.length() > 0) {
			strError += tmpError;
			ret = false;
		}
		tmpError = checkRate();
		if (tmpError.length() > 0) {
			strError += tmpError;
			ret = false;
		}
		tmpError = checkTime();
		if (tmpError.length() > 0) {
			strError += tmpError;
			ret = false;
		}

		// The content panel is checked whether or not its tab is enabled; the other panels are
		// checked only when their detection tab is enabled.
		tmpError = panelContentHeader.checkFields();
		if (tmpError.length() > 0) {
			strError += tmpError;
			ret = false;
		}

		// Each tab index stands for one panel; reordering the detection tabs means changing these
		// indexes too.
		if (jTabbedPaneDetection.isEnabledAt(0)) {
			tmpError = panelIPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}

		}
		if (jTabbedPaneDetection.isEnabledAt(1)) {
			tmpError = panelTCPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}
		if (jTabbedPaneDetection.isEnabledAt(2)) {
			tmpError = panelUDPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}
		if (jTabbedPaneDetection.isEnabledAt(3)) {
			tmpError = panelICMPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}

		if (jTabbedPaneDetection.isEnabledAt(5)) {
			tmpError = panelHTTPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}

		if (jTabbedPaneDetection.isEnabledAt(6)) {
			tmpError = panelSMTPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}

		if (jTabbedPaneDetection.isEnabledAt(7)) {
			tmpError = panelDNSHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}

		if (jTabbedPaneDetection.isEnabledAt(8)) {
			tmpError = panelRPCHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}

		if (jTabbedPaneDetection.isEnabledAt(9)) {
			tmpError = panelSNMPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}
		if (jTabbedPaneDetection.isEnabledAt(10)) {
			tmpError = panelPOP3Header.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}
		if (jTabbedPaneDetection.isEnabledAt(11)) {
			tmpError = panelIMAPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}
		if (jTabbedPaneDetection.isEnabledAt(12)) {
			tmpError = panelFTPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}
		if (jTabbedPaneDetection.isEnabledAt(13)) {
			tmpError = panelNNTPHeader.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}
		if (jTabbedPaneDetection.isEnabledAt(14)) {
			tmpError = panelPolymorphicShellCode.checkFields();
			if (tmpError.length() > 0) {
				strError += tmpError;
				ret = false;
			}
		}
		// Index 0 means no day was chosen; a start day then needs an end day at the same or a
		// later index, so start 3 with end 2 fails and start 3 with end 3 passes.
		if (cStartDay.getSelectedIndex() > 0) {
			if (cEndDay.getSelectedIndex() == 0) {
				strError += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("End_Day_is_not_selected");
				ret = false;
			} else if (cStartDay.getSelectedIndex() > cEndDay.getSelectedIndex()) {
				strError += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Start_Day_should_be_less_than_End_Day");
				ret = false;
			}
		}

		// Same rule for times: index 0 means unset, and an end time is checked only once a start
		// time is chosen.
		if (cStartTime.getSelectedIndex() > 0) {
			if (cEndTime.getSelectedIndex() == 0) {
				strError += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("End_Time_is_not_selected");
				ret = false;
			} else if (cStartTime.getSelectedIndex() > cEndTime.getSelectedIndex()) {
				strError += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Start_Time_should_be_less_than_End_Time");
				ret = false;
			}
		}

		if (!ret) {
			GlobalOptions.GlobalLog.info(RuntimeVars.getNativeLangString("User_Defined_Rule") + strError);
			// Each message already starts with a list tag, so the joined text is wrapped once in
			// the HTML tags here.
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Rule"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + strError + RuntimeVars.endHtmlTag, true).setVisible(true);
		}

		return ret;
	}

	/**
	 * The rule is saved, the rule list reloaded and the sync blink started only after every check
	 * passes; on failure the dialog stays open.
	 */
	void jButtonSave_actionPerformed(ActionEvent e) {
		if (checkFields()) {
			saveData();
			RuntimeVars.frameMain.panelRules.loadData();
			RuntimeVars.frameMain.startBlinkSync();
			dispose();
		}
	}

	/**
	 * Null until a rule has been assigned; the delete, enable and default handlers dereference it
	 * without a check.
	 */
	public Rules getRule() {
		return rule;
	}

	void jRadioButtonSourceIPAny_actionPerformed(ActionEvent e) {
		jComboBoxSourceIPDB.setEnabled(false);
		jTextFieldSourceIPCustom.setEnabled(false);
		jCheckBoxSourceIPNot.setEnabled(false);
	}

	void jRadioButtonSourceIPDB_actionPerformed(ActionEvent e) {
		jComboBoxSourceIPDB.setEnabled(true);
		jTextFieldSourceIPCustom.setEnabled(false);
		jCheckBoxSourceIPNot.setEnabled(false);
	}

	void jRadioButtonIssueMaskGlobal_actionPerformed(ActionEvent e) {
		jCheckBoxSIP.setEnabled(false);
		jCheckBoxDIP.setEnabled(false);
		jCheckBoxProtocol.setEnabled(false);
		jCheckBoxSP.setEnabled(false);
		jCheckBoxDP.setEnabled(false);
	}

	void jRadioButtonIssueMaskCustom_actionPerformed(ActionEvent e) {
		jCheckBoxSIP.setEnabled(true);
		jCheckBoxDIP.setEnabled(true);
		jCheckBoxProtocol.setEnabled(true);
		jCheckBoxSP.setEnabled(true);
		jCheckBoxDP.setEnabled(true);
	}

	void jRadioButtonPktDirGlobal_actionPerformed(ActionEvent e) {
		jComboBoxPktDir.setEnabled(false);
		jComboBoxPktDirGlobal.setEnabled(true);
	}

	void jRadioButtonPktDirCustom_actionPerformed(ActionEvent e) {
		jComboBoxPktDir.setEnabled(true);
		jComboBoxPktDirGlobal.setEnabled(false);
	}

	void jRadioButtonLogThrsGlobal_actionPerformed(ActionEvent e) {
		jTextFieldThreshold.setEnabled(false);
	}

	void jRadioButtonLogThrsCustom_actionPerformed(ActionEvent e) {
		jTextFieldThreshold.setEnabled(true);
	}

	void jRadioButtonTimeThrsGlobal_actionPerformed(ActionEvent e) {
		jTextFieldThresholdTime.setEnabled(false);
	}

	void jRadioButtonTimeThrsCustom_actionPerformed(ActionEvent e) {
		jTextFieldThresholdTime.setEnabled(true);
	}

	void jRadioButtonSourceIPCustom_actionPerformed(ActionEvent e) {
		jComboBoxSourceIPDB.setEnabled(false);
		jTextFieldSourceIPCustom.setEnabled(true);
		jCheckBoxSourceIPNot.setEnabled(true);
	}

	void jRadioButtonSourcePortAny_actionPerformed(ActionEvent e) {
		jTextFieldSourcePortCustom.setEnabled(false);
		jCheckBoxSourcePortNot.setEnabled(false);
	}

	void jRadioButtonSourcePortCustom_actionPerformed(ActionEvent e) {
		jTextFieldSourcePortCustom.setEnabled(true);
		jCheckBoxSourcePortNot.setEnabled(true);
	}

	void jRadioButtonDestIPAny_actionPerformed(ActionEvent e) {
		jComboBoxDestIPDB.setEnabled(false);
		jTextFieldDestIPCustom.setEnabled(false);
		jCheckBoxDestIPNot.setEnabled(false);
	}

	void jRadioButtonDestIPDB_actionPerformed(ActionEvent e) {
		jComboBoxDestIPDB.setEnabled(true);
		jTextFieldDestIPCustom.setEnabled(false);
		jCheckBoxDestIPNot.setEnabled(false);
	}

	void jRadioButtonDestIPCustom_actionPerformed(ActionEvent e) {
		jComboBoxDestIPDB.setEnabled(false);
		jTextFieldDestIPCustom.setEnabled(true);
		jCheckBoxDestIPNot.setEnabled(true);
	}

	void jRadioButtonDestPortAny_actionPerformed(ActionEvent e) {
		jTextFieldDestPortCustom.setEnabled(false);
		jCheckBoxDestPortNot.setEnabled(false);
	}

	void jRadioButtonDestPortCustom_actionPerformed(ActionEvent e) {
		jTextFieldDestPortCustom.setEnabled(true);
		jCheckBoxDestPortNot.setEnabled(true);
	}

	void jComboBoxProtocol_actionPerformed(ActionEvent e) {
		validateFields();
	}

	void jButtonDefault_actionPerformed(ActionEvent e) {
		// The user-defined value is cleared before loadRule runs, so the form is filled again
		// without it.
		rule.setUserdef("");
		loadRule();
	}

	/**
	 * The handlers are called with null events because they only switch enabled states; the order
	 * of handler call and setSelected does not matter for that.
	 */
	public void setSourceAndDestInfo(String sIP, String sPort, String dIP, String dPort) {

		jRadioButtonSourcePortCustom.setSelected(true);
		jRadioButtonSourcePortCustom_actionPerformed(null);
		jTextFieldSourcePortCustom.setText(sPort);

		jRadioButtonDestPortCustom_actionPerformed(null);
		jRadioButtonDestPortCustom.setSelected(true);
		jTextFieldDestPortCustom.setText(dPort);

		jRadioButtonDestIPCustom_actionPerformed(null);
		jRadioButtonDestIPCustom.setSelected(true);
		jTextFieldDestIPCustom.setText(dIP);

		jRadioButtonSourceIPCustom_actionPerformed(null);
		jRadioButtonSourceIPCustom.setSelected(true);
		jTextFieldSourceIPCustom.setText(sIP);

	}

	/**
	 * Besides limiting the form to the first tab, this disables all packet direction and family
	 * controls.
	 */
	private void validateProtocolAnomaly() {
		enableOnlyGeneral();

		jLabelPktDir.setEnabled(false);
		jRadioButtonPktDirGlobal.setEnabled(false);
		jRadioButtonPktDirCustom.setEnabled(false);
		jComboBoxPktDir.setEnabled(false);
		jComboBoxPktDirGlobal.setEnabled(false);

		jComboBoxFamily.setEnabled(false);
		jLabelFamily.setEnabled(false);

	}

	/**
	 * Save is disabled only when the destination is custom and source IP, source port, destination
	 * IP and destination port are all Any.
	 */
	private void validateSaveButton() {
		if (jRadioButtonDestCustom.isSelected()) {
			if (jRadioButtonDestIPAny.isSelected() && jRadioButtonDestPortAny.isSelected()) {
				if (jRadioButtonSourceIPAny.isSelected() && jRadioButtonSourcePortAny.isSelected()) {
					jButtonSave.setEnabled(false);
				} else {
					jButtonSave.setEnabled(true);
				}
			} else {
				jButtonSave.setEnabled(true);
			}
		} else {
			jButtonSave.setEnabled(true);
		}
		// A protocol anomaly rule can always be saved, whatever the selector choices.
		if (protocolAnamolyRule) {
			jButtonSave.setEnabled(true);
		}
	}

	/**
	 * Only the Any buttons are hooked to item changes; in a button group a change on the Any
	 * button also covers its Custom partner.
	 */
	void jRadioButtonSourcePortAny_itemStateChanged(ItemEvent e) {
		validateSaveButton();
	}

	void jRadioButtonSourceIPAny_itemStateChanged(ItemEvent e) {
		validateSaveButton();
	}

	void jRadioButtonDestPortAny_itemStateChanged(ItemEvent e) {
		validateSaveButton();
	}

	/**
	 * Needs at least five tabs in the main pane; setEnabledAt throws IndexOutOfBoundsException for
	 * an index past the last tab.
	 */
	private void enableOnlyGeneral() {
		jTabbedPaneMain.setEnabledAt(0, true);
		jTabbedPaneMain.setEnabledAt(1, false);
		jTabbedPaneMain.setEnabledAt(2, false);
		jTabbedPaneMain.setEnabledAt(3, false);
		jTabbedPaneMain.setEnabledAt(4, false);

	}

	void jRadioButtonDestIPAny_itemStateChanged(ItemEvent e) {
		validateSaveButton();
	}

	void jButtonDelete_actionPerformed(ActionEvent e) {

		// Only rules with an id of 300000 or more are deleted; an enabled rule below that is disabled instead
		if (rule.getRuleid() >= 300000) {
			try {
				DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Rule_Deletion"), RuntimeVars.getNativeLangString("Do_you_want_to_delete"), 771);
				confirmation.setVisible(true);
				if (confirmation.getButtonAction().equals("YES")) {
					rule.deleteByKey(rule.getRuleid());
					// A sync blink is started only when the deleted rule was enabled; the rule
					// list is reloaded either way.
					if (rule.getUpload() == 1) {
						RuntimeVars.frameMain.startBlinkSync();
					}
					RuntimeVars.frameMain.panelRules.loadData();
					
					// A failed audit entry is only logged, so the dialog is still disposed after a
					// delete.
					try {
						String des = "One Signature/Rule is deleted with rule name " + rule.getRulename();
						RuntimeVars.auditLogs.addNewConfigurationActivity("Delete - One Signature/Rule Deleted", RuntimeVars.loginName, des);
					} catch (Exception ex) {
						GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
					}
					dispose();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			// A rule below 300000 that is already disabled is left unchanged.
			if (rule.getUpload() == 1) {
				// A rule with an id strictly between 100000 and 300000, category 13 or family 8 is
				// read only and only shows a message; an enabled rule outside these is disabled
				// through the toggle handler, which gets a null event.
				if ((rule.getRuleid() > 100000 && rule.getRuleid() < 300000) || rule.getCategory() == 13 || rule.getFamily() == 8) {
					new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Read_Only_Rule"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("This_rule_can_not_be") + RuntimeVars.endHtmlTag, true).setVisible(true);
				} else {
					jToggleButtonEnable_actionPerformed(null);
					RuntimeVars.frameMain.panelRules.loadData();
				}
			}
		}
	}

	// A null event always disables the rule
	void jToggleButtonEnable_actionPerformed(ActionEvent e) {
		String query;
		RuntimeVars.setBusyCursor();
		String upStr = "0";
		// The upload flag becomes 1 only when the toggle is selected and the call came from a real
		// event.
		if (jToggleButtonEnable.isSelected() && e != null) {
			upStr = "1";
			jToggleButtonEnable.setSelected(true);
			// The in-memory rule is updated before the database write, so it keeps the new flag
			// even when the connection or the update fails.
			rule.setUpload((byte) 1);
			jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));
		} else {
			jToggleButtonEnable.setSelected(false);
			rule.setUpload((byte) 0);
			jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text"));
		}
		// The table name carries the sensor id, so sensor 2 with rule 5 gives "update Rules2 set
		// upload=0 where RuleID=5".
		query = "update Rules" + rule.getSensorID() + " set upload=" + upStr + " where RuleID=" + rule.getRuleid();
		DatabaseAccess dbAccess = new DatabaseAccess();
		if (dbAccess.connect()) {
			try {
				dbAccess.doUpdateQuery(query);
				dbAccess.disconnect();
				RuntimeVars.frameMain.panelRules.loadData();
			} catch (SQLException e1) {
			}
		}
		// The cursor is restored and the sync blink started whatever the database result was.
		RuntimeVars.setDefaultCursor();
		RuntimeVars.frameMain.startBlinkSync();
	}

}
