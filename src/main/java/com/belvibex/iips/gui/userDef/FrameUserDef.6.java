package com.belvibex.iips.gui.userDef;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.stevesoft.pat.Regex;
import java.awt.event.ActionEvent;
import java.math.BigInteger;
import java.util.StringTokenizer;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Dialog for editing a user-defined rule. It builds and parses the DETECT and ACTION strings, and
 * checkGeneral gathers the validation messages.
 */
public class FrameUserDef extends JDialog {

	JTextField    jTextFieldRuleName    = new JTextField();
	JTextField    jTextFieldThreshold   = new JTextField();
	JComboBox     jComboBoxPriority     = new JComboBox(priorityStrings);

	JTextField    jTextFieldDestIPCustom    = new JTextField();
	JComboBox     jComboBoxDestIPDB      = new JComboBox(sIpdbServer);
	JRadioButton  jRadioButtonDestIPCustom  = new JRadioButton();
	JRadioButton  jRadioButtonDestIPDB  = new JRadioButton();
	JRadioButton  jRadioButtonDestIPAny  = new JRadioButton();
	
	JRadioButton  jRadioButtonDestPortAny  = new JRadioButton();
	JRadioButton  jRadioButtonDestPortCustom  = new JRadioButton();
	JTextField    jTextFieldDestPortCustom   = new JTextField();
	JComboBox     jComboBoxDestPortmap   = new JComboBox(sPortmap);

	JComboBox     jComboBoxFamily   = new JComboBox(familyStrings);
	JComboBox     jComboBoxProtocol   = new JComboBox(sProtocols);

	JTabbedPane   jTabbedPaneDetection   = new JTabbedPane();
	PanelIP       panelIPHeader          = new PanelIP();
	PanelTCPHeader        panelTCPHeader          = new PanelTCPHeader();
	PanelUDPHeader        panelUDPHeader          = new PanelUDPHeader();
	PanelICMPHeader       panelICMPHeader         = new PanelICMPHeader();
	PanelContentHeader    panelContentHeader      = new PanelContentHeader();
	PanelHTTPHeader       panelHTTPHeader         = new PanelHTTPHeader();
	PanelSMTPHeader       panelSMTPHeader         = new PanelSMTPHeader();
	PanelDNSHeader        panelDNSHeader          = new PanelDNSHeader();
	PanelRPCHeader        panelRPCHeader          = new PanelRPCHeader();
	PanelSNMPHeader       panelSNMPHeader         = new PanelSNMPHeader();
	PanelPOP3Header       panelPOP3Header         = new PanelPOP3Header();
	PanelIMAPHeader       panelIMAPHeader         = new PanelIMAPHeader();
	PanelFTPHeader        panelFTPHeader          = new PanelFTPHeader();
	PanelNNTPHeader        panelNNTPHeader          = new PanelNNTPHeader();
	PanelPolymorphicShellCode panelPolymorphicShellCode = new PanelPolymorphicShellCode();

	JPanel jPanelTime = new JPanel();
	JComboBox cStartDay = new JComboBox(sDays);
	JComboBox cEndDay = new JComboBox(sDays);
	JComboBox cStartTime = new JComboBox(sTimes);
	JComboBox cEndTime = new JComboBox(sTimes);

	JPanel jPanelRateLimit= new JPanel();
	JTextField tBytes= new JTextField();
	JTextField tPackets= new JTextField();


	Rules rule = null;
	JTextField jTextFieldCVEID  = new JTextField();
	JTextField jTextFieldBugtraqID  = new JTextField();
	JEditorPane jEditorPaneLogDescription = new JEditorPane();

	JTextField jTextFieldScanId  = new JTextField();

	JTextField tSecs= new JTextField();
	JTextField jTextFieldThresholdTime   = new JTextField();


