/*
 * Shows a three-column grid of series for one filter, either a year, a genre or an airing state,
 * each chosen from its own bottom-sheet menu. onCreateView binds the views, starts a year load,
 * and wires the menus and the refresh layout. Every load goes through HanjuYearLoader, which calls
 * back into showPage with the list and the page it asked for. The filter fields year, genre,
 * stateValue and filterMode are shared between the menus and the refresh listeners, so a menu
 * choice must set them before pull-to-refresh or load-more can repeat it, while page and items
 * hold what the grid currently shows.
 */
package com.norrolin.hanjukankan.home.main.hanjutype.hanjuyear;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.xiaomi.mistatistic.sdk.MiStatInterface;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.OneListAdapter;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import java.util.ArrayList;

/**
 * The year lives only in this field and is set only through a constructor; it is never stored in
 * the fragment arguments, so a page the system re-creates shows 2018, the series tab's year.
 */
@SuppressLint("ValidFragment")
public class HanjuYearFragment extends Fragment {
    /**
     * Handle returned by ButterKnife.bind; its unbind clears the five bound view fields and throws
     * if called a second time.
     */
    private Unbinder unbinder;

    /**
     * Created anew in each onCreateView, tied to the current activity and to this fragment so that
     * its callbacks reach showPage.
     */
    private HanjuYearLoader loader;

    /**
     * Both are replaced on every page-1 result; adapter stays null until the first result arrives,
     * which load-more checks to choose between page 1 and the next page.
     */
    private GridLayoutManager layoutManager;
    private OneListAdapter adapter;

    /**
     * Pull-to-refresh container around the grid; setupRefresh gives it its header, footer and
     * listeners.
     */
    @BindView(R.id.hanjuyear_video_sl)
    SmartRefreshLayout hanjuyear_video_sl;
    @BindView(R.id.rc_hanjuyear)
    RecyclerView rc_hanjuyear;

    /**
     * The three filter buttons for year, genre and airing state, in that order, each opening its
     * own bottom sheet.
     */
    @BindView(R.id.tv_tb01)
    TextView tv_tb01;
    @BindView(R.id.tv_tb02)
    TextView tv_tb02;
    @BindView(R.id.tv_tb03)
    TextView tv_tb03;

    /**
     * Page number of the last result shown, starting at 1; showPage overwrites it with the page it
     * receives, and load-more asks for one more than it.
     */
    private int page = 1;
    /**
     * The list the adapter displays; page 1 swaps in the loader's list and later pages grow it in
     * place, so the adapter built on page 1 keeps seeing the same list object.
     */
    private ArrayList<BannerInfoModel> items = new ArrayList<>();

    /**
     * Chooses which query pull-to-refresh and load-more repeat. Each filter dialog sets it before
     * loading, and a new view's year load sets it back to 0, so the last load decides the query.
     */
    private int filterMode = 0;     //0：year 1：genre 2:state

    /**
     * Last genre picked from the menu, reused by refresh and load-more while filterMode is 1.
     */
    private String genre = "爱情";

    /**
     * Last state picked, reused while filterMode is 2; the loader treats 0 as the finished list
     * and any other value as the airing one.
     */
    private int stateValue = 1;

    /**
     * Year used by year loads; the year menu overwrites it, and its last entry stores 2013.
     */
    private int year;

    public HanjuYearFragment() {
        this(2018);
    }

    @SuppressLint("ValidFragment")
    public HanjuYearFragment(int year) {
        this.year = year;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hanju_year,container,false);
        // Binding must come before the loader and listeners below, since setupRefresh and the
        // click handlers use the bound views.
        unbinder = ButterKnife.bind(this, view);

        loader = new HanjuYearLoader(getActivity(),this);
        // The first load uses the year at page 1, so a new view starts on the year filter. The
        // result arrives later through showPage, which sets up the adapter then.
        filterMode = 0;
        loader.loadByYear(year,1);
        setupRefresh();

