/*
 * Turns server dates, given as millisecond numbers or as text, and counts of seconds into display
 * text. The text overloads go through parse, which tries a plain number first and then each
 * pattern in PARSE_FORMATS. When nothing fits, the input is shown as it came. All formatting uses
 * the device's default time zone and locale.
 */
package com.cydalio.khmerdaily.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化工具：dates from the server (milliseconds, or text such as "2019-05-01 08:30:00") and
 * countdowns in seconds, as the screens show them.
 */
public class FormatUtils {

    /**
     * 默认的日期格式
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Longest pattern first, because parse(String) accepts a match on the start of the text. A
     * shorter pattern tried first would read "2019-05-01 08:30:00" and drop the seconds or the
     * time.
     */
    private static final String[] PARSE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 毫秒转成指定格式的日期，例如 formatDate(t, "MM-dd HH:mm") 得到 "05-01 08:30"
     */
    public static String formatDate(long millis, String pattern) {
        // A new SimpleDateFormat is made per call, as SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 毫秒转成默认格式 yyyy-MM-dd HH:mm
     */
    public static String defaultFormatDateToString(long millis) {
        return formatDate(millis, DEFAULT_DATE_FORMAT);
    }

    /**
     * 服务器的日期文字转成默认格式；读不出的文字原样返回，空的返回 ""
     */
    public static String defaultFormatDateToString(String date) {
        Date d = parse(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        return defaultFormatDateToString(d.getTime());
    }

    /**
     * 倒计时秒数转成 mm:ss，一小时以上为 HH:mm:ss，例如 75 得到 "01:15"
     */
    public static String formatTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // For example, 3725 seconds gives h = 1, m = 2 and s = 5, so "01:02:05".
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * 相对时间：刚刚、N分钟前、N小时前、N天前，一个月以上为 yyyy-MM-dd
     */
    public static String getShortTime(long millis) {
        // A time in the future gives a negative diff and so "刚刚". A time 90 minutes ago gives
        // 1小时前.
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate(millis, "yyyy-MM-dd");
    }

    public static String getShortTime(String date) {
        Date d = parse(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        return getShortTime(d.getTime());
    }

    /**
     * Reads a date as milliseconds or in one of PARSE_FORMATS; null when it is none of them.
     */
    private static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String text = date.trim();
        // All-digit text is read as epoch milliseconds, before any pattern is tried.
        if (text.matches("\\d+")) {
            return new Date(Long.parseLong(text));
        }
        for (String format : PARSE_FORMATS) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                // Strict parsing turns out-of-range fields, such as month 13, into a
                // ParseException instead of rolling them over.
                sdf.setLenient(false);
                return sdf.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
