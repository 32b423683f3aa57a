/*
 * Opens the SYN-flood editor on a filter whose synfld_thrsld has a count, action and block time
 * but no ratio. It checks that the string is rebuilt unchanged and passes field validation.
 */
package com.belvibex.iips.gui;

import static org.junit.Assert.assertEquals;

import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.db.Trafficfilters;

import org.junit.Test;

/** A SYN-flood threshold saved without its optional ratio. */
public class DialogTASynFloodInAddEditTest {

  @Test
  public void thresholdWithoutRatioIsAcceptedAndReadBack() {
    TestDatabase.open("dialog_synflood");
    String in = "TRF_SYN_FLOOD_FILTER=fid:400001;snet:corp;proto:TCP;direction:inbound;logthrsld:10;"
        + "logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:80;synfld_thrsld:100,block,30;";
    Trafficfilters obj = new Trafficfilters();
    obj.setFilterid(400001);
    obj.setSnet("corp");
    obj.setFilterstr(in);
    DialogTASynFloodInAddEdit d = new DialogTASynFloodInAddEdit(null, "", false, obj, 0, false);
    // checkFields returns an empty string when nothing is wrong, so a filter name is filled in
    // first.
    d.jTextFieldFilterName.setText("syn");
    assertEquals(in, d.getDetectStr());
    assertEquals("", d.checkFields());
    d.dispose();
  }
}
