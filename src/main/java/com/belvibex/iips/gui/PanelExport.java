/*
 * Builds a Swing panel with two buttons that back up the application's database to a .cfg archive
 * or restore it from one. Export forms a timestamped work folder with createFileName, has
 * ExportImportDatabase write the data, check a sensor file, add a version file and zip the folder,
 * then removes the folder. Import asks for confirmation, takes a .cfg file from the chooser,
 * unpacks it into a sibling folder, imports it and records audit entries. Both run on a background
 * thread behind one shared progress dialog. A successful import ends the process.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.ExportImportDatabase;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.IntotoFileFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * One instance serves both buttons: it holds the chooser, the progress dialog, and the path and
 * exportedTime values that createFileName writes and the export worker reads later.
 */
public class PanelExport extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	Border border1;

	BorderLayout borderLayout2 = new BorderLayout();

	XYLayout xYLayout1 = new XYLayout();

	JLabel jLabelExport = new JLabel();

	JLabel jLabelImport = new JLabel();

	JLabel jLabelNote = new JLabel();

	JButton jButtonImport = new JButton();

	JButton jButtonExport = new JButton();

	/**
	 * importAll reads the selected file again from this chooser rather than taking it as a
	 * parameter.
	 */
	JFileChooser jFileChooser = new JFileChooser();

	Border border2;

	/**
	 * Set by createFileName to the export folder path plus .cfg and shown in the export success
	 * message; empty until the first export.
	 */
	String path = "";

	/**
	 * One dialog is reused across runs, so each handler sets its messages, size and indeterminate
	 * mode before the worker shows it, and the worker disposes it afterwards.
	 */
	DialogProgressBar pb = new DialogProgressBar(RuntimeVars.frameMain, "",
			false, false, false);

	/**
	 * Stamped in createFileName at the moment the folder name is formed, so the export time in the
	 * audit log matches the time in the name.
	 */
	Timestamp exportedTime = null;

	public PanelExport() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads every text, icon and mnemonic through RuntimeVars.getNativeLangString and places the
	 * labels and buttons at fixed XYLayout positions inside an etched inner panel.
	 */
	void jbInit() throws Exception {
		// With the all-files filter off, the cfg filter set below is the only choice the dialog
		// offers.
		jFileChooser.setAcceptAllFileFilterUsed(false);
		jFileChooser.setMultiSelectionEnabled(false);
		IntotoFileFilter filter = new IntotoFileFilter("cfg", RuntimeVars
				.getNativeLangString("Local_IntruPro_Cfg_files"));
		jFileChooser.setFileFilter(filter);
		border1 = BorderFactory.createEmptyBorder();
		jLabelNote.setText(RuntimeVars.getNativeLangString("jLabelImportNotes")); //$NON-NLS-1$
		border2 = BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140));
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jLabelImport
				.setText(RuntimeVars.startHtmlTag
						+ RuntimeVars.getNativeLangString("jLabelImport_Text")
						+ RuntimeVars.endHtmlTag); //$NON-NLS-1$
		jLabelExport
				.setText(RuntimeVars.startHtmlTag
						+ RuntimeVars.getNativeLangString("jLabelExport_Text")
						+ RuntimeVars.endHtmlTag); //$NON-NLS-1$
		jButtonExport.setIcon(new ImageIcon(PanelExport.class
				.getResource(RuntimeVars
						.getNativeLangString("jButtonExport_Icon")))); //$NON-NLS-1$
		jButtonImport.setIcon(new ImageIcon(PanelExport.class
				.getResource(RuntimeVars
						.getNativeLangString("jButtonImport_Icon")))); //$NON-NLS-1$
		jButtonImport.setRolloverIcon(new ImageIcon(PanelExport.class
				.getResource(RuntimeVars
						.getNativeLangString("jButtonImport_IconRollover")))); //$NON-NLS-1$
		jButtonExport.setRolloverIcon(new ImageIcon(PanelExport.class
				.getResource(RuntimeVars
						.getNativeLangString("jButtonExport_IconRollover")))); //$NON-NLS-1$
		jButtonImport.setMnemonic(RuntimeVars.getNativeLangString(
				"single_char_40").charAt(0)); //$NON-NLS-1$
		jButtonImport.setText(RuntimeVars
				.getNativeLangString("jButtonImport_Text")); //$NON-NLS-1$
		jButtonImport.setToolTipText(RuntimeVars
				.getNativeLangString("jButtonImport_ToolTipText")); //$NON-NLS-1$
		jButtonImport
				.addActionListener(new PanelExport_jButtonImport_actionAdapter(
						this));
		jButtonExport.setToolTipText(RuntimeVars
				.getNativeLangString("jButtonExport_ToolTipText")); //$NON-NLS-1$
		jButtonExport
				.addActionListener(new PanelExport_jButtonExport_actionAdapter(
						this));
		jButtonExport.setMnemonic(RuntimeVars
				.getNativeLangString("single_char_29").charAt(0)); //$NON-NLS-1$
		jButtonExport.setText(RuntimeVars
				.getNativeLangString("jButtonExport_Text")); //$NON-NLS-1$
		jButtonExport.setIconTextGap(10);
		jButtonImport.setIconTextGap(10);
		this.setMinimumSize(new Dimension(430, 148));
		this.setPreferredSize(new Dimension(430, 148));
		jPanel1.setBorder(null);
		jPanel2.setBorder(border2);
		jPanel2.setLayout(xYLayout1);
		jPanel1.setMinimumSize(new Dimension(430, 148));
		jPanel1.setPreferredSize(new Dimension(430, 148));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		// XYConstraints take x, y, width and height; each button sits 30 pixels below the top of
		// its label, to its right.
		jPanel2.add(jLabelExport, new XYConstraints(80, 80, 300, 100));
		jPanel2.add(jButtonExport, new XYConstraints(450, 110, 160, 50));
		jPanel2.add(jLabelImport, new XYConstraints(80, 180, 300, 100));
		jPanel2.add(jButtonImport, new XYConstraints(450, 210, 160, 50));
		jButtonExport.setVisible(true);
		jButtonImport.setVisible(true);
	}

	/**
	 * Runs on the event thread: confirm, choose a file, check its extension, then hand the import
	 * to a worker thread.
	 */
	public void jButtonImport_actionPerformed(ActionEvent e) {
		boolean flag = false;
		DialogMsgBox confirm = new DialogMsgBox(RuntimeVars.frameMain,
				RuntimeVars.getNativeLangString("Import_Title"),
				RuntimeVars.getNativeLangString("Shutdown_log_congif"), 771);
		confirm.setVisible(true);
		// Only a YES answer goes on; any other button ends the handler with no further action.
		if (confirm.getButtonAction().equals("YES")) { //$NON-NLS-1$
			flag = true;
		} else {
			flag = false;
		}
		if (flag) {
			int i = jFileChooser.showOpenDialog(this);
			String fileName = "";
			// The progress texts are set even if the chooser is cancelled; the dialog itself is
			// shown only by the worker.
			pb.setMessages(RuntimeVars.productName + " - "
					+ RuntimeVars.getNativeLangString("pb_import_title"), RuntimeVars //$NON-NLS-1$ //$NON-NLS-2$
					.getNativeLangString("pb_import_msg")); //$NON-NLS-1$
			pb.setSize(400, 100);
			pb.jProgressBar1.setIndeterminate(true);
			if (i == JFileChooser.APPROVE_OPTION) {
				fileName = jFileChooser.getSelectedFile().getName();
				// String.endsWith is case-sensitive, so a file named BACKUP.CFG gets the
				// File_Not_Found message instead of being imported.
				if (fileName.endsWith(".cfg")) {
					flag = true;
				} else {
					flag = false;
				}
				if (flag) {
					// The import runs off the event thread so the progress dialog can repaint
					// while importAll blocks.
					Thread thr = new Thread(new Runnable() {
						public void run() {
							pb.setVisible(true);
							try {
								if (importAll()) {
									pb.dispose();
									RuntimeVars.setDefaultCursor();
									DialogMsgBox confirmation = new DialogMsgBox(
											RuntimeVars.frameMain, RuntimeVars
													.getNativeLangString("Import_Title"), RuntimeVars.getNativeLangString("Imported_Successfully"), //$NON-NLS-1$
											1026);
									confirmation.setVisible(true);
									// System.exit follows immediately, so a successful import
									// always closes the application after this option is set.
									GlobalOptions.GlobalProp.setProperty(
											"SyncBlink", "true");
									System.exit(0);
								} else {
									pb.dispose();
									RuntimeVars.setDefaultCursor();
									DialogMsgBox confirmation = new DialogMsgBox(
											RuntimeVars.frameMain, RuntimeVars
													.getNativeLangString("Import_Title"), ExportImportDatabase.errorMessage, //$NON-NLS-1$
											1025);
									confirmation.setVisible(true);
								}
							} catch (Exception e) {
							}
							RuntimeVars.setDefaultCursor();
						}
					});
					thr.start();

				} else {
					DialogMsgBox confirmation = new DialogMsgBox(
							RuntimeVars.frameMain, RuntimeVars
									.getNativeLangString("Import_Title"), RuntimeVars.getNativeLangString("File_Not_Found"), //$NON-NLS-1$
							1027);
					confirmation.setVisible(true);
				}

				// Runs right after the worker starts, not after it finishes; importAll sets the
				// busy cursor itself on the worker thread.
				RuntimeVars.setDefaultCursor();
			}
		}
	}

	/**
	 * Returns true only when the archive unpacks into a folder this call created and
	 * ExportImportDatabase.importAll succeeds; any exception gives false.
	 */
	boolean importAll() {
		try {
			RuntimeVars.setBusyCursor();
			boolean flag = false;
			String fromFile = jFileChooser.getSelectedFile().getAbsolutePath();
			GlobalOptions.GlobalLog.info("File Name :" + fromFile);
			ExportImportDatabase importDB = new ExportImportDatabase();
			File zipFile = jFileChooser.getSelectedFile();
			// The regex strips only a trailing .cfg, so /home/u/saved.cfg unpacks into the folder
			// /home/u/saved.
			String toFile = zipFile.getAbsolutePath().replaceFirst("\\.cfg$", ""); //$NON-NLS-1$ //$NON-NLS-2$
			File backupDir = new File(toFile);
			// mkdir returns false when the folder already exists; then nothing is unpacked, the
			// import fails, and that existing folder is left alone by the cleanup below.
			boolean created = backupDir.mkdir();
			if (created)
				flag = importDB.loadZip(zipFile, backupDir);
			if (flag && backupDir.exists()) {
				GlobalOptions.GlobalLog.info("Importing Folder Name :"
						+ backupDir.getAbsolutePath());
				// reConnCounter is -1 only while importAll runs and is reset to 0 afterwards,
				// whatever the result.
				DatabaseAccess.reConnCounter = -1;
				flag = importDB.importAll(backupDir);
				if (flag) {
					// Audit entries are written only after a successful import, and an exception
					// while writing them does not change the result.
					try {
						Timestamp importedTime = new Timestamp(new Date()
								.getTime());
						RuntimeVars.frameMain.auditLogs.updateImportDetails(
								RuntimeVars.loginName, importedTime);
						RuntimeVars.frameMain.auditLogs.updateLoginDetail(
								RuntimeVars.loginTime, importedTime);
						RuntimeVars.frameMain.auditLogs.updateBootDetails(
								"Manager",RuntimeVars.loginTime, importedTime);
					} catch (Exception e) {
					}
				}
				DatabaseAccess.reConnCounter = 0;
			} else
				flag = false;
			// Only a folder created by this call is removed, whether or not the import succeeded.
			if (created && backupDir.exists())
				ExportImportDatabase.deleteDir(backupDir);
			return flag;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true only when the data export, the sensor-file check, the version file and the zip
	 * all succeed; the work folder is deleted at the end on every path.
	 */
	boolean exportAll() {
		RuntimeVars.setBusyCursor();
		String fileName = createFileName();
		File backupDir = new File(fileName);
		backupDir.mkdir();
		String backup = backupDir.getAbsolutePath();
		GlobalOptions.GlobalLog.info("Backup Dir Created Path = " + backup);
		ExportImportDatabase exportDB = new ExportImportDatabase();
		boolean flag = exportDB.exportAll(backup);
		boolean flag1 = true;
		if (flag) {
			flag = exportDB.checkSensorFile(backup);
			// createVersionFile still runs when checkSensorFile fails, but the zip is made only if
			// both succeed.
			flag1 = exportDB.createVersionFile(backupDir);
			if (flag && flag1) {
				flag = exportDB.makeZip(backupDir);
			} else {
				flag = false;
			}
		} else {
			flag = false;
		}
		if (backupDir.exists()) {
			ExportImportDatabase.deleteDir(backupDir);
			GlobalOptions.GlobalLog.info("Backup Dir Deleted = "
					+ backupDir.getAbsolutePath());
		}
		return flag;
	}

	/**
	 * Needs a file selected in the chooser. A name without .cfg gets .cfg appended and is
	 * compared, ignoring case, with the files in its parent folder: choosing backup returns false
	 * if BACKUP.cfg is already there.
	 */
	public boolean validateFile() {
		// return true if file not found
		boolean flag = true;
		if (jFileChooser.getSelectedFile().exists()) {
			flag = false;
			return false;
		} else {
			File[] flist = jFileChooser.getSelectedFile().getParentFile()
					.listFiles();
			String toFile = jFileChooser.getSelectedFile().getAbsolutePath();
			if (!toFile.endsWith(".cfg")) {
				toFile = toFile.concat(".cfg");
				for (int i = 0; i < flist.length; i++) {
					if (flist[i].isFile()
							&& flist[i].getAbsolutePath().equalsIgnoreCase(
									toFile)) {
						flag = false;
						return false;
					}
				}
			} else
				return flag;
		}
		return flag;
	}

	/**
	 * Returns the folder path without an extension and, as side effects, sets path to that path
	 * plus .cfg and exportedTime to the current time.
	 */
	public String createFileName() {
		// the export folder goes to a "config" folder under the drive root
		// when the path has a backslash, else to a local "config" folder
		String fileName = "";
		File rootDir = new File("manager.int");
		String root = rootDir.getAbsolutePath();
		// The absolute path of a relative file starts with the working directory, so its first
		// backslash ends a Windows drive prefix: C:\app\manager.int gives root C:\.
		int in = root.indexOf("\\");
		if (in != -1) {
			root = root.substring(0, in + 1);
			GlobalOptions.GlobalLog.info("Root =" + root);
			root += "Sample Vendor";
			rootDir = new File(root);
			if (!rootDir.exists())
				rootDir.mkdir();
			File configDir = new File(rootDir.getAbsolutePath()
					+ System.getProperty("file.separator") + "config");
			if (!configDir.exists())
				configDir.mkdir();
			Date rightNow = new Date();
			exportedTime = new Timestamp(rightNow.getTime());
			// The pattern has one-second resolution, so two exports in the same second produce the
			// same name.
			SimpleDateFormat formatter = new SimpleDateFormat("MM_dd_yyyy_HHmmss");
			path = configDir.getAbsolutePath() + System.getProperty("file.separator");
			fileName = RuntimeVars.Version + "_" + formatter.format(rightNow);
			fileName = path + fileName;
			path = fileName + ".cfg";
		} else {
			File configDir = new File("config");
			if (!configDir.exists())
				configDir.mkdir();
			// exportedTime is set here as on the other branch.
			Date rightNow = new Date();
			exportedTime = new Timestamp(rightNow.getTime());
			SimpleDateFormat formatter = new SimpleDateFormat("MM_dd_yyyy_HHmmss");
			path = configDir.getAbsolutePath()
					+ System.getProperty("file.separator");
			fileName = RuntimeVars.Version + "_" + formatter.format(rightNow); //$NON-NLS-1$ //$NON-NLS-2$
			fileName = path + fileName;
			path = fileName + ".cfg"; //$NON-NLS-1$
		}
		return fileName;
	}

	/**
	 * The export button stays disabled until the worker ends, so this panel runs only one export
	 * at a time.
	 */
	public void jButtonExport_actionPerformed(ActionEvent e) {
		pb.setMessages(RuntimeVars.productName + " - "
				+ RuntimeVars.getNativeLangString("pb_export_title"), 
				RuntimeVars.getNativeLangString("pb_export_msg")); //$NON-NLS-1$
		pb.setSize(400, 100);
		pb.jProgressBar1.setIndeterminate(true);
		jButtonExport.setEnabled(false);
		try {
			Thread thr = new Thread(new Runnable() {
				public void run() {
					pb.setVisible(true);
					if (exportAll()) {
						RuntimeVars.setDefaultCursor();
						DialogMsgBox confirmation = new DialogMsgBox(
								RuntimeVars.frameMain, RuntimeVars
										.getNativeLangString("Export_Title"), RuntimeVars.getNativeLangString("Exported_Successfully")	//$NON-NLS-1$
										+ "<b>" + path + "</b>", 
										1026);
						confirmation.setVisible(true);
						// The time recorded is the one stamped in createFileName, not the time the
						// zip finished.
						RuntimeVars.frameMain.auditLogs.updateExportDetails(
								RuntimeVars.loginName, exportedTime);
					} else {
						RuntimeVars.setDefaultCursor();
						DialogMsgBox confirmation = new DialogMsgBox(
								RuntimeVars.frameMain, RuntimeVars
										.getNativeLangString("Export_Title"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Not_Exported_Successfully")	//$NON-NLS-1$
										+ RuntimeVars.breakTag + ExportImportDatabase.errorMessage + RuntimeVars.endHtmlTag,
										1025);
						confirmation.setVisible(true);
					}
					// Runs after either result dialog and re-enables the button for the next
					// export.
					pb.dispose();
					RuntimeVars.setDefaultCursor();
					jButtonExport.setEnabled(true);
				}
			});
			thr.start();
			// Resets the cursor on the event thread right after the start; exportAll sets the busy
			// cursor again on the worker.
			RuntimeVars.setDefaultCursor();
		} catch (Exception es) {
			// If creating or starting the thread throws, the worker never runs, so the button is
			// re-enabled here.
			jButtonExport.setEnabled(true);
			es.printStackTrace();
		}
	}
}
