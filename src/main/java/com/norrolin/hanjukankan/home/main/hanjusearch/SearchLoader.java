package com.norrolin.hanjukankan.home.main.hanjusearch;

import android.content.Context;
import android.util.Log;

import com.norrolin.hanjukankan.api.JqApi;
import com.norrolin.hanjukankan.api.SearchApi;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b_2;
import d.d_2;
import d.l;
import d.m;

import java.util.ArrayList;

/**
 * Sends the requests for the search page and passes each list reply to the fragment it was built
 * with.
 */
public class SearchLoader {
    private Context context;
    private SearchFragment fragment;

    public SearchLoader(Context context, SearchFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void requestSearch(String s) {
        // A new chain is built for every request. The query text goes to searchVideos unchanged.
        new m.a_2()
                .a("http://video.example/hanjusearch/")
                .a(d.a.a.a_2.a())
                .a()
                .a(SearchApi.class)
                .searchVideos(s)
                .a(new d_2<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                        // Logs the reply list under the "testdebug" tag before it is shown.
                        Log.i("testdebug", String.valueOf(response.b()) + "<<<<<<<");
                        fragment.showResults(response.b());
                    }

                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }

    public void requestTag(String s) {
        new m.a_2()
                .a("http://video.example/hanjuJq/")
                .a(d.a.a.a_2.a())
                .a()
                .a(JqApi.class)
                .listJq("1", s)
                .a(new d_2<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                        fragment.showResults(response.b());
                    }

                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }
}
