// Stand-in for the Tencent GDT ads SDK (not served by any registry): the interstitial ad. No ad
// service exists here, so showing it shows nothing.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialAD {
    private static final String TAG = "GDT";
    private final String posId;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.posId = posId;
        Log.i(TAG, "interstitial ad created: appId=" + appId + ", posId=" + posId);
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    /** Shows the ad: there is none, so nothing appears. */
    public void show() {
        Log.i(TAG, "interstitial ad show " + posId + ": no ad");
    }

    public void closePopupWindow() {
        Log.i(TAG, "interstitial ad close " + posId);
    }

    public void destroy() {
        Log.i(TAG, "interstitial ad destroy " + posId);
        listener = null;
    }
}
