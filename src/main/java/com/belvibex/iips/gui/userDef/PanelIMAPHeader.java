/*
 * Builds the Swing panel for IMAP header rule options and converts its state to and from a detect
 * string such as "cmd:f-LOGIN;cmdlen:>10;cmdcsrch:r-abc;state:SELECTED;". getDetectStr reads the
 * combo boxes and text fields and writes one key:value; entry for each filled option. parseDetect
 * reads such a string back and sets the same widgets. It drives the selection-change listeners
 * (through the adapter classes) that show the free-text command field and enable the length field.
 * checkFields checks the typed values and returns error list items, or an empty string when none
 * apply. jbInit must run before any other method, so the constructor calls it.
 */
package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelIMAPHeader extends JPanel
{

	/**
	 * The blank first entry means no length condition. getDetectStr joins the chosen operator to
	 * the length text, so ">=" and "20" become ">=20".
	 */
	String[] sOperators = {"","=",">","<",">=","<="};
	/**
	 * Choosing the last entry, "OTHER", shows tCommand, and getDetectStr then takes the command
	 * from that text field instead.
	 */
	String[] sCmds = {"","CAPABILITY","NOOP","LOGOUT","STARTTLS","AUTHENTICATE","LOGIN","SELECT","EXAMINE","CREATE","DELETE","RENAME",
			"SUBSCRIBE","UNSUBSCRIBE","LIST","LSUB","STATUS","APPEND","CHECK","CLOSE","EXPUNGE","SEARCH","FETCH","STORE","COPY","UID",
			"OTHER"};

	/**
	 * Index 0 (Fixed) maps to the "f-" prefix and index 1 (Regular Expression) maps to "r-", both
	 * when writing and when parsing the detect string.
	 */
	String[] sExpr = {"Fixed","Regular Expression"};
	/**
	 * The blank first entry leaves the state out of the detect string.
	 */
	String[] State = {"","PRE_AUTH","POST_AUTH","SELECTED","LOGGED_OUT"};
	Border border1;
	TitledBorder titledBorder1;
	XYLayout xYLayout1 = new XYLayout();
	JLabel lCommand = new JLabel();
	JTextField tCommandLen = new JTextField();
	JLabel lCommandLen = new JLabel();
	JComboBox cCommandLen = new JComboBox(sOperators);
	TitledBorder titledBorder2;
	JTextField tCommand = new JTextField();
    JComboBox cCommand = new JComboBox(sCmds);

	JLabel lCSearch = new JLabel();
	JTextField tCSearch1 = new JTextField();
    JComboBox cCSearch1 = new JComboBox(sExpr);
    JComboBox jComboBoxState = new JComboBox(State);
    JLabel jLabelState = new JLabel();
	JComboBox cCommandSearch1 = new JComboBox(sExpr);

	public PanelIMAPHeader()
	{
		try
		{
			// If jbInit throws, for example on an empty mnemonic string, the trace is printed and
			// the panel stays partly built.
			jbInit();
		}
		catch(Exception ex)
		{
		  ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(), RuntimeVars.getNativeLangString("IMAP_Header_Options"));
		titledBorder2 = new TitledBorder("");
		this.setBorder(titledBorder1);
		this.setMinimumSize(new Dimension(470, 500));
		this.setPreferredSize(new Dimension(470, 500));
		this.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("ToolTipText5") 
      		+RuntimeVars.breakTag
      		+RuntimeVars.getNativeLangString("jLabelRuleName1_ToolTipText1")
      		+RuntimeVars.getNativeLangString("signature_information")
      		+RuntimeVars.endHtmlTag);
		// XYLayout places each component at the absolute coordinates given in the add calls at the
		// end of this method.
		this.setLayout(xYLayout1);
		xYLayout1.setWidth(447);
		xYLayout1.setHeight(416);
		lCommand.setText(RuntimeVars.getNativeLangString("lCommand_Text"));
		lCommand.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCommand_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("from_the_drop_down")
	    		+RuntimeVars.getNativeLangString("in_the_drop_down_box")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("_OTHER_from_the_drop")
	    		+RuntimeVars.getNativeLangString("and_enter_the_command")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("the_text_field_")
	    		+RuntimeVars.endHtmlTag);
		// charAt(0) needs a non-empty localized mnemonic string, otherwise it throws and jbInit
		// stops.
		lCommand.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lCommand_Mnemonic").charAt(0));
		lCommand.setHorizontalAlignment(SwingConstants.TRAILING);
		lCommand.setLabelFor(cCommand);
		cCommandSearch1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+" "+RuntimeVars.getNativeLangString("to_search_with")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("you_wants")
	    		+RuntimeVars.getNativeLangString("it_to_search_with")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("Regular_Expression1")
	    		+RuntimeVars.getNativeLangString("from_drop_down_box_")
	    		+RuntimeVars.breakTag
	    		+" "
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("If_the_content_is_in")
	    		+RuntimeVars.getNativeLangString("be_embedded_in_")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("For_ex_hex_content_")
	    		+RuntimeVars.endHtmlTag);
		cCommandSearch1.disable();
		// Starts disabled because cCommandLen starts on its blank operator.
		// cCommandLen_itemStateChanged enables the field once an operator is chosen.
		tCommandLen.setEnabled(false);
		tCommandLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCommandLen_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("operators")
	    		+RuntimeVars.getNativeLangString("_from_the_drop_down2")
	    		+RuntimeVars.endHtmlTag);
		tCommandLen.setText("");
		lCommandLen.setText(RuntimeVars.getNativeLangString("lCommandLen_Text"));
		lCommandLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCommandLen_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("operators")
	    		+RuntimeVars.getNativeLangString("_from_the_drop_down2")
	    		+RuntimeVars.endHtmlTag );
		lCommandLen.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lCommandLen_Mnemonic").charAt(0));
		lCommandLen.setHorizontalAlignment(SwingConstants.TRAILING);
		lCommandLen.setLabelFor(cCommandLen);
		tCommand.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCommand_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("from_the_drop_down")
	    		+RuntimeVars.getNativeLangString("in_the_drop_down_box")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("_OTHER_from_the_drop")
	    		+RuntimeVars.getNativeLangString("and_enter_the_command")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("the_text_field_")
	    		+RuntimeVars.endHtmlTag);
		tCommand.setText("");
		// Hidden until "OTHER" is chosen in cCommand, either by the user or by parseDetect.
		tCommand.setVisible(false);
		cCommand.addActionListener(new PanelIMAPHeader_cCommand_actionAdapter(this));
		lCSearch.setText(RuntimeVars.getNativeLangString("lCSearch_Text"));
		lCSearch.setHorizontalAlignment(SwingConstants.TRAILING);
		lCSearch.setLabelFor(tCSearch1);
		lCSearch.setMinimumSize(new Dimension(43, 15));
		lCSearch.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+" "+RuntimeVars.getNativeLangString("to_search_with")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("you_wants")
	    		+RuntimeVars.getNativeLangString("it_to_search_with")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("Regular_Expression1")
	    		+RuntimeVars.getNativeLangString("from_drop_down_box_")
	    		+RuntimeVars.breakTag
	    		+" "
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("If_the_content_is_in")
	    		+RuntimeVars.getNativeLangString("be_embedded_in_")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("For_ex_hex_content_")
	    		+RuntimeVars.endHtmlTag);
		lCSearch.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lCSearch_Mnemonic").charAt(0));
		cCommandLen.addItemListener(new PanelIMAPHeader_cCommandLen_itemAdapter(this));
		tCSearch1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+" "+RuntimeVars.getNativeLangString("to_search_with")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("you_wants")
	    		+RuntimeVars.getNativeLangString("it_to_search_with")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("Regular_Expression1")
	    		+RuntimeVars.getNativeLangString("from_drop_down_box_")
	    		+RuntimeVars.breakTag
	    		+" "
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("If_the_content_is_in")
	    		+RuntimeVars.getNativeLangString("be_embedded_in_")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("For_ex_hex_content_")
	    		+RuntimeVars.endHtmlTag);
		tCSearch1.setText("");
		jLabelState.setToolTipText(RuntimeVars.getNativeLangString("jLabelState_ToolTipText1"));
		jLabelState.setDisplayedMnemonic(RuntimeVars.getNativeLangString("jLabelState_Mnemonic").charAt(0));
		jLabelState.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelState.setLabelFor(jComboBoxState);
		jLabelState.setText(RuntimeVars.getNativeLangString("jLabelState_Text"));
		jComboBoxState.setMinimumSize(new Dimension(100, 21));
		jComboBoxState.setPreferredSize(new Dimension(100, 21));
		jComboBoxState.setToolTipText(RuntimeVars.getNativeLangString("jLabelState_ToolTipText1"));
		cCommand.setMinimumSize(new Dimension(100, 21));
		cCommand.setPreferredSize(new Dimension(100, 21));
		cCommand.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCommand_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("from_the_drop_down")
	    		+RuntimeVars.getNativeLangString("in_the_drop_down_box")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("_OTHER_from_the_drop")
	    		+RuntimeVars.getNativeLangString("and_enter_the_command")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("the_text_field_")
	    		+RuntimeVars.endHtmlTag);
		cCommandLen.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("tCommandLen_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("operators")
	    		+RuntimeVars.getNativeLangString("_from_the_drop_down2")
	    		+RuntimeVars.endHtmlTag );
		cCSearch1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lCSearch_ToolTipText") 
	    		+RuntimeVars.breakTag
	    		+" "+RuntimeVars.getNativeLangString("to_search_with")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("you_wants")
	    		+RuntimeVars.getNativeLangString("it_to_search_with")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("Regular_Expression1")
	    		+RuntimeVars.getNativeLangString("from_drop_down_box_")
	    		+RuntimeVars.breakTag
	    		+" "
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("If_the_content_is_in")
	    		+RuntimeVars.getNativeLangString("be_embedded_in_")
	    		+RuntimeVars.breakTag
	    		+RuntimeVars.getNativeLangString("For_ex_hex_content_")
	    		+RuntimeVars.endHtmlTag);
		this.add(lCommand, new XYConstraints(6, 3, 137, 17));
		// tCommand sits to the right of cCommand and is visible only while "OTHER" is selected.
		this.add(tCommand, new XYConstraints(283, 0, 125, 23));
		this.add(cCommand, new XYConstraints(152, 0, 117, 23));
		this.add(cCommandSearch1, new XYConstraints(255, 34, 150, 23));
		this.add(lCommandLen, new XYConstraints(6, 60, 137, 17));
		this.add(cCommandLen, new XYConstraints(152, 60, 87, 23));
		this.add(tCommandLen, new XYConstraints(254, 60, 103, 23));
		this.add(lCSearch, new XYConstraints(6, 91, 137, 17));
		this.add(tCSearch1, new XYConstraints(152, 90, 256, 23));
		this.add(cCSearch1, new XYConstraints(152, 124, 148, 23));
	this.add(jComboBoxState, new XYConstraints(151, 154, 117, 23));
	this.add(jLabelState, new XYConstraints(6, 158, 137, 17));
	}

	public void setPanelValues()
	{
	}


