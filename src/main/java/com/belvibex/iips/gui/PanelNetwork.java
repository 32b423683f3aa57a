/*
 * Shows and edits the network scope settings of the current sensor: internal and external client
 * and server addresses, a five-position issue mask, a log threshold, a time threshold, and inbound
 * and outbound packet direction. The constructor only builds and lays out the controls with
 * built-in defaults, so loadData must be called afterwards to copy the stored values from
 * GlobalOptions.GlobalProp into them. Pressing OK runs checkFields, shows any errors in a
 * DialogOk, and otherwise calls saveData. saveData writes the controls back into the properties,
 * sends the four address values to the database for the sensor, and then calls
 * GlobalOptions.saveProperties. An address is stored as ANY, as the typed text, or as that text
 * prefixed with "!" for negation.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * All state lives in the controls themselves, which are package-private fields built in jbInit.
 * Controls without a suffix belong to the client rows and those ending in 1 belong to the server
 * rows, as the label texts set in jbInit and the property keys read in loadData show.
 */
public class PanelNetwork extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelMain = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanelBottomTB = new JPanel();
	JPanel jPanelContent = new JPanel();
	Border networkBorder;
	CommandButton jButtonCancel = new CommandButton();
	CommandButton jButtonApply = new CommandButton();
	FlowLayout flowLayout1 = new FlowLayout();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelInternal = new JLabel();
	JRadioButton jRadioButtonInternalAny = new JRadioButton();
	JRadioButton jRadioButtonInternalCustom = new JRadioButton();
	/**
	 * buttonGroupInternal holds the Any and Custom radios of the internal client, and
	 * buttonGroupInternal1 holds those of the internal server, so selecting one radio of a pair
	 * deselects the other.
	 */
	ButtonGroup buttonGroupInternal = new ButtonGroup();
	ButtonGroup buttonGroupInternal1 = new ButtonGroup();
	JLabel jLabelInternalCustom = new JLabel();
	/**
	 * Takes a single dotted address, an address with a /prefix, or two addresses joined by '-', as
	 * checkFields accepts them. It starts disabled and is enabled by the Custom radio's item
	 * listener.
	 */
	JTextField jTextFieldInternalCustom = new JTextField();
	JRadioButton jRadioButtonExternalAny = new JRadioButton();
	JTextField jTextFieldExternalCustom = new JTextField();
	JLabel jLabelInternalCustom1 = new JLabel();
	JRadioButton jRadioButtonExternalCustom = new JRadioButton();
	JLabel jLabelExternal = new JLabel();
	/**
	 * The external counterparts of the internal groups: buttonGroupExternal for the client radios
	 * and buttonGroupExternal1 for the server radios.
	 */
	ButtonGroup buttonGroupExternal = new ButtonGroup();
	ButtonGroup buttonGroupExternal1 = new ButtonGroup();
	CommandButton jButtonOk = new CommandButton();
	JLabel jLabelEx = new JLabel();
	/**
	 * When selected, saveData stores the internal client as "!" followed by the trimmed field
	 * text. loadData selects it when the stored value contains "!".
	 */
	JCheckBox jCheckBoxInternalNot = new JCheckBox();
	JCheckBox jCheckBoxExternalNot = new JCheckBox();
	/**
	 * Localized tooltip text for the Cancel button, read once in jbInit.
	 */
	String cancelToolTipText;
	JCheckBox jCheckBoxInternalNot1 = new JCheckBox();
	JRadioButton jRadioButtonInternalAny1 = new JRadioButton();
	JTextField jTextFieldInternalCustom1 = new JTextField();
	JLabel jLabelInternalCustom2 = new JLabel();
	JRadioButton jRadioButtonInternalCustom1 = new JRadioButton();
	JLabel jLabelInternal1 = new JLabel();
	JRadioButton jRadioButtonExternalCustom1 = new JRadioButton();
	JTextField jTextFieldExternalCustom1 = new JTextField();
	JRadioButton jRadioButtonExternalAny1 = new JRadioButton();
	JLabel jLabelInternalCustom3 = new JLabel();
	JCheckBox jCheckBoxExternalNot1 = new JCheckBox();
	JLabel jLabelExternal1 = new JLabel();
	/**
	 * The five issue-mask boxes map to positions of the mask string: SIP is 0, DIP is 1, Protocol
	 * is 2, SP is 3 and DP is 4. parseIssueMask and getIssueMask both use this order.
	 */
	JCheckBox jCheckBoxDIP = new JCheckBox();
	JCheckBox jCheckBoxSP = new JCheckBox();
	JCheckBox jCheckBoxProtocol = new JCheckBox();
	JLabel jLabelIssueMask = new JLabel();
	JCheckBox jCheckBoxDP = new JCheckBox();
	JCheckBox jCheckBoxSIP = new JCheckBox();
	/**
	 * Time threshold text. checkFields accepts integers from 1 to 1440, and saveData stores the
	 * text as typed.
	 */
	JTextField jTextFieldThresholdTime = new JTextField();
	JLabel jLabel1ThCount = new JLabel();
	JLabel jLabelThreshold = new JLabel();
	/**
	 * Log threshold text. checkFields accepts any integer of at least 1, and saveData stores the
	 * text as typed.
	 */
	JTextField jTextFieldThreshold = new JTextField();
	JLabel jLabelThresholdTime = new JLabel();
	/**
	 * Model of the inbound combo: index 0 is "inbound" and index 1 is "common". loadData selects
	 * index 0 only when the stored inbound value equals "inbound" exactly, and index 1 for
	 * anything else.
	 */
	private static SimpleObject PacketDirectionInBound[] = { 
		new SimpleObject(0, "inbound"), 
		new SimpleObject(1, "common")};
	
	 /**
	  * Model of the outbound combo: index 0 is "outbound" and index 1 is "common", chosen in
	  * loadData the same way as the inbound one.
	  */
	 private static SimpleObject PacketDirectionOutBound [] = { 
		 new SimpleObject(0, "outbound"),
			new SimpleObject(1, "common")};
		
	/**
	 * Single-entry model for the third direction combo, which jbInit disables at its end.
	 */
	private static SimpleObject PacketDirectionCommon [] = { 
			new SimpleObject(0, "common")};
	
	/**
	 * Packet Direction Combo-Box.
	 */
	JComboBox jComboBoxPktDir = new JComboBox( PacketDirectionInBound );
	JLabel jLabelPktDir = new JLabel();
	JComboBox jComboBoxPktDir1 = new JComboBox( PacketDirectionOutBound );
	JLabel jLabelPktDir1 = new JLabel();
	/**
	 * One empty border instance shared by many labels, radios, fields and checkboxes so they draw
	 * no border.
	 */
	Border emptyBorder;
	
	/**
	 * Packet Direction Combo-Box.
	 */
	JComboBox jComboBoxPktDir2 = new JComboBox( PacketDirectionCommon );
	JLabel jLabelPktDir2 = new JLabel();
	JLabel jLabelPktDir3 = new JLabel();
	JLabel jLabelPktDir3Note = new JLabel();

	/**
	 * CONSTRUCTOR
	 */
	public PanelNetwork()
	{
		// Any exception from jbInit is printed and swallowed, so construction still returns,
		// possibly with a partly built panel.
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
	 * Configures every control first (text, tooltip, mnemonic, defaults, listeners) and then adds
	 * them to jPanelContent at fixed coordinates. Its last steps hide Apply and Cancel and disable
	 * the third direction combo.
	 */
	void jbInit() throws Exception
	{
		// A titled one-pixel line border with a localized title.
		networkBorder = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars
				.getNativeLangString("Network_Object"));
		cancelToolTipText = RuntimeVars
				.getNativeLangString("jButtonCancel_ToolTipText1");
		emptyBorder = BorderFactory.createEmptyBorder();
		this.setLayout(borderLayout1);
		jPanelMain.setLayout(borderLayout2);
		jPanelBottomTB.setMinimumSize(new Dimension(10, 32));
		jPanelBottomTB.setPreferredSize(new Dimension(10, 32));
		jPanelBottomTB.setLayout(flowLayout1);
		jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
		jButtonCancel.addActionListener(new PanelNetwork_jButtonCancel_actionAdapter(this));
		jButtonCancel.setToolTipText(cancelToolTipText);
		jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
		// The icon path is itself a localized string. If it names no resource, getResource returns
		// null, ImageIcon fails, and the constructor's catch ends the build early.
		jButtonCancel.setIcon(new ImageIcon(PanelNetwork.class
				.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
		// The mnemonic is the first character of a localized string. An empty string would make
		// charAt(0) throw StringIndexOutOfBoundsException, which also stops jbInit.
		jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
		jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText2"));
		jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
		jButtonApply.setIcon(new ImageIcon(PanelNetwork.class
				.getResource(RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
		jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
		jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
		jButtonApply.addActionListener(new PanelNetwork_jButtonApply_actionAdapter(this));
		jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
		// The viewport is 494 wide and the content is 490 wide by 750 high. The lowest row ends at
		// 723 (y 700 plus height 23), so the content fits inside its preferred height and scrolls
		// vertically in the pane.
		jScrollPane1.setPreferredSize(new Dimension(494, 750));
		jPanelContent.setDebugGraphicsOptions(0);
		jPanelContent.setPreferredSize(new Dimension(490, 750));
		// XYLayout positions each child by the XYConstraints given to add, so the coordinates
		// further down fix the whole form layout.
		jPanelContent.setLayout(xYLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jLabelInternal.setBorder(emptyBorder);
		// Prefixing startHtmlTag makes Swing render the tooltip as HTML. The same localized
		// tooltip is reused on every control of the internal rows.
		jLabelInternal.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jLabelInternal.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
		jLabelInternal.setLabelFor(jRadioButtonInternalAny);
		jLabelInternal.setText(RuntimeVars.getNativeLangString("jLabelInternal_Client_Text"));
		jRadioButtonInternalAny.setBorder(emptyBorder);
		jRadioButtonInternalAny.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		// Any starts selected, so the custom field below starts disabled to match.
		jRadioButtonInternalAny.setSelected(true);
		jRadioButtonInternalAny.setText(RuntimeVars.getNativeLangString("Any"));
		jRadioButtonInternalCustom.setBorder(emptyBorder);
		jRadioButtonInternalCustom.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jRadioButtonInternalCustom.setText(RuntimeVars
				.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
		// The listener is attached only to Custom. Because the ButtonGroup deselects Custom
		// whenever Any is chosen, this one listener sees both transitions and can enable or
		// disable the field and the negation checkbox.
		jRadioButtonInternalCustom.addItemListener(new PanelNetwork_jRadioButtonInternalCustom_itemAdapter(this));
		jLabelInternalCustom.setBorder(emptyBorder);
		jLabelInternalCustom.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jLabelInternalCustom.setText(RuntimeVars.getNativeLangString("jLabelInternalCustom_Text"));
		jTextFieldInternalCustom.setEnabled(false);
		jTextFieldInternalCustom.setBorder(emptyBorder);
		jTextFieldInternalCustom.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jTextFieldInternalCustom.setText("");
		jRadioButtonExternalAny.setBorder(emptyBorder);
		jRadioButtonExternalAny.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jRadioButtonExternalAny.setSelected(true);
		jRadioButtonExternalAny.setText(RuntimeVars.getNativeLangString("Any"));
		jTextFieldExternalCustom.setEnabled(false);
		jTextFieldExternalCustom.setBorder(emptyBorder);
		jTextFieldExternalCustom.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jTextFieldExternalCustom.setText("");
		jLabelInternalCustom1.setBorder(emptyBorder);
		jLabelInternalCustom1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jLabelInternalCustom1.setText(RuntimeVars.getNativeLangString("jLabelInternalCustom_Text"));
		jRadioButtonExternalCustom.setBorder(emptyBorder);
		jRadioButtonExternalCustom.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jRadioButtonExternalCustom.setText(RuntimeVars
				.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
		jRadioButtonExternalCustom.addItemListener(new PanelNetwork_jRadioButtonExternalCustom_itemAdapter(this));
		jLabelExternal.setBorder(emptyBorder);
		jLabelExternal.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jLabelExternal.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
		jLabelExternal.setLabelFor(jRadioButtonExternalAny);
		jLabelExternal.setText(RuntimeVars.getNativeLangString("jLabelExternal_Client_Text"));
		jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
		jButtonOk.setIcon(new ImageIcon(PanelNetwork.class
				.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
		jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		jButtonOk.addActionListener(new PanelNetwork_jButtonOk_actionAdapter(this));
		jLabelEx.setMaximumSize(new Dimension(450, 15));
		jLabelEx.setMinimumSize(new Dimension(450, 15));
		jLabelEx.setPreferredSize(new Dimension(450, 15));
		// The example label joins two localized strings with a space between them.
		jLabelEx.setText( RuntimeVars.getNativeLangString("jLabelEx_Text")+" "
		        + RuntimeVars.getNativeLangString("or_ANY"));
		jCheckBoxInternalNot.setBorder(emptyBorder);
		jCheckBoxInternalNot.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jCheckBoxInternalNot.setText(RuntimeVars
				.getNativeLangString("jCheckBoxDestIPNot_Text"));
		jCheckBoxExternalNot.setBorder(emptyBorder);
		jCheckBoxExternalNot.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jCheckBoxExternalNot.setText(RuntimeVars
				.getNativeLangString("jCheckBoxDestIPNot_Text"));
		this.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jPanelMain.setBorder(null);
		jCheckBoxInternalNot1.setText(RuntimeVars
				.getNativeLangString("jCheckBoxDestIPNot_Text"));
		jCheckBoxInternalNot1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jRadioButtonInternalAny1.setText(RuntimeVars.getNativeLangString("Any"));
		jRadioButtonInternalAny1.setSelected(true);
		jRadioButtonInternalAny1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jTextFieldInternalCustom1.setText("");
		jTextFieldInternalCustom1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jTextFieldInternalCustom1.setEnabled(false);
		jLabelInternalCustom2.setText(RuntimeVars.getNativeLangString("jLabelInternalCustom_Text"));
		jLabelInternalCustom2.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		
		jRadioButtonInternalCustom1.addItemListener(new PanelNetwork_jRadioButtonInternalCustom1_itemAdapter(this));
		jRadioButtonInternalCustom1.setText(RuntimeVars
				.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
		jRadioButtonInternalCustom1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jLabelInternal1.setText(RuntimeVars.getNativeLangString("jLabelInternal_Server_Text"));
		jLabelInternal1.setLabelFor(jRadioButtonInternalAny1);
		jLabelInternal1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
		
		jLabelInternal1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelInternal_ToolTipText"));
		jRadioButtonExternalCustom1.addItemListener(new PanelNetwork_jRadioButtonExternalCustom1_itemAdapter(this));
		jRadioButtonExternalCustom1.setText(RuntimeVars
				.getNativeLangString("jRadioButtonAddressCustom_ActionCommand"));
		jRadioButtonExternalCustom1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jTextFieldExternalCustom1.setText("");
		jTextFieldExternalCustom1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jTextFieldExternalCustom1.setEnabled(false);
		jRadioButtonExternalAny1.setText(RuntimeVars.getNativeLangString("Any"));
		jRadioButtonExternalAny1.setSelected(true);
		jRadioButtonExternalAny1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jLabelInternalCustom3.setText(RuntimeVars
				.getNativeLangString("jLabelInternalCustom_Text"));
		jLabelInternalCustom3.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jCheckBoxExternalNot1.setText(RuntimeVars
				.getNativeLangString("jCheckBoxDestIPNot_Text"));
		jCheckBoxExternalNot1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		jLabelExternal1.setText(RuntimeVars.getNativeLangString("jLabelExternal_Server_Text"));
		jLabelExternal1.setLabelFor(jRadioButtonExternalAny1);
		jLabelExternal1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_50").charAt(0));
		jLabelExternal1.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jRadioButtonExternalAny_ToolTipText"));
		// These defaults give SIP, DIP and SP selected and Protocol and DP clear. getIssueMask
		// would turn that into "MMNMN", the same fallback loadData passes to parseIssueMask.
		jCheckBoxDIP.setSelected(true);
		jCheckBoxDIP.setText(RuntimeVars.getNativeLangString("jCheckBoxDIP_Text"));
		jCheckBoxSP.setSelected(true);
		jCheckBoxSP.setText(RuntimeVars.getNativeLangString("jCheckBoxSP_Text"));
		jCheckBoxProtocol.setSelected(false);
		jCheckBoxProtocol.setText(RuntimeVars
				.getNativeLangString("jCheckBoxProtocol_Text"));
		jLabelIssueMask.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jLabelIssueMask_ToolTipText"));
		jLabelIssueMask.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_37").charAt(0));
		jLabelIssueMask.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabelIssueMask.setHorizontalTextPosition(SwingConstants.TRAILING);
		jLabelIssueMask.setLabelFor(jCheckBoxSIP);
		jLabelIssueMask.setText(RuntimeVars.getNativeLangString("jLabelIssueMask_Text"));
		jCheckBoxDP.setSelected(false);
		jCheckBoxDP.setText(RuntimeVars.getNativeLangString("jCheckBoxDP_Text"));
		jCheckBoxSIP.setSelected(true);
		jCheckBoxSIP.setText(RuntimeVars.getNativeLangString("jCheckBoxSIP_Text"));
		jTextFieldThresholdTime.setMinimumSize(new Dimension(100, 23));
		jTextFieldThresholdTime.setOpaque(true);
		// The tooltip is built from four localized parts with a break tag before the last one. The
		// same text is reused on both threshold labels and fields.
		jTextFieldThresholdTime.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")
				+ RuntimeVars.getNativeLangString("Manager")
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("only_after_the"));
		jTextFieldThresholdTime.setPreferredSize(new Dimension(100, 23));
		// Start-up texts are "5" here and "1" for the log threshold. loadData replaces them with
		// the stored values, or with "100" and "1" when no values are stored.
		jTextFieldThresholdTime.setText("5");
		jLabel1ThCount.setText(RuntimeVars.getNativeLangString("jLabel1ThCount_Text"));
		jLabelThreshold.setText(RuntimeVars.getNativeLangString("jLabelThreshold_Text"));
		jLabelThreshold.setForeground(Color.black);
		jLabelThreshold.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")
				+ RuntimeVars.getNativeLangString("Manager")
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("only_after_the"));
		jLabelThreshold.setDisplayedMnemonic(RuntimeVars
				.getNativeLangString("jLabelThreshold_Mnemonic").charAt(0));
		jLabelThreshold.setHorizontalAlignment(SwingConstants.LEADING);
		jLabelThreshold.setLabelFor(jTextFieldThreshold);
		jTextFieldThreshold.setText("1");
		jTextFieldThreshold.setPreferredSize(new Dimension(100, 23));
		jTextFieldThreshold
				.setToolTipText(RuntimeVars.startHtmlTag
						+ RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")
						+ RuntimeVars.getNativeLangString("Manager")
						+ RuntimeVars.breakTag
						+ RuntimeVars.getNativeLangString("only_after_the"));
		jTextFieldThreshold.setOpaque(true);
		jTextFieldThreshold.setMinimumSize(new Dimension(100, 23));
		jLabelThresholdTime.setLabelFor(jTextFieldThresholdTime);
		jLabelThresholdTime.setToolTipText(RuntimeVars.startHtmlTag
				+ RuntimeVars.getNativeLangString("jTextFieldThreshold_ToolTipText")
				+ RuntimeVars.getNativeLangString("Manager")
				+ RuntimeVars.breakTag
				+ RuntimeVars.getNativeLangString("only_after_the"));
		// A literal mnemonic rather than a localized one.
		jLabelThresholdTime.setDisplayedMnemonic('1');
		jLabelThresholdTime.setForeground(Color.black);
		jLabelThresholdTime.setText(RuntimeVars.getNativeLangString("jLabelThresholdTime_Text"));
		jLabelPktDir.setHorizontalAlignment(SwingConstants.LEADING);
        // These three labels get literal text, not localized strings.
        jLabelPktDir.setText("$DEF_INBOUND");
        jLabelPktDir1.setText("$DEF_OUTBOUND");
        jLabelPktDir1.setHorizontalAlignment(SwingConstants.LEADING);
        jLabelPktDir1.setLabelFor(jComboBoxPktDir1);
        jLabelPktDir2.setText("$DEF_COMMON");
        jLabelPktDir2.setLabelFor(jComboBoxPktDir2);
        jLabelPktDir3.setText(RuntimeVars
				.getNativeLangString("jLabelPktDir_Text"));
        jLabelPktDir3Note.setText(RuntimeVars
				.getNativeLangString("Note_always_common"));
       
		jLabelPktDir3.setHorizontalAlignment(SwingConstants.LEADING);
        jLabelPktDir3.setLabelFor(jComboBoxPktDir);     
       
		// Nesting: this panel holds jPanelMain, whose centre is the scroll pane around
		// jPanelContent and whose south is the button bar.
		this.add(jPanelMain, BorderLayout.CENTER);
		jPanelMain.add(jScrollPane1, BorderLayout.CENTER);
		// jPanelContent is added to the viewport, so its 750-pixel height scrolls inside the pane.
		jScrollPane1.getViewport().add(jPanelContent, null);
		// XYConstraints are x, y, width and height in pixels. The rows run: internal client y
		// 12–89, external client 100–179, example label 192, internal server 230–312, external
		// server 330–412, issue mask 430–534, thresholds 530–588, packet direction 610–723.
		jPanelContent.add(jLabelInternal, new XYConstraints(8, 12, 170, 20));
		jPanelMain.add(jPanelBottomTB, BorderLayout.SOUTH);
		// flowLayout1 is right-aligned, so OK, Cancel and Apply sit in that order at the right
		// edge.
		jPanelBottomTB.add(jButtonOk, null);
		jPanelBottomTB.add(jButtonCancel, null);
		jPanelBottomTB.add(jButtonApply, null);
		jPanelContent.add(jRadioButtonInternalAny, new XYConstraints(25, 41,83, 17));
		jPanelContent.add(jRadioButtonInternalCustom, new XYConstraints( 115, 40, 120, 19));
		// Each Any/Custom pair needs its own group. One group for all four internal radios would
		// let only one of them be selected across both the client and server rows.
		buttonGroupInternal.add(jRadioButtonInternalCustom);
		buttonGroupInternal.add(jRadioButtonInternalAny);
		buttonGroupInternal1.add(jRadioButtonInternalCustom1);
		buttonGroupInternal1.add(jRadioButtonInternalAny1);
		jPanelContent.add(jLabelInternalCustom, new XYConstraints(65, 69, 76, 19));
		jPanelContent.add(jTextFieldInternalCustom, new XYConstraints(143, 67,168, 22));
		jPanelContent.add(jLabelInternalCustom1, new XYConstraints(65, 159,76, 19));
		jPanelContent.add(jTextFieldExternalCustom, new XYConstraints(143, 157,168, 22));
		jPanelContent.add(jRadioButtonExternalCustom, new XYConstraints(116,128, 120, 19));
		jPanelContent.add(jLabelExternal, new XYConstraints(8, 100, 170, 20));
		jPanelContent.add(jRadioButtonExternalAny, new XYConstraints(25, 129,83, 17));
		jPanelContent.add(jLabelEx, new XYConstraints(40, 192, 450, 19));
		jPanelContent.add(jCheckBoxInternalNot, new XYConstraints(320, 67, 54, 22));
		jPanelContent.add(jCheckBoxExternalNot, new XYConstraints(320, 157, 54, 22));
		jPanelContent.add(jCheckBoxInternalNot1, new XYConstraints(320, 290, 54, 22));
		jPanelContent.add(jRadioButtonInternalAny1, new XYConstraints(25, 260, 83, 17));
		jPanelContent.add(jTextFieldInternalCustom1, new XYConstraints(143, 290, 168, 22));
		jPanelContent.add(jLabelInternalCustom2, new XYConstraints(65, 290, 76, 16));
		jPanelContent.add(jRadioButtonInternalCustom1, new XYConstraints(115, 260, 120, 19));
		jPanelContent.add(jLabelInternal1, new XYConstraints(8, 230, 170, 20));
		jPanelContent.add(jRadioButtonExternalCustom1, new XYConstraints(115, 360, 120, 19));
		jPanelContent.add(jTextFieldExternalCustom1, new XYConstraints(143, 390, 168, 22));
		jPanelContent.add(jRadioButtonExternalAny1, new XYConstraints(25, 360, 83, 17));
		jPanelContent.add(jLabelInternalCustom3, new XYConstraints(65, 390, 76, 16));
		jPanelContent.add(jCheckBoxExternalNot1, new XYConstraints(320, 390, 54, 22));
		jPanelContent.add(jLabelExternal1, new XYConstraints(8, 330, 170, 20));
		jPanelContent.add(jCheckBoxDIP, new XYConstraints(117, 450, 159, 24));
		jPanelContent.add(jCheckBoxSP, new XYConstraints(117, 490, 93, 24));
		jPanelContent.add(jCheckBoxProtocol, new XYConstraints(117,470, 157, 24));
		jPanelContent.add(jLabelIssueMask, new XYConstraints(8, 430, 0, 17));
		jPanelContent.add(jCheckBoxDP, new XYConstraints(117, 510, 121, 24));
		jPanelContent.add(jCheckBoxSIP, new XYConstraints(117, 430, 136, 24));
		jPanelContent.add(jTextFieldThresholdTime, new XYConstraints(116, 570, 67, -1));
		jPanelContent.add(jLabel1ThCount, new XYConstraints(188, 540, 100,18));
		jPanelContent.add(jLabelThreshold, new XYConstraints(8, 530, 105, 17));
		jPanelContent.add(jTextFieldThreshold,new XYConstraints(116, 540, 67, -1));
		jPanelContent.add(jLabelThresholdTime, new XYConstraints(188, 570,125, 18));
		// The direction labels sit at x 8 and the combos at x 120, one row every 30 pixels from y
		// 640, with the heading label above them at y 610.
		jPanelContent.add(jComboBoxPktDir, new XYConstraints(120, 640, 155, 23));
	    jPanelContent.add(jLabelPktDir, new XYConstraints(8, 640, 105, 17));
		jPanelContent.add(jComboBoxPktDir1, new XYConstraints(120, 670, 155, 23));
	    jPanelContent.add(jLabelPktDir1, new XYConstraints(8, 670, 105, 17));
		
		jPanelContent.add(jComboBoxPktDir2, new XYConstraints(120, 700, 155, 23));
		jPanelContent.add(jLabelPktDir3Note, new XYConstraints(285, 700, 155, 23));
		jPanelContent.add(jLabelPktDir2, new XYConstraints(8, 700, 105, 17));
		jPanelContent.add(jLabelPktDir3, new XYConstraints(8, 610, 105, 17));
		buttonGroupExternal.add(jRadioButtonExternalCustom);
		buttonGroupExternal.add(jRadioButtonExternalAny);
		buttonGroupExternal1.add(jRadioButtonExternalCustom1);
		buttonGroupExternal1.add(jRadioButtonExternalAny1);
		// With Apply and Cancel hidden, OK is the only visible button, so
		// jButtonApply_actionPerformed and jButtonCancel_actionPerformed are reached only if other
		// code makes those buttons visible.
		jButtonApply.setVisible(false);
		jButtonCancel.setVisible(false);
		// The third direction combo shows its single entry read-only.
		jComboBoxPktDir2.setEnabled(false);
	}

	/**
	 * This function is a set data for Form.
	 * Internal client , Server IP , External Client & Server IP,
	 * Threshold, Issue Mask and Packet Direction are taken from
	 * global property.
	 */
	public void loadData()
	{

		// A missing key falls back to "ANY", and the comparison ignores case, so stored values
		// such as "any" or "Any" also select the Any radio.
		if (GlobalOptions.GlobalProp.getProperty(
				"intoto.network.internalClient", "ANY").compareToIgnoreCase(
				"ANY") == 0)
		{
			// Selecting Any makes the group deselect Custom. Custom's listener then disables the
			// field and checkbox, and the explicit disable here repeats that for the case where
			// Custom was already clear.
			jRadioButtonInternalAny.setSelected(true);
			jCheckBoxInternalNot.setSelected(false);
			jTextFieldInternalCustom.setEnabled(false);
		}
		else
		{
			// Selecting Custom fires its listener, which enables the text field and negation
			// checkbox, so this branch needs no explicit enable.
			jRadioButtonInternalCustom.setSelected(true);
			if (GlobalOptions.GlobalProp.getProperty("intoto.network.internalClient")
					.indexOf("!") == -1)
			{
				jCheckBoxInternalNot.setSelected(false);
				// A non-negated value is shown exactly as stored.
				jTextFieldInternalCustom.setText(GlobalOptions.GlobalProp
						.getProperty("intoto.network.internalClient"));
			}
			else
			{
				jCheckBoxInternalNot.setSelected(true);
				jTextFieldInternalCustom
						.setText(GlobalOptions.GlobalProp.getProperty(
								"intoto.network.internalClient").trim()
								.substring(
										1,
										GlobalOptions.GlobalProp.getProperty(
												"intoto.network.internalClient")
												.length()));
			}
		}

		// The external client follows the same ANY, plain and "!" rules as the internal client.
		// This branch does not disable the field directly; the field is disabled either by
		// jbInit's initial state or by the Custom listener when Custom loses selection.
		if (GlobalOptions.GlobalProp.getProperty(
				"intoto.network.externalClient", "ANY").compareToIgnoreCase(
				"ANY") == 0)
		{
			jRadioButtonExternalAny.setSelected(true);
			jRadioButtonExternalCustom.setSelected(false);
			jRadioButtonExternalCustom.setSelected(false);
		}

		else
		{
			// Selecting Custom here enables the external field and checkbox through the Custom
			// listener.
			jRadioButtonExternalCustom.setSelected(true);
			if (GlobalOptions.GlobalProp.getProperty("intoto.network.externalClient")
					.indexOf("!") == -1)
			{
				jCheckBoxExternalNot.setSelected(false);
				jTextFieldExternalCustom.setText(GlobalOptions.GlobalProp
						.getProperty("intoto.network.externalClient"));
			}
			else
			{
				jCheckBoxExternalNot.setSelected(true);
				jTextFieldExternalCustom
						.setText(GlobalOptions.GlobalProp.getProperty(
								"intoto.network.externalClient").trim()
								.substring(
										1,
										GlobalOptions.GlobalProp.getProperty(
												"intoto.network.externalClient")
												.length()));
			}
		}

		// SERVER Initialisation
		if (GlobalOptions.GlobalProp.getProperty(
				"intoto.network.internalServer", "ANY").compareToIgnoreCase(
				"ANY") == 0)
		{
			// The server rows repeat the client logic on the suffix-1 controls and the
			// internalServer and externalServer keys.
			jRadioButtonInternalAny1.setSelected(true);
			jCheckBoxInternalNot1.setSelected(false);
			jTextFieldInternalCustom1.setEnabled(false);
		}
		else
		{
			// The Custom listener enables the internal server field and its checkbox.
			jRadioButtonInternalCustom1.setSelected(true);
			if (GlobalOptions.GlobalProp.getProperty("intoto.network.internalServer")
					.indexOf("!") == -1)
			{
				jCheckBoxInternalNot1.setSelected(false);
				jTextFieldInternalCustom1.setText(GlobalOptions.GlobalProp
						.getProperty("intoto.network.internalServer"));
			}
			else
			{
				jCheckBoxInternalNot1.setSelected(true);
				jTextFieldInternalCustom1
						.setText(GlobalOptions.GlobalProp.getProperty(
								"intoto.network.internalServer").trim()
								.substring(
										1,
										GlobalOptions.GlobalProp.getProperty(
												"intoto.network.internalServer")
												.length()));
			}
		}

		// External server: ANY, plain text or "!" negation, handled as for the client rows.
		if (GlobalOptions.GlobalProp.getProperty(
				"intoto.network.externalServer", "ANY").compareToIgnoreCase(
				"ANY") == 0)
		{
			jRadioButtonExternalAny1.setSelected(true);
			jRadioButtonExternalCustom1.setSelected(false);
			jRadioButtonExternalCustom1.setSelected(false);
		}
		else
		{
			// The Custom listener enables the external server field and its checkbox.
			jRadioButtonExternalCustom1.setSelected(true);
			if (GlobalOptions.GlobalProp.getProperty("intoto.network.externalServer")
					.indexOf("!") == -1)
			{
				jCheckBoxExternalNot1.setSelected(false);
				jTextFieldExternalCustom1.setText(GlobalOptions.GlobalProp
						.getProperty("intoto.network.externalServer"));
			}
			else
			{
				jCheckBoxExternalNot1.setSelected(true);
				jTextFieldExternalCustom1
						.setText(GlobalOptions.GlobalProp.getProperty(
								"intoto.network.externalServer").trim()
								.substring(
										1,
										GlobalOptions.GlobalProp.getProperty(
												"intoto.network.externalServer")
												.length()));
			}
		}

		// Issue Mask init-ize
		parseIssueMask(GlobalOptions.GlobalProp.getProperty(
				"intoto.gobalValues.issueMask", "MMNMN"));
		// The threshold fields are overwritten with the stored texts, or with "100" and "1" when
		// no values are stored. No check runs here; checkFields validates them only when OK is
		// pressed.
		jTextFieldThreshold.setText(GlobalOptions.GlobalProp.getProperty(
				"intoto.gobalValues.logThrs", "100"));
		jTextFieldThresholdTime.setText(GlobalOptions.GlobalProp.getProperty(
				"intoto.gobalValues.timeThrs", "1"));
		
		// The stored direction comes from saveData, which writes the selected item's toString().
		// Only an exact "inbound" maps back to index 0; any other value, including a missing key's
		// fallback mismatch, selects index 1.
		if( GlobalOptions.GlobalProp.getProperty( "intoto.gobalValues.inbound", "inbound" ).equals("inbound"))
			jComboBoxPktDir.setSelectedIndex( 0);
		else
			jComboBoxPktDir.setSelectedIndex( 1);
		
		// The same mapping applies for outbound: an exact "outbound" selects index 0, anything
		// else selects index 1.
		if( GlobalOptions.GlobalProp.getProperty( "intoto.gobalValues.outbound", "outbound" ).equals("outbound"))
			jComboBoxPktDir1.setSelectedIndex( 0);
		else
			jComboBoxPktDir1.setSelectedIndex( 1);
		
	}

	/**
	 * This method parses the issueMask. Its characters are as follows.
	 * 0-If Src IP Mask is/or to be used during event names generation
	 * 1-If Dst IP Mask is/or to be used during event names generation
	 * 2-If Protocol Mask is/or to be used during event names generation
	 * 3-If Src Port Mask is/or to be used during event names generation
	 * 4-If Dst Port Mask is/or to be used during event names generation This
	 * method positions the\all checkboxes of for which are checked and Masking
	 * has to be done.
	 * 
	 * @param issuemask
	 *            is a string retrieved from global property
	 */
	private void parseIssueMask(String issuemask)
	{

		// A null mask leaves the checkboxes as they are. loadData always passes a value, because
		// it supplies "MMNMN" when the key is missing. Positions 0 to 4 are read directly, so a
		// mask shorter than five characters throws StringIndexOutOfBoundsException to the caller.
		// Any extra characters are ignored.
		if (issuemask == null) { return; }

		// Only an upper-case 'M' selects a box; 'N', 'm' or any other character clears it. For
		// example, "MNMNN" selects SIP and Protocol and clears DIP, SP and DP.
		if (issuemask.charAt(0) == 'M')
		{
			jCheckBoxSIP.setSelected(true);
		}
		else
		{
			jCheckBoxSIP.setSelected(false);
		}

		if (issuemask.charAt(1) == 'M')
		{
			jCheckBoxDIP.setSelected(true);
		}
		else
		{
			jCheckBoxDIP.setSelected(false);
		}

		if (issuemask.charAt(2) == 'M')
		{
			jCheckBoxProtocol.setSelected(true);
		}
		else
		{
			jCheckBoxProtocol.setSelected(false);
		}
		if (issuemask.charAt(3) == 'M')
		{
			jCheckBoxSP.setSelected(true);
		}
		else
		{
			jCheckBoxSP.setSelected(false);
		}
		// Position 4 drives the DP box, the last of the five.
		if (issuemask.charAt(4) == 'M')
		{
			jCheckBoxDP.setSelected(true);
		}
		else
		{
			jCheckBoxDP.setSelected(false);
		}

	}

	/**
	 * This method is called while saving data. All checkboxes whose state
	 * is ckecked( and are to be Masked) are stored
	 * as"MMNNN" M-Masked N-Not Masked
	 * 
	 * @return Issue Mask String
	 */
	private String getIssueMask()
	{
		// Builds the inverse of parseIssueMask, one character per box in the order SIP, DIP,
		// Protocol, SP, DP, with 'M' for selected and 'N' for clear. The jbInit defaults give
		// "MMNMN".
		String issuemask = "";

		if (jCheckBoxSIP.isSelected())
			issuemask += "M";
		else
			issuemask += "N";

		if (jCheckBoxDIP.isSelected())
			issuemask += "M";
		else
			issuemask += "N";

		if (jCheckBoxProtocol.isSelected())
			issuemask += "M";
		else
			issuemask += "N";

		if (jCheckBoxSP.isSelected())
			issuemask += "M";
		else
			issuemask += "N";

		if (jCheckBoxDP.isSelected())
			issuemask += "M";
		else
			issuemask += "N";

		// The result is always exactly five characters, so parseIssueMask can read it back on the
		// next load.
		return issuemask;

	}

	/**
	 * This method checks all fields before saving any data.
	 * This method checks for entered values for Internal Client , External
	 * Client ,Internal Server , External Server. If any of the following is
	 * violated then proper errors are reported. a)Check that value is not
	 * blank. b)Checks that IP addresses entered are valid: each dotted part
	 * between 0 and 255, subnetmask between 1 and 32, and a range made of
	 * exactly two addresses. The log and time thresholds are checked too.
	 * 
	 * @return String containing all errors found during validation.
	 */
	public String checkFields()
	{
		// Errors accumulate as fragments that start with startLiTag. An empty result means every
		// field passed, and callers test exactly that. A row whose Any radio is selected is not
		// checked at all.
		String errors = "";

		// Only a Custom selection is validated. Its text is trimmed before each test, but saveData
		// may store it untrimmed.
		if (jRadioButtonInternalCustom.isSelected())
		{
			// A blank entry adds one message and skips all format checks for this row.
			if (jTextFieldInternalCustom.getText().trim().length() == 0)
			{
				errors += RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("Internal_Client_IP");
			}
			else
			{
				try
				{
					StringTokenizer ip = new StringTokenizer(
							jTextFieldInternalCustom.getText().trim(), "-");
					String sToken;
					boolean hyphenFlag = false;
					boolean slashFlag = false;
					int ipc = 0;
					if (jTextFieldInternalCustom.getText().trim().indexOf("-") != -1)
					{
						hyphenFlag = true;
						String result[] = jTextFieldInternalCustom.getText()
								.trim().split("-");
						if (result.length != 2)
						{
							errors += RuntimeVars.startLiTag
									+ RuntimeVars
											.getNativeLangString("Internal_Client_IP");
						}
					}
					// The slash flag is set if a '/' appears anywhere in the text, not only in the
					// first address.
					if (jTextFieldInternalCustom.getText().trim().indexOf("/") != -1)
					{
						slashFlag = true;
					}
					while (ip.hasMoreTokens())
					{
						String tok = ip.nextToken();
						int tmp;

						if (slashFlag && ipc == 0)
						{
							String subNet = tok.substring(tok.indexOf("/") + 1,
									tok.length());
							try
							{
								// A prefix of 0 or above 32 is rejected. A text ending in "/"
								// gives an empty prefix, so parseInt throws and the catch below
								// adds the same message.
								tmp = Integer.parseInt(subNet);
								if (tmp < 1 || tmp > 32)
								{
									errors += RuntimeVars.startLiTag
											+ RuntimeVars
													.getNativeLangString("Invalid_subnet_for_int_cli");

								}
							}
							catch (Exception exe)
							{
								// The subnet error is recorded here and the scan continues, so the
								// address part is still checked and may add its own entry.
								errors += RuntimeVars.startLiTag
										+ RuntimeVars
												.getNativeLangString("Invalid_subnet_for_int_cli");
								exe.printStackTrace();
							}
							// The prefix is cut off so the dotted-part loop sees only the address.
							// Without this, parseInt would fail on "0/24" and the outer catch
							// would replace the specific message with the generic one.
							tok = tok.substring(0, tok.indexOf("/"));
						}
						// ipc is incremented after the prefix test, so only the first token has
						// its prefix parsed. A second token that still holds a '/' fails parseInt
						// below and falls into the outer catch.
						if (hyphenFlag)
						{
							ipc++;
						}
						StringTokenizer st = new StringTokenizer(tok, ".");
						int idx = 0;
						boolean inIP = false;
						while (st.hasMoreTokens())
						{
							sToken = st.nextToken();
							idx++;
							// A non-numeric part such as "a" throws NumberFormatException here and
							// jumps to the outer catch, which ends checking of this row. Entries
							// already added stay in the result.
							tmp = Integer.parseInt(sToken);
							if (tmp < 0 || tmp > 255)
							{
								inIP = true;
								errors += " "
										+ RuntimeVars.startLiTag
										+ RuntimeVars
												.getNativeLangString("Internal_Client_IP");
							}
						}

						// The part-count message is skipped when a part was already out of range,
						// so one bad address adds one entry, not two. StringTokenizer skips empty
						// parts, so "10..0.1" counts as three parts and fails here. A doubled, leading or
						// trailing dot fails here as well.
						if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && inIP == false)
						{
							errors += " "
									+ RuntimeVars.startLiTag
									+ RuntimeVars
											.getNativeLangString("Internal_Client_IP");
						}
					}

					if (hyphenFlag && (ipc != 2) && !slashFlag)
					{
						errors += " "
								+ RuntimeVars.startLiTag
								+ RuntimeVars
										.getNativeLangString("Internal_Client_IP");
					}
				}
				catch (Exception ex2)
				{
					// Any exception in this row's checks adds one generic entry for the row. The
					// remaining rows and the thresholds are still checked.
					errors += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars
									.getNativeLangString("Internal_Client_IP");
				}
			}
		}

		// The external client row repeats the internal client checks on its own field, with
		// External_Client_IP and Invalid_subnet_for_ext_cli as the message keys.
		if (jRadioButtonExternalCustom.isSelected())
		{
			// Unlike the internal client row, the blank-entry message here is preceded by a space.
			if (jTextFieldExternalCustom.getText().trim().length() == 0)
			{
				errors += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("External_Client_IP");
			}
			else
			{
				try
				{
					StringTokenizer ip = new StringTokenizer(
							jTextFieldExternalCustom.getText().trim(), "-");
					String sToken;
					boolean hyphenFlag = false;
					boolean slashFlag = false;
					int ipc = 0;
					if (jTextFieldExternalCustom.getText().trim().indexOf("-") != -1)
					{
						hyphenFlag = true;
						String result[] = jTextFieldExternalCustom.getText()
								.trim().split("-");
						if (result.length != 2)
						{
							errors += RuntimeVars.startLiTag
									+ RuntimeVars
											.getNativeLangString("External_Client_IP");
						}
					}
					if (jTextFieldExternalCustom.getText().trim().indexOf("/") != -1)
					{
						slashFlag = true;
					}
					while (ip.hasMoreTokens())
					{
						String tok = ip.nextToken();
						int tmp;

						// As with the internal client, only the first address of a range has its
						// prefix parsed and removed.
						if (slashFlag && ipc == 0)
						{
							String subNet = tok.substring(tok.indexOf("/") + 1,
									tok.length());
							try
							{
								tmp = Integer.parseInt(subNet);
								if (tmp < 1 || tmp > 32)
								{
									errors += RuntimeVars.startLiTag
											+ RuntimeVars
													.getNativeLangString("Invalid_subnet_for_ext_cli");

								}
							}
							catch (Exception exe)
							{
								errors += RuntimeVars.startLiTag
										+ RuntimeVars
												.getNativeLangString("Invalid_subnet_for_ext_cli");
								exe.printStackTrace();
							}
							tok = tok.substring(0, tok.indexOf("/"));
						}
						if (hyphenFlag)
						{
							ipc++;
						}
						StringTokenizer st = new StringTokenizer(tok, ".");
						int idx = 0;
						boolean inIP = false;
						while (st.hasMoreTokens())
						{
							sToken = st.nextToken();
							idx++;
							tmp = Integer.parseInt(sToken);
							if (tmp < 0 || tmp > 255)
							{
								inIP = true;
								errors += " "
										+ RuntimeVars.startLiTag
										+ RuntimeVars
												.getNativeLangString("External_Client_IP");
							}
						}

						// This part-count check uses the same rules as the internal client row:
						// four parts, no leading, trailing or doubled dot, reported only when no
						// part was out of range.
						if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && inIP == false)
						{
							errors += " "
									+ RuntimeVars.startLiTag
									+ RuntimeVars
											.getNativeLangString("External_Client_IP");
						}
					}
					if (hyphenFlag && (ipc != 2) && !slashFlag)
					{
						errors += " "
								+ RuntimeVars.startLiTag
								+ RuntimeVars
										.getNativeLangString("External_Client_IP");
					}
				}
				catch (Exception ex2)
				{
					errors += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars
									.getNativeLangString("External_Client_IP");
				}
			}
		}

		// The internal server row repeats the same checks on jTextFieldInternalCustom1, reporting
		// Internal_Server_IP and Invalid_subnet_for_int_ser.
		if (jRadioButtonInternalCustom1.isSelected())
		{
			if (jTextFieldInternalCustom1.getText().trim().length() == 0)
			{
				errors += RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("Internal_Server_IP");
			}
			else
			{
				try
				{
					StringTokenizer ip = new StringTokenizer(
							jTextFieldInternalCustom1.getText().trim(), "-");
					String sToken;
					boolean hyphenFlag = false;
					boolean slashFlag = false;
					int ipc = 0;
					if (jTextFieldInternalCustom1.getText().trim().indexOf("-") != -1)
					{
						hyphenFlag = true;
						String result[] = jTextFieldInternalCustom1.getText()
								.trim().split("-");
						if (result.length != 2)
						{
							errors += RuntimeVars.startLiTag
									+ RuntimeVars
											.getNativeLangString("Internal_Server_IP");
						}
					}
					if (jTextFieldInternalCustom1.getText().trim().indexOf("/") != -1)
					{
						slashFlag = true;
					}
					while (ip.hasMoreTokens())
					{
						String tok = ip.nextToken();
						int tmp;

						// The prefix is parsed only on the first address and stripped before the
						// dotted check, as in the client rows.
						if (slashFlag && ipc == 0)
						{
							String subNet = tok.substring(tok.indexOf("/") + 1,
									tok.length());
							try
							{
								tmp = Integer.parseInt(subNet);
								if (tmp < 1 || tmp > 32)
								{
									errors += RuntimeVars.startLiTag
											+ RuntimeVars
													.getNativeLangString("Invalid_subnet_for_int_ser");

								}
							}
							catch (Exception exe)
							{
								errors += RuntimeVars.startLiTag
										+ RuntimeVars
												.getNativeLangString("Invalid_subnet_for_int_ser");
								exe.printStackTrace();
							}
							tok = tok.substring(0, tok.indexOf("/"));
						}
						if (hyphenFlag)
						{
							ipc++;
						}
						StringTokenizer st = new StringTokenizer(tok, ".");
						int idx = 0;
						boolean inIP = false;
						while (st.hasMoreTokens())
						{
							sToken = st.nextToken();
							idx++;
							tmp = Integer.parseInt(sToken);
							if (tmp < 0 || tmp > 255)
							{
								inIP = true;
								errors += " "
										+ RuntimeVars.startLiTag
										+ RuntimeVars
												.getNativeLangString("Internal_Server_IP");
							}
						}

						if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && inIP == false)
						{
							errors += " "
									+ RuntimeVars.startLiTag
									+ RuntimeVars
											.getNativeLangString("Internal_Server_IP");
						}
					}
					// A hyphenated server range without a prefix must hold exactly two addresses.
					if (hyphenFlag && (ipc != 2) && !slashFlag)
					{
						errors += " "
								+ RuntimeVars.startLiTag
								+ RuntimeVars
										.getNativeLangString("Internal_Server_IP");
					}

				}
				catch (Exception ex2)
				{
					errors += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars
									.getNativeLangString("Internal_Server_IP");
				}
			}
		}

		// The external server row repeats the same checks on jTextFieldExternalCustom1, reporting
		// External_Server_IP and Invalid_subnet_for_ext_ser.
		if (jRadioButtonExternalCustom1.isSelected())
		{
			if (jTextFieldExternalCustom1.getText().trim().length() == 0)
			{
				errors += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("External_Server_IP");
			}
			else
			{
				try
				{
					StringTokenizer ip = new StringTokenizer(
							jTextFieldExternalCustom1.getText().trim(), "-");
					String sToken;
					boolean hyphenFlag = false;
					boolean slashFlag = false;
					int ipc = 0;
					if (jTextFieldExternalCustom1.getText().trim().indexOf("-") != -1)
					{
						hyphenFlag = true;
						String result[] = jTextFieldExternalCustom1.getText()
								.trim().split("-");
						if (result.length != 2)
						{
							errors += RuntimeVars.startLiTag
									+ RuntimeVars
											.getNativeLangString("External_Server_IP");
						}
					}
					if (jTextFieldExternalCustom1.getText().trim().indexOf("/") != -1)
					{
						slashFlag = true;
					}
					while (ip.hasMoreTokens())
					{
						String tok = ip.nextToken();
						int tmp;

						// The prefix is handled as in the other rows: parsed from the first
						// address only and removed before the dotted check.
						if (slashFlag && ipc == 0)
						{
							String subNet = tok.substring(tok.indexOf("/") + 1,
									tok.length());
							try
							{
								tmp = Integer.parseInt(subNet);
								if (tmp < 1 || tmp > 32)
								{
									errors += RuntimeVars.startLiTag
											+ RuntimeVars
													.getNativeLangString("Invalid_subnet_for_ext_ser");

								}
							}
							catch (Exception exe)
							{
								errors += RuntimeVars.startLiTag
										+ RuntimeVars
												.getNativeLangString("Invalid_subnet_for_ext_ser");
								exe.printStackTrace();
							}
							tok = tok.substring(0, tok.indexOf("/"));
						}
						if (hyphenFlag)
						{
							ipc++;
						}
						StringTokenizer st = new StringTokenizer(tok, ".");
						int idx = 0;
						boolean inIP = false;
						while (st.hasMoreTokens())
						{
							sToken = st.nextToken();
							idx++;
							tmp = Integer.parseInt(sToken);
							if (tmp < 0 || tmp > 255)
							{
								inIP = true;
								errors += " "
										+ RuntimeVars.startLiTag
										+ RuntimeVars
												.getNativeLangString("External_Server_IP");
							}
						}

						if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && inIP == false)
						{
							errors += " "
									+ RuntimeVars.startLiTag
									+ RuntimeVars
											.getNativeLangString("External_Server_IP");
						}
					}
					// The exact two-address rule for a hyphenated range, skipped when a '/' is
					// present.
					if (hyphenFlag && (ipc != 2) && !slashFlag)
					{
						errors += " "
								+ RuntimeVars.startLiTag
								+ RuntimeVars
										.getNativeLangString("External_Server_IP");
					}
				}
				catch (Exception ex2)
				{
					errors += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars
									.getNativeLangString("External_Server_IP");
				}
			}
		}

        // Threshold.
		
		if( jTextFieldThreshold.getText().trim().length() > 0)
		{
		    try
		    {
				// The trimmed text must parse as an int. A value beyond the int range, such as
				// "3000000000", throws NumberFormatException and is reported as invalid.
				int tmp = Integer.parseInt( jTextFieldThreshold.getText().trim() );		    
				// Zero and negative values fail here. For example, "0" adds the invalid-threshold
				// message while "1" passes.
				if (tmp < 1 || tmp > Integer.MAX_VALUE)
				{
					errors += " " + RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("GlobalValues_LogThreshold_Invalid");

				}
		
		    }
		    catch (NumberFormatException ex)
		    {
				errors += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("GlobalValues_LogThreshold_Invalid");
		    }
		    
		}
		else
		{
			// An empty or all-space threshold gets the separate "enter a value" message rather
			// than the invalid one.
			errors += " " + RuntimeVars.startLiTag
			+ RuntimeVars.getNativeLangString("GlobalValues_LogThreshold_Enter");
		}
		
/*
* Time   Threshold.
*/
		if( jTextFieldThresholdTime.getText().trim().length() > 0)
		{
		    try
		    {
				int tmp = Integer.parseInt( jTextFieldThresholdTime.getText().trim() );		    
				// The upper bound is 24*60 = 1440. "1440" passes, "1441" fails, and "0" fails the
				// lower bound.
				if (tmp < 1 || tmp > 24*60)
				{
					errors += " " + RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("GlobalValues_TimeThreshold_Invalid");

				}
		
		    }
		    catch (NumberFormatException ex)
		    {
				errors += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("GlobalValues_TimeThreshold_Invalid");
		    }
		    
		}
		else
		{
			// A blank time threshold gets the "enter a value" message.
			errors += " " + RuntimeVars.startLiTag
			+ RuntimeVars.getNativeLangString("GlobalValues_TimeThreshold_Enter");
		}

		// Callers show this string inside an HTML dialog when it is not empty, or save when it is.
		return errors;		
		
	}// End checkFields.
	
	/**
	 * This method saves all data to a Global property and to database.
	 * Initially data is written to a global property and then it is saved to
	 * database.
	 */
	public void saveData()
	{
		// The properties are written first, and the database updates then read the four address
		// values back from the properties, so the database receives exactly the stored strings.
		// Any exception is printed and stops the remaining steps.
		try
		{
			// The external client becomes "ANY", "!" followed by the trimmed text, or the text
			// exactly as typed. Plain custom text keeps any surrounding spaces, because it is not
			// trimmed on this path.
			if (jRadioButtonExternalAny.isSelected() == true)
			{
				GlobalOptions.GlobalProp.setProperty(
						"intoto.network.externalClient", "ANY");
			}
			else
			{
				if (jCheckBoxExternalNot.isSelected())
				{
					GlobalOptions.GlobalProp.setProperty(
							"intoto.network.externalClient", "!"
									+ jTextFieldExternalCustom.getText().trim());
				}
				else
				{
					GlobalOptions.GlobalProp.setProperty(
							"intoto.network.externalClient",
							jTextFieldExternalCustom.getText());
				}

			}

			// The internal client uses the same three-way choice as the external client.
			if (jRadioButtonInternalAny.isSelected() == true)
			{
				GlobalOptions.GlobalProp.setProperty(
						"intoto.network.internalClient", "ANY");
			}
			else
			{
				if (jCheckBoxInternalNot.isSelected())
				{
					GlobalOptions.GlobalProp.setProperty(
							"intoto.network.internalClient", "!"
									+ jTextFieldInternalCustom.getText().trim());
				}
				else
				{
					GlobalOptions.GlobalProp.setProperty(
							"intoto.network.internalClient",
							jTextFieldInternalCustom.getText());
				}

			}

			// The external server uses the same three-way choice as the client rows.
			if (jRadioButtonExternalAny1.isSelected() == true)
			{
				GlobalOptions.GlobalProp.setProperty(
						"intoto.network.externalServer", "ANY");
			}
			else
			{

				if (jCheckBoxExternalNot1.isSelected())
				{
					GlobalOptions.GlobalProp.setProperty(
							"intoto.network.externalServer", "!"
									+ jTextFieldExternalCustom1.getText()
											.trim());
				}
				else
				{
					GlobalOptions.GlobalProp.setProperty(
							"intoto.network.externalServer",
							jTextFieldExternalCustom1.getText());
				}
			}

			// The internal server uses the same three-way choice as the other rows.
			if (jRadioButtonInternalAny1.isSelected() == true)
			{
				GlobalOptions.GlobalProp.setProperty(
						"intoto.network.internalServer", "ANY");
			}
			else
			{

				if (jCheckBoxInternalNot1.isSelected())
				{
					GlobalOptions.GlobalProp.setProperty(
							"intoto.network.internalServer", "!"
									+ jTextFieldInternalCustom1.getText()
											.trim());
				}
				else
				{
					GlobalOptions.GlobalProp.setProperty(
							"intoto.network.internalServer",
							jTextFieldInternalCustom1.getText());
				}
			}

			// save IssueMask ,Threshold, TimeThreshold & PacketDirection to
			// global property
			
			GlobalOptions.GlobalProp.setProperty(
					"intoto.gobalValues.issueMask", getIssueMask());
			// Both threshold texts are stored untrimmed. checkFields trims them only for its own
			// parsing.
			GlobalOptions.GlobalProp.setProperty("intoto.gobalValues.logThrs",
					jTextFieldThreshold.getText());
			GlobalOptions.GlobalProp.setProperty("intoto.gobalValues.timeThrs",
					jTextFieldThresholdTime.getText());
			// The selected item's toString() becomes the stored direction, which loadData later
			// compares against "inbound" and "outbound".
			GlobalOptions.GlobalProp.setProperty("intoto.gobalValues.inbound", jComboBoxPktDir.getSelectedItem().toString());
			GlobalOptions.GlobalProp.setProperty("intoto.gobalValues.outbound", jComboBoxPktDir1.getSelectedItem().toString());
			
			// If connect returns false, nothing is written to the database and saveProperties is
			// not called. The in-memory properties have still been changed by the steps above.
			DatabaseAccess dbAccess = new DatabaseAccess();
			if (dbAccess.connect())
			{
				// Each endpoint gets its own update query, built from the stored value (defaulting
				// to "ANY") and the current sensor id. The four updates run in a fixed order:
				// internal client, external client, internal server, external server.
				String query = DatabaseQueryBuilder
						.queryForPanelNetworkSaveDataInternalClient(
								GlobalOptions.GlobalProp.getProperty(
										"intoto.network.internalClient", "ANY"),
								RuntimeVars.sensorObj.getSensorid());
				dbAccess.doUpdateQuery(query);
				query = DatabaseQueryBuilder
						.queryForPanelNetworkSaveDataExternalClient(
								GlobalOptions.GlobalProp.getProperty(
										"intoto.network.externalClient", "ANY"),
								RuntimeVars.sensorObj.getSensorid());
				dbAccess.doUpdateQuery(query);
				query = DatabaseQueryBuilder
						.queryForPanelNetworkSaveDataInternalServer(
								GlobalOptions.GlobalProp.getProperty(
										"intoto.network.internalServer", "ANY"),
								RuntimeVars.sensorObj.getSensorid());
				dbAccess.doUpdateQuery(query);
				query = DatabaseQueryBuilder
						.queryForPanelNetworkSaveDataExternalServer(
								GlobalOptions.GlobalProp.getProperty(
										"intoto.network.externalServer", "ANY"),
								RuntimeVars.sensorObj.getSensorid());
				dbAccess.doUpdateQuery(query);
				// The sensor id is converted to a String by concatenating it with "".
				RuntimeVars.UpdatePacketDirection(RuntimeVars.sensorObj.getSensorid()+"");
				
				query = "";
				// The properties are saved only after all four updates and the packet-direction
				// update have run without an exception. An exception in any of them jumps to the
				// catch and skips this step.
				GlobalOptions.saveProperties();
				dbAccess.disconnect();
			}
		}
		catch (Exception exe)
		{
			// Failures are only printed, and no dialog is shown to the user.
			exe.printStackTrace();
		}
		// This runs whether or not the save succeeded, including when the connection failed.
		RuntimeVars.frameMain.startBlinkSync();
	}// End saveData()

	/**
	 * Handles Apply: validates first and saves only when no errors are found. The panel stays open
	 * either way.
	 */
	void jButtonApply_actionPerformed(ActionEvent e)
	{
		String err = this.checkFields();
		// Any error text is wrapped in HTML with a localized heading and a break before the list,
		// then shown in a DialogOk owned by the main frame.
		if (err.equals("") == false)
		{
			DialogOk dialog = new DialogOk(RuntimeVars.frameMain,
					RuntimeVars.getNativeLangString("Error_Network"),
					RuntimeVars.startHtmlTag
							+ RuntimeVars.getNativeLangString("The_Following_errors")
							+ RuntimeVars.breakTag + err
							+ RuntimeVars.endHtmlTag, true);
			dialog.setVisible(true);
			// Returning here keeps invalid input out of the properties and the database.
			return;
		}
		saveData();
	}

	/**
	 * Handles Cancel: removes this panel from the main frame without saving anything.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		RuntimeVars.frameMain.removePane(this);
	}

	/**
	 * Keeps the internal client's field and negation checkbox usable only while Custom is
	 * selected. It runs on selection and on deselection, since the ButtonGroup clears Custom
	 * whenever Any is chosen.
	 */
	void jRadioButtonInternalCustom_itemStateChanged(ItemEvent e)
	{
		if (jRadioButtonInternalCustom.isSelected())
		{
			jTextFieldInternalCustom.setEnabled(true);
			jCheckBoxInternalNot.setEnabled(true);
		}
		else
		{
			jTextFieldInternalCustom.setEnabled(false);
			jCheckBoxInternalNot.setEnabled(false);
		}
	}

	/**
	 * Keeps the external client's field and negation checkbox enabled only while its Custom radio
	 * is selected.
	 */
	void jRadioButtonExternalCustom_itemStateChanged(ItemEvent e)
	{
		if (jRadioButtonExternalCustom.isSelected())
		{
			jTextFieldExternalCustom.setEnabled(true);
			jCheckBoxExternalNot.setEnabled(true);
		}
		else
		{
			jTextFieldExternalCustom.setEnabled(false);
			jCheckBoxExternalNot.setEnabled(false);
		}
	}

	/**
	 * Keeps the internal server's field and negation checkbox enabled only while its Custom radio
	 * is selected.
	 */
	void jRadioButtonInternalCustom1_itemStateChanged(ItemEvent e)
	{
		if (jRadioButtonInternalCustom1.isSelected())
		{
			jTextFieldInternalCustom1.setEnabled(true);
			jCheckBoxInternalNot1.setEnabled(true);
		}
		else
		{
			jTextFieldInternalCustom1.setEnabled(false);
			jCheckBoxInternalNot1.setEnabled(false);
		}
	}

	/**
	 * Keeps the external server's field and negation checkbox enabled only while its Custom radio
	 * is selected.
	 */
	void jRadioButtonExternalCustom1_itemStateChanged(ItemEvent e)
	{
		if (jRadioButtonExternalCustom1.isSelected())
		{
			jTextFieldExternalCustom1.setEnabled(true);
			jCheckBoxExternalNot1.setEnabled(true);
		}
		else
		{
			jTextFieldExternalCustom1.setEnabled(false);
			jCheckBoxExternalNot1.setEnabled(false);
		}
	}

	/**
	 * Handles OK: validates with a busy cursor, then either reports the errors or saves. Unlike
	 * Cancel, it does not remove the panel.
	 */
	void jButtonOk_actionPerformed(ActionEvent e)
	{
		RuntimeVars.setBusyCursor();

		String err = this.checkFields();
		if (err.equals("") == false)
		{
			// The cursor is restored before the dialog opens, so the dialog is not shown with the
			// busy cursor.
			RuntimeVars.setDefaultCursor();
			DialogOk dialog = new DialogOk(RuntimeVars.frameMain,
					RuntimeVars.getNativeLangString("Error_Network"),
					RuntimeVars.startHtmlTag
							+ RuntimeVars.getNativeLangString("The_Following_errors")
							+ RuntimeVars.breakTag + err
							+ RuntimeVars.endHtmlTag, true);
			dialog.setVisible(true);
			return;
		}
		// saveData catches its own exceptions, so the cursor reset on the next line still runs
		// after a failed save.
		saveData();
		RuntimeVars.setDefaultCursor();
		RuntimeVars.frameMain.startBlinkSync();
	}
	
 
}


/**
 * Forwards Cancel clicks to PanelNetwork.jButtonCancel_actionPerformed, which is package-private,
 * so this adapter must stay in the same package as the panel.
 */
class PanelNetwork_jButtonCancel_actionAdapter implements
		java.awt.event.ActionListener
{
	/**
	 * The panel that receives the forwarded events, set once in the constructor.
	 */
	PanelNetwork adaptee;

	PanelNetwork_jButtonCancel_actionAdapter(PanelNetwork adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCancel_actionPerformed(e);
	}
}

/**
 * Forwards Apply clicks to PanelNetwork.jButtonApply_actionPerformed.
 */
class PanelNetwork_jButtonApply_actionAdapter implements
		java.awt.event.ActionListener
{
	PanelNetwork adaptee;

	PanelNetwork_jButtonApply_actionAdapter(PanelNetwork adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonApply_actionPerformed(e);
	}
}

/**
 * Forwards OK clicks to PanelNetwork.jButtonOk_actionPerformed, which validates and saves.
 */
class PanelNetwork_jButtonOk_actionAdapter implements
		java.awt.event.ActionListener
{
	PanelNetwork adaptee;

	PanelNetwork_jButtonOk_actionAdapter(PanelNetwork adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk_actionPerformed(e);
	}
}

/**
 * Forwards item changes of the internal client's Custom radio, so the panel can enable or disable
 * that row's field and checkbox.
 */
class PanelNetwork_jRadioButtonInternalCustom_itemAdapter implements
		java.awt.event.ItemListener
{
	PanelNetwork adaptee;

	PanelNetwork_jRadioButtonInternalCustom_itemAdapter(PanelNetwork adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jRadioButtonInternalCustom_itemStateChanged(e);
	}
}

/**
 * Forwards item changes of the external client's Custom radio to its handler in the panel.
 */
class PanelNetwork_jRadioButtonExternalCustom_itemAdapter implements
		java.awt.event.ItemListener
{
	PanelNetwork adaptee;

	PanelNetwork_jRadioButtonExternalCustom_itemAdapter(PanelNetwork adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jRadioButtonExternalCustom_itemStateChanged(e);
	}
}

/**
 * Forwards item changes of the internal server's Custom radio to its handler in the panel.
 */
class PanelNetwork_jRadioButtonInternalCustom1_itemAdapter implements
		java.awt.event.ItemListener
{
	PanelNetwork adaptee;

	PanelNetwork_jRadioButtonInternalCustom1_itemAdapter(PanelNetwork adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jRadioButtonInternalCustom1_itemStateChanged(e);
	}
}

/**
 * Forwards item changes of the external server's Custom radio to its handler in the panel.
 */
class PanelNetwork_jRadioButtonExternalCustom1_itemAdapter implements
		java.awt.event.ItemListener
{
	PanelNetwork adaptee;

	PanelNetwork_jRadioButtonExternalCustom1_itemAdapter(PanelNetwork adaptee)
	{
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e)
	{
		adaptee.jRadioButtonExternalCustom1_itemStateChanged(e);
	}
}
