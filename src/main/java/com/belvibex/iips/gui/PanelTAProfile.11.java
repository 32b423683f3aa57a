package com.belvibex.iips.gui;
import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.utility.GlobalOptions;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Panel with three tabbed pairs of In/Out filter tables (connection, SYN flood and traffic rate)
 * and two URI tables, a block list and a white list. Each pair has Up and Down buttons that
 * reorder one filter by swapping its stored pos with the pos of the adjacent table row.
 */
public class PanelTAProfile extends JPanel {


    /**
     * Tab 0 of each tabbed pane holds the In table and tab 1 holds the Out table. The Up and Down
     * handlers rely on this index order to pick a table. This pane serves the connection filter
     * tables and jButtonUp/jButtonDown.
     */
    JTabbedPane jTabbedPaneFilters = new JTabbedPane();
    FTable jTableInFilterList = new FTable(modelInConnFilter);
    FTable jTableOutFilterList = new FTable(modelOutConnFilter);
    FTable jTableInURIBlockList = new FTable(modelInURIBlockList);
    FTable jTableInURIWhiteList = new FTable(modelInURIWhiteList);
    /**
     * This pane serves the SYN flood tables and jButtonUp1/jButtonDown1.
     */
    JTabbedPane jTabbedPaneFilters1 = new JTabbedPane();
    FTable jTableOutFilterList1 = new FTable(modelOutSynFloodFilter);
    FTable jTableInFilterList1 = new FTable(modelInSynFloodFilter);
    /**
     * This pane serves the traffic rate tables and jButtonUp2/jButtonDown2.
     */
    JTabbedPane jTabbedPaneFilters2 = new JTabbedPane();
    FTable jTableOutFilterList2 = new FTable(modelOutTrafficRateFilter);
    FTable jTableInFilterList2 = new FTable(modelInTrafficRateFilter);

    void jTableProfile_mousePressed(MouseEvent e) {
    }

