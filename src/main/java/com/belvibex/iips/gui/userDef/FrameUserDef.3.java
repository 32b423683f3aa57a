package com.belvibex.iips.gui.userDef;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/*
 * Widgets of the user-defined detection dialog and the logic that enables or
 * disables them based on the chosen port map and protocol.
 */

public class FrameUserDef extends JDialog {

        /**
         * Maps a detection keyword to its display category, ignoring case. Transport variants fold
         * together, so TCPDNS and UDPDNS both give "DNS", and TCPGEN and TCP both give "TCP". An
         * unknown keyword gives "", and a null keyword throws NullPointerException.
         */
        private String catKeywordToString(String keyword)
        {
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
            
            // Callers get "" rather than null when no category matches.
            return "";

        }

	JTextField jTextFieldDestIPCustom = new JTextField();
	JComboBox jComboBoxDestIPDB = new JComboBox(sIpdbServer);
	JRadioButton jRadioButtonDestIPCustom = new JRadioButton();
	JRadioButton jRadioButtonDestIPDB = new JRadioButton();
	JRadioButton jRadioButtonDestIPAny = new JRadioButton();
	JRadioButton jRadioButtonDestPortAny = new JRadioButton();
	JRadioButton jRadioButtonDestPortCustom = new JRadioButton();
	JTextField jTextFieldDestPortCustom = new JTextField();
	JRadioButton jRadioButtonDestPortmap = new JRadioButton();
	/**
	 * The item strings in sPortmap are the names validatePortmap compares, ignoring case. A new
	 * entry needs a matching branch there, or its tabs keep the state enableAllPanels gave them.
	 */
	JComboBox jComboBoxDestPortmap = new JComboBox(sPortmap);
	/**
	 * The item strings in sProtocols are matched in validateProtocol, ignoring case, against ANY,
	 * TCP, UDP and ICMP only.
	 */
	JComboBox jComboBoxProtocol = new JComboBox(sProtocols);
	JRadioButton jRadioButtonDestCustom = new JRadioButton();
	JTabbedPane jTabbedPaneDetection = new JTabbedPane();

        /**
         * Applies the enable rules for the current destination mode, then refreshes the save
         * button. The save button check runs last so it sees the tab and widget states already
         * set.
         */
        public void validateFields()
        {
		if (jRadioButtonDestPortmap.isSelected())
		{
			validatePortmap();
		}
		else
		{
			// Outside portmap mode, the custom destination option is forced on before the protocol
			// rules run.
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

		validateSaveButton();
	}

	/**
	 * Portmap mode: the portmap combo alone chooses the destination. Every IP, port and protocol
	 * control is disabled, and the detection tabs are limited to those valid for the chosen map.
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

		// The protocol combo is disabled because the portmap entry already fixes the transport,
		// for example UDPRPC implies UDP.
		jComboBoxProtocol.setEnabled(false);
		jComboBoxDestPortmap.setEnabled(true);

		// Tabs 0 and 4 are never passed to setEnabledAt below, so they keep whatever state
		// enableAllPanels gives them. A portmap name that matches no branch also leaves tabs 1 to
		// 13 in that state.
		enableAllPanels();
		// Tab 0 is selected before the branches disable tabs, so the selection always rests on a
		// tab this method never disables.
		jTabbedPaneDetection.setSelectedIndex(0);

		// This local shadows the sPortmap array that fills jComboBoxDestPortmap. The cast assumes
		// the combo holds Strings, and a null selection would throw at the first equalsIgnoreCase.
		String sPortmap = (String)jComboBoxDestPortmap.getSelectedItem();

		// Tab pattern across the branches: TCP-carried maps enable tab 1, UDP-carried maps enable
		// tab 2, and ICMP enables tab 3. Tabs 5 to 13 each belong to one service: HTTP 5, SMTP 6,
		// DNS 7, RPC 8, SNMP 9, POP3 10, IMAP 11, FTP 12, NNTP 13.
		if (sPortmap.equalsIgnoreCase("TELNET"))
		{
			// TELNET enables only the TCP tab. No service tab from 5 to 13 is enabled for it.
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
			// The RPC tab 8 is shared by TCPRPC and UDPRPC. Only the transport tab differs: 1 for
			// TCP, 2 for UDP.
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
			// SNMP goes with the UDP tab 2, not the TCP tab.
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
			// DNS follows the same split as RPC. Tab 7 is enabled for both transports, with tab 1
			// for TCPDNS and tab 2 for UDPDNS.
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
			// A plain TCP map enables only the transport tab 1. It matches the TCP case in
			// validateProtocol.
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
			// An empty portmap selection enables every tab from 1 to 13. This is the only branch
			// that turns on more than one transport tab.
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
	 * Custom mode: the protocol combo drives the tabs. Unlike validatePortmap, this does not call
	 * enableAllPanels or touch the destination widgets. Tabs 0 and 4 and any protocol not listed
	 * keep their previous state, and a null selection throws NullPointerException.
	 */
	protected void validateProtocol()
	{
		String sProtocol = (String)jComboBoxProtocol.getSelectedItem();

		// ANY disables every tab from 1 to 13, because no transport-specific tab applies.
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
			// TCP, UDP and ICMP each enable only their own transport tab, 1, 2 or 3. Service tabs
			// 5 to 13 are never offered in custom mode.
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

}
