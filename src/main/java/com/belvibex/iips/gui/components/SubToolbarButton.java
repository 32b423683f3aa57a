/*
 * Paints a toolbar button of any width but with its height forced to 22 pixels, built from a body
 * image drawn at the left and an end image drawn at the right edge, with pressed and normal
 * versions of each.
 */
package com.belvibex.iips.gui.components;

import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;

/**
 * Basic JButton that is manually colored to be a toolbar button.
 * 
 */

public class SubToolbarButton extends JButton {
	
	private static Border border1 = BorderFactory.createEmptyBorder(2,2,2,2);
	
	public SubToolbarButton() {
		super();

		this.setBorder(SubToolbarButton.border1);
		this.setOpaque(true);
		this.setBorderPainted(false);
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.setFocusPainted(false);
		this.setContentAreaFilled(false);
	}
	
	@Override
	public void paintComponent(Graphics g){
		Image bgImage = null;
		Image bgImage2 = null;
		
		// Height is corrected during painting rather than in the constructor, so the width a
		// layout gave the button is kept while the height snaps to 22 and the size limits are
		// pinned to it.
		if(this.getHeight()!=22){
			this.setSize(this.getWidth(), 22);
			this.setPreferredSize(this.getSize());
			this.setMaximumSize(this.getSize());
			this.setMinimumSize(this.getSize());
			this.setForeground(Color.BLACK);
		}
		
		if(this.getModel().isPressed()){
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/comboboxbg_pressed.png")).getImage();
			bgImage2 =new ImageIcon(CommandButton.class.getResource("resources/comboboxbg_end_pressed.png")).getImage();
		}
		else{
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/comboboxbg.png")).getImage();
			bgImage2 = new ImageIcon(CommandButton.class.getResource("resources/comboboxbg_end.png")).getImage();
		}
		
		
		if (bgImage != null && bgImage2 != null){
			this.setForeground(Color.BLACK);
			g.drawImage(bgImage, 0, 0, this);
			// The end piece starts 5 pixels from the right edge, for example at x = 115 on a 120
			// pixel wide button, and is drawn over the body image.
			g.drawImage(bgImage2, this.getWidth()-5, 0, this);
			this.setForeground(Color.BLACK);
		}
		else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		
		super.paintComponent(g);
	}

}
