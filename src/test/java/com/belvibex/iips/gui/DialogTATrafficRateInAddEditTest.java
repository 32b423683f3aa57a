/*
 * Checks the traffic-rate filter editor both ways. Fields set by hand must yield a fixed
 * ping-flood string that passes checkFields, and a string with extra thresholds appended must load
 * back into the fields. A second test checks that validation keeps demanding at least one
 * threshold once the only one is cleared. Each test opens the database through newFilter before a
 * dialog is built.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Trafficfilters;

import org.junit.Test;

public class DialogTATrafficRateInAddEditTest {

  /**
   * Expected output of the first test: only the false-positive packet-rate threat is set, and
   * issuemask MMNNN goes with it.
   */
  static final String PING_FLOOD = "TRF_RATE_FILTER=fid:400001;snet:corp;proto:ICMP;direction:inbound;logthrsld:100;"
      + "logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;";

  static Trafficfilters newFilter() {
    TestDatabase.open("iips_test_rate_filter");
    Trafficfilters obj = new Trafficfilters();
    obj.setFilterid(400001);
    obj.setFilterstr("TRF_RATE_FILTER=fid:400001;");
    obj.setSnet("corp");
    return obj;
  }

  @Test
  public void filterStringBuiltFromFieldsIsReadBack() {
    Trafficfilters obj = newFilter();
    DialogTATrafficRateInAddEdit d = new DialogTATrafficRateInAddEdit(null, "", false, obj, 0, false);
    d.jTextFieldFilterName.setText("Inbound Ping Flood Detection");
    d.jComboBoxProtocol.setSelectedItem("ICMP");
    d.jTextFieldQueueLen.setText("100");
    d.jTextFieldQueueThres.setText("60");
    d.jCheckBoxIssueMask.setSelected(true);
    d.jCheckBoxSP.setSelected(false);
    d.jTextFieldFPPktRateThreat.setText("30");
    d.jComboBoxFPPktRateThreat.setSelectedItem("block");
    d.jTextFieldFPPktRateThreatBlockTime.setText("1800");
    assertEquals(PING_FLOOD, d.getDetectStr());
    assertEquals("", d.checkFields());

    // The thresholds are appended after the fp entry, yet the rebuilt string puts them before
    // issuemask, so the order comes from the builder and not the input. Built with 1, the same
    // filter comes back as direction:outbound.
    obj.setFilterstr(d.getDetectStr() + "pkt_rate_susp:10;byte_rate_threat:500,limit;");
    DialogTATrafficRateInAddEdit back = new DialogTATrafficRateInAddEdit(null, "", false, obj, 1, false);
    assertEquals("ICMP", back.jComboBoxProtocol.getSelectedItem());
    assertTrue(back.jCheckBoxIssueMask.isSelected());
    assertEquals("1800", back.jTextFieldFPPktRateThreatBlockTime.getText());
    assertEquals("10", back.jTextFieldPktRateSusp.getText());
    assertEquals("limit", back.jComboBoxByteActionThreatThr.getSelectedItem());
    assertTrue(back.getDetectStr().startsWith(
        "TRF_RATE_FILTER=fid:400001;snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;"
        + "dip:ANY;sip:ANY;sp:ANY;dp:ANY;pkt_rate_susp:10;byte_rate_threat:500,limit;issuemask:MMNNN;"
        + "fp_pkt_rate_threat:30,block,1800;"));
  }

  @Test
  public void clearingEveryThresholdAfterRejectedOkAsksForOneAgain() {
    Trafficfilters obj = newFilter();
    DialogTATrafficRateInAddEdit d = new DialogTATrafficRateInAddEdit(null, "", false, obj, 0, false);
    d.jTextFieldPktRateSusp.setText("10");
    // A queue length of 0 is expected to make checkFields complain while a threshold is still set.
    d.jTextFieldQueueLen.setText("0");
    assertTrue(d.checkFields().length() > 0);
    d.jTextFieldPktRateSusp.setText("");
    assertTrue(d.checkFields().contains(RuntimeVars.getNativeLangString("DialogTAInAddEdit_Atleast_One_Thre")));
  }
}
