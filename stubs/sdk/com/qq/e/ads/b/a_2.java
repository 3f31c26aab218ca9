// Stand-in for the Tencent GDT ads SDK (not served by any registry): the interstitial ad listener.
package com.qq.e.ads.b;

public interface a_2 {
}
