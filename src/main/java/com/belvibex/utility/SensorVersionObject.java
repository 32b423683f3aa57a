/*
 * Holds three version strings for a sensor: image, signature file and hardware file, each read and
 * written through its own getter and setter.
 */
package com.belvibex.utility;

public class SensorVersionObject {
	protected String imgVer;
	
	protected String sigFileVer;
	
	protected String hwFileVer;
	
	 public SensorVersionObject(String imgVer,String sigFileVer, String hwFileVer) {
		   this.setImageVersion(imgVer);
		   this.setSignatureFileVersion(sigFileVer); 
           this.setHardwareFileVersion(hwFileVer);
	 }
	 
	 /**
	  * Delegates with empty strings, so every getter returns "" rather than null until set.
	  */
	 public SensorVersionObject() {
		   
		   this("","","");
	 }	
	 
	 public String getImageVersion() {
	     return (this.imgVer);
	  }

	 public void setImageVersion(String ver) {
		 this.imgVer = ver;
		}
	 
	 public String getSignatureFileVersion() {
	     return (this.sigFileVer);
	  }

	 public void setSignatureFileVersion(String ver) {
		 this.sigFileVer = ver;
		}
	 public String getHardwareFileVersion() {
	     return (this.hwFileVer);
	  }

	 public void setHardwareFileVersion(String ver) {
		 this.hwFileVer = ver;
		}
	  	 
}
