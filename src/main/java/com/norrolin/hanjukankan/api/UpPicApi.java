package com.norrolin.hanjukankan.api;

import d.b.f;
import d.b.t;
import d.b_2;

import okhttp3.ResponseBody;

public interface UpPicApi {
    @f(a = "http://api.example/hanjuuppic/")
    b_2<ResponseBody> uploadPic(@t(a = "pagelinks") String pagelinks, @t(a = "upuser") String upuser);
}
