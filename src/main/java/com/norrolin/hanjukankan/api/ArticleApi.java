/*
 * Retrofit GET sending pageid as a query parameter and parsing the reply into a
 * WeixinArticleModel.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.WeixinArticleModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

public interface ArticleApi {
    @GET("http://api.example/hanjuarticle")
    Call<WeixinArticleModel> getArticle(@Query("pageid") String pageid);
}
