/*
 * Fetches a signature update over a TLS socket by writing HTTP/1.0 GET requests by hand.
 * downLoadAllFiles first pulls the master cabinet XML into sigFiles, strips its headers, parses it
 * and records it in the database. It then checks the cabinet's rule version against the software's
 * compatible version and against the last version stored in properties. When the versions differ,
 * it builds an ordered list of the master file plus three files per vendor, creates vendor
 * folders, and calls downloadFilesFromHttpServer for each entry, recording each saved file in the
 * database. The socket and all streams are static fields shared by both download paths, and
 * closeAllIOStream closes and nulls whichever of them are open.
 */
package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.SigFilesInsertDb;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SSLSocketCreator;
import com.belvibex.utility.Utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.net.ssl.SSLSocket;
import javax.swing.JProgressBar;

public class DownloadFiles {

	/**
	 * Shared by downLoadAllFiles and downloadFilesFromHttpServer: each request creates a new
	 * socket into this field, and closeAllIOStream closes and clears it.
	 */
	private  static SSLSocket serSoc = null;
	/**
	 * Set only when the version is unchanged, just before it is stored on the sensor object as the
	 * last auto-update time.
	 */
	public static Timestamp curTime = null;
	/**
	 * Streams of the cabinet request; they are static so that closeAllIOStream can close them from
	 * any path.
	 */
	public static InputStream in = null;
	public static BufferedReader dis = null;
	public static OutputStream out  = null;
	public static BufferedWriter out1 = null;
	/**
	 * Streams of a single per-file request made by downloadFilesFromHttpServer.
	 */
	public static OutputStream outS = null;
	public static InputStream inS = null;
	public static BufferedReader disS = null;
	
	
	DownloadFiles() {
	}

