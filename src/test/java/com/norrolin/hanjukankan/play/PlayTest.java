/*
 * Robolectric tests start PlayActivity with an Intent that carries the fetched series list under
 * "data" and one chosen series under "position". They then check the episode buttons, the playlist
 * parser, the content rows and article tab, the player controls, quality switching with download
 * naming, and the two-press exit. open() builds the activity and fills the shared controller, play
 * and video fields. title(), tap() and back() therefore need open() to run first, except in the
 * parser test, which assigns play itself.
 */
package com.norrolin.hanjukankan.play;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrolin.hanjukankan.AppHarness;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.model.BannerInfoModel;
import com.norrolin.hanjukankan.model.PlayBodyModel;
import com.norrolin.hanjukankan.utils.DensityUtils;
import com.norrolin.hanjukankan.webpage.WebActivity;
import com.norrolin.hanjukankan.widget.BDCloudVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayTest extends AppHarness {
    /**
     * Kept so that the controls test can run configurationChange() on the same activity that
     * open() built.
     */
    private ActivityController<PlayActivity> controller;
    private PlayActivity play;
    /**
     * The player view found in open(). Its isPlaying() and getCurrentPosition() are how the tests
     * see playback start, pause and resume.
     */
    private BDCloudVideoView video;

    /** Opens the n-th running series the way a tap in a list does, and waits until it plays. */
    private void open(int n) {
        // Copied into an ArrayList, which is Serializable, so that Intent.putExtra can carry the
        // whole list.
        ArrayList<BannerInfoModel> list = new ArrayList<>(fetchSeries("http://api.example/hanjuallstate/?pageid=1"));
        // The chosen series goes in as the "position" extra itself, not as an index into the list.
        Intent intent = new Intent().putExtra("data", list).putExtra("position", list.get(n));
        // setup() runs create, start, post-create, resume and visible, so the views exist and are
        // laid out before findViewById.
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        play = controller.get();
        video = (BDCloudVideoView) play.findViewById(R.id.pl_bd);
        // Returns only once playback has started, so every test that calls open() begins from a
        // playing video.
        waitUntil(video::isPlaying);
    }

    /**
     * The activity sets this title to the series name followed by EP and the episode number, as
     * the asserts below expect.
     */
    private String title() {
        return ((TextView) play.findViewById(R.id.tv_title)).getText().toString();
    }

    private void tap(int id) {
        play.findViewById(id).performClick();
        settle();
    }

    @Test
    public void playBodyGivesEpisodeButtonsAndPlaysTheLastThenTheNextOnCompletion() {
        open(0);
        // With no episode picked, the newest episode, EP12, is expected to play first.
        assertEquals("月光下的约定EP12", title());
        RecyclerView rows = (RecyclerView) play.findViewById(R.id.rc_playlist_plactivity);
        // Episode buttons arrive asynchronously, so the test waits for the last one before
        // checking the others.
        waitUntil(() -> texts(rows).contains("12"));
        // The status label and buttons 1 and 5 show that the rows list earlier episodes too, not
        // only the newest.
        assertTrue(texts(rows).containsAll(Arrays.asList("更新至12/16", "1", "5")));

        clickText(rows, "3");
        assertEquals("月光下的约定EP3", title());
        waitUntil(video::isPlaying);
        // Ten minutes of main-looper time covers an episode of the 600000 ms length the controls
        // test reads from the seek bar. EP3 should therefore reach completion, and the completion
        // listener should start EP4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitUntil(() -> title().equals("月光下的约定EP4"));
    }

    @Test
    public void parsePlayListSplitsTheBodyIntoEpisodesAndRewritesVideoid() {
        ArrayList<BannerInfoModel> list = new ArrayList<>(fetchSeries("http://api.example/hanjuallstate/?pageid=1"));
        Intent intent = new Intent().putExtra("data", list).putExtra("position", list.get(1));
        play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // The body holds two '#'-separated 'name$url' entries. The parser is expected to pick the
        // last entry, title it EP2 for series 1, and change videoid= to realvideoid= in videoUrl,
        // which the test reads by reflection.
        play.parsePlayList(body("h$$第1集$http://v/1.mp4?videoid=a#第2集$http://v/2.mp4?videoid=b"));
        assertEquals("王宫里的厨娘EP2", title());
        assertEquals("http://v/2.mp4?realvideoid=b", ReflectionHelpers.getField(play, "videoUrl"));
        // A body with no such entries is expected to throw ArrayIndexOutOfBoundsException, not to
        // be skipped.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> play.parsePlayList(body("no episodes")));
    }

    /**
     * Gson reads a one-element JSON array holding the body and a content field. The body is pasted
     * in unescaped, so it must not contain quotes or backslashes.
     */
    private static ArrayList<PlayBodyModel> body(String body) {
        return new Gson().fromJson("[{\"body\":\"" + body + "\",\"content\":\"p\"}]",
                new TypeToken<ArrayList<PlayBodyModel>>() {
                }.getType());
    }

    @Test
    public void rowsShowDescriptionDetailsOtherSeriesAndArticlesWithTheirFallback() {
        open(0);
        RecyclerView rows = (RecyclerView) play.findViewById(R.id.rc_playlist_plactivity);
        // The rows adapter is set asynchronously, so positions are looked up only once it exists.
        waitUntil(() -> rows.getAdapter() != null);
        // findViewByPosition returns null for a row that is not laid out, so each row is scrolled
        // into view and settled first.
        rows.scrollToPosition(1);
        settle();
        View ad = rows.getLayoutManager().findViewByPosition(1);
        // The MIMO ad stub answers every load with onAdFailed, so the ad row's container is
        // expected to stay hidden.
        assertEquals(View.GONE, ad.findViewById(R.id.container).getVisibility());
        rows.scrollToPosition(3);
        settle();
        int others = ((RecyclerView) rows.findViewById(R.id.rc_othermovie)).getAdapter().getItemCount();
        assertTrue(others > 0);
        // Rebinding the other-series row must not add its items a second time: the count after
        // notifyItemChanged must equal the count before.
        rows.getAdapter().notifyItemChanged(3);
        settle();
        assertEquals(others, ((RecyclerView) rows.findViewById(R.id.rc_othermovie)).getAdapter().getItemCount());
        rows.scrollToPosition(2);
        settle();
        List<String> shown = texts(rows);
        // The details line joins year, score, episode status and cast with ' · '. All shown texts
        // serve as the failure message.
        assertTrue(shown.toString(), shown.contains("2018 · 8.6分 · 更新至12 · 主演：韩智秀,尹承宇"));
        clickText(rows, "简介");
        tapDialog("导演：朴正勋");

        // The second tab swaps the lists: the article list becomes visible and the episode rows
        // go.
        tap(R.id.tv_tab2);
        RecyclerView articles = (RecyclerView) play.findViewById(R.id.rc_about_article);
        assertEquals(View.VISIBLE, articles.getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        waitUntil(() -> articles.getChildCount() == 2);
        // Tapping the first article should start WebActivity, with the article's link under the
        // "webpage" extra.
        clickText(articles, texts(articles).get(0));
        Intent web = shadowOf(play).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webpage").startsWith("http://api.example/article/"));

        // Opening the third series replaces play and video with a new activity. Its article list
        // is expected to settle at 14 items.
        open(2);
        RecyclerView general = (RecyclerView) play.findViewById(R.id.rc_about_article);
        waitUntil(() -> general.getAdapter() != null && general.getAdapter().getItemCount() == 14);
    }

    @Test
    public void controlsPauseSeekMenuSizeAndFullScreen() {
        open(0);
        ImageView button = (ImageView) play.findViewById(R.id.ib_play);
        // ib_play toggles playback. The first tap pauses and shows the play icon, the second
        // resumes and shows the pause icon. getCreatedFromResId tells which drawable resource was
        // set.
        tap(R.id.ib_play);
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_white_24dp, shadowOf(button.getDrawable()).getCreatedFromResId());
        tap(R.id.ib_play);
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.ic_pause_white_24dp, shadowOf(button.getDrawable()).getCreatedFromResId());

        SeekBar bar = (SeekBar) play.findViewById(R.id.sb_pro);
        // The seek bar max is the video length in ms: 600000 ms is ten minutes.
        assertEquals(600000, bar.getMax());
        // The time label follows the progress: 65000 ms is 65 s, shown as 01:05 with no hour
        // field.
        bar.setProgress(65000);
        assertEquals("01:05", ((TextView) play.findViewById(R.id.tv_time)).getText().toString());
        // Raising the max lets the test set a position past one hour: 3725000 ms is 3725 s, that
        // is 1 h 2 min 5 s, shown as 01:02:05.
        bar.setMax(4000000);
        bar.setProgress(3725000);
        assertEquals("01:02:05", ((TextView) play.findViewById(R.id.tv_time)).getText().toString());

        tap(R.id.iv_settings);
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_show_mnue).getVisibility());
        // Choosing a speed only shows a toast saying variable speed is unavailable. The 16:9
        // choice renames the size label, and iv_off then closes the menu.
        tap(R.id.tv_speed_1_5);
        assertEquals("变速播放暂不可用", ShadowToast.getTextOfLatestToast());
        tap(R.id.tv_169);
        assertEquals("播放尺寸：裁剪", ((TextView) play.findViewById(R.id.tv_bocc)).getText().toString());
        tap(R.id.iv_off);
        assertEquals(View.GONE, play.findViewById(R.id.ll_show_mnue).getVisibility());
        tap(R.id.iv_tping);
        assertEquals("下版本开放", ShadowToast.getTextOfLatestToast());

        View box = play.findViewById(R.id.rl_total);
        View controls = play.findViewById(R.id.rl_media_cc);
        tap(R.id.rl_showorhide);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // Full screen stretches the video box to MATCH_PARENT and shows the quality button.
        tap(R.id.iv_fullscreen);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, box.getLayoutParams().height);
        assertEquals(View.VISIBLE, play.findViewById(R.id.tv_720p).getVisibility());
        RuntimeEnvironment.setQualifiers("+land");
        // Robolectric recreates an activity on a configuration change unless its manifest entry
        // declares that it handles the change. Getting back the same instance, with the video
        // still playing, shows that playback survives rotation.
        assertEquals(play, controller.configurationChange().get());
        assertTrue(video.isPlaying());
        // Each tap toggles the control bar. After these three taps it is hidden again before back
        // is pressed.
        tap(R.id.rl_showorhide);
        assertEquals(View.GONE, controls.getVisibility());
        tap(R.id.rl_showorhide);
        assertEquals(View.VISIBLE, controls.getVisibility());
        tap(R.id.rl_showorhide);
        // In full screen, back leaves full screen instead of closing: the box returns to 240 dp,
        // the controls show again and the activity stays open.
        back();
        assertEquals(DensityUtils.dip2px(play, 240), box.getLayoutParams().height);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertFalse(play.isFinishing());
    }

    @Test
    public void qualitySwitchResumesAtTheSameSpotAndDownloadNamesTheEpisode() {
        open(0);
        SeekBar bar = (SeekBar) play.findViewById(R.id.sb_pro);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(120000);
        // The drag is imitated by calling the listener around setProgress, as a real touch would;
        // the activity is expected to seek when tracking stops.
        drag.onStopTrackingTouch(bar);
        settle();
        assertTrue(video.getCurrentPosition() >= 120000);
        // Picking 540P should rebuild the URL with pp=540p and resume at or past the 120000 ms
        // seek point, not from zero.
        tap(R.id.tv_720p);
        tapDialog("540P");
        String url = ReflectionHelpers.getField(play, "videoUrl");
        assertTrue(url, url.endsWith("?realvideoid=1_12&pp=540p"));
        waitUntil(video::isPlaying);
        assertTrue(video.getCurrentPosition() >= 120000);
        tap(R.id.tv_720p);
        tapDialog("360P");
        url = ReflectionHelpers.getField(play, "videoUrl");
        assertTrue(url, url.endsWith("?realvideoid=1_12&pp=360p"));

        // The download request is named after the current episode title, and the destination file
        // is that title plus .mp4.
        tap(R.id.tv_download);
        DownloadManager manager = (DownloadManager) play.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals("月光下的约定EP12", request.getTitle().toString());
        assertTrue(request.getDestination().getPath().endsWith("/月光下的约定EP12.mp4"));
    }

    @Test
    public void firstBackShowsTheExitAdOnceAndTheNextLeaves() {
        open(0);
        // A volume key must pass through without showing the exit toast.
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        // The first back only shows the press-again hint and keeps the activity; a second back
        // finishes it.
        back();
        assertFalse(play.isFinishing());
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        back();
        assertTrue(play.isFinishing());
    }

    private void back() {
        // A full press is sent as DOWN then UP, so the activity reacts whichever of the two it
        // handles.
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }
}
