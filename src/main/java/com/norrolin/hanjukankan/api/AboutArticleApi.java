package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.WeixinArticleModel;

import d.b.f;
import d.b.t;
import d.b_2;

public interface AboutArticleApi {
    @f(a = "http://api.example/hanjuaboutarticle/")
    b_2<WeixinArticleModel> getAboutArticle(@t(a = "vid") String vid);
}
