// Stand-in for the youth Banner 1.x SDK (not served by any registry): shows one image at a time and
// moves to the next one every few seconds.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The stub shows one ImageView with no paging, swiping, indicator or titles, unlike the SDK's
 * Banner, which pages its images in a ViewPager; here auto-play only swaps the drawable through
 * the loader.
 */
public class Banner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private List<Object> images = new ArrayList<>();
    private ImageLoader loader;
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private int delayMs = 3000;
    private int position;
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!images.isEmpty()) {
                show((position + 1) % images.size());
            }
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(position);
                }
            }
        });
    }

    /** Sets the image models, handed one at a time to the loader. */
    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : new ArrayList<Object>(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
        return this;
    }

    public Banner setDelayTime(int delayMs) {
        this.delayMs = Math.max(1, delayMs);
        schedule();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first image and starts auto-play. */
    public Banner start() {
        started = true;
        if (images.isEmpty()) {
            position = 0;
            imageView.setImageDrawable(null);
        } else {
            show(0);
        }
        schedule();
        return this;
    }

    private void show(int index) {
        position = index;
        if (loader != null) {
            loader.displayImage(getContext(), images.get(index), imageView);
        }
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (started && autoPlay && images.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, delayMs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
