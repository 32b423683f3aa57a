// Stand-in for the sensor box, a device that is not rebuilt here. It listens on the configuration
// port and answers the framed requests of the configuration controller and the console as they
// read them: one reply per request, in order, none for keep-alive. It keeps what it is sent (sensor
// name, rule and configuration version, interfaces, routes) and returns it in the next get. With
// sensor.events set it first writes the events of that file into its log tables.
// Start: java -cp <classes:deps> com.belvibex.stub.SensorStandIn [stubs/sensor/sensor.properties]
package com.belvibex.stub;

import com.belvibex.iips.util.CmdManager;
import com.belvibex.security.SecurityUtils;
import com.belvibex.utility.CommandAttribute;
import com.belvibex.utility.Utility;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

public class SensorStandIn extends Thread {
	/** The log tables the box creates and fills. */
	private static final String[] LOG_TABLES = { "ips_attack_family", "ips_protocol_anomaly_family",
			"fw_traffic_anomaly_family", "application_recognition_family", "session_open_event_family",
			"session_end_event_family", "rules1" };

	private Properties settings;
	private ServerSocket serverSocket;
	private SecureRandom random = new SecureRandom();

	private String sensorName;
	private String ruleVersion;
	private String configVersion;
	private Vector interfaces = new Vector();
	private Vector routes = new Vector();
	private long pktsReceived = 0;
	private long pktsProcessed = 0;
	private long disconnects = 0;
	private int logsDropped = 0;

	public SensorStandIn(Properties settings) throws IOException {
		this.settings = settings;
		sensorName = get("sensor.name", "sensor1");
		ruleVersion = get("sensor.ruleVersion", "");
		configVersion = get("sensor.configVersion", "0");
		String[] ifs = get("sensor.interfaces",
				"eth0,127.0.0.1,255.0.0.0,127.255.255.255;eth1,0.0.0.0,0.0.0.0,0.0.0.0").split(";");
		for (int i = 0; i < ifs.length; i++) {
			interfaces.add(ifs[i].trim().split(","));
		}
		serverSocket = new ServerSocket(Integer.parseInt(get("sensor.port", "2009")), 5,
				InetAddress.getByName(get("sensor.bind", "127.0.0.1")));
		setDaemon(true);
	}

	private String get(String key, String def) {
		return System.getProperty(key, settings.getProperty(key, def)).trim();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				new Thread(new Runnable() {
					public void run() {
						serve(socket);
					}
				}).start();
			} catch (IOException ex) {
				if (!serverSocket.isClosed()) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * One connection: frames in, one reply each. A frame that fails authentication or decryption
	 * closes the connection, as the box does.
	 */
	private void serve(Socket socket) {
		byte[] encKey = null;
		byte[] authKey = null;
		boolean security = get("sensor.security", "false").equalsIgnoreCase("true");
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			while (true) {
				int length = in.readInt();
				if (length < 24 || length > 3072) {
					break;
				}
				byte[] frame = new byte[4 + length];
				System.arraycopy(Utility.intToByteNetworkOrder(length), 0, frame, 0, 4);
				in.readFully(frame, 4, length);
				int type = Utility.byteToShortNetworkOrder(frame, 6);
				byte[] body = Arrays.copyOfRange(frame, 28, frame.length);
				if (authKey != null) {
					byte[] auth = Arrays.copyOfRange(frame, 12, 28);
					Arrays.fill(frame, 12, 28, (byte) 0);
					if (!Arrays.equals(auth, SecurityUtils.doCryptixHMACMD5(frame, authKey, SecurityUtils.HMACMD5))) {
						break;
					}
					body = SecurityUtils.doCryptixDecrypt(body, encKey, SecurityUtils.DES);
				}
				Vector attrs = new Vector();
				for (int at = 0; at + 4 <= body.length;) {
					int attType = Utility.byteToShortNetworkOrder(body, at);
					int attLen = Utility.byteToShortNetworkOrder(body, at + 2);
					if (attType != CmdManager.DSHBRD_ATTRIB_FOR_PAD) {
						attrs.add(new CommandAttribute(attType, Arrays.copyOfRange(body, at + 4, at + 4 + attLen)));
					}
					at += 4 + attLen;
				}
				synchronized (this) {
					pktsReceived++;
				}
				if (type == CmdManager.DSHBRD_KEEP_ALIVE_REQ_MSG) {
					continue;
				}
				Vector reply = new Vector();
				byte[][] newKeys = null;
				if (type == CmdManager.DSHBRD_GET_KEY_REQ_MSG) {
					if (security) {
						newKeys = new byte[][] { new byte[8], new byte[16] };
						random.nextBytes(newKeys[0]);
						random.nextBytes(newKeys[1]);
						byte[] secret = get("sensor.secret", "changeme").getBytes();
						reply.add(status(0));
						reply.add(new CommandAttribute(CmdManager.DSHBRD_ATTRIB_TYPE_ENC_KEY,
								SecurityUtils.doCryptixEncrypt(newKeys[0], secret, SecurityUtils.DES)));
						reply.add(new CommandAttribute(CmdManager.DSHBRD_ATTRIB_TYPE_AUTH_KEY,
								SecurityUtils.doCryptixEncrypt(newKeys[1], secret, SecurityUtils.DES)));
					} else {
						reply.add(status(CmdManager.IGW_CFG_SEC_NOT_ENABLED));
					}
				} else if (security && authKey == null) {
					reply.add(status(CmdManager.IGW_CFG_SEC_NOT_SET));
				} else {
					reply = answer(type, attrs);
				}
				out.write(Utility.createCommand(CmdManager.MSG_EXHG_PROTO_VER, type | 0x8000, reply, encKey, authKey));
				out.flush();
				synchronized (this) {
					pktsProcessed++;
				}
				if (newKeys != null) {
					encKey = newKeys[0];
					authKey = newKeys[1];
				}
			}
		} catch (Exception ex) {
			// the peer closed the connection or sent a frame that cannot be read
		}
		synchronized (this) {
			disconnects++;
		}
		try {
			socket.close();
		} catch (IOException ex) {
		}
	}