	/**
	 * Returns true only when the cabinet version is compatible, differs from the stored one, and
	 * the per-file loop ends without an exception. An unchanged version, an incompatible version
	 * or any failure gives false. The bar text changes at every step, so jBar must not be null.
	 */
	public boolean downLoadAllFiles(JProgressBar jBar) {
		boolean returnFlag = true;

		String fileName1 = null;
		String url = "";

          String masterCabURL = "/iipsupdate-10.2.1/masterCab.xml";
		// Every download lands under this folder, which is relative to the working directory;
		// mkdir just returns false when the folder already exists.
		boolean status = new File("sigFiles").mkdir();
		
		try {
                    SSLSocketCreator sslSC = new SSLSocketCreator(GlobalOptions.GlobalProp.getProperty(
					"SigServerURL", "sigserver.example"));
                    serSoc = sslSC.createSSLSocket();
			serSoc.setNeedClientAuth(false);
			out = serSoc.getOutputStream();

			jBar.setString("Connected to the Signature Server...");
                    String msg = "GET " + masterCabURL + " HTTP/1.0\r\n" + "Pragma: " + "no-cache\r\n"
				+ "X-IntruPro-License: " + "<"
				+ GlobalOptions.GlobalProp.getProperty("intoto.licence", "") + ">\r\n" + "\r\n";
		byte[] b;
		try {
			// If this named charset is not available, the platform default encoding is used
			// instead.
			b = msg.getBytes("ASCII7");
		} catch (UnsupportedEncodingException ex) {
			b = msg.getBytes();
			CabParseUpdate.closeAllStream();
			closeAllIOStream();
		}

			jBar.setString("Requesting the cabinet file...");
			out.write(b);
			out.flush();
			in = serSoc.getInputStream();
			dis = new BufferedReader(new InputStreamReader(in));

			try {
                            fileName1 = "sigFiles//masterCab.xml";
				out1 = new BufferedWriter(new FileWriter(fileName1));
				int ch = 0;
				// Copies the whole reply, including the status line and headers, one char at a
				// time; under HTTP/1.0 the server closes the connection, read returns -1 and the
				// loop ends.
				while ((ch = dis.read()) != -1) {
				jBar.setString("Downloading the cabinet file...");
				out1.write(ch);
			}
				out1.close();
			} catch (IOException e) {
				// A write failure closes everything and returns false before any parsing or
				// database work.
				CabParseUpdate.closeAllStream();
				closeAllIOStream();
				if (out1 != null)
				out1.close();
				jBar.setString("Failed downloading the cabinet file...");
				returnFlag = false;
				GlobalOptions.GlobalLog.info("IOException:");
				e.printStackTrace();
				return returnFlag;
			}

			CabParseUpdate cp = new CabParseUpdate();
			SigFilesInsertDb sigIn = new SigFilesInsertDb();
			boolean flag = false;
			int statusDb = 0;

			// removes the header part of the xml file
			jBar.setString("Parsing the cabinet file...");
			// Both calls take the same path, so the headers must be stripped first for the parser
			// to see only XML.
			cp.removeHeaderPart(fileName1);
			cp.parseCabXMLRules(fileName1);

                    // A non-zero status is passed on to update, while zero leads to an insert.
                    statusDb = sigIn.getVendorStatus("cabinet", "masterCab.xml");

			GlobalOptions.GlobalLog.info("Status..... ****** " + statusDb);

			if (statusDb != 0) {

			flag = sigIn.update(statusDb, fileName1, "cabinet", "masterCab.xml");
			}
			else {

                        flag = sigIn.insert(fileName1, "cabinet", "masterCab.xml");
			}

			if (flag) {
				jBar.setString("Inserting the cabinet file in db...");
			}

			Vector vendorListVect = new Vector();
			Vector vendorDetailsVect = new Vector();
			Hashtable bodyHT = new Hashtable();
			Vector filesDownload = new Vector();
			bodyHT = cp.getBody();
			vendorListVect = cp.getVendorList();
			vendorDetailsVect = cp.getVendorDetails();

			GlobalOptions.GlobalLog.info("sig_db_version.... " + bodyHT.get("SigDbVersion"));

			GlobalOptions.GlobalLog.info("master_file.... " + bodyHT.get("MasterFile"));

                    // The default N/A differs from any real cabinet version, so a missing property
                    // counts as a changed version.
                    String ServerRuleVersionInDB = GlobalOptions.GlobalProp.getProperty(
					"intoto.lastSigUpdateVersion", "N/A");
                    GlobalOptions.GlobalLog.info("RuleVersion in DB: " + ServerRuleVersionInDB);

			String RuleVersionInSigFile = Utility.ltrim((String) bodyHT
				.get("SigDbVersion"));

			// Set before the compatibility check, so UpdateRules sees the cabinet version even
			// when the update is refused.
			UpdateRules.UpdateRuleVersion = RuleVersionInSigFile;

			GlobalOptions.GlobalLog.info("RuleVersion in MasterCabFile : "
				+ RuleVersionInSigFile);
			
			GlobalOptions.GlobalLog.info("CompatibleSWRuleVersion : "
				+ RuntimeVars.CompatibleSWRuleVersion);
			
			//Validating the Rule Version in Master Cab.xml file.
                    if (!RuleVersionInSigFile.startsWith(RuntimeVars.CompatibleSWRuleVersion.substring(
				0, RuntimeVars.CompatibleSWRuleVersion.lastIndexOf(".")))) {
			// if rule version is not compatible then show an
			// error dialog.
				if(GlobalOptions.GlobalProp.getProperty("intoto.wizard","yes").equalsIgnoreCase("yes"))
					new DialogOk(
						RuntimeVars.frameMain,
						RuntimeVars.getNativeLangString("UpdateRules_Failed_TitleErr"),
						RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err")
						+ ". "
						+ RuntimeVars.getNativeLangString("Compatible_Version_is")
						+ " <b>"
						+ RuntimeVars.CompatibleSWRuleVersion
						+ "</b> ("
						+ RuntimeVars.getNativeLangString("where_X_is_any_number")
						+ ")", true).setVisible(true);
				else
					new DialogOk(
						RuntimeVars.frameSigMain,
						RuntimeVars.getNativeLangString("UpdateRules_Failed_TitleErr"),
						RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err")
						+ ". "
						+ RuntimeVars.getNativeLangString("Compatible_Version_is")
						+ " <b>"
						+ RuntimeVars.CompatibleSWRuleVersion
						+ "</b> ("
						+ RuntimeVars.getNativeLangString("where_X_is_any_number")
						+ ")", true).setVisible(true);

				jBar.setString("Signature version is not compatible...");
				// Incompatible rule files are not downloaded.
				returnFlag = false;
				closeAllIOStream();
				return returnFlag;
			}

			if (!ServerRuleVersionInDB.equals(RuleVersionInSigFile)) {
				GlobalOptions.GlobalLog.info("Rule Version CHANGED, PERFORM Update: "
					+ Utility.ltrim((String) bodyHT.get("SigDbVersion")));
				jBar.setString("Found updates on the Signature Server...");
				// Order matters: index 0 is the master file, then each vendor adds name0, name1
				// and fallOut, so vendor j sits at 3j+1 to 3j+3. A missing key adds null. Both
				// vendor vectors are read by the same index, so they must list vendors in the same
				// order.
				filesDownload.add(bodyHT.get("MasterFile"));
				Hashtable filesList = new Hashtable();
				for (int k = 0; k < vendorDetailsVect.size(); k++) {
					filesList = (Hashtable) vendorDetailsVect.get(k);
					filesDownload.add(filesList.get("name0"));
					filesDownload.add(filesList.get("name1"));
					filesDownload.add(filesList.get("fallOut"));
				}

				jBar.setString("Downloading files from the Signature Server...");
				// creates the download instance
				DownloadFiles df = new DownloadFiles();
				// sreating the directories on local machine
				for (int ii = 0; ii < vendorListVect.size(); ii++) {
                                    // A vendor folder is created only when its name resolves
                                    // inside sigFiles.
                                    File vendorDir = new File("sigFiles//" + vendorListVect.get(ii));
                                    if (isInsideSigFiles(vendorDir)) {
                                        status = vendorDir.mkdir();
                                    }
				}
				// dowanloading the files
				int k = 0;
				// k indexes vendorListVect and advances when a name ending in ".fout" is
				// reached, or when a vendor's fall-out entry is null.
				for (int no = 0; no < filesDownload.size(); no++) {
					// With two vendors the fallOut slots are 3 and 6, the only indexes with no >=
					// 1 and no % 3 == 0. A null in one of those slots still moves k to the next
					// vendor.
					if (filesDownload.get(no) == null) {
					jBar.setString("Error... File '"
							+ filesDownload.get(no)
							+ "' not found on the Signature Server...");
					// A missing fall-out name still ends its vendor's entries.
					if (no >= 1 && no % 3 == 0) {
						++k;
					}
					continue;
				}
                                // Index 0 goes directly under sigFiles; every other entry goes
                                // into the folder of vendor k.
                                String folderPart = no >= 1 ? vendorListVect.get(k).toString().trim() + "//" : "";
                                File target = new File("sigFiles//" + folderPart + filesDownload.get(no).toString().trim());
                                // A rejected name is skipped without a request, but a rejected
                                // .fout name still advances k so that later vendors stay aligned.
                                if (!isInsideSigFiles(target)) {
					jBar.setString("Error... File '"
							+ filesDownload.get(no)
							+ "' is not a valid file name...");
					if (no >= 1 && ((String) filesDownload.get(no)).endsWith(".fout")) {
						++k;
					}
					continue;
				}
                                jBar.setString("Downloading the File '" + filesDownload.get(no).toString().trim() + "' from the Signature Server...");
				// Index 0 is passed as noi, which makes downloadFilesFromHttpServer save the
				// master file without a vendor folder.
				if (no >= 1) {
					df.downloadFilesFromHttpServer(filesDownload
						.get(no).toString().trim(), vendorListVect
						.get(k).toString().trim(), no);
					// The untrimmed name is kept for the .fout test below.
					String fileNameC = (String) filesDownload.get(no);
                                    // The saved file still starts with the reply headers, so they
                                    // are stripped before the file is recorded.
                                    cp.removeHeaderPart("sigFiles//"
						+ vendorListVect.get(k)
							.toString()
							.trim() + "//"
						+ filesDownload.get(no)
							.toString()
							.trim());
					fileName1 = "sigFiles//"
						+ vendorListVect.get(k)
							.toString()
							.trim() + "//"
						+ filesDownload.get(no)
							.toString()
							.trim();

					statusDb = sigIn
						.getVendorStatus(vendorListVect
								.get(k)
								.toString()
								.trim(),
							filesDownload
								.get(no).toString()
								.trim());

					GlobalOptions.GlobalLog.info("Status..... ****** "
						+ statusDb);

					// A non-200 reply writes no file, and in that case this database step is
					// skipped.
					File fs = new File(fileName1);
					if (fs.exists()) {

					if (statusDb != 0) {
						flag = sigIn
							.update(statusDb,
								fileName1,
								vendorListVect
									.get(k)
									.toString()
									.trim(),
								filesDownload
									.get(no)
									.toString()
									.trim());
					} else {
						flag = sigIn
							.insert(fileName1,
								vendorListVect
									.get(k)
									.toString()
									.trim(),
								filesDownload
									.get(no)
									.toString()
									.trim());

						}
					}
					if (flag) {
						jBar.setString("Inserting the "
							+ filesDownload.get(no)
								.toString().trim()
							+ " file in db...");
					}

					if (fileNameC.endsWith(".fout")) {
						// the fall out file is the last
						// file of a vendor, move on to
						// the next vendor.
						++k;
					}
				} else {

					df.downloadFilesFromHttpServer(filesDownload
						.get(no).toString().trim(), "",
						no);
                                    cp.removeHeaderPart("sigFiles//"
							+ filesDownload
							.get(no).toString()
							.trim());
				}
			}

		
		} else {

                    // Unchanged version: the success status and the time are set on the sensor
                    // object and also written through its update methods with the sensor id, then
                    // properties are saved.
                    curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
			GlobalOptions.GlobalLog.info("Rule Version NOT CHANGED, SKIP Update: "
				+ Utility.ltrim((String) bodyHT.get("SigDbVersion")));
			RuntimeVars.sensorObj.setAutoUpdateStatus("Success");	
			RuntimeVars.sensorObj.setLastAutoUpdate(curTime);
			RuntimeVars.sensorObj.updateLastAutoUpdateStatus("Success", RuntimeVars.sensorObj.getSensorid());
			RuntimeVars.sensorObj.updateLastAutoUpdate(curTime,RuntimeVars.sensorObj.getSensorid());
			GlobalOptions.saveProperties();				
			jBar.setString("Signature version is same. No new update on the Signature Server.");
			UpdateRules.versionSame = false;	
			returnFlag = false;
		}


            } catch (Exception e) {
		// Any exception, including a socket, parsing or version-prefix failure, closes the shared
		// streams and turns the result into false.
		CabParseUpdate.closeAllStream();
		closeAllIOStream();
		jBar.setString("Failed downloading the Signature files...");
		returnFlag = false;
		e.printStackTrace();
	}



		return   returnFlag ;

	} 

