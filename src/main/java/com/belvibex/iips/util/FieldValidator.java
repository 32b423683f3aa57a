/*
 * Checks form input for e-mail lists, IP addresses, ports, integers and strings. Most methods
 * return a string of localized error items, each starting with RuntimeVars.startLiTag and the
 * field name, and an empty string means the value passed. validateIPAddress turns the numeric
 * result of validateIPAddressMisc (0 valid, 1 bad subnet, 2 bad address) into those messages.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.Utility;

import java.math.BigInteger;
import java.util.StringTokenizer;

import javax.mail.internet.InternetAddress;

public class FieldValidator {

	public static boolean validateEMailAddr(String emailList)
	{
		try {
            // Strict parsing accepts a comma-separated list of addresses, so one malformed entry
            // rejects the whole list.
            InternetAddress.parse(emailList, true);
        } catch (Exception exe) {
        	exe.printStackTrace();
            return false;
        }
		return true;		
	}
	
	public static String validateIPAddress(String fieldName,String filedValue, boolean mandatory)
	{
		String res = "";
		if (mandatory && filedValue.trim().length()<1) {
			res += " " + RuntimeVars.startLiTag + fieldName + ":" + RuntimeVars.getNativeLangString("Must_be_specified");
		} else {
			int resVal = validateIPAddressMisc(filedValue);
			if (resVal == 1) {
					res += " " + RuntimeVars.startLiTag + fieldName + ":" +RuntimeVars.getNativeLangString("FieldValidator_InvalidSubNet");
				} else if (resVal ==2) {
					res += " " + RuntimeVars.startLiTag + fieldName + ":" +RuntimeVars.getNativeLangString("FieldValidator_InvalidIP");
				}
		}
		return res;		
	}
	
	public static int validateIPAddressMisc( String IPAddress) {
		int res = 0;
		try {
			StringTokenizer ip = new StringTokenizer(IPAddress.trim(), "-");
			boolean hyphenFlag = false;
			boolean slashFlag = false;
			int ipc = 0;
			if (IPAddress.trim().indexOf("-") != -1)
				hyphenFlag = true;
			if (IPAddress.trim().indexOf("/") != -1)
				slashFlag = true;
			
		      while (ip.hasMoreTokens()) {
		    	    String tok = ip.nextToken();
		    	    int tmp;
		    	    // Only the first token may carry the /prefix; it is checked and then removed
		    	    // so the octet loop sees a plain address.
		    	    if (slashFlag && ipc == 0) {
		    	    	String subNet = tok.substring(tok.indexOf("/") + 1, tok.length());
		    	    	try {
		    	    		tmp = Integer.parseInt(subNet);
		    	    		if(tmp <1 || tmp>32)
		    	    			res = 1;
		    	    	} catch (Exception exe) {
		    	    		res = 1;
		    	    		exe.printStackTrace();
		    	    	}
		    	    	tok = tok.substring(0, tok.indexOf("/"));
		    	    }
		    	    
		    	    if (hyphenFlag) {
		    	    	ipc ++;
		    	    }
		    	    
		    	    StringTokenizer st = new StringTokenizer(tok, ".");
					int idx = 0;
					boolean inIP =false;
					while (st.hasMoreTokens()) {
						String sToken = st.nextToken();
						idx++;
						tmp = Integer.parseInt(sToken);
						
						if ((tmp < 0) || (tmp > 255)) {
							inIP =true;
							res = 2;
						}
					}
					// For example, "1.2.3" has only three parts and ends with 2, but only when no
					// octet was already out of range.
					if ((idx != 4 || tok.startsWith(".") || tok.endsWith(".") || tok.indexOf("..") != -1) && !inIP)
						res = 2;
				}
				if (hyphenFlag && (ipc != 2) && !slashFlag)
					res = 2;
				
				

		} catch (Exception ex2) {
			res = 2;
		}
		return res;
	}	
	
	public static String validatePortWithRange(String fieldName,String fieldValue, boolean mandatory) {
		String strReturn = "";
		if (fieldValue.trim().length()<1 && mandatory)
			strReturn = strReturn + " " +RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("FieldValidator_Port_must");
		else {
			String tmpStr = new String();
			tmpStr = fieldValue;
			// For a range such as "1000-2000", each end is checked on its own against 1..65535.
			if (tmpStr.indexOf("-") != -1) {
				try {
					int tmp1 = Integer.parseInt(tmpStr.substring(0, tmpStr.indexOf("-")));
					int tmp2 = Integer.parseInt(tmpStr.substring(tmpStr.indexOf("-") + 1, tmpStr.length()));
					if ((tmp1 < 1) || (tmp1 > 65535) || (tmp2 < 1) || (tmp2 > 65535)) {
						strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("FieldValidator_Invalid_Port");
					}
				} catch (NumberFormatException ex) {
					strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("FieldValidator_Invalid_Port");
				}
			} else {
				try {
					int tmp = Integer.parseInt(fieldValue);
					if ((tmp < 1) || (tmp > 65535)) {
						strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("FieldValidator_Invalid_Port");
					}
				}catch(NumberFormatException ex) {
					strReturn = strReturn + RuntimeVars.startLiTag + RuntimeVars.getNativeLangString("FieldValidator_Invalid_Port");
				}
			}
		}
		return strReturn;
	}
	
	public static String validateInteger(String fieldName,String filedValue, boolean mandatory, long lower, long upper){
		String res = "";
		if (mandatory && filedValue.trim().length()<1) {
			res += " " + RuntimeVars.startLiTag + fieldName + ": " + RuntimeVars.getNativeLangString("Must_be_specified") ;
		} else {
			try {
				// BigInteger avoids long overflow, so a 20-digit value above upper is reported as
				// out of range rather than as not an integer.
				BigInteger tmpBig = new BigInteger(filedValue);
				if (tmpBig.compareTo(new BigInteger(""+lower)) < 0 || tmpBig.compareTo(new BigInteger(""+upper)) == 1) {
					res += " " + RuntimeVars.startLiTag + fieldName + ": " + RuntimeVars.getNativeLangString("Invalid_range") + " " + lower + " - " + upper;
				}
			}catch (NumberFormatException exe) {
				res += " " + RuntimeVars.startLiTag + fieldName + ": " + RuntimeVars.getNativeLangString("Invalid_integer") ;
			}
		}
		return res;
	}


	public static String validateString(String fieldName,String filedValue, boolean mandatory, long length){
		String res = "";
		if (mandatory && filedValue.trim().length()<1) {
			res += " " + RuntimeVars.startLiTag + fieldName + ":" + RuntimeVars.getNativeLangString("Must_be_specified");
		} else {
			// The length limit applies to the trimmed value, so surrounding spaces are not
			// counted.
			if(filedValue.trim().length()>length)
				res += " " + RuntimeVars.startLiTag + fieldName + ":" + RuntimeVars.getNativeLangString("length_exceeded") + " " + length;
			
			// This check runs even for optional empty values, and its message does not include the
			// field name.
			if(Utility.lrtrim(filedValue).startsWith("*"))
				res += " " + RuntimeVars.startLiTag + " " + RuntimeVars.getNativeLangString("URI_cannot_start_with_star");  //the URI cannot start with the character * 
		}
		return res;
	}
	
	public static void main(String[] args) {
			
	}

}
