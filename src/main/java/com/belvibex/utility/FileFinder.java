package com.belvibex.utility;

import java.io.File;
import java.util.Vector;

/**
 * Lists the files of a folder whose names match a wildcard pattern ('*' for any text, '?' for
 * one character) and, when a filter is set, end with its extension.
 */
public class FileFinder {
	public static final String PDF_FILTER = ".pdf";

	private File initialFile = new File(".");
	private String userFilter = "";
	private String patternString = "*";

	public void setInitialFile(File initialFile) {
		this.initialFile = initialFile;
	}

	public void setUserFilter(String userFilter) {
		this.userFilter = userFilter;
	}

	public void setPatternString(String patternString) {
		this.patternString = patternString;
	}

	/**
	 * The paths of the matching files, in the order the folder lists them; none when the folder
	 * cannot be read.
	 */
	public String[] getAllFilenames() {
		Vector found = new Vector();
		String regex = "\\Q" + patternString.replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q") + "\\E";
		File[] files = initialFile.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName();
			if (files[i].isFile() && name.matches(regex) && name.toLowerCase().endsWith(userFilter)) {
				found.add(files[i].getPath());
			}
		}
		return (String[]) found.toArray(new String[found.size()]);
	}

}
