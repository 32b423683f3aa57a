package com.belvibex.net;

import com.belvibex.utility.GlobalOptions;

/**
 * <p>Title: ConnectionException</p>
 */

public class ConnectionException extends Exception {

	public ConnectionException() {
		super("ConnectionException was added");
	}

	/**
	 * msg is logged and returned by getMessage().
	 */
	public ConnectionException(String msg) {
		super(msg);
		GlobalOptions.GlobalLog.severe(msg);
	}

}
