package com.belvibex.iips.util;

import java.util.TimerTask;

/**
     Timer task holding a panel name and panel object; its run method does nothing.
 */


class CleanUPDataTimerTask extends TimerTask {

	String panelName = "";
	Object panelObj;

	public CleanUPDataTimerTask(String pn, Object obj) {
		panelName = pn;
		panelObj = obj;		
	}
	
	/**
	 * Running this task has no effect. panelName and panelObj are only stored.
	 */
	public void run() {
	}
}
