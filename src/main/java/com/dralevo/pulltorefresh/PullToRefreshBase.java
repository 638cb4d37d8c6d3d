/*
 * Wraps a view made by the subclass in a vertical layout, under a header that starts at zero
 * height and grows as the user drags down. onInterceptTouchEvent records where each touch goes
 * down. It takes over the gesture only when the finger moves downward past the touch slop, the
 * view is at its top, and no refresh is running. onTouchEvent then sets the header's height and
 * state from half the drag distance. The refreshing flag is set on a release past refreshHeight,
 * and it holds the header open until finishRefresh clears it.
 */
package com.dralevo.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.dralevo.R;

/**
 * A refreshable view under a header that the user pulls down: pulled past the header's height and
 * released, it refreshes (OnRefreshListener.onPullDownToRefresh) until finishRefresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    final LoadingLayout header;
    final T refreshableView;
    final int refreshHeight;
    final int touchSlop;
    OnRefreshListener listener;
    boolean refreshing;
    float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels. At density 2 this is 120, so the finger must travel 240 pixels, because
        // onTouchEvent halves the drag.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, R.layout.pull_to_refresh_header, new String[]{"下拉刷新", "松开刷新", "正在刷新…", ""});
        // This runs from the constructor, so the subclass's own field initializers have not run
        // yet when createRefreshableView is called.
        refreshableView = createRefreshableView(context, attrs);
        // Zero height keeps the header out of sight until a pull gives it a height.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Zero height with weight 1 gives the view all the space the header leaves.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its top, so a downward drag pulls the header. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Collapses the header and lets the next pull be intercepted again; until this is called the
     * header stays open at refreshHeight.
     */
    public void finishRefresh() {
        refreshing = false;
        header.setState(LoadingLayout.RESET);
        header.setPullHeight(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each gesture restarts here, so downY is the origin for both the intercept test and
            // onTouchEvent's distance.
            downY = ev.getY();
        }
        // Returning true takes the rest of the gesture from the child. Only downward moves past
        // the slop count, so taps and upward scrolls still reach the view.
        return !refreshing && ev.getAction() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > touchSlop && isReadyForPullDown();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Half the finger's travel, never negative: a drag of 300 pixels pulls 150, and an upward
        // drag pulls 0.
        int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                header.setPullHeight(pulled);
                header.setState(pulled >= refreshHeight ? LoadingLayout.RELEASE_TO_REFRESH : LoadingLayout.RESET);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release past the threshold starts a refresh. The header then settles at
                // exactly refreshHeight.
                if (pulled >= refreshHeight && !refreshing) {
                    refreshing = true;
                    header.setPullHeight(refreshHeight);
                    header.setState(LoadingLayout.REFRESHING);
                    if (listener != null) {
                        listener.onPullDownToRefresh(this);
                    }
                } else if (!refreshing) {
                    // On a short pull the header collapses; while a refresh runs it is left open.
                    header.setPullHeight(0);
                }
                return true;
        }
        // The other actions, ACTION_DOWN included, are consumed too, so the view keeps receiving
        // the gesture's later events.
        return true;
    }
}
