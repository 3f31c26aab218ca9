// Stand-in for the Xiaomi MIMO ads SDK (not served by any registry): the ad kinds.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_STANDARD_NEWSFEED
}
