package com.belvibex.iips.gui.userDef;

import static org.junit.Assert.assertEquals;

import com.belvibex.utility.GlobalOptions;

import java.util.logging.Logger;

import org.junit.Test;

/**
 * A UDP rule's DETECT text goes through the header panels the way FrameUserDef.parseDetect and
 * getDetectStr use them (IP and content always, the UDP page for tab 2, the shellcode page
 * always) and comes back unchanged.
 */
public class DetectRoundTripTest {

  @Test
  public void udpRuleDetectIsWrittenBackUnchanged() {
    GlobalOptions.GlobalLog = Logger.getLogger("intoto");
    String detect = "ttl:<64;dp:=53;content:f-abc;";
    PanelIP ip = new PanelIP();
    PanelUDPHeader udp = new PanelUDPHeader();
    PanelContentHeader content = new PanelContentHeader();
    PanelPolymorphicShellCode shell = new PanelPolymorphicShellCode();
    ip.parseDetect(detect);
    udp.parseDetect(detect);
    content.parseDetect(detect);
    shell.parseDetect(detect);
    assertEquals(detect, ip.getDetectStr() + udp.getDetectStr() + content.getDetectStr()
        + shell.getDetectStr());
    assertEquals("", udp.checkFields());
  }

  @Test
  public void fourthPacketOffsetAndBlankShellcodeOffsetComeBack() {
    GlobalOptions.GlobalLog = Logger.getLogger("intoto");
    String detect = "content:f-a;content:f-b;content:f-c;pktoffset:4,10,big,string,hex;content:f-d;";
    PanelContentHeader content = new PanelContentHeader();
    PanelPolymorphicShellCode shell = new PanelPolymorphicShellCode();
    content.parseDetect(detect);
    shell.parseDetect("plymorchk:100,,20;");
    assertEquals(detect, content.getDetectStr());
    assertEquals("plymorchk:100,,20;", shell.getDetectStr());
  }
}
