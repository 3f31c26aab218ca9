package com.norrolin.hanjukankan.home.main.hanjutype.hanjuyear;

import android.content.Context;

import com.norrolin.hanjukankan.api.AllEndApi;
import com.norrolin.hanjukankan.api.AllStateApi;
import com.norrolin.hanjukankan.api.InfoApi;
import com.norrolin.hanjukankan.api.JqApi;
import com.norrolin.hanjukankan.api.NewInfoApi;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import d.b_2;
import d.d_2;
import d.l;
import d.m;

import java.util.ArrayList;

/**
 * Each call builds its own client and hands the parsed list to fragment.showPage, together with
 * the page it was asked for.
 */
public class HanjuYearLoader {

    private Context context;
    private HanjuYearFragment fragment;

    public HanjuYearLoader(Context context,HanjuYearFragment fragment){
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Year and page are sent as decimal strings. For example, year 2016 and page 3 send "2016" and
     * "3".
     */
    public void loadByYear(final int year, final int page){
        // 9999 switches to the NewInfoApi query, which sends only the page, never the year.
        if(year == 9999){
            new m.a_2()
                    .a("http://video.example/hanjunewinfo/")
                    .a(d.a.a.a_2.a())
                    .a()
                    .a(NewInfoApi.class)
                    .getNewInfo(page+"")
                    .a(new d_2<ArrayList<BannerInfoModel>>() {
                        @Override
                        public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                            // The page comes from the method parameter, not from the response, so
                            // showPage replaces the list for 1 and appends for anything else.
                            fragment.showPage(response.b(), page);
                        }

                        @Override
                        public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                        }
                    });
        }else{
            new m.a_2()
                    .a("http://video.example/hanjuinfo/")
                    .a(d.a.a.a_2.a())
                    .a()
                    .a(InfoApi.class)
                    .getInfo(year+"",page+"")
                    .a(new d_2<ArrayList<BannerInfoModel>>() {
                        @Override
                        public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                            fragment.showPage(response.b(), page);
                        }

                        @Override
                        public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Page is sent as a decimal string, and the genre text is sent as it was passed in.
     */
    public void loadByGenre(final int page, final String jq){
        new m.a_2()
                .a("http://video.example/hanjuJq/")
                .a(d.a.a.a_2.a())
                .a()
                .a(JqApi.class)
                .getByJq(page+"",jq)
                .a(new d_2<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                        fragment.showPage(response.b(), page);
                    }

                    @Override
                    public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }

    /**
     * Only the zero test matters here: 0 selects AllEnd and any other value selects AllState. The
     * state value itself is never sent, only the page.
     */
    public void loadByState(final int page, int state){
        if(state == 0){
            new m.a_2()
                    .a("http://video.example/hanjuallend/")
                    .a(d.a.a.a_2.a())
                    .a()
                    .a(AllEndApi.class)
                    .getAllEnd(page+"")
                    .a(new d_2<ArrayList<BannerInfoModel>>() {
                        @Override
                        public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                            fragment.showPage(response.b(), page);
                        }

                        @Override
                        public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                        }
                    });
        }else{
            new m.a_2()
                    .a("http://video.example/hanjuallstate/")
                    .a(d.a.a.a_2.a())
                    .a()
                    .a(AllStateApi.class)
                    .getAllState(page+"")
                    .a(new d_2<ArrayList<BannerInfoModel>>() {
                        @Override
                        public void a(b_2<ArrayList<BannerInfoModel>> call, l<ArrayList<BannerInfoModel>> response) {
                            fragment.showPage(response.b(), page);
                        }

                        @Override
                        public void a(b_2<ArrayList<BannerInfoModel>> call, Throwable t) {

                        }
                    });
        }
    }
}
