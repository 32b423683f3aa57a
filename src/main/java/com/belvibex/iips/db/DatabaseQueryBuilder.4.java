package com.belvibex.iips.db;

// Builds SQL query strings for traffic anomaly panels, traffic analysis graphs and session summaries.
public class DatabaseQueryBuilder {

    /**
     * Returns only the condition text, without the WHERE keyword, padded with spaces so it can be
     * concatenated directly. When the database is neither MySQL nor PgSQL it returns an empty
     * string. A timePeriod outside 0..7 keeps the one-day default.
     */
    public static String queryForPanelTrafficAnomalyLoadDataForSummaryWhere(int timePeriod) {
        String where = "";
        long timeInterval = 0;

        // Default look-back window is one day; timePeriod 0..7 selects 1h, 4h, 8h, 24h, 2d, 3d, 4d or 7d.
        if( DatabaseAccess.isMySQL() ){
            where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 DAY) AND NOW() ";

        } else if( DatabaseAccess.isPgSQL() ){
            where = " LastLogTime BETWEEN (NOW() - INTERVAL  ' " + dateSub(-1,-1,1,-1,-1,-1) + "')  AND NOW() ";
        }
        // Window length in milliseconds. 86400000 = 24 * 60 * 60 * 1000, one day.
        timeInterval = 86400000L;

