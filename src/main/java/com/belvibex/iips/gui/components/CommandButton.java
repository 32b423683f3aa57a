/*
 * Paints a fixed 115 by 25 pixel button over one of three background images, picked from its model
 * state on every repaint, then lets the default painting add the text and focus mark.
 */
package com.belvibex.iips.gui.components;

import com.belvibex.utility.GlobalOptions;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;

public class CommandButton extends JButton {
	
	private static Border border1 = BorderFactory.createEmptyBorder(2,2,2,2);
	
	public CommandButton() {
		super();

		this.setSize(115, 25);
		this.setPreferredSize(this.getSize());
		this.setMaximumSize(this.getSize());
		this.setMinimumSize(this.getSize());
				
		this.setBorder(CommandButton.border1);
		this.setOpaque(true);
		this.setBorderPainted(false);
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.setFocusPainted(true);
		this.setContentAreaFilled(false);
	}
	
	@Override
	public void paintComponent(Graphics g){
		Image bgImage = null;
		
		// Checks run from pressed to armed to selected, so a button that is both pressed and
		// selected shows the pressed image; the armed and selected states share the same
		// highlighted image.
		if(this.getModel().isPressed()){ //Clicked state
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/buttonempty_pressed.png")).getImage();
		}
		else if(this.getModel().isArmed()){ //Armed state
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/buttonempty_on.png")).getImage();
		}
		else if(this.getModel().isSelected()){ //Selected state
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/buttonempty_on.png")).getImage();
		}
		else{ //Normal or idle state
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/buttonempty.png")).getImage();
		}
		
		
		if (bgImage != null)
			g.drawImage(bgImage, 0, 0, this);
		else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		
		// Called after the image is drawn so the label text and focus rectangle land on top of it.
		super.paintComponent(g);
	}

}