        tv_tb01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomListSheetBuilder(getActivity())
                        .addItem("2018")
                        .addItem("2017")
                        .addItem("2016")
                        .addItem("2015")
                        .addItem("2014")
                        .addItem("2013及以前")
                        .setOnSheetItemClickListener(new BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                // Set before loading so that refresh and load-more stay on the
                                // year query even while this result has not yet come back.
                                filterMode = 0;
                                // Positions follow the item order above, so position 5, the last
                                // entry, loads 2013.
                                switch (position){
                                    case 0:
                                        year = 2018;
                                        loader.loadByYear(2018,1);
                                        break;
                                    case 1:
                                        year = 2017;
                                        loader.loadByYear(2017,1);
                                        break;
                                    case 2:
                                        year = 2016;
                                        loader.loadByYear(2016,1);
                                        break;
                                    case 3:
                                        year = 2015;
                                        loader.loadByYear(2015,1);
                                        break;
                                    case 4:
                                        year = 2014;
                                        loader.loadByYear(2014,1);
                                        break;
                                    case 5:
                                        year = 2013;
                                        loader.loadByYear(2013,1);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        }).build().show();
            }
        });

        tv_tb02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomListSheetBuilder(getActivity())
                        .addItem("爱情")
                        .addItem("剧情")
                        .addItem("悬疑")
                        .addItem("喜剧")
                        .addItem("古装")
                        .setOnSheetItemClickListener(new BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                // Switches refresh and load-more to genre queries; the string
                                // stored in genre is sent unchanged as the loader's second
                                // argument.
                                filterMode = 1;
                                switch (position){
                                    case 0:
                                        genre = "爱情";
                                        loader.loadByGenre(1,"爱情");
                                        break;
                                    case 1:
                                        genre = "剧情";
                                        loader.loadByGenre(1,"剧情");
                                        break;
                                    case 2:
                                        genre = "悬疑";
                                        loader.loadByGenre(1,"悬疑");
                                        break;
                                    case 3:
                                        genre = "搞笑";
                                        loader.loadByGenre(1,"搞笑");
                                        break;
                                    case 4:
                                        genre = "古装";
                                        loader.loadByGenre(1,"古装");
                                        break;
                                }
                                dialog.dismiss();
                            }
                        }).build().show();
            }
        });

        tv_tb03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomListSheetBuilder(getActivity())
                        .addItem("连载中")
                        .addItem("已完结")
                        .setOnSheetItemClickListener(new BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                // Position 0 stores 1 and position 1 stores 0; the loader sends 0
                                // to its hanjuallend endpoint and any other value to
                                // hanjuallstate.
                                filterMode = 2;
                                switch (position){
                                    case 0:
                                        stateValue = 1;
                                        loader.loadByState(1,stateValue);
                                        break;
                                    case 1:
                                        stateValue = 0;
                                        loader.loadByState(1,stateValue);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        }).build().show();
            }
        });

        return view;
    }

    private void setupRefresh(){
        hanjuyear_video_sl.setRefreshHeader(new DeliveryHeader(getActivity()));
        hanjuyear_video_sl.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        hanjuyear_video_sl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Repeats the current filter from page 1; showPage then replaces the list and
                // builds a new adapter.
                if(filterMode == 0)
                    loader.loadByYear(year,1);
                else if(filterMode == 1)
                    loader.loadByGenre(1,genre);
                else
                    loader.loadByState(1,stateValue);
                // The header closes after a fixed 1000 ms delay, not when the request returns, so
                // it can close before or after the new data appears.
                hanjuyear_video_sl.finishRefresh(1000);
            }
        });

        hanjuyear_video_sl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more asks for page 3, and showPage then sets
                // page to 3, so a failed page is asked for again. Page 1 while no adapter exists.
                int next = adapter == null ? 1 : page + 1;
                if(filterMode == 0)
                    loader.loadByYear(year,next);
                else if(filterMode == 1)
                    loader.loadByGenre(next,genre);
                else
                    loader.loadByState(next, stateValue);
                // Like refresh, the footer closes on a fixed delay that does not depend on the
                // request.
                hanjuyear_video_sl.finishLoadMore(1000);
            }
        });
    }

    /**
     * Page 1 replaces the list and builds a new adapter and 3-column grid. Any other page appends
     * to the current list and notifies the existing adapter, which load-more asks for only once
     * page 1 has arrived.
     */
    public void showPage(ArrayList<BannerInfoModel> items,int page){
        this.page = page;
        if(page == 1){
            this.items = items;
            adapter = new OneListAdapter(getActivity(),this.items);
            layoutManager = new GridLayoutManager(getActivity(),3);
        }else{
            this.items.addAll(items);
        }
        // Page 1 sets a new adapter and layout manager, which discards the old adapter; later
        // pages only notify, so the rows already shown stay. Example: with 20 items shown, page 2
        // brings 20 more, items then holds 40, and one full data-set change is signalled.
        if(page != 1)
            adapter.notifyDataSetChanged();
        else{
            rc_hanjuyear.setAdapter(adapter);
            rc_hanjuyear.setLayoutManager(layoutManager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MiStatInterface.recordPageStart(getActivity(), "韩剧展示页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MiStatInterface.recordPageEnd();
    }
}
