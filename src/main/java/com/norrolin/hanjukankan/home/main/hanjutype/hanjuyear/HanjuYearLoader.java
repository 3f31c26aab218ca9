/*
 * Fetches pages of series for the year fragment, with one method per kind of filter. Each call
 * builds its own Retrofit client with a Gson converter, picks a base address from its arguments,
 * and enqueues the request. A response hands its body and the requested page to showPage. A
 * failure does nothing, so the fragment keeps its list and page. Retrofit on Android runs these
 * callbacks on the main thread, which lets showPage touch views directly.
 */
package com.norrolin.hanjukankan.home.main.hanjutype.hanjuyear;

import android.content.Context;

import com.norrolin.hanjukankan.api.AllEndApi;
import com.norrolin.hanjukankan.api.AllStateApi;
import com.norrolin.hanjukankan.api.InfoApi;
import com.norrolin.hanjukankan.api.JqApi;
import com.norrolin.hanjukankan.api.NewInfoApi;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public class HanjuYearLoader {

    private Context context;
    /**
     * Every response goes to this fragment's showPage, so one loader serves one fragment view.
     */
    private HanjuYearFragment fragment;

    public HanjuYearLoader(Context context,HanjuYearFragment fragment){
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * year and page are final so the callbacks can read them; page travels back with the result so
     * that showPage can tell a first page from an appended one.
     */
    public void loadByYear(final int year, final int page){
        // The value 9999 selects the hanjunewinfo endpoint, which takes only the page; any other
        // year goes to hanjuinfo with both year and page, each sent as its decimal string, so page
        // 3 becomes "3".
        if(year == 9999){
            new Retrofit.Builder()
                    .baseUrl("http://video.example/hanjunewinfo/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(NewInfoApi.class)
                    .listNewInfo(page+"")
                    .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                        @Override
                        public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                            fragment.showPage(response.body(), page);
                        }

                        // With nothing done here, a failed load leaves the fragment's page
                        // unchanged, so the next load-more asks for the same page again.
                        @Override
                        public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                        }
                    });
        }else{
            new Retrofit.Builder()
                    .baseUrl("http://video.example/hanjuinfo/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(InfoApi.class)
                    .listInfo(year+"",page+"")
                    .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                        @Override
                        public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                            fragment.showPage(response.body(), page);
                        }

                        @Override
                        public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * jq is the genre string from the fragment, sent with the page to the hanjuJq endpoint; the
     * page comes first here, unlike in loadByYear.
     */
    public void loadByGenre(final int page, final String jq){
        new Retrofit.Builder()
                .baseUrl("http://video.example/hanjuJq/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(JqApi.class)
                .listJq(page+"",jq)
                .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                        // The page reported is the one requested, not one read from the response.
                        fragment.showPage(response.body(), page);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }

    /**
     * Only 0 picks the hanjuallend endpoint; 1 or any other value picks hanjuallstate. Both
     * requests take only the page, and the state itself is not sent.
     */
    public void loadByState(final int page, int state){
        if(state == 0){
            new Retrofit.Builder()
                    .baseUrl("http://video.example/hanjuallend/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AllEndApi.class)
                    .listAllEnd(page+"")
                    .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                        @Override
                        public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                            fragment.showPage(response.body(), page);
                        }

                        @Override
                        public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                        }
                    });
        }else{
            new Retrofit.Builder()
                    .baseUrl("http://video.example/hanjuallstate/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AllStateApi.class)
                    .listAllState(page+"")
                    .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                        @Override
                        public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                            fragment.showPage(response.body(), page);
                        }

                        @Override
                        public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                        }
                    });
        }
    }
}
