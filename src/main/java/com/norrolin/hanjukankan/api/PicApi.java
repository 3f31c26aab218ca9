package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.NtPics;

import d.b.f;
import d.b.t;
import d.b_2;

public interface PicApi {

    @f(a = "http://api.example/hanjupic/")

    b_2<NtPics> listPics(@t(a = "pageid") String pageid, @t(a = "type") String type);

}
