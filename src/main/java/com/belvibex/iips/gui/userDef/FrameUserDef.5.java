package com.belvibex.iips.gui.userDef;

import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;
import com.stevesoft.pat.Regex;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class FrameUserDef    extends JDialog {
	/**
	 * Ids 0 to 2 pair with the placeholder names written into the LOCAL string when the global
	 * packet direction is chosen.
	 */
	private static SimpleObject [] PacketDirectionGlobal =  new  SimpleObject[] {
		new SimpleObject(0, "$DEF_INBOUND"),
		new SimpleObject(1, "$DEF_OUTBOUND"),
		new SimpleObject(2, "$DEF_COMMON")
	};
	/**
	 * Maps a placeholder name back to its id, ignoring case. An unknown or null name returns 0,
	 * the same id as "$DEF_INBOUND".
	 */
	public static int getPacketDirectionGlobalFromName(String name) {
	      for(int i=0; i < PacketDirectionGlobal.length; i++) {
	        if(PacketDirectionGlobal[i].getName().equalsIgnoreCase(name)) {
	          return PacketDirectionGlobal[i].getId();
	        }
	      }
	      return 0;
	    }

	JTextField jTextFieldThreshold = new JTextField(); 

	JRadioButton jRadioButtonSourcePortAny = new JRadioButton();
	JRadioButton jRadioButtonSourcePortCustom = new JRadioButton();
	JTextField jTextFieldSourcePortCustom = new JTextField();
	JRadioButton jRadioButtonSourceIPAny = new JRadioButton();
	JRadioButton jRadioButtonSourceIPDB = new JRadioButton();
	JComboBox jComboBoxSourceIPDB = new JComboBox (sIpdbClient);
	JRadioButton jRadioButtonSourceIPCustom = new JRadioButton();
	JTextField jTextFieldSourceIPCustom = new JTextField();
	JTextField jTextFieldDestIPCustom = new JTextField();
	JComboBox jComboBoxDestIPDB = new JComboBox (sIpdbServer);
	JRadioButton jRadioButtonDestCustom= new JRadioButton();
	JRadioButton jRadioButtonDestIPCustom = new JRadioButton();
	JRadioButton jRadioButtonDestIPDB = new JRadioButton();
	JRadioButton jRadioButtonDestIPAny = new JRadioButton();
	JRadioButton jRadioButtonDestPortAny = new JRadioButton();
	JRadioButton jRadioButtonDestPortCustom = new JRadioButton();
	JTextField jTextFieldDestPortCustom = new JTextField();
	JRadioButton jRadioButtonDestPortmap = new JRadioButton();
	JComboBox jComboBoxDestPortmap = new JComboBox(sPortmap);
	JComboBox jComboBoxDirection = new JComboBox (sDirs);
	JTextField jTextFieldIntotoID = new JTextField();
	JComboBox jComboBoxProtocol = new JComboBox (sProtocols);
	
	PanelIP panelIPHeader = new PanelIP ();
	PanelTCPHeader panelTCPHeader = new PanelTCPHeader ();
	PanelUDPHeader panelUDPHeader = new PanelUDPHeader ();
	PanelICMPHeader panelICMPHeader = new PanelICMPHeader ();
	PanelContentHeader panelContentHeader = new PanelContentHeader ();
	PanelHTTPHeader panelHTTPHeader = new PanelHTTPHeader();
	PanelSMTPHeader panelSMTPHeader = new PanelSMTPHeader();
	PanelDNSHeader panelDNSHeader = new PanelDNSHeader();
	PanelRPCHeader panelRPCHeader = new PanelRPCHeader();
	PanelSNMPHeader panelSNMPHeader = new PanelSNMPHeader();
	PanelPOP3Header panelPOP3Header = new PanelPOP3Header();
	PanelIMAPHeader panelIMAPHeader = new PanelIMAPHeader();
	PanelFTPHeader panelFTPHeader = new PanelFTPHeader();
	PanelNNTPHeader panelNNTPHeader = new PanelNNTPHeader();
	PanelPolymorphicShellCode panelPolymorphicShellCode = new PanelPolymorphicShellCode ();

	JCheckBox jCheckBoxDestIPNot = new JCheckBox();
	JCheckBox jCheckBoxDestPortNot = new JCheckBox();
	JCheckBox jCheckBoxSourceIPNot = new JCheckBox();
	JCheckBox jCheckBoxSourcePortNot = new JCheckBox();
	JComboBox jComboBoxPktDir = new JComboBox(packetDirectionStrings);

	JCheckBox jCheckBoxSIP = new JCheckBox();
	JCheckBox jCheckBoxDIP = new JCheckBox();
	JCheckBox jCheckBoxProtocol = new JCheckBox();
	JCheckBox jCheckBoxSP = new JCheckBox();
	JCheckBox jCheckBoxDP = new JCheckBox();
	
	/**
	 * Init variables on local tab
	 */
	JTextField jTextFieldThresholdTime = new JTextField();
	JRadioButton jRadioButtonIssueMaskGlobal = new JRadioButton();
	
	JRadioButton jRadioButtonPktDirGlobal = new JRadioButton();
	JRadioButton jRadioButtonTimeThrsGlobal = new JRadioButton();
	JRadioButton jRadioButtonLogThrsGlobal = new JRadioButton();
	JComboBox jComboBoxPktDirGlobal = new JComboBox (PacketDirectionGlobal);
	
	/**
	 * construct local tab settings
	 * @return the LOCAL= settings string
	 */
	public String getLocalStr() {
		// Entries are appended in the order rule, pktdir, logth, timeth, issuemask, and empty ones
		// are skipped.
		String sLocal = "";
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
		if (sLogth != null && !sLogth.trim().equals("")) {
			sLocal += "logth:" + sLogth + ";";
		}
		
		if (sTimeth != null && !sTimeth.trim().equals("")) {
			sLocal += "timeth:" + sTimeth + ";";
		}
		
		// getIssueMask never returns an empty string, so an issuemask entry is always appended.
		issuemask = getIssueMask();
		
		if (issuemask != null && !issuemask.trim().equalsIgnoreCase("")) {
			sLocal += "issuemask:" + issuemask + ";";
		}
		// The prefix is added even when no entries were collected, giving "LOCAL=" alone in that
		// case.
		sLocal = "LOCAL=" + sLocal;
		return sLocal;
	}
	/**
	 * The global choice writes the "$DEF_LOGTH" placeholder instead of the typed threshold.
	 */
	private String getLogThreshold(){
		if (jRadioButtonLogThrsGlobal.isSelected()) {
			return"$DEF_LOGTH";
		} else {
			return jTextFieldThreshold.getText().trim();
		}
	}
	
	/**
	 * The global choice writes the "$DEF_TIMETH" placeholder instead of the typed time.
	 */
	private String getTimeThreshold(){
		if (jRadioButtonTimeThrsGlobal.isSelected())	{
			return "$DEF_TIMETH";
		} else {
			return jTextFieldThresholdTime.getText().trim();
		}
	}
	
	/**
	 * Whichever combo the radio points at must have a selected item, since toString() is called on
	 * it.
	 */
	private String getPacketDirection () {
		if(jRadioButtonPktDirGlobal.isSelected()) {
			return jComboBoxPktDirGlobal.getSelectedItem().toString();
		} else {
			return jComboBoxPktDir.getSelectedItem().toString();
		}
		
	}
	
	
	/**
	 * Returns "$DEF_MASK" when the global option is chosen. Otherwise it returns five letters in
	 * the order SIP, DIP, protocol, SP, DP, with M for checked and N for unchecked: only SIP and
	 * DP checked gives "MNNNM".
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

	public void parseSelector (String selector) {
		// Each match is one "KEY:value;" entry, with the key matched case-insensitively and blanks
		// allowed around the value, e.g. "sip: any ;DP:!80;". The value itself cannot hold ';' or
		// whitespace.
		Regex reg = Regex.perlCode("/(SIP|DIP|IPPROTO|SP|DP|DIR|TO):(\\s*)([^;\\s]*)(\\s*);/i");

		boolean bPortmap = false;
		boolean bDestCustom = false;
		while (reg.search(selector) ) {
			
			// The regex matches keys in any case, so each key is lower-cased before comparing.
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
				// This is set before the value is checked, so even "DIP:any;" selects the
				// destination custom radio.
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
				
				// A value not in the protocol list leaves the selection unchanged while the combo
				// is not editable.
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
					jCheckBoxDestIPNot.setEnabled(false);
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

				// Selects the direction only if the value is one of the combo's items.
				jComboBoxDirection.setSelectedItem(reg.stringMatched(3));
			} else if (reg.stringMatched(1).toLowerCase().equals("to")) {
				bPortmap = true;
				
				jRadioButtonDestPortmap.setSelected(true);
				// The value is upper-cased before selecting, so it only matches portmap entries
				// whose names are upper case.
				jComboBoxDestPortmap.setSelectedItem(reg.stringMatched(3).toUpperCase());
			}
			
			// bDestCustom stays set once any DIP, IPPROTO or DP entry has been seen, so the
			// destination custom radio remains selected for the rest of the parse.
			if (bDestCustom) {
				jRadioButtonDestCustom.setSelected(true);
			}
			
			// Later searches start after the current match. Without this, search() would find the
			// same first entry again and the loop would never end.
			selector = reg.right();

		}
		
		// A TO entry anywhere in the selector leaves the portmap radio selected after the loop,
		// whatever entries came after it.
		if (bPortmap) {
			jRadioButtonDestPortmap.setSelected(true);
		}
		// The portmap combo stays enabled only while the portmap radio is the selected one.
		if(!jRadioButtonDestPortmap.isSelected()) {
			jComboBoxDestPortmap.setEnabled(false);	
		}
	}
	

	/**
	 * Builds "SELECTOR=" followed by entries in the fixed order SIP, DIP, IPPROTO, SP, DP, DIR,
	 * TO, skipping empty values. For example, any source IP with source port 1024 negated gives
	 * "SELECTOR=SIP:ANY;SP:!1024;" plus DIR when a direction is set.
	 */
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
		
		
		// While portmap is chosen, DIP, IPPROTO and DP are left out of the result and TO is
		// written instead. Otherwise TO is left out.
		if (jRadioButtonDestPortmap.isSelected()) {
			bPortmap = true;
		}
		
		
//		Source IP
		if (jRadioButtonSourceIPAny.isSelected()) {
			sSip = "ANY";
		} else if (jRadioButtonSourceIPDB.isSelected()) {
			// A database entry other than the two known names leaves sSip empty, so no SIP entry
			// is written.
			if (sSIpdb.equalsIgnoreCase("Internal Client")) {
				sSip = "$DEF_INT_CLI";
			} else if (sSIpdb.equalsIgnoreCase("External Client")) {
				sSip = "$DEF_EXT_CLI";
			}
		} else if (jRadioButtonSourceIPCustom.isSelected()) {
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
			sSelect += "TO:" + sTo + ";";
		}		
//		TO
		sSelect = "SELECTOR=" + sSelect;	
		// Each built selector string is logged before it is returned.
		GlobalOptions.GlobalLog.info("The select string from selector Screen: " + sSelect);
		return sSelect;
	
	}

	/**
	 * Passes the detect string to every header panel and then to the
	 * time window and rate limit parsers
	 */
	public void parseDetect (String detect) {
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

}
