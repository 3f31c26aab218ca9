/*
 * Wraps one BDCloudMediaPlayer at a time inside a frame that holds a single SurfaceView.
 * setVideoPath replaces any earlier player and prepares the new one asynchronously. start, pause
 * and seekTo act at once in a playback state; otherwise they record the wish in playWhenReady and
 * initPlayPosition, which onPrepared applies later. Every state change goes through setState, and
 * the surface callbacks attach or detach the display whenever the surface comes or goes, so the
 * player and the surface can become ready in either order. onLayout sizes the surface to the video
 * according to scalingMode.
 */
package com.norrolin.hanjukankan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.baidu.cloud.media.player.BDCloudMediaPlayer;
import com.baidu.cloud.media.player.IMediaPlayer;

/**
 * The play screen's video view: drives one Baidu cloud player over a SurfaceView and reports every
 * player state change to its OnPlayerStateListener.
 */
public class BDCloudVideoView extends FrameLayout implements SurfaceHolder.Callback,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    public enum PlayerState {
        STATE_IDLE, STATE_ERROR, STATE_PREPARING, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState playerState);
    }

    private IMediaPlayer player;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Kept here rather than asked of the player; isInPlaybackState depends on it.
     */
    private PlayerState state = PlayerState.STATE_IDLE;
    /**
     * Set by start and cleared by pause, stopPlayback, completion and errors; onPrepared starts
     * playback when it is true.
     */
    private boolean playWhenReady = false;
    /**
     * Set only when enterBackground paused a playing video, so enterForeground never resumes a
     * video the user had paused.
     */
    private boolean resumeInForeground = false;
    /**
     * Milliseconds to seek to once the player is prepared; 0 means start from the beginning.
     */
    private long initPlayPosition = 0;
    // 1 fits the video, 2 crops it to fill, 3 stretches it to fill.
    private int scalingMode = 1;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener;
    private OnPlayerStateListener playerStateListener;

    public BDCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetRender();
    }

    // The player is used without an access key, so the key is not kept.
    public static void setAK(String ak) {
    }

    public void setVideoPath(String path) {
        // The old player is released first, so only one player exists at a time.
        releasePlayer();
        player = new BDCloudMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        // The info and buffering listeners are only attached here, so setting them after this call
        // has no effect until the next source.
        if (infoListener != null) {
            player.setOnInfoListener(infoListener);
        }
        if (bufferingListener != null) {
            player.setOnBufferingUpdateListener(bufferingListener);
        }
        try {
            player.setDataSource(path);
            // surfaceHolder can still be null here; surfaceCreated attaches the display when the
            // surface arrives.
            player.setDisplay(surfaceHolder);
            player.prepareAsync();
            setState(PlayerState.STATE_PREPARING);
        } catch (Exception e) {
            // A failed setup is reported like a player error and leaves the view in STATE_ERROR.
            onError(player, 1, 0);
        }
    }

    // The phone's player has no probe or connect-timeout options; these keep the SDK's calls.
    public void setMaxProbeTime(int probeTimeMs) {
    }

    public void setTimeoutInUs(int timeoutUs) {
    }

    public void start() {
        // Recorded first, so a call made while preparing starts playback in onPrepared.
        playWhenReady = true;
        if (isInPlaybackState()) {
            player.start();
            setState(PlayerState.STATE_PLAYING);
        }
    }

    public void pause() {
        playWhenReady = false;
        // Only a playing video is paused; in any other state the wish to play is just cleared.
        if (isPlaying()) {
            player.pause();
            setState(PlayerState.STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            player.seekTo(msec);
        } else {
            // Before preparation the seek is stored and onPrepared applies it; this is the same
            // field that setInitPlayPosition sets.
            initPlayPosition = msec;
        }
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) player.getDuration() : 0;
    }

    public int getVideoWidth() {
        return player == null ? 0 : player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    public void stopPlayback() {
        playWhenReady = false;
        if (player != null) {
            // stop is only called on a player that was prepared; in other states the player is
            // released directly.
            if (isInPlaybackState()) {
                player.stop();
            }
            releasePlayer();
            setState(PlayerState.STATE_IDLE);
        }
    }

    public void release() {
        // Unlike stopPlayback, this leaves state and playWhenReady as they were and tells no
        // listener.
        releasePlayer();
    }

    /**
     * Puts a new surface in place of the old one, for the next source.
     */
    public void resetRender() {
        // surfaceView is null only on the first call, from the constructor.
        if (surfaceView != null) {
            removeView(surfaceView);
        }
        surfaceView = new SurfaceView(getContext());
        // The new surface reports to this view, which passes its holder on to the player.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * The next source starts at this position (ms).
     */
    public void setInitPlayPosition(long position) {
        initPlayPosition = position;
    }

    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
        requestLayout();
    }

    public void enterBackground() {
        if (isPlaying()) {
            // pause clears playWhenReady, so resumeInForeground carries the wish to play across
            // the pause instead.
            pause();
            resumeInForeground = true;
        }
    }

    public void enterForeground() {
        if (resumeInForeground) {
            // Cleared before start, so a second enterForeground call does nothing.
            resumeInForeground = false;
            start();
        }
    }

    public PlayerState getCurrentPlayerState() {
        return state;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        playerStateListener = listener;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The state is set first so that the start call below passes isInPlaybackState.
        setState(PlayerState.STATE_PREPARED);
        if (initPlayPosition > 0) {
            // A pending position is applied once and then cleared, so the next source starts at 0
            // unless a new position is set.
            mp.seekTo(initPlayPosition);
            initPlayPosition = 0;
        }
        // The video size is known now, so onLayout can size the surface.
        requestLayout();
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
        if (playWhenReady) {
            start();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        playWhenReady = false;
        setState(PlayerState.STATE_PLAYBACK_COMPLETED);
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        playWhenReady = false;
        setState(PlayerState.STATE_ERROR);
        // Returns true only when an outside listener handled the error.
        return errorListener != null && errorListener.onError(mp, what, extra);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is dropped so that the next setVideoPath does not draw on a destroyed
        // surface.
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        int vw = getVideoWidth();
        int vh = getVideoHeight();
        // For a 1000x600 view and a 1920x1080 video, fit is min(0.5208, 0.5556) = 0.5208, giving a
        // 1000x562 surface; mode 2 takes the max, 0.5556, giving 1066x600.
        if (scalingMode != 3 && vw > 0 && vh > 0) {
            float fit = Math.min((float) w / vw, (float) h / vh);
            float s = scalingMode == 2 ? Math.max((float) w / vw, (float) h / vh) : fit;
            int cw = (int) (vw * s);
            int ch = (int) (vh * s);
            // Centred: the fit case lies at (0, 19, 1000, 581), and the mode 2 case at (-33, 0,
            // 1033, 600), so the video's sides run past the view.
            surfaceView.layout((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        } else {
            // Mode 3, or a video size that is not known yet, makes the surface fill the whole
            // view.
            surfaceView.layout(0, 0, w, h);
        }
    }

    private boolean isInPlaybackState() {
        // PREPARING and ERROR are left out, so calls made in those states only record a wish or
        // return 0.
        return player != null && (state == PlayerState.STATE_PREPARED || state == PlayerState.STATE_PLAYING
                || state == PlayerState.STATE_PAUSED || state == PlayerState.STATE_PLAYBACK_COMPLETED);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Set to null so that later checks treat the view as having no player.
            player = null;
        }
    }

    private void setState(PlayerState newState) {
        state = newState;
        if (playerStateListener != null) {
            // The listener hears every change, including a repeat of the same state.
            playerStateListener.onPlayerStateChanged(newState);
        }
    }
}
