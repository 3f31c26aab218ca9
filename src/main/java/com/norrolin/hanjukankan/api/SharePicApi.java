/*
 * Retrofit GET sending pageid as a query parameter, with the reply parsed into a Sharepic.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.Sharepic;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

public interface SharePicApi {
    @GET("http://api.example/hanjusharepic/")
    Call<Sharepic> getSharePic(@Query("pageid") String pageid);
}
