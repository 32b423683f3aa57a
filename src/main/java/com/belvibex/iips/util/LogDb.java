/*
 * A consumer thread that drains a static FIFO queue of Command objects into
 * LogManager.parseLogMsg. Producers call addCommand, which appends and clears the paused flag. The
 * loop handles the head, removes it, publishes the size in RuntimeVars.logsInBuffer, and pauses
 * again once the queue is empty.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.utility.Command;
import com.belvibex.utility.GlobalOptions;

import java.util.Vector;

/**
 * Log DB updater thread
 *
 */
public class LogDb extends Thread{

	private static Vector logs = new Vector();
	/**
	 * Starts true, so nothing is processed until the first addCommand.
	 */
	private static boolean paused = true;

	@Override
	public void run() {
		GlobalOptions.GlobalLog.info("Logdb Thread Started");
		RuntimeVars.logQueueLength  = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.LogQueueLength", "5000").toString());
		doWork(); // Update Database
	}
	
	
    private void doWork() {
        while (true) {
            // While idle, a backup or deletion is running or the queue is empty, the loop sleeps
            // 10 ms and polls again. The check below does not test the backup and deletion flags,
            // so queued commands still go through, one per pause.
            if (paused || logs.isEmpty()
            		||FrameLogMain.backupStart || FrameLogMain.deletionOfTALogsStart || FrameLogMain.deletionOfSysLogsStart  ) {
                try {                
                    sleep(10);
                } catch (InterruptedException e) {
                	//do Nothing
                }
            }
            try {
                if (!logs.isEmpty()&&!paused && DbGlobal.cm!=null) {
                	// The head is read before parsing and removed only afterwards. If parseLogMsg
                	// throws, the command stays first and is retried on the next pass.
                	Command nextCmd = (Command) logs.elementAt(0);
                	LogManager.parseLogMsg(nextCmd);                	
                	
                    logs.removeElementAt(0);
                    RuntimeVars.logsInBuffer = logs.size();
                    GlobalOptions.GlobalLog.info("Log cmds in queue: "+RuntimeVars.logsInBuffer);
                    // Holds the same LogDb.class monitor as addCommand. An add therefore either
                    // lands before the emptiness check or clears paused after it, and cannot be
                    // left waiting.
                    synchronized (LogDb.class) {
                        if (logs.isEmpty()) {
                            paused = true;
                        }
                    }
                }
            } catch (Exception Ex) {
            	Ex.printStackTrace();
            	GlobalOptions.GlobalLog.warning("Error occurred while writing the parsing the queued logs, " + Ex.getMessage());
            }
        }
    }

    
    public synchronized static void addCommand(Command command) {
        logs.add(command);
        RuntimeVars.logsInBuffer = logs.size();
        paused = false;
    }
    
    
    public static void main(String a[])
    {
    	LogDb udb = new LogDb();
    }
}
