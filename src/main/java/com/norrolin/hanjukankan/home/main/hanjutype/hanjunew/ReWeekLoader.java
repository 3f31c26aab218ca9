/*
 * Fetches banner items and a list for HanjuReWeekFragment through Retrofit with Gson decoding, and
 * each call builds its own Retrofit client for its base URL. The calls are enqueued, so results
 * come back later on the callbacks, which pass the decoded ArrayList of BannerInfoModel straight
 * to the fragment. onFailure does nothing, so a failed request leaves that part of the screen
 * unfilled.
 */
package com.norrolin.hanjukankan.home.main.hanjutype.hanjunew;

import android.content.Context;

import com.norrolin.hanjukankan.api.AllStateApi;
import com.norrolin.hanjukankan.api.BannerInfoApi;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public class ReWeekLoader {
    private Context context;
    /**
     * Target of both callbacks: showBanners gets the banner data and showList gets the list.
     */
    private HanjuReWeekFragment fragment;

    public ReWeekLoader(Context context, HanjuReWeekFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Calls BannerInfoApi.getBannerInfo with no arguments; the body goes to showBanners, which
     * loops over it to collect the image URLs.
     */
    public void requestBanners() {
        new Retrofit.Builder()
                .baseUrl("http://video.example/bannerinfo/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BannerInfoApi.class)
                .getBannerInfo()
                .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                        fragment.showBanners(response.body());
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }

    /**
     * Calls AllStateApi.listAllState with a fixed argument "1"; the body goes to showList as the
     * list's full contents.
     */
    public void requestAllStates() {
        new Retrofit.Builder()
                .baseUrl("http://video.example/hanjuallstate/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AllStateApi.class)
                .listAllState("1")
                .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                        // Retrofit on Android delivers this callback on the main thread, so the
                        // fragment may touch its views directly.
                        fragment.showList(response.body());
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }
}
