/*
 * Archives intrusion-log rows into CSV files under ./Logs and deletes them from the database, and
 * also prunes session and system logs and works out the next backup time. As a thread it wakes
 * once a day and, in enterprise mode, runs only the age-based session-log delete. DeleteOldLogs
 * drives a backup run: it resets the file counter and the no-data marker, opens the first file,
 * then calls writeLogs for rows older than the kept days and writeExcessLogs for rows over the
 * kept count. Both writers append to the same Writer and swap in a new file every 60000 rows
 * through createFile. Static flags on FrameLogMain keep each job from starting twice, and the
 * intoto.NoLogs property carries the row count from one step to the next.
 */
package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Periodic Backup of the LOGS.
 * 
 */

public class LogsBackUp extends Thread{
	/**
	 * True until writeLogs or writeExcessLogs writes a row; DeleteOldLogs resets it each run and
	 * uses it to decide whether to write the "No logs found" line.
	 */
	boolean noData = true;
	/**
	 * Set true while the daily pass runs and false while the thread sleeps.
	 */
	public static boolean freeze = true;
	/**
	 * Suffix of the next CSV file name; DeleteOldLogs resets it to 1 and each createFile call uses
	 * it and then adds one.
	 */
	static int fileIndex = 1;
	/**
	 * Set by writeExcessLogs to the LogID of the first row it writes into each file.
	 */
	static int maxLogID = 0; 
	/**
	 * LogID of the last row read by writeExcessLogs; it becomes the next pass's starting boundary
	 * and the low end of the delete range.
	 */
	static int minLogID = 0;
	
