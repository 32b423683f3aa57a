/*
 * Relays every property change event from its source, whatever the property name, to
 * jSplitPaneTreeTable_propertyChange on the PanelSystemLogs given at construction.
 */
package com.belvibex.iips.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PanelSystemLogs_jSplitPaneTreeTable_propertyChangeAdapter implements PropertyChangeListener{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jSplitPaneTreeTable_propertyChangeAdapter(PanelSystemLogs adaptee) {
         this.adaptee = adaptee;
     }
     public void propertyChange(PropertyChangeEvent e) {
         adaptee.jSplitPaneTreeTable_propertyChange(e);
     }
}
