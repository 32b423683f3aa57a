/*
 * Shows one audit record in a fixed-size modal dialog: a message line, a time, and a description
 * rendered as HTML or as plain text depending on flag. The constructor fills the components, then
 * lays them out with absolute bounds, and the OK button's action disposes the dialog.
 */
package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class DialogAudit extends JDialog implements ActionListener
{

	public DialogAudit(Frame f,boolean flag, String mes, String time,  String Des, String type)
	{
		super(f,RuntimeVars.getNativeLangString("DialogAuditTitle"),true);
		try
		{
			// The content type is set before setText because setContentType replaces the pane's
			// editor kit and document, so text set earlier would not be parsed as HTML.
			if(flag)
				jTextPaneDes.setContentType("text/html");
			else
				jTextPaneDes.setContentType("text/plain");
			jTextPaneDes.setText(Des);
			jTextFieldTime.setText(time);
			jTextFieldMessage.setText(mes);
			// The caption beside the message field is the type argument itself, not a localized
			// string.
			jLabelMessage.setText(type);
			drawAduitGUI();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
	}




	private void drawAduitGUI()
	{// Draw GUI
	
		this.setModal(true);
		// With a null layout every component needs explicit bounds; the rows below sit at y 10,
		// 40, 70 and 100 inside a 480 by 380 window.
		getContentPane().setLayout(null);
		jScrollPane.getViewport().add(jTextPaneDes,BorderLayout.CENTER);
		jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		jLabelMessage.setBounds(15,10,100,25);
		jTextFieldMessage.setBounds(85,13,370,22);

		jLabelTime.setBounds(15,40,100,25);
		jTextFieldTime.setBounds(85,43,150,22);

		jLabelDes.setBounds(15,70,100,20);
		jScrollPane.setBounds(15,100,440,180);


		ok.setLocation(335,300);
		ok.setIcon(new ImageIcon(DialogAudit.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		ok.setText("Ok");
		ok.addActionListener(this);
		this.addKeyListener(new OkKeyAdapter(this));
		jTextFieldMessage.setEnabled(false);
		jTextFieldTime.setEnabled(false);
		jTextPaneDes.setEnabled(false);
		jLabelTime.setText(RuntimeVars.getNativeLangString("modelSystem_col2"));
		jLabelDes.setText(RuntimeVars.getNativeLangString("modelSystem_col3"));

		getContentPane().add(jLabelMessage);
		getContentPane().add(jLabelTime);
		getContentPane().add(jLabelDes);
		getContentPane().add(jScrollPane);
		getContentPane().add(jTextFieldMessage);
		getContentPane().add(jTextFieldTime);
		getContentPane().add(ok);
		this.setResizable(false);
		this.setLocation(250,180);
		this.setSize(480,380);
		this.setTitle(RuntimeVars.getNativeLangString("DialogAuditTitle"));
	}


	/**
	 * These are declared after the methods, but their initializers run before the constructor
	 * body, so the components exist when the constructor fills them.
	 */
	JLabel jLabelMessage  		= new JLabel();
	JLabel jLabelTime  			= new JLabel();
	JLabel jLabelDes  			= new JLabel();
	JTextPane jTextPaneDes			= new JTextPane();
	JTextField jTextFieldMessage = new JTextField();
	JTextField jTextFieldTime = new JTextField();
	CommandButton ok	  			= new CommandButton();
	JScrollPane jScrollPane 		= new JScrollPane();


	public void actionPerformed(ActionEvent arg0)
	{
      // Disposing releases the dialog; ok is the only component that registers this listener here.
      this.dispose();
	}
}
