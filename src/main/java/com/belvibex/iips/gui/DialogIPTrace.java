/*
 * Builds a Swing window that shows WHOIS information for one IP address and fetches that
 * information over the network. The constructor lays out a heading, a combo box of WHOIS server
 * names and a read-only editor pane. Changing the combo selection calls itemStateChanged, which
 * starts a worker thread that runs ResolveIP against the chosen server on port 43 and writes the
 * reply, or a localized message, into the editor. The static resolvers share one convention: they
 * return the reply text or one of the marker strings "error", "proxy" or "timeout". ResolveIPArin,
 * ResolveIPWhoISHTTP and ResolveIPWhoIS query fixed numeric addresses instead, the last two over
 * HTTP.
 */
package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Registers itself as the item listener of its own combo box, so each selection change drives a
 * lookup.
 */
public class DialogIPTrace implements ItemListener {


    static final String hostInternic = "whois.internic.net";
    static final String hostRipe = "whois.ripe.net";
    static final String hostArin = "ws.arin.net";
    static final String hostCrsnic = "whois.crsnic.net";
    JFrame TraceFrame = new JFrame();
    JComboBox jComboBoxWhoIs = new JComboBox();
    String ipaddress = "";
    String data = "";
    JLabel jLabelHead = new JLabel();
    JLabel jLabelWhoIS = new JLabel();
    JScrollPane jScrollPane = new JScrollPane();
    JLabel jLabel = new JLabel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JPanel p = new JPanel();
    JPanel p1 = new JPanel();
    JPanel p2 = new JPanel();
    FlowLayout flowLayout = new FlowLayout();
    public JEditorPane editor = new JEditorPane();
    /**
     * Overwritten by the constructor; every lookup sends this address as the query.
     */
    String IPAddress = "3.3.3.3";
    /**
     * Holds the last reply that was actually applied to the editor; replies discarded as stale
     * never reach it.
     */
    String IPDetails = "";
    /**
     * The combo index read when the last item event arrived; 0, 1 and 2 map to the three hosts
     * added in the constructor.
     */
    int index = 0;

    /**
     * When html is true the editor renders replies as HTML, which suits the "<html>"-wrapped text
     * from the HTTP resolvers; otherwise replies are shown as plain text.
     */
    public DialogIPTrace(boolean html, String IPAddress) {
        this.IPAddress = IPAddress;
        if (html) {
            editor.setContentType("text/html");
        } else {
            editor.setContentType("text/plain");
        }
        jLabelHead.setText(RuntimeVars.getNativeLangString("DialogIPTrace_jLabelHead") + IPAddress);
        jLabelWhoIS.setText(RuntimeVars.getNativeLangString("DialogIPTrace_whois"));
        TraceFrame.setTitle(RuntimeVars.getNativeLangString("Inline_IPS_Manager_") + RuntimeVars.getNativeLangString("Trace_IP"));
        // The editor is the scroll pane's viewport view, and both scroll bars stay visible so long
        // WHOIS lines can be read.
        jScrollPane.getViewport().add(editor, BorderLayout.CENTER);
        jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        p.setLayout(new BorderLayout(20, 10));
        jComboBoxWhoIs.setEnabled(true);
        jComboBoxWhoIs.setMinimumSize(new Dimension(50, 25));
        jComboBoxWhoIs.setPreferredSize(new Dimension(170, 25));
        jComboBoxWhoIs.setLightWeightPopupEnabled(true);
        // The order of these entries fixes the index mapping in itemStateChanged: 0 is
        // hostInternic, 1 is hostRipe and 2 is hostCrsnic.
        jComboBoxWhoIs.addItem(new String(hostInternic));
        jComboBoxWhoIs.addItem(new String(hostRipe));
        jComboBoxWhoIs.addItem(new String(hostCrsnic));
        // Adding the listener only after the items are in place keeps these addItem calls from
        // starting lookups.
        jComboBoxWhoIs.addItemListener(this);
        editor.setEditable(false);
        jLabelHead.setFont(new Font("TimesRoman", Font.PLAIN, 20));
        jLabelWhoIS.setFont(new Font("TimesRoman", Font.BOLD, 17));
        jComboBoxWhoIs.setFont(new Font("TimesRoman", Font.PLAIN, 17));
        flowLayout.setAlignment(FlowLayout.RIGHT);
        p2.setLayout(flowLayout);
        p2.add(jLabelWhoIS);
        p2.add(jComboBoxWhoIs);
        p1.setLayout(new BorderLayout(10, 10));
        p1.add(p2, BorderLayout.NORTH);
        p1.add(jLabelHead, BorderLayout.CENTER);
        p.add(jScrollPane, BorderLayout.CENTER);
        p.add(p1, BorderLayout.NORTH);
        TraceFrame.setIconImage(new ImageIcon(DialogIPTrace.class.getResource(RuntimeVars.getNativeLangString("ManagerLogo_Icon"))).getImage());
        // The empty labels in the four outer BorderLayout slots, together with the 40 and 30 pixel
        // gaps, act as margins around the main panel.
        TraceFrame.getContentPane().setLayout(new BorderLayout(40, 30));
        TraceFrame.getContentPane().add(jLabel, BorderLayout.WEST);
        TraceFrame.getContentPane().add(jLabel1, BorderLayout.NORTH);
        TraceFrame.getContentPane().add(p, BorderLayout.CENTER);
        TraceFrame.getContentPane().add(jLabel2, BorderLayout.EAST);
        TraceFrame.getContentPane().add(jLabel3, BorderLayout.SOUTH);
        TraceFrame.setLocation(200, 100);
        TraceFrame.setSize(600, 600);
    }

