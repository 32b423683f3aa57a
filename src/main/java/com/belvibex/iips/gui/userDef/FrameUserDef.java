/*
 * Shows one detection rule in a Swing dialog, lets the user edit it, and writes it back to the
 * database. The constructor builds every widget in jbInit, then loadRule splits the stored rule
 * string into its LOCAL, SELECTOR, DETECT and ACTION bodies (or reads the ANMLYLOGCNTRL form for
 * protocol anomaly rules) and pushes each property into the controls. After that, validateFields
 * enables only the detection tabs that fit the chosen port map or protocol. On save, checkFields
 * gathers every validation message; saveData then rebuilds the string through getLocalStr,
 * getSelectorStr, getDetectStr and getActionStr and inserts or updates the row. The rule object,
 * the newRule and protocolAnamolyRule flags and the enabled state of the detection tabs are shared
 * by all of these, so validateFields must run again after any selector change before the string is
 * built or checked.
 */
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
import com.borland.jbcl.layout.XYConstraints;
import com.belvibex.iips.gui.FrameMain;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.util.CategoryFinder;
import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.awt.event.ActionEvent;
import java.math.BigInteger;
import java.util.StringTokenizer;
import com.belvibex.gui.dialog.DialogMsgBox;
import java.awt.event.ItemEvent;

