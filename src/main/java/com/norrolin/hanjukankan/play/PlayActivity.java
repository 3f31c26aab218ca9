/*
 * Runs a video player for one title passed in the launching intent, with episode list,
 * related-article list, playback controls, fullscreen mode and an exit ad. onCreate reads the
 * intent extras and asks PlayDataLoader for the play body and the related articles. The public
 * parsePlayList, initPlayList and showAboutArticles take that kind of data. parsePlayList builds
 * the episode list and starts the last episode; playEpisode and switchVideoUrl later restart the
 * player on another link. Each player state change goes through refreshPlayerState, which updates
 * the controls on the main thread and starts or stops a 500 ms Timer that moves the seek bar and
 * time labels.
 */
package com.norrolin.hanjukankan.play;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.xiaomi.mistatistic.sdk.MiStatInterface;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.AboutArticleAdapter;
import com.norrolin.hanjukankan.adapter.PlayDataAdapter;
import com.norrolin.hanjukankan.model.BannerInfoModel;
import com.norrolin.hanjukankan.model.PlayBodyModel;
import com.norrolin.hanjukankan.model.PlayData;
import com.norrolin.hanjukankan.model.WeixinArticleModel;
import com.norrolin.hanjukankan.utils.AdUtils;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.DensityUtils;
import com.norrolin.hanjukankan.utils.TimeFormatUtils;
import com.norrolin.hanjukankan.widget.BDCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener and its own player listener, so every button is
 * dispatched through the onClick switch on view id, and player callbacks land in the methods near
 * the end of the class.
 */
public class PlayActivity extends Activity implements View.OnClickListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, BDCloudVideoView.OnPlayerStateListener {


