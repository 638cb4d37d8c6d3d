package com.dralevo.customerview;

class CompleteScrollRunnable implements Runnable {
    final VerticalViewPager pager;

    CompleteScrollRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // Resets the scroll state to 0 first, then has the pager repopulate its pages.
        this.pager.setScrollState(0);
        this.pager.populate();
    }
}
