package com.belvibex.iips.gui.userDef;

import com.belvibex.utility.GlobalOptions;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Holds four parallel slots of match widgets, numbered 1 to 4 in the field names, plus one
 * data-length operator and value. Each slot has a packet-offset group, a value-check group and a
 * content pattern with its own offset, depth, distance and within fields.
 */
public class PanelContentHeader extends JPanel {
	JTextField tPatternString1 = new JTextField(); 
	JCheckBox  chCaseSensitive1 = new JCheckBox();
	JTextField tOffset1 = new JTextField();
	JTextField tDepthofSearch1 = new JTextField();
	JTextField tPatternString2 = new JTextField();
	JCheckBox  chCaseSensitive2 = new JCheckBox();
    JTextField tOffset2 = new JTextField();
    JTextField tDepthofSearch2 = new JTextField();
	JCheckBox  chCaseSensitive3 = new JCheckBox();
    JTextField tOffset3 = new JTextField();
    JTextField tDepthofSearch3 = new JTextField();
	JTextField tPatternString3 = new JTextField();
	JCheckBox  chCaseSensitive4 = new JCheckBox();
    JTextField tOffset4 = new JTextField();
    JTextField tDepthofSearch4 = new JTextField();
    JTextField tPatternString4 = new JTextField();

    JComboBox cDataLen = new JComboBox(sOperators);
    JTextField tDataLen = new JTextField();

	JComboBox cPatternString1 = new JComboBox(sExpr);
	JComboBox cPatternString2 = new JComboBox(sExpr);
	JComboBox cPatternString3 = new JComboBox(sExpr);
	JComboBox cPatternString4 = new JComboBox(sExpr);

    JTextField tb2c4 = new JTextField();
    JTextField tWithin4 = new JTextField();
    JTextField tDistance4 = new JTextField();
    JCheckBox ch32bit4 = new JCheckBox();
    JTextField tPacketOffset4 = new JTextField();
    JCheckBox chRelative4 = new JCheckBox();
    JRadioButton rBigEndian4 = new JRadioButton();
    JRadioButton rLittleEndian4 = new JRadioButton();

    JCheckBox chString4 = new JCheckBox();

    JCheckBox chVCRelative4 = new JCheckBox();
    JTextField tVCOffset4 = new JTextField();
    JComboBox cVCRel4 = new JComboBox(sRelOp);
    JRadioButton rVCLittleEndian4 = new JRadioButton();
    JRadioButton rVCBigEndian4 = new JRadioButton();
    JComboBox cVCString4 = new JComboBox(sStrFormat);
    JCheckBox chVCString4 = new JCheckBox();
    JTextField tVCData4 = new JTextField();
    JTextField tVCb2c4 = new JTextField();
    JCheckBox chVC32bit4 = new JCheckBox();
    JCheckBox ch32bit3 = new JCheckBox();

    JRadioButton rVCBigEndian3 = new JRadioButton();
    JTextField tVCData3= new JTextField();
    JCheckBox chVCRelative3 = new JCheckBox();
    JTextField tVCOffset3 = new JTextField();
    JCheckBox chRelative3 = new JCheckBox();
    JCheckBox chString3 = new JCheckBox();
    JTextField tPacketOffset3 = new JTextField();
    JComboBox cString3 = new JComboBox(sStrFormat);
    JComboBox cVCString3 = new JComboBox(sStrFormat);
    JRadioButton rBigEndian3 = new JRadioButton();
    JCheckBox chVC32bit3 = new JCheckBox();
    JComboBox cVCRel3 = new JComboBox(sRelOp);
    JTextField tb2c3 = new JTextField();
    JRadioButton rLittleEndian3 = new JRadioButton();
    JCheckBox chVCString3 = new JCheckBox();
    JRadioButton rVCLittleEndian3 = new JRadioButton();
    JTextField tVCb2c3 = new JTextField();
    JTextField tWithin3 = new JTextField();
    JTextField tDistance3 = new JTextField();
    

