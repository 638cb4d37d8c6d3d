package com.dralevo.customerview;

import android.support.v4.view.ViewPager;

class CompleteScrollRunnable implements Runnable {
    final VerticalViewPager pager;

    CompleteScrollRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // Resets the scroll state to idle first, then has the pager repopulate its pages.
        this.pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
        this.pager.populate();
    }
}
