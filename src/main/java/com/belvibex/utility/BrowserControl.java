package com.belvibex.utility;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

/**
 * Shows a URL, or a local file such as a help page, in the platform's web browser.
 */
public class BrowserControl {

	/**
	 * A text that starts with a scheme ("http:", "file:") is taken as a URL, anything else as a
	 * file path. Without desktop support the page goes to xdg-open.
	 */
	public static void displayURL(String url) {
		try {
			URI uri = url.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*") ? new URI(url) : new File(url).getAbsoluteFile().toURI();
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(uri);
			} else {
				Runtime.getRuntime().exec(new String[] { "xdg-open", uri.toString() });
			}
		} catch (Exception ex) {
			GlobalOptions.GlobalLog.severe("Unable to open " + url + " in the browser: " + ex);
		}
	}

}
