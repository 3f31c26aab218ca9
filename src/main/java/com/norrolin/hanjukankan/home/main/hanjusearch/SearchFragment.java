/*
 * Shows a search box and four tag views, and displays the matching items in a grid. A submitted
 * query or a tapped tag goes to a SearchLoader, which later calls showResults with the list to
 * display in three columns. ButterKnife fills the view fields in onCreateView, and the loader is
 * created before the listeners are set, because each listener calls into it. onResume and onPause
 * bracket page statistics, so each period the fragment is visible is recorded as one page visit.
 */
package com.norrolin.hanjukankan.home.main.hanjusearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.OneListAdapter;
import com.norrolin.hanjukankan.model.BannerInfoModel;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import java.util.ArrayList;

public class SearchFragment extends Fragment {
    @BindView(R.id.search_view_video)
    SearchView search_view_video;

    @BindView(R.id.rc_search_video)
    RecyclerView rc_search_video;

    @BindView(R.id.tag_1)
    TextView tag_1;

    @BindView(R.id.tag_2)
    TextView tag_2;

    @BindView(R.id.tag_3)
    TextView tag_3;

    @BindView(R.id.tag_4)
    TextView tag_4;

    /**
     * Created in onCreateView with this fragment as its callback target, and set to null in
     * onDestroy.
     */
    private SearchLoader loader;
    /**
     * Holds the binding made in onCreateView; unbind clears the view fields, and a second unbind
     * throws.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Must exist before any listener below can fire, since every listener calls into it.
        loader = new SearchLoader(getActivity(), this);
        setupSearchView();
        setTagListeners();
        return root;
    }

    /**
     * Each tag view calls the same loader method with its own fixed tag string, so the four taps
     * differ only in that argument.
     */
    private void setTagListeners() {
        tag_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.requestTag("爱情");
            }
        });
        tag_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.requestTag("剧情");
            }
        });
        tag_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.requestTag("搞笑");
            }
        });
        tag_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.requestTag("悬疑");
            }
        });
    }

    private void setupSearchView() {
        search_view_video.setQueryHint("输入名字，回车搜索");
        search_view_video.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets SearchView keep its default close behaviour.
                return false;
            }
        });

        search_view_video.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                loader.requestSearch(query.toString());
                // Returning false leaves the default submit action to SearchView after the request
                // has been sent.
                return false;
            }

            public boolean onQueryTextChange(String newText) {
                // No live filtering happens; only a submit sends a request.
                return false;
            }
        });

    }

    /**
     * Called from the loader's network callback with each response. It builds a new adapter and a
     * three-column grid each time, so new results replace earlier ones instead of being appended.
     */
    public void showResults(ArrayList<BannerInfoModel> data) {
        OneListAdapter adapter = new OneListAdapter(getActivity(), data);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rc_search_video.setAdapter(adapter);
        rc_search_video.setLayoutManager(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views after super.onDestroy; calling unbind again would throw
        // IllegalStateException.
        unbinder.unbind();
        loader = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics: page start
        MiStatInterface.recordPageStart(getActivity(), "韩剧搜索页");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page statistics: page end
        MiStatInterface.recordPageEnd();
    }
}
