/*
 * Splash screen that shows a full-screen ad and then opens HomeActivity. On Android M and above it
 * first checks phone-state and storage permissions, loading the ad only when they are granted, and
 * otherwise sends the user to the app's settings page and finishes. The activity is its own ad
 * listener; when no ad is available it waits out the rest of a two-second minimum before moving
 * on. The resumed flag, toggled by onPause and onResume, lets goHomeWhenReady put off navigation
 * until the activity is in the foreground.
 */
package com.norrolin.hanjukankan;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.norrolin.hanjukankan.home.HomeActivity;
import com.norrolin.hanjukankan.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class SplashOneActivity extends AppCompatActivity implements SplashADListener {
    private SplashAD splashAd;
    private ViewGroup splashContainer;
    private TextView skipView;
    private ImageView splashHolder;
    private TextView appNameText;
    private ImageView logoImage;
    private ImageView appLogo;
    /**
     * Cleared in onPause and set in onResume; goHomeWhenReady also sets it when called while
     * paused, which onResume then reads as a pending request to go home.
     */
    public boolean resumed = false;
    /**
     * Minimum time, measured from startTime, that the splash stays up when no ad loads.
     */
    private int timeoutMillis = 2000;
    /**
     * Set when the ad request starts; onNoAD subtracts it from the current time.
     */
    private long startTime = 0;

    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onDestroy empties
     * its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_one);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        splashContainer = (ViewGroup) this.findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        splashHolder = (ImageView) findViewById(R.id.splash_holder);

        appNameText = (TextView) this.findViewById(R.id.tv_appname_x);
        logoImage = (ImageView) this.findViewById(R.id.iv_logo_x);
        appLogo = (ImageView) findViewById(R.id.app_logo);

        // Callers can pass need_logo=false to hide the app logo; without the extra the logo stays
        // visible.
        boolean needLogo = getIntent().getBooleanExtra("need_logo", true);
        if (!needLogo) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }

        // Runtime permission checks only exist from M onward, so older versions load the ad
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            // 第四个参数为SDK的appID
            loadSplashAd(this, splashContainer, skipView, "GDT_APP_ID", getPosId(), this, 0);
        }
    }

    /**
     * 请求权限
     */

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermissions() {
        // Holds only the permissions not yet granted, so the prompt lists just what is missing.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            loadSplashAd(this, splashContainer, skipView, "GDT_APP_ID", getPosId(), this, 0);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult checks before loading the
            // ad.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied result; an empty array yields true.
     */
    private boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code or any denial takes the settings path; an empty result array
        // passes allGranted and loads the ad.
        if (requestCode == 1024 && allGranted(grantResults)) {
            loadSplashAd(this, splashContainer, skipView, "GDT_APP_ID", getPosId(), this, 0);
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            // Opens this app's system details page, addressed by package name, so the user can
            // grant the permissions there.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * 拉取开屏广告
     *
     * @param adContainer
     * 				广告容器
     * @param skipContainer
     * 				自定义的跳过按钮
     * @param appId
     * 				应用ID
     * @param posId
     * 				广告位ID
     * @param adListener
     * 				广告状态监听器
     * @param fetchDelay
     * 				拉取广告的超时时长
     */
    private void loadSplashAd(Activity activity, ViewGroup adContainer, View skipContainer, String appId,
                              String posId, SplashADListener adListener, int fetchDelay) {
        // Recorded before the ad object is built so onNoAD can measure elapsed time from the
        // request.
        startTime = System.currentTimeMillis();

        // With ads disabled the same constructor is called, but with empty app and position ids
        // instead of the configured ones.
        if(AppConfig.AD_ENABLED){
            splashAd = new SplashAD(activity, adContainer, skipContainer, appId, posId,
                    adListener, fetchDelay);
        } else {
            splashAd = new SplashAD(activity, adContainer, skipContainer, "", "",
                    adListener, fetchDelay);
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                adError.getErrorMsg()));
        // Pads the display up to timeoutMillis: failing after 500 ms gives a 1500 ms delay,
        // failing after 3000 ms gives none.
        long loadAdOrTickCost = (System.currentTimeMillis() - startTime);
        long delayTime = loadAdOrTickCost > timeoutMillis ? 0 : (timeoutMillis - loadAdOrTickCost);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashOneActivity.this.startActivity(new Intent(SplashOneActivity.this, HomeActivity.class));
                SplashOneActivity.this.finish();
            }
        }, delayTime);


    }

    /**
     * Goto HomeActivity
     */
    private void goHomeWhenReady() {
        // In the foreground this navigates at once; while paused it only sets the flag, and the
        // next onResume sees it and calls back here.
        if (resumed) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            resumed = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Apart from outside writes to this public field, resumed is true here only if
        // goHomeWhenReady ran while paused, since onPause clears it.
        if (resumed) {
            goHomeWhenReady();
        }
        resumed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending navigation from onNoAD so it cannot start HomeActivity after the
        // splash is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the event, so the back key cannot close the splash before
            // navigation.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String getPosId() {
        return "GDT_POS_ID";
    }

}
