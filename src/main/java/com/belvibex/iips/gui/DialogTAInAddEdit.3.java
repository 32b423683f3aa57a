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
 * Dialog input fields and the methods that validate the filter, connection,
 * rate and threat threshold settings.
 */
public class DialogTAInAddEdit extends JDialog
{
    JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
    JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
    JTextField jTextFieldCheckOnIPCustom = new JTextField();
    JTextField jTextFieldCheckOnPortCustom = new JTextField();

    JTextField jTextFieldFilterName = new JTextField();
    JTextField jTextFieldSnet = new JTextField();
    JTextField jTextFieldFromIPCustom = new JTextField();
    JTextField jTextFieldFromPortCustom = new JTextField();
    JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
    JRadioButton jRadioButtonFromIPCustom = new JRadioButton();

    JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
    JTextField jTextFieldConnThrsldThreat = new JTextField();
    JComboBox jComboBoxConnThrsldThreat = new JComboBox<>(sThreatAction);
    JTextField jTextFieldConnThrsldSusp = new JTextField();
    JTextField jTextFieldPktRateSusp = new JTextField();
    JLabel jLabelPktRateSusp = new JLabel();
    JTextField jTextFieldByteValueSusThr = new JTextField();
    JLabel jLabelByteRateSusThr = new JLabel();
    JTextField jTextFieldByteBlockTimeThreatThr = new JTextField();
    JComboBox jComboBoxByteActionThreatThr = new JComboBox<>(sThreatAction);
    JLabel jLabelByteRateThreatThr = new JLabel();
    JTextField jTextFieldByteValueThreatThr = new JTextField();
    JLabel jLabelPktRateThreat = new JLabel();
    JComboBox jComboBoxPktActionThreatThr = new JComboBox<>(sThreatAction);
    JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
    JTextField jTextFieldPktValThreatThr = new JTextField();
    JLabel jLabelFPConnThrsldThreat = new JLabel();
    JTextField jTextFieldFPConnThrsldThreatBlockTime = new JTextField();
    JComboBox jComboBoxFPConnThrsldThreat = new JComboBox<>(sThreatAction);
    JTextField jTextFieldFPConnThrsldThreat = new JTextField();
    JTextField jTextFieldFPConnThrsldSusp = new JTextField();
    JLabel jLabelFPConnThrsldSusp = new JLabel();
    JLabel jLabelFromPort = new JLabel();
    JLabel jLabelFromIP = new JLabel();
    JTextField jTextFieldConnRateThreatBlockTime = new JTextField();
    JLabel jLabelConnRateSusp = new JLabel();
    JTextField jTextFieldConnRateSusp = new JTextField();
    JLabel jLabelConnRateThreat = new JLabel();
    JTextField jTextFieldConnRateThreat = new JTextField();
    JComboBox jComboBoxConnRateThreat = new JComboBox<>(sThreatAction);
    JTextField jTextFieldFPConnRateThreatBlockTime = new JTextField();
    JTextField jTextFieldFPConnRateThreat = new JTextField();
    JLabel jLabelFPConnRateSusp = new JLabel();
    JLabel jLabelFPConnRateThreat = new JLabel();
    JTextField jTextFieldFPConnRateSusp = new JTextField();
    JComboBox jComboBoxFPConnRateThreat = new JComboBox<>(sThreatAction);
    JLabel jLabelSnet = new JLabel();

    JTextField jTextFieldQueueThres = new JTextField();
    JTextField jTextFieldQueueLen = new JTextField();
    JTextField jTextFieldMinConThr = new JTextField();
    JLabel jLabelMinConnThr = new JLabel();
    JLabel jLabelFilterName = new JLabel();

    JCheckBox jCheckBoxIssueMask = new JCheckBox();

    /**
     * Both flags start false and are only ever set to true by the check methods. checkFields reads
     * them after those methods have run.
     */
    boolean connThresholdAtleastOneCheck = false;
    boolean issueMaskThresholdAtleaseOneCheck = false;

