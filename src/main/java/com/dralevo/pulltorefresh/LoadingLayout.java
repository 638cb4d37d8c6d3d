/*
 * Builds the pull-down header or load-more footer from a given layout and a hints array indexed by
 * state. setState shows the hint for that state and shows the progress bar only while refreshing.
 * setPullHeight resizes the view during a pull, and setLastUpdateTime stamps a refresh view's
 * header with the current time.
 */
package com.dralevo.pulltorefresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralevo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The pull-down header or the load-more footer: a progress bar and a hint for the current state.
 */
public class LoadingLayout extends FrameLayout {

    static final int RESET = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;
    static final int NO_MORE_DATA = 3;

    /**
     * Indexed by the state constants, so it needs entries for 0 to 3; an empty string shows no
     * hint for that state.
     */
    final String[] hints;
    final TextView hintView;
    final TextView timeView;
    final View progressBar;

    LoadingLayout(Context context, int layout, String[] hints) {
        super(context);
        this.hints = hints;
        View.inflate(context, layout, this);
        hintView = (TextView) findViewById(R.id.pull_to_refresh_hint);
        timeView = (TextView) findViewById(R.id.pull_to_refresh_time);
        progressBar = findViewById(R.id.pull_to_refresh_progressbar);
        // Starts in RESET so hints[0] shows before any state change.
        setState(RESET);
    }

    void setState(int state) {
        // For example, NO_MORE_DATA shows hints[3] with the progress bar gone.
        hintView.setText(hints[state]);
        progressBar.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
    }

    /** Height the header is shown at while pulled; 0 hides it. */
    void setPullHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Relies on layout params already set by the parent; the height applies once
        // setLayoutParams requests a new layout.
        params.height = height;
        setLayoutParams(params);
    }

    /** Stamps the header with the time of this update. */
    public static void setLastUpdateTime(MyPullToRefreshView view) {
        // Month and day, then 24-hour hours and minutes, each two digits; the label before it
        // means last updated.
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
        view.header.timeView.setText("最后更新：" + time);
    }
}
