// Stand-in for the Xiaomi MIMO ads SDK (not served by any registry): loads ads into a container.
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

public interface IAdWorker {
    void recycle() throws Exception;

    void load(String positionId) throws Exception;

    View updateAdView(View convertView, int index) throws Exception;
}
