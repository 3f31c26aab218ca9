/*
 * Retrofit GET sending pageid and jqtype as query parameters and returning the matching
 * BannerInfoModel list.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.ArrayList;

public interface JqApi {

    @GET("http://api.example/hanjuJq/")

    Call<ArrayList<BannerInfoModel>> listJq(@Query("pageid") String pageid, @Query("jqtype") String jqtype);

}
