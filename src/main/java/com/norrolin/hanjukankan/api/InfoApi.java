package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b.f;
import d.b.t;
import d.b_2;

import java.util.ArrayList;

public interface InfoApi {

    @f(a = "http://api.example/hanjuinfo/")

    b_2<ArrayList<BannerInfoModel>> listInfo(@t(a = "year") String year, @t(a = "pageid") String pageid);

}
