/*
 * A thread that checks every two minutes for learning records marked Started=1 and makes sure that
 * TALearningFilter.createLearningRecords runs for each of them at its end time. scheduledLrnTasks
 * maps each record id to its Timer, so a record that is already scheduled is not scheduled again
 * on later checks. A record whose end time has already passed is processed at once on the polling
 * thread and is not put in the map. The static delete and stop methods write a new Started value
 * for a record and remove its id from the map.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.utility.GlobalOptions;

import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class LearningScheduler extends Thread
{
	public static boolean freeze = true;
	/**
	 * Keyed by the Integer record id, with the Timer from scheduleLearning as the value.
	 */
	static Hashtable scheduledLrnTasks = new Hashtable();


	public void run()
	{
		GlobalOptions.GlobalLog.info( "Learning Scheduler Thread Started");
		doWork();
	}

	private void doWork()
	{

		while (true)
		{
			try
			{

				String where = "";
				Trafficlearningproperties lrnObj = new Trafficlearningproperties();

				// get the learning records that are started....
				where += "(Started=1) ";

				try
				{
					Vector matchingLrnObj = lrnObj.retrieveAllWhere(where);
					GlobalOptions.GlobalLog.info( "Checking for new learning records");

					// if found some learning records....
					if (matchingLrnObj.size()>0)
					{
						for (int i = 0; i < matchingLrnObj.size(); i++)
						{
							lrnObj = (Trafficlearningproperties)matchingLrnObj.elementAt(i);

							// Only records with no entry in the map are scheduled, which stops
							// duplicate timers across the two-minute checks.
							if (scheduledLrnTasks.get(new Integer(lrnObj.getLid())) == null)
							{
								Timer timer = scheduleLearning(lrnObj);
								if (timer != null)
								{
									scheduledLrnTasks.put(new Integer(lrnObj.getLid()), timer);

								}
								else
								{
									// run the learning directly, since end time is already passed.
									GlobalOptions.GlobalLog.info( "Starting creation of learning records for :" + lrnObj.getLname());
									TALearningFilter.createLearningRecords(lrnObj);
									GlobalOptions.GlobalLog.info( "Finished creation of learning records for :" + lrnObj.getLname());
								}
							}
						}
					}
					else
					{
						GlobalOptions.GlobalLog.info( "Zero new learning records");
					}
				}
				catch (SQLException ex)
				{
					GlobalOptions.GlobalLog.severe( "Error trying to query for Learning records");
					ex.printStackTrace();
				}

				// The sleep is inside the outer try, so an interrupt is caught there and the loop
				// keeps going.
				sleep(1000 * 60 * 2);   // wake up after every 2 minutes
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

		}
	}

	private Timer scheduleLearning(final Trafficlearningproperties lrnObj)
	{
		Date tmp = new Date();

		GlobalOptions.GlobalLog.info( "Learning is scheduled for :" + lrnObj.getLname() + ", scheduled at " + lrnObj.getEndtime());
		// Date.compareTo gives 0 or 1 when now is at or after the end time; null then tells the
		// caller to run the learning at once.
		if (tmp.compareTo(lrnObj.getEndtime())== 0 || tmp.compareTo(lrnObj.getEndtime()) == 1)
		{
			GlobalOptions.GlobalLog.severe( "Learning end time is expired for :" + lrnObj.getLname());
			return null;
		}
		else
		{
			// Each record gets its own Timer thread; the task cancels that timer after running
			// once, so the thread can finish.
			final Timer tmr = new Timer();
			tmr.schedule(new TimerTask()
			{
				public void run()
				{
					GlobalOptions.GlobalLog.info( "Starting creation of learning records for :" + lrnObj.getLname());
					TALearningFilter.createLearningRecords(lrnObj);
					GlobalOptions.GlobalLog.info( "Finished creation of learning records for :" + lrnObj.getLname());
					tmr.cancel();
				}
			},
			lrnObj.getEndtime());
			return tmr;
		}
	}

	/**
	 * Marks the record Started=-1 in the database, so the Started=1 query no longer returns it.
	 */
	public static void deleteLearningTask(int lid)
	{
		try
		{
			Trafficlearningproperties lrnObj = new Trafficlearningproperties();
			// retrieve record by key
			lrnObj.retrieveByKey(lid);
			// update the latest status here....
			lrnObj.setStarted(-1);
			lrnObj.updateByKey();
			scheduledLrnTasks.remove(new Integer(lid));
		}
		catch (Exception exe)
		{
			GlobalOptions.GlobalLog.severe( "Error while setting learning started to zero, error is:" + exe.getMessage());
		}
	}

	/**
	 * Marks the record Started=3 in the database and removes its id from the map.
	 */
	public static void stopLearningTask(int lid)
	{
		try
		{
			Trafficlearningproperties lrnObj = new Trafficlearningproperties();
			// retrieve record by key
			lrnObj.retrieveByKey(lid);
			// update the latest status here....
			lrnObj.setStarted(3);
			lrnObj.updateByKey();
			scheduledLrnTasks.remove(new Integer(lid));
		}
		catch (Exception exe)
		{
			GlobalOptions.GlobalLog.severe( "Error while setting learning started to zero, error is:" + exe.getMessage());
		}
	}
}
