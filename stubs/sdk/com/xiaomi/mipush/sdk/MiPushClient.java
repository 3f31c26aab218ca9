// Stand-in for the Xiaomi MiPush SDK (not served by any registry): registers with the push service,
// which answers with a registration id delivered to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {

    private MiPushClient() {
    }

    /** Registers the app; the "register" result (arguments [regId], code 0) arrives by broadcast. */
    public static void registerPush(Context context, String appId, String appKey) {
        String regId = UUID.randomUUID().toString().replace("-", "");
        Log.i("MiPush", "register appId=" + appId + ", regId=" + regId);
        MiPushCommandMessage result = new MiPushCommandMessage("register", Collections.singletonList(regId), 0);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, result));
    }
}
