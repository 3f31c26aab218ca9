/*
 * Shows every entry of videos in a RecyclerView with the single row layout item_video_show.
 * bindVideo loads the entry's v_pic cover with Glide and sets its name. It also builds a line from
 * the publish year and an update state, and a tap on the row starts PlayActivity. That intent
 * receives the whole list under "data" and the tapped entry under "position".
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

public class OneListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This field is set on both branches of bindVideo before use, so each row's text comes only
     * from its own entry.
     */
    private String stateText;
    private ArrayList<BannerInfoModel>  videos;
    private MyRecyViewHolder currentHolder;

    public OneListAdapter(Context context, ArrayList<BannerInfoModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public MyRecyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //View导入
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_show, parent, false);
        return new MyRecyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyRecyViewHolder.
        bindVideo((MyRecyViewHolder) holder,position);
    }

    public void bindVideo(@NonNull MyRecyViewHolder holder,final int position) {
        currentHolder = holder;

        Glide.with(context)
                .load(videos.get(position).getV_pic())
                .into(holder.iv_video_cover);

        holder.tv_video_name.setText(videos.get(position).getV_name());
        // A state of 0 gives "完结". A state of 3 gives "更新至3", and a publish year Y makes the row
        // read "Y·更新至3".
        if (videos.get(position).getV_state()==0){
            stateText="完结";
        }else{
            stateText="更新至"+videos.get(position).getV_state();
        }
        holder.tv_video_state.setText(videos.get(position).getV_publishyear()+"·"+stateText);

        // Each bind sets a new listener, so a recycled row opens the entry of the position it was
        // last bound to.
        holder.ll_video_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context, PlayActivity.class);
                // The full list is passed along, so PlayActivity gets the same entries this
                // adapter shows, and they must serialize with the intent.
                intent.putExtra("data",videos);
                intent.putExtra("position",videos.get(position));
                context.startActivity(intent);
            }
        });

    }



    @Override
    public int getItemCount() {
        // The row count has no cap here, and a null list throws when the RecyclerView asks for it.
        return videos.size();
    }

    static class MyRecyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_video_info)
        LinearLayout ll_video_info;
        @BindView(R.id.iv_video_cover)
        ImageView iv_video_cover;
        @BindView(R.id.tv_video_name)
        TextView tv_video_name;
        @BindView(R.id.tv_video_state)
        TextView tv_video_state;


        public MyRecyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
