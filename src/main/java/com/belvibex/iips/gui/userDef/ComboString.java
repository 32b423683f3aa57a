package com.belvibex.iips.gui.userDef;

/**
 * <p>Title: iips</p>
 * <p>Description: used in FrameUserDef JComboBox</p>
 *
 */

class ComboString {
	String str;
	ComboString(String s){ str=s; }
	/**
	 * JComboBox shows this text as the item's label, so it returns the wrapped string.
	 */
	public String toString() { return str; }
}
