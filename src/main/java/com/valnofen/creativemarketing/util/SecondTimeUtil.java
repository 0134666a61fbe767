package com.valnofen.creativemarketing.util;

/**
 * Turns a number of seconds into text such as "1时2分3秒", "2分3秒" or "3秒".
 */
public class SecondTimeUtil {

    public static String secondConvert(int second) {
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        int sec = second % 60;
        if (hour > 0) {
            return hour + "时" + minute + "分" + sec + "秒";
        }
        if (minute > 0) {
            return minute + "分" + sec + "秒";
        }
        return sec + "秒";
    }

    /**
     * The server sends seconds as a String that may be null or not a number; those count as 0.
     */
    public static String secondConvert(String second) {
        int s = 0;
        if (second != null) {
            try {
                s = Integer.parseInt(second.trim());
            } catch (NumberFormatException e) {
                s = 0;
            }
        }
        return secondConvert(s);
    }
}
