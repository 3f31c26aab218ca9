/*
 * Retrofit GET whose absolute URL overrides any base URL; toptype selects the ranking, returned as
 * BannerInfoModel entries.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.ArrayList;

public interface WeekTopApi {

    @GET("http://api.example/hanjuweektop/")

    Call<ArrayList<BannerInfoModel>> listWeekTop(@Query("toptype") String toptype);

}
