/*
 * Lets the user pick a licence file, decrypts its bytes with SecurityUtils.decryptLic and, if the
 * text holds the expected marker, checks its '#'-separated fields in storeLicDetails before
 * storing the licence. On success the decrypted text, the hex form of the raw file bytes and the
 * computed expiry go both into the sensor's profile, which is saved with updateByKey, and into
 * GlobalOptions.GlobalProp, and CmdManager.loadLicence then receives the licence. The static
 * licValidity is the shared state: storeLicDetails sets it and LoadLicense reads it afterwards, so
 * the check must run before anything is stored.
 */
package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;

public class LicenseUtilities {

	/**
	 * Expiry timestamp in Timestamp.toString form, such as "yyyy-mm-dd hh:mm:ss.f". Only
	 * storeLicDetails sets it, at the fifth field, so a parse that stops earlier leaves the
	 * previous value in place.
	 */
	static String licValidity = "";

	/**
	 * Returns false only for a missing or empty file or an exception. It returns true when the
	 * dialog is cancelled, when the marker is absent (after an error dialog), and whenever the
	 * marker is present, even if storeLicDetails rejected the licence.
	 */
	public static boolean LoadLicense() {
		String decLicence = "";
		byte encLicenceInfo[] = "empty".getBytes();
		String macAddress = "";
		boolean licLoad = false;

		/*
		 * Main showing licence dialogue
		 */

		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle(RuntimeVars.productName + " - "
				+ RuntimeVars.getNativeLangString("Loading_the_licence_file"));
		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		fc.setCurrentDirectory(new File("./"));

		// Blocks until the user closes the modal chooser.
		int returnVal = fc.showOpenDialog(RuntimeVars.frameMain);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			GlobalOptions.GlobalLog
					.info("You chose to open this file: "
							+ fc.getCurrentDirectory()
							+ System.getProperty("file.separator")
							+ fc.getSelectedFile().getName());

			try {
				File fil = new File(fc.getCurrentDirectory()
						+ System.getProperty("file.separator")
						+ fc.getSelectedFile().getName());
				int length = (int) fil.length();
				// A zero length covers both a missing file and an empty one, and both take the
				// error branch below, which returns false.
				if (fil.exists() && length != 0) {
					FileInputStream fis = new FileInputStream(
							fc.getCurrentDirectory()
									+ System.getProperty("file.separator")
									+ fc.getSelectedFile().getName());
					byte licBytes[] = new byte[length];
					int i = 0;
					// Each read starts again at index 0 of the same buffer. The loop only stops at
					// end of stream.
					for (i = fis.read(licBytes); i != -1; i = fis.read(licBytes)) {
					}

					GlobalOptions.GlobalLog.info("The file contents are"
							+ new String(licBytes));

					// Decrypting the licence
					String decLic = SecurityUtils.decryptLic(licBytes);
					GlobalOptions.GlobalLog.info("The decrypted string is"
							+ decLic);
					decLicence = decLic;
					encLicenceInfo = licBytes;

					// Without the marker the file is reported as invalid, but the method still
					// returns true.
					if (decLic.indexOf("Intoto") != -1) {
						// A false result means storeLicDetails has already shown its own dialog,
						// and nothing is stored.
						if (storeLicDetails(decLic)) {
							// The profile is held as a string, so it is turned into Properties,
							// changed, turned back and then saved with updateByKey.
							Properties prop = GlobalOptions
									.StringtoProp(RuntimeVars.sensorObj.getProfile());
							GlobalOptions.GlobalLog
									.info("Storing the licence details");
							prop.setProperty("intoto.licence", decLicence);
							prop.setProperty("intoto.licenseInfo",
									Utility.toHexString(encLicenceInfo));
							prop.setProperty("intoto.Validity", licValidity);
							RuntimeVars.sensorObj.setLicStatus("valid upto "
									+ licValidity);
							RuntimeVars.sensorObj.setProfile(GlobalOptions.ProptoString(prop));
							RuntimeVars.sensorObj.updateByKey();

							GlobalOptions.GlobalProp.setProperty(
									"intoto.licence", decLicence);
							GlobalOptions.GlobalProp.setProperty(
							"intoto.licenseInfo",
							Utility.toHexString(encLicenceInfo));
							GlobalOptions.GlobalProp.setProperty(
									"intoto.Validity", licValidity);
							GlobalOptions.GlobalProp.setProperty(
									"intoto.licState",
									"valid upto " + licValidity);

							/*
							 * Update license date from date field only (NOT THE
							 * TIME)
							 */
							try {
								// Keeps only the date part, before the first space. For example
								// "yyyy-mm-dd 00:00:00.0" becomes "valid upto yyyy-mm-dd", which
								// overwrites the full-timestamp status set above.
								RuntimeVars.sensorObj
										.setLicStatus("valid upto "
												+ licValidity.substring(0,
														licValidity
																.indexOf(" ")));
							} catch (Exception ex) {
								// If licValidity has no space, indexOf returns -1 and substring
								// throws, so the full text is used instead.
								RuntimeVars.sensorObj.setLicStatus("valid upto "
										+ licValidity);
							}
							CmdManager.loadLicence(new String(decLic), licBytes);

						}
						return true;
					} else {
						DialogOk dmsg = new DialogOk(RuntimeVars.frameMain,
								RuntimeVars
										.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"),
								RuntimeVars
										.getNativeLangString("PanelSensors_File_Invalid_Error"),
								true);
						dmsg.setVisible(true);
						return true;
					}

				} else {
					DialogOk dmsg = new DialogOk(
							RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"),
							RuntimeVars
									.getNativeLangString("PanelSensors_File_Exists_Error"),
							true);
					dmsg.setVisible(true);
					return false;
				}

			} catch (Exception exe) {
				exe.printStackTrace();
				return false;
			}

		}
		return true;
	}

	/**
	 * Field 1 must be the marker and field 2 "InlineIPS". Field 4 is the issue date, yyyy-mm-dd,
	 * and field 5 the duration in days. Later fields only have to be non-blank. Any failure shows
	 * a generic dialog and returns false, but an expired licence shows its own dialog instead.
	 */
	private static boolean storeLicDetails(String decLic) {

		boolean res = true;

		try {
			GlobalOptions.GlobalLog.info("Licence is:" + decLic);

			StringTokenizer stLic = new StringTokenizer(decLic, "#", false);
			String tok = "";
			int cnt = 1;

			Timestamp issueDate = null;

			while (stLic.hasMoreTokens()) {

				tok = stLic.nextToken();
				GlobalOptions.GlobalLog.info("The token is:#" + tok + "#");

				// StringTokenizer with returnDelims false skips empty tokens, so "a##b" gives two
				// tokens. This check therefore only catches whitespace-only fields, and a missing
				// field shifts the later ones.
				if (tok.trim().equals(""))
					throw new Exception("Invalid Licence token at position "
							+ cnt);

				if (cnt == 1) {
					if (!tok.trim().equals("Intoto"))
						throw new Exception(
								"Invalid Licence token at position " + cnt);

				} else if (cnt == 2) {
					if (!tok.trim().equals("InlineIPS"))
						throw new Exception(
								"Invalid Licence token at position " + cnt);

				} else if (cnt == 3) {
					GlobalOptions
							.StringtoProp(RuntimeVars.sensorObj.getProfile());

				} else if (cnt == 4) {

					try {
						// Appending a time gives the midnight of that date, because
						// Timestamp.valueOf needs a time part. A malformed date throws here.
						issueDate = Timestamp.valueOf(tok.trim() + " 0:0:0");
					} catch (Exception exe) {
						exe.printStackTrace();
						throw new Exception("Invalid licence issue date");
					}

				} else if (cnt == 5) {
					Calendar c = Calendar.getInstance();
					// issueDate is set at this point because field 4 came before and would have
					// thrown if invalid.
					c.setTime(new Date(issueDate.getTime()));
					GlobalOptions.GlobalLog.info("Duration is:" + tok);
					// Example: an issue date D with the token "30" gives D plus 30 days at
					// midnight. A non-numeric token throws NumberFormatException and leads to the
					// generic dialog.
					c.add(Calendar.DATE, Integer.parseInt(tok.trim()));
					GlobalOptions.GlobalLog.info("valid upto:"
							+ new Timestamp(c.getTimeInMillis()));
					// Set before the expiry check, so an expired licence still updates
					// licValidity.
					licValidity = new Timestamp(c.getTimeInMillis()).toString();
					// Date.toString uses a different format from licValidity.
					GlobalOptions.GlobalProp.setProperty("intoto.licValidUpTo",
							c.getTime().toString());
					Timestamp curTime = new Timestamp(Calendar.getInstance()
							.getTimeInMillis());

					/*
					 * Adding max licence date
					 */

					String forDate = new Timestamp(c.getTimeInMillis())
							.toString();

					GlobalOptions.GlobalLog
							.info("Formatted licence date is:" + forDate);

					GlobalOptions.GlobalLog
							.info("Before Max Lic date:"
									+ GlobalOptions.GlobalProp.getProperty(
											"intoto.maxLicDate", ""));
					// intoto.maxLicDate keeps the latest expiry ever loaded. It is replaced only
					// by a later one, or set when blank.
					if (!GlobalOptions.GlobalProp.getProperty("intoto.maxLicDate", "")
							.equals("")) {
						Timestamp maxValid = Timestamp.valueOf(GlobalOptions.GlobalProp
								.getProperty("intoto.maxLicDate", ""));

						if (maxValid.before(new Timestamp(c
								.getTimeInMillis()))) {
							GlobalOptions.GlobalProp.setProperty(
									"intoto.maxLicDate", forDate);

						}
					} else {
						GlobalOptions.GlobalProp.setProperty(
								"intoto.maxLicDate", forDate);
					}
					GlobalOptions.GlobalLog
							.info("After Max Lic date:"
									+ GlobalOptions.GlobalProp.getProperty(
											"intoto.maxLicDate", ""));
					// Comes after the maxLicDate update, so an expired licence can still raise
					// that maximum.
					if (curTime.after(new Timestamp(c.getTimeInMillis()))) {
						DialogOk dmsg = new DialogOk(
								RuntimeVars.frameMain,
								RuntimeVars
										.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"),
								RuntimeVars
										.getNativeLangString("PanelSensors_File_Expired_Error"),
								true);
						dmsg.setVisible(true);
						return false;
					}

				}
				cnt++;
			}
		} catch (Exception exe) {
			exe.printStackTrace();
			DialogOk dmsg = new DialogOk(
					RuntimeVars.frameMain,
					RuntimeVars
							.getNativeLangString("UpdateRules_DialogOkLicLoad_TitleErr"),
					RuntimeVars
							.getNativeLangString("UpdateRules_DialogOkLicLoad_Msg_Err"),
					true);
			dmsg.setVisible(true);
			res = false;
		}

		return res;

	}

}
