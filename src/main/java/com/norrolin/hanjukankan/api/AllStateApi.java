package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b.f;
import d.b.t;
import d.b_2;

import java.util.ArrayList;

public interface AllStateApi {

    @f(a = "http://api.example/hanjuallstate/")

    b_2<ArrayList<BannerInfoModel>> listAllState(@t(a = "pageid") String pageid);

}
