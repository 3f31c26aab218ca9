package com.norrolin.hanjukankan.home.main.hanjutype.hanjunew;

import android.content.Context;

import com.norrolin.hanjukankan.api.AllStateApi;
import com.norrolin.hanjukankan.api.BannerInfoApi;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b_2;
import d.d_2;
import d.l;
import d.m;

import java.util.ArrayList;

/**
 * Fetches the banner list and the full list for HanjuReWeekFragment and passes each reply straight
 * to it.
 */
public class ReWeekLoader {
    private Context context;
    private HanjuReWeekFragment fragment;

    public ReWeekLoader(Context context, HanjuReWeekFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void requestBanners() {
        new m.a_2()
                .a("http://video.example/bannerinfo/")
                .a(d.a.a.a_2.a())
                .a()
                .a(BannerInfoApi.class)
                .getBannerInfo()
                .a(new d_2<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                        // The reply body goes to showBanners unchanged, and that method loops over
                        // it to collect image addresses.
                        fragment.showBanners(response.b());
                    }

                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }

    public void requestAllStates() {
        new m.a_2()
                .a("http://video.example/hanjuallstate/")
                .a(d.a.a.a_2.a())
                .a()
                .a(AllStateApi.class)
                .listAllState("1")
                .a(new d_2<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                        fragment.showList(response.b());
                    }

                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }
}
