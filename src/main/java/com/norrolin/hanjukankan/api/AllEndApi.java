/*
 * Retrofit GET to an absolute URL that fetches one page, chosen by pageid, as a list of
 * BannerInfoModel.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.ArrayList;

public interface AllEndApi {

    @GET("http://api.example/hanjuallend/")

    Call<ArrayList<BannerInfoModel>> listAllEnd(@Query("pageid") String pageid);

}
