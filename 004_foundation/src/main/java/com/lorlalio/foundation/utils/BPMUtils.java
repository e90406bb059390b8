/*
 * Static helpers for a process-management layer. They render dates and millisecond spans as
 * display text, read a request header or single JSON fields through fastjson, and assemble SQL
 * condition fragments for elapsed-time filters. getMinusFromStartTime2CurrentTime measures against
 * the system clock and passes the span to transferMs2Time. The helpers share no state.
 */
package com.lorlalio.foundation.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class BPMUtils {

    /**
     * @Description 时间转换工具
     * @param date 时间
     * @return java.lang.String 转换后的时间字符串
     **/
    public static String transferTime(Date date) {

        Formatter ft = null;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            ft = new Formatter(Locale.CHINA);
            // The pattern reads the single Calendar argument four times, giving a four-digit year,
            // a two-digit month and day, and 24-hour hours:minutes:seconds.
            return ft.format("%1$tY-%1$tm-%1$td %1$tT", cal).toString();
        } finally {
            if (ft != null)
                ft.close();
        }
    }

    public static String getUserAuthority(HttpServletRequest request) {
        // A missing header yields an empty string instead of null, so callers need no null check.
        return request.getHeader("authority") == null ? "" : request.getHeader("authority").toString();
    }

    public static String jsonStringGetValue(String json, String parmName) {
        // The JSON text is parsed twice, once for the test and once for the value; an absent key
        // or a JSON null gives an empty string.
        return JSON.parseObject(json).get(parmName) == null ? "" : JSON.parseObject(json).get(parmName).toString();
    }

    public static JSONArray jsonStringGetArray(String json, String parmName) {
        return JSON.parseObject(json).getJSONArray(parmName);
    }

    /**
     * @Description 将timstamp转为String相应的单位时间和值
     * @param mss
     * @return java.lang.String
     **/
    public static String transferMs2Time(long mss) {

        // Each unit is the remainder of the next larger unit divided by its own size: 90061000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second, and leftover milliseconds below a second are
        // dropped.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        // Zero units are skipped, so input under one second returns an empty string, and every
        // non-empty result ends with a space.
        String time = "";
        if (days != 0) {
            time = time + days + " 天 ";
        }
        if (hours != 0) {
            time = time + hours + " 小时 ";
        }
        if (minutes != 0) {
            time = time + minutes + " 分 ";
        }
        if (seconds != 0) {
            time = time + seconds + " 秒 ";
        }
        return time;
    }

    public static String transObj2String(String json, String parmName) {
        // This matches jsonStringGetValue, except that an absent or null field returns null, so a
        // missing field can be told from an empty one.
        return JSON.parseObject(json).get(parmName) == null ? null : JSON.parseObject(json).get(parmName).toString();
    }

    public static String transferLong2Time(long time) {

        Formatter ft = null;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time);
            ft = new Formatter(Locale.CHINA);
            // The input is epoch milliseconds; the pattern adds the Locale.CHINA weekday name
            // after the date and that locale's AM/PM marker after the time.
            return ft.format("%1$tY年%1$tm月%1$td日%1$tA，%1$tT %1$tp", cal).toString();
        } finally {
            if (ft != null)
                ft.close();
        }
    }

    /**
     * @Description 根据开始时间计算经过的时间
     * @param startTime
     * @return java.lang.String
     **/
    public static String getMinusFromStartTime2CurrentTime(Date startTime) {

        if (startTime == null) {
            return "";
        } else {
            long lSysTime1 = startTime.getTime();
            long lSysTime2 = System.currentTimeMillis();
            // A start time in the future makes the difference negative, and each nonzero unit is
            // then printed with a minus sign.
            return BPMUtils.transferMs2Time(lSysTime2 - lSysTime1);
        }
    }

    /**
     * 将json格式查询转化为sql
     * @param durationCondition 条件 大于gt或者小于lt
     * @param durationValue 比较数值
     * @param durationUnit 单位 day 或者 hour
     * @param type duration time/duration
     * @param timeField sql字符串 time(拼接字符串以满足in的条件, as_bpm_activinst, as_bpm_execution)  duration(字符串，做为字段名，as_bpm_procinst)
     * @param durationField sql字符串 time(字符串，做为字段名，as_bpm_activinst, as_bpm_procinst, as_bpm_execution)  duration(拼接字符串以满足in的条件，as_bpm_procinst)
     * @return
     */
    public static String dealDuration(String durationCondition, Integer durationValue, String durationUnit, String type, String timeField, String durationField) {
        String durationSql = "";
        // ==========================================================================================
        // 以下数值判断并不准确
        // duration锁定的是该节点到流程结束的时间，结束后为该节点开始到流程结束的时间
        // time锁定的是该节点正在处理中的时间
        if("time".equals(type)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            if("day".equals(durationUnit)) {
                // Calendar.add carries the negative offset across month and year boundaries; any
                // unit other than day or hour leaves the cutoff at now.
                calendar.add(Calendar.DATE, -durationValue.intValue());
            }else if("hour".equals(durationUnit)) {
                calendar.add(Calendar.HOUR_OF_DAY, -durationValue.intValue());
            }
            Date timeAgo = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = simpleDateFormat.format(timeAgo);
            // Any condition other than gt takes the less-than branch.
            if("gt".equals(durationCondition)) {
                durationSql = " and " + timeField + " < '" + time + "'";
            }else{
                durationSql = " and " + timeField + " > '" + time + "'";
            }
        }else if("duration".equals(type)) {
            Long time = 0l;
            if("day".equals(durationUnit)) {
                // The long literal keeps the multiplication in long arithmetic, so large day
                // counts do not overflow int.
                time = 86400000L * durationValue.intValue();
            }else if("hour".equals(durationUnit)) {
                time = 3600000L * durationValue.intValue();
            }
            if("gt".equals(durationCondition)) {
                durationSql = " and " + durationField + " > " + time;
            }else{
                durationSql = " and " + durationField + " < " + time;
            }
        }else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            if("day".equals(durationUnit)) {
                calendar.add(Calendar.DATE, -durationValue.intValue());
            }else if("hour".equals(durationUnit)) {
                calendar.add(Calendar.HOUR_OF_DAY, -durationValue.intValue());
            }
            Date timeAgo = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = simpleDateFormat.format(timeAgo);
            if("gt".equals(durationCondition)) {
                // This opens two parentheses, and the half appended below closes both, so the two
                // assignments must stay paired.
                durationSql = " and ((" + timeField + " < '" + time + "' and " + durationField + " is null )";
            }else{
                durationSql = " and ((" + timeField + " > '" + time + "' and " + durationField + " is null )";
            }
            Long timeValue = 0l;
            if("day".equals(durationUnit)) {
                timeValue = 86400000L * durationValue.intValue();
            }else if("hour".equals(durationUnit)) {
                timeValue = 3600000L * durationValue.intValue();
            }
            if("gt".equals(durationCondition)) {
                durationSql = durationSql + " or ( " + durationField + " > " + timeValue + ") )";
            }else{
                durationSql = durationSql + " or ( " + durationField + " < " + timeValue + ") )";
            }
        }
        return durationSql;
    }

}
