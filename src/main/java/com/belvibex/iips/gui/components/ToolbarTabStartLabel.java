/*
 * Paints the fixed 35 by 33 pixel label that precedes the first toolbar tab, choosing one of two
 * images from an on flag the caller sets. setOn stores the flag and repaints, and paint and
 * paintComponent both pick the image the same way before the default label painting.
 */
package com.belvibex.iips.gui.components;

import com.belvibex.utility.GlobalOptions;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Basic JLabel that is manually colored to be drawn before the first tab.
 * 
 */
public class ToolbarTabStartLabel extends JLabel {
	
	private static Border border1 = BorderFactory.createEmptyBorder(2,2,2,2);
	/**
	 * When true the tab_pre_first image is used, otherwise tab_pre_first_off.
	 */
	private boolean on =false;
	
	public ToolbarTabStartLabel() {
		super();

		this.setSize(35, 33);
		this.setPreferredSize(this.getSize());
		this.setMaximumSize(this.getSize());
		this.setMinimumSize(this.getSize());
		
		this.setBorder(ToolbarTabStartLabel.border1);
		this.setOpaque(false);
		this.setHorizontalAlignment(SwingConstants.LEFT);
		
		this.setHorizontalTextPosition(SwingConstants.TRAILING);
	}
	
	public void setOn(boolean isOn){
		this.on = isOn;
		this.repaint();
	}
	
	public boolean isOn(){
		return this.on;
	}
	
	
	@Override
	public void paintComponent(Graphics g){
		Image bgImage = null;

		if(this.isOn()){
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_pre_first.png")).getImage();
		}
		else{
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_pre_first_off.png")).getImage();
		}
		

		// The image starts 15 pixels in, leaving the leftmost 15 of the 35 pixels showing whatever
		// lies behind the non-opaque label.
		if (bgImage != null)
			g.drawImage(bgImage, 15, 0, this);
		else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		super.paintComponent(g);
	}
	
	/**
	 * The image is drawn here and again inside super.paint through paintComponent, each time
	 * before the label text.
	 */
	@Override
	public void paint(Graphics g){
		
		Image bgImage = null;

		if(this.isOn()){
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_pre_first.png")).getImage();
		}
		else{
			bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_pre_first_off.png")).getImage();
		}
		

		if (bgImage != null)
			g.drawImage(bgImage, 15, 0, this);
		else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		super.paint(g);
	}

}
