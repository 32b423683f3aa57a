/*
 * Passes every hyperlink event, of any event type since none is filtered, unchanged to
 * PanelAlerts.logpopup.
 */
package com.belvibex.iips.gui;

import javax.swing.event.HyperlinkListener;

class PanelAlerts_jEditorPane_HyperlinkListener implements HyperlinkListener {
	PanelAlerts adaptee;

	PanelAlerts_jEditorPane_HyperlinkListener(PanelAlerts adaptee) {
		this.adaptee = adaptee;
	}

	public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
		adaptee.logpopup(evt);
	}
}
