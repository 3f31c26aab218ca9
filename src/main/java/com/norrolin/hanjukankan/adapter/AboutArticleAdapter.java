/*
 * Shows the article list of one WeixinArticleModel in a RecyclerView, with one row for each entry
 * of getWeixinarticle(). Each row is inflated from item_about_article, and its holder fields are
 * filled through ButterKnife. bindArticle then loads the entry's picture with Glide, sets its
 * title, and makes a tap on the row start WebActivity with the entry's link under the "webpage"
 * extra. getItemCount and every bind read the same list, so its size must match what the
 * RecyclerView was last told.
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

public class AboutArticleAdapter extends RecyclerView.Adapter {



    private Context context;
    /**
     * Both getItemCount and bindArticle index into this model's list, so a null model or null list
     * throws as soon as the RecyclerView asks for the count.
     */
    private WeixinArticleModel articleModel;
    //当前操作的holder
    private MyRecyViewHolder currentHolder;

    public AboutArticleAdapter(Context context, WeixinArticleModel articleModel) {
        this.context = context;
        this.articleModel = articleModel;

    }

    @NonNull
    @Override
    public MyRecyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //View导入
        View view = LayoutInflater.from(context).inflate(R.layout.item_about_article, parent, false);
        return new MyRecyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyRecyViewHolder.
        bindArticle((MyRecyViewHolder) holder,position);
    }

    public void bindArticle(@NonNull MyRecyViewHolder holder,final int position) {
        // Each bind overwrites this field, so it always refers to the most recently bound row.
        currentHolder = holder;
        // Empty options, so Glide loads the picture with its default settings.
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .load(articleModel.getWeixinarticle().get(position).getWeixin_pic())
                .apply(options)
                .into(holder.iv_weixin_pic);

        holder.tv_weixin_title.setText(articleModel.getWeixinarticle().get(position).getWeixin_title());
        // Each bind sets a new listener, so a recycled row drops the link of its earlier position.
        // The position captured here is the one this bind received.
        holder.ll_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,WebActivity.class);
                intent.putExtra("webpage",articleModel.getWeixinarticle().get(position).getWeixin_link());
                context.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return articleModel.getWeixinarticle().size();
    }

    /**
     * Holds the picture, title and clickable container of one article row. The constructor binds
     * all three by id.
     */
    static class MyRecyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_weixin_pic)
        ImageView iv_weixin_pic;
        @BindView(R.id.tv_weixin_title)
        TextView tv_weixin_title;
        @BindView(R.id.ll_article)
        LinearLayout ll_article;


        public MyRecyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
