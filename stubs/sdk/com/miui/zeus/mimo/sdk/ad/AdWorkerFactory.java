// Stand-in for the Xiaomi MIMO ads SDK (not served by any registry): creates ad workers. No ad
// service exists here, so every load is answered with "no ad".
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public final class AdWorkerFactory {
    private static final String TAG = "MIMO";

    private AdWorkerFactory() {
    }

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener,
                                        AdType type) throws Exception {
        Log.i(TAG, "ad worker created for " + type);
        return new NoAdWorker(context, listener);
    }

    private static class NoAdWorker implements IAdWorker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Context context;
        private final MimoAdListener listener;

        NoAdWorker(Context context, MimoAdListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void recycle() {
            Log.i(TAG, "recycle");
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void load(String positionId) {
            Log.i(TAG, "load " + positionId + ": no ad");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdFailed("no ad");
                    }
                }
            });
        }

        @Override
        public View updateAdView(View convertView, int index) {
            // Nothing was loaded: an empty view stands in for the ad.
            return convertView != null ? convertView : new View(context);
        }
    }
}
