package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b.f;
import d.b.t;
import d.b_2;

import java.util.ArrayList;

public interface JqApi {

    @f(a = "http://api.example/hanjuJq/")

    b_2<ArrayList<BannerInfoModel>> listJq(@t(a = "pageid") String pageid, @t(a = "jqtype") String jqtype);

}
