package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b.f;
import d.b_2;

import java.util.ArrayList;

public interface BannerInfoApi {
    @f(a = "http://api.example/bannerinfo/")
    b_2<ArrayList<BannerInfoModel>> getBannerInfo();
}
