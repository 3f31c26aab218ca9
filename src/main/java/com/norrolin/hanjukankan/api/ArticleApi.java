package com.norrolin.hanjukankan.api;

import com.norrolin.hanjukankan.model.WeixinArticleModel;

import d.b.f;
import d.b.t;
import d.b_2;

public interface ArticleApi {
    @f(a = "http://api.example/hanjuarticle")
    b_2<WeixinArticleModel> getArticle(@t(a = "pageid") String pageid);
}
