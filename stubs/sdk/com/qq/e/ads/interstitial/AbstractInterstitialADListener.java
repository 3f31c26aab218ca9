// Stand-in for the Tencent GDT ads SDK (not served by any registry): the interstitial ad listener.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {
}