    JCheckBox chVCString2 = new JCheckBox();
    JRadioButton rLittleEndian2 = new JRadioButton();
    JCheckBox chString2 = new JCheckBox();
    JTextField tVCOffset2 = new JTextField();
    JCheckBox ch32bit2 = new JCheckBox();
    JComboBox cVCString2 = new JComboBox(sStrFormat);
    JTextField tVCb2c2 = new JTextField();
    JRadioButton rVCLittleEndian2 = new JRadioButton();
    JCheckBox chVCRelative2 = new JCheckBox();
    JTextField tPacketOffset2 = new JTextField();
    JTextField tVCData2 = new JTextField();
    JComboBox cVCRel2 = new JComboBox(sRelOp);
    JComboBox cString2 = new JComboBox(sStrFormat);
    JTextField tb2c2 = new JTextField();
    JRadioButton rVCBigEndian2 = new JRadioButton();
    JCheckBox chRelative2 = new JCheckBox();
    JRadioButton rBigEndian2 = new JRadioButton();
    JCheckBox chVC32bit2 = new JCheckBox();
    JTextField tWithin2 = new JTextField();
    JTextField tDistance2 = new JTextField();
    JCheckBox ch32bit1 = new JCheckBox();

    JRadioButton rVCBigEndian1 = new JRadioButton();
    JTextField tVCData1 = new JTextField();
    
