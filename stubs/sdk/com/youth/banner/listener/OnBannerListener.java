// Stand-in for the youth Banner 1.x SDK (not served by any registry): the banner click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the index of the image shown when the banner was tapped. */
    void OnBannerClick(int position);
}
