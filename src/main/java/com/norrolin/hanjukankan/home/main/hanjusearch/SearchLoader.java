/*
 * Runs the search and tag requests for SearchFragment with Retrofit and Gson, and hands the
 * decoded list to the fragment's showResults. Each request builds a fresh Retrofit instance for
 * its own base URL and enqueues the call, so results arrive later through a callback rather than
 * as a return value. onFailure is empty, so after a failed request the fragment is not called and
 * its list stays as it was.
 */
package com.norrolin.hanjukankan.home.main.hanjusearch;

import android.content.Context;
import android.util.Log;

import com.norrolin.hanjukankan.api.JqApi;
import com.norrolin.hanjukankan.api.SearchApi;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public class SearchLoader {
    private Context context;
    /**
     * Receives every successful response through showResults.
     */
    private SearchFragment fragment;

    public SearchLoader(Context context, SearchFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Sends the query text s unchanged to SearchApi.searchVideos; the response body, the list of
     * matches, goes straight to showResults.
     */
    public void requestSearch(String s) {
        new Retrofit.Builder()
                .baseUrl("http://video.example/hanjusearch/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SearchApi.class)
                .searchVideos(s)
                .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                        // Logs the body's string form under a fixed tag before display;
                        // String.valueOf prints "null" when there is no body.
                        Log.i("testdebug", String.valueOf(response.body()) + "<<<<<<<");
                        fragment.showResults(response.body());
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }

    /**
     * Calls JqApi.listJq with a fixed first argument "1" and the tag s as the second; the result
     * is shown the same way as a search result.
     */
    public void requestTag(String s) {
        new Retrofit.Builder()
                .baseUrl("http://video.example/hanjuJq/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(JqApi.class)
                .listJq("1", s)
                .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                        fragment.showResults(response.body());
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }
}
