/*
 * Retrofit GET sending vid as a query parameter and returning a list of PlayBodyModel entries.
 */
package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.PlayBodyModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.ArrayList;

public interface PlayBodyApi {
    @GET("http://api.example/hanjuplaybody/")
    Call<ArrayList<PlayBodyModel>> getPlayBody(@Query("vid") String vid);
}
