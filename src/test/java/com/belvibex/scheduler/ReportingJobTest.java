/*
 * Runs ReportingJob.generateReport on a freshly opened test database seeded with a schedule and a
 * report, then checks what the run left behind. The first test also starts an EMailDb thread and
 * expects a new PDF whose path and full content appear in an EMails row. The second test seeds one
 * row in each of two log tables and looks for them in the PDF's text. Both tests read the PDF path
 * back from the Reports row and delete the file and its folder in finally.
 */
package com.belvibex.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.util.EMailDb;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * A scheduled report: the job writes the PDF into Reports/, records it on the report and queues
 * the mail with that file attached.
 */
public class ReportingJobTest {

	@Test
	public void scheduledReportIsWrittenAndMailedWithTheNewFile() throws Exception {
		TestDatabase.open("report_job");
		assertTrue(RuntimeVars.connectToDatabase());
		RuntimeVars.getFamilies();
		Statement st = DbGlobal.cm.createStatement();
		// Report, schedule and email group all use id 1, matching the two arguments of
		// generateReport(1, 1) below.
		st.execute("insert into Schedules (ScheduleID, ScheduleName, TimePeriod) values (1, 'Daily', 1)");
		st.execute("insert into EmailGroups (EmailGroupID, EmailGroupName, EmailList) values (1, 'Admins', 'admin@localhost')");
		// FilePath starts as 'gone.pdf', and the test later expects a name beginning
		// 'Daily_Summary_', so it passes only if the job stores a new path.
		st.execute("insert into Reports (ReportID, ReportName, ScheduleID, EmailGroupID, Email, FilePath, Subject)"
				+ " values (1, 'Summary', '1', '1', 1, 'gone.pdf', 'Daily summary')");
		RuntimeVars.emailDb = new EMailDb();
		// A daemon thread does not keep the JVM alive after the tests end.
		RuntimeVars.emailDb.setDaemon(true);
		RuntimeVars.emailDb.start();

		assertTrue(new ReportingJob().generateReport(1, 1));
		Reports report = new Reports();
		report.retrieveByKey(1);
		File pdf = new File(report.getFilePath());
		try {
			assertTrue(pdf.getName().startsWith("Daily_Summary_") && pdf.length() > 0);
			// The mail row is written by another thread, so this polls up to 50 times at 100 ms,
			// about five seconds, and stops once EMails has a row. It then waits a further 500 ms
			// before reading that row.
			for (int i = 0; i < 50 && new Emails().count() == 0; i++)
				Thread.sleep(100);
			Thread.sleep(500);
			ResultSet r = st.executeQuery("select Attachment, length(AttachmentFileContent) from EMails");
			assertTrue(r.next());
			assertEquals(pdf.getPath(), r.getString(1));
			// Equal lengths show that the attached content is the whole file, not just its path.
			assertEquals(pdf.length(), r.getLong(2));
		} finally {
			pdf.delete();
			// File.delete removes a directory only when it is empty, so the PDF has to go first.
			pdf.getParentFile().delete();
		}
	}

	@Test
	public void trafficReportForAnyAddressListsTheLoggedTraffic() throws Exception {
		TestDatabase.open("report_job");
		assertTrue(RuntimeVars.connectToDatabase());
		Statement st = DbGlobal.cm.createStatement();
		st.execute("insert into Schedules (ScheduleID, ScheduleName, TimePeriod) values (1, 'Daily', 1)");
		// In the Reports row below, filter 1 becomes the report's traffic-view filter and filter 2
		// its enforcement filter.
		st.execute("insert into FilterObjects (FilterID, FilterName, FilterType, FilterSourceIP, ReportItems) values (1, 'Sessions', 1, 'Any', '5')");
		st.execute("insert into FilterObjects (FilterID, FilterName, FilterType, FilterSourceIP, ReportItems) values (2, 'Violations', 2, 'Any', '13')");
		st.execute("insert into Reports (ReportID, ReportName, TrafficViewFilterID, TrafficEnforcementFilterID, ScheduleID, FilePath)"
				+ " values (1, 'Traffic', '1', '2', '1', 'gone.pdf')");
		// Each log row is stamped now(), and the assertions below expect its fields in the PDF
		// text.
		st.execute("insert into session_open_event_family (LastLogTime, Protocol, ByteToSrv) values (now(), 'smtp', 200)");
		st.execute("insert into fw_traffic_anomaly_family (logtimestamp, Protocol, DestPort) values (now(), 'udp', 5353)");

		assertTrue(new ReportingJob().generateReport(1, 1));
		Reports report = new Reports();
		report.retrieveByKey(1);
		File pdf = new File(report.getFilePath());
		try {
			PdfReader reader = new PdfReader(pdf.getPath());
			String text = "";
			// PdfReader numbers pages from 1, so the loop runs to getNumberOfPages inclusive.
			for (int i = 1; i <= reader.getNumberOfPages(); i++)
				text += new PdfTextExtractor(reader).getTextFromPage(i);
			reader.close();
			assertTrue(text.contains("smtp 200"));
			assertTrue(text.contains("udp : 5353 1"));
		} finally {
			pdf.delete();
			pdf.getParentFile().delete();
		}
	}
}
