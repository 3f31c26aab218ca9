/*
 * Shows a paged list of articles in a RecyclerView wrapped in a pull-to-refresh layout. A
 * WeixinArticleLoader fetches pages and calls back onArticlesLoaded: page 1 replaces the whole
 * model and adapter, and later pages append to the kept model. Pull-down reloads page 1, and
 * pull-up asks for the page after the last one delivered; both close their spinners after a fixed
 * second rather than when data arrives. Views are bound in onCreateView and released in onDestroy.
 */
package com.norrolin.hanjukankan.weixinarticle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.WeixinArticleAdapter;
import com.norrolin.hanjukankan.model.WeixinArticleModel;

public class WeixinArticleFragment extends Fragment {

    private WeixinArticleLoader loader;
    @BindView(R.id.wxarticle_rc)
    RecyclerView wxarticle_rc;
    private WeixinArticleAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null until page 1 has been delivered; load-more reads it to choose between page 1 and the
     * next page.
     */
    private WeixinArticleModel articleModel;
    @BindView(R.id.weixinarticle_sl)
    SmartRefreshLayout weixinarticle_sl;
    /**
     * Number of the page last delivered to onArticlesLoaded, not of the page last requested.
     */
    private int pageIndex = 1;

    private Unbinder unbinder;

    public WeixinArticleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_weixin_article, container, false);
        // Binding comes first because initRefreshLayout and the later callbacks use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        loader = new WeixinArticleLoader(getActivity(), this);
        // Starts the first fetch right away; its result arrives later through onArticlesLoaded.
        loader.loadPage(1);
        initRefreshLayout();
        return view;
    }

    /**
     * 刷新控件的监听器
     */
    private void initRefreshLayout() {
        weixinarticle_sl.setRefreshHeader(new DeliveryHeader(getActivity()));
        weixinarticle_sl.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // 下拉回调
        weixinarticle_sl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loader.loadPage(1);
                // The header closes after 1000 ms whether or not page 1 has arrived.
                weixinarticle_sl.finishRefresh(1000);
            }
        });

        // 上拉回调
        weixinarticle_sl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex moves only when onArticlesLoaded delivers, so a failed page is asked
                // for again, and page 1 while no model is kept.
                loader.loadPage(articleModel == null ? 1 : pageIndex + 1);
                weixinarticle_sl.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets both view fields to null.
        unbinder.unbind();
    }

    /**
     * Page 1 replaces the model and adapter; other pages append to articleModel, which load-more
     * asks for only once page 1 has arrived.
     */
    public void onArticlesLoaded(WeixinArticleModel articles, int page) {
        // Set before the branch, so a delivered page 3 makes the next load-more ask for page 4.
        this.pageIndex = page;
        if (page == 1) {
            this.articleModel = articles;
            adapter = new WeixinArticleAdapter(getActivity(), articles);
            layoutManager = new LinearLayoutManager(getActivity());
        } else {
            this.articleModel.getWeixinarticle().addAll(articles.getWeixinarticle());
        }
        if (page != 1) {
            adapter.notifyDataSetChanged();
        }
        else {
            // Page 1 installs the fresh adapter and layout manager, while appended pages only need
            // a notify on the existing adapter.
            wxarticle_rc.setAdapter(adapter);
            wxarticle_rc.setLayoutManager(layoutManager);
        }
    }
}
