/*
 * Shows up to nine entries of banners in a RecyclerView, using one of two row layouts chosen by
 * layoutType at construction. bindVideo fills each row with the cover image, the name, and a line
 * made of the publish year and an update state. A tap on the row starts PlayActivity. banners
 * supplies what the rows show, while dataList is what gets handed on, so the two lists can differ.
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

public class HomeOneAdapter extends RecyclerView.Adapter {


    /**
     * A value of 0 selects item_new_new_video, and any other value selects item_new_state_video.
     * Because viewType is ignored, this applies to every row.
     */
    private int layoutType;
    private Context context;
    private ArrayList<BannerInfoModel> banners;
    /**
     * This field is reassigned on every branch of bindVideo before it is read, so no text carries
     * over from one row to the next.
     */
    private String stateText;
    private MyRecyViewHolder currentHolder;
    private ArrayList<BannerInfoModel>  dataList;

    public HomeOneAdapter(Context context,ArrayList<BannerInfoModel> banners, int layoutType,ArrayList<BannerInfoModel> dataList) {
        this.context = context;
        this.banners = banners;
        this.dataList=dataList;
        //0--新新番 1--状态番
        this.layoutType=layoutType;
    }

    @NonNull
    @Override
    public MyRecyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //View导入
        View view ;
        if (layoutType==0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_new_video, parent, false);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.item_new_state_video, parent, false);
        }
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
                .load(banners.get(position).getV_spic())
                .into(holder.iv_video_cover);

        holder.tv_v_name.setText(banners.get(position).getV_name());
        // A state of 0 gives "完结". A state of 12 gives "更新至12", so a publish year Y produces the
        // line "Y·更新至12".
        if (banners.get(position).getV_state()==0){
            stateText="完结";
        }else{
            stateText="更新至"+banners.get(position).getV_state();
        }
        holder.tv_v_state.setText(banners.get(position).getV_publishyear()+"·"+stateText);
        holder.ll_all_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context, PlayActivity.class);
                // An ArrayList goes through the Serializable overload of putExtra, so every
                // element must serialize when the intent is delivered.
                intent.putExtra("data",dataList);
                // The extra named "position" carries the tapped model object itself, not an index.
                intent.putExtra("position",banners.get(position));
                context.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        // Caps the row count at nine. With 12 entries, only positions 0 to 8 are ever bound; with
        // 5 entries, all 5 show.
        if (banners.size()>9){
            return 9;
        }
        return banners.size();
    }

    static class MyRecyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_all_home)
        LinearLayout ll_all_home;
        @BindView(R.id.iv_video_cover)
        ImageView iv_video_cover;
        @BindView(R.id.tv_v_name)
        TextView tv_v_name;
        @BindView(R.id.tv_v_state)
        TextView tv_v_state;


        public MyRecyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
