/*
 * Fetches one page of shared pictures over Retrofit and hands the parsed Sharepic to
 * UppicFragment.setPics together with the page number it asked for. Each loadPage call is
 * independent and asynchronous, so the fragment decides which page to request and how to merge the
 * results.
 */
package com.norrolin.hanjukankan.pic.uppics;

import android.content.Context;

import com.norrolin.hanjukankan.api.SharePicApi;
import com.norrolin.hanjukankan.model.Sharepic;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SharePicLoader {
    private Context context;
    private UppicFragment fragment;

    public SharePicLoader(Context ctx,UppicFragment fragment){
            this.context = ctx;
            this.fragment = fragment;
    }

    public void loadPage(final int page){
        // A new Retrofit client and service are built on every call. The page number is sent to
        // getSharePic as a decimal string, so page 3 becomes "3".
        Retrofit ret = new Retrofit.Builder().baseUrl("http://api.example/homepage/sharepic/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        SharePicApi micromovieApi = ret.create(SharePicApi.class);
        Call<Sharepic> picCall =
                micromovieApi.getSharePic(""+page);
        picCall.enqueue(new Callback<Sharepic>() {
            @Override
            public void onResponse(Call<Sharepic> call, Response<Sharepic> response) {
                // page is the final parameter captured by this callback. setPics therefore learns
                // which request answered, even when several requests overlap.
                fragment.setPics(response.body(),page);
            }

            // Nothing is reported on failure, so setPics is not called and the fragment's page and
            // data stay as they were.
            @Override
            public void onFailure(Call<Sharepic> call, Throwable t) {

            }
        });
    }
}
