/*
 * Builds a "Language" menu of radio items: English first, then one item for each resource-bundle
 * file found in the working directory. Each language is stored in the shared
 * FrameLogMain.langAndISO2codeList as "DisplayName_code". The constructor must fill that list
 * before itemStateChanged reads it. Picking an item writes iips.language and iips.languageISOCode
 * to the global properties and offers a restart, and the properties are saved whether or not the
 * user restarts.
 */
package com.belvibex.iips.logd.gui;

import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * This class is for changing the language in Log server
 * 
 */
class LocaleChanger extends JMenu implements ItemListener {
   

   public LocaleChanger(){

		 this.setText("Language");
		   
   			ButtonGroup langGroup = new ButtonGroup();
   			String currentLocateLanuage = java.util.Locale.getDefault().getLanguage();
   			// The list is static on FrameLogMain and is replaced on each construction, so the
   			// last-built menu owns its contents.
   			FrameLogMain.langAndISO2codeList = new ArrayList();
   			// English has an empty code after the underscore, which later makes its ISO code an
   			// empty string.
   			FrameLogMain.langAndISO2codeList.add("English_");
   			
   			String langDirPath = System.getProperty("user.dir");   			
   			File languageFile = new File(langDirPath);
   			// If the working directory cannot be listed as a directory, the menu holds only
   			// English.
   			if(languageFile.isDirectory()){
					File[] filesList = languageFile.listFiles();
					for(int i=0;i<filesList.length;i++){
						File langFile = filesList[i];
					if (langFile.getName().startsWith(RuntimeVars.resBundleName+"_") ){
						// The code runs from just after the first underscore to the first dot; for
						// a bundle named Msg, "Msg_fr.properties" yields "fr".
						String localeCode = langFile.getName().substring(langFile.getName().indexOf("_")+1,langFile.getName().indexOf("."));
						Locale localeTemp = new Locale(localeCode);
						// The display name is in the JVM default locale; with an English default,
						// "fr" is stored as "French_fr".
						FrameLogMain.langAndISO2codeList.add(localeTemp.getDisplayLanguage()+"_"+localeCode);
				      }
					}
   			}
   			
   			String langName =GlobalOptions.GlobalProp.getProperty("iips.language","English_");      			
   			
   			for(int i=0;i<FrameLogMain.langAndISO2codeList.size();i++){
   				String langNameToDisplayInMenu = FrameLogMain.langAndISO2codeList.get(i).toString();

   				langNameToDisplayInMenu = langNameToDisplayInMenu.substring(0,langNameToDisplayInMenu.indexOf("_"));
   				JRadioButtonMenuItem mi = 
   					(JRadioButtonMenuItem) add(new JRadioButtonMenuItem(langNameToDisplayInMenu));
   				
   				// The saved value is matched case-insensitively by its part before the underscore,
   				// so the saved value needs an underscore; the default "English_" preselects
   				// English.
   				if(langName.substring(0,langName.indexOf("_")).equalsIgnoreCase(langNameToDisplayInMenu)) 
   					mi.setSelected(true);
   				// The listener is added after setSelected, so the preselection fires no change
   				// event.
   				mi.addItemListener(this);
   				langGroup.add(mi);
   			}
   }	     
   public void itemStateChanged(ItemEvent e) {
      JRadioButtonMenuItem rb = (JRadioButtonMenuItem) e.getSource();
      // The button group also fires a deselect event for the previously chosen item; only the
      // newly selected one is handled.
      if(rb.isSelected() == false) 
	      return;

      String selected = rb.getText();
      String langISOCode = "";
      GlobalOptions.GlobalLog.info("Language selected is : "+selected);
      for(int i=0;i<FrameLogMain.langAndISO2codeList.size();i++){
			String langNameToDisplayInMenu = FrameLogMain.langAndISO2codeList.get(i).toString();
			// English is skipped, so choosing it leaves langISOCode empty; e.g. "French" matches
			// "French_fr" and gives "fr".
			if(!langNameToDisplayInMenu.equalsIgnoreCase("English_") && selected.equalsIgnoreCase(langNameToDisplayInMenu.substring(0,langNameToDisplayInMenu.indexOf("_")))){
				langISOCode = langNameToDisplayInMenu.substring(langNameToDisplayInMenu.indexOf("_")+1,langNameToDisplayInMenu.length());
				GlobalOptions.GlobalLog.info("Its 2 letter ISO code is :: "+langISOCode);
			}
      }
      // The trailing underscore keeps the format the constructor parses on the next start.
      GlobalOptions.GlobalProp.setProperty("iips.language",selected+"_");
	  GlobalOptions.GlobalProp.setProperty("iips.languageISOCode",langISOCode);
	  DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameLogMain,RuntimeVars.getNativeLangString("Do_you_want_restart_title"),RuntimeVars.getNativeLangString("Do_you_want_restart"),771);
	  confirmation.setVisible(true);
	  // The answer is read after setVisible returns; on YES the properties are saved before
	  // System.exit ends the process.
	  if(confirmation.getButtonAction().equals("YES"))
	  {
		  GlobalOptions.saveProperties();
		  System.exit(0);
	  }
	  GlobalOptions.saveProperties();
   }
	
}
