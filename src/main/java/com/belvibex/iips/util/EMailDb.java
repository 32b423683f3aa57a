/*
 * Queues Emails objects in memory and writes them to the database from a polling thread. addEMails
 * appends a mail unless the stored count has reached the configured limit, and it always clears
 * the paused flag. The run loop inserts from the head of the queue, pauses again once the queue
 * empties, and sleeps two seconds between passes. Stopping halts only the draining; the thread
 * keeps looping.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Emails;
import com.belvibex.utility.GlobalOptions;

import java.sql.SQLException;
import java.util.Vector;

public class EMailDb extends Thread {
	private static Vector mails = new Vector(100, 100);
	private static boolean paused = true;
	private boolean stoppedEMailDb = false;
	
	private static final String EmptyString = "";
	private static final String Dropped_the_email = "Dropped the email: ";
	private static final String Error_occurred = "Error occurred while writing the inserting the queued mails, ";

	public void StopEMailDb() {
		GlobalOptions.GlobalLog.info("StopEMailDb...");
		stoppedEMailDb = true;
	}

	public void StartEMailDb() {
		GlobalOptions.GlobalLog.info("StartEMailDb...");
		stoppedEMailDb = false;
	}

	@Override
	public void run() {
        // A non-numeric SMTPQueueSize throws here and ends the thread before doWork runs.
        RuntimeVars.mailQueueLength = Integer.parseInt(GlobalOptions.GlobalProp.getProperty("SMTPQueueSize", "100").toString());
		doWork();
	}

	private  void doWork() {
		while (true) {
			while (!stoppedEMailDb && !paused && !mails.isEmpty()) {
				try {
				{
						Emails nextEMail = (Emails) mails.elementAt(0);
						nextEMail.insert();
						// insert email attachment into attachments column in Emails db
						if(nextEMail.getAttachment()!=null && !nextEMail.getAttachment().trim().equals(EmptyString)){
							nextEMail.updateAttachment(nextEMail.getRecid(),nextEMail.getAttachment());
						}
					// The head is removed only after the insert and any attachment update succeed;
					// on an exception it stays queued and is retried after the sleep.
					mails.removeElementAt(0);
					synchronized (EMailDb.class) {
						if (mails.isEmpty()) {
							paused = true;
						}
					}
				}
				} catch (Exception Ex) {
					GlobalOptions.GlobalLog.warning(Error_occurred + Ex.getMessage());
					break;
				}
			}
			try {
				sleep(2000);
			} catch (InterruptedException e) {
			}
		}
	}

	public static synchronized void addEMails(Emails email) {
		Emails tmpEmail = new Emails();

		int cnt = 0;
		try {
			cnt = tmpEmail.count();
			// The limit is compared with count() from a fresh Emails object, not with the
			// in-memory queue size. On an SQLException the mail is neither queued nor logged.
			if (cnt >= RuntimeVars.mailQueueLength) {
				GlobalOptions.GlobalLog.warning(Dropped_the_email + email);
			} else {
				mails.add(email);
			}
		} catch (SQLException e) {
		}

		paused = false;
	}

	public static void main(String[] args) {
		new EMailDb();
	}
}
