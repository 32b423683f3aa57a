/*
 * Backs up and restores the application's database tables on MySQL or PostgreSQL. On export,
 * exportAll has the database server write each selected table into a backup folder,
 * createVersionFile adds version.xml, and makeZip packs the folder into a ".cfg" archive. On
 * import, loadZip unpacks an archive into a folder and then runs checkForVersionFile, after which
 * importAll drops the current tables and restores every table whose file is in the folder.
 * getTableNamesFromDB decides which tables take part on both paths. The static errorMessage is
 * shared state that several methods set, for the caller to show after a false return.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.TableStructure;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExportImportDatabase extends DatabaseAccess implements Serializable {

/**
 * Static, so it is shared by every instance. Only exportAll and loadZip reset it to an empty
 * string, so after importAll or checkForVersionFile it can still hold text from an earlier call.
 */
public static String errorMessage = "";

public boolean exportAll(String backup) {
	errorMessage = "";

	Statement stmt;
	// The folder path is embedded in SQL, so backslashes become forward slashes and a trailing
	// slash is added, e.g. "C:\bk" becomes "C:/bk/". The server process reads and writes this
	// path, so it names a location on the database host.
	String backupPath = backup.replace('\\', '/');
	backupPath = backupPath.concat("/");
	GlobalOptions.GlobalLog.info("Backup Path: " + backupPath);

	// If connect() fails, the method returns false without setting errorMessage.
	if (connect()) {
		if (isMySQL()) {
			String tname = "";
			try {
				stmt = _con.createStatement();
				// A null list (failed metadata read) falls through to return false and leaves
				// errorMessage empty.
				Object[] tableName = getTableNamesFromDB();

				if (tableName != null) {
					for (int i = 0; i < tableName.length; i++) {
						tname = tableName[i].toString();
						// The table name is concatenated unquoted, and the folder is double-quoted
						// for BACKUP TABLE, which writes that table's files into the folder.
						String query = "BACKUP TABLE " + tname + " TO \"" + backupPath + "\"";
						GlobalOptions.GlobalLog.info("Query Executed  : " + query);
						stmt.executeUpdate(query);
					}
					GlobalOptions.GlobalLog.info("No Of Tables Exported :" + tableName.length);
					disconnect();
					return true;
				}
			}
			catch (SQLException e) {
				errorMessage = RuntimeVars.getNativeLangString("Not_Exported_Successfully");
				GlobalOptions.GlobalLog.severe("Exception While Exporting Table :" + tname);
				GlobalOptions.GlobalLog.severe(e.getMessage());
				return false;
			}
			return false;
		}
		else {
			String tname = "";
			try {
				stmt = _con.createStatement();
				Object[] tableName = getTableNamesFromDB();
				new File(backupPath).setWritable(true, false); // the server process writes the files

				if (tableName != null) {
					for (int i = 0; i < tableName.length; i++) {
						tname = tableName[i].toString();
						// Each table goes to its own file named after it, e.g. "C:/bk/rules.txt".
						// checkSensorFile and getTableNamesFromBackupDir depend on this
						// "<table>.txt" naming.
						String query = "copy " + tname + " to '" + backupPath + tname + ".txt'";
						GlobalOptions.GlobalLog.info("Query Executed: " + query);
						stmt.executeUpdate(query);
					}
					GlobalOptions.GlobalLog.info("No Of Tables Exported: " + tableName.length);
					disconnect();
					return true;
				}
			}
			catch (Exception ex) {
				// Any exception on this path is reported with this fixed English text, not a
				// localized string.
				errorMessage = "PostgreSQL database do not have permission to open a file in write mode.";
				GlobalOptions.GlobalLog.severe("Exception While Exporting Table :" + tname);
				GlobalOptions.GlobalLog.severe(ex.getMessage());
				return false;
			}
		}
		return false;
	}
	return false;
}

