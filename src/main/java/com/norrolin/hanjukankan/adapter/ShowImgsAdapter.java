/*
 * Lists images from a list of path strings, each row with a checkbox, and keeps the chosen image
 * as a single index stored in SelectPicActivity. On every bind, a row's checkbox state is read
 * back from activity.getSelectedIndex(). Checking a box writes that row's position back with
 * setSelectedIndex. The activity therefore owns the selection state, and the adapter only reflects
 * and updates it.
 */
package com.norrolin.hanjukankan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.pic.selectpic.SelectPicActivity;

import java.util.ArrayList;

public class ShowImgsAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> imagePaths;
    private SelectPicActivity activity;

    public ShowImgsAdapter(Context context, ArrayList<String> imagePaths, SelectPicActivity activity) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.activity = activity;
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
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_pic, parent, false);
        return new MyRecyViewHolder(itemView);
    }

    public void bindHolder(@NonNull final MyRecyViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        // Glide loads each path string into iv_img with default options.
        Glide.with(context).load(imagePaths.get(position)).apply(options).into(holder.iv_img);
        // A recycled holder may still show another image's check.
        holder.cb_pic.setChecked(position == activity.getSelectedIndex());
        // By the time the listener runs, the click has already toggled the box. So only a check
        // updates the activity, and unchecking leaves the stored index as it is. Example: checking
        // row 3 calls setSelectedIndex(3).
        holder.cb_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cb_pic.isChecked()) {
                    activity.setSelectedIndex(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the number of image paths.
        return imagePaths.size();
    }

    static class MyRecyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.cb_pic)
        CheckBox cb_pic;

        public MyRecyViewHolder(View view) {
            super(view);
            //初始化butterknife
            ButterKnife.bind(this, view);
        }

    }
}
