/*
 * Feeds an eight-row list: row 0 hands the whole movie list to a three-column grid, and rows 1 to
 * 7 each cover one weekday starting with today, showing its label and the movies whose reweek text
 * names that day in a two-column grid. The constructor sorts the movies into per-day lists once
 * and lays them out over two weeks in moviesByDay. getItemViewType maps a row to a type,
 * onCreateViewHolder picks the holder class from that type, and onBindViewHolder tells the holders
 * apart by instanceof to choose each row's day offset. Every bind builds a fresh HomeOneAdapter
 * for the row.
 */
package com.norrolin.hanjukankan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.model.BannerInfoModel;

import java.util.ArrayList;
import java.util.Calendar;

public class ReweekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference as passed in; it is sorted into days once, given whole to row 0, and
     * passed as the last argument to every HomeOneAdapter.
     */
    private ArrayList<BannerInfoModel> movies;
    private ArrayList<BannerInfoModel> mondayMovies;
    private ArrayList<BannerInfoModel> tuesdayMovies;
    private ArrayList<BannerInfoModel> wednesdayMovies;
    private ArrayList<BannerInfoModel> thursdayMovies;
    private ArrayList<BannerInfoModel> fridayMovies;
    private ArrayList<BannerInfoModel> saturdayMovies;
    private ArrayList<BannerInfoModel> sundayMovies;
    private ArrayList<BannerInfoModel> emptyMovies = new ArrayList<>();
    /**
     * Fourteen labels starting on Sunday, repeated for two weeks so that todayIndex plus an offset
     * of up to 6 stays below 14 and needs no wrap-around.
     */
    private String[] weekLabels = {"周日(日)", "周一(月)", "周二(火)", "周三(水)", "周四(木)", "周五(金)", "周六(土)","周日(日)", "周一(月)", "周二(火)", "周三(水)", "周四(木)", "周五(金)", "周六(土)"};
    private String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六","周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Fourteen entries after grouping: index 0 is Sunday and 6 is Saturday, then the same seven
     * lists again, so index i and i + 7 hold the same list object.
     */
    private ArrayList<ArrayList<BannerInfoModel>> moviesByDay;
    Calendar calendar = Calendar.getInstance();
    /**
     * Calendar numbers Sunday as 1 and Saturday as 7, so this gives 0 for Sunday through 6 for
     * Saturday, matching weekLabels and moviesByDay; for example, Thursday gives 5 - 1 = 4. It is
     * read once when the adapter is built, so the rows keep the same days if the date changes
     * while the adapter lives.
     */
    int todayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;


    /**
     * moviesByDay must exist and movies must be set before grouping, because groupMoviesByWeekday
     * loops over movies and appends to moviesByDay.
     */
    public ReweekAdapter(Context context, ArrayList<BannerInfoModel> movies) {
        this.moviesByDay = new ArrayList<>();
        this.context = context;
        this.movies = movies;

        groupMoviesByWeekday();

    }

    /**
     * Adds each movie to every day whose character appears in its reweek text, so text containing
     * both 一 and 四 places the movie in both the Monday and Thursday lists, and text with none of
     * the seven characters places it in no day list.
     */
    private void groupMoviesByWeekday() {
        mondayMovies = new ArrayList<>();
        tuesdayMovies = new ArrayList<>();
        wednesdayMovies = new ArrayList<>();
        thursdayMovies = new ArrayList<>();
        fridayMovies = new ArrayList<>();
        saturdayMovies = new ArrayList<>();
        sundayMovies = new ArrayList<>();

        for (BannerInfoModel movie : movies) {
            if (movie.getV_reweek().contains("一")) {
                mondayMovies.add(movie);
            }
            if (movie.getV_reweek().contains("二")) {
                tuesdayMovies.add(movie);
            }
            if (movie.getV_reweek().contains("三")) {
                wednesdayMovies.add(movie);
            }
            if (movie.getV_reweek().contains("四")) {
                thursdayMovies.add(movie);
            }
            if (movie.getV_reweek().contains("五")) {
                fridayMovies.add(movie);
            }
            if (movie.getV_reweek().contains("六")) {
                saturdayMovies.add(movie);
            }
            if (movie.getV_reweek().contains("日")) {
                sundayMovies.add(movie);
            }
        }
        // Two weeks in a row, so that today's index plus up to six days stays in range
        for (int i=0;i<2;i++){
            moviesByDay.add(sundayMovies);
            moviesByDay.add(mondayMovies);
            moviesByDay.add(tuesdayMovies);
            moviesByDay.add(wednesdayMovies);
            moviesByDay.add(thursdayMovies);
            moviesByDay.add(fridayMovies);
            moviesByDay.add(saturdayMovies);
        }

    }

    /**
     * Types 0 to 6 all inflate item_weeknum and differ only in holder class, which
     * onBindViewHolder uses to pick the day offset; type 9 inflates item_rc_new. Any other type
     * falls back to the Four holder, though getItemViewType returns only 0 to 6 or 9.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 9) {
            return new MyRecyViewHolderNine(LayoutInflater.from(context).inflate(R.layout.item_rc_new, parent, false));
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_weeknum, parent, false);
            return new MyRecyViewHolderZero(view);
        } else if (viewType == 1) {
            return new MyRecyViewHolderOne(LayoutInflater.from(context).inflate(R.layout.item_weeknum, parent, false));
        } else if (viewType == 2) {
            return new ReweekAdapter.MyRecyViewHolderTwo(LayoutInflater.from(context).inflate(R.layout.item_weeknum, parent, false));
        } else if (viewType == 3) {
            return new ReweekAdapter.MyRecyViewHolderThree(LayoutInflater.from(context).inflate(R.layout.item_weeknum, parent, false));
        } else if (viewType == 4) {
            return new ReweekAdapter.MyRecyViewHolderFour(LayoutInflater.from(context).inflate(R.layout.item_weeknum, parent, false));
        } else if (viewType == 5) {
            return new ReweekAdapter.MyRecyViewHolderFive(LayoutInflater.from(context).inflate(R.layout.item_weeknum, parent, false));
        } else if (viewType == 6) {
            return new ReweekAdapter.MyRecyViewHolderStr(LayoutInflater.from(context).inflate(R.layout.item_weeknum, parent, false));
        }
        return new ReweekAdapter.MyRecyViewHolderFour(LayoutInflater.from(context).inflate(R.layout.item_weeknum, parent, false));

    }

    /**
     * A day holder with offset k (Zero is 0, One is 1, up to Str at 6) gets weekLabels[todayIndex
     * + k] and moviesByDay[todayIndex + k], shown in a two-column grid through a new
     * HomeOneAdapter whose third argument is k + 1. For example, on Thursday todayIndex is 4, so
     * the Str row reads index 10, the second-week Wednesday. A new adapter and layout manager are
     * set on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyRecyViewHolderZero) {
            //今天series
            MyRecyViewHolderZero myRecyViewHolderZero = (MyRecyViewHolderZero) holder;
            myRecyViewHolderZero.tv_weeknum.setText(weekLabels[todayIndex]);
            HomeOneAdapter homeOneAdapter = new HomeOneAdapter(context, moviesByDay.get(todayIndex),1,movies);
            myRecyViewHolderZero.rc_weekmovies.setLayoutManager(new GridLayoutManager(context, 2));
            myRecyViewHolderZero.rc_weekmovies.setAdapter(homeOneAdapter);
        } else if (holder instanceof MyRecyViewHolderOne) {
            MyRecyViewHolderOne myRecyViewHolderOne = (MyRecyViewHolderOne) holder;
            myRecyViewHolderOne.tv_weeknum.setText(weekLabels[todayIndex+1]);
            HomeOneAdapter homeOneAdapter = new HomeOneAdapter(context, moviesByDay.get(todayIndex+1),2,movies);
            myRecyViewHolderOne.rc_weekmovies.setLayoutManager(new GridLayoutManager(context, 2));
            myRecyViewHolderOne.rc_weekmovies.setAdapter(homeOneAdapter);
        } else if (holder instanceof ReweekAdapter.MyRecyViewHolderTwo) {
            ReweekAdapter.MyRecyViewHolderTwo myRecyViewHolderTwo = (ReweekAdapter.MyRecyViewHolderTwo) holder;
            myRecyViewHolderTwo.tv_weeknum.setText(weekLabels[todayIndex+2]);
            HomeOneAdapter homeOneAdapter = new HomeOneAdapter(context, moviesByDay.get(todayIndex+2),3,movies);
            myRecyViewHolderTwo.rc_weekmovies.setLayoutManager(new GridLayoutManager(context, 2));
            myRecyViewHolderTwo.rc_weekmovies.setAdapter(homeOneAdapter);
        } else if (holder instanceof ReweekAdapter.MyRecyViewHolderThree) {
            ReweekAdapter.MyRecyViewHolderThree myRecyViewHolderThree = (ReweekAdapter.MyRecyViewHolderThree) holder;
            myRecyViewHolderThree.tv_weeknum.setText(weekLabels[todayIndex+3]);
            HomeOneAdapter homeOneAdapter = new HomeOneAdapter(context, moviesByDay.get(todayIndex+3),4,movies);
            myRecyViewHolderThree.rc_weekmovies.setLayoutManager(new GridLayoutManager(context, 2));
            myRecyViewHolderThree.rc_weekmovies.setAdapter(homeOneAdapter);
        } else if (holder instanceof ReweekAdapter.MyRecyViewHolderFour) {
            ReweekAdapter.MyRecyViewHolderFour myRecyViewHolderFour = (ReweekAdapter.MyRecyViewHolderFour) holder;
            myRecyViewHolderFour.tv_weeknum.setText(weekLabels[todayIndex+4]);
            HomeOneAdapter homeOneAdapter = new HomeOneAdapter(context, moviesByDay.get(todayIndex+4),5,movies);
            myRecyViewHolderFour.rc_weekmovies.setLayoutManager(new GridLayoutManager(context, 2));
            myRecyViewHolderFour.rc_weekmovies.setAdapter(homeOneAdapter);
        } else if (holder instanceof ReweekAdapter.MyRecyViewHolderFive) {
            ReweekAdapter.MyRecyViewHolderFive myRecyViewHolderFive = (ReweekAdapter.MyRecyViewHolderFive) holder;
            myRecyViewHolderFive.tv_weeknum.setText(weekLabels[todayIndex+5]);
            HomeOneAdapter homeOneAdapter = new HomeOneAdapter(context, moviesByDay.get(todayIndex+5),6,movies);
            myRecyViewHolderFive.rc_weekmovies.setLayoutManager(new GridLayoutManager(context, 2));
            myRecyViewHolderFive.rc_weekmovies.setAdapter(homeOneAdapter);
        } else if (holder instanceof ReweekAdapter.MyRecyViewHolderStr) {
            ReweekAdapter.MyRecyViewHolderStr myRecyViewHolderStr = (ReweekAdapter.MyRecyViewHolderStr) holder;
            myRecyViewHolderStr.tv_weeknum.setText(weekLabels[todayIndex+6]);
            HomeOneAdapter homeOneAdapter = new HomeOneAdapter(context, moviesByDay.get(todayIndex+6),7,movies);
            myRecyViewHolderStr.rc_weekmovies.setLayoutManager(new GridLayoutManager(context, 2));
            myRecyViewHolderStr.rc_weekmovies.setAdapter(homeOneAdapter);
        }
        else if (holder instanceof ReweekAdapter.MyRecyViewHolderNine) {
            //最新上架
            HomeOneAdapter homeOneAdapter = new HomeOneAdapter(context, movies,0,movies);
            MyRecyViewHolderNine myRecyViewHolderNine = (MyRecyViewHolderNine) holder;
            // Unlike the day rows, this grid has three columns; it is given the full movies list,
            // with 0 as the third argument.
            myRecyViewHolderNine.rc_new_new.setLayoutManager(new GridLayoutManager(context, 3));
            myRecyViewHolderNine.rc_new_new.setAdapter(homeOneAdapter);
        }
    }

    /**
     * One new-arrivals row plus seven day rows; fixed regardless of how many movies there are.
     */
    @Override
    public int getItemCount() {
        return 8;
    }

    /**
     * Position 0 maps to type 9 and positions 1 to 7 map to types 0 to 6 (position p gives p - 1),
     * so the rows run new arrivals, then today, then up to six days ahead. Any other position also
     * gives 9.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return 0;
        } else if (position == 2) {
            return 1;
        } else if (position == 3) {
            return 2;
        } else if (position == 4) {
            return 3;
        } else if (position == 5) {
            return 4;
        } else if (position == 6) {
            return 5;
        } else if (position == 7) {
            return 6;
        }
        return 9;
    }

    /**
     * Holders Zero through Str share the same item_weeknum fields; only the class tells
     * onBindViewHolder which day offset the row shows. ButterKnife.bind fills the annotated fields
     * through the matching _ViewBinding class before the constructor returns.
     */
    static class MyRecyViewHolderZero extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_weeknum)
        TextView tv_weeknum;
        @BindView(R.id.v_oneline)
        View v_oneline;
        @BindView(R.id.rc_weekmovies)
        RecyclerView rc_weekmovies;

        public MyRecyViewHolderZero(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MyRecyViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_weeknum)
        TextView tv_weeknum;
        @BindView(R.id.v_oneline)
        View v_oneline;
        @BindView(R.id.rc_weekmovies)
        RecyclerView rc_weekmovies;

        public MyRecyViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    static class MyRecyViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_weeknum)
        TextView tv_weeknum;
        @BindView(R.id.v_oneline)
        View v_oneline;
        @BindView(R.id.rc_weekmovies)
        RecyclerView rc_weekmovies;

        public MyRecyViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MyRecyViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_weeknum)
        TextView tv_weeknum;
        @BindView(R.id.v_oneline)
        View v_oneline;
        @BindView(R.id.rc_weekmovies)
        RecyclerView rc_weekmovies;

        public MyRecyViewHolderThree(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MyRecyViewHolderFour extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_weeknum)
        TextView tv_weeknum;
        @BindView(R.id.v_oneline)
        View v_oneline;
        @BindView(R.id.rc_weekmovies)
        RecyclerView rc_weekmovies;

        public MyRecyViewHolderFour(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MyRecyViewHolderFive extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_weeknum)
        TextView tv_weeknum;
        @BindView(R.id.v_oneline)
        View v_oneline;
        @BindView(R.id.rc_weekmovies)
        RecyclerView rc_weekmovies;

        public MyRecyViewHolderFive(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MyRecyViewHolderStr extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_weeknum)
        TextView tv_weeknum;
        @BindView(R.id.v_oneline)
        View v_oneline;
        @BindView(R.id.rc_weekmovies)
        RecyclerView rc_weekmovies;

        public MyRecyViewHolderStr(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for row 0; its only field is the grid that receives the whole movie list.
     */
    static class MyRecyViewHolderNine extends RecyclerView.ViewHolder {

        @BindView(R.id.rc_new_new)
        RecyclerView rc_new_new;

        public MyRecyViewHolderNine(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