    /**
     * Builds one string of error items from every validator and check method in this class. In the
     * parts built here, each item starts with RuntimeVars.startLiTag.
     */
    public String checkFields()
    {
        String s = "";

        s += FieldValidator.validateString( jLabelFilterName.getText(), jTextFieldFilterName.getText(), true, 255 );

        s+=FieldValidator.validateString(jLabelSnet.getText(),jTextFieldSnet.getText(),true,20);


        // A custom IP or port is validated only while its custom radio button is selected. Text
        // left in a field whose button is not selected is ignored.
        if ( jRadioButtonCheckOnIPCustom.isSelected())
        {
            s+=FieldValidator.validateIPAddress( jLabelCheckOnIP.getText(), jTextFieldCheckOnIPCustom.getText(), true );
        }

        if (jRadioButtonFromIPCustom.isSelected())
            s+=FieldValidator.validateIPAddress(jLabelFromIP.getText(),jTextFieldFromIPCustom.getText(),true);


        if ( jRadioButtonCheckOnPortCustom.isSelected() )
            s+=FieldValidator.validatePortWithRange( jLabelCheckOnPort.getText(), jTextFieldCheckOnPortCustom.getText(), true );

        if(jRadioButtonFromPortCustom.isSelected())
            s+=FieldValidator.validatePortWithRange(jLabelFromPort.getText(),jTextFieldFromPortCustom.getText(),true);

        // All three values must lie between 1 and 65535 inclusive.
        s+=FieldValidator.validateInteger( jLabelLogQueLen.getText(), jTextFieldQueueLen.getText(), true, 1, 65535 );
        s+=FieldValidator.validateInteger( jLabelLogTimeThr.getText(), jTextFieldQueueThres.getText(), true, 1, 65535 );
        s+=FieldValidator.validateInteger( jLabelMinConnThr.getText(), jTextFieldMinConThr.getText(), true, 1, 65535 );


        // These calls must stay ahead of the test below. The test reads the flags that the calls
        // set.
        s += checkConnThr();
        s += checkConnRateThr();
        s += checkPacketRateThr();
        s += checkByteRateThr();
        s += checkSynFlood();
        s += checkFPConnThr();
        s += checkFPConnRateThr();
        s += checkFPPacketRateThr();
        s += checkFPByteRateThr();
	
        // If no threshold field has a value, one error is reported. If the mask box is ticked, at
        // least one FP threshold must also have a value. The FP check methods return before
        // touching their flag when the box is not ticked, so that flag can be true only when the
        // box is ticked.
        if ( !connThresholdAtleastOneCheck && !issueMaskThresholdAtleaseOneCheck )
        {
                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_Atleast_One_Thre");
        }
        else if ( !issueMaskThresholdAtleaseOneCheck && jCheckBoxIssueMask.isSelected())
        {
                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_FP_Atleast_One_Thre");
        }
      
        return s;
    }

