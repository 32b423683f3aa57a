/*
 * Runs SQL through one shared JDBC connection: updates, inserts into the Logs table, and queries,
 * plus helpers that turn timestamps and strings into SQL literal text. connect() binds _con to
 * DbGlobal.cm and must run before the query methods, because they check only DbGlobal.cm for null
 * and then use _con. When a statement fails, except in the cases that are ignored, the methods
 * call dbConnection. It retries through RuntimeVars.connectToDatabase, shows a modal dialog when
 * the retries run out, then rebinds _con and reloads screens. The retry state lives in static
 * fields shared by every instance. The database kind comes from the DatabaseType property.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.DialogGetDBInfo;
import com.belvibex.utility.GlobalOptions;

import java.awt.Frame;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

public class DatabaseAccess implements Serializable {
    /**
     * Last error text recorded by setError. It starts empty, and getError returns it unchanged.
     */
    String errorString = "";
    /**
     * Read only by the two timestamp formatters, where true selects the to_date form. Nothing in
     * this class sets it.
     */
    static boolean isOracle = false;
	String dbUsername;
	String dbPassword;
	String driver;
	String url;
	int limit;
	/**
	 * Bound by connect() to the shared DbGlobal.cm. Every statement in this class is created from
	 * it.
	 */
	public Connection _con;
   	/**
   	 * Reused by executeQuery and executeUpdate, which close the previous statement before creating
   	 * a new one. Closing a JDBC statement closes its ResultSet, so a result returned by
   	 * executeQuery is only usable until the next call of either method on the same instance.
   	 */
   	public Statement queryStatement=null;
	// debug flag
	public static final boolean debug = true;
        /**
         * Counts reconnect attempts made by dbConnection. A value of -1 makes dbConnection return
         * at once, and success or reaching the limit resets it to 0.
         */
        public static int reConnCounter = 0;
        /**
         * One dialog shared by all instances, created lazily by dbConnection or dbConnectionOLD.
         */
        public static DialogGetDBInfo getdbDialog = null;
        //Set while the database error dialog is shown...    
        public static boolean errMsgShown = false; 
        
	//-------------------------
 	// string literals
  	//-------------------------
	private static final String Database_Error = "Database_Error";
	private static final String Database_Error_Text = "Database_Error_Text";

	private static final String Colon_Space = ": ";


	/**
	 * This substring and IOstr are searched for in the failure message, and when either is present
	 * dbConnection reconnects without showing the dialog.
	 */
	private static final String Transaction_Aborted = "current transaction is aborted";
	private static final String IOstr = "I/O error";

	/**
	 * Logs every error while debug is true, as well as storing it.
	 */
	public void setError(String error) {
		errorString = error;
                if(debug){
                    GlobalOptions.GlobalLog.info("db access error : "+errorString);
                }
           	}

	public String getError() {
		return errorString;
	}

	public void catchEx(Exception e) {
		setError("Unexpected Exception: "+e.toString());
	}

	/**
	 * Returns false when no shared connection has been opened yet, which leaves _con null.
	 */
	public boolean connect() {
	   _con = DbGlobal.cm;
	   if ( _con==null ) {
		return false;
	   }
	  return true;
	}

	/**
	 * Commits pending work when auto-commit is off but does not close the connection. It needs
	 * connect() to have set _con first.
	 */
	public boolean disconnect() throws SQLException {
	    if (!_con.getAutoCommit() ){
		_con.commit();
	   }
	  return true;
	}

	/**
	 * For example, an executeUpdate count of 0 records an error and returns false, while a count
	 * of 3 records "Multiple Rows Updated (3)" but still returns true.
	 */
	public synchronized boolean doUpdateQuery(String dbQuery) throws SQLException {
	    boolean status = false;
	    if ( DbGlobal.cm==null ) {
		    return status;
	    }
            try 
            {
                Statement dbStatement = _con.createStatement();
                // These statements go through execute. An exception from them is only logged
                // and returns false, without a reconnect attempt.
                if(dbQuery.indexOf("SELECT SETVAL")!=-1 || dbQuery.indexOf("DROP TABLE")!=-1 || dbQuery.indexOf("DROP SEQUENCE")!=-1){ // Sequence and drop statements are run as queries...
                    try{
                        dbStatement.execute(dbQuery);
                        status = true;
                    }catch(Exception e){
                        if(debug){
                        GlobalOptions.GlobalLog.info(e.getMessage());
                        }
                        return false;
                    }
                }else{
                    int updateCount = dbStatement.executeUpdate(dbQuery);
                    if (updateCount == 0) {
                        setError("Failed to update/insert record");
                        status = false;
                    } else if (updateCount == 1) {
                        status = true;
                    } else {
                        setError("Multiple Rows Updated ("+updateCount+")");
                        status = true;
                    }
                }
                // Reached only on success. On the exception paths the statement is left unclosed.
                dbStatement.close();
            }catch(Exception exe){
                //Ignoring the drop table exception
                if(dbQuery.indexOf("drop table")!=-1){
                    return true;
                }
                // A message mentioning a sequence counts as success, so the caller sees true and
                // no reconnect happens.
                if(exe.getMessage().indexOf("sequence")!=-1){
                    GlobalOptions.GlobalLog.severe("Ignoring the log due to junk values in insert, the log is:"+dbQuery+" Exception message is:"+exe.getMessage());
                    return true;
                }
                
                exe.printStackTrace();
                // This may block on retries or on the modal dialog before false reaches the
                // caller.
                dbConnection(exe.getMessage());
                return false;
            }
	    return status;
	}

        /**
         * Binds 30 parameters in the same order as the column list, with LogID left to the DEFAULT
         * value. Because i is 1, i+25 is position 26, which is AttackTime. It returns true on
         * success or on a sequence-related failure, and false after a reconnect attempt otherwise.
         */
        public synchronized boolean insertLog(int logtype, int ruleid, int sensorid, String snet, int pktdir, int conndir, String rulename, String logdesc, int family, int category, String destip, String priority, String actiontype, String sourceip, int ipid, String protocol, int packetlength, int timetolive, String ipoption, int sourceport, int destport, String tcpoptions, String tcpflags, String applicationdata, String datadump, String attacktime, String victimip, String AttackerIP, int thresholdtype, int thresholdvalue) throws SQLException{
            boolean status = false;
            if ( DbGlobal.cm==null){ 
                    return status;
            }
            try {
                String query = "INSERT INTO Logs (LogID,LogType,RuleID,SensorID,Snet,PktDir,ConnDir,RuleName,LogDesc,Family,Category,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,IPOption,SourcePort,DestPort,TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,VictimIP,AttackerIP,ThresholdType,ThresholdValue) VALUES (DEFAULT, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
                PreparedStatement dbStatement = _con.prepareStatement(query);
                int i=1;
                dbStatement.setInt(i,logtype);
                dbStatement.setInt(i+1,ruleid);
                dbStatement.setInt(i+2,sensorid);
                dbStatement.setString(i+3, snet);
                dbStatement.setInt(i+4, pktdir);
                dbStatement.setInt(i+5, conndir);
                dbStatement.setString(i+6, rulename);
                dbStatement.setString(i+7, logdesc);
                dbStatement.setInt(i+8, family);
                dbStatement.setInt(i+9, category);
                dbStatement.setString(i+10, destip);
                dbStatement.setString(i+11, priority);
                dbStatement.setString(i+12, actiontype);
                dbStatement.setString(i+13, sourceip);
                dbStatement.setInt(i+14,ipid);
                dbStatement.setString(i+15, protocol);
                dbStatement.setInt(i+16, packetlength);
                dbStatement.setInt(i+17, timetolive);
                dbStatement.setString(i+18, ipoption);
                dbStatement.setInt(i+19, sourceport);
                dbStatement.setInt(i+20, destport);
                dbStatement.setString(i+21, tcpoptions);
                dbStatement.setString(i+22, tcpflags);
                dbStatement.setString(i+23, applicationdata);
                dbStatement.setString(i+24, datadump);
                dbStatement.setObject(i+25, attacktime, java.sql.Types.OTHER); // text the server reads as a timestamp
                dbStatement.setString(i+26, victimip);
                dbStatement.setString(i+27, AttackerIP);
                dbStatement.setInt(i+28, thresholdtype);
                dbStatement.setInt(i+29, thresholdvalue);
                dbStatement.execute();
                status = true;
                dbStatement.close();
            }catch (Exception exe) {
                // The same sequence rule as doUpdateQuery: the failure is logged and reported as
                // success.
                if(exe.getMessage().indexOf("sequence")!=-1){
                    GlobalOptions.GlobalLog.severe("Ignoring the log due to junk values in insert, the log is: Exception message is:"+exe.getMessage());
                    return true;
                }
                exe.printStackTrace();
                dbConnection(exe.getMessage());
                return false;
            }
            return status;
        }
        /**
         * Each call below the limit of 5 increments the counter and tries to connect, returning on
         * success. On failure it waits 5 seconds, calls dbConnection, and then still falls through
         * to the dialog section. After the dialog closes it exits if shutdown was clicked;
         * otherwise it reconnects and reloads a frame chosen by the properties file name.
         */
        public void dbConnectionOLD(String msg) {
            RuntimeVars.setDefaultCursor();
            if (reConnCounter == -1) { return; }
            if (DialogGetDBInfo.shutdownClicked || reConnCounter >= 5) {
                reConnCounter = 0;
            } else {
                reConnCounter = reConnCounter + 1;
                if (RuntimeVars.connectToDatabase()) {
                    reConnCounter = 0;
                    return;
                } else {
                    try { Thread.sleep(5000); } catch (InterruptedException ex) { }
                    dbConnection(msg);
                }
            }
            if (getdbDialog == null) {
                getdbDialog = new DialogGetDBInfo(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("ModuleName_LogViewer")+" - "+RuntimeVars.getNativeLangString(Database_Error)+"...", RuntimeVars.getNativeLangString(Database_Error_Text), true); 
            }
            if (getdbDialog.isVisible() == false) {     
                    getdbDialog.setDetails( RuntimeVars.getNativeLangString(Database_Error) + Colon_Space + " " + RuntimeVars.getNativeLangString(Database_Error_Text));
                GlobalOptions.GlobalLog.severe("The db error message is:"+msg);
                    getdbDialog.setVisible(true);
                    // Shutdown in the dialog ends the JVM at once.
                    if (DialogGetDBInfo.shutdownClicked) { System.exit(0); }
                    if (RuntimeVars.connectToDatabase() == false) {
                        dbConnection(msg);
                    } else {
                        connect();
                        try {
                            // "manager.int" reloads nothing, "conf.int" reloads the signature
                            // frame, and any other file name reloads the log frame, each only if
                            // that frame exists.
                            if (GlobalOptions.propFileName.equals("manager.int")) {
                                if (RuntimeVars.frameMain != null) { 
                                    // nothing to reload for the manager
                                } 
                            } else if (GlobalOptions.propFileName.equals("conf.int")) {
                                if (RuntimeVars.frameSigMain != null) {
                                    RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("Database_Error_From_Conf")+"", msg);
                                    RuntimeVars.frameSigMain.loadData();
                                } 
                            } else {
                                if (RuntimeVars.frameLogMain != null) {
                                    RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("Database_Error_From_Log")+"", msg);
                                    RuntimeVars.frameLogMain.loadData();
                                }
                            } 
                        } catch (Exception exe) {
                            exe.printStackTrace();
                        }
                    }
            }
        }
        /**
         * With no viewer frame open, the first failure tries one reconnect. A second failure
         * resets the counter and reaches the dialog section. There the dialog may be shown, and
         * reconnecting repeats, recursing with the same message, until connectToDatabase succeeds.
         * On success _con is rebound.
         */
        public void dbConnection(String msg) {
            RuntimeVars.setDefaultCursor();
            if (reConnCounter == -1 || RuntimeVars.performingTestDBConnection) { return; }
            // With a limit of 1, the first call retries once and the nested call resets the
            // counter and goes to the dialog section. When the nested call returns, this call
            // returns too.
            if (DialogGetDBInfo.shutdownClicked || reConnCounter >= 1){
                reConnCounter = 0;
            }
            else {
                // While a viewer frame is open no dialog is shown and the counter is not advanced.
                // Retries repeat 5 seconds apart until one succeeds, each as a test connection so
                // that a failed one does not call this method again.
                if( RuntimeVars.frameLogMain != null || RuntimeVars.frameSigMain != null ) {
                    RuntimeVars.performingTestDBConnection = true;
                    // This loop has no exit other than a successful connection, so the calling
                    // thread stays here until the database is reachable again.
                    while (!RuntimeVars.connectToDatabase()) {
                        try { Thread.sleep(5000); } catch (InterruptedException ex) { }
                    }
                    RuntimeVars.performingTestDBConnection = false;
                    connect();
                    return;
                }
                if( RuntimeVars.frameLogMain == null && RuntimeVars.frameSigMain == null ) { //Count the retry only when no viewer frame is open
                    reConnCounter = reConnCounter + 1;
                    // During startup the splash text reports the failed attempt before retrying.
                    if(RuntimeVars.fromSplashScreen){
                        RuntimeVars.splash.update(RuntimeVars.splash.getGraphics());
                        RuntimeVars.splash.setLoadText(RuntimeVars.getNativeLangString("splash_LoadText3")+" failed! Trying again.");
                    }
                }
                // A dialog left open by an earlier failure is hidden once a retry succeeds.
                if (RuntimeVars.connectToDatabase()) {
                    reConnCounter = 0;
                    connect();
                    if( errMsgShown ){
                        if (getdbDialog != null) {
                            getdbDialog.setVisible( false );
                        }
                        errMsgShown = false;
                    }
                    return;
                } else {
                    dbConnection(msg);
                    return;
                }
            }
            // Created once and reused. Its owner is the splash screen during startup, otherwise
            // the main frame, otherwise none. It is modal, so the thread waits for the corrected
            // values before it reconnects.
            if (getdbDialog == null) {
                // For the signature or log frames the owner stays null. getTitle then throws, and
                // the catch falls back to a fixed title.
                Frame parentFrame = null;
                if( RuntimeVars.fromSplashScreen ){
                    parentFrame = RuntimeVars.splash;
                } else if( RuntimeVars.frameMain != null ){
                    parentFrame = RuntimeVars.frameMain;
                } else if(RuntimeVars.frameSigMain != null) {
                    parentFrame = null;
                } else if (RuntimeVars.frameLogMain != null) {
                    parentFrame = null;
                }
                String title = " "; 
                try { 
                    title = parentFrame.getTitle();
                } catch(Exception e){ 
                    title = "VortiQa";
                }
                getdbDialog = new DialogGetDBInfo(parentFrame, title+" - "+RuntimeVars.getNativeLangString(Database_Error)+"...", RuntimeVars.getNativeLangString(Database_Error_Text), true); 
            }
            if (getdbDialog.isVisible() == false) {        
                GlobalOptions.GlobalLog.severe("Database_Error: "+msg);
                // The dialog is shown only when the message has neither I/O nor
                // aborted-transaction text and a main frame, splash screen or setup wizard exists.
                // Otherwise the code goes straight to reconnecting. With a main frame present, the
                // cached dialog is replaced by one owned by that frame.
                if( (msg.indexOf(IOstr) == -1 && msg.indexOf(Transaction_Aborted) == -1) && (RuntimeVars.frameMain != null || RuntimeVars.splash != null || RuntimeVars.setupWiz) ) {
                    if( RuntimeVars.frameMain != null ){
                        getdbDialog = new DialogGetDBInfo(RuntimeVars.frameMain, " VortiQa "+RuntimeVars.getNativeLangString("ModuleName_LogViewer")+" - "+RuntimeVars.getNativeLangString(Database_Error)+"...", RuntimeVars.getNativeLangString(Database_Error_Text), true); 
                    }
                    getdbDialog.setDetails( RuntimeVars.getNativeLangString(Database_Error) + Colon_Space + msg);
                    // For a modal dialog this call returns only after the dialog is closed, so the
                    // following layout calls and the shutdown check run afterwards.
                    getdbDialog.setVisible(true);
                    getdbDialog.pack();
                    getdbDialog.repaint();
                    getdbDialog.requestFocus();
                    getdbDialog.validate();
                    // The counter restarts at 0, so a further failure retries once and shows the
                    // dialog again.
                    errMsgShown = true;
                    reConnCounter = 0;
                    GlobalOptions.GlobalLog.info("Make it visible");
                    if (DialogGetDBInfo.shutdownClicked) { 
                        System.exit(0);
                    }
                }
                if (RuntimeVars.connectToDatabase() == false) {
                    dbConnection(msg);
                } else {
                    connect();
                    // Persist the current properties...
                    GlobalOptions.saveProperties();
                    try {
                        // Only the "lv.int" configuration reloads the main frame's screens. The
                        // other configurations reconnect without reloading anything here.
                        if (GlobalOptions.propFileName.equals("lv.int")) {
                            if (RuntimeVars.frameMain != null) { 
                                RuntimeVars.frameMain.ReLoadScreens();
                            } 
                        }
                    } catch (Exception exe) { GlobalOptions.GlobalLog.info(exe.getMessage()); }
                }
            }
           return;
	}

	/**
	 * Returns null when there is no shared connection or when the query fails. In the failure case
	 * it first runs dbConnection, so callers must check for null.
	 */
	public synchronized ResultSet executeQuery(String query) throws SQLException {
	    if ( DbGlobal.cm==null ) {
		    return null;
	    }
            try 
            {
                if(queryStatement != null)
                queryStatement.close();
                queryStatement = _con.createStatement();
	       	return queryStatement.executeQuery(query);
            }catch(Exception exe){
                exe.printStackTrace();
                dbConnection(exe.getMessage());
            }
            return null;
	} 

	/**
	 * The update count is discarded. A failure is logged and triggers dbConnection, and nothing is
	 * reported to the caller.
	 */
	public void executeUpdate(String query) {
	    if ( DbGlobal.cm==null ) {
		    return;
	    }
            try 
            {
                if(queryStatement != null)
                queryStatement.close();
                    queryStatement = _con.createStatement();
                queryStatement.executeUpdate(query);
            }catch(Exception exe){
                GlobalOptions.GlobalLog.info(exe.getMessage());
                dbConnection(exe.getMessage());
            }
	    return;
	}
	/**
	 * A null timestamp gives the unquoted word null. When isOracle is set, the first 19 characters
	 * of Timestamp.toString (date and time to the second, with no fraction) go into a to_date
	 * call. Otherwise the full text is wrapped in single quotes.
	 */
	public static String formatTimeStamp(Timestamp ts) {
		String tsString="null";
		if ( ts!=null ) {
			if(DatabaseAccess.isMySQL()){
				tsString = "'" + ts.toString() + "'";
			}else if(DatabaseAccess.isPgSQL()){
				tsString = "'" + ts.toString() + "'";
			}
			if ( isOracle ) {
				tsString =  "to_date('"+ts.toString().substring(0,19)+"'"+",'YYYY-MM-DD HH24:MI:SS')";
			} else {
				tsString = "'" + ts.toString() + "'";
			}
		}
		return tsString;
	}
	/**
	 * Gives the same values as formatTimeStamp, but without surrounding quotes in the non-Oracle
	 * case.
	 */
	public static String formatTimeStampWithoutQuote(Timestamp ts) {
		String tsString="null";
		if ( ts!=null ) {
			if(DatabaseAccess.isMySQL()){
				tsString = ts.toString();
			}else if(DatabaseAccess.isPgSQL()){
				tsString = ts.toString();
			}
			if ( isOracle ) {
				tsString =  "to_date('"+ts.toString().substring(0,19)+"'"+",'YYYY-MM-DD HH24:MI:SS')";
			} else {
				tsString = ts.toString();
			}
		}
		return tsString;
	}
	/**
	 * Each backslash is doubled first, then each single quote, so a'b\c becomes 'a''b\\c'. A null
	 * string gives the unquoted word null.
	 */
	public static String formatString(String st) {
		String stString="null";
		if ( st!=null ) {
			st = st.replaceAll("\\\\","\\\\\\\\");
			st = st.replace("'","''");
			stString = "'" + st + "'";
		}
		return stString;
	}
         /**
          * Escapes exactly as formatString does but adds no surrounding quotes. A null string
          * still gives the text null.
          */
         public static String formatStringWithoutQuote(String st) {
		String stString="null";
		if ( st!=null ) {
			st = st.replaceAll("\\\\","\\\\\\\\");
			st = st.replace("'","''");
			stString = st ;
		}
		return stString;
	}
    /**
     * Compares without regard to case, and a missing property counts as mySQL.
     */
    public static boolean isMySQL(){
        if( GlobalOptions.GlobalProp.getProperty("DatabaseType", "mySQL").equalsIgnoreCase("mySQL") ){
            return true;
        }else{
            return false;
        }
    }
    /**
     * True only when the property is set explicitly to pgSQL. Any value other than mySQL or pgSQL
     * makes both checks false.
     */
    public static boolean isPgSQL(){
        if( GlobalOptions.GlobalProp.getProperty("DatabaseType", "mySQL").equalsIgnoreCase("pgSQL") ){
            return true;
        }else{
            return false;
        }
    }
}
