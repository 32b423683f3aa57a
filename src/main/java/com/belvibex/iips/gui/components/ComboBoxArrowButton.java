/*
 * Draws a fixed 25 by 22 pixel button whose face is an image chosen by its enabled state, with any
 * text or icon painted over it by the default button painting.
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
 * Basic JButton that is manually colored to be a combo box arrow button.
 * 
 */

public class ComboBoxArrowButton extends JButton {
	/**
	 * One border instance is shared by every button of this class; it is installed but not drawn,
	 * because border painting is turned off in the constructor.
	 */
	private static Border border1 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black, 1),  BorderFactory.createEmptyBorder(2,2,2,2));
	
	public ComboBoxArrowButton() {
		super();

		// Setting preferred, maximum and minimum to the same size keeps layouts that honor these
		// sizes from stretching or shrinking the button.
		this.setSize(25, 22);
		this.setPreferredSize(this.getSize());
		this.setMaximumSize(this.getSize());
		this.setMinimumSize(this.getSize());
		
		this.setBorder(ComboBoxArrowButton.border1);
		this.setOpaque(false);
		this.setBorderPainted(false);
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.setText("");
	}
		
	@Override
	public void paintComponent(Graphics g){
		
		if(isEnabled()){			
			Image bgImage = new ImageIcon(CommandButton.class.getResource("resources/comboboxarrow.png")).getImage();
			if (bgImage != null)
				g.drawImage(bgImage, 0, 0, this);
			else
				GlobalOptions.GlobalLog.info("Could not find image background.");
		}
		else{ //disabled/inactive state
			
			Image bgImage = new ImageIcon(CommandButton.class.getResource("resources/comboboxarrowinactive.png")).getImage();
			if (bgImage != null)
				g.drawImage(bgImage, 0, 0, this);
			else
				GlobalOptions.GlobalLog.info("Could not find image background.");
		}
			
		super.paintComponent(g);
	}

}
