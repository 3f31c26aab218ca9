/*
 * Robolectric tests of the home activity's bottom tabs and nested pagers. The first test checks
 * the tab titles and the selected colour. It also checks that each tab's fragment is added under a
 * fixed tag on its first visit and is afterwards only hidden or shown, never rebuilt. It checks
 * that page start and end lines are logged under the "MiStat" tag as well. The second test checks
 * the pages and sub-tabs inside the series tab, and that recreating the activity leaves exactly
 * one series fragment.
 */
package com.norrolin.hanjukankan.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.norrolin.hanjukankan.AppHarness;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.home.main.MainFragment;
import com.norrolin.hanjukankan.home.main.hanjusearch.SearchFragment;
import com.norrolin.hanjukankan.home.main.hanjutype.HanjuTypeFragment;
import com.norrolin.hanjukankan.home.main.hanjutype.hanjunew.HanjuReWeekFragment;
import com.norrolin.hanjukankan.home.main.hanjutype.hanjuyear.HanjuYearFragment;
import com.norrolin.hanjukankan.home.topbang.MainTopFragment;
import com.norrolin.hanjukankan.home.ucenter.UcenterFragment;
import com.norrolin.hanjukankan.pic.PicFragment;
import com.norrolin.hanjukankan.weixinarticle.WeixinArticleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppHarness {

    @Test
    public void tabsAddEachFragmentOnFirstVisitThenOnlyHideAndShowIt() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.main_tb);
        // The helper joins the tab texts with single spaces, so this pins both the number and the
        // order of the four tabs.
        assertEquals("剧集 图片 文章 我的", titles(tabs));
        int green = home.getResources().getColor(R.color.colorGreen2);
        // The colour is read for the selected state only, with 0 as the fallback, so an unset
        // selected colour makes the comparison fail.
        assertEquals(green, tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0));

        FragmentManager fragments = home.getSupportFragmentManager();
        // The tags are used as they stand. "home" holds the series fragment, "top" the pictures,
        // "ucenter" the articles and "user" the user centre, and these pairings are asserted
        // below.
        Fragment series = fragments.findFragmentByTag("home");
        assertTrue(series instanceof MainFragment);
        tabs.getTabAt(1).select();
        // The tab change is let to finish before the lookup, because the fragment for a tab only
        // exists after its first selection has been processed.
        settle();
        Fragment pictures = fragments.findFragmentByTag("top");
        assertTrue(pictures instanceof PicFragment);
        assertTrue(series.isHidden() && !pictures.isHidden());
        tabs.getTabAt(2).select();
        settle();
        Fragment articles = fragments.findFragmentByTag("ucenter");
        assertTrue(articles instanceof WeixinArticleFragment);
        tabs.getTabAt(3).select();
        settle();
        assertTrue(fragments.findFragmentByTag("user") instanceof UcenterFragment);
        tabs.getTabAt(1).select();
        settle();
        // The same instance comes back on a second visit, which proves that a revisited fragment
        // is reused and not added again.
        assertSame(pictures, fragments.findFragmentByTag("top"));
        // Only the selected tab's fragment is visible, and the articles fragment stays hidden
        // after the switch away from it.
        assertTrue(articles.isHidden() && !pictures.isHidden());

        assertTrue(messages().contains("page start 主界面"));
        // After pause and stop, the last MiStat line must be a page end, so no other statistics
        // line may be logged after it.
        controller.pause().stop();
        List<String> stats = messages();
        assertTrue(stats.get(stats.size() - 1).startsWith("page end"));
    }

    @Test
    public void seriesTabHoldsItsPagesAndTheirSubTabs() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals("韩剧 排行榜 搜索", titles((TabLayout) home.findViewById(R.id.videotype_tb_nv)));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.videotype_vp_nv)).getAdapter();
        assertTrue(pages.getItem(0) instanceof HanjuTypeFragment);
        assertTrue(pages.getItem(1) instanceof MainTopFragment);
        assertTrue(pages.getItem(2) instanceof SearchFragment);
        assertEquals("最近更新 全部", titles((TabLayout) home.findViewById(R.id.tb_year_video)));
        FragmentPagerAdapter sub = (FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.yearvideo_vp_nv)).getAdapter();
        assertTrue(sub.getItem(0) instanceof HanjuReWeekFragment);
        assertTrue(sub.getItem(1) instanceof HanjuYearFragment);
        // The recent-updates list is found through the activity, so the first series page is laid
        // out as soon as the activity is set up.
        assertNotNull(home.findViewById(R.id.rc_new));

        // Recreation restores fragments from saved state. The count of exactly one guards against
        // the series fragment being added again on top of the restored one.
        home = controller.recreate().get();
        int seriesFragments = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            seriesFragments += fragment instanceof MainFragment ? 1 : 0;
        }
        assertEquals(1, seriesFragments);
        assertNotNull(home.findViewById(R.id.rc_new));
    }

    /**
     * Builds one string from the tab texts with no leading space. For example, four tabs give "剧集
     * 图片 文章 我的".
     */
    private static String titles(TabLayout tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return out.toString();
    }

    /**
     * Returns the messages logged under the "MiStat" tag in the order they were logged, which is
     * why the last element is checked after stop.
     */
    private static List<String> messages() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiStat")) {
            out.add(item.msg);
        }
        return out;
    }
}
