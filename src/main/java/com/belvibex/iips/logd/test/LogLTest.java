/*
 * Load-test driver that builds simulated log commands and hands them to LogLThread clients, each
 * created with the address from intoto.logIP. startTest starts one thread per client, each
 * preloaded with one log command, then sleeps indefinitely; startTestSingle runs one thread and
 * calls addLogToVector every 10 ms. createSensorRecord inserts database rows named "sensorIP-n"
 * plus a per-sensor schema, the same names startTest puts into its logs. Both start methods
 * install a new ConfigSocket in RuntimeVars before any thread starts. main loads logltest.int and
 * runs the single-thread mode.
 */
package com.belvibex.iips.logd.test;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

//////////////////////////////////////////////////////////////////
//
// This test is to test LogL client module
//
///////////////////////////////////////////////////////////////

public class LogLTest{

	/**
	 * Read when the object is built, so the properties must already be loaded; main does this
	 * before constructing.
	 */
	String LogLIP = GlobalOptions.GlobalProp.getProperty("intoto.logIP", "127.0.0.1");
	String LoglPort = "2011";
	public Vector ClientSockets = new Vector();
	
	
	/**
	 * With noOfSensors of zero the database is still connected but nothing is inserted.
	 */
	public void createSensorRecord(int noOfSensors){
		RuntimeVars.connectToDatabase();
		// The default properties, with intoto.sensorIP overridden, become each sensor's stored
		// profile string.
		Properties prop = GlobalOptions.getDefaults();
		String sensorIP = GlobalOptions.GlobalProp.getProperty("intoto.sensorIP", "127.0.0.1");
		for (int i = 0; i < noOfSensors; i++ ){
			try	{
							
				Sensors sensorObj = new Sensors();
				sensorObj.setSensorip(sensorIP);
				prop.setProperty("intoto.sensorIP",sensorIP);
				sensorObj.setSensorname(sensorIP + "-" + new Integer(i+1 ));
				sensorObj.setSensordesc("Simulator record");
				sensorObj.setEncryption(0);
				sensorObj.setProfile(GlobalOptions.getPropertiesString(prop));
				sensorObj.insert();

				
				String name = sensorObj.getSensorname();
				Vector vecSen = null;
				// The row is looked up again by its unique name to learn the id the database
				// assigned; the name is placed directly inside the quoted SQL condition.
				vecSen = sensorObj.retrieveAllWhere("  SensorName='" + name + "'");
				// No match makes elementAt(0) throw, which the catch below prints before moving on
				// to the next sensor.
				sensorObj = (Sensors)vecSen.elementAt(0);
				RuntimeVars.createSensorSpecSchema("" + sensorObj.getSensorid());
					
			}catch (Exception ex){
				ex.printStackTrace();	
			}
		}
	}
	
	public LogLTest()
	{

	}
	
	public void startTest(int noOfClients)
	{

		RuntimeVars.configSocket = new ConfigSocket();
		// Turned off so the socket setup does not ask for another host during the test.
		RuntimeVars.configSocket.promptForNewHost = false;
		try{
			for (int i = 0; i < noOfClients; i++ )
			{
				Vector vec = new Vector();

				// Client i sends as sensor "sensorIP-(i+1)", matching the rows createSensorRecord
				// makes.
				vec = sendLog(GlobalOptions.GlobalProp.getProperty("intoto.sensorIP", "127.0.0.1") + "-" + new Integer(i+1), vec);
				// A 50 ms pause between clients staggers their start.
				Thread.sleep(50);
				LogLThread logThr = new LogLThread(LogLIP);
				logThr.setVector(vec);
				logThr.start();
				ClientSockets.addElement(logThr);	
			}
			// The loop never ends by itself; only an interrupt reaches System.exit below.
			boolean run = true;
			while (run)
				Thread.sleep(60000);
		}catch (InterruptedException ex)
		{
			ex.printStackTrace();	
		}
	
		System.exit(0);
	}
	
	/**
	 * Unlike startTest this never calls System.exit; it returns only if the sleep is interrupted.
	 */
	public void startTestSingle()
	{
		try{
			RuntimeVars.configSocket = new ConfigSocket();
			String sensorIP = GlobalOptions.GlobalProp.getProperty("intoto.sensorIP", "127.0.0.1");
			RuntimeVars.configSocket.promptForNewHost = false;
				LogLThread logThr = new LogLThread(LogLIP);
				logThr.start();
				ClientSockets.addElement(logThr);	
			
			boolean run = true;
			while (run)	{
				Thread.sleep(10);
					// Every 10 ms the thread gets another log for the bare sensor IP, without the
					// "-n" suffix used in startTest.
					logThr.addLogToVector(sensorIP);
			}
		}catch (InterruptedException ex)
		{
			ex.printStackTrace();	
		}
	}
	
	public static void main(String[] args)
	{
		GlobalOptions.propFileName = "logltest.int";
		GlobalOptions.initLogProperties();
       
   		  LogLTest logl = new LogLTest();
		  logl.startTestSingle();

	}
	
	/**
	 * Builds one log message as typed attributes and appends it to cmds, returning that same
	 * vector. Text values are encoded with the platform charset, integers as 4 network-order bytes
	 * and shorts as 2; the attack time is Timestamp.toString of now, e.g. "2000-01-01 12:00:00.0".
	 */
	public static Vector sendLog(String sensorName, Vector cmds){
		Vector v =  new Vector();
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_FAMILY,"General".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_ATTACK_TIME, new Timestamp(new Date().getTime()).toString().getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_RULEID, "25111".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_PRIORITY, "info".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_ACTION_TYPE, Utility.intToByteNetworkOrder( 1 ) ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_SRC_ADDR, "10.1.9.1".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_DST_ADDR, "10.1.9.2".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_IP_ID, Utility.shortToByteNetworkOrder( (short) 1111) ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_IP_LENGTH, Utility.shortToByteNetworkOrder( (short) 22 ) ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_TTL, Utility.shortToByteNetworkOrder( (short) 2 ) ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_IP_PROTO,"ICMP".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_SRC_PORT, Utility.shortToByteNetworkOrder( (short) 11 ) ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_DST_PORT, Utility.shortToByteNetworkOrder( (short) 22 ) ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_TCP_OPTION, "NO,NO,".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_TCP_FLAG,"AP".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_RULE_MESG, "This log is generated by simulator".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_APPL_DATA, "empty".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_APPL_DATA_DUMP, "empty".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_CONN_SNET, "corp".getBytes() ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_PKT_SNET, Utility.intToByteNetworkOrder( 1 ) ) );
		v.add( new CommandAttribute( CmdManager.IIPS_ATTRIB_TYPE_SENSOR_NAME, sensorName.getBytes() ) );
		
		// The whole attribute list travels as a single send-log command tagged with the protocol
		// version.
		cmds.add( new Command( CmdManager.MSG_EXHG_PROTO_VER, CmdManager.IIPS_SEND_LOG_MSG, v ) );	
		
		return cmds;
	}

	
	/**
	 * Appends one keep-alive command with no attribute list to cmds and returns the same vector;
	 * cat is not read.
	 */
	public static Vector sendKeepAlive(String cat, Vector cmds){
		Vector v =  new Vector();
		
		cmds.add( new Command( CmdManager.MSG_EXHG_PROTO_VER, CmdManager.IIPS_SEND_KEEP_ALIVE_MSG, null ) );	
			
		return cmds;
	}
}
