/*
 * Fetches a play list and the related articles for a numbered item over HTTP and hands each parsed
 * result to the PlayActivity. Each method builds its own Retrofit client with a Gson converter and
 * enqueues one asynchronous request. It calls back into the activity when a response arrives, and
 * failures are dropped. On Android, Retrofit delivers these callbacks on the main thread, so the
 * activity may touch its views from them.
 */
package com.norrolin.hanjukankan.play;

import android.content.Context;

import com.norrolin.hanjukankan.api.AboutArticleApi;
import com.norrolin.hanjukankan.api.PlayBodyApi;
import com.norrolin.hanjukankan.model.PlayBodyModel;
import com.norrolin.hanjukankan.model.WeixinArticleModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public class PlayDataLoader {
    private Context context;
    private PlayActivity playActivity;

    public PlayDataLoader(Context context,PlayActivity playActivity) {
        this.context=context;
        this.playActivity=playActivity;
    }

    /**
     * The item number is sent as its decimal string, and a fresh Retrofit client is built on every
     * call.
     */
    public void loadPlayBody(int i){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://app.example/hanjuplaybody/").addConverterFactory(GsonConverterFactory.create()).build();
        PlayBodyApi playBodyApi= retrofit.create(PlayBodyApi.class);
        Call<ArrayList<PlayBodyModel>> call= playBodyApi.getPlayBody(i+"");
        call.enqueue(new Callback<ArrayList<PlayBodyModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PlayBodyModel>> call, Response<ArrayList<PlayBodyModel>> response) {
                // For a non-success HTTP status Retrofit returns a null body, and that null is
                // passed on unchanged; the list is handed over before initPlayList is called.
                playActivity.parsePlayList(response.body());
                playActivity.initPlayList();
            }

            // Network or conversion errors end here with no retry, and the activity receives
            // nothing.
            @Override
            public void onFailure(Call<ArrayList<PlayBodyModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Follows the same request pattern as loadPlayBody, against another base URL, and returns a
     * single object rather than a list.
     */
    public void loadAboutArticle(int i){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://app.example/hanjuaboutarticle/").addConverterFactory(GsonConverterFactory.create()).build();
        AboutArticleApi aboutArticleApi=retrofit.create(AboutArticleApi.class);
        Call<WeixinArticleModel> call=aboutArticleApi.getAboutArticle(i+"");
        call.enqueue(new Callback<WeixinArticleModel>() {
            @Override
            public void onResponse(Call<WeixinArticleModel> call, Response<WeixinArticleModel> response) {
                playActivity.showAboutArticles(response.body());
            }

            @Override
            public void onFailure(Call<WeixinArticleModel> call, Throwable t) {

            }
        });
    }

}
