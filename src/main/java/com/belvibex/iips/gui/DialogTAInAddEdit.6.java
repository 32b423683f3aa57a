package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.SimpleObject;
import com.stevesoft.pat.Regex;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Dialog whose widgets map to and from a TRFANMLY= rule string. getDetectStr always writes
 * direction inbound, and the parse methods fill the fields back from stored rule parts.
 */
public class DialogTAInAddEdit extends JDialog
{        
	//Thresholds - connection
	JTextField jTextFieldConnThrsldThreatBolckTime = new JTextField();
	JTextField jTextFieldConnThrsldThreat = new JTextField();
	JComboBox <String>jComboBoxConnThrsldThreat = new JComboBox<String>(sThreatAction);
	JTextField jTextFieldConnThrsldSusp = new JTextField();
	
	JTextField jTextFieldMinConThr  = new JTextField();
	
	
	JTextField jTextFieldSnet= new JTextField();
	JTextField jTextFieldFilterID= new JTextField();
	JTextField jTextFieldByteBlockTimeThreatThr= new JTextField();
	
	JComboBox <String> jComboBoxByteActionThreatThr = new JComboBox<String>(sThreatAction);
	
	
	JTextField jTextFieldByteValueThreatThr= new JTextField();
	JComboBox <String>jComboBoxPktActionThreatThr = new JComboBox<String>(sThreatAction);
	JTextField jTextFieldPktBlockTimeThreatThr = new JTextField();
	
	JTextField jTextFieldPktValThreatThr = new JTextField();
	JTextField jTextFieldFPByteRateThreat = new JTextField();
	
	JComboBox <String>jComboBoxFPByteRateThreat = new JComboBox<String>(sThreatAction);
	JTextField jTextFieldFPByteRateThreatBlockTime= new JTextField();
	JTextField jTextFieldFPPktRateThreatBlockTime= new JTextField();
	JTextField jTextFieldFPPktRateThreat= new JTextField();
	JComboBox <String>jComboBoxFPPktRateThreat = new JComboBox<String>(sThreatAction);
	JComboBox <String>jComboBoxCheckOnIPDB = new JComboBox<String>(sIpdb);
	
    //Selectors - sip,dip,sp,dp
	JRadioButton jRadioButtonCheckOnIPAny = new JRadioButton();
	JRadioButton jRadioButtonCheckOnPortAny = new JRadioButton();
	JRadioButton jRadioButtonCheckOnIPCustom = new JRadioButton();
	JRadioButton jRadioButtonCheckOnPortCustom = new JRadioButton();
	JTextField jTextFieldCheckOnIPCustom = new JTextField();
	JRadioButton jRadioButtonCheckOnIPDB  = new JRadioButton();
	JTextField jTextFieldCheckOnPortCustom = new JTextField();
	
	
	JComboBox <String>jComboBoxProtocol = new JComboBox<String>(sProtocols);
	JTextField jTextFieldFromIPCustom = new JTextField();
	JRadioButton jRadioButtonFromPortAny = new JRadioButton();
	JTextField jTextFieldFromPortCustom = new JTextField();
	JRadioButton jRadioButtonFromPortCustom = new JRadioButton();
	JRadioButton jRadioButtonFromIPDB = new JRadioButton();
	JRadioButton jRadioButtonFromIPCustom = new JRadioButton();
	JRadioButton jRadioButtonFromIPAny = new JRadioButton();
	JComboBox <String>jComboBoxFromIPDB = new JComboBox<String>(sIpdb);
	
	JCheckBox jCheckBoxSP = new JCheckBox();
	JCheckBox jCheckBoxDP = new JCheckBox();
	JCheckBox jCheckBoxDIP = new JCheckBox();
	JCheckBox jCheckBoxProtocol = new JCheckBox(); 	
	JCheckBox jCheckBoxSIP = new JCheckBox();
	
