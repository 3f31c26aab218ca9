/*
 * Displays the spic_uplinks links of a Sharepic's weixinarticle list, either as picture rows or as
 * share-pan rows, as chosen by the isPicMode flag given at construction. getItemViewType turns
 * that flag into view type 0 or 1. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder picks its branch by holder class. Both kinds load the row's link with Glide and
 * report taps to the PicClickListener with the row position. Only picture rows also start a
 * download on long press.
 */
package com.norrolin.hanjukankan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.model.Sharepic;
import com.norrolin.hanjukankan.pic.uppics.PicClickListener;
import com.norrolin.hanjukankan.utils.DownloadHelper;

public class SharePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Sharepic sharePic;
    private PicClickListener listener;
    /**
     * The constructor replaces the false default. getItemViewType unboxes this Boolean, so the
     * caller must pass a non-null value.
     */
    private Boolean isPicMode = false;

    public SharePicAdapter(Context context, Sharepic sharePic, PicClickListener listener, Boolean isPicMode) {
        this.context = context;
        this.sharePic = sharePic;
        this.listener = listener;
        this.isPicMode = isPicMode;
    }

    //创建View
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Type 0 comes only from picture mode; every other type gets the share-pan layout.
        // Inflating against the parent with attachToRoot false gives the view the parent's layout
        // params without adding it, since RecyclerView attaches rows itself.
        if (type == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_sharepics, viewGroup, false);
            return new MyRecyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_share_pan, viewGroup, false);
            return new MyRecyViewHolder2(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The branch is chosen by holder class. Holder classes and view types stay in step because
        // onCreateViewHolder pairs each type with one holder class.
        if (viewHolder instanceof MyRecyViewHolder) {
            // Picture rows show the transtt drawable while the image loads and again if the load
            // fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.transtt);
            options.error(R.drawable.transtt);
            ((RequestBuilder<Drawable>) Glide.with(context).load(sharePic.getWeixinarticle().get(position).getSpic_uplinks()).apply(options)).into(((MyRecyViewHolder) viewHolder).iv_share_pic);
            ((MyRecyViewHolder) viewHolder).iv_share_pic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press downloads the same link this row displays and then shows a
                    // toast. Returning false leaves the long press unconsumed.
                    DownloadHelper helper = new DownloadHelper(context);
                    helper.downloadPicture(sharePic.getWeixinarticle().get(position).getSpic_uplinks());
                    Toast.makeText(context, "下载成功，你可以在hjkk文件目录下查看", Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            ((MyRecyViewHolder) viewHolder).iv_share_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the position captured when this row was bound.
                    listener.onPicClick(position);
                }
            });
        } else if (viewHolder instanceof MyRecyViewHolder2) {
            // Share-pan rows use default options, so they show no placeholder or error image.
            RequestOptions options = new RequestOptions();
            ((RequestBuilder<Drawable>) Glide.with(context).load(sharePic.getWeixinarticle().get(position).getSpic_uplinks()).apply(options)).into(((MyRecyViewHolder2) viewHolder).iv_sharepan);
            ((MyRecyViewHolder2) viewHolder).iv_sharepan.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press on a share-pan row does nothing and is not consumed.
                    return false;
                }
            });
            ((MyRecyViewHolder2) viewHolder).iv_sharepan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPicClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the weixinarticle list on each call, and every bind indexes that
        // same list by position.
        return sharePic.getWeixinarticle().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, so one adapter never mixes the two layouts. Example:
        // isPicMode true gives type 0, so every row uses item_sharepics and MyRecyViewHolder.
        if (isPicMode) {
            return 0;
        } else {
            return 1;
        }
    }

    static class MyRecyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_love_share_pic)
        LinearLayout ll_love_share_pic;
        @BindView(R.id.iv_share_pic)
        ImageView iv_share_pic;

        public MyRecyViewHolder(View view) {
            super(view);
            //初始化butterknife
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Share-pan row holder, whose two fields ButterKnife.bind fills from the item_share_pan row
     * view.
     */
    static class MyRecyViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_all)
        RelativeLayout rl_all;
        @BindView(R.id.iv_sharepan)
        ImageView iv_sharepan;

        public MyRecyViewHolder2(View view) {
            super(view);
            //初始化butterknife
            ButterKnife.bind(this, view);
        }

    }
}
