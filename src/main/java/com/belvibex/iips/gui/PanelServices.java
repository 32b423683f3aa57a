/*
 * Shows an options panel with an HTTP tab and an SMTP/MIME tab, each holding numeric text fields,
 * and copies those numbers to and from the shared GlobalOptions.GlobalProp properties. loadData
 * fills the fields from the properties, falling back to built-in defaults. checkFields commits
 * each field and range-checks it, collecting one list-item message per problem. saveData then
 * writes all seven values back. The OK and Apply handlers run check-then-save and show the
 * collected messages in a DialogOk when any check fails. Cancel removes the panel from the main
 * frame without saving.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.NumberFormatter;

/**
 * Only OK is visible after jbInit, so in normal use OK is the path to saving; Cancel and Apply
 * keep their listeners while hidden.
 */
public class PanelServices extends JPanel
{
BorderLayout borderLayout1 = new BorderLayout();
Border border1;
JPanel jPanelBottom = new JPanel();
JTabbedPane jTabbedPaneContent = new JTabbedPane();
JPanel jPanelHTTP = new JPanel();
JPanel jPanelSMTP = new JPanel();
BorderLayout borderLayout2 = new BorderLayout();
JScrollPane jScrollPaneHTTP = new JScrollPane();
JPanel jPanelHTTPContent = new JPanel();
CommandButton jButtonOk = new CommandButton();
CommandButton jButtonCancel = new CommandButton();
CommandButton jButtonApply = new CommandButton();
FlowLayout flowLayout1 = new FlowLayout();
XYLayout xYLayout1 = new XYLayout();
/**
 * The no-argument NumberFormatter parses with the default locale's number format, so whole numbers
 * commit as Long values and fractional input as Double. This single instance is passed to all
 * seven formatted fields.
 */
NumberFormatter format = new NumberFormatter();
JLabel jLabelURILineSize = new JLabel();
JFormattedTextField jFormattedTextFieldHeaderSize = new JFormattedTextField(format);
JLabel jLabelLineSize = new JLabel();
JFormattedTextField jFormattedTextFieldHeaderLineSize = new JFormattedTextField(format);
JFormattedTextField jFormattedTextFieldLines = new JFormattedTextField(format);
JLabel jLabelHeaderSize = new JLabel();
JLabel jLabellines = new JLabel();
JFormattedTextField jFormattedTextFieldURILineSize = new JFormattedTextField(format);
BorderLayout borderLayout3 = new BorderLayout();
JScrollPane jScrollPaneSMTP = new JScrollPane();
JPanel jPanelSTMPConetnt = new JPanel();
XYLayout xYLayout3 = new XYLayout();
/**
 * jPanel1 carries the SMTP header row, and jPanel2 below it carries the MIME header and boundary
 * rows; verticalFlowLayout1 stacks the two inside jPanelSTMPConetnt.
 */
JPanel jPanel1 = new JPanel();
JLabel jLabel2 = new JLabel();
JLabel jLabelBundrySize = new JLabel();
JLabel jLabel1 = new JLabel();
XYLayout xYLayout2 = new XYLayout();
JLabel jLabel3 = new JLabel();
JPanel jPanel2 = new JPanel();
JLabel jLabelSMTP = new JLabel();
JFormattedTextField jFormattedTextFieldSMTP = new JFormattedTextField(format);
JFormattedTextField jFormattedTextFieldBundrySize = new JFormattedTextField(format);
JFormattedTextField jFormattedTextFieldHeaderSize1 = new JFormattedTextField(format);
JLabel jLabelHeaderSize1 = new JLabel();
VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
/**
 * Any exception thrown part way through jbInit stops the build at that step; the constructor only
 * prints the trace, so the panel is returned with just the steps done so far applied.
 */
public PanelServices()
{
    try
    {
        jbInit();
    } catch (Exception e)
    {
        e.printStackTrace();
    }
}
/**
 * Builds the component tree: properties are set on every component first, then everything is added
 * to its container, and the Cancel and Apply buttons are hidden last. Every visible string and
 * mnemonic comes from RuntimeVars.getNativeLangString.
 */
void jbInit() throws Exception
{
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    this.setLayout(borderLayout1);
    // Fixes the button strip at 32 pixels high while letting it take the full width under
    // BorderLayout.SOUTH.
    jPanelBottom.setMaximumSize(new Dimension(32767, 32));
    jPanelBottom.setMinimumSize(new Dimension(10, 32));
    jPanelBottom.setPreferredSize(new Dimension(10, 32));
    jPanelBottom.setLayout(flowLayout1);
    jPanelHTTP.setLayout(borderLayout2);
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
    jButtonOk.setIcon(new
        ImageIcon(PanelServices.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    // The mnemonic is the first character of the localized string, so the key follows the language
    // resource rather than the button text.
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelServices_jButtonOk_actionAdapter(this));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
    jButtonCancel.setIcon(new
        ImageIcon(PanelServices.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new PanelServices_jButtonCancel_actionAdapter(this));
    jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText4"));
    jButtonApply.setIcon(new
        ImageIcon(PanelServices.class.getResource(RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
    jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
    jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
    jButtonApply.addActionListener(new PanelServices_jButtonApply_actionAdapter(this));
    // Right alignment puts the visible OK button at the bottom-right corner.
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jPanelHTTPContent.setLayout(xYLayout1);
    jLabelURILineSize.setText(RuntimeVars.getNativeLangString("jLabelURILineSize_Text"));
    jLabelLineSize.setText(RuntimeVars.getNativeLangString("jLabelLineSize_Text"));
    jLabelHeaderSize.setText(RuntimeVars.getNativeLangString("jLabelHeaderSize_Text"));
    jLabellines.setRequestFocusEnabled(true);
    jLabellines.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabellines_ToolTipText"));
    jLabellines.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_37").charAt(0));
    jLabellines.setHorizontalAlignment(SwingConstants.LEADING);
    // setLabelFor pairs the label with its field, so pressing the label's displayed mnemonic moves
    // focus into that field.
    jLabellines.setLabelFor(jFormattedTextFieldLines);
    jLabellines.setText(RuntimeVars.getNativeLangString("jLabellines_Text"));
    jLabelHeaderSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelHeaderSize_ToolTipText"));
    jLabelHeaderSize.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_35").charAt(0));
    jLabelHeaderSize.setHorizontalAlignment(SwingConstants.LEADING);
    jLabelHeaderSize.setLabelFor(jFormattedTextFieldHeaderSize);
    jLabelHeaderSize.setText(RuntimeVars.getNativeLangString("jLabelHeaderSize_Text"));
    jLabelLineSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelLineSize_ToolTipText")+RuntimeVars.getNativeLangString("field_"));
    jLabelLineSize.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
    jLabelLineSize.setHorizontalAlignment(SwingConstants.LEADING);
    jLabelLineSize.setLabelFor(jFormattedTextFieldHeaderLineSize);
    jLabelLineSize.setText(RuntimeVars.getNativeLangString("jLabelLineSize_Text"));
    jLabelURILineSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelURILineSize_ToolTipText"));
    jLabelURILineSize.setDisplayedMnemonic(RuntimeVars.getNativeLangString("U").charAt(0));
    jLabelURILineSize.setHorizontalAlignment(SwingConstants.LEADING);
    jLabelURILineSize.setLabelFor(jFormattedTextFieldURILineSize);
    jLabelURILineSize.setText(RuntimeVars.getNativeLangString("jLabelURILineSize_Text"));
    jPanelSMTP.setLayout(borderLayout3);
    jPanelSTMPConetnt.setLayout(verticalFlowLayout1);
    jPanel1.setLayout(xYLayout2);
    // jPanel1's minimum size is set again later in this method, and that later value of 100 by 50
    // is the one that stays.
    jPanel1.setMinimumSize(new Dimension(261, 64));
    jPanel1.setDebugGraphicsOptions(0);
    jLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
    jLabel2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel2_ToolTipText2"));
    jLabel2.setText(RuntimeVars.getNativeLangString("jLabel2_Text5"));
    jLabelBundrySize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelBundrySize_ToolTipText"));
    jLabelBundrySize.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_45").charAt(0));
    jLabelBundrySize.setHorizontalAlignment(SwingConstants.LEADING);
    jLabelBundrySize.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabelBundrySize.setLabelFor(jFormattedTextFieldBundrySize);
    jLabelBundrySize.setText(RuntimeVars.getNativeLangString("jLabelBundrySize_Text"));
    jLabel1.setFont(new java.awt.Font("Dialog", 0, 12));
    jLabel1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel1_ToolTipText1"));
    jLabel1.setText(RuntimeVars.getNativeLangString("jLabel2_Text5"));
    jLabel3.setFont(new java.awt.Font("Dialog", 0, 12));
    jLabel3.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelBundrySize_ToolTipText"));
    jLabel3.setText(RuntimeVars.getNativeLangString("jLabel3_Text4"));
    jPanel2.setDebugGraphicsOptions(0);
    jPanel2.setMaximumSize(new Dimension(260, 12121));
    jPanel2.setMinimumSize(new Dimension(100, 70));
    jPanel2.setPreferredSize(new Dimension(100, 126));
    jPanel2.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanel2_ToolTipText1")+RuntimeVars.getNativeLangString("for_protocol_anomaly"));
    jPanel2.setLayout(xYLayout3);
    jLabelSMTP.setRequestFocusEnabled(true);
    jLabelSMTP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel1_ToolTipText1"));
    jLabelSMTP.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_33").charAt(0));
    jLabelSMTP.setHorizontalAlignment(SwingConstants.LEADING);
    jLabelSMTP.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabelSMTP.setLabelFor(jFormattedTextFieldSMTP);
    jLabelSMTP.setText(RuntimeVars.getNativeLangString("jLabelSMTP_Text"));
    // setText only fills the editable text, and getValue stays null until a commitEdit succeeds.
    // These starting texts are replaced whenever loadData runs.
    jFormattedTextFieldSMTP.setText("1024");
    jFormattedTextFieldSMTP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel1_ToolTipText1"));
    jFormattedTextFieldBundrySize.setText("5");
    jFormattedTextFieldBundrySize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelBundrySize_ToolTipText"));
    jFormattedTextFieldHeaderSize1.setText("1024");
    jFormattedTextFieldHeaderSize1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel2_ToolTipText2"));
    jLabelHeaderSize1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabel2_ToolTipText2"));
    jLabelHeaderSize1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_35").charAt(0));
    jLabelHeaderSize1.setHorizontalAlignment(SwingConstants.LEADING);
    jLabelHeaderSize1.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabelHeaderSize1.setLabelFor(jFormattedTextFieldHeaderSize1);
    jLabelHeaderSize1.setText(RuntimeVars.getNativeLangString("jLabelHeaderSize1_Text"));
    // Overrides the 261 by 64 minimum set earlier for jPanel1.
    jPanel1.setMinimumSize(new Dimension(100, 50));
    jPanel1.setPreferredSize(new Dimension(381, 50));
    jPanel1.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanel2_ToolTipText1")+RuntimeVars.getNativeLangString("for_protocol_anomaly"));
    this.setDoubleBuffered(true);
    this.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanel2_ToolTipText1")+RuntimeVars.getNativeLangString("for_protocol_anomaly"));
    jFormattedTextFieldLines.setText("50");
    jFormattedTextFieldLines.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabellines_ToolTipText")+RuntimeVars.getNativeLangString("field_"));
    jFormattedTextFieldHeaderSize.setText("1024");
    jFormattedTextFieldHeaderSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelHeaderSize_ToolTipText"));
    jFormattedTextFieldHeaderLineSize.setText("1024");
    jFormattedTextFieldHeaderLineSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelLineSize_ToolTipText")+RuntimeVars.getNativeLangString("field_"));
    jFormattedTextFieldURILineSize.setText("1024");
    jFormattedTextFieldURILineSize.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jLabelURILineSize_ToolTipText"));
    jTabbedPaneContent.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanel2_ToolTipText1")+RuntimeVars.getNativeLangString("for_protocol_anomaly"));
    jPanelHTTP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanel2_ToolTipText1")+RuntimeVars.getNativeLangString("for_protocol_anomaly"));
    jPanelSMTP.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanel2_ToolTipText1")+RuntimeVars.getNativeLangString("for_protocol_anomaly"));
    jPanelHTTPContent.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jPanel2_ToolTipText1")+RuntimeVars.getNativeLangString("for_protocol_anomaly"));
    // The button strip sits below the tabbed pane, which takes all remaining space.
    this.add(jPanelBottom,  BorderLayout.SOUTH);
    this.add(jTabbedPaneContent, BorderLayout.CENTER);
    // The HTTP tab is added first, so it is the tab selected when the panel first appears.
    jTabbedPaneContent.add(jPanelHTTP, RuntimeVars.getNativeLangString("HTTP"));
    jPanelHTTP.add(jScrollPaneHTTP,  BorderLayout.CENTER);
    // The content panels sit in scroll viewports, so their fixed XY layouts can be scrolled when
    // the panel is smaller than the rows.
    jScrollPaneHTTP.getViewport().add(jPanelHTTPContent, null);
    jTabbedPaneContent.add(jPanelSMTP, RuntimeVars.getNativeLangString("SMTP_MIME"));
    jPanelSMTP.add(jScrollPaneSMTP, BorderLayout.CENTER);
    jScrollPaneSMTP.getViewport().add(jPanelSTMPConetnt, null);
    // XYConstraints are x, y, width and height in pixels: the four HTTP rows sit at y 25, 55, 85
    // and 115, 30 apart, with labels from x 20 and 65-pixel fields at x 250.
    jPanelHTTPContent.add(jFormattedTextFieldLines, new XYConstraints(250, 25, 65, 22));
    jPanelHTTPContent.add(jLabellines, new XYConstraints(20, 25, 221, 22));
    jPanelHTTPContent.add(jFormattedTextFieldHeaderSize, new XYConstraints(250, 55, 65, 22));
    jPanelHTTPContent.add(jLabelHeaderSize, new XYConstraints(20, 55, 220, 22));
    jPanelHTTPContent.add(jLabelLineSize, new XYConstraints(20, 85, 222, 22));
    jPanelHTTPContent.add(jFormattedTextFieldHeaderLineSize, new XYConstraints(250, 85, 65, 22));
    jPanelHTTPContent.add(jLabelURILineSize, new XYConstraints(20, 115, 233, 22));
    jPanelHTTPContent.add(jFormattedTextFieldURILineSize, new XYConstraints(250, 115, 65, 22));
    jPanelBottom.add(jButtonOk, null);
    jPanelBottom.add(jButtonCancel, null);
    jPanelBottom.add(jButtonApply, null);
    // The SMTP field starts at x 186, while the MIME fields below start at x 185.
    jPanel1.add(jFormattedTextFieldSMTP,  new XYConstraints(186, 25, 65, 22));
    jPanel1.add(jLabelSMTP, new XYConstraints(20, 25, 164, 22));
    // jLabel1 sits at x 255, just right of the SMTP field; jLabel2 and jLabel3 take the same spot
    // beside the two MIME fields.
    jPanel1.add(jLabel1, new XYConstraints(255, 25, 101, 22));
    jPanelSTMPConetnt.add(jPanel1, null);
    jPanelSTMPConetnt.add(jPanel2, null);
    jPanel2.add(jLabelHeaderSize1, new XYConstraints(20, 5, 164, 22));
    jPanel2.add(jFormattedTextFieldHeaderSize1, new XYConstraints(185, 5, 65, 22));
    jPanel2.add(jFormattedTextFieldBundrySize, new XYConstraints(185, 40, 65, 22));
    jPanel2.add(jLabelBundrySize, new XYConstraints(20, 40, 164, 22));
    jPanel2.add(jLabel2, new XYConstraints(255, 5, 90, 22));
    jPanel2.add(jLabel3, new XYConstraints(255, 40, 87, 22));
    // With both hidden, only OK is shown, and jButtonCancel_actionPerformed and
    // jButtonApply_actionPerformed cannot be reached by clicking.
    jButtonApply.setVisible(false);
    jButtonCancel.setVisible(false);
    }
    /*
     * Load data
     */
    public void loadData(){
        // Only the text of each field is set here; the numeric values are committed later, when
        // checkFields runs.
        RuntimeVars.setBusyCursor();
        //HTTP options
        jFormattedTextFieldLines.setText(GlobalOptions.GlobalProp.getProperty("HTTP Lines", "30"));        
        jFormattedTextFieldHeaderSize.setText(GlobalOptions.GlobalProp.getProperty("HTTP Header Size", "4096"));        
        jFormattedTextFieldHeaderLineSize.setText(GlobalOptions.GlobalProp.getProperty("HTTP Header Line Size", "2048"));
        jFormattedTextFieldURILineSize.setText(GlobalOptions.GlobalProp.getProperty("HTTP URI Line Size", "2048"));
        //SMTP options
        jFormattedTextFieldSMTP.setText(GlobalOptions.GlobalProp.getProperty("SMTP Header Size", "1024"));  
        //MIME options
        jFormattedTextFieldHeaderSize1.setText(GlobalOptions.GlobalProp.getProperty("MIME Header Size", "1024"));  
        jFormattedTextFieldBundrySize.setText(GlobalOptions.GlobalProp.getProperty("MIME Bundry Size", "5"));  
        RuntimeVars.setDefaultCursor();
        
    }
    /*
     * Check fields
     */
    public String checkFields(){
        // An empty result means every check passed, and the handlers test for exactly that.
        String tmpMessageError = "";
        try{
            // All seven fields share one formatter, so commitEdit parses each text the same way.
            // The calls run in this order, and the first ParseException ends the block. The
            // failing field and every field after it keep their last committed value until the
            // checks below commit each field again.
            jFormattedTextFieldLines.commitEdit();
            jFormattedTextFieldHeaderSize.commitEdit();
            jFormattedTextFieldHeaderLineSize.commitEdit();
            jFormattedTextFieldURILineSize.commitEdit();
            jFormattedTextFieldSMTP.commitEdit();
            jFormattedTextFieldHeaderSize1.commitEdit();
            jFormattedTextFieldBundrySize.commitEdit();
        }catch(ParseException pe){
            // The exception is dropped because every range check below commits its own field again
            // through committedValue and reports a parse failure itself.
            ;
        }
        // SMTP options: 100-2048
        try{
            // committedValue is null when the text does not parse. The cast then throws, and the catch below
            // adds the second message instead of the range message. Bounds are inclusive: 100 and
            // 2048 pass, 99 and 2049 fail.
            int tmpSMTP = ((Number)committedValue(jFormattedTextFieldSMTP)).intValue();
            if(tmpSMTP<100 || tmpSMTP>2048){
                // Each message starts with RuntimeVars.startLiTag, so the messages can be joined
                // directly and shown as separate list items.
                tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_SMTP_Header");
            }
        }catch(Exception ex){
            ex.printStackTrace();
            tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_SMTP_Header1");
        }
        // MIME options: 100-2048
        try{
            // Same pattern and same inclusive range as the SMTP check, applied to the MIME header
            // field.
            int tmpSMTP = ((Number)committedValue(jFormattedTextFieldHeaderSize1)).intValue();
            if(tmpSMTP<100 || tmpSMTP>2048){
                tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_MIME_Header");
            }
        }catch(Exception ex){
            tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_MIME_Header1");
        }
        // MIME options: 0-10
        try{
            // Zero is allowed here, unlike the HTTP checks: 0 and 10 pass, while -1 and 11 fail.
            int tmpSMTP = ((Number)committedValue(jFormattedTextFieldBundrySize)).intValue();
            if(tmpSMTP<0 || tmpSMTP>10){
                tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_MIME_bundry");
            }
        }catch(Exception ex){
            tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_MIME_bundry1");
        }
        // HTTP options
        try{
            // Inclusive 1 to 1000: 1 and 1000 pass, 0 and 1001 fail.
            int tmpLBoot = ((Number)committedValue(jFormattedTextFieldLines)).intValue();
            if(tmpLBoot<1 || tmpLBoot>1000){
                tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_HTTP_Lines");
            }
        }catch(Exception ex){
            tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_HTTP_Lines1");
        }
        try{
            int tmpHSize = ((Number)committedValue(jFormattedTextFieldHeaderSize)).intValue();
            // Inclusive 100 to 5120, so loadData's default 4096 passes and 5121 fails.
            if(tmpHSize<100 || tmpHSize>5120){
                tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_HTTP_header");
            }
        }catch(Exception ex){
            tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_HTTP_header1");
        }
        try{
            int tmpHLineSize = ((Number)committedValue(jFormattedTextFieldHeaderLineSize)).intValue();
            // The lower bound here is 10, so 9 fails while loadData's default of 2048 passes.
            if(tmpHLineSize<10 || tmpHLineSize>5120){
                tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_HTTP_Header");
            }
        }catch(Exception ex){
            tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_HTTP_Header1");
        }
        try{
            int tmpURILineSize = ((Number)committedValue(jFormattedTextFieldURILineSize)).intValue();
            // Inclusive 1 to 5120; 0 fails.
            if(tmpURILineSize<1 || tmpURILineSize>5120){
                tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_HTTP_URI_Line");
            }
        }catch(Exception ex){
            tmpMessageError+=RuntimeVars.startLiTag+RuntimeVars.getNativeLangString("Invalid_HTTP_URI_Line1");
        }
        // Messages appear in check order: SMTP, MIME header, MIME boundary, then the four HTTP
        // fields, whatever tab the user is on. For example, an SMTP value of 50 plus a blank HTTP
        // lines field gives two items.
        return tmpMessageError;
    }

    /**
     * Commits the field's current text and returns the resulting value. On a ParseException it
     * returns null instead of the field's older committed value, so a stale number cannot pass a
     * range check.
     */
    private Object committedValue(JFormattedTextField field){
        try{
            field.commitEdit();
            return field.getValue();
        }catch(ParseException pe){
            return null;
        }
    }
    
    /**
     * Relies on checkFields having just committed every field to a Number: values set only by
     * setText leave getValue null. Both handlers call it only after checkFields returns an empty
     * string.
     */
    public void saveData(){

        // Values are written back through Number.toString. For example, in a locale that groups
        // digits with commas, a typed 1,024 commits as 1024 and is stored as "1024".
        GlobalOptions.GlobalProp.setProperty("SMTP Header Size", ((Number)jFormattedTextFieldSMTP.getValue()).toString());
        GlobalOptions.GlobalProp.setProperty("MIME Header Size", ((Number)jFormattedTextFieldHeaderSize1.getValue()).toString());
        GlobalOptions.GlobalProp.setProperty("MIME Bundry Size", ((Number)jFormattedTextFieldBundrySize.getValue()).toString());

        GlobalOptions.GlobalProp.setProperty("HTTP Lines", ((Number)jFormattedTextFieldLines.getValue()).toString());
        GlobalOptions.GlobalProp.setProperty("HTTP Header Size", ((Number)jFormattedTextFieldHeaderSize.getValue()).toString());
        GlobalOptions.GlobalProp.setProperty("HTTP Header Line Size", ((Number)jFormattedTextFieldHeaderLineSize.getValue()).toString());
        GlobalOptions.GlobalProp.setProperty("HTTP URI Line Size", ((Number)jFormattedTextFieldURILineSize.getValue()).toString());
        // Runs only after all seven properties have been set.
        RuntimeVars.frameMain.startBlinkSync();
    }
    
/**
 * Checks run first and nothing is saved when any check fails. The cursor is restored on both the
 * error path and the success path. The panel stays open after a save.
 */
void jButtonOk_actionPerformed(ActionEvent e){
        RuntimeVars.setBusyCursor();
        String err = checkFields();
        if(!err.equals("")){
            // Wraps the joined list items between startHtmlTag and endHtmlTag, after a localized
            // heading and a break tag.
            new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Services"),
                         RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+
                         err+RuntimeVars.endHtmlTag,true).setVisible(true);
            RuntimeVars.setDefaultCursor();
            return;
        }
        saveData();
        RuntimeVars.setDefaultCursor();
}
/**
 * Removes this panel from the main frame without calling saveData, so nothing edited is stored.
 */
void jButtonCancel_actionPerformed(ActionEvent e){
        RuntimeVars.frameMain.removePane(this);        
}
/**
 * Runs the same check-then-save sequence as the OK handler.
 */
void jButtonApply_actionPerformed(ActionEvent e){
        RuntimeVars.setBusyCursor();
        String err = checkFields();
        if(!err.equals("")){
            new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Services"),
                         RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+
                         err+RuntimeVars.endHtmlTag,true).setVisible(true);
            RuntimeVars.setDefaultCursor();
            return;
        }
        saveData();
        RuntimeVars.setDefaultCursor();        
}
}
