/*
 * Opens one picture full screen in a zoomable PinchImageView. The link comes from the "piclink"
 * extra, which UppicFragment.onPicClick sets, and Glide loads it. onCreate must bind the views
 * before the load, because Glide targets the bound field.
 */
package com.norrolin.hanjukankan.pic.uppics;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.utils.PinchImageView;

public class FullShowPicActivity extends AppCompatActivity {

    @BindView(R.id.iv_fullscreen)
    PinchImageView iv_fullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_show_pic);
        ButterKnife.bind(this);
        String piclink = getIntent().getStringExtra("piclink");
        // No options are set on this RequestOptions, so Glide loads with its defaults.
        RequestOptions options = new RequestOptions();
        Glide.with(this)
                .load(piclink)
                .apply(options)
                .into(iv_fullscreen);

    }

}