    @BindView(R.id.pl_bd)
    BDCloudVideoView videoView;
    @BindView(R.id.ib_play)
    ImageView ib_play;
    @BindView(R.id.tv_speed_0_5)
    TextView tv_speed_0_5;
    @BindView(R.id.tv_speed_0_75)
    TextView tv_speed_0_75;
    @BindView(R.id.tv_speed_1)
    TextView tv_speed_1;
    @BindView(R.id.tv_speed_1_25)
    TextView tv_speed_1_25;
    @BindView(R.id.tv_speed_1_5)
    TextView tv_speed_1_5;
    @BindView(R.id.sb_pro)
    SeekBar seekBar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.ib_play_seek)
    ImageView ib_play_seek;
    @BindView(R.id.tv_xuanji)
    TextView tv_xuanji;
    @BindView(R.id.iv_off)
    ImageView iv_off;
    @BindView(R.id.iv_settings)
    ImageView iv_settings;
    @BindView(R.id.tv_speed_play)
    TextView tv_speed_play;
    @BindView(R.id.iv_fullscreen)
    ImageView iv_fullscreen;
    @BindView(R.id.rl_total)
    RelativeLayout rl_total;
    @BindView(R.id.rc_playlist_plactivity)
    RecyclerView rc_playlist;
    @BindView(R.id.back_hp)
    ImageView back_hp;
    @BindView(R.id.tv_fullscreen)
    TextView tv_fullscreen;
    @BindView(R.id.tv_169)
    TextView tv_169;
    @BindView(R.id.tv_43)
    TextView tv_43;
    @BindView(R.id.tv_moren)
    TextView tv_moren;
    @BindView(R.id.tv_bocc)
    TextView tv_bocc;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.ll_show_mnue)
    LinearLayout ll_show_mnue;
    @BindView(R.id.iv_tping)
    ImageView iv_tping;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_media_cc)
    RelativeLayout rl_media_cc;
    @BindView(R.id.CoverView)
    View coverView;
    @BindView(R.id.rl_showorhide)
    RelativeLayout rl_showorhide;
    @BindView(R.id.tv_720p)
    TextView tv_720p;
    @BindView(R.id.rc_about_article)
    RecyclerView rc_about_article;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    /**
     * Title list from the "data" intent extra; it is only handed on to PlayDataAdapter.
     */
    private ArrayList<BannerInfoModel> bannerList;
    private PlayDataLoader presenter;
    /**
     * Title being played, from the "position" intent extra; its name builds the title text, the
     * download title and the download file name.
     */
    private BannerInfoModel currentBanner;
    /**
     * Filled by parsePlayList and given to PlayDataAdapter as the same list object, so the adapter
     * and playEpisode index the same entries.
     */
    private ArrayList<PlayData> playList = new ArrayList<>();
    /**
     * Link now playing. parsePlayList, playEpisode and switchVideoUrl each update it, and both the
     * download and the quality switch read it.
     */
    private String videoUrl = "";
    private String episodeName = "";
    /**
     * Boxed Boolean set only by the fullscreen toggles; it is unboxed on every check, so it must
     * stay non-null.
     */
    private Boolean fullScreen = false;
    /**
     * Repeating tick timer; startProgressTimer and stopProgressTimer keep at most one alive
     * through this field.
     */
    private Timer progressTimer;
    /**
     * One-shot timer that hides the controls in fullscreen; it is replaced on each new start and
     * cancelled whenever the overlay is tapped.
     */
    private Timer hideTimer;
    /**
     * Handler on the main looper; Timer threads post through it because views may only be touched
     * on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * True while the user drags the seek bar, so ticks neither record positions nor move the thumb
     * under the finger.
     */
    boolean isSeeking = false;
    /**
     * Last known playback position in milliseconds; showControls uses it to put the thumb back
     * before the overlay appears.
     */
    private long lastPosition = 0;
    /**
     * 8888 means no episode has been picked through playEpisode yet; onCompletion only
     * auto-advances once this holds a real index.
     */
    private int currentIndex = 8888;
    private InterstitialAD interstitialAd;
    /**
     * Placement id the cached ad was made for; getInterstitialAd compares against it to decide
     * whether to rebuild the ad.
     */
    private String adPosId;
    /**
     * Once true, later BACK presses go straight to the default handling, so the exit ad shows at
     * most once per activity.
     */
    private Boolean adShown = false;
    /**
     * Text from the first play body, set only in parsePlayList, so initPlayList hands the adapter
     * null if it runs before parsing.
     */
    private String content;

    /**
     * Set only when onPause actually paused a playing video, so a video the user had paused stays
     * paused after onResume.
     */
    private boolean resumeAfterPause = false;
    /**
     * Once true, setDuration ignores further calls until refreshPlayerState clears it on the next
     * state change.
     */
    private boolean durationKnown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound by ButterKnife before initListeners runs, because initListeners
        // dereferences every bound view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        BDCloudVideoView.setAK(""); //填上自己的百度云ak
        bannerList = (ArrayList<BannerInfoModel>) getIntent().getSerializableExtra("data");
        // The "position" extra must be present; its v_id is read on the next line with no null
        // check.
        currentBanner = (BannerInfoModel) getIntent().getSerializableExtra("position");
        int video_id = currentBanner.getV_id();
        initListeners();
        presenter = new PlayDataLoader(this, this);
        presenter.loadPlayBody(video_id);
        // Both requests use the same video id; the episode list and the article list arrive
        // independently.
        presenter.loadAboutArticle(video_id);
    }

    public void initPlayList() {
        PlayDataAdapter playDataAdapter = new PlayDataAdapter(this,
                this, currentBanner, playList, bannerList, content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rc_playlist.setLayoutManager(linearLayoutManager);
        rc_playlist.setAdapter(playDataAdapter);
    }

    public void parsePlayList(ArrayList<PlayBodyModel> playBodyModelList) {
        String body = playBodyModelList.get(0).getBody();
        content = playBodyModelList.get(0).getContent();
        // The "videoid" rename is applied to the whole body before splitting, so every episode
        // link carries "realvideoid".
        body = body.replace("$$", "###>>>###").replace("videoid", "realvideoid");
        String[] list = body.split("###>>>###");
        // 剧集列表在第二段
        String[] epGroup = list[1].split("#");
        for (int i = 0; i < epGroup.length; i = i + 1) {
            String item = epGroup[i].replace("$", "###>>>###");
            PlayData playData = new PlayData();
            playData.setpName(item.split("###>>>###")[0].replace("第", "").replace("集", ""));
            playData.setpLink(item.split("###>>>###")[1]);
            playList.add(playData);
        }
        // 默认播放最后一集
        videoUrl = playList.get(playList.size() - 1).getpLink();
        tv_title.setText(currentBanner.getV_name() + "EP" + playList.get(playList.size() - 1).getpName());
        episodeName = playList.get(playList.size() - 1).getpName();
        videoView.setVideoPath(videoUrl);
        // Probe time and connect timeout are set after the path and before start so that they
        // apply to this first load.
        videoView.setMaxProbeTime(2000);
        videoView.setTimeoutInUs(1000000); //播放器连接超时，单位微秒
        videoView.start();
    }


    public void initListeners() {
        tv_speed_0_5.setOnClickListener(this);
        tv_speed_0_75.setOnClickListener(this);
        tv_speed_1.setOnClickListener(this);
        tv_speed_1_25.setOnClickListener(this);
        tv_speed_1_5.setOnClickListener(this);
        tv_moren.setOnClickListener(this);
        tv_fullscreen.setOnClickListener(this);
        tv_169.setOnClickListener(this);
        tv_43.setOnClickListener(this);
        tv_download.setOnClickListener(this);
        iv_off.setOnClickListener(this);
        iv_settings.setOnClickListener(this);
        ib_play.setOnClickListener(this);
        ib_play_seek.setOnClickListener(this);
        rl_showorhide.setOnClickListener(this);
        iv_fullscreen.setOnClickListener(this);
        iv_tping.setOnClickListener(this);
        back_hp.setOnClickListener(this);
        tv_720p.setOnClickListener(this);
        tv_tab1.setOnClickListener(this);
        tv_tab2.setOnClickListener(this);
        // These labels read the player before any path is set, giving starting values until the
        // first state change refreshes them.
        tv_time.setText(TimeFormatUtils.formatTime(videoView.getCurrentPosition()));
        tv_endtime.setText(TimeFormatUtils.formatTime(videoView.getDuration()));
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnBufferingUpdateListener(this);
        videoView.setOnPlayerStateListener(this);
        // onProgressChanged fires for drags and for setSeekProgress alike, so the time label
        // follows the thumb either way.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //时间 00:00
                updateCurrentTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek is sent only once the duration is known; a drag released before that only
                // clears isSeeking.
                if (videoView.getDuration() > 0) {
                    int newPos = seekBar.getProgress();
                    // Storing the release point right away lets showControls show it even before
                    // the next tick reads the player.
                    lastPosition = newPos;
                    if (videoView != null) {
                        videoView.seekTo(seekBar.getProgress());
                    }
                }
                isSeeking = false;
            }
        });
    }

    private void updateCurrentTime(int progress) {
        if (tv_time != null) {
            String text = formatTime(progress);
            tv_time.setText(text);
        }
    }

    /**
     * Turns milliseconds into text with hours only when needed: 65000 gives "01:05", and 3725000
     * gives s=3725, h=1, m=2, s=5, so "01:02:05".
     */
    private String formatTime(int progress) {
        int s = progress / 1000;
        int h = s / 3600;
        int m = s % 3600 / 60;
        s = s % 60;
        String text = "";
        if (h == 0) {
            // 00:05
            text = String.format("%02d:%02d", m, s);
        } else {
            // 01:00:05
            text = String.format("%02d:%02d:%02d", h, m, s);
        }
        return text;
    }

    /**
     * Runs on the main thread every 500 ms while playing. The return value is always false.
     */
    public boolean onProgressTick() {
        if (videoView == null) {
            return false;
        }
        long position = videoView.getCurrentPosition();
        // The previous position is kept before the field is overwritten so the thumb is moved only
        // when playback actually advanced.
        long lastPos = lastPosition;
        if (position > 0 && !isSeeking()) {
            lastPosition = position;
        }
        // Positions are still recorded while the controls are hidden, but the views are left alone
        // until the overlay is visible again.
        if (rl_media_cc.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (!isSeeking()) {
            // The bar max is set from the duration before the progress, so a progress larger than
            // the old max is not clamped.
            final int duration = videoView.getDuration();
            if (duration > 0) {
                setDuration(duration);
                if (lastPos != position) {
                    setSeekProgress((int) position);
                }
            }
        }
        return false;
    }


    /**
     * Duration in milliseconds; the seek bar max uses the same unit, so bar progress and player
     * positions can be passed to each other directly.
     */
    public void setDuration(int duration) {
        if (durationKnown) {
            return;
        }

        if (seekBar != null) {
            seekBar.setMax(duration);
        }
        updateDurationText(duration);

        // A zero duration leaves durationKnown false, so the next tick tries again once the player
        // reports a real length.
        if (duration > 0) {
            durationKnown = true;
        }
    }

    public void refreshPlayerState() {
        // The state is read now, on the caller's thread, and the posted Runnable acts on that
        // captured value even if the player moves on.
        final BDCloudVideoView.PlayerState state = videoView.getCurrentPlayerState();
        // Clearing the flag makes the next tick push the duration to the seek bar and end-time
        // label again after any state change.
        durationKnown = false;
        // 切换到主线程更新界面
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == BDCloudVideoView.PlayerState.STATE_IDLE || state == BDCloudVideoView.PlayerState.STATE_ERROR) {
                    // 空闲或出错时，一些控件失效
                    stopProgressTimer();
                    ib_play.setEnabled(true);
                    ib_play.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    ib_play_seek.setEnabled(true);
                    ib_play_seek.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    seekBar.setEnabled(false);
                    tv_720p.setEnabled(false);
                    updateCurrentTime(videoView == null ? 0 : videoView.getCurrentPosition());
                    updateDurationText(videoView == null ? 0 : videoView.getDuration());
                } else if (state == BDCloudVideoView.PlayerState.STATE_PREPARING) {
                    ib_play.setEnabled(false);
                    ib_play_seek.setEnabled(false);
                    seekBar.setEnabled(false);
                    tv_720p.setEnabled(false);
                } else if (state == BDCloudVideoView.PlayerState.STATE_PREPARED) {
                    ib_play.setEnabled(true);
                    ib_play.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    ib_play_seek.setEnabled(true);
                    ib_play_seek.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    seekBar.setEnabled(true);
                    // Built here but not used further on.
                    String video_size = videoView.getVideoWidth() + "x" + videoView.getVideoHeight();
                    updateDurationText(videoView == null ? 0 : videoView.getDuration());
                    // The max is set straight away, ignoring durationKnown, so seeking works from
                    // the moment the video is prepared.
                    seekBar.setMax(videoView.getDuration());
                    tv_720p.setEnabled(true);
                } else if (state == BDCloudVideoView.PlayerState.STATE_PLAYBACK_COMPLETED) {
                    stopProgressTimer();
                    // Filling the bar covers the last stretch that the stopped ticks never
                    // reached.
                    seekBar.setProgress(seekBar.getMax());
                    seekBar.setEnabled(false);
                    ib_play.setEnabled(true);
                    ib_play.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    ib_play_seek.setEnabled(true);
                    ib_play_seek.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                } else if (state == BDCloudVideoView.PlayerState.STATE_PLAYING) {
                    // The timer is only running while playing; every other state handled here
                    // except preparing and prepared stops it.
                    startProgressTimer();
                    seekBar.setEnabled(true);
                    ib_play.setEnabled(true);
                    ib_play.setImageResource(R.drawable.ic_pause_white_24dp);
                    ib_play_seek.setEnabled(true);
                    ib_play_seek.setImageResource(R.drawable.ic_pause_white_24dp);
                } else if (state == BDCloudVideoView.PlayerState.STATE_PAUSED) {
                    stopProgressTimer();
                    ib_play.setEnabled(true);
                    ib_play.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    ib_play_seek.setEnabled(true);
                    ib_play_seek.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                }
            }
        });
    }

    private void startProgressTimer() {
        // Cancelling first keeps repeated PLAYING states from stacking several timers that would
        // all tick.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onProgressTick();
                    }
                });
            }
        }, 0, 500);
    }

    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public void showControls() {
        if (videoView == null) {
            return;
        }
        // The thumb is set from lastPosition before the overlay becomes visible, so it does not
        // show a stale spot.
        setSeekProgress((int) lastPosition);
        rl_media_cc.setVisibility(View.VISIBLE);
    }

    public void hideControls() {
        rl_media_cc.setVisibility(View.GONE);
    }

    public boolean isSeeking() {
        return isSeeking;
    }

    private void updateDurationText(int duration) {
        if (tv_endtime != null) {
            String text = formatTime(duration);
            tv_endtime.setText(text);
        }
    }

    public void setSeekProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    public void showAboutArticles(WeixinArticleModel weixinArticleModel) {
        if (weixinArticleModel.getWeixinarticle().size() == 0) {
            // With an empty result another request is sent for id 9999, and the empty adapter is
            // still installed below in the meantime.
            presenter.loadAboutArticle(9999);
        }
        AboutArticleAdapter aboutArticleAdapter = new AboutArticleAdapter(this, weixinArticleModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rc_about_article.setLayoutManager(linearLayoutManager);
        rc_about_article.setAdapter(aboutArticleAdapter);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (videoView != null) {
            // enterForeground and enterBackground pair up through onRestart and onStop as the
            // activity becomes visible and hidden.
            videoView.enterForeground();
        }
    }

    @Override
    protected void onStop() {
        if (videoView != null) {
            videoView.enterBackground();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Playback is stopped before release, and the field is then nulled so the null checks
            // in onProgressTick and showControls return early afterwards.
            videoView.stopPlayback();
            videoView.release();
        }
        videoView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In fullscreen, BACK restores portrait, a 240dp player, the status bar and the controls, and is
            // consumed so the activity stays open.
            if (fullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rl_total.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 240.0F)));
                fullScreen = false;
                tv_720p.setVisibility(View.GONE);
                tv_xuanji.setVisibility(View.GONE);
                showControls();
                return true;
            }
        }
        // With SKIP_EXIT_AD the flag is set before the ad check below, so the exit ad never shows
        // and BACK acts normally.
        if (AppConfig.SKIP_EXIT_AD) {
            if (!adShown) {
                adShown = true;
            }
        }
        // The first BACK press that reaches here shows the ad and is consumed; the next one takes
        // the default action, and other keys always do.
        if (AppConfig.SHOW_EXIT_AD && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!adShown) {
                showInterstitialAd();
                adShown = true;
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_play:
                // ib_play and ib_play_seek act the same: both icons flip together and the player
                // toggles between pause and start.
                if (videoView.isPlaying()) {
                    ib_play.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    ib_play_seek.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    videoView.pause();
                } else {
                    ib_play.setImageResource(R.drawable.ic_pause_white_24dp);
                    ib_play_seek.setImageResource(R.drawable.ic_pause_white_24dp);
                    videoView.start();
                }
                break;
            case R.id.ib_play_seek:
                if (videoView.isPlaying()) {
                    ib_play.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    ib_play_seek.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    videoView.pause();
                } else {
                    ib_play.setImageResource(R.drawable.ic_pause_white_24dp);
                    ib_play_seek.setImageResource(R.drawable.ic_pause_white_24dp);
                    videoView.start();
                }
                break;
            case R.id.iv_settings:
                ll_show_mnue.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_off:
                ll_show_mnue.setVisibility(View.GONE);
                break;
            case R.id.tv_speed_0_5:
                Toast.makeText(this, "变速播放暂不可用", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_speed_0_75:
                Toast.makeText(this, "变速播放暂不可用", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_speed_1:
                Toast.makeText(this, "变速播放暂不可用", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_speed_1_25:
                Toast.makeText(this, "变速播放暂不可用", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_speed_1_5:
                Toast.makeText(this, "变速播放暂不可用", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_fullscreen:
                if (fullScreen) {
                    tv_720p.setVisibility(View.GONE);
                    tv_xuanji.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    rl_total.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 240.0F)));
                    fullScreen = false;
                } else {
                    tv_720p.setVisibility(View.VISIBLE);
                    tv_xuanji.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    rl_total.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    fullScreen = true;
                }
                break;
            case R.id.back_hp:
                if (fullScreen) {
                    tv_720p.setVisibility(View.GONE);
                    tv_xuanji.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    rl_total.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 240.0F)));
                    fullScreen = false;
                } else {
                    // Outside fullscreen the back arrow releases the player through onDestroy and
                    // then closes the activity.
                    onDestroy();
                    finish();
                }
                break;
            case R.id.tv_169:
                tv_bocc.setText("播放尺寸：裁剪");
                // Scaling modes used here: 2 for crop, 3 for fill and 1 for default; the 4:3 item
                // only changes the label.
                videoView.setVideoScalingMode(2);
                break;
            case R.id.tv_43:
                tv_bocc.setText("播放尺寸：4：3");
                break;
            case R.id.tv_fullscreen:
                tv_bocc.setText("播放尺寸：铺满");
                videoView.setVideoScalingMode(3);
                break;
            case R.id.tv_moren:
                tv_bocc.setText("播放尺寸：默认");
                videoView.setVideoScalingMode(1);
                break;
            case R.id.tv_download:
                Toast.makeText(this, "缓存开始，通知栏查看进度", Toast.LENGTH_SHORT).show();
                // The current videoUrl is downloaded, so a quality picked earlier also applies to
                // the saved file.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setTitle(currentBanner.getV_name() + "EP" + episodeName);
                request.setDescription("韩剧看看正在缓存" + currentBanner.getV_name().trim().replace("/", "") + "EP" + episodeName + ",缓存目录为文件根目录");
                // The file goes in the external storage root, named from the trimmed title with
                // slashes removed: " A/B " with episode "3" gives "ABEP3.mp4".
                File destPath = new File(Environment.getExternalStorageDirectory(),
                        currentBanner.getV_name().trim().replace("/", "") + "EP" + episodeName + ".mp4");
                request.setDestinationUri(Uri.fromFile(destPath));
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
                break;
            case R.id.iv_tping:
                Toast.makeText(this, "下版本开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_showorhide:
                // Tapping the video does nothing outside fullscreen, where the controls stay as
                // they are.
                if (!fullScreen) {
                    return;
                }
                // A pending hide is cancelled first so it cannot fire right after the overlay is
                // shown again; showing then starts a fresh five-second timer.
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
                if (rl_media_cc != null) {
                    if (rl_media_cc.getVisibility() == View.VISIBLE) {
                        hideControls();
                    } else {
                        showControls();
                        startHideTimer();
                    }
                }
                break;
            case R.id.tv_720p:
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("720P")
                        .addItem("540P")
                        .addItem("360P")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                // Positions follow the order the three items were added above. A
                                // quality chosen before is replaced, not added to.
                                switch (position) {
                                    case 0:
                                        tv_720p.setText("720P");
                                        // Only the part before "&pp=" is kept: "u?a=1&pp=540p"
                                        // becomes "u?a=1&pp=720p", and a link without "&pp="
                                        // simply gets the suffix.
                                        switchVideoUrl(videoUrl.split("&pp=")[0] + "&pp=720p");
                                        break;
                                    case 1:
                                        tv_720p.setText("540P");
                                        switchVideoUrl(videoUrl.split("&pp=")[0] + "&pp=540p");
                                        break;
                                    case 2:
                                        tv_720p.setText("360P");
                                        switchVideoUrl(videoUrl.split("&pp=")[0] + "&pp=360p");
                                        break;
                                    default:
                                        break;
                                }
                                dialog.dismiss();
                            }
                        }).build().show();
                break;
            case R.id.tv_tab1:
                rc_about_article.setVisibility(View.GONE);
                // getColor(int) on a Context needs API 23, which is why onClick carries
                // @RequiresApi for M.
                tv_tab1.setTextColor(getColor(R.color.colorwhite));
                tv_tab2.setTextColor(getColor(R.color.colorblack));
                rc_playlist.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tab2:
                rc_about_article.setVisibility(View.VISIBLE);
                tv_tab1.setTextColor(getColor(R.color.colorblack));
                tv_tab2.setTextColor(getColor(R.color.colorwhite));
                rc_playlist.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * One-shot five-second hide, only in fullscreen; a restart cancels the previous timer first.
     */
    private void startHideTimer() {
        if (!fullScreen) {
            return;
        }
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // fullScreen is checked again when the timer fires, so leaving fullscreen within
                // the five seconds keeps the controls shown.
                if (!fullScreen) {
                    return;
                }
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        hideControls();
                    }
                });
            }
        }, 5000);
    }

    /**
     * Setting currentIndex here turns on auto-advance in onCompletion. The index must be valid for
     * playList, which is read without a range check.
     */
    public void playEpisode(int index) {
        tv_title.setText(currentBanner.getV_name() + "EP" + playList.get(index).getpName());
        episodeName = playList.get(index).getpName();
        currentIndex = index;
        // The old stream is stopped and the render surface reset before the new path is set, so
        // the new episode starts on a fresh view.
        videoView.stopPlayback();
        videoView.resetRender();
        // videoUrl becomes the list link with no quality suffix, so a quality picked earlier does
        // not carry over to the new episode.
        videoUrl = playList.get(index).getpLink();
        videoView.setVideoPath(playList.get(index).getpLink());
        videoView.start();
    }


    public void switchVideoUrl(String newUrl) {
        // This local shadows the field; the seek bar progress, in milliseconds, becomes the start
        // position of the new stream.
        int lastPosition = seekBar.getProgress();
        videoView.stopPlayback();
        videoView.resetRender();
        // The start position is set before the new path so playback of the new quality resumes
        // where the old one was, rather than at zero.
        videoView.setInitPlayPosition(lastPosition);
        videoUrl = newUrl;
        videoView.setVideoPath(newUrl);
        videoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        MiStatInterface.recordPageStart(this, "播放页面");
        if (resumeAfterPause) {
            resumeAfterPause = false;
            // Only a video that onPause paused is restarted here.
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MiStatInterface.recordPageEnd();
        if (videoView != null && videoView.isPlaying()) {
            resumeAfterPause = true;
            videoView.pause();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Advances to the next episode only after playEpisode has set an index, and stops quietly
        // after the last entry.
        if (currentIndex != 8888) {
            if ((currentIndex + 1) < playList.size()) {
                playEpisode(currentIndex + 1);
                Toast.makeText(this, "播放完毕，自动播放下一集", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // Returning false from onError and onInfo leaves these events unhandled by this activity.
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState playerState) {
        // Each state change funnels into refreshPlayerState, which posts the control updates to
        // the main thread itself.
        refreshPlayerState();
    }

    private InterstitialAD getInterstitialAd() {
        String newAdPosId = getAdPosId();
        // On the first call interstitialAd is null, so the short-circuit keeps the null adPosId
        // from being dereferenced; later calls rebuild only when the placement id changes.
        if (interstitialAd == null || !adPosId.equals(newAdPosId)) {
            adPosId = newAdPosId;
            if (interstitialAd != null) {
                // The old ad is closed and destroyed before being dropped so that only one
                // interstitial exists at a time.
                interstitialAd.closePopupWindow();
                interstitialAd.destroy();
                interstitialAd = null;
            }

            if (interstitialAd == null) {
                interstitialAd = new InterstitialAD(this, "YOUR_APP_ID", adPosId);
            }
        }
        return interstitialAd;
    }

    private void showInterstitialAd() {
        InterstitialAD iad = getInterstitialAd();
        // An empty listener is attached on every show, replacing any earlier one.
        iad.setADListener(new AbstractInterstitialADListener() {});
        iad.show();
        AdUtils.afterInterstitialShown(this);
    }

    private String getAdPosId() {
        String posId = "YOUR_POS_ID";
        return posId;
    }
}
