package com.belvibex.iips.plaf;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Paints the default look and feel for the buttons.
 */
public class IntruProButtonUI extends BasicButtonUI {
    private static final IntruProButtonUI intruProButtonUI = new IntruProButtonUI();

    public static ComponentUI createUI(JComponent c) {
        return intruProButtonUI;
    }

    /**
     * Paint look and feel
     * @param g Graphics to paint around the object.
     * @param c The object to paint.
     */
    public void paint(Graphics g, JComponent c) {
        Image bgImage = new ImageIcon(IntruProButtonUI.class.getResource("resources/buttonbg.png")).getImage();

        if (bgImage != null) {
            for (int y = 0; y < c.getSize().height; y += bgImage.getHeight(null)) {        
                for (int x = 0; x < c.getSize().width; x += bgImage.getWidth(null)) {	
                    g.drawImage(bgImage, x, y, null);
                }
            }
        }
        super.paint(g, c);
    }
}
