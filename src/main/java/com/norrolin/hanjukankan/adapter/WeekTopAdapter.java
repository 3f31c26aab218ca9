/*
 * Shows a list of BannerInfoModel videos, one row each with the v_pic image, name, weekly hits,
 * publish year with state, actors and v_douban value. Tapping a row opens PlayActivity with the
 * whole list under the extra "data" and the tapped item under "position". The create and bind
 * callbacks hand off to inflateHolder and bindHolder, which work on the concrete holder type.
 */
package com.norrolin.hanjukankan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.model.BannerInfoModel;
import com.norrolin.hanjukankan.play.PlayActivity;

import java.util.ArrayList;

public class WeekTopAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<BannerInfoModel> banners;

    /**
     * currentHolder is overwritten on every bind, so it refers to the holder bound last. stateText
     * is shared across binds and recomputed before each use.
     */
    private MyRecyViewHolder currentHolder;
    private String stateText;

    public WeekTopAdapter(Context context, ArrayList<BannerInfoModel> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateHolder is the only place holders are made here.
        bindHolder((MyRecyViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @NonNull
    public MyRecyViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_week_video, parent, false);
        return new MyRecyViewHolder(itemView);
    }

    public void bindHolder(@NonNull final MyRecyViewHolder holder, final int position) {
        currentHolder = holder;
        Glide.with(context).load(banners.get(position).getV_pic()).into(holder.iv_weeketop);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.tv_name_weektop.setText("" + banners.get(position).getV_name());
        // The k is appended as plain text and the value is not scaled. Example: a weekhit of 35
        // shows the label followed by 35k.
        holder.tv_weekhit_weektop.setText("周播放：" + banners.get(position).getV_weekhit() + "k");
        // A state of 0 picks the finished label. Any other value shows the update prefix followed
        // by the number; for example, state 12 gives the prefix then 12.
        if (banners.get(position).getV_state() == 0) {
            stateText = "完结";
        } else {
            stateText = "更新至" + banners.get(position).getV_state();
        }
        // The year and the state text are joined by a middle dot.
        holder.tv_year_weektop.setText(banners.get(position).getV_publishyear() + "·" + stateText);
        holder.tv_actor_weektop.setText(banners.get(position).getV_actor());
        holder.tv_douban_weektop.setText("豆瓣" + banners.get(position).getV_douban());
        holder.ll_weektop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayActivity.class);
                // The whole list is passed as one extra, and the position key carries the tapped
                // BannerInfoModel itself rather than its index.
                intent.putExtra("data", banners);
                intent.putExtra("position", banners.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the banners list, read on each call.
        return banners.size();
    }

    static class MyRecyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_weektop)
        LinearLayout ll_weektop;
        @BindView(R.id.iv_weeketop)
        ImageView iv_weeketop;
        @BindView(R.id.tv_name_weektop)
        TextView tv_name_weektop;
        @BindView(R.id.tv_weekhit_weektop)
        TextView tv_weekhit_weektop;
        @BindView(R.id.tv_year_weektop)
        TextView tv_year_weektop;
        @BindView(R.id.tv_actor_weektop)
        TextView tv_actor_weektop;
        @BindView(R.id.tv_douban_weektop)
        TextView tv_douban_weektop;

        public MyRecyViewHolder(View view) {
            super(view);
            //初始化butterknife
            ButterKnife.bind(this, view);
        }

    }
}
