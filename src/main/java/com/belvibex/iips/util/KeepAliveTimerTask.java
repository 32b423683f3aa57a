/*
 * A timer task that asks CmdManager to send a keep-alive on each run, catching every exception so
 * that a failed send does not stop the java.util.Timer that runs it.
 */
package com.belvibex.iips.util;

import com.belvibex.utility.GlobalOptions;

import java.util.TimerTask;

public class KeepAliveTimerTask extends TimerTask
{


	public void run()
	{
		try
		{
			GlobalOptions.GlobalLog.info( "Sending keep alive...");
			CmdManager.sendKeepAlive();
		}
		catch (Exception exe)
		{
			GlobalOptions.GlobalLog.info( "Unexpected problem occurred, while sending the keep alive");
			exe.printStackTrace();
		}
	}

	public static void main(String args[])
	{
		KeepAliveTimerTask t = new KeepAliveTimerTask();
	}
}
