/*
 * Retrofit GET that sends the search text as the vname query parameter and returns BannerInfoModel
 * results.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.ArrayList;

public interface SearchApi {

    @GET("http://api.example/hanjusearch/")

    Call<ArrayList<BannerInfoModel>> searchVideos(@Query("vname") String vname);

}
