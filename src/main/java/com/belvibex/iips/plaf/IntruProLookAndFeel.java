/*
 * Defines a Swing look and feel that builds on Metal, reporting the name and ID IntruPro and
 * replacing the system colors, a few UI delegate classes and many component defaults. getDefaults
 * fills a new UIDefaults table in a fixed order: class defaults, then system colors, then
 * component defaults, which read the colors already placed in the table. Static color getters in
 * this class supply the tab and scrollbar colors alongside Metal's own getters.
 */
package com.belvibex.iips.plaf;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The look and feel for Intrupro.
 */
public class IntruProLookAndFeel extends MetalLookAndFeel implements Serializable {
    public String getName() {
        return "IntruPro";
    }

    public String getID() {
        return "IntruPro";
    }

    public String getDescription() {
        return "The IntruPro(TM) Look and Feel -- (c) 2004 Example Vendor. All Rights Reserved. http://www.vendor.example";
    }

    /**
     * Not tied to a native platform look, and reported usable on any platform.
     */
    public boolean isNativeLookAndFeel() {
        return false;
    }

    public boolean isSupportedLookAndFeel() {
        return true;
    }

    /**
     * Builds a new table rather than extending super.getDefaults. initComponentDefaults reads keys
     * such as control and text, so initSystemColorDefaults must run before it, or those lookups
     * return null.
     */
    public UIDefaults getDefaults() {
        UIDefaults table = new UIDefaults();

        initClassDefaults(table);
        initSystemColorDefaults(table);
        initComponentDefaults(table);

        return table;
    }

    protected void initSystemColorDefaults(UIDefaults table) {

        // Alternating key and color entries: 15 pairs, 30 elements, so each even index is a key
        // and the following odd index is its value.
        Object[] systemColors = {
            "windowBorder", new ColorUIResource(207, 216, 216),
            "menu", new ColorUIResource(166, 176, 179),
            "menuText", new ColorUIResource(0, 0, 0),
            "text", new ColorUIResource(255, 255, 255),
            "textText", new ColorUIResource(0, 0, 0),
            "textHighlight", new ColorUIResource(126, 135, 135),
            "textHighlightText", new ColorUIResource(0, 0, 0),
            "textInactiveText", new ColorUIResource(66, 66, 66),
            "control", new ColorUIResource(207, 216, 216),
            "controlText", new ColorUIResource(0, 0, 0),
            "controlHighlight", new ColorUIResource(234, 243, 243),
            "controlLtHighlight", new ColorUIResource(255, 255, 255),
            "controlShadow", new ColorUIResource(126, 135, 135),
            "controlDkShadow", new ColorUIResource(206, 215, 215),
            "scrollbar", new ColorUIResource(206, 215, 215),
        };
        // Stepping by 2 pairs each key with the element after it; for example, i = 2 stores menu
        // as (166, 176, 179).
        for (int i = 0; i < systemColors.length; i += 2) {
            table.put(systemColors[i], systemColors[i+1]);
        }

    }

    protected void initClassDefaults(UIDefaults table) {
        // Metal's delegates are registered first, so the entries below replace only ComboBoxUI,
        // TabbedPaneUI and MenuUI.
        super.initClassDefaults(table);

        final String IntruProPackageName = "com.belvibex.iips.plaf.";

        Object[] uiDefaults = {
            "ComboBoxUI", IntruProPackageName + "IntruProComboBoxUI",
            "TabbedPaneUI", "javax.swing.plaf.basic.BasicTabbedPaneUI",
	    "MenuUI", "javax.swing.plaf.basic.BasicMenuUI",
        };

        // putDefaults reads the array as key, value pairs and overwrites existing keys.
        table.putDefaults(uiDefaults);
    }

