/*
 * Builds a fixed-size "About" dialog for the signature updater. All visible text comes from
 * localized strings and the version fields in RuntimeVars. jbInit places every component at
 * absolute XYLayout coordinates on a 450 by 400 panel. Two adapter classes route the Close
 * button's click, and its Enter key, to dispose.
 */
package com.belvibex.iips.sigup.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DialogAbout extends JDialog{
	JPanel panel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	XYLayout xYLayout2 = new XYLayout();
	Image img ;
	JLabel jLabelProductName = new JLabel();
	JLabel jLabelCopyRightInfo = new JLabel();
	JButton jButtonClose = new JButton();
	JLabel jLabelLicInfo = new JLabel();
	JLabel jLabelProductLogo = new JLabel();
	JLabel jLabelCompanyLogo = new JLabel();
	JLabel jLabelWarning = new JLabel();
	JLabel jLabelLicInfo1 = new JLabel();
	/**
	 * Borders 1 to 3 have no insets, border4 pads 8 above and 10 on the left, and border5 pads 10
	 * on the left.
	 */
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;

	/**
	 * The title argument is ignored; the title is the two localized strings joined by " - ". If
	 * jbInit throws, the trace is printed and pack and positioning are skipped.
	 */
	public DialogAbout(Frame frame, String title, boolean modal) {
		super(frame, (RuntimeVars.getNativeLangString("Title_Signature_Updater")+" - "+RuntimeVars.getNativeLangString("jMenuItemAbout_Text")), modal);
		try
		{
			jbInit();
			pack();
			// Runs after pack, which gives the dialog its size.
			GlobalOptions.ChangeDialogLocation(this);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Builds an unowned, non-modal dialog.
	 */
	public DialogAbout() {
		this(null, "", false);
	}

	private void jbInit() throws Exception {
		border1 = BorderFactory.createEmptyBorder();
		border2 = BorderFactory.createEmptyBorder();
		border3 = BorderFactory.createEmptyBorder();
		border4 = BorderFactory.createEmptyBorder(8,10,0,0);
		border5 = BorderFactory.createEmptyBorder(0,10,0,0);
		panel1.setLayout(xYLayout1);
		getContentPane().setLayout(xYLayout2);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// The content pane and the inner panel use the same 450 by 400 design size.
		xYLayout2.setWidth(450);
		xYLayout2.setHeight(400);
		xYLayout1.setWidth(450);
		xYLayout1.setHeight(400);

		jLabelProductName.setBackground(Color.black);
		jLabelProductName.setFont(new Font("Dialog", Font.BOLD, 18));
		jLabelProductName.setBorder(border4);
		jLabelProductName.setOpaque(true);
		jLabelProductName.setDisplayedMnemonic('0');
		jLabelProductName.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelProductName.setHorizontalTextPosition(SwingConstants.CENTER);

		jLabelProductName.setText(RuntimeVars.getNativeLangString("Title_Signature_Updater"));

		jLabelCopyRightInfo.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelCopyRightInfo.setHorizontalTextPosition(SwingConstants.TRAILING);
		// Builds the HTML label as version, compatible sensor versions and build date, separated
		// by breakTag. The substring drops the last two characters, so "4.1, 5.0, " becomes "4.1,
		// 5.0". A value shorter than two characters throws, and the constructor's catch prints it.
		jLabelCopyRightInfo.setText(RuntimeVars.startHtmlTag+"Version: "+RuntimeVars.Version+RuntimeVars.breakTag+
				"Compatible With Sensor Versions: "+RuntimeVars.CompatibleSensorVersions.substring(0
						,RuntimeVars.CompatibleSensorVersions.length()-2)+RuntimeVars.breakTag+"Build Date: "+RuntimeVars.BuildDate+RuntimeVars.endHtmlTag);

		jButtonClose.setText(RuntimeVars.getNativeLangString("jButtonClose_Text"));
		jButtonClose.addKeyListener(new DialogAbout_jButtonClose_keyAdapter(this));
		jButtonClose.addActionListener(new DialogAbout_jButtonClose_actionAdapter(this));
		jLabelLicInfo.setBorder(border1);
		jLabelLicInfo.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Copyright"));

		jLabelProductLogo.setIcon(new ImageIcon(DialogAbout.class.getResource(RuntimeVars.getNativeLangString("ProductLogo_Icon"))));
		jLabelProductLogo.setText("");
		jLabelCompanyLogo.setText("");
		jLabelCompanyLogo.setBackground(Color.white);
		jLabelCompanyLogo.setForeground(Color.white);
		jLabelCompanyLogo.setBorder(border5);
		jLabelCompanyLogo.setOpaque(true);
		jLabelCompanyLogo.setIcon(new ImageIcon(DialogAbout.class.getResource(RuntimeVars.getNativeLangString("CompanyLogo_Icon"))));

		jLabelWarning.setFont(new Font("Dialog", Font.PLAIN, 10));
		jLabelWarning.setBorder(border3);
		jLabelWarning.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Warning"));

		panel1.setMinimumSize(new Dimension(450, 400));
		panel1.setPreferredSize(new Dimension(450, 400));
		jLabelLicInfo1.setBorder(border2);


		// The trademark line is filled only in enterprise mode; otherwise the label stays empty.
		if(RuntimeVars.enterpriseMode){
			jLabelLicInfo1.setText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("Trade_Mark"));
		}
		else{
			jLabelLicInfo1.setText("");
		}

		jLabelCompanyLogo.setOpaque(true);

		// XYConstraints take x, y, width and height in pixels. From top to bottom: product name at
		// 0, version block at 75, logo at 142, licence at 220, trademark at 250, warning at 280
		// and Close at 355.
		panel1.add(jLabelLicInfo, new XYConstraints(10, 220, 442, 20));
		panel1.add(jLabelWarning, new XYConstraints(10, 280, 442, 65));
		panel1.add(jLabelLicInfo1, new XYConstraints(10, 250, 442, 27));
		panel1.add(jButtonClose, new XYConstraints(376, 355, 68, 21));
		panel1.add(jLabelProductLogo, new XYConstraints(10, 142, 55, 66));
		panel1.add(jLabelCopyRightInfo, new XYConstraints(10, 75, 432, 68));
		panel1.add(jLabelProductName, new XYConstraints(132, 0, 310, 73));
		// The company logo sits on the content pane, not on the panel, in the top-left band beside
		// the product name.
		getContentPane().add(jLabelCompanyLogo,  new XYConstraints(2, 0, 138, 73));
		getContentPane().add(panel1, new XYConstraints(5, 0, -1, 439));
		// Replaces the black background set earlier, so the opaque name label is shown white.
		jLabelProductName.setBackground(Color.white);
	}

	/**
	 * Opens the dialog on its own, without an owner frame.
	 */
	public static void main(String[] args){
		DialogAbout da=new DialogAbout();
		da.setVisible(true);
	}

	/**
	 * Has the same effect as closing the window, since the close operation is DISPOSE_ON_CLOSE.
	 */
	void jButtonClose_actionPerformed(ActionEvent e){
		dispose();
	}

	/**
	 * Enter calls the click handler with a null event, which that handler never reads.
	 */
	void jButtonClose_keyPressed(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			jButtonClose_actionPerformed(null);
		}
	}
}