public void parseDetect(String detect)
   {
		// Matches entries of the form key:operator"value"; one at a time.
		Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");

		int cmdSrchCnt =1 ;
		while(reg.search(detect))
		{
			if(reg.stringMatched(1).toLowerCase().equals("cmd")) {
			  // A non-editable JComboBox ignores setSelectedItem for a value that is not in its
			  // list, so an unknown command leaves the previous selection in place.
			  cCommand.setSelectedItem(reg.stringMatched(5).replaceFirst("^[fr]-", ""));

			String sCmd = reg.stringMatched(5).replaceFirst("^[fr]-", "");


			String[] cmdLenSearch = null ;

			// Group 5 keeps the prefix. Splitting "f-LOGIN" once on "f-" gives ["", "LOGIN"], so
			// element 1 is the command text.
			if ( reg.stringMatched(5).startsWith("f-")) {
			   cmdLenSearch =  reg.stringMatched(5).split("f-", 2);
		       // This inequality detects the unknown-command case. For "cmd:f-XYZ;" the selection
		       // is not "XYZ", so OTHER is selected, which also fires the action listener, and
		       // "XYZ" goes into tCommand.
		       if(!cCommand.getSelectedItem().toString().equals(sCmd)) {
					   cCommand.setSelectedItem("OTHER");
					   tCommand.setText(cmdLenSearch[1]);
						tCommand.setVisible(true);
				}
		       // The index matches the prefix in the same way as sExpr: "f-" gives 0 and "r-"
		       // gives 1.
		       cCommandSearch1.setSelectedIndex(0);
			}
			else if (reg.stringMatched(5).startsWith("r-")) {
				cmdLenSearch = reg.stringMatched(5).split("r-", 2);
				if(!cCommand.getSelectedItem().toString().equals(sCmd)) {
					   cCommand.setSelectedItem("OTHER");
					   tCommand.setText(cmdLenSearch[1]);
						tCommand.setVisible(true);
				}
				cCommandSearch1.setSelectedIndex(1);
			}

			}
			if(reg.stringMatched(1).toLowerCase().equals("cmdlen"))
			{
			  // Selecting an operator fires cCommandLen_itemStateChanged, which enables
			  // tCommandLen before the value is set. Group 2 must exactly match an entry in
			  // sOperators for the selection to take.
			  cCommandLen.setSelectedItem(reg.stringMatched(2));
			  tCommandLen.setText(reg.stringMatched(5));
            }

			if(reg.stringMatched(1).toLowerCase().equals("state"))
			{
				jComboBoxState.setSelectedItem(reg.stringMatched(5));
			}
			if(reg.stringMatched(1).toLowerCase().equals("cmdcsrch"))
			{
				// Drops the two-character "f-" or "r-" prefix. The value therefore needs at least
				// two characters, or substring throws.
				tCSearch1.setText(reg.stringMatched(5).substring(2,reg.stringMatched(5).length()));
				if(reg.stringMatched(5).startsWith("r-"))
				{
					cCSearch1.setSelectedIndex(1);
				}
				else cCSearch1.setSelectedIndex(0);
			}
			// Continues the search on the text after the current match, so each entry is handled
			// once, in the order it appears.
			detect = reg.right();
		}
   }


	/**
	 * Each problem adds one list item opened by startLiTag, so the caller gets an empty string
	 * when every field is acceptable.
	 */
	public String checkFields()
	{
	String strReturn = "";

	// tCommand is checked whether or not it is visible. A 26-character command adds the first
	// message.
	if (tCommand.getText().length() >25)
	{
		strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IMAP_Options_Command");
	}
	if (tCommandLen.getText().length() >0)
		{
			try
			{
				// Only the number is checked, not the operator. For example "abc" throws
				// NumberFormatException and "70000" fails the 0 to 65535 range, and both add the
				// same message.
				int tmp = Integer.parseInt(tCommandLen.getText());
				if (tmp <0 || tmp >65535)
				 {
					 strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IMAP_Options_Command1");
				 }
			}
			catch(Exception ex2)
			 {
				 strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IMAP_Options_Command1");
			 }
		}

	if (tCSearch1.getText().length() > 100)
	{
		strReturn+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("IMAP_Options_Command2");
	}

	return strReturn;

	}



	public String getDetectStr()
	{

		String sDetect = "";
		String sCmd = "";
		String sCcmd = (String)cCommand.getSelectedItem();
		String sTcmd = tCommand.getText();
		String sCmdsrchPre1 = "f-";
		String sCommandLenSearchPre ="f-";
		String sState = (String)jComboBoxState.getSelectedItem();

		// Null is handled because a combo box may have no selection. In that case the else branch
		// leaves sCmd null, and the check further down omits the cmd entry.
		if ( sCcmd != null && sCcmd.equals("OTHER")) {
			sCmd = sTcmd;

		}
		else {
			sCmd = sCcmd;
		}

		// Text made only of spaces counts as empty, so no cmdlen entry is written even if an
		// operator is selected.
		String sCmdlen = tCommandLen.getText().trim().equals("") ? "" : cCommandLen.getSelectedItem()+tCommandLen.getText();

		String sCmdcsrch1 = tCSearch1.getText();

		// The cmd prefix comes from cCommandSearch1, the same box parseDetect sets from the "f-"
		// or "r-" prefix of the cmd value.
		if (cCommandSearch1.getSelectedIndex()==1){
			sCommandLenSearchPre = "r-";
		}


		// A blank selection, or "OTHER" with an empty text field, leaves the cmd entry out.
		if (sCmd!=null && !sCmd.trim().equals(""))
		{
			sDetect += "cmd:" + sCommandLenSearchPre+sCmd + ";";
		}
		if ((sCmdlen!=null)&& (!sCmdlen.trim().equals("")))
		{
		sDetect += "cmdlen:" + sCmdlen + ";";
		}

		// For example, "abc" with Regular Expression selected gives "cmdcsrch:r-abc;".
		if (cCSearch1.getSelectedIndex() ==1)
		{
			sCmdsrchPre1= "r-";
		}

	    if (sCmdcsrch1!=null && !sCmdcsrch1.trim().equals(""))
	    {
			sDetect  += "cmdcsrch:" + sCmdsrchPre1 + sCmdcsrch1 + ";" ;
		}
	    if(sState!=null && !sState.trim().equals(""))
	    {
	    	sDetect+= "state:"+jComboBoxState.getSelectedItem()+";";
	    }
		return sDetect;
	}

	void cCommand_actionPerformed(ActionEvent e)
	{
		String sCommand = (String) cCommand.getSelectedItem();
		// Any command other than "OTHER" hides tCommand but keeps its text, and checkFields still
		// checks that text.
		if (!sCommand.equals("OTHER"))
		{
		  tCommand.setVisible(false);
		}
		else
	    {
		  tCommand.setVisible(true);
		}
	}


	void cCommandLen_itemStateChanged(ItemEvent e)
	{
		 // The item listener fires for both the deselection and the selection. Reading the current
		 // index makes both calls reach the same result. Clearing the text on the blank operator
		 // makes getDetectStr leave the cmdlen entry out.
		 if (cCommandLen.getSelectedIndex()==0)
		 {
			tCommandLen.setText("");
			tCommandLen.setEnabled(false);
		 }
		 else
		 {
		    tCommandLen.setEnabled(true);
		 }
	}


}
