/*
 * Shows a vertical list of shows, one row per BannerInfoModel in items, and PlayDataAdapter nests
 * it in its last row. RecyclerView calls onCreateViewHolder, which inflates item_aboutother_video
 * and binds the row's views through MyRecyViewHolder. It then calls onBindViewHolder, which casts
 * the holder and hands it to bindHolder to load the poster, set the texts and attach a click
 * handler. Tapping a row starts PlayActivity with the whole list and the tapped item as extras.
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

public class OneListAdapterCopy extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored by reference, so changes the caller makes to this list show up on the next bind and
     * in getItemCount.
     */
    private ArrayList<BannerInfoModel> items;
    private PlayActivity activity;


    private ArrayList<BannerInfoModel> allItems;


    private MyRecyViewHolder holder;
    /**
     * Scratch value for the state label; each bind rewrites it before reading it.
     */
    private String status;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders made by createHolder.
        bindHolder((MyRecyViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public OneListAdapterCopy(Context context, ArrayList<BannerInfoModel> items, PlayActivity activity, ArrayList<BannerInfoModel> allItems) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.allItems = allItems;
    }


    @NonNull
    public MyRecyViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_aboutother_video, parent, false);
        MyRecyViewHolder myRecyViewHolder = new MyRecyViewHolder(inflate);
        return myRecyViewHolder;
    }


    public void bindHolder(@NonNull MyRecyViewHolder holder, final int position) {
        this.holder = holder;
        Glide.with(context).load(items.get(position).getV_pic()).into(holder.iv_weeketop);
        holder.tv_name_weektop.setText("" + items.get(position).getV_name());
        // With a weekly hit count of 35 this reads "周播放：35k"; the "k" is appended as-is and the
        // number is not scaled.
        holder.tv_weekhit_weektop.setText("周播放：" + items.get(position).getV_weekhit() + "k");
        // A state of 0 gives "完结"; any other value n gives "更新至n". For example, 12 gives "更新至12",
        // so the year line reads publishyear + "·更新至12".
        if (items.get(position).getV_state() == 0) {
            status = "完结";
        } else {
            status = "更新至" + items.get(position).getV_state();
        }
        holder.tv_year_weektop.setText(items.get(position).getV_publishyear() + "·" + status);
        holder.tv_actor_weektop.setText(items.get(position).getV_actor());
        holder.tv_douban_weektop.setText("豆瓣" + items.get(position).getV_douban());
        holder.ll_weektop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayActivity.class);
                // The whole list goes under "data" and the tapped item itself under "position", so
                // PlayActivity gets an object rather than an index; position is the one captured
                // when this row was bound.
                intent.putExtra("data", items);
                intent.putExtra("position", items.get(position));
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows items directly, so an empty list shows no rows.
        return items.size();
    }


    //ViewHolder类的目的就是缓存已生成的View，提高程序性能。
    static class MyRecyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.ll_weektop)
        LinearLayout ll_weektop;

        public MyRecyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