    protected void initComponentDefaults(UIDefaults table) {
        // Superclass defaults go in first, so the entries below override them and can read values
        // such as the Tree icons that Metal already set.
        super.initComponentDefaults(table);

        // The whole array is evaluated before putDefaults, so each table lookup sees the table as
        // it stood before this step. Tree.textBackground therefore gets the TextField.background
        // set by the superclass, not the text color set in this same array.
        Object[] defaults = {
            "Button.background", table.get("control"),
            "Button.foreground", table.get("controlText"),
            "Button.shadow", table.getColor("controlShadow"),
            "Button.darkShadow", table.getColor("controlDkShadow"),
            "Button.light", table.getColor("controlHighlight"),
            "Button.highlight", table.getColor("controlLtHighlight"),
            "Button.focusInputMap", new UIDefaults.LazyInputMap(new Object[] {
                "SPACE", "pressed",
                "released SPACE", "released",
                "ENTER", "pressed",
                "released ENTER", "released"
            }),

            "TextPane.background", table.get("text"),
            "EditorPane.background", table.get("text"),
            "TextField.background", table.get("text"),
            "PasswordField.background", table.get("text"),
            "TextArea.background", table.get("text"),

            /* For SROllBars */
            "ScrollBar.background", getPrimaryControl(),
            "ScrollBar.highlight", getControlHighlight(),
            "ScrollBar.shadow", getControlShadow(),
            "ScrollBar.darkShadow", getControlDarkShadow(),
            "ScrollBar.thumb", getPrimaryControlShadow(),
            "ScrollBar.thumbShadow", getPrimaryControlDarkShadow(),
            "ScrollBar.thumbHighlight", getPrimaryControl(),

            /* TABS */
            "TabbedPane.lightHighlight", getPrimaryControl(),
            "TabbedPane.tabAreaBackground", getPrimaryControl(),
            "TabbedPane.light", getPrimaryControl(),
            "TabbedPane.selected", getPrimaryControl(),
            "TabbedPane.selectHighlight", getPrimaryControl(),
            "TabbedPane.focus", getPrimaryControl(),

            // OPTIONS MENU
            "MenuBar.background", new ColorUIResource(166, 176, 179),

            "Tree.textBackground", table.getColor("TextField.background"),
            "Tree.leafIcon",   table.getIcon("Tree.leafIcon"),
            "Tree.openIcon",   table.getIcon("Tree.openIcon"),
            "Tree.closedIcon", table.getIcon("Tree.closedIcon"),
            "ToolTip.background", table.get("control"),
            "ToolTip.foreground", Color.BLACK,
            "ComboBox.foreground", Color.BLACK,
	    "ComboBox.disabledBackground", Color.GRAY,
            "Table.selectionBackground", Color.LIGHT_GRAY,
            "Table.selectionForeground", Color.BLUE,
            "TextField.inactiveBackground", getPrimaryControlShadow(),
            "TextArea.inactiveBackground", getPrimaryControlShadow(),
            "EditorPane.inactiveBackground", getPrimaryControlShadow(),
	    "ComboBox.disabledForeground", Color.GRAY,
        };

        table.putDefaults(defaults);
    }

    /**
     * These static getters hide Metal's methods of the same name. Unqualified calls here, such as
     * getPrimaryControl, resolve to this class, while getControlHighlight, getControlShadow and
     * the dark shadow getters still come from MetalLookAndFeel. Each call returns a new
     * ColorUIResource instance.
     */
    public static ColorUIResource getControl() {
        return new ColorUIResource(212, 214, 214);
    }

    /**
     * @return Returns the primary control
     */
    public static ColorUIResource getPrimaryControl() {
        // Same gray as getControl; it is used for the scrollbar background and for every
        // TabbedPane color above.
        return new ColorUIResource(212, 214, 214);
    }

    /**
     * @return Returns the primary control shadow
     */
    public static ColorUIResource getPrimaryControlShadow() {
        // Matches the menu color; it is used for scrollbar thumbs and inactive text backgrounds.
        return new ColorUIResource(166, 176, 179);
    }

}