/**
 * Checks that the sensors table was exported and is non-empty. MySQL looks for "sensors.myd" built
 * with a backslash separator, and PostgreSQL looks for "sensors.txt" built with File(parent,
 * child).
 */
public boolean checkSensorFile(String backup) {
	File sensorFile;
	if (isMySQL()) {
		sensorFile = new File(backup + "\\sensors.myd");
		if (sensorFile.exists() && sensorFile.length() > 0)
			return true;
		return false;
	}
	else
		sensorFile = new File(backup, "sensors.txt");
	if (sensorFile.exists() && sensorFile.length() > 0)
		return true;
	return false;
}

/**
 * Writes the version.xml that checkForVersionFile later parses: the manager version text and
 * either "mysql" or "pgsql". If neither database kind matches, the database element is left empty.
 */
public boolean createVersionFile(File backupDir) {
	try {
		File version = new File(backupDir, "version.xml");
		FileOutputStream versionFile = new FileOutputStream(version);
		Writer dout = new OutputStreamWriter(versionFile);
		dout.write("<version>\n");
		dout.write("<manager>\n");
		dout.write(RuntimeVars.Version);
		dout.write("</manager>\n");
		dout.write("<database>\n");
		if (isMySQL())
			dout.write("mysql");
		else if (isPgSQL())
			dout.write("pgsql");
		dout.write("</database>\n");
		dout.write("</version>\n");
		dout.close();
		versionFile.close();
	}
	catch (Exception e1) {
		GlobalOptions.GlobalLog.severe("Version File Not Created");
		return false;
	}
	return true;
}

/**
 * Names the archive after the folder's absolute path plus ".cfg", e.g. "/tmp/bk" gives
 * "/tmp/bk.cfg". The archive therefore sits beside the folder, not inside the listing being read.
 * Only top-level files are stored, under their bare names. A subfolder makes FileInputStream
 * throw, and a missing folder makes listFiles return null; both are caught and give false.
 */
public boolean makeZip(File backupDir) {
	try {
		String backup = backupDir.getAbsolutePath();
		GlobalOptions.GlobalLog.info("Backup =" + backup);
		File listOfFiles[] = backupDir.listFiles();
		byte buf[] = new byte[1024];
		String outFilename = backup + ".cfg";
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outFilename));
		try {
			int len;
			for (int i = 0; i < listOfFiles.length; i++) {
				FileInputStream in = new FileInputStream(listOfFiles[i]);
				try {
					out.putNextEntry(new ZipEntry(listOfFiles[i].getName()));
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
					out.closeEntry();
				}
				finally {
					in.close();
				}
			}
		}
		finally {
			out.close();
		}
		return true;
	}
	catch (Exception e) {
		GlobalOptions.GlobalLog.severe(e.getMessage());
		return false;
	}
}

/**
 * Writes manager.int from the working directory into an archive stream the caller owns and must
 * close. GlobalOptions.saveProperties runs before the file is read.
 */
public boolean addManagerFile(ZipOutputStream out) {
	try {
		byte buf[] = new byte[1024];
		GlobalOptions.saveProperties();
		File managerInt = new File("manager.int");
		FileInputStream in = new FileInputStream(managerInt);
		out.putNextEntry(new ZipEntry(managerInt.getName()));
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		GlobalOptions.GlobalLog.info("Compressing File : manager.int");
		out.closeEntry();
		in.close();
		return true;
	}
	catch (Exception e) {
		GlobalOptions.GlobalLog.severe(e.getMessage());
		return false;
	}
}

/**
 * File.delete fails on a non-empty directory, so only then does it recurse. The recursive call
 * deletes that child directory itself as its last step. If listFiles returns null, only dir itself
 * is attempted. The result reflects just the deletion of dir.
 */
public static boolean deleteDir(File dir) {
	File[] files = dir.listFiles();
	if (files != null)
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			boolean deleted = file.delete();
			if (!deleted && file.isDirectory())
				deleteDir(file);
		}
	return dir.delete();
}

/**
 * Returns lower-cased table names, or null if connecting or reading metadata fails.
 */
