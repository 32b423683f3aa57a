/*
 * Sends one mail end to end. A GreenMail SMTP server is started on a free local port and written
 * into the SMTP settings. The mail is queued through EMailManager, the test waits for the EMailDb
 * thread to store it, and then dequeues it so it is sent. Success means the subject arrives and
 * the Emails table ends empty.
 */
package com.belvibex.iips.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.utility.GlobalOptions;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.ServerSocket;
import java.util.Properties;

import org.junit.Test;

/**
 * A mail queued by the programs goes through EMailDb into the Emails table and is sent by
 * EMailManager to the SMTP server of the settings.
 */
public class EMailQueueTest {

	@Test
	public void queuedMailReachesTheSmtpServer() throws Exception {
		TestDatabase.open("email_queue_test");
		// Binding port 0 lets the system pick a free port; the socket is closed at once so
		// GreenMail can bind it.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		try {
			Properties p = GlobalOptions.GlobalProp;
			p.setProperty("SMTPIP", "127.0.0.1");
			p.setProperty("SMTPPort", "" + port);
			p.setProperty("SMTPFrom", "ips@localhost");
			p.setProperty("SMTPEnabled", "yes");
			p.setProperty("SMTPAuth", "no");
			// Writes the settings out so later reads of the configuration find the local server
			// with no authentication.
			GlobalOptions.writeConfiguration();
			RuntimeVars.emailDb = new EMailDb();
			RuntimeVars.emailDb.setDaemon(true);
			RuntimeVars.emailDb.start();

			Emails mail = new Emails();
			mail.setToaddr("admin@localhost");
			mail.setSubject("Alert raised");
			mail.setBody("Sample probe seen");
			EMailManager.queueMessage(mail);
			// Gives EMailDb up to 10 s to insert the queued row.
			for (int i = 0; i < 100 && new Emails().count() == 0; i++) {
				Thread.sleep(100);
			}
			// Loads the SMTP details set above before dequeueEmails sends with them.
			EMailManager.initEmailDetails();
			EMailManager.dequeueEmails(new Emails().retrieveAll(), "now");

			assertTrue(smtp.waitForIncomingEmail(5000, 1));
			assertEquals("Alert raised", smtp.getReceivedMessages()[0].getSubject());
			// A mail that was sent is removed from the queue table.
			assertEquals(0, new Emails().count());
		} finally {
			smtp.stop();
		}
	}
}
