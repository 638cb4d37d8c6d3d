/*
 * Sorts a pager's child views: non-decor views come before decor views, and views of the same kind
 * sort by ascending LayoutParams.position.
 */
package com.dralevo.customerview;

import android.view.View;

import java.util.Comparator;

class ViewPositionComparator implements Comparator {
    ViewPositionComparator() {
    }

    public int compareViews(View lhs, View rhs) {
        VerticalViewPager.LayoutParams llp = (VerticalViewPager.LayoutParams) lhs.getLayoutParams();
        VerticalViewPager.LayoutParams rlp = (VerticalViewPager.LayoutParams) rhs.getLayoutParams();
        if (llp.isDecor != rlp.isDecor) {
            // A decor view compared with a page view gives 1, which moves the decor view after it.
            return llp.isDecor ? 1 : -1;
        } else {
            return llp.position - rlp.position;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareViews((View) lhs, (View) rhs);
    }
}