// Dialog for viewing and editing a rule.
public class FrameUserDef extends JDialog {
	/**
	 * Day names for the time window combos. The blank first entry means no day is chosen, so SUN
	 * is index 1 and SAT index 7. checkFields compares these indexes to require that the start day
	 * is not after the end day: FRI (6) to MON (2) is rejected, while MON (2) to FRI (6) passes.
	 */
	String[] sDays = new String[]{"", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
	/**
	 * Hours for the time window combos as two-digit strings, with a blank at index 0, so every
	 * other entry's index equals its hour ("08" is index 8 and "24" index 24).
	 * parseDetectforTimeWnd tells hours from days only by token length, two characters against
	 * three, so the entries must stay two characters wide.
	 */
	String[] sTimes = new String[]{"", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
	/**
	 * Port map names for the destination port map combo. validatePortmap matches the selected name
	 * case-insensitively against a fixed list of names to decide which detection tabs stay
	 * enabled; a name with no branch there leaves every tab enabled.
	 */
	String[] sPortmap = RuntimeVars.getPortmapCategories();
	/**
	 * Server choices for the destination IP database option. getSelectorStr turns "Internal
	 * Server" into $DEF_INT_SERV and "External Server" into $DEF_EXT_SERV, comparing
	 * case-insensitively, so the display text and those comparisons must agree.
	 */
	String[] sIpdbServer = new String[]{"External Server", "Internal Server"};
	/**
	 * Client choices for the source IP database option. getSelectorStr writes them as $DEF_INT_CLI
	 * and $DEF_EXT_CLI, and parseSelector maps both the placeholder and the display text back to
	 * the matching item.
	 */
	String[] sIpdbClient = new String[]{"External Client", "Internal Client"};
	/**
	 * Protocol choices for a custom destination. validateProtocol enables the TCP, UDP or ICMP
	 * header tab for the matching entry and disables every protocol and application tab for ANY.
	 * The selected text is also written verbatim as the IPPROTO selector entry.
	 */
	String[] sProtocols = new String[]{"ANY", "TCP", "UDP", "ICMP"};
	/**
	 * Direction values written verbatim as the DIR selector entry. parseSelector selects them back
	 * by exact text, so a stored value that differs in case from these entries leaves the combo at
	 * its current item.
	 */
	String[] sDirs = new String[]{"BOTH", "INIT", "RESP"};
	/**
	 * Initial items of the priority combo. For rules in the protocol anomaly family, loadRule
	 * clears the combo and refills it with action words such as drop, info, disconnect and ignore,
	 * so the combo's contents depend on which rule was loaded.
	 */
	String[] priorityStrings = RuntimeVars.getPriorities();
	/**
	 * Family items shown until loadRule runs. For rules outside the protocol anomaly family,
	 * loadRule refills the combo from getSignatureFamilies, so after loading, the item at a given
	 * index can differ between anomaly rules and other rules.
	 */
	SimpleObject[] familyStrings = RuntimeVars.getFamilies();
	SimpleObject[] sigFamilyStrings = RuntimeVars.getSignatureFamilies();
	/**
	 * Items for the custom packet direction combo. saveData stores the id of the selected item
	 * through setPktDir, and parsePacketDirection selects an entry by the index RuntimeVars
	 * returns for a stored name.
	 */
	SimpleObject[] packetDirectionStrings = RuntimeVars.getPacketDirection();
	/**
	 * Global packet direction placeholders whose ids equal their positions (0, 1, 2).
	 * getPacketDirectionGlobalFromName returns the id and parsePacketDirection uses it directly as
	 * a combo index, so the ids must stay in step with the array order. Example: $DEF_COMMON gives
	 * id 2, which selects the third item.
	 */
	private static SimpleObject[] PacketDirectionGlobal = new SimpleObject[]{
		new SimpleObject(0, "$DEF_INBOUND"),
		new SimpleObject(1, "$DEF_OUTBOUND"),
		new SimpleObject(2, "$DEF_COMMON")
	};
	/**
	 * Top-level tabs, added in jbInit in the order General (0), Selector (1), Detection (2), Rate
	 * Limit (3) and Time (4). enableOnlyGeneral addresses them by these indexes, so changing the
	 * add order changes which tabs it locks.
	 */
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
	/**
	 * Built from priorityStrings here. getActionStr writes the selected text as the TYPE action
	 * entry, and parseAction selects it back by exact text.
	 */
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
	/**
	 * Detection sub-tabs, added in jbInit in the order IP 0, TCP 1, UDP 2, ICMP 3, Content 4, HTTP
	 * 5, SMTP 6, DNS 7, RPC 8, SNMP 9, POP3 10, IMAP 11, FTP 12, NNTP 13 and polymorphic shell
	 * code 14. validatePortmap, validateProtocol, enableAllPanels, getDetectStr and checkFields
	 * all address the tabs by these numbers, so reordering the add calls silently breaks all of
	 * them.
	 */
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
	/**
	 * One panel per detection tab, each inside its own scroll pane. Each panel receives the whole
	 * DETECT string in parseDetect, supplies its own fragment through getDetectStr, and returns
	 * its own messages from checkFields. This class only concatenates those fragments and
	 * messages.
	 */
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
	 * Rule being edited. A null value marks a new rule until loadRule replaces it with an empty
	 * Rules object of id 0. The cancel handler sets it back to null, so getRule then returns null.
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
  /** Indicates whether we have opened a new rule or an existing one */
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
	/**
	 * Init variables on local tab
	 */
	JTextField jTextFieldThresholdTime = new JTextField();
	JLabel jLabel1ThCount = new JLabel();
	/**
	 * Set by loadRule for rules in the protocol anomaly family. validateSaveButton uses it to keep
	 * the save button enabled whatever the source and destination radio buttons show.
	 */
	boolean protocolAnamolyRule = false;
	JLabel jLabelRecmmd = new JLabel();
	Border border5;
	/**
	 * The pressed state mirrors the rule's upload flag. loadRule sets it from getUpload, and the
	 * action handler writes the new flag to the database and restores the button if that write
	 * fails.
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
	 * Lists the global placeholders from PacketDirectionGlobal. getPacketDirection writes the text
	 * of its selected item into the LOCAL string whenever the global radio button is selected.
	 */
	JComboBox jComboBoxPktDirGlobal = new JComboBox(PacketDirectionGlobal);
	ButtonGroup buttonGroupIssueMask = new ButtonGroup();
	ButtonGroup buttonGroupPktDir = new ButtonGroup();
	ButtonGroup buttonGroupLogThrs = new ButtonGroup();
	ButtonGroup buttonGroupTimeThrs = new ButtonGroup();
	JLabel jLabelForwardNote = new JLabel();

	/**
	 * Marks the rule as new when it is null or has id 0, builds the widgets, centres a 675 by 450
	 * pixel dialog and loads the rule. Any exception during setup is printed and the dialog is
	 * still constructed, possibly only partly filled.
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
		// jbInit reads newRule to decide which buttons start enabled and whether to run the
		// default radio handlers, so the flag and the rule field must be set before it runs.
		try {
			jbInit();
			setSize(675, 450);
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			int w = this.getSize().width;
			int h = this.getSize().height;
			// Centres the dialog on the screen. On a 1280 by 1024 screen the location is ((1280 -
			// 675) / 2, (1024 - 450) / 2), which is (302, 287) after integer division.
			setLocation((dim.width - w) / 2, (dim.height - h) / 2);
			// loadRule runs after jbInit because it writes into the controls jbInit created. It
			// ends with validateFields, which calls setEnabledAt on detection tabs up to index 14,
			// so every tab must already be added.
			loadRule();
			// Existing rules with an id under 300000 whose default rule string is under five
			// characters after trimming get a title suffix and only the General tab enabled. The
			// test calls trim on getDefaultrule, so for existing rules that value has to be
			// non-null. The suffix is appended to the title disableButtons set inside jbInit.
			if ((!newRule) && (rule.getDefaultrule().trim().length() < 5) && (rule.getRuleid() < 300000)) {
				this.setTitle(getTitle() + RuntimeVars.getNativeLangString("FrameUserDef_Auto_Detect"));
				enableOnlyGeneral();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same setup as the Frame constructor, for a dialog owned by another JDialog. Both
	 * constructors carry identical bodies, so a change to one has to be repeated in the other.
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
		// These buttons are hidden rather than disabled, so the right-aligned flow layout of the
		// button row leaves only the cancel button showing.
		jToggleButtonEnable.setVisible(false);
		jButtonDelete.setVisible(false);
		jButtonSave.setVisible(false);
		// The icon path comes from a language key and is resolved as a resource relative to
		// DialogOk's class. The mnemonic takes the first character of its key's text, so that text
		// must not be empty.
		jButtonCancel.setIcon(new ImageIcon(DialogOk.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon1"))));
		jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		// Replaces the product title that jbInit set earlier. Because jbInit calls this method
		// last, every dialog ends up with this title, plus the suffix the constructor may append
		// afterwards.
		this.setTitle(RuntimeVars.getNativeLangString("Title3"));
	}



  /**
   * Builds every widget: borders, translated texts and tooltips, fixed bounds for the General
   * panel, XY constraints for the selector, rate limit and time panels, the tab order, radio
   * button groups and listeners. For a new rule it then runs the default radio handlers with null
   * events so enabled states match the initial selections. It finishes by hiding the forward note
   * and calling disableButtons.
   */
  private void jbInit() throws Exception {

    // Borders are built once here and reused. border4 and border2 give the time and rate limit
    // panels a titled line with a 12-pixel inner margin, border3 frames the direction panel, and
    // border5 gives the recommendation label a bevel.
    border5 = BorderFactory.createBevelBorder(0,Color.white, Color.white,new Color(99, 99, 99),new Color(142, 142, 142));
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("FrameUserDef_Time_Window1"));
    border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("FrameUserDef_Rate_Limit1")),BorderFactory.createEmptyBorder(12, 12, 12 ,12 ));
    border4 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("FrameUserDef_Time_Window1")),BorderFactory.createEmptyBorder(12, 12, 12 ,12 ));
    border3 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),BorderFactory.createEmptyBorder(5, 5, 5, 5));
    titledBorder2 = new TitledBorder("");
    jPanelGeneral.setLayout(borderLayout27);
    //RuleInfo
    jPanelRuleInfo.setMinimumSize(new Dimension(200,220));
    // Taller than the dialog so the General scroll pane scrolls. The lowest fixed-bound widget,
    // the scan id row at y 805 with height 23, ends at 828, inside the 850 pixels; new rows added
    // below need this height raised.
    jPanelRuleInfo.setPreferredSize(new Dimension(587, 850));
    jPanelRuleInfo.setMaximumSize(new Dimension(32767, 32767));
    jPanelRuleInfo.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142)),RuntimeVars.getNativeLangString("Rule_Information")));
    jPanel2.setDebugGraphicsOptions(0);
    jPanel2.setMinimumSize(new Dimension(10, 50));
    jPanel2.setPreferredSize(new Dimension(10, 50));
    // The button row uses flowLayout1, which is set to right alignment further down, so the
    // enable, delete, save and cancel buttons sit at the right edge in that order.
    jPanel2.setLayout(flowLayout1);
    jButtonSave.setToolTipText(RuntimeVars.getNativeLangString("FrameUserDef_jButtonSave_ToolTipText"));
    jButtonSave.setMnemonic(RuntimeVars.getNativeLangString("jButtonSave_Mnemonic").charAt(0));
    jButtonSave.setText(RuntimeVars.getNativeLangString("jButtonSave_Text"));
    // Save runs through this adapter to jButtonSave_actionPerformed, which calls checkFields and
    // then saveData. Cancel's adapter clears rule before disposing.
    jButtonSave.addActionListener(new FrameUserDef_jButtonSave_actionAdapter(this));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new FrameUserDef_jButtonCancel_actionAdapter(this));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText"));
    jButtonCancel.setActionCommand(RuntimeVars.getNativeLangString("jButtonCancel_ActionCommand"));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_2").charAt(0));
    // Tooltips begin with startHtmlTag and join their parts with breakTag, list tags or spaces,
    // all markup pieces kept in RuntimeVars. Each part is looked up by language key at build time,
    // so the texts follow the language in effect when the dialog is created.
    jLabelRuleName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName_ToolTipText"));
    // Mnemonics take the first character of a translated string, so each such key must map to a
    // non-empty text, or charAt(0) throws and the constructor's catch prints the exception.
    jLabelRuleName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelRuleName_Mnemonic").charAt(0));
    jLabelRuleName.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelRuleName.setLabelFor(jTextFieldRuleName);
    jLabelRuleName.setText(RuntimeVars.getNativeLangString("jLabelRuleName_Text"));
    jTextFieldRuleName.setMinimumSize(new Dimension(295, 23));
    jTextFieldRuleName.setOpaque(true);
    jTextFieldRuleName.setPreferredSize(new Dimension(295, 23));
    jTextFieldRuleName.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelRuleName_ToolTipText"));
    jTextFieldRuleName.setText("");
    jLabelRuleName1.setPreferredSize(new Dimension(72, 19));
    jLabelRuleName1.setRequestFocusEnabled(true);
    jLabelRuleName1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText1")+" "+RuntimeVars.getNativeLangString("and_other_information")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("instructions")+" "+RuntimeVars.getNativeLangString("this_is_intended_"));
    jLabelRuleName1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelRuleName1_Mnemonic").charAt(0));
    jLabelRuleName1.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelRuleName1.setLabelFor(jEditorPaneDescription);
    jLabelRuleName1.setText(RuntimeVars.getNativeLangString("jLabelRuleName1_Text"));
    jEditorPaneDescription.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText1")+" "+RuntimeVars.getNativeLangString("and_other_information")+" "+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("instructions")+" "+RuntimeVars.getNativeLangString("this_is_intended_"));
    jEditorPaneDescription.setText("");
    // The description editor holds HTML, so getText later returns a whole document. saveData keeps
    // only the text between the body tags when it stores the description.
    jEditorPaneDescription.setContentType("text/html");
    // The custom log threshold defaults to 1 and the time threshold field to 5. Both fields stay
    // disabled until their custom radio buttons are chosen; checkGeneral validates them only while
    // custom is selected.
    jTextFieldThreshold.setText("1");
    jTextFieldThreshold.setPreferredSize(new Dimension(100, 23));
    jTextFieldThreshold.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")+RuntimeVars.getNativeLangString("Manager")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("only_after_the"));
    jTextFieldThreshold.setOpaque(true);
    jTextFieldThreshold.setMinimumSize(new Dimension(100, 23));
    jLabelThreshold.setText(RuntimeVars.getNativeLangString("jLabelThreshold_Text"));
    jLabelThreshold.setForeground(Color.black);
    jLabelThreshold.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")+RuntimeVars.getNativeLangString("Manager")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("only_after_the"));
    jLabelThreshold.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelThreshold_Mnemonic").charAt(0));
    jLabelThreshold.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelPriority.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelPriority_ToolTipText"));
    jLabelPriority.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelPriority_Mnemonic").charAt(0));
    jLabelPriority.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelPriority.setLabelFor(jComboBoxPriority);
    jLabelPriority.setText(RuntimeVars.getNativeLangString("jLabelPriority_Text"));
    jComboBoxPriority.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelPriority_ToolTipText"));

    // Closing the window through its frame disposes the dialog without running the cancel handler,
    // so rule keeps its current value in that case.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    // This title is later replaced by disableButtons at the end of jbInit.
    setTitle(RuntimeVars.productName+" "+RuntimeVars.getNativeLangString("FrameUserDef_Title"));
    this.getContentPane().setLayout(borderLayout26);
    jPanelSelector.setLayout(borderLayout28);
    jPanelDetection.setLayout(borderLayout22);
    jPanelSource.setBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("Source")));
    jPanelSource.setPreferredSize(new Dimension(437, 227));
    jPanelSource.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel1_ToolTipText"));
    jPanelSource.setLayout(xYLayout1);
    // Source and destination panels use XY constraints, so each add call below gives the absolute
    // x, y, width and height of a widget within its panel.
    jPanelSelectorDestination.setLayout(xYLayout3);
    jPanelSelectorDestination.setBorder(new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("Destination")));
    jPanelSelectorDestination.setPreferredSize(new Dimension(437, 196));
    jPanelSelectorDestination.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jPanel3_ToolTipText"));
    jPanel4.setBorder(border3);
    jPanel4.setLayout(xYLayout4);
    jRadioButtonSourcePortAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    // The Any choices start selected in each group. For a new rule the handlers called at the end
    // of jbInit disable the matching text fields and Not boxes to match.
    jRadioButtonSourcePortAny.setSelected(true);
    jRadioButtonSourcePortAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    // Item listeners on the four Any buttons rerun validateSaveButton on both select and deselect,
    // because the save state depends on all four radio groups together.
    jRadioButtonSourcePortAny.addItemListener(new FrameUserDef_jRadioButtonSourcePortAny_itemAdapter(this));
    jRadioButtonSourcePortAny.addActionListener(new FrameUserDef_jRadioButtonSourcePortAny_actionAdapter(this));
    jRadioButtonSourcePortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jRadioButtonSourcePortCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonSourcePortCustom.addActionListener(new FrameUserDef_jRadioButtonSourcePortCustom_actionAdapter(this));
    jLabel1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel1.setText(RuntimeVars.getNativeLangString("FrameUserDef_jLabel1_Text"));
    jTextFieldSourcePortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jTextFieldSourcePortCustom.setText("");
    jLabel2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel2.setText(RuntimeVars.getNativeLangString("jLabel2_Text"));
    jRadioButtonSourceIPAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonSourceIPAny.setSelected(true);
    jRadioButtonSourceIPAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    jRadioButtonSourceIPAny.addItemListener(new FrameUserDef_jRadioButtonSourceIPAny_itemAdapter(this));
    jRadioButtonSourceIPAny.addActionListener(new FrameUserDef_jRadioButtonSourceIPAny_actionAdapter(this));
    jRadioButtonSourceIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonSourceIPDB.setText(RuntimeVars.getNativeLangString("jRadioButtonSourceIPDB_Text"));
    jRadioButtonSourceIPDB.addActionListener(new FrameUserDef_jRadioButtonSourceIPDB_actionAdapter(this));
    jRadioButtonSourceIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonSourceIPCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonSourceIPCustom.addActionListener(new FrameUserDef_jRadioButtonSourceIPCustom_actionAdapter(this));
    jTextFieldSourceIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jTextFieldSourceIPCustom.setText("");
    jLabel3.setText(RuntimeVars.getNativeLangString("jLabel3_Text"));
    jLabel3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
    jTextFieldDestIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jTextFieldDestIPCustom.setText("");
    jRadioButtonDestIPCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonDestIPCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonDestIPCustom.addActionListener(new FrameUserDef_jRadioButtonDestIPCustom_actionAdapter(this));
    jRadioButtonDestIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonDestIPDB.setText(RuntimeVars.getNativeLangString("jRadioButtonSourceIPDB_Text"));
    jRadioButtonDestIPDB.addActionListener(new FrameUserDef_jRadioButtonDestIPDB_actionAdapter(this));
    jRadioButtonDestIPAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jRadioButtonDestIPAny.setSelected(true);
    jRadioButtonDestIPAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    jRadioButtonDestIPAny.addItemListener(new FrameUserDef_jRadioButtonDestIPAny_itemAdapter(this));
    jRadioButtonDestIPAny.addActionListener(new FrameUserDef_jRadioButtonDestIPAny_actionAdapter(this));
    jRadioButtonDestPortAny.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jRadioButtonDestPortAny.setSelected(true);
    jRadioButtonDestPortAny.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortAny_Text"));
    jRadioButtonDestPortAny.addItemListener(new FrameUserDef_jRadioButtonDestPortAny_itemAdapter(this));
    jRadioButtonDestPortAny.addActionListener(new FrameUserDef_jRadioButtonDestPortAny_actionAdapter(this));
    jRadioButtonDestPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jRadioButtonDestPortCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonDestPortCustom.addActionListener(new FrameUserDef_jRadioButtonDestPortCustom_actionAdapter(this));
    jLabel4.setText(RuntimeVars.getNativeLangString("FrameUserDef_jLabel1_Text"));
    jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel4.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jTextFieldDestPortCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jTextFieldDestPortCustom.setText("");
    jRadioButtonDestPortmap.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText")+RuntimeVars.startUlTag+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText1")+" "+
    RuntimeVars.getNativeLangString("radio_button_to")+
    RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Category")+
    RuntimeVars.getNativeLangString("_Select_the_category")+RuntimeVars.endUlTag);
    jRadioButtonDestPortmap.setText(RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_Text"));
    jRadioButtonDestPortmap.addActionListener(new FrameUserDef_jRadioButtonDestPortmap_actionAdapter(this));
    jLabelDirection.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelDirection_ToolTipText"));
    jLabelDirection.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabel6_Mnemonic").charAt(0));
    jLabelDirection.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelDirection.setLabelFor(jComboBoxDirection);
    jLabelDirection.setText(RuntimeVars.getNativeLangString("jLabel6_Text"));
    jLabelIntotoID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelIntotoID_ToolTipText"));
    jLabelIntotoID.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelIntotoID.setText(RuntimeVars.getNativeLangString("jLabelIntotoID_Text"));
    // The rule id field is display-only. It is filled from the rule, from a rule entry in the
    // stored string, or from the next-id query in saveData, and getLocalStr reads it back as the
    // rule entry.
    jTextFieldIntotoID.setBackground(Color.lightGray);
    jTextFieldIntotoID.setEnabled(false);
    jTextFieldIntotoID.setMinimumSize(new Dimension(100, 23));
    jTextFieldIntotoID.setOpaque(true);
    jTextFieldIntotoID.setPreferredSize(new Dimension(100, 23));
    jTextFieldIntotoID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelIntotoID_ToolTipText"));
    jTextFieldIntotoID.setText("");
    jComboBoxFamily.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxFamily_ToolTipText")+RuntimeVars.getNativeLangString("box_"));
    jLabelFamily.setText(RuntimeVars.getNativeLangString("jLabelFamily_Text"));
    jLabelFamily.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jComboBoxFamily_ToolTipText")+RuntimeVars.getNativeLangString("box_"));
    jLabelFamily.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelFamily_Mnemonic").charAt(0));
    jLabelFamily.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelFamily.setLabelFor(jComboBoxFamily);
    jLabel5.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel5_ToolTipText"));
    jLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabel5.setText(RuntimeVars.getNativeLangString("jLabel5_Text"));
    jLabel7.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText")+RuntimeVars.startUlTag+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText1")+" "+
    RuntimeVars.getNativeLangString("radio_button_to")+
    RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Category")+
    RuntimeVars.getNativeLangString("_Select_the_category")+RuntimeVars.endUlTag);
    jLabel7.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabel7_Mnemonic").charAt(0));
    jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel7.setLabelFor(jRadioButtonDestCustom);
    jLabel7.setText(RuntimeVars.getNativeLangString("jLabel7_Text"));
    jRadioButtonDestCustom.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText")+RuntimeVars.startUlTag+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText1")+" "+
    RuntimeVars.getNativeLangString("radio_button_to")+
    RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Category")+
    RuntimeVars.getNativeLangString("_Select_the_category")+RuntimeVars.endUlTag);
    // Custom destination starts selected. buttonGroupDest holds only this button and the port map
    // button, so exactly one of them is on, and getSelectorStr drops DIP, IPPROTO and DP whenever
    // the port map is the one chosen.
    jRadioButtonDestCustom.setSelected(true);
    jRadioButtonDestCustom.setText(RuntimeVars.getNativeLangString("jRadioButtonSourcePortCustom_Text"));
    jRadioButtonDestCustom.addActionListener(new FrameUserDef_jRadioButtonDestCustom_actionAdapter(this));
    jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel5_ToolTipText"));
    jComboBoxProtocol.setActionCommand(RuntimeVars.getNativeLangString("jComboBoxProtocol_ActionCommand"));
    // Changing the protocol reruns validateFields, which refreshes the enabled detection tabs that
    // getDetectStr and checkFields read.
    jComboBoxProtocol.addActionListener(new FrameUserDef_jComboBoxProtocol_actionAdapter(this));
    jTabbedPaneDetection.setTabPlacement(SwingConstants.LEFT);
    jPanelIP.setLayout(borderLayout1);
    jScrollPaneIPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneIPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneTCPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneTCPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneUDPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneUDPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneICMPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneICMPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneContentHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneContentHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneHTTPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneHTTPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneSMTPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneSMTPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneDNSHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneDNSHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneRPCHeader.setMinimumSize(new Dimension(470, 1316));
    jScrollPaneRPCHeader.setPreferredSize(new Dimension(470, 1316));
    jScrollPaneSNMPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneSNMPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPanePOP3Header.setMinimumSize(new Dimension(489, 348));
    jScrollPanePOP3Header.setPreferredSize(new Dimension(489, 348));
    jScrollPaneIMAPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneIMAPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneFTPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneFTPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPaneNNTPHeader.setMinimumSize(new Dimension(489, 348));
    jScrollPaneNNTPHeader.setPreferredSize(new Dimension(489, 348));
    jScrollPanelPolymorphicShellCode.setMinimumSize(new Dimension(489, 348));
    jScrollPanelPolymorphicShellCode.setPreferredSize(new Dimension(489, 348));
    jPanelTCP.setDebugGraphicsOptions(0);
    jPanelTCP.setLayout(borderLayout12);
    jPanelUDP.setLayout(borderLayout13);
    jPanelICMP.setLayout(borderLayout14);
    jPanelContent.setForeground(Color.black);
    jPanelContent.setLayout(borderLayout15);
    jPanelHTTP.setLayout(borderLayout16);
    jPanelSMTP.setLayout(borderLayout17);
    jPanelDNS.setLayout(borderLayout18);
    jPanelRPC.setLayout(borderLayout19);
    jPanelSNMP.setLayout(borderLayout20);
    panelSMTPHeader.setMinimumSize(new Dimension(470, 600));
    panelSMTPHeader.setPreferredSize(new Dimension(470, 850));
    jPanelSMTP.setMinimumSize(new Dimension(489, 348));
    panelDNSHeader.setMinimumSize(new Dimension(520, 700));
    panelDNSHeader.setPreferredSize(new Dimension(520, 950));
    panelRPCHeader.setMinimumSize(new Dimension(470, 1370));
    panelRPCHeader.setPreferredSize(new Dimension(470, 1370));
    panelSNMPHeader.setMinimumSize(new Dimension(470, 500));
    panelSNMPHeader.setPreferredSize(new Dimension(470, 600));
    // The time panel uses XY constraints: the day combos sit on the row at y 30 and the hour
    // combos on the row at y 80, each labelled by the column labels above them.
    jPanelTime.setLayout(xYLayout5);
    jPanelTime.setBorder(border4);
    jPanelTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jPanelTime_ToolTipText"));
    lStartDay.setText(RuntimeVars.getNativeLangString("lStartDay_Text"));
    lStartDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU")+RuntimeVars.getNativeLangString("and_SAT_"));
    lStartDay.setHorizontalAlignment(SwingConstants.TRAILING);
    lEndDay.setText(RuntimeVars.getNativeLangString("lEndDay_Text"));
    lEndDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU")+RuntimeVars.getNativeLangString("and_SAT_"));
    lEndDay.setHorizontalAlignment(SwingConstants.TRAILING);
    lDays.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU1")+RuntimeVars.getNativeLangString("and_SAT_"));
    lDays.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lDays_Mnemonic").charAt(0));
    lDays.setHorizontalAlignment(SwingConstants.TRAILING);
    lDays.setLabelFor(cStartDay);
    lDays.setText(RuntimeVars.getNativeLangString("lDays_Text"));
    lEndTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be"));
    lEndTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lEndTime.setText(RuntimeVars.getNativeLangString("lEndDay_Text"));
    lTime.setText(RuntimeVars.getNativeLangString("lTime_Text"));
    lTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be"));
    lTime.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lTime_Mnemonic").charAt(0));
    lTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lTime.setLabelFor(cStartTime);
    lStartTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be"));
    lStartTime.setHorizontalAlignment(SwingConstants.TRAILING);
    lStartTime.setText(RuntimeVars.getNativeLangString("lStartDay_Text"));
    // Picking another port map reruns validateFields, so the detection tabs follow the new map
    // straight away.
    jComboBoxDestPortmap.addActionListener(new FrameUserDef_jComboBoxDestPortmap_actionAdapter(this));
    jPanelIMAP.setLayout(borderLayout21);
    jPanelPOP3.setLayout(borderLayout24);
    jPanelFTP.setLayout(borderLayout25);
    jPanelNNTP.setLayout(borderLayout251);
    jPanelPolymorphicShellCode.setLayout(borderLayout252);
    // The rate limit panel holds the packets, bytes and seconds fields that getDetectforRateLimit
    // writes as pkts, bytes and secs entries and checkRate validates.
    jPanelRateLimit.setBorder(border2);
    jPanelRateLimit.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jPanelRateLimit_ToolTipText"));
    jPanelRateLimit.setLayout(xYLayout6);
    lPackets.setText(RuntimeVars.getNativeLangString("lPackets_Text"));
    lPackets.setHorizontalAlignment(SwingConstants.TRAILING);
    lPackets.setLabelFor(tPackets);
    lPackets.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lPackets_ToolTipText"));
    lPackets.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lPackets_Mnemonic").charAt(0));
    lPackets.setRequestFocusEnabled(false);
    lBytes.setRequestFocusEnabled(false);
    lBytes.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lBytes_ToolTipText"));
    lBytes.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lBytes_Mnemonic").charAt(0));
    lBytes.setHorizontalAlignment(SwingConstants.TRAILING);
    lBytes.setLabelFor(tBytes);
    lBytes.setText(RuntimeVars.getNativeLangString("lBytes_Text"));

    jScrollPane2.setBorder(null);
    jScrollPane2.setPreferredSize(new Dimension(591, 384));
    jScrollPane1.setPreferredSize(new Dimension(453, 25));
    jScrollPaneLog.setPreferredSize(new Dimension(453, 25));
    jTextFieldCVEID.setText("");
    jTextFieldCVEID.setPreferredSize(new Dimension(100, 23));
    jTextFieldCVEID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelCVEID_ToolTipText"));
    jTextFieldCVEID.setOpaque(true);
    jTextFieldCVEID.setMinimumSize(new Dimension(100, 23));
    jLabelCVEID.setText(RuntimeVars.getNativeLangString("jLabelCVEID_Text"));
    jLabelCVEID.setPreferredSize(new Dimension(50, 15));
    jLabelCVEID.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelCVEID_ToolTipText"));
    jLabelCVEID.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelCVEID_Mnemonic").charAt(0));
    jLabelCVEID.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelCVEID.setLabelFor(jTextFieldCVEID);
    jTextFieldBugtraqID.setMinimumSize(new Dimension(100, 23));
    jTextFieldBugtraqID.setOpaque(true);
    jTextFieldBugtraqID.setPreferredSize(new Dimension(100, 23));
    jTextFieldBugtraqID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelBugTraqID_ToolTipText"));
    jTextFieldBugtraqID.setText("");

    // jPanelRuleInfo uses no layout manager (set further down), so these bounds place each General
    // widget directly. Rows run down the panel in steps of about 30 pixels, and a new row means
    // shifting everything below it by hand.
    jLabelRuleName.setBounds(new Rectangle(6, 25, 105, 23));
    jTextFieldRuleName.setBounds(new Rectangle(122, 25, 295, 23));
    jLabelRecmmd.setBounds(new Rectangle(426, 20, 150, 40));
    jLabelIntotoID.setBounds(new Rectangle(6, 55, 105, 23));
    jTextFieldIntotoID.setBounds(new Rectangle(122, 55, 114, 23));
    jLabelRuleName1.setBounds(new Rectangle(6, 85, 105, 23));
    jScrollPane1.setBounds(new Rectangle(120, 85, 500, 225));
    jLabelRuleName2.setBounds(new Rectangle(6, 320, 105, 23));
    jScrollPaneLog.setBounds(new Rectangle(120, 320, 500, 125));
    jLabelPktDir.setBounds(new Rectangle(3, 460, 105, 23));
    // Each global/custom pair sits on one row: the global radio button, the global value control,
    // then the custom radio button and the value control it enables.
    jRadioButtonPktDirGlobal.setBounds(new Rectangle(122, 460, 80, 23));
    jComboBoxPktDirGlobal.setBounds(new Rectangle(205, 460, 137, 23));
    jRadioButtonPktDirCustom.setBounds(new Rectangle(361, 460, 80, 23));
    jComboBoxPktDir.setBounds(new Rectangle(444, 460, 100, 23));
    jLabelThreshold.setBounds(new Rectangle(5, 490, 105, 23));
    jRadioButtonLogThrsGlobal.setBounds(new Rectangle(122, 490, 80, 23));
    jRadioButtonLogThrsCustom.setBounds(new Rectangle(232, 490, 80, 23));
    jTextFieldThreshold.setBounds(new Rectangle(317, 490, 67, 23));
    jLabel1ThCount.setBounds(new Rectangle(389, 490, 100, 23));
    jRadioButtonTimeThrsGlobal.setBounds(new Rectangle(122, 515, 80, 23));
    jRadioButtonTimeThrsCustom.setBounds(new Rectangle(232, 515, 80, 23));
    jTextFieldThresholdTime.setBounds(new Rectangle(317, 515, 67, 23));
    jLabelThresholdTime.setBounds(new Rectangle(389, 515, 125, 23));
    jLabelPriority.setBounds(new Rectangle(5, 545, 105, 23));
    jComboBoxPriority.setBounds(new Rectangle(121, 545, 155, 23));
    jLabelFamily.setBounds(new Rectangle(5, 580, 105, 23));
    jComboBoxFamily.setBounds(new Rectangle(121, 580, 155, 23));
    jLabelIssueMask.setBounds(new Rectangle(4, 608, 105, 23));
    jRadioButtonIssueMaskGlobal.setBounds(new Rectangle(121, 608, 80, 23));
    jRadioButtonIssueMaskCustom.setBounds(new Rectangle(233, 608, 80, 23));
    // The five issue mask boxes stack at x 250, one under another, in the same order getIssueMask
    // writes their letters.
    jCheckBoxSIP.setBounds(new Rectangle(250, 629, 136, 24));
    jCheckBoxDIP.setBounds(new Rectangle(250, 649, 159, 24));
    jCheckBoxProtocol.setBounds(new Rectangle(250, 669, 157, 24));
    jCheckBoxSP.setBounds(new Rectangle(250, 688, 93, 24));
    jCheckBoxDP.setBounds(new Rectangle(250, 708, 121, 24));
    // Bugtraq fields and labels
    jLabelBugTraqID.setBounds(new Rectangle(8, 745, 105, 17));
    jTextFieldBugtraqID.setBounds(new Rectangle(124, 745, 176, 23));
    jLabelBugTraqIDAddInfo.setBounds(new Rectangle(307, 745, 269, 19));
    jLabelCVEID.setBounds(new Rectangle(8, 775, 105, 17));
    jTextFieldCVEID.setBounds(new Rectangle(124, 775, 176, 23));
    jLabelCVEIDAddInfo.setBounds(new Rectangle(307, 775, 269, 19));
    jLabelScanId.setBounds(new Rectangle(8, 805, 105, 17));
    jTextFieldScanId.setBounds(new Rectangle(124, 805, 176, 23));
    jLabelScanIDAddInfo.setBounds(new Rectangle(307, 805, 269, 19));
    jLabelBugTraqID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelBugTraqID_ToolTipText"));
    jLabelBugTraqID.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelBugTraqID_Mnemonic").charAt(0));
    jLabelBugTraqID.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelBugTraqID.setLabelFor(jTextFieldBugtraqID);
    jLabelBugTraqID.setText(RuntimeVars.getNativeLangString("jLabelBugTraqID_Text"));
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jPanel5.setLayout(verticalFlowLayout1);
    jLabelRuleName2.setText(RuntimeVars.getNativeLangString("jLabelRuleName2_Text"));
    jLabelRuleName2.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelRuleName2.setLabelFor(jEditorPaneLogDescription);
    jLabelRuleName2.setRequestFocusEnabled(true);
    jLabelRuleName2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName2_ToolTipText"));
    jLabelRuleName2.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelRuleName2_Mnemonic").charAt(0));
    jLabelRuleName2.setPreferredSize(new Dimension(72, 19));
    jTabbedPaneMain.setPreferredSize(new Dimension(675, 450));
    jTabbedPaneMain.setToolTipText("");
    jPanelGeneral.setPreferredSize(new Dimension(591, 384));
    jEditorPaneLogDescription.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelRuleName2_ToolTipText"));
    jEditorPaneLogDescription.setCaretPosition(0);
    jEditorPaneLogDescription.setText("");
    jEditorPaneLogDescription.setContentType("text/html");
    jTextFieldScanId.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelScanId_ToolTipText"));
    jTextFieldScanId.setText("");
    jLabelScanId.setMaximumSize(new Dimension(50, 15));
    jLabelScanId.setMinimumSize(new Dimension(50, 15));
    jLabelScanId.setPreferredSize(new Dimension(50, 15));
    jLabelScanId.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelScanId_ToolTipText"));
    jLabelScanId.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelScanID_Mnemonic").charAt(0));
    jLabelScanId.setText(RuntimeVars.getNativeLangString("jLabelScanId_Text"));
    jLabelScanId.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelScanId.setLabelFor(jTextFieldScanId);
    // The Not boxes start disabled. They become enabled only when the matching custom radio button
    // is chosen, either through its handler or through parseSelector.
    jCheckBoxDestIPNot.setEnabled(false);
    jCheckBoxDestIPNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jCheckBoxDestIPNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxDestPortNot.setEnabled(false);
    jCheckBoxDestPortNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jCheckBoxDestPortNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxSourceIPNot.setEnabled(false);
    jCheckBoxSourceIPNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jCheckBoxSourceIPNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    jCheckBoxSourcePortNot.setEnabled(false);
    jCheckBoxSourcePortNot.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_Port_ToolTipText"));
    jCheckBoxSourcePortNot.setText(RuntimeVars.getNativeLangString("jCheckBoxDestIPNot_Text"));
    lSecs.setText(RuntimeVars.getNativeLangString("lSecs_Text"));
    lSecs.setHorizontalAlignment(SwingConstants.TRAILING);
    lSecs.setLabelFor(tSecs);
    lSecs.setToolTipText(RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("lSecs_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("traffic_should_not_be"));
    lSecs.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lSecs_Mnemonic").charAt(0));
    lSecs.setRequestFocusEnabled(false);
    panelIPHeader.setMinimumSize(new Dimension(470, 600));
    panelIPHeader.setPreferredSize(new Dimension(470, 600));
    panelTCPHeader.setMinimumSize(new Dimension(470, 550));
    panelTCPHeader.setPreferredSize(new Dimension(470, 550));
    jLabelSource.setText(RuntimeVars.getNativeLangString("jLabel9_Text"));
    jLabelSource.setDisplayedMnemonic(RuntimeVars.getNativeLangString("FrameUserDef_jLabelSource_Mnemonic").charAt(0));
    jLabelSource.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelSource.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelSource.setLabelFor(jRadioButtonSourceIPAny);
    jComboBoxDestPortmap.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText")+RuntimeVars.startUlTag+RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("jRadioButtonDestPortmap_ToolTipText1")+" "+
    RuntimeVars.getNativeLangString("radio_button_to")+
    RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Category")+
    RuntimeVars.getNativeLangString("_Select_the_category")+RuntimeVars.endUlTag);
    jComboBoxDestIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jComboBoxSourceIPDB.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_IP_ToolTipText"));
    jComboBoxDirection.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelDirection_ToolTipText"));
    tPackets.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lPackets_ToolTipText"));
    tBytes.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lBytes_ToolTipText"));
    tSecs.setToolTipText(RuntimeVars.startHtmlTag +RuntimeVars.getNativeLangString("lSecs_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("traffic_should_not_be")
   );
    cEndDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU")+RuntimeVars.getNativeLangString("and_SAT_"));
    cStartDay.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lStartDay_ToolTipText")+
    RuntimeVars.getNativeLangString("can1")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("be_any_one_of_the")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("SUN_MON_TUE_WED_THU")+RuntimeVars.getNativeLangString("and_SAT_"));
    cStartTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be")
   );
    cEndTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("lEndTime_ToolTipText")+RuntimeVars.breakTag+ RuntimeVars.getNativeLangString("detection_has_to_be"));
    jLabelBugTraqIDAddInfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelBugTraqID_ToolTipText"));
    jLabelBugTraqIDAddInfo.setText(RuntimeVars.getNativeLangString("jLabel8_Text"));
    jLabelCVEIDAddInfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelCVEID_ToolTipText"));
    jLabelCVEIDAddInfo.setText(RuntimeVars.getNativeLangString("jLabel10_Text"));
    jLabelScanIDAddInfo.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelScanId_ToolTipText"));
    jLabelScanIDAddInfo.setText(RuntimeVars.getNativeLangString("jLabel11_Text"));
    jComboBoxPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelPktDir_ToolTipText"));
    jLabelPktDir.setLabelFor(jComboBoxPktDir);
    jLabelPktDir.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelPktDir.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelPktDir_Mnemonic").charAt(0));
    jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelPktDir_ToolTipText"));
    jLabelPktDir.setText(RuntimeVars.getNativeLangString("jLabelPktDir_Text"));
    jLabelIssueMask.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelIssueMask_ToolTipText"));
    jLabelIssueMask.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelIssueMsk_Mnemonic").charAt(0));
    jLabelIssueMask.setHorizontalAlignment(SwingConstants.TRAILING);
    jLabelIssueMask.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelIssueMask.setText(RuntimeVars.getNativeLangString("jLabelIssueMask_Text"));
    // The default custom mask: source IP, destination IP and source port are checked, protocol and
    // destination port are clear, which getIssueMask writes as MMNMN once custom is selected.
    jCheckBoxSIP.setSelected(true);
    jCheckBoxSIP.setText(RuntimeVars.getNativeLangString("jCheckBoxSIP_Text"));
    jCheckBoxDIP.setSelected(true);
    jCheckBoxDIP.setText(RuntimeVars.getNativeLangString("jCheckBoxDIP_Text"));
    jCheckBoxProtocol.setSelected(false);
    jCheckBoxProtocol.setText(RuntimeVars.getNativeLangString("jCheckBoxProtocol_Text"));
    jCheckBoxSP.setSelected(true);
    jCheckBoxSP.setText(RuntimeVars.getNativeLangString("jCheckBoxSP_Text"));
    jCheckBoxDP.setSelected(false);
    jCheckBoxDP.setText(RuntimeVars.getNativeLangString("jCheckBoxDP_Text"));
    jLabelThresholdTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")+RuntimeVars.getNativeLangString("Manager")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("only_after_the"));
    jLabelThresholdTime.setDisplayedMnemonic('0');
    jLabelThresholdTime.setForeground(Color.black);
    jLabelThresholdTime.setText(RuntimeVars.getNativeLangString("jLabelThresholdTime_Text"));
    jTextFieldThresholdTime.setMinimumSize(new Dimension(100, 23));
    jTextFieldThresholdTime.setOpaque(true);
    jTextFieldThresholdTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")+RuntimeVars.getNativeLangString("Manager")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("only_after_the"));
    jTextFieldThresholdTime.setPreferredSize(new Dimension(100, 23));
    jTextFieldThresholdTime.setText("5");
    jLabel1ThCount.setText(RuntimeVars.getNativeLangString("jLabel1ThCount_Text"));
    jLabelRecmmd.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelRecmmd_Text"));
    // The recommendation label is shown by loadRule only when getRecmmd is non-zero, and hidden
    // otherwise or for a new rule.
    jLabelRecmmd.setIcon(new ImageIcon(FrameMain.class.getResource(RuntimeVars.getNativeLangString("FrameUserDef_jLabelRecmmd_Icon"))));
    jLabelRecmmd.setBorder(border5);
    jLabelRecmmd.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("FrameUserDef_jLabelRecmmd_ToolTipText"));

    // Enable and delete act on stored rows, so they start disabled for a new rule. loadRule may
    // disable them again for the fixed rule ids and for family 8.
    if((newRule !=true)){
      jToggleButtonEnable.setEnabled(true);
    }
    else{
      jToggleButtonEnable.setEnabled(false);
    }
    jToggleButtonEnable.setMaximumSize(new Dimension(650,42));
    jToggleButtonEnable.setMinimumSize(new Dimension(110,29));
    jToggleButtonEnable.setPreferredSize(new Dimension(115,29));
    jToggleButtonEnable.setToolTipText(RuntimeVars.getNativeLangString("jToggleButtonEnable_ToolTipText"));
    jToggleButtonEnable.setMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
    jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));
    jToggleButtonEnable.addActionListener(new FrameUserDef_jToggleButtonEnable_actionAdapter(this));
    jToggleButtonEnable.addActionListener(new FrameUserDef_jToggleButtonEnable_actionAdapter(this));
    // The delete handler removes, disables or refuses the rule depending on its id, upload flag,
    // category and family.
    jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text"));
    jButtonDelete.addActionListener(new FrameUserDef_jButtonDelete_actionAdapter(this));
    if(newRule !=true){
      jButtonDelete.setEnabled(true);
    }
    else{
      jButtonDelete.setEnabled(false);
    }
    jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText")+RuntimeVars.getNativeLangString("you_define_it"));
    jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
    // Issue Mask
    jRadioButtonIssueMaskGlobal.addActionListener(new FrameUserDef_jRadioButtonIssueMaskGlobal_actionAdapter(this));
    jRadioButtonIssueMaskGlobal.setToolTipText(RuntimeVars.getNativeLangString("Use_Defined_Global_Value"));
    jRadioButtonIssueMaskGlobal.setSelected(true);
    jRadioButtonIssueMaskGlobal.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
    jRadioButtonIssueMaskCustom.addActionListener(new FrameUserDef_jRadioButtonIssueMaskCustom_actionAdapter(this));
    jRadioButtonIssueMaskCustom.setToolTipText(RuntimeVars.getNativeLangString("Use_Global_Value"));
    jRadioButtonIssueMaskCustom.setSelected(false);
    jRadioButtonIssueMaskCustom.setText(RuntimeVars.getNativeLangString("Custom"));

    // Pktdir
    jRadioButtonPktDirGlobal.addActionListener(new FrameUserDef_jRadioButtonPktDirGlobal_actionAdapter(this));
    jRadioButtonPktDirGlobal.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
    jRadioButtonPktDirGlobal.setSelected(true);
    jRadioButtonPktDirGlobal.setToolTipText(RuntimeVars.getNativeLangString("Use_Defined_Global_Value"));
    jRadioButtonPktDirCustom.addActionListener(new FrameUserDef_jRadioButtonPktDirCustom_actionAdapter(this));
    jRadioButtonPktDirCustom.setText(RuntimeVars.getNativeLangString("Custom"));
    jRadioButtonPktDirCustom.setSelected(false);
    jRadioButtonPktDirCustom.setToolTipText(RuntimeVars.getNativeLangString("Use_Global_Value"));

    // Time Threshold
    jRadioButtonTimeThrsGlobal.addActionListener(new FrameUserDef_jRadioButtonTimeThrsGlobal_actionAdapter(this));
    jRadioButtonTimeThrsGlobal.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
    jRadioButtonTimeThrsGlobal.setSelected(true);
    jRadioButtonTimeThrsGlobal.setToolTipText(RuntimeVars.getNativeLangString("Use_Defined_Global_Value"));
    jRadioButtonTimeThrsCustom.addActionListener(new FrameUserDef_jRadioButtonTimeThrsCustom_actionAdapter(this));
    jRadioButtonTimeThrsCustom.setText(RuntimeVars.getNativeLangString("Custom"));
    jRadioButtonTimeThrsCustom.setSelected(false);
    jRadioButtonTimeThrsCustom.setToolTipText(RuntimeVars.getNativeLangString("Use_Global_Value"));

    // Log Threshold
    jRadioButtonLogThrsGlobal.addActionListener(new FrameUserDef_jRadioButtonLogThrsGlobal_actionAdapter(this));
    jRadioButtonLogThrsGlobal.setText(RuntimeVars.getNativeLangString("jRadioButtonAddressIPDB_Text"));
    jRadioButtonLogThrsGlobal.setSelected(true);
    jRadioButtonLogThrsGlobal.setToolTipText(RuntimeVars.getNativeLangString("Use_Defined_Global_Value"));
    jRadioButtonLogThrsCustom.addActionListener(new FrameUserDef_jRadioButtonLogThrsCustom_actionAdapter(this));
    jRadioButtonLogThrsCustom.setText(RuntimeVars.getNativeLangString("Custom"));
    jRadioButtonLogThrsCustom.setSelected(false);
    jRadioButtonLogThrsCustom.setToolTipText(RuntimeVars.getNativeLangString("Use_Global_Value"));
    
    
    jComboBoxPktDirGlobal.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("FrameUserDef_jLabelPktDir_ToolTipText"));

    // The forward note is placed inside the General panel and hidden at the end of jbInit.
    // loadRule shows it again for protocol anomaly rules whose action is locked.
    jLabelForwardNote.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 11));
    jLabelForwardNote.setText(RuntimeVars.getNativeLangString("FrameUserDef_Forward_Note"));
    jLabelForwardNote.setBounds(new Rectangle(278, 346, 393, 22));
    jTabbedPaneMain.add(jPanelGeneral, RuntimeVars.getNativeLangString("General"));
    jPanelGeneral.add(jScrollPane2,  BorderLayout.CENTER);
    jTabbedPaneMain.add(jPanelSelector, RuntimeVars.getNativeLangString("Selector"));
    jPanelSelector.add(jScrollPane3,BorderLayout.CENTER);
    jTabbedPaneMain.add(jPanelDetection, RuntimeVars.getNativeLangString("Detection"));
    jPanelDetection.add(jTabbedPaneDetection,  BorderLayout.CENTER);
    // The Selector tab stacks the destination, direction and source panels vertically inside a
    // scroll pane.
    jScrollPane3.getViewport().add(jPanel5, null);
    jScrollPane2.getViewport().add(jPanelRuleInfo, null);
    jPanel4.add(jComboBoxDirection, new XYConstraints(105, 4, 112, 20));
    jPanel4.add(jLabelDirection, new XYConstraints(22, 5, 63, 17));
    jPanel5.add(jPanelSelectorDestination, null);
    jPanel5.add(jPanel4, null);
    // These add calls fix the detection tab indexes 0 to 14 that the validate, detect and check
    // methods rely on; keep them in this order.
    jTabbedPaneDetection.add(jPanelIP, RuntimeVars.getNativeLangString("IP_Header"));
    jPanelIP.add(jScrollPaneIPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelTCP, RuntimeVars.getNativeLangString("TCP_Header"));
    jPanelTCP.add(jScrollPaneTCPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelUDP, RuntimeVars.getNativeLangString("UDP_Header"));
    jPanelUDP.add(jScrollPaneUDPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelICMP, RuntimeVars.getNativeLangString("ICMP_Header"));
    jPanelICMP.add(jScrollPaneICMPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelContent, RuntimeVars.getNativeLangString("Content_Header"));
    jPanelContent.add(jScrollPaneContentHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelHTTP, RuntimeVars.getNativeLangString("HTTP_Header"));
    jPanelHTTP.add(jScrollPaneHTTPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelSMTP, RuntimeVars.getNativeLangString("SMTP_Header"));
    jPanelSMTP.add(jScrollPaneSMTPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelDNS, RuntimeVars.getNativeLangString("DNS_Header"));
    jPanelDNS.add(jScrollPaneDNSHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelRPC, RuntimeVars.getNativeLangString("RPC_Header"));
    jPanelRPC.add(jScrollPaneRPCHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelSNMP, RuntimeVars.getNativeLangString("SNMP_Header"));
    jPanelSNMP.add(jScrollPaneSNMPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelPOP3, RuntimeVars.getNativeLangString("POP3_Header"));
    jPanelPOP3.add(jScrollPanePOP3Header, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelIMAP, RuntimeVars.getNativeLangString("IMAP_Header"));
    jPanelIMAP.add(jScrollPaneIMAPHeader, BorderLayout.CENTER);
    jTabbedPaneDetection.add(jPanelFTP, RuntimeVars.getNativeLangString("FTP_Header"));
    jTabbedPaneDetection.add(jPanelNNTP, RuntimeVars.getNativeLangString("NNTP_Header"));
    jTabbedPaneDetection.add(jPanelPolymorphicShellCode, RuntimeVars.getNativeLangString("Polymorphic_Shell_Code"));
    jPanelFTP.add(jScrollPaneFTPHeader, BorderLayout.CENTER);
    jPanelNNTP.add(jScrollPaneNNTPHeader, BorderLayout.CENTER);
    jPanelPolymorphicShellCode.add(jScrollPanelPolymorphicShellCode, BorderLayout.CENTER);
    jScrollPaneFTPHeader.getViewport().add(panelFTPHeader, null);
    jScrollPaneNNTPHeader.getViewport().add(panelNNTPHeader, null);
    jScrollPanelPolymorphicShellCode.getViewport().add(panelPolymorphicShellCode, null);
    jScrollPaneIMAPHeader.getViewport().add(panelIMAPHeader, null);
    jScrollPanePOP3Header.getViewport().add(panelPOP3Header, null);
    jScrollPaneSNMPHeader.getViewport().add(panelSNMPHeader, null);
    jScrollPaneRPCHeader.getViewport().add(panelRPCHeader, null);
    jScrollPaneDNSHeader.getViewport().add(panelDNSHeader, null);
    jScrollPaneSMTPHeader.getViewport().add(panelSMTPHeader, null);
    jScrollPaneHTTPHeader.getViewport().add(panelHTTPHeader, null);
    jScrollPaneContentHeader.getViewport().add(panelContentHeader, null);
    jScrollPaneICMPHeader.getViewport().add(panelICMPHeader, null);
    jScrollPaneUDPHeader.getViewport().add(panelUDPHeader, null);
    jScrollPaneTCPHeader.getViewport().add(panelTCPHeader, null);
    jScrollPaneIPHeader.getViewport().add(panelIPHeader, null);
    // The button row goes south and the main tabs fill the centre of the content pane.
    this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jToggleButtonEnable, null);
    jPanel2.add(jButtonDelete, null);
    jPanel2.add(jButtonSave, null);
    jPanel2.add(jButtonCancel, null);
    this.getContentPane().add(jTabbedPaneMain,  BorderLayout.CENTER);
    jPanelRuleInfo.add(jLabelRuleName, null);
    jPanelRuleInfo.add(jTextFieldRuleName, null);
    jPanelRuleInfo.add(jTextFieldIntotoID, null);
    jPanelRuleInfo.add(jLabelIntotoID, null);
    jPanelRuleInfo.add(jScrollPane1, null);
    jPanelRuleInfo.add(jScrollPaneLog, null);
    jPanelRuleInfo.add(jLabelRuleName1, null);
    jPanelRuleInfo.add(jLabelRuleName2, null);
    jScrollPaneLog.getViewport().add(jEditorPaneLogDescription, null);
    jScrollPane1.getViewport().add(jEditorPaneDescription, null);
    // A null layout makes the setBounds calls above take effect. The add order only decides which
    // widget is drawn on top if two overlap.
    jPanelRuleInfo.setLayout(null);
    jPanelSelectorDestination.add(jRadioButtonDestPortmap, new XYConstraints(181, 0, 81, 20));
    jPanelSelectorDestination.add(jComboBoxDestPortmap, new XYConstraints(262, 0, 84, 20));
    jPanelSelectorDestination.add(jRadioButtonDestCustom, new XYConstraints(95, 0, 77, 19));
    jPanelSelectorDestination.add(jLabel7, new XYConstraints(7, 0, 82, 17));
    jPanelSelectorDestination.add(jRadioButtonDestPortCustom, new XYConstraints(119, 127, 76, 19));
    jPanelSelectorDestination.add(jComboBoxProtocol, new XYConstraints(124, 150, 111, 21));
    jPanelSelectorDestination.add(jRadioButtonDestIPCustom, new XYConstraints(119, 72, 79, 20));
    jPanelSelectorDestination.add(jComboBoxDestIPDB, new XYConstraints(203, 47, 144, 20));
    jPanelSelectorDestination.add(jRadioButtonDestIPAny, new XYConstraints(119, 23, 66, 20));
    jPanelSelectorDestination.add(jRadioButtonDestIPDB, new XYConstraints(119, 47, 78, 20));
    jPanelSelectorDestination.add(jTextFieldDestIPCustom, new XYConstraints(203, 71, 173, 22));
    jPanelSelectorDestination.add(jRadioButtonDestPortAny, new XYConstraints(119, 104, 58, 19));
    jPanelSelectorDestination.add(jLabel3, new XYConstraints(6, 23, 107, 17));
    jPanelSelectorDestination.add(jLabel4, new XYConstraints(51, 104, 63, 17));
    jPanelSelectorDestination.add(jLabel5, new XYConstraints(51, 150, 63, 17));
    jPanelSelectorDestination.add(jTextFieldDestPortCustom, new XYConstraints(201, 126, 173, 22));
    jPanelSelectorDestination.add(jCheckBoxDestPortNot, new XYConstraints(381, 125, 46, 22));
    jPanelSelectorDestination.add(jCheckBoxDestIPNot, new XYConstraints(381, 70, 45, 22));
    // Added last, so the source panel appears below the destination and direction panels.
    jPanel5.add(jPanelSource, null);
    jPanelTime.add(cEndDay,              new XYConstraints(283,  30, 76, 23));
    jPanelTime.add(lEndDay,              new XYConstraints(241, 30, 33, 23));
    jPanelTime.add(cStartDay,     new XYConstraints(154, 30, 76, 23));
    jPanelTime.add(lStartDay,    new XYConstraints( 8,  30, 137, 23));
    jPanelTime.add(lDays,             new XYConstraints( 24, 6, 104, 23));
    jPanelTime.add(lStartTime,   new XYConstraints( 8, 80, 137, 23));
    jPanelTime.add(cStartTime,  new XYConstraints(156, 80, 76, 23));
    jPanelTime.add(cEndTime,              new XYConstraints(285, 80, 76, 23));
    jPanelTime.add(lEndTime,              new XYConstraints(241, 80, 33, 23));
    jPanelTime.add(lTime,             new XYConstraints(24, 56, 104, 23));
    // Groups make each set of radio buttons exclusive: the IP groups hold three buttons and the
    // port, destination, mask, direction and threshold groups two each.
    buttonGroupSourceIP.add(jRadioButtonSourceIPAny);
    buttonGroupSourceIP.add(jRadioButtonSourceIPDB);
    buttonGroupSourceIP.add(jRadioButtonSourceIPCustom);
    buttonGroupSourcePort.add(jRadioButtonSourcePortCustom);
    buttonGroupSourcePort.add(jRadioButtonSourcePortAny);
    buttonGroupDest.add(jRadioButtonDestCustom);
    buttonGroupDest.add(jRadioButtonDestPortmap);
    buttonGroupDestIP.add(jRadioButtonDestIPAny);
    buttonGroupDestIP.add(jRadioButtonDestIPDB);
    buttonGroupDestIP.add(jRadioButtonDestIPCustom);
    buttonGroupDestPort.add(jRadioButtonDestPortAny);
    buttonGroupDestPort.add(jRadioButtonDestPortCustom);
    buttonGroupIssueMask.add(jRadioButtonIssueMaskGlobal);
    buttonGroupIssueMask.add(jRadioButtonIssueMaskCustom);
    buttonGroupPktDir.add(jRadioButtonPktDirGlobal);
    buttonGroupPktDir.add(jRadioButtonPktDirCustom);
    buttonGroupLogThrs.add(jRadioButtonLogThrsGlobal);
    buttonGroupLogThrs.add(jRadioButtonLogThrsCustom);
    buttonGroupTimeThrs.add(jRadioButtonTimeThrsGlobal);
    buttonGroupTimeThrs.add(jRadioButtonTimeThrsCustom);
    // The IP header tab is selected first. validatePortmap also returns to it, and no method here
    // disables it.
    jTabbedPaneDetection.setSelectedIndex(0);
    jPanelRateLimit.add(lBytes,  new XYConstraints(8, 33, 113, 23));
    jPanelRateLimit.add(lPackets,  new XYConstraints(8, 6, 113, 23));
    jPanelRateLimit.add(tPackets,  new XYConstraints(154, 6, 125, 23));
    jPanelRateLimit.add(tBytes,  new XYConstraints(154, 34, 125, 23));
    jPanelRateLimit.add(tSecs,  new XYConstraints(155, 62, 125, 23));
    jPanelRateLimit.add(lSecs,  new XYConstraints(8, 63, 113, 23));
    jPanelSource.add(jLabelSource, new XYConstraints(8, 0, 107, 17));
    jPanelSource.add(jTextFieldSourceIPCustom, new XYConstraints(199, 75, 173, 22));
    jPanelSource.add(jLabel2, new XYConstraints(45, 26, 66, 17));
    jPanelSource.add(jRadioButtonSourceIPAny, new XYConstraints(115, 26, 66, 20));
    jPanelSource.add(jRadioButtonSourceIPDB, new XYConstraints(115, 51, 78, 20));
    jPanelSource.add(jComboBoxSourceIPDB, new XYConstraints(199, 51, 144, 20));
    jPanelSource.add(jRadioButtonSourceIPCustom, new XYConstraints(115, 76, 79, 20));
    jPanelSource.add(jCheckBoxSourceIPNot, new XYConstraints(376, 75, 85, 22));
    jPanelSource.add(jLabel1, new XYConstraints(48, 107, 63, 17));
    jPanelSource.add(jRadioButtonSourcePortAny, new XYConstraints(115, 107, 58, 19));
    jPanelSource.add(jRadioButtonSourcePortCustom, new XYConstraints(115, 134, 76, 19));
    jPanelSource.add(jTextFieldSourcePortCustom, new XYConstraints(199, 133, 173, 22));
    jPanelSource.add(jCheckBoxSourcePortNot, new XYConstraints(376, 133, 72, 22));
    // Rate Limit and Time are added after Detection, so they become main tabs 3 and 4.
    jTabbedPaneMain.add(jPanelRateLimit, RuntimeVars.getNativeLangString("Rate_Limit"));
    jTabbedPaneMain.add(jPanelTime, RuntimeVars.getNativeLangString("Time"));
    // The remaining General widgets are added here. With the null layout their position comes from
    // the bounds set above, not from this order.
    jPanelRuleInfo.add(jLabelPktDir, null);
    jPanelRuleInfo.add(jLabelThreshold, null);
    jPanelRuleInfo.add(jComboBoxPriority, null);
    jPanelRuleInfo.add(jComboBoxFamily, null);
    jPanelRuleInfo.add(jLabelPriority, null);
    jPanelRuleInfo.add(jLabelFamily, null);
    jPanelRuleInfo.add(jLabelIssueMask, null);
    jPanelRuleInfo.add(jTextFieldCVEID, null);
    jPanelRuleInfo.add(jTextFieldScanId, null);
    jPanelRuleInfo.add(jLabelBugTraqID, null);
    jPanelRuleInfo.add(jTextFieldBugtraqID, null);
    jPanelRuleInfo.add(jLabelBugTraqIDAddInfo, null);
    jPanelRuleInfo.add(jLabelCVEID, null);
    jPanelRuleInfo.add(jLabelCVEIDAddInfo, null);
    jPanelRuleInfo.add(jLabelScanId, null);
    jPanelRuleInfo.add(jLabelScanIDAddInfo, null);
    jPanelRuleInfo.add(jLabelRecmmd, null);

    jPanelRuleInfo.add(jRadioButtonIssueMaskGlobal, null);
    jPanelRuleInfo.add(jRadioButtonPktDirGlobal, null);
    jPanelRuleInfo.add(jRadioButtonTimeThrsGlobal, null);
    jPanelRuleInfo.add(jRadioButtonLogThrsGlobal, null);
    jPanelRuleInfo.add(jCheckBoxDIP, null);
    jPanelRuleInfo.add(jCheckBoxProtocol, null);
    jPanelRuleInfo.add(jCheckBoxSP, null);
    jPanelRuleInfo.add(jCheckBoxDP, null);
    jPanelRuleInfo.add(jCheckBoxSIP, null);
    jPanelRuleInfo.add(jRadioButtonIssueMaskCustom, null);
    jPanelRuleInfo.add(jComboBoxPktDirGlobal, null);
    jPanelRuleInfo.add(jComboBoxPktDir, null);
    jPanelRuleInfo.add(jRadioButtonPktDirCustom, null);
    jPanelRuleInfo.add(jTextFieldThreshold, null);
    jPanelRuleInfo.add(jTextFieldThresholdTime, null);
    jPanelRuleInfo.add(jLabel1ThCount, null);
    jPanelRuleInfo.add(jLabelThresholdTime, null);
    jPanelRuleInfo.add(jRadioButtonLogThrsCustom, null);
    jPanelRuleInfo.add(jRadioButtonTimeThrsCustom, null);
    
    jPanelRuleInfo.add(jLabelForwardNote, null);
    



    // For a new rule, these null-event handler calls bring the enabled states in line with the
    // default selections. They must come after every tab is added, because
    // jRadioButtonDestCustom_actionPerformed reaches enableAllPanels and validateFields, which
    // call setEnabledAt up to index 14.
    if(newRule == true){
      jRadioButtonDestCustom_actionPerformed(null);
      jRadioButtonSourceIPAny_actionPerformed(null);
      jRadioButtonSourcePortAny_actionPerformed(null);

    // Global Values
      jRadioButtonIssueMaskGlobal_actionPerformed(null);
      jRadioButtonPktDirGlobal_actionPerformed(null);
      jRadioButtonLogThrsGlobal_actionPerformed(null);
      jRadioButtonTimeThrsGlobal_actionPerformed(null);

    }
    
    // Hidden here and shown again by loadRule, which the constructor calls after jbInit, for
    // anomaly rules with a locked action.
    jLabelForwardNote.setVisible(false);
    


    // Always called, so after construction the enable, delete and save buttons are hidden and
    // cancel is relabelled OK with its OK icon.
    disableButtons();
  }

