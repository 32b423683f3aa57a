/*
 * Sends queued e-mail from a background thread. queueMessage stores messages in the database. run
 * wakes every ten seconds, reads the whole queue and passes it to dequeueEmails once the
 * configured interval has passed or enough messages are waiting. The static flags are shared
 * between the loop and the static methods, so stop, pause and reload requests are noticed between
 * messages. initEmailDetails must build the EMailSender session before anything is sent, and any
 * send error clears the session so the next pass rebuilds it.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Emails;
import com.belvibex.utility.EMailSender;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EMailManager extends Thread
{
	/**
	 * Ends the polling loop once cleared; being an instance field, it is the only flag not shared
	 * through the static methods.
	 */
	private boolean run = true;
	/**
	 * Static so dequeueEmails can stop partway through a batch; run recomputes it from SMTPEnabled
	 * on every pass.
	 */
	private static boolean paused = false;
	private static boolean reloadingSMTPConf = false;
	/**
	 * While set, run only sleeps in 100 ms steps and dequeueEmails stops before the next message.
	 */
	private static boolean stoppedEMailManager = false;
	
	public void StopEMailManager()
	{
		GlobalOptions.GlobalLog.info("StopEMailManager...");
		stoppedEMailManager = true;
	}
	
	public void StartEMailManager()
	{
		GlobalOptions.GlobalLog.info("StartEMailManager...");
		stoppedEMailManager = false;
	}
	
	public void reloadSMTPConfiguration()
	{
		// The reload flag keeps the loop paused during the reload, and initEmailDetails clears
		// both flags again once the new session exists.
		reloadingSMTPConf = true;
		paused = true;
		EMailSender.session = null;
		initEmailDetails();
	}
	
	public static void initEmailDetails()
	{
		EMailSender.session = null;
		GlobalOptions.loadConfiguration();
		EMailSender.initSession(
				GlobalOptions.GlobalProp.getProperty("SMTPIP"), 
				GlobalOptions.GlobalProp.getProperty("SMTPPort", "25")
		);
		reloadingSMTPConf = false;
		paused = false;
	}

	/**
	 * Only writes the message to the database; the run loop sends it later, and a storage error is
	 * logged, not thrown.
	 */
	public static synchronized void queueMessage(Emails eMailMesg)
	{
		try
		{
			RuntimeVars.emailDb.addEMails(eMailMesg);
		}catch(Exception ex)
		{
			GlobalOptions.GlobalLog.severe(ex.getMessage());
		}
	}

	public void run()
	{
		// Starting the clock here means the first interval is counted from thread start.
		Timestamp lastTrigTime = new Timestamp(Calendar.getInstance().getTimeInMillis()); 
		while(run)
		{
			if(stoppedEMailManager)
			{
				try
				{
					sleep(100); // Wait 100 ms
					continue;
				}catch (InterruptedException ie){};
			}

			// DISABLED BY DEFAULT.
			if(GlobalOptions.GlobalProp.getProperty("SMTPEnabled", "no").equalsIgnoreCase("no"))
				paused = true;
			else
				paused = false;
			
			if(paused)
			{
				try
				{
					sleep(100); // Wait 100 ms
					if(!reloadingSMTPConf)
						paused = false;
				}catch (InterruptedException ie){};
			}
			else
			{
				try
				{
					// A missing session is rebuilt on this pass, and sending waits for the next
					// one.
					if(EMailSender.session == null)
						initEmailDetails();
					else
					{
						// Get the list of emails to be sent from the database.
						Emails eMailMesg = new Emails();
						java.util.Vector emailVec = eMailMesg.retrieveAll();
						Timestamp curTime = new java.sql.Timestamp(java.util.Calendar.getInstance().getTimeInMillis());					
						Timestamp t = new Timestamp(java.util.Calendar.getInstance().getTimeInMillis());
						Calendar c = Calendar.getInstance();
						c.setTime(lastTrigTime);
						// With an interval of 5 and a last send at 10:00, the deadline is 10:05.
						c.add(Calendar.MINUTE, Integer.parseInt(GlobalOptions.GlobalProp.getProperty("SMTPInterval", "5")));
						t = new Timestamp(c.getTimeInMillis());
						
						// Send if the SMTPcount or SMTPInterval is reached
						if(curTime.after(t) || 
								Integer.parseInt(GlobalOptions.GlobalProp.getProperty("SMTPCount", "1")) <=
									emailVec.size())
						{
							dequeueEmails(
									emailVec,
									GlobalOptions.easyDateFormat(
											GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"), 
											curTime));
							lastTrigTime = new Timestamp(java.util.Calendar.getInstance().getTimeInMillis());					
						}
					}
				}catch(Exception exe)
				{
					GlobalOptions.GlobalLog.severe(exe.getMessage());
					// Clearing the session makes the next pass reinitialise it.
					EMailSender.session = null;
				}
			}
			try
			{
				// The stopped branch skips this wait through continue, so a stopped manager polls
				// every 100 ms instead.
				sleep(10000); // Wait for 10 seconds.
			}catch (InterruptedException ie){};
		}
	}

	public void StopEmailSendingThread()
	{
		try
		{
			run = false;
			EMailSender.session = null;
			run = false;
		}catch(Exception e){}
	}

	/**
	 * Walks the batch in order and sends each message. A sent message is deleted and recorded as
	 * the last success in the configuration. A failed one is marked 1, so it is skipped on later
	 * batches.
	 */
	public static synchronized void dequeueEmails(java.util.Vector emailVec, String timestampStr) throws Exception
	{
		try
		{
			java.util.Enumeration emailVecEnum = emailVec.elements();
			while(emailVecEnum.hasMoreElements() && !paused && !stoppedEMailManager)
			{
				if(GlobalOptions.GlobalProp.getProperty("SMTPEnabled", "no").equalsIgnoreCase("no"))
				{
					paused = true;
					return;
				}
				else
					paused = false;
				
				Emails tmpEmail = (Emails)
				emailVecEnum.nextElement();
						
				// Only messages marked 0 or 2 are tried; those marked 1 have already failed.
				if(tmpEmail.getFailurevalue()==0 || tmpEmail.getFailurevalue() == 2)
				{
					if(sendEmail(tmpEmail))
					{
						tmpEmail.deleteByKey(tmpEmail.getRecid());
						GlobalOptions.GlobalProp.setProperty("SMTPLastEmailAttemptTime", 
								timestampStr);
						GlobalOptions.GlobalProp.setProperty("SMTPLastEmailAttemptStatus", 
								RuntimeVars.getNativeLangString("Email_Send_Success"));
						GlobalOptions.writeConfiguration();
					}
					else  
					{
						// An audit entry is written only for a message's first failure (mark 0),
						// so a retried message marked 2 is not logged again.
						if (0 == tmpEmail.getFailurevalue()) {
							try {
								String msg = "<html>To Address :" + tmpEmail.getToaddr()+"<br>Subject:"+tmpEmail.getSubject()+"<br>Body:"+tmpEmail.getBody()+"</html>";
								RuntimeVars.auditLogs.addNewSystemActivity(RuntimeVars.getNativeLangString("Email_Send_Failed"), new java.sql.Timestamp(System.currentTimeMillis()), msg);
							}
							catch (Exception e) {
								GlobalOptions.GlobalLog.info("System Activity - EMail Failed " + e.getMessage());
							}
						}
						GlobalOptions.GlobalProp.setProperty("SMTPLastEmailAttemptTime", 
								timestampStr);
						GlobalOptions.GlobalProp.setProperty("SMTPLastEmailAttemptStatus", 
								RuntimeVars.getNativeLangString("Email_Send_Failed"));
						GlobalOptions.writeConfiguration();
						tmpEmail.setFailurevalue(1);
						tmpEmail.updateByKey();
					}					
				}
			}
		}catch(Exception ex)
		{
			GlobalOptions.GlobalProp.setProperty("SMTPLastEmailAttemptTime", timestampStr);
			GlobalOptions.GlobalProp.setProperty("SMTPLastEmailAttemptStatus", RuntimeVars.getNativeLangString("Email_Send_Failed"));
			GlobalOptions.writeConfiguration();
			// Only the message is kept, and the caller in run responds by clearing the session.
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * Returns false rather than throwing for any error from EMailSender.sendMail, so a single bad
	 * message is marked failed instead of ending the batch.
	 */
	private static boolean sendEmail(Emails tmpEmail) throws Exception
	{
		boolean emailSentSuccessfully = false;
		String SMTPServer = GlobalOptions.GlobalProp.getProperty("SMTPIP", "yoursmtpserver");
		String SMTPPort = GlobalOptions.GlobalProp.getProperty("SMTPPort", "25");
		String from = GlobalOptions.GlobalProp.getProperty("SMTPFrom", "intrupro@yoursmtpserver.com");
		String to = tmpEmail.getToaddr();
		String subject = tmpEmail.getSubject();
		String body = tmpEmail.getBody();
		String attachment = tmpEmail.getAttachment();
		SimpleDateFormat formatter = new SimpleDateFormat("MM_dd_yyyy_HHmmss");
		Date reportGenDate = new Date();
		// A timestamp down to the second gives each generated report its own file name.
		String fileName = "IntruPro_IPS_Report_"+formatter.format(reportGenDate)+".pdf";
		if(attachment != null && !attachment.trim().equals("")){
		  // Only a stored PDF is attached, written to a file from the database first; any other
		  // attachment value is dropped and the mail goes out without it.
		  if(attachment.endsWith(".pdf")){
		  if(tmpEmail.createAttachmentFileFromDB(fileName)){
		   attachment = fileName;
		   }
		   else
		   attachment = "";
		  }
		  else
		   attachment = "";
		}
		
		try
		{
			emailSentSuccessfully = EMailSender.sendMail(SMTPServer, SMTPPort, from, 
					to, subject, body, attachment);
			try{
				// Removes the temporary PDF after sending so report files do not pile up.
				if(attachment != null && !attachment.trim().equals("")){
				File file = new File(fileName);
				if(file.exists())
					file.delete();
				}
			}catch (Exception e) {
			}
			
		}catch(Exception ex)
		{
			emailSentSuccessfully = false;
		}
		return emailSentSuccessfully;
	}
}
