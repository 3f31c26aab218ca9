/*
 * Tests the ranking and search pages of the series tab. Ranking rows must match the server's
 * weekly top list, show the fields of each series in a fixed order, and open the play screen with
 * the clicked series. An empty search sends nothing. A submitted name, or a tag, fills the results
 * from the matching server query, and clicking a result opens the play screen.
 */
package com.norrolin.hanjukankan.home.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.norrolin.hanjukankan.AppHarness;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.home.HomeActivity;
import com.norrolin.hanjukankan.model.BannerInfoModel;
import com.norrolin.hanjukankan.play.PlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RankingAndSearchTest extends AppHarness {

    /**
     * Selects a page of the series pager and lets it settle before returning. Page 1 is the
     * ranking page and page 2 is the search page.
     */
    private HomeActivity openPage(int page) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.videotype_vp_nv)).setCurrentItem(page);
        settle();
        return home;
    }

    @Test
    public void rankingListsTheWeekTopRowsAndOpensPlay() {
        HomeActivity home = openPage(1);
        RecyclerView ranking = (RecyclerView) home.findViewById(R.id.rc_weektop);
        waitUntil(() -> ranking.getChildCount() > 0);
        // The rows must list exactly the weekly top list for toptype=1, in server order.
        assertEquals(names(fetchSeries("http://api.example/hanjuweektop/?toptype=1")), shownSeries(ranking, "banners"));
        // The first row shows its texts in this order: name, weekly plays, year·state, cast and
        // score.
        assertEquals(Arrays.asList("月光下的约定", "周播放：9820k", "2018·更新至12", "韩智秀,尹承宇", "豆瓣8.6"),
                texts(ranking.getChildAt(0)));
        clickText(ranking, "第七号证人");
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The clicked series is passed as a serialized model under the extra "position".
        assertEquals("第七号证人", ((BannerInfoModel) play.getSerializableExtra("position")).getV_name());
    }

    @Test
    public void searchSendsTheSubmittedNameAndTagsSendTheirGenre() {
        HomeActivity home = openPage(2);
        SearchView search = (SearchView) home.findViewById(R.id.search_view_video);
        RecyclerView results = (RecyclerView) home.findViewById(R.id.rc_search_video);
        // Submitting an empty query leaves the results adapter unset, so an empty query never
        // fills the list.
        search.setQuery("", true);
        settle();
        assertNull(results.getAdapter());

        search.setQuery("月光", true);
        waitUntil(() -> results.getAdapter() != null);
        assertEquals(Arrays.asList("月光下的约定", "月光公主"), shownSeries(results, "videos"));

        clickText(home.findViewById(R.id.tag_3), "搞笑");
        // The tag is expected to load a full first page of ten rows from the jqtype query.
        waitUntil(() -> results.getAdapter().getItemCount() == 10);
        assertEquals(names(fetchSeries("http://api.example/hanjuJq/?pageid=1&jqtype=%E6%90%9E%E7%AC%91")),
                shownSeries(results, "videos"));
        waitUntil(() -> results.getChildCount() > 0);
        // Clicks the first text of the first result row, which must start the play screen.
        clickText(results.getChildAt(0), texts(results.getChildAt(0)).get(0));
        assertEquals(PlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
