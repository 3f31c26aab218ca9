/*
 * Builds a three-page pager inside the home tab: a HanjuTypeFragment created with argument 0, a
 * MainTopFragment and a SearchFragment. Each page gets a tab in a TabLayout linked to the
 * ViewPager. The inner TabPagerAdapter serves the pages from a list whose order fixes both page
 * and tab order, and the tab texts are set afterwards by index.
 */
package com.norrolin.hanjukankan.home.main;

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
import com.norrolin.hanjukankan.home.main.hanjusearch.SearchFragment;
import com.norrolin.hanjukankan.home.main.hanjutype.HanjuTypeFragment;
import com.norrolin.hanjukankan.home.topbang.MainTopFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {
    @BindView(R.id.videotype_tb_nv)
    TabLayout videotype_tb_nv;
    @BindView(R.id.videotype_vp_nv)
    ViewPager videotype_vp_nv;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The Unbinder is kept so the bound views can be released when the fragment is destroyed.
        unbinder = ButterKnife.bind(this, view);
        //2Fragment的管理加载
        ArrayList<Fragment> fragments = new ArrayList<>();
        HanjuTypeFragment hanjuTypeFragment = new HanjuTypeFragment(0);
        fragments.add(hanjuTypeFragment);
        MainTopFragment mainTopFragment = new MainTopFragment();
        fragments.add(mainTopFragment);
        SearchFragment searchFragment=new SearchFragment();
        fragments.add(searchFragment);
        //3给ViewPager设置适配器
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        // With three pages, any limit of 2 or more keeps every page attached, so switching pages
        // never destroys one.
        videotype_vp_nv.setOffscreenPageLimit(3);
        videotype_vp_nv.setAdapter(pagerAdapter);
        //4将顶部的导航tab条和ViewPager关联起来
        videotype_tb_nv.setupWithViewPager(videotype_vp_nv);
        //设置tab指示器颜色
        videotype_tb_nv.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
        //5给顶部tab的导航条设置文字内容
        videotype_tb_nv.getTabAt(0).setText("韩剧");
        // These tabs exist because setupWithViewPager made one per adapter page; with fewer than
        // three fragments, getTabAt would return null here.
        videotype_tb_nv.getTabAt(1).setText("排行榜");
        videotype_tb_nv.getTabAt(2).setText("搜索");
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        /**
         * Must be called before the adapter is attached, since getItem and getCount read this
         * list.
         */
        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
