/*
 * Retrofit GET with no parameters, returning the banner entries as a BannerInfoModel list.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.http.GET;
import retrofit2.Call;

import java.util.ArrayList;

public interface BannerInfoApi {
    @GET("http://api.example/bannerinfo/")
    Call<ArrayList<BannerInfoModel>> getBannerInfo();
}
