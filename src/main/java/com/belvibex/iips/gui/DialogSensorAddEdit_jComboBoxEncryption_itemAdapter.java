/*
 * Item listener that hands each selection-change event, unchanged, to
 * jComboBoxEncryption_itemStateChanged on the DialogSensorAddEdit instance given to its
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogSensorAddEdit_jComboBoxEncryption_itemAdapter implements ItemListener
{
    DialogSensorAddEdit adaptee;

    DialogSensorAddEdit_jComboBoxEncryption_itemAdapter(DialogSensorAddEdit adaptee)
    {
	this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e)
    {
	adaptee.jComboBoxEncryption_itemStateChanged(e);
    }
}
