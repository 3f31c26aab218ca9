/*
 * Callback that receives one service time string, fetched or locally saved.
 */
package com.norrolin.hanjukankan.home.ucenter;

public interface ServiceTimeCallback {
    void onServiceTime(String serviceTime); // 回传服务器时间或本地保存的时间
}
