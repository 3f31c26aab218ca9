package com.norrolin.hanjukankan;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as a user runs it: the content server from stubs/ behind the JVM proxy setting, both
 * permissions granted, and videos of ten minutes for the phone's player.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static ContentServer server;
    protected Application app;

    @Before
    public void startHarness() {
        if (server == null) {
            server = ContentServer.start();
        }
        server.routeAppTraffic();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** Cuts the app off from the content server until server.routeAppTraffic() is called again. */
    public static void offline() {
        System.setProperty("http.proxyPort", "1");
    }

    /** Pulls up to load more and waits until the list shows count rows. */
    public static void pullUpUntil(ViewGroup refresh, RecyclerView list, int count) {
        pull(refresh, false);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Lets the main looper run, 20 ms at a time, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            step();
        }
    }

    /** Gives the app and the server a little over a second to do anything they would do. */
    public static void settle() {
        for (int i = 0; i < 60; i++) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item showing text in the dialog shown last (bottom sheet or message dialog). */
    public static void tapDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The series a list adapter shows, read from its field. */
    public static List<String> shownSeries(RecyclerView list, String field) {
        return names(ReflectionHelpers.<List<BannerInfoModel>>getField(list.getAdapter(), field));
    }

    /** Texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the TextView showing text, or its nearest clickable parent. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list in view to its top or end, then drags a finger down (pull to refresh) or up (pull to load more). */
    public static void pull(ViewGroup view, boolean down) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof RecyclerView && ((RecyclerView) view.getChildAt(i)).getAdapter() != null) {
                RecyclerView list = (RecyclerView) view.getChildAt(i);
                list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
            }
        }
        settle();
        long t = SystemClock.uptimeMillis();
        float from = down ? 100 : 400;
        float to = down ? 400 : 100;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, to, 0));
    }

    /** Asks the content server directly, through the same proxy setting as the app. */
    public static String fetch(String url) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static List<BannerInfoModel> fetchSeries(String url) {
        return new Gson().fromJson(fetch(url), new TypeToken<List<BannerInfoModel>>() {
        }.getType());
    }

    public static List<String> names(List<BannerInfoModel> series) {
        List<String> out = new ArrayList<>();
        for (BannerInfoModel model : series) {
            out.add(model.getV_name());
        }
        return out;
    }
}
