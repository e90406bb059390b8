package com.lorlalio.foundation.bpm.utils;

import com.lorlalio.foundation.utils.BPMUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Times of the task lists: the text the queries give (yyyy-MM-dd HH:mm:ss, anything after it is
 * left), and spans shown in days, hours, minutes and seconds.
 */
public class FormatTimeUtil {

    /** A span of seconds as text, e.g. 3661 gives "1 小时 1 分 1 秒 ". */
    public static String formatTime(long seconds) {
        return BPMUtils.transferMs2Time(seconds * 1000);
    }

    public static Date getDate(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /** Whole hours from now until the due time: negative once it is past. */
    public static long getBetweenTime(Date due, Date now) {
        return (due.getTime() - now.getTime()) / (1000 * 60 * 60);
    }
}
