package com.belvibex.iips.gui.userDef;
import com.belvibex.iips.RuntimeVars;
import java.math.BigInteger;
import java.util.StringTokenizer;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class FrameUserDef extends JDialog {

	JTextField jTextFieldSourcePortCustom = new JTextField();
	JRadioButton jRadioButtonSourcePortCustom = new JRadioButton();

	JRadioButton jRadioButtonSourceIPCustom = new JRadioButton();

	JTextField jTextFieldSourceIPCustom = new JTextField();

	JTextField jTextFieldDestIPCustom = new JTextField();

	JRadioButton jRadioButtonDestIPCustom = new JRadioButton();

	JRadioButton jRadioButtonDestPortCustom = new JRadioButton();

	JTextField jTextFieldDestPortCustom = new JTextField();

	JRadioButton jRadioButtonDestCustom = new JRadioButton();


	JComboBox cStartDay = new JComboBox(sDays);

	JComboBox cEndDay = new JComboBox(sDays);

	JComboBox cStartTime = new JComboBox(sTimes);

	JComboBox cEndTime = new JComboBox(sTimes);

	JTextField tBytes = new JTextField();

	JTextField tPackets = new JTextField();

	JTextField tSecs = new JTextField();

	
	/**
	 * Returns every problem found in the source and destination fields as list-item messages
	 * appended one after another; an empty string means nothing was rejected.
	 */
	private String checkSelector() {
		String strReturn = "";
		if (jRadioButtonDestCustom.isSelected()) {// Check Criteria 1 if
			// needed

			if (jRadioButtonDestIPCustom.isSelected()) { // Check IP
				if (jTextFieldDestIPCustom.getText().trim().length() > 0) {
					try {
						StringTokenizer ip = new StringTokenizer(
								jTextFieldDestIPCustom.getText().trim(), "-");
						boolean hyphenFlag = false;
						boolean slashFlag = false;
						// Only counted when a hyphen is present, so it ends at 2 exactly when the
						// range holds two addresses.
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
									// A prefix length must lie in 1..32; a non-numeric one lands
									// in the catch below with the same message.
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
							// Set once an octet is out of range, so the same address is not
							// reported again for its octet count.
							boolean inIP = false;
							while (st.hasMoreTokens()) {
								String sToken = st.nextToken();
								idx++;

								// A non-numeric octet throws here, and the outer catch adds the
								// destination IP message.
								int tmp = Integer.parseInt(sToken);
								if (tmp < 0 || tmp > 255) {
									inIP = true;
									strReturn += " "
											+ RuntimeVars.startLiTag
											+ RuntimeVars.getNativeLangString("The_Destination_IP");
								}
							}

							// Exactly four dotted parts are required; "10.0.0" has three, and
							// "10..0.1" also has three because empty parts are dropped.
							if (idx != 4 && !inIP)
								strReturn += " "
										+ RuntimeVars.startLiTag
										+ RuntimeVars.getNativeLangString("The_Destination_IP");
						}

						// A hyphenated entry must name exactly two addresses; this count is not
						// checked once a "/" is present.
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
					strReturn += " "
							+ RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("The_Destination_IP");
				}
			}

			// Set criteria for Destination Port

			if (jRadioButtonDestPortCustom.isSelected()) {
				// Only an empty field is caught here; blanks are not trimmed, so " 80" fails the
				// parse below.
				if (jTextFieldDestPortCustom.getText().length() < 1) {
					strReturn += " " + RuntimeVars.startLiTag
							+ RuntimeVars.getNativeLangString("The_Destination_Port");
				} else {
					String tmpStr = new String();
					tmpStr = jTextFieldDestPortCustom.getText();

					// "a-b" is taken as a range and each end must lie in 1..65535; the order of
					// the two ends is not compared.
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

							// Same layout as the destination check: prefix from the first address
							// only, then four octets of 0..255 per address.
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

							if (idx != 4 && !inIP)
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
			if (jTextFieldSourcePortCustom.getText().length() < 1) {
				strReturn += " " + RuntimeVars.startLiTag
						+ RuntimeVars.getNativeLangString("The_Source_Port");
			} else {
				String tmpStr = new String();
				tmpStr = jTextFieldSourcePortCustom.getText();

				// Same rules as the destination port: single value or "a-b", every number in
				// 1..65535.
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
	 * Each limit is optional, but any value given must lie in 1..4294967295, the largest unsigned
	 * 32-bit number.
	 */
	private String checkRate() {
		String strReturn = "";

		if (tPackets.getText().trim().length() > 0) {
			try {
				// BigInteger lets input far beyond the long range still be compared instead of
				// overflowing. The text is not trimmed, so " 5" passes the length test above but
				// fails here.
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
			// A time window alone is rejected; it needs a byte or a packet limit with it.
			if (tBytes.getText().trim().length() == 0
					&& tPackets.getText().trim().length() == 0)
				strReturn += " " + RuntimeVars.startLiTag
				+ RuntimeVars.getNativeLangString("Rate_Limit_The1");

		}

		return (strReturn);

	}

	/**
	 * Day and time bounds come in pairs: either both ends are blank or both are chosen, and a lone
	 * start or end is reported.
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
}
