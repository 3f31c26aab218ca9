// Stand-in for the Xiaomi MIMO ads SDK (not served by any registry): the ad event listener.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onStimulateSuccess();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded(int size);
}
