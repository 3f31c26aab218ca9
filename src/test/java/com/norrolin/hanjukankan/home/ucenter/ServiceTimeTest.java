/*
 * Tests the server-time display in the user centre, and the fallback of ServiceTimeFetcher. The
 * first test waits until the shown time has the shape yyyy-MM-dd HH:mm:ss and then requires that
 * exact string in preferences. The second test points the HTTP proxy at a local server that
 * answers once with an error and no body, then with a cut-off body. Both times the callback must
 * get the saved time.
 */
package com.norrolin.hanjukankan.home.ucenter;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.norrolin.hanjukankan.AppHarness;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.home.HomeActivity;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.SpUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class ServiceTimeTest extends AppHarness {

    @Test
    public void userCentreShowsAndSavesTheServiceTime() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.main_tb)).getTabAt(3).select();
        settle();
        TextView shown = (TextView) home.findViewById(R.id.ucenter_tv_qiandao);
        // The regex accepts only the full date and time shape, so a placeholder or partly set text
        // keeps the wait going.
        waitUntil(() -> shown.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(shown.getText().toString(), SpUtils.getString(app, AppConfig.SERVICE_TIME));
    }

    @Test
    public void fetcherFallsBackToTheSavedTimeWhenTheBodyIsMissingOrCutOff() throws Exception {
        // Port 0 lets the system pick any free port; the port chosen is read back for the proxy
        // setting.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger calls = new AtomicInteger();
        failing.createContext("/", exchange -> {
            // The first call gets status 500 with length -1, which means no body. Later calls
            // declare 100 bytes, send only 4, then close, so the body arrives cut off.
            if (calls.getAndIncrement() == 0) {
                exchange.sendResponseHeaders(500, -1);
            } else {
                exchange.sendResponseHeaders(200, 100);
                exchange.getResponseBody().write("2026".getBytes());
            }
            exchange.close();
        });
        failing.start();
        // Pointing the proxy port at this server sends the fetcher's requests to it.
        System.setProperty("http.proxyPort", "" + failing.getAddress().getPort());
        // The time seeded here is what both failing requests must report.
        SpUtils.putString(app, AppConfig.SERVICE_TIME, "2026-01-02 03:04:05");
        List<String> times = new ArrayList<>();
        new ServiceTimeFetcher(app, times::add).requestServiceTime();
        waitUntil(() -> !times.isEmpty());
        new ServiceTimeFetcher(app, times::add).requestServiceTime();
        waitUntil(() -> times.size() == 2);
        failing.stop(0);
        assertEquals(Arrays.asList("2026-01-02 03:04:05", "2026-01-02 03:04:05"), times);
    }
}
