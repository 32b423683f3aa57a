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
	 * msg is only logged, so getMessage() returns null.
	 */
	public ConnectionException(String msg) {
		GlobalOptions.GlobalLog.severe(msg);
	}

}