/*
 * Widgets of the user-defined detection dialog and the logic that enables or
 * disables them based on the chosen port map and protocol.
 */


        private String catKeywordToString(String keyword)
        {
            // Maps a category keyword to its display name case-insensitively, folding variants
            // together. "pop3", "imap" and "smtp" give "Mail", "UDPDNS" gives "DNS", and "TCPGEN"
            // gives "TCP". Any other keyword gives an empty string, and a null keyword throws
            // NullPointerException.
            if(keyword.equalsIgnoreCase("http"))
                return "HTTP";
            else if(keyword.equalsIgnoreCase("telnet"))
                return "Telnet";
            else if(keyword.equalsIgnoreCase("pop3")
                    || keyword.equalsIgnoreCase("imap")
                    || keyword.equalsIgnoreCase("smtp"))
            {
                return "Mail";
            }
            else if(keyword.equalsIgnoreCase("TCPDNS") ||
                    keyword.equalsIgnoreCase("UDPDNS"))
            {
                return "DNS";
            }
            else if(keyword.equalsIgnoreCase("TCPRPC") ||
                    keyword.equalsIgnoreCase("UDPRPC"))
            {
                return "RPC";
            }
            else if(keyword.equalsIgnoreCase("FTP"))
                return "FTP";
            else if(keyword.equalsIgnoreCase("SNMP"))
                return "SNMP";
            else if(keyword.equalsIgnoreCase("ICMP"))
                return "ICMP";
            else if(keyword.equalsIgnoreCase("TCPGEN") ||
                    keyword.equalsIgnoreCase("TCP"))
            {
                return "TCP";
            }
            else if(keyword.equalsIgnoreCase("UDPGEN") ||
                    keyword.equalsIgnoreCase("UDP"))
            {
                return "UDP";
            }
            else if(keyword.equalsIgnoreCase("IP"))
                return "IP";
            else if(keyword.equalsIgnoreCase("Portscan"))
                return "Portscan";
            
            return "";

        }

        /**
         * Rederives the detection tab states from the destination choice. With the port map
         * chosen, it hands over to validatePortmap; otherwise it selects the custom destination
         * button and hands over to validateProtocol. It finishes with the save button check.
         */
        public void validateFields()
        {
		if (jRadioButtonDestPortmap.isSelected())
		{
			validatePortmap();
		}
		else
		{
			// setSelected fires no action event, so selecting custom here does not run its
			// handler; the destination widgets keep their current enabled states.
			jRadioButtonDestCustom.setSelected(true);
			validateProtocol();
		}
		
		if (jRadioButtonDestPortmap.isSelected())
		{
			validatePortmap();
		}
		else
		{
			jRadioButtonDestCustom.setSelected(true);
			validateProtocol();
		}

		// Runs last because the save state depends on the final radio selections.
		validateSaveButton();
	}

	/**
	 * With a port map chosen, the destination IP, port and protocol controls are locked and only
	 * the port map combo stays active. All detection tabs are first enabled, then the branch for
	 * the chosen name turns off the tabs that do not fit. HTTP leaves TCP (1) and HTTP (5) on and
	 * turns off 2, 3 and 6 to 13; UDPDNS leaves UDP (2) and DNS (7). Tabs 0, 4 and 14 are never
	 * turned off here.
	 */
	protected void validatePortmap()
	{
		jRadioButtonDestIPAny.setEnabled(false);

		jRadioButtonDestIPDB.setEnabled(false);
		jComboBoxDestIPDB.setEnabled(false);
		jRadioButtonDestIPCustom.setEnabled(false);
		jTextFieldDestIPCustom.setEnabled(false);

		jRadioButtonDestPortAny.setEnabled(false);
		jRadioButtonDestPortCustom.setEnabled(false);
		jTextFieldDestPortCustom.setEnabled(false);

		jComboBoxProtocol.setEnabled(false);
		jComboBoxDestPortmap.setEnabled(true);

		// Resetting first means each branch only has to turn tabs off. It also reenables tab 14,
		// which no branch touches.
		enableAllPanels();
		// Returns to the IP tab, which no branch disables, so the selected tab is never one that
		// was just turned off.
		jTabbedPaneDetection.setSelectedIndex(0);

		String sPortmap = (String)jComboBoxDestPortmap.getSelectedItem();

		// TELNET has no application tab of its own, so only TCP (1) stays on besides IP, content
		// and shell code.
		if (sPortmap.equalsIgnoreCase("TELNET"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("HTTP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, true);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("SMTP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, true);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("POP3"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, true);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("IMAP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, true);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("FTP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, true);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("NNTP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, true);
		}
		else if (sPortmap.equalsIgnoreCase("TCPRPC"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, true);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("UDPRPC"))
		{
			// RPC over UDP keeps UDP (2) and RPC (8), the UDP counterpart of TCPRPC, which keeps
			// TCP (1) and RPC (8).
			jTabbedPaneDetection.setEnabledAt(1, false);
			jTabbedPaneDetection.setEnabledAt(2, true);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, true);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("SNMP"))
		{
			// SNMP keeps UDP (2) and the SNMP tab (9) and turns off TCP and ICMP.
			jTabbedPaneDetection.setEnabledAt(1, false);
			jTabbedPaneDetection.setEnabledAt(2, true);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, true);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("TCPDNS"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);
			
			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, true);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);


		}
		else if (sPortmap.equalsIgnoreCase("UDPDNS"))
		{
			jTabbedPaneDetection.setEnabledAt(1, false);
			jTabbedPaneDetection.setEnabledAt(2, true);
			jTabbedPaneDetection.setEnabledAt(3, false);
		
			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, true);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if (sPortmap.equalsIgnoreCase("ICMP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, false);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, true);
		
			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);

		}
		else if (sPortmap.equalsIgnoreCase("TCP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);
		
			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);

		}
		else if (sPortmap.equalsIgnoreCase("UDP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, false);
			jTabbedPaneDetection.setEnabledAt(2, true);
			jTabbedPaneDetection.setEnabledAt(3, false);
		
			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);

		}
		else if (sPortmap.equalsIgnoreCase(""))
		{
			// The blank port map leaves every tab enabled, the same state enableAllPanels produced
			// just before.
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, true);
			jTabbedPaneDetection.setEnabledAt(3, true);
	
			jTabbedPaneDetection.setEnabledAt(5, true);
			jTabbedPaneDetection.setEnabledAt(6, true);
			jTabbedPaneDetection.setEnabledAt(7, true);
			jTabbedPaneDetection.setEnabledAt(8, true);
			jTabbedPaneDetection.setEnabledAt(9, true);
			jTabbedPaneDetection.setEnabledAt(10, true);
			jTabbedPaneDetection.setEnabledAt(11, true);
			jTabbedPaneDetection.setEnabledAt(12, true);
			jTabbedPaneDetection.setEnabledAt(13, true);

		}
	}

	/**
	 * Sets the detection tabs for a custom destination from the protocol combo. ANY turns off
	 * every protocol and application tab, leaving only IP, content and shell code. TCP, UDP and
	 * ICMP each leave just their own header tab among 1 to 3 and turn off 5 to 13.
	 */
	protected void validateProtocol()
	{
		// Every branch sets all of tabs 1 to 3 and 5 to 13, so the result for those tabs does not
		// depend on their earlier state. Tabs 0, 4 and 14 are not touched here.
		String sProtocol = (String)jComboBoxProtocol.getSelectedItem();

		if(sProtocol.equalsIgnoreCase("ANY"))
		{
			jTabbedPaneDetection.setEnabledAt(1, false);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);

		}
		else if(sProtocol.equalsIgnoreCase("TCP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, true);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, false);
			
			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if(sProtocol.equalsIgnoreCase("UDP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, false);
			jTabbedPaneDetection.setEnabledAt(2, true);
			jTabbedPaneDetection.setEnabledAt(3, false);
		
			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
		else if(sProtocol.equalsIgnoreCase("ICMP"))
		{
			jTabbedPaneDetection.setEnabledAt(1, false);
			jTabbedPaneDetection.setEnabledAt(2, false);
			jTabbedPaneDetection.setEnabledAt(3, true);

			jTabbedPaneDetection.setEnabledAt(5, false);
			jTabbedPaneDetection.setEnabledAt(6, false);
			jTabbedPaneDetection.setEnabledAt(7, false);
			jTabbedPaneDetection.setEnabledAt(8, false);
			jTabbedPaneDetection.setEnabledAt(9, false);
			jTabbedPaneDetection.setEnabledAt(10, false);
			jTabbedPaneDetection.setEnabledAt(11, false);
			jTabbedPaneDetection.setEnabledAt(12, false);
			jTabbedPaneDetection.setEnabledAt(13, false);
		}
	}



  /**
   * Fills the controls from rule. A non-empty user-defined string wins over the default string.
   * The enable toggle and delete button follow the upload flag, family and id, and the text fields
   * take the rule's columns. Protocol anomaly rules then read an ANMLYLOGCNTRL string; other rules
   * read a LOCAL/SELECTOR/DETECT/ACTION string split into four bodies for the parse methods. A
   * null rule becomes an empty Rules object with id 0, and validateFields runs last.
   */
  public void loadRule()
  {
    String ruleString = "";

    if (rule != null)
    {
      // A user defined rule string takes precedence over the default one
      if (rule.getUserdef().length() > 0)
      {
        ruleString = rule.getUserdef();

      }
      else
      {
        ruleString = rule.getDefaultrule();
      }

      // Family 8 and the four ids 199999, 200000, 299998 and 299999 lock the toggle and the delete
      // button. For other rules the toggle is shown pressed, with its enabled text, whenever
      // upload is non-zero.
      if (rule.getFamily() != 8)
      {
        if (rule.getRuleid() != 199999 && rule.getRuleid() != 200000 &&
            rule.getRuleid() != 299998 && rule.getRuleid() != 299999)
        {
          if (rule.getUpload() == 0)
          {
            jToggleButtonEnable.setSelected(false);
            jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text"));

          }
          else
          {
            jToggleButtonEnable.setSelected(true);
            jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));

          }
        }
        else
        {
          jToggleButtonEnable.setEnabled(false);
          jButtonDelete.setEnabled(false);

        }

      }
      else
      {
        // Rules of family 8 cannot be enabled/disabled or deleted
        jToggleButtonEnable.setEnabled(false);
        jButtonDelete.setEnabled(false);

      }

      // The text fields take the rule's columns directly. The id field is filled here from the id
      // column; a rule entry in the LOCAL or anomaly string overwrites it below.
      jTextFieldRuleName.setText(rule.getRulename());
      jEditorPaneDescription.setText(rule.getRuledesc());
      jEditorPaneLogDescription.setText(rule.getLogdesc());
      jTextFieldBugtraqID.setText(rule.getBugtraqid());
      jTextFieldCVEID.setText(rule.getCveid());
      jTextFieldScanId.setText(rule.getNessusid());
      jTextFieldIntotoID.setText("" + rule.getRuleid());
      // Family 7 maps to combo index 0, and any other family is used directly as the index. A
      // family outside the combo's range makes setSelectedIndex throw IllegalArgumentException,
      // which the constructor's catch prints.
      if (rule.getFamily() == 7)
        jComboBoxFamily.setSelectedIndex(0);
      else
        jComboBoxFamily.setSelectedIndex(rule.getFamily());
      if (rule.getRecmmd() != 0)
      {
        jLabelRecmmd.setVisible(true);
      }
      else
        jLabelRecmmd.setVisible(false);

    } //End - if (rule != null)
    else
    {
      jLabelRecmmd.setVisible(false);
      // An empty object lets the code below and saveData call getters and setters without null
      // checks. Id 0 matches the new-rule test in the constructors.
      rule = new Rules();
      rule.setRuleid(0);

    }

    String strSelector = "", strDetect = "", strAction = "", strLocal = "";
    GlobalOptions.GlobalLog.info("The family of the rule: " + RuntimeVars.getFamilyFromID(rule.getFamily()));
    // Protocol anomaly rules are recognised by the family id looked up by name. They use their own
    // string format, their own priority items and a locked layout.
    if (rule.getFamily() == RuntimeVars.getFamilyFromName("Protocol Anomaly"))
    {
      protocolAnamolyRule = true;
      // The priority combo is cleared and refilled with action words. An actiontype or TYPE value
      // later selects one of them only if it equals an item's text exactly; otherwise the first
      // item added stays selected.
      jComboBoxPriority.removeAllItems();

      // The threat levels offered depend on the rule id
      if (rule.getCategory() == 13)
      {
        // Category 13 rules get a fixed action set by id. For example, 100009 lies in 100007 to
        // 100012 and gets only drop, locked, with the forward note; 100015 gets drop or ignore;
        // 100035 gets info or ignore; 100026 gets disconnect or ignore; any id not listed gets
        // info, locked.
        if (rule.getRuleid() == 100001 || rule.getRuleid() == 100003 ||
            rule.getRuleid() == 100004 ||
            (rule.getRuleid() >= 100007 && rule.getRuleid() <= 100012) ||
            rule.getRuleid() == 100018 || (rule.getRuleid() >= 100021 && rule.getRuleid() <= 100023) ||
            rule.getRuleid() == 100027 ||
            rule.getRuleid() == 100042 ||
            rule.getRuleid() == 100043 || rule.getRuleid() == 100030 ||
            (rule.getRuleid() >= 100045 && rule.getRuleid() <= 100047) ||
            rule.getRuleid() == 100051 ||
            rule.getRuleid() == 100055 || rule.getRuleid() == 100056 ||
            rule.getRuleid() == 100058 || rule.getRuleid() == 100059 ||
            rule.getRuleid() == 100060 || rule.getRuleid() == 100062 ||
            rule.getRuleid() == 100063)
        {
          jComboBoxPriority.addItem("drop");
          jComboBoxPriority.setEnabled(false);
          jLabelForwardNote.setVisible(true);
        }
        else if (rule.getRuleid() == 100002 || rule.getRuleid() == 100005 ||
            rule.getRuleid() == 100006 ||
            (rule.getRuleid() >= 100014 && rule.getRuleid() <= 100016) ||
            rule.getRuleid() == 100019 ||
            rule.getRuleid() == 100020 || rule.getRuleid() == 100024 ||
            rule.getRuleid() == 100025 || rule.getRuleid() == 100044 ||
            rule.getRuleid() == 100028 || rule.getRuleid() == 100029 ||
            rule.getRuleid() == 100048 || rule.getRuleid() == 100049 ||
            rule.getRuleid() == 100050 ||
            (rule.getRuleid() >= 100052 && rule.getRuleid() <= 100054) ||
            rule.getRuleid() == 100057 || rule.getRuleid() == 100061 ||
            rule.getRuleid() == 100064)
        {
          jComboBoxPriority.addItem("drop");
          jComboBoxPriority.addItem("ignore");
          jComboBoxPriority.setEnabled(true);
        }
        else if (rule.getRuleid() == 100017 || (rule.getRuleid() >= 100033 && rule.getRuleid() <= 100041))
        {
          jComboBoxPriority.addItem("info");
          jComboBoxPriority.addItem("ignore");
          jComboBoxPriority.setEnabled(true);
        }
        else if (rule.getRuleid() == 100026)
        {
          jComboBoxPriority.addItem("disconnect");
          jComboBoxPriority.addItem("ignore");
          jComboBoxPriority.setEnabled(true);
        }
        else if (rule.getRuleid() == 100031 || rule.getRuleid() == 100142)
        {
          // Ids 100031 and 100142 offer only info, locked, but unlike the drop-only group they do
          // not show the forward note.
          jComboBoxPriority.addItem("info");
          jComboBoxPriority.setEnabled(false);
        }
        else if ((rule.getRuleid() >= 100100 && rule.getRuleid() <= 100102) ||
            (rule.getRuleid() >= 100104 && rule.getRuleid() <= 100109))
        {
          // Ids 100100 to 100102 and 100104 to 100109 get disconnect only, locked. 100103 lies
          // outside both ranges, so it falls to the final branch and gets info.
          jComboBoxPriority.addItem("disconnect");
          jComboBoxPriority.setEnabled(false);
          jLabelForwardNote.setVisible(true);
        }
        else
        {
          jComboBoxPriority.addItem("info");
          jComboBoxPriority.setEnabled(false);
        }
      }
      else
      {
        // Anomaly rules outside category 13 offer info, disconnect and ignore.
        // RuntimeVars.isThreatLevelEditable decides from the id whether the choice is unlocked or
        // locked with the forward note.
        jComboBoxPriority.addItem("info");
        jComboBoxPriority.addItem("disconnect");
        jComboBoxPriority.addItem("ignore");
        // The threat level is locked for rules that are not editable
        if (RuntimeVars.isThreatLevelEditable(rule.getRuleid()))
        {
          jComboBoxPriority.setEnabled(true);
        }
        else
        {
          jComboBoxPriority.setEnabled(false);
          jLabelForwardNote.setVisible(true);

        }

      }

      // The labels and tooltips switch to the anomaly texts (the ToolTipText2 keys), matching the
      // action words now in the combo.
      jLabelPriority.setText(RuntimeVars.getNativeLangString("FrameUserDef_jLabelPriority_Text"));
      jLabelPriority.setDisplayedMnemonic(RuntimeVars.getNativeLangString(
          "FrameUserDef_jLabelPriority_Mnemonic").charAt(0));

      jLabelPriority.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString(
          "FrameUserDef_jLabelPriority_ToolTipText2"));
      jComboBoxPriority.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
          "FrameUserDef_jLabelPriority_ToolTipText2"));

      jLabelFamily.setToolTipText(RuntimeVars.startHtmlTag +
                                  RuntimeVars.getNativeLangString("FrameUserDef_jLabelFamily_ToolTipText2"));
      jComboBoxFamily.setToolTipText(RuntimeVars.startHtmlTag +
                                     RuntimeVars.getNativeLangString(
          "FrameUserDef_jLabelFamily_ToolTipText2"));

      jLabelPktDir.setToolTipText(RuntimeVars.startHtmlTag +
                                  RuntimeVars.getNativeLangString("FrameUserDef_jLabelPktDir_ToolTipText2"));

      // Group 3 takes everything after ANMLYLOGCNTRL= to the end of the string,
      // case-insensitively. With no match the loop below sees an empty string and changes nothing.
      Regex r1 = Regex.perlCode("/(\\s*)ANMLYLOGCNTRL(\\s*)=(.*)/i");
      String protcolAnomaly = "";
      if (r1.search(ruleString))
      {
        protcolAnomaly = r1.stringMatched(3);
      }

      // Each property is name:value; with optional spaces, and the value in group 3 stops at
      // whitespace or a semicolon. For
      // rule:100009;logth:$DEF_LOGTH;timeth:5;issuemask:$DEF_MASK;actiontype:drop; the loop sets
      // the id to 100009, the global log threshold, the custom time threshold 5, the global mask
      // and the drop action.
      Regex reg = Regex.perlCode(
          "/(rule|logth|timeth|issuemask|" +
          "actiontype):(\\s*)([^;\\s]*)(\\s*);/i");

      // Apply each stored property to the controls
      while (reg.search(protcolAnomaly))
      {
        if (reg.stringMatched(1).toLowerCase().equals("rule"))
        {
          jTextFieldIntotoID.setText(reg.stringMatched(3));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("logth"))
        {
          parseLogThreshold(reg.stringMatched(3));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("timeth"))
        {
          parseTimeThreshold(reg.stringMatched(3));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("issuemask"))
        {
          parseIssueMask(reg.stringMatched(3));
        }
        else if (reg.stringMatched(1).toLowerCase().equals("actiontype"))
        {
          jComboBoxPriority.setSelectedItem(reg.stringMatched(3));
        }
        // right() is the text after the current match, so each pass consumes one property.
        // Searching the same string again would return the same match forever.
        protcolAnomaly = reg.right();
      }
      // Limits editing to the General tab and locks packet direction and family for anomaly rules,
      // whose string carries no pktdir entry.
      validateProtocolAnomaly();
    } //End -  if (rule.getFamily() == RuntimeVars.getFamilyFromName("Protocol Anomaly"))
    else
    {
      // Other rules use signature families: the combo is refilled and then selected at the index
      // RuntimeVars maps the family id to.
      jComboBoxFamily.removeAllItems();

      SimpleObject[] fam = RuntimeVars.getSignatureFamilies();
      for (int i = 0; i < fam.length; i++)
      {
        jComboBoxFamily.addItem(fam[i]);
      }
      jComboBoxFamily.setSelectedIndex(RuntimeVars.getSignatureFamilyIndexFromID(rule.getFamily()));

      // The pattern splits the string at SELECTOR=, DETECT= and ACTION=, with spaces allowed
      // around each keyword and its equals sign; groups 3, 5, 7 and 9 are the four bodies. A
      // string lacking any keyword, or with them in another order, matches nothing and the
      // controls keep their defaults. For
      // LOCAL=rule:300005;SELECTOR=SIP:ANY;DETECT=pkts:10;ACTION=TYPE:X; the bodies are
      // rule:300005;, SIP:ANY;, pkts:10; and TYPE:X;.
      Regex r1 = Regex.perlCode("/(\\s*)LOCAL(\\s*)=(.*)SELECTOR(\\s*)=" +
                                "(.*)DETECT(\\s*)=(.*)ACTION(\\s*)=(.*)/i");


      if (r1.search(ruleString))
      {
        strLocal = r1.stringMatched(3);
        strSelector = r1.stringMatched(5);
        strDetect = r1.stringMatched(7);
        strAction = r1.stringMatched(9);

        GlobalOptions.GlobalLog.info("Local: " + strLocal);
        GlobalOptions.GlobalLog.info("Selector: " + strSelector);
        GlobalOptions.GlobalLog.info("Detect1: " + strDetect);
        GlobalOptions.GlobalLog.info("Action: " + strAction);

        // parseLocal sets the id, thresholds, direction and mask, parseSelector the source and
        // destination widgets, parseDetect the header panels, time window and rate limit, and
        // parseAction the priority.
        parseLocal(strLocal);
        parseSelector(strSelector);
        parseDetect(strDetect);
        parseAction(strAction);
      }


    }

    // Runs for every rule, so the detection tabs and save button follow the parsed selector before
    // the dialog is shown.
    validateFields();
    // New rules get focus in the name field, which checkGeneral requires to be non-blank.
    if (newRule)
    {
      jTextFieldRuleName.requestFocus();
    }
  }

  public void loadProtocolAnamoly()
  {
  }

  /**
   * Copies the controls into rule and then inserts it (for a new rule) or updates it by key. SQL
   * errors are printed and not rethrown; false is returned when the rule was not stored.
   */
  public boolean saveData()
  {
    String sRuleStr = "";
    String html = new String();


    // A new rule gets its id before the string is built, because getLocalStr and the anomaly
    // string both read the id field.
    if (newRule)
    {
      try
      {
        DatabaseAccess dbAccess = new DatabaseAccess();
        // If the connection fails, no id is assigned and the rule keeps id 0 for the insert below.
        if (dbAccess.connect())
        {
          String query = DatabaseQueryBuilder.
              queryForFrameUserDefSaveDataSelect(rule.getSensorID());
          ResultSet r = dbAccess.executeQuery(query);
          r.next();
          // The first column of this query plus one becomes the id, so 300004 gives 300005. The id
          // field is updated too, so the LOCAL rule entry carries the new id.
          jTextFieldIntotoID.setText(new Integer(r.getInt(1) + 1).toString());
          rule.setRuleid(r.getInt(1) + 1);

          query = DatabaseQueryBuilder.queryForCntUserDefRules(rule.
              getSensorID());
          r = dbAccess.executeQuery(query);
          r.next();
          // The first user defined rule starts at 300000
          if (r.getInt(1) == 0)
          {
            jTextFieldIntotoID.setText("300000");
            rule.setRuleid(300000);
          }

        }
        dbAccess.disconnect();
      }
      catch (SQLException exe)
      {
        exe.printStackTrace();
        return false;
      }
    }


    // The family chosen in the combo, not the rule's stored family, decides which string format is
    // built.
    if ( ( (SimpleObject) jComboBoxFamily.getSelectedItem()).getId() !=
        RuntimeVars.getFamilyFromName("Protocol Anomaly"))
    {
      // The four parts are joined with no separator, and loadRule splits them again on the
      // SELECTOR=, DETECT= and ACTION= keywords. getActionStr also writes the family, log
      // description and id fields into rule as a side effect.
      sRuleStr = getLocalStr() + getSelectorStr() + getDetectStr() +
          getActionStr();
    }
    else
    {
      // Example:
      // ANMLYLOGCNTRL=rule:100009;logth:$DEF_LOGTH;timeth:$DEF_TIMETH;issuemask:MMNMN;actiontype:drop;
      // which loadRule reads back property by property.
      sRuleStr =
          "ANMLYLOGCNTRL=rule:" + jTextFieldIntotoID.getText().trim() + ";" +
          "logth:" + getLogThreshold() + ";" +
          "timeth:" + getTimeThreshold() + ";" +
          "issuemask:" + getIssueMask() + ";" +
          "actiontype:" + jComboBoxPriority.getSelectedItem().toString() +
          ";";
    }
    GlobalOptions.GlobalLog.info("The rule string generated is: " + sRuleStr);
    // The new string goes into the user-defined column. For existing rules the default string is
    // left as it was; for new rules it is set empty below.
    rule.setUserdef(sRuleStr);

    rule.setRulename(jTextFieldRuleName.getText());

    // The editor returns a whole HTML document, and only the part after the opening body tag up to
    // the closing tag is kept. If the editor text has no body tag, the description is stored as an
    // empty string.
    html = jEditorPaneDescription.getText();
    System.out.println("Str.... " + html);
    int start = 0, end = 0;
    String bodyStr = "";
    if (html.indexOf("<body>") != -1)
    {
      start = html.indexOf("<body>");
      end = html.indexOf("</body>");
      bodyStr = html.substring(start + 7, end);
    }

    rule.setRuledesc(bodyStr);

    html = jEditorPaneLogDescription.getText();
    if (html.indexOf("<body>") != -1)
    {
      start = html.indexOf("<body>");
      end = html.indexOf("</body>");
      bodyStr = html.substring(start + 7, end);
    }


    // This overwrites the full log description that getActionStr stored earlier with the body part
    // taken just above.
    rule.setLogdesc(bodyStr);
    rule.setCveid(jTextFieldCVEID.getText());
    rule.setBugtraqid(jTextFieldBugtraqID.getText());
    rule.setFamily( ( (SimpleObject) jComboBoxFamily.getSelectedItem()).
                   getId());

    // Stores the id of the custom direction item even when the global option is selected; the
    // LOCAL string carries the global choice separately.
    rule.setPktDir( ( (SimpleObject) jComboBoxPktDir.getSelectedItem()).
                   getId());

    GlobalOptions.GlobalLog.info("The category is" +
                                 CategoryFinder.FindCategory(rule.getDefaultrule()));
    // CategoryFinder derives the category and probe flag from the string just built, which begins
    // with LOCAL= or ANMLYLOGCNTRL=.
    if (!sRuleStr.equals(""))
    {
      rule.setCategory(CategoryFinder.FindCategory(sRuleStr));
      rule.setProbe(CategoryFinder.ProbeRule(sRuleStr));
    }
    else
    {
      rule.setCategory(CategoryFinder.FindCategory(rule.getDefaultrule()));
      rule.setProbe(CategoryFinder.ProbeRule(rule.getDefaultrule()));
    }

    if (newRule)
    {
      try
      {
        // A new rule has no default string and starts enabled with upload 1. A null scan id is
        // replaced by an empty string before the insert.
        rule.setDefaultrule("");
        rule.setUpload( (byte) 1);
        if (rule.getNessusid() == null)
        {
          rule.setNessusid( "");
        }
        // A false result from insert ends the save with no audit entry, and the dialog stays open
        // because the save handler disposes only on true.
        if (!rule.insert())
          return false;

        try
        {
          String des = "New Signature/Rule is added with rule name " +
              rule.getRulename();

          // Audit logging failures are logged as severe and neither undo nor fail the save.
          RuntimeVars.auditLogs.addNewConfigurationActivity(

              "Add - New Signature/Rule Inserted", RuntimeVars.loginName,
              des);
        }

        catch (Exception ex)
        {
          GlobalOptions.GlobalLog.severe(
              "Error While Inserting Configuration Activities " +
              ex.getMessage());

        }


      }

      catch (SQLException ex1)
      {
        ex1.printStackTrace();
        return false;
      }
    }
    else
    {
      try
      {
        // Updates the row keyed by the rule id. A false result or an SQLException returns false,
        // so the dialog stays open.
        if (!rule.updateByKey())
          return false;
        try
        {
          String des =
              "Signature/Rule is modified which has rule id " +
              rule.getRuleid();

          RuntimeVars.auditLogs.addNewConfigurationActivity(

              "Modify - Signature/Rule Modified", RuntimeVars.loginName,
              des);
        }

        catch (Exception ex)
        {
          GlobalOptions.GlobalLog.severe(
              "Error While Inserting Configuration Activities " +
              ex.getMessage());
        }


      }
      catch (SQLException ex)
      {
        GlobalOptions.GlobalLog.severe("Failed to save rule to the database");
        ex.printStackTrace();
        return false;
      }
    }
    return true;
  }

  /**
   * Reads the LOCAL body property by property with the same name:value; pattern as the anomaly
   * loop, plus pktdir. Each value goes to its control: pktdir:$DEF_OUTBOUND selects the global
   * direction radio and index 1 of the global combo. Entries with other names are not matched and
   * are skipped.
   */
  public void parseLocal(String local)
  {
    Regex reg = Regex.perlCode(
        "/(rule|logth|timeth|pktdir|" +
        "issuemask):(\\s*)([^;\\s]*)(\\s*);/i");
    while (reg.search(local))
    {
      if (reg.stringMatched(1).toLowerCase().equals("rule"))
      {
        jTextFieldIntotoID.setText(reg.stringMatched(3));
      }
      else if (reg.stringMatched(1).toLowerCase().equals("logth"))
      {
        parseLogThreshold(reg.stringMatched(3));
      }
      else if (reg.stringMatched(1).toLowerCase().equals("timeth"))
      {
        parseTimeThreshold(reg.stringMatched(3));
      }
      else if (reg.stringMatched(1).toLowerCase().equals("pktdir"))
      {
        parsePacketDirection(reg.stringMatched(3));
      }
      else if (reg.stringMatched(1).toLowerCase().equals("issuemask"))
      {
        parseIssueMask(reg.stringMatched(3));
      }
      // Continue searching after the current match.
      local = reg.right();
    }
  }

  /**
   * A value starting with $ selects the global log threshold. Any other value selects custom,
   * enables the field through the handler and shows the value, so 3 gives custom with 3. Null
   * leaves the controls unchanged.
   */
  public void parseLogThreshold(String threshold)
  {
    if (threshold == null)
    {
      return;
    }
    if (threshold.startsWith("$"))
    {
      jRadioButtonLogThrsGlobal.setSelected(true);
      jRadioButtonLogThrsGlobal_actionPerformed(null);
    }
    else
    {
      jRadioButtonLogThrsCustom.setSelected(true);
      jRadioButtonLogThrsCustom_actionPerformed(null);
      jTextFieldThreshold.setText(threshold);
    }
  }

  /**
   * Same rule as parseLogThreshold, applied to the time threshold radio buttons and field.
   */
  public void parseTimeThreshold(String threshold)
  {
    if (threshold == null)
    {
      return;
    }
    if (threshold.startsWith("$"))
    {
      jRadioButtonTimeThrsGlobal.setSelected(true);
      jRadioButtonTimeThrsGlobal_actionPerformed(null);
    }
    else
    {
      jRadioButtonTimeThrsCustom.setSelected(true);
      jRadioButtonTimeThrsCustom_actionPerformed(null);
      jTextFieldThresholdTime.setText(threshold);
    }

  }

  /**
   * A $ value selects the global radio and the global combo at the id
   * getPacketDirectionGlobalFromName finds, which is 0 for an unknown name. Any other value
   * selects custom and the index RuntimeVars returns for the name.
   */
  public void parsePacketDirection(String pktDir)
  {
    if (pktDir == null)
    {
      return;
    }
    if (pktDir.startsWith("$"))
    {
      jRadioButtonPktDirGlobal.setSelected(true);
      jRadioButtonPktDirGlobal_actionPerformed(null);
      jComboBoxPktDirGlobal.setSelectedIndex(getPacketDirectionGlobalFromName(
          pktDir));
    }
    else
    {
      jRadioButtonPktDirCustom.setSelected(true);
      jRadioButtonPktDirCustom_actionPerformed(null);
      jComboBoxPktDir.setSelectedIndex(RuntimeVars.getPacketDirectionFromName(
          pktDir));
    }
  }

  /**
   * $DEF_MASK in any letter case selects the global mask. Any other value selects custom and reads
   * five characters, one per box, where M checks a box and any other character clears it: NMNMN
   * clears source IP, checks destination IP, clears protocol, checks source port and clears
   * destination port. A value shorter than five characters throws StringIndexOutOfBoundsException.
   */
  public void parseIssueMask(String issuemask)
  {
    if (issuemask == null)
    {
      return;
    }
    if (issuemask.equalsIgnoreCase("$DEF_MASK"))
    {
      jRadioButtonIssueMaskGlobal.setSelected(true);
      jRadioButtonIssueMaskGlobal_actionPerformed(null);
    }
    else
    {
      jRadioButtonIssueMaskCustom.setSelected(true);
      jRadioButtonIssueMaskCustom_actionPerformed(null);
      // Each position marks one field: source IP, destination IP, protocol, source port, destination port
      if (issuemask.charAt(0) == 'M')
        jCheckBoxSIP.setSelected(true);
      else
        jCheckBoxSIP.setSelected(false);

      if (issuemask.charAt(1) == 'M')
        jCheckBoxDIP.setSelected(true);
      else
        jCheckBoxDIP.setSelected(false);

      if (issuemask.charAt(2) == 'M')
        jCheckBoxProtocol.setSelected(true);
      else
        jCheckBoxProtocol.setSelected(false);

      if (issuemask.charAt(3) == 'M')
        jCheckBoxSP.setSelected(true);
      else
        jCheckBoxSP.setSelected(false);

      if (issuemask.charAt(4) == 'M')
        jCheckBoxDP.setSelected(true);
      else
        jCheckBoxDP.setSelected(false);

    }
  }

	/**
	 * Linear, case-insensitive search of PacketDirectionGlobal by name that returns the entry's
	 * id: $def_common gives 2. When nothing matches it returns 0, the same result as $DEF_INBOUND.
	 */
	public static int getPacketDirectionGlobalFromName(String name) {
	      for(int i=0; i < PacketDirectionGlobal.length; i++) {
	        if(PacketDirectionGlobal[i].getName().equalsIgnoreCase(name)) {
	          return PacketDirectionGlobal[i].getId();
	        }
	      }
	      return 0;
	    }
	
	/**
	 * construct local tab settings
	 * @return the LOCAL= settings string
	 */
	public String getLocalStr() {
		String sLocal = "";
		// Each part is written only when non-blank, in the order rule, pktdir, logth, timeth,
		// issuemask. With id 300005 and global thresholds and mask, the result is
		// LOCAL=rule:300005;pktdir:X;logth:$DEF_LOGTH;timeth:$DEF_TIMETH;issuemask:$DEF_MASK;
		// where X is the text of the selected direction item.
		String sRule = jTextFieldIntotoID.getText().trim();
		String sLogth = "";
		String sTimeth = "";
		String sPktDir = "";
		String issuemask = "";
		
		sPktDir = getPacketDirection();
		sLogth = getLogThreshold();
		sTimeth = getTimeThreshold();
	
		if ( sRule != null && !sRule.trim().equals("")) {
			sLocal += "rule:" + sRule + ";";
		}
		if (sPktDir != null && !sPktDir.trim().equals("")) {
			sLocal += "pktdir:" + sPktDir + ";";
		}
		// A blank custom threshold drops the logth entry entirely, so on reload parseLogThreshold
		// is not called and the default global selection remains.
		if (sLogth != null && !sLogth.trim().equals("")) {
			sLocal += "logth:" + sLogth + ";";
		}
		
		if (sTimeth != null && !sTimeth.trim().equals("")) {
			sLocal += "timeth:" + sTimeth + ";";
		}
		
		issuemask = getIssueMask();
		
		if (issuemask != null && !issuemask.trim().equalsIgnoreCase("")) {
			sLocal += "issuemask:" + issuemask + ";";
		}
		sLocal = "LOCAL=" + sLocal;
		return sLocal;
	}
	/**
	 * Returns the $DEF_LOGTH placeholder when global is selected, otherwise the trimmed custom
	 * text, which may be empty.
	 */
	private String getLogThreshold(){
		if (jRadioButtonLogThrsGlobal.isSelected()) {
			return"$DEF_LOGTH";
		} else {
			return jTextFieldThreshold.getText().trim();
		}
	}
	
	/**
	 * Returns $DEF_TIMETH for the global choice, otherwise the trimmed custom text.
	 */
	private String getTimeThreshold(){
		if (jRadioButtonTimeThrsGlobal.isSelected())	{
			return "$DEF_TIMETH";
		} else {
			return jTextFieldThresholdTime.getText().trim();
		}
	}
	
	/**
	 * Uses the text of the selected item of whichever combo the direction radio choice enables.
	 */
	private String getPacketDirection () {
		if(jRadioButtonPktDirGlobal.isSelected()) {
			return jComboBoxPktDirGlobal.getSelectedItem().toString();
		} else {
			return jComboBoxPktDir.getSelectedItem().toString();
		}
		
	}
	
	
	/**
	 * Global gives $DEF_MASK. Custom gives five letters, M for each checked box and N otherwise,
	 * so checking only the source IP and destination port boxes gives MNNNM.
	 */
	private String getIssueMask(){
		//SIP, DIP, proto, SP, DP
		String issuemask = "";
		if (jRadioButtonIssueMaskGlobal.isSelected()) {
					issuemask = "$DEF_MASK";
		}
		else {
			if (jCheckBoxSIP.isSelected()) {
				issuemask += "M";
			} else {
				issuemask += "N";
			}
			
			if (jCheckBoxDIP.isSelected()) {
				issuemask += "M";
			} else {	
					issuemask += "N";
			}
			
			if (jCheckBoxProtocol.isSelected()) {
				issuemask += "M";
			} else {
				
					issuemask += "N";
			} 
			
			if (jCheckBoxSP.isSelected()) {
				issuemask += "M";
			} else {
				
					issuemask += "N";
			}
			
			if (jCheckBoxDP.isSelected()) {
				issuemask += "M";
			} else {	
				
					issuemask += "N";
			}
		}
		return issuemask;
	}

	/**
	 * Applies the SELECTOR body to the source and destination widgets. Names match
	 * case-insensitively, and values stop at whitespace or a semicolon. ANY selects the Any
	 * button. A value containing ! selects custom with the Not box checked and drops its first
	 * character, so DP:!80; shows 80 with Not checked. DIP, IPPROTO and DP entries select the
	 * custom destination, but a TO entry anywhere makes the port map win after the loop.
	 */
	public void parseSelector (String selector) {
		Regex reg = Regex.perlCode("/(SIP|DIP|IPPROTO|SP|DP|DIR|TO):(\\s*)([^;\\s]*)(\\s*);/i");

		boolean bPortmap = false;
		boolean bDestCustom = false;
		while (reg.search(selector) ) {
			
			if (reg.stringMatched(1).toLowerCase().equals("sip")) {
				if (reg.stringMatched(3).toLowerCase().equals("any")) {
					jRadioButtonSourceIPAny.setSelected(true);
					jTextFieldSourceIPCustom.setEnabled(false);
					
					jComboBoxSourceIPDB.setEnabled(false);
					jCheckBoxSourceIPNot.setEnabled(false);
					
				} else if ((reg.stringMatched(3).equalsIgnoreCase("$DEF_INT_CLI")) || 
						reg.stringMatched(3).toLowerCase().equalsIgnoreCase("Internal Client")) {
					
					jRadioButtonSourceIPDB.setSelected(true);
					jComboBoxSourceIPDB.setSelectedItem("Internal Client");
					jTextFieldSourceIPCustom.setEnabled(false);
					jCheckBoxSourceIPNot.setEnabled(false);
					
				} else if (reg.stringMatched(3).equalsIgnoreCase("$DEF_EXT_CLI") ||
						(reg.stringMatched(3).toLowerCase().equalsIgnoreCase("External Client"))) {
					jRadioButtonSourceIPDB.setSelected(true);
					jComboBoxSourceIPDB.setSelectedItem("External Client");
					jTextFieldSourceIPCustom.setEnabled(false);
					jCheckBoxSourceIPNot.setEnabled(false);
					
				} else {
					// A custom source IP enables the Not box and locks the database combo. The
					// text shows the value, minus its first character when it carries a !.
					jRadioButtonSourceIPCustom.setSelected(true);
					jCheckBoxSourceIPNot.setEnabled(true);
					if (reg.stringMatched(3).indexOf("!") == -1) {
						jTextFieldSourceIPCustom.setText(reg.stringMatched(3));
					
						jCheckBoxSourceIPNot.setSelected(false);
					} else {
					jTextFieldSourceIPCustom.setText(reg.stringMatched(3).substring(1, reg.stringMatched(3).length()));
						jCheckBoxSourceIPNot.setSelected(true);
					}
					
					jComboBoxSourceIPDB.setEnabled(false);
				}
			} else if (reg.stringMatched(1).toLowerCase().equals("dip")) {
				bDestCustom = true;
				
				if (reg.stringMatched(3).toLowerCase().equals("any")) {
					jRadioButtonDestIPAny.setSelected(true);
					jTextFieldDestIPCustom.setEnabled(false);
					
					jCheckBoxDestIPNot.setEnabled(false);
					jComboBoxDestIPDB.setEnabled(false);
				} else if (reg.stringMatched(3).equals("$DEF_INT_SERV") || 
						reg.stringMatched(3).toLowerCase().equals("Internal Server")
						) {
					jRadioButtonDestIPDB.setSelected(true);
					jComboBoxDestIPDB.setSelectedItem("Internal Server");
					jCheckBoxDestIPNot.setEnabled(false);
					jTextFieldDestIPCustom.setEnabled(false);
				} else if (reg.stringMatched(3).equals("$DEF_EXT_SERV")
				|| reg.stringMatched(3).toLowerCase().equals("External Server")) {
					jRadioButtonDestIPDB.setSelected(true);
					jComboBoxDestIPDB.setSelectedItem("External Server");
					jCheckBoxDestIPNot.setEnabled(false);
					jTextFieldDestIPCustom.setEnabled(false);
				} else {
					jRadioButtonDestIPCustom.setSelected(true);
					jComboBoxDestIPDB.setEnabled(false);
					
					if (reg.stringMatched(3).indexOf("!") == -1) {
						jTextFieldDestIPCustom.setText(reg.stringMatched(3));
						jCheckBoxDestIPNot.setSelected(false);
					} else {
						jTextFieldDestIPCustom.setText(reg.stringMatched(3).substring(1, reg.stringMatched(3).length()));
						jCheckBoxDestIPNot.setSelected(true);
					}
					
					jCheckBoxDestIPNot.setEnabled(true);
					jComboBoxDestIPDB.setEnabled(true);
					
				}
			
			} else if (reg.stringMatched(1).toLowerCase().equals("ipproto")) {
				bDestCustom = true;
				
				// The value must equal a protocol item exactly; a value such as tcp matches no
				// item, so the combo keeps its current selection.
				jComboBoxProtocol.setSelectedItem(reg.stringMatched(3));
			} else if (reg.stringMatched(1).toLowerCase().equals("sp")) {
				if (reg.stringMatched(3).toLowerCase().equals("any")) {
					jRadioButtonSourcePortAny.setSelected(true);
					jTextFieldSourcePortCustom.setEnabled(false);
					jCheckBoxSourcePortNot.setSelected(false);
					jCheckBoxSourcePortNot.setEnabled(false);
					
				} else {
					jRadioButtonSourcePortCustom.setSelected(true);
					jCheckBoxSourcePortNot.setEnabled(true);
					if (reg.stringMatched(3).indexOf("!") == -1) {
						jTextFieldSourcePortCustom.setText(reg.stringMatched(3));
						jCheckBoxSourcePortNot.setSelected(false);
					} else {
						jCheckBoxSourcePortNot.setSelected(true);
						jTextFieldSourcePortCustom.setText(reg.stringMatched(3).substring(1, reg.stringMatched(3).length()));
					}
				}
			} else if (reg.stringMatched(1).toLowerCase().equals("dp")) {
				bDestCustom = true;
				
				if (reg.stringMatched(3).toLowerCase().equals("any")) {
					jRadioButtonDestPortAny.setSelected(true);
					jTextFieldDestPortCustom.setEnabled(false);
					jCheckBoxDestPortNot.setEnabled(false);
				} else {
					jRadioButtonDestPortCustom.setSelected(true);
					jCheckBoxDestPortNot.setEnabled(true);
					if (reg.stringMatched(3).indexOf("!") == -1) {
						jTextFieldDestPortCustom.setText(reg.stringMatched(3));
						jCheckBoxDestPortNot.setSelected(false);
					} else {
						jTextFieldDestPortCustom.setText(reg.stringMatched(3).substring(1, reg.stringMatched(3).length()));
						jCheckBoxDestPortNot.setSelected(true);
		
					}
				}
			
			} else if (reg.stringMatched(1).toLowerCase().equals("dir")) {

				jComboBoxDirection.setSelectedItem(reg.stringMatched(3));
			} else if (reg.stringMatched(1).toLowerCase().equals("to")) {
				bPortmap = true;
				
				jRadioButtonDestPortmap.setSelected(true);
				// Uppercased so that a lower-case entry such as to:http; can still match an
				// upper-case port map item.
				jComboBoxDestPortmap.setSelectedItem(reg.stringMatched(3).toUpperCase());
			}
			
			// Once any destination entry has been seen, custom is selected again on every later
			// pass.
			if (bDestCustom) {
				jRadioButtonDestCustom.setSelected(true);
			}
			
			selector = reg.right();

		}
		
		// The port map choice overrides custom whatever order the entries came in.
		if (bPortmap) {
			jRadioButtonDestPortmap.setSelected(true);
		}
		// setSelected fired no action events, so the port map combo's enabled state is set here
		// directly; validateFields later sets it again.
		if(!jRadioButtonDestPortmap.isSelected()) {
			jComboBoxDestPortmap.setEnabled(false);	
		}
	}
	

	public String getSelectorStr() {
		String sSelect ="";
		boolean bPortmap = false;
		
		String sSip = "";
		String sDip = "";
		String sSp = "";
		String sDp = "";
		
		String sSIpdb = (String)jComboBoxSourceIPDB.getSelectedItem();
		String sSIpCustom = jTextFieldSourceIPCustom.getText();
		String sSpCustom = jTextFieldSourcePortCustom.getText();
		
		String sTo = (String)jComboBoxDestPortmap.getSelectedItem();
		
		String sDIpdb = (String)jComboBoxDestIPDB.getSelectedItem();
		String sDIpCustom = jTextFieldDestIPCustom.getText();
		String sDpCustom = jTextFieldDestPortCustom.getText();
		
		String sIpproto = (String)jComboBoxProtocol.getSelectedItem();
		String sDir = (String)jComboBoxDirection.getSelectedItem();
		
		
		// bPortmap decides which destination entries are written further down.
		if (jRadioButtonDestPortmap.isSelected()) {
			bPortmap = true;
		}
		
		
//		Source IP
		if (jRadioButtonSourceIPAny.isSelected()) {
			sSip = "ANY";
		} else if (jRadioButtonSourceIPDB.isSelected()) {
			// An IP database item other than the two client names leaves sSip empty, so no SIP
			// entry is written.
			if (sSIpdb.equalsIgnoreCase("Internal Client")) {
				sSip = "$DEF_INT_CLI";
			} else if (sSIpdb.equalsIgnoreCase("External Client")) {
				sSip = "$DEF_EXT_CLI";
			}
		} else if (jRadioButtonSourceIPCustom.isSelected()) {
			// The custom text is written untrimmed, and the Not box adds a leading !, which
			// parseSelector strips again on load.
			sSip = sSIpCustom;
			if (jCheckBoxSourceIPNot.isSelected()) {
				sSip= "!" + sSip;
			} 
			
		}
//		Source IP

		
/*		Dest IP, Dest Port if custom selected
*/
		if (jRadioButtonDestCustom.isSelected()) {		
			//dest ip
			if (jRadioButtonDestIPAny.isSelected()) {
				// Destination values are read only for a custom destination; with the port map
				// chosen, sDip and sDp stay empty.
				sDip = "ANY";
			} else if (jRadioButtonDestIPDB.isSelected()) {
				if (sDIpdb.equalsIgnoreCase("Internal Server")) {
					sDip = "$DEF_INT_SERV";
				} else if (sDIpdb.equalsIgnoreCase("External Server")) {
					sDip = "$DEF_EXT_SERV";
				}
			} else if (jRadioButtonDestIPCustom.isSelected()) {
				sDip = sDIpCustom;
				if (jCheckBoxDestIPNot.isSelected() ) {
					sDip = "!" + sDip;
				}
			}
//			dest ip
		
			//dest port
			if (jRadioButtonDestPortAny.isSelected()) {
				sDp = "ANY";
			} else if (jRadioButtonDestPortCustom.isSelected()) {
				sDp = sDpCustom;
				if (jCheckBoxDestPortNot.isSelected()) {
					sDp = "!" + sDp;
				}
			}
		}


//		Source Port
		if (jRadioButtonSourcePortAny.isSelected()) {
			sSp = "ANY";
		} else if (jRadioButtonSourcePortCustom.isSelected()) {
			sSp = sSpCustom;
			if (jCheckBoxSourcePortNot.isSelected()) {
				sSp = "!" + sSp;
			} 
			
		}
//		Source Port			

		
		//			Source IP
		if (sSip != null && !sSip.trim().equals("")) {
			sSelect += "SIP:" + sSip + ";";
		}
//		Source IP		

		
//		Dest IP
		if (sDip != null && !sDip.trim().equals("") && (bPortmap == false)) {
			sSelect += "DIP:" + sDip + ";";
		}
//		Dest IP
	
	
//		IPPROTO
		if (sIpproto != null && !sIpproto.trim().equals("") && (bPortmap == false)) {
			sSelect += "IPPROTO:" + sIpproto + ";";
		}
//		IPPROTO		

		
//		Source Port
		if (sSp != null && !sSp.trim().equals("")) {
			sSelect += "SP:" + sSp + ";";
		}
//		Source Port
		
		
//		Dest Port
		if (sDp != null && !sDp.trim().equals("") && (bPortmap == false)) {
			sSelect += "DP:" + sDp + ";";
		}
//		Dest Port

		
//		Direction
		if (sDir != null  && !sDir.trim().equals("")) {
			sSelect += "DIR:" + sDir + ";";
		}
//		Direction
	
		
		//			TO
		if (sTo != null && !sTo.trim().equals("") && (bPortmap == true)) {
			// TO is written only with the port map chosen, using the combo text as it stands.
			sSelect += "TO:" + sTo + ";";
		}		
//		TO
		sSelect = "SELECTOR=" + sSelect;	
		GlobalOptions.GlobalLog.info("The select string from selector Screen: " + sSelect);
		return sSelect;
	
	}

	/**
	 * Passes the detect string to every header panel and then to the
	 * time window and rate limit parsers
	 */
	public void parseDetect (String detect) {
		// Every panel receives the full string whether or not its tab is enabled, so disabled tabs
		// still show their stored values.
		panelIPHeader.parseDetect(detect);
		panelTCPHeader.parseDetect(detect);
		panelUDPHeader.parseDetect(detect);
		panelICMPHeader.parseDetect(detect );
		panelContentHeader.parseDetect(detect);
		panelHTTPHeader.parseDetect(detect);
		panelSMTPHeader.parseDetect(detect);
		panelDNSHeader.parseDetect(detect);
		panelRPCHeader.parseDetect(detect);
		panelSNMPHeader.parseDetect(detect);
		panelPOP3Header.parseDetect(detect);
		panelIMAPHeader.parseDetect(detect);
		panelFTPHeader.parseDetect(detect);
		panelNNTPHeader.parseDetect(detect);
		panelPolymorphicShellCode.parseDetect(detect);
		
		//parse Time Window string
		parseDetectforTimeWnd(detect);
		parseDetectforRateLimit(detect);
	}


	/**
	 * Concatenates the detection fragments in tab order: the IP, content and shell code panels
	 * always, and each protocol and application panel only when its tab is enabled. The time
	 * window and rate limit parts follow when their panels are enabled, and the result is prefixed
	 * with DETECT=. Because tab states come from validateFields, values entered on a tab that a
	 * port map or protocol change disabled are left out of the saved rule.
	 */
	public String getDetectStr()
	
	{
		String sDetectStr="";

		//CommonHeader. ALWAYS.
		sDetectStr += panelIPHeader.getDetectStr();

		//protocol headers. Others.
		if(jTabbedPaneDetection.isEnabledAt(1)) sDetectStr += panelTCPHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(2)) sDetectStr += panelUDPHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(3)) sDetectStr += panelICMPHeader.getDetectStr();

		//content doesn't depend on the protocol being used.
		//ALWAYS.
		sDetectStr +=  panelContentHeader.getDetectStr() ;

		//application protocol headers, only for enabled tabs.
		if(jTabbedPaneDetection.isEnabledAt(5)) sDetectStr += panelHTTPHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(6)) sDetectStr += panelSMTPHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(7)) sDetectStr +=  panelDNSHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(8)) sDetectStr += panelRPCHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(9)) sDetectStr += panelSNMPHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(10)) sDetectStr += panelPOP3Header.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(11)) sDetectStr += panelIMAPHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(12)) sDetectStr += panelFTPHeader.getDetectStr();
		if(jTabbedPaneDetection.isEnabledAt(13)) sDetectStr += panelNNTPHeader.getDetectStr();


		sDetectStr +=  panelPolymorphicShellCode.getDetectStr() ;

		//Get Detect for time window.
		if(jPanelTime.isEnabled()) sDetectStr += getDetectforTimeWnd();

		//Get Detect for Rate Limit Window.
		if(jPanelRateLimit.isEnabled()) sDetectStr += getDetectforRateLimit();


		sDetectStr   = "DETECT="+sDetectStr;

		return sDetectStr;
	}
	/**
	 * Only the type entry changes a control, by selecting the matching priority item. Text, family
	 * and the id entries are matched and skipped; loadRule fills those fields from the rule's
	 * columns. Values here run to the next semicolon and may contain spaces.
	 */
	public void parseAction(String action)
	{
		Regex reg = Regex.perlCode("/(type|family|text|cveid|bugid|scanid):(\\s*)([^;]+);/i");
		while(reg.search(action)){
			if(reg.stringMatched(1).toLowerCase().equals("type")){
				jComboBoxPriority.setSelectedItem(reg.stringMatched(3));
			}
			else if(reg.stringMatched(1).toLowerCase().equals("text")){
			}
			else if(reg.stringMatched(1).toLowerCase().equals("cveid")){
			}
			else if(reg.stringMatched(1).toLowerCase().equals("bugid")){
			}
			else if(reg.stringMatched(1).toLowerCase().equals("scanid")){
			}
			else if(reg.stringMatched(1).toLowerCase().equals("family")){
			}
			action = reg.right();
		}
	}
	/**
	 * Returns ACTION= followed by TYPE:value; for a non-blank priority, for example
	 * ACTION=TYPE:info; or just ACTION= when blank. It also writes the selected family and any
	 * non-empty log description, CVE, bugtraq and scan id fields into rule, so calling it changes
	 * the rule object; empty fields leave the rule's earlier values in place.
	 */
	public String getActionStr()
	{
		String sAction="";

		String sType = (String) jComboBoxPriority.getSelectedItem();
		if(sType!= null && !sType.trim().equals("")){
			sAction += "TYPE:"+sType+";";
		}

		rule.setFamily(((SimpleObject) jComboBoxFamily.getSelectedItem()).getId());

		if(jEditorPaneLogDescription.getText().length() > 0){
			rule.setLogdesc(jEditorPaneLogDescription.getText());
		}
		if(jTextFieldCVEID.getText().length() > 0){
			rule.setCveid(jTextFieldCVEID.getText());
		}
		if(jTextFieldBugtraqID.getText().length() > 0){
			rule.setBugtraqid(jTextFieldBugtraqID.getText());
		}
		if(jTextFieldScanId.getText().length() > 0){
			rule.setNessusid(jTextFieldScanId.getText());
		}



		sAction="ACTION="+sAction;
		return sAction;
	}

	/**
	 * Finds the tmwind entry among the DETECT properties and splits its value on / and -.
	 * Three-letter tokens are days and two-letter tokens are hours. The first token of each kind
	 * sets the start and, because its counter has just moved to 2, the end as well; a second token
	 * then overwrites the end. So tmwind:MON-FRI/08-17; gives MON to FRI and 08 to 17, and
	 * tmwind:MON-FRI/-; sets days only.
	 */
	public void parseDetectforTimeWnd(String detect){
		// The pattern allows a comparison operator and quotes around the value. Group 5 is the
		// bare value, and the rate limit parser uses the same pattern.
		Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
		while(reg.search(detect)){
			if(reg.stringMatched(1).toLowerCase().equals("tmwind")){
				StringTokenizer st = new StringTokenizer(reg.stringMatched(5),"/-");
				int dayCnt=1;
				int timeCnt=1;
				while(st.hasMoreTokens()) {
					String sToken = st.nextToken();
					if(sToken.length() ==3 && dayCnt ==1)
					{
						cStartDay.setSelectedItem(sToken);
						dayCnt++;
					}

					if(sToken.length() ==3 && dayCnt ==2)
					{
						cEndDay.setSelectedItem(sToken);
					}

					if(sToken.length() ==2 && timeCnt ==1)
					{
						cStartTime.setSelectedItem(sToken);
						timeCnt++;
					}


					if(sToken.length() ==2 && timeCnt ==2)
					{
						cEndTime.setSelectedItem(sToken);
					}


				} //while tokens

			} //if "tmwind"
			detect = reg.right();
		} //while regex
	}
	/**
	 * Writes tmwind:start-end/from-to; when both days or both hours are chosen, since each && pair
	 * binds before the ||. Days MON and FRI with no hours give tmwind:MON-FRI/-; and a lone start
	 * day writes nothing, which checkTime reports separately.
	 */
	public String getDetectforTimeWnd()
	{
		String sDetect="";
		String sStartDay= (String) cStartDay.getSelectedItem();
		String sEndDay= (String) cEndDay.getSelectedItem();
		String sStartTime = (String) cStartTime.getSelectedItem();
		String sEndTime = (String) cEndTime.getSelectedItem();

		String Tmwind = sStartDay+"-"+sEndDay+"/"+sStartTime+"-"+sEndTime;

		if ((sStartDay != null && !sStartDay.trim().equals("")) && (sEndDay != null && !sEndDay.trim().equals(""))
				|| (sStartTime != null && !sStartTime.trim().equals("")) && (sEndTime != null && !sEndTime.trim().equals("")))
		{
			sDetect += "tmwind:"+Tmwind+";";
		}
		GlobalOptions.GlobalLog.info("The detect string from Time Screen: "+sDetect);
		return sDetect;

	}
	/**
	 * Copies the pkts, bytes and secs values into their fields. pkts:100;secs:10; fills packets
	 * and seconds and leaves the bytes field as it was.
	 */
	public void parseDetectforRateLimit(String detect){
		Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
		while(reg.search(detect)){
			if(reg.stringMatched(1).toLowerCase().equals("pkts")){
				tPackets.setText(reg.stringMatched(5));
			}
			else if(reg.stringMatched(1).toLowerCase().equals("bytes")){
				tBytes.setText(reg.stringMatched(5));
			}
			else if(reg.stringMatched(1).toLowerCase().equals("secs")){
				tSecs.setText(reg.stringMatched(5));
			}
			detect = reg.right();
		} //while regex
	}
	/**
	 * Joins the non-blank fields in the order pkts, bytes, secs and writes them untrimmed. Packets
	 * 100 and seconds 10 give pkts:100;secs:10; and all blank gives an empty string.
	 */
	public String getDetectforRateLimit()
	{
		String sDetect="";

		String sPackets= tPackets.getText();
		String sBytes = tBytes.getText();
		String sSecs = tSecs.getText();

		if (sPackets != null && !sPackets.trim().equals(""))
		{
			sDetect = "pkts:"+sPackets+";";
		}
		if (sBytes != null && !sBytes.trim().equals(""))
		{
			sDetect += "bytes:"+sBytes+";";
		}
		if (sSecs != null && !sSecs.trim().equals(""))
		{
			sDetect += "secs:"+sSecs+";";
		}

		return sDetect;
	}

	/**
	 * Clears rule so getRule returns null once the dialog is cancelled, then closes it.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		rule=null;
		dispose();
	}

	/**
	 * Builds the selector string only for its log line; the returned string is not kept.
	 */
	void bGet_actionPerformed(ActionEvent e) {
		getSelectorStr();
	}
	/**
	 * Enables every detection tab except IP (0) and content (4), which no method here disables.
	 * Callers then turn off the tabs that do not apply.
	 */
	public void enableAllPanels(){
		jTabbedPaneDetection.setEnabledAt(1, true);
		jTabbedPaneDetection.setEnabledAt(2, true);
		jTabbedPaneDetection.setEnabledAt(3, true);
		jTabbedPaneDetection.setEnabledAt(5, true);
		jTabbedPaneDetection.setEnabledAt(6, true);
		jTabbedPaneDetection.setEnabledAt(7, true);
		jTabbedPaneDetection.setEnabledAt(8, true);
		jTabbedPaneDetection.setEnabledAt(9, true);
		jTabbedPaneDetection.setEnabledAt(10, true);
		jTabbedPaneDetection.setEnabledAt(11, true);
		jTabbedPaneDetection.setEnabledAt(12, true);
		jTabbedPaneDetection.setEnabledAt(13, true);
		jTabbedPaneDetection.setEnabledAt(14, true);
	}
	/**
	 * Both port map controls route to validateFields, which reads the radio button and the combo
	 * together.
	 */
	void jComboBoxDestPortmap_actionPerformed(ActionEvent e) {
		validateFields();
	}

	void jRadioButtonDestPortmap_actionPerformed(ActionEvent e) {
		validateFields();
	}

	/**
	 * Unlocks the custom destination controls, enabling each value field only if its radio button
	 * is selected, and locks the port map combo. It then reruns the handler of the selected IP
	 * button to set its combo, text field and Not box. Finally it enables all tabs and lets the
	 * protocol handler narrow them through validateFields.
	 */
	void jRadioButtonDestCustom_actionPerformed(ActionEvent e) {
		jRadioButtonDestIPAny.setEnabled(true);
		jRadioButtonDestIPDB .setEnabled(true);
		if(jRadioButtonDestIPDB .isSelected()) jComboBoxDestIPDB .setEnabled(true);
		else jComboBoxDestIPDB .setEnabled(false);

		jRadioButtonDestIPCustom.setEnabled(true);
		if(jRadioButtonDestIPCustom.isSelected()) jTextFieldDestIPCustom.setEnabled(true);
		else jTextFieldDestIPCustom.setEnabled(false);



		jRadioButtonDestPortAny.setEnabled(true);
		jRadioButtonDestPortCustom.setEnabled(true);
		if(jRadioButtonDestPortCustom.isSelected()) jTextFieldDestPortCustom.setEnabled(true);
		else jTextFieldDestPortCustom.setEnabled(false);

		jComboBoxProtocol.setEnabled(true);

		jComboBoxDestPortmap.setEnabled(false);

		if(jRadioButtonDestIPAny.isSelected())jRadioButtonDestIPAny_actionPerformed(e);
		else if(jRadioButtonDestIPDB.isSelected()) jRadioButtonDestIPDB_actionPerformed(e);
		else if(jRadioButtonDestIPCustom.isSelected()) jRadioButtonDestIPCustom_actionPerformed(e);

		enableAllPanels();

		jComboBoxProtocol_actionPerformed(e);
	}

	/**
	 * Collects translated messages for the General tab; an empty result means no error. The name
	 * must be non-blank and at most 255 characters, the log description at most 200 characters of
	 * editor text including its HTML markup, and each id field at most 255. A custom log threshold
	 * must be an integer from 1 to 4294967295 and a custom time threshold from 1 to 60: 0 and 61
	 * give the range message, 5s the invalid one.
	 */
	private String checkGeneral() {
		String strReturn = "";

		if(jTextFieldRuleName .getText().trim().length()<1 )
			strReturn += RuntimeVars.getNativeLangString("Rule_Name_shall_be");
		else if (jTextFieldRuleName .getText().length()>255)
			strReturn += RuntimeVars.getNativeLangString("Rule_Name_cannot_be");

		if(jEditorPaneLogDescription.getText().length()>200)
			strReturn += RuntimeVars.getNativeLangString("Log_Description");

		if(jTextFieldCVEID .getText().length()>255)
			strReturn += RuntimeVars.getNativeLangString("CVE_ID_s_cannot_be");

		if(jTextFieldScanId .getText().length()>255)
			strReturn += RuntimeVars.getNativeLangString("Scan_ID_s_cannot_be");

		if(jTextFieldBugtraqID .getText().length()>255)
			strReturn += RuntimeVars.getNativeLangString("Bugtraq_ID_s_cannot");

		if(jRadioButtonLogThrsCustom.isSelected()){
			try{
				BigInteger tmp =new BigInteger(jTextFieldThreshold.getText());
				// compareTo below 1 against 0 means the value is 0 or less, and compareTo equal to
				// 1 against the upper bound means the value is above it.
				if(tmp.compareTo(new BigInteger("0")) <1 || 
						tmp.compareTo(new BigInteger("4294967295")) ==1)
					strReturn +=  RuntimeVars.startLiTag +RuntimeVars.getNativeLangString("Threshold_based_on");

			}
			catch(Exception ex){
				strReturn +=  RuntimeVars.startLiTag +RuntimeVars.getNativeLangString("Invalid_Threshold");
			}
		}
		if(jRadioButtonTimeThrsCustom.isSelected()){
			try{
				BigInteger tmp =new BigInteger(jTextFieldThresholdTime.getText());
				if(tmp.compareTo(new BigInteger("0")) <1 || 
						tmp.compareTo(new BigInteger("60")) ==1)
					strReturn +=  RuntimeVars.startLiTag +RuntimeVars.getNativeLangString("Threshold_based_on1");

			}
			catch(Exception ex){
				strReturn +=  RuntimeVars.startLiTag +RuntimeVars.getNativeLangString("Invalid_Threshold1");
			}
		}

		return strReturn;
	}


	
	private String checkSelector() {
		String strReturn = "";
		if (jRadioButtonDestCustom.isSelected()) {// Check Criteria 1 if
			// needed

			if (jRadioButtonDestIPCustom.isSelected()) { // Check IP
				if (jTextFieldDestIPCustom.getText().trim().length() > 0) {
					try {
						// Splitting on the hyphen yields one address, or two for a range. ipc
						// counts the parts only when a hyphen is present.
						StringTokenizer ip = new StringTokenizer(
								jTextFieldDestIPCustom.getText().trim(), "-");
						boolean hyphenFlag = false;
						boolean slashFlag = false;
						int ipc = 0; // Count to validate the Hyphen for two
						// IP's

						if (jTextFieldDestIPCustom.getText().trim().indexOf(
								"-") != -1)
							hyphenFlag = true;

						if (jTextFieldDestIPCustom.getText().trim().indexOf(
								"/") != -1)
							slashFlag = true;

						while (ip.hasMoreTokens()) {
							String tok = ip.nextToken();

							if (slashFlag && (ipc == 0)) {
								String subNet = tok.substring(tok.indexOf("/") + 1,
										tok.length());

								try {
									int tmp = Integer.parseInt(subNet);
									if (tmp < 1 || tmp > 32) {
										strReturn += RuntimeVars.startLiTag
												+ RuntimeVars.getNativeLangString("Invalid_subnet_for");
									}
								} catch (Exception exe) {
									strReturn += RuntimeVars.startLiTag
											+ RuntimeVars.getNativeLangString("Invalid_subnet_for");
									exe.printStackTrace();
								}

								tok = tok.substring(0, tok.indexOf("/"));
							}
							if (hyphenFlag)
								ipc++;

							StringTokenizer st = new StringTokenizer(tok, ".");
							int idx = 0;
							boolean inIP = false;
							while (st.hasMoreTokens()) {
								String sToken = st.nextToken();
								idx++;

								// A non-numeric part throws NumberFormatException, which the outer
								// catch turns into one destination IP message.
								int tmp = Integer.parseInt(sToken);
								if (tmp < 0 || tmp > 255) {
									inIP = true;
									strReturn += " "
											+ RuntimeVars.startLiTag
											+ RuntimeVars.getNativeLangString("The_Destination_IP");
								}
							}

							// Exactly four dotted parts are required; "10.0.0" has three, and
							// "10..0.1" also has three because empty parts are dropped. A doubled,
							// leading or trailing dot fails as well.
							if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP)
								strReturn += " "
										+ RuntimeVars.startLiTag
										+ RuntimeVars.getNativeLangString("The_Destination_IP");
						}

						// A hyphen needs exactly two parts, unless a slash is also present, in
						// which case the part count is not checked.
						if (hyphenFlag && ipc != 2 && !slashFlag)
							strReturn += " "
									+ RuntimeVars.startLiTag
									+ RuntimeVars.getNativeLangString("The_Destination_IP");

					} catch (Exception ex2) {
						strReturn += " "
								+ RuntimeVars.startLiTag
								+ RuntimeVars.getNativeLangString("The_Destination_IP");
					}
				} else {
					// A custom choice with an empty field is an error as well.
					strReturn += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("The_Destination_IP");
				}
			}

			// Set criteria for Destination Port

			if (jRadioButtonDestPortCustom.isSelected()) {
				if (jTextFieldDestPortCustom.getText().length() < 1) {
					strReturn += " " + RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("The_Destination_Port");
				} else {
					String tmpStr = new String();
					tmpStr = jTextFieldDestPortCustom.getText();

					// In 10-20 each side is parsed separately. A second hyphen, as in 10-20-30,
					// makes the right side fail to parse and gives the range message.
					if (tmpStr.indexOf("-") != -1) {
						try {
							int tmp1 = Integer.parseInt(tmpStr.substring(0,
									tmpStr.indexOf("-")));
							int tmp2 = Integer.parseInt(tmpStr.substring(
									tmpStr.indexOf("-") + 1, tmpStr.length()));

							if (tmp1 < 1 || tmp1 > 65535 || tmp2 < 1
									|| tmp2 > 65535)
								strReturn += RuntimeVars.startLiTag
										+ RuntimeVars.getNativeLangString("Invalid_Destination");
						} catch (NumberFormatException ex) {
							strReturn += RuntimeVars.startLiTag
									+ RuntimeVars.getNativeLangString("Invalid_Destination1");
						}

					} else {
						try {
							int tmp = Integer.parseInt(tmpStr);
							if (tmp < 1 || tmp > 65535)
								strReturn += RuntimeVars.startLiTag
										+ RuntimeVars.getNativeLangString("Invalid_Destination2");
						} catch (NumberFormatException ex) {
							strReturn += RuntimeVars.startLiTag
									+ RuntimeVars.getNativeLangString("Invalid_Destination2");
						}
					}
				}
			}

		}

		// ////////////////////////////// Second criteria. SOURCE!! ///////

		if (jRadioButtonSourceIPCustom.isSelected()) {// Check user defined
			// source

			if (jRadioButtonSourceIPCustom.isSelected()) { // Check IP
				// Same checks as for the destination, reported with the source messages.
				if (jTextFieldSourceIPCustom.getText().trim().length() > 0) {
					try {
						StringTokenizer ip = new StringTokenizer(
								jTextFieldSourceIPCustom.getText().trim(), "-");
						boolean hyphenFlag = false;
						boolean slashFlag = false;
						int ipc = 0; // Count to validate the Hyphen for two
						// IP's

						if (jTextFieldSourceIPCustom.getText().trim().indexOf(
								"-") != -1)
							hyphenFlag = true;

						if (jTextFieldSourceIPCustom.getText().trim().indexOf(
								"/") != -1)
							slashFlag = true;

						while (ip.hasMoreTokens()) {
							String tok = ip.nextToken();

							if (slashFlag && (ipc == 0)) {
								String subNet = tok.substring(tok.indexOf("/") + 1,
										tok.length());

								try {
									int tmp = Integer.parseInt(subNet);
									if (tmp < 1 || tmp > 32) {
										strReturn += RuntimeVars.startLiTag
												+ RuntimeVars.getNativeLangString("Invalid_subnet_Source");
									}
								} catch (Exception exe) {
									strReturn += RuntimeVars.startLiTag
											+ RuntimeVars.getNativeLangString("Invalid_subnet_for1");
									exe.printStackTrace();
								}

								tok = tok.substring(0, tok.indexOf("/"));
							}
							if (hyphenFlag)
								ipc++;

							StringTokenizer st = new StringTokenizer(tok, ".");
							int idx = 0;
							boolean inIP = false;
							while (st.hasMoreTokens()) {
								String sToken = st.nextToken();
								idx++;

								int tmp = Integer.parseInt(sToken);
								if (tmp < 0 || tmp > 255) {
									inIP = true;
									strReturn += " "
											+ RuntimeVars.startLiTag
											+ RuntimeVars.getNativeLangString("The_Source_IP_address");
								}
							}

							if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP)
								strReturn += " "
										+ RuntimeVars.startLiTag
										+ RuntimeVars.getNativeLangString("The_Source_IP_address");
						}

						if (hyphenFlag && ipc != 2 && !slashFlag)
							strReturn += " "
									+ RuntimeVars.startLiTag
									+ RuntimeVars.getNativeLangString("The_Source_IP_address");

					} catch (Exception ex2) {
						strReturn += " "
								+ RuntimeVars.startLiTag
								+ RuntimeVars.getNativeLangString("The_Source_IP_address");
					}
				} else {
					strReturn += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("The_Source_IP_address");
				}
			}

		} // Criteria 2 Completed

		// Set criteria for Source Port

		if (jRadioButtonSourcePortCustom.isSelected()) {
			// Only an empty field counts as absent here; spaces are passed to parseInt and fail as
			// an invalid port.
			if (jTextFieldSourcePortCustom.getText().length() < 1) {
				strReturn += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("The_Source_Port");
			} else {
				String tmpStr = new String();
				tmpStr = jTextFieldSourcePortCustom.getText();

				if (tmpStr.indexOf("-") != -1) {
					try {
						int tmp1 = Integer.parseInt(tmpStr.substring(0, tmpStr
								.indexOf("-")));
						int tmp2 = Integer.parseInt(tmpStr.substring(tmpStr
								.indexOf("-") + 1, tmpStr.length()));

						if (tmp1 < 1 || tmp1 > 65535 || tmp2 < 1
								|| tmp2 > 65535)
							strReturn += RuntimeVars.startLiTag
									+ RuntimeVars.getNativeLangString("Invalid_Source_Port");
					} catch (NumberFormatException ex) {
						strReturn += RuntimeVars.startLiTag
								+ RuntimeVars.getNativeLangString("Invalid_Source_Port");
					}

				} else {
					try {
						int tmp = Integer
								.parseInt(jTextFieldSourcePortCustom.getText());
						if (tmp < 1 || tmp > 65535)
							strReturn += RuntimeVars.startLiTag
									+ RuntimeVars.getNativeLangString("Invalid_Source_Port1");
					} catch (NumberFormatException ex) {
						strReturn += RuntimeVars.startLiTag
								+ RuntimeVars.getNativeLangString("Invalid_Source_Port1");
					}
				}
			}
		}

		return (strReturn);

	}

	/**
	 * Each filled rate field must be an integer from 1 to 4294967295, parsed untrimmed, so a value
	 * with surrounding spaces fails. A seconds value also needs a packet or byte limit, so secs
	 * alone adds a message. Blank fields are not checked.
	 */
	private String checkRate() {
		String strReturn = "";

		if (tPackets.getText().trim().length() > 0) {
			try {
				BigInteger tmpBig = new BigInteger(tPackets.getText());
				if (tmpBig.compareTo(new BigInteger("1")) < 0
						|| tmpBig.compareTo(new BigInteger("4294967295")) == 1)
					strReturn += " " + RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("Rate_Limit_The");

			} catch (NumberFormatException ex1) {
				strReturn += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("Rate_Limit_The");
			}
		}

		if (tBytes.getText().trim().length() > 0) {
			try {
				BigInteger tmpBig = new BigInteger(tBytes.getText());
				if (tmpBig.compareTo(new BigInteger("1")) < 0
						|| tmpBig.compareTo(new BigInteger("4294967295")) == 1)
					strReturn += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("Rate_Limit_The_Bytes");
			} catch (NumberFormatException ex1) {
				strReturn += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("Rate_Limit_The_Bytes");
			}

		}

		if (tSecs.getText().trim().length() > 0) {
			try {
				BigInteger tmpBig = new BigInteger(tSecs.getText());

				if (tmpBig.compareTo(new BigInteger("1")) < 0
						|| tmpBig.compareTo(new BigInteger("4294967295")) == 1)
					strReturn += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("Rate_Limit_The_Secs");

			} catch (NumberFormatException ex1) {
				strReturn += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("Rate_Limit_The_Secs");
			}
			if (tBytes.getText().trim().length() == 0
					&& tPackets.getText().trim().length() == 0)
				strReturn += " " + RuntimeVars.startLiTag
				+ RuntimeVars.getNativeLangString("Rate_Limit_The1");

		}

		return (strReturn);

	}

	/**
	 * Reports a day or hour range with only one end chosen, in either direction; for example,
	 * start day MON with a blank end day gives the day-to message.
	 */
	private String checkTime() {
		String strReturn = "";
		if (cStartDay.getSelectedItem().toString().trim().equals("")
				&& !cEndDay.getSelectedItem().toString().trim().equals(""))
			strReturn += " " + RuntimeVars.startLiTag
					+ RuntimeVars.getNativeLangString("Time_Day_From_is_not");

		if (cEndDay.getSelectedItem().toString().trim().equals("")
				&& !cStartDay.getSelectedItem().toString().trim().equals(""))
			strReturn += " " + RuntimeVars.startLiTag
					+ RuntimeVars.getNativeLangString("Time_Day_To_is_not");

		if (cStartTime.getSelectedItem().toString().trim().equals("")
				&& !cEndTime.getSelectedItem().toString().trim().equals(""))
			strReturn += " " + RuntimeVars.startLiTag
					+ RuntimeVars.getNativeLangString("Time_Time_From_is_not");

		if (cEndTime.getSelectedItem().toString().trim().equals("")
				&& !cStartTime.getSelectedItem().toString().trim().equals(""))
			strReturn += " " + RuntimeVars.startLiTag
					+ RuntimeVars.getNativeLangString("Time_Day_To_is_not");

		return (strReturn);

	}


	/**
	 * Runs every check, concatenates all messages and shows them together in one DialogOk,
	 * returning false if any check found an error. Header panels are checked only for enabled
	 * tabs, content always, so data on a disabled tab does not block the save. Days and hours are
	 * then compared by combo index: start FRI (6) with end MON (2) fails.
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

		tmpError = panelContentHeader.checkFields();
		if (tmpError.length() > 0) {
			strError += tmpError;
			ret = false;
		}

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
		// Index 0 is the blank entry, so a positive index means a start was chosen.
		if (cStartDay.getSelectedIndex() > 0) {
			if (cEndDay.getSelectedIndex() == 0) {
				strError += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("End_Day_is_not_selected");
				ret = false;
			} else if (cStartDay.getSelectedIndex() > cEndDay.getSelectedIndex()) {
				strError += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Start_Day_should_be_less_than_End_Day");
				ret = false;
			}
		}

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
			new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Rule"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + strError + RuntimeVars.endHtmlTag, true).setVisible(true);
		}

		return ret;
	}

	/**
	 * The rule is saved, the rule list reloaded and the sync blink started only after every check
	 * passes; the dialog closes only once the rule is stored, and otherwise stays open.
	 */
	void jButtonSave_actionPerformed(ActionEvent e) {
		if (checkFields() && saveData()) {
			RuntimeVars.frameMain.panelRules.loadData();
			RuntimeVars.frameMain.startBlinkSync();
			dispose();
		}
	}

	/**
	 * Returns the edited rule, which saveData has filled and stored, or null after cancel.
	 */
	public Rules getRule() {
		return rule;
	}

	/**
	 * Each source IP handler enables only the control for its own choice: Any locks the database
	 * combo, custom text and Not box; the database choice enables the combo; custom enables the
	 * text and Not box.
	 */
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

	/**
	 * The global mask locks all five boxes but keeps their checks, so switching back to custom
	 * restores them; getIssueMask ignores them meanwhile.
	 */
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

	/**
	 * The global direction enables the global combo and locks the custom one, and the custom
	 * handler does the reverse. getPacketDirection reads whichever radio button is selected.
	 */
	void jRadioButtonPktDirGlobal_actionPerformed(ActionEvent e) {
		jComboBoxPktDir.setEnabled(false);
		jComboBoxPktDirGlobal.setEnabled(true);
	}

	void jRadioButtonPktDirCustom_actionPerformed(ActionEvent e) {
		jComboBoxPktDir.setEnabled(true);
		jComboBoxPktDirGlobal.setEnabled(false);
	}

	/**
	 * The threshold handlers only toggle the text field. The value is kept and reused when custom
	 * is chosen again.
	 */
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

	/**
	 * The source port handlers toggle the custom text and Not box together; getSelectorStr reads
	 * them only while custom is selected.
	 */
	void jRadioButtonSourcePortAny_actionPerformed(ActionEvent e) {
		jTextFieldSourcePortCustom.setEnabled(false);
		jCheckBoxSourcePortNot.setEnabled(false);
	}

	void jRadioButtonSourcePortCustom_actionPerformed(ActionEvent e) {
		jTextFieldSourcePortCustom.setEnabled(true);
		jCheckBoxSourcePortNot.setEnabled(true);
	}

	/**
	 * The destination IP handlers mirror the source ones. jRadioButtonDestCustom_actionPerformed
	 * reruns the selected one after unlocking the destination group.
	 */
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

	/**
	 * Any protocol change reruns validateFields, so the enabled detection tabs follow the
	 * protocol.
	 */
	void jComboBoxProtocol_actionPerformed(ActionEvent e) {
		validateFields();
	}

	/**
	 * Clearing the user-defined string makes loadRule parse the default rule string instead.
	 * Controls not mentioned in that string keep their current values, because loadRule does not
	 * reset them.
	 */
	void jButtonDefault_actionPerformed(ActionEvent e) {
		rule.setUserdef("");
		loadRule();
	}

	/**
	 * Prefills the source and destination with custom IP and port values. The handler calls only
	 * toggle enabled states, so calling them before or after setSelected gives the same result.
	 * The custom or port map destination choice is left as it is.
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
	 * Called from loadRule for protocol anomaly rules once their properties have been applied.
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
	 * Save is disabled only when a custom destination has Any for both IP and port and the source
	 * has Any for both too. With the port map chosen it stays enabled, and protocol anomaly rules
	 * always keep it enabled.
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
		if (protocolAnamolyRule) {
			jButtonSave.setEnabled(true);
		}
	}

	/**
	 * The item listeners on the four Any buttons recheck the save state whenever any of them
	 * changes, selected or not.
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
	 * Enables General and disables Selector, Detection, Rate Limit and Time. It is used for
	 * protocol anomaly rules and for existing rules with a short default string and an id below
	 * 300000.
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

	/**
	 * Deletion asks for a YES confirmation, removes the row, starts the sync blink only if the
	 * rule was enabled, reloads the list, writes an audit entry and closes the dialog. For lower
	 * ids, a rule that is read-only (an id between 100000 and 300000 exclusive, category 13 or
	 * family 8) gets a message. Any other enabled rule goes through the toggle handler with a null
	 * event, and a disabled rule below 300000 is left untouched.
	 */
	void jButtonDelete_actionPerformed(ActionEvent e) {

		// Only rules with an id of 300000 or more are deleted; an enabled rule below that is disabled instead
		if (rule.getRuleid() >= 300000) {
			try {
				DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Rule_Deletion"), RuntimeVars.getNativeLangString("Do_you_want_to_delete"), 771);
				confirmation.setVisible(true);
				if (confirmation.getButtonAction().equals("YES")) {
					// Any exception from the delete or the reload is printed and the dialog stays
					// open.
					rule.deleteByKey(rule.getRuleid());
					if (rule.getUpload() == 1) {
						RuntimeVars.frameMain.startBlinkSync();
					}
					RuntimeVars.frameMain.panelRules.loadData();
					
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
			if (rule.getUpload() == 1) {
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
		// The previous flag is kept so a failed write can restore both the rule and the button.
		byte upload = rule.getUpload();
		// A click has already flipped the toggle before its action event fires, so isSelected
		// gives the state the user wants.
		if (jToggleButtonEnable.isSelected() && e != null) {
			upStr = "1";
			jToggleButtonEnable.setSelected(true);
			// The in-memory rule is updated before the database write and put back below when the
			// connection or the update fails.
			rule.setUpload((byte) 1);
			jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));
		} else {
			jToggleButtonEnable.setSelected(false);
			rule.setUpload((byte) 0);
			jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text"));
		}
		// The table name carries the sensor id: sensor 2 and rule 300005, when enabling, give
		// update Rules2 set upload=1 where RuleID=300005.
		query = "update Rules" + rule.getSensorID() + " set upload=" + upStr + " where RuleID=" + rule.getRuleid();
		DatabaseAccess dbAccess = new DatabaseAccess();
		boolean stored = false;
		// A failed connection leaves stored false, so the old flag and button state are restored
		// below.
		if (dbAccess.connect()) {
			try {
				stored = dbAccess.doUpdateQuery(query);
				dbAccess.disconnect();
				RuntimeVars.frameMain.panelRules.loadData();
			} catch (SQLException e1) {
				stored = false;
			}
		}
		if (!stored) {
			rule.setUpload(upload);
			jToggleButtonEnable.setSelected(upload != 0);
			jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(upload != 0 ? " jToggleButtonEnable_Text1" : " jToggleButtonEnable_Text"));
		}
		RuntimeVars.setDefaultCursor();
		RuntimeVars.frameMain.startBlinkSync();
	}
}
