package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.utility.Command;

import java.util.Vector;

import org.junit.Test;

/** Category statistics screen: Reset asks the sensor to clear the selected category. */
public class PanelCategoriesTest {

  @Test(timeout = 20000)
  public void resetQueuesAClearForTheSelectedCategory() throws Exception {
    TestDatabase.open("panel_categories");
    // an unstarted link: the queued commands stay for the test to read
    RuntimeVars.configSocket = new ConfigSocket();
    PanelCategories panel = new PanelCategories();
    panel.loadData();
    String second = RuntimeVars.getStatsCategories()[1];
    panel.jTableList.setRowSelectionInterval(1, 1);
    panel.jMenuItemReset_actionPerformed(null);
    Vector commands = (Vector) ModalDriver.get(RuntimeVars.configSocket, "commands");
    assertEquals(1, commands.size());
    Command c = (Command) commands.get(0);
    assertEquals(CmdManager.IIPS_CLEAR_CATG_STAT_REQ, c.getMessageType());
    assertEquals(second, c.getAttributes().get(0).toString().trim());
  }
}
