/*
 * Sends pagelinks and upuser as query parameters of a GET request and hands back the raw
 * ResponseBody.
 */
package com.norrolin.hanjukankan.api;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import okhttp3.ResponseBody;

public interface UpPicApi {
    @GET("http://api.example/hanjuuppic/")
    Call<ResponseBody> uploadPic(@Query("pagelinks") String pagelinks, @Query("upuser") String upuser);
}
