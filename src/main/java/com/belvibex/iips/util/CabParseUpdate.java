package com.belvibex.iips.util;

import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parses the signature cab XML into static state (version, master file, vendor list, per-vendor
 * file details) and edits downloaded signature files. All state is static and shared by every
 * caller.
 */
public class CabParseUpdate {

	/*********************
	 Cab model
	 *********************/
	public static Vector vendorListVect = new Vector();
	/**
	 * Parallel to vendorListVect: entry i holds the file details of vendor i.
	 */
	public static Vector vendorDetailsVect = new Vector();
	public static Hashtable bodyHT = new Hashtable();
	public static String MasterSignatureFileName = "";
	public static String SignatureVersion = "";
	/*********************************************************************************/

	public static FileReader inputFileReader = null;
	/**
	 * Kept static so closeAllStream can release them from any error path.
	 */
	public static FileWriter outputFileWriter = null;
	public static BufferedReader inputStream = null;
	public static PrintWriter outputStream = null;
	
	/**
	 * constructor
	 * 
	 */

	CabParseUpdate() {

	}

	/*********************************************************************************************************************************************************************************/
	/**
	 * Name : parseCabXMLRules Description : parses cab xml rules Parameters :
	 * file : full absoloute file path
	 */

	public static void parseCabXMLRules(String file) {
		// Reads sig_db_version and master_file, records each element child of hardware as a
		// vendor, then collects each vendor's pattern, shim and fallout data. An error skips the
		// rest; the body is emptied first, so a cab that fails to parse gives no SigDbVersion.
		GlobalOptions.GlobalLog.info("In parseCabXMLRules()... " + file);
		setBody(new Hashtable());
		DocumentBuilderFactory m_docBuilderFactory;
		DocumentBuilder m_docBuilder;
		Hashtable vendorListOfFiles = new Hashtable();
		File xmlfile = null;
		try {
			// *******************Base class for converting XML document into DOM Tree (Factory object)
			m_docBuilderFactory = DocumentBuilderFactory.newInstance();
			m_docBuilderFactory.setNamespaceAware(false);
			// Do not resolve external entities or DTDs
			m_docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			m_docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// *******************Create the builder and parse the file using DocumentBuilder object
			m_docBuilder = m_docBuilderFactory.newDocumentBuilder();
			xmlfile = new File(file);
			Document m_doc = m_docBuilder.parse(xmlfile);
			// This local shadows the static bodyHT; setBody below publishes it.
			Hashtable bodyHT = new Hashtable();
			String sig_db_version = "";
			String masterFile = "";
			// A missing element makes item(0) null and throws; an empty one leaves the value as an
			// empty string.
			if (m_doc.getElementsByTagName(new String("sig_db_version")).item(0).getFirstChild() != null) {
				sig_db_version = m_doc.getElementsByTagName(new String("sig_db_version")).item(0).getFirstChild().getNodeValue();
			}
			if (m_doc.getElementsByTagName(new String("master_file")).item(0).getFirstChild() != null) {
				masterFile = m_doc.getElementsByTagName(new String("master_file")).item(0).getFirstChild().getNodeValue();
			}
			MasterSignatureFileName = masterFile;
			SignatureVersion = sig_db_version;
			bodyHT.put("SigDbVersion", sig_db_version);
			bodyHT.put("MasterFile", masterFile);
			setBody(bodyHT);
			/**
			 * Now Generate vendorlist
			 * Check for Hardware Module
			 * Add items in Vendor List
			 */
			Vector vendorList = new Vector();
			 // Merges adjacent text nodes so getFirstChild later returns the whole text.
			 m_doc.getDocumentElement().normalize();
			 NodeList nodes = m_doc.getDocumentElement().getChildNodes();
			 for (int i = 0; i < nodes.getLength(); i++) {
				 Node n = nodes.item(i);
				 if (n.getNodeType() == Node.ELEMENT_NODE) {
					 if (n.getNodeName().equals("hardware")) {
						 NodeList nodes1 = n.getChildNodes();
						 for (int j = 0; j < nodes1.getLength(); j++) {
							 n = nodes1.item(j);
							    if (n.getNodeType() == Node.ELEMENT_NODE) {
							    	// Vendor names are the child element names of hardware, in
							    	// document order.
							    	vendorList.add(n.getNodeName());
							    }
						 }
					 }
				 }
			 }/**** End Of Get VendorList*********/
			 
			 setVendorList(vendorList);
			 

			/**
			 * Generate VendorDetails
			 * 1. Take one vendor from vendorList
			 * 2. get the Nodes corresponding to the vendor name.
			 * 3. Go inside each nodes.
			 * 4. Fetch the Details of the Rules!
			 */
			//**********Get Vendor Details**********//
			
			Vector vendorDetails = new Vector();
			 // Paired by index: patternDb is read with name, shimDb with ckSum, fallOut with
			 // dbTag.
			 String [] PattNodes = {"patternDb","shimDb","fallOut"};
			 String [] SubPattNodes = {"name","ckSum","dbTag"};
			 String value = "";

			for (int vendor=0;vendor<vendorList.size(); vendor++){
				Hashtable listOfFiles = new Hashtable();
				// Takes the first element with the vendor's name anywhere in the document.
				NodeList nd = m_doc.getElementsByTagName((String)vendorList.get(vendor));
				Node patternNode = nd.item(0);
				Element patternElement = (Element) patternNode;
				if (patternNode.getNodeType() == Node.ELEMENT_NODE) {
					for  (int NL=0; NL<PattNodes.length;NL++){
							NodeList nodeList = patternElement.getElementsByTagName(PattNodes[NL]);	
							Node nameNode =  nodeList.item(0);
							//========Get Name Nodes=======//
							// A vendor without this element stores none of its keys.
							if(nameNode != null && nameNode.hasChildNodes()){
								// Searches the whole vendor element and reads the first two
								// matches; a missing one stores no key.
								NodeList nodelist1 = patternElement.getElementsByTagName(SubPattNodes[NL]);	
								for(int i=0;i<2;i++){
									Node node = nodelist1.item(i); //This will give the name, ckSum or dbTag node
									if(node != null && node.hasChildNodes()){
										value = node.getFirstChild().getNodeValue();
										// The index is appended to the key, e.g. "name" gives
										// name0 and name1, which getVendorListOfFiles reads as
										// pattern DB and shim DB.
										listOfFiles.put(SubPattNodes[NL]+i,value);
									}
								}
								value =	 nameNode.getFirstChild().getNodeValue();
								value = Utility.lrtrim(value);
								// Only a trimmed value ending in .fout is stored, under the key
								// fallOut.
								if(value.endsWith(".fout")){
									listOfFiles.put("fallOut",value);
								}
							 }
					}
				}
				// Added even when empty so indexes stay aligned with vendorList.
				vendorDetails.add(listOfFiles);
			}
			setVendorDetails(vendorDetails);
		} 
		catch (SAXParseException err) {
			GlobalOptions.GlobalLog.info("** Parsing error" + ", line " + err.getLineNumber() + ", uri "
						+ err.getSystemId());
			GlobalOptions.GlobalLog.info("   " + err.getMessage());
		} catch (SAXException e) {
			// Report the wrapped cause when the SAXException carries one.
			Exception x = e.getException();
			((x == null) ? e : x).printStackTrace();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}// end Of function parseCabXMLRules
	
	/*************************************************************************************************************************************
	 * Name : setBody
	 * Description : set the body details
	 */
	
	public static void setBody(Hashtable headerHT){
		bodyHT = headerHT;
	}
	
	/*************************************************************************************************************************************
	 * Name : getBody
	 * Description : Gets the body details
	 */
	
	public static Hashtable getBody(){
		return bodyHT;
	}
	
	/*************************************************************************************************************************************
	 * Name : setVendorList
	 * Description : set the Vendorlist
	 */
	public static void setVendorList(Vector vendorListV) {
		vendorListVect = vendorListV;
	}
	
	/*************************************************************************************************************************************
	 * Name : getVendorList
	 * Description : returns the vendorlist vector
	 */
	public static Vector getVendorList() {
		return vendorListVect;
	}
	
	
	/*************************************************************************************************************************************
	 * Name : setVendorDetails
	 * Description : set the vendor Details
	 */
	public static void setVendorDetails(Vector vendorDetails) {
		vendorDetailsVect = vendorDetails;
	}
	
	
	/*************************************************************************************************************************************
	 * Name : getVendorDetails
	 * Description : get the vendor details
	 */
	public static Vector getVendorDetails() {
		return vendorDetailsVect;
	}
	
	/*************************************************************************************************************************************
	 * Name : isVendorInList
	 * Description : Check the vendor List and provide true if present
	 */
	public static boolean isVendorInList(String vendorName) {
		boolean isVendorSupported = false;
		for (int i=0; i < vendorListVect.size(); i++) {
			// Case-insensitive; only the stored name is trimmed, not the argument.
			if(vendorListVect.get(i).toString().trim().equalsIgnoreCase(vendorName)){
				isVendorSupported = true;
				break;
			}
		}
		return isVendorSupported;
	}
	
	
	/*************************************************************************************************************************************
	 * Name : getVendorListOfFiles
	 * Description : Returns back the pattern DB, shim DB and fout file names
	 * of the last matching vendor
	 */
	
	public static Vector getVendorListOfFiles(String vendorName) {	
		// Returns pattern DB, shim DB and fallout names in that order, any of which may be null if
		// the key was never stored; empty when no vendor matches.
		Vector listOfFiles = new Vector();
		Vector vendorList = new Vector();
		Vector vendorDetails = new Vector();
		Hashtable vendorD = new Hashtable();
		boolean flag = false;
		vendorList = getVendorList();
		vendorDetails = getVendorDetails();
		for (int i=0; i < vendorList.size(); i++) {
			if(vendorList.get(i).toString().trim().equalsIgnoreCase(vendorName)){
				// No break, so a later entry with the same name overrides earlier ones.
				vendorD = (Hashtable) vendorDetails.get(i); 
				flag = true;
			}
		}
		if(flag){
			listOfFiles.add((String) vendorD.get("name0"));		//0 is Pattern DB
			listOfFiles.add((String) vendorD.get("name1"));		//1 is SHIM DB
			listOfFiles.add((String) vendorD.get("fallOut"));	//fallout
		}
		return listOfFiles;
	}
	
	/*************************************************************************************************************************************
	 * Name : getVendorDbDetails
	 * Description : Returns Data Base details
	 * Returns back hastable 
	 */
	public static Hashtable getVendorDbDetails(String vendorName){
		// First match wins; an unknown vendor yields an empty Hashtable, never null.
		Vector vendorList = new Vector();
		Vector vendorDetails = new Vector();
		Hashtable vendorD = new Hashtable();
		vendorList = getVendorList();
		vendorDetails = getVendorDetails();
		for (int i=0; i < vendorList.size(); i++) {
			if(vendorList.get(i).toString().trim().equalsIgnoreCase(vendorName)){
				vendorD = (Hashtable) vendorDetails.get(i);
				break;
			}
		}
		return vendorD;
	}


	/*************************************************************************************************************************************
	 * Name : removeHeaderPart
	 * Description : removes the header part (all lines up to the first empty line)
	 */
	
	public static void removeHeaderPart(String fs){
		// Drops every line up to and including the first line that is blank after trimming, writes
		// the rest to Temp.xml, and replaces the original only if deleting it succeeds.
		String[] folder = (String[] )null;
		File tempFile=null,mainFile=null;
		String inLine = null;
		boolean flag = false;
		try{
			if (fs.endsWith(".xml")) {
				// Paths use // as separator, e.g. "sigFiles//cab.xml" puts the temp file at
				// "sigFiles//Temp.xml".
				folder =  fs.split("//");
				mainFile = new File(fs);
				tempFile = new File(folder[0]+"//Temp.xml");
			}
			else if(fs.endsWith(".fout") || fs.endsWith(".sdb") || fs.endsWith(".pdb") || fs.endsWith(".hex") ){ 
				// Two leading segments are kept, e.g. "sigFiles//v//x.fout" gives
				// "sigFiles//v//Temp.xml".
				folder =  fs.split("//");
				mainFile = new File(fs);
				tempFile = new File(folder[0]+"//"+folder[1]+"//Temp.xml");
			}
			File fTest = new File(fs);
			GlobalOptions.GlobalLog.info("File exists .... " + fTest.exists() + "   " + fs);
			if (fTest.exists()) {
				inputFileReader = new FileReader(mainFile);
				outputFileWriter = new FileWriter(tempFile);
				inputStream = new BufferedReader(inputFileReader);
				outputStream = new PrintWriter(outputFileWriter);
				// Without a blank line this consumes the whole file and the result is empty.
				while((inLine = inputStream.readLine()) != null){
					inLine = Utility.lrtrim(inLine);
					if(inLine.length() == 0) 
						break;
					//not required to write header part
				}
				while((inLine = inputStream.readLine()) != null){
					// Lines are written with the platform line separator.
					outputStream.println(inLine);
				}	
				closeAllStream();	
			}
			// Also runs when the file does not exist; delete then returns false and nothing is
			// renamed.
			boolean status1 =   mainFile.delete();
			if (status1){
				tempFile.renameTo(mainFile);
		    }
		} catch (IOException e1) {
			// Releases this class's and DownloadFiles' streams before logging.
			closeAllStream();
			DownloadFiles.closeAllIOStream();
			e1.printStackTrace();
		}catch (Exception e) {
			try{
			closeAllStream();
			DownloadFiles.closeAllIOStream();
			e.printStackTrace();
			}catch (Exception e1) {
				e1.printStackTrace();
			}
		} 

	}
	
/*************************************************************************************************************************************
 *	function :closeAllStream ()
 */
	
	public static void closeAllStream() {
		// Closes wrappers before their readers and writers and nulls each field, so a repeated
		// call does nothing; an IOException stops the remaining closes.
		try {
			if (outputStream != null) {
				outputStream.close();
				 outputStream= null;
			}
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
			if (inputFileReader != null) {
				inputFileReader.close();
				inputFileReader = null;
			}
			if (outputFileWriter != null) {
				outputFileWriter.close();
				outputFileWriter = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*************************************************************************************************************************************
	 * Name : getfOutRuleIds
	 * Description : gets the rules id's in the fout files
	 * returns back the vector of the rules , 
	 */
	public static Vector getfOutRuleIds(String vendorName) {
		Vector RuleId = new Vector();
		Vector VendorFiles = new Vector();
		String fileName = null;
		VendorFiles = getVendorListOfFiles(vendorName);
		// The fallout name is last; an unknown vendor gives an empty list, treated as no fallout
		// file.
		fileName = VendorFiles.isEmpty() ? null : (String)VendorFiles.lastElement();
		if ( fileName != null){
			// E.g. vendor v with file x.fout gives "sigFiles//v//x.fout".
			fileName = "sigFiles//"+vendorName+"//"+fileName;
			RuleId = parseFOutXMLRules(fileName);
		}
		else {
			// Null signals that the vendor has no fallout file recorded.
			RuleId = null;
		}
		return RuleId;
	}
	
	/*************************************************************************************************************************************
	 *	function :parseFOutXMLRules ()
	 */
	
	public static Vector parseFOutXMLRules(String file) {
		// Returns the trimmed text of each ruleId element in document order, skipping empty ones.
		// On error it returns what was gathered so far, which is empty if the parse itself failed.
		GlobalOptions.GlobalLog.info("In parseFOutXMLRules()... ");
		DocumentBuilderFactory m_docBuilderFactory;
		DocumentBuilder m_docBuilder;
		Vector RuleId = new Vector();
		File xmlfile = null;
		String value = "";
		try {
			// *******************Base class for converting XML document into DOM Tree (Factory object)
			m_docBuilderFactory = DocumentBuilderFactory.newInstance();
			m_docBuilderFactory.setNamespaceAware(false);
			// Do not resolve external entities or DTDs
			m_docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			m_docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// *******************Create the builder and parse the file using DocumentBuilder object
			m_docBuilder = m_docBuilderFactory.newDocumentBuilder();
			xmlfile = new File(file);
			Document m_doc = m_docBuilder.parse(xmlfile);
			/**
			 * Now find the number of nodes of Rules and get their names. 
			 */
			int count1 = m_doc.getElementsByTagName(new String("ruleId")).getLength();
			GlobalOptions.GlobalLog.info("ruleId Count ------- "+count1);
			for (int i=0; i<count1; i++){
				if (m_doc.getElementsByTagName(new String("ruleId")).item(i).getFirstChild() != null) {
					value = m_doc.getElementsByTagName(new String("ruleId")).item(i).getFirstChild().getNodeValue();
					value = Utility.lrtrim(value);
					RuleId.add(value);
				}
			}
		} 
		catch (SAXParseException err) {
			GlobalOptions.GlobalLog.info("** Parsing error" + ", line " + err.getLineNumber() + ", uri "
						+ err.getSystemId());
			GlobalOptions.GlobalLog.info("   " + err.getMessage());
		} catch (SAXException e) {
			Exception x = e.getException();
			((x == null) ? e : x).printStackTrace();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	return RuleId;
	}
}
