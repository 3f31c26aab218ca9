package com.norrolin.hanjukankan.webpage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolin.hanjukankan.R;

/**
 * Shows the page whose address comes in the "webpage" extra.
 */
public class WebActivity extends AppCompatActivity {

    @BindView(R.id.web_wv)
    WebView web_wv;
    @BindView(R.id.bt_close_web)
    Button bt_close_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Links inside the page open here too, not in another browser.
        web_wv.setWebViewClient(new WebViewClient());
        web_wv.loadUrl(getIntent().getStringExtra("webpage"));
        bt_close_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
