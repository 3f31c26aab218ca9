// Stand-in for the Xiaomi MiStat statistics SDK (not served by any registry): logs what it is
// asked to record.
package com.xiaomi.mistatistic.sdk;

import android.content.Context;
import android.util.Log;

public final class MiStatInterface {
    private static final String TAG = "MiStat";
    private static String currentPage;

    private MiStatInterface() {
    }

    /** Initialises statistics. */
    public static void initialize(Context context, String appId, String appKey, String channel) {
        Log.i(TAG, "init appId=" + appId + ", channel=" + channel);
    }

    /** Sets the upload policy. */
    public static void setUploadPolicy(int policy, long interval) {
        Log.i(TAG, "upload policy " + policy + ", interval " + interval);
    }

    /** A page starts. */
    public static void recordPageStart(Context context, String pageName) {
        currentPage = pageName;
        Log.i(TAG, "page start " + pageName);
    }

    /** The page started last ends. */
    public static void recordPageEnd() {
        Log.i(TAG, "page end " + currentPage);
        currentPage = null;
    }
}
