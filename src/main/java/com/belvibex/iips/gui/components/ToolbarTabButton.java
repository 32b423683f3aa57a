/*
 * Paints one tab of a toolbar tab strip as a fixed 143 by 33 pixel button whose background image
 * is picked from three flags the caller sets. Each setter stores its flag and repaints, and both
 * paint and paintComponent choose the image by the same rules before passing on to the default
 * painting, so the text and icon end up over the tab image.
 */
package com.belvibex.iips.gui.components;

import com.belvibex.utility.GlobalOptions;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Basic Button that is manually colored to be a tab button.
 * 
 */
public class ToolbarTabButton extends JButton {
	
	private static Border border1 = BorderFactory.createEmptyBorder(2,2,2,2);
	/**
	 * Marks the tab as the final one in the strip, which switches it to the last-tab images.
	 */
	private boolean last = false;
	private boolean on =false;
	/**
	 * Read only for tabs that are neither last nor on, where it picks the tab_middle_next_on image
	 * instead of the off image.
	 */
	private boolean nextOn = false;
	
	public ToolbarTabButton() {
		super();

		this.setSize(143, 33);
		this.setPreferredSize(this.getSize());
		this.setMaximumSize(this.getSize());
		this.setMinimumSize(this.getSize());
		
		this.setBorder(ToolbarTabButton.border1);
		this.setOpaque(false);
		this.setBorderPainted(false);
		this.setContentAreaFilled(false);
		this.setHorizontalAlignment(SwingConstants.LEFT);
		
		this.setHorizontalTextPosition(SwingConstants.TRAILING);
	}
	
	public void setLast(boolean isLast){
		this.last = isLast;
		this.repaint();
	}
	
	public boolean isLast(){
		return this.last;
	}
	
	public void setOn(boolean isOn){
		this.on = isOn;
		this.repaint();
	}
	
	public boolean isOn(){
		return this.on;
	}
	
	public void setNextOn(boolean nextOn){
		this.nextOn = nextOn;
		this.repaint();
	}
	
	public boolean isNextOn(){
		return this.nextOn;
	}
	
	@Override
	public void paintComponent(Graphics g){
		Image bgImage = null;

		// Worked choices: last and on gives tab_last_on; not last, on false and nextOn true gives
		// tab_middle_next_on; on takes precedence over nextOn, and nextOn has no effect on a last
		// tab.
		if(this.isLast()){

			if(this.isOn()){
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_last_on.png")).getImage();
			}
			else{
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_last_off.png")).getImage();
			}
		}
		else{
			if(this.isOn()){
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_middle_on.png")).getImage();
			}
			else if(this.isNextOn()){
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_middle_next_on.png")).getImage();
			}
			else{
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_middle_off.png")).getImage();
			}
			
		}


		if (bgImage != null)
			g.drawImage(bgImage, 0, 0, this);
		else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		super.paintComponent(g);
	}
	
	/**
	 * Draws the tab image ahead of the whole paint chain; super.paint then runs paintComponent,
	 * which draws the same image again followed by the text, before the border and children.
	 */
	@Override
	public void paint(Graphics g){
		
		Image bgImage = null;

		if(this.isLast()){

			if(this.isOn()){
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_last_on.png")).getImage();
			}
			else{
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_last_off.png")).getImage();
			}
		}
		else{
			if(this.isOn()){
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_middle_on.png")).getImage();
			}
			else if(this.isNextOn()){
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_middle_next_on.png")).getImage();
			}
			else{
				bgImage = new ImageIcon(CommandButton.class.getResource("resources/tab_middle_off.png")).getImage();
			}
			
		}


		if (bgImage != null)
			g.drawImage(bgImage, 0, 0, this);
		else
			GlobalOptions.GlobalLog.info("Could not find image background.");
		super.paint(g);
	}

}