	/**
	 * Logs the start and then never returns, since doWork loops forever.
	 */
	public void run(){
		GlobalOptions.GlobalLog.info("LogsBackUp Thread Started");
		doWork();
	}
	/**
	 * Any exception, including an InterruptedException from the sleep, is printed and the loop
	 * goes on, so an interrupt makes the cleanup run again at once instead of a day later.
	 */
	private void doWork(){
		while(true){
			try{
				freeze = true;
				if(RuntimeVars.enterpriseMode){
					// Passing false runs only the age-based delete and skips the count cap.
					DeleteTASessionLogs(false);
				}
				freeze = false;
				// 24*60*60*1000 = 86,400,000 ms, which fits in an int.
				sleep(24*60*60*1000);//Run once a day.
				
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Deletes Session logs by date and count.
	 * 
	 */
	public synchronized void DeleteTASessionLogs(boolean exceededMaxLogCount){
		// The flag lives on FrameLogMain, so it blocks a second run even from another LogsBackUp
		// instance, which the method's own lock would not.
		if(FrameLogMain.deletionOfTALogsStart)return;
		FrameLogMain.deletionOfTALogsStart = true;
		
		DatabaseAccess db = new DatabaseAccess();
		GlobalOptions.GlobalLog.info("Starting TA logs cleanup...");
		// If the connection fails, both deletes are skipped, but the flag is still cleared and the
		// "Deleted" message is still logged.
		if(db.connect()){
			try{
				String queryTASession = DatabaseQueryBuilder.queryForTALogsBackUpDeleteOldLogs();
				db.doUpdateQuery(queryTASession);
				
				// The count cap reads intoto.KeepNoLogs (default "100000") and passes it to the
				// query builder as a string.
				if(exceededMaxLogCount){
					int trafficID_cutOff = -1;
					ResultSet rs = db.executeQuery(DatabaseQueryBuilder.
							queryForTALogsTrafficIDlimit(GlobalOptions.GlobalProp.getProperty("intoto.KeepNoLogs", "100000")));
					if(rs != null){
						// Only the last row's first column is kept; with no rows the cutoff stays
						// -1 and the second delete is skipped.
						while(rs.next()){
							trafficID_cutOff = rs.getInt(1);
						}
						rs.close();
					}
					if(trafficID_cutOff != -1){
						db.doUpdateQuery(DatabaseQueryBuilder.queryForTALogsDeleteByTrafficIDlimit(trafficID_cutOff));
					}
				}
				db.disconnect();
			}catch( Exception exe ){
				exe.printStackTrace();
				// The flag must be cleared on failure too, or every later call would return at
				// once.
				FrameLogMain.deletionOfTALogsStart = false;
				return;
			}
		}
		FrameLogMain.deletionOfTALogsStart = false;
		GlobalOptions.GlobalLog.info("Deleted Session logs...");
		return;
	}
	/**
	 * Deletes System logs by date and count.
	 * 
	 */
	public synchronized void DeleteSystemLogs(){
		// Same guard pattern as the session-log delete, with its own flag, so the two jobs can run
		// side by side.
		if(FrameLogMain.deletionOfSysLogsStart)return;
		FrameLogMain.deletionOfSysLogsStart = true;
		Date rightNow = new Date();
		// The current time is formatted once and passed to the age query together with
		// intoto.KeepNoDays (default "30").
		String now = DatabaseAccess.formatTimeStamp(new Timestamp (rightNow.getTime()));
		DatabaseAccess db = new DatabaseAccess();
		GlobalOptions.GlobalLog.info("Starting System Logs deletion...");
		if(db.connect()){
			try{
				String queryWriteLogsCount = DatabaseQueryBuilder.
									queryForSystemLogsBackUpWriteLogsCount(now,GlobalOptions.GlobalProp.getProperty("intoto.KeepNoDays", "30"));
				db.doUpdateQuery(queryWriteLogsCount);
				int logID_cutOff = -1;
				ResultSet rs = db.executeQuery(DatabaseQueryBuilder.
								queryForSystemLogsLogIDlimit(GlobalOptions.GlobalProp.getProperty("intoto.KeepNoLogs", "100000")));
				// rs.last() moves to the final row, so the cutoff is that row's first column; an
				// empty result leaves the cutoff at -1 and no count-based delete runs.
				if(rs != null && rs.last()){
					logID_cutOff = rs.getInt(1);
					rs.close();
				}
				if(logID_cutOff != -1){
					db.doUpdateQuery(DatabaseQueryBuilder.queryForSystemLogsDeleteByLogIDlimit(logID_cutOff));
				}
				db.disconnect();
			}catch( Exception exe ){
				exe.printStackTrace();
				FrameLogMain.deletionOfSysLogsStart = false;
				return;
			}
		}
		FrameLogMain.deletionOfSysLogsStart = false;
		// Runs after a success or a failed connect, but not after an exception; setting the count
		// to -1 marks the system-log count as unknown.
		RuntimeVars.noOfSystemLogs = -1;
		GlobalOptions.GlobalLog.info("Deleted System Logs more than Keep Only...");
	}
	
	
	public synchronized void DeleteOldLogs() {
		Writer out = null;
		try{
			// Returning here leaves backupStart true, as another run already owns it.
			if(FrameLogMain.backupStart)return;
				FrameLogMain.backupStart = true;
				int LogID = 0;	
				// Both fields are reset per run, so file names start again at -1 and the
				// placeholder check sees only this run's rows.
				fileIndex = 1;
				noData = true;
				File dir = null;		
				try{
					// The path is relative to the working directory; createFile writes into the
					// same ./Logs folder and relies on it existing.
					dir = new File("./Logs");
					if(!dir.isDirectory()){
						dir.mkdir();
					}
				}catch(Exception ex){
					
					FrameLogMain.backupStart = false;
					GlobalOptions.GlobalLog.info("Failed creating Logs folder...");
					ex.printStackTrace();
					return;
				}
				String keepOnly = GlobalOptions.GlobalProp.getProperty("intoto.KeepNoLogs", "100000");
				DatabaseAccess db = new DatabaseAccess();
				Date rightNow = new Date();
				// This name is built with fileIndex 1 and the same time and pattern that the first
				// createFile call uses, so the audit entry names the first CSV file of the run.
				String fileName = "";
				try{
					if( dir != null ){
						fileName = "Log_";
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MMdd_HHmmss");
						fileName = fileName + formatter.format(rightNow) + "-" + fileIndex + ".csv";
						fileName = dir.getAbsolutePath() + File.separator + fileName; 
					}
				}catch(Exception ex){
					fileName = "";					
				}
				// Opens file -1 with its header; an I/O failure here goes to the outer handler.
				out = createFile(rightNow);
				GlobalOptions.GlobalLog.info("TOTAL Logs in DB before writeLogs : " + GlobalOptions.GlobalProp.getProperty("intoto.NoLogs"));				
				// intoto.NoLogs must hold a number; if the property is missing, parseInt throws
				// and the outer handler reports a backup error.
				if( Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.NoLogs")) != 0 ){
					out = writeLogs(out,rightNow);
					
					// writeLogs clears backupStart when it fails, so the run closes the file and
					// stops without recording a backup time.
					if( FrameLogMain.backupStart == false ){
						out.close();
						return;
					}
				}
				if( db.connect() ){
					int count = -1;
					// writeLogs has rewritten intoto.NoLogs to the count after its deletes; if
					// that is 0, count stays -1 and the excess step is skipped.
					if( Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.NoLogs")) != 0 ){
						count = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.NoLogs"));
						GlobalOptions.GlobalLog.info("TOTAL Logs in DB before writeExcessLogs : " + count);
					}							
					// For example, 150000 logs with KeepNoLogs 100000 leave 50000 excess rows to
					// archive.
					if( count > Integer.parseInt(keepOnly)){
						String query = DatabaseQueryBuilder.queryForLogsBackUpDeleteOldLogsSelect(keepOnly);
						ResultSet r = db.executeQuery(query);
						// The select is expected to return a row; if it returns none, getInt
						// throws and the outer handler reports the failure.
						r.next();
						LogID = r.getInt(1);
						r.close();
						out = writeExcessLogs(out,LogID,rightNow,count-Integer.parseInt(keepOnly));
					}
					// Written only when neither writer produced a row, so an empty run still
					// leaves a file that explains itself.
					if( noData ){
						out.write("No logs found, which meet backup criteria.");
					} 
					out.close();
					
					String forDate = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a"), rightNow);
					// The backup time goes into the in-memory properties and the label; this
					// method does not call saveProperties.
					GlobalOptions.GlobalProp.setProperty("intoto.BackupTime", forDate);
					RuntimeVars.frameLogMain.jLabelBackupTime.setText(forDate);
					
								
					// Audit updates are best-effort, and their exceptions are swallowed so the
					// backup still counts as done.
					try{
						RuntimeVars.frameLogMain.auditLogs.updateLogDetailsLastBackupTime(forDate);
					}catch(Exception e){
					}
					// Record the backup in the audit log
					try{
						String desc = ""; 
						desc = RuntimeVars.getNativeLangString("backup_performed") + fileName;
						RuntimeVars.frameLogMain.auditLogs.addNewLogListenerActivity(new Timestamp( rightNow.getTime() ), "Success", desc );
					}catch(Exception e){
					}
						db.disconnect();
				}else{
					// Without a connection the file holds only the header and the age-based rows,
					// and no backup time is recorded.
					out.close();
				}
			}catch( Exception exe ){
				GlobalOptions.GlobalLog.severe("Failed to clean logs. After excess logs..."+exe.getMessage());
				// Closes the file if it is open, so a failed run does not keep the handle.
				try{ if(out != null) out.close(); }catch(Exception e){}
				exe.printStackTrace();
				FrameLogMain.backupStart = false;
				try{
					String desc = ""; 
					desc = RuntimeVars.getNativeLangString("Backup_Error_Text") + exe.getMessage();
					RuntimeVars.frameLogMain.auditLogs.addNewLogListenerActivity(new Timestamp( new Date().getTime() ), "Success", desc );
				}catch(Exception e){}
				DialogOk dlgBckErr = new DialogOk(RuntimeVars.frameLogMain, 
						RuntimeVars.getNativeLangString("Backup_Error"), 
						(RuntimeVars.getNativeLangString("Backup_Error_Text")+ exe.getMessage()), 
						false);
				dlgBckErr.setVisible(true);
			}	
			// Reached after a normal run or a handled error, which frees the guard for the next
			// backup.
			FrameLogMain.backupStart = false;
	}
	
	public synchronized Writer writeLogs(Writer out, Date date) throws SQLException {
		// Counts rows written across all passes in this call; it drives both the file rollover
		// every 60000 rows and the one-time capture of startLogID.
		int noOfLogs = 0;
		int countOfLogs = -1; 
		String now = DatabaseAccess.formatTimeStamp(new Timestamp (date.getTime()));
		DatabaseAccess db = new DatabaseAccess();
		// If the connection fails, the Writer comes back unchanged and backupStart is left alone.
		if(db.connect()){
			String query = "";
			query = DatabaseQueryBuilder.queryForLogsBackUpWriteLogsCount(now,
								GlobalOptions.GlobalProp.getProperty("intoto.KeepNoDays", "30"));
			GlobalOptions.GlobalLog.info("Query is : " + query);
			
			//Get Logs count using the query.
			try {
				ResultSet r = db.executeQuery(query);
				if( r.next() ) {
					countOfLogs = r.getInt(1);
					GlobalOptions.GlobalLog.info("Logs count to cleanup : " + countOfLogs);
				}
				r.close();
			} catch (Exception ex) {
				GlobalOptions.GlobalLog.severe("Failed to get logs count "+ex.getMessage());
				ex.printStackTrace();
				// Clearing backupStart tells DeleteOldLogs to close the file and stop.
				FrameLogMain.backupStart = false;
				db.disconnect();
				return out;
			}
			// With no old rows nothing is written or deleted, and intoto.NoLogs is not refreshed.
			if(countOfLogs <= 0) {
				db.disconnect();
				return out;
			}
			
			try{
				// Each pass re-runs the age-based select and then deletes the rows it wrote, so
				// the next pass sees fresh rows; e.g. 45000 matching logs give 3 passes, under
				// 20000 give 1.
				int noOfLoops = (countOfLogs + 19999) / 20000;
				if(noOfLoops == 0)noOfLoops = 1;
				GlobalOptions.GlobalLog.info("No of LOOPs : " + noOfLoops);
				
				String startLogID = "-1";
				String endLogID = "-1";
				String tmpLogID = "-1";
				
				for(int i = 0; i < noOfLoops; i++){
					
					//Get logs to write.
					query = DatabaseQueryBuilder.queryForLogsBackUpWriteLogsSelectByLimit(now,
							GlobalOptions.GlobalProp.getProperty("intoto.KeepNoDays", "30"));
					GlobalOptions.GlobalLog.info("Query is:"+query);
					// The query builder sets the batch size; rows are read by column name in the
					// same order as the header columns written by createFile.
					ResultSet r = db.executeQuery(query);
					
					while( r.next() ) {
						GlobalOptions.GlobalLog.info("Deleting LogID="+ r.getString("LogID"));
						// Because noOfLogs keeps growing across passes, startLogID is set only on
						// the first row of the first pass, and every delete range begins there.
						if( noOfLogs == 0 ) {
							startLogID = r.getString("LogID");
							GlobalOptions.GlobalLog.info("LOOP : "+i+" *** Start LogID="+ r.getString("LogID") );
						}
						noData = false;
						// A newline goes before each row except the first one in a file, since the
						// header already ends with a newline; rows 0, 60000, 120000 and so on open
						// fresh files.
						if( (noOfLogs % 60000) != 0 ) {
							out.write(RuntimeVars.newLineStr);
						}
						noOfLogs++;
						tmpLogID = r.getString("LogID");
						// LogID, RuleID, IPID, the ports and LogCategory are written unescaped;
						// the other text fields pass through escapeText so embedded quotes cannot
						// end a field early.
						out.write("\"" + r.getString("LogID") + "\"" + "," );
						out.write("\"" + escapeText(RuntimeVars.getSensorFromID(r.getInt("SensorID"))) + "\"" + "," );
						out.write("\"" + r.getString("RuleID") + "\"" + ",");
						out.write("\"" + escapeText(r.getString("RuleName")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("LogDesc")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("DestIP")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("Priority")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("ActionType")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("SourceIP")) + "\"" + ",");
						out.write("\"" + r.getString("IPID") + "\"" + ",");
						out.write("\"" + escapeText(r.getString("Protocol")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("PacketLength")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("TimeToLive")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("IPOption")) + "\"" + ",");
						out.write("\"" + r.getString("SourcePort") + "\"" + ",");
						out.write("\"" + r.getString("DestPort") + "\"" + ",");
						out.write("\"" + escapeText(r.getString("TCPOptions")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("TCPFlags")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("ApplicationData")) + "\"" + ",");					
						out.write("\"" + escapeText(r.getString("DataDump")) + "\"" + ",");
						// AttackTime uses a 12-hour clock with an AM/PM marker, so 14:05:09 is
						// written as ...@02:05:09PM.
						out.write("\"" + escapeText(GlobalOptions.easyDateFormat("yyyy.MM.dd'@'hh:mm:ssa", r.getTimestamp("AttackTime") )) + "\"" + ",");
						out.write("\"" + r.getString("LogCategory") + "\"" );
						// After every 60000th row a new file opens, unless that row is the last
						// one counted; 120000 rows give two files, not an empty third.
						if(noOfLogs % 60000 == 0 && noOfLogs != countOfLogs ){
							out.close();				
							out=createFile(date);
						}
					}
					
					// If this pass returned no rows, tmpLogID keeps the previous pass's last ID.
					endLogID = tmpLogID;
					GlobalOptions.GlobalLog.info("End LogID="+ endLogID);
					r.close();
					
					query = DatabaseQueryBuilder.queryForLogsBackUpWriteLogsDeleteByLimit(startLogID, endLogID);
					// A failed delete is only logged, and the loop goes on to the next pass.
					if(db.doUpdateQuery(query)) {
						GlobalOptions.GlobalLog.info("Successfully deleted logs in LOOP : " + i);
					} else {
						GlobalOptions.GlobalLog.severe("Failed to delete logs in LOOP : " + i);
					}
				}
				
				query = DatabaseQueryBuilder.queryForLogsBackUpWriteLogsSelectMax();
				ResultSet res = db.executeQuery(query);
				res.next();
				int noOfLogsU = res.getInt(1);
				res.close();
				// The value stored here is the count that DeleteOldLogs reads back to decide on
				// the excess step.
				GlobalOptions.GlobalProp.setProperty("intoto.NoLogs",""+noOfLogsU);
				GlobalOptions.GlobalLog.info("TOTAL Logs in DB after writeLogs : " + noOfLogsU);
				
				RuntimeVars.frameLogMain.jLabelNoLogs.setText(RuntimeVars.getNativeLangString("LL_no_of_logs")+ " "+ noOfLogsU);
				
				db.disconnect();
				
			} catch(Exception ex){
				GlobalOptions.GlobalLog.severe("Failed in write logs."+ex.getMessage());
				ex.printStackTrace();
				// Clearing backupStart makes DeleteOldLogs stop after this call, and the dialog
				// shows the error text.
				FrameLogMain.backupStart = false;
				DialogOk dlgBckErr = new DialogOk(RuntimeVars.frameLogMain, 
								RuntimeVars.getNativeLangString("Backup_Error"), 
								(RuntimeVars.getNativeLangString("Backup_Error_Text")+ex.getMessage()), 
								false);
				dlgBckErr.setVisible(true);
			}
			return out;
		}
		return out;
	}
	
	/**
	 * Backs up and deletes the logs exceeding the configured count, in batches,
	 * starting from the given LogID.
	 */
	public synchronized Writer writeExcessLogs(Writer out,int logID,Date date, int countOfLogsToBackup){
		// Counts rows written in this call alone; rollover and newline placement depend on it just
		// as they do in writeLogs.
		int noOfLogs = 0;
		DatabaseAccess db = new DatabaseAccess();
		GlobalOptions.GlobalLog.info("Count of Logs To Backup in writeExcessLogs : " + countOfLogsToBackup+"  ...endLogID="+logID);	
		if(db.connect()){
			String query = "";
			try{
				
				int howMany = 20000;
				// With 20000 rows per pass, 50000 excess logs give 3 passes and 15000 give 1.
				int noOfLoops = (countOfLogsToBackup + howMany - 1) / howMany;
				if(noOfLoops == 0)noOfLoops = 1;
				GlobalOptions.GlobalLog.info("No of LOOPs : " + noOfLoops);
				
				String startLogID = "-1";
				// The first pass starts from the LogID picked by DeleteOldLogs; later passes start
				// from the last ID the previous pass read.
				String endLogID = ""+logID;
				
				for(int i = 0; i < noOfLoops; i++){
					
					//Get logs to write.
					query = DatabaseQueryBuilder.queryForLogsBackUpWriteExcessLogsSelectByLimit(Integer.parseInt(endLogID),howMany);
					startLogID = ""+ endLogID;// Holds current minimum LogID..!!
					
					GlobalOptions.GlobalLog.info("Select Excess logs...Query is : " + query);
					ResultSet r = db.executeQuery(query);
					
					while( r.next() ) {
						if( (noOfLogs % 60000) != 0 ) {
							out.write(RuntimeVars.newLineStr);
						}else{
							// When noOfLogs is a multiple of 60000, the row is the first one in a
							// file.
							maxLogID = r.getInt("LogID");
							// The file may already hold rows from writeLogs.
							if( noOfLogs == 0 && !noData ) out.write(RuntimeVars.newLineStr);
						}
						noData = false;
						minLogID = r.getInt("LogID");
						noOfLogs++;
						out.write("\"" + r.getString("LogID") + "\"" + "," );
						out.write("\"" + escapeText(RuntimeVars.getSensorFromID(r.getInt("SensorID"))) + "\"" + "," );
						
						out.write("\"" + r.getString("RuleID") + "\"" + ",");
						out.write("\"" + escapeText(r.getString("RuleName")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("LogDesc")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("DestIP")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("Priority")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("ActionType")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("SourceIP")) + "\"" + ",");
						out.write("\"" + r.getString("IPID") + "\"" + ",");
						out.write("\"" + escapeText(r.getString("Protocol")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("PacketLength")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("TimeToLive")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("IPOption")) + "\"" + ",");
						out.write("\"" + r.getString("SourcePort") + "\"" + ",");
						out.write("\"" + r.getString("DestPort") + "\"" + ",");
						out.write("\"" + escapeText(r.getString("TCPOptions")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("TCPFlags")) + "\"" + ",");
						out.write("\"" + escapeText(r.getString("ApplicationData")) + "\"" + ",");					
						out.write("\"" + escapeText(r.getString("DataDump")) + "\"" + ",");
						out.write("\"" + escapeText(GlobalOptions.easyDateFormat("yyyy.MM.dd'@'hh:mm:ssa", r.getTimestamp("AttackTime") )) + "\"" + ",");
						// The category is written as its name, not its ID as writeLogs does; a
						// null or non-numeric value makes parseInt throw and ends the whole call
						// through the handler.
						out.write("\"" + RuntimeVars.getLogCategoryNameFromID(Integer.parseInt(r.getString("LogCategory"))).toString() + "\"" );
						
						// For example, 50000 excess rows never reach 60000, so they all go into
						// the current file.
						if(noOfLogs % 60000 == 0 && noOfLogs != countOfLogsToBackup ){
							out.close();				
							out=createFile(date);
						}
					}
					endLogID = ""+minLogID;// Holds the new minimum LogID..!!
					r.close();
					
					// Deletes the rows just written, from the last LogID read up to this pass's
					// starting boundary.
					query = DatabaseQueryBuilder.queryForLogsBackUpWriteExcessLogsDelete(minLogID,Integer.parseInt(startLogID));
					GlobalOptions.GlobalLog.info("Delete Excess logs...Query is : " + query);
					if(db.doUpdateQuery(query))
						GlobalOptions.GlobalLog.info("Successfully deleted excess logs in LOOP : " + i);
					else
						GlobalOptions.GlobalLog.severe("Failed to delete excess logs in LOOP : " + i);
				}
				
				query = DatabaseQueryBuilder.queryForLogsBackUpWriteLogsSelectMax();
				ResultSet res = db.executeQuery(query);
				res.next();
				int noOfLogsU = res.getInt(1);
				res.close();
				// Refreshes the count after the excess deletes, and the label shows the same
				// figure.
				GlobalOptions.GlobalProp.setProperty("intoto.NoLogs",""+noOfLogsU);
				GlobalOptions.GlobalLog.info("TOTAL Logs in DB after writeExcessLogs : " + noOfLogsU);
				
				RuntimeVars.frameLogMain.jLabelNoLogs.setText(RuntimeVars.getNativeLangString("LL_no_of_logs")+ " "+ noOfLogsU);
				
				db.disconnect();
					
			} catch (Exception ex) {
				GlobalOptions.GlobalLog.severe("Failed in write excess logs."+ex.getMessage());
				ex.printStackTrace();
				FrameLogMain.backupStart = false;
				DialogOk dlgBckErr = new DialogOk(RuntimeVars.frameLogMain, 
								RuntimeVars.getNativeLangString("Backup_Error"), 
								(RuntimeVars.getNativeLangString("Backup_Error_Text")+ex.getMessage()), 
								false);					
				dlgBckErr.setVisible(true);
			}
			return out;			
		}
		return out;
	}
	/**
	 * Replaces the five XML special characters with entities; this also turns embedded double
	 * quotes into &quot;, keeping the quoted CSV fields intact.
	 */
	public static String escapeText(String s) {
	    // Strings without any of the five characters are returned as is. A null argument, as
	    // getString gives for SQL NULL, is returned as is too.
	    if(s == null) return s;
	    // Fast path: a string with none of the five characters is returned as it is, so most
	    // values are not copied.
	    if(s.indexOf('&') == -1 && s.indexOf('<') == -1 && s.indexOf('>') == -1 && 
	    								s.indexOf('\"') == -1 &&
	    								s.indexOf('\'') == -1)
	      return s; 
	    // Six extra characters leave room for one entity before the buffer has to grow.
	    StringBuffer result = new StringBuffer(s.length() + 6);
	    // For example, He said "hi" & left becomes He said &quot;hi&quot; &amp; left.
	    for (int i = 0; i < s.length(); i++) {
	      char c = s.charAt(i);
	      if (c == '&') {
	        result.append("&amp;");
	      } 
	      else if (c == '<') {
	        result.append("&lt;");
	      }
	      else if (c == '\"') {
	        result.append("&quot;");
	      }
	      else if (c == '\'') {
	        result.append("&apos;");
	      }
	      else if (c == '>') {
	        result.append("&gt;");
	      }
	      else {
	    	  try{
	    		  	result.append(c);
	    	  	}catch(Exception e){}
	      }
	    }
	    return result.toString();
	}
	
	/**
	 * Returns the next backup moment as a Date and, when automatic backup is on, also stores it in
	 * intoto.NextBackupTime, the label and the audit details, and saves the properties.
	 */
	public static synchronized Date nextSchedule(){
		
		// c starts at the current date and time; the setting overwrites only the hour, minute,
		// second and AM/PM, so the milliseconds stay as they were.
		Calendar c = Calendar.getInstance();
		
		try{
			Thread.sleep(2);
		}catch(InterruptedException e){}
		
		Timestamp curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
		//Compare against the current time plus 10 seconds
		Calendar currCal = Calendar.getInstance();
		// Comparing against now plus 10 seconds treats a slot under 10 seconds away as already
		// passed, so it moves to the next period.
		currCal.add(Calendar.SECOND, 10);
		curTime = new Timestamp( currCal.getTimeInMillis() );
		
		// If automatic backup is off, the current time is returned as it is and nothing is stored
		// or saved.
		if( GlobalOptions.GlobalProp.getProperty("intoto.autoBackup","true").compareToIgnoreCase("true") == 0 ){
			// The setting has the form "h:mm AM" or "h:mm PM"; if it has no colon, as with an
			// empty value, substring throws and nextSchedule does not catch it.
			String time = GlobalOptions.GlobalProp.getProperty("intoto.TimePeriodDayAt","").trim();
			
			// Calendar.HOUR only takes 0 to 11, so "12:00 AM" and "12:00 PM" are rewritten to hour
			// 0; left as 12, the lenient calendar would move them 12 hours on.
			if(time.indexOf("12:00 AM") != -1)
				time = "00:00 AM";
			if(time.indexOf("12:00 PM") != -1)
				time = "00:00 PM";
			
			// Only the hour before the colon is used; MINUTE is then forced to 0, so "7:30 PM" is
			// scheduled at 19:00:00.
			String hour = time.substring(0, time.indexOf(":"));
			c.set(Calendar.HOUR, Integer.parseInt(hour));
			c.set(Calendar.MINUTE,0);
			c.set(Calendar.SECOND,0);
			// Any value that does not contain "AM" is taken as PM.
			if( time.indexOf("AM") != -1 ){
				c.set(Calendar.AM_PM, 0);		
			}else{
				c.set(Calendar.AM_PM, 1);		
			}
			
			//Add Months, Weeks, Days as required
			//If schedule is already passed, it is tommorow
			//If schedule is this week pick this week (this week days passed will always be in future)
			//If schedule is this month, pick this month
			String timePeriod = GlobalOptions.GlobalProp.getProperty("intoto.TimePeriod","Daily");
			// Daily: if today's slot has passed, the day of the month goes up by one, and the
			// lenient calendar carries over into the next month when needed.
			if( timePeriod.equalsIgnoreCase("Daily") ){
				
				if( curTime.after(c.getTime()) ){
					c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH)+1);
				}
				
			}else if( timePeriod.equalsIgnoreCase("Weekly") ){
				
				// intoto.TimePeriodDay counts from 0 while Calendar days count from SUNDAY = 1, so
				// a setting of "1" selects MONDAY (2) within the current week.
				c.set(Calendar.DAY_OF_WEEK,
						Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.TimePeriodDay","1")) + 1);
				
				if( curTime.after( c.getTime() ) ){
					// If this week's slot has passed, adding one to WEEK_OF_MONTH moves it to the
					// same weekday next week.
					c.set(Calendar.WEEK_OF_MONTH, c.get(Calendar.WEEK_OF_MONTH) + 1 );
				}
				
			}else{
				
				// Monthly (any period other than Daily or Weekly): intoto.TimePeriodDay is the day
				// of the month, "1" by default.
				c.set(Calendar.DAY_OF_MONTH,
						Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.TimePeriodDay","1") ) );
				
				if( curTime.after( c.getTime() ) ){
					// MONTH + 1 on December gives 12, which the lenient calendar turns into
					// January of the next year.
					c.set(Calendar.MONTH , c.get(Calendar.MONTH) + 1 );
				}
			}	
			String forDate = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a"), c.getTime());
			GlobalOptions.GlobalProp.setProperty("intoto.NextBackupTime", forDate);
			try{
				RuntimeVars.frameLogMain.jLabelNextBackup.setText(forDate);
			}catch(Exception e){}
			GlobalOptions.GlobalLog.info("Next Backup schedule is : "+ c.getTime() );
			try{
				RuntimeVars.frameLogMain.auditLogs.updateLogDetailsNextBackupTime(forDate);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			GlobalOptions.saveProperties();
		}
		
		return c.getTime(); 
	}
	
	/**
	 * Opens the next CSV file in ./Logs and writes its header: seven "name : value" lines
	 * describing the file and the database settings, then the column-name row.
	 */
	private static synchronized Writer createFile(Date rightNow)throws Exception{
		
		String fileName = "Log_";
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MMdd_HHmmss");
		// Uses the same name pattern as DeleteOldLogs; for one run the time part stays fixed and
		// only the index changes, as in ...-1.csv, ...-2.csv.
		fileName = fileName + formatter.format(rightNow) + "-" + fileIndex + ".csv";
		fileIndex = fileIndex + 1;
		
		// OutputStreamWriter without a charset uses the platform default encoding; the caller owns
		// the returned Writer and must close it.
		Writer out = new OutputStreamWriter(new FileOutputStream("./Logs/" + fileName));
		out.write("File Name       :" + fileName+RuntimeVars.newLineStr);
		out.write("Created on      :" +rightNow+RuntimeVars.newLineStr);
		out.write("DatabaseType    :" +GlobalOptions.GlobalProp.getProperty("DatabaseType", "mySQL")+RuntimeVars.newLineStr);
		out.write("DatabaseIP      :" +GlobalOptions.GlobalProp.getProperty("DatabaseIP", "localhost")+RuntimeVars.newLineStr);
		out.write("DatabaseName    :" +GlobalOptions.GlobalProp.getProperty("DatabaseName", "igwlog_2")+RuntimeVars.newLineStr);
		out.write("DatabaseUserName:" +GlobalOptions.GlobalProp.getProperty("DatabaseUsername","logadmin")+RuntimeVars.newLineStr);
		out.write("DatabasePort    :" +GlobalOptions.GlobalProp.getProperty("DatabasePort", "3306")+RuntimeVars.newLineStr);			
		// 22 column names in the same order as the fields that writeLogs and writeExcessLogs write
		// for each row.
		out.write("LogID," +
				"SensorName," +
				"RuleID," +
				"RuleName," +
				"LogDesc," +
				"DestIP," +
				"Priority," +
				"ActionType," +
				"SourceIP," +
				"IPID," +
				"Protocol," +
				"PacketLength," +
				"TimeToLive," +
				"IPOption, " +
				"SourcePort, " +
				"DestPort, " +
				"TCPOptions, " +
				"TCPFlags, " +
				"ApplicationData," +
				"DataDump, " +
				"AttackTime , " +
				"LogCategory" +
				RuntimeVars.newLineStr);
		return out;
	}
	
	
	public static void main(String args[]){
	}	
}
