/*
 * Tests UpdateRules.startUpdate against SigServerStandIn. Each test makes a self-signed key pair
 * with keytool, points the JVM key and trust stores at it, and opens a fresh rules_update database
 * with sensor 1. It then starts SigServerStandIn serving sigRoot on a free port. startUpdate runs
 * with new Swing widgets, and the test checks its result and the rule tables, sigFiles, the
 * sensor's version and the saved property. State passes between steps through statics: GlobalProp,
 * DbGlobal.cm and FrameSigMain.autoUpdateStart. tearDown stops the server, resets autoUpdateStart
 * and removes sigFiles when the test created it.
 */
package com.belvibex.iips.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.ExportImportDatabase;
import com.belvibex.iips.db.TestDatabase;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.sigup.gui.FrameSigMain;
import com.belvibex.stub.SigServerStandIn;
import com.belvibex.utility.GlobalOptions;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

/**
 * Update now, below the licence check: the sample update of the signature server stand-in is
 * fetched over HTTPS, parsed and loaded into the rule tables.
 */
public class UpdateRulesTest {

    /**
     * Set by startSigServer and stopped in tearDown; it stays null if a test fails before the
     * server starts.
     */
    private SigServerStandIn sigServer;
    /**
     * Root the server serves; a test may point it at a modified copy before calling
     * startSigServer.
     */
    private File sigRoot = new File("stubs/sigserver");
    private boolean hadSigFiles = new File("sigFiles").exists();

    @Test(timeout = 60000)
    public void updateNowLoadsTheSampleUpdateAndSkipsTheSameVersion() throws Exception {
        Connection con = startSigServer();
        assertTrue(UpdateRules.startUpdate(new JProgressBar(), new JTextPane(), new CommandButton(), false));
        // The sample update carries rules 300100 and 300101, the HTTP application, four files and
        // version RLX.10.2.1.1.
        assertEquals("300100 300101 ", column(con, "select RuleID from RulesMaster order by RuleID"));
        assertEquals("300100 300101 ", column(con, "select RuleID from Rules1 order by RuleID"));
        assertEquals("HTTP ", column(con, "select AppName from ApplicationName1"));
        assertEquals("masterCab.xml samplehw.fout samplehw.pdb samplehw.sdb ", column(con, "select FileName from sigFiles order by FileName"));
        assertEquals("RLX.10.2.1.1 ", column(con, "select ServerRuleVersion from Sensors"));
        assertEquals("RLX.10.2.1.1", GlobalOptions.GlobalProp.getProperty("intoto.lastSigUpdateVersion"));

        // the server still offers the version just loaded: nothing new to load
        con.createStatement().execute("delete from Rules1");
        // Rules1 was emptied first, so a reload would show up; the result is false and the table
        // stays empty.
        assertFalse(UpdateRules.startUpdate(new JProgressBar(), new JTextPane(), new CommandButton(), false));
        assertEquals("", column(con, "select RuleID from Rules1"));
    }

    @Test(timeout = 60000)
    public void aRuleWriteThatFailsLeavesTheVersionToLoadAgain() throws Exception {
        Connection con = startSigServer();
        // the look-up of the sensor's rules fails while the update writes them
        con.createStatement().execute("alter table Rules1 alter column RuleID type text");
        assertFalse(UpdateRules.startUpdate(new JProgressBar(), new JTextPane(), new CommandButton(), false));
        // the failed query had the updater connect again; the version was not taken as loaded
        con = DbGlobal.cm;
        // Puts RuleID back to numeric(11,0), converting the text values through the using clause,
        // so the retry can load the rules.
        con.createStatement().execute("alter table Rules1 alter column RuleID type numeric(11,0) using RuleID::numeric");
        assertTrue(UpdateRules.startUpdate(new JProgressBar(), new JTextPane(), new CommandButton(), false));
        assertEquals("300100 300101 ", column(con, "select RuleID from Rules1 order by RuleID"));
    }