	JRadioButton jRadioButtonLogThrsCustom  = new JRadioButton();
	JRadioButton jRadioButtonTimeThrsCustom  = new JRadioButton();
	/**
	 * Parts are appended in a fixed order: IP, transport, content, application, shellcode, time
	 * window, rate limit. The checks use tab positions, so reordering tabs in jTabbedPaneDetection
	 * changes which panel each index controls.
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


		// The prefix goes on after all parts are joined, so a form with nothing set gives just
		// "DETECT=".
		sDetectStr   = "DETECT="+sDetectStr;

		return sDetectStr;
	}
	public void parseAction(String action)
	{
		// Key matching is case-insensitive (/i plus toLowerCase). Group 3 is the value up to the
		// next ';'. Only "type" is applied to the form; the other keys are matched and passed
		// over.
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
			// Searching only the text to the right of the last match moves the loop forward and
			// ends it once no key:value; remains.
			action = reg.right();
		}
	}
	/**
	 * rule must be non-null and the family combo must hold SimpleObject items. Only TYPE goes into
	 * the returned string; the other fields are written straight to rule. An empty field leaves
	 * the existing value on rule unchanged.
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



		// A selected type "X" gives "ACTION=TYPE:X;". With no type the result is "ACTION=".
		sAction="ACTION="+sAction;
		return sAction;
	}

	public void parseDetectforTimeWnd(String detect){
		// Groups: 1 key, 2 optional comparison, 4 and 6 optional quotes, 5 the bare value.
		Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
		while(reg.search(detect)){
			if(reg.stringMatched(1).toLowerCase().equals("tmwind")){
				// "Mon-Fri/08-17" splits into Mon, Fri, 08, 17. Tokens that are not 3 or 2
				// characters long are ignored.
				StringTokenizer st = new StringTokenizer(reg.stringMatched(5),"/-");
				int dayCnt=1;
				int timeCnt=1;
				while(st.hasMoreTokens()) {
					String sToken = st.nextToken();
					// The first day token sets the start and moves dayCnt to 2, so the next check
					// also sets it as the end. Every later 3-character token overwrites the end.
					// Times follow the same pattern.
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
	public String getDetectforTimeWnd()
	{
		String sDetect="";
		String sStartDay= (String) cStartDay.getSelectedItem();
		String sEndDay= (String) cEndDay.getSelectedItem();
		String sStartTime = (String) cStartTime.getSelectedItem();
		String sEndTime = (String) cEndTime.getSelectedItem();

		String Tmwind = sStartDay+"-"+sEndDay+"/"+sStartTime+"-"+sEndTime;

		// && binds tighter than ||, so tmwind is written when both days are set or when both times
		// are set.
		if ((sStartDay != null && !sStartDay.trim().equals("")) && (sEndDay != null && !sEndDay.trim().equals(""))
				|| (sStartTime != null && !sStartTime.trim().equals("")) && (sEndTime != null && !sEndTime.trim().equals("")))
		{
			sDetect += "tmwind:"+Tmwind+";";
		}
		GlobalOptions.GlobalLog.info("The detect string from Time Screen: "+sDetect);
		return sDetect;

	}
	public void parseDetectforRateLimit(String detect){
		// Same key:value grammar as the time window. Quotes around the value are dropped. Keys
		// other than pkts, bytes and secs are ignored.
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
	public String getDetectforRateLimit()
	{
		String sDetect="";

		String sPackets= tPackets.getText();
		String sBytes = tBytes.getText();
		String sSecs = tSecs.getText();

		if (sPackets != null && !sPackets.trim().equals(""))
		{
			// sDetect is still empty here, so a plain assignment is enough. The output order is
			// always pkts, bytes, secs, for example "pkts:10;bytes:500;secs:60;".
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

	void jButtonCancel_actionPerformed(ActionEvent e) {
		// rule is cleared before the dialog is disposed, so a cancelled edit leaves no rule on
		// this dialog.
		rule=null;
		dispose();
	}

	void bGet_actionPerformed(ActionEvent e) {
		getSelectorStr();
	}
	/**
	 * Tabs 0 and 4 are not changed here.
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
	void jComboBoxDestPortmap_actionPerformed(ActionEvent e) {
		validateFields();
	}

	void jRadioButtonDestPortmap_actionPerformed(ActionEvent e) {
		validateFields();
	}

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

		// The selected destination-IP handler is run again so the fields that depend on it match
		// the current selection.
		if(jRadioButtonDestIPAny.isSelected())jRadioButtonDestIPAny_actionPerformed(e);
		else if(jRadioButtonDestIPDB.isSelected()) jRadioButtonDestIPDB_actionPerformed(e);
		else if(jRadioButtonDestIPCustom.isSelected()) jRadioButtonDestIPCustom_actionPerformed(e);

		enableAllPanels();

		// The protocol handler runs after enableAllPanels, so anything it sets is not overwritten
		// by it.
		jComboBoxProtocol_actionPerformed(e);
	}

	/**
	 * Returns the messages joined together. An empty string means every check passed.
	 */
	private String checkGeneral() {
		String strReturn = "";

		// Emptiness is tested after trimming, but the 255 limit counts the untrimmed text.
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
				// Non-numeric text, including an empty field, throws and is caught below as
				// Invalid_Threshold.
				BigInteger tmp =new BigInteger(jTextFieldThreshold.getText());
				// The valid range is 1 to 4294967295 (2^32 − 1). compareTo < 1 rejects zero and
				// negatives.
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
				// The time threshold must be between 1 and 60 inclusive.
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
}