public Object[] getTableNamesFromDB() {
	if (connect()) {
		try {
			DatabaseMetaData dbmd = _con.getMetaData();
			String[] types = {
					"TABLE"
			};
			Vector tableName = new Vector();
			// Null catalog and schema patterns search every schema. Column 3 of the JDBC getTables
			// result is TABLE_NAME.
			ResultSet resultSet = dbmd.getTables(null, null, "%", types);
			String temp;
			// Collect the application's tables, then leave out the log and history ones
			while (resultSet.next()) {
				temp = resultSet.getString(3).toLowerCase();
				if (temp.startsWith("alertreports") || temp.startsWith("alerts") || temp.startsWith("alertslogs")
						|| temp.startsWith("applicationname") || temp.startsWith("applicationnamemaster")
						|| temp.startsWith("applicationpattern") || temp.startsWith("applicationpatternmaster")
						|| temp.startsWith("configdetails") || temp.startsWith("defaulttimeouts")
						|| temp.startsWith("emails") || temp.startsWith("forward")
						|| temp.startsWith("learnedthrslds") || temp.startsWith("logs")
						|| temp.startsWith("netstats") || temp.startsWith("networkvariables")
						|| temp.startsWith("omitprobe") || temp.startsWith("packetcapture")
						|| temp.startsWith("portmap") || temp.startsWith("portmapmaster")
						|| temp.startsWith("portscan") || temp.startsWith("reportfilters")
						|| temp.startsWith("rules") || temp.startsWith("rulesmaster") || temp.startsWith("sensors")
						|| temp.startsWith("signatureversions") || temp.startsWith("systemlogs")
						|| temp.startsWith("tcpbuffering") || temp.startsWith("timeout")
						|| temp.startsWith("timeoutmaster") || temp.startsWith("trafficfilters")
						|| temp.startsWith("trafficlearnedgeneralinfo") || temp.startsWith("trafficlearnedservices")
						|| temp.startsWith("trafficlearnedthrslds") || temp.startsWith("trafficlearneduri")
						|| temp.startsWith("trafficlearningproperties") || temp.startsWith("trafficprofile")
						|| temp.startsWith("trafficservices") || temp.startsWith("trafficsessiondetaillogs")
						|| temp.startsWith("activesessionlogs") || temp.startsWith("trafficsessionlogs")
						|| temp.startsWith("trafficuri") || temp.startsWith("versions")||temp.startsWith("exportdetails")||
						temp.startsWith("logindetails")||temp.startsWith("loglistenerdetails")||temp.startsWith("bootactivities")|| 
							temp.startsWith("signatureconfigdetails")||temp.startsWith("systemactivities")||temp.startsWith("configurationactivities")||
							temp.startsWith("auditlogbackupdetails")||temp.startsWith("loglisteneractivities")||temp.startsWith("signatureactivities") || temp.startsWith("sigfiles")) {
					tableName.add(temp);
				}
			}
			// These removals match whole names only, while the filter above matches prefixes. So
			// "logs" is excluded, but a table such as "logsarchive" stays, because it passed the
			// "logs" prefix test.
			tableName.remove("alertreports");
			tableName.remove("alertslogs");
			tableName.remove("emails");
			tableName.remove("learnedthrslds");
			tableName.remove("logs");
			tableName.remove("netstats");
			tableName.remove("systemlogs");
			tableName.remove("trafficlearnedgeneralinfo");
			tableName.remove("trafficlearnedservices");
			tableName.remove("trafficlearnedthrslds");
			tableName.remove("trafficlearneduri");
			tableName.remove("trafficsessiondetaillogs");
			tableName.remove("activesessionlogs");
			tableName.remove("trafficsessionlogs");
			tableName.remove("exportdetails");
			tableName.remove("logindetails");
			tableName.remove("loglistenerdetails");
			tableName.remove("bootactivities");
			tableName.remove("signatureconfigdetails");
			tableName.remove("systemactivities");
			tableName.remove("configurationactivities");
			tableName.remove("auditlogbackupdetails");
			tableName.remove("loglisteneractivities");
			tableName.remove("signatureactivities");
			tableName.remove("sigfiles");
			
			
			return tableName.toArray();
		}
		catch (Exception e) {
			GlobalOptions.GlobalLog.severe("Error While Reading Tables From Database" + e.getMessage());
			GlobalOptions.GlobalLog.severe(e.getMessage());
			return null;
		}
	}
	return null;
}

