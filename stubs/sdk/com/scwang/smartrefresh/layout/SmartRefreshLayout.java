// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): a layout around one
// list that runs pull-down refresh and pull-up load-more, showing a header or footer meanwhile.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private static final int NO_DRAG = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;

    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private int drag = NO_DRAG;
    private float downX;
    private float downY;

    private final Runnable finishRefresh = new Runnable() {
        @Override
        public void run() {
            hide(header);
            if (state == REFRESHING) {
                state = IDLE;
            }
        }
    };

    private final Runnable finishLoadMore = new Runnable() {
        @Override
        public void run() {
            hide(footer);
            if (state == LOADING) {
                state = IDLE;
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = Math.round(60 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the header shown while refreshing. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        header = replace(header, refreshHeader.getView());
        return this;
    }

    /** Sets the footer shown while loading more. */
    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        footer = replace(footer, refreshFooter.getView());
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayMs) {
        handler.removeCallbacks(finishRefresh);
        handler.postDelayed(finishRefresh, Math.max(0, delayMs));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayMs) {
        handler.removeCallbacks(finishLoadMore);
        handler.postDelayed(finishLoadMore, Math.max(0, delayMs));
        return this;
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    private static void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
            view.bringToFront();
        }
    }

    /** The wrapped list: the first child that is neither the header nor the footer. */
    private View content() {
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        if (content != null && content.getVisibility() != GONE) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        for (View edge : new View[]{header, footer}) {
            if (edge != null && edge.getVisibility() != GONE) {
                edge.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, right, bottom);
        }
        if (header != null && header.getVisibility() != GONE) {
            // The header is drawn over the top of the list, and the list keeps its place; the real
            // SmartRefreshLayout instead moves the content down to make room for the header.
            header.layout(left, top, right, top + header.getMeasuredHeight());
        }
        if (footer != null && footer.getVisibility() != GONE) {
            footer.layout(left, bottom - footer.getMeasuredHeight(), right, bottom);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = NO_DRAG;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch (e.g. an empty list).
                downX = ev.getX();
                downY = ev.getY();
                drag = NO_DRAG;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == NO_DRAG) {
                    startDrag(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                // Nothing moves during the drag: the header or footer only appears once the finger
                // lifts at least 60dp from where it went down. The real SmartRefreshLayout instead
                // drags the header and content along with the finger.
                if (drag == PULL_DOWN && dy >= triggerDistance) {
                    startRefresh();
                } else if (drag == PULL_UP && -dy >= triggerDistance) {
                    startLoadMore();
                }
                drag = NO_DRAG;
                return true;
            case MotionEvent.ACTION_CANCEL:
                drag = NO_DRAG;
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag when the move is vertical and the list cannot scroll further that way. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (state != IDLE || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View content = content();
        if (dy > 0 && refreshListener != null && (content == null || !content.canScrollVertically(-1))) {
            drag = PULL_DOWN;
        } else if (dy < 0 && loadMoreListener != null && (content == null || !content.canScrollVertically(1))) {
            drag = PULL_UP;
        }
        return drag != NO_DRAG;
    }

    private void startRefresh() {
        state = REFRESHING;
        show(header);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        show(footer);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        hide(header);
        hide(footer);
        state = IDLE;
        drag = NO_DRAG;
    }
}