        // Each branch overwrites the default set above, so the default must be assigned first.
        if( timePeriod == 0 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,1,-1,-1) + " ') AND NOW() ";
            }
            // 3600000 = 60 * 60 * 1000, one hour.
            timeInterval = 3600000L;

        } else if( timePeriod == 1 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,4,-1,-1) + " ') AND NOW() ";
            }
            // 14400000 = 4 * 3600000, four hours.
            timeInterval = 14400000L;

        } else if( timePeriod == 2 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 8 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,8,-1,-1) + " ') AND NOW() ";
            }
            // 28800000 = 8 * 3600000, eight hours.
            timeInterval = 28800000L;

        } else if( timePeriod == 3 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 24 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,24,-1,-1) + " ') AND NOW() ";
            }
            timeInterval = 86400000L;

        } else if( timePeriod == 4 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 2 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,2,-1,-1,-1) + " ') AND NOW() ";
            }
            // 172800000 = 2 * 86400000, two days.
            timeInterval = 172800000L;

        } else if( timePeriod == 5 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 3 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,3,-1,-1,-1) + " ') AND NOW() ";
            }
            // 259200000 = 3 * 86400000, three days.
            timeInterval = 259200000L;

        } else if( timePeriod == 6 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 4 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,4,-1,-1,-1) + " ') AND NOW() ";
            }
            // 345600000 = 4 * 86400000, four days.
            timeInterval = 345600000L;

        } else if( timePeriod == 7 ){

            if( DatabaseAccess.isMySQL() ){
                where = " LastLogTime BETWEEN DATE_SUB(NOW(), INTERVAL 7 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " LastLogTime BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,7,-1,-1,-1) + " ') AND NOW() ";
            }
            // 604800000 = 7 * 86400000, seven days.
            timeInterval = 604800000L;

        }
        return( where);
    }

    /**
     * where must be a bare condition, such as the output of
     * queryForPanelTrafficAnomalyLoadDataForSummaryWhere. Grouping on the exact LastLogTime gives
     * one row per distinct timestamp, TCP state and protocol, oldest first.
     */
    public static String queryForPanelTrafficAnomalyLoadDataForServices(String where){
        String sql = "";

        sql =  "" +
                "SELECT count( TrafficID ) AS TraCount, TCPState, LastLogTime, Protocol" +
                " FROM " +
                " Session_End_Event_Family " +
                " WHERE " +  where +
                " GROUP BY TCPState, LastLogTime, Protocol" +
                " ORDER BY LastLogTime ASC " +
                "";

        return( sql);
    }

    /**
     * Builds the same look-back windows and timePeriod mapping as
     * queryForPanelTrafficAnomalyLoadDataForSummaryWhere, but without a column name. The result
     * starts at BETWEEN, so the caller must put a column in front of it. It suits the fromTime
     * parameters below.
     */
    public static String queryForPanelTrafficAnomalyjButtonActionPerformedDateSub(int timePeriod) {
        String where = "";

        if( DatabaseAccess.isMySQL() ){
            where = "  BETWEEN DATE_SUB(NOW(), INTERVAL 1 DAY) AND NOW() ";

        } else if( DatabaseAccess.isPgSQL() ){
            where = "  BETWEEN (NOW() - INTERVAL  ' " + dateSub(-1,-1,1,-1,-1,-1) + "')  AND NOW() ";
        }

        if( timePeriod == 0 ){

            if( DatabaseAccess.isMySQL() ){
                where = "  BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = "  BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,1,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 1 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 4 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,4,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 2 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 8 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,8,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 3 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 24 HOUR) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,-1,24,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 4 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 2 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,2,-1,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 5 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 3 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,3,-1,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 6 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 4 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,4,-1,-1,-1) + " ') AND NOW() ";
            }

        } else if( timePeriod == 7 ){

            if( DatabaseAccess.isMySQL() ){
                where = " BETWEEN DATE_SUB(NOW(), INTERVAL 7 DAY) AND NOW() ";

            } else if( DatabaseAccess.isPgSQL() ){
                where = " BETWEEN (NOW() - INTERVAL ' " + dateSub(-1,-1,7,-1,-1,-1) + " ') AND NOW() ";
            }

        }
        return( where);
    }

    /**
     * fromTime goes straight after the column name, so it must begin with an operator, for example
     * " BETWEEN ... AND NOW() " or ">= '...'". The leading AND means the fragment can only follow
     * an existing condition, never open a WHERE clause.
     */
    public static String queryForTAGraphGeneratorUsingTimeSeries(String fromTime){
        String query = "";

        query =" AND (LastLogTime "+fromTime+") ";

        return query;
    }

    public static String queryForTAGraphGeneratorUsingTimeSeriesFromTo(String fromTime, String toTime){
        String query = "";

        // Both bounds apply to the same column inside one pair of parentheses. For example,
        // fromTime ">= A" and toTime "< B" give "LastLogTime >= A AND LastLogTime < B", and the
        // parentheses keep that pair together next to other terms.
        query =" AND (LastLogTime "+fromTime+" AND "+"LastLogTime "+toTime+") ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraph1() {
        String query = "";

        // LIKE with % on both sides matches EST anywhere in the state history, not just as the
        // whole value.
        query =" AND ConnStateHist LIKE '%EST%' ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraph() {
        String query = "";

        // This is a join condition. The caller's FROM list must name both TrafficSessionLogs and
        // TrafficSessionDetailLogs, or the column references fail.
        query =" AND (TrafficSessionLogs.TrafficID=TrafficSessionDetailLogs.TrafficID) ";

        return query;
    }

    public static String queryForqueryForTAGraphGeneratorConnRateUsingTimeSeriesFromTo1() {
        String query = "";

        // Both database branches produce the same text. Any other database gets an empty string,
        // which adds no filter.
        if( DatabaseAccess.isMySQL() ){
            query =" AND ( TrafficSessionLogs.ConnStateHist LIKE '%SESS-START%' OR TrafficSessionLogs.ConnStateHist LIKE '%SESS-CLOSE%') ";

        } else if( DatabaseAccess.isPgSQL() ){
            query =" AND ( TrafficSessionLogs.ConnStateHist LIKE '%SESS-START%' OR TrafficSessionLogs.ConnStateHist LIKE '%SESS-CLOSE%') ";
        }

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraph2(String fromTime) {

        String query = "";

        query =" AND ( Time "+fromTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraph3(String fromTime, String toTime){
        String query = "";

        query =" AND ( Time "+fromTime+" AND "+"Time "+toTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTrafficFlowGraph() {
        String query = "";

        query =" "
                + " AND (TrafficSessionLogs.TrafficID=TrafficSessionDetailLogs.TrafficID) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraph1() {
        String query = "";

        // Keeps sessions that saw a reset from either side and that also reached SESS-CLOSE.
        query =" AND (TrafficSessionLogs.ConnStateHist LIKE '%SER-RST%' OR TrafficSessionLogs.ConnStateHist LIKE '%CLI-RST%') AND (TrafficSessionLogs.ConnStateHist LIKE '%SESS-CLOSE%') ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraph2(String fromTime) {

        String query = "";

        query =" AND ( ConnCloseTime "+fromTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraph3(String fromTime, String toTime){
        String query = "";

        // Unlike the other fragments this starts with "AND" and no leading space. The text it is
        // appended to must therefore end in whitespace.
        query ="AND ( ConnCloseTime "+fromTime+" AND "+"ConnCloseTime "+toTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraph1() {
        String query = "";

        // A missing close time is what marks a connection as still open here.
        query =" AND ConnCloseTime IS NULL ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraph2(String fromTime) {
        String query = "";

        query =" AND (ConnEstTime "+fromTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraph3(String fromTime, String toTime){
        String query = "";

        query =" AND (ConnEstTime "+fromTime+" AND "+"ConnEstTime "+toTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateNetworkUsageGraph1() {
        String query = "";

        query =" AND ConnStateHist LIKE '%EST%' ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateNetworkUsageGraph2() {
        String query = "";

        query =" "
                + " AND (TrafficSessionLogs.TrafficID=TrafficSessionDetailLogs.TrafficID) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateNetworkUsageGraph3(String fromTime) {

        String query = "";

        query =" AND ( Time "+fromTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateNetworkUsageGraph4(String fromTime, String toTime){
        String query = "";

        query =" AND ( Time "+fromTime+" AND "+"Time "+toTime+" ) ";

        return query;
    }

    public static String queryForTAGraphGeneratorUsingTimeSeriesSelect(String where){
        String query = "";

        // Every row carries TrafficCount 1, so summing that column over any set of rows gives the
        // number of sessions in it.
        query = "SELECT 1 AS TrafficCount, " +
                "TrafficSessionLogs.Protocol," +
                "TrafficSessionLogs.ConnStateHist," +
                "TrafficSessionLogs.ConnReqTime," +
                "TrafficSessionLogs.ConnEstTime," +
                "TrafficSessionLogs.ConnCloseTime " +
                "FROM " +
                "TrafficSessionLogs " +
                "WHERE "+where +
                " ORDER BY ConnReqTime ASC ";

        return query;
    }

    public static String queryForTAGraphGeneratorUsingTimeSeriesSelect2(String where){
        String query = "";

        // Returns at most the 1000 most recent sessions by request time.
        query = "SELECT TrafficSessionLogs.TrafficID,TrafficSessionLogs.ConnStateHist,TrafficSessionLogs.SensorID,TrafficSessionLogs.SourceIP,TrafficSessionLogs.SourcePort,TrafficSessionLogs.DestIP,  TrafficSessionLogs.DestPort,TrafficSessionLogs.Protocol,TrafficSessionLogs.ConnReqTime,TrafficSessionLogs.ConnEstTime,TrafficSessionLogs.ConnCloseTime,TrafficSessionLogs.PktDir,TrafficSessionLogs.AId,TrafficSessionLogs.AppName FROM "
                + "TrafficSessionLogs "
                + "WHERE "+where
                + " ORDER BY TrafficSessionLogs.ConnReqTime DESC Limit 1000";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraphSelect(String where, String whereAdditional){
        String query = "";

        // whereAdditional is appended right after where with no separator, so it must begin with a
        // space and a connective such as " AND". The trailing semicolon means nothing can be
        // appended after this statement.
        query = "SELECT LastLogTime as Time, Protocol,SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv,SUM(ByteToCl+ByteToSrv) AS cTotalBytes FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                " GROUP BY LastLogTime, Protocol ORDER BY LastLogTime DESC limit 20000;";

        return query;
    }

    public static String queryForSessionSummaryByProtocol(String where, String whereAdditional){
        String query = "";

        // One row per protocol, each with a session count and packet and byte totals in both
        // directions.
        query = "SELECT count(*) as cnt,Protocol,SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                " GROUP BY Protocol limit 20000;";

        return query;
    }

    public static String queryForSessionSummaryByIPAddress(String where, String whereAdditional){
        String query = "";

        query = "SELECT count(*) as cnt,SourceIP, SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                " GROUP BY SourceIP limit 20000;";

        return query;
    }

    public static String queryForSessionSummaryByDestIPAddress(String where, String whereAdditional){
        String query = "";

        query = "SELECT count(*) as cnt,Destip , SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv FROM " +
                "Session_End_Event_Family "
                + "WHERE " + where + whereAdditional +
                " GROUP BY DestIP limit 20000;";

        return query;
    }

    public static String queryForRawSessionSummary(String where, String whereAdditional){
        String query = "";

        // Returns whole rows without ordering, capped at 20000.
        query = "SELECT * FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                "  limit 20000;";

        return query;
    }

    public static String queryForSessionSummaryConnectionCount(String where, String whereAdditional){
        String query = "";

        // There is no row limit here. The result has one row per protocol, so its size is bounded
        // by the number of protocols.
        query = "SELECT count(*) as cnt ,Protocol FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where + whereAdditional +
                " GROUP BY Protocol ;";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateApplicationUsageGraphSelect2(String where){
        String query = "";

        // Returns at most the 10000 most recently established sessions.
        query = "SELECT TrafficID,SensorID,SourceIP,SourcePort,DestIP,  DestPort,PktToCl,PktToSrv,ByteToCl,ByteToSrv,Protocol,ConnEstTime,ConnCloseTime ,AID ,AppName FROM " +
                "Session_End_Event_Family "
                + "WHERE "+where +
                " ORDER BY ConnEstTime DESC Limit 10000;";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTrafficFlowGraphSelect(String where, String whereAdditonal){
        String query = "";

        // Aggregates per timestamp and flow (source, destination, destination port). cTotalBytes
        // is the sum of both directions.
        query = "SELECT LastLogTime as Time, SourceIP,DestIP,DestPort,SUM(PktToSrv) AS cPktToSrv,SUM(PktToCl) AS cPktToCl,SUM(ByteToCl) AS cByteToCl,SUM(ByteToSrv) AS cByteToSrv,SUM(ByteToCl+ByteToSrv) AS cTotalBytes FROM " +
                "TrafficSessionLogs "
                + "WHERE "+ where + whereAdditonal +
                " GROUP BY LastLogTime,SourceIP,DestIP,DestPort ORDER BY LastLogTime ASC ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraphSelect(String where){
        String query = "";

        // Counts sessions per close time and flow, oldest close first. It is meant to pair with
        // the reset and close-time fragments above.
        query = "SELECT count(TrafficSessionLogs.TrafficID) AS TraCount,SourceIP,DestIP,DestPort, Protocol,ConnCloseTime FROM " +
                "TrafficSessionLogs "
                + "WHERE "+where +
                " GROUP BY ConnCloseTime,SourceIP,DestIP,DestPort, Protocol ORDER BY ConnCloseTime ASC ";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPResetGraph(String where){
        String query = "";

        // Returns at most the 1000 most recent sessions by request time, with no application
        // columns.
        query = "SELECT  TrafficSessionLogs.TrafficID,TrafficSessionLogs.ConnStateHist,TrafficSessionLogs.SensorID,TrafficSessionLogs.SourceIP,TrafficSessionLogs.SourcePort,TrafficSessionLogs.DestIP,  TrafficSessionLogs.DestPort,TrafficSessionLogs.Protocol,TrafficSessionLogs.ConnReqTime,TrafficSessionLogs.ConnEstTime,TrafficSessionLogs.ConnCloseTime FROM "
                + "TrafficSessionLogs "
                + "WHERE "+where+
                " ORDER BY TrafficSessionLogs.ConnReqTime DESC Limit 1000";

        return query;
    }

    public static String queryForTAGraphGeneratorqueryForTAGraphGeneratorGenerateTCPResetGraphSelect2(String where){
        String query = "";

        // Builds the same statement as queryForTAGraphGeneratorGenerateTCPResetGraph.
        query = "SELECT  TrafficSessionLogs.TrafficID,TrafficSessionLogs.ConnStateHist,TrafficSessionLogs.SensorID,TrafficSessionLogs.SourceIP,TrafficSessionLogs.SourcePort,TrafficSessionLogs.DestIP,  TrafficSessionLogs.DestPort,TrafficSessionLogs.Protocol,TrafficSessionLogs.ConnReqTime,TrafficSessionLogs.ConnEstTime,TrafficSessionLogs.ConnCloseTime FROM "
                + "TrafficSessionLogs "
                + "WHERE "+where
                + " ORDER BY TrafficSessionLogs.ConnReqTime DESC Limit 1000";

        return query;
    }

    public static String queryForTAGraphGeneratorGenerateTCPOpenConnGraphSelectAll(String where){
        String query = "";

        // Reads Session_Open_Event_Family and counts sessions per establish time and flow. Rows
        // come newest first, capped at 25000.
        query = "SELECT count(TrafficID) AS TraCount,SourceIP,DestIP,DestPort,ConnEstTime,Protocol FROM " +
                "Session_Open_Event_Family "
                + "WHERE " + where +
                " GROUP BY ConnEstTime,DestPort,SourceIP,DestIP,Protocol ORDER BY ConnEstTime DESC limit 25000;";

        return query;
    }

}
