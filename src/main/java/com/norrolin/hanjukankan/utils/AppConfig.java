/*
 * Holds the name of the SharedPreferences file, the keys used in it and boolean ad switches; all
 * are static final, so the switches are fixed when the app is built.
 */
package com.norrolin.hanjukankan.utils;

/**
 * Preference keys and ad switches shared by the app.
 */
public class AppConfig {
    public static final String sharedPrefsName = "hjkk_config";
    public static final String CHANNEL_KEY = "channel";
    public static final String SERVICE_TIME = "service_time";
    public static final String PIC_UPLOAD_DATE = "pic_upload_date";
    public static final String PIC_UPLOAD_COUNT = "pic_upload_count";

    public static final boolean AD_ENABLED = true;
    public static final boolean showAd = true;
    public static final boolean SHOW_EXIT_AD = true;
    public static final boolean SKIP_EXIT_AD = false;
}
