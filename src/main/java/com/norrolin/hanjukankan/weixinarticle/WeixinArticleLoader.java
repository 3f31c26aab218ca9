package com.norrolin.hanjukankan.weixinarticle;

import android.content.Context;

import com.norrolin.hanjukankan.api.ArticleApi;
import com.norrolin.hanjukankan.model.WeixinArticleModel;

import d.b_2;
import d.d_2;
import d.l;
import d.m;

public class WeixinArticleLoader {

    private Context context;
    private WeixinArticleFragment fragment;

    /**
     *
     * @param fragment 在view中调用一些方法
     */
    public WeixinArticleLoader(Context context, WeixinArticleFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * The result reaches fragment.onArticlesLoaded with the requested page, which decides replace
     * or append.
     */
    public void loadPage(final int page) {
        m retrofit = new m.a_2()
                .a("http://api.articles.example/homepage/nt_pic/")
                .a(d.a.a.a_2.a())
                .a();
        ArticleApi api = retrofit.a(ArticleApi.class);
        // The page number is sent as a string.
        b_2<WeixinArticleModel> call = api.getArticle("" + page);
        call.a(new d_2<WeixinArticleModel>() {
            @Override
            public void a(b_2<WeixinArticleModel> call, l<WeixinArticleModel> response) {
                // Any exception while handing the result to the fragment is dropped here.
                try {
                    fragment.onArticlesLoaded(response.b(), page);
                } catch (Exception e) {
                }
            }

            @Override
            public void a(b_2<WeixinArticleModel> call, Throwable t) {

            }
        });
    }
}
