package com.belvibex.iips.gui.userDef;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.stevesoft.pat.Regex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Form for the UDP part of a detect line: the destination port, as an operator combo followed by
 * a value text field. It reads and writes the same "dp" keyword as PanelTCPHeader; FrameUserDef
 * writes it from whichever transport tab is enabled.
 */
public class PanelUDPHeader extends JPanel {
    /**
     * Index 0, the empty operator, means the field is unused, and the handler clears and disables
     * the value field for it.
     */
    String[] sOperators = {"", "=", ">", "<", ">=", "<="};

    Border border1;
    TitledBorder titledBorder1;
    XYLayout xYLayout1 = new XYLayout();

    JLabel lDestPort = new JLabel();
    JComboBox cDestPort = new JComboBox(sOperators);
    JTextField tDestPort = new JTextField();
    JLabel jLabel2 = new JLabel();

    public PanelUDPHeader() {
        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Component initialization.
     * @throws Exception
     */
    void jbInit() throws Exception {
        titledBorder1 = new TitledBorder(BorderFactory.createEmptyBorder(),
                                         RuntimeVars.getNativeLangString("UDP_Header_Options"));
        lDestPort.setText(RuntimeVars.getNativeLangString("lDestPort_Text"));
        lDestPort.setHorizontalAlignment(SwingConstants.RIGHT);
        lDestPort.setLabelFor(cDestPort);
        lDestPort.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lDestPort_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down14"));
        lDestPort.setDisplayedMnemonic(RuntimeVars.getNativeLangString("lDestPort_Mnemonic").charAt(0));
        lDestPort.setRequestFocusEnabled(false);
        // The value field starts disabled to match the combo's initial empty selection.
        tDestPort.setEnabled(false);
        tDestPort.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lDestPort_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
        tDestPort.setText("");
        cDestPort.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("lDestPort_ToolTipText")+RuntimeVars.breakTag+RuntimeVars.getNativeLangString("_from_the_drop_down2"));
        cDestPort.addItemListener(new PanelUDPHeader_cDestPort_itemAdapter(this));
        jLabel2.setText("(0-65535)");
        jLabel2.setForeground(Color.gray);
        this.setBorder(titledBorder1);
        this.setMinimumSize(new Dimension(470, 500));
        this.setPreferredSize(new Dimension(470, 500));
        this.setLayout(xYLayout1);
        xYLayout1.setWidth(464);
        xYLayout1.setHeight(500);
        this.add(lDestPort, new XYConstraints(0, 0, 145, 23));
        this.add(cDestPort, new XYConstraints(154, 0, 76, 23));
        this.add(tDestPort, new XYConstraints(238, 0, 125, 23));
        this.add(jLabel2, new XYConstraints(368, 1, 76, 20));
    }

    /**
     * This method parses a detect line into the correct fields.
     * @param detect given detect string
     */
    public void parseDetect(String detect) {
        // Group 1 is the keyword, 2 the operator and 5 the value; clauses with other keywords are
        // skipped.
        Regex reg = Regex.perlCode("/(\\w+):([>=<]*)(\\s*)(\"*)([^;\"]+)(\"*);/i");
        while(reg.search(detect)){
            if(reg.stringMatched(1).toLowerCase().equals("dp")){
               // The combo is set before the text because selecting the empty operator clears the
               // value field.
               cDestPort.setSelectedItem(reg.stringMatched(2));
               tDestPort.setText(reg.stringMatched(5));
            }
            detect=reg.right();
        }
    }

    /**
     * This method checks that the form is filled out correctly
     * @return error string
     */
    public String checkFields(){
        String strReturn = "";
        if(cDestPort.getSelectedIndex() != 0){
                try {
                int tmp = Integer.parseInt(tDestPort.getText());
                    if(tmp < 0 || tmp > 65535)
                        strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("UDP_Options");
                }
                catch(NumberFormatException ex) {
                    strReturn += RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("UDP_Options");
                }
        }
        return strReturn;
    }

    /**
    * This method returns the String to be put in the detect file
    */
    public String getDetectStr(){
        String sDetect = "";
        // Operator and value are joined, so ">=" and "53" give "dp:>=53;".
        String sDp = (String)cDestPort.getSelectedItem()+tDestPort.getText();
        if(sDp != null && !sDp.trim().equals(""))
            sDetect += "dp:"+sDp+";";
        return sDetect;
    }

    void cDestPort_itemStateChanged(ItemEvent e) {
        // The empty operator clears and disables the value, so getDetectStr emits nothing for it.
        if(cDestPort.getSelectedIndex() == 0){
            tDestPort.setText("");
            tDestPort.setEnabled(false);
        }
        else
            tDestPort.setEnabled(true);
    }

}
