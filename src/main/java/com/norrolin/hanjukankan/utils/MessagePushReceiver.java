package com.norrolin.hanjukankan.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MessagePushReceiver extends PushMessageReceiver {

    private String regId;
    private String messageContent;
    private String topic;
    private String alias;
    private String userAccount;
    private String acceptStartTime;
    private String acceptEndTime;
    private long lastActionTime = -1;

    /**
     * messageContent is overwritten on every message, even with an empty value. Only the first
     * non-empty of getTopic(), getAlias() and getUserAccount() is stored, into topic, alias or
     * userAccount, and the other two keep their earlier values.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, final MiPushMessage message) {
        this.messageContent = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            this.alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.userAccount = message.getUserAccount();
        }
    }

    /**
     * Same handling as onReceivePassThroughMessage; the three handlers must stay in step.
     */
    @Override
    public void onNotificationMessageClicked(Context context, final MiPushMessage message) {
        this.messageContent = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            this.alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.userAccount = message.getUserAccount();
        }
    }

    /**
     * Same handling as onReceivePassThroughMessage and onNotificationMessageClicked.
     */
    @Override
    public void onNotificationMessageArrived(Context context, final MiPushMessage message) {
        this.messageContent = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            this.alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.userAccount = message.getUserAccount();
        }
    }

    /**
     * Command names are matched exactly and case-sensitively, and unknown ones are ignored. A
     * field changes only when getResultCode() returns 0; any other value leaves the earlier value.
     */
    @Override
    public void onCommandResult(Context context, final MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list gives null instead of throwing. For example, ["x"] gives
        // cmdArg1 "x" and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                this.regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                this.alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                this.alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                this.topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                this.topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // Both bounds are stored together; with only one argument, acceptEndTime becomes null.
            if (message.getResultCode() == 0) {
                this.acceptStartTime = cmdArg1;
                this.acceptEndTime = cmdArg2;
            }
        }
    }

    /**
     * Only "register" is handled here, and regId changes only when getResultCode() returns 0. Every other
     * command is ignored.
     */
    @Override
    public void onReceiveRegisterResult(Context context, final MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                this.regId = cmdArg1;
            }
        }
    }
}
