package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b.f;
import d.b.t;
import d.b_2;

import java.util.ArrayList;

public interface SearchApi {

    @f(a = "http://api.example/hanjusearch/")

    b_2<ArrayList<BannerInfoModel>> searchVideos(@t(a = "vname") String vname);

}
