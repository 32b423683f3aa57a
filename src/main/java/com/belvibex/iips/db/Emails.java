/*
 * Maps rows of the EMails table onto an object holding a record id, recipient, subject, body,
 * attachment name and failure value, and runs that table's reads, writes, counts and deletes
 * through helpers inherited from DatabaseAccess. Each database method calls connect() first,
 * builds its SQL with numeric values written into the text, runs it, then calls disconnect(). If
 * connect() returns false, the method returns its starting value: false, -1 or an empty Vector.
 * Readers fill either this object or a new one per row through getFromResultSet. Writers bind the
 * four text fields through executeWithTextFields, which uses _con and so runs only between
 * connect() and disconnect().
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Emails extends DatabaseAccess implements Serializable
																										{
		/**
		 * Key used by every by-key and by-index query; insert overwrites it with the id from
		 * nextId before building its statement.
		 */
		protected int		recid;
		protected String	toaddr;
		protected String	subject;
		protected String	body;
		/**
		 * Starts as an empty string, so an insert or update made without setAttachment binds ""
		 * rather than null in the fourth parameter.
		 */
		protected String attachment = "";
		protected int failurevalue;

		public void setFailurevalue( int failurevalue )
		{
				this.failurevalue = failurevalue;
		}

		public int getFailurevalue()
		{
				return failurevalue;
		}

		public void setRecid( int recid )
		{
				this.recid = recid;
		}

		public int getRecid()
		{
				return recid;
		}

		public void setToaddr( String toaddr )
		{
				this.toaddr = toaddr;
		}

		public String getToaddr()
		{
				return toaddr;
		}

		public void setSubject( String subject )
		{
				this.subject = subject;
		}

		public String getSubject()
		{
				return subject;
		}

		public void setBody( String body )
		{
				this.body = body;
		}

		public String getBody()
		{
				return body;
		}

		public void setAttachment( String attachment )
		{
				this.attachment = attachment;
		}

		public String getAttachment()
		{
				return attachment;
		}

		/**
		 * Reads by column label, so the select must return these columns. Per JDBC, an SQL NULL in
		 * RecID or failurevalue becomes 0 here.
		 */
		public void getFromResultSet( ResultSet r )
				throws SQLException
		{
				recid = r.getInt("RecID");
				toaddr = r.getString("ToAddr");
				subject = r.getString("Subject");
				body = r.getString("Body");
				attachment = r.getString("Attachment");
				failurevalue = r.getInt( "failurevalue" );
		}

		// Select all columns by their primary key
		public boolean retrieveByKey( int recid )
				throws SQLException
		{
				boolean TGstatus = false;

				if ( connect() )
				{
						String query = "select * from EMails where RecID=" + recid ;
						ResultSet r = executeQuery( query );

						// Only the first row is copied into this object; any further rows with the
						// same RecID are ignored.
						if ( r.next() )
						{
								getFromResultSet( r );
								TGstatus = true;
						}

						disconnect();
				}
				return TGstatus ;
		}

		// Select all rows matching the key
		public Vector retrieveAllLikeKey( int recid )
				throws SQLException
		{
				boolean TGstatus = false;
				// Runs the same equality query as retrieveByKey, but builds a new Emails object
				// for every matching row, in result order.
				Vector retRows = new Vector();

				if ( connect() )
				{
						String query = "select * from EMails where RecID=" + recid ;
						ResultSet r = executeQuery( query );

						while ( r.next() )
						{
								Emails curRow = new Emails();
								curRow.getFromResultSet(r);
								retRows.addElement(curRow);
								
						}

						disconnect();
						return retRows;
				}
				return retRows;
		}

		//update based on key
		public boolean updateByKey()
				throws SQLException
		{
			
				boolean TGstatus = false;

				if ( connect() )
				{
						// Only ToAddr, Subject, Body and Attachment are placeholders, in that
						// order, which matches parameter indexes 1 to 4 in executeWithTextFields.
						// RecID and failurevalue are written into the text, so with recid 7 the
						// statement ends "where RecID=7".
						String query = "update EMails set RecID=" + recid + "," +
								"ToAddr=?," +
								"Subject=?," +
								"Body=?," +
								"failurevalue=" + failurevalue + "," +
								"Attachment=?" +
								" where RecID=" + recid ;

						TGstatus = executeWithTextFields( query );
						disconnect();
				}
				return TGstatus ;
		}

		// delete based on key
		public boolean deleteByKey( int recid )
				throws SQLException
		{
				boolean TGstatus = false;

				if ( connect() )
				{
						String query = "delete from EMails where RecID=" + recid ;

						TGstatus = doUpdateQuery( query );
						disconnect();
				}
				return TGstatus ;
		}

		// count by primary key
		public int countByKey( int recid )
				throws SQLException
		{
				// -1 marks a failed connect, which keeps it apart from a real count of 0.
				int count = -1;

				if ( connect() )
				{
						String query = "select count(*) from EMails where RecID=" + recid ;
						ResultSet r = executeQuery( query );

						if ( r.next() )
						{
								count = r.getInt( 1 );
						}

						disconnect();
				}
				return count ;
		}

		// count by primary key
		public int countLikeKey( int recid )
				throws SQLException
		{
				// Runs the same equality count as countByKey.
				int count = -1;

				if ( connect() )
				{
						String query = "select count(*) from EMails where RecID=" + recid ;
						ResultSet r = executeQuery( query );

						if ( r.next() )
						{
								count = r.getInt( 1 );
						}

						disconnect();
				}
				return count ;
		}

		// Select all columns by their an index
		public boolean retrieveByIndex( int recid )
				throws SQLException
		{
				// Identical in query and result to retrieveByKey; RecID serves as both key and
				// index here.
				boolean TGstatus = false;

				if ( connect() )
				{
						String query = "select * from EMails where RecID=" + recid ;

						ResultSet r = executeQuery( query );

						if ( r.next() )
						{
								getFromResultSet( r );
								TGstatus = true;
						}

						disconnect();
				}
				return TGstatus ;
		}

		// Select all rows matching the index
		public Vector retrieveAllLikeIndex( int recid )
				throws SQLException
		{
				boolean TGstatus = false;
				Vector retRows = new Vector();

				if ( connect() )
				{
						String query = "select * from EMails where RecID=" + recid ;

						ResultSet r = executeQuery( query );

						while ( r.next() )
						{
								Emails curRow = new Emails();
								curRow.getFromResultSet( r );
								retRows.addElement(curRow);
						}

						disconnect();
						return retRows;
				}
				return retRows;
		}

		// update based on an indexed column
		public boolean updateByIndex()
				throws SQLException
		{
				boolean TGstatus = false;

				if ( connect() )
				{
						// Same statement as updateByKey apart from one extra space after Body, so
						// the parameter order is the same.
						String query = "update EMails set RecID=" + recid + "," +
								"ToAddr=?," +
								"Subject=?," +
								"Body=?, " +
								"failurevalue=" + failurevalue + "," +
								"Attachment=?" +
								" where RecID=" + recid ;

						TGstatus = executeWithTextFields( query );
						disconnect();
				}
				return TGstatus ;
		}

		// delete based on an index
		public boolean deleteByIndex( int recid )
				throws SQLException
		{
				boolean TGstatus = false;

				if ( connect() )
				{
						String query = "delete from EMails where RecID=" + recid ;

						TGstatus = doUpdateQuery( query );
						disconnect();
				}
				return TGstatus ;
		}

		// count by an index
		public int countByIndex( int recid )
				throws SQLException
		{
				int count = -1;

				if ( connect() )
				{
						String query = "select count(*) from EMails where RecID=" + recid ;

						ResultSet r = executeQuery( query );

						if ( r.next() )
						{
								count = r.getInt( 1 );
						}

						disconnect();
				}
				return count ;
		}

		// count rows matching the index
		public int countLikeIndex( int recid )
				throws SQLException
		{
				int count = -1;

				if ( connect() )
				{
						String query = "select count(*) from EMails where RecID=" + recid ;
						ResultSet r = executeQuery( query );

						if ( r.next() )
						{
								count = r.getInt( 1 );
						}

						disconnect();
				}
				return count ;
		}

		// get a list using an SQL where clause
		public Vector retrieveAllWhere( String where )
				throws SQLException
		{
				boolean TGstatus = false;
				Vector retRows = new Vector();

				if ( connect() )
				{
						// The argument is appended verbatim after "where", so it must be a
						// complete SQL condition such as "failurevalue > 0".
						String query = "select * from EMails where "+where;
						ResultSet r = executeQuery( query );

						while ( r.next() )
						{
								Emails curRow = new Emails();
								curRow.getFromResultSet(r);
								retRows.addElement(curRow);
								
						}

						disconnect();
						return retRows;
				}
				return retRows;
		}

		// get a list of all rows
		public Vector retrieveAll()
				throws SQLException
		{
				boolean TGstatus = false;
				Vector retRows = new Vector();

				if ( connect() )
				{
						String query = "select * from EMails";
						ResultSet r = executeQuery( query );

						while ( r.next() )
						{
								Emails curRow = new Emails();
								curRow.getFromResultSet(r);
								retRows.addElement(curRow);
								
						}

						disconnect();
						return retRows;
				}
				return retRows;
		}

		// Insert a new row
		public boolean insert()
				throws SQLException
		{
				boolean TGstatus = false;

				if ( connect() )
				{
						// nextId connects and disconnects on its own while this method's
						// connection is open, and the statement below runs after that.
						recid = nextId();

						String query = "";

						// If nextId returned -1, the database fills RecID through the Default
						// keyword, and the recid field stays -1.
						if ( recid != -1 )
						{
								query = "insert into EMails ( RecID,ToAddr,Subject,Body , failurevalue,Attachment" + 
										" ) values ( " + recid + "," +
										"?," +
										"?," +
										"?," +
										failurevalue + "," +
										"?" +
										" )" ;
						}
						else
						{
								query = "insert into EMails ( RecID,ToAddr,Subject,Body ,failurevalue, Attachment" + 
										" ) values ( Default ," +
										"?," +
										"?," +
										"?," +
										failurevalue + "," +
										"?" +
										" )" ;
						}

						TGstatus = executeWithTextFields( query );
						disconnect();
				}
				return TGstatus ;
		}

		/**
		 * Sets parameters 1 to 4 from the current field values, so every query passed in needs
		 * exactly four placeholders in the order ToAddr, Subject, Body, Attachment.
		 */
		private boolean executeWithTextFields( String query )
				throws SQLException
		{
				PreparedStatement ps = _con.prepareStatement( query );
				try
				{
						ps.setString( 1, toaddr );
						ps.setString( 2, subject );
						ps.setString( 3, body );
						ps.setString( 4, attachment );
						// True when at least one row changed; an update whose where clause matches
						// nothing returns false.
						return ps.executeUpdate() > 0;
				}
				finally
				{
						// Closing in finally releases the statement even when binding or execution
						// throws.
						ps.close();
				}
		}

		// count all rows
		public int count()
				throws SQLException
		{
				int count = -1;

				if ( connect() )
				{
						String query = "select count(*) from EMails";
						ResultSet r = executeQuery( query );

						if ( r.next() )
						{
								count = r.getInt( 1 );
						}

						disconnect();
				}
				return count ;
		}
	   //for saving attachments to database
	   public boolean updateAttachment( int ID,String filePath){

		   boolean TGstatus = false;
		   FileInputStream fis=null;
		   PreparedStatement ps=null;

		   try{
			   if ( connect() )
				{

				   // This statement stores file bytes in AttachmentFileContent, a separate column
				   // from the Attachment name.
				   ps=_con.prepareStatement("update emails set AttachmentFileContent = ? where recid = ?");
				   File image = new File(filePath);
				   fis = new FileInputStream(image);
				   // The file length is cast to int, which is the length form the setBinaryStream
				   // call takes.
				   ps.setBinaryStream(1, fis, (int)(image.length()));
				   ps.setInt(2, ID);
				   int count = ps.executeUpdate();
					// 0 rows gives false and exactly 1 gives true; any other count also leaves
					// false.
					if( count == 0 )
							TGstatus = false;
					else if( count == 1 )
							TGstatus = true;

					fis.close();
					ps.close();
					disconnect();
			   }
			
		   }
		   catch(Exception exe){
			   // Exceptions are not rethrown; the method returns false after trying to close what
			   // was opened.
			   exe.printStackTrace();
			   try{
            if(fis != null) fis.close();
            if(ps != null) ps.close();   
			   }catch(Exception e){}

		   }
		   return TGstatus;

	   }
	   //Get a unique ID for emails table. Used when saving records.
		public synchronized int nextId()
						throws SQLException
		{
				// Stays -1 if connect fails, which sends insert to its Default branch.
				int id = -1;

				if ( connect() )
				{
						String query = "select max(RecID) from Emails;" ;
						ResultSet r = executeQuery( query );

						if ( r.next() )
						{
								// JDBC getInt returns 0 for SQL NULL, so an empty table gives id
								// 1; with a largest RecID of 41 it gives 42.
								id = r.getInt(1);
								id++ ;
						}

						disconnect();
				}
				return id ;
		}

	/**
	 * Reads the row for the current recid, so call retrieveByKey or setRecid first.
	 */
	public boolean createAttachmentFileFromDB(String fileName)
	{
		String query = "";
		boolean flag = false;

	   try
	   {
		if ( connect() )
		{
			// With no matching row the loop never runs and flag stays false.
			query = "Select attachmentfilecontent from Emails where recid  = " + this.recid;
			ResultSet rs = executeQuery(query);
			while(rs.next())
			{
				byte[] content = rs.getBytes(1);
				File file = new File(fileName);
				// An existing file is removed first, so the bytes from the database replace it
				// rather than mixing with old content.
				if(file.exists())
					file.delete();
				// The writing is handed to RuntimeVars; if several rows matched, the flag from the
				// last one is returned.
				flag = RuntimeVars.createUploadingFilesFromDB(fileName,content);
				GlobalOptions.GlobalLog.info("Creating Attachment File From DB ...."+fileName+"="+flag);
			}
		}
			return flag;
	   }
	   catch(Exception e)
	   {
			// Any exception, including SQLException, is logged and turned into false instead of
			// being thrown.
			GlobalOptions.GlobalLog.severe("Error in Attachment File From DB: "+e.getMessage());
			return false;
	   }
	}

}
