/*
 * Exposes a VerticalViewPager to accessibility services. Node info and events report the support
 * ViewPager class name and whether there is more than one page. The scroll-forward and
 * scroll-backward actions move currentItem by one. Both the actions offered and the actions
 * performed are gated by the pager's canScrollInDirection, with 1 meaning forward and -1 backward,
 * so an action is refused whenever that check says no.
 */
package com.dralevo.customerview;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final VerticalViewPager pager;

    PagerAccessibilityDelegate(VerticalViewPager pager) {
        this.pager = pager;
    }

    /**
     * True only when there is an adapter with two or more pages; a null adapter or a count of 0 or
     * 1 gives false.
     */
    private boolean hasMultipleItems() {
        return this.pager.adapter != null && this.pager.adapter.getCount() > 1;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Reports the support ViewPager class name instead of this class's own name.
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(hasMultipleItems());
        // Each scroll action is offered only if the pager can move that way.
        if (this.pager.canScrollInDirection(1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (this.pager.canScrollInDirection(-1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance at standard actions; only when it declines does
        // the scroll switch below run.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                if (!this.pager.canScrollInDirection(1)) {
                    // Returning false tells the caller that the action was not performed.
                    return false;
                }
                // From page 2 this requests page 3; the check above has already confirmed that a
                // forward move is possible.
                this.pager.setCurrentItem(this.pager.currentItem + 1);
                return true;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                if (!this.pager.canScrollInDirection(-1)) {
                    return false;
                }
                this.pager.setCurrentItem(this.pager.currentItem - 1);
                return true;
            default:
                // Any other action is left unhandled.
                return false;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
        record.setScrollable(hasMultipleItems());
        // Only the view-scrolled event, and only with an adapter, gets the adapter count and
        // currentItem copied into the record.
        if (event.getEventType() == AccessibilityEventCompat.TYPE_VIEW_SCROLLED && this.pager.adapter != null) {
            record.setItemCount(this.pager.adapter.getCount());
            record.setFromIndex(this.pager.currentItem);
            record.setToIndex(this.pager.currentItem);
        }
    }
}
