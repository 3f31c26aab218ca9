// Stand-in for the Xiaomi MiPush SDK (not served by any registry): a delivered push message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Only four fields here; the real class also has title, description and extras.
 */
public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String content;
    private final String alias;
    private final String userAccount;
    private final String topic;

    public MiPushMessage(String content, String alias, String userAccount, String topic) {
        this.content = content;
        this.alias = alias;
        this.userAccount = userAccount;
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getTopic() {
        return topic;
    }
}
