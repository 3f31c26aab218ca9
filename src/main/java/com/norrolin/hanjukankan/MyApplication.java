/*
 * Application subclass that publishes itself through a static context, then on each process start
 * sets up the statistics and ad SDKs, registers push only in the main process, and stores the
 * channel value once.
 */
package com.norrolin.hanjukankan;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.ChannelUtils;
import com.norrolin.hanjukankan.utils.SpUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import java.util.List;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate; getAppContext and getInstance return null until that has run.
     */
    private static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        //小米配置
        MiStatInterface.initialize(this, "XIAOMI_APP_ID", "XIAOMI_APP_KEY", "HJKK");
        MiStatInterface.setUploadPolicy(1, 0L);
        // onCreate runs once per app process, so this check limits push registration to the
        // process named after the package.
        if (isMainProcess()) {
            //初始化推送服务
            MiPushClient.registerPush(this, "XIAOMI_APP_ID", "XIAOMI_APP_KEY");
        }
        //初始化小米自更新、广告、信息流
        MimoSdk.init(this, "MIMO_APP_ID", "fake_app_key", "fake_app_token");
        //关闭自更新
        MimoSdk.setEnableUpdate(false);


        // The channel from ChannelUtils is written only while the stored value reads "0", so later
        // launches keep the first value written.
        if(SpUtils.getString(this, AppConfig.CHANNEL_KEY).equals("0")) {
            SpUtils.putString(this, AppConfig.CHANNEL_KEY, ChannelUtils.getChannel());
        }
    }


    /**
     * Looks for the running-process entry with this pid and returns true only if its name equals
     * the package name; no match gives false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The cast holds because onCreate sets appContext to this Application instance.
     */
    public static MyApplication getInstance() {
        return (MyApplication) appContext;
    }
}
