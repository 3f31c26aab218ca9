// Stand-in for the Xiaomi MIMO ads SDK (not served by any registry): logs its set-up.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

public final class MimoSdk {
    private static final String TAG = "MIMO";

    private MimoSdk() {
    }

    public static void init(Context context, String appId, String appKey, String appToken) {
        Log.i(TAG, "init appId=" + appId);
    }

    public static void setEnableUpdate(boolean enable) {
        Log.i(TAG, "self update " + (enable ? "enabled" : "disabled"));
    }
}
