/*
 * Retrofit GET sending pageid and type as query parameters, with the reply parsed into NtPics.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.NtPics;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

public interface PicApi {

    @GET("http://api.example/hanjupic/")

    Call<NtPics> listPics(@Query("pageid") String pageid, @Query("type") String type);

}
