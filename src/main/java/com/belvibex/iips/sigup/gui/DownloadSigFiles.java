/*
 * Looks up registration data for an IP address and fetches update files over the network, with
 * each static method doing one task on its own and printing its result to the console.
 * ResolveIPNetwork and ResolveIPArin open a plain socket on the WHOIS port, send the address and
 * collect the reply line by line. ResolveIPWhoIS fetches a web page instead and cuts out the part
 * between two markers. downloadFileSSL and readMain talk HTTPS to a fixed host, and readMain
 * replaces the JVM-wide default HTTPS socket factory. That factory is the only state any method
 * leaves behind.
 */
package com.belvibex.iips.sigup.gui;

import com.belvibex.utility.SSLSocketCreator;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

	/**
	 * Has only static methods and no fields, so callers never need an instance.
	 */
	public class DownloadSigFiles {
	
	/**
	 * Fetches an HTTP page for the address, strips everything up to the last response header's
	 * value, then keeps only the block from OrgName to the first <br> after OrgTechEmail, wrapped
	 * in html tags.
	 */
	public static void ResolveIPWhoIS(String IPAddress){
	try {
		
		String file = "/whois-ip/ip-address/";
		file +=IPAddress+"/";
		String protocol = "http";
		int port = 80;
		String domain = "69.25.212.161";
		URL url = new URL(protocol, domain, port, file);
		try{
			
		HttpURLConnection http = (HttpURLConnection)url.openConnection();
		// This call opens the connection. It returns null when the response has no Content-Type,
		// and then only the word file is printed.
		String ctype = http.getContentType();
		
		if(ctype!=null){
			BufferedInputStream bin = new BufferedInputStream(http.getInputStream());
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();	
			
			int ch=0;
			// Reads the whole body into memory one byte at a time until end of stream.
			while ((ch= bin.read())!=-1){
				
				byteStream.write(ch);
				
			}
			byte dataBytes[] = byteStream.toByteArray();
			int j=1;
			int noOfHeader=0;
			// getHeaderField(j) returns null past the last field, so noOfHeader ends as the last
			// field's index: with fields at 0 to 3, j stops at 4 and noOfHeader is 3.
			for(j=0;;j++){
			String header = http.getHeaderField(j);
			
			if(header==null){
				noOfHeader = j-1;
				break;
			}
			}
			String LastHeader = http.getHeaderField(noOfHeader);
			String arin="";
			// Decodes with the platform default charset.
			String Data = new String(dataBytes);
			int startPos = Data.indexOf(LastHeader);
			// If the last header's value appears in the body, the text after it is kept, otherwise
			// the whole body is. For example, a value "close" in "xxclose<p>" leaves "<p>".
			startPos = (startPos==-1) ? 0 : startPos+LastHeader.length();
			int endPos = Data.length();
			arin = Data.substring(startPos,endPos);
			
			http.disconnect();
	            int n = arin.indexOf("OrgName");
	            if(n!=-1){
	            int m = arin.indexOf("OrgTechEmail");
	           // When OrgTechEmail is missing, m is -1 and the search runs from the start. If the
	           // <br> found lies before OrgName, o < n and arin is printed unchanged.
	           int o = arin.indexOf("<br>",m);
	           if(o>=n){
	           arin = arin.substring(n,o);
	          arin = "<html><br>" + arin + "</html>";
	           }
	            }
			System.out.println(arin);
			}
		else{
			System.out.println("file");	
		}
			}
		catch(IOException e){
			System.err.println(e);
		}
		
	}	
	catch(MalformedURLException e){
		System.err.println(e);
	}	
	}
	/**
	 * Sends the address as a WHOIS query on port 43 and prints the reply without its last two
	 * lines.
	 */
	public static void ResolveIPNetwork(String IPAddress){
		String host = "205.178.188.12";
		String file = "";
		OutputStream out = null;
		InputStream in =null;
		Socket sock = null;
		try {
			InetAddress addr = InetAddress.getByName(host);
			int port = 43;       
			SocketAddress sockaddr = new InetSocketAddress(addr, port);
			// Create an unbound socket  
			sock = new Socket();
			// This method will block no more than timeoutMs.  
			int timeoutMs = 10000;   // 10 seconds  
			// Throws SocketTimeoutException after 10 seconds without a connection, which is caught
			// below.
			sock.connect(sockaddr, timeoutMs);
			boolean flag = sock.isConnected();
			
			System.out.println("Connected ...."+flag);
			if(flag){
				// A WHOIS request is the query text ended by CRLF.
				IPAddress+="\r\n";
				out = sock.getOutputStream();
				byte b[];
				try
				{
				
					// If the runtime has no charset by this name, the UnsupportedEncodingException
					// branch falls back to the platform default encoding.
					b = IPAddress.getBytes("ASCII7");
				} catch(UnsupportedEncodingException e)
				{ 
					b = IPAddress.getBytes();
				}
				out.write(b);
				out.flush();
				in = sock.getInputStream();
				BufferedReader dis = new BufferedReader(new InputStreamReader(in));
				String s="";
				// The server closes the connection after replying, and readLine then returns null.
				// Each line is prefixed with a newline, so file starts with one.
				while((s=dis.readLine())!=null){
					file +="\n"+s; 
				}				
				sock.close();
				dis.close();
				in.close();
				System.out.println("Connection Close......");
				
				// Each cut drops the text after the last newline. For example, "\nA\nB\nC" becomes
				// "\nA\nB" and then "\nA". A one-line reply "\nA" becomes "", and the second cut
				// finds nothing and leaves it.
				int n = file.lastIndexOf("\n");
				if(n!=-1) file = file.substring(0,n);
				n = file.lastIndexOf("\n");
				if(n!=-1) file = file.substring(0,n);			
				System.out.println(file);
			}else{
				System.out.println("Not Connected.....");
			}
		} catch(UnknownHostException e){
			e.printStackTrace();
		} catch(SocketTimeoutException e){
		e.printStackTrace();
		} catch(IOException e){
		e.printStackTrace();
		} finally {
			if(sock!=null){
				try{ sock.close(); }catch(IOException e){ }
			}
		}
		
		
	}
    /**
     * Reads mastercab.xml from the working directory, prints its Content-Length value and that
     * many leading characters, then parses the text from <body> onward as XML. Any failure is
     * printed, not thrown.
     */
    public static void parseXmlFile(){
    	File master= new File("mastercab.xml");
    	BufferedInputStream bin = null;
    	ByteArrayOutputStream byteStream=null;
    	String xmlString ="";
    	DocumentBuilderFactory dBF =null;
    	DocumentBuilder dB =null;
    	Document doc =null;
    	try{
    		bin = new BufferedInputStream(new FileInputStream(master));
        	byteStream = new ByteArrayOutputStream();    	
        	int ch=0;        	
        	while((ch=bin.read())!=-1){
        	byteStream.write(ch);
        	} 
        	byte dataBytes[] = byteStream.toByteArray();
    	String file = new String(dataBytes);
    	String ctype ="Content-Length:";
    	// For "Content-Length: 120\n", fileHeader is " 120" and len is 120. A missing header gives
    	// ct = -1, and the substring then throws StringIndexOutOfBoundsException, which is caught
    	// by the Throwable handler.
    	int ct = file.indexOf(ctype);
    	String temp=  file.substring(ct,file.length());
    	System.out.println("Temp =" +temp);
    	int nl = file.indexOf("\n",ct);
    	String fileHeader = file.substring(ct+ctype.length(),nl);
    	
		System.out.println("Content Type is =" +fileHeader);
    	int len = new Integer(fileHeader.trim()).intValue();
    	// Counts from the start of the file, not from after the headers. A non-numeric value or a
    	// len past the end throws into the Throwable handler.
    	System.out.println("Data is =" +file.substring(0,len));
    	
		xmlString = new String(byteStream.toByteArray());
		// A missing <body> gives -1, and the substring throws.
		int start = xmlString.indexOf("<body>");
		int end = xmlString.length();
		xmlString = xmlString.substring(start,end);
		dBF = DocumentBuilderFactory.newInstance();
		dBF.setNamespaceAware(true);
		dBF.setValidating(true);
		dBF.setIgnoringElementContentWhitespace(true);
		// Do not resolve external entities from the parsed content
		dBF.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dBF.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dB = dBF.newDocumentBuilder();
		doc =dB.parse(new InputSource(new StringReader(xmlString)));
		System.out.println("Root element"+doc.getDocumentElement().getNodeName());
    	}catch(SAXParseException err){
    	
		System.out.println("Parsing error,line No"+err.getLineNumber()+ ", uri "+err.getSystemId());
		System.out.println(" "+err.getMessage());
    	
    	}catch(SAXException e){
    	
		// Prints the wrapped cause when the SAXException carries one.
		Exception x = e.getException();
		((x==null) ? e:x).printStackTrace();
    	}catch(Throwable t){

		t.printStackTrace();

    	}finally{
    		if(bin!=null){
    			try{ bin.close(); }catch(IOException e){ }
    		}
    	}
	}
	/**
	 * Runs a single WHOIS lookup for a fixed address.
	 */
	public static void main(String[] args){
		try{
			DownloadSigFiles.ResolveIPArin("3.3.3.3");
			}catch(Exception e){
				e.printStackTrace();
		}
		}   	
		/**
		 * Same WHOIS exchange as ResolveIPNetwork against another host, but prints the full reply
		 * without trimming lines.
		 */
		public static void ResolveIPArin(String IPAddress){
		String host = "198.41.0.6";
		String file = "";
		OutputStream out = null;
		InputStream in =null;
		Socket sock = null;
		try {
			InetAddress addr = InetAddress.getByName(host);
			int port = 43;       
			SocketAddress sockaddr = new InetSocketAddress(addr, port);
			// Create an unbound socket  
			sock = new Socket();
			// This method will block no more than timeoutMs.  
			int timeoutMs = 10000;   // 10 seconds  
			sock.connect(sockaddr, timeoutMs);
			boolean flag = sock.isConnected();
			
			System.out.println("Connected ...."+flag);
			if(flag){
				IPAddress+="\r\n";
				out = sock.getOutputStream();
				byte b[];
				try
				{
				
					b = IPAddress.getBytes("ASCII7");
				} catch(UnsupportedEncodingException e)
				{ 
					b = IPAddress.getBytes();
				}
				out.write(b);
				out.flush();
				in = sock.getInputStream();
				BufferedReader dis = new BufferedReader(new InputStreamReader(in));
				String s="";
				while((s=dis.readLine())!=null){
					file +="\n"+s; 
				}				
				sock.close();
				dis.close();
				in.close();
				System.out.println("Connection Close......");
				
				int n = file.lastIndexOf("\n");
				System.out.println(file);
			}else{
				System.out.println("Not Connected.....");
			}
		} catch(UnknownHostException e){
			e.printStackTrace();
		} catch(SocketTimeoutException e){
		e.printStackTrace();
		} catch(IOException e){
		e.printStackTrace();
		} finally {
			if(sock!=null){
				try{ sock.close(); }catch(IOException e){ }
			}
		}
		
		
	}
	/**
	 * Sends a hand-built HTTP/1.0 GET with a form-encoded body over a raw socket and prints the
	 * response.
	 */
	public static void httpRequest(String IPAddress){
	Socket socket = null;
	try {
      IPAddress = "queryString=3.4.4.4&method-submit=&successPage=%2Fwhois%2Fresults.jsp&errorPage=%2Fwhois%2Findex.jsp&fatalErrorPage=%2Fcommon%2Ferror.jsp&queryType=ip&currentPage=%2Fwhois%2Findex.jsp&STRING2.x=45&STRING2.y=6";
        
      String data = URLEncoder.encode("queryString", "UTF-8") + "=" + URLEncoder.encode("3.4.4.4", "UTF-8");
	   data += "&" + URLEncoder.encode("method-submit", "UTF-8") + "=" + URLEncoder.encode("&successPage", "UTF-8") + "=" +URLEncoder.encode("%2Fwhois%2Fresults.jsp&errorPage", "UTF-8") + "=" + URLEncoder.encode("%2Fwhois%2Findex.jsp&fatalErrorPage", "UTF-8") + "=" + URLEncoder.encode("%2Fcommon%2Ferror.jsp&queryType", "UTF-8") + "=" + URLEncoder.encode("ip&currentPage", "UTF-8") + "=" + URLEncoder.encode("%2Fwhois%2Findex.jsp&STRING2.x", "UTF-8") + "=" + URLEncoder.encode("45&STRING2.y", "UTF-8") + "=" + URLEncoder.encode("6", "UTF-8");
		String hostname = "205.178.187.11";
        int port = 80;
		
		InetAddress addr = InetAddress.getByName(hostname);
		socket = new Socket(addr, port);

        
        // The body sent is this fixed string, whatever the caller passed.
        IPAddress = "queryString=3.4.4.4&method-submit=&successPage=%2Fwhois%2Fresults.jsp&errorPage=%2Fwhois%2Findex.jsp&fatalErrorPage=%2Fcommon%2Ferror.jsp&queryType=ip&currentPage=%2Fwhois%2Findex.jsp&STRING2.x=45&STRING2.y=6";

        String path = "/enhancedWHOIS.do/";
        BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF8"));
    
       // HTTP/1.0 makes the server close the connection after responding, which ends the readLine
       // loop below.
       wr.write("GET "+path+" HTTP/1.0\r\n");
       // String.length counts characters, which matches the byte count here because the body is
       // plain ASCII.
       wr.write("Content-Length: "+IPAddress.length()+"\r\n");
       wr.write("Content-Type: application/x-www-form-urlencoded\r\n");
       wr.write("\r\n");   
	   wr.write(IPAddress);
       wr.flush();
 
       BufferedReader rd = new BufferedReader(new InputStreamReader(socket.getInputStream()));
       String line;
       String file ="";
      
       while ((line = rd.readLine()) != null) {
          file +="\n"+line;
       }
       wr.close();
       rd.close();
       System.out.println (file);
      
      }catch (Exception e) {
         e.printStackTrace();
      }finally{
         if(socket!=null){
            try{ socket.close(); }catch(IOException e){ }
         }
      }
		}
	/**
	 * Fetches fileName from a fixed HTTPS host over an SSLSocket from SSLSocketCreator and writes
	 * the response bytes to the root of drive C.
	 */
	public static void downloadFileSSL(String fileName){
		String host = "https://172.16.1.165/";
		int port = 443;
		try{
		String path = host + fileName;
		// The URL is only parsed, so a malformed path ends the method through the outer catch.
		URL url = new URL(path);
		SSLSocket serSoc = null;
		FileOutputStream fileOut = null;
		try{
			String hostName = "172.16.1.165";
			SSLSocketCreator sslSC = new SSLSocketCreator(hostName);
			serSoc = sslSC.createSSLSocket();
			serSoc.setNeedClientAuth(false);
			System.out.println("Connection "+ serSoc.isConnected());
			String file = "/iipsupdate-3.6/"+fileName;
			OutputStream out = serSoc.getOutputStream();
			// A bare GET ended by a blank line. The server closes after the response, which ends
			// the read loop.
			String msg ="GET "+file+ " HTTP/1.0\r\n\r\n";		
			byte b[];
			try			{
				
				b = msg.getBytes("ASCII7");
			} catch(UnsupportedEncodingException e)
			{ 
				b = msg.getBytes();
				}
			out.write(b);
			out.flush();
			BufferedInputStream bin = new BufferedInputStream(serSoc.getInputStream());
		   	ByteArrayOutputStream byteStream = new ByteArrayOutputStream();	
		   	int ch=0;
			while ((ch= bin.read())!=-1){
				byteStream.write(ch);
			}
			// Holds the raw response, with the status line and headers included, since nothing is
			// stripped before saving.
			byte dataBytes[] = byteStream.toByteArray();
					
			bin.close();
			byteStream.close();
			String LoadedFile="C:\\"+fileName;
			// A fileName with subdirectories needs those folders to exist, or
			// FileNotFoundException is caught below.
			fileOut = new FileOutputStream(LoadedFile);
			fileOut.write(dataBytes);
			fileOut.flush();
			fileOut.close();
			System.out.println("File Saved Sucessfully.....:"+fileName);
		}catch(IOException e){
			System.err.println(e);
			e.printStackTrace();
		}finally{
			if(fileOut!=null){
				try{ fileOut.close(); }catch(IOException e){ }
			}
			if(serSoc!=null){
				try{ serSoc.close(); }catch(IOException e){ }
			}
		}
		}catch(MalformedURLException e){
			System.err.println(e);
			e.printStackTrace();
		}	
		
	}
	/**
	 * Installs a TLS default socket factory, then connects to a fixed HTTPS URL and prints its
	 * content type.
	 */
	public static void readMain() throws Exception{
		// Install an SSL context that uses the platform's default trust managers
		try {
		    SSLContext sc = SSLContext.getInstance("TLS");
		    // Null key and trust managers make the context use the installed defaults.
		    sc.init(null, null, new SecureRandom());
		    // Changes the default for every HttpsURLConnection created afterwards in this JVM.
		    HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception e) {
		}
		 
		// Now access the https URL
		try {
			String file ="/iipsupdate-3.6/masterCab.xml";
			String protocol = "https";
			int port = 443;
			String domain = "172.16.1.165";
			URL url = new URL(protocol, domain, port, file);
		    HttpsURLConnection con = (HttpsURLConnection)url.openConnection();
		  
		  // Performs the TLS handshake. An IOException here propagates to the caller, because only
		  // MalformedURLException is caught.
		  con.connect();
		  System.out.println("Content type is : "+con.getContentType());
		   
		} catch (MalformedURLException e) {
			
			
		}
		
		}
	}
