/*
 * Holds one network interface's name, IP address, netmask, broadcast address and status, all as
 * strings, with no parsing or checks on any of them.
 */
package com.belvibex.utility;

public class InterfaceObject {
	 protected String interfaceName;
	 protected String ipAddress;
	 protected String netMask;
	 protected String status;
	 protected String broadcast;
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

	 public void setNetMask(String nm) {
		this.netMask = nm;
	 }

	 public String getNetMask() {
	     return (this.netMask);
	 }

	 public void setBroadcast(String bc) {
		   this.broadcast = bc;
		 }

	 public String getBroadcast() {
	      return (this.broadcast);
		   }
	 public void setStatus(String status) {
		    this.status = status;
	   }

	 public String getStatus() {
	        return (this.status);
     }
	 
	 
	 
	 /**
	  * Arguments run name, IP, mask, broadcast, status, unlike the field order; each goes through
	  * its setter, so a subclass overriding a setter sees it called during construction.
	  */
	 public InterfaceObject(String name,String ip,String mask,String bc, String statusFlg) {
		   this.setInterfaceName(name);
		   this.setIpAddress(ip);
		   this.setNetMask(mask);
		   this.setBroadcast(bc);
		   this.setStatus(statusFlg);
	   }
	 
	 /**
	  * Fills every field with an empty string so getters return "" rather than null.
	  */
	 public InterfaceObject() {
		   
		   this("","","","","");
	   }
	 
}