	private static CommandAttribute status(int code) {
		return new CommandAttribute(CmdManager.IIPS_ATTRIB_TYPE_ERR_STATUS, Utility.intToByteNetworkOrder(code));
	}

	private static CommandAttribute text(int type, String value) {
		return new CommandAttribute(type, value.getBytes());
	}

	private static CommandAttribute number(int type, int value) {
		return new CommandAttribute(type, Utility.intToByteNetworkOrder(value));
	}

	private static CommandAttribute counter(int type, long value) {
		byte[] b = new byte[8];
		for (int i = 0; i < 8; i++) {
			b[i] = (byte) (value >>> (56 - 8 * i));
		}
		return new CommandAttribute(type, b);
	}

	private static String find(Vector attrs, int type) {
		for (int i = 0; i < attrs.size(); i++) {
			CommandAttribute att = (CommandAttribute) attrs.elementAt(i);
			if (att.getType() == type) {
				return att.toString().trim();
			}
		}
		return null;
	}

	private static int findInt(Vector attrs, int type) {
		for (int i = 0; i < attrs.size(); i++) {
			CommandAttribute att = (CommandAttribute) attrs.elementAt(i);
			if (att.getType() == type) {
				return att.toInt();
			}
		}
		return 0;
	}

	/**
	 * The reply attributes of one request, the status first.
	 */
	private synchronized Vector answer(int type, Vector attrs) {
		Vector v = new Vector();
		v.add(status(0));
		if (type == CmdManager.GET_BOX_CONFIG_REQ_MSG) {
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_BOX_NUM, get("sensor.boxNumber", "1")));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_IIPS_IMG_VER_NUM, get("sensor.imageVersion", "IPS.3.5.11.1")));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_RULE_VER_NUM, ruleVersion));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_LICENSE_INFO, get("sensor.mac", "00:00:00:00:00:01")));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_LICENSED_IP_ADDR, get("sensor.bind", "127.0.0.1")));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_CONFIG_VER, configVersion));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_SENSOR_NAME, sensorName));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_HW_VENDOR_NAME, ""));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_HW_TYPE_EXIST, "false"));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_SHIMDB_EXIST, "false"));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_SHIM_VERSION, ""));
		} else if (type == CmdManager.IIPS_ENABLE_REQ_MSG) {
			// No licence is checked here, so none is ever taken.
			v.set(0, status(1));
			v.add(text(CmdManager.IIPS_ATTRIB_TYPE_ERR_STRING, "The sensor stand-in accepts no licence"));
		} else if (type == CmdManager.SET_LOG_CONFIG_REQ_MSG) {
			if (find(attrs, CmdManager.IIPS_ATTRIB_TYPE_SENSOR_NAME) != null) {
				sensorName = find(attrs, CmdManager.IIPS_ATTRIB_TYPE_SENSOR_NAME);
			}
		} else if (type == CmdManager.IIPS_SYNC_START_REQ) {
			if (find(attrs, CmdManager.IIPS_ATTRIB_TYPE_RULE_VERSION) != null) {
				ruleVersion = find(attrs, CmdManager.IIPS_ATTRIB_TYPE_RULE_VERSION);
			}
		} else if (type == CmdManager.IIPS_GET_LOG_DROPPED_REQ) {
			// the same code sets the configuration version when it carries one
			if (find(attrs, CmdManager.IIPS_ATTRIB_TYPE_CONFIG_VER) != null) {
				configVersion = find(attrs, CmdManager.IIPS_ATTRIB_TYPE_CONFIG_VER);
			} else {
				v.add(number(CmdManager.IIPS_ATTRIB_NUM_OF_LOGS_DROPPED, logsDropped));
			}
		} else if (type == CmdManager.IIPS_RESET_LOG_DROP_CNT_REQ) {
			logsDropped = 0;
		} else if (type == CmdManager.IIPS_GET_GLBL_STAT_REQ) {
			v.add(counter(CmdManager.IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_RECIEVED, pktsReceived));
			v.add(counter(CmdManager.IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_PROCESSED, pktsProcessed));
			v.add(counter(CmdManager.IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_PKTS_DROPPED, 0));
			v.add(counter(CmdManager.IIPS_ATTRIB_TYPE_GET_GLBL_NO_OF_DISCNTS, disconnects));
		} else if (type == CmdManager.IIPS_CLEAR_GLBL_STAT_REQ) {
			pktsReceived = 0;
			pktsProcessed = 0;
			disconnects = 0;
		} else if (type == CmdManager.IIPS_GET_CATG_STAT_REQ) {
			v.add(text(CmdManager.IIPS_ATTRIB_CATG_NAME, String.valueOf(find(attrs, CmdManager.IIPS_ATTRIB_CATG_NAME))));
			int[] counts = { CmdManager.IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_RULES, CmdManager.IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_LOGS,
					CmdManager.IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_INFOS, CmdManager.IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_WARNINGS,
					CmdManager.IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_SEVERE, CmdManager.IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_CRITICAL,
					CmdManager.IIPS_ATTRIB_TYPE_GET_CATG_NO_OF_MINOR };
			for (int i = 0; i < counts.length; i++) {
				v.add(counter(counts[i], 0));
			}
		} else if (type == CmdManager.IIPS_CLEAR_CATG_STAT_REQ) {
			v.add(text(CmdManager.IIPS_ATTRIB_CATG_NAME, String.valueOf(find(attrs, CmdManager.IIPS_ATTRIB_CATG_NAME))));
		} else if (type == CmdManager.IIPS_SET_INTERFACE_INFO_REQ) {
			String[] rec = { find(attrs, CmdManager.IIPS_ATTRIB_TYPE_INTERFACE_NAME), find(attrs, CmdManager.IIPS_ATTRIB_TYPE_IP_ADDRESS),
					find(attrs, CmdManager.IIPS_ATTRIB_TYPE_NET_MASK), find(attrs, CmdManager.IIPS_ATTRIB_TYPE_BCAST_ADDRESS) };
			int i = 0;
			while (i < interfaces.size() && !((String[]) interfaces.elementAt(i))[0].equals(rec[0])) {
				i++;
			}
			if (i < interfaces.size()) {
				interfaces.set(i, rec);
			} else {
				interfaces.add(rec);
			}
		} else if (type == CmdManager.IIPS_GET_INTERFACE_INFO_REQ) {
			v.add(number(CmdManager.IIPS_ATTRIB_TYPE_SENSOR_MODE, Integer.parseInt(get("sensor.mode", "1"))));
			v.add(number(CmdManager.IIPS_ATTRIB_TYPE_NO_OF_INTERFACES, interfaces.size()));
			for (int i = 0; i < interfaces.size(); i++) {
				String[] rec = (String[]) interfaces.elementAt(i);
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_INTERFACE_NAME, rec[0]));
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_IP_ADDRESS, rec[1]));
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_NET_MASK, rec[2]));
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_BCAST_ADDRESS, rec[3]));
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_IFSTATUS, "UP"));
			}
		} else if (type == CmdManager.IIPS_ADD_ROUTE_REQ || type == CmdManager.IIPS_DEL_ROUTE_REQ) {
			String key = find(attrs, CmdManager.IIPS_ATTRIB_TYPE_INTERFACE_NAME) + " " + find(attrs, CmdManager.IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS)
					+ " " + find(attrs, CmdManager.IIPS_ATTRIB_TYPE_GW_IP_ADDRESS) + " " + find(attrs, CmdManager.IIPS_ATTRIB_TYPE_NET_MASK)
					+ " " + findInt(attrs, CmdManager.IIPS_ATTRIB_TYPE_HOP_COUNT);
			routes.remove(key);
			if (type == CmdManager.IIPS_ADD_ROUTE_REQ) {
				routes.add(key);
			}
		} else if (type == CmdManager.IIPS_GET_ROUTE_LIST_REQ) {
			v.add(number(CmdManager.IIPS_ATTRIB_TYPE_NO_OF_ROUTES, routes.size()));
			for (int i = 0; i < routes.size(); i++) {
				String[] rec = ((String) routes.elementAt(i)).split(" ");
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_INTERFACE_NAME, rec[0]));
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_DEST_IP_ADDRESS, rec[1]));
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_GW_IP_ADDRESS, rec[2]));
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_NET_MASK, rec[3]));
				v.add(number(CmdManager.IIPS_ATTRIB_TYPE_HOP_COUNT, Integer.parseInt(rec[4])));
				v.add(text(CmdManager.IIPS_ATTRIB_TYPE_ROUTE_STATUS, "UP"));
			}
		} else if (type == CmdManager.IIPS_GET_ADV_NET_STAT || type == CmdManager.IIPS_GET_NEXT_ADV_NET_STAT) {
			v.add(number(CmdManager.IIPS_ATTRIB_TYPE_NO_ASSOC_PER_REQ, 0));
		} else if (type == CmdManager.IIPS_GET_DWN_PCAP_FILE) {
			// nothing is captured here, so every capture file is empty
			v.add(number(CmdManager.IIPS_ATTRIB_PCAP_NO_OF_PACKETS, 0));
			v.add(new CommandAttribute(CmdManager.IIPS_ATTRIB_DWNLD_STOP_DATA, new byte[0]));
		}
		return v;
	}

	/**
	 * Writes the events of a file into the log tables. Each line: a table name, then
	 * column=value pairs, separated by tabs; lines starting with # are skipped.
	 */
	public int writeEvents(String fileName) throws Exception {
		Properties db = new Properties();
		db.setProperty("user", get("sensor.db.user", "dbadmin"));
		db.setProperty("password", get("sensor.db.password", "changeme"));
		db.setProperty("stringtype", "unspecified");
		Connection con = DriverManager.getConnection(get("sensor.db.url", "jdbc:postgresql://127.0.0.1:5432/igwlog_2"), db);
		BufferedReader reader = new BufferedReader(new FileReader(fileName));
		int count = 0;
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() == 0 || line.trim().startsWith("#")) {
					continue;
				}
				String[] fields = line.split("\t");
				if (!Arrays.asList(LOG_TABLES).contains(fields[0].trim().toLowerCase())) {
					throw new IllegalArgumentException("Not a log table: " + fields[0]);
				}
				String columns = "";
				String marks = "";
				for (int i = 1; i < fields.length; i++) {
					String column = fields[i].substring(0, fields[i].indexOf('=')).trim();
					if (!column.matches("[A-Za-z_][A-Za-z0-9_]*")) {
						throw new IllegalArgumentException("Not a column name: " + column);
					}
					columns += (i > 1 ? ", " : "") + column;
					marks += (i > 1 ? ", " : "") + "?";
				}
				PreparedStatement ps = con.prepareStatement("INSERT INTO " + fields[0].trim() + " (" + columns + ") VALUES (" + marks + ")");
				for (int i = 1; i < fields.length; i++) {
					ps.setString(i, fields[i].substring(fields[i].indexOf('=') + 1));
				}
				ps.executeUpdate();
				ps.close();
				count++;
			}
		} finally {
			reader.close();
			con.close();
		}
		return count;
	}

	public static void main(String[] args) throws Exception {
		java.security.Security.addProvider(new cryptix.provider.Cryptix());
		Properties settings = new Properties();
		if (args.length > 0) {
			FileInputStream in = new FileInputStream(args[0]);
			settings.load(in);
			in.close();
		}
		SensorStandIn sensor = new SensorStandIn(settings);
		String events = sensor.get("sensor.events", "");
		if (events.length() > 0) {
			System.out.println("Sensor stand-in: wrote " + sensor.writeEvents(events) + " events from " + events);
		}
		System.out.println("Sensor stand-in listening on " + sensor.get("sensor.bind", "127.0.0.1") + ":" + sensor.getPort());
		sensor.run();
	}
}
