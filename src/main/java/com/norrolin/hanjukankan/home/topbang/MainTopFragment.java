/*
 * Shows the week ranking in a vertical list. Creating the view finds the list and starts one
 * asynchronous Retrofit request. Only when the response arrives does the list get its layout
 * manager and a WeekTopAdapter over the returned series, so it stays empty until then and stays
 * empty if the request fails.
 */
package com.norrolin.hanjukankan.home.topbang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.WeekTopAdapter;
import com.norrolin.hanjukankan.api.WeekTopApi;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

/**
 * The ranking page: this week's most played series, one WeekTopAdapter row each.
 */
public class MainTopFragment extends Fragment {

    private RecyclerView rc_weektop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_top, container, false);
        rc_weektop = (RecyclerView) view.findViewById(R.id.rc_weektop);
        // loadWeekTop has to run after rc_weektop is found, because its callback writes to that
        // field.
        loadWeekTop();
        return view;
    }

    private void loadWeekTop() {
        // toptype "1" asks for the week ranking.
        new Retrofit.Builder()
                .baseUrl("http://api.example/hanjuweektop/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeekTopApi.class)
                .listWeekTop("1")
                .enqueue(new Callback<ArrayList<BannerInfoModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BannerInfoModel>> call, Response<ArrayList<BannerInfoModel>> response) {
                        // The layout manager is set here, next to the adapter, so both are set
                        // each time a response comes.
                        rc_weektop.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rc_weektop.setAdapter(new WeekTopAdapter(getActivity(), response.body()));
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BannerInfoModel>> call, Throwable t) {

                    }
                });
    }
}