    @Test(timeout = 60000)
    public void aCabWithoutShimDbLoadsTheOtherFilesAndAMissingCabFails() throws Exception {
        // The assignment inside the expression switches sigRoot to a temporary copy of the sample
        // update before startSigServer reads it.
        File dir = new File(sigRoot = Files.createTempDirectory("sigroot").toFile(), "iipsupdate-10.2.1");
        dir.mkdir();
        for (File f : new File("stubs/sigserver/iipsupdate-10.2.1").listFiles())
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        File cab = new File(dir, "masterCab.xml");
        // (?s) lets . match line breaks, so the whole shimDb element is cut even across lines;
        // samplehw.sdb is then expected missing from sigFiles.
        Files.writeString(cab.toPath(), Files.readString(cab.toPath()).replaceAll("(?s)<shimDb>.*</shimDb>", ""));
        Connection con = startSigServer();
        assertTrue(UpdateRules.startUpdate(new JProgressBar(), new JTextPane(), new CommandButton(), false));
        assertEquals("masterCab.xml samplehw.fout samplehw.pdb ", column(con, "select FileName from sigFiles order by FileName"));

        // the server no longer has the cabinet file: the check fails, it does not find the same version
        cab.delete();
        // With autoUpdateStart set and the cabinet file deleted, the test expects false and the
        // failure text on the progress bar; tearDown resets the flag.
        FrameSigMain.autoUpdateStart = true;
        JProgressBar bar = new JProgressBar();
        assertFalse(UpdateRules.startUpdate(bar, new JTextPane(), new CommandButton(), false));
        assertEquals("Failed downloading the Signature files...", bar.getString());
    }

    @Test(timeout = 60000)
    public void aLocalUpdateStoresTheVersionOfItsFile() throws Exception {
        Connection con = startSigServer();
        File file = File.createTempFile("signatures", ".xml");
        // A copy of signatures.xml with its version raised to RLX.10.2.1.2, so the local file
        // differs from what the server offers.
        Files.writeString(file.toPath(), Files.readString(new File(sigRoot, "iipsupdate-10.2.1/signatures.xml").toPath()).replace("RLX.10.2.1.1", "RLX.10.2.1.2"));
        // pick the file in the chooser that the local update opens
        Timer timer = new Timer(100, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                    timer.stop();
                    ((JFileChooser) ((JDialog) w).getContentPane().getComponent(0)).setSelectedFile(file);
                    ((JFileChooser) ((JDialog) w).getContentPane().getComponent(0)).approveSelection();
                }
        });
        timer.start();
        assertTrue(UpdateRules.startUpdate(new JProgressBar(), new JTextPane(), new CommandButton(), true));
        assertEquals("RLX.10.2.1.2 ", column(con, "select ServerRuleVersion from Sensors"));
        assertEquals("RLX.10.2.1.2", GlobalOptions.GlobalProp.getProperty("intoto.lastSigUpdateVersion"));
    }

    /** Sensor 1 in a fresh database, and the signature server stand-in offering its sample update. */
    private Connection startSigServer() throws Exception {
        // Every call gets its own temporary directory for the key store, trust store, certificate
        // and properties file.
        File dir = Files.createTempDirectory("sigup").toFile();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String keys = new File(dir, "server.p12").getPath();
        String trust = new File(dir, "trust.p12").getPath();
        String cer = new File(dir, "server.cer").getPath();
        run(keytool, "-genkeypair", "-alias", "sigserver", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keys, "-storepass", "changeit");
        run(keytool, "-exportcert", "-alias", "sigserver", "-keystore", keys, "-storepass", "changeit", "-file", cer);
        // The exported certificate goes into a separate trust store, so the client side trusts
        // exactly this server key.
        run(keytool, "-importcert", "-noprompt", "-alias", "sigserver", "-file", cer, "-storetype", "PKCS12", "-keystore", trust, "-storepass", "changeit");
        // These system properties give the JVM's default SSL setup both the server key and the
        // trust store.
        System.setProperty("javax.net.ssl.keyStore", keys);
        System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStore", trust);
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");

        GlobalOptions.propFileName = new File(dir, "conf.int").getPath();
        GlobalOptions.initLogProperties();
        RuntimeVars.setVersions();
        Connection con = TestDatabase.open("rules_update");
        con.createStatement().execute("insert into Sensors (SensorID, SensorName, SensorIP) values (1, 'sensor1', '127.0.0.1')");
        RuntimeVars.frameSigMain = new FrameSigMain();
        // Port 0 lets the server take a free port, read back through getPort for SigServerPort.
        sigServer = new SigServerStandIn(sigRoot, "127.0.0.1", 0);
        GlobalOptions.GlobalProp.setProperty("SigServerURL", "127.0.0.1");
        GlobalOptions.GlobalProp.setProperty("SigServerPort", "" + sigServer.getPort());
        return con;
    }

    @After
    public void tearDown() {
        FrameSigMain.autoUpdateStart = false;
        if (sigServer != null)
            sigServer.stop();
        if (!hadSigFiles)
            ExportImportDatabase.deleteDir(new File("sigFiles"));
    }

    private static void run(String... command) throws Exception {
        // The process shares this JVM's console, and the test fails unless keytool exits with 0.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /**
     * Returns the first column of each row, each followed by a space, or "" for no rows.
     */
    private static String column(Connection con, String query) throws Exception {
        ResultSet r = con.createStatement().executeQuery(query);
        String values = "";
        while (r.next())
            values += r.getString(1) + " ";
        r.close();
        return values;
    }
}
