package com.norrolin.hanjukankan.api;

import d.b.f;
import d.b_2;

import okhttp3.ResponseBody;

public interface ServiceTimeApi {

    @f(a = "http://service.example/homepage/getservicetime/")

    b_2<ResponseBody> getServiceTime();
}
