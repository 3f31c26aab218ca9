package com.norrolin.hanjukankan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.b.a_2;

/**
 * Banner image loader that hands each path to Glide.
 */
public class GlideImageLoader extends a_2 {
    @Override
    public void a(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
