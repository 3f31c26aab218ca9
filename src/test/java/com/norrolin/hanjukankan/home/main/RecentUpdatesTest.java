/*
 * Tests the recent-updates page and its adapters. The first test checks that the banner and grid
 * are filled from the server and that both open the play screen with the clicked series and a
 * list. The second drives ReweekAdapter directly: it checks the day rows starting from today, the
 * series airing on each day, and the row that lists every series. The third checks that
 * HomeOneAdapter shows at most nine items and how it formats year and state.
 */
package com.norrolin.hanjukankan.home.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.norrolin.hanjukankan.AppHarness;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.HomeOneAdapter;
import com.norrolin.hanjukankan.adapter.ReweekAdapter;
import com.norrolin.hanjukankan.home.HomeActivity;
import com.norrolin.hanjukankan.model.BannerInfoModel;
import com.norrolin.hanjukankan.play.PlayActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecentUpdatesTest extends AppHarness {

    @Test
    public void bannerAndRecentGridComeFromTheServerAndOpenPlay() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) home.findViewById(R.id.rc_new);
        waitUntil(() -> rows.getChildCount() > 0);
        RecyclerView recent = (RecyclerView) home.findViewById(R.id.rc_new_new);
        // The recent grid shows 9 items, although the list it passes on when an item is clicked
        // holds 10.
        assertEquals(9, recent.getAdapter().getItemCount());
        assertEquals(8, rows.getAdapter().getItemCount());

        Banner banner = (Banner) home.findViewById(R.id.banner_new);
        // The click is repeated inside the wait because the banner may not have its data yet.
        // Peeking leaves the recorded start in place, so the get below still returns it.
        waitUntil(() -> {
            banner.performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent fromBanner = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), fromBanner.getComponent().getClassName());
        assertEquals(1, ((BannerInfoModel) fromBanner.getSerializableExtra("position")).getV_id());
        // A banner click passes the 4 banner items as "data", while a grid click passes all 10
        // recent items.
        assertEquals(4, ((List<?>) fromBanner.getSerializableExtra("data")).size());

        clickText(recent, "第七号证人");
        Intent fromGrid = shadowOf(home).getNextStartedActivity();
        assertEquals("第七号证人", ((BannerInfoModel) fromGrid.getSerializableExtra("position")).getV_name());
        assertEquals(10, ((List<?>) fromGrid.getSerializableExtra("data")).size());
    }

    @Test
    public void weekRowsStartTodayAndHoldTheSeriesAiringThatDay() {
        String[] days = {"日", "一", "二", "三", "四", "五", "六"};
        String[] labels = {"周日(日)", "周一(月)", "周二(火)", "周三(水)", "周四(木)", "周五(金)", "周六(土)"};
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6, which
        // lines up with the days and labels arrays.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        ArrayList<BannerInfoModel> series = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Series i airs on day i and the day after it.
            series.add(model("s" + i, days[i] + days[(i + 1) % 7]));
        }
        ReweekAdapter adapter = new ReweekAdapter(app, series);
        FrameLayout parent = new FrameLayout(app);
        for (int offset = 0; offset < 7; offset++) {
            // Positions 1 to 7 are day rows, and row offset shows day (today + offset) % 7. For
            // example, with today = 3 (Wednesday) and offset 5, the row shows (3 + 5) % 7 = 1,
            // Monday.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(offset + 1));
            adapter.onBindViewHolder(holder, offset + 1);
            assertEquals(labels[(today + offset) % 7], texts(holder.itemView).get(0));
            RecyclerView day = (RecyclerView) holder.itemView.findViewById(R.id.rc_weekmovies);
            List<String> shown = shownSeries(day, "banners");
            int d = (today + offset) % 7;
            assertEquals(shown.toString(), 2, shown.size());
            // Day d must show series d, which airs on d, and series d - 1, which airs on the day
            // after itself. (d + 6) % 7 wraps this, so for d = 0 it gives 6.
            assertTrue(shown.contains("s" + d) && shown.contains("s" + (d + 6) % 7));
        }
        // Position 0 holds a nested list that shows all seven series.
        RecyclerView.ViewHolder all = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(all, 0);
        assertEquals(7, ((RecyclerView) all.itemView).getAdapter().getItemCount());
    }

    @Test
    public void homeGridShowsAtMostNineRows() {
        ArrayList<BannerInfoModel> many = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            many.add(model("s" + i, ""));
        }
        // 14 items are capped at 9, while 5 items stay at 5.
        assertEquals(9, new HomeOneAdapter(app, many, 0, many).getItemCount());
        ArrayList<BannerInfoModel> few = new ArrayList<>(many.subList(0, 5));
        assertEquals(5, new HomeOneAdapter(app, few, 1, many).getItemCount());
        HomeOneAdapter adapter = new HomeOneAdapter(app, few, 1, many);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // With state 0 and year 2015, the second text must read "2015·完结", which is the year·state
        // field.
        few.get(0).setV_state(0);
        few.get(0).setV_publishyear(2015);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("2015·完结", texts(holder.itemView).get(1));
    }

    /**
     * Builds a model with a name and an air-day string. The state is fixed at 3 for every model.
     */
    static BannerInfoModel model(String name, String reweek) {
        BannerInfoModel model = new BannerInfoModel();
        model.setV_name(name);
        model.setV_reweek(reweek);
        model.setV_state(3);
        return model;
    }
}
