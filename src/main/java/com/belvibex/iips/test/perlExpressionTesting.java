/*
 * Runs a case-insensitive Perl-style regular expression over a semicolon-separated string of
 * key:value pairs and logs each matched key in lowercase with its value; main passes a fixed
 * pattern and input to testExpr, which searches repeatedly until no pair remains.
 */
package com.belvibex.iips.test;

import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;

public class perlExpressionTesting {

	public static void main(String args[]){   
	    String expr = "/(rule|logth|timeth|pktdir|issuemask):(\\s*)([^;\\s]*)(\\s*);/i";
	    String local = "rule:10186;pktdir:inbound;logth:10;timeth:5;issuemask:MMNMN;";
	    
	    perlExpressionTesting.testExpr(expr, local);
	}
	
	public static void testExpr(String expr, String local){
		Regex reg = null;
		
		try{
			GlobalOptions.GlobalLog.info("Expression is:" + expr);
			if(expr == null){
				GlobalOptions.GlobalLog.info("Expression is null");
			}
			reg = Regex.perlCode(expr);
			
			while(reg.search(local)){ 
				// Group 1 is the key and group 3 the value, with groups 2 and 4 taking the spaces
				// around it, so "rule:10186;" logs "rule" and "10186".
				GlobalOptions.GlobalLog.info("reg.stringMatched(1).toLowerCase()" + reg.stringMatched(1).toLowerCase());
				GlobalOptions.GlobalLog.info("reg.stringMatched(3).toLowerCase()" + reg.stringMatched(3).toLowerCase());
			   	// Searching only the text right of the match moves on to the next pair; without it
			   	// the loop would find the first pair forever.
			   	local = reg.right();       
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
}