/**
 * Extracts each entry directly into backupDir, then validates the result. Entry names come from
 * ZipFile's directory, while the bytes come from a ZipInputStream advanced in step. This relies on
 * both orders matching, as they do for archives written sequentially by makeZip.
 */
public boolean loadZip(File zipFileName, File backupDir) {
	errorMessage = "";
	String path = backupDir.getAbsolutePath();
	path = path + File.separator;
	try {
		ZipFile zipFile = new ZipFile(zipFileName);
		ZipInputStream in = null;
		try {
			Enumeration entries = zipFile.entries();
			in = new ZipInputStream(new FileInputStream(zipFileName));
			while (entries.hasMoreElements()) {
				String zipEntryName = ((ZipEntry) entries.nextElement()).getName();
				in.getNextEntry();
				zipEntryName = path + zipEntryName;
				// Stops before any file is created for an entry that resolves outside the folder.
				// For example, with backupDir "/tmp/bk", the entry "../x" resolves to "/tmp/x" and
				// is refused. An entry in a subfolder such as "a/b.txt" fails when opened, because
				// that subfolder is never created.
				if (!isInsideDir(new File(zipEntryName), backupDir)) {
					GlobalOptions.GlobalLog.severe("Archive entry outside backup folder: " + zipEntryName);
					in.close();
					zipFile.close();
					return false;
				}
				OutputStream out = new FileOutputStream(zipEntryName);
				try {
					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				}
				finally {
					out.close();
				}
			}
		}
		finally {
			if (in != null)
				in.close();
			zipFile.close();
		}
		// A successful extraction still returns false if version.xml is absent or does not match.
		return checkForVersionFile(backupDir);
	}
	catch (Exception ex) {
		GlobalOptions.GlobalLog.severe(ex.getMessage());
		return false;
	}
}

/**
 * Canonical paths resolve ".." and links. The separator is appended so that "/tmp/bk2/x" is not
 * counted as inside "/tmp/bk".
 */
private static boolean isInsideDir(File file, File dir) throws IOException {
	String base = dir.getCanonicalPath();
	if (!base.endsWith(File.separator))
		base = base + File.separator;
	return file.getCanonicalPath().startsWith(base);
}

/**
 * Returns false without setting errorMessage when the folder has no version.xml. A parse error or
 * a missing element throws, and that is reported as a version mismatch.
 */
public boolean checkForVersionFile(File backupDir) {
	boolean flag = false;
	String managerVersion = "";
	String databaseVersion = "";
	File listOfFiles[] = backupDir.listFiles();
	try {
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].getName().equals("version.xml")) {
				flag = true;
				File versionFile = listOfFiles[i];
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// version.xml is written without a DOCTYPE, so none is accepted
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				dbf.setExpandEntityReferences(false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(versionFile);
				NodeList manager = doc.getElementsByTagName("manager");
				Node managerNode = manager.item(0);
				// The first child is the text node. Trimming removes the newlines that
				// createVersionFile writes around the value.
				managerVersion = managerNode.getFirstChild().getNodeValue().trim();
				GlobalOptions.GlobalLog.info("Manager Version " + managerVersion);
				NodeList database = doc.getElementsByTagName("database");
				Node databaseNode = database.item(0);
				databaseVersion = databaseNode.getFirstChild().getNodeValue().trim();
				GlobalOptions.GlobalLog.info("Database " + databaseVersion);
				String version = managerVersion;
				try {
					// Drops everything after the last dot before comparing, e.g. "3.2.1" becomes
					// "3.2", so any running version starting with "3.2" is accepted. A version
					// with no dot is compared whole.
					if (version.indexOf(".") != -1)
						version = version.substring(0, version.lastIndexOf("."));
				}
				catch (Exception e) {}

				if (RuntimeVars.Version.startsWith(version)) {
					if (isMySQL() && databaseVersion.equals("mysql"))
						flag = true;
					else {
						if (isPgSQL() && databaseVersion.equals("pgsql"))
							flag = true;
						else {
							errorMessage = RuntimeVars.getNativeLangString("Database_Different");
							flag = false;
						}
					}
				}
				else {
					flag = false;
					errorMessage = RuntimeVars.getNativeLangString("Manager_Version_Is_Different");
				}
				return flag;
			}
		}
	}
	catch (Exception e) {
		errorMessage = RuntimeVars.getNativeLangString("Manager_Version_Is_Different");
		GlobalOptions.GlobalLog.severe("Error While Checking For Version File :" + e.getMessage());
		return false;
	}
	return flag;
}

