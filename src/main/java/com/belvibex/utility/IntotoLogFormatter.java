package com.belvibex.utility;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

class IntotoLogFormatter extends Formatter {

	public IntotoLogFormatter() {
		super();
	}

	/**
	 * Format our log messages in the desired style. This style is:
	 * <level>: <classname>-><methodname>: <message>
	 * 
	 * @param record
	 *            The LogRecord to be formatted.
	 */
	public String format(LogRecord record) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(record.getLevel().toString() + ": ");
		buffer.append(record.getSourceClassName() + "->");
		buffer.append(record.getSourceMethodName() + ": ");
		buffer.append(record.getMessage());
		// Every record ends with CRLF on every platform. No timestamp is added.
		buffer.append("\r\n");
		return buffer.toString();
	} // format
}
