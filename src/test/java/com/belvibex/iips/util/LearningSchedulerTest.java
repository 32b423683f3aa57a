package com.belvibex.iips.util;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.db.TestDatabase;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * The log listener's learning scheduler ends each started learning at its end time: one that is
 * already over is ended at once, one still running is left started.
 */
public class LearningSchedulerTest {

	@Test
	public void learningIsEndedAtItsEndTime() throws Exception {
		Statement st = TestDatabase.open("learning_schedule").createStatement();
		st.execute("insert into TrafficLearningProperties (LID, SensorID, LName, Started, EndTime)"
				+ " values (1, 1, 'over', 1, now() - interval '1 minute'), (2, 1, 'running', 1, now() + interval '1 hour')");
		LearningScheduler scheduler = new LearningScheduler();
		scheduler.setDaemon(true);
		scheduler.start();

		for (int i = 0; i < 100 && started(st, 1) == 1; i++)
			Thread.sleep(100);
		assertEquals(-1, started(st, 1));
		assertEquals(1, started(st, 2));
	}

	private int started(Statement st, int lid) throws Exception {
		ResultSet r = st.executeQuery("select Started from TrafficLearningProperties where LID=" + lid);
		r.next();
		return r.getInt(1);
	}
}
