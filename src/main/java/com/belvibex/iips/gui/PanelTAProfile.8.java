package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import java.sql.SQLException;
import java.util.StringTokenizer;
import javax.swing.JPanel;

/**
 * Writes default traffic analysis filters and default services to the database.
 */
public class PanelTAProfile extends JPanel {

  /**
   * Inserts the eight default traffic filters for sid and pid. fid is the last id already used:
   * each row takes ++fid, so fid = 10 yields ids 11 to 18. The caller's variable is not advanced.
   */
  public static void insertDefaultTAFilters(int sid, int pid, int fid) {
    // If the database is neither MySQL nor PostgreSQL, this stays empty and nothing is inserted.
    String insertSQL = "";
    if (DatabaseAccess.isMySQL()) {
      // ++fid is evaluated before the later fid in the same expression, so the fid inside the rule
      // string always equals the row id. Each statement ends with '#', which is the split point
      // below, so no value may contain '#'.
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Ping Flood Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 0, 0, 'TRF_RATE_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Ping Flood Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 1, 0, 'TRF_RATE_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Ping Sweep Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 0, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MNNNN;fp_conn_rate_threat:15,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Ping Sweep Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 1, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MNNNN;fp_conn_rate_threat:15,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound UDP Flood Detection', 'ANY', 'ANY', 'UDP', 'corp', "+ " 0, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:UDP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_conn_rate_threat:15,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound UDP Flood Detection', 'ANY', 'ANY', 'UDP', 'corp', "+ " 1, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:UDP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_conn_rate_threat:15,block,1800;', 3);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Syn Flood Detection', 'ANY', 'ANY', 'TCP', 'corp', "+ " 0, 0, 'TRF_SYN_FLOOD_FILTER=fid:"+fid+";snet:corp;proto:TCP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_synfld_thrsld:100,30,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Syn Flood Detection', 'ANY', 'ANY', 'TCP', 'corp', "+ " 1, 0, 'TRF_SYN_FLOOD_FILTER=fid:"+fid+";snet:corp;proto:TCP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_synfld_thrsld:100,30,block,1800;', 2);#"+ RuntimeVars.newLineStr;
    }
    else
    if (DatabaseAccess.isPgSQL()) {
      // Same rows as the MySQL branch but without backtick quoting, so the two lists must be
      // edited together.
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Ping Flood Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 0, 0, 'TRF_RATE_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Ping Flood Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 1, 0, 'TRF_RATE_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Ping Sweep Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 0, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MNNNN;fp_conn_rate_threat:15,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Ping Sweep Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 1, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MNNNN;fp_conn_rate_threat:15,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound UDP Flood Detection', 'ANY', 'ANY', 'UDP', 'corp', "+ " 0, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:UDP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_conn_rate_threat:15,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound UDP Flood Detection', 'ANY', 'ANY', 'UDP', 'corp', "+ " 1, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:UDP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_conn_rate_threat:15,block,1800;', 3);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Syn Flood Detection', 'ANY', 'ANY', 'TCP', 'corp', "+ " 0, 0, 'TRF_SYN_FLOOD_FILTER=fid:"+fid+";snet:corp;proto:TCP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_synfld_thrsld:100,30,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Syn Flood Detection', 'ANY', 'ANY', 'TCP', 'corp', "+ " 1, 0, 'TRF_SYN_FLOOD_FILTER=fid:"+fid+";snet:corp;proto:TCP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_synfld_thrsld:100,30,block,1800;', 2);#"+ RuntimeVars.newLineStr;
    }
    DatabaseAccess dbAccess = new DatabaseAccess();
    // Splitting on '#' leaves the newline at the start of the next token, and a final token that
    // is only a newline. The blank check below skips that final token.
    StringTokenizer stSql = new StringTokenizer(insertSQL, "#", false);
    // If the connection fails, the method returns without inserting anything and without reporting
    // it.
    if (dbAccess.connect()) {
      while (stSql.hasMoreTokens()) {
        String localQuery = stSql.nextToken();
        if (!localQuery.trim().equals("")) {
          // Each statement runs on its own. A failing insert is only printed and the rest still
          // run, so a partial set of filters can be left behind.
          try {
            dbAccess.doUpdateQuery(localQuery);
          } catch (SQLException ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Runs the per-direction insert for 0 and then 1. In the filter rows above, 0 marks inbound and
   * 1 outbound.
   */
  public static void insertDefaultServies(int sid, int pid) {
    insertDefaultServiesBasedonDir(sid, pid, 0);
    insertDefaultServiesBasedonDir(sid, pid, 1);
  }
}
