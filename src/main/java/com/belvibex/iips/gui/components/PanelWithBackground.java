package com.belvibex.iips.gui.components;

import com.belvibex.utility.GlobalOptions;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Toolbar panel that contains the button holding toolbars. 
 * 
 */
public class PanelWithBackground extends JPanel {
	
	
	public PanelWithBackground() {
		super();
	}
		
	@Override
	public void paintComponent(Graphics g){
		Image bgImage = new ImageIcon(CommandButton.class.getResource("resources/panelbg.png")).getImage();
		if (bgImage != null) {
			
			int y = 0;
			
			// tile the background image horizontally across the panel
			for (int x = 0; x < this.getSize().width; x += bgImage.getWidth(null)) {
				g.drawImage(bgImage, x,y,this);
			}
		} else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		super.paintComponent(g);
	}

}
