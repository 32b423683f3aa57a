package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.util.FieldValidator;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Holds the Swing input fields of the threshold dialog and the methods that
 * validate them, building up a combined error text.
 */
public class DialogTAOutAddEdit extends JDialog
{

	JTextField jTextFieldConnThrsldThreatBolckTime 	= new JTextField();
	JCheckBox jCheckBoxIssueMask = new JCheckBox();

	JTextField jTextFieldConnThrsldThreat 	= new JTextField();
	JComboBox jComboBoxConnThrsldThreat 		= new JComboBox(sThreatAction);
	JTextField jTextFieldConnThrsldSusp 		= new JTextField();

	JTextField jTextFieldMinConThr	= new JTextField();

	JTextField jTextFieldSnet = new JTextField();
	JLabel jLabelSnet = new JLabel();
	JLabel jLabelMinConnThr	= new JLabel();
	JLabel jLabelFilterName = new JLabel();
	JTextField jTextFieldFilterName = new JTextField();
	JTextField jTextFieldPktRateSusp = new JTextField();
	JLabel jLabelPktRateSusp = new JLabel();
	JTextField jTextFieldByteValueSusThr = new JTextField();
	JLabel jLabelByteRateSusThr = new JLabel();
	
	JTextField jTextFieldByteBlockTimeThreatThr = new JTextField();
	JComboBox jComboBoxByteActionThreatThr = new JComboBox(sThreatAction);
	JLabel jLabelByteRateThreatThr = new JLabel();
	JTextField jTextFieldByteValueThreatThr = new JTextField();

	JLabel jLabelPktRateThreat = new JLabel();
	JComboBox jComboBoxPktActionThreatThr = new JComboBox(sThreatAction);
	JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
	JTextField jTextFieldPktValThreatThr = new JTextField();
	JLabel jLabelFPConnThrsldThreat = new JLabel();
	JTextField jTextFieldFPConnThrsldThreatBlockTime 	= new JTextField();
	JComboBox jComboBoxFPConnThrsldThreat 		= new JComboBox(sThreatAction);
	JTextField jTextFieldFPConnThrsldThreat 	= new JTextField();
	JTextField jTextFieldFPConnThrsldSusp 		= new JTextField();
	JLabel jLabelFPConnThrsldSusp = new JLabel();
	JLabel jLabelCheckOnPort = new JLabel();
	JLabel jLabelCheckOnIP = new JLabel();
	JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
	JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
	JTextField jTextFieldCheckOnIPCustom = new JTextField();
	JTextField jTextFieldCheckOnPortCustom = new JTextField();
	JTextField jTextFieldToIPCustom = new JTextField();
	JLabel jLabelToPort = new JLabel();
	JTextField jTextFieldToPortCustom = new JTextField();
	JRadioButton jRadioButtonToPortCustom = new JRadioButton();
	JRadioButton jRadioButtonToIPCustom = new JRadioButton();
	
	JLabel jLabelToIP = new JLabel();
	JLabel jLabelLogTimeThr = new JLabel();
	JTextField jTextFieldQueueThres = new JTextField();
	JTextField jTextFieldQueueLen = new JTextField();
	JLabel jLabelLogQueLen = new JLabel();

	JTextField jTextFieldConnRateThreatBlockTime = new JTextField();
	JLabel jLabelConnRateSusp = new JLabel();    
	JTextField jTextFieldConnRateSusp = new JTextField();
	JLabel jLabelConnRateThreat = new JLabel();
	JTextField jTextFieldConnRateThreat = new JTextField();
	JComboBox jComboBoxConnRateThreat = new JComboBox(sThreatAction);
	JTextField jTextFieldFPConnRateThreatBlockTime = new JTextField();
	JTextField jTextFieldFPConnRateThreat = new JTextField();
	JLabel jLabelFPConnRateSusp = new JLabel();
	JLabel jLabelFPConnRateThreat = new JLabel();
	JTextField jTextFieldFPConnRateSusp = new JTextField();
	JComboBox jComboBoxFPConnRateThreat = new JComboBox(sThreatAction);


