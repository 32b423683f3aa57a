package com.belvibex.iips.util;

/**
 * <p>
 * Title: SourceDestinationIPCount
 * </p>
 * <p>
 * Description: Holds the IPaddress and the alert count for this IP address corresponding to the alert-ID
 * </p>
 */
public class SourceDestinationIPCount {
  /**
   * No field is checked. IPAddress stays null until setIPAddress is called.
   */
  protected int alertId;
  protected String IPAddress;
  protected int    count;  

  /**
   * Constructor 
   */
  public SourceDestinationIPCount() {
  }
  
  /**
   * @param alertId
   */
  public void setAlertid(int alertId){
	  this.alertId=alertId;
  }
  public int getAlertid(){
	  return this.alertId;
  }
  /**
   * @param ipAddress
   */
  public void setIPAddress(String ipAddress){
	  this.IPAddress=ipAddress;
  }
  public String getIPAddress(){
	  return this.IPAddress;
  }
  /**
   * @param count
   */
  public void setCount(int count){
	  this.count=count;
  }
  public int getCount(){
	  return this.count;
  } 
  
}
