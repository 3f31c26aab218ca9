/*
 * Shows an image banner above a vertical list, both filled by a ReWeekLoader that starts two
 * separate requests when the view is created. Each request's callback calls showBanners or
 * showList, in whichever order the responses arrive. Tapping a banner opens PlayActivity with the
 * whole banner list and the tapped item.
 */
package com.norrolin.hanjukankan.home.main.hanjutype.hanjunew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.ReweekAdapter;
import com.norrolin.hanjukankan.model.BannerInfoModel;
import com.norrolin.hanjukankan.play.PlayActivity;
import com.norrolin.hanjukankan.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class HanjuReWeekFragment extends Fragment {

    @BindView(R.id.banner_new)
    Banner banner_new;
    @BindView(R.id.rc_new)
    RecyclerView rc_new;

    /**
     * Created in each onCreateView, holding this fragment as the target for its callbacks.
     */
    private ReWeekLoader loader;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hanju_re_week, container, false);
        unbinder = ButterKnife.bind(this, root);
        loader = new ReWeekLoader(getActivity(), this);
        // Both requests run at the same time, and neither display waits for the other.
        loader.requestBanners();
        loader.requestAllStates();
        return root;
    }

    /**
     * Takes one image URL per model, in list order, so banner position i matches banners.get(i) in
     * the click handler; with three models, positions 0 to 2 map to their three getV_spic values.
     */
    public void showBanners(final ArrayList<BannerInfoModel> banners) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (BannerInfoModel model: banners) {
            imageUrls.add(model.getV_spic());
        }
        banner_new.setImages(imageUrls);
        // The image loader, autoplay and 5000 ms delay are set before start, which begins display
        // with these settings.
        banner_new.setImageLoader(new GlideImageLoader());
        banner_new.isAutoPlay(true);
        banner_new.setDelayTime(5000);
        banner_new.start();
        banner_new.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), PlayActivity.class);
                // The whole list goes under "data", and the tapped model itself, not its index,
                // goes under "position".
                intent.putExtra("data", banners);
                intent.putExtra("position", banners.get(position));
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Sets a new adapter and a new LinearLayoutManager on every call, so each response shows only
     * its own list.
     */
    public void showList(ArrayList<BannerInfoModel> allStates) {
        ReweekAdapter adapter = new ReweekAdapter(getActivity(), allStates);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rc_new.setAdapter(adapter);
        rc_new.setLayoutManager(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
