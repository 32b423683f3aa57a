/*
 * Substitutes the configured internal and external networks (intoto.network.internal and
 * intoto.network.external, default ANY) for the $INT_NET and $EXT_NET tokens that follow source
 * and destination address keys in a rule string. putIntExtValues handles the upper-case SIP: and
 * DIP: keys and putIntExtValuesLower the lower-case sip: and dip: keys; both accept the token
 * directly after the colon or after one space.
 */
package com.belvibex.iips.util;

import com.belvibex.utility.GlobalOptions;

/**
 * Replaces the $INT_NET and $EXT_NET placeholders in rules with the configured networks.
 */  
public class RuleFormater {
    
	public static String putIntExtValues(String rule){
		int tmp=0;
		
		//Replace SIP:$INT_NET
		tmp=rule.indexOf("SIP:$INT_NET");
		if(tmp>=0){
			// The text resumes right after the matched token, so "a SIP:$EXT_NET b" becomes "a
			// SIP:ANY b" with the default value.
			rule=rule.substring(0,tmp)+"SIP:"+GlobalOptions.GlobalProp.getProperty("intoto.network.internal", "ANY")+rule.substring(tmp+"SIP:$INT_NET".length());			
		}
		//Replace SIP:$EXT_NET
		tmp=rule.indexOf("SIP:$EXT_NET");
		if(tmp>=0){
			rule=rule.substring(0,tmp)+"SIP:"+GlobalOptions.GlobalProp.getProperty("intoto.network.external", "ANY")+rule.substring(tmp+"SIP:$EXT_NET".length());			
		}
		//Replace DIP:$INT_NET
		tmp=rule.indexOf("DIP:$INT_NET");
		if(tmp>0){
			rule=rule.substring(0,tmp)+"DIP:"+GlobalOptions.GlobalProp.getProperty("intoto.network.internal", "ANY")+rule.substring(tmp+"DIP:$INT_NET".length());			
		}
		//Replace DIP:$EXT_NET
		tmp=rule.indexOf("DIP:$EXT_NET");
		if(tmp>0){
			rule=rule.substring(0,tmp)+"DIP:"+GlobalOptions.GlobalProp.getProperty("intoto.network.external", "ANY")+rule.substring(tmp+"DIP:$EXT_NET".length());			
		}
		
		
		//Replace SIP: $INT_NET
		tmp=rule.indexOf("SIP: $INT_NET");
		if(tmp>=0){
			rule=rule.substring(0,tmp)+"SIP:"+GlobalOptions.GlobalProp.getProperty("intoto.network.internal", "ANY")+rule.substring(tmp+"SIP: $INT_NET".length());			
		}
		//Replace SIP: $EXT_NET
		tmp=rule.indexOf("SIP: $EXT_NET");
		if(tmp>=0){
			rule=rule.substring(0,tmp)+"SIP:"+GlobalOptions.GlobalProp.getProperty("intoto.network.external", "ANY")+rule.substring(tmp+"SIP: $EXT_NET".length());			
		}
		//Replace DIP: $INT_NET
		tmp=rule.indexOf("DIP: $INT_NET");
		if(tmp>0){
			rule=rule.substring(0,tmp)+"DIP:"+GlobalOptions.GlobalProp.getProperty("intoto.network.internal", "ANY")+rule.substring(tmp+"DIP: $INT_NET".length());			
		}
		//Replace DIP: $EXT_NET
		tmp=rule.indexOf("DIP: $EXT_NET");
		if(tmp>0){
			rule=rule.substring(0,tmp)+"DIP:"+GlobalOptions.GlobalProp.getProperty("intoto.network.external", "ANY")+rule.substring(tmp+"DIP: $EXT_NET".length());			
		}
		return rule;
	}

	/**
	 * Same substitutions for lower-case sip: and dip: keys; the token names stay upper-case, so
	 * "sip:$int_net" is left unchanged.
	 */
	public static String putIntExtValuesLower(String rule){
		int tmp=0;
		
		//Replace sip:$INT_NET
		tmp=rule.indexOf("sip:$INT_NET");
		if(tmp>=0){
			rule=rule.substring(0,tmp)+"sip:"+GlobalOptions.GlobalProp.getProperty("intoto.network.internal", "ANY")+rule.substring(tmp+"sip:$INT_NET".length());			
		}
		//Replace sip:$EXT_NET
		tmp=rule.indexOf("sip:$EXT_NET");
		if(tmp>=0){
			rule=rule.substring(0,tmp)+"sip:"+GlobalOptions.GlobalProp.getProperty("intoto.network.external", "ANY")+rule.substring(tmp+"sip:$EXT_NET".length());			
		}
		//Replace dip:$INT_NET
		tmp=rule.indexOf("dip:$INT_NET");
		if(tmp>0){
			rule=rule.substring(0,tmp)+"dip:"+GlobalOptions.GlobalProp.getProperty("intoto.network.internal", "ANY")+rule.substring(tmp+"dip:$INT_NET".length());			
		}
		//Replace dip:$EXT_NET
		tmp=rule.indexOf("dip:$EXT_NET");
		if(tmp>0){
			rule=rule.substring(0,tmp)+"dip:"+GlobalOptions.GlobalProp.getProperty("intoto.network.external", "ANY")+rule.substring(tmp+"dip:$EXT_NET".length());			
		}
		
		//Replace sip: $INT_NET
		tmp=rule.indexOf("sip: $INT_NET");
		if(tmp>=0){
			rule=rule.substring(0,tmp)+"sip:"+GlobalOptions.GlobalProp.getProperty("intoto.network.internal", "ANY")+rule.substring(tmp+"sip: $INT_NET".length());			
		}
		//Replace sip: $EXT_NET
		tmp=rule.indexOf("sip: $EXT_NET");
		if(tmp>=0){
			rule=rule.substring(0,tmp)+"sip:"+GlobalOptions.GlobalProp.getProperty("intoto.network.external", "ANY")+rule.substring(tmp+"sip: $EXT_NET".length());			
		}
		//Replace dip: $INT_NET
		tmp=rule.indexOf("dip: $INT_NET");
		if(tmp>0){
			rule=rule.substring(0,tmp)+"dip:"+GlobalOptions.GlobalProp.getProperty("intoto.network.internal", "ANY")+rule.substring(tmp+"dip: $INT_NET".length());			
		}
		//Replace dip: $EXT_NET
		tmp=rule.indexOf("dip: $EXT_NET");
		if(tmp>0){
			rule=rule.substring(0,tmp)+"dip:"+GlobalOptions.GlobalProp.getProperty("intoto.network.external", "ANY")+rule.substring(tmp+"dip: $EXT_NET".length());			
		}
		return rule;
	}
	

}
