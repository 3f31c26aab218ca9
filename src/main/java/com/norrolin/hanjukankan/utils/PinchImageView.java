/*
 * Sends every touch to a ScaleGestureDetector and scales the whole view, not just its drawable, by
 * the running pinch factor, kept between 1 and 4.
 */
package com.norrolin.hanjukankan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms the picture with a two-finger pinch, between 1x and 4x.
 */
public class PinchImageView extends ImageView {

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, scale 3.5 times a factor of 1.5 gives 5.25, which is held at 4.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this view, and the
        // detector needs them to follow both fingers.
        return true;
    }
}
