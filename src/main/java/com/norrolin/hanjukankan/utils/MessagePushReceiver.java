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
     * non-empty of f(), d() and e() is stored, into topic, alias or userAccount, and the other two
     * keep their earlier values.
     */
    @Override
    public void a(Context context, final MiPushMessage message) {
        this.messageContent = message.c();
        if (!TextUtils.isEmpty(message.f())) {
            this.topic = message.f();
        } else if (!TextUtils.isEmpty(message.d())) {
            this.alias = message.d();
        } else if (!TextUtils.isEmpty(message.e())) {
            this.userAccount = message.e();
        }
    }

    /**
     * Same handling as a(Context, MiPushMessage); the three handlers must stay in step.
     */
    @Override
    public void b(Context context, final MiPushMessage message) {
        this.messageContent = message.c();
        if (!TextUtils.isEmpty(message.f())) {
            this.topic = message.f();
        } else if (!TextUtils.isEmpty(message.d())) {
            this.alias = message.d();
        } else if (!TextUtils.isEmpty(message.e())) {
            this.userAccount = message.e();
        }
    }

    /**
     * Same handling as a(Context, MiPushMessage) and b(Context, MiPushMessage).
     */
    @Override
    public void c(Context context, final MiPushMessage message) {
        this.messageContent = message.c();
        if (!TextUtils.isEmpty(message.f())) {
            this.topic = message.f();
        } else if (!TextUtils.isEmpty(message.d())) {
            this.alias = message.d();
        } else if (!TextUtils.isEmpty(message.e())) {
            this.userAccount = message.e();
        }
    }

    /**
     * Command names are matched exactly and case-sensitively, and unknown ones are ignored. A
     * field changes only when c() returns 0; any other value leaves the earlier value.
     */
    @Override
    public void a(Context context, final MiPushCommandMessage message) {
        String command = message.a();
        List<String> arguments = message.b();
        // A null or short argument list gives null instead of throwing. For example, ["x"] gives
        // cmdArg1 "x" and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            if (message.c() == 0) {
                this.regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.c() == 0) {
                this.alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.c() == 0) {
                this.alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.c() == 0) {
                this.topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.c() == 0) {
                this.topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // Both bounds are stored together; with only one argument, acceptEndTime becomes null.
            if (message.c() == 0) {
                this.acceptStartTime = cmdArg1;
                this.acceptEndTime = cmdArg2;
            }
        }
    }

    /**
     * Only "register" is handled here, and regId changes only when c() returns 0. Every other
     * command is ignored.
     */
    @Override
    public void b(Context context, final MiPushCommandMessage message) {
        String command = message.a();
        List<String> arguments = message.b();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.c() == 0) {
                this.regId = cmdArg1;
            }
        }
    }
}
