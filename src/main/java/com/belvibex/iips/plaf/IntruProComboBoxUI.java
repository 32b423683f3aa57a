package com.belvibex.iips.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * The look and feel of the combo boxes. A combo box UI keeps per-box state, so each box gets its
 * own instance.
 */
public class IntruProComboBoxUI extends MetalComboBoxUI {

    public static ComponentUI createUI(JComponent c) {
        return new IntruProComboBoxUI();
    }
}
