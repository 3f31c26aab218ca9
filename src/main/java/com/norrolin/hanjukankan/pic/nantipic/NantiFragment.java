/*
 * Loads gallery pictures into a two-column grid, one page at a time through PicApi. Each loadPage
 * call sends one asynchronous request and passes the answer to setPics together with the page it
 * asked for. setPics records that page in the field page, so the next pull-up asks for the page
 * after it. Page 1 builds a fresh adapter over the answer, and any later page is added to the list
 * already shown. The refresh and load-more listeners only start requests and stop their animations
 * on a timer.
 */
package com.norrolin.hanjukankan.pic.nantipic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.NantiAdapter;
import com.norrolin.hanjukankan.api.PicApi;
import com.norrolin.hanjukankan.model.NtPics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The gallery page: pictures from PicApi page by page; pull down reloads page 1, pull up appends
 * the next page.
 */
public class NantiFragment extends Fragment {

    private SmartRefreshLayout nanti_sl;
    private RecyclerView nanti_rc;
    private NantiAdapter adapter;
    private NtPics pics;
    /**
     * The last page delivered to setPics; it starts at 1 and only setPics changes it.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nanti, container, false);
        nanti_sl = (SmartRefreshLayout) view.findViewById(R.id.nanti_sl);
        nanti_rc = (RecyclerView) view.findViewById(R.id.nanti_rc);
        // The first page is requested before the header, footer and listeners are set up; Retrofit
        // delivers its answer later on the main thread.
        loadPage(1);
        nanti_sl.setRefreshHeader(new DeliveryHeader(getActivity()));
        nanti_sl.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        nanti_sl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1);
                // The spinner stops after 1000 ms whether or not the page has arrived.
                nanti_sl.finishRefresh(1000);
            }
        });
        nanti_sl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves only when setPics delivers, so a failed page is asked for again.
                loadPage(pics == null ? 1 : page + 1);
                nanti_sl.finishLoadMore(1000);
            }
        });
        return view;
    }

    /**
     * The parameter hides the field page, so the callback passes on the page it requested, not the
     * last one shown.
     */
    private void loadPage(final int page) {
        // Type "1" is the gallery's picture type.
        new Retrofit.Builder()
                .baseUrl("http://api.example/hanjupic/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PicApi.class)
                .listPics("" + page, "1")
                .enqueue(new Callback<NtPics>() {
                    @Override
                    public void onResponse(Call<NtPics> call, Response<NtPics> response) {
                        setPics(response.body(), page);
                    }

                    @Override
                    public void onFailure(Call<NtPics> call, Throwable t) {

                    }
                });
    }

    /**
     * Page 1 replaces the list; later pages append to it.
     */
    private void setPics(NtPics newPics, int page) {
        // For example, once page 2 arrives page becomes 2, and the next pull-up asks for 3.
        this.page = page;
        if (page == 1) {
            pics = newPics;
            // A new adapter and grid replace the old ones, so a refresh drops every page that was
            // appended before it.
            adapter = new NantiAdapter(getActivity(), pics, true);
            nanti_rc.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            nanti_rc.setAdapter(adapter);
        } else {
            // The new pictures are appended into the NtPics object the adapter was built with at
            // page 1, and then every row is redrawn.
            pics.getNtpics().addAll(newPics.getNtpics());
            adapter.notifyDataSetChanged();
        }
    }
}
