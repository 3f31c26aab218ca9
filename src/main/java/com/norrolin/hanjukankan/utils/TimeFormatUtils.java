/*
 * Turns a millisecond duration into mm:ss, or hh:mm:ss once it reaches an hour; for example,
 * 3725000 gives 3725 s and so 01:02:05, while 65000 gives 01:05.
 */
package com.norrolin.hanjukankan.utils;

import java.util.Locale;

public class TimeFormatUtils {


    public static String formatTime(long time) {
        int total = (int) (time / 1000);
        int sec = total % 60;
        int min = (total / 60) % 60;
        int hour = total / 3600;
        if (hour > 0)
            return String.format(Locale.US, "%02d:%02d:%02d", hour, min, sec)
                    .toString();
        else
            return String.format(Locale.US, "%02d:%02d", min, sec).toString();
    }
}
