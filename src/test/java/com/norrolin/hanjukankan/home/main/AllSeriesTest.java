/*
 * Tests the "all series" sub-page of the series tab: a grid loaded from the content server that is
 * filtered by year, genre and state sheets, paged by pulling up and reset by pulling down. The
 * expected names are fetched straight from the server endpoints and compared with the grid, so
 * each test pins which URL a choice makes the app request. The fields home and grid must be set
 * before the wait helpers read them.
 */
package com.norrolin.hanjukankan.home.main;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norrolin.hanjukankan.AppHarness;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.home.HomeActivity;
import com.norrolin.hanjukankan.home.main.hanjutype.hanjuyear.HanjuYearFragment;
import com.norrolin.hanjukankan.home.main.hanjutype.hanjuyear.HanjuYearLoader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertTrue;

public class AllSeriesTest extends AppHarness {
    /**
     * Base URL for the expected-data fetches; it must be the same server the app's requests reach.
     */
    private static final String API = "http://api.example/";

    private HomeActivity home;
    private RecyclerView grid;

    /**
     * Selects sub-page 1 of the year pager and waits for the first row, so later waits compare
     * against a grid that has loaded.
     */
    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.yearvideo_vp_nv)).setCurrentItem(1);
        grid = (RecyclerView) home.findViewById(R.id.rc_hanjuyear);
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
    }

    /**
     * Holds until the names shown in the grid equal the expected list exactly, including order and
     * length.
     */
    private void waitForSeries(List<String> expected) {
        waitUntil(() -> grid.getAdapter() != null && shownSeries(grid, "videos").equals(expected));
    }

    @Test
    public void yearGridFiltersByStateAndPagesWithPulls() {
        open();
        // With no choice made, the grid shows year 2018, page 1.
        waitForSeries(names(fetchSeries(API + "hanjuinfo/?year=2018&pageid=1")));
        assertTrue(texts(grid).toString(), texts(grid).contains("2018·更新至12"));

        // Clicking the toolbar entry opens a choice dialog, and tapDialog picks one of its items.
        clickText(home.findViewById(R.id.tv_tb03), "状态");
        tapDialog("已完结");
        List<String> finished = names(fetchSeries(API + "hanjuallend/?pageid=1"));
        waitForSeries(finished);
        assertTrue(texts(grid).get(1).endsWith("·完结"));

        ViewGroup refresh = (ViewGroup) home.findViewById(R.id.hanjuyear_video_sl);
        // Pulling up appends: the expected list is page 1 followed by page 2 of the same state
        // query. Pulling down afterwards goes back to page 1 alone.
        pull(refresh, false);
        List<String> twoPages = names(fetchSeries(API + "hanjuallend/?pageid=1"));
        twoPages.addAll(names(fetchSeries(API + "hanjuallend/?pageid=2")));
        waitForSeries(twoPages);
        pull(refresh, true);
        waitForSeries(finished);
    }

    @Test
    public void pullUpAfterAFailedFirstPageLoadsPageOne() {
        // The first page load is made to fail before traffic is routed back. Pulling up must then
        // fetch page 1, not page 2, so the expected row count is the size of page 1.
        offline();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.yearvideo_vp_nv)).setCurrentItem(1);
        settle();
        server.routeAppTraffic();
        grid = (RecyclerView) home.findViewById(R.id.rc_hanjuyear);
        pullUpUntil((ViewGroup) home.findViewById(R.id.hanjuyear_video_sl), grid,
                fetchSeries(API + "hanjuinfo/?year=2018&pageid=1").size());
    }

    @Test
    public void yearAndGenreSheetsReloadPageOneWithTheirQuery() {
        open();
        clickText(home.findViewById(R.id.tv_tb01), "年份");
        tapDialog("2017");
        waitForSeries(names(fetchSeries(API + "hanjuinfo/?year=2017&pageid=1")));
        clickText(home.findViewById(R.id.tv_tb02), "类型");
        tapDialog("喜剧");
        // The genre choice sends a jqtype query, the same query string that the search tag test
        // expects.
        waitForSeries(names(fetchSeries(API + "hanjuJq/?pageid=1&jqtype=%E6%90%9E%E7%AC%91")));
        clickText(home.findViewById(R.id.tv_tb03), "状态");
        tapDialog("连载中");
        waitForSeries(names(fetchSeries(API + "hanjuallstate/?pageid=1")));
    }

    @Test
    public void loaderSendsYear9999ToNewestAndState0ToFinished() {
        open();
        HanjuYearFragment fragment = (HanjuYearFragment) ((FragmentPagerAdapter)
                ((ViewPager) home.findViewById(R.id.yearvideo_vp_nv)).getAdapter()).getItem(1);
        // The loader is built around the fragment held by the pager adapter, so its results land
        // in the grid under test.
        HanjuYearLoader loader = new HanjuYearLoader(home, fragment);
        // Year 9999 must go to the newest-series endpoint, not to a year query with 9999 in it.
        loader.loadByYear(9999, 1);
        waitForSeries(names(fetchSeries(API + "hanjunewinfo/?pageid=1")));
        // The second argument is the state. State 0 selects the finished list, while 5 is expected
        // to select the ongoing-series list.
        loader.loadByState(1, 0);
        waitForSeries(names(fetchSeries(API + "hanjuallend/?pageid=1")));
        loader.loadByState(1, 5);
        waitForSeries(names(fetchSeries(API + "hanjuallstate/?pageid=1")));
    }
}