	/**
	 * The check methods set these to true whenever a threshold field holds non-blank text, whether
	 * or not the value is valid. Nothing in this class sets them back to false, so a value set
	 * during an earlier checkFields call carries into later ones.
	 */
	boolean issueMaskThresholdAtleaseOneCheck = false;
	boolean connThresholdAtleastOneCheck = false;
	/**
	 * This method prepare the error text for all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkFields()
	{
		String errorTxt = "";
		// Checking filter name field
		errorTxt = errorTxt + FieldValidator.validateString(jLabelFilterName.getText(),jTextFieldFilterName.getText(),true,255);
		// Checking checked net field
		errorTxt = errorTxt + FieldValidator.validateString(jLabelSnet.getText(),jTextFieldSnet.getText(),true,20);
		// Checking CheckOnIP custom field 
		if(jRadioButtonCheckOnIPCustom.isSelected())
			errorTxt = errorTxt + FieldValidator.validateIPAddress(jLabelCheckOnIP.getText(),jTextFieldCheckOnIPCustom.getText(),true);
		// Checking ToIP custom field
		if(jRadioButtonToIPCustom.isSelected())
			errorTxt = errorTxt + FieldValidator.validateIPAddress(jLabelToIP.getText(),jTextFieldToIPCustom.getText(),true);
		// Checking CheckOnPort custom field
		if(jRadioButtonCheckOnPortCustom.isSelected())
			errorTxt = errorTxt + FieldValidator.validatePortWithRange(jLabelCheckOnPort.getText(),jTextFieldCheckOnPortCustom.getText(),true);
		// Checking ToPort custom field
		if(jRadioButtonToPortCustom.isSelected())
			errorTxt = errorTxt + FieldValidator.validatePortWithRange(jLabelToPort.getText(),jTextFieldToPortCustom.getText(),true);
		// Checking Queue Length Field
		errorTxt = errorTxt + FieldValidator.validateInteger(jLabelLogQueLen.getText(),jTextFieldQueueLen.getText(),true,1,65535);
		// Checking log time threshold
		errorTxt = errorTxt + FieldValidator.validateInteger(jLabelLogTimeThr.getText(),jTextFieldQueueThres.getText(),true,1,65535);
		// Checking Minimum connection threshold field 
		errorTxt = errorTxt + FieldValidator.validateInteger(jLabelMinConnThr.getText(),jTextFieldMinConThr.getText(),true,1,65535);

		// The order of these calls sets the order of their messages in the combined text. The
		// false positive methods return "" at once when the mask box is not ticked, so calling
		// them is harmless in that case.
		errorTxt = errorTxt + checkConnThr();
		errorTxt = errorTxt + checkConnRateThr();
		errorTxt = errorTxt + checkPacketRateThr();
		errorTxt = errorTxt + checkByteRateThr();
		errorTxt = errorTxt + checkSynFlood();
		errorTxt = errorTxt + checkFPConnThr();
		errorTxt = errorTxt + checkFPConnRateThr();
		errorTxt = errorTxt + checkFPPacketRateThr();
		errorTxt = errorTxt + checkFPByteRateThr();
		
		// This must run after every check method above, because those calls are what set the two
		// flags. If no threshold is filled in either group, the first message is added. If the
		// mask box is ticked but no false positive threshold is filled, the second one is added
		// instead.
		if(!connThresholdAtleastOneCheck && !issueMaskThresholdAtleaseOneCheck)
			errorTxt = errorTxt + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Atleast_One_Thre");
		else if(!issueMaskThresholdAtleaseOneCheck && jCheckBoxIssueMask.isSelected())
			errorTxt = errorTxt + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FP_Atleast_One_Thre");
		
		return errorTxt;
	}

	/**
	 * This method prepares the error text for Connection threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkConnThr()
	{
		// Every message is appended only on an error, so the result is "" when all fields are
		// blank or hold valid values.
		String str = "";

		// To check the suspicious field of Connection Threshold
		if(!jTextFieldConnThrsldSusp.getText().trim().equals(""))
		{
			try
			{
				// The flag is set before parsing, so a non-numeric entry still counts as a filled
				// threshold. It only adds the error message below.
				connThresholdAtleastOneCheck = true;
				// The value is parsed from the trimmed text, so " 42 " passes. Inputs like "0",
				// "65536" or "1.5" all add the same message; the last one does so through
				// NumberFormatException.
				int tmp = Integer.parseInt(jTextFieldConnThrsldSusp.getText().trim());

				if((tmp < 1) || (tmp > 65535))
					str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr1");
			}
			catch(NumberFormatException e)
			{
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr1");
			}							    
		}
		
			// To check the threat field of Connection Threshold
			if(!jTextFieldConnThrsldThreat.getText().trim().equals(""))
			{
				try
				{
					connThresholdAtleastOneCheck = true;
					int tmp = Integer.parseInt(jTextFieldConnThrsldThreat.getText().trim());

					if((tmp < 1) || (tmp > 65535))
						str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2");
				}
				catch(NumberFormatException e)
				{
					str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2");
				}

				// A block time is required only when the threat action is exactly "block". The
				// comparison is on the string, so case matters. The block time field may be filled
				// but blank-trimmed text counts as missing.
				if(jComboBoxConnThrsldThreat.getSelectedItem().equals("block") && jTextFieldConnThrsldThreatBolckTime.getText().trim().length() < 1)
					str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");

				// The block time is checked only inside the threat branch. A block time typed
				// while the threat field is empty is never validated and does not set the flag by
				// itself.
				if(!jTextFieldConnThrsldThreatBolckTime.getText().trim().equals(""))
				{
					try
					{
						connThresholdAtleastOneCheck = true;
						int tmp = Integer.parseInt(jTextFieldConnThrsldThreatBolckTime.getText().trim());

						if((tmp < 1) || (tmp > 65535))
							str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2_blocktime");
					}
					catch(NumberFormatException e)
					{
						str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("Invalid_conn_thr2_blocktime");
					}
				}
			}
			return str;
	}

	/**
	 * This method prepares the error text for false positive connection threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkFPConnThr()
	{
		// With the mask box unticked, none of the false positive fields are looked at and
		// issueMaskThresholdAtleaseOneCheck is left as it was.
		if(!jCheckBoxIssueMask.isSelected())
			return "";
		
		String str = "";
		// To check the suspicious field of Connection Threshold
		if(!jTextFieldFPConnThrsldSusp.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			// The label is prefixed with the false positive tab text and ":" so this message can
			// be told apart from the one for the matching field in the normal group.
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnThrsldSusp.getText(),jTextFieldFPConnThrsldSusp.getText(),true,1,65535);
		}

		// To check the threat field of Connection Threshold
		if(!jTextFieldFPConnThrsldThreat.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnThrsldThreat.getText(),jTextFieldFPConnThrsldThreat.getText(),true,1,65535);

			// As in the normal group, "block" makes the block time mandatory. The message carries
			// the same tab-text prefix.
			if(jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block") && jTextFieldFPConnThrsldThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");

			if(!jTextFieldFPConnThrsldThreatBlockTime.getText().trim().equals(""))
			{					
				issueMaskThresholdAtleaseOneCheck = true;
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnThrsldThreat.getText(),jTextFieldFPConnThrsldThreatBlockTime.getText(),true,1,65535);
			}
		}

		return str;
	}

	/**
	 * This method prepares the error text for Connection Rate threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkConnRateThr()
	{
		// This uses FieldValidator with bounds 1 to 65535, the same range checkConnThr tests by
		// hand. Any non-blank field sets connThresholdAtleastOneCheck before it is validated.
		String str = "";
		
		// To check the suspicious field of Connection Rate Threshold
		if(!jTextFieldConnRateSusp.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelConnRateSusp.getText(),jTextFieldConnRateSusp.getText(),true,1,65535);
		}

		// To check the Threat field of Connection Rate Threshold
		if(!jTextFieldConnRateThreat.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelConnRateThreat.getText(),jTextFieldConnRateThreat.getText(),true,1,65535);

			// A block time is required only when the action is exactly "block". It is checked only
			// while the threat field is non-blank.
			if(jComboBoxConnRateThreat.getSelectedItem().equals("block") && jTextFieldConnRateThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT_Mandatory");

			if(!jTextFieldConnRateThreatBlockTime.getText().trim().equals(""))
			{
				connThresholdAtleastOneCheck = true;
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT"),jTextFieldConnRateThreatBlockTime.getText(),true,1,65535);
			}
		}
		
		return str;
	}

	/**
	 * This method prepares the error text for Packet Rate threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkPacketRateThr()
	{
		// This follows the same pattern as checkConnRateThr. The suspicious and threat values are
		// checked independently, so either one alone satisfies the at-least-one rule.
		String str = "";
		// To check the suspicious field of Packet Rate Threshold
		if(!jTextFieldPktRateSusp.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelPktRateSusp.getText(),jTextFieldPktRateSusp.getText(),true,1,65535);
		}

		// To check the Threat field of Packet Rate Threshold
		if(!jTextFieldPktValThreatThr.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelPktRateThreat.getText(),jTextFieldPktValThreatThr.getText(),true,1,65535);
			// A blank block time with the "block" action adds the mandatory message. A non-blank
			// one is then range checked below, so at most one of the two messages appears for this
			// field.
			if(jComboBoxPktActionThreatThr.getSelectedItem().equals("block") && jTextFieldPktBlockTimeThreatThr.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_PktRate_BT_Mandatory");		

			if(!jTextFieldPktBlockTimeThreatThr.getText().trim().equals(""))
			{
				connThresholdAtleastOneCheck = true;
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_PktRate_BT"),jTextFieldPktBlockTimeThreatThr.getText(),true,1,65535); 
			}
		}
		
		return str;
	}

	/**
	 * This method prepares the error text for Byte Rate threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkByteRateThr()
	{
		// This follows the same pattern as checkConnRateThr, for the byte rate fields.
		String str = "";
		// To check the suspicious field of Byte Rate Threshold
		if(!jTextFieldByteValueSusThr.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelByteRateSusThr.getText(),jTextFieldByteValueSusThr.getText(),true,1,65535);
		}

		// To check the Threat field of Byte Rate Threshold
		if(!jTextFieldByteValueThreatThr.getText().trim().equals(""))
		{
			connThresholdAtleastOneCheck = true;
			str = str + FieldValidator.validateInteger(jLabelByteRateThreatThr.getText(),jTextFieldByteValueThreatThr.getText(),true,1,65535);

			// A block time is required only when the threat value is non-blank and the action is
			// exactly "block".
			if(jComboBoxByteActionThreatThr.getSelectedItem().equals("block") && jTextFieldByteBlockTimeThreatThr.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_ByteRate_BT_Mandatory");

			if(!jTextFieldByteBlockTimeThreatThr.getText().trim().equals(""))
			{
				connThresholdAtleastOneCheck = true;
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_ByteRate_BT"),jTextFieldByteBlockTimeThreatThr.getText(),true,1,65535); 
			}
		}
		return str;
	}
	
	/**
	 * This method prepares the error text for false positive Connection Rate threshold all the fields
	 * 
	 * @return String - errorText
	 */ 
	public String checkFPConnRateThr()
	{
		// With the mask box unticked, this returns "" without touching
		// issueMaskThresholdAtleaseOneCheck.
		if(!jCheckBoxIssueMask.isSelected())
			return "";
		
		String str = "";
		
		// To check the suspicious field of False Positive Connection Rate Threshold
		if(!jTextFieldFPConnRateSusp.getText().trim().equals(""))
		{
			// Any non-blank false positive field counts toward the false positive at-least-one
			// rule, even if its value later fails validation.
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnRateSusp.getText(),jTextFieldFPConnRateSusp.getText(),true,1,65535);
		}

		// To check the Threat field of False Positive Connection Rate Threshold
		if(!jTextFieldFPConnRateThreat.getText().trim().equals(""))
		{
			issueMaskThresholdAtleaseOneCheck = true;
			str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text") + ":" + jLabelFPConnRateThreat.getText(),jTextFieldFPConnRateThreat.getText(),true,1,65535);

			if(jComboBoxFPConnRateThreat.getSelectedItem().equals("block") && jTextFieldFPConnRateThreatBlockTime.getText().trim().length() < 1)
				str = str + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT_Mandatory");

			if(!jTextFieldFPConnRateThreatBlockTime.getText().trim().equals(""))
			{
				str = str + FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT"),jTextFieldFPConnRateThreatBlockTime.getText(),true,1,65535); 
			}				
		}
		
		return str;
	}
}
