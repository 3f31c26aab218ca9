package com.norrolin.hanjukankan.utils;

import android.app.Activity;
import android.widget.Toast;

public class AdUtils {

    /**
     * The BACK press that showed the exit ad was consumed; the next one leaves.
     */
    public static void afterInterstitialShown(Activity activity) {
        Toast.makeText(activity, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
    }
}
