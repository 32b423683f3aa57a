package com.belvibex.iips.gui;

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
 * This is the class provided as menu item for changing the language for the GUI
 */
class LocaleChanger extends JMenu implements ItemListener {
	/**
	 * Builds one radio item per language. English always comes first, then one item per file in
	 * the working directory whose name starts with resBundleName + "_". Each list entry has the
	 * form "DisplayName_code", and English is "English_" with an empty code.
	 */
	public LocaleChanger() {
		setText(RuntimeVars.getNativeLangString("Language"));
		// Create a group for language menu items
		ButtonGroup langGroup = new ButtonGroup();
		Locale.getDefault().getLanguage();
		FrameMain.langAndISO2codeList = new ArrayList<>();
		FrameMain.langAndISO2codeList.add("English_");
		// get resources directory
		String langDirPath = System.getProperty("user.dir");
		File languageFile = new File(langDirPath);
		// populate the language list
		if (languageFile.isDirectory()) {
			File[] filesList = languageFile.listFiles();
			// populate a list with various available languages present in local
			// language resource directory
			for (int i = 0; i < filesList.length; i++) {
				File langFile = filesList[i];
				if (langFile.getName().startsWith(RuntimeVars.resBundleName + "_")) {
					// The code is the text between the first "_" and the first "." of the whole
					// name. For example "X_de.properties" with bundle "X" gives "de", and under an
					// English default locale the entry becomes "German_de".
					String localeCode = langFile.getName().substring(langFile.getName().indexOf("_") + 1,
							langFile.getName().indexOf("."));
					Locale localeTemp = new Locale(localeCode);
					FrameMain.langAndISO2codeList
							.add(localeTemp.getDisplayLanguage() + "_" + localeCode);
				}
			}
		}
		// The saved value has the form "Name_", as written by itemStateChanged. Only the part
		// before "_" is matched against menu text, ignoring case.
		String langName = GlobalOptions.GlobalProp.getProperty("iips.language", "English_");
		String langNameToDisplayInMenu = null;
		// popuate the main menu item langList
		for (int i = 0; i < FrameMain.langAndISO2codeList.size(); i++) {
			langNameToDisplayInMenu = FrameMain.langAndISO2codeList.get(i).toString();
			langNameToDisplayInMenu = langNameToDisplayInMenu.substring(
					0, langNameToDisplayInMenu.indexOf("_"));
			JRadioButtonMenuItem mi = (JRadioButtonMenuItem) add(new JRadioButtonMenuItem(langNameToDisplayInMenu));
			if (langName.substring(0, langName.indexOf("_")).equalsIgnoreCase(langNameToDisplayInMenu))
				mi.setSelected(true);
			// The listener is added after setSelected, so the initial selection fires no event
			// here and no restart prompt.
			mi.addItemListener(this);
			// Add mi to language group
			langGroup.add(mi);
		}
	}
	/**
	 * Switching within the group fires for both the old and the new item; only the newly selected
	 * one is acted on.
	 */
	public void itemStateChanged(ItemEvent e) {
		// Get the radio button that triggered the event.
		JRadioButtonMenuItem rb = (JRadioButtonMenuItem) e.getSource();
		// Update the language menu item if the new button is
		// now selected.
		if (rb.isSelected()) {
			String selected = rb.getText();
			DialogMsgBox confirmation = null;
			String langISOCode = "";
			String langNameToDisplayInMenu = null;
			GlobalOptions.GlobalLog.info("Language selected is : " + selected);
			// popuate the main menu item langList
			for (int i = 0; i < FrameMain.langAndISO2codeList.size(); i++) {
				langNameToDisplayInMenu = FrameMain.langAndISO2codeList.get(i).toString();
				// English is skipped, so choosing it leaves langISOCode as "". If two entries
				// share a display name, the last one wins.
				if (!langNameToDisplayInMenu.equalsIgnoreCase("English_"))// skip
					// English
					if (selected.equalsIgnoreCase(langNameToDisplayInMenu.substring(0,
							langNameToDisplayInMenu.indexOf("_")))) {
						langISOCode = langNameToDisplayInMenu.substring(langNameToDisplayInMenu.indexOf("_") + 1,
								langNameToDisplayInMenu.length());
						GlobalOptions.GlobalLog.info("Its 2 letter ISO code is :: " + langISOCode);
					}
			}
			// The trailing "_" lets the constructor split the saved value back at "_".
			GlobalOptions.GlobalProp.setProperty("iips.language", selected + "_");
			GlobalOptions.GlobalProp.setProperty("iips.languageISOCode", langISOCode);
			confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString(
					"Do_you_want_restart_title"), RuntimeVars.getNativeLangString("Do_you_want_restart"),
					771);
			confirmation.setVisible(true);
			// The choice is saved either way. Only YES exits, so that the new language applies at
			// the next start.
			if (confirmation.getButtonAction().equals("YES")) {
				GlobalOptions.saveProperties();
				System.exit(0);
			}
			GlobalOptions.saveProperties();
		}
	}
}
