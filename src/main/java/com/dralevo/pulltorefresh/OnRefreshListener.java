/*
 * PullToRefreshBase here calls only onPullDownToRefresh, once for each release that starts a
 * refresh.
 */
package com.dralevo.pulltorefresh;

/**
 * Told when the user pulls the list down (refresh) or reaches its end (load more).
 */
public interface OnRefreshListener {

    void onPullDownToRefresh(PullToRefreshBase refreshView);

    void onPullUpToRefresh(PullToRefreshBase refreshView);
}
