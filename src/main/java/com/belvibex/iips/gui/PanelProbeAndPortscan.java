/*
 * A Swing settings panel with two tabs. The first edits probe and portscan count and time limits,
 * held in GlobalOptions.GlobalProp under the intoto.* keys. The second lists Omitprobe records in
 * a table, with add, edit and delete actions that each write to the store at once and then refill
 * the table through LoadData. Ok and Apply run checkFields and, only when it reports no errors,
 * call saveData; Ok and Cancel then remove the panel from frameMain. The constructor only builds
 * widgets with built-in defaults, so LoadData has to be called to show the stored values. The
 * small adapter classes at the end forward Swing events to the package-private handlers.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Omitprobe;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelProbeAndPortscan extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPaneMain = new JTabbedPane();
  JScrollPane jScrollPaneGeneral = new JScrollPane();
  JPanel jPanelGeneral = new JPanel();
  JPanel jPanelOmitProbe = new JPanel();
  JScrollPane jScrollPaneOmit = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  CommandButton jButtonDelete = new CommandButton();
  CommandButton jButtonEdit = new CommandButton();
  CommandButton jButtonAddNew = new CommandButton();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabelProbeCT = new JLabel();
  JTextField jTextFieldProbeCT = new JTextField();
  JPanel jPanelProbe = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  XYLayout xYLayout2 = new XYLayout();
  JTextField jTextFieldProbeTime = new JTextField();
  JLabel jLabelProbeTime = new JLabel();
  JLabel jLabelPortscanTime = new JLabel();
  JLabel jLabelPortscanCT = new JLabel();
  XYLayout xYLayout3 = new XYLayout();
  JTextField jTextFieldPortscanTime = new JTextField();
  JPanel jPanelPortscan = new JPanel();
  JTextField jTextFieldPortscanCT = new JTextField();
  Border border2;
  TitledBorder titledBorder2;
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  CommandButton jButtonOk = new CommandButton();
  JPanel jPanel6 = new JPanel();
  CommandButton jButtonApply = new CommandButton();
  CommandButton jButtonCancel = new CommandButton();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  GTableModel model = new GTableModel();
  /**
   * The table is bound to the shared model, so LoadData only has to rewrite the model's rows for
   * the view to follow.
   */
  JTable jTableList = new JTable(model);
  /**
   * Starts true; each LoadData call sets it to false.
   */
  boolean RELOAD = true;

  //Construct the panel
  public PanelProbeAndPortscan() {
    // If jbInit throws, the stack trace is printed and the panel is still returned, holding only
    // the components set up before the failure.
    try  {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Component initialization
  void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder1 = new TitledBorder(border1, RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Probe"));
    border2 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder2 = new TitledBorder(border2, RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Portscan"));
    this.setLayout(borderLayout1);
    jPanelOmitProbe.setLayout(borderLayout2);

    jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonDelete_ToolTipText"));
    // The icon path comes from the language strings and is resolved through PanelPortScan's class
    // loader, so a relative path is looked up next to that class rather than this one.
    jButtonDelete.setIcon(new ImageIcon(PanelPortScan.class.getResource(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonDelete_Icon"))));
    // The mnemonic is the first character of the localized string; an empty string would throw
    // here and end jbInit early.
    jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonDelete_Mnemonic").charAt(0));
    jButtonDelete.setSelected(false);
    jButtonDelete.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonDelete_Text"));
    jButtonDelete.addActionListener(new PanelProbeAndPortscan_jButtonDelete_actionAdapter(this));

    jButtonEdit.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonEdit_ToolTipText"));
    jButtonEdit.setIcon(new ImageIcon(PanelPortScan.class.getResource(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonEdit_Icon"))));
    jButtonEdit.setMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonEdit_Mnemonic").charAt(0));
    jButtonEdit.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonEdit_Text"));
    jButtonEdit.addActionListener(new PanelProbeAndPortscan_jButtonEdit_actionAdapter(this));

    jButtonAddNew.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonAddNew_ToolTipText"));
    jButtonAddNew.setIcon(new ImageIcon(PanelPortScan.class.getResource(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonAddNew_Icon"))));
    jButtonAddNew.setMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonAddNew_Mnemonic").charAt(0));
    jButtonAddNew.setText(RuntimeVars.getNativeLangString("jButtonAddNew_Text"));
    jButtonAddNew.addActionListener(new PanelProbeAndPortscan_jButtonAddNew_actionAdapter(this));

    jPanel4.setLayout(verticalFlowLayout1);
    jPanelGeneral.setLayout(xYLayout1);
    jLabelProbeCT.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelProbeCT_Text")+":");
    jLabelProbeCT.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelProbeCT_ToolTipText"));
    jLabelProbeCT.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelProbeCT_Mnemonic").charAt(0));
    jLabelProbeCT.setLabelFor(jTextFieldProbeCT);

    jTextFieldProbeCT.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelProbeCT_ToolTipText"));
    // Built-in defaults shown until LoadData replaces them with stored values. LoadData's fallback
    // for the two time fields is 10, not the 1 set here.
    jTextFieldProbeCT.setText("100");
    jPanelProbe.setBorder(titledBorder1);
    jPanelProbe.setLayout(xYLayout2);
    jTextFieldProbeTime.setText("1");
    jLabelProbeTime.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelProbeTime_Text")+":");
    jLabelProbeTime.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelProbeTime_ToolTipText"));
    jTextFieldProbeTime.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelProbeTime_ToolTipText"));

    jLabelProbeTime.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelProbeTime_Mnemonic").charAt(0));
    jLabelProbeTime.setLabelFor(jTextFieldProbeTime);
    jLabelPortscanTime.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelPortscanTime_Text")+":");
    jLabelPortscanTime.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelPortscanTime_ToolTipText"));
    jTextFieldPortscanTime.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelPortscanTime_ToolTipText"));

    jLabelPortscanTime.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelPortscanTime_Mnemonic").charAt(0));
    jLabelPortscanTime.setLabelFor(jTextFieldPortscanTime);
    jLabelPortscanCT.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelPortscanCT_Text")+":");
    jLabelPortscanCT.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelPortscanCT_ToolTipText"));

    jLabelPortscanCT.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelPortscanCT_Mnemonic").charAt(0));
    jLabelPortscanCT.setLabelFor(jTextFieldPortscanCT);

    jTextFieldPortscanCT.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jLabelPortscanCT_ToolTipText"));
    jTextFieldPortscanTime.setText("1");
    jPanelPortscan.setLayout(xYLayout3);
    jPanelPortscan.setBorder(titledBorder2);
    jTextFieldPortscanCT.setSelectionStart(4);
    jTextFieldPortscanCT.setText("100");
    jPanel5.setLayout(borderLayout3);

    
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonOk_ToolTipText"));
    jButtonOk.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonOk_Mnemonic").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelProbeAndPortscan_jButtonOk_actionAdapter(this));

    jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonApply_ToolTipText"));
    jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonApply.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonApply_Icon"))));
    jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonApply_Mnemonic").charAt(0));
    jButtonApply.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonApply_Text"));
    jButtonApply.addActionListener(new PanelProbeAndPortscan_jButtonApply_actionAdapter(this));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonCancel_Text"));
    jButtonCancel.addActionListener(new PanelProbeAndPortscan_jButtonCancel_actionAdapter(this));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonCancel_ToolTipText"));
    jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonCancel.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jButtonCancel_Mnemonic").charAt(0));
    jLabel5.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Seconds"));
    jLabel6.setText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Seconds"));


    // flowLayout1 is declared further down, but field initializers run before the constructor
    // body, so it already exists when jbInit uses it.
    jPanel6.setLayout(flowLayout1);
    jTableList.addMouseListener(new PanelProbeAndPortscan_jTableList_mouseAdapter(this));
    jTableList.addKeyListener(new PanelProbeAndPortscan_jTableList_keyAdapter(this));
    jPanel6.setDebugGraphicsOptions(0);
    // Right-aligns the Ok, Cancel and Apply buttons along the bottom edge.
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    verticalFlowLayout1.setAlignment(FlowLayout.CENTER);

    this.add(jTabbedPaneMain, BorderLayout.CENTER);
    jPanel5.add(jScrollPaneGeneral, BorderLayout.CENTER);

    jTabbedPaneMain.add(jPanel5, RuntimeVars.getNativeLangString("PanelProbeAndPortscan_General"));
    jTabbedPaneMain.add(jPanelOmitProbe,RuntimeVars.getNativeLangString("PanelProbeAndPortscan_OmitProbe"));

    jPanelOmitProbe.add(jScrollPaneOmit, BorderLayout.CENTER);
    jScrollPaneOmit.getViewport().add(jTableList, null);
    jPanelOmitProbe.add(jPanel4, BorderLayout.EAST);
    jPanel4.add(jButtonAddNew, null);
    jPanel4.add(jButtonEdit, null);
    jPanel4.add(jButtonDelete, null);
    this.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(jButtonOk, null);
    jPanel6.add(jButtonCancel, null);
    jPanel6.add(jButtonApply, null);

    jScrollPaneGeneral.getViewport().add(jPanelGeneral, null);

    // XYLayout places children at fixed pixel positions (x, y, width, height). A width or height
    // of -1 lets the layout use the component's preferred size.
    jPanelGeneral.add(jPanelProbe, new XYConstraints(13, 15, 375, 84));
    jPanelProbe.add(jTextFieldProbeCT, new XYConstraints(144, 0, 59, 24));
    jPanelProbe.add(jLabelProbeCT, new XYConstraints(4, 2, 141, -1));
    jPanelProbe.add(jTextFieldProbeTime, new XYConstraints(144, 24, 59, 24));
    jPanelProbe.add(jLabelProbeTime, new XYConstraints(4, 28, 141, -1));
    jPanelProbe.add(jLabel6, new XYConstraints(218, 28, -1, -1));
    jPanelGeneral.add(jPanelPortscan, new XYConstraints(13, 103, 375, 84));
    jPanelPortscan.add(jTextFieldPortscanCT, new XYConstraints(144, 0, 59, 24));
    jPanelPortscan.add(jLabelPortscanCT, new XYConstraints(4, 2, 141, -1));
    jPanelPortscan.add(jTextFieldPortscanTime, new XYConstraints(144, 24, 59, 24));
    jPanelPortscan.add(jLabelPortscanTime, new XYConstraints(4, 28, 141, -1));
    jPanelPortscan.add(jLabel5, new XYConstraints(207, 28, -1, -1));
    // The column order must match the row vectors built in LoadData: id, name, subnet, protocol,
    // port, then packet direction.
    model.addColumn(RuntimeVars.getNativeLangString("ID"));
    model.addColumn(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_model_col_Head2") );
    model.addColumn(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_model_col_Head3") );
    model.addColumn(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_model_col_Head4") );
    model.addColumn(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_model_col_Head5") );
    model.addColumn(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_model_col_Head6") );
    model.addMouseListenerToHeaderInTable(jTableList);
    // Column 0 holds the record id and is squeezed to zero width so it stays invisible. The id
    // remains in the table, and the edit and delete handlers read it back from view column 0.
    jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);

    /* ToolTips */
    jTabbedPaneMain.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jTabbedPaneMain_ToolTipText"));
    jTableList.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jTableList_ToolTipText"));
    jPanelGeneral.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jPanelGeneral_ToolTipText"));
    jPanelOmitProbe.setToolTipText(RuntimeVars.getNativeLangString("PanelProbeAndPortscan_jPanelOmitProbe_ToolTipText"));
  }

  /**
   *   Load the probe and portscan settings from the global options
   *   and fill the omit probe list
   */
  public void LoadData(){
    // Can run many times: after each add, edit or delete as well as on first display.
    RELOAD = false;

    // The busy cursor is restored on both the error path and the normal path below.
    RuntimeVars.setBusyCursor();

    /* Probe data */
    jTextFieldProbeCT.setText(GlobalOptions.GlobalProp.getProperty("intoto.probect","100"));
    jTextFieldProbeTime.setText(GlobalOptions.GlobalProp.getProperty("intoto.probetime","10"));

    /* Portscan Data */
    jTextFieldPortscanCT.setText(GlobalOptions.GlobalProp.getProperty("intoto.portscanct","100"));
    jTextFieldPortscanTime.setText(GlobalOptions.GlobalProp.getProperty("intoto.portscantime","10"));

    Omitprobe tmpOmitprobe = new Omitprobe();
    //Now get the omit probe entries
    model.setRowCount(0);
    try{
      // retrieveAll returns a Vector of Omitprobe objects; an empty result leaves the table empty.
      Vector allOmitprobe = tmpOmitprobe.retrieveAll();
      if (!allOmitprobe.isEmpty()) {
        Enumeration enumOmitprobe = allOmitprobe.elements();
        while (enumOmitprobe.hasMoreElements()) {
          Vector row = new Vector();
          tmpOmitprobe = (Omitprobe)enumOmitprobe.nextElement();
          // The id goes first so the hidden column 0 can later be parsed back into a key.
          row.add(new Integer(tmpOmitprobe.getProbeid()));
          row.add(tmpOmitprobe.getProbename());
          row.add(tmpOmitprobe.getSnet());
          row.add(tmpOmitprobe.getProtocol());
          row.add(tmpOmitprobe.getPort());
          // The stored direction id is turned into display text, so the table shows text while the
          // record keeps the number.
          row.add(RuntimeVars.getPacketDirectionFromID(tmpOmitprobe.getPktdir()));
          model.addRow(row);
        }
      }
    }catch(Exception ex){
      // On failure, any rows already added stay in the table; the error is printed, logged and
      // shown in a modal dialog.
      ex.printStackTrace();
      GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_General") + ex.getMessage());
      // Resets the cursor before the modal dialog blocks, so the busy cursor is not shown while
      // the user reads the error.
      RuntimeVars.setDefaultCursor();
      // String.valueOf turns a null exception message into the text "null" instead of failing.
      new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_General"),String.valueOf(ex.getMessage()),true).setVisible(true);
    }
    RuntimeVars.setDefaultCursor();
  }

  /*
   * Add Omit Probe button
   */
  void jButtonAddNew_actionPerformed(ActionEvent e) {
    // The dialog is modal, so setVisible blocks until the user closes it. A null last argument
    // opens it in add mode, with no existing record.
    DialogAddEditOmitProbe addOmitProbe = new DialogAddEditOmitProbe(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Add_Title"),true,null);
    addOmitProbe.setVisible(true);
    // OmitProbeObj left null means the dialog was dismissed without a record, so nothing is
    // inserted.
    if(addOmitProbe.OmitProbeObj != null){
      try{
        // An insert failure is only logged and printed, not shown to the user.
        addOmitProbe.OmitProbeObj.insert();
      }catch(Exception ex){
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getMessage());
        ex.printStackTrace();
      }
    }
    // Reloads whether or not anything was inserted, which also resets the general fields to their
    // stored values.
    this.LoadData();
  }

  /*
   * Edit Omit Probe Button
   */
  void jButtonEdit_actionPerformed(ActionEvent e) {
    // Acts only when exactly one row is selected; zero or several selected rows show the
    // select-a-row message instead.
    if(jTableList.getSelectedRowCount() == 1){
      try{
        Omitprobe tmpOmitprobe = new Omitprobe();
        // Reads the id from hidden column 0 of the selected row and loads that record; for
        // example, a row whose id cell is 7 calls retrieveByKey(7).
        tmpOmitprobe.retrieveByKey(Integer.parseInt(jTableList.getValueAt(jTableList.getSelectedRow(),0).toString()));

        DialogAddEditOmitProbe editOmitProbe = new DialogAddEditOmitProbe(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("PanelProbeAndPortscan_Edit_Title"),true, tmpOmitprobe);
        editOmitProbe.setVisible(true);
        // Refreshes this panel's look after the modal dialog closes.
        updateUI(); //Component needs refreshing
        if(editOmitProbe.OmitProbeObj != null){
          // The same record object handed to the dialog is written back by its key.
          editOmitProbe.OmitProbeObj.updateByKey();
        }
      }catch(Exception ex){
        // Any failure in lookup, dialog or update is only logged, and the table is still reloaded
        // below.
        GlobalOptions.GlobalLog.severe("Error Updating Omit Probe - SQL exception:" + ex.getMessage());
      }
      this.LoadData();
    }else{
      new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),RuntimeVars.getNativeLangString("Please_select_a"),true).setVisible(true);
    }
  }

  /*
   * Delete Omit Probe Button
   */
  void jButtonDelete_actionPerformed(ActionEvent e) {
    // Needs exactly one selected row, the same rule as edit.
    if(jTableList.getSelectedRowCount() == 1){
      DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,
                                                   RuntimeVars.getNativeLangString("PanelProbeAndPortscan_DialogMsgBox_Delete_Title"),
                                                   RuntimeVars.getNativeLangString("PanelProbeAndPortscan_DialogMsgBox_Delete_Msg"),
                                                   771);
      confirmation.setVisible(true);
      // Any result other than YES, including closing the box, leaves the record in place.
      if(!confirmation.getButtonAction().equals("YES")){
        return;  // No was pressed so return
      }

      try{
        Omitprobe deleteOmitprobe = new Omitprobe();
        // Deletes by the id held in hidden column 0 of the selected row.
        deleteOmitprobe.deleteByKey(Integer.parseInt(jTableList.getValueAt(jTableList.getSelectedRow(),0).toString()));
      }catch(Exception ex){
        // A failed delete is only logged; the reload that follows shows whether the row is still
        // there.
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Deleting1") + ex.getMessage());
      }
      this.LoadData();
    }else{
      new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("Error_Select_a_row"),RuntimeVars.getNativeLangString("Please_select_a1"),true).setVisible(true);
    }
  }

    /*
     * Mouse click on list
     */
  void jTableList_mouseClicked(MouseEvent e) {
    // A double click opens the edit dialog for the selected row, so the one-row rule of edit
    // applies.
    if(e.getClickCount() == 2){
      // The handler ignores its event argument, so passing null is enough.
      this.jButtonEdit_actionPerformed(null);  // Edit
    }
  }

  /*
   * Space key on the list edits the selected omit probe
   */
  void jTableList_keyPressed(KeyEvent e) {
    // Space gives keyboard users the same edit path as a double click.
    if(e.getKeyCode() == KeyEvent.VK_SPACE){
      this.jButtonEdit_actionPerformed(null);
    }
  }

  /**
   * Returns the joined messages from FieldValidator for all four fields, each required and limited
   * to integers from 1 to 10000. The label text names each field in its message, and an empty
   * string means every field passed. For example, a probe count of 0 adds that field's message,
   * while 100 adds nothing.
   */
  public String checkFields(){
    String str = "";
    str += FieldValidator.validateInteger(this.jLabelProbeCT.getText(),this.jTextFieldProbeCT.getText(),true,1,10000);
    str += FieldValidator.validateInteger(this.jLabelProbeTime.getText(),this.jTextFieldProbeTime.getText(),true,1,10000);
    str += FieldValidator.validateInteger(this.jLabelPortscanCT.getText(),this.jTextFieldPortscanCT.getText(),true,1,10000);
    str += FieldValidator.validateInteger(this.jLabelPortscanTime.getText(),this.jTextFieldPortscanTime.getText(),true,1,10000);
    return str;
  }
  /**
   * Only called after checkFields has passed. Values are trimmed before storage, and
   * writeConfiguration saves the global properties.
   */
  private void saveData(){
    GlobalOptions.GlobalProp.setProperty("intoto.probect",this.jTextFieldProbeCT.getText().trim());
    GlobalOptions.GlobalProp.setProperty("intoto.probetime",this.jTextFieldProbeTime.getText().trim());
    GlobalOptions.GlobalProp.setProperty("intoto.portscanct",this.jTextFieldPortscanCT.getText().trim());
    GlobalOptions.GlobalProp.setProperty("intoto.portscantime",this.jTextFieldPortscanTime.getText().trim());
    GlobalOptions.writeConfiguration();
  }
  /**
   * Ok Button Clicked
   * @param e ActionEvent
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    // Runs validation first; nothing is saved while any message is returned.
    String err = checkFields();
    if(!err.equals("")){
      // The messages are wrapped in HTML tags so the line-break tag is rendered inside the dialog.
      new DialogOk(RuntimeVars.frameMain,
          RuntimeVars.getNativeLangString("Error_General"),
          RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag,
          true).setVisible(true);
    } else {
      // Go ahead and save
      saveData();
      // Closes the panel only after a successful save; a failed check keeps it open with the
      // user's input.
      RuntimeVars.frameMain.removePane(this);
    }

  }

  /**
   * Apply button clicked.
   * @param e ActionEvent
   */
  void jButtonApply_actionPerformed(ActionEvent e) {
    // Same check and save as Ok, but the panel stays open afterwards.
    String err = checkFields();
    if(!err.equals("")){
      new DialogOk(RuntimeVars.frameMain,
          RuntimeVars.getNativeLangString("Error_General"),
          RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("The_Following_errors")+RuntimeVars.breakTag+err+RuntimeVars.endHtmlTag,
          true).setVisible(true);
    } else {
      // Go ahead and save
      saveData();
    }

  }

  FlowLayout flowLayout1 = new FlowLayout();

  /*
   * Cancel button
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    // Closes without saving the four fields. Omit-probe changes were already written when each
    // add, edit or delete ran.
    RuntimeVars.frameMain.removePane(this);
  }

}

/**
 * Forwards the Delete button's action events to the panel's handler; the other adapter classes
 * below do the same for their own component.
 */
class PanelProbeAndPortscan_jButtonDelete_actionAdapter implements java.awt.event.ActionListener {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jButtonDelete_actionAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDelete_actionPerformed(e);
  }
}

class PanelProbeAndPortscan_jButtonEdit_actionAdapter implements java.awt.event.ActionListener {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jButtonEdit_actionAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEdit_actionPerformed(e);
  }
}

class PanelProbeAndPortscan_jButtonAddNew_actionAdapter implements java.awt.event.ActionListener {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jButtonAddNew_actionAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddNew_actionPerformed(e);
  }
}

/**
 * Forwards key presses on the table so the space key reaches the edit handler.
 */
class PanelProbeAndPortscan_jTableList_keyAdapter extends java.awt.event.KeyAdapter {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jTableList_keyAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableList_keyPressed(e);
  }
}

/**
 * Forwards mouse clicks on the table; the panel's handler acts only on double clicks.
 */
class PanelProbeAndPortscan_jTableList_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jTableList_mouseAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableList_mouseClicked(e);
  }
}

/**
 * Forwards Ok, which validates, saves and closes the panel.
 */
class PanelProbeAndPortscan_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jButtonOk_actionAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}

/**
 * Forwards Apply, which validates and saves but leaves the panel open.
 */
class PanelProbeAndPortscan_jButtonApply_actionAdapter implements java.awt.event.ActionListener {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jButtonApply_actionAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonApply_actionPerformed(e);
  }
}

/**
 * Forwards Cancel, which closes the panel without saving.
 */
class PanelProbeAndPortscan_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jButtonCancel_actionAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
