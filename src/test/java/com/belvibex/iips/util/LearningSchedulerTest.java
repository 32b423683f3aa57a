/*
 * Tests learning behaviour against fresh databases. One test starts the LearningScheduler thread
 * and polls the Started column of two learnings. The other calls
 * TALearningFilter.createLearnedServicesRecords directly on two stored sessions and reads the
 * learned services it wrote.
 */
package com.belvibex.iips.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Trafficlearningproperties;

import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.Test;

/**
 * The log listener's learning scheduler ends each started learning at its end time: one that is
 * already over is ended at once, one still running is left started. The learning filter takes the
 * logged sessions that its addresses match.
 */
public class LearningSchedulerTest {

	@Test
	public void learningIsEndedAtItsEndTime() throws Exception {
		Statement st = TestDatabase.open("learning_schedule").createStatement();
		// Both learnings start as Started 1. Learning 1 ended a minute ago; learning 2 ends in an
		// hour.
		st.execute("insert into TrafficLearningProperties (LID, SensorID, LName, Started, EndTime)"
				+ " values (1, 1, 'over', 1, now() - interval '1 minute'), (2, 1, 'running', 1, now() + interval '1 hour')");
		LearningScheduler scheduler = new LearningScheduler();
		scheduler.setDaemon(true);
		scheduler.start();

		// Polls up to 10 s while learning 1 is still 1. An ended learning is expected to read -1,
		// while the running one keeps 1.
		for (int i = 0; i < 100 && started(st, 1) == 1; i++)
			Thread.sleep(100);
		assertEquals(-1, started(st, 1));
		assertEquals(1, started(st, 2));
	}

	@Test
	public void learnedServicesTakeTheSessionsOfADestinationSubnet() throws Exception {
		Statement st = TestDatabase.open("learning_subnet").createStatement();
		st.execute("insert into TrafficSessionLogs (TrafficID, SessionID, SensorID, DestIP, DestPort, Protocol, ConnEstTime)"
				+ " values (1, 1, 1, '10.0.0.5', 80, 'TCP:80', now()), (2, 2, 1, '10.0.1.5', 80, 'TCP:80', now())");
		Trafficlearningproperties lrn = new Trafficlearningproperties();
		lrn.setLid(1);
		lrn.setSensorid(1);
		lrn.setSnet("");
		// Source, source port and protocol are ANY, so only the destination subnet decides which
		// session is taken.
		lrn.setSourceip("ANY");
		lrn.setDestip("10.0.0.0/24");
		lrn.setSourceport("ANY");
		lrn.setProtocol("ANY");
		lrn.setPktdir(2);
		// The window runs one hour either side of now, covering both sessions' ConnEstTime.
		lrn.setStarttime(new Timestamp(System.currentTimeMillis() - 3600000));
		lrn.setEndtime(new Timestamp(System.currentTimeMillis() + 3600000));

		TALearningFilter.createLearnedServicesRecords(lrn, "", "");

		ResultSet r = st.executeQuery("select Address1 from TrafficLearnedServices");
		assertTrue(r.next());
		assertEquals("10.0.0.5", r.getString(1));
		// Only one row, so the session outside the subnet was not learned.
		assertFalse(r.next());
	}

	/**
	 * Reads Started for one LID; the row must exist, as the result of next() is not checked.
	 */
	private int started(Statement st, int lid) throws Exception {
		ResultSet r = st.executeQuery("select Started from TrafficLearningProperties where LID=" + lid);
		r.next();
		return r.getInt(1);
	}
}
