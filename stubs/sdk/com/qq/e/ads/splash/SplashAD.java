// Stand-in for the Tencent GDT ads SDK (not served by any registry): the splash ad. No ad service
// exists here, so every request is answered with "no ad".
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final String TAG = "GDT";
    private static final int NO_AD = 5004;

    /** Requests a splash ad for container; the answer reaches listener on the main thread. */
    public SplashAD(Activity activity, ViewGroup container, View skipView, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        Log.i(TAG, "splash ad requested: appId=" + appId + ", posId=" + posId + ", fetchDelay=" + fetchDelay);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "splash ad: no ad (" + NO_AD + ")");
                if (listener != null) {
                    listener.onNoAD(new AdError(NO_AD, "no ad"));
                }
            }
        });
    }
}
