package com.norrolin.hanjukankan.pic.uppics;

import android.content.Context;

import com.norrolin.hanjukankan.api.SharePicApi;
import com.norrolin.hanjukankan.model.Sharepic;

import d.a.a.a_2;
import d.b_2;
import d.d_2;
import d.l;
import d.m;

/**
 * Requests one page of shared pictures and passes the response body, together with the requested
 * page number, to the fragment.
 */
public class SharePicLoader {
    private Context context;
    private UppicFragment fragment;

    public SharePicLoader(Context ctx,UppicFragment fragment){
            this.context = ctx;
            this.fragment = fragment;
    }

    /**
     * page is final so the callback can tell setPics which page this response belongs to. It is
     * sent as a decimal string.
     */
    public void loadPage(final int page){
        m ret = new m.a_2().a("http://api.example/homepage/sharepic/")
                .a(a_2.a())
                .a();
        SharePicApi micromovieApi = ret.a(SharePicApi.class);
        b_2<Sharepic> picCall =
                micromovieApi.getSharePic(""+page);
        picCall.a(new d_2<Sharepic>() {
            @Override
            public void a(b_2<Sharepic> call, l<Sharepic> response) {
                fragment.setPics(response.b(),page);
            }

            @Override
            public void a(b_2<Sharepic> call, Throwable t) {

            }
        });
    }
}
