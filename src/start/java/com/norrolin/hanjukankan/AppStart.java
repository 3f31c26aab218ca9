/*
 * Runs one cold start of the app under Robolectric against the harness's content server. The
 * permissions are first denied so the splash screen has to ask for them; they are then granted and
 * answered through onRequestPermissionsResult. Once the splash finishes, the intent it started
 * builds HomeActivity. The test waits until the new-series list has rows and every visible picture
 * has a drawable, then lays the window out at its own size, prints the tab titles and shown texts,
 * and draws the window into a PNG.
 */
package com.norrolin.hanjukankan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.hanjukankan.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host as a phone would, against the content server in stubs/:
 * MyApplication, the launcher SplashOneActivity (its permissions granted when asked), then
 * HomeActivity with its first lists. Prints what the screen shows and saves target/home.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Denied first, since the harness grants them beforehand and the splash would otherwise
        // not ask.
        shadowOf(app).denyPermissions(permissions);
        SplashOneActivity splash = Robolectric.buildActivity(SplashOneActivity.class).setup().get();
        System.out.println("Splash asks for: " + String.join(", ", shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions(permissions);
        // Answers as the system would after the user allows both, using the same request code the
        // test passes here.
        splash.onRequestPermissionsResult(1024, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> splash.isFinishing());

        // The intent the splash started is reused, so HomeActivity receives whatever extras it was
        // given.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rc_new);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        View screen = home.getWindow().getDecorView();
        // Lets the app run until the covers on the screen have their pictures.
        waitUntil(() -> picturesShown(screen));
        // The window is measured and laid out again at its current size so that the drawing below
        // shows the final content.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());

        TabLayout tabs = (TabLayout) home.findViewById(R.id.main_tb);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(' ');
        }
        System.out.println("Home tabs: " + titles);
        System.out.println("Screen: " + shownTexts(screen));

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    private static boolean picturesShown(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!picturesShown(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        // Only an ImageView that is shown and at least partly on screen must have a drawable;
        // every other view passes.
        return !(view instanceof ImageView) || !view.isShown() || !view.getGlobalVisibleRect(new Rect())
                || ((ImageView) view).getDrawable() != null;
    }

    private static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }
}
