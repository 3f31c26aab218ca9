/*
 * Shows one button per PlayData entry, labelled with the entry's pName, and a tap on a button asks
 * the owning PlayActivity to play the episode at that row's position. onCreateViewHolder and
 * onBindViewHolder hand off to inflateHolder and bindHolder, which work on the concrete holder
 * type. The adapter keeps the caller's list reference, so the row count and labels come from that
 * list as it stands whenever RecyclerView asks.
 */
package com.norrolin.hanjukankan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.model.PlayData;
import com.norrolin.hanjukankan.play.PlayActivity;

import java.util.ArrayList;

public class PlayListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<PlayData> playDataList;
    private PlayActivity activity;

    public PlayListAdapter(Context context, ArrayList<PlayData> playDataList, PlayActivity activity) {
        this.context = context;
        this.playDataList = playDataList;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateHolder is the only place holders are made here, so every
        // holder is a MyRecyViewHolder.
        bindHolder((MyRecyViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @NonNull
    public MyRecyViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button_playlist, null);
        return new MyRecyViewHolder(view);
    }

    /**
     * Example: binding row 2 sets the button text to element 2's pName, and a tap on it calls
     * playEpisode(2) with the position captured at this bind.
     */
    public void bindHolder(@NonNull MyRecyViewHolder holder, final int position) {
        holder.bt_playlist.setText(playDataList.get(position).getpName());
        holder.bt_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.playEpisode(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return playDataList.size();
    }

    /**
     * The bt_playlist field is filled in by ButterKnife.bind, which looks the button up in the row
     * view when the holder is built.
     */
    static class MyRecyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bt_playlist)
        Button bt_playlist;

        public MyRecyViewHolder(View view) {
            super(view);
            //初始化butterknife
            ButterKnife.bind(this, view);
        }

    }
}
