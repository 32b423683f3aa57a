package com.belvibex.iips.plaf;

import javax.swing.plaf.metal.MetalIconFactory;

/**
 * The set of icons for the IntruPro look and feel.
 */
public class IntruProIconFactory extends MetalIconFactory {
}
