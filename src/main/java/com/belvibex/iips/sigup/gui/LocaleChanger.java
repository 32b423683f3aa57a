/*
 * Builds a Language menu with one radio item per available language and saves the user's choice.
 * The constructor rebuilds the shared FrameSigMain.langAndISO2codeList. Each entry has the form
 * "DisplayName_code": English first, then one entry per resource file found in the working
 * directory. itemStateChanged later reads the same list to find the code for the picked name. It
 * writes both settings, asks whether to restart, and saves.
 */
package com.belvibex.iips.sigup.gui;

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

class LocaleChanger extends JMenu implements ItemListener
{
	public LocaleChanger ( )
	{
		setText(RuntimeVars.getNativeLangString("Language"));

		ButtonGroup     langGroup    = new ButtonGroup ( );
		Locale.getDefault().getLanguage();
		// The list is replaced on each construction, so entries never pile up across menus.
		FrameSigMain.langAndISO2codeList = new ArrayList();

		//first add English_, after that the languages found as resource files
		FrameSigMain.langAndISO2codeList.add("English_");


		String langDirPath = System.getProperty("user.dir");
		File languageFile = new File(langDirPath);

		if (languageFile.isDirectory())  {
			File files[] = languageFile.listFiles();
			for (int i = 0; i < files.length; i++) {
				File f = files[i];
				// With a bundle name that has no underscore, a file named X_de.properties gives
				// code "de". Under an English default locale the entry becomes "German_de".
				if(f.getName().startsWith(RuntimeVars.resBundleName+"_"))
				{
					String localeCode = f.getName().substring(f.getName().indexOf("_")+1 ,f.getName().indexOf("."));
					Locale localeTemp = new Locale(localeCode);
					FrameSigMain.langAndISO2codeList.add(localeTemp.getDisplayLanguage() + "_" +localeCode);
				}
			}
		}

		// Stored values keep the trailing underscore, so "English_" matches the first list entry.
		String langName = GlobalOptions.GlobalProp.getProperty("iips.language", "English_");

		for (int i = 0; i < FrameSigMain.langAndISO2codeList.size(); i++) {
			String langNameToDisplayInMenu = FrameSigMain.langAndISO2codeList.get(i).toString();
			langNameToDisplayInMenu = langNameToDisplayInMenu.substring(0,langNameToDisplayInMenu.indexOf("_"));

            JRadioButtonMenuItem  mi = (JRadioButtonMenuItem)add(new JRadioButtonMenuItem (langNameToDisplayInMenu));
            // Only the name part before the underscore is compared, ignoring case, so "german_"
            // selects German.
            if ( langName.substring(0,langName.indexOf("_")).equalsIgnoreCase(langNameToDisplayInMenu) )
                mi.setSelected (true);
            // The ButtonGroup keeps at most one item selected.
            mi.addItemListener (this);
			langGroup.add (mi);
        }
     }

		public void itemStateChanged (ItemEvent e)
    {
    	JRadioButtonMenuItem rb = (JRadioButtonMenuItem) e.getSource();
    	// Switching fires one event for the old item's deselection and one for the new item's
    	// selection; only the latter is handled.
    	if ( rb.isSelected() )
    	{
    		String selected = rb.getText();

    		String langISOCode = "";
    		GlobalOptions.GlobalLog.info("Language selected is : " + selected);
    		for(int i =0;i<FrameSigMain.langAndISO2codeList.size();i++)
    		{
	    		String langNameToDisplayInMenu = FrameSigMain.langAndISO2codeList.get(i).toString();
	    		// The English entry has no code after its underscore, so it is skipped and
	    		// langISOCode stays "".
	    		if(!langNameToDisplayInMenu.equalsIgnoreCase("English_"))
					if(selected.equalsIgnoreCase(langNameToDisplayInMenu.substring(0,langNameToDisplayInMenu.indexOf("_"))))
					{
						langISOCode = langNameToDisplayInMenu.substring(langNameToDisplayInMenu.indexOf("_")+1,langNameToDisplayInMenu.length());
		    			GlobalOptions.GlobalLog.info("Its 2 letter ISO code is :: "+langISOCode);
					}
		   	}
    		GlobalOptions.GlobalProp.setProperty("iips.language", selected+"_");
    		GlobalOptions.GlobalProp.setProperty("iips.languageISOCode", langISOCode);
    		DialogMsgBox confirmation =  new DialogMsgBox(RuntimeVars.frameSigMain,RuntimeVars.getNativeLangString("Do_you_want_restart_title"),RuntimeVars.getNativeLangString("Do_you_want_restart"), 771);
			confirmation.setVisible(true);

			// Settings are saved on either answer; YES also ends the process right after saving.
			if(confirmation.getButtonAction().equals("YES"))
			{
				GlobalOptions.saveProperties();
				System.exit(0);
			}
   			GlobalOptions.saveProperties();

    	}
    }

}
