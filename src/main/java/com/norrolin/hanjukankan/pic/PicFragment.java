/*
 * Shows NantiFragment and UppicFragment as swipeable pages under a tab strip. onCreateView
 * inflates the layout and binds the tab and pager views with ButterKnife. It then fills a
 * PicPagerAdapter with fresh page instances, links the tabs to the pager and labels them.
 * onDestroyView releases that binding.
 */
package com.norrolin.hanjukankan.pic;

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
import com.norrolin.hanjukankan.pic.nantipic.NantiFragment;
import com.norrolin.hanjukankan.pic.uppics.UppicFragment;

import java.util.ArrayList;
import java.util.List;

public class PicFragment extends Fragment {


    @BindView(R.id.pic_tb_nv)
    TabLayout pic_tb_nv;
    @BindView(R.id.pic_vp_nv)
    ViewPager pic_vp_nv;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pic, container, false);
        // The Unbinder is kept so onDestroyView can clear pic_tb_nv and pic_vp_nv, which are
        // usable only between these two calls.
        unbinder = ButterKnife.bind(this, view);


        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NantiFragment());
        fragments.add(new UppicFragment());
        PicPagerAdapter pagerAdapter = new PicPagerAdapter(getChildFragmentManager());
        // getCount dereferences the list, so setFragments must run before the adapter is attached
        // to the pager.
        pagerAdapter.setFragments(fragments);
        pic_vp_nv.setAdapter(pagerAdapter);
        // This builds one tab per page from the adapter's titles. PicPagerAdapter has no
        // getPageTitle, so the tabs are named by hand below.
        pic_tb_nv.setupWithViewPager(pic_vp_nv);
        pic_tb_nv.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
        // Indexes 0 and 1 assume exactly two pages in fragments. Reordering or adding pages means
        // changing these labels too.
        pic_tb_nv.getTabAt(0).setText("图库");
        pic_tb_nv.getTabAt(1).setText("分享");


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public class PicPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public PicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when the child fragment manager has no fragment
            // stored for position i. After the view is recreated, an existing page can be reused
            // instead of the new list entry.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
