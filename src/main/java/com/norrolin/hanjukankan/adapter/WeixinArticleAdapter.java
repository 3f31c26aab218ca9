/*
 * Feeds a RecyclerView with one row per entry of the list held by a WeixinArticleModel. Each row
 * shows the entry's picture, loaded by Glide, and its title, and a tap on the row opens
 * WebActivity with the entry's link. Rows are inflated from item_weixin_article, and their views
 * are found through ButterKnife when each holder is built. The model is read on every bind and
 * every count, so the list it returns decides both how many rows exist and what each one shows.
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
import com.bumptech.glide.request.RequestOptions;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.model.WeixinArticleModel;
import com.norrolin.hanjukankan.webpage.WebActivity;

public class WeixinArticleAdapter extends RecyclerView.Adapter<WeixinArticleAdapter.MyRecyViewHolder> {
    static class MyRecyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_weixin_pic)
        ImageView iv_weixin_pic;
        @BindView(R.id.tv_weixin_title)
        TextView tv_weixin_title;
        @BindView(R.id.ll_article)
        LinearLayout ll_article;

        public MyRecyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private Context context;
    private WeixinArticleModel articleModel;
    private MyRecyViewHolder currentHolder;

    public WeixinArticleAdapter(Context context, WeixinArticleModel articleModel) {
        this.context = context;
        this.articleModel = articleModel;
    }

    @NonNull
    @Override
    public MyRecyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_weixin_article, parent, false);
        MyRecyViewHolder holder = new MyRecyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyRecyViewHolder holder, final int position) {
        currentHolder = holder;
        RequestOptions options = new RequestOptions();
        // Glide loads the picture asynchronously into the row's ImageView; the RequestOptions are
        // empty, so Glide's defaults apply.
        Glide.with(context).load(articleModel.getWeixinarticle().get(position).getWeixin_pic())
                .apply(options).into(holder.iv_weixin_pic);
        holder.tv_weixin_title.setText(articleModel.getWeixinarticle().get(position).getWeixin_title());
        holder.ll_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The entry's link goes to WebActivity under the extra key "webpage".
                intent.putExtra("webpage", articleModel.getWeixinarticle().get(position).getWeixin_link());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the size of the model's list at call time, so an empty list shows no rows.
        return articleModel.getWeixinarticle().size();
    }
}
