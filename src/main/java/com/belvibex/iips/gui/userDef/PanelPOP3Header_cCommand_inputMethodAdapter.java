/*
 * Forwards input method text changes from the command combo box to an empty handler in
 * PanelPOP3Header, and ignores caret position changes entirely.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

class PanelPOP3Header_cCommand_inputMethodAdapter
    implements InputMethodListener {
    PanelPOP3Header adaptee;

    PanelPOP3Header_cCommand_inputMethodAdapter(PanelPOP3Header adaptee) {
        this.adaptee = adaptee;
    }

    public void inputMethodTextChanged(InputMethodEvent e) {
        adaptee.cCommand_inputMethodTextChanged(e);
    }

    public void caretPositionChanged(InputMethodEvent e) {
    }
}
