/*
 * Stores signature files as binary content in the sigFiles table, keyed by vendor name and file
 * name, using the connection that the inherited connect() opens. insert takes the next ID from the
 * current maximum and streams the file's bytes into Content. getVendorStatus looks up the ID
 * stored for a vendor and file pair, and update rewrites Content for an existing ID. Each method
 * opens and closes its own connection and reassigns the shared ps field, so calls on one instance
 * must not overlap.
 */
package com.belvibex.iips.db;

import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SigFilesInsertDb extends DatabaseAccess implements
    Serializable {

    /**
     * Holds the statement of whichever method ran last; each method prepares a new one and closes
     * it before disconnecting.
     */
    PreparedStatement ps = null;

    Statement stmt = null;

    /**
     * Returns true when at least one row was written, and false when the update count is 0 or
     * connect() returns false.
     */
    public boolean insert(String filePath, String vendorName, String fileName)
                           throws SQLException {
        GlobalOptions.GlobalLog.info("In insert()");
        boolean TGstatus = false;
        FileInputStream fis = null;
        try {
            if (connect()) {
                ps = _con.prepareStatement(
                    "insert into sigFiles ( ID,VendorName,FileName,Content) VALUES( ?, ?, ? ,?)");
                // The new ID is one past the current maximum: with IDs 1 to 7 present the row gets
                // 8. On an empty table max(ID) is SQL NULL, getInt reads it as 0, and the first
                // row gets ID 1.
                String query = "select max(ID) from sigFiles";
                ResultSet r = executeQuery(query);
                int ID = 0;
                if (r.next())
                    ID = r.getInt(1);
                GlobalOptions.GlobalLog.info(
                    "Primary key value is .........." + ID);
                ps.setInt(1, (ID + 1));
                ps.setString(2, vendorName);
                ps.setString(3, fileName);
                File image = new File(filePath);
                try {
                    // A missing or unreadable file is rethrown as an SQLException carrying the
                    // IOException message, so callers handle one exception type.
                    fis = new FileInputStream(image);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new SQLException(e.getMessage());
                }
                // The declared length is the file size in bytes, narrowed to int to match this
                // setBinaryStream overload.
                ps.setBinaryStream(4, fis,
                                   (int) (image.length()));
                int count = ps.executeUpdate();
                System.out.println("Rows inserted: " + count);
                // A count above 1 still returns true but records an error message through
                // setError.
                if (count == 0) {
                    setError("Failed to update/insert record");
                    TGstatus = false;
                } else if (count == 1)
                    TGstatus = true;
                else {
                    setError("Multiple Rows Updated (" +
                             count + ")");
                    TGstatus = true;
                }
                ps.close();
                disconnect();
            }
            return TGstatus;
        } catch (SQLException exe) {
            // Only the message is copied into the new exception, so the SQLState and vendor code
            // of the original are not passed on.
            throw new SQLException(exe.getMessage());
        } finally {
            // Closes the file stream on both normal and exception paths; a failure while closing
            // is ignored.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns the ID of the first row matching both names, or 0 when no row matches or connect()
     * returns false.
     */
    public int getVendorStatus(String vendorName, String fileName)
                               throws SQLException {
        int status = 0;
        try {
            if (connect()) {

                ps = _con.prepareStatement("select ID from sigFiles where VendorName=? and FileName=?");
                ps.setString(1, vendorName);
                ps.setString(2, fileName);
                ResultSet r = ps.executeQuery();
                int ID = 0;
                if (r.next())
                    ID = r.getInt(1);
                GlobalOptions.GlobalLog.info(
                    "Primary key value is .........." + ID);
                status = ID;
                ps.close();
                disconnect();
            }
            return status;
        }
        
        catch (SQLException exe) {
            throw new SQLException(exe.getMessage());
        }
    }

    /**
     * Only the Content column of the row whose ID equals Id is rewritten, and Id is joined into
     * the SQL text as an int.
     */
    public boolean update(int Id, String filePath, String vendorName, String fileName)  throws SQLException {
        GlobalOptions.GlobalLog.info("In update()");
        boolean TGstatus = false;
        FileInputStream fis = null;
        try {
            if (connect()) {
               ps = _con.prepareStatement("update sigFiles set Content=? where ID =" + Id);
                    
                
                File image = new File(filePath);
                try {
                    fis = new FileInputStream(image);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new SQLException(e.getMessage());
                }
                ps.setBinaryStream(1, fis, (int) (image.length()));
                int count = ps.executeUpdate();
                System.out.println("Rows inserted: " + count);
                // A count of 0 means no row has that ID.
                if (count == 0) {
                    setError("Failed to update/insert record");
                    TGstatus = false;
                } else if (count == 1)
                    TGstatus = true;
                else {
                    setError("Multiple Rows Updated (" + count +
                             ")");
                    TGstatus = true;
                }
                ps.close();
                disconnect();
            }
            return TGstatus;
        } catch (SQLException exe) {
            throw new SQLException(exe.getMessage());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
