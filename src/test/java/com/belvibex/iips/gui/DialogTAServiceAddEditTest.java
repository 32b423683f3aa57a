/*
 * Opens the service editor on a stored service whose address is $EXT_NET and presses Ok without
 * changes. It then checks that the dialog's service object still holds $EXT_NET.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Trafficservices;

import org.junit.Test;

/** A stored traffic-anomaly service edited and saved again. */
public class DialogTAServiceAddEditTest {

  @Test
  public void externalServiceStaysExternal() {
    TestDatabase.open("dialog_taservice");
    RuntimeVars.loadSensorIDs();
    // The main window is constructed before the dialog and never referenced; only its construction
    // matters here.
    new FrameMain();
    Trafficservices service = new Trafficservices();
    service.setServiceid(7);
    service.setServicename("web");
    service.setProtocol("TCP");
    service.setSnet("corp");
    service.setPort("80");
    service.setAddress1("$EXT_NET");
    DialogTAServiceAddEdit d = new DialogTAServiceAddEdit(null, "", false, service, 0);
    d.jButtonOk_actionPerformed(null);
    assertEquals("$EXT_NET", d.trafficAnomalyObj.getAddress1());
    d.dispose();
  }
}