/**
 * Drops the application tables currently in the database, then rebuilds them from the folder's
 * files. An exception after the drops returns false and leaves the dropped tables missing.
 */
public boolean importAll(File backupDir) {
	String backup = backupDir.getAbsolutePath();
	Statement stmt;
	String backupPath = backup.replace('\\', '/');
	backupPath = backupPath.concat("/");
	GlobalOptions.GlobalLog.info("Backup Path  : " + backupPath);

	if (connect()) {
		try {
			stmt = _con.createStatement();

			if (isMySQL()) {
				String query = "";
				// A null list from either lookup causes a NullPointerException, which the catch
				// below reports as Not_Imported_Successfully.
				Object[] tnameDB = getTableNamesFromDB();
				Object[] tableName = getTableNamesFromBackupDir(backupDir);
				for (int i = 0; i < tnameDB.length; i++) {
					query = "DROP TABLE " + tnameDB[i];
					GlobalOptions.GlobalLog.info("Dropping Table Query :" + query);
					stmt.executeUpdate(query);
				}
				for (int i = 0; i < tableName.length; i++) {
					String tname = tableName[i].toString();
					// RESTORE TABLE reads the files that BACKUP TABLE wrote into the same folder.
					query = "RESTORE TABLE " + tname + " FROM \"" + backupPath + "\"";
					GlobalOptions.GlobalLog.info("Query Executed  : " + query);
					stmt.executeUpdate(query);
				}
				disconnect();
				GlobalOptions.GlobalLog.info("No Of Tables Imported = " + tableName.length);

				return true;
			}
			else {
				String fileString = "db/pgsqliipsschema.sql";
				Object[] tableName = getTableNamesFromBackupDir(backupDir);
				// The table is used as a map from table name to its create statement. A backup
				// file with no entry makes ht.get return null, and the toString call then ends the
				// import through the catch.
				Hashtable ht = TableStructure.getTableStucture(tableName, fileString, "pgsql");
				Enumeration e = new Vector(java.util.Arrays.asList(tableName)).elements();
				String query = "";
				Object[] tnameDB = getTableNamesFromDB();
				for (int i = 0; i < tnameDB.length; i++) {
					query = "DROP TABLE " + tnameDB[i];
					GlobalOptions.GlobalLog.info("Dropping Table Query :" + query);
					stmt.executeUpdate(query);
				}

				while (e.hasMoreElements()) {
					String tname = e.nextElement().toString();
					String tstruct = ht.get(tname).toString();
					query = tstruct;
					GlobalOptions.GlobalLog.info("Creating Table Query :" + query);
					stmt.execute(query);
					// Loads the rows from the "<table>.txt" file that exportAll wrote. The table
					// must already exist, which the statement above ensures.
					query = "copy " + tname + " from '" + backupPath + tname + ".txt'";
					GlobalOptions.GlobalLog.info("Query Executed  : " + query);
					stmt.executeUpdate(query);
					// a new serial column starts at 1: move it past the copied rows
					PreparedStatement serial = _con.prepareStatement("select attname from pg_attribute where attnum > 0 and attrelid = ?::regclass and pg_get_serial_sequence(?, attname) is not null");
					serial.setString(1, tname);
					serial.setString(2, tname);
					ResultSet col = serial.executeQuery();
					while (col.next())
						stmt.executeQuery("select setval(pg_get_serial_sequence('" + tname + "', '" + col.getString(1) + "'), max(" + col.getString(1) + ")) from " + tname);
					serial.close();
				}
				GlobalOptions.GlobalLog.info("No Of Tables Imported : " + tableName.length);
				disconnect();
				return true;
			}
		}
		catch (Exception ex) {
			errorMessage = RuntimeVars.getNativeLangString("Not_Imported_Successfully");
			GlobalOptions.GlobalLog.severe("Error While Importing " + ex.getMessage());
			return false;
		}
	}
	return false;
}

