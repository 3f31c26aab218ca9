package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b.f;
import d.b.t;
import d.b_2;

import java.util.ArrayList;

public interface NewInfoApi {

    @f(a = "http://api.example/hanjunewinfo/")

    b_2<ArrayList<BannerInfoModel>> listNewInfo(@t(a = "pageid") String pageid);

}
