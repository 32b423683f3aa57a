/*
 * Tests the rule editor's protocol header pages by reflection, so every page is driven through the
 * same parseDetect, getDetectStr and checkFields methods, and where named through its tCommand,
 * cCommand, cCommandLen and cCode widgets. Each case table pairs a new page with a DETECT text.
 * The tests require four things: the written text must equal the parsed one; a command page must
 * select a listed command in its combo; a bare comparison operator must write nothing; and a bad
 * value must yield an error list starting with <li>.
 */
package com.belvibex.iips.gui.userDef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.utility.GlobalOptions;

import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The detection pages of the rule editor other than IP, UDP, content and shellcode: each reads its
 * clauses out of a DETECT text and writes them back, and reports values it cannot take.
 */
public class HeaderPanelsTest {

  @BeforeClass
  public static void setUp() {
    // Set in @BeforeClass, so the logger exists before any page is constructed in a test.
    GlobalOptions.GlobalLog = Logger.getLogger("intoto");
  }

  /** Parses detect into the page, checks it, and returns what the page writes back. */
  static String[] roundTrip(Object panel, String detect) throws Exception {
    // getMethod finds only public methods, so each page must expose all three as public with these
    // exact signatures.
    panel.getClass().getMethod("parseDetect", String.class).invoke(panel, detect);
    // Index 0 holds the written DETECT text and index 1 the checkFields result, where an empty
    // string means no error.
    return new String[] {(String) panel.getClass().getMethod("getDetectStr").invoke(panel),
        (String) panel.getClass().getMethod("checkFields").invoke(panel)};
  }

  @Test
  public void eachPageWritesBackTheClausesItRead() throws Exception {
    // Each text lists clauses in the order the page writes them, because the comparison is exact;
    // the TCP flags and options include suffixes such as +, * and !.
    Object[][] cases = {
      {new PanelTCPHeader(), "dp:=80;seqno:>100;ackno:<5;hlen:=20;tcpflag:AS+;win:>=1000;urg:<=3;tcpopt:MW*;"},
      {new PanelTCPHeader(), "tcpflag:FRUP!;tcpopt:ENT!;"},
      {new PanelICMPHeader(), "icmptype:=8;icmpcode:=0;icmpseq:>5;"},
      {new PanelDNSHeader(), "query:resp;opcode:iquery;flag:AT;rcode:NE;qdcnt:=1;ancnt:>2;nscnt:<3;arcnt:=4;"
          + "name:f-www.x.com;type:A,MX;class:IN;dnsttl:>100;rdlen:<50;rrcsrch:f-abc;"},
      {new PanelHTTPHeader(), "urin:r-/a.*b;httpver:1.1;urilen:>100;uriend:f-.exe;uricsrh:f-cmd;method:GET;"
          + "mimecsrh:f-Host,offset:2,depth:10;mimesize:>500;mimenhdrlns:<10;"
          + "mimefldchk:fieldname:f-Host,data:abc,offset:1,depth:5,length:>4;mimefldchk:fieldname:r-Cook.*,data:x;"},
      {new PanelSMTPHeader(), "from:f-a@b.com;to:r-c@d.com;cc:f-e@f.com;sub:f-hello;attachn:r-x.exe;cmd:f-MAIL;cmdlen:>10;"},
      {new PanelRPCHeader(), "xid:=5;msg:=0;rpcver:=2;progno:=100000;progver:=2;procno:=3;credauth:=1;credlen:>10;"
          + "credcntnt:f-a;credcntnt:r-b;vrfyauth:=0;vrfylen:<5;vrfycntnt:f-x;targlen:>5;targcntnt:f-y;xdr:1;"
          + "arg:=7;arglen:>3;argcntnt:f-z;"},
      {new PanelSNMPHeader(), "ver:=1;community:f-public;community:r-priv.*;commlen:>5;pdu:=0;errstat:=1;errindex:=2;"
          + "mib:f-1.3.6;miblen:>3;mibval:f-abc;mibvallen:<9;enterprise:1.3.6.1;agentaddr:10.0.0.1;gentrap:=1;spectrap:=2;"},
      {new PanelFTPHeader(), "cmd:f-USER;cmdlen:>10;cmdcsrch:f-root;state:POST_AUTH;"},
      {new PanelPOP3Header(), "cmd:f-USER;cmdlen:>10;cmdcsrch:r-ro+t;state:PRE_AUTH;"},
      {new PanelIMAPHeader(), "cmd:f-LOGIN;cmdlen:>10;cmdcsrch:f-root;state:SELECTED;"},
      {new PanelNNTPHeader(), "cmd:f-GROUP;cmdlen:>10;cmdcsrch:f-root;state:POST_AUTH;"},
    };
    for (Object[] c : cases) {
      String[] out = roundTrip(c[0], (String) c[1]);
      // The page's simple class name labels the failure, so a failing case names its page.
      assertEquals(c[0].getClass().getSimpleName(), c[1], out[0]);
      assertEquals(c[0].getClass().getSimpleName(), "", out[1]);
    }
  }

