package com.belvibex.report;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for HTML files; folders stay visible.
 */
public class HTMLFileFilter extends FileFilter {

	public boolean accept(File f) {
		String name = f.getName().toLowerCase();
		return f.isDirectory() || name.endsWith(".html") || name.endsWith(".htm");
	}

	public String getDescription() {
		return "HTML Files (*.htm, *.html)";
	}

}
