/*
 * Each case wraps a filter string in a Trafficfilters record, opens the connection or SYN-flood
 * editor on it and compares getDetectStr with the input. A case passes only if parsing and
 * rebuilding reproduce the string's exact key order and values. The database is opened once before
 * any dialog is built.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Trafficfilters;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The connection and SYN-flood filter editors read a stored filter string into their fields and
 * build the same string again: negated selectors, the network choices, every threshold with its
 * action and block time, and the false-positive thresholds behind the issue mask.
 */
public class DialogTAFilterStringTest {

  @BeforeClass
  public static void database() {
    TestDatabase.open("dialog_tafilters");
  }

  /**
   * Only the filter id, sensor network and string are set; the id and snet match the fid and snet
   * written inside every test string.
   */
  private static Trafficfilters filter(String filterStr) {
    Trafficfilters obj = new Trafficfilters();
    obj.setFilterid(400001);
    obj.setSnet("corp");
    obj.setFilterstr(filterStr);
    return obj;
  }

  @Test
  public void connectionFilterIsBuiltAgainUnchanged() {
    String out = "TRF_CONN_FILTER=fid:400001;snet:corp;proto:UDP;direction:outbound;logthrsld:10;"
        + "logtimethrsld:60;dip:!10.0.0.1;sip:$INT_NET;sp:!53;dp:1024;conn_thrsld_susp:50;"
        + "conn_thrsld_threat:120,block,30;conn_rate_susp:5;conn_rate_threat:9,limit;issuemask:NMMNM;"
        + "fp_conn_thrsld_susp:7;fp_conn_thrsld_threat:20,limit;fp_conn_rate_susp:3;"
        + "fp_conn_rate_threat:4,block,60;";
    // The fifth argument is 1 here and 0 for the inbound strings below; each string round-trips
    // under the value used with it.
    DialogTAConnInAddEdit d = new DialogTAConnInAddEdit(null, "", false, filter(out), 1, false);
    assertEquals(out, d.getDetectStr());
    d.dispose();

    // Uses ANY, an external-network selector and a single threshold, covering what the full
    // outbound string leaves out.
    String in = "TRF_CONN_FILTER=fid:400001;snet:corp;proto:TCP;direction:inbound;logthrsld:10;"
        + "logtimethrsld:60;dip:$EXT_NET;sip:ANY;sp:ANY;dp:ANY;conn_thrsld_threat:120,limit;";
    d = new DialogTAConnInAddEdit(null, "", false, filter(in), 0, false);
    assertEquals(in, d.getDetectStr());
    d.dispose();
  }

  @Test
  public void synFloodFilterIsBuiltAgainUnchanged() {
    String in = "TRF_SYN_FLOOD_FILTER=fid:400001;snet:corp;proto:TCP;direction:inbound;logthrsld:10;"
        + "logtimethrsld:60;dip:!10.0.0.1;sip:$EXT_NET;sp:!53;dp:80;synfld_thrsld:100,50,block,30;"
        + "issuemask:MNMNM;fp_synfld_thrsld:7,20,limit;";
    DialogTASynFloodInAddEdit d = new DialogTASynFloodInAddEdit(null, "", false, filter(in), 0, false);
    assertEquals(in, d.getDetectStr());
    d.dispose();
  }
}
