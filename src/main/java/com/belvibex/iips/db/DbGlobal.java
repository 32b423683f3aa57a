/*
 * Static holder for the shared JDBC connection that DatabaseAccess binds and checks for null.
 */
package com.belvibex.iips.db;

import java.sql.Connection;

public class DbGlobal {

	public static Connection cm;

}
