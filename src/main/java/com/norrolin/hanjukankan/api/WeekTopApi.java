package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b.f;
import d.b.t;
import d.b_2;

import java.util.ArrayList;

public interface WeekTopApi {

    @f(a = "http://api.example/hanjuweektop/")

    b_2<ArrayList<BannerInfoModel>> listWeekTop(@t(a = "toptype") String toptype);

}
