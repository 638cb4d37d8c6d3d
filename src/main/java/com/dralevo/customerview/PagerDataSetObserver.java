/*
 * Forwards both adapter notifications, changed and invalidated, to the same pager.dataSetChanged()
 * call, so the pager treats the two alike.
 */
package com.dralevo.customerview;

import android.database.DataSetObserver;

class PagerDataSetObserver extends DataSetObserver {
    final VerticalViewPager pager;

    PagerDataSetObserver(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        this.pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        this.pager.dataSetChanged();
    }
}