	/**
	 * Sends one GET on a fresh socket and saves the reply under sigFiles, or under sigFiles/folder
	 * when noi is non-zero; noi does nothing else. It returns true in every case, so callers can
	 * tell a skipped download only by whether the file exists. Being static synchronized, calls
	 * are serialized on the class lock. An unchecked exception while creating the socket is not
	 * caught here and reaches the caller.
	 */
	public synchronized static boolean downloadFilesFromHttpServer(String files,	String folder, int noi) {
		int i = noi;
        SSLSocketCreator sslSC = new SSLSocketCreator(GlobalOptions.GlobalProp.getProperty(
				"SigServerURL", "sigserver.example"));
        serSoc = sslSC.createSSLSocket();
		serSoc.setNeedClientAuth(false);
		try {
			outS = serSoc.getOutputStream();

            String msg = "GET /iipsupdate-10.2.1/" + files + " HTTP/1.0\r\n" + "Pragma: "
				+ "no-cache\r\n" + "X-IntruPro-License: " + "<"
				+ GlobalOptions.GlobalProp.getProperty("intoto.licence", "") + ">\r\n"
				+ "\r\n";
			byte[] b;
			try {
				b = msg.getBytes("ASCII7");
			} catch (UnsupportedEncodingException ex) {
				b = msg.getBytes();
				closeAllIOStream();
				CabParseUpdate.closeAllStream();
			}

			outS.write(b);
			outS.flush();
			inS = serSoc.getInputStream();
			disS = new BufferedReader(new InputStreamReader(inS));
			String fileName1 = null;
			try {

				if (i == 0) {
                            fileName1 = "sigFiles//" + files;
				} else {
                            fileName1 = "sigFiles//" + folder + "//"
						+ files;
				}

				BufferedWriter out1 = null;
				File f2 = new File(fileName1);
				int ch = 0;
				String s1;

				// the file is written only if the server
				// answers with status 200.
				s1 = disS.readLine();
				// Only the status line has been consumed. For example, "HTTP/1.0 200 OK" splits
				// into three parts with 200 second. The headers stay in the reader and are written
				// out with the body. A null line, when the connection closes at once, throws here
				// and is caught below.
				String[] statusParts = s1.split(" ");

				if (statusParts.length > 1 && statusParts[1].equals("200") && isInsideSigFiles(f2)) {
					out1 = new BufferedWriter(new FileWriter(
						fileName1));
					try {
						while ((ch = disS.read()) != -1) {
							out1.write(ch);
						}
					} finally {
						out1.close();
					}
				}
				// Closes every static stream, including those of the cabinet request still open at
				// that point, together with the shared socket.
				closeAllIOStream();
			} catch (IOException e1) {
				CabParseUpdate.closeAllStream();
				closeAllIOStream();

				e1.printStackTrace();
			} catch (Exception e) {
				CabParseUpdate.closeAllStream();
				closeAllIOStream();
				e.printStackTrace();
			}
		} catch (Exception e1) {
			try {
				{
					closeAllIOStream();

					e1.printStackTrace();
				}
			} catch (Exception e) {
				CabParseUpdate.closeAllStream();
				closeAllIOStream();
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Resolves both paths canonically. For example, sigFiles//v1//a.xml gives
	 * .../sigFiles/v1/a.xml and passes, while a name containing .. that climbs above sigFiles
	 * fails.
	 */
	private static boolean isInsideSigFiles(File f) throws IOException {
		// The trailing separator keeps sigFiles itself and siblings such as sigFilesOld from
		// matching.
		String base = new File("sigFiles").getCanonicalPath() + File.separator;
		return f.getCanonicalPath().startsWith(base);
	}

	/**
	 * Closes each open stream and then the socket, nulling each field so a repeat call skips it.
	 * The first IOException ends the sequence and leaves the later fields untouched.
	 */
	public static void closeAllIOStream() {
		try {
			if (in != null) {
				in.close();
				in = null;
			}

			if (dis != null) {
				dis.close();
				dis = null;
			}

			if (out != null) {
				out.close();
				out = null;
			}
			if (out1 != null) {
				out1.close();
				out1 = null;
			}

			if (outS != null) {
				outS.close();
				outS = null;
			}
			if (inS != null) {
				inS.close();
				inS = null;
			}

			if (disS != null) {
				disS.close();
				disS = null;
			}

			if (serSoc != null) {
				serSoc.close();
				serSoc = null;
			}
		}

		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