/**
 * Case-insensitive membership test, stopping at the first match. An empty array gives false.
 */
public boolean checkTableExists(String tname, Object[] tnameDB) {
	boolean flag = false;
	for (int i = 0; i < tnameDB.length; i++) {
		if (tname.toLowerCase().equalsIgnoreCase(tnameDB[i].toString().toLowerCase())) {
			flag = true;
			break;
		}
		flag = false;
	}
	return flag;
}

/**
 * Recovers table names from file extensions: .frm files for MySQL and .txt files for PostgreSQL.
 * This matches what the export wrote, and version.xml is ignored. backupDir must be a readable
 * directory, or list returns null.
 */
public Object[] getTableNamesFromBackupDir(File backupDir) {
	Vector list = new Vector();
	String[] filenames = backupDir.list();
	String temp = "";
	if (isMySQL()) {
		for (int i = 0; i < filenames.length; i++) {
			temp = filenames[i];
			if (temp.endsWith(".frm") || temp.endsWith(".FRM")) {
				temp = temp.replaceFirst(".frm", "");
				temp = temp.replaceFirst(".FRM", "");
				list.add(temp);
			}
		}
		return list.toArray();
	}
	else {
		for (int i = 0; i < filenames.length; i++) {
			temp = filenames[i];
			if (temp.endsWith(".txt") || temp.endsWith(".TXT")) {
				temp = temp.replaceFirst(".txt", "");
				temp = temp.replaceFirst(".TXT", "");
				list.add(temp);
			}
		}
		return list.toArray();
	}
}

/**
 * Replaces the working-directory manager.int with the copy in path, joined with a backslash. The
 * new file must be a readable file, and the old one must delete successfully, before anything is
 * written. If either check fails, it returns false with the old file still in place.
 */
public boolean copyManagerFile(String path) {
	try {
		path = path + "\\" + "manager.int";
		File oldManagerInt = new File("manager.int");
		File newManagerInt = new File(path);
		if (!newManagerInt.isFile() || !newManagerInt.canRead() || !oldManagerInt.delete())
			return false;
		FileOutputStream curManagerInt = new FileOutputStream("manager.int");
		boolean flag = copyFile(newManagerInt, curManagerInt);
		curManagerInt.close();
		if (!flag) {

			return false;
		}
		return flag;
	}
	catch (Exception e) {
		GlobalOptions.GlobalLog.severe("Error While Copying Manager File" + e.getMessage());
		return false;
	}
}

/**
 * Copies one byte at a time. It closes the caller's output stream itself on success, so the
 * caller's later close is a second close.
 */
public boolean copyFile(File in, FileOutputStream fout) {
	try {
		FileInputStream fin = new FileInputStream(in);
		int ch;
		while ((ch = fin.read()) != -1) {
			fout.write(ch);
		}
		fin.close();
		fout.close();
		return true;
	}
	catch (Exception e) {
		e.printStackTrace();
		return false;
	}
}
}
