package com.belvibex.iips.plaf;

import javax.swing.plaf.basic.BasicBorders;

/**
 * The set of borders for the IntruPro look and feel.
 */
public class IntruProBasicBorders extends BasicBorders {
}
