/*
 * Builds the home screen: a TabLayout with four titled tabs over a frame that holds one fragment
 * per tab. onCreate creates all four fragments up front but adds only the first. The tab listener
 * then hides whichever fragment is current and either shows the chosen one, if it is already in
 * the manager, or adds it. currentFragment is the state the listener carries across switches, so
 * it must always point at the visible fragment. onResume and onStop mark the page's start and end
 * for MiStatInterface.
 */
package com.norrolin.hanjukankan.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.home.main.MainFragment;
import com.norrolin.hanjukankan.home.ucenter.UcenterFragment;
import com.norrolin.hanjukankan.pic.PicFragment;
import com.norrolin.hanjukankan.weixinarticle.WeixinArticleFragment;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

/**
 * Hosts four top-level tabs. Each tab's fragment lives in main_frame and is hidden or shown,
 * never replaced, so its state survives tab switches.
 */
public class HomeActivity extends AppCompatActivity {
    @BindView(R.id.main_frame)
    FrameLayout main_frame;
    @BindView(R.id.main_tb)
    TabLayout main_tb;
    /**
     * The order must match the case numbers in onTabSelected: 0 series, 1 pictures, 2 articles, 3 user centre.
     */
    private String[] tabTitles = new String[]{"剧集", "图片", "文章", "我的"};
    /**
     * The fragment now shown in main_frame; each tab switch hides it first, then reassigns it to
     * the fragment just shown or added.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: the tabs below add a fresh set, and restored ones would
        // lie under it.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // These lookups assign the same views that ButterKnife.bind has just set.
        main_frame = (FrameLayout) findViewById(R.id.main_frame);
        main_tb = (TabLayout) findViewById(R.id.main_tb);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置tab默认和选中后文字的颜色
        main_tb.setTabTextColors(getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorGreen2));
        //设置tab指示器颜色
        main_tb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
        // Tabs are added in tabTitles order, so tab positions 0 to 3 follow that array.
        for (String tab : tabTitles
                ) {
            TabLayout.Tab tabTemp = main_tb.newTab().setText(tab);
            main_tb.addTab(tabTemp);
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        final MainFragment mainFragment = new MainFragment();
        final PicFragment picFragment = new PicFragment();
        final WeixinArticleFragment weixinArticleFragment = new WeixinArticleFragment();
        final UcenterFragment ucenterFragment = new UcenterFragment();
        // Only the first fragment is added here, by hand: the first addTab already selected tab 0
        // before the listener below was attached, so no onTabSelected call would add it.
        transaction.add(R.id.main_frame, mainFragment, "home").commit();
        currentFragment = mainFragment;
        // Tapping a tab runs one transaction that hides the current fragment and then shows the
        // target or adds it to main_frame with a tag. For example, the first move from tab 0 to
        // tab 2 hides mainFragment and adds weixinArticleFragment; going back to 0 hides it and
        // shows mainFragment.
        main_tb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // isAdded picks show for a fragment already in the manager and add for one
                        // that is not yet there.
                        if (mainFragment.isAdded()) {
                            fragmentManager.beginTransaction().hide(currentFragment).show(mainFragment).commit();
                            currentFragment = mainFragment;
                        } else {
                            fragmentManager.beginTransaction().hide(currentFragment).add(R.id.main_frame, mainFragment, "home").commit();
                            currentFragment = mainFragment;
                        }
                        break;
                    case 1:
                        if (picFragment.isAdded()) {
                            fragmentManager.beginTransaction().hide(currentFragment).show(picFragment).commit();
                            currentFragment = picFragment;
                        } else {
                            fragmentManager.beginTransaction().hide(currentFragment).add(R.id.main_frame, picFragment, "top").commit();
                            currentFragment = picFragment;
                        }
                        break;
                    case 2:
                        if (weixinArticleFragment.isAdded()) {
                            fragmentManager.beginTransaction().hide(currentFragment).show(weixinArticleFragment).commit();
                            currentFragment = weixinArticleFragment;
                        } else {
                            fragmentManager.beginTransaction().hide(currentFragment).add(R.id.main_frame, weixinArticleFragment, "ucenter").commit();
                            currentFragment = weixinArticleFragment;
                        }
                        break;
                    case 3:
                        if (ucenterFragment.isAdded()) {
                            fragmentManager.beginTransaction().hide(currentFragment).show(ucenterFragment).commit();
                            currentFragment = ucenterFragment;
                        } else {
                            fragmentManager.beginTransaction().hide(currentFragment).add(R.id.main_frame, ucenterFragment, "user").commit();
                            currentFragment = ucenterFragment;
                        }
                        break;
                }
            }

            // Unselect and reselect need no work: hiding happens in onTabSelected, and tapping the
            // current tab leaves the frame as it is.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume marks the start of this page for MiStatInterface under the given page name,
        // and onStop closes it.
        MiStatInterface.recordPageStart(this, "主界面");
    }
    @Override
    protected void onStop() {
        super.onStop();
        MiStatInterface.recordPageEnd();
    }
}
