/*
 * Sends mail through JavaMail using one static Session that initSession builds from
 * GlobalOptions.GlobalProp and that sendMail and sendMailOLD create on first use. Both split the
 * recipient string on commas and build one message per address. sendMail hands a .pdf attachment
 * to sendMailReport, which sends the body as plain text plus the file, and otherwise sends the
 * body as HTML with no attachment. Errors are logged to GlobalOptions.GlobalLog rather than
 * thrown, and results come back as a boolean.
 */
package com.belvibex.utility;

import com.stevesoft.pat.Regex;

import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class EMailSender {

	public static void main(String[] args) {

	}

	public static Session session = null;

	

	/**
	 * Both arguments are overwritten by the SMTPIP and SMTPPort properties, so the values passed
	 * in are not used. SMTPAuth equal to no in any case, or absent, gives an unauthenticated
	 * session; any other value turns SMTP auth on. If building the session throws, it logs and
	 * returns false, leaving session as it was.
	 */
	public static boolean initSession(String SMTPServer, String SMTPPort) {

		try {
			SMTPServer = GlobalOptions.GlobalProp.getProperty("SMTPIP", "yoursmtpserver");
			SMTPPort = GlobalOptions.GlobalProp.getProperty("SMTPPort", "25");

			Authenticator auth = null;
			Properties props = new Properties();
			props.setProperty("mail.transport.protocol", "smtp");

			props.setProperty("mail.smtp.port", SMTPPort);

			props.setProperty("mail.smtp.host", SMTPServer);
			
			if (GlobalOptions.GlobalProp.getProperty("SMTPAuth", "no").equalsIgnoreCase(
					"no")) {
				props.setProperty("mail.smtp.auth", "false");
				session = Session.getInstance(props, null);
			} else {
				props.setProperty("mail.smtp.auth", "true");
				// Reads SMTPLogin and SMTPPwd when the session asks for credentials, not when the
				// session is built.
				auth = new Authenticator() {
					public PasswordAuthentication getPasswordAuthentication() {
						return new PasswordAuthentication(GlobalOptions.GlobalProp
								.getProperty("SMTPLogin", ""), GlobalOptions.GlobalProp
								.getProperty("SMTPPwd", ""));
					}
				};

				session = Session.getInstance(props, auth);

			}
			return true;

		} catch (Exception exe) {
			GlobalOptions.GlobalLog.severe(exe.getMessage());
		}
		return false;
	}

	/**
	 * Builds a two-part multipart: the body as plain text, then the file at the attachment path
	 * under its own file name. Returns true only if Transport.send completes; any failure is
	 * logged and gives false.
	 */
	public static boolean sendMailReport(Session sesssion, String host,
			String SMTPPort, String from, String to, String subject,
			String body, String attachment) {
		try {

			GlobalOptions.GlobalLog.info("Sending Email With Report as Attachment");
			MimeMessage msg = new MimeMessage(sesssion);
			msg.setFrom(new InternetAddress(from));
			msg.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
			msg.setSubject(subject);

			// create the message part
			BodyPart messageBodyPart = new MimeBodyPart();

			// fill message

			messageBodyPart.setText(body);
			Multipart multipart = new MimeMultipart();
			multipart.addBodyPart(messageBodyPart);

			// Part two is attachment

			messageBodyPart = new MimeBodyPart();
			FileDataSource source = new FileDataSource(attachment);
			messageBodyPart.setDataHandler(new DataHandler(source));
			messageBodyPart.setFileName(source.getName());
			multipart.addBodyPart(messageBodyPart);

			// Put parts in message
			msg.setContent(multipart);

			msg.setSentDate(new Date());
			Transport.send(msg);
			
			return true;
		} catch (MessagingException me) {
			GlobalOptions.GlobalLog.severe(me.getMessage());
		} catch (Exception exe) {
			GlobalOptions.GlobalLog.severe(exe.getMessage());
		}
		return false;
	}
	
	/**
	 * Builds every message itself: a .pdf attachment goes out beside a plain-text body, anything
	 * else as an HTML body with no attachment. MessagingException is caught per recipient, so one
	 * failing address does not stop the rest, and the result is true if any message was sent.
	 */
	public static boolean sendMailOLD(String SMTPServer, String SMTPPort,
			String from, String to, String subject, String body,
			String attachment) throws Exception {

        boolean emailSentSuccessfully=false;
        
		try {

			boolean debug = Boolean.valueOf("true").booleanValue();

			if (session==null){
				initSession(SMTPServer, SMTPPort);
			}

			session.setDebug(debug);
			
			
		    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");  
			
		    // one message per comma-separated recipient
		    while (reg2.search(to)) {
			    String toTemp = reg2.stringMatched(3).trim();
			    try{
					boolean attachMentFlag = false;
					if (attachment != null && !attachment.trim().equals("")) {
						if (attachment.endsWith(".pdf")) {
							attachMentFlag = true;
						} else {
							attachMentFlag = false;
						}
					}
					MimeMessage msg = new MimeMessage(session);
					msg.setFrom(new InternetAddress(from));
					if (!attachMentFlag) {
						msg.setHeader("X-Mailer", "sendhtml");
						msg.setHeader("text/html", "Shift_JIS");
					}
					InternetAddress[] address = { new InternetAddress(toTemp) };
					msg.setRecipients(Message.RecipientType.TO, address);
					msg.setSubject(subject);
		
		
		
					// create and fill the first message part
					MimeBodyPart mbp1 = new MimeBodyPart();
		
					if (attachMentFlag) {
						mbp1.setText(body);
					} else {
						mbp1.setText(body, "text/html");
					}
		
					// create the Multipart and add its parts to it
					Multipart mp = new MimeMultipart("alternative");
					mp.addBodyPart(mbp1);
		
					MimeBodyPart mbp2 = new MimeBodyPart();
					if (attachMentFlag) {
						// attach the file to the message
						FileDataSource fds = new FileDataSource(attachment);
						mbp2.setDataHandler(new DataHandler(fds));
						mbp2.setFileName(fds.getName());
						mp.addBodyPart(mbp2);
						msg.setContent(mp);
					} else {
						msg.setContent(mp, "text/html");
						msg.setDataHandler(new DataHandler(body, "text/html"));
					}
		
		
					// send the message
					msg.setSentDate(new Date());
					Transport.send(msg);
			        emailSentSuccessfully=true;
				    
			    } catch (MessagingException mex) {
			    	GlobalOptions.GlobalLog.severe(mex.getMessage());
			    }
			    to = reg2.right();
     	    } //Big While Loop  
		} catch (Exception exe) {
			GlobalOptions.GlobalLog.severe(exe.getMessage());
		}
		
		return emailSentSuccessfully;
	}

	public static boolean sendMail(String SMTPServer, String SMTPPort,
			String from, String to, String subject, String body,
			String attachment) throws Exception {

        boolean emailSentSuccessfully=false;
        
		try {

			boolean debug = Boolean.valueOf("true").booleanValue();

			// If this initSession fails, session stays null and setDebug below throws; the outer
			// catch logs it and false is returned.
			if (session==null){
				initSession(SMTPServer, SMTPPort);
			}

			session.setDebug(debug);
			
			
		    Regex reg2 = Regex.perlCode("/(\\s*)(\"*)([^,\"]+)(\"*)/i");  
			
		    // one message per comma-separated recipient
		    while (reg2.search(to)) {
			    String toTemp = reg2.stringMatched(3).trim();
			    try{
					boolean attachMentFlag = false;
					if (attachment != null && !attachment.trim().equals("")) {
						// Only a path ending in .pdf is attached; any other non-blank attachment
						// is dropped and the body goes as HTML. On the .pdf path the flag takes
						// each sendMailReport result, so the last recipient's outcome is returned.
						if (attachment.endsWith(".pdf")) {
							attachMentFlag = true;
							emailSentSuccessfully = sendMailReport(session, SMTPServer, SMTPPort, from, toTemp, subject, body, attachment);
						} else {
							attachMentFlag = false;
						}
					}
					
					if (!attachMentFlag){
						MimeMessage msg = new MimeMessage(session);
						msg.setFrom(new InternetAddress(from));
						msg.setHeader("X-Mailer", "sendhtml");
						InternetAddress[] address = { new InternetAddress(toTemp) };
						msg.setRecipients(Message.RecipientType.TO, address);
						msg.setSubject(subject);
			
			
			
						// create and fill the first message part
						MimeBodyPart mbp1 = new MimeBodyPart();
			
						mbp1.setText(body, "text/html");
			
						// create the Multipart and add its parts to it
						Multipart mp = new MimeMultipart("alternative");
						mp.addBodyPart(mbp1);
			
						//THIS MESSAGE IS GOING WITH OUT THE ATTACHMENT
							msg.setContent(mp, "text/html");
							// setDataHandler replaces the multipart set just above, so the message
							// goes out as a single text/html body declared as Shift_JIS.
							msg.setDataHandler(new DataHandler(body, "text/html; charset=Shift_JIS"));					
			
			
						// send the message
						msg.setSentDate(new Date());
						
						Transport transport = session.getTransport();

					    // The finally closes the connection even when sendMessage throws; that
					    // MessagingException is then logged and the loop moves to the next
					    // recipient.
					    transport.connect();						
					    try {
					        transport.sendMessage(msg, msg.getRecipients(Message.RecipientType.TO));
					    } finally {
					        transport.close();
					    }
						
				        emailSentSuccessfully=true;
					}
				    
			    } catch (MessagingException mex) {
			    	GlobalOptions.GlobalLog.severe(mex.getMessage());
			    }
			    to = reg2.right();
     	    } //Big While Loop  
		} catch (Exception exe) {
			GlobalOptions.GlobalLog.severe(exe.getMessage());
		}
		
		return emailSentSuccessfully;
	}

}
