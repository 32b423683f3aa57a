package com.belvibex.iips.util;

import com.belvibex.utility.GlobalOptions;

import java.io.File;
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
 * <p>Title: RulesParseUpdate</p>
 */

public class RulesParseUpdate {
//	 Declare variables
	Vector SigVect		= new Vector();
	Vector PattVect		= new Vector();
	Hashtable HeaderHT 	= new Hashtable();

  RulesParseUpdate() { }
  /**
   * <p>Title: parseXMLRules</p>
   * <p>Title: Function to parse XML file and get signatures, patterns and header </p>
   */
  public boolean parseXMLRules(File xmlfile)
  {
    GlobalOptions.GlobalLog.info("In parseXMLRules()... ");

    boolean parseSuccess = true;
    Hashtable sigHT  	= new Hashtable();

    try
    {
          // Make an  instance of the DocumentBuilderFactory
          DocumentBuilderFactory m_docBuilderFactory = DocumentBuilderFactory.newInstance();
          // Every feature below is set before newDocumentBuilder(). A parser that rejects one
          // throws before any file is read, lands in the Throwable catch, and the method returns
          // false.
          m_docBuilderFactory.setNamespaceAware(false);
          // Keep external entities and DTDs from being loaded
          m_docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          m_docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          m_docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
          // use the factory to take an instance of the document builder
          DocumentBuilder m_docBuilder = m_docBuilderFactory.newDocumentBuilder();
          // parse using the builder to get the DOM mapping of the
          // XML file
          Document m_doc = m_docBuilder.parse(xmlfile);
          //
          //============================================================================
          //                get SIGNATURE details
          //============================================================================

          // Get all Signature Elements - stored in one Node list
          NodeList listOfSignatures = m_doc.getElementsByTagName("signature");
          // Same count as listOfSignatures.getLength(). It is used only for logging.
          int count = m_doc.getElementsByTagName(new String("signature")).getLength();
          GlobalOptions.GlobalLog.info("Signature Count *** "+count);

          Vector	 sigRecord = new Vector();
          String	value    = "";

          String[]	SigNodes = {"id","name","desc","logDesc","rule","identity","cveId","bugtraqId","nessusId",
        					        	    "family","rec"};
          //Loop thru all the <signature>
          for( int i=0 ; i<listOfSignatures.getLength() ; i++ )
          {
          	// Get Current Signature Element
          	Node signatureNode = listOfSignatures.item(i);
            // Check of ELEMENT_NODE type
            if(signatureNode.getNodeType() == Node.ELEMENT_NODE)
            {
              // Cast this as Element
              Element signatureElement = (Element)signatureNode;
              // A fresh table per signature, so records in sigRecord never share one map.
              sigHT  = new Hashtable();

              //Loop thru all the NODES in the <signature> and pick up their values
              for(int NL = 0;NL < SigNodes.length; NL++)
              {
                // Get NAME elements
                NodeList nodeList = signatureElement.getElementsByTagName(SigNodes[NL]);
                // Get first NAME element value
                Node nameNode = nodeList.item(0);

                // If a signature lacks any tag in SigNodes, item(0) is null here. The
                // NullPointerException reaches the Throwable catch and the whole parse fails.
                if(nameNode.hasChildNodes()){
                  // Only the first child's value is kept, not the joined text of all children.
                  value = nameNode.getFirstChild().getNodeValue();
                  sigHT.put(SigNodes[NL], value);
                }else{
        	         // An empty tag is stored as "", so every record holds all SigNodes keys.
        	         sigHT.put(SigNodes[NL], "");
                }
             } // end of  -get indiv signature details
             sigRecord.add(sigHT);

            }//end of -if( signatureNode.getNodeType() == Node.ELEMENT_NODE )

        }// end of for( int i=0 ; i<listOfSignatures.getLength() ; i++ )
        //===============================================================
        setAllSignatures(sigRecord);

        //=========================================================================
        //                    Now work on PATTERN details
        //=========================================================================
        // Get all Pattern Elements - stored in Node list
        NodeList listOfPattern = m_doc.getElementsByTagName("pattern");
        int Patcount = m_doc.getElementsByTagName(new String("pattern")).getLength();
        GlobalOptions.GlobalLog.info("pattern Count *** "+Patcount);

        Vector	 pattRecord = new Vector();
        Hashtable pattHT    = new Hashtable();

        String[]	PattNodes = {"id","applicationName","snet","sip","sp","dip","dp",
                        	        	    "ipproto","pktdir","string"};
      	//Loop thru all the <pattern>
      	for(int i=0 ; i<listOfPattern.getLength() ; i++ )
      	{
        	// Get Current Pattern Element
        	Node patternNode = listOfPattern.item(i);
          // Check of ELEMENT_NODE type
          if(patternNode.getNodeType() == Node.ELEMENT_NODE)
          {
            // Cast this as Element
            Element patternElement = (Element)patternNode;
            // A fresh table per pattern keeps records independent.
            pattHT  = new Hashtable();

            //Loop thru all the NODES in the <pattern> and pick up their values
            for(int NL = 0;NL < PattNodes.length; NL++)
            {
              // Get NAME elements
              NodeList nodeList = patternElement.getElementsByTagName(PattNodes[NL]);
              // Get first NAME element value
              Node nameNode = nodeList.item(0);
              // Same rule as for signatures: a missing PattNodes tag fails the parse, and an empty
              // one becomes "".
              if(nameNode.hasChildNodes()){
                value = nameNode.getFirstChild().getNodeValue();
                pattHT.put(PattNodes[NL], value);
              }else{
                pattHT.put(PattNodes[NL], "");
              }
              GlobalOptions.GlobalLog.info("Pattern### "+value);
            } // end of  -get indiv pattern details
            pattRecord.add(pattHT);

          }//end of -if( patternNode.getNodeType() == Node.ELEMENT_NODE )
        }// end of for( int i=0 ; i<listOfPattern.getLength() ; i++ )
        //===============================================================
        setAllPatterns(pattRecord);

          //
        //================================================================================
        // Now work on HEADER details
        //================================================================================
      	Hashtable headerHT = new Hashtable();

      	int Headercount = m_doc.getElementsByTagName(new String("header")).getLength();
      	String version="";
      	String md5="";
      	// version and md5 come from the first such tag anywhere in the document. If the tag is
      	// missing, item(0) is null and the parse fails. If the tag is empty, the value stays "".
      	if(m_doc.getElementsByTagName(new String("version")).item(0).getFirstChild()!=null){
      		version=m_doc.getElementsByTagName(new String("version")).item(0).getFirstChild().getNodeValue();
      	}
      	if(m_doc.getElementsByTagName(new String("md5")).item(0).getFirstChild()!=null){
      		md5=m_doc.getElementsByTagName(new String("md5")).item(0).getFirstChild().getNodeValue();
      	}
      	GlobalOptions.GlobalLog.info("!!!  Signature version: " + version);
      	headerHT.put("version", version);
      	headerHT.put("md5", md5);

        setHeaders(headerHT);

    } //end of = try
    catch (SAXParseException err) {
        // SAXParseException must stay before SAXException, its superclass, or this branch is
        // unreachable.
        parseSuccess = false;
        GlobalOptions.GlobalLog.info("** Parsing error" + ", line "
             + err.getLineNumber() + ", uri " + err.getSystemId());
        GlobalOptions.GlobalLog.info("   " + err.getMessage());

    }catch (SAXException e) {
        parseSuccess = false;
        // Prints the wrapped cause when the SAXException carries one.
        Exception x = e.getException();
        ((x == null) ? e : x).printStackTrace();

    }catch (Throwable t) {
        parseSuccess = false;
        t.printStackTrace();
    }

    return parseSuccess;
  }

  /**
   * <p>Title: setAllSignatures</p>
   * @param sigVec a Vector of signature Hashtables
   */
	public void setAllSignatures(Vector sigVec) {
		// Keeps the caller's Vector itself, so later changes to it show through
		// getAllSignatures().
		SigVect = sigVec;
	}
  /**
   * <p>Title: getAllSignatures</p>
   * @return a Vector of signature Hashtables
   */
  public Vector getAllSignatures() {
    return SigVect;
  }
  /**
   * <p>Title: setAllPatterns</p>
   * @param pattVec a Vector of pattern Hashtables
   */
  public void setAllPatterns(Vector pattVec) {
    PattVect = pattVec;
  }
  /**
   * <p>Title: getAllPatterns</p>
   * @return a Vector of pattern Hashtables
   */
  public Vector getAllPatterns() {
    return PattVect;
  }
  /**
   * <p>Title: setHeaders</p>
   * @param headerHT a Hashtable
   */
  public void setHeaders(Hashtable headerHT) {
    HeaderHT = headerHT;
  }
  /**
   * <p>Title: getHeaders</p>
   * @return a Hashtable
   */
  public Hashtable getHeaders() {
    return HeaderHT;
  }
}
