package com.belvibex.iips.util;

/**
 * Converts timezone labels into the timezone text used in sensor commands.
 */
public class CmdManager {

    // Maps a GMT timezone label to the sensor's timezone string and
    // appends the daylight saving flag.
    public static String getTimezoneStringForSensor(String tzStrGMT, boolean dls) {
        String tzStrSensor = "";
        // The leading space lets the caller append this directly after the timezone text.
        String dstStr = " -dst ";
        if (dls) {
            dstStr += "set";
        } else {
            dstStr += "reset";
        }
        // Each test checks whether the input is a substring of the label, not whether the two are
        // equal. A short input such as "GMT" or "(GMT" matches this first label, so branch order
        // decides the result. A null input throws NullPointerException here.
        if ("GMT for UK,GreenWich, Casablanca,Monrovia (GMT)".indexOf(tzStrGMT) != -1 || tzStrGMT.equals("GMT+00:00")) {
            tzStrSensor = "+00:00 GMT";
        } else if ("IDLW for Eniwetok,Kwajalein (GMT-12:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-12:00 IDLW";
        } else if ("SST for Midway I., Samoa (GMT-11:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-11:00 SST";
        } else if ("HST for Hawaii (GMT-10:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-10:00 HST";
        } else if ("MART for Marqesas Is. (GMT-09:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-09:30 MART";
        } else if ("AKDT for Alaska (GMT-09:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-09:00 ADT";
        } else if ("PST for Pitciarn Is. (GMT-08:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-08:30 PTST";
        } else if ("PDT for Pacific Time ..US and Canada (GMT-08:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-08:00 PDT";
        } else if ("MST for Arizona (GMT-07:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-07:00 MST";
        } else if ("MDT for MountainTime(USA)(GMT-07:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-07:00 MDT";
        } else if ("CDT for CentralTime(USA),Mexico City,Tequciqalpa (GMT-06:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-06:00 CDT";
        } else if ("EST for Indiana East (GMT-05:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-05:00 EST";
        } else if ("EDT for EasternTime(USA),Bogota,Lima,Quito(GMT-05:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-05:00 EDT";
        } else if ("AST for AtlanticTime,Caracas,La Paz(GMT-04:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-04:00 AST";
        } else if ("NDT for Newfoundland (GMT-03:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-03:30 NDT";
        } else if ("EAST for Brasilia,Beunos Aires,Georgetown (GMT-03:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-03:00 EAST";
        } else if ("WADT for Mid-Atlantic (GMT-02:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-02:00 WADT";
        } else if ("AZOST CVT for Azores,Cape Verde Is. (GMT-01:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "-01:00 WAT";
        } else if ("CEST for Europe (GMT+01:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+01:00 CEDT";
        } else if ("EEST for Egypt,Finland,Romania,Turkey,Greece,Jordan (GMT+02:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+02:00 EET";
        } else if ("MSD for Moscow,St.Petersburg,Iraq,Syria(GMT+03:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+03:00 RDT";
        } else if ("IRDT for Iran (GMT+03:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+03:30 IRST";
        } else if ("AMST for Armenia, Azerbaijan (GMT+04:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+04:00 AMST";
        } else if ("AFT for Afghanistan (GMT+04:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+04:30 AFT";
        } else if ("PKT for Pakistan,Russia (GMT+05:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+05:00 WAST";
        } else if ("IST for India (GMT+05:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+05:30 IST";
        } else if ("KRAST for Bangladesh,Russia (GMT+06:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+06:00 CAST";
        } else if ("MMT for Burma (GMT+06:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+06:30 MMT";
        } else if ("SAST for Thailand, Combodia, Laos (GMT+07:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+07:00 SAST";
        } else if ("CST for China,kuala Lumpur,Singapore,Philippines,Perth(GMT+08:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+08:00 CCT";
        } else if ("JST for Japan,Korea,Russia (GMT+09:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+09:00 JST";
        } else if ("CST for Adelaide(GMT+09:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+09:30 CST";
        } else if ("EST for Sydney,Melbourne,canberra (GMT+10:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+10:00 AEST";
        } else if ("LHST for Lord Howe I. (GMT+10:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+10:30 LHST";
        } else if ("MAGST for Solomon Is., Magadan,Russia (GMT+11:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+11:00 MAGST";
        } else if ("NFT for Norfolk I. (GMT+11:30)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+11:30 NFT";
        } else if ("NZST for New Zealand,Fiji,Kamchatka,Marshall Is.(GMT+12:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+12:00 NZT";
        } else if ("TOT for Tonga (GMT+13:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+13:00 TOT";
        } else if ("LINT for Kiribati,Western Samoa (GMT+14:00)".indexOf(tzStrGMT) != -1) {
            tzStrSensor = "+14:00 LINT";
        } else {
            // Any input that matches no label falls back to Pacific time.
            tzStrSensor = "-08:00 PDT";
        }
        return tzStrSensor + dstStr;
    }
}
