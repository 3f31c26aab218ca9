/*
 * Retrofit GET on a separate host returning the raw ResponseBody, left unconverted for the caller.
 */
package com.norrolin.hanjukankan.api;

import retrofit2.http.GET;
import retrofit2.Call;

import okhttp3.ResponseBody;

public interface ServiceTimeApi {

    @GET("http://service.example/homepage/getservicetime/")

    Call<ResponseBody> getServiceTime();
}
