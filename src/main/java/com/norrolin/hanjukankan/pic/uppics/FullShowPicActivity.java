package com.norrolin.hanjukankan.pic.uppics;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g.e;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.utils.PinchImageView;

public class FullShowPicActivity extends AppCompatActivity {

    @BindView(R.id.iv_fullscreen)
    PinchImageView iv_fullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_show_pic);
        // Binding must follow setContentView so iv_fullscreen is found in the inflated layout;
        // otherwise the field is still null when the image is loaded into it.
        ButterKnife.bind(this);
        String piclink = getIntent().getStringExtra("piclink");
        e options = new e();
        c_2.a(this)
                .a(piclink)
                .a(options)
                .a(iv_fullscreen);

    }

}
