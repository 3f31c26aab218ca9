/*
 * Retrofit GET filtered by year and paged by pageid, both sent as query parameters, returning
 * BannerInfoModel entries.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.ArrayList;

public interface InfoApi {

    @GET("http://api.example/hanjuinfo/")

    Call<ArrayList<BannerInfoModel>> listInfo(@Query("year") String year, @Query("pageid") String pageid);

}
