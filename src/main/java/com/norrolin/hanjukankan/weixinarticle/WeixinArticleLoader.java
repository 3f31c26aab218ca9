/*
 * Fetches one page of articles through a Retrofit ArticleApi with Gson conversion and hands the
 * body and page number to the owning fragment's onArticlesLoaded. Each loadPage call builds its
 * own Retrofit instance and sends the page number as a string. Any exception thrown while the
 * fragment applies a page is caught and dropped here.
 */
package com.norrolin.hanjukankan.weixinarticle;

import android.content.Context;

import com.norrolin.hanjukankan.api.ArticleApi;
import com.norrolin.hanjukankan.model.WeixinArticleModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WeixinArticleLoader {

    private Context context;
    /**
     * Receives the results; loadPage calls back into it from the Retrofit callback.
     */
    private WeixinArticleFragment fragment;

    /**
     *
     * @param fragment 在view中调用一些方法
     */
    public WeixinArticleLoader(Context context, WeixinArticleFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void loadPage(final int page) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.articles.example/homepage/nt_pic/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ArticleApi api = retrofit.create(ArticleApi.class);
        Call<WeixinArticleModel> call = api.getArticle("" + page);
        call.enqueue(new Callback<WeixinArticleModel>() {
            @Override
            public void onResponse(Call<WeixinArticleModel> call, Response<WeixinArticleModel> response) {
                try {
                    // The page number is captured from the call rather than read from the
                    // response, so the fragment knows which page this body is.
                    fragment.onArticlesLoaded(response.body(), page);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<WeixinArticleModel> call, Throwable t) {

            }
        });
    }
}
