// Stand-in for the Tencent GDT ads SDK (not served by any registry): the interstitial ad. No ad
// service exists here, so showing it shows nothing.
package com.qq.e.ads.b;

import android.app.Activity;
import android.util.Log;

public class b_2 {
    private static final String TAG = "GDT";
    private final String posId;
    private a_2 listener;

    public b_2(Activity activity, String appId, String posId) {
        this.posId = posId;
        Log.i(TAG, "interstitial ad created: appId=" + appId + ", posId=" + posId);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad: there is none, so nothing appears. */
    public void a() {
        Log.i(TAG, "interstitial ad show " + posId + ": no ad");
    }

    public void b() {
        Log.i(TAG, "interstitial ad close " + posId);
    }

    public void c() {
        Log.i(TAG, "interstitial ad destroy " + posId);
        listener = null;
    }
}