  /** A widget of the page, by its field name. */
  static Object field(Object panel, String name) throws Exception {
    // getDeclaredField finds only fields declared on the page's own class, and get works on
    // package-private fields because this test shares the pages' package.
    return panel.getClass().getDeclaredField(name).get(panel);
  }

  @Test
  public void commandPagesSelectAListedCommandAndHideTheFreeTextField() throws Exception {
    Object[][] cases = {
      {new PanelFTPHeader(), "USER"}, {new PanelPOP3Header(), "USER"},
      {new PanelIMAPHeader(), "LOGIN"}, {new PanelNNTPHeader(), "GROUP"},
    };
    for (Object[] c : cases) {
      String name = c[0].getClass().getSimpleName();
      // Before any parsing, the free-text command field must be hidden.
      assertFalse(name, ((JTextField) field(c[0], "tCommand")).isVisible());
      roundTrip(c[0], "cmd:f-" + c[1] + ";");
      // A command found in the combo's list, such as USER, must be selected there after parsing
      // cmd:f-USER;.
      assertEquals(name, c[1], ((JComboBox) field(c[0], "cCommand")).getSelectedItem());
    }
  }

  @Test
  public void aPrefixInsideAValueIsKept() throws Exception {
    // Values that contain f- or r- themselves, such as half-price or [a-r-]+, must come back
    // whole, so a page may strip only the clause's leading prefix.
    Object[][] cases = {
      {new PanelHTTPHeader(), "mimecsrh:f-half-price,offset:,depth:;mimefldchk:fieldname:f-If-Match,data:x;"},
      {new PanelSMTPHeader(), "from:f-staff-list@b.com;to:f-staff-list@b.com;cc:f-staff-list@b.com;sub:f-half-price;"
          + "attachn:f-self-test.exe;cmd:f-XSELf-A;"},
      {new PanelFTPHeader(), "cmd:r-[a-r-]+;"},
      {new PanelPOP3Header(), "cmd:r-[a-r-]+;"},
      {new PanelIMAPHeader(), "cmd:r-[a-r-]+;"},
      {new PanelNNTPHeader(), "cmd:r-[a-r-]+;"},
    };
    for (Object[] c : cases) {
      assertEquals(c[0].getClass().getSimpleName(), c[1], roundTrip(c[0], (String) c[1])[0]);
    }
  }

  @Test
  public void anOperatorWithoutANumberIsLeftOut() throws Exception {
    Object[][] cases = {
      {new PanelIMAPHeader(), "cCommandLen"}, {new PanelNNTPHeader(), "cCommandLen"},
      {new PanelICMPHeader(), "cCode"},
    };
    for (Object[] c : cases) {
      ((JComboBox) field(c[0], (String) c[1])).setSelectedItem(">=");
      assertEquals(c[0].getClass().getSimpleName(), "", roundTrip(c[0], "")[0]);
    }
  }

  @Test
  public void eachPageReportsValuesItCannotTake() throws Exception {
    // Each case holds one value out of range or not a number, for example port 99999 or code 300.
    Object[][] cases = {
      {new PanelTCPHeader(), "dp:=99999;"},
      {new PanelTCPHeader(), "tcpflag:+;"},
      {new PanelICMPHeader(), "icmpcode:>300;"},
      {new PanelDNSHeader(), "dnsttl:>x;"},
      {new PanelHTTPHeader(), "urilen:>abc;"},
      {new PanelSMTPHeader(), "cmdlen:>abc;"},
      {new PanelRPCHeader(), "xid:=abc;"},
      {new PanelSNMPHeader(), "commlen:>abc;"},
      {new PanelFTPHeader(), "cmdlen:>abc;"},
      {new PanelPOP3Header(), "cmdlen:>abc;"},
      {new PanelIMAPHeader(), "cmdlen:>abc;"},
      {new PanelNNTPHeader(), "cmdlen:>abc;"},
    };
    for (Object[] c : cases) {
      String errors = roundTrip(c[0], (String) c[1])[1];
      // Errors come back as HTML list items, so any non-empty result starts with <li>.
      assertTrue(c[0].getClass().getSimpleName() + " " + c[1], errors.startsWith("<li>"));
    }
  }
}
