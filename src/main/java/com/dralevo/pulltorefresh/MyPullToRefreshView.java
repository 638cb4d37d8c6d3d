/*
 * A ListView with pull-to-refresh from the base class and optional load-more at the bottom.
 * setScrollLoadEnabled(true) adds the footer; onScroll starts a load when that footer comes into
 * sight. loading blocks repeated requests until finishLoadMore, and hasMoreData set to false shows
 * the no-more hint and blocks further loads until resetLoadState.
 */
package com.dralevo.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dralevo.R;

/**
 * A pull-to-refresh ListView. With scroll loading enabled, reaching the footer at the end of the
 * items asks the listener for more (onPullUpToRefresh) until finishLoadMore; setHasMoreData(false)
 * stops that until resetLoadState.
 */
public class MyPullToRefreshView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    LoadingLayout footer;
    boolean scrollLoadEnabled;
    /**
     * True from the moment onPullUpToRefresh is called until finishLoadMore.
     */
    boolean loading;
    boolean hasMoreData = true;

    public MyPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // The view listens to its own list so onScroll can detect the end.
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        // Ready when the list is empty, or when the first item is at position 0 and its top has
        // not moved above the top padding.
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
        // The footer is created once and only here, so finishLoadMore and setHasMoreData need
        // scroll loading enabled first.
        if (enabled && footer == null) {
            // Hint order follows the state constants; RELEASE_TO_REFRESH has no footer hint.
            footer = new LoadingLayout(getContext(), R.layout.pull_to_load_footer, new String[]{"上拉加载更多", "", "正在加载…", "没有更多数据了"});
            getRefreshableView().addFooterView(footer, null, false);
        }
    }

    public void finishLoadMore() {
        loading = false;
        // Keeps the no-more hint if setHasMoreData(false) came in during the load.
        footer.setState(hasMoreData ? LoadingLayout.RESET : LoadingLayout.NO_MORE_DATA);
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        footer.setState(hasMoreData ? LoadingLayout.RESET : LoadingLayout.NO_MORE_DATA);
    }

    public void resetLoadState() {
        setHasMoreData(true);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** The footer in sight after at least one item means the end is reached. */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView listView = (ListView) view;
        // Headers and footers count in totalItemCount, so at least one data row is needed. With
        // one footer and 10 rows the total is 11; first visible 5 with 6 visible gives 11, which
        // reaches the end.
        boolean atEnd = totalItemCount > listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount;
        // Skipped while a pull-down refresh or an earlier load is running, when no more data is
        // marked, or when no listener is set.
        if (atEnd && scrollLoadEnabled && hasMoreData && !loading && !refreshing && listener != null) {
            // Set before calling the listener so scroll events during the call do not start a
            // second load.
            loading = true;
            footer.setState(LoadingLayout.REFRESHING);
            listener.onPullUpToRefresh(this);
        }
    }
}
