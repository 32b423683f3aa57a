/*
 * Maps intrusion-rule strings to numeric category ids and rewrites the LOCAL part of stored rules.
 * FindCategory hands ANMLYLOGCNTRL rules to findPAFormatRuleCategory. For other rules it tries, in
 * order, the LOCAL rule id, the TO, IPPROTO, DIP and DP fields, and a database port-map query, and
 * every category comes from RuntimeVars.getCategoryFromName. addNewKeyWordsInLocal calls
 * findPktDir to fill in the packet direction and then saves the rule. categoryHash is a shared
 * static cache that buildCategoryHash fills and findProtocol reads; findProtocol rebuilds it on a
 * miss and then caches a made-up protocol:port name.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Rulesmaster;
import com.belvibex.utility.GlobalOptions;
import com.stevesoft.pat.Regex;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Purpose of this Class is getting Category name
 * from the given selector rules.
 * Also Cleaning up data, which are not related key words
 *
 */

public class CategoryFinder {
	
/**
 * Shared by every caller. Keys are protocol+port, or protocol+address+port, and values are
 * port-map category names or made-up names such as TCP:8080. buildCategoryHash swaps in a new
 * table rather than clearing this one.
 */
static public Hashtable categoryHash = new Hashtable();

// This method should find an appropriate category from the rule passed into it.
// The category is taken from the TO, IPPROTO, DIP and DP fields of the rule.

public static int FindCategory(String rule) {

	String selectorStr = "", localStr ="";

	// Rules in the anomaly-control format have no LOCAL/SELECTOR layout, so their category depends
	// only on the range of their rule id.
	if(rule.indexOf("ANMLYLOGCNTRL") != -1)
		return findPAFormatRuleCategory(rule);

	// If the layout is missing, localStr stays empty and the rule-id check below finds nothing.
	Regex reg = Regex.perlCode("/LOCAL=(.*)SELECTOR=(.*)DETECT=(.*)ACTION=(.*)/i");
	if(reg.search(rule)) {
       localStr = reg.stringMatched(1);
       selectorStr = reg.stringMatched(2);
  	}
	
	reg = Regex.perlCode("/(\\w+?)\\s*:\\s*(\\d*);/i");
	// Each pass reads one key:digits; pair, then carries on with the text to the right of the
	// match.
	while(reg.search(localStr)) {
		 try {
		 // A rule id from 100000 to 299999, but outside 160140..160159, forces the cyber-defense
		 // category. For example, rule:150000; matches, while rule:160145; and rule:99999; fall
		 // through to the selector fields. An empty value such as rule:; makes parseInt throw; the
		 // exception is caught so the scan goes on.
		 if(reg.stringMatched(1).toLowerCase().equals("rule") && (Integer.parseInt(reg.stringMatched(2)) >= 100000) && (Integer.parseInt(reg.stringMatched(2)) < 300000) && ((Integer.parseInt(reg.stringMatched(2)) < 160140) || (Integer.parseInt(reg.stringMatched(2)) >= 160160))) {
			 return RuntimeVars.getCategoryFromName("CYBERDEFENSE");
                      }
		 } catch(NumberFormatException nfe) {
		 }
                      localStr = reg.right();
	}

	// Scans the whole rule, not just its SELECTOR part, and a later match for a key overwrites an
	// earlier one. SIP, SP and DIR are matched only so that the scan steps past them.
	reg = Regex.perlCode("/(SIP|DIP|IPPROTO|SP|DP|DIR|TO)\\s*:\\s*([^;\\s]*)\\s*;/i");
	String protocol = "", dp = "", dip = "", to="";
	while(reg.search(rule)) {
		if(reg.stringMatched(1).equalsIgnoreCase("to"))
			to = reg.stringMatched(2);
		else if(reg.stringMatched(1).equalsIgnoreCase("ipproto"))
			protocol = reg.stringMatched(2);
		else if(reg.stringMatched(1).equalsIgnoreCase("dp"))
			dp = reg.stringMatched(2);
		else if(reg.stringMatched(1).equalsIgnoreCase("dip"))
			dip= reg.stringMatched(2);
		// The rule variable is used up here, so any later use of it sees only the text after the
		// last match.
		rule = reg.right();
	}
	// An explicit TO value wins over every other field and is used directly as the category name.
	if(!to.equalsIgnoreCase(""))
		return RuntimeVars.getCategoryFromName(to);

	// The port-map lookup needs all three fields; 0 means no category could be chosen.
	if(protocol.equalsIgnoreCase("") || dip.equalsIgnoreCase("") || dp.equalsIgnoreCase("")) {
		GlobalOptions.GlobalLog.severe("Category finder alert, protocol, dip or dp is null.  The rule is:" + rule);
		return 0;
	}

    // A negated port cannot be looked up in the port map, so the protocol names the category, with
    // any mapped to IP. For example, IPPROTO:TCP; DP:!80; gives the TCP category.
    if(dp.indexOf("!") != -1 ) {
            if(protocol.compareToIgnoreCase("any") == 0)
                   return RuntimeVars.getCategoryFromName("IP");
            return RuntimeVars.getCategoryFromName(protocol);
    }
    String query = DatabaseQueryBuilder.queryForCategoryFinderFindCategorySelect(dip, dp, protocol);       
	DatabaseAccess dbAccess = new DatabaseAccess();
	// If connecting fails or no row comes back, control falls to the protocol fallback below. Only
	// an SQLException returns -1, and only the first row's PortmapCatName is used.
	if(dbAccess.connect()) {
		try {
			ResultSet r = dbAccess.executeQuery(query);
			if(r.next())
				return RuntimeVars.getCategoryFromName(r.getString("PortmapCatName"));
		} catch(SQLException ex) {
			GlobalOptions.GlobalLog.severe("SQL Exception in category finder: " + ex.getMessage());
			ex.printStackTrace();
			return -1;
		}
	}
	
	if(protocol.compareToIgnoreCase("any") == 0)
	{
		return RuntimeVars.getCategoryFromName("IP");
	}
	else
		return RuntimeVars.getCategoryFromName(protocol);

}

/**
 * Returns 0 for blank input, for text without LOCAL, or as soon as DETECT holds a listed keyword.
 * Otherwise it returns 1: when DETECT is empty, when no DETECT keyword is in the list, or when the
 * layout does not match. For example, DETECT=content:"abc"; gives 0 and DETECT=foo:1; gives 1.
 */
public  static int ProbeRule(String ruleString){
		
	if(ruleString.trim().equals(""))
		return 0;
	
	// A plain substring test, so text that mentions LOCAL but lacks the full layout still returns
	// 1 below.
	if(ruleString.indexOf("LOCAL")!= -1) {
		Regex r1 = Regex.perlCode("/(\\s*)LOCAL(\\s*)=(.*)SELECTOR(\\s*)=(.*)DETECT(\\s*)=(.*)ACTION(\\s*)=(.*)/i");
		if(r1.search(ruleString))
		{ 
			if(r1.stringMatched(7).trim().equals(""))
			{	
				return 1;
			}
			else
			{
				// Matches keyword:op value; where the comparison operators and the quotes are
				// optional; group 1 is the keyword.
				Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
				int idx=1;
				String keyword="";
				String detect=r1.stringMatched(7).trim();
				
				while(reg.search(detect)) 
				{
				
					idx=1;
					keyword=reg.stringMatched(idx).toLowerCase();
					if(keyword.equals("cmd") || keyword.equals("cmdlen") 
							|| keyword.equals("state") || keyword.equals("cmdcsrch") 
							|| keyword.equals("community") || keyword.equals("enterprise") 
							|| keyword.equals("mib") || keyword.equals("agentaddr")
							|| keyword.equals("ver") || keyword.equals("commlen") 
							|| keyword.equals("pdu") || keyword.equals("errstat") 
							|| keyword.equals("errindex") || keyword.equals("miblen")
							|| keyword.equals("mibval") || keyword.equals("mibvallen") 
							|| keyword.equals("gentrap") || keyword.equals("spectrap") 
							|| keyword.equals("subn") || keyword.equals("attachn")
							|| keyword.equals("from") || keyword.equals("to") 
							|| keyword.equals("cc") || keyword.equals("bcc") 
							|| keyword.equals("sub") || keyword.equals("subn")
							|| keyword.equals("attach") || keyword.equals("attachn") 
							|| keyword.equals("xid") || keyword.equals("msg") 
							|| keyword.equals("rpcver") || keyword.equals("progno") 
							|| keyword.equals("progver") || keyword.equals("procno") 
							|| keyword.equals("credauth") || keyword.equals("credlen") 
							|| keyword.equals("credcntnt") || keyword.equals("vrfyauth") 
							|| keyword.equals("vrfylen") || keyword.equals("vrfycntnt") 
							|| keyword.equals("targlen") || keyword.equals("targcntnt") 
							|| keyword.equals("xdr") || keyword.equals("arg") 
							|| keyword.equals("arglen") || keyword.equals("argcntnt") 
							|| keyword.equals("icmptype") || keyword.equals("icmpcode") 
							|| keyword.equals("icmpseq") || keyword.equals("urin") 
							|| keyword.equals("uri") || keyword.equals("httpver") 
							|| keyword.equals("urilen") || keyword.equals("uriend") 
							|| keyword.equals("uricsrh") || keyword.equals("method") 
							|| keyword.equals("query") || keyword.equals("opcode") 
							|| keyword.equals("flag") || keyword.equals("rcode") 
							|| keyword.equals("qdcnt") || keyword.equals("ancnt") 
							|| keyword.equals("nscnt") || keyword.equals("arcnt") 
							|| keyword.equals("name") || keyword.equals("type") 
							|| keyword.equals("class") || keyword.equals("dnsttl") 
							|| keyword.equals("rdlen") || keyword.equals("rrcsrch") 
							|| keyword.equals("contentn") || keyword.equals("content") 
							|| keyword.equals("offset") || keyword.equals("depth") 
							|| keyword.equals("dlen"))
					{
						return 0;
					}
				
					detect=reg.right();
				}
			}
		}
		return 1;
	}
	return 0;
}

/**
 * Works out the direction from SIP and DIR in the SELECTOR part. $EXT_NET with INIT, or $INT_NET
 * with RESP, is inbound; the reverse pairs are outbound; otherwise DIR:BOTH is common. Null, blank
 * or empty-selector input gives common, while a rule outside the layout, or any other pairing,
 * gives inbound. For example, SIP:$INT_NET; DIR:INIT; gives outbound.
 */
public static String findPktDir(String ruleString) {		
	String strSelector;
	if(ruleString==null)
		return "common";
	if(ruleString.trim().equals(""))
		return "common";
	Regex r1 = Regex.perlCode("/(\\s*)LOCAL(\\s*)=(.*)SELECTOR(\\s*)=(.*)DETECT(\\s*)=(.*)ACTION(\\s*)=(.*)/i");
	if(r1.search(ruleString)) {
		strSelector = r1.stringMatched(5);
		if(strSelector.trim().equals(""))
			return "common";

		// Unlike the pattern in FindCategory, this one allows no space before the colon.
		Regex reg = Regex.perlCode("/(SIP|DIP|IPPROTO|SP|DP|DIR|TO):(\\s*)([^;\\s]*)(\\s*);/i");
		String SIP = "", DIR = "";
		while(reg.search(strSelector)) {
			if(reg.stringMatched(1).toLowerCase().equals("sip"))
				SIP = reg.stringMatched(3);
			else if(reg.stringMatched(1).toLowerCase().equals("dir"))
				DIR = reg.stringMatched(3);
			strSelector = reg.right();
		}
		if((SIP.equalsIgnoreCase("$EXT_NET") && DIR.equalsIgnoreCase("INIT")) 
				|| (SIP.equalsIgnoreCase("$INT_NET") && DIR.equalsIgnoreCase("RESP")))
			return "inbound";
		else if((SIP.equalsIgnoreCase("$EXT_NET") && DIR.equalsIgnoreCase("RESP")) 
				|| (SIP.equalsIgnoreCase("$INT_NET") && DIR.equalsIgnoreCase("INIT")))
			return "outbound";		
		else if(DIR.equalsIgnoreCase("BOTH"))
			return "common";
	}
	return "inbound";	
}

/**
 * Rewrites the rule's default text in place, saves it with updateByKey and returns the same
 * object.
 */
public static Rulesmaster addNewKeyWordsInLocal(Rulesmaster rule){
		
		String strLocal="", updatedLocalString = "";
		String ruleString=rule.getDefaultrule();
		if(ruleString.trim().equals(""))
		{
			// A blank rule whose name lacks the deletion marker becomes an ANMLYLOGCNTRL rule with
			// fixed thresholds and family 8. A blank rule that has the marker is saved unchanged.
			if(rule.getRulename().indexOf("(Deleted from Intoto Server)")==-1)
			{
				updatedLocalString="rule:"+rule.getRuleid()+";logth:1;timeth:5;issuemask:MMMMM;actiontype:4;";
				rule.setDefaultrule("ANMLYLOGCNTRL="+updatedLocalString);
				if(rule.getFamily()!=8)
					rule.setFamily(8);
			}
		}
		else
		{
		Regex r1 = Regex.perlCode("/(\\s*)LOCAL(\\s*)=(.*)SELECTOR(\\s*)=(.*)DETECT(\\s*)=(.*)ACTION(\\s*)=(.*)/i");
		if(r1.search(ruleString))
		{ 
			strLocal = r1.stringMatched(3);
			if(strLocal!=null)
			{
				if(strLocal.trim().equals(""))
				{				
					// For rule id 7 and an inbound direction this builds
					// rule:7;pktdir:inbound;logth:1;timeth:5;issuemask:MMMMM;.
					updatedLocalString = "rule:"+rule.getRuleid()+";pktdir:"+findPktDir(ruleString)+";logth:1;timeth:5;issuemask:MMMMM;";
				}
				else
				{
					String pktDir = findPktDir(ruleString);
					rule.setPktDir(RuntimeVars.getPacketDirectionFromName(pktDir));
					String ruleid="", logth="";
					// Only the existing rule and logth entries are kept. pktdir is recomputed,
					// timeth and issuemask are reset to fixed values, and keys such as actiontype
					// are dropped. For example, rule:5;logth:3;timeth:9; with an outbound
					// direction becomes rule:5;pktdir:outbound;logth:3;timeth:5;issuemask:MMMMM;.
					// A missing rule entry stays missing.
					Regex reg = Regex.perlCode("/(rule|logth|timeth|pktdir|issuemask):(\\s*)([^;\\s]*)(\\s*);/i");
					while(reg.search(strLocal)) {
						if(reg.stringMatched(1).toLowerCase().equals("rule"))
							ruleid = "rule:" + reg.stringMatched(3)+";";
						else if(reg.stringMatched(1).toLowerCase().equals("logth"))
							logth = "logth:" + reg.stringMatched(3)+";";
						strLocal = reg.right();
					}
					updatedLocalString = ruleid + "pktdir:"+pktDir+";"+logth+"timeth:5;issuemask:MMMMM;";
				}
			}
		}

		//Obtain all strings from the rule and set it back again
		String selector = ";", detection = ";", action = ";";
		// Any section the pattern did not capture is written back as a bare semicolon.
		if(r1.stringMatched(5)!=null)
			selector = r1.stringMatched(5);
		if(r1.stringMatched(7)!=null)
			detection = r1.stringMatched(7);	
		if(r1.stringMatched(9)!=null)
			action = r1.stringMatched(9);
		// If the layout did not match, no LOCAL string was built and the default rule is kept as it is.
		if(updatedLocalString.equals(""))
			rule.setDefaultrule(ruleString);
		else
			rule.setDefaultrule("LOCAL="+updatedLocalString+"SELECTOR="+selector+"DETECT="+detection+"ACTION="+action);
		}
		// A failed save is ignored, and the rule comes back with its in-memory changes either way.
		try{
			 rule.updateByKey();
		    }		
		catch(SQLException se){}
			return rule;
	}

public static int findPAFormatRuleCategory(String ruleString)
{
	// Starts at 1, so a rule with no rule: entry is classed as HTTP.
	int ruleid = 1;
	String protcolAnomaly = "";
	try
	{
	Regex r1 = Regex.perlCode("/(\\s*)ANMLYLOGCNTRL(\\s*)=(.*)/i");
		if(r1.search(ruleString)) {
			protcolAnomaly = r1.stringMatched(3);
		}
		Regex reg = Regex.perlCode("/(rule|logth|timeth|issuemask|actiontype):(\\s*)([^;\\s]*)(\\s*);/i");
		while(reg.search(protcolAnomaly)) {
			if(reg.stringMatched(1).toLowerCase().equals("rule")) {
				// A non-numeric value throws here. The exception is printed, the scan stops, and
				// the last id parsed so far (or 1) is used.
				ruleid = Integer.parseInt(reg.stringMatched(3));
			}
			protcolAnomaly = reg.right();
		}
	}
	catch(Exception exe)
	{exe.printStackTrace();}
		// The ranges do not overlap, so their order does not change the result. For example, 24500
		// gives DNS and 200000 gives Portscan, while 5000 matches no range and gets Cyberdefense.
		if(ruleid >= 24001 && ruleid <= 25000)
			return RuntimeVars.getCategoryFromName("DNS");
		else if(ruleid >= 1 && ruleid <= 2000)
			return RuntimeVars.getCategoryFromName("HTTP");
		else if(ruleid >= 6001 && ruleid <= 7000)
			return RuntimeVars.getCategoryFromName("FTP");
		else if(ruleid >= 11001 && ruleid <= 12000)
			return RuntimeVars.getCategoryFromName("Mail");
		else if(ruleid >= 14001 && ruleid <= 15000)
			return RuntimeVars.getCategoryFromName("Mail");
		else if(ruleid >= 16001 && ruleid <= 17000)
			return RuntimeVars.getCategoryFromName("RPC");
		else if(ruleid >= 2001 && ruleid <= 3000)
			return RuntimeVars.getCategoryFromName("Mail");
		else if(ruleid >= 18001 && ruleid <= 19000)
			return RuntimeVars.getCategoryFromName("SNMP");
		else if(ruleid >= 22001 && ruleid <= 22100)
			return RuntimeVars.getCategoryFromName("ARP");
		else if(ruleid>=100000 && ruleid<=100100)
			return RuntimeVars.getCategoryFromName("Cyberdefense");
		else if(ruleid == 200000)
			return RuntimeVars.getCategoryFromName("Portscan");
		else if(ruleid>=22101 && ruleid<=23000)
			return RuntimeVars.getCategoryFromName("NNTP");
		else
			return RuntimeVars.getCategoryFromName("Cyberdefense");
}



public static void buildCategoryHash() {
	// The table is replaced before the query runs. A connect failure or an SQLException therefore
	// leaves it empty or partly filled.
	categoryHash = new Hashtable();
	String query = DatabaseQueryBuilder.queryForCategoryFinderBuildCategoryHash();
	DatabaseAccess dbAccess = new DatabaseAccess();
	if(dbAccess.connect()) {
		ResultSet r = null;
		try {
			r = dbAccess.executeQuery(query);
			// Rows whose Address1 is ANY are keyed by protocol+port, so TCP with port 80 gives
			// TCP80. Other rows put the address in between, which lets findProtocol try the
			// specific key before the port-only one.
			while(r.next())
				if(r.getString("Address1").equalsIgnoreCase("ANY"))
					categoryHash.put(r.getString("Protocol")+r.getString("port"), r.getString("PortmapCatName"));
				else
					categoryHash.put(r.getString("Protocol")+r.getString("Address1")+ r.getString("port"), r.getString("PortmapCatName"));
		} catch(SQLException ex) {
			ex.printStackTrace();
			return;
		}
	}
}

/**
 * tproto 0 means UDP and any other value means TCP.
 */
public static String findProtocol(String dip, String dp, int tproto) {
	String tprotocol = "TCP";	
	if(tproto == 0)
		tprotocol = "UDP";
	// The address-specific key is tried before the port-only key.
	if(!categoryHash.isEmpty())
	{
		if( categoryHash.get(tprotocol+dip+dp) != null)
		{
			// This statement will return the protocol name
			return ""+categoryHash.get(tprotocol+dip+dp);
		}
		else if(categoryHash.get(tprotocol+dp) != null)
			return ""+categoryHash.get(tprotocol+dp);	
	}
	
	// On a miss the whole table is reloaded from the database and both lookups are repeated.
	buildCategoryHash();
	if(!categoryHash.isEmpty())
	{
		if( categoryHash.get(tprotocol+dip+dp) != null)
		{
			// This statement will return the protocol name
			return ""+categoryHash.get(tprotocol+dip+dp);
		}
		else if(categoryHash.get(tprotocol+dp) != null)
			return ""+categoryHash.get(tprotocol+dp);	
	}
	// A port that is still unknown is cached under its port-only key. For example, tproto 6 with
	// dp 8080 returns TCP:8080, and later calls for port 8080 with any address hit the cache
	// without a reload.
	categoryHash.put(tprotocol+dp, tprotocol+":"+dp);
	return tprotocol+":"+dp;	
}
public static void main(String[] args) {
	CategoryFinder cf = new CategoryFinder();
}


}
