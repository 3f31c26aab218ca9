package com.norrolin.hanjukankan.home.ucenter;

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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServiceTimeTest extends AppHarness {

    @Test
    public void userCentreShowsAndSavesTheServiceTime() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(R.id.main_frame, new UcenterFragment()).commitNow();
        TextView shown = (TextView) home.findViewById(R.id.ucenter_tv_qiandao);
        waitUntil(() -> shown.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(shown.getText().toString(), SpUtils.getString2(app, AppConfig.SERVICE_TIME));
    }

    @Test
    public void fetcherFallsBackToTheSavedTimeWhenTheBodyIsMissing() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("http.proxyPort", "" + failing.getAddress().getPort());
        SpUtils.putString(app, AppConfig.SERVICE_TIME, "2026-01-02 03:04:05");
        List<String> times = new ArrayList<>();
        new ServiceTimeFetcher(app, times::add).requestServiceTime();
        waitUntil(() -> !times.isEmpty());
        failing.stop(0);
        assertEquals("2026-01-02 03:04:05", times.get(0));
        assertTrue(times.size() == 1);
    }
}
