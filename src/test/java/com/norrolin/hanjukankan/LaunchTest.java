/*
 * Robolectric tests of the launch screen. At app start the channel is saved to preferences. The
 * screen asks for phone-state and storage permissions and, once both are granted, opens the home
 * screen after a delay. If any permission is refused, it shows a toast, opens this app's settings
 * page and finishes. Both tests deny the permissions up front so that the splash activity has to
 * ask for them.
 */
package com.norrolin.hanjukankan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.norrolin.hanjukankan.home.HomeActivity;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.ChannelUtils;
import com.norrolin.hanjukankan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppHarness {

    @Test
    public void launcherRunsAppInitAsksPermissionsThenOpensHomeAfterTwoSeconds() {
        // The channel is already saved before any activity is built, so the write happens during
        // application start-up.
        assertEquals(ChannelUtils.getChannel(), SpUtils.getString(app, AppConfig.CHANNEL_KEY));
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The array order matters: the recorded request is compared element by element against
        // this same array.
        shadowOf(app).denyPermissions(permissions);
        SplashOneActivity splash = Robolectric.buildActivity(SplashOneActivity.class).setup().get();
        assertArrayEquals(permissions, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(permissions);
        // Robolectric only records a permission request, so the result callback is called by hand.
        // The shadow grants are set first so that any re-check inside the activity also sees them
        // as granted.
        splash.onRequestPermissionsResult(1024, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The two idle steps bracket the hand-off. After 1500 ms the splash screen is still open,
        // and after 2100 ms in total it is finishing, so the home screen is started between those
        // two marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsToastAndOpenAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The extra "need_logo" set to false must hide the logo view before any permission
        // handling happens.
        Intent intent = new Intent(app, SplashOneActivity.class).putExtra("need_logo", false);
        SplashOneActivity splash = Robolectric.buildActivity(SplashOneActivity.class, intent).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.app_logo).getVisibility());
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);

        // One denied entry out of two is enough to take the refusal path, even though the other
        // permission was granted.
        splash.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is "package:" plus the app's own package, which makes the settings screen
        // open this app's details page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }
}
