/*
 * Paints a fixed 115 by 23 pixel toggle button whose background image follows its selected state,
 * reusing the pressed and plain images of the command buttons.
 */
package com.belvibex.iips.gui.components;

import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

public class CommandToggleButton extends JToggleButton {
	
	private static Border border1 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black, 1),  BorderFactory.createEmptyBorder(2,2,2,2));
	
	public CommandToggleButton() {
		super();

		this.setSize(115, 23);
		this.setPreferredSize(this.getSize());
		this.setMaximumSize(this.getSize());
		this.setMinimumSize(this.getSize());
		
		this.setBorder(CommandToggleButton.border1);
		this.setOpaque(false);
		this.setBorderPainted(false);
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
	}
	
	@Override
	public void paintComponent(Graphics g){
		Image bgImage = null;

		// Selected uses the image CommandButton shows while clicked; every other state, including
		// held down but not yet selected, shows the plain image.
		if(isSelected()){
			bgImage = new ImageIcon(CommandToggleButton.class.getResource("resources/buttonempty_pressed.png")).getImage();
		}
		else{
			bgImage = new ImageIcon(CommandToggleButton.class.getResource("resources/buttonempty.png")).getImage();
		}


		if (bgImage != null)
			g.drawImage(bgImage, 0, 0, this);
		else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		
		// The default painting runs last so the text lands on the image.
		super.paintComponent(g);
	}

}