	//Thresholds - Syn Flood
    JTextField jTextFieldSynFldThrsldBlockTime = new JTextField();
    JTextField jTextFieldSynFldThrsld = new JTextField();
    JTextField jTextFieldSynFldThrsldRatio = new JTextField();
    JComboBox <String>jComboBoxSynFldThrsldAction = new JComboBox<String>(sAction);
	JTextField jTextFieldFPSynFldThrsldBlockTime = new JTextField();
	JTextField jTextFieldFPSynFldThrsld = new JTextField();
	JTextField jTextFieldFPSynFldThrsldRatio = new JTextField();
	JComboBox <String> jComboBoxFPSynFldThrsldAction = new JComboBox<String>(sAction);
	
	//queue management
	JTextField jTextFieldQueueThres = new JTextField();
	JTextField jTextFieldQueueLen = new JTextField();
	JCheckBox jCheckBoxCheckOnIPCustomNot = new JCheckBox();
	JCheckBox jCheckBoxCheckOnPortCustomNot = new JCheckBox();
	JCheckBox jCheckBoxFromIPCustomNot = new JCheckBox();
	JCheckBox jCheckBoxFromPortCustomNot = new JCheckBox();

    /**
     * Gates both the issuemask entry and every fp_ threshold in getDetectStr. parseIssueMask
     * clears it and never sets it.
     */
    JCheckBox jCheckBoxIssueMask  = new JCheckBox();
    
	/**
	 * getDetectStr casts the selected item to SimpleObject, so the names list must hold
	 * SimpleObject items.
	 */
	JComboBox jComboBoxAppName = new JComboBox(RuntimeVars.getApplicationNames());
	
