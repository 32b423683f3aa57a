/*
 * A Timer task that reloads the e-mail settings through RuntimeVars.eMailManager and logs any
 * failure.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.util.TimerTask;

public class LoadSMTPConfTimerTask extends TimerTask{

	public void run(){
		// Catching all exceptions keeps the Timer thread alive for later runs.
		try{
			GlobalOptions.GlobalLog.info("Loading SMTP Configuration...");
			RuntimeVars.eMailManager.initEmailDetails();
		}catch(Exception exe){
			GlobalOptions.GlobalLog.info("Unexpected problem occurred, while reloading SMTP Configuration");
			exe.printStackTrace();
		}

	}
	public static void main(String a[]){
		LoadSMTPConfTimerTask lom = new LoadSMTPConfTimerTask();
	}
}
