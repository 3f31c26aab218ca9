/*
 * Retrofit GET to an absolute URL sending vid as a query parameter, parsed into a
 * WeixinArticleModel.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.WeixinArticleModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

public interface AboutArticleApi {
    @GET("http://api.example/hanjuaboutarticle/")
    Call<WeixinArticleModel> getAboutArticle(@Query("vid") String vid);
}
