/*
 * Lets a user add, edit or clone one traffic connection filter in a Swing dialog with a General
 * tab, a connection-threshold tab and an FP tab. The constructor configures the widgets in jbInit.
 * loadInfo then either keeps the defaults (no filter given) or fills the controls by parsing the
 * filter's detect string with parseDetect. On OK, jButtonOk_actionPerformed takes a new filter ID
 * and position from the database when the filter has none, runs checkFields, and copies the
 * controls back into trafficAnomalyObj, including a detect string rebuilt by getDetectStr.
 * parseDetect and getDetectStr share the key:value; format and key names, so a saved filter
 * reloads into the same controls.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Every widget is a field created when the object is built, before the constructor body runs.
 * jbInit then sets texts, listeners and positions, and the parse and build methods read and write
 * these same fields. The connection-threshold tab holds the plain thresholds. The FP tab holds fp_
 * variants of them, which count only while jCheckBoxIssueMask is selected.
 */
public class DialogTAConnInAddEdit extends JDialog {
	/**
	 * Field initializers run in textual order, so these arrays must stay above the combo boxes
	 * built from them. If they moved below, the combos would receive null arrays and construction
	 * would fail.
	 */
	String sProtocols[]= {"TCP","UDP","ICMP","ANY"};
	String sSusAction[] = {"notify"};
	/**
	 * Shared by the four threat-action combos, each of which starts on its first item, "block".
	 * The validation, build and parse code compare the selection with the literal "block" to
	 * decide whether a block time is required, written or read, so this entry text must not
	 * change.
	 */
	String sThreatAction[] = {"block","limit"};
	String sAction[] = {"notify","block","limit"};
	/**
	 * Items of both DB combos. getSelectorStr and the OK handler map them case-insensitively to
	 * $INT_NET and $EXT_NET, and parseDetect selects them by these exact strings, so renaming an
	 * entry breaks both directions.
	 */
	String sIpdb[] = {"Internal","External"};
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	
	/**
	 * Holds the filter passed in, and after the dialog hides it holds the result. That is the
	 * updated or newly created object after OK, or null after Cancel or closing the window.
	 */
	public Trafficfilters	trafficAnomalyObj 	= null;
	JPanel 					jPanelFilterMain 	= new JPanel();
	CommandButton				jButtonCancel 		= new CommandButton();
	CommandButton				jButtonOk 				= new CommandButton();
	JPanel 					jPanelControls 		= new JPanel();
	Border 					border3;
	TitledBorder 			titledBorder2;
	Border 					border4;
	TitledBorder 			titledBorder3;
	Border 					border5;
	TitledBorder 			titledBorder4;
	Border 					border6;
	TitledBorder 			titledBorder5;
	JTabbedPane 			jTabbedPaneFilter 		= new JTabbedPane();
	JPanel 					jPanelCT 				= new JPanel();
	XYLayout 				xYLayout3 				= new XYLayout();
	JLabel 					jLabelConnThrsldThreat 	= new JLabel();
	JTextField 				jTextFieldConnThrsldThreatBolckTime 		= new JTextField();
	JLabel 					jLabelConnThrNetworkAction 					= new JLabel();
	JTextField 				jTextFieldConnThrsldThreat 					= new JTextField();
	JLabel 					jLabelConnThrsldSusp 						= new JLabel();
	JComboBox<String> 				jComboBoxConnThrsldThreat 					= new JComboBox<String>(this.sThreatAction);
	JPanel 					jPanelConnThr 								= new JPanel();
	JTextField 				jTextFieldConnThrsldSusp 					= new JTextField();
	XYLayout 				xYLayout7 									= new XYLayout();
	JLabel 					jLabelConnThrNetworkBlockTime 				= new JLabel();
	JLabel 					jLabelConnThrNetworkValue 					= new JLabel();
	JTextField 				jTextFieldMinConThr 						= new JTextField();
	JTextField 				jTextFieldSnet 								= new JTextField();
	JLabel 					jLabelSnet 									= new JLabel();
	JPanel 					jPanelGeneralMain 							= new JPanel();
	JLabel 					jLabelMinConnThr 							= new JLabel();
	JLabel 					jLabelFilterID 								= new JLabel();
	JTextField 				jTextFieldFilterID 							= new JTextField();
	XYLayout 				xYLayout1 									= new XYLayout();
	JScrollPane 			jScrollPaneCT 								= new JScrollPane();
	JScrollPane 			jScrollPaneGeneral 							= new JScrollPane();
	Border 					border7;
	TitledBorder titledBorder6;
	Border border8;
	TitledBorder titledBorder7;
	Border border9;
	Border border10;
	TitledBorder titledBorder8;
	String[] sDays = { "", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };
	String[] sTimes = { "", "01", "02", "03", "04", "05", "06", "07", "08",
			"09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
			"20", "21", "22", "23", "24", };
	JLabel jLabelFilterName = new JLabel();
	JTextField jTextFieldFilterName = new JTextField();
	Border border11;
	TitledBorder titledBorder9;
	JCheckBox 					jCheckBoxEnable 						= new JCheckBox();
	BorderLayout 				borderLayout1 							= new BorderLayout();
	JPanel 						jPanelRateLimit 						= new JPanel();
	JLabel 						jLabelRateLimitBlockTime1 				= new JLabel();
	JLabel 						jLabelRateLimitAction1 					= new JLabel();
	JLabel 						jLabelRateLimitValue1 					= new JLabel();
	XYLayout 					xYLayout11 								= new XYLayout();
	JLabel 						jLabelRateLimitAction2 					= new JLabel();
	JLabel 						jLabelFPConnThrsldThreat 				= new JLabel();
	XYLayout 					xYLayout8 								= new XYLayout();
	JTextField 					jTextFieldFPConnThrsldThreatBlockTime	= new JTextField();
	JLabel 						jLabelRateLimitBlockTime2 				= new JLabel();
	JComboBox<String> 			jComboBoxFPConnThrsldThreat 			= new JComboBox<String>(this.sThreatAction);
	JPanel 						jPanelConnThrNetwork1 					= new JPanel();
	JLabel 						jLabelConnThrNetworkValue1 				= new JLabel();
	JLabel 						jLabelRateLimitValue2 					= new JLabel();
	JScrollPane 				jScrollPaneFP 							= new JScrollPane();
	JTextField 					jTextFieldFPConnThrsldThreat 			= new JTextField();
	JTextField 					jTextFieldFPConnThrsldSusp 				= new JTextField();
	JLabel 						jLabelConnThrNetworkAction1 			= new JLabel();
	XYLayout 					xYLayout12 								= new XYLayout();
	XYLayout 					xYLayout4 								= new XYLayout();
	JPanel 						jPanelFP 								= new JPanel();
	JPanel 						jPanelRateLimit2 						= new JPanel();
	JLabel 						jLabelFPConnThrsldSusp 					= new JLabel();
	JLabel 						jLabelConnThrNetworkBlockTime1 			= new JLabel();
	JPanel 						jPanel4 								= new JPanel();
	Border 						border12;
	XYLayout 					xYLayout2 								= new XYLayout();
	JLabel 						jLabelCheckOnPort 						= new JLabel();
	JComboBox<String> 			jComboBoxCheckOnIPDB 					= new JComboBox<String>(this.sIpdb);
	JLabel 						jLabelCheckOnIP 						= new JLabel();
	JRadioButton 				jRadioButtonCheckOnIPAny 				= new JRadioButton();
	JRadioButton 				jRadioButtonCheckOnPortAny 				= new JRadioButton();
	JRadioButton 				jRadioButtonCheckOnIPCustom 			= new JRadioButton();
	JRadioButton 				jRadioButtonCheckOnPortCustom 			= new JRadioButton();
	JTextField 					jTextFieldCheckOnIPCustom 				= new JTextField();
	JRadioButton 				jRadioButtonCheckOnIPDB 				= new JRadioButton();
	JTextField 					jTextFieldCheckOnPortCustom 			= new JTextField();
	JComboBox<String> 			jComboBoxProtocol 						= new JComboBox<String>(this.sProtocols);
	JLabel 						jLabelProtocol 							= new JLabel();
	JPanel 						jPanelFrom 								= new JPanel();
	Border 						border13;
	Border 						border14;
	XYLayout 					xYLayout6 								= new XYLayout();
	JTextField 					jTextFieldFromIPCustom 					= new JTextField();
	JRadioButton 				jRadioButtonFromPortAny 				= new JRadioButton();
	JLabel 						jLabelFromPort 							= new JLabel();
	JTextField 					jTextFieldFromPortCustom 				= new JTextField();
	JRadioButton 				jRadioButtonFromPortCustom 				= new JRadioButton();
	JRadioButton 				jRadioButtonFromIPDB 					= new JRadioButton();
	JRadioButton 				jRadioButtonFromIPCustom 				= new JRadioButton();
	JLabel 						jLabelFromIP 							= new JLabel();
	JRadioButton 				jRadioButtonFromIPAny 					= new JRadioButton();
	JComboBox<String> 			jComboBoxFromIPDB 						= new JComboBox<String>(this.sIpdb);
	Border 						border15;
	TitledBorder 				titledBorder10;
	/**
	 * Mask checkboxes. getIssueMask writes them in the order SIP, DIP, Protocol, SP, DP, and
	 * parseIssueMask reads the same five positions.
	 */
	JCheckBox 					jCheckBoxSP 							= new JCheckBox();
	JCheckBox 					jCheckBoxDP 							= new JCheckBox();
	JCheckBox 					jCheckBoxDIP 							= new JCheckBox();
	JCheckBox 					jCheckBoxProtocol 						= new JCheckBox();
	JCheckBox 					jCheckBoxSIP 							= new JCheckBox();
	JLabel 						jLabelLogTimeThr 						= new JLabel();
	JLabel 						jLabelSecs 								= new JLabel();
	JTextField 					jTextFieldQueueThres 					= new JTextField();
	JTextField 					jTextFieldQueueLen 						= new JTextField();
	JLabel 						jLabelLogQueLen 						= new JLabel();
	JCheckBox 					jCheckBoxCheckOnIPCustomNot 			= new JCheckBox();
	JCheckBox 					jCheckBoxCheckOnPortCustomNot 			= new JCheckBox();
	JCheckBox 					jCheckBoxFromIPCustomNot 				= new JCheckBox();
	JCheckBox 					jCheckBoxFromPortCustomNot 				= new JCheckBox();
	/**
	 * Once jbInit adds the radios, each group keeps them mutually exclusive. Selecting one radio
	 * in code, as parseDetect does, deselects the previous one and fires the item listeners of
	 * both.
	 */
	ButtonGroup 				buttonGroupCheckOnIP 					= new ButtonGroup();
	ButtonGroup 				buttonGroupCheckOnPort 					= new ButtonGroup();
	ButtonGroup 				buttonGroupFromIP 						= new ButtonGroup();
	ButtonGroup 				buttonGroupFromPort 					= new ButtonGroup();
	JLabel 						jLabelIssueMask 						= new JLabel();
	JCheckBox 					jCheckBoxIssueMask 						= new JCheckBox();
	JLabel 						jLabelConnRateSusp 						= new JLabel();
	JTextField 					jTextFieldConnRateSusp 					= new JTextField();
	JLabel 						jLabelConnRateThreat 					= new JLabel();
	JTextField 					jTextFieldConnRateThreat 				= new JTextField();
	JComboBox<String> 			jComboBoxConnRateThreat 				= new JComboBox<String>(this.sThreatAction);
	JTextField 					jTextFieldFPConnRateThreatBlockTime 	= new JTextField();
	JTextField 					jTextFieldFPConnRateThreat 				= new JTextField();
	JLabel 						jLabelFPConnRateSusp 					= new JLabel();
	JLabel 						jLabelFPConnRateThreat 					= new JLabel();
	JTextField 					jTextFieldFPConnRateSusp 				= new JTextField();
	JComboBox<String> 			jComboBoxFPConnRateThreat 				= new JComboBox<String>(this.sThreatAction);
	/**
	 * Set by the four check methods while checkFields runs. The first is raised when any plain
	 * threshold field has text, the second when any FP threshold field has text while the mask box
	 * is selected.
	 */
	boolean 					issueMaskThresholdAtleaseOneCheck 		= false;
	boolean 					connThresholdAtleastOneCheck 			= false;
	FlowLayout 					flowLayout1 							= new FlowLayout();
	String 						operation 								= "new";
	JLabel 						jLabelConnThrsldThreatBolckTimeUnit 	= new JLabel();
	JLabel 						jLabelConnRateThreatBlockTimeUnit 		= new JLabel();
	JLabel 						jLabelFPConnThrsldThreatBlockTimeUnit 	= new JLabel();
	JLabel 						jLabelFPConnRateThreatBlockTimeUnit 	= new JLabel();
	JTextField 					jTextFieldConnRateThreatBlockTime 		= new JTextField();
	/**
	 * Traffic direction from the constructor's tabIndex. 0 means inbound. Any other value gives
	 * outbound titles, a direction:outbound key and a stored pktdir of 1.
	 */
	int 						pktDir 									= 0;
	/**
	 * When true, loadInfo picks the clone titles instead of the edit titles; nothing else in this
	 * class reads it.
	 */
	boolean 					cloneFlg 								= false;
	/**
	 * Stores the filter first, builds and places the widgets with jbInit, and packs and positions
	 * the window. It then records direction and clone flag before loadInfo, because loadInfo reads
	 * pktDir and cloneFlg to pick its titles and fills widgets that jbInit must already have set
	 * up.
	 */
	public DialogTAConnInAddEdit(Frame frame, String title, boolean modal, Trafficfilters trafficAnomalyObj,int tabIndex,boolean cloneOrNot) {

		super(frame, title, modal);
		this.trafficAnomalyObj = trafficAnomalyObj;

		try {
			jbInit();
			pack();
			GlobalOptions.ChangeDialogLocation(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		pktDir = tabIndex;
		this.cloneFlg = cloneOrNot;
		loadInfo();
	}

	/**
	 * Chooses add, clone or edit mode from trafficAnomalyObj and cloneFlg, then sets the window
	 * title and the General panel's border title to match. For an existing filter it also copies
	 * the ID, name, enabled state and subnet into the controls before parsing the detect string.
	 */
	private void loadInfo() {
		if (this.trafficAnomalyObj == null) {
			if (this.pktDir==0) {
				this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Add_TA_Conn_In_Filter"));
				this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Add_TA_Conn_In_Filter"));
			}else {
				this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Add_TA_Conn_Out_Filter"));
				this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Add_TA_Conn_Out_Filter"));
			}
			this.operation = "new";
			this.jTextFieldCheckOnIPCustom.setEnabled(false);
			// The mask box starts unselected, so setSelected(false) changes nothing and fires no
			// item event. The handler is therefore called directly, so that a new filter opens
			// with the FP tab disabled.
			this.jCheckBoxIssueMask.setSelected(false);
			this.jCheckBoxIssueMask_itemStateChanged(null);
		}else {
			if(this.cloneFlg) {
				if (this.pktDir==0) {
					this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Clone_TA_Conn_In_Filter"));
					this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Clone_TA_Conn_In_Filter"));
				}else {
					this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Clone_TA_Conn_Out_Filter"));
					this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Clone_TA_Conn_Out_Filter"));
				}
			}else {
				if (this.pktDir==0) {
					this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Edit_TA_Conn_In_Filter"));
					this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Edit_TA_Conn_In_Filter"));
				}else {
					this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Edit_TA_Conn_Out_Filter"));
					this.setTitle(RuntimeVars.productName + " - " + RuntimeVars.getNativeLangString("Edit_TA_Conn_Out_Filter"));
				}
			}
			this.operation = "edit";
			// The ID text set here can be overwritten by a fid key inside the detect string, which
			// parseDetect reads afterwards.
			this.jTextFieldFilterID.setText(this.trafficAnomalyObj.getFilterid() + "");
			this.jTextFieldFilterName.setText(this.trafficAnomalyObj.getFiltername());
			// Any stored value other than 0 shows as enabled; for example, 1 and 2 both tick the
			// box.
			if (this.trafficAnomalyObj.getEnabled() == 0)
				this.jCheckBoxEnable.setSelected(false);
			else
				this.jCheckBoxEnable.setSelected(true);
			// parseDetect runs after this, so an snet key in the detect string wins over the
			// object's own subnet value.
			this.jTextFieldSnet.setText(this.trafficAnomalyObj.getSnet());

			parseDetect(this.trafficAnomalyObj.getFilterstr());
		}
		// The user never types the ID. In add mode the OK handler fills it from the database, and
		// jbInit also hides the field.
		this.jTextFieldFilterID.setEnabled(false);
		// jPanelGeneralMain received border9 in jbInit, and replacing titledBorder1 alone does not
		// change a border already installed. A new compound border with the mode title and
		// 12-pixel padding is therefore built and installed.
		this.border2 = BorderFactory.createCompoundBorder(this.titledBorder1,
				BorderFactory.createEmptyBorder(12, 12, 12, 12));
		this.jPanelGeneralMain.setBorder(this.border2);
	}

	/**
	 * Builds a non-modal, add-mode, inbound dialog with no owner frame and an empty title; main
	 * uses it.
	 */
	public DialogTAConnInAddEdit() {
		this(null, "", false, null,0,false);
	}

	/**
	 * Creates the titled borders and sets the localized texts, tooltips, mnemonics and default
	 * values. It also wires the item, action and window listeners, places controls at fixed
	 * coordinates, adds the three tabs and hides the controls the dialog does not display.
	 * loadInfo later replaces the General panel's border title.
	 */
	private void jbInit() throws Exception {
		this.border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		// These Add titles are provisional; loadInfo swaps in the add, edit or clone title for the
		// actual mode and direction.
		this.titledBorder1 = new TitledBorder(this.border1, RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter"));
		this.border2 = BorderFactory.createCompoundBorder(new TitledBorder(
				BorderFactory.createLineBorder(SystemColor.controlText, 1),
				RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter")),
				BorderFactory.createEmptyBorder(12, 12, 12, 12));
		this.border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars.getNativeLangString("Detection_On_Host_To_Host"));
		this.border4 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder3_Text"));
		this.border5 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(),
				"");
		this.border6 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder5 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder5_Text"));
		this.border7 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder6 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars.getNativeLangString("Detection_On_Host_To_Host"));
		this.border8 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder7 = new TitledBorder(this.border8, RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter"));
		this.border9 = BorderFactory.createCompoundBorder(new TitledBorder(
				BorderFactory.createLineBorder(SystemColor.controlText, 1),
				RuntimeVars.getNativeLangString("Add_Traffic_Anomaly_Inbound_Filter")),
				BorderFactory.createEmptyBorder(12, 12, 12, 12));
		this.border10 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder8 = new TitledBorder(this.border10, RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder8_Text"));
		this.border11 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder9 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_titledBorder9_Text"));
		this.border12 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_border12_Text"));
		this.border13 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.border14 = new TitledBorder(BorderFactory.createLineBorder(
				SystemColor.controlText, 1), RuntimeVars.getNativeLangString("DialogTAInAddEdit_border14_Text"));
		this.border15 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		this.titledBorder10 = new TitledBorder(this.border15, RuntimeVars.getNativeLangString("DialogTAInAddEdit_border14_Text"));
		this.jLabelConnThrNetworkValue.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkValue_Text"));
		this.jLabelConnThrNetworkBlockTime.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkBlockTime_Text"));
		this.jTextFieldConnThrsldSusp.setText("");
		this.jPanelConnThr.setBorder(this.titledBorder3);
		this.jPanelConnThr.setLayout(this.xYLayout7);
		this.jLabelConnThrsldSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldSusp_Text") + ":");
		this.jTextFieldConnThrsldThreat.setText("");
		this.jLabelConnThrNetworkAction.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkAction_Text"));
		this.jTextFieldConnThrsldThreatBolckTime.setText("");
		this.jLabelConnThrsldThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrsldThreat_Text") + ":");
		this.jPanelCT.setLayout(this.xYLayout3);
		this.jPanelFilterMain.setLayout(this.borderLayout1);
		this.jButtonOk.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Text"));
		this.jButtonOk
				.addActionListener(new DialogTAConnInAddEdit_jButtonOk_actionAdapter(this));
		// charAt(0) requires every mnemonic string in the language resources to be non-empty, or
		// an index exception stops jbInit.
		this.jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Mnemonic").charAt(0));
		// The icon path comes from the language resources and is resolved relative to this class.
		this.jButtonOk.setIcon(new ImageIcon(DialogTAConnInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_Icon"))));
		this.jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonOk_ToolTipText"));
		this.jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Text"));
		this.jButtonCancel
				.addActionListener(new DialogTAConnInAddEdit_jButtonCancel_actionAdapter(
						this));
		this.jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Mnemonic").charAt(0));
		this.jButtonCancel.setIcon(new ImageIcon(DialogTAConnInAddEdit.class.getResource(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_Icon"))));
		this.jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jButtonCancel_ToolTipText"));
		// The subnet field is hidden at the end of jbInit, yet checkFields still requires it (at
		// most 20 characters) and getDetectStr writes it. This default is what lets a new filter
		// pass that check.
		this.jTextFieldSnet.setText("corp");
		this.jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Text") + ":");
		this.jLabelSnet.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_ToolTipText"));
		this.jLabelSnet.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSnet_Mnemonic").charAt(0));
		this.jLabelSnet.setLabelFor(this.jTextFieldSnet);
		this.jPanelGeneralMain.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelGeneralMain_ToolTipText"));
		this.jPanelGeneralMain.setMaximumSize(new Dimension(32767, 32767));
		this.jPanelGeneralMain.setMinimumSize(new Dimension(465, 700));
		this.jPanelGeneralMain.setPreferredSize(new Dimension(465, 700));
		this.jPanelGeneralMain.setAlignmentY(0.5F);
		this.jPanelGeneralMain.setBorder(this.border9);
		this.jPanelGeneralMain.setLayout(this.xYLayout1);
		this.jLabelMinConnThr.setText(RuntimeVars.startHtmlTag + 
				                               RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_Text") + ":");
		this.jLabelMinConnThr.setPreferredSize(new Dimension(182, 36));
		this.jLabelMinConnThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_ToolTipText"));
		this.jLabelMinConnThr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelMinConnThr_Mnemonic").charAt(0));
		this.jLabelMinConnThr.setLabelFor(this.jTextFieldMinConThr);
		this.jTextFieldMinConThr.setText("1");
		this.jLabelFilterID.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_Text") + ":");
		this.jLabelFilterID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText"));
		this.jLabelFilterID.setLabelFor(this.jTextFieldFilterID);
		this.jTextFieldFilterID.setText("");
		this.jTextFieldFilterID.setEditable(false);
		this.jTextFieldFilterID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterID_ToolTipText"));
		this.jScrollPaneCT.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.jScrollPaneCT.setPreferredSize(new Dimension(850, 450));
		this.jScrollPaneGeneral.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.jScrollPaneGeneral.setPreferredSize(new Dimension(500, 1450));
		this.jPanelFilterMain.setMinimumSize(new Dimension(178, 540));
		this.jPanelFilterMain.setPreferredSize(new Dimension(570, 540));
		this.jTabbedPaneFilter.setPreferredSize(new Dimension(1505, 1480));
		this.jLabelFilterName.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Text") + ":");
		this.jLabelFilterName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText"));
		this.jTextFieldFilterName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_ToolTipText"));
		this.jLabelFilterName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFilterName_Mnemonic").charAt(0));
		this.jLabelFilterName.setLabelFor(this.jTextFieldFilterName);
		this.jTextFieldFilterName.setText("");
		// The item listeners on the four threat combos enable the matching block-time field only
		// while "block" is selected.
		this.jComboBoxConnThrsldThreat.addItemListener(new DialogTAConnInAddEdit_jComboBoxConnThrsldThreat_itemAdapter(this));
		this.jComboBoxConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnThrsld_ToolTipText"));
		this.jCheckBoxEnable.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_ToolTipText"));
		this.jCheckBoxEnable.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Mnemonic").charAt(0));
		// New filters therefore start enabled; loadInfo overrides this from the stored value in
		// edit and clone mode.
		this.jCheckBoxEnable.setSelected(true);
		this.jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxEnable_Text"));
		this.jPanelControls.setMinimumSize(new Dimension(178, 38));
		this.jPanelControls.setPreferredSize(new Dimension(178, 38));
		this.jPanelControls.setLayout(this.flowLayout1);
		this.jPanelRateLimit.setLayout(this.xYLayout11);
		this.jPanelRateLimit.setBorder(this.titledBorder9);
		this.jLabelRateLimitBlockTime1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitBlockTime1_Text"));
		this.jLabelRateLimitAction1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitAction1_Text"));
		this.jLabelRateLimitValue1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitValue1_Text"));
		this.jLabelRateLimitAction2.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitAction2_Text"));
		this.jLabelFPConnThrsldThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPConnThrsldThreat_Text") + ":");
		this.jTextFieldFPConnThrsldThreatBlockTime.setText("");
		this.jLabelRateLimitBlockTime2.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitBlockTime2_Text"));
		this.jPanelConnThrNetwork1.setLayout(this.xYLayout8);
		// jPanelConnThrNetwork1 reuses the very titledBorder3 instance of jPanelConnThr, and
		// jPanelRateLimit2 below reuses titledBorder9 from jPanelRateLimit. Each FP panel
		// therefore carries the same border object and title as its plain counterpart.
		this.jPanelConnThrNetwork1.setBorder(this.titledBorder3);
		this.jLabelConnThrNetworkValue1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkValue1_Text"));
		this.jLabelRateLimitValue2.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelRateLimitValue2_Text"));
		this.jScrollPaneFP.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.jScrollPaneFP.setMaximumSize(new Dimension(32767, 32767));
		this.jScrollPaneFP.setPreferredSize(new Dimension(850, 450));
		this.jTextFieldFPConnThrsldThreat.setText("");
		this.jTextFieldFPConnThrsldSusp.setText("");
		this.jLabelConnThrNetworkAction1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkAction1_Text"));
		this.jPanelFP.setLayout(this.xYLayout4);
		this.jPanelRateLimit2.setLayout(this.xYLayout12);
		this.jPanelRateLimit2.setBorder(this.titledBorder9);
		this.jPanelRateLimit2.setMinimumSize(new Dimension(429, 204));
		this.jPanelRateLimit2.setPreferredSize(new Dimension(429, 204));
		this.jLabelFPConnThrsldSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPConnThrsldSusp_Text") + ":");
		this.jLabelConnThrNetworkBlockTime1.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnThrNetworkBlockTime1_Text"));
		this.jPanel4.setBorder(this.border12);
		this.jPanel4.setLayout(this.xYLayout2);
		this.jLabelCheckOnPort.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_Text") + ":");
		this.jLabelCheckOnPort.setHorizontalAlignment(SwingConstants.LEFT);
		this.jLabelCheckOnPort.setHorizontalTextPosition(SwingConstants.TRAILING);
		this.jLabelCheckOnPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
		// The DB combos start disabled and become enabled only through their radios' item
		// listeners.
		this.jComboBoxCheckOnIPDB.setEnabled(false);
		this.jComboBoxCheckOnIPDB
				.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
		this.jLabelCheckOnIP.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_Text")+ ":");
		this.jLabelCheckOnIP.setLabelFor(this.jRadioButtonCheckOnIPDB);
		this.jLabelCheckOnIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
		this.jRadioButtonCheckOnIPAny
				.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
		// Any is the default for all four selectors, so an untouched new filter writes
		// dip:ANY;sip:ANY;sp:ANY;dp:ANY; into its detect string.
		this.jRadioButtonCheckOnIPAny.setSelected(true);
		this.jRadioButtonCheckOnIPAny.setText(RuntimeVars.getNativeLangString("Any"));
		this.jRadioButtonCheckOnPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
		this.jRadioButtonCheckOnPortAny.setSelected(true);
		this.jRadioButtonCheckOnPortAny.setText(RuntimeVars.getNativeLangString("Any"));
		this.jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_Text"));
		this.jRadioButtonCheckOnIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
		this.jRadioButtonCheckOnIPCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_Text"));
		// The Custom radios' item listeners enable the text field and its Not box when selected
		// and disable them when deselected. Deselection includes the case where another radio in
		// the same group is chosen.
		this.jRadioButtonCheckOnIPCustom
				.addItemListener(new DialogTAConnInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(
						this));
		this.jRadioButtonCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
		this.jRadioButtonCheckOnPortCustom.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnPortCustom_Text"));
		this.jRadioButtonCheckOnPortCustom
				.addItemListener(new DialogTAConnInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(
						this));
		this.jTextFieldCheckOnIPCustom.setText("");
		this.jTextFieldCheckOnIPCustom.setEnabled(false);
		this.jTextFieldCheckOnIPCustom
				.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
		this.jRadioButtonCheckOnIPDB.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jRadioButtonCheckOnIPDB_Text"));
		this.jRadioButtonCheckOnIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnIP_ToolTipText"));
		this.jRadioButtonCheckOnIPDB.setSelected(false);
		this.jRadioButtonCheckOnIPDB
				.addItemListener(new DialogTAConnInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter(
						this));
		this.jTextFieldCheckOnPortCustom.setEnabled(false);
		this.jTextFieldCheckOnPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelCheckOnPort_ToolTipText"));
		this.jTextFieldCheckOnPortCustom.setText("");
		this.jLabelProtocol.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Text") + ":");

		this.jPanelFrom.setBorder(this.titledBorder10);
		this.jPanelFrom.setLayout(this.xYLayout6);
		this.jTextFieldFromIPCustom.setEnabled(false);
		this.jTextFieldFromIPCustom.setText("");
		this.jRadioButtonFromPortAny.setText(RuntimeVars.getNativeLangString("Any"));
		this.jRadioButtonFromPortAny.setSelected(true);
		this.jRadioButtonFromPortAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText"));
		this.jLabelFromPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText"));
		this.jLabelFromPort.setHorizontalTextPosition(SwingConstants.TRAILING);
		this.jLabelFromPort.setHorizontalAlignment(SwingConstants.LEFT);
		this.jLabelFromPort.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_Text") + ":");
		this.jLabelFromPort.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText"));
		this.jTextFieldFromPortCustom.setText("");
		this.jTextFieldFromPortCustom.setEnabled(false);
		this.jTextFieldFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText"));
		this.jRadioButtonFromPortCustom.setText(RuntimeVars.getNativeLangString("Custom"));
		this.jRadioButtonFromPortCustom
				.addItemListener(new DialogTAConnInAddEdit_jRadioButtonFromPortCustom_itemAdapter(
						this));
		this.jRadioButtonFromPortCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromPort_ToolTipText"));
		this.jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("Network"));
		this.jRadioButtonFromIPDB.setSelected(false);
		this.jRadioButtonFromIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText"));
		this.jRadioButtonFromIPDB.setText(RuntimeVars.getNativeLangString("Network"));
		this.jRadioButtonFromIPDB
				.addItemListener(new DialogTAConnInAddEdit_jRadioButtonFromIPDB_itemAdapter(
						this));
		this.jRadioButtonFromIPCustom.setText(RuntimeVars.getNativeLangString("Custom"));
		this.jRadioButtonFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText"));
		this.jTextFieldFromIPCustom.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText"));
		this.jComboBoxFromIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText"));
		this.jRadioButtonFromIPCustom
				.addItemListener(new DialogTAConnInAddEdit_jRadioButtonFromIPCustom_itemAdapter(
						this));
		this.jLabelFromIP.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText"));
		this.jLabelFromIP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_Text") + ":");
		this.jRadioButtonFromIPAny.setText(RuntimeVars.getNativeLangString("Any"));
		this.jRadioButtonFromIPAny.setSelected(true);
		this.jRadioButtonFromIPAny.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText"));
		this.jComboBoxFromIPDB.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFromIP_ToolTipText"));
		this.jComboBoxFromIPDB.setEnabled(false);
		// Default mask: SIP, DIP and SP ticked, Protocol and DP clear. getIssueMask writes this as
		// MMNMN.
		this.jCheckBoxSP.setSelected(true);
		this.jCheckBoxSP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxSP_Text"));
		this.jCheckBoxDP.setSelected(false);
		this.jCheckBoxDP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxDP_Text"));
		this.jCheckBoxDIP.setSelected(true);
		this.jCheckBoxDIP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxDIP_Text"));
		this.jCheckBoxProtocol.setSelected(false);
		this.jCheckBoxProtocol.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxProtocol_Text"));
		this.jCheckBoxSIP.setSelected(true);
		this.jCheckBoxSIP.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxSIP_Text"));

		this.jPanelFP.setMinimumSize(new Dimension(452, 450));
		this.jPanelFP.setPreferredSize(new Dimension(452, 450));
		this.jLabelLogTimeThr.setToolTipText("");
		this.jLabelLogTimeThr.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Mnemonic").charAt(0));
		this.jLabelLogTimeThr.setLabelFor(this.jTextFieldQueueThres);
		this.jLabelLogTimeThr.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_Text") + ":");
		this.jLabelLogTimeThr.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
		this.jLabelSecs.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelSecs_Text"));
		this.jLabelSecs.setPreferredSize(new Dimension(300, 16));
		this.jLabelSecs.setToolTipText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogTimeThr_ToolTipText"));
		this.jTextFieldQueueThres.setToolTipText("");
		// Defaults of 60 and 1 pass checkFields, which needs each of these fields to hold a whole
		// number from 1 to Integer.MAX_VALUE.
		this.jTextFieldQueueThres.setText("60");
		this.jTextFieldQueueLen.setToolTipText("");
		this.jTextFieldQueueLen.setText("1");
		this.jLabelLogQueLen.setToolTipText("");
		this.jLabelLogQueLen.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Text") + ":");
		this.jLabelLogQueLen.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_ToolTipText"));
		this.jLabelLogQueLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelLogQueLen_Mnemonic").charAt(0));
		this.jLabelLogQueLen.setLabelFor(this.jTextFieldQueueLen);
		// The Not boxes start disabled and become usable together with their Custom radio, so a
		// Not flag applies only to a custom address or port.
		this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
		this.jCheckBoxCheckOnIPCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
		this.jCheckBoxCheckOnPortCustomNot.setEnabled(false);
		this.jCheckBoxCheckOnPortCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
		this.jCheckBoxFromIPCustomNot.setEnabled(false);
		this.jCheckBoxFromIPCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
		this.jCheckBoxFromPortCustomNot.setEnabled(false);
		this.jCheckBoxFromPortCustomNot.setText(RuntimeVars.getNativeLangString("Not"));
		this.jComboBoxFPConnThrsldThreat.addItemListener(new DialogTAConnInAddEdit_jComboBoxFPConnThrsldThreat_itemAdapter(this));
		this.jLabelIssueMask.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelIssueMask_Text") + ":");
		this.jCheckBoxIssueMask.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_Text"));
		this.jCheckBoxIssueMask.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_ToolTipText"));
		this.jCheckBoxIssueMask.setMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jCheckBoxIssueMask_Mnemonic").charAt(0));
		// Toggling the mask box enables or disables the FP tab through
		// jCheckBoxIssueMask_itemStateChanged.
		this.jCheckBoxIssueMask.addItemListener(new com.belvibex.iips.gui.DialogTAConnInAddEdit_jCheckBoxIssueMask_itemAdapter(this));
		this.jComboBoxProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText"));
		this.jLabelProtocol.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_ToolTipText"));
		this.jLabelProtocol.setDisplayedMnemonic(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelProtocol_Mnemonic").charAt(0));
		this.jLabelProtocol.setLabelFor(this.jComboBoxProtocol);
		this.jComboBoxProtocol.addItemListener(new com.belvibex.iips.gui.DialogTAConnInAddEdit_jComboBoxProtocol_itemAdapter(this));
		this.jPanelCT.setMinimumSize(new Dimension(438, 450));
		this.jPanelCT.setPreferredSize(new Dimension(438, 450));
		this.jLabelConnRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnRateSusp_Text") + ":");
		this.jLabelConnRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelConnRateThreat_Text") + ":");
		this.jTextFieldConnRateSusp.setText("");
		this.jTextFieldConnRateThreat.setText("");
		this.jTextFieldFPConnRateThreatBlockTime.setText("");
		this.jTextFieldFPConnRateThreat.setText("");
		this.jLabelFPConnRateSusp.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPConnRateSusp_Text") + ":");
		this.jLabelFPConnRateThreat.setText(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jLabelFPConnRateThreat_Text") + ":");
		this.jTextFieldFPConnRateSusp.setText("");
		// Each threat combo starts on "block", so the block-time fields start enabled to match.
		this.jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
		this.jTextFieldFPConnRateThreatBlockTime.setText("");
		this.jComboBoxConnRateThreat.addItemListener(new com.belvibex.iips.gui.DialogTAConnInAddEdit_jComboBoxConnRateThreat_itemAdapter(this));
		this.jComboBoxFPConnRateThreat.addItemListener(new com.belvibex.iips.gui.DialogTAConnInAddEdit_jComboBoxFPConnRateThreat_itemAdapter(this));
		// Closing the window from its frame behaves like Cancel and leaves trafficAnomalyObj null.
		this.addWindowListener(new com.belvibex.iips.gui.DialogTAConnInAddEdit_this_windowAdapter(this));
		this.jLabelConnThrsldThreatBolckTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
		this.jLabelConnRateThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
		this.jLabelFPConnThrsldThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
		this.jLabelFPConnRateThreatBlockTimeUnit.setText(RuntimeVars.getNativeLangString("Seconds"));
		this.jTextFieldConnRateThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jTextFieldConnRateThreatBlockTime.setText("");
		this.jTextFieldConnRateThreatBlockTime.setEnabled(true);
		this.jTextFieldConnRateThreatBlockTime.setText("");
		// The tabs fill the centre of the main panel, and the OK and Cancel buttons sit in a
		// flowing row below them.
		this.jPanelFilterMain.add(this.jTabbedPaneFilter, BorderLayout.CENTER);
		this.jPanelFilterMain.add(this.jPanelControls, BorderLayout.SOUTH);
		this.jPanelControls.add(this.jButtonOk, null);
		this.jPanelControls.add(this.jButtonCancel, null);
		// XYLayout places each control at fixed pixel coordinates given as x, y, width and height.
		// Moving a control means editing these numbers, and overlapping numbers overlap on screen.
		this.jPanelConnThr.add(this.jLabelConnThrsldSusp, new XYConstraints(14, 23,
				178, 25));
		this.jPanelConnThr.add(this.jTextFieldConnThrsldSusp, new XYConstraints(209,
				22, 55, 22));
		this.jPanelConnThr.add(this.jLabelConnThrNetworkValue, new XYConstraints(
				213, 0, 44, -1));
		this.jPanelConnThr.add(this.jLabelConnThrNetworkAction, new XYConstraints(
				289, 0, -1, -1));
		this.jPanelConnThr.add(this.jLabelConnThrNetworkBlockTime,
				new XYConstraints(353, 0, -1, -1));
		this.jPanelConnThr.add(this.jTextFieldConnThrsldThreatBolckTime,
				new XYConstraints(357, 50, 55, 22));
		this.jPanelConnThr.add(this.jLabelConnThrsldThreat, new XYConstraints(15,
				49, 178, 25));
		this.jPanelConnThr.add(this.jTextFieldConnThrsldThreat, new XYConstraints(
				210, 50, 55, 22));
		this.jPanelConnThr.add(this.jComboBoxConnThrsldThreat, new XYConstraints(
				274, 50, 75, 22));
		this.jPanelConnThr.add(this.jLabelConnThrsldThreatBolckTimeUnit,
				new XYConstraints(427, 50, 83, 22));
		// On the same tab, the rate-limit panel sits below the connection-threshold panel (y 121
		// versus y 9).
		this.jPanelCT.add(this.jPanelRateLimit, new XYConstraints(11, 121, 523, 117));
		this.jPanelConnThr.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jTextFieldConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelConnThrNetworkValue.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelConnThrNetworkAction.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelConnThrNetworkBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jTextFieldConnThrsldThreatBolckTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jTextFieldConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jComboBoxConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jPanelConnThrNetwork1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelFPConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jTextFieldFPConnThrsldSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelConnThrNetworkValue1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelConnThrNetworkAction1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelConnThrNetworkBlockTime1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jTextFieldFPConnThrsldThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jLabelFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jTextFieldFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jComboBoxFPConnThrsldThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelConnThr_ToolTipText"));
		this.jPanelRateLimit.add(this.jLabelRateLimitBlockTime1, new XYConstraints(
				356, 1, -1, -1));
		this.jPanelRateLimit.add(this.jLabelRateLimitAction1, new XYConstraints(287,
				2, -1, -1));
		this.jPanelRateLimit.add(this.jLabelRateLimitValue1, new XYConstraints(215,
				1, -1, -1));
		this.jPanelRateLimit.add(this.jLabelConnRateSusp, new XYConstraints(12, 19,
				189, 25));
		this.jPanelRateLimit.add(this.jTextFieldConnRateSusp, new XYConstraints(206,
				20, 55, 22));
		this.jPanelRateLimit.add(this.jLabelConnRateThreat, new XYConstraints(12,
				46, 189, 25));
		this.jPanelRateLimit.add(this.jTextFieldConnRateThreat, new XYConstraints(
				206, 47, 55, 22));
		this.jPanelRateLimit.add(this.jComboBoxConnRateThreat, new XYConstraints(
				270, 47, 75, 22));
		this.jPanelRateLimit.add(this.jLabelConnRateThreatBlockTimeUnit,
				new XYConstraints(423, 47, 83, 22));
		this.jPanelRateLimit.add(this.jTextFieldConnRateThreatBlockTime,
				new XYConstraints(355, 47, 55, 22));
		this.jPanelCT.add(this.jPanelConnThr, new XYConstraints(11, 9, 523, 103));
		this.jLabelConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jTextFieldConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jPanelRateLimit.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelRateLimitBlockTime1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelRateLimitAction1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelRateLimitValue1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jTextFieldConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jComboBoxConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelFPConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jTextFieldFPConnRateSusp.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jPanelRateLimit2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelRateLimitBlockTime2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelRateLimitAction2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelRateLimitValue2.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jTextFieldFPConnRateThreatBlockTime.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jLabelFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jTextFieldFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jComboBoxFPConnRateThreat.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jPanelRateLimit_ToolTipText"));
		this.jPanelGeneralMain.add(this.jTextFieldFilterName, new XYConstraints(123,
				50, 222, 22));
		this.jPanelGeneralMain.add(this.jLabelFilterName, new XYConstraints(5, 50,
				85, 22));
		this.jPanelGeneralMain.add(this.jLabelFilterID, new XYConstraints(5, 28, 72,
				22));
		this.jPanelGeneralMain.add(this.jCheckBoxEnable, new XYConstraints(120, 10,
				67, 26));
		this.jPanel4.add(this.jTextFieldCheckOnPortCustom, new XYConstraints(177,
				119, 145, 22));
		this.jPanel4.add(this.jLabelCheckOnIP, new XYConstraints(5, 3, 120, 23));
		this.jPanel4.add(this.jRadioButtonCheckOnIPAny, new XYConstraints(96, 20,
				72, 21));
		this.jPanel4.add(this.jRadioButtonCheckOnIPDB, new XYConstraints(96, 42, -1,
				20));
		this.jPanel4
				.add(this.jComboBoxCheckOnIPDB, new XYConstraints(177, 40, 144, 22));
		this.jPanel4.add(this.jRadioButtonCheckOnIPCustom, new XYConstraints(96, 50,
				74, 20));
		this.jPanel4.add(this.jTextFieldCheckOnIPCustom, new XYConstraints(177, 50,
				145, -1));
		this.jPanel4.add(this.jLabelCheckOnPort, new XYConstraints(5, 81, 83, 17));
		this.jPanel4.add(this.jRadioButtonCheckOnPortAny, new XYConstraints(96, 97,
				58, 19));
		this.jPanel4.add(this.jRadioButtonCheckOnPortCustom, new XYConstraints(96,
				120, 73, 19));
		this.jPanel4
				.add(this.jComboBoxProtocol, new XYConstraints(96, 158, 79, 22));
		this.jPanel4.add(this.jLabelProtocol, new XYConstraints(5, 159, -1, -1));
		this.jPanel4.add(this.jCheckBoxCheckOnIPCustomNot, new XYConstraints(325, 50,
				54, -1));
		this.jPanel4.add(this.jCheckBoxCheckOnPortCustomNot, new XYConstraints(325,
				118, 57, -1));
		// jPanelFrom holds the source-side selectors (sip and sp). jPanel4 holds the
		// destination-side ones (dip and dp) and the protocol combo.
		this.jPanelGeneralMain.add(this.jPanelFrom, new XYConstraints(1, 325, 413,
				197));
		this.jPanelFrom.add(this.jLabelFromPort, new XYConstraints(5, 92, 99, 17));
		this.jPanelFrom.add(this.jLabelFromIP, new XYConstraints(5, 11, -1, 22));
		this.jPanelFrom.add(this.jTextFieldFromPortCustom, new XYConstraints(175,
				130, 145, 22));
		this.jPanelFrom.add(this.jRadioButtonFromIPAny, new XYConstraints(94, 30, 75,
				20));
		this.jPanelFrom.add(this.jRadioButtonFromIPDB, new XYConstraints(94, 48, -1,
				20));
		this.jPanelFrom.add(this.jRadioButtonFromIPCustom, new XYConstraints(94, 60,
				74, 20));
		this.jPanelFrom.add(this.jComboBoxFromIPDB, new XYConstraints(175, 47, 144,
				22));
		this.jPanelFrom.add(this.jTextFieldFromIPCustom, new XYConstraints(175, 60,
				145, -1));
		this.jPanelFrom.add(this.jRadioButtonFromPortAny, new XYConstraints(94, 108,
				58, 19));
		this.jPanelFrom.add(this.jRadioButtonFromPortCustom, new XYConstraints(94,
				131, 76, 19));
		this.jPanelFrom.add(this.jCheckBoxFromIPCustomNot, new XYConstraints(322, 60,
				55, -1));
		this.jPanelFrom.add(this.jCheckBoxFromPortCustomNot, new XYConstraints(322,
				128, 55, -1));
		this.jPanelGeneralMain.add(this.jLabelSnet, new XYConstraints(4, 520, 72, 22));
		this.jPanelGeneralMain.add(this.jTextFieldSnet, new XYConstraints(142, 520,
				94, 24));
		// The hidden minimum-threshold label and field sit almost on top of the log-queue row;
		// only the queue row is visible.
		this.jPanelGeneralMain.add(this.jLabelMinConnThr, new XYConstraints(4, 549,
				135, 43));
		this.jPanelGeneralMain.add(this.jTextFieldMinConThr, new XYConstraints(142,
				558, 59, 24));
		this.jPanelGeneralMain.add(this.jLabelLogQueLen, new XYConstraints(4, 550,
				128, 22));
		this.jPanelGeneralMain.add(this.jTextFieldQueueLen, new XYConstraints(142,
				550, 59, 24));
		this.jPanelGeneralMain.add(this.jLabelLogTimeThr, new XYConstraints(4, 580,
				126, 22));
		this.jPanelGeneralMain.add(this.jTextFieldQueueThres, new XYConstraints(142,
				580, 59, 24));
		this.jPanelGeneralMain.add(this.jLabelSecs, new XYConstraints(209, 583, 141,
				20));
		this.jPanelGeneralMain.add(this.jCheckBoxIssueMask, new XYConstraints(0, 610,
				-1, -1));
		this.jPanelGeneralMain.add(this.jTextFieldFilterID, new XYConstraints(123,
				28, 79, 22));
		this.jPanelGeneralMain.add(this.jPanel4, new XYConstraints(1, 95, 413, 213));
		// Tab order matters. General is index 0, connection thresholds 1 and FP 2, and
		// jCheckBoxIssueMask_itemStateChanged enables or disables the FP tab by the number 2.
		this.jTabbedPaneFilter.add(this.jScrollPaneGeneral, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_General_Text"));
		this.jTabbedPaneFilter.add(this.jScrollPaneCT, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_Conn_Text"));
		this.jTabbedPaneFilter.add(this.jScrollPaneFP, RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text"));
		// Each tab's panel is the view of its scroll pane, so the fixed-size XY panels scroll when
		// the dialog is smaller than they are.
		this.jScrollPaneFP.getViewport().add(this.jPanelFP,
				new XYConstraints(1, 5, 510, 150));
		
		this.jPanelRateLimit2.add(this.jLabelRateLimitBlockTime2, new XYConstraints(
				356, 1, -1, -1));
		this.jPanelRateLimit2.add(this.jLabelRateLimitAction2, new XYConstraints(
				287, 2, -1, -1));
		this.jPanelRateLimit2.add(this.jLabelRateLimitValue2, new XYConstraints(215,
				1, -1, -1));
		this.jPanelRateLimit2.add(this.jTextFieldFPConnRateThreatBlockTime,
				new XYConstraints(354, 48, 55, 22));
		this.jPanelRateLimit2.add(this.jLabelFPConnRateSusp, new XYConstraints(10,
				20, 189, 25));
		this.jPanelRateLimit2.add(this.jTextFieldFPConnRateSusp, new XYConstraints(
				204, 21, 55, 22));
		this.jPanelRateLimit2.add(this.jLabelFPConnRateThreat, new XYConstraints(10,
				47, 189, 25));
		this.jPanelRateLimit2.add(this.jTextFieldFPConnRateThreat,
				new XYConstraints(204, 48, 55, 22));
		this.jPanelRateLimit2.add(this.jComboBoxFPConnRateThreat, new XYConstraints(
				268, 48, 75, 22));
		
		this.jPanelConnThrNetwork1.add(this.jLabelFPConnThrsldSusp,
				new XYConstraints(14, 23, 178, 25));
		this.jPanelConnThrNetwork1.add(this.jLabelFPConnThrsldThreat,
				new XYConstraints(14, 46, 178, 25));
		this.jPanelConnThrNetwork1.add(this.jTextFieldFPConnThrsldSusp,
				new XYConstraints(209, 22, 55, 22));
		this.jPanelConnThrNetwork1.add(this.jComboBoxFPConnThrsldThreat,
				new XYConstraints(273, 47, 75, 22));
		this.jPanelConnThrNetwork1.add(this.jTextFieldFPConnThrsldThreatBlockTime,
				new XYConstraints(356, 48, 55, -1));
		this.jPanelConnThrNetwork1.add(this.jLabelConnThrNetworkValue1,
				new XYConstraints(213, 0, 44, -1));
		this.jPanelConnThrNetwork1.add(this.jLabelConnThrNetworkAction1,
				new XYConstraints(289, 0, -1, -1));
		this.jPanelConnThrNetwork1.add(this.jLabelConnThrNetworkBlockTime1,
				new XYConstraints(353, 0, -1, -1));
		this.jPanelConnThrNetwork1.add(this.jTextFieldFPConnThrsldThreat,
				new XYConstraints(209, 48, 55, -1));
		
		this.jPanelFP.add(this.jLabelIssueMask, new XYConstraints(21, 6, 93, 19));
		this.jPanelFP.add(this.jCheckBoxDP, new XYConstraints(99, 94, 121, -1));
		this.jPanelFP.add(this.jCheckBoxSIP, new XYConstraints(99, 21, 136, -1));
		this.jPanelFP.add(this.jCheckBoxDIP, new XYConstraints(99, 39, 159, -1));
		this.jPanelFP.add(this.jCheckBoxProtocol, new XYConstraints(99, 57, 157, -1));
		this.jPanelFP.add(this.jCheckBoxSP, new XYConstraints(99, 76, -1, -1));
		this.jPanelFP.add(this.jPanelRateLimit2, new XYConstraints(12, 231, 524, 120));
		this.jPanelFP.add(this.jPanelConnThrNetwork1, new XYConstraints(12, 120, 525,
				103));
		this.jScrollPaneCT.getViewport().add(this.jPanelCT,
				new XYConstraints(1, 5, 510, 150));
		this.jScrollPaneGeneral.getViewport().add(this.jPanelGeneralMain,
				new XYConstraints(1, 5, 510, 150));

		this.getContentPane().add(this.jPanelFilterMain, BorderLayout.NORTH);

		// The groups are formed after the listeners are attached, so selecting a radio sends a
		// deselection event to the one that was selected before.
		this.buttonGroupCheckOnIP.add(this.jRadioButtonCheckOnIPAny);
		this.buttonGroupCheckOnIP.add(this.jRadioButtonCheckOnIPDB);
		this.buttonGroupCheckOnIP.add(this.jRadioButtonCheckOnIPCustom);

		this.buttonGroupCheckOnPort.add(this.jRadioButtonCheckOnPortAny);
		this.buttonGroupCheckOnPort.add(this.jRadioButtonCheckOnPortCustom);

		this.buttonGroupFromIP.add(this.jRadioButtonFromIPAny);
		this.buttonGroupFromIP.add(this.jRadioButtonFromIPDB);
		this.buttonGroupFromIP.add(this.jRadioButtonFromIPCustom);

		this.buttonGroupFromPort.add(this.jRadioButtonFromPortAny);
		this.buttonGroupFromPort.add(this.jRadioButtonFromPortCustom);
		this.jPanelConnThrNetwork1.add(this.jLabelFPConnThrsldThreatBlockTimeUnit,
				new XYConstraints(423, 48, 92, 22));
		this.jPanelRateLimit2.add(this.jLabelFPConnRateThreatBlockTimeUnit,
				new XYConstraints(414, 48, 92, 22));
		// These controls stay in the component tree and still take part in the logic. parseDetect
		// can select the DB radios, the subnet is still validated and written, and the filter ID
		// field still receives the allocated number.
		this.jRadioButtonFromIPDB.setVisible(false);
		this.jComboBoxFromIPDB.setVisible(false);
		this.jRadioButtonCheckOnIPDB.setVisible(false);
		this.jComboBoxCheckOnIPDB.setVisible(false);
		this.jTextFieldMinConThr.setVisible(false);
		this.jLabelMinConnThr.setVisible(false);
		this.jTextFieldSnet.setVisible(false);
		this.jLabelSnet.setVisible(false);
		this.jTextFieldFilterID.setVisible(false);
		this.jLabelFilterID.setVisible(false);
	}

	/**
	 * Collects every validation message into one HTML list fragment, and an empty result means the
	 * input can be saved. It checks the name, subnet, custom addresses and ports, log limits and
	 * the four threshold groups. Last, it checks whether at least one threshold was entered.
	 */
	public String checkFields() {

		String str = "";

		// the threshold checks below set these again for the current input
		this.connThresholdAtleastOneCheck = false;
		this.issueMaskThresholdAtleaseOneCheck = false;

		// The name is required and limited to 255 characters; the hidden subnet is required and
		// limited to 20.
		str += FieldValidator.validateString(this.jLabelFilterName.getText(),
				this.jTextFieldFilterName.getText(), true, 255);
		str += FieldValidator.validateString(this.jLabelSnet.getText(),
				this.jTextFieldSnet.getText(), true, 20);

		// Custom address and port fields are validated only while their Custom radio is selected;
		// Any and DB choices need no text.
		if (this.jRadioButtonCheckOnIPCustom.isSelected()) {
			str += FieldValidator.validateIPAddress(this.jLabelCheckOnIP
					.getText(), this.jTextFieldCheckOnIPCustom.getText(), true);
		}

		if (this.jRadioButtonFromIPCustom.isSelected()) {
			str += FieldValidator.validateIPAddress(this.jLabelFromIP.getText(),
					this.jTextFieldFromIPCustom.getText(), true);
		}

		if (this.jRadioButtonCheckOnPortCustom.isSelected()) {
			str += FieldValidator.validatePortWithRange(this.jLabelCheckOnPort
					.getText(), this.jTextFieldCheckOnPortCustom.getText(), true);
		}

		if (this.jRadioButtonFromPortCustom.isSelected()) {
			str += FieldValidator.validatePortWithRange(this.jLabelFromPort
					.getText(), this.jTextFieldFromPortCustom.getText(), true);
		}
		// Any positive int is accepted for the log queue length and the time threshold.
		str += FieldValidator.validateInteger(this.jLabelLogQueLen.getText(),
				this.jTextFieldQueueLen.getText(), true, 0x1, Integer.MAX_VALUE);
		str += FieldValidator.validateInteger(this.jLabelLogTimeThr.getText(),
				this.jTextFieldQueueThres.getText(), true, 0x1, Integer.MAX_VALUE);

		// These calls must run before the test below, because they set the two at-least-one flags
		// it reads.
		str += checkConnThr();
		str += checkConnRateThr();
		str += checkFPConnThr();
		str += checkFPConnRateThr();

		// With only Connection Rate Suspicious set to 30 and the mask off, no message is added
		// here. With the mask on and every FP field blank, the FP-specific message is added. With
		// nothing filled at all, the general message is added whether or not the mask is on.
		if (!this.connThresholdAtleastOneCheck && !this.issueMaskThresholdAtleaseOneCheck) {
			str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Atleast_One_Thre");
		} else if (!this.issueMaskThresholdAtleaseOneCheck && this.jCheckBoxIssueMask.isSelected()) {
			str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FP_Atleast_One_Thre");
		}

		return str;
	}

	/**
	 * Validates the plain connection-threshold pair by hand rather than through FieldValidator.
	 * Each filled field must parse as an int from 1 to 65535, and the block time is examined only
	 * when the threat value is filled.
	 */
	public String checkConnThr() {
		String str = "";
		if (!this.jTextFieldConnThrsldSusp.getText().trim().equals("")) {
			try {
				// The flag is raised before parsing, so a filled but invalid value still counts as
				// a threshold. The user then sees the range error instead of the at-least-one
				// message.
				this.connThresholdAtleastOneCheck = true;
				int tmp = Integer.parseInt(this.jTextFieldConnThrsldSusp
						.getText().trim());
				// "70000" fails the range check and "12a" throws NumberFormatException; both add
				// the same Invalid_conn_thr1 message.
				if (tmp < 1 || tmp > 65535) {
					str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr1");
				}
			} catch (NumberFormatException ex) {
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr1");
			}
		}
		if (!this.jTextFieldConnThrsldThreat.getText().trim().equals("")) {
			try {
				this.connThresholdAtleastOneCheck = true;
				int tmp = Integer.parseInt(this.jTextFieldConnThrsldThreat
						.getText().trim());
				if (tmp < 1 || tmp > 65535) {
					str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2");
				}
			} catch (NumberFormatException ex) {
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2");
			}
			// A block action needs a block time, and "limit" needs none. When the threat value is
			// blank this whole branch is skipped, so a lone block time is neither required nor
			// checked.
			if (this.jComboBoxConnThrsldThreat.getSelectedItem().equals("block")
					&& (this.jTextFieldConnThrsldThreatBolckTime.getText().trim().length() < 1)) {
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");
			}
			// A block time that is present is range-checked even when the action is "limit",
			// although getConnectionThresholds writes it only for "block".
			if (!this.jTextFieldConnThrsldThreatBolckTime.getText().trim().equals(
					"")) {
				try {
					this.connThresholdAtleastOneCheck = true;
					int tmp = Integer
							.parseInt(this.jTextFieldConnThrsldThreatBolckTime
									.getText().trim());
					if (tmp < 1 || tmp > 65535) {
						str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2_blocktime");
					}
				} catch (NumberFormatException ex) {
					str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2_blocktime");
				}
			}
		}
		return str;
	}

	/**
	 * Applies the same rules as checkConnThr through FieldValidator, prefixing messages with the
	 * FP tab name. It works only while the mask box is selected.
	 */
	public String checkFPConnThr() {
		// With the mask off, the FP fields are ignored entirely and
		// issueMaskThresholdAtleaseOneCheck stays false.
		if (!this.jCheckBoxIssueMask.isSelected()) {
			return "";
		}
		String str = "";
		if (!this.jTextFieldFPConnThrsldSusp.getText().trim().equals("")) {
			this.issueMaskThresholdAtleaseOneCheck = true;
			str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"
					+ this.jLabelFPConnThrsldSusp.getText(),
					this.jTextFieldFPConnThrsldSusp.getText(), true, 1, 65535);
		}
		if (!this.jTextFieldFPConnThrsldThreat.getText().trim().equals("")) {
			this.issueMaskThresholdAtleaseOneCheck = true;
			str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"
					+ this.jLabelFPConnThrsldThreat.getText(),
					this.jTextFieldFPConnThrsldThreat.getText(), true, 1, 65535);
			if (this.jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")
					&& (this.jTextFieldFPConnThrsldThreatBlockTime.getText()
					.trim().length() < 1)) {
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") +":"+RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");
			}
			if (!this.jTextFieldFPConnThrsldThreatBlockTime.getText().trim().equals(
					"")) {
				this.issueMaskThresholdAtleaseOneCheck = true;
				// The block-time message is labelled with the FP threat label text.
				str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"
						+ this.jLabelFPConnThrsldThreat.getText(),
						this.jTextFieldFPConnThrsldThreatBlockTime.getText(),
						true, 1, 65535);
			}
		}
		return str;
	}

	/**
	 * Checks the plain connection-rate pair. Filled values must be whole numbers from 1 to 65535,
	 * a "block" threat needs a block time, and a block time that is given is range-checked.
	 */
	public String checkConnRateThr() {
		String str = "";
		if (!this.jTextFieldConnRateSusp.getText().trim().equals("")) {
			this.connThresholdAtleastOneCheck = true;
			str += FieldValidator.validateInteger(this.jLabelConnRateSusp
					.getText(), this.jTextFieldConnRateSusp.getText(), true, 1,
					65535);
		}
		if (!this.jTextFieldConnRateThreat.getText().trim().equals("")) {
			this.connThresholdAtleastOneCheck = true;
			str += FieldValidator.validateInteger(this.jLabelConnRateThreat
					.getText(), this.jTextFieldConnRateThreat.getText(), true, 1,
					65535);
			if (this.jComboBoxConnRateThreat.getSelectedItem().equals("block")
					&& (this.jTextFieldConnRateThreatBlockTime.getText().trim()
							.length() < 1)) {
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT_Mandatory");
			}
			if (!this.jTextFieldConnRateThreatBlockTime.getText().trim()
					.equals("")) {
				this.connThresholdAtleastOneCheck = true;
				str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT"),
						this.jTextFieldConnRateThreatBlockTime.getText(), true,
						1, 65535);
			}
		}
		return str;
	}

	/**
	 * FP counterpart of checkConnRateThr, skipped unless the mask box is selected.
	 */
	public String checkFPConnRateThr() {
		if (!this.jCheckBoxIssueMask.isSelected()) {
			return "";
		}
		String str = "";
		if (!this.jTextFieldFPConnRateSusp.getText().trim().equals("")) {
			this.issueMaskThresholdAtleaseOneCheck = true;
			str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"
					+ this.jLabelFPConnRateSusp.getText(), this.jTextFieldFPConnRateSusp
					.getText(), true, 1, 65535);
		}
		if (!this.jTextFieldFPConnRateThreat.getText().trim().equals("")) {
			this.issueMaskThresholdAtleaseOneCheck = true;
			str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"
					+ this.jLabelFPConnRateThreat.getText(), this.jTextFieldFPConnRateThreat
					.getText(), true, 1, 65535);
			if (this.jComboBoxFPConnRateThreat.getSelectedItem().equals("block")
					&& (this.jTextFieldFPConnRateThreatBlockTime.getText()
							.trim().length() < 1)) {
				str += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT_Mandatory");
			}
			if (!this.jTextFieldFPConnRateThreatBlockTime.getText().trim()
					.equals("")) {
				str += FieldValidator
						.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT"),
								this.jTextFieldFPConnRateThreatBlockTime.getText(),
								true, 1, 65535);
			}
		}
		return str;
	}

	/**
	 * Allocates an ID and position for a filter that has none, validates the input, copies every
	 * control into trafficAnomalyObj and hides the dialog. On a database or validation error it
	 * shows a message and returns with the dialog still open.
	 */
	void jButtonOk_actionPerformed(ActionEvent e) {
		// A null filter means add mode, and a filter with ID 0 is one whose earlier allocation
		// failed. An edited or cloned filter with a nonzero ID keeps its ID and position.
		if (this.trafficAnomalyObj == null
				|| this.trafficAnomalyObj.getFilterid() == 0) {
			// A fresh object replaces the field, so after OK trafficAnomalyObj holds this new
			// instance.
			this.trafficAnomalyObj = new Trafficfilters();
			try {
				// get the Max(FILTERID) from the database+1;

				DatabaseAccess dbAccess = new DatabaseAccess();
				// If connect returns false, no ID or position is set on the new object and the
				// method goes on to validation.
				if (dbAccess.connect()) {
					String query = DatabaseQueryBuilder
							.queryForDialogTAInAddEditjButtonOkMaxFilterID();
					ResultSet r = dbAccess.executeQuery(query);
					r.next();
					// getInt returns 0 when MAX is SQL NULL, as with an empty table, so numbering
					// then starts at 400000. Otherwise the next ID is one above the largest; for
					// example, 400012 gives 400013.
					if (r.getInt(1) == 0) {
						this.jTextFieldFilterID.setText("400000");
						this.trafficAnomalyObj.setFilterid(400000);
					} else {
						this.jTextFieldFilterID.setText((r.getInt(1) + 1) + "");
						this.trafficAnomalyObj.setFilterid(r.getInt(1) + 1);
					}

					// The position is one above the highest position stored for the current
					// sensor; a maximum of 7 gives the new filter 8.
					query = DatabaseQueryBuilder
							.queryForDialogTAConnInAddEditjButtonOkMaxPos(RuntimeVars.sensorObj
									.getSensorid());
					ResultSet r2 = dbAccess.executeQuery(query);
					r2.next();
					this.trafficAnomalyObj.setPos(r2.getInt(1) + 1);

					r.close();
					r2.close();
				}
				// disconnect runs whether or not connect succeeded, but a SQLException skips it.
				dbAccess.disconnect();
			} catch (SQLException exe) {
				exe.printStackTrace();
				// Resetting the ID to 0 makes the next OK click run the allocation again.
				this.trafficAnomalyObj.setFilterid(0);
				new DialogOk(
						RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("Error_PortScan"),
						RuntimeVars.startHtmlTag + exe.getMessage()
						+ RuntimeVars.endHtmlTag, true).setVisible(true);
				return;
			}
		}
		{
			// Validation runs after allocation, so a rejected form keeps its allocated ID. The
			// next OK then sees a nonzero ID and skips the database.
			String err = checkFields();
			if (!err.equals("")) {
				new DialogOk(
						RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("Error_PortScan"),
						RuntimeVars.startHtmlTag
						+ RuntimeVars.getNativeLangString("The_Following_errors")
						+ RuntimeVars.breakTag + err
						+ RuntimeVars.endHtmlTag, true).setVisible(true);
				return;
			}
		}
		String sScanOn = "ANY";
		if (this.jRadioButtonCheckOnIPDB.isSelected()) {
			if (this.jComboBoxCheckOnIPDB.getSelectedItem().toString()
				.equalsIgnoreCase("Internal")) {
				sScanOn = "$INT_NET";
			} else if (this.jComboBoxCheckOnIPDB.getSelectedItem().toString()
					.equalsIgnoreCase("External")) {
				sScanOn = "$EXT_NET";
			}
		} else if (this.jRadioButtonCheckOnIPCustom.isSelected()) {
			sScanOn = this.jTextFieldCheckOnIPCustom.getText();
		} else {
			sScanOn = "ANY";
		}
		
		// The sensor comes from RuntimeVars.sensorObj, the same source used for the position query
		// above.
		this.trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
		this.trafficAnomalyObj.setFiltername(this.jTextFieldFilterName
				.getText().trim());
		// The protocol is stored both in this field and as the proto key of the detect string.
		this.trafficAnomalyObj.setProtocol(this.jComboBoxProtocol
				.getSelectedItem().toString());
		this.trafficAnomalyObj.setSnet(this.jTextFieldSnet.getText().trim());
		this.trafficAnomalyObj.setAddress1(sScanOn);
		// The port mirrors the destination-port selector: ANY unless Custom is chosen, in which
		// case it is the trimmed text without any Not prefix.
		this.trafficAnomalyObj.setPort("ANY");

		if (this.jRadioButtonCheckOnPortCustom.isSelected()) {
			this.trafficAnomalyObj.setPort(this.jTextFieldCheckOnPortCustom.getText().trim());
		}

		// Any nonzero direction is stored as 1.
		if (this.pktDir == 0) {
            this.trafficAnomalyObj.setPktdir(0);
		}
		else {
			this.trafficAnomalyObj.setPktdir(1);
		}
		// getDetectStr embeds the filter ID, so this call must follow the allocation above.
		this.trafficAnomalyObj.setFilterstr(getDetectStr());
		// Cleared first, then set to 1 only if the Enable box is ticked.
		this.trafficAnomalyObj.setEnabled(0);
		if (this.jCheckBoxEnable.isSelected()) {
			this.trafficAnomalyObj.setEnabled(1);
		}

		RuntimeVars.frameMain.startBlinkSync();
		// When the dialog is modal, hiding it lets the setVisible(true) call that opened it
		// return.
		setVisible(false);
		return;
	}
	
	/**
	 * Loads a detect string into the controls. It first clears the mask box and disables the FP
	 * tab, then walks the key:value; pairs from left to right and skips unknown keys such as
	 * direction. Any fp_ key selects the mask box again, and a final handler call syncs the FP tab
	 * with it.
	 */
	public void parseDetect(String detect) {
		this.jCheckBoxIssueMask.setSelected(false);
		jCheckBoxIssueMask_itemStateChanged(null);
		// Group 1 is the key, group 2 any comparison signs, and group 5 the value up to the next
		// semicolon or quote. For conn_thrsld_threat:120,block,300; group 1 is conn_thrsld_threat
		// and group 5 is 120,block,300.
		Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
		int cmdSrchCnt = 1;
		while (reg.search(detect)) {
			// Each matched key and value is logged lowercased at info level.
			GlobalOptions.GlobalLog.info("reg.stringMatched(1).toLowerCase()="+reg.stringMatched(1).toLowerCase());
			GlobalOptions.GlobalLog.info("reg.stringMatched(5).toLowerCase()="+reg.stringMatched(5).toLowerCase());
			// Keys are lowercased before comparison, so FID: and fid: both set the ID field.
			if (reg.stringMatched(1).toLowerCase().equals("fid")) {
				this.jTextFieldFilterID.setText(reg.stringMatched(5));
			} else if (reg.stringMatched(1).toLowerCase().equals("snet")) {
				this.jTextFieldSnet.setText(reg.stringMatched(5));
			} else if (reg.stringMatched(1).toLowerCase().equals("proto")) {
				// The protocol combo is not editable and compares with equals. A value outside
				// TCP, UDP, ICMP and ANY, or one in different case such as tcp, leaves the current
				// selection unchanged.
				this.jComboBoxProtocol.setSelectedItem(reg.stringMatched(5)
						.toString());
			} else if (reg.stringMatched(1).toLowerCase().equals("logthrsld")) {
				this.jTextFieldQueueLen.setText(reg.stringMatched(5).toString());
			} else if (reg.stringMatched(1).toLowerCase().equals("logtimethrsld")) {
				this.jTextFieldQueueThres.setText(reg.stringMatched(5).toString());
			} else if (reg.stringMatched(1).toLowerCase().equals("sip")) {
				// A value of any, in any case, selects Any. $INT_NET/internal or $EXT_NET/external
				// select the hidden Network radio and the matching combo entry. Everything else is
				// custom text.
				if (reg.stringMatched(5).toLowerCase().equals("any")) {
					this.jRadioButtonFromIPAny.setSelected(true);
					this.jTextFieldFromIPCustom.setEnabled(false);
					this.jComboBoxFromIPDB.setEnabled(false);
					this.jCheckBoxFromIPCustomNot.setEnabled(false);
				}else if(reg.stringMatched(5).equalsIgnoreCase("$INT_NET")||reg.stringMatched(5).toLowerCase().equalsIgnoreCase("internal")){
					this.jRadioButtonFromIPDB.setSelected(true);
					this.jComboBoxFromIPDB.setSelectedItem("Internal");
					this.jTextFieldFromIPCustom.setEnabled(false);
					this.jCheckBoxFromIPCustomNot.setEnabled(false);
				} else if(reg.stringMatched(5).equalsIgnoreCase("$EXT_NET")||reg.stringMatched(5).toLowerCase().equalsIgnoreCase("external")){
					this.jRadioButtonFromIPDB.setSelected(true);
					this.jComboBoxFromIPDB.setSelectedItem("External");
					this.jTextFieldFromIPCustom.setEnabled(false);
					this.jCheckBoxFromIPCustomNot.setEnabled(false);
				}else{
					this.jComboBoxFromIPDB.setEnabled(false);
					this.jRadioButtonFromIPCustom.setSelected(true);
					this.jCheckBoxFromIPCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1) {
						this.jTextFieldFromIPCustom.setText(reg.stringMatched(5));
						this.jCheckBoxFromIPCustomNot.setSelected(false);
					} else {
						this.jTextFieldFromIPCustom.setText(reg.stringMatched(5)
								.substring(1, reg.stringMatched(5).length()));
						this.jCheckBoxFromIPCustomNot.setSelected(true);
					}
				}
			}else if(reg.stringMatched(1).toLowerCase().equals("dip")) {
				if (reg.stringMatched(5).toLowerCase().equals("any")) {
					this.jRadioButtonCheckOnIPAny.setSelected(true);
					this.jTextFieldCheckOnIPCustom.setEnabled(false);
					this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					this.jComboBoxCheckOnIPDB.setEnabled(false);
				}else if(reg.stringMatched(5).equals("$INT_NET")||reg.stringMatched(5).toLowerCase().equals("internal")){
					this.jRadioButtonCheckOnIPDB.setSelected(true);
					this.jComboBoxCheckOnIPDB.setSelectedItem("Internal");
					this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					this.jTextFieldCheckOnIPCustom.setEnabled(false);
				}else if(reg.stringMatched(5).equals("$EXT_NET")||reg.stringMatched(5).toLowerCase().equals("external")){
					this.jRadioButtonCheckOnIPDB.setSelected(true);
					this.jComboBoxCheckOnIPDB.setSelectedItem("External");
					this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
					this.jTextFieldCheckOnIPCustom.setEnabled(false);
				}else {
					this.jRadioButtonCheckOnIPCustom.setSelected(true);
					this.jComboBoxCheckOnIPDB.setEnabled(false);
					
					if (reg.stringMatched(5).indexOf("!") == -1) {
						this.jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5));
						this.jCheckBoxCheckOnIPCustomNot.setSelected(false);
					} else {
						this.jTextFieldCheckOnIPCustom.setText(reg.stringMatched(5)
								.substring(1, reg.stringMatched(5).length()));
						this.jCheckBoxCheckOnIPCustomNot.setSelected(true);
					}
					// Enabled explicitly after the radio change so the field and Not box are
					// usable even when Custom was already selected and no item event fired.
					this.jCheckBoxCheckOnIPCustomNot.setEnabled(true);
					this.jTextFieldCheckOnIPCustom.setEnabled(true);
				}
			}else if (reg.stringMatched(1).toLowerCase().equals("sp")) {
				if (reg.stringMatched(5).toLowerCase().equals("any")) {
					this.jRadioButtonFromPortAny.setSelected(true);
					this.jTextFieldFromPortCustom.setEnabled(false);
					this.jCheckBoxFromPortCustomNot.setEnabled(false);
				} else {
					this.jRadioButtonFromPortCustom.setSelected(true);
					this.jCheckBoxFromPortCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1) {
						this.jTextFieldFromPortCustom.setText(reg.stringMatched(5));
						this.jCheckBoxFromPortCustomNot.setSelected(false);
					} else {
						this.jCheckBoxFromPortCustomNot.setSelected(true);
						this.jTextFieldFromPortCustom.setText(reg.stringMatched(5)
								.substring(1, reg.stringMatched(5).length()));
					}
				}
			} else if (reg.stringMatched(1).toLowerCase().equals("dp")) {
				if (reg.stringMatched(5).toLowerCase().equals("any")) {
					this.jRadioButtonCheckOnPortAny.setSelected(true);
					this.jTextFieldCheckOnPortCustom.setEnabled(false);
					this.jCheckBoxCheckOnPortCustomNot.setEnabled(false);
				} else {
					this.jRadioButtonCheckOnPortCustom.setSelected(true);
					this.jCheckBoxCheckOnPortCustomNot.setEnabled(true);
					if (reg.stringMatched(5).indexOf("!") == -1) {
						this.jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5));
						this.jCheckBoxCheckOnPortCustomNot.setSelected(false);
					} else {
						this.jTextFieldCheckOnPortCustom.setText(reg.stringMatched(5)
								.substring(1, reg.stringMatched(5).length()));
						this.jCheckBoxCheckOnPortCustomNot.setSelected(true);
					}
				}
			}else if(reg.stringMatched(1).toLowerCase().equals("conn_thrsld_susp")){
				// The plain suspicious value is copied as text without checking; checkFields
				// validates it on OK.
				this.jTextFieldConnThrsldSusp.setText(reg.stringMatched(5));
			}else if(reg.stringMatched(1).toLowerCase().equals("conn_thrsld_threat")){
				// Threat values carry value,action[,block time], which parseConnThrsldThreat
				// splits.
				parseConnThrsldThreat(reg.stringMatched(5));
			}else if(reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_susp")){
				// Any fp_ key means the FP section is in use, so the mask box is selected before
				// its fields are filled.
				this.jCheckBoxIssueMask.setSelected(true);
				this.jTextFieldFPConnThrsldSusp.setText(reg.stringMatched(5));
			}else if(reg.stringMatched(1).toLowerCase().equals("fp_conn_thrsld_threat")){
				this.jCheckBoxIssueMask.setSelected(true);
				parseFPConnThrsldThreat(reg.stringMatched(5));
			}else if(reg.stringMatched(1).toLowerCase().equals("conn_rate_susp")){
				this.jTextFieldConnRateSusp.setText(reg.stringMatched(5));
			}else if(reg.stringMatched(1).toLowerCase().equals("conn_rate_threat")){
				parseConnRateThreat(reg.stringMatched(5));
			}else if(reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_susp")){
				this.jCheckBoxIssueMask.setSelected(true);
				this.jTextFieldFPConnRateSusp.setText(reg.stringMatched(5));
			}else if(reg.stringMatched(1).toLowerCase().equals("fp_conn_rate_threat")){
				this.jCheckBoxIssueMask.setSelected(true);
				parseFPConnRateThreat(reg.stringMatched(5));
			}else if(reg.stringMatched(1).toLowerCase().equals("min_conn_thrsld")){
				// not shown in this dialog, ignored
			}else if(reg.stringMatched(1).toLowerCase().equals("issuemask")){
				// issuemask clears the mask box before applying the five flags, so it must precede
				// the fp_ keys. getDetectStr writes it first, so its own output reloads with the
				// box selected.
				parseIssueMask(reg.stringMatched(5));
			}
			// The search continues in the text after this match, so each pair is visited once.
			detect = reg.right();
		}
		// Whatever order the keys arrived in, this call leaves the FP tab enabled exactly when the
		// mask box ends up selected.
		jCheckBoxIssueMask_itemStateChanged(null);
	}


	/**
	 * Splits a value,action[,block time] list on commas. The first token fills the threat field,
	 * the second selects the action and the third fills the block time. For 120,block,300 the
	 * field gets 120, the combo block and the block time 300; 120,limit has no third token.
	 */
	private void parseConnThrsldThreat(String thr) {
		int fcnt = 0;

		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		while (reg2.search(thr)) {
			if(fcnt==0){
				this.jTextFieldConnThrsldThreat.setText(reg2.stringMatched(3).trim());
			}else if(fcnt==1){
				this.jComboBoxConnThrsldThreat.setSelectedItem(reg2.stringMatched(3).trim());
			}else if(fcnt==2){//BT
				// A block time is taken only when the selected action is block, so a third token
				// after limit is dropped. The field is enabled here as well, because reselecting
				// block when it is already selected fires no item event.
				if(this.jComboBoxConnThrsldThreat.getSelectedItem().equals("block")){
					this.jTextFieldConnThrsldThreatBolckTime.setText(reg2.stringMatched(3).trim());
					this.jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
				}
			}
			fcnt++;
			thr = reg2.right();
		}
	}
	
	/**
	 * Same splitting as parseConnThrsldThreat, filling the FP connection-threshold controls.
	 */
	private void parseFPConnThrsldThreat(String thr) {
		int fcnt = 0;

		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		while (reg2.search(thr)) {
			if(fcnt==0){
				this.jTextFieldFPConnThrsldThreat.setText(reg2.stringMatched(3).trim());
			}else if(fcnt==1){
				this.jComboBoxFPConnThrsldThreat.setSelectedItem(reg2.stringMatched(3).trim());
			}else if(fcnt==2){//BT
				if(this.jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
					this.jTextFieldFPConnThrsldThreatBlockTime.setText(reg2.stringMatched(3).trim());
					this.jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
				}
			}
			fcnt++;
			thr = reg2.right();
		}
	}
	
	/**
	 * Same splitting, filling the plain connection-rate controls.
	 */
	private void parseConnRateThreat(String thr) {
		int fcnt = 0;

		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		while (reg2.search(thr)) {
			if(fcnt==0){
				this.jTextFieldConnRateThreat.setText(reg2.stringMatched(3).trim());
			}else if(fcnt==1){
				this.jComboBoxConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
			}else if(fcnt==2){//BT
				if(this.jComboBoxConnRateThreat.getSelectedItem().equals("block")){
					this.jTextFieldConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
					this.jTextFieldConnRateThreatBlockTime.setEnabled(true);
				}
			}
			fcnt++;
			thr = reg2.right();
		}
	}
	
	/**
	 * Same splitting, filling the FP connection-rate controls.
	 */
	private void parseFPConnRateThreat(String thr) {
		int fcnt = 0;

		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		while (reg2.search(thr)) {
			if(fcnt==0){
				this.jTextFieldFPConnRateThreat.setText(reg2.stringMatched(3).trim());
			}else if(fcnt==1){
				this.jComboBoxFPConnRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
			}else if(fcnt==2){//BT
				if(this.jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
					this.jTextFieldFPConnRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
					this.jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
				}
			}
			fcnt++;
			thr = reg2.right();
		}
	}
	
	/**
	 * Sets the five mask checkboxes from a string with one letter per box, in the order SIP, DIP,
	 * Protocol, SP, DP. M ticks a box and any other letter clears it, so MMNMN restores the
	 * defaults.
	 */
	public void parseIssueMask(String issuemask){
		// The mask box is cleared here; fp_ keys that follow in the detect string select it again.
		this.jCheckBoxIssueMask.setSelected(false);
		if (issuemask == null)
			return;
		// The string must have at least five characters; a shorter one throws
		// StringIndexOutOfBoundsException out of parseDetect.
		if( issuemask.charAt(0)=='M'){
			this.jCheckBoxSIP.setSelected(true);
		}else{
			this.jCheckBoxSIP.setSelected(false);
		}
		
		if( issuemask.charAt(1)=='M'){
			this.jCheckBoxDIP.setSelected(true);
		}else{
			this.jCheckBoxDIP.setSelected(false);
		}
		
		if( issuemask.charAt(2)=='M'){
			this.jCheckBoxProtocol.setSelected(true);
		}else{
			this.jCheckBoxProtocol.setSelected(false);
		}
		
		if( issuemask.charAt(3)=='M'){
			this.jCheckBoxSP.setSelected(true);
		}else{
			this.jCheckBoxSP.setSelected(false);
		}
		
		if( issuemask.charAt(4)=='M'){
			this.jCheckBoxDP.setSelected(true);
		}else{
			this.jCheckBoxDP.setSelected(false);
		}
	}
	/**
	 * Builds the detect string saved with the filter. Take a new inbound filter with ID 400013 and
	 * all defaults except a suspicious connection threshold of 50. It yields
	 * TRF_CONN_FILTER=fid:400013;snet:corp;proto:TCP;direction:inbound;logthrsld:1;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;conn_thrsld_susp:50;
	 */
	public String getDetectStr(){
		String sDetect ="";
		
		sDetect = "TRF_CONN_FILTER=fid:"+this.trafficAnomalyObj.getFilterid()+";";
		sDetect += "snet:"+this.jTextFieldSnet.getText()+";";
		sDetect += "proto:"+this.jComboBoxProtocol.getSelectedItem()+";";
		
		// The direction key is written, but parseDetect has no branch for it; on reload the
		// direction comes from the constructor's tabIndex.
		if (this.pktDir == 0) {
			sDetect += "direction:inbound;";
		}
		else {
			sDetect += "direction:outbound;";
		}
		// Blank log limits are left out. checkFields requires both, so after a successful OK both
		// are present.
		if (!this.jTextFieldQueueLen.getText().trim().equals(""))
			sDetect+= "logthrsld:"+this.jTextFieldQueueLen.getText().trim()+";";
		
		if (!this.jTextFieldQueueThres.getText().trim().equals(""))
			sDetect+= "logtimethrsld:"+this.jTextFieldQueueThres.getText().trim()+";";
		
		sDetect += getSelectorStr();
		sDetect += getConnectionThresholds();
		sDetect += getConnRateThresholds();
		// The mask and FP thresholds are written only while the mask box is selected, so unticking
		// it drops the issuemask key and every fp_ key on save.
		if(this.jCheckBoxIssueMask.isSelected()){
			sDetect += getIssueMask();
			sDetect += getFPConnectionThresholds();
			sDetect += getFPConnRateThresholds();
		}
		
		return sDetect;
	}
	/**
	 * Encodes the five mask checkboxes as M (ticked) or N in the order SIP, DIP, Protocol, SP, DP;
	 * the defaults give issuemask:MMNMN;.
	 */
	private String getIssueMask(){
		String issuemask = "";
		if(this.jCheckBoxSIP.isSelected()){
			issuemask += "M";
		}else{
			issuemask += "N";
		}
		if(this.jCheckBoxDIP.isSelected()){
			issuemask += "M";
		}else{
			issuemask += "N";
		}
		if(this.jCheckBoxProtocol.isSelected()){
			issuemask += "M";
		}else{
			issuemask += "N";
		}
		if(this.jCheckBoxSP.isSelected()){
			issuemask += "M";
		}else{
			issuemask += "N";
		}
		if(this.jCheckBoxDP.isSelected()){
			issuemask += "M";
		}else{
			issuemask += "N";
		}
		
		return "issuemask:"+issuemask+";";
	}
	// builds the dip/sip/sp/dp part of the detect string
	public String getSelectorStr(){
		String sSip = "";
		String sDip = "";
		String sSp  = "";
		String sDp = "";
		
		String sSIpdb       = (String)this.jComboBoxFromIPDB.getSelectedItem();
		String sSIpCustom   = this.jTextFieldFromIPCustom.getText().trim();
		String sSpCustom   = this.jTextFieldFromPortCustom.getText().trim();
		
		String sDIpdb       = (String)this.jComboBoxCheckOnIPDB.getSelectedItem();
		String sDIpCustom   = this.jTextFieldCheckOnIPCustom.getText().trim();
		String sDpCustom   = this.jTextFieldCheckOnPortCustom.getText().trim();
		
		// For the source address, Any gives ANY, DB gives $INT_NET or $EXT_NET from the combo, and
		// Custom gives the trimmed text.
		if (this.jRadioButtonFromIPAny.isSelected()) {
			sSip = "ANY";
		} else if (this.jRadioButtonFromIPDB.isSelected()) {
			if (sSIpdb.equalsIgnoreCase("internal")) {
				sSip = "$INT_NET";
			} else if (sSIpdb.equalsIgnoreCase("external")) {
				sSip = "$EXT_NET";
			}
		} else if (this.jRadioButtonFromIPCustom.isSelected()) {
			sSip = sSIpCustom;
			if (this.jCheckBoxFromIPCustomNot.isSelected()) {
				sSip = "!" + sSip;
			}
		}
		if (this.jRadioButtonCheckOnIPAny.isSelected()) {
			sDip = "ANY";
		} else if (this.jRadioButtonCheckOnIPDB.isSelected()) {
			if (sDIpdb.equalsIgnoreCase("internal")) {
				sDip = "$INT_NET";
			} else if (sDIpdb.equalsIgnoreCase("external")) {
				sDip = "$EXT_NET";
			}
		} else if (this.jRadioButtonCheckOnIPCustom.isSelected()) {
			sDip = sDIpCustom;
			if (this.jCheckBoxCheckOnIPCustomNot.isSelected()) {
				sDip = "!" + sDip;
			}
		}

		// Ports have no DB choice. Any gives ANY and Custom the trimmed text, with the same !
		// prefix for Not.
		if (this.jRadioButtonCheckOnPortAny.isSelected()) {
			sDp = "ANY";
		} else if (this.jRadioButtonCheckOnPortCustom.isSelected()) {
			sDp = sDpCustom;
			if (this.jCheckBoxCheckOnPortCustomNot.isSelected()) {
				sDp = "!" + sDp;
			}
		}

		if (this.jRadioButtonFromPortAny.isSelected()) {
			sSp = "ANY";
		} else if (this.jRadioButtonFromPortCustom.isSelected()) {
			sSp = sSpCustom;
			if (this.jCheckBoxFromPortCustomNot.isSelected()) {
				sSp = "!" + sSp;
			}
		}
		// Keys are emitted in the order dip, sip, sp, dp. A selector whose value ends up blank,
		// such as Custom with an empty field, is left out.
		String sSelect = "";
		if(sDip!=null && !sDip.trim().equals("")){
			sSelect+="dip:"+sDip + ";";
		}
		if(sSip!=null && !sSip.trim().equals("")){
			sSelect+="sip:"+sSip + ";";
		}
		if(sSp!=null && !sSp.trim().equals("")){
			sSelect+="sp:"+sSp + ";";
		}
		if(sDp!=null && !sDp.trim().equals("")){
			sSelect+="dp:"+sDp + ";";
		}
		return sSelect;
	}
	/*
	conn_thrsld_susp:789;
	conn_thrsld_threat:120,block,30012;
	fp_conn_thrsld_susp:120;
	fp_conn_thrsld_threat:20,limit;
	conn_rate_susp:30;
	conn_rate_threat:60,limit;
	fp_conn_rate_susp:33;
	fp_conn_rate_threat:63,limit,30019;
	 
	 */
	public String getConnectionThresholds() {
		// Writes the suspicious value as conn_thrsld_susp. When a threat value is filled, it also
		// writes conn_thrsld_threat with the action and, for block, the block time. Threat 120
		// with block and time 300 gives conn_thrsld_threat:120,block,300; and with limit gives
		// conn_thrsld_threat:120,limit;.
		String sDetect = "";
		if (!this.jTextFieldConnThrsldSusp.getText().trim().equals("")) {
			sDetect += "conn_thrsld_susp:"
					+ this.jTextFieldConnThrsldSusp.getText().trim() + ";";
		}
		if (!this.jTextFieldConnThrsldThreat.getText().trim().equals("")) {
			sDetect += "conn_thrsld_threat:"
					+ this.jTextFieldConnThrsldThreat.getText().trim()+","+
					this.jComboBoxConnThrsldThreat.getSelectedItem();
			if(this.jComboBoxConnThrsldThreat.getSelectedItem().equals("block")){
				// The block time is appended as typed, without the trimming applied to the
				// threshold values.
				sDetect+=","+this.jTextFieldConnThrsldThreatBolckTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	/**
	 * FP counterpart of getConnectionThresholds using fp_ keys. It returns an empty string
	 * whenever the mask box is unselected, even if FP fields hold text.
	 */
	public String getFPConnectionThresholds() {
		String sDetect = "";
		if(!this.jCheckBoxIssueMask.isSelected()){
			return "";
		}
		if (!this.jTextFieldFPConnThrsldSusp.getText().trim().equals("")) {
			sDetect += "fp_conn_thrsld_susp:"
					+ this.jTextFieldFPConnThrsldSusp.getText().trim() + ";";
		}
		if (!this.jTextFieldFPConnThrsldThreat.getText().trim().equals("")) {
			sDetect += "fp_conn_thrsld_threat:"
					+ this.jTextFieldFPConnThrsldThreat.getText().trim()+","+
					this.jComboBoxFPConnThrsldThreat.getSelectedItem();
			if(this.jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")){
				sDetect+=","+this.jTextFieldFPConnThrsldThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	/**
	 * Writes conn_rate_susp and conn_rate_threat the same way; for example, threat 60 with limit
	 * gives conn_rate_threat:60,limit;.
	 */
	public String getConnRateThresholds() {
		String sDetect = "";
		if (!this.jTextFieldConnRateSusp.getText().trim().equals("")) {
			sDetect += "conn_rate_susp:"
					+ this.jTextFieldConnRateSusp.getText().trim() + ";";
		}
		if (!this.jTextFieldConnRateThreat.getText().trim().equals("")) {
			sDetect += "conn_rate_threat:"
					+ this.jTextFieldConnRateThreat.getText().trim()+","+
					this.jComboBoxConnRateThreat.getSelectedItem();
			if(this.jComboBoxConnRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+this.jTextFieldConnRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	/**
	 * FP counterpart of getConnRateThresholds, which also returns nothing while the mask box is
	 * unselected.
	 */
	public String getFPConnRateThresholds() {
		String sDetect = "";
		if(!this.jCheckBoxIssueMask.isSelected()){
			return "";
		}
		if (!this.jTextFieldFPConnRateSusp.getText().trim().equals("")) {
			sDetect += "fp_conn_rate_susp:"
					+ this.jTextFieldFPConnRateSusp.getText().trim() + ";";
		}
		if (!this.jTextFieldFPConnRateThreat.getText().trim().equals("")) {
			sDetect += "fp_conn_rate_threat:"
					+ this.jTextFieldFPConnRateThreat.getText().trim()+","+
					this.jComboBoxFPConnRateThreat.getSelectedItem();
			if(this.jComboBoxFPConnRateThreat.getSelectedItem().equals("block")){
				sDetect+=","+this.jTextFieldFPConnRateThreatBlockTime.getText()+";";
			}else{
				sDetect+=";";
			}
		}
		return sDetect;
	}
	/**
	 * Drops the filter reference, including one passed in for editing, so trafficAnomalyObj is
	 * null once the dialog hides.
	 */
	void jButtonCancel_actionPerformed(ActionEvent e) {
		this.trafficAnomalyObj = null;
		setVisible(false);
	}

	void jRadioButtonCheckOnIPDB_actionPerformed(ActionEvent e) {
		this.jComboBoxCheckOnIPDB.setEnabled(true);
		this.jTextFieldCheckOnIPCustom.setEnabled(false);
	}

	void jRadioButtonCheckOnIPCustom_actionPerformed(ActionEvent e) {
		this.jComboBoxCheckOnIPDB.setEnabled(false);
		this.jTextFieldCheckOnIPCustom.setEnabled(true);
	}

	/**
	 * Keeps the DB combo enabled exactly while its radio is selected.
	 */
	void jRadioButtonCheckOnIPDB_itemStateChanged(ItemEvent e) {
		if (this.jRadioButtonCheckOnIPDB.isSelected()) {
			this.jComboBoxCheckOnIPDB.setEnabled(true);
		} else {
			this.jComboBoxCheckOnIPDB.setEnabled(false);
		}
	}

	/**
	 * Enables the custom address field and its Not box only while the Custom radio is selected,
	 * and disables both when another radio in its group takes over.
	 */
	void jRadioButtonCheckOnIPCustom_itemStateChanged(ItemEvent e) {
		if (this.jRadioButtonCheckOnIPCustom.isSelected()) {
			this.jCheckBoxCheckOnIPCustomNot.setEnabled(true);
			this.jTextFieldCheckOnIPCustom.setEnabled(true);
		} else {

			this.jTextFieldCheckOnIPCustom.setEnabled(false);
			this.jCheckBoxCheckOnIPCustomNot.setEnabled(false);
		}
	}
	/**
	 * Test entry point that opens an add-mode dialog and loads a sample string. Only fid, snet and
	 * proto match keys parseDetect knows, so it sets filter ID 20 and subnet corp in hidden fields
	 * and selects protocol TCP; the other pairs are skipped. The dialog is not modal, so
	 * setVisible returns at once.
	 */
	public static void main(String[] args) {
		DialogTAConnInAddEdit dia = new DialogTAConnInAddEdit();
		dia.parseDetect("TAD_IN_FILTER=FID:20;checkon:ANY;snet:corp;proto:TCP;port:80;conn_thsld1:100,notify,779;conn_thsld2:500,limit;synflood_thsld_network:123,36,notify,45;min_conn_thsld:3;");
		dia.setVisible(true);
	}

	/**
	 * A block time is meaningful only for block, so the field is disabled for limit. Its text is
	 * kept, and checkConnThr still range-checks it when present.
	 */
	void jComboBoxConnThrsldThreat_itemStateChanged(ItemEvent e) {
		if (this.jComboBoxConnThrsldThreat.getSelectedItem().equals("block")) {
			this.jTextFieldConnThrsldThreatBolckTime.setEnabled(true);
		} else {
			this.jTextFieldConnThrsldThreatBolckTime.setEnabled(false);
		}
	}

	/**
	 * Enables the source custom text and its Not box exactly while the Custom radio is selected.
	 */
	void jRadioButtonFromIPCustom_itemStateChanged(ItemEvent e) {
		this.jTextFieldFromIPCustom.setEnabled(this.jRadioButtonFromIPCustom.isSelected());
		this.jCheckBoxFromIPCustomNot.setEnabled(this.jRadioButtonFromIPCustom.isSelected());
	}

	/**
	 * Same enabling rule for the source custom port and its Not box.
	 */
	void jRadioButtonFromPortCustom_itemStateChanged(ItemEvent e) {
		this.jTextFieldFromPortCustom.setEnabled(this.jRadioButtonFromPortCustom.isSelected());
		this.jCheckBoxFromPortCustomNot.setEnabled(this.jRadioButtonFromPortCustom.isSelected());
	}

	/**
	 * Enables the source DB combo exactly while its radio is selected.
	 */
	void jRadioButtonFromIPDB_itemStateChanged(ItemEvent e) {
		this.jComboBoxFromIPDB.setEnabled(this.jRadioButtonFromIPDB.isSelected());
	}

	/**
	 * Same enabling rule for the destination custom port and its Not box.
	 */
	void jRadioButtonCheckOnPortCustom_itemStateChanged(ItemEvent e) {
		this.jTextFieldCheckOnPortCustom.setEnabled(this.jRadioButtonCheckOnPortCustom.isSelected());
		this.jCheckBoxCheckOnPortCustomNot.setEnabled(this.jRadioButtonCheckOnPortCustom.isSelected());
	}

	/**
	 * Same block-time toggle for the FP connection-threshold threat.
	 */
	void jComboBoxFPConnThrsldThreat_itemStateChanged(ItemEvent e) {
		if (this.jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block")) {
			this.jTextFieldFPConnThrsldThreatBlockTime.setEnabled(true);
		} else {
			this.jTextFieldFPConnThrsldThreatBlockTime.setEnabled(false);
		}
	}

	/**
	 * Index 2 is the FP tab, added third in jbInit. With the box clear the tab cannot be opened,
	 * which matches getDetectStr and the FP checks ignoring FP fields in that state.
	 */
	void jCheckBoxIssueMask_itemStateChanged(ItemEvent e) {
		this.jTabbedPaneFilter.setEnabledAt(2, this.jCheckBoxIssueMask.isSelected());
	}

	void jComboBoxProtocol_itemStateChanged(ItemEvent e) {
	}

	/**
	 * Same block-time toggle for the plain connection-rate threat.
	 */
	void jComboBoxConnRateThreat_itemStateChanged(ItemEvent e) {
		if (this.jComboBoxConnRateThreat.getSelectedItem().equals("block")) {
			this.jTextFieldConnRateThreatBlockTime.setEnabled(true);
		} else {
			this.jTextFieldConnRateThreatBlockTime.setEnabled(false);
		}
	}

	/**
	 * Same block-time toggle for the FP connection-rate threat.
	 */
	void jComboBoxFPConnRateThreat_itemStateChanged(ItemEvent e) {
		if (this.jComboBoxFPConnRateThreat.getSelectedItem().equals("block")) {
			this.jTextFieldFPConnRateThreatBlockTime.setEnabled(true);
		} else {
			this.jTextFieldFPConnRateThreatBlockTime.setEnabled(false);
		}
	}

	/**
	 * Routes window closing through the Cancel handler so both paths leave the same null result.
	 */
	void this_windowClosing(WindowEvent e) {
		this.jButtonCancel_actionPerformed(null);
	}
}
