package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.Sharepic;

import d.b.f;
import d.b.t;
import d.b_2;

public interface SharePicApi {
    @f(a = "http://api.example/hanjusharepic/")
    b_2<Sharepic> getSharePic(@t(a = "pageid") String pageid);
}
