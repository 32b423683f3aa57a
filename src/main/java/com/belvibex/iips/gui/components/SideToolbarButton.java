/*
 * Paints a fixed 85 by 36 pixel side toolbar button over a single background image that does not
 * change with press or hover, with its text and icon placed at the left and centered vertically.
 */
package com.belvibex.iips.gui.components;

import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class SideToolbarButton extends JButton {
	
	private static Border border1 = BorderFactory.createEmptyBorder(2,2,2,2);
	
	public SideToolbarButton() {
		super();

		this.setSize(new Dimension(85, 36));
		this.setPreferredSize(this.getSize());
		this.setMaximumSize(this.getSize());
		this.setMinimumSize(this.getSize());
		
		this.setBorder(SideToolbarButton.border1);
		this.setOpaque(false);
		this.setBorderPainted(false);
		this.setFocusPainted(false);
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.setBackground(Color.white);
		
		this.setHorizontalAlignment(SwingConstants.LEFT);
		this.setVerticalAlignment(SwingConstants.CENTER);
		this.setVerticalTextPosition(SwingConstants.CENTER);
	}
	
	@Override
	public void paintComponent(Graphics g){
		Image bgImage = new ImageIcon(CommandButton.class.getResource("resources/sidetoolbar_button_bg.png")).getImage();
		if (bgImage != null)
			g.drawImage(bgImage, 0, 0, this);
		else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		
		// The default painting follows the image so text and icon sit on top of it; since the
		// button is not opaque, that painting does not fill its background over the image.
		super.paintComponent(g);
	}

}