    // Builds the detect string from the content screen's widgets.
    public String getDetectStr(){
    	// The result is a run of clauses, each ending in ";", built in a fixed order: for slot 1,
    	// then 2, 3 and 4, the pktoffset clause, then valcheck, then content with its modifiers;
    	// dlen comes last. An all-blank screen yields only what the dlen step adds.
    	String sDetect="";
    	String sContent1=tPatternString1.getText();
    	String sPktOffset1=tPacketOffset1.getText();
    	String sVCOffset1=tVCOffset1.getText();
    	
    	String sPktOffset2=tPacketOffset2.getText();
    	String sVCOffset2=tVCOffset2.getText();
    	
    	String sPktOffset3=tPacketOffset3.getText();
    	String sVCOffset3=tVCOffset3.getText();
    	
    	String sPktOffset4=tPacketOffset4.getText();
    	String sVCOffset4=tVCOffset4.getText();
    	
    	String sDistance1=tDistance1.getText();
    	String sWithin1=tWithin1.getText();

    	String sDistance2=tDistance2.getText();
    	String sWithin2=tWithin2.getText();

    	String sDistance3=tDistance3.getText();
    	String sWithin3=tWithin3.getText();

    	String sDistance4=tDistance4.getText();
    	String sWithin4=tWithin4.getText();

    	// Every pattern starts as "f-"; only index 1 in its combo switches it to "r-". Any other
    	// index, including -1 for no selection, keeps "f-".
    	String sContent1Pre="f-";
    	String sOffset1=tOffset1.getText();
    	String sDepth1=tDepthofSearch1.getText();

    	String sContent2=tPatternString2.getText();
    	String sOffset2=tOffset2.getText();
    	String sDepth2=tDepthofSearch2.getText();
    	String sContent2Pre="f-";

    	String sContent3=tPatternString3.getText();
    	String sOffset3=tOffset3.getText();
    	String sDepth3=tDepthofSearch3.getText();
    	String sContent3Pre="f-";

    	String sContent4=tPatternString4.getText();
    	String sOffset4=tOffset4.getText();
    	String sDepth4=tDepthofSearch4.getText();
    	String sContent4Pre="f-";

    	// The operator and the value are joined with no separator, e.g. "<" and "100" give "<100".
    	// Because the selected item is part of it, this string can be nonblank while the text
    	// field is empty.
    	String sDlen=cDataLen.getSelectedItem()+tDataLen.getText();

    	if(cPatternString1.getSelectedIndex()==1){
    		sContent1Pre="r-";
    	}
    	if(cPatternString2.getSelectedIndex()==1){
    		sContent2Pre="r-";
    	}
    	if(cPatternString3.getSelectedIndex()==1){
    		sContent3Pre="r-";
    	}
    	if(cPatternString4.getSelectedIndex()==1){
    		sContent4Pre="r-";
    	}
    	
    	// The blank test trims only for checking; the untrimmed text is what gets appended, so
    	// surrounding spaces reach the output. With tb2c1 "2", offset "10", relative and big
    	// checked, this writes "pktoffset:2,10,relative,big;".
    	if(sPktOffset1!=null && !sPktOffset1.trim().equals("")){
    		sDetect=sDetect+"pktoffset:"+tb2c1.getText()+","+tPacketOffset1.getText();
    		if(this.chRelative1.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		// At most one byte-order token is written. Big is tested first, so it wins if both
    		// buttons report selected, and neither selected gives no token.
    		if(this.rBigEndian1.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rLittleEndian1.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
    		// The string format takes precedence: "align" is added only when the string box is
    		// unchecked.
    		if(this.chString1.isSelected()){
    			sDetect=sDetect+","+"string,"+cString1.getSelectedItem();
    		}else if(this.ch32bit1.isSelected()){
    			sDetect=sDetect+","+"align";
    		}
    		sDetect=sDetect+";";
    	}
    	// Presence is decided by the value-check offset field alone, even though the clause lists
    	// byte count, relation and data before the offset. Blank data still produces an empty
    	// field between commas.
    	if(sVCOffset1!=null && !sVCOffset1.trim().equals("")){
    		sDetect=sDetect+"valcheck:"+tVCb2c1.getText()+","+cVCRel1.getSelectedItem()+","+tVCData1.getText()+","+tVCOffset1.getText();
    		if(this.chVCRelative1.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rVCBigEndian1.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rVCLittleEndian1.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
   			if(this.chVCString1.isSelected()){
   				sDetect=sDetect+","+"string,"+cVCString1.getSelectedItem();
   			}else if(this.chVC32bit1.isSelected()){
   				sDetect=sDetect+","+"align";
   			}
    		sDetect=sDetect+";";
    	}
    	
    	// Negation puts "!" after the colon and before the f-/r- prefix, e.g. "content:!f-abc;".
    	// The case box picks "content:" when checked and "contentn:" when unchecked.
    	if(sContent1!=null && !sContent1.trim().equals("")){
    		String contentCase1 = "content:";
    		String contentNoCase1 = "contentn:";
    		if (this.jCheckBoxNot1.isSelected()) {
    			contentCase1 = "content:!";
    			contentNoCase1 = "contentn:!";
    		}
    		if (chCaseSensitive1.isSelected()){
    			sDetect=sDetect+contentCase1+sContent1Pre+sContent1+";";
    		}else{
    			sDetect=sDetect+contentNoCase1+sContent1Pre+sContent1+";";
    		}
    		
	    	// Offset, depth, distance and within are written only inside this block, right after
	    	// their own content clause. They are dropped whenever the pattern is blank, even if
	    	// filled in.
	    	if(sOffset1!=null && !sOffset1.trim().equals("")){
	    		sDetect=sDetect+"offset:"+sOffset1+";";
	    	}
	    	if(sDepth1!=null && !sDepth1.trim().equals("")){
	    		sDetect=sDetect+"depth:"+sDepth1+";";
	    	}
	    	
	    	if(sDistance1!=null && !sDistance1.trim().equals("")){
	    		sDetect=sDetect+"distance:"+sDistance1+";";
	    	}
	    	
	    	if(sWithin1!=null && !sWithin1.trim().equals("")){
	    		sDetect=sDetect+"within:"+sWithin1+";";
	    	}
    	}
    	
    	// Slots 2 to 4 repeat slot 1's layout clause for clause; the four copies must be kept in
    	// step when a clause changes.
    	if(sPktOffset2!=null && !sPktOffset2.trim().equals("")){
    		sDetect=sDetect+"pktoffset:"+tb2c2.getText()+","+tPacketOffset2.getText();
    		if(this.chRelative2.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rBigEndian2.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rLittleEndian2.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
    		if(this.chString2.isSelected()){
    			sDetect=sDetect+","+"string,"+cString2.getSelectedItem();
    		}else if(this.ch32bit2.isSelected()){
    			sDetect=sDetect+","+"align";
    		}
    		sDetect=sDetect+";";
    	}
    	if(sVCOffset2!=null && !sVCOffset2.trim().equals("")){
    		sDetect=sDetect+"valcheck:"+tVCb2c2.getText()+","+cVCRel2.getSelectedItem()+","+tVCData2.getText()+","+tVCOffset2.getText();
    		if(this.chVCRelative2.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rVCBigEndian2.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rVCLittleEndian2.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
   			if(this.chVCString2.isSelected()){
   				sDetect=sDetect+","+"string,"+cVCString2.getSelectedItem();
   			}else if(this.chVC32bit2.isSelected()){
   				sDetect=sDetect+","+"align";
   			}
    		sDetect=sDetect+";";
    	}
    	
    	//Contents:
    	if(sContent2!=null && !sContent2.trim().equals("")){
    		
    		String contentCase2 = "content:";
    		String contentNoCase2 = "contentn:";
    		if (this.jCheckBoxNot2.isSelected()) {
    			contentCase2 = "content:!";
    			contentNoCase2 = "contentn:!";
    		}

    		if (chCaseSensitive2.isSelected()){
    			sDetect=sDetect+contentCase2+sContent2Pre+sContent2+";";
    		}else{
    			sDetect=sDetect+contentNoCase2+sContent2Pre+sContent2+";";
    		}
    		
	    	if(sOffset2!=null && !sOffset2.trim().equals("")){
	    		sDetect=sDetect+"offset:"+sOffset2+";";
	    	}
	    	if(sDepth2!=null && !sDepth2.trim().equals("")){
	    		sDetect=sDetect+"depth:"+sDepth2+";";
	    	}
	    	if(sDistance2!=null && !sDistance2.trim().equals("")){
	    		sDetect=sDetect+"distance:"+sDistance2+";";
	    	}
	    	
	    	if(sWithin2!=null && !sWithin2.trim().equals("")){
	    		sDetect=sDetect+"within:"+sWithin2+";";
	    	}
    	}
    	
    	if(sPktOffset3!=null && !sPktOffset3.trim().equals("")){
    		sDetect=sDetect+"pktoffset:"+tb2c3.getText()+","+tPacketOffset3.getText();
    		if(this.chRelative3.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rBigEndian3.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rLittleEndian3.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
    		if(this.chString3.isSelected()){
    			sDetect=sDetect+","+"string,"+cString3.getSelectedItem();
    		}else if(this.ch32bit3.isSelected()){
    			sDetect=sDetect+","+"align";
    		}
    		sDetect=sDetect+";";
    	}
    	if(sVCOffset3!=null && !sVCOffset3.trim().equals("")){
    		sDetect=sDetect+"valcheck:"+tVCb2c3.getText()+","+cVCRel3.getSelectedItem()+","+tVCData3.getText()+","+tVCOffset3.getText();
    		if(this.chVCRelative3.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rVCBigEndian3.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rVCLittleEndian3.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
   			if(this.chVCString3.isSelected()){
   				sDetect=sDetect+","+"string,"+cVCString3.getSelectedItem();
   			}else if(this.chVC32bit3.isSelected()){
   				sDetect=sDetect+","+"align";
   			}
    		sDetect=sDetect+";";    	}
    	
    	if(sContent3!=null && !sContent3.trim().equals("")){
    		
    		String contentCase3 = "content:";
    		String contentNoCase3 = "contentn:";
    		if (this.jCheckBoxNot3.isSelected()) {
    			contentCase3 = "content:!";
    			contentNoCase3 = "contentn:!";
    		}

    		if (chCaseSensitive3.isSelected()){
    			sDetect=sDetect+contentCase3+sContent3Pre+sContent3+";";
    		}else{
    			sDetect=sDetect+contentNoCase3+sContent3Pre+sContent3+";";
    		}
    		
	    	if(sOffset3!=null && !sOffset3.trim().equals("")){
	    		sDetect=sDetect+"offset:"+sOffset3+";";
	    	}
	    	if(sDepth3!=null && !sDepth3.trim().equals("")){
	    		sDetect=sDetect+"depth:"+sDepth3+";";
	    	}
	    	
	    	if(sDistance3!=null && !sDistance3.trim().equals("")){
	    		sDetect=sDetect+"distance:"+sDistance3+";";
	    	}
	    	
	    	if(sWithin3!=null && !sWithin3.trim().equals("")){
	    		sDetect=sDetect+"within:"+sWithin3+";";
	    	}
    	}
    	
    	if(sPktOffset4!=null && !sPktOffset4.trim().equals("")){
    		sDetect=sDetect+"pktoffset:"+tb2c4.getText()+","+tPacketOffset4.getText();
    		if(this.chRelative4.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rBigEndian4.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rLittleEndian4.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
    		if(this.chString4.isSelected()){
    			sDetect=sDetect+","+"string,"+cString1.getSelectedItem();
    		}else if(this.ch32bit4.isSelected()){
    			sDetect=sDetect+","+"align";
    		}
    		sDetect=sDetect+";";
    	}
    	if(sVCOffset4!=null && !sVCOffset4.trim().equals("")){
    		sDetect=sDetect+"valcheck:"+tVCb2c4.getText()+","+cVCRel4.getSelectedItem()+","+tVCData4.getText()+","+tVCOffset4.getText();
    		if(this.chVCRelative4.isSelected()){
    			sDetect=sDetect+","+"relative";
    		}
    		
    		if(this.rVCBigEndian4.isSelected()){
    			sDetect=sDetect+","+"big";
    		}else if(this.rVCLittleEndian4.isSelected()){
    			sDetect=sDetect+","+"little";
    		}
    		
   			if(this.chVCString4.isSelected()){
   				sDetect=sDetect+","+"string,"+cVCString4.getSelectedItem();
   			}else if(this.chVC32bit4.isSelected()){
   				sDetect=sDetect+","+"align";
   			}
    		sDetect=sDetect+";";    	}
    	
    	if(sContent4!=null && !sContent4.trim().equals("")){
    		
    		String contentCase4 = "content:";
    		String contentNoCase4 = "contentn:";
    		if (this.jCheckBoxNot4.isSelected()) {
    			contentCase4 = "content:!";
    			contentNoCase4 = "contentn:!";
    		}
    		if (chCaseSensitive4.isSelected()){
    			sDetect=sDetect+contentCase4+sContent4Pre+sContent4+";";
    		}else{
    			sDetect=sDetect+contentNoCase4+sContent4Pre+sContent4+";";
    		}
    		
	    	if(sOffset4!=null && !sOffset4.trim().equals("")){
	    		sDetect=sDetect+"offset:"+sOffset4+";";
	    	}
	    	if(sDepth4!=null && !sDepth4.trim().equals("")){
	    		sDetect=sDetect+"depth:"+sDepth4+";";
	    	}
	    	
	    	if(sDistance4!=null && !sDistance4.trim().equals("")){
	    		sDetect=sDetect+"distance:"+sDistance4+";";
	    	}
	    	
	    	if(sWithin4!=null && !sWithin4.trim().equals("")){
	    		sDetect=sDetect+"within:"+sWithin4+";";
	    	}
    	}
    	
    	// sDlen is never null here, since it comes from string concatenation; the trim test is the
    	// only gate.
    	if(sDlen!=null && !sDlen.trim().equals("")){
    		sDetect=sDetect+"dlen:"+sDlen+";";
    	}
    	// The full detect string is logged at info level on every call.
    	GlobalOptions.GlobalLog.info("The detect string from Content Screen: "+sDetect);
    	return sDetect;
    }

}
