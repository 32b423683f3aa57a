package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.PanelSensor;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.Command;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.InterfaceObject;
import com.belvibex.utility.RouteObject;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class CmdManager {
	
	public static int DSHBRD_ATTRIB_TYPE_ENC_KEY = DSHBRD_ATTRIB_BASE + 0x000002;
	public static int DSHBRD_ATTRIB_TYPE_AUTH_KEY = DSHBRD_ATTRIB_BASE + 0x000004;

	public static int IGW_CFG_SEC_NOT_ENABLED = IGW_CFGD_IF_ERROR_CODE_BASE + 0x000A;
	public static int IGW_CFG_SEC_NOT_SET = IGW_CFGD_IF_ERROR_CODE_BASE + 0x000B;

	public static int IIPS_ATTRIB_TYPE_INTERFACE_NAME = IIPS_ATTRIB_BASE + 0x5D;
	public static int IIPS_ATTRIB_TYPE_IP_ADDRESS = IIPS_ATTRIB_BASE + 0x5E;
	public static int IIPS_ATTRIB_TYPE_NET_MASK = IIPS_ATTRIB_BASE + 0x5F;
	public static int IIPS_ATTRIB_TYPE_BCAST_ADDRESS = IIPS_ATTRIB_BASE + 0x60;
	public static int IIPS_ATTRIB_TYPE_SENSOR_MODE = IIPS_ATTRIB_BASE + 0x61;
	public static int IIPS_ATTRIB_TYPE_NO_OF_INTERFACES = IIPS_ATTRIB_BASE + 0x62;
	public static int IIPS_ATTRIB_TYPE_IFSTATUS = IIPS_ATTRIB_BASE + 0x63;
	public static int IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS = IIPS_ATTRIB_BASE + 0x64;
	public static int IIPS_ATTRIB_TYPE_GW_IP_ADDRESS = IIPS_ATTRIB_BASE + 0x65;
	public static int IIPS_ATTRIB_TYPE_HOP_COUNT = IIPS_ATTRIB_BASE + 0x66;
	public static int IIPS_ATTRIB_TYPE_ROUTE_STATUS = IIPS_ATTRIB_BASE + 0x67;
	public static int IIPS_ATTRIB_TYPE_NO_OF_ROUTES = IIPS_ATTRIB_BASE + 0x68;
	
	public static boolean licenceMode = false; 
	public static boolean ipConfigurationMode = false; 
	
	protected static boolean processGetIPconfiguration(Command cmd) {
		boolean flag = false;
		if(!checkForError((CommandAttribute)cmd.getAttributes().elementAt(0))) {
			
			GlobalOptions.GlobalLog.info("Get IPconfiguration Response Recieved");
			cmd.getAttributes().remove(0);
			
			Enumeration attribs = cmd.getAttributes().elements();
			CommandAttribute att = (CommandAttribute) attribs.nextElement();
			if(att.getType() == IIPS_ATTRIB_TYPE_SENSOR_MODE){
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_SENSOR_MODE: "+att.toInt());
				RuntimeVars.sensorMode = att.toInt();
			}
			
			att = (CommandAttribute) attribs.nextElement();
			if(att.getType() == IIPS_ATTRIB_TYPE_NO_OF_INTERFACES){
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NO_OF_INTERFACES: "+att.toInt());
				RuntimeVars.noOfInterfaces = att.toInt();
			}
			
			
			// each interface record is made of five attributes
			int valueCnt = 0;
			int recCnt = -1;
			InterfaceObject interfaceRecs[] = new InterfaceObject[RuntimeVars.noOfInterfaces];
						
			while (attribs.hasMoreElements()) {
				
				if (valueCnt == 0) {
					recCnt++;
					interfaceRecs[recCnt] = new InterfaceObject();
				}
				att = (CommandAttribute) attribs.nextElement();
				
				
				if (att.getType() == IIPS_ATTRIB_TYPE_INTERFACE_NAME) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_INTERFACE_NAME: "+att.toString());
					interfaceRecs[recCnt].setInterfaceName(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_IP_ADDRESS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IP_ADDRESS: "+att.toString());
					interfaceRecs[recCnt].setIpAddress(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_NET_MASK) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NET_MASK: "+att.toString());
					interfaceRecs[recCnt].setNetMask(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_BCAST_ADDRESS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_BCAST_ADDRESS: "+att.toString());
					interfaceRecs[recCnt].setBroadcast(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_IFSTATUS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_IFSTATUS: "+att.toString());
					interfaceRecs[recCnt].setStatus(att.toString());
					valueCnt++;
				} else {
					GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:"+ att.getType());
				}
				if (valueCnt == 5) {
					valueCnt = 0;
				}
			}		
			 
			RuntimeVars.ipConfiguration = interfaceRecs;
			flag = true;
		} else {
			if (cmd.getAttributes().size() >= 2 && ((CommandAttribute) cmd.getAttributes().elementAt(0)).toInt() != IGW_CFG_SEC_NOT_SET) {
				printErrorString((CommandAttribute) cmd.getAttributes().get(1));
			} else {
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
			if (((CommandAttribute) cmd.getAttributes().elementAt(0)).toInt() == IGW_CFG_SEC_NOT_SET) {
				GlobalOptions.GlobalLog.info( "Security enabled at sensor, but not in manager" );
			} else {
				flag = true;
			}
		}
		return flag;
	}
	
	protected static boolean processGetRouteConfiguration(Command cmd) {
		boolean flag = false;
		if(!checkForError((CommandAttribute)cmd.getAttributes().elementAt(0))) {
			
			GlobalOptions.GlobalLog.info("Get Route Configuration Response Recieved");
			cmd.getAttributes().remove(0);
			
			Enumeration attribs = cmd.getAttributes().elements();
			CommandAttribute att = (CommandAttribute) attribs.nextElement();
			
			if(att.getType() == IIPS_ATTRIB_TYPE_NO_OF_ROUTES){
				GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NO_OF_ROUTES: "+att.toInt());
				RuntimeVars.noOfRoutes = att.toInt();
			}
			
			// each route record is made of six attributes
			int valueCnt = 0;
			int recCnt = -1;
			RouteObject routeRecs[] = new RouteObject[RuntimeVars.noOfRoutes];
						
			while (attribs.hasMoreElements()) {
				
				if (valueCnt == 0) {
					recCnt++;
					routeRecs[recCnt] = new RouteObject();
				}
				att = (CommandAttribute) attribs.nextElement();
				
				
				if (att.getType() == IIPS_ATTRIB_TYPE_INTERFACE_NAME) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_INTERFACE_NAME: "+att.toString());
					routeRecs[recCnt].setInterfaceName(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS: "+att.toString());
					routeRecs[recCnt].setIpAddress(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_GW_IP_ADDRESS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_GW_IP_ADDRESS: "+att.toString());
					routeRecs[recCnt].setGateway(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_NET_MASK) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_NET_MASK: "+att.toString());
					routeRecs[recCnt].setNetMask(att.toString());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_HOP_COUNT) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_HOP_COUNT: "+att.toInt());
					routeRecs[recCnt].setHopCount(""+att.toInt());
					valueCnt++;
				} else if (att.getType() == IIPS_ATTRIB_TYPE_ROUTE_STATUS) {
					GlobalOptions.GlobalLog.info("IIPS_ATTRIB_TYPE_ROUTE_STATUS: "+att.toString());
					routeRecs[recCnt].setStatus(att.toString());
					valueCnt++;
				} else {
					GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:"+ att.getType());
				}
				if (valueCnt == 6) {
					valueCnt = 0;
				}
			}		

			
			RuntimeVars.routeConfiguration = routeRecs;
			flag = true;
		} else {
			if (cmd.getAttributes().size() >= 2 && ((CommandAttribute) cmd.getAttributes().elementAt(0)).toInt() != IGW_CFG_SEC_NOT_SET) {
				printErrorString((CommandAttribute) cmd.getAttributes().get(1));
			} else {
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}
			if (((CommandAttribute) cmd.getAttributes().elementAt(0)).toInt() == IGW_CFG_SEC_NOT_SET) {
				GlobalOptions.GlobalLog.info( "Security enabled at sensor, but not in manager" );
			} else {
				flag = true;
			}
		}
		return flag;
	}

	protected static boolean processGetKey(Command cmd) {
		boolean flag = false;
		if(!checkForError((CommandAttribute)cmd.getAttributes().firstElement())) {
			GlobalOptions.GlobalLog.info("Get Keys Response Recieved");
			cmd.getAttributes().remove(0); //remove the error code
			Enumeration attribs = cmd.getAttributes().elements();

          while(attribs.hasMoreElements()) {
              CommandAttribute att = (CommandAttribute)attribs.nextElement();
              try {
                  if (att.getType() == DSHBRD_ATTRIB_TYPE_ENC_KEY) {
                      GlobalOptions.GlobalLog.info("Unencrypted Encryption Key Recieved");
                      if(licenceMode){
                    	  RuntimeVars.EncryptKeyForLicence = SecurityUtils.doCryptixDecrypt(att.toBytes(), RuntimeVars.sensorObjForLicence.getPreshared().getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Encryption Key Recieved");
                      }else if(ipConfigurationMode){
                    	  RuntimeVars.EncryptKeyForIPConfiguration = SecurityUtils.doCryptixDecrypt(att.toBytes(), RuntimeVars.sensorObjForIPConfiguration.getPreshared().getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Encryption Key Recieved");
                      }else{
                    	  RuntimeVars.EncryptKey = SecurityUtils.doCryptixDecrypt(att.toBytes(), GlobalOptions.GlobalProp.getProperty("intoto.security.secret", "changeme").getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Encryption Key Recieved");
                      }
                  } else if (att.getType() == DSHBRD_ATTRIB_TYPE_AUTH_KEY) {
                	  GlobalOptions.GlobalLog.info("Unencrypted Auth Key Recieved");
                      if(licenceMode){
                    	  RuntimeVars.AuthKeyForLicence = SecurityUtils.doCryptixDecrypt(att.toBytes(), RuntimeVars.sensorObjForLicence.getPreshared().getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Auth Key Recieved");
                      }else if(ipConfigurationMode){
                    	  RuntimeVars.AuthKeyForIPConfiguration = SecurityUtils.doCryptixDecrypt(att.toBytes(), RuntimeVars.sensorObjForIPConfiguration.getPreshared().getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Auth Key Recieved");
                      }else{
                    	  RuntimeVars.AuthKey = SecurityUtils.doCryptixDecrypt(att.toBytes(), GlobalOptions.GlobalProp.getProperty("intoto.security.secret", "changeme").getBytes(), SecurityUtils.DES);
                    	  GlobalOptions.GlobalLog.info("Auth Key Recieved");
                      }
                  } else {
                	  GlobalOptions.GlobalLog.severe("Attribute Type Not Reconized - type:" + att.getType());
                  }
              } catch (Exception ex) {
            	  GlobalOptions.GlobalLog.severe("Error trying to exchange keys, security is not working." + att.getType());
                  ex.printStackTrace();
                  return flag;
              }
          }
          flag = true;
      } else {
          if (cmd.getAttributes().size() >= 2 && ((CommandAttribute)cmd.getAttributes().elementAt(0)).toInt() != IGW_CFG_SEC_NOT_ENABLED) {
              printErrorString((CommandAttribute)cmd.getAttributes().get(1));
          } else {
        	  GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
          }

          if (((CommandAttribute)cmd.getAttributes().elementAt(0)).toInt() == IGW_CFG_SEC_NOT_ENABLED) {
        	  GlobalOptions.GlobalLog.info("Security disabled in Sensor, but enabled in Manager");
          } else {
              flag = true;
          }
      }

      return flag;
  }

	

	
	protected static boolean processEnableIIPS(Command cmd){
		GlobalOptions.GlobalLog.info("Enable IIPS Response Recieved");
		if(!checkForLicError((CommandAttribute)cmd.getAttributes().firstElement())) {
			GlobalOptions.GlobalLog.info("Enable successful");
			if(licenceMode) {
				GlobalOptions.saveProperties();
				if (RuntimeVars.frameMain != null) {
				RuntimeVars.frameMain.startBlinkSync();
				new DialogOk(RuntimeVars.frameMain, 
						RuntimeVars.getNativeLangString("DialogOkLic_Title_Success"), 
						RuntimeVars.getNativeLangString("DialogOkLic_Msg_Success") +
						RuntimeVars.sensorObjForLicence.getSensorname() +  "</b>" + "<br>" +
						"License is " + RuntimeVars.sensorObjForLicence.getLicStatus().substring(0, RuntimeVars.sensorObjForLicence.getLicStatus().lastIndexOf(" ")) +
						" (yyyy-mm-dd).<br>You are allowed to perform Signature Update.",
						true, 
						new ImageIcon(DialogOk.class.getResource(RuntimeVars.getNativeLangString("images_button_ok_png")))).setVisible(true);
				}else if ((GlobalOptions.GlobalProp.getProperty("intoto.wizard", "yes")).equalsIgnoreCase("yes")) {
				JFrame abcd = new JFrame();
        java.awt.Image image = java.awt.Toolkit.getDefaultToolkit().getImage("images/intrupro_mgr.jpg");
        abcd.setIconImage(image);
				new DialogOk(abcd, 
						RuntimeVars.getNativeLangString("DialogOkLic_Title_Success"), 
						RuntimeVars.getNativeLangString("DialogOkLic_Msg_Success") +
						RuntimeVars.sensorObjForLicence.getSensorname() +  "</b>" + "<br>" +
						"License is " + RuntimeVars.sensorObjForLicence.getLicStatus().substring(0, RuntimeVars.sensorObjForLicence.getLicStatus().lastIndexOf(" ")) +
						" (yyyy-mm-dd).<br>You are allowed to perform Signature Update.",
						true, 
						new ImageIcon(DialogOk.class.getResource(RuntimeVars.getNativeLangString("images_button_ok_png")))).setVisible(true);
				}
			}
		}else{
			if (cmd.getAttributes().size() >= 2) {
				String senName = "";
				if(licenceMode){
					senName = RuntimeVars.sensorObjForLicence.getSensorname();
					new DialogOk(RuntimeVars.frameMain, 
							RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), 
							RuntimeVars.getNativeLangString("DialogOkLic_Invalid")+senName, 
							true).setVisible(true);
							try {
								RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), 
										RuntimeVars.getNativeLangString("DialogOkLic_Invalid")+senName);
							} catch (Exception e) {
								GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
							}
				}else{
					senName = RuntimeVars.sensorObj.getSensorname();
					GlobalOptions.GlobalLog.severe("Sensor returned error for enableIIPS cmd, SName: "+senName);
				}
			}else{
				String senName = "";
				if(licenceMode){
					senName = RuntimeVars.sensorObjForLicence.getSensorname();
					new DialogOk(RuntimeVars.frameMain, 
							RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), 
							RuntimeVars.getNativeLangString("DialogOkLic_Invalid")+senName, 
							true).setVisible(true);
							try {
								RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("PanelSensors_DialogOkLicLoad_TitleErr"), 
										RuntimeVars.getNativeLangString("DialogOkLic_Invalid")+senName);
							} catch (Exception e) {
								GlobalOptions.GlobalLog.severe("Error While Inserting Audit Logs - System Activities");
							}
				}else{
					senName = RuntimeVars.sensorObj.getSensorname();
					GlobalOptions.GlobalLog.severe("Sensor returned error for enableIIPS cmd, SName: "+senName);
				}
				GlobalOptions.GlobalLog.severe("Error found but box did not return a command that contained an error string.");
			}

		}
		if(licenceMode){
			setLicenceMode(false);
			PanelSensor.licLoad = false;
		}
		return true;
	}
	
}
