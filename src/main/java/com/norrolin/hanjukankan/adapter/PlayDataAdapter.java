/*
 * Builds a fixed four-row list for PlayActivity, showing from top to bottom an episode grid, an ad
 * slot, the show's description and a list of other shows picked at random. getItemViewType maps
 * each position to a view type, onCreateViewHolder inflates a layout and holder for that type, and
 * onBindViewHolder picks its branch by the holder's class. The banner supplies the texts and
 * playData feeds a nested PlayListAdapter. bannerList is the pool for the random picks, which go
 * into randomItems and are handed to a nested OneListAdapterCopy.
 */
package com.norrolin.hanjukankan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.model.BannerInfoModel;
import com.norrolin.hanjukankan.model.PlayData;
import com.norrolin.hanjukankan.play.PlayActivity;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.xiaomi.ad.common.pojo.AdType;

import java.util.ArrayList;
import java.util.Random;

public class PlayDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private PlayActivity activity;

    /**
     * The show described here; the description row and the grid's status label read its fields.
     */
    private BannerInfoModel banner;
    private ArrayList<PlayData> playData;
    private ArrayList<BannerInfoModel> bannerList;
    /**
     * Created once and refilled in place by pickRandomItems, so a nested adapter built from it
     * sees each refill.
     */
    private ArrayList<BannerInfoModel> randomItems = new ArrayList<>();


    /**
     * Text shown after "剧情：" in the description row, stored as given to the constructor.
     */
    private String plot;
    /**
     * Kept in a field so the listener's onAdLoaded can ask this worker for the ad view once
     * loading finishes.
     */
    private IAdWorker adWorker;


    public PlayDataAdapter(Context context, PlayActivity activity, BannerInfoModel banner, ArrayList<PlayData> playData, ArrayList<BannerInfoModel> bannerList, String plot) {
        this.context = context;
        this.activity = activity;
        this.banner = banner;
        this.playData = playData;
        this.bannerList = bannerList;
        this.plot = plot;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 is the description, 1 the ad and 2 the episode grid; any other value, in
        // practice 3, gets the other-shows row.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_one_des, parent, false);
            MyRecyViewHolderOne myRecyViewHolder = new MyRecyViewHolderOne(inflate);
            return myRecyViewHolder;
        } else if (viewType == 1) {
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
            return new MyRecyViewHolderTwo(inflate2);


        } else if (viewType == 2) {
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.item_two_playlist, parent, false);
            return new MyRecyViewHolderThree(inflate2);
        } else {
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.item_three_other, parent, false);
            return new MyRecyViewHolderFour(inflate2);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyRecyViewHolderOne) {
            final MyRecyViewHolderOne holder1 = (MyRecyViewHolderOne) holder;

            holder1.tv_title.setText(banner.getV_name());
            String updateStatus;
            if (banner.getV_state() != 0) {
                updateStatus = "更新至" + banner.getV_state();
            } else {
                updateStatus = "完结";
            }
            // Example: year Y, score 8.5, state 12 and cast A give "Y · 8.5分 · 更新至12 · 主演：A"; a
            // state of 0 puts "完结" in the third slot instead.
            String des = banner.getV_publishyear() + " · " + banner.getV_douban() + "分 · " + updateStatus + " · 主演：" + banner.getV_actor();
            holder1.tv_somedes.setText(des);
            holder1.tv_des_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String updateStatus2;
                    if (banner.getV_state() != 0) {
                        // The sheet shows progress as state/total, for example "12/16", while the
                        // summary line shows only the state.
                        updateStatus2 = "" + banner.getV_state() + "/" + banner.getV_total();
                    } else {
                        updateStatus2 = "完结";
                    }
                    // Tapping lists name, director, cast, progress, year, v_reweek and score
                    // through a bottom sheet, shown at once.
                    new QMUIBottomSheet.BottomListSheetBuilder(context).addItem(banner.getV_name()).addItem("导演：" + banner.getV_director()).addItem("主演：" + banner.getV_actor()).addItem("连载：" + updateStatus2).addItem("年份：" + banner.getV_publishyear()).addItem("更新：" + banner.getV_reweek()).addItem("豆瓣：" + banner.getV_douban()).build().show();

                }
            });
            // Plain concatenation, so a null plot shows as "剧情：null".
            holder1.tv_des_x.setText("剧情：" + plot);
        } else if (holder instanceof MyRecyViewHolderTwo) {
            // With ads switched off nothing in this row is touched, so its views keep the
            // visibility set in the layout.
            if (AppConfig.showAd) {
                ((MyRecyViewHolderTwo) holder).vv_oneline.setVisibility(View.VISIBLE);
                try {
                    // The container is passed as the ad's host; only the failure and load
                    // callbacks below act.
                    adWorker = AdWorkerFactory.getAdWorker(context, ((MyRecyViewHolderTwo) holder).container, new MimoAdListener() {

                        @Override
                        public void onStimulateSuccess() {

                        }


                        @Override
                        public void onAdPresent() {

                        }


                        @Override
                        public void onAdClick() {

                        }


                        @Override
                        public void onAdDismissed() {

                        }


                        // Hides the whole slot on failure so no empty frame is left in the list.
                        @Override
                        public void onAdFailed(String s) {
                            ((MyRecyViewHolderTwo) holder).container.setVisibility(View.GONE);
                        }


                        @Override
                        public void onAdLoaded(int i) {
                            ((MyRecyViewHolderTwo) holder).container.setVisibility(View.VISIBLE);
                            // removeAllViews runs first so a rebind does not stack a second ad
                            // view beside the first one.
                            try {
                                ((MyRecyViewHolderTwo) holder).container.removeAllViews();
                                ((MyRecyViewHolderTwo) holder).container.addView(adWorker.updateAdView(null, 0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, AdType.AD_STANDARD_NEWSFEED);
                } catch (Exception e) {
                    // Failures while creating the worker are logged under "msspdebug" and binding
                    // goes on.
                    Log.e("msspdebug", "error=" + e.getMessage());
                }

                try {
                    // recycle releases what the worker held before load asks for a new ad; any
                    // exception here is printed and the row is left as it is.
                    adWorker.recycle();
                    adWorker.load("YOUR_MIMO_AD_POSITION_ID");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof MyRecyViewHolderThree) {
            String updateStatus3;
            // Uses the same rule as the description but adds the total: state 12 of 16 gives
            // "更新至12/16", and state 0 gives "完结".
            if (banner.getV_state() != 0) {
                updateStatus3 = "更新至" + banner.getV_state() + "/" + banner.getV_total();
            } else {
                updateStatus3 = "完结";
            }
            // A new PlayListAdapter and a five-column grid are created on every bind of this row,
            // replacing whatever the grid held before.
            final PlayListAdapter playListAdapter = new PlayListAdapter(context, playData, activity);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 5);
            final MyRecyViewHolderThree holder3 = (MyRecyViewHolderThree) holder;

            holder3.rc_playlist_xy.setLayoutManager(linearLayoutManager);
            holder3.rc_playlist_xy.setAdapter(playListAdapter);
            holder3.tv_xuanji_state.setText(updateStatus3);
        } else if (holder instanceof MyRecyViewHolderFour) {
            // Refills randomItems, the same list the nested adapter reads.
            pickRandomItems();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

            // A new nested adapter is created per bind, so scrolling this row off screen and back
            // shows a fresh random pick.
            OneListAdapterCopy oneListAdapter = new OneListAdapterCopy(context, randomItems, activity, bannerList);
            MyRecyViewHolderFour holder4 = (MyRecyViewHolderFour) holder;
            holder4.rc_othermovie.setAdapter(oneListAdapter);
            holder4.rc_othermovie.setLayoutManager(linearLayoutManager);

        }
    }


    /**
     * bannerList must not be empty, since nextInt(0) throws IllegalArgumentException. The picks
     * replace the previous ones. Each step's upper bound drops by one, up to six picks: size 10
     * draws indexes from 0–9, 0–8 … 0–4, and size 3 draws from 0–2, 0–1, then always 0. The draws
     * are independent, so one entry can be added more than once.
     */
    public void pickRandomItems() {

        // Clearing first keeps the list at six entries or fewer across repeated binds.
        randomItems.clear();
        Random random = new Random();
        int randomInt1 = random.nextInt(bannerList.size());
        randomItems.add(bannerList.get(randomInt1));

        // Each guard keeps the bound at least 1: size - k is positive whenever size > k, so
        // nextInt never gets zero here.
        if (bannerList.size() > 1) {
            int bound = random.nextInt(bannerList.size() - 1);
            randomItems.add(bannerList.get(bound));
        }
        if (bannerList.size() > 2) {
            int bound1 = random.nextInt(bannerList.size() - 2);
            randomItems.add(bannerList.get(bound1));
        }
        if (bannerList.size() > 3) {
            int bound2 = random.nextInt(bannerList.size() - 3);
            randomItems.add(bannerList.get(bound2));
        }
        if (bannerList.size() > 4) {
            int bound3 = random.nextInt(bannerList.size() - 4);
            randomItems.add(bannerList.get(bound3));
        }
        if (bannerList.size() > 5) {
            int bound4 = random.nextInt(bannerList.size() - 5);
            randomItems.add(bannerList.get(bound4));
        }

    }


    @Override
    public int getItemCount() {
        // Always four rows, whatever playData or bannerList hold; getItemViewType and the bind
        // branches assume positions 0 to 3.
        return 4;
    }


    @Override
    public int getItemViewType(int position) {

        // Position 0 maps to type 2 (the grid), 1 to type 1 (the ad), 2 to type 0 (the
        // description) and 3 or more to type 3 (other shows).
        if (position == 0) {
            return 2;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 0;
        } else {
            return 3;
        }
    }


    //ViewHolder类的目的就是缓存已生成的View，提高程序性能。
    static class MyRecyViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_des_bt_x)
        TextView tv_des_bt;
        @BindView(R.id.tv_somedes_x)
        TextView tv_somedes;
        @BindView(R.id.tv_title_x)
        TextView tv_title;
        @BindView(R.id.tv_des_x)
        TextView tv_des_x;

        public MyRecyViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //ViewHolder类的目的就是缓存已生成的View，提高程序性能。
    static class MyRecyViewHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Host frame for the ad; onAdLoaded replaces its children and onAdFailed hides it.
         */
        @BindView(R.id.container)
        FrameLayout container;
        @BindView(R.id.vv_oneline)
        View vv_oneline;

        public MyRecyViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //ViewHolder类的目的就是缓存已生成的View，提高程序性能。
    static class MyRecyViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.rc_playlist_xy)
        RecyclerView rc_playlist_xy;
        @BindView(R.id.tv_xuanji_state)
        TextView tv_xuanji_state;

        public MyRecyViewHolderThree(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //ViewHolder类的目的就是缓存已生成的View，提高程序性能。
    static class MyRecyViewHolderFour extends RecyclerView.ViewHolder {
        /**
         * Receives OneListAdapterCopy and a vertical LinearLayoutManager at bind time.
         */
        @BindView(R.id.rc_othermovie)
        RecyclerView rc_othermovie;

        public MyRecyViewHolderFour(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
