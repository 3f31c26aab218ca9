/*
 * Shows two pages in a ViewPager with a TabLayout above it: a HanjuReWeekFragment and a
 * HanjuYearFragment constructed with 2018. setupTabs builds these child fragments, hands them to a
 * FragmentPagerAdapter on the child fragment manager, then links the tabs to the pager and sets
 * their titles. The titles are set only after setupWithViewPager, because that call creates the
 * tabs from the adapter, and before it getTabAt would find no tab.
 */
package com.norrolin.hanjukankan.home.main.hanjutype;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.home.main.hanjutype.hanjunew.HanjuReWeekFragment;
import com.norrolin.hanjukankan.home.main.hanjutype.hanjuyear.HanjuYearFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HanjuTypeFragment extends Fragment {
    @BindView(R.id.tb_year_video)
    TabLayout video_tb_nv;

    @BindView(R.id.yearvideo_vp_nv)
    ViewPager video_vp_nv;

    private Unbinder unbinder;

    public HanjuTypeFragment() {
    }

    /**
     * The int argument is ignored, so this builds the same fragment as the no-argument
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public HanjuTypeFragment(int i) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hanju_type, container, false);
        unbinder = ButterKnife.bind(this, root);
        setupTabs();
        return root;
    }

    private void setupTabs() {
        // Init tab fragments.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HanjuReWeekFragment());
        fragments.add(new HanjuYearFragment(2018));

        // Init adapter.
        TypePagerAdapter adapter = new TypePagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);

        video_vp_nv.setAdapter(adapter);

        // setupWithViewPager replaces the tabs with one per adapter page, giving exactly two here;
        // getTabAt(0) and getTabAt(1) rely on that count.
        video_tb_nv.setupWithViewPager(video_vp_nv);
        video_tb_nv.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        video_tb_nv.setTabMode(TabLayout.MODE_FIXED);
        video_tb_nv.getTabAt(0).setText("最近更新");
        video_tb_nv.getTabAt(1).setText("全部");

    }

    /**
     * Serves pages from a list given through setFragments. That call must come before the adapter
     * is attached, since getItem and getCount read the list directly.
     */
    public class TypePagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when a page is first needed, and the list's
            // fragment at that index becomes the page.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views; unbinding twice throws.
        unbinder.unbind();
    }
}