    /**
     * Reports errors for the connection threshold fields. A field that is blank after trimming is
     * skipped, so whitespace alone counts as empty.
     */
    public String checkConnThr()
    {
        String s = "";

        if ( !jTextFieldConnThrsldSusp.getText().trim().equals( "" ) )
        {
            try
            {
                // The flag is set before parsing. An entry like "abc" still counts as a supplied
                // threshold and gets its own error rather than the "at least one" error.
                connThresholdAtleastOneCheck = true;

                int tmp = Integer.parseInt( jTextFieldConnThrsldSusp.getText().trim() );

                // Both ends are accepted. For example, "1" and "65535" pass, while "0" and "65536"
                // fail. "99999999999" does not fit in an int, so it ends in the catch below with
                // the same message.
                if ( tmp < 1 || tmp > 65535 )
                    s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr1" );
            }
                catch ( NumberFormatException ne )
            {
                s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr1" );
            }
        }

        if ( !jTextFieldConnThrsldThreat.getText().trim().equals( "" ) )
        {
            try
            {
                connThresholdAtleastOneCheck = true;

                int tmp = Integer.parseInt( jTextFieldConnThrsldThreat.getText().trim() );

                if ( tmp < 1 || tmp > 65535 )
                    s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr2" );
            }
                catch ( NumberFormatException ne )
            {
                s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr2" );
            }

            // A block time is required only when the action is "block". It is checked only when a
            // threat value was entered, so a block time typed without a threat value is never
            // looked at.
            if ( jComboBoxConnThrsldThreat.getSelectedItem().equals("block") && jTextFieldConnThrsldThreatBolckTime.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");

            // Any block time that is entered is range-checked, whatever the action. This can add a
            // second error next to the "mandatory" one only when the field is non-blank, so the
            // two never appear for the same entry.
            if(!jTextFieldConnThrsldThreatBolckTime.getText().trim().equals(""))
            {
                try
                {
                    connThresholdAtleastOneCheck = true;

                    int tmp = Integer.parseInt( jTextFieldConnThrsldThreatBolckTime.getText().trim() );

                    if ( tmp < 1 || tmp > 65535 )
                        s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr2_blocktime" );
                }
                    catch ( NumberFormatException ne )
                {
                    s += RuntimeVars.startLiTag + RuntimeVars.getNativeLangString( "Invalid_conn_thr2_blocktime" );
                }
            }
        }

        return s;
    }

    /**
     * Checks the FP connection threshold fields only when the mask box is ticked. Otherwise it
     * returns an empty string and leaves its flag unchanged.
     */
    public String checkFPConnThr()
    {
        if(!jCheckBoxIssueMask.isSelected())
            return "";

        String s ="";

        if (!jTextFieldFPConnThrsldSusp.getText().trim().equals(""))
        {
             issueMaskThresholdAtleaseOneCheck = true;
             // The label is prefixed with the FP tab text and ":". This lets the error tell these
             // fields apart from the connection fields that carry the same label.
             s+= FieldValidator.validateInteger(
                                    RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                    jLabelFPConnThrsldSusp.getText(),
                                    jTextFieldFPConnThrsldSusp.getText(), true, 1, 65535 );

        }
        if(!jTextFieldFPConnThrsldThreat.getText().trim().equals(""))
        {

            issueMaskThresholdAtleaseOneCheck = true;
            s+= FieldValidator.validateInteger(
                                    RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                    jLabelFPConnThrsldThreat.getText(),
                                    jTextFieldFPConnThrsldThreat.getText(), true, 1, 65535 );

            if ( jComboBoxFPConnThrsldThreat.getSelectedItem().equals("block") && jTextFieldFPConnThrsldThreatBlockTime.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+RuntimeVars.getNativeLangString("DialogTAInAddEdit_BT_Mandatory");

            if(!jTextFieldFPConnThrsldThreatBlockTime.getText().trim().equals(""))
            {
                issueMaskThresholdAtleaseOneCheck = true;
                s+= FieldValidator.validateInteger(
                                        RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                        jLabelFPConnThrsldThreat.getText(),
                                        jTextFieldFPConnThrsldThreatBlockTime.getText(), true, 1, 65535 );
            }

        }

        return s;
    }

    /**
     * Follows the same pattern as checkConnThr. Blank fields are skipped, and any value entered
     * sets the flag. The FieldValidator range is 1 to 65535.
     */
    public String checkConnRateThr()
    {
        String s = "";

        if ( !jTextFieldConnRateSusp.getText().trim().equals( "" ) )
        {
            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelConnRateSusp.getText(), jTextFieldConnRateSusp.getText(), true, 1, 65535 );
        }

        if ( !jTextFieldConnRateThreat.getText().trim().equals( "" ) )
        {
            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelConnRateThreat.getText(), jTextFieldConnRateThreat.getText(), true, 1, 65535 );

            if ( jComboBoxConnRateThreat.getSelectedItem().equals("block") && jTextFieldConnRateThreatBlockTime.getText().trim().length()<1 )

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT_Mandatory");

            // The block time check sits inside the threat branch. A block time entered without a
            // threat value is not checked.
            if ( !jTextFieldConnRateThreatBlockTime.getText().trim().equals("") )
            {
                connThresholdAtleastOneCheck = true;
                s+= FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_ConnRate_BT"),
                                        jTextFieldConnRateThreatBlockTime.getText(), true, 1, 65535 );
            }
        }

