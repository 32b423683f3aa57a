/*
 * Holds one route entry: interface name, IP address, gateway, netmask, hop count and status, all
 * as strings, so the hop count is never checked as a number.
 */
package com.belvibex.utility;

public class RouteObject {
	 protected String interfaceName;
	 protected String ipAddress;
	 protected String gateway;
	 protected String netMask;
	 protected String hopCount;
	 protected String status;

	 
	public void setInterfaceName(String name) {
		 this.interfaceName = name;
	   }

	 public String getInterfaceName() {
	     return (this.interfaceName);
	 }

	 public void setIpAddress(String ip) {
		 this.ipAddress = ip;
	 }

	 public String getIpAddress() {
	      return (this.ipAddress);
	   }

	 public void setGateway(String gw) {
		this.gateway = gw;
	 }

	 public String getGateway() {
	     return (this.gateway);
	 }

	 public void setNetMask(String nm) {
		   this.netMask = nm;
		 }

	 public String getNetMask() {
	      return (this.netMask);
		   }
	 public void setHopCount(String hopCnt) {
		    this.hopCount = hopCnt;
	   }
	 
	 public String getHopCount() {
	        return (this.hopCount);
     }
	 
	 
	 public void setStatus(String status) {
		    this.status = status;
	   }
	 
	 public String getStatus() {
	        return (this.status);
     }
	 
	 /**
	  * Arguments run name, IP, gateway, mask, hop count, status; each passes through its setter,
	  * so a subclass overriding a setter sees it called during construction.
	  */
	 public RouteObject(String name,String ip,String gw,String mask,String hopCnt, String statusFlg) {
		   this.setInterfaceName(name);
		   this.setIpAddress(ip);
		   this.setGateway(gw);
		   this.setNetMask(mask);
		   this.setHopCount(hopCnt);
		   this.setStatus(statusFlg);
	   }
	 
	 
	 /**
	  * Every field starts as an empty string, hop count included, so getters return "" until set.
	  */
	 public RouteObject() {
		   
		   this("","","","","","");
	   }
}
