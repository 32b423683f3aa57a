package com.belvibex.iips.gui;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.util.FieldValidator;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogTAInAddEdit extends JDialog
{
	public Trafficfilters					trafficAnomalyObj	= null;

    JTextField jTextFieldSnet = new JTextField();
    JTextField jTextFieldFilterID = new JTextField();
    JTextField jTextFieldFilterName = new JTextField();
    JCheckBox jCheckBoxEnable = new JCheckBox();

    JTextField jTextFieldFPByteRateThreat = new JTextField();
    JLabel jLabelFPPktRateSusp = new JLabel();
    JComboBox jComboBoxFPByteRateThreat  = new JComboBox(sThreatAction);
    JLabel jLabelFPByteRateSusp = new JLabel();
    JLabel jLabelFPPktRateThreat = new JLabel();
    JTextField jTextFieldFPByteRateSusp = new JTextField();
    JLabel jLabelFPByteRateThreat = new JLabel();
    JTextField jTextFieldFPByteRateThreatBlockTime = new JTextField();
    JTextField jTextFieldFPPktRateThreatBlockTime = new JTextField();
    JTextField jTextFieldFPPktRateThreat = new JTextField();
    JComboBox jComboBoxFPPktRateThreat  = new JComboBox(sThreatAction);
    JTextField jTextFieldFPPktRateSusp = new JTextField();

    JComboBox jComboBoxCheckOnIPDB  = new JComboBox(sIpdb);

    JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
    JRadioButton 	jRadioButtonCheckOnPortCustom = new JRadioButton();
    JTextField jTextFieldCheckOnIPCustom = new JTextField();
    JRadioButton 	jRadioButtonCheckOnIPDB = new JRadioButton();
    JTextField jTextFieldCheckOnPortCustom = new JTextField();
    JComboBox jComboBoxProtocol  = new JComboBox(sProtocols);
    JTextField jTextFieldSynFldThrsldBlockTime = new JTextField();
    JLabel jLabelSynFldThrsldRatio = new JLabel();
    JTextField jTextFieldSynFldThrsld = new JTextField();
    JTextField jTextFieldSynFldThrsldRatio = new JTextField();
    JComboBox jComboBoxSynFldThrsldAction  = new JComboBox(sAction);
    JTextField jTextFieldFPSynFldThrsldBlockTime = new JTextField();
    JTextField jTextFieldFPSynFldThrsld = new JTextField();
    JTextField jTextFieldFPSynFldThrsldRatio = new JTextField();
    JComboBox jComboBoxFPSynFldThrsldAction  = new JComboBox(sAction);

    JCheckBox jCheckBoxIssueMask = new JCheckBox();

    boolean issueMaskThresholdAtleaseOneCheck = false;
    boolean connThresholdAtleastOneCheck = false;
    String operation = "new";

    public String checkFPPacketRateThr()
	{
        // False-positive checks apply only while the issue mask box is ticked; otherwise none of
        // these fields produce errors.
        if(!jCheckBoxIssueMask.isSelected())
        {
                return "";
        }

        String str = "";
        if(!jTextFieldFPPktRateSusp.getText().trim().equals(""))
        {
                // Any filled field marks that at least one false-positive threshold was given. The
                // flag is only ever set to true here, never cleared.
                issueMaskThresholdAtleaseOneCheck = true;
                // The label is prefixed with the false-positive tab text so its errors are told
                // apart from the same-named fields on the main tab.
                str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelFPPktRateSusp.getText(), jTextFieldFPPktRateSusp.getText(), true, 1L, 65535L);
        }

        if(!jTextFieldFPPktRateThreat.getText().trim().equals(""))
        {
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelFPPktRateThreat.getText(), jTextFieldFPPktRateThreat.getText(), true, 1L, 65535L);
                // Choosing "block" makes a block time mandatory. The message is prefixed with
                // startLiTag so each error becomes one list item in the HTML error dialog.
                if(jComboBoxFPPktRateThreat.getSelectedItem().equals("block")  && (jTextFieldFPPktRateThreatBlockTime.getText().trim().length() < 1) )
                {
                        str +=  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPPktRate_BT_Mandatory");
                }

                if(!jTextFieldFPPktRateThreatBlockTime.getText().trim().equals(""))
                {
                        str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPPktRate_BT"), jTextFieldFPPktRateThreatBlockTime.getText(), true, 1L, 65535L);
                }
        }
        return str;
	}

    public String checkFPByteRateThr()
	{
        if(!jCheckBoxIssueMask.isSelected())
        {
                return "";
        }

        String str = "";
        if(!jTextFieldFPByteRateSusp.getText().trim().equals(""))
        {
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelFPByteRateSusp.getText(), jTextFieldFPByteRateSusp.getText(), true, 1L, 65535L);
        }


        if(!jTextFieldFPByteRateThreat.getText().trim().equals(""))
        {
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelFPByteRateThreat.getText(), jTextFieldFPByteRateThreat.getText(), true, 1L, 65535L);

                if( jComboBoxFPByteRateThreat.getSelectedItem().equals("block")  && (jTextFieldFPByteRateThreatBlockTime.getText().trim().length() < 1))
                {
                        str +=  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPByteRate_BT_Mandatory");
                }

                if(!jTextFieldFPByteRateThreatBlockTime.getText().trim().equals(""))
                {
                        str +=  FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_FPByteRate_BT"), jTextFieldFPByteRateThreatBlockTime.getText(), true, 1L, 65535L);
                }
        }
        return str;
	}

    /**
     * Runs whether or not the issue mask box is ticked. Ratio and block time are checked only when
     * a threshold is entered, and the block time only for the "block" action.
     */
    public String checkSynFlood()
	{
        String str = "";
        if(!jTextFieldSynFldThrsld.getText().trim().equals(""))
        {
                // Only ever set to true here, never cleared.
                connThresholdAtleastOneCheck = true;
                str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_Invalid_syn"), jTextFieldSynFldThrsld.getText(), true, 1L, 65535L);

                if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block")  && (jTextFieldSynFldThrsldBlockTime.getText().trim().length() < 1))
                {
                        str +=  RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT_Mandatory");
                }

                if(!jTextFieldSynFldThrsldRatio.getText().trim().equals(""))
                {
                        connThresholdAtleastOneCheck = true;
                        str += FieldValidator.validateInteger( jLabelSynFldThrsldRatio.getText(), jTextFieldSynFldThrsldRatio.getText(), true, 1L, 65535L);
                }

                // With "block" and an empty block time, the mandatory message above is added and
                // the block time is still passed to the validator.
                if(jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
                {
                        str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT"), jTextFieldSynFldThrsldBlockTime.getText(), true, 1L, 65535L);
                }
        }
        return str;
	}

    /**
     * Unlike checkSynFlood, this adds no separate mandatory block-time message. The block time
     * goes to the validator whenever the action is "block".
     */
    public String checkFPSynFlood()
	{
        if(!jCheckBoxIssueMask.isSelected())
        {
                return "";
        }

        String str = "";
        if(!jTextFieldFPSynFldThrsld.getText().trim().equals(""))
        {
                issueMaskThresholdAtleaseOneCheck = true;
                str += FieldValidator.validateInteger(RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+ RuntimeVars.getNativeLangString("DialogTAInAddEdit_Invalid_syn"), jTextFieldFPSynFldThrsld.getText(), true, 1L, 65535L);

                if(!jTextFieldFPSynFldThrsldRatio.getText().trim().equals(""))
                {
                        issueMaskThresholdAtleaseOneCheck = true;
                        // The ratio label is shared with the main tab, so the tab-text prefix is
                        // what distinguishes these errors.
                        str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+jLabelSynFldThrsldRatio.getText(), jTextFieldFPSynFldThrsldRatio.getText(), true, 1L, 65535L);
                }

                if(jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
                {
                        str += FieldValidator.validateInteger( RuntimeVars.getNativeLangString("DialogTAInAddEdit_jTabbedPaneFilter_FP_Text")+":"+RuntimeVars.getNativeLangString("DialogTAInAddEdit_Syn_BT"), jTextFieldFPSynFldThrsldBlockTime.getText(), true, 1L, 65535L);
                }
        }
        return str;
	}

    void jButtonOk_actionPerformed(ActionEvent e)
	{
        // An id and position are assigned only for a filter without one; an id of 0 counts as
        // unassigned.
        if(trafficAnomalyObj == null || trafficAnomalyObj.getFilterid()==0)
        {
                trafficAnomalyObj = new Trafficfilters();

                try
                {
                        DatabaseAccess dbAccess = new DatabaseAccess();
                        if(dbAccess.connect())
                        {
                                String	query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxFilterID();//query for maximum filter_id in trafficfilters table
                                ResultSet r = dbAccess.executeQuery(query);
                                // MAX returns a single row even on an empty table, and JDBC getInt
                                // yields 0 for SQL NULL, so an empty table falls into the 400000
                                // branch below.
                                r.next();

                                // the first filter gets id 400000, later ones the next free id
                                if(r.getInt(1)==0)
                                {
                                        jTextFieldFilterID.setText("400000");
                                        trafficAnomalyObj.setFilterid(400000);
                                }
                                else
                                {
                                        // Ids continue from the current maximum, e.g. a maximum of
                                        // 400007 gives the new filter 400008.
                                        jTextFieldFilterID.setText(new Integer(r.getInt(1)+1).toString());
                                        trafficAnomalyObj.setFilterid((r.getInt(1)+1));
                                }

                                // Position is one past the highest position for the current
                                // sensor, so a new filter is placed after that sensor's existing
                                // ones.
                                query = DatabaseQueryBuilder.queryForDialogTAInAddEditjButtonOkMaxPos(RuntimeVars.sensorObj.getSensorid());
                                ResultSet r2 = dbAccess.executeQuery(query);
                                r2.next();
                                trafficAnomalyObj.setPos(r2.getInt(1)+1);

                                r.close();
                                r2.close();
                        }
                        dbAccess.disconnect();
                }
                catch(SQLException exe)
                {
                         exe.printStackTrace();
                }
        }

        // Validation runs after id assignment, so the id field is already filled when errors keep
        // the dialog open.
        String err = checkFields();
        if(!err.equals(""))
        {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_PortScan"),
                        RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors") +
                        RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag,
                        true).setVisible(true);
                return;
        }

        if(operation.indexOf("new") != -1)
        {
                trafficAnomalyObj = new Trafficfilters();
        }

        // Address defaults to "ANY". The database choice maps "Internal" and "External",
        // case-insensitively, to $INT_NET and $EXT_NET, and any other choice keeps "ANY".
        String sScanOn = "ANY";
        if(jRadioButtonCheckOnIPDB.isSelected())
        {
          String test = jComboBoxCheckOnIPDB.getSelectedItem().toString();
          if(test.equalsIgnoreCase("Internal"))
          {
              sScanOn = "$INT_NET";
          }
          else if(test.equalsIgnoreCase("External"))
          {
              sScanOn = "$EXT_NET";
          }
        }

        else if(jRadioButtonCheckOnIPCustom.isSelected())
        {
            sScanOn = jTextFieldCheckOnIPCustom.getText();
        }

        trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
        trafficAnomalyObj.setFiltername(jTextFieldFilterName.getText().trim());
        trafficAnomalyObj.setProtocol(jComboBoxProtocol.getSelectedItem().toString());
        trafficAnomalyObj.setSnet(jTextFieldSnet.getText().trim());
        trafficAnomalyObj.setAddress1(sScanOn);
        // Port stays "ANY" unless the custom port button is selected, in which case the trimmed
        // text replaces it.
        trafficAnomalyObj.setPort("ANY");
        if(jRadioButtonCheckOnPortCustom.isSelected())
        {
                trafficAnomalyObj.setPort(jTextFieldCheckOnPortCustom.getText().trim());
        }

        // Packet direction is always stored as 0 by this dialog.
        trafficAnomalyObj.setPktdir(0);

        trafficAnomalyObj.setFilterstr(getDetectStr());

        // Enabled is stored as 0 or 1 from the checkbox.
        trafficAnomalyObj.setEnabled(0);
        if(jCheckBoxEnable.isSelected())
        trafficAnomalyObj.setEnabled(1);

              RuntimeVars.frameMain.startBlinkSync();
        // The dialog hides only after validation has passed and the object is filled.
        setVisible(false);
	}
}