        return s;
    }

    JLabel jLabelLogQueLen = new JLabel();
    JLabel jLabelLogTimeThr = new JLabel();
    JLabel jLabelCheckOnIP = new JLabel();
    JLabel jLabelCheckOnPort = new JLabel();

    /**
     * Follows the same pattern as checkConnRateThr, for packet rate fields.
     */
    public String checkPacketRateThr()
    {
        String s = "";

        if ( !jTextFieldPktRateSusp.getText().trim().equals( "" ) )
        {
            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelPktRateSusp.getText(), jTextFieldPktRateSusp.getText(), true, 1, 65535 );
        }

        if ( !jTextFieldPktValThreatThr.getText().trim().equals("") )

        {

            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelPktRateThreat.getText(), jTextFieldPktValThreatThr.getText(), true, 1, 65535 );

            if ( jComboBoxPktActionThreatThr.getSelectedItem().equals("block") && jTextFieldPktBlockTimeThreatThr.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_PktRate_BT_Mandatory");

            if ( !jTextFieldPktBlockTimeThreatThr.getText().trim().equals( "" ) )

            {

                connThresholdAtleastOneCheck = true;
                s += FieldValidator.validateInteger( RuntimeVars.getNativeLangString( "DialogTAInAddEdit_PktRate_BT" ),
                        jTextFieldPktBlockTimeThreatThr.getText(), true, 1, 65535 );

            }

        }

        return s;
    }


    /**
     * Follows the same pattern as checkConnRateThr, for byte rate fields.
     */
    public String checkByteRateThr()
    {
        String s = "";

        if ( !jTextFieldByteValueSusThr.getText().trim().equals( "" ) )
        {
            connThresholdAtleastOneCheck = true;
            s += FieldValidator.validateInteger( jLabelByteRateSusThr.getText(), jTextFieldByteValueSusThr.getText(), true, 1, 65535 );
        }

        if ( !jTextFieldByteValueThreatThr.getText().trim().equals("") )

        {
            connThresholdAtleastOneCheck = true;

            s += FieldValidator.validateInteger( jLabelByteRateThreatThr.getText(), jTextFieldByteValueThreatThr.getText(), true, 1, 65535 );
            if ( jComboBoxByteActionThreatThr.getSelectedItem().equals("block") && jTextFieldByteBlockTimeThreatThr.getText().trim().length()<1)

                s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_ByteRate_BT_Mandatory");

            if ( !jTextFieldByteBlockTimeThreatThr.getText().trim().equals( "" ) )

            {   connThresholdAtleastOneCheck = true;

                s += FieldValidator.validateInteger( RuntimeVars.getNativeLangString( "DialogTAInAddEdit_ByteRate_BT" ), jTextFieldByteBlockTimeThreatThr.getText(), true, 1, 65535 );
            }


        }

        return s;
    }

    /**
     * Has the same early return as checkFPConnThr. FP fields count only while the mask box is
     * ticked.
     */
    public String checkFPConnRateThr()
    {
        if(!jCheckBoxIssueMask.isSelected())
            return "";

        String s = "";

        if ( !jTextFieldFPConnRateSusp.getText().trim().equals( "" ) )
        {
            issueMaskThresholdAtleaseOneCheck = true;
            s += FieldValidator.validateInteger(
                                        RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                        jLabelFPConnRateSusp.getText(),
                                        jTextFieldFPConnRateSusp.getText(), true, 1, 65535 );
        }
        if(!jTextFieldFPConnRateThreat.getText().trim().equals(""))
       {
          issueMaskThresholdAtleaseOneCheck = true;
          s+= FieldValidator.validateInteger(
                                  RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+
                                  jLabelFPConnRateThreat.getText(),
                                  jTextFieldFPConnRateThreat.getText(), true, 1, 65535 );

          // The "block" test compares the selected item against the literal string. A different
          // spelling in the combo items would never trigger the mandatory block time error.
          if ( jComboBoxFPConnRateThreat.getSelectedItem().equals("block") && jTextFieldFPConnRateThreatBlockTime.getText().trim().length()<1)

              s+=RuntimeVars.startLiTag +  RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT_Mandatory");

          if(!jTextFieldFPConnRateThreatBlockTime.getText().trim().equals(""))


          {

              s+= FieldValidator.validateInteger(
                                      RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPConnRate_BT"),
                                      jTextFieldFPConnRateThreatBlockTime.getText(), true, 1, 65535 );
          }
      }

      return s;
    }
}
