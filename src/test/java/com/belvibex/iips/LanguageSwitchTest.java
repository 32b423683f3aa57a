/*
 * Checks that a German resource file written into the working directory shows up in the language
 * list and is loaded by the start-up locale code. The test writes the file, resets the shared log
 * and properties, stores the choice the way the settings do, and runs RuntimeVars.setLocale on a
 * separate thread. It then checks the product name read from the file and that the stored choice
 * is kept. The file is deleted in every case.
 */
package com.belvibex.iips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * The language list offers each lang-intoto_<code>.properties of the working directory; the
 * language chosen there is loaded at the next start.
 */
public class LanguageSwitchTest {

	@Test
	public void languageListedInTheMenuIsLoadedAtStart() throws Exception {
		// The name is built from the same base name RuntimeVars uses, so the list and the loader
		// find this file.
		File file = new File(RuntimeVars.resBundleName + "_de.properties");
		FileOutputStream out = new FileOutputStream(file);
		// Properties files are read as ISO-8859-1, so the text is encoded to match.
		out.write("ModuleName_Manager=Verwaltung\n".getBytes("ISO-8859-1"));
		out.close();
		try {
			GlobalOptions.GlobalLog = Logger.getLogger("test");
			GlobalOptions.GlobalProp = new Properties();
			// The display name depends on the JVM's default locale, for example "German" under an
			// English locale, so the expected entry is computed rather than written out.
			String german = new Locale("de").getDisplayLanguage();
			String[] languages = RuntimeVars.getLanguagesList();
			assertTrue(Arrays.asList(languages).contains(german));

			// what setLanguage stores for the choice
			GlobalOptions.GlobalProp.setProperty("iips.language", german + "_");
			GlobalOptions.GlobalProp.setProperty("iips.languageISOCode", "de");
			// setLocale runs on a daemon thread with a 10-second join, so a hang fails the
			// assertions instead of blocking the run or keeping the JVM alive.
			Thread start = new Thread() {
				public void run() {
					RuntimeVars.setLocale();
				}
			};
			start.setDaemon(true);
			start.start();
			start.join(10000);

			assertEquals("Verwaltung", RuntimeVars.productName);
			assertEquals(german + "_", GlobalOptions.GlobalProp.getProperty("iips.language"));
		} finally {
			file.delete();
		}
	}
}
