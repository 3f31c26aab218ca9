/*
 * Shows the pictures of one NtPics, with one row for each getNtpics() entry, and every row uses
 * the layout chosen by the useFirst flag. onCreateViewHolder turns view type 0 into an item_nanti
 * holder and any other type into an item_share_pan holder. onBindViewHolder checks the holder's
 * class and loads the entry's page URL into its image with Glide. Only the first kind of row gets
 * a placeholder and error image, plus a long press that downloads the picture through
 * DownloadHelper and shows a toast.
 */
package com.norrolin.hanjukankan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.model.NtPics;
import com.norrolin.hanjukankan.utils.DownloadHelper;

public class NantiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private NtPics pics;
    private Context context;
    /**
     * getItemViewType unboxes this Boolean, so a null passed to the constructor throws a
     * NullPointerException once rows are laid out.
     */
    private Boolean useFirstLayout=true;

    public NantiAdapter(Context context, NtPics pics, Boolean useFirst) {
        this.context = context;
        this.pics = pics;
        this.useFirstLayout=useFirst;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns the same value for every position, so
        // all rows get the same holder class.
        if (viewType==0){
            //View导入
            View view = LayoutInflater.from(context).inflate(R.layout.item_nanti, parent, false);
            return new MyRecyViewHolder(view);
        }else{
            //View导入
            View view = LayoutInflater.from(context).inflate(R.layout.item_share_pan, parent, false);
            return new MyRecyViewHolder2(view);
        }

    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final  int position) {
        // The holder's class decides the branch, so each branch binds only the views that its
        // layout provides.
        if (holder instanceof MyRecyViewHolder){
            RequestOptions requestOptions=new RequestOptions();
            //占位图
            requestOptions.placeholder(R.drawable.transtt);
            requestOptions.error(R.drawable.transtt);
            //长按下载图片
            ((MyRecyViewHolder) holder).nt_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DownloadHelper downloadHelper=new DownloadHelper(context);
                    // The position captured at bind time picks the URL. Each bind replaces the
                    // listener, so a recycled row downloads its current picture.
                    downloadHelper.downloadPicture(pics.getNtpics().get(position).getN_pageurl());
                    // The toast is shown as soon as downloadPicture returns and does not depend on
                    // any result from it.
                    Toast.makeText(context,"下载成功，你可以在hjkk文件目录下查看",Toast.LENGTH_SHORT).show();
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
            //填充图片
            Glide.with(context)
                    .load(pics.getNtpics().get(position).getN_pageurl())
                    .apply(requestOptions)
                    .into(((MyRecyViewHolder) holder).nt_iv);
        }else if(holder instanceof MyRecyViewHolder2){
            RequestOptions requestOptions=new RequestOptions();
            ((MyRecyViewHolder2) holder).iv_sharepan.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press on a share row does nothing and is reported as not consumed.
                    return false;
                }
            });
            //填充图片
            Glide.with(context)
                    .load(pics.getNtpics().get(position).getN_pageurl())
                    .apply(requestOptions)
                    .into(((MyRecyViewHolder2) holder).iv_sharepan);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With useFirst true, every position returns 0 and uses item_nanti. With false, every
        // position returns 1 and uses item_share_pan.
        if(useFirstLayout){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per picture entry with no cap, and a null NtPics or list throws when
        // the count is asked for.
        return pics.getNtpics().size();
    }

    static class MyRecyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nt_iv)
        ImageView nt_iv;


        public MyRecyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Both ids must exist in item_share_pan, because ButterKnife binds the two fields when this
     * holder is constructed.
     */
    static class MyRecyViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sharepan)
        ImageView iv_sharepan;
        @BindView(R.id.rl_all)
        RelativeLayout rl_all;


        public MyRecyViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
