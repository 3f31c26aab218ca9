// Stand-in for the Tencent GDT ads SDK (not served by any registry): the splash ad listener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    /** Called when no splash ad can be shown. */
    void onNoAD(AdError error);
}
