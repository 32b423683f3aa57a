package com.belvibex.utility;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one of the given extensions.
 */
public class IntotoFileFilter extends FileFilter {
	private Vector extensions = new Vector();
	private String description;

	public IntotoFileFilter(String extension, String description) {
		this.extensions.add(extension);
		this.description = description;
	}

	public IntotoFileFilter(Vector extensions, String description) {
		this.extensions = extensions;
		this.description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName().toLowerCase();
		for (int i = 0; i < extensions.size(); i++) {
			if (name.endsWith("." + extensions.elementAt(i).toString().toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	public String getDescription() {
		return (this.description);
	}

}
