package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.SimpleObject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.util.Hashtable;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

// Dialog for viewing and editing a rule.
public class FrameUserDef extends JDialog {
	/**
	 * Field initialisers run in declaration order. These arrays must stay above the combo-box
	 * fields built from them, or those combo boxes would receive null. Index 0 of sDays and sTimes
	 * is a blank entry.
	 */
	String[] sDays = new String[]{"", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
	/**
	 * After the blank at index 0, an entry's index equals its hour value. For example, index 13 is
	 * "13" and index 24 is "24".
	 */
	String[] sTimes = new String[]{"", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
	/**
	 * These lists are read from RuntimeVars once per dialog, when the instance is created, before
	 * the combo boxes that use them.
	 */
	String[] sPortmap = RuntimeVars.getPortmapCategories();
	String[] sIpdbServer = new String[]{"External Server", "Internal Server"};
	String[] sIpdbClient = new String[]{"External Client", "Internal Client"};
	String[] sProtocols = new String[]{"ANY", "TCP", "UDP", "ICMP"};
	String[] sDirs = new String[]{"BOTH", "INIT", "RESP"};
	String[] priorityStrings = RuntimeVars.getPriorities();
	SimpleObject[] familyStrings = RuntimeVars.getFamilies();
	SimpleObject[] sigFamilyStrings = RuntimeVars.getSignatureFamilies();
	SimpleObject[] packetDirectionStrings = RuntimeVars.getPacketDirection();
	/**
	 * This is static, so every dialog shares the same three entries, with ids 0, 1 and 2. It feeds
	 * jComboBoxPktDirGlobal.
	 */
	private static SimpleObject[] PacketDirectionGlobal = new SimpleObject[]{
		new SimpleObject(0, "$DEF_INBOUND"),
		new SimpleObject(1, "$DEF_OUTBOUND"),
		new SimpleObject(2, "$DEF_COMMON")
	};
	JTabbedPane jTabbedPaneMain = new JTabbedPane();
	JPanel jPanelGeneral = new JPanel();
	JPanel jPanelSelector = new JPanel();
	JPanel jPanelDetection = new JPanel();
	JPanel jPanelRuleInfo = new JPanel();
	JPanel jPanel2 = new JPanel();
	CommandButton jButtonSave = new CommandButton();
	CommandButton jButtonCancel = new CommandButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabelRuleName = new JLabel();
	JTextField jTextFieldRuleName = new JTextField();
	JLabel jLabelRuleName1 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPaneLog = new JScrollPane();
	JEditorPane jEditorPaneDescription = new JEditorPane();
	JTextField jTextFieldThreshold = new JTextField();
	JLabel jLabelThreshold = new JLabel();
	JLabel jLabelPriority = new JLabel();
	JComboBox jComboBoxPriority = new JComboBox(priorityStrings);
	JPanel jPanelSource = new JPanel();
	JPanel jPanelSelectorDestination = new JPanel();
	JPanel jPanel4 = new JPanel();
	ButtonGroup buttonGroupSourceIP = new ButtonGroup();
	XYLayout xYLayout1 = new XYLayout();
	XYLayout xYLayout3 = new XYLayout();
	XYLayout xYLayout4 = new XYLayout();
	JRadioButton jRadioButtonSourcePortAny = new JRadioButton();
	JRadioButton jRadioButtonSourcePortCustom = new JRadioButton();
	JTextField jTextFieldSourcePortCustom = new JTextField();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JRadioButton jRadioButtonSourceIPAny = new JRadioButton();
	JRadioButton jRadioButtonSourceIPDB = new JRadioButton();
	JComboBox jComboBoxSourceIPDB = new JComboBox(sIpdbClient);
	JRadioButton jRadioButtonSourceIPCustom = new JRadioButton();
	JTextField jTextFieldSourceIPCustom = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField jTextFieldDestIPCustom = new JTextField();
	JComboBox jComboBoxDestIPDB = new JComboBox(sIpdbServer);
	JRadioButton jRadioButtonDestIPCustom = new JRadioButton();
	JRadioButton jRadioButtonDestIPDB = new JRadioButton();
	JRadioButton jRadioButtonDestIPAny = new JRadioButton();
	JRadioButton jRadioButtonDestPortAny = new JRadioButton();
	JRadioButton jRadioButtonDestPortCustom = new JRadioButton();
	JLabel jLabel4 = new JLabel();
	JTextField jTextFieldDestPortCustom = new JTextField();
	JRadioButton jRadioButtonDestPortmap = new JRadioButton();
	JComboBox jComboBoxDestPortmap = new JComboBox(sPortmap);
	JLabel jLabelDirection = new JLabel();
	JComboBox jComboBoxDirection = new JComboBox(sDirs);
	JLabel jLabelIntotoID = new JLabel();
	JTextField jTextFieldIntotoID = new JTextField();
	JComboBox jComboBoxFamily = new JComboBox(familyStrings);
	JLabel jLabelFamily = new JLabel();
	JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
	JLabel jLabel5 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JRadioButton jRadioButtonDestCustom = new JRadioButton();
	ButtonGroup buttonGroupSourcePort = new ButtonGroup();
	ButtonGroup buttonGroupDest = new ButtonGroup();
	ButtonGroup buttonGroupDestIP = new ButtonGroup();
	ButtonGroup buttonGroupDestPort = new ButtonGroup();
	Hashtable CategoryHash = new Hashtable();
	JTabbedPane jTabbedPaneDetection = new JTabbedPane();
	JPanel jPanelIP = new JPanel();
	JPanel jPanelTCP = new JPanel();
	JPanel jPanelUDP = new JPanel();
	JPanel jPanelICMP = new JPanel();
	JPanel jPanelContent = new JPanel();
	JPanel jPanelHTTP = new JPanel();
	JPanel jPanelSMTP = new JPanel();
	JPanel jPanelDNS = new JPanel();
	JPanel jPanelRPC = new JPanel();
	JPanel jPanelSNMP = new JPanel();
	JPanel jPanelPOP3 = new JPanel();
	JPanel jPanelIMAP = new JPanel();
	JPanel jPanelFTP = new JPanel();
	JPanel jPanelNNTP = new JPanel();
	JPanel jPanelPolymorphicShellCode = new JPanel();
	JScrollPane jScrollPaneIPHeader = new JScrollPane();
	PanelIP panelIPHeader = new PanelIP();
	JScrollPane jScrollPaneTCPHeader = new JScrollPane();
	PanelTCPHeader panelTCPHeader = new PanelTCPHeader();
	JScrollPane jScrollPaneUDPHeader = new JScrollPane();
	PanelUDPHeader panelUDPHeader = new PanelUDPHeader();
	JScrollPane jScrollPaneICMPHeader = new JScrollPane();
	PanelICMPHeader panelICMPHeader = new PanelICMPHeader();
	JScrollPane jScrollPaneContentHeader = new JScrollPane();
	PanelContentHeader panelContentHeader = new PanelContentHeader();
	JScrollPane jScrollPaneHTTPHeader = new JScrollPane();
	PanelHTTPHeader panelHTTPHeader = new PanelHTTPHeader();
	JScrollPane jScrollPaneSMTPHeader = new JScrollPane();
	PanelSMTPHeader panelSMTPHeader = new PanelSMTPHeader();
	JScrollPane jScrollPaneDNSHeader = new JScrollPane();
	PanelDNSHeader panelDNSHeader = new PanelDNSHeader();
	JScrollPane jScrollPaneRPCHeader = new JScrollPane();
	PanelRPCHeader panelRPCHeader = new PanelRPCHeader();
	JScrollPane jScrollPaneSNMPHeader = new JScrollPane();
	PanelSNMPHeader panelSNMPHeader = new PanelSNMPHeader();
	JScrollPane jScrollPanePOP3Header = new JScrollPane();
	PanelPOP3Header panelPOP3Header = new PanelPOP3Header();
	JScrollPane jScrollPaneIMAPHeader = new JScrollPane();
	PanelIMAPHeader panelIMAPHeader = new PanelIMAPHeader();
	JScrollPane jScrollPaneFTPHeader = new JScrollPane();
	JScrollPane jScrollPaneNNTPHeader = new JScrollPane();
	PanelFTPHeader panelFTPHeader = new PanelFTPHeader();
	PanelNNTPHeader panelNNTPHeader = new PanelNNTPHeader();
	JScrollPane jScrollPanelPolymorphicShellCode = new JScrollPane();
	PanelPolymorphicShellCode panelPolymorphicShellCode = new PanelPolymorphicShellCode();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	BorderLayout borderLayout9 = new BorderLayout();
	BorderLayout borderLayout10 = new BorderLayout();
	BorderLayout borderLayout11 = new BorderLayout();
	BorderLayout borderLayout12 = new BorderLayout();
	BorderLayout borderLayout13 = new BorderLayout();
	BorderLayout borderLayout14 = new BorderLayout();
	BorderLayout borderLayout15 = new BorderLayout();
	BorderLayout borderLayout16 = new BorderLayout();
	BorderLayout borderLayout17 = new BorderLayout();
	BorderLayout borderLayout18 = new BorderLayout();
	BorderLayout borderLayout19 = new BorderLayout();
	BorderLayout borderLayout20 = new BorderLayout();
	BorderLayout borderLayout22 = new BorderLayout();
	JPanel jPanelTime = new JPanel();
	XYLayout xYLayout5 = new XYLayout();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	Border border4;
	JLabel lStartDay = new JLabel();
	JComboBox cStartDay = new JComboBox(sDays);
	JLabel lEndDay = new JLabel();
	JComboBox cEndDay = new JComboBox(sDays);
	JLabel lDays = new JLabel();
	JComboBox cStartTime = new JComboBox(sTimes);
	JComboBox cEndTime = new JComboBox(sTimes);
	JLabel lEndTime = new JLabel();
	JLabel lTime = new JLabel();
	JLabel lStartTime = new JLabel();
	BorderLayout borderLayout21 = new BorderLayout();
	BorderLayout borderLayout23 = new BorderLayout();
	BorderLayout borderLayout24 = new BorderLayout();
	BorderLayout borderLayout25 = new BorderLayout();
	BorderLayout borderLayout251 = new BorderLayout();
	BorderLayout borderLayout252 = new BorderLayout();
	JPanel jPanelRateLimit = new JPanel();
	XYLayout xYLayout6 = new XYLayout();
	JLabel lPackets = new JLabel();
	JTextField tBytes = new JTextField();
	JTextField tPackets = new JTextField();
	JLabel lBytes = new JLabel();
	BorderLayout borderLayout26 = new BorderLayout();
	/**
	 * This is null when the dialog was opened without a rule.
	 */
	Rules rule = null;
	JScrollPane jScrollPane2 = new JScrollPane();
	BorderLayout borderLayout27 = new BorderLayout();
	JTextField jTextFieldCVEID = new JTextField();
	JLabel jLabelCVEID = new JLabel();
	JTextField jTextFieldBugtraqID = new JTextField();
	JLabel jLabelBugTraqID = new JLabel();
	FlowLayout flowLayout1 = new FlowLayout();
	JScrollPane jScrollPane3 = new JScrollPane();
	JPanel jPanel5 = new JPanel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	BorderLayout borderLayout28 = new BorderLayout();
	Border border3;
	ButtonGroup DestinationIPbuttonGroup1 = new ButtonGroup();
	/**
	 * This is fixed in the constructor from the rule passed in.
	 */
	boolean newRule = false;
	JLabel jLabelRuleName2 = new JLabel();
	TitledBorder titledBorder2;
	JEditorPane jEditorPaneLogDescription = new JEditorPane();
	JTextField jTextFieldScanId = new JTextField();
	JLabel jLabelScanId = new JLabel();
	JCheckBox jCheckBoxDestIPNot = new JCheckBox();
	JCheckBox jCheckBoxDestPortNot = new JCheckBox();
	JCheckBox jCheckBoxSourceIPNot = new JCheckBox();
	JCheckBox jCheckBoxSourcePortNot = new JCheckBox();
	JTextField tSecs = new JTextField();
	JLabel lSecs = new JLabel();
	JLabel jLabelSource = new JLabel();
	JLabel jLabelBugTraqIDAddInfo = new JLabel();
	JLabel jLabelCVEIDAddInfo = new JLabel();
	JLabel jLabelScanIDAddInfo = new JLabel();
	JComboBox jComboBoxPktDir = new JComboBox(packetDirectionStrings);
	JLabel jLabelPktDir = new JLabel();
	JLabel jLabelIssueMask = new JLabel();
	JCheckBox jCheckBoxSIP = new JCheckBox();
	JCheckBox jCheckBoxDIP = new JCheckBox();
	JCheckBox jCheckBoxProtocol = new JCheckBox();
	JCheckBox jCheckBoxSP = new JCheckBox();
	JCheckBox jCheckBoxDP = new JCheckBox();
	JLabel jLabelThresholdTime = new JLabel();
	JTextField jTextFieldThresholdTime = new JTextField();
	JLabel jLabel1ThCount = new JLabel();
	boolean protocolAnamolyRule = false;
	JLabel jLabelRecmmd = new JLabel();
	Border border5;
	/**
	 * This is public, unlike the other components.
	 */
	public JToggleButton jToggleButtonEnable = new JToggleButton();
	CommandButton jButtonDelete = new CommandButton();
	JRadioButton jRadioButtonIssueMaskGlobal = new JRadioButton();
	JRadioButton jRadioButtonIssueMaskCustom = new JRadioButton();
	JRadioButton jRadioButtonPktDirGlobal = new JRadioButton();
	JRadioButton jRadioButtonPktDirCustom = new JRadioButton();
	JRadioButton jRadioButtonTimeThrsGlobal = new JRadioButton();
	JRadioButton jRadioButtonLogThrsGlobal = new JRadioButton();
	JRadioButton jRadioButtonLogThrsCustom = new JRadioButton();
	JRadioButton jRadioButtonTimeThrsCustom = new JRadioButton();
	/**
	 * Built from the static array, so the list is the same in every instance.
	 */
	JComboBox jComboBoxPktDirGlobal = new JComboBox(PacketDirectionGlobal);
	ButtonGroup buttonGroupIssueMask = new ButtonGroup();
	ButtonGroup buttonGroupPktDir = new ButtonGroup();
	ButtonGroup buttonGroupLogThrs = new ButtonGroup();
	ButtonGroup buttonGroupTimeThrs = new ButtonGroup();
	JLabel jLabelForwardNote = new JLabel();

	/**
	 * Any null rule or rule whose id is 0 counts as new. Every later check on newRule relies on
	 * this, and so does the rule-dependent code behind it.
	 */
	public FrameUserDef(Frame frame, String title, boolean modal, Rules rule) {
		super(frame, title, modal);
		if (rule == null) {
			newRule = true;
		} else if (rule.getRuleid() == 0) {
			newRule = true;
		} else {
			newRule = false;
		}
		this.rule = rule;
		try {
			jbInit();
			// The size must be set before the centring below, because the centring reads it back
			// through getSize().
			setSize(675, 450);
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			int w = this.getSize().width;
			int h = this.getSize().height;
			// This centres the dialog on the screen. For a 1024x768 screen and the 675x450 size
			// set above, the location is ((1024-675)/2, (768-450)/2) = (174, 159). A screen
			// smaller than the dialog gives a negative offset.
			setLocation((dim.width - w) / 2, (dim.height - h) / 2);
			// loadRule() runs after jbInit() so that the components it fills already exist. The
			// restriction check comes after it so that enableOnlyGeneral() acts on the loaded
			// state.
			loadRule();
			// The && chain short-circuits, so getDefaultrule() and getRuleid() are only called
			// when newRule is false, which means rule is non-null. An existing rule is restricted
			// to the general settings only when both hold: its trimmed default-rule text is under
			// 5 characters and its id is below 300000.
			if ((!newRule) && (rule.getDefaultrule().trim().length() < 5) && (rule.getRuleid() < 300000)) {
				this.setTitle(getTitle() + RuntimeVars.getNativeLangString("FrameUserDef_Auto_Detect"));
				enableOnlyGeneral();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This mirrors the Frame-owner constructor step for step with a JDialog owner. Both must be
	 * kept identical.
	 */
	public FrameUserDef(JDialog frame, String title, boolean modal, Rules rule) {
		super(frame, title, modal);
		if (rule == null) {
			newRule = true;
		} else if (rule.getRuleid() == 0) {
			newRule = true;
		} else {
			newRule = false;
		}
		this.rule = rule;
		try {
			jbInit();
			setSize(675, 450);
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			int w = this.getSize().width;
			int h = this.getSize().height;
			setLocation((dim.width - w) / 2, (dim.height - h) / 2);
			loadRule();
			// As in the other constructor, short-circuiting keeps rule non-null here.
			if ((!newRule) && (rule.getDefaultrule().trim().length() < 5) && (rule.getRuleid() < 300000)) {
				this.setTitle(getTitle() + RuntimeVars.getNativeLangString("FrameUserDef_Auto_Detect"));
				enableOnlyGeneral();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the edit buttons and turns the cancel button into an OK button.
	 */
	public void disableButtons() {
		// This turns the dialog into a read-only viewer. The enable, delete and save controls are
		// hidden, but they are not removed.
		jToggleButtonEnable.setVisible(false);
		jButtonDelete.setVisible(false);
		jButtonSave.setVisible(false);
		// The icon path is a localised string, resolved as a resource relative to the DialogOk
		// class.
		jButtonCancel.setIcon(new ImageIcon(DialogOk.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon1"))));
		// Only the first character of the localised string becomes the mnemonic, so that string
		// needs at least one character.
		jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		// This replaces the whole title, including any suffix the constructor appended.
		this.setTitle(RuntimeVars.getNativeLangString("Title3"));
	}

}
