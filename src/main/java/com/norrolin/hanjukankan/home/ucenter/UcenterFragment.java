/*
 * Builds the user centre screen. ButterKnife binds the text views, ad containers and close button
 * to the inflated layout, and then a ServiceTimeFetcher is started with this fragment as its
 * callback. Its answer reaches onServiceTime, which writes to a bound view and to preferences. The
 * bindings last from onCreateView until onDestroyView releases them, so they are only valid in
 * between.
 */
package com.norrolin.hanjukankan.home.ucenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.SpUtils;

/**
 * The user centre. It asks for the service time when its view is created, shows it on the sign-in
 * line and saves it as the fallback ServiceTimeFetcher uses.
 */
public class UcenterFragment extends Fragment implements ServiceTimeCallback {
    @BindView(R.id.ucenter_tv_nickname)
    TextView ucenter_tv_nickname;
    @BindView(R.id.ucenter_tv_source)
    TextView ucenter_tv_source;
    @BindView(R.id.ucenter_tv_qiandao)
    TextView ucenter_tv_qiandao;
    @BindView(R.id.ucenter_tv_qq)
    TextView ucenter_tv_qq;
    @BindView(R.id.ucenter_tv_user)
    TextView ucenter_tv_user;
    @BindView(R.id.ucenter_set_weixin)
    TextView ucenter_set_weixin;
    @BindView(R.id.ucnter_set_web)
    TextView ucnter_set_web;
    @BindView(R.id.ucnter_auto_up)
    TextView ucnter_auto_up;
    @BindView(R.id.ucnter_ad_jilidoload)
    TextView ucnter_ad_jilidoload;
    @BindView(R.id.ad_reward)
    RelativeLayout ad_reward;
    @BindView(R.id.container1)
    FrameLayout container1;
    @BindView(R.id.container2)
    FrameLayout container2;
    @BindView(R.id.container3)
    FrameLayout container3;
    @BindView(R.id.container4)
    FrameLayout container4;
    @BindView(R.id.container5)
    FrameLayout container5;
    @BindView(R.id.container6)
    FrameLayout container6;
    @BindView(R.id.bt_closead)
    Button bt_closead;
    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ucenter, container, false);
        // Binding comes before the fetch, because onServiceTime writes to ucenter_tv_qiandao.
        unbinder = ButterKnife.bind(this, view);
        new ServiceTimeFetcher(getActivity(), this).requestServiceTime();
        return view;
    }

    @Override
    public void onServiceTime(String serviceTime) {
        ucenter_tv_qiandao.setText(serviceTime);
        // Each answer overwrites the stored value, so a later read of SERVICE_TIME gets the latest
        // one.
        SpUtils.putString(getActivity(), AppConfig.SERVICE_TIME, serviceTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views belong to a destroyed view and must not be touched.
        unbinder.unbind();
    }
}
