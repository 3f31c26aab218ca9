// Stand-in for the Xiaomi MiPush SDK (not served by any registry): the receiver the push service
// delivers messages and command results to.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "mipush_command";
    static final String EXTRA_MESSAGE = "mipush_message";
    static final String EXTRA_MESSAGE_KIND = "mipush_message_kind";
    static final int KIND_PASS_THROUGH = 0;
    static final int KIND_NOTIFICATION_CLICKED = 1;
    static final int KIND_NOTIFICATION_ARRIVED = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Here the callbacks run straight inside onReceive, from extras that this stub's own
        // broadcasts set. The real SDK first hands each received intent to a service.
        Serializable command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage result = (MiPushCommandMessage) command;
            Log.i("MiPush", "command result " + result.getCommand() + ", code " + result.getResultCode());
            onCommandResult(context, result);
            if ("register".equals(result.getCommand())) {
                onReceiveRegisterResult(context, result);
            }
            return;
        }
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushMessage) {
            int kind = intent.getIntExtra(EXTRA_MESSAGE_KIND, KIND_PASS_THROUGH);
            Log.i("MiPush", "message of kind " + kind);
            if (kind == KIND_NOTIFICATION_CLICKED) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else if (kind == KIND_NOTIFICATION_ARRIVED) {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    /** A pass-through message arrived. */
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    /** The user clicked a notification. */
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    /** A notification arrived. */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    /** A command finished. */
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    /** The "register" command finished. */
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
