/*
 * Tests the pictures tab. The gallery page and the shared-pictures page load pages of 10 and
 * append on pull-up, and a pull-up retries a page that failed. A long press saves a picture into a
 * folder and tells the media scanner about it. The shared page shows a tip only once, switches
 * between grid and list, and opens pictures full screen. The upload button allows two uploads a
 * day and resets on a new date, and the select screen uploads the checked file only when allowed.
 * The field home is replaced by each call to openPictures.
 */
package com.norrolin.hanjukankan.pic;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.norrolin.hanjukankan.AppHarness;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.home.HomeActivity;
import com.norrolin.hanjukankan.model.Sharepic;
import com.norrolin.hanjukankan.pic.selectpic.SelectPicActivity;
import com.norrolin.hanjukankan.pic.uppics.FullShowPicActivity;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import contentserver.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PicturesTest extends AppHarness {
    private HomeActivity home;

    /**
     * Selects the pictures tab (tab 1), then the given inner page. Page 0 is the gallery and page
     * 1 is the shared pictures.
     */
    private void openPictures(int page) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.main_tb)).getTabAt(1).select();
        settle();
        ((ViewPager) home.findViewById(R.id.pic_vp_nv)).setCurrentItem(page);
        settle();
    }

    /**
     * The "hjkk" folder under the public Pictures directory, where long-pressed pictures are
     * saved.
     */
    private static File savedDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hjkk");
    }

    /** Waits for the one picture a long press saved, and for the media scanner to be told of it. */
    private void waitForSavedPicture() {
        // Exactly one file is expected, so each test saves only once into this folder.
        waitUntil(() -> savedDir().listFiles() != null && savedDir().listFiles().length == 1);
        File saved = savedDir().listFiles()[0];
        // Saved names are "p", then 12 digits, then ".png".
        assertTrue(saved.getName(), saved.getName().matches("p\\d{12}\\.png"));
        waitUntil(() -> {
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                // The scan broadcast must carry the URI of this very file, not just any scan
                // action.
                if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) && Uri.fromFile(saved).equals(sent.getData())) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(saved.length() > 0);
        assertEquals("下载成功，你可以在hjkk文件目录下查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPagesPicturesAndLongPressSavesOne() {
        openPictures(0);
        RecyclerView gallery = (RecyclerView) home.findViewById(R.id.nanti_rc);
        waitUntil(() -> gallery.getChildCount() > 0);
        // The first page has 10 rows, and pulling up appends 4 more, for 14.
        assertEquals(10, gallery.getAdapter().getItemCount());
        pull((ViewGroup) home.findViewById(R.id.nanti_sl), false);
        waitUntil(() -> gallery.getAdapter().getItemCount() == 14);
        gallery.getChildAt(0).performLongClick();
        waitForSavedPicture();
    }

    @Test
    public void pullUpAsksAgainForAPageThatFailed() {
        // Per tab: its page, refresh layout, list, and the rows of its first two pages.
        for (int[] ids : new int[][]{{0, R.id.nanti_sl, R.id.nanti_rc, 14}, {1, R.id.spic_sr, R.id.spic_rc, 13}}) {
            // Going offline first makes the first load fail, so pulling up must bring page 1 (10
            // rows). Going offline again makes the page-2 pull-up fail. Once back online, another
            // pull-up must request page 2 again, giving 14 rows in the gallery or 13 in the shared
            // list.
            offline();
            openPictures(ids[0]);
            server.routeAppTraffic();
            RecyclerView list = (RecyclerView) home.findViewById(ids[2]);
            ViewGroup refresh = (ViewGroup) home.findViewById(ids[1]);
            pullUpUntil(refresh, list, 10);
            offline();
            pull(refresh, false);
            settle();
            server.routeAppTraffic();
            pullUpUntil(refresh, list, ids[3]);
        }
    }

    @Test
    public void sharedPicturesShowTheTipOnceThenGridOrListPagesAndFullScreen() {
        openPictures(1);
        // The tip dialog is confirmed here. Reopening the page later must not show another dialog.
        tapDialog("确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView shared = (RecyclerView) home.findViewById(R.id.spic_rc);
        waitUntil(() -> shared.getChildCount() > 0);
        // The shared page starts as a 2-column grid.
        assertEquals(2, ((GridLayoutManager) shared.getLayoutManager()).getSpanCount());
        assertEquals(10, shared.getAdapter().getItemCount());
        ViewGroup refresh = (ViewGroup) home.findViewById(R.id.spic_sr);
        pull(refresh, false);
        waitUntil(() -> shared.getAdapter().getItemCount() > 10);
        // Pulling down returns the list to page 1 alone.
        pull(refresh, true);
        waitUntil(() -> shared.getAdapter().getItemCount() == 10);

        home.findViewById(R.id.ib_changeliststyle).performClick();
        waitUntil(() -> !(shared.getLayoutManager() instanceof GridLayoutManager) && shared.getChildCount() > 0);
        ImageView first = (ImageView) shared.getChildAt(0).findViewById(R.id.iv_share_pic);
        first.performClick();
        Intent full = shadowOf(home).getNextStartedActivity();
        assertEquals(FullShowPicActivity.class.getName(), full.getComponent().getClassName());
        Sharepic page = new Gson().fromJson(fetch("http://api.example/hanjusharepic/?pageid=1"), Sharepic.class);
        // The full-screen screen gets the first shared item's upload link under "piclink".
        assertEquals(page.getWeixinarticle().get(0).getSpic_uplinks(), full.getStringExtra("piclink"));
        ImageView shown = (ImageView) Robolectric.buildActivity(FullShowPicActivity.class, full).setup().get()
                .findViewById(R.id.iv_fullscreen);
        waitUntil(() -> shown.getDrawable() != null);

        first.performLongClick();
        waitForSavedPicture();
        int dialogs = ShadowDialog.getShownDialogs().size();
        openPictures(1);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void uploadButtonAllowsTwoUploadsADayAndCountsAgainOnANewDay() {
        openPictures(1);
        View upload = home.findViewById(R.id.ib_uppic);
        // The first two clicks allow an upload and the third refuses it. The extra's default is
        // the opposite of the expected value, so a missing extra fails the check.
        for (boolean allowed : new boolean[]{true, true, false}) {
            upload.performClick();
            Intent select = shadowOf(home).getNextStartedActivity();
            assertEquals(SelectPicActivity.class.getName(), select.getComponent().getClassName());
            assertEquals(allowed, select.getBooleanExtra("canadd", !allowed));
        }
        assertEquals("今日上传已达上限", ShadowToast.getTextOfLatestToast());
        // A stored date other than today resets the daily count, so the next click is allowed
        // again and the count is saved as "1".
        SpUtils.putString(app, AppConfig.PIC_UPLOAD_DATE, "20000101");
        upload.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("canadd", false));
        assertEquals("1", SpUtils.getString(app, AppConfig.PIC_UPLOAD_COUNT));
    }

    @Test
    public void selectPicSendsTheCheckedPictureOnlyWhenAllowed() throws Exception {
        // Its own server, so the uploaded picture stays out of the other tests' shared list.
        ContentServer own = ContentServer.start();
        // This server takes the app's traffic for the rest of the test, including the fetches made
        // to check the result.
        own.routeAppTraffic();
        savedDir().mkdirs();
        // nanoTime in the name keeps each file name unique in the shared folder.
        File picture = new File(savedDir(), "p" + System.nanoTime() + ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The refused case runs first. The button must be disabled and the newest shared link
        // unchanged. In the allowed case, the upload becomes the newest entry of page 1 and serves
        // the same three bytes.
        for (boolean allowed : new boolean[]{false, true}) {
            Intent intent = new Intent().putExtra("canadd", allowed);
            SelectPicActivity select = Robolectric.buildActivity(SelectPicActivity.class, intent).setup().get();
            RecyclerView list = (RecyclerView) select.findViewById(R.id.rc_select_pic);
            waitUntil(() -> list.getChildCount() == 1);
            list.getChildAt(0).findViewById(R.id.cb_pic).performClick();
            select.findViewById(R.id.bt_up_pic).performClick();
            // When uploads are not allowed, the condition is true at once, so the wait does not
            // block.
            waitUntil(() -> !allowed || select.isFinishing());
            settle();
            Sharepic page = new Gson().fromJson(fetch("http://api.example/hanjusharepic/?pageid=1"), Sharepic.class);
            String newest = page.getWeixinarticle().get(0).getSpic_uplinks();
            if (allowed) {
                assertTrue(newest, newest.startsWith("http://api.example/img/") && newest.endsWith(".png"));
                assertEquals(new String(new byte[]{1, 2, 3}), fetch(newest));
                assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
                assertTrue(select.isFinishing());
            } else {
                assertFalse(newest.startsWith("http://api.example/img/up"));
                assertFalse(select.findViewById(R.id.bt_up_pic).isEnabled());
            }
        }
        // A second file gives the select list two rows.
        Files.write(new File(savedDir(), "p" + System.nanoTime() + ".png").toPath(), new byte[]{4});
        SelectPicActivity select = Robolectric.buildActivity(SelectPicActivity.class).setup().get();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.rc_select_pic);
        waitUntil(() -> list.getChildCount() == 2);
        CheckBox box = (CheckBox) list.getChildAt(0).findViewById(R.id.cb_pic);
        box.performClick();
        // Row 0 is checked and then its holder is rebound to position 1. The box must come back
        // cleared, so the check state follows the position, not the reused view.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 1);
        assertFalse(box.isChecked());
        own.stop();
    }
}
