package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.PlayBodyModel;

import d.b.f;
import d.b.t;
import d.b_2;

import java.util.ArrayList;

public interface PlayBodyApi {
    @f(a = "http://api.example/hanjuplaybody/")
    b_2<ArrayList<PlayBodyModel>> getPlayBody(@t(a = "vid") String vid);
}
