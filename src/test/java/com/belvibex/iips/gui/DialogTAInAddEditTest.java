package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.db.TestDatabase;
import org.junit.Test;

/**
 * An inbound traffic-anomaly filter string is parsed into the dialog and built again unchanged,
 * with the plain and the false-positive byte-rate thresholds kept apart.
 */
public class DialogTAInAddEditTest {

  @Test
  public void filterStringIsBuiltAgainUnchanged() throws Exception {
    TestDatabase.open("iips_test_tainaddedit");
    String filter = "TRFANMLY=fid:400001;snet:corp;proto:TCP;direction:inbound;logthrsld:100;"
        + "logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:80;byte_rate_threat:5000,limit;"
        + "issuemask:MNNNN;fp_byte_rate_threat:9000,block,1800;";
    DialogTAInAddEdit dialog = new DialogTAInAddEdit();
    try {
      dialog.parseDetect(filter);
      assertEquals(filter, dialog.getDetectStr());
    } finally {
      dialog.dispose();
    }
  }
}
