/*
 * Robolectric tests for the article tab of HomeActivity and its paging by pull gestures. They also
 * cover WebActivity, which loads an article link and closes on its button.
 */
package com.norrolin.hanjukankan.weixinarticle;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norrolin.hanjukankan.AppHarness;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.home.HomeActivity;
import com.norrolin.hanjukankan.webpage.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleTest extends AppHarness {

    @Test
    public void articlesPageWithPullsAndOpenTheirLink() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.main_tb)).getTabAt(2).select();
        settle();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.wxarticle_rc);
        waitUntil(() -> list.getChildCount() > 0);
        // The first page holds ten articles.
        assertEquals(10, list.getAdapter().getItemCount());
        ViewGroup refresh = (ViewGroup) home.findViewById(R.id.weixinarticle_sl);
        // Pulling with false is expected to append the next page, taking ten items to 17; pulling
        // with true is expected to reload only the first page.
        pull(refresh, false);
        waitUntil(() -> list.getAdapter().getItemCount() == 17);
        pull(refresh, true);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        clickText(list, texts(list).get(0));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.example/article/1.html", web.getStringExtra("webpage"));
    }

    @Test
    public void pullUpAsksAgainForAPageThatFailed() {
        // With traffic cut off, the first page load fails, so the list starts empty.
        offline();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.main_tb)).getTabAt(2).select();
        settle();
        server.routeAppTraffic();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.wxarticle_rc);
        ViewGroup refresh = (ViewGroup) home.findViewById(R.id.weixinarticle_sl);
        // A pull-up after that failure must request the first page again, reaching ten items.
        pullUpUntil(refresh, list, 10);
        offline();
        // A second page that failed offline must likewise be requested again rather than skipped,
        // reaching 17.
        pull(refresh, false);
        settle();
        server.routeAppTraffic();
        pullUpUntil(refresh, list, 17);
    }

    @Test
    public void webPageLoadsItsLinkAndCloses() {
        Intent intent = new Intent().putExtra("webpage", "http://api.example/article/3.html");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The URL from the "webpage" extra is loaded unchanged.
        assertEquals("http://api.example/article/3.html", shadowOf((WebView) page.findViewById(R.id.web_wv)).getLastLoadedUrl());
        page.findViewById(R.id.bt_close_web).performClick();
        assertTrue(page.isFinishing());
    }
}