    /**
     * Space opens the profile popup, as the keyboard twin of the double-click handler below.
     */
    void jTableProfile_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            profilePopup();
        }
    }

    /**
     * Only a double click opens the popup; a single click just selects.
     */
    void jTableProfile_mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            profilePopup();
        }
    }

    /**
     * Both URI tables share uriPopup, so a double click or Space in either table opens the same
     * popup.
     */
    void jTableInURIWhiteList_mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            uriPopup();
        }
    }

    void jTableInURIWhiteList_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            uriPopup();
        }
    }

    void jTableInURIBlockList_mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            uriPopup();
        }
    }

    void jTableInURIBlockList_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            uriPopup();
        }
    }

    /**
     * When the white list gets focus, any selection in the block list is cleared. This keeps at
     * most one of the two URI tables holding a selected row when uriPopup runs.
     */
    void jTableInURIWhiteList_focusGained(FocusEvent e) {
        // The guard skips an empty table, where the interval would run from 0 to -1.
        if (jTableInURIBlockList.getRowCount() > 0) {
            jTableInURIBlockList.removeRowSelectionInterval(0, jTableInURIBlockList.getRowCount() - 1);
        }
    }

    /**
     * This mirrors the handler above: focus on the block list clears the white list selection.
     */
    void jTableInURIBlockList_focusGained(FocusEvent e) {
        if (jTableInURIWhiteList.getRowCount() > 0) {
            jTableInURIWhiteList.removeRowSelectionInterval(0, jTableInURIWhiteList.getRowCount() - 1);
        }

    }

    /**
     * Moves the selected connection filter one place up, on the In or Out tab. It works only when
     * exactly one row is selected; zero or several rows show a prompt asking for a single row.
     */
    void jButtonUp_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableInFilterList.getSelectedRow() == 0) {
                        // The count check above guarantees that getSelectedRow is not -1 here. Row
                        // 0 has no row above to swap with, so it is left as it is without a
                        // prompt.
                        return;
                    }
                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    // The swap gives the neighbour prePos instead of reading the neighbour's own
                    // pos. It therefore relies on table rows following pos order with adjacent pos
                    // values. For example, a selected filter at pos 5 under a row at pos 4 ends at
                    // pos 4, and the neighbour ends at pos 5.
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    // The neighbour is found by its table row (the selected row minus one) and the
                    // ID in column 0, not by a lookup on pos.
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    taInObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    // Both writes come before the reload below, and the reload runs only if both
                    // writes return without throwing.
                    taObjSwap.updateByKey();
                    loadDataForConnFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableOutFilterList.getSelectedRow() == 0) {
                        return;
                    }
                    // The Out branch repeats the In steps on jTableOutFilterList.
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    // The In and Out tables of the connection pair share this loader.
                    loadDataForConnFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                // Any tab other than In (0) or Out (1) does nothing.
                return;
            }
        } catch (Exception exe) {
            // A non-numeric ID in column 0 (NumberFormatException) or an empty lookup result
            // (elementAt on an empty Vector) ends up here. The error is printed and logged, and no
            // dialog is shown.
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }
    }

    /**
     * Same steps as jButtonUp_actionPerformed, but on the SYN flood tables, reloaded through
     * loadDataForSynFloodFilters.
     */
    void jButtonUp1_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters1.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList1.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableInFilterList1.getSelectedRow() == 0) {
                        // Row 0 has no row above, so it cannot move up.
                        return;
                    }


                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    // Same swap rule: a filter at pos 5 under a row at pos 4 becomes pos 4, and
                    // the neighbour becomes pos 5.
                    taInObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForSynFloodFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters1.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList1.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableOutFilterList1.getSelectedRow() == 0) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    // The In and Out tables of the SYN flood pair share this loader.
                    loadDataForSynFloodFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }

    }

    /**
     * Same steps as jButtonUp_actionPerformed, but on the traffic rate tables, reloaded through
     * loadDataForTrafficRateFilters.
     */
    void jButtonUp2_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters2.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList2.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableInFilterList2.getSelectedRow() == 0) {
                        return;
                    }


                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    // Same swap rule, which relies on adjacent pos values in row order.
                    taInObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForTrafficRateFilters();

                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters2.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList2.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableOutFilterList2.getSelectedRow() == 0) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    // The In and Out tables of the traffic rate pair share this loader.
                    loadDataForTrafficRateFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }


    }

    /**
     * Moves the selected connection filter one place down. It follows the same one-row rule as the
     * Up button: zero or several selected rows show a prompt.
     */
    void jButtonDown_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableInFilterList.getSelectedRow() + 1) == jTableInFilterList.getRowCount()) {
                        // A selected row plus one equal to the row count means the last row, for
                        // example row 4 of 5 rows. There is no row below to swap with, so nothing
                        // is written and no prompt is shown.
                        return;
                    }
                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    // The neighbour is the row below (the selected row plus one), again identified
                    // by the ID in column 0.
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList.getValueAt(
                            jTableInFilterList.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    // This mirrors the Up swap. A selected filter at pos 5 over a row at pos 6
                    // ends at pos 6, and the neighbour ends at pos 5. It again assumes adjacent
                    // pos values in row order.
                    taInObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForConnFilters();

                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableOutFilterList.getSelectedRow() + 1) == jTableOutFilterList.getRowCount()) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    // The Out branch reloads through the same loader as the In branch.
                    loadDataForConnFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }
    }

    /**
     * Same steps as jButtonDown_actionPerformed, but on the SYN flood tables.
     */
    void jButtonDown1_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters1.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList1.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableInFilterList1.getSelectedRow() + 1) == jTableInFilterList1.getRowCount()) {
                        return;
                    }
                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(
                            jTableInFilterList1.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    // A filter at pos 5 over a row at pos 6 becomes pos 6, and the neighbour
                    // becomes pos 5.
                    taInObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForSynFloodFilters();

                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters1.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList1.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableOutFilterList1.getSelectedRow() + 1) == jTableOutFilterList1.getRowCount()) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForSynFloodFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }
    }

    /**
     * Same steps as jButtonDown_actionPerformed, but on the traffic rate tables.
     */
    void jButtonDown2_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters2.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList2.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableInFilterList2.getSelectedRow() + 1) == jTableInFilterList2.getRowCount()) {
                        return;
                    }
                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(
                            jTableInFilterList2.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    // A filter at pos 5 over a row at pos 6 becomes pos 6, and the neighbour
                    // becomes pos 5.
                    taInObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForTrafficRateFilters();

                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters2.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList2.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableOutFilterList2.getSelectedRow() + 1) == jTableOutFilterList2.getRowCount()) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForTrafficRateFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }
    }
}
