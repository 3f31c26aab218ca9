package com.norrolin.hanjukankan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChannelUtils {

    /**
     * Today's date as yyyyMMdd, so the value changes with the day.
     */
    public static String getChannel() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