	private void parsePacketRateThreat(String thr)
	{
		int fcnt = 0; 
		String pres = thr;
		// Group 3 is one comma-separated field without quotes or leading blanks. Because [^,"]+
		// needs at least one character, empty fields are skipped and later fields move up:
		// "10,,block" yields "10" then "block".
		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		// Fields map by position: 0 is the value, 1 is the action, 2 is the block time. For
		// "100,block,30" the value is 100, the action is block and the time is 30. Fields past 2
		// are ignored.
		while (reg2.search(pres))
		{
			if (fcnt == 0)
				jTextFieldPktValThreatThr.setText(reg2.stringMatched(3).trim()); 
			else if (fcnt == 1)
			{
				jComboBoxPktActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());  
			};
			// This depends on field 1 having set the combo on an earlier pass. With any action
			// other than block, field 2 is dropped and the time field keeps its state.
			if ((fcnt == 2) && jComboBoxPktActionThreatThr.getSelectedItem().equals("block")) 
			{
				jTextFieldPktBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
				jTextFieldPktBlockTimeThreatThr.setEnabled(true);
			};
			fcnt++;  
			// Searching only the text right of the last match keeps each pass from finding the
			// same field again.
			pres = reg2.right();                 
		};
	}
	
	private void parseByteRateThreat(String thr)
	{
		int fcnt = 0; 
		String pres = thr;
		// Same field layout as parsePacketRateThreat, applied to the byte-rate widgets.
		Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
		while (reg2.search(pres))
		{
			if (fcnt == 0)
				jTextFieldByteValueThreatThr.setText(reg2.stringMatched(3).trim()); 
			else if (fcnt == 1) 
			{
				jComboBoxByteActionThreatThr.setSelectedItem(reg2.stringMatched(3).trim());
			};
			if ((fcnt == 2) && jComboBoxByteActionThreatThr.getSelectedItem().equals("block")) 
			{
				jTextFieldByteBlockTimeThreatThr.setText(reg2.stringMatched(3).trim());
				jTextFieldByteBlockTimeThreatThr.setEnabled(true);
			};
			fcnt++;  
			pres = reg2.right();                 
		};
	}

	private void parseFPPacketRateThreat(String thr)
	{
	    int fcnt = 0; 
	    String pres = thr;
	    // Same field layout as parsePacketRateThreat, applied to the FP packet-rate widgets.
	    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
	    while (reg2.search(pres))
	    {
	        if (fcnt == 0)
	            jTextFieldFPPktRateThreat.setText(reg2.stringMatched(3).trim()); 
	        else if (fcnt == 1)
	        {
				jComboBoxFPPktRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
			};
	        if ((fcnt == 2) && jComboBoxFPPktRateThreat.getSelectedItem().equals("block"))
	        {
	            jTextFieldFPPktRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
	            jTextFieldFPPktRateThreatBlockTime.setEnabled(true);
	        };
	        fcnt++;  
	        pres = reg2.right();                 
	    };
	}

	private void parseFPByteRateThreat(String thr)
	{
	    int fcnt = 0; 
	    String pres = thr;
	    // Same field layout as parsePacketRateThreat, applied to the FP byte-rate widgets.
	    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");
	    while (reg2.search(pres))
	    {
	        if (fcnt == 0)
	            jTextFieldFPByteRateThreat.setText(reg2.stringMatched(3).trim()); 
	        else if (fcnt == 1)
	        {
				jComboBoxFPByteRateThreat.setSelectedItem(reg2.stringMatched(3).trim());
			};
	        if ((fcnt == 2) && jComboBoxFPByteRateThreat.getSelectedItem().equals("block")) 
	        {
	            jTextFieldFPByteRateThreatBlockTime.setText(reg2.stringMatched(3).trim());
	            jTextFieldFPByteRateThreatBlockTime.setEnabled(true);
	        };
	        fcnt++;  
	        pres = reg2.right();                 
	    };
	}

	public void parseIssueMask(String issuemask)
	{
	    jCheckBoxIssueMask.setSelected(false);
	    // On null, only the issue-mask box is cleared and the five selector boxes keep their
	    // state.
	    if (issuemask == null)
	        return;

	    // The mask needs at least five characters, or charAt throws. The positions are SIP, DIP,
	    // protocol, SP, DP. 'M' checks the box and any other character clears it.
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

	public String getDetectStr()
	{
	    // For example: TRFANMLY=fid:7;snet:X;proto:TCP;direction:inbound; followed by the optional
	    // parts. fid is trimmed, snet is not.
	    String sDetect = "TRFANMLY=fid:";
	    sDetect = sDetect + jTextFieldFilterID.getText().trim() + ";";
	    sDetect = sDetect + "snet:" + jTextFieldSnet.getText() + ";";
	    sDetect = sDetect + "proto:" + jComboBoxProtocol.getSelectedItem() + ";";
	    sDetect = sDetect + "direction" + ":" + "inbound" + ";";
	    //queue management
	    if (!jTextFieldQueueLen.getText().trim().equals(""))	
	        sDetect = sDetect + "logthrsld" + ":" + jTextFieldQueueLen.getText().trim() + ";";
	    if (!jTextFieldQueueThres.getText().trim().equals(""))
	        sDetect = sDetect+"logtimethrsld"+ ":" + jTextFieldQueueThres.getText().trim() + ";";
	    //selector
	    sDetect = sDetect+getSelectorStr();

	    //Thresholds (Connection, ConnRate, PacketRate, ByteRate, SynFlood)
	    sDetect = sDetect + getConnectionThresholds();
	    sDetect = sDetect + getConnRateThresholds();
	    sDetect = sDetect + getPacketRateThresholds();
	    sDetect = sDetect + getByteRateThresholds();
	    sDetect = sDetect + getSynFloodThresholds();
	    
	    // The fp_ parts are emitted only together with issuemask, and after it.
	    if (jCheckBoxIssueMask.isSelected())
	    {
	        sDetect = sDetect + getIssueMask();
	        sDetect = sDetect + getFPConnectionThresholds();
	        sDetect = sDetect + getFPConnRateThresholds();
	        sDetect = sDetect + getFPPacketRateThresholds();
	        sDetect = sDetect + getFPByteRateThresholds();
	        sDetect = sDetect + getFPSynFloodThresholds();
	    };
	    
	    if (!jTextFieldMinConThr.getText().trim().equals(""))
	        sDetect = sDetect+"min_conn_thrsld"+ ":" + jTextFieldMinConThr.getText().trim() + ";";

	    //назначение приложения
	    SimpleObject app = (SimpleObject)jComboBoxAppName.getSelectedItem();
	    // The app is written only when its name is non-empty, and its id always follows its name.
	    if (app != null && !app.getName().equals(""))
	    {
	        sDetect = sDetect + "app_name:" + app.getName().trim() + ";";
	        sDetect = sDetect + "app_id:" + app.getId() + ";";
	    }
	    
	    return sDetect;
	}

	private String getIssueMask()
	{
	    // This is the inverse of parseIssueMask. SIP and DP checked gives "issuemask:MNNNM;".
	    String issuemask = "";
	    if (jCheckBoxSIP.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    if (jCheckBoxDIP.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    if (jCheckBoxProtocol.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    if (jCheckBoxSP.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    if (jCheckBoxDP.isSelected())
	        issuemask = issuemask + "M";
	    else
	        issuemask = issuemask + "N";
	    return "issuemask:" + issuemask + ";";
	}

	public String getSelectorStr()
	{
	    String sSip; sSip = "";
	    String sDip; sDip = "";
	    String sSp; sSp = "";
	    String sDp; sDp = "";
	    String sSIpdb = (String)jComboBoxFromIPDB.getSelectedItem();
	    String sSIpCustom = jTextFieldFromIPCustom.getText().trim();
	    String sSpCustom = jTextFieldFromPortCustom.getText().trim();
	    String sDIpdb = (String)jComboBoxCheckOnIPDB.getSelectedItem();
	    String sDIpCustom = jTextFieldCheckOnIPCustom.getText().trim();
	    String sDpCustom = jTextFieldCheckOnPortCustom.getText().trim();
	    
	    // With no radio button in a group selected, that key stays empty and is left out.
	    if (jRadioButtonFromIPAny.isSelected())
	    {
	        sSip = "ANY";
	    }
	    else if (jRadioButtonFromIPDB.isSelected())
	    {
	        // Only a DB choice of internal or external produces a value. Any other choice leaves
	        // the key out.
	        if (sSIpdb.equalsIgnoreCase("internal"))
	            sSip = "$INT_NET";
	        else
	        if (sSIpdb.equalsIgnoreCase("external"))
	            sSip = "$EXT_NET";
	    }
	    else if (jRadioButtonFromIPCustom.isSelected())
	    {
	        sSip = sSIpCustom;
	        if (jCheckBoxFromIPCustomNot.isSelected())
	            sSip = "!"+sSip;
	    };

	    if (jRadioButtonCheckOnIPAny.isSelected())
	    {
	        sDip = "ANY";
	    }
	    else if (jRadioButtonCheckOnIPDB.isSelected())
	    {
	        if (sDIpdb.equalsIgnoreCase("internal"))
	            sDip = "$INT_NET";
	        else
	        if (sDIpdb.equalsIgnoreCase("external"))
	            sDip = "$EXT_NET";
	    }
	    else
	    if (jRadioButtonCheckOnIPCustom.isSelected())
	    {
	        sDip = sDIpCustom;
	        if (jCheckBoxCheckOnIPCustomNot.isSelected())
	            sDip = "!"+sDip;
	    };

	    if (jRadioButtonCheckOnPortAny.isSelected())
	    {
	        sDp = "ANY";
	    }
	    else
	    if (jRadioButtonCheckOnPortCustom.isSelected())
	    {
	        sDp = sDpCustom;
	        if (jCheckBoxCheckOnPortCustomNot.isSelected())
	            sDp = "!"+sDp;
	    };

	    if (jRadioButtonFromPortAny.isSelected())
	    {
	        sSp = "ANY";
	    }
	    else
	    if (jRadioButtonFromPortCustom.isSelected())
	    {
	        sSp = sSpCustom;
	        if (jCheckBoxFromPortCustomNot.isSelected())
	            sSp = "!"+sSp;     
	    };

	    String sSelect; sSelect = "";
	    // Keys always come out in the order dip, sip, sp, dp, each one only if non-blank.
	    if ((sDip != null) && (!sDip.trim().equals("")))
	        sSelect = sSelect+"dip"+":"+sDip+";";
	    if ((sSip != null) && (!sSip.trim().equals("")))
	        sSelect = sSelect+"sip"+":"+sSip+";";
	    if ((sSp != null) && (!sSp.trim().equals("")))
	        sSelect = sSelect+"sp"+":"+sSp+";";
	    if ((sDp != null) && (!sDp.trim().equals("")))
	        sSelect = sSelect+"dp"+":"+sDp+";";

	    return sSelect;
	}

	public String getSynFloodThresholds()
	{
	    String sDetect = "";
	    if (!jTextFieldSynFldThrsld.getText().trim().equals(""))
	    {
	        // Format is synfld_thrsld:thr[,ratio],action[,time];. For example,
	        // "synfld_thrsld:500,3,block,60;". Without a ratio the action moves to the second
	        // field.
	        sDetect = sDetect + "synfld_thrsld" + ":" + jTextFieldSynFldThrsld.getText().trim();
	        if (!jTextFieldSynFldThrsldRatio.getText().trim().equals(""))
	            sDetect = sDetect + "," + jTextFieldSynFldThrsldRatio.getText().trim();
	        // A combo with no selected item would make the equals call below throw.
	        sDetect = sDetect + "," + jComboBoxSynFldThrsldAction.getSelectedItem();
	        if (jComboBoxSynFldThrsldAction.getSelectedItem().equals("block"))
	            sDetect = sDetect + "," + jTextFieldSynFldThrsldBlockTime.getText()+";";
	        else
	            sDetect = sDetect+";";		
	    };
	    return sDetect;
	}

	public String getFPSynFloodThresholds()
	{
	    // This check makes the method return "" on its own when the mask is off, even when called
	    // outside getDetectStr.
	    if (!jCheckBoxIssueMask.isSelected())
	        return "";
	    String sDetect = "";
	    if (!jTextFieldFPSynFldThrsld.getText().trim().equals(""))
	    {
	        // Same layout as synfld_thrsld, using the fp_ widgets.
	        sDetect = sDetect + "fp_synfld_thrsld" + ":" + jTextFieldFPSynFldThrsld.getText().trim();
	        if (!jTextFieldFPSynFldThrsldRatio.getText().trim().equals(""))
	            sDetect = sDetect + "," + jTextFieldFPSynFldThrsldRatio.getText().trim();
	        sDetect = sDetect + "," + jComboBoxFPSynFldThrsldAction.getSelectedItem();
	        if (jComboBoxFPSynFldThrsldAction.getSelectedItem().equals("block"))
	            sDetect = sDetect + "," + jTextFieldFPSynFldThrsldBlockTime.getText()+";";
	        else
	            sDetect = sDetect+";";		
	    };
	    return sDetect;
	}

	public String getConnectionThresholds()
	{        
	    String sDetect = "";
	    // The suspect threshold stands alone as a single value. A blank field drops its key.
	    if (!jTextFieldConnThrsldSusp.getText().trim().equals(""))
	        sDetect = sDetect + "conn_thrsld_susp" + ":" + jTextFieldConnThrsldSusp.getText().trim()+";";
	    if (!jTextFieldConnThrsldThreat.getText().trim().equals(""))
	    {
	        // The threat action is written only with a threat value. For example,
	        // "conn_thrsld_threat:50,block,120;". The block time is added only for block.
	        sDetect = sDetect + "conn_thrsld_threat" + ":" + jTextFieldConnThrsldThreat.getText().trim()+","+jComboBoxConnThrsldThreat.getSelectedItem();
	        if (jComboBoxConnThrsldThreat.getSelectedItem().equals("block"))
	            sDetect = sDetect + ","+jTextFieldConnThrsldThreatBolckTime.getText() + ";";
	        else
	            sDetect = sDetect + ";";
	    };
	    return sDetect;
	}
}