    /**
     * Reads the index from the combo box rather than from the event, copies it into a final local
     * for the worker, and clears the editor before the new reply arrives.
     */
    public void itemStateChanged(ItemEvent ev) {
        // The frame's wait cursor is reset right after the thread starts, so it covers only the
        // thread start; the RuntimeVars busy cursor set inside the worker covers the network call.
        TraceFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        index = jComboBoxWhoIs.getSelectedIndex();
        final int selected = index;
        editor.setText("");
        try {
            // The lookup runs off the calling thread because ResolveIP can block. The worker uses
            // the selection read here and keeps its reply in a local variable.
            Thread thr = new Thread(new Runnable() {
                public void run() {
                    RuntimeVars.setBusyCursor();
                    String IPDetails = "";
                    // No branch here handles an index of 3 or more, so such an index leaves the
                    // reply empty and the editor blank.
                    if (selected == 0) {
                        IPDetails = ResolveIP(IPAddress, hostInternic);
                        System.out.println("<++++> IPDetails ===" + IPDetails);
                    } else if (selected == 1) {
                        IPDetails = ResolveIP(IPAddress, hostRipe);
                    } else if (selected == 2) {
                        IPDetails = ResolveIP(IPAddress, hostCrsnic);
                    } else if (selected == 4) {
                    }
                    RuntimeVars.setDefaultCursor();
                    // Drops a reply whose server is no longer selected. For example, pick index 1
                    // and then index 2 before the first reply arrives: the first worker sees 2 ≠ 1
                    // and returns without touching the editor.
                    if (selected != jComboBoxWhoIs.getSelectedIndex()) {
                        return;
                    }
                    DialogIPTrace.this.IPDetails = IPDetails;
                    // The marker strings from ResolveIP are compared case-insensitively and
                    // replaced by localized messages; any other text, including an empty reply, is
                    // shown as is.
                    if (IPDetails.equalsIgnoreCase("error")) {
                        editor.setText("");
                        editor.setText(RuntimeVars.getNativeLangString("Cannot_Trace_IP_Error"));
                    } else if (IPDetails.equalsIgnoreCase("proxy")) {
                        editor.setText("");
                        editor.setText(RuntimeVars.getNativeLangString("Trace_IP_Error"));
                    } else if (IPDetails.equalsIgnoreCase("timeout")) {
                        editor.setText("");
                        editor.setText(RuntimeVars.getNativeLangString("Trace_IP_Timeout"));
                    } else {
                        editor.setText("");
                        editor.setText(IPDetails);
                    }
                    RuntimeVars.setDefaultCursor();
                }
            });
            thr.start();
            TraceFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception ee) {
            TraceFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Builds a plain-text dialog for a sample address; nothing is fetched until the combo
     * selection changes.
     */
    public static void main(String[] args) {
        DialogIPTrace ipTrace = new DialogIPTrace(false, "3.3.3.3");
    }

    /**
     * Speaks the same port 43 protocol as ResolveIP but always to a fixed numeric host, and prints
     * its progress to standard output.
     */
    public static String ResolveIPArin(String IPAddress) {
        System.out.println("ResolveIPArin:::::: IPAddress::::: "+IPAddress);
        String host = "199.212.0.44";
        String data = "";
        OutputStream out = null;
        InputStream in = null;
        // Create an unbound socket
        Socket sock = new Socket();
        try {
            InetAddress addr = InetAddress.getByName(host);
            System.out.println("addr::::: "+addr);
            int port = 43;
            SocketAddress sockaddr = new InetSocketAddress(addr, port);
            // This method will block no more than timeoutMs.
            // If the timeout occurs, SocketTimeoutException is thrown.
            int timeoutMs = 10000; // 10 seconds
            // The 10-second limit applies only to connecting; no read timeout is set, so the
            // reading loop waits until the server closes the stream.
            sock.connect(sockaddr, timeoutMs);
            boolean flag = sock.isConnected();
            System.out.println("Connected ...." + flag);
            if (flag) {
                // The query is the address followed by CRLF, the request format of the WHOIS
                // protocol (RFC 3912).
                String msg = IPAddress + "\r\n";
                out = sock.getOutputStream();
                byte[] b;
                try {
                    // If the named charset is unsupported, the platform default charset is used
                    // for the query bytes.
                    b = msg.getBytes("ASCII7");
                } catch (UnsupportedEncodingException e) {
                    b = msg.getBytes();
                }
                out.write(b);
                out.flush();

                in = sock.getInputStream();

                BufferedReader dis = new BufferedReader(new InputStreamReader(in));
                String line = "";
                // Each line is prefixed with a newline, so lines "a" and "b" give "\na\nb", and an
                // empty reply gives "".
                while ((line = dis.readLine()) != null) {
                    data += "\n" + line;
                }

                sock.close();
                dis.close();
                in.close();
                System.out.println("Connection Close......");
                return data;
            }
            GlobalOptions.GlobalLog.severe("Not Connected.....");
            return "error";

        }
        catch (ConnectException ce) {
            GlobalOptions.GlobalLog.severe("Proxy Error: "+ ce.getMessage());
            return "proxy";
        } catch (java.net.UnknownHostException e) {
            GlobalOptions.GlobalLog.severe("UnknownHost Error: "+ e.getMessage());
            return "error";
        } catch (java.net.SocketTimeoutException s) {
            GlobalOptions.GlobalLog.severe("Socket Timeout Error: "+ s.getMessage());
            return "timeout";
        } catch (IOException e) {
            GlobalOptions.GlobalLog.severe("IOError: "+ e.getMessage());
            return "error";
        } finally {
            try {
                sock.close();
            } catch (IOException ex) {
            }
        }
    }

    public static String ResolveIPWhoISHTTP(String IPAddress) {
        try {
            String filePath = "/whois-ip/ip-address/";
            filePath += IPAddress + "/";
            String protocol = "http";
            int port = 80;
            String host = "69.25.212.161";
            URL url = new URL(protocol, host, port, filePath);
            HttpURLConnection http;
            try {
                http = (HttpURLConnection) url.openConnection();
                // getContentType opens the connection; a response without a Content-Type header is
                // reported as "proxy".
                String contentType = http.getContentType();
                if (contentType != null) {        // An http response.
                    // Reads the whole body one byte at a time into memory before any parsing.
                    BufferedInputStream bin = new BufferedInputStream(http.getInputStream());
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    int ch = 0;
                    while ((ch = bin.read()) != -1) {
                        byteStream.write(ch);
                    }
                    byte[] dataBytes = byteStream.toByteArray();
                    // header fields are numbered from 0
                    String header = null;
                    int i = 1;
                    int noOfHeader = 0;
                    // Header index 0 holds the status line, so the loop stops at the first null
                    // and keeps the last valid index. For a status line plus three headers,
                    // indices 0 to 3 exist, j reaches 4 and noOfHeader becomes 3.
                    for (int j = 0;; j++) {
                        header = http.getHeaderField(j);
                        if (header == null) {
                            noOfHeader = j - 1;
                            break;
                        }
                    }
                    header = http.getHeaderField(noOfHeader); // last header field
                    String file = new String(dataBytes);

                    // Keeps the body text after the first occurrence of the last header's value.
                    // If the value is absent, indexOf gives -1 and only the value's length minus
                    // one leading characters are dropped.
                    int startPos = file.indexOf(header) + header.length();
                    int endPos = file.length();
                    file = file.substring(startPos, endPos);
                    http.disconnect();

                    // From "OrgName" up to the first "<br>" after "OrgTechEmail", falling back to
                    // the end of the text. When "OrgTechEmail" is absent, m is -1 and the search
                    // starts at 0.
                    int n = file.indexOf("OrgName");

                    if (n != -1) {
                        int m = file.indexOf("OrgTechEmail");
                        int o = file.indexOf("<br>", m);
                        if (o == -1) {
                            o = file.length();
                        }
                        file = file.substring(n, o);
                        file = "<html><br>" + file + "</html>";
                        return file;
                    } else {
                        // When no "OrgName" appears, the caller gets this fixed English sentence
                        // instead of a marker string.
                        file = "No details found for this IP Address";
                        return file;
                    }
                } else {
                    return "proxy";
                }
            } catch (IOException ee) {
                ee.printStackTrace();
                return "error";
            }
        } catch (MalformedURLException ue) {
            System.err.println(ue);

            return "error";
        }
    }

    /**
     * Sends a hand-written HTTP/1.0 POST over a raw socket to the same fixed address and path. The
     * server then closes the connection after replying, which ends the reading loop.
     */
    public static String ResolveIPWhoIS(String IPAddress) {
        try {
            String hostname = "69.25.212.161";
            int port = 80;
            InetAddress addr = InetAddress.getByName(hostname);
            // This constructor connects at once with no timeout given here.
            Socket socket = new Socket(addr, port);
            boolean flag = socket.isConnected();
            if (flag) {
                String path = "/whois-ip/ip-address/" + IPAddress + "/";
                BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF8"));

                // Send data
                wr.write("POST " + path + " HTTP/1.0\r\n");
                // The length counts characters while the writer encodes UTF-8; the two agree for a
                // plain dotted address, which is all ASCII.
                wr.write("Content-Length: " + IPAddress.length() + "\r\n");
                wr.write("Content-Type: application/x-www-form-urlencoded\r\n");
                wr.write("\r\n");
                wr.write(IPAddress);
                wr.flush();

                // Get response
                BufferedReader rd = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String line;
                String file = "";
                while ((line = rd.readLine()) != null) {
                    // Lines holding either contact-email key are dropped. Status line and headers
                    // stay in the text because the socket is read raw.
                    if ((line.indexOf("OrgTechEmail") == -1) && (line.indexOf("RTechEmail") == -1)) {
                        file += "\n" + line;
                    }
                }
                wr.close();
                rd.close();
                int n = file.indexOf("OrgName");
                if (n != -1) {
                    // The cut ends at the first "<br>" after the last "# ARIN WHOIS" marker, or at
                    // the end of the text. Without an "OrgName" line the full unwrapped reply is
                    // returned.
                    int m = file.lastIndexOf("# ARIN WHOIS");
                    int o = file.indexOf("<br>", m);
                    if (o == -1) {
                        o = file.length();
                    }
                    file = file.substring(n, o);
                    file = "<html><br>" + file + "</html>";
                }
                return file;
            }
            GlobalOptions.GlobalLog.severe("Not Connected.....");
            return"error";
        } catch (ConnectException ce) {
            GlobalOptions.GlobalLog.severe("Proxy Error"+ ce.getMessage());
            return "proxy";
        } catch (java.net.UnknownHostException e) {
            GlobalOptions.GlobalLog.severe("UnknownHost Error"+ e.getMessage());
            return "error";
        } catch (java.net.SocketTimeoutException s) {
            GlobalOptions.GlobalLog.severe("Socket Timeout Error"+ s.getMessage());
            return "timeout";
        } catch (IOException e) {
            GlobalOptions.GlobalLog.severe("IOError"+ e.getMessage());
            return"error";
        }
    }

    /**
     * The resolver the worker thread uses: it connects to the named WHOIS host on port 43 with a
     * 10-second connect limit, sends the address and returns every reply line. Failures become the
     * marker strings "proxy", "timeout" or "error".
     */
    public static String ResolveIP(String IPAddress, String WhoISIP) {
        String host = WhoISIP;
        String data = "";
        OutputStream out = null;
        InputStream in = null;
        // Create an unbound socket
        Socket sock = new Socket();
        try {
            GlobalOptions.GlobalLog.info("host:::: "+host);
            // Name resolution happens here, so an unknown host name ends in the
            // UnknownHostException branch and returns "error".
            InetAddress addr = InetAddress.getByName(host);
            GlobalOptions.GlobalLog.info("Name: "+addr.getHostName());
            GlobalOptions.GlobalLog.info("Addr: "+addr.getHostAddress());
            int port = 43;
            SocketAddress sockaddr = new InetSocketAddress(addr, port);
            // This method will block no more than timeoutMs.
            // If the timeout occurs, SocketTimeoutException is thrown.
            int timeoutMs = 10000; // 10 seconds
            sock.connect(sockaddr, timeoutMs);
            boolean flag = sock.isConnected();
            System.out.println("Connected ...." + flag);

            if (flag) {
                // The query is the address followed by CRLF; the server answers and then closes
                // the connection.
                String msg = IPAddress + "\r\n";
                out = sock.getOutputStream();
                byte[] b;
                try {
                    b = msg.getBytes("ASCII7");
                } catch (UnsupportedEncodingException e) {
                    b = msg.getBytes();
                }
                out.write(b);
                out.flush();

                in = sock.getInputStream();

                BufferedReader dis = new BufferedReader(new InputStreamReader(in));
                String line = "";
                // Reads until the server closes the stream, joining lines with a leading newline,
                // as in ResolveIPArin.
                while ((line = dis.readLine()) != null) {
                    data += "\n" + line;
                }
                // Closing here and again in finally is harmless, because closing an already closed
                // Socket has no effect.
                sock.close();
                dis.close();
                in.close();
                return data;
            }
            GlobalOptions.GlobalLog.severe("Not Connected.....");
            return "error";

        } catch (ConnectException ce) {
            GlobalOptions.GlobalLog.severe("Proxy Error"+ ce.getMessage());
            return "proxy";
        } catch (java.net.UnknownHostException e) {
            GlobalOptions.GlobalLog.severe("UnknownHost Error"+ e.getMessage());
            return "error";
        } catch (java.net.SocketTimeoutException s) {
            GlobalOptions.GlobalLog.severe("Socket Timeout Error"+ s.getMessage());
            return "timeout";
        } catch (IOException e) {
            GlobalOptions.GlobalLog.severe("IOError"+ e.getMessage());
            return "error";
        } finally {
            try {
                sock.close();
            } catch (IOException ex) {
            }
        }
    }
}
