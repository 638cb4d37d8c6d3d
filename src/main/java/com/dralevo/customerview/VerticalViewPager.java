/*
 * Lays out adapter pages one below another and shows them by scrolling vertically. At most the
 * current page and its neighbours exist at a time. populate() creates and destroys pages around
 * currentItem. Touch handling turns a drag into scrolling and, on release, chooses a target page.
 * setCurrentItemInternal then either jumps there or starts a Scroller that settleRunnable steps
 * frame by frame until completeScroll. Before the first layout, page changes are only stored, and
 * onLayout jumps to them. Saved state keeps the page and the adapter's state, and holds them until
 * an adapter is set.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A pager whose pages are stacked vertically: dragging up or down moves to the next or previous
 * page and the pager snaps to a page on release. Only the current page and its neighbours are kept.
 */
public class VerticalViewPager extends ViewGroup {

    /**
     * Upper limit in milliseconds for any settle animation, however far or slow.
     */
    private static final int MAX_SETTLE_DURATION = 600;
    /**
     * In dp per second; the constructor scales it to pixels, so at density 2 a fling needs more
     * than 800 px/s.
     */
    private static final int MIN_FLING_VELOCITY = 400;
    /**
     * In dp; at density 2 a release counts as a fling only after more than 50 px of finger travel.
     */
    private static final int MIN_DISTANCE_FOR_FLING = 25;

    /**
     * One entry per page that currently exists, kept sorted by adapter position.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
    private final ItemPositionComparator itemComparator = new ItemPositionComparator();
    private final ViewPositionComparator viewComparator = new ViewPositionComparator();
    private final Runnable endScrollRunnable = new CompleteScrollRunnable(this);
    /**
     * Children in page order, rebuilt on every layout and used by getChildDrawingOrder.
     */
    private final ArrayList<View> drawingOrder = new ArrayList<View>();

    PagerAdapter adapter;
    /**
     * Index of the page the pager is showing or settling towards; touch and populate() treat it as
     * the centre of the page window.
     */
    int currentItem;
    public ViewPager.OnPageChangeListener pageChangeListener;
    OnAdapterChangeListener adapterChangeListener;

    private PagerDataSetObserver observer;
    private final Scroller scroller;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * While true, populate() returns without doing anything. It is set on touch release so pages
     * stay in place during the settle, and completeScroll clears it.
     */
    private boolean populatePending;
    /**
     * True from construction or attach until the next onLayout. While it is set, page changes are
     * stored without scrolling, and onLayout then jumps to currentItem.
     */
    private boolean firstLayout = true;
    /**
     * -1 means nothing waits; otherwise a page restored before any adapter was set, applied by
     * setAdapter.
     */
    private int restoredCurItem = -1;
    private Parcelable restoredAdapterState;
    private ClassLoader restoredClassLoader;

    private boolean isBeingDragged;
    private float initialMotionY;
    private float lastMotionX;
    private float lastMotionY;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private final int flingDistance;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Drawing order must be enabled or the system never calls getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
        scroller = new Scroller(context, new EaseOutQuartInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Uses the paging touch slop, a different value from the ordinary touch slop.
        touchSlop = configuration.getScaledPagingTouchSlop();
        minimumVelocity = (int) (MIN_FLING_VELOCITY * density);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        flingDistance = (int) (MIN_DISTANCE_FOR_FLING * density);
        ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate(this));
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            // The old adapter's pages are destroyed inside one startUpdate/finishUpdate pair, as
            // PagerAdapter expects.
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            // Removes children from the end so the remaining indexes stay valid; decor views
            // survive the adapter change.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (!((LayoutParams) getChildAt(i).getLayoutParams()).isDecor) {
                    removeViewAt(i);
                }
            }
            currentItem = 0;
            scrollTo(0, 0);
        }
        PagerAdapter oldAdapter = adapter;
        adapter = newAdapter;
        if (adapter != null) {
            if (observer == null) {
                observer = new PagerDataSetObserver(this);
            }
            adapter.registerDataSetObserver(observer);
            populatePending = false;
            // firstLayout is set again so the next layout jumps to currentItem without animation.
            // The previous value decides whether pages can be built right now.
            boolean wasFirstLayout = firstLayout;
            firstLayout = true;
            // A state restored before this adapter existed is applied first, and only once.
            if (restoredCurItem >= 0) {
                adapter.restoreState(restoredAdapterState, restoredClassLoader);
                setCurrentItemInternal(restoredCurItem, false, true, 0);
                restoredCurItem = -1;
                restoredAdapterState = null;
                restoredClassLoader = null;
            } else if (!wasFirstLayout) {
                // The view has already been laid out, so pages are built at once instead of
                // waiting for a layout pass.
                populate();
            } else {
                requestLayout();
            }
        }
        // The listener fires only when the adapter object actually changes, so setting the same
        // adapter again is silent.
        if (adapterChangeListener != null && oldAdapter != newAdapter) {
            adapterChangeListener.onAdapterChanged(oldAdapter, newAdapter);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    void setOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterChangeListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // A call from outside clears any deferred populate so the new page is built right away.
        populatePending = false;
        // The scroll animates only after the first layout; before that the change is stored until
        // onLayout.
        setCurrentItemInternal(item, !firstLayout, false, 0);
    }

    void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        // An empty or missing adapter makes every page change a no-op.
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // A request for the current page is ignored unless it is forced or no pages exist yet.
        if (!always && currentItem == item && items.size() != 0) {
            return;
        }
        // Out-of-range requests are clamped: with 5 pages, 7 becomes 4 and -2 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // Worked out before currentItem changes, so onPageSelected fires only for a real page
        // change.
        boolean dispatchSelected = currentItem != item;
        if (firstLayout) {
            currentItem = item;
            if (dispatchSelected && pageChangeListener != null) {
                pageChangeListener.onPageSelected(item);
            }
            requestLayout();
        } else {
            currentItem = item;
            populate();
            scrollToItem(item, smoothScroll, velocity, dispatchSelected);
        }
    }

    private void scrollToItem(int item, boolean smoothScroll, int velocity, boolean dispatchSelected) {
        // The target scroll offset is one client height per page: page 2 at 1000 px high scrolls
        // to 2000.
        int destY = getClientHeight() * item;
        if (smoothScroll) {
            smoothScrollTo(destY, velocity);
        } else {
            // An immediate jump first stops any settle in progress, so the scroller cannot move
            // the view away afterwards.
            completeScroll(false);
            scrollTo(0, destY);
            pageScrolled(destY);
        }
        if (dispatchSelected && pageChangeListener != null) {
            pageChangeListener.onPageSelected(item);
        }
    }

    private void smoothScrollTo(int y, int velocity) {
        int sy = getScrollY();
        int dy = y - sy;
        // Already at the target: the settle is skipped, and the state goes straight to idle.
        if (dy == 0) {
            completeScroll(false);
            populate();
            setScrollState(ViewPager.SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(ViewPager.SCROLL_STATE_SETTLING);
        // At least 1, so the division below cannot be by zero before the view is measured.
        int height = Math.max(1, getClientHeight());
        int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            // With a velocity the time is four times the travel time, then capped. For example,
            // 500 px at 2000 px/s gives 4 × 250 = 1000 ms, cut to 600.
            duration = 4 * Math.round(1000 * Math.abs((float) dy / velocity));
        } else {
            // Without a velocity the time grows with distance: 500 px on a 1000 px page gives (0.5
            // + 1) × 100 = 150 ms.
            duration = (int) (((float) Math.abs(dy) / height + 1) * 100);
        }
        scroller.startScroll(0, sy, 0, dy, Math.min(duration, MAX_SETTLE_DURATION));
        postOnAnimation(settleRunnable);
    }

    /**
     * Moves the settling scroll on by one animation frame, and ends it once the scroller is done.
     */
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset moves the scroller forward to the current time and reports
            // whether it still runs; each frame posts this runnable again.
            if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                pageScrolled(scroller.getCurrY());
                postOnAnimation(this);
                return;
            }
            completeScroll(true);
        }
    };

    private void completeScroll(boolean postEvents) {
        // Only a settle in progress needs to be stopped and moved to its end; for other states
        // this only clears flags.
        boolean needPopulate = scrollState == ViewPager.SCROLL_STATE_SETTLING;
        if (needPopulate) {
            scroller.abortAnimation();
            // The scroller's final Y is used so an aborted settle still ends exactly on a page
            // boundary.
            if (getScrollY() != scroller.getFinalY()) {
                scrollTo(0, scroller.getFinalY());
                pageScrolled(scroller.getFinalY());
            }
        }
        populatePending = false;
        for (ItemInfo ii : items) {
            ii.scrolling = false;
        }
        if (needPopulate) {
            // From settleRunnable, the end runnable waits for the next frame; from direct callers,
            // it runs at once.
            if (postEvents) {
                postOnAnimation(endScrollRunnable);
            } else {
                endScrollRunnable.run();
            }
        }
    }

    void setScrollState(int newState) {
        // Repeated states are dropped, so the listener sees each change only once.
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    private void pageScrolled(int yPos) {
        int height = getClientHeight();
        // Before measure the height is 0; nothing is reported then, which also avoids dividing by
        // zero.
        if (height == 0 || pageChangeListener == null) {
            return;
        }
        // Splits the offset into page and fraction: 2300 px on 1000 px pages is page 2, 300 px in,
        // 0.3.
        int position = yPos / height;
        int offsetPixels = yPos - position * height;
        pageChangeListener.onPageScrolled(position, (float) offsetPixels / height, offsetPixels);
    }

    /**
     * Keeps the current page and its two neighbours, creating missing pages and destroying the
     * others.
     */
    void populate() {
        // Runs only when attached to a window. An adapter set while detached gets its pages from
        // onMeasure after attach.
        if (adapter == null || populatePending || getWindowToken() == null) {
            return;
        }
        adapter.startUpdate(this);
        int count = adapter.getCount();
        // The window is currentItem ± 1, clamped to the adapter: item 0 of 5 keeps 0 to 1, and
        // item 4 keeps 3 to 4.
        int start = Math.max(0, currentItem - 1);
        int end = Math.min(count - 1, currentItem + 1);
        // Pages outside the window are destroyed before new ones are created.
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < start || ii.position > end) {
                it.remove();
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = adapter.instantiateItem(this, pos);
                // The adapter's getPageWidth is used as the page's height fraction in onMeasure.
                ii.heightFactor = adapter.getPageWidth(pos);
                // The offset equals the position, so page i is laid out i client heights below the
                // top.
                ii.offset = pos;
                items.add(ii);
            }
        }
        Collections.sort(items, itemComparator);
        ItemInfo current = infoForPosition(currentItem);
        // After the loop the current page always exists when the adapter has pages; with an empty
        // adapter null is passed.
        adapter.setPrimaryItem(this, currentItem, current != null ? current.object : null);
        adapter.finishUpdate(this);
        // Copies each page's adapter position into its LayoutParams; decor views and children with
        // no page entry are left alone.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            ItemInfo ii = infoForChild(getChildAt(i));
            if (!lp.isDecor && ii != null) {
                lp.position = ii.position;
            }
        }
    }

    void dataSetChanged() {
        // A rebuild is needed when fewer pages exist than should: holding 1 page after the count
        // grows to 4 gives 1 < 3.
        boolean needPopulate = items.size() < Math.min(3, adapter.getCount());
        adapter.startUpdate(this);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            int newPos = adapter.getItemPosition(ii.object);
            // Pages the adapter no longer has are destroyed now; the page window is filled again
            // below.
            if (newPos == PagerAdapter.POSITION_NONE) {
                it.remove();
                adapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
            } else if (newPos != PagerAdapter.POSITION_UNCHANGED && newPos != ii.position) {
                ii.position = newPos;
                ii.offset = newPos;
                needPopulate = true;
            }
        }
        adapter.finishUpdate(this);
        Collections.sort(items, itemComparator);
        if (needPopulate) {
            // currentItem is clamped to the new count, so shrinking to 2 pages while on page 4
            // moves to page 1; with 0 pages setCurrentItemInternal does nothing.
            setCurrentItemInternal(Math.min(currentItem, adapter.getCount() - 1), false, true, 0);
            requestLayout();
        }
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            // Finds the page by asking the adapter, so any view the adapter recognises for a page
            // object matches.
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    boolean canScrollInDirection(int direction) {
        if (adapter == null) {
            return false;
        }
        if (direction < 0) {
            // A negative direction asks whether an earlier page lies above the current scroll.
            return getScrollY() > 0;
        }
        // A positive direction is true until the top of the last page: with 3 pages of 1000 px,
        // while scrollY is under 2000.
        return direction > 0 && getScrollY() < getClientHeight() * (adapter.getCount() - 1);
    }

    private int getClientHeight() {
        // Zero before the first measure; callers that divide by it either check for zero or use
        // Math.max(1, …).
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching counts as a first layout again, so the view jumps back to currentItem.
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending frame callbacks are removed so nothing scrolls the detached view.
        removeCallbacks(settleRunnable);
        removeCallbacks(endScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!checkLayoutParams(params)) {
            // Parameters of another type are replaced by fresh full-size LayoutParams, and their
            // values are dropped.
            params = generateLayoutParams(params);
        }
        ((LayoutParams) params).isDecor |= child instanceof PagerMarker;
        super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager takes the size its parent's spec allows and 0 for an unspecified spec; its
        // children never affect its own size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getClientHeight();
        // Pages are built here on a first layout, so the children exist before they are measured.
        if (firstLayout) {
            populate();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = ((LayoutParams) child.getLayoutParams()).isDecor ? null : infoForChild(child);
            // Decor views and children without a page entry get the full client height; pages get
            // height × heightFactor.
            int childHeight = ii == null ? height : (int) (height * ii.heightFactor);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new height moves the scroll so the current page stays aligned: page 2 at a new height
        // of 800 px scrolls to 1600.
        if (h != oldh) {
            completeScroll(false);
            scrollTo(0, currentItem * getClientHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getClientHeight();
        drawingOrder.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            drawingOrder.add(child);
            int top = getPaddingTop();
            // Decor views sit at the visible top, so their layout position includes the current
            // scroll.
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                top += getScrollY();
            } else {
                ItemInfo ii = infoForChild(child);
                // A child that is neither decor nor a known page is not laid out, but it still
                // stays in the drawing order.
                if (ii == null) {
                    continue;
                }
                top += (int) (height * ii.offset);
            }
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        Collections.sort(drawingOrder, viewComparator);
        if (firstLayout) {
            // The first layout jumps to currentItem without animation and without onPageSelected,
            // which setCurrentItemInternal already sent before the layout.
            scrollToItem(currentItem, false, 0, false);
        }
        firstLayout = false;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The sorted order is used only when it covers every child; a child added since the last
        // layout falls back to index order.
        return drawingOrder.size() == childCount ? indexOfChild(drawingOrder.get(i)) : i;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).isDecor) {
                // Decor views are moved by the scroll change so they stay fixed on screen:
                // scrolling from 1000 to 1200 moves them down 200 px.
                getChildAt(i).offsetTopAndBottom(t - oldt);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // A finished gesture ends any drag and is never intercepted.
            endDrag();
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            lastMotionX = ev.getX();
            lastMotionY = initialMotionY = ev.getY();
            // A touch during a settle catches the moving page: the animation stops where it is and
            // dragging starts at once.
            if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
                scroller.abortAnimation();
                populatePending = false;
                populate();
                startDrag();
            } else {
                completeScroll(false);
                isBeingDragged = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && !isBeingDragged) {
            float dy = Math.abs(ev.getY() - lastMotionY);
            // A drag starts only when vertical travel is past the slop and more than twice the
            // horizontal travel: 40 px vertical beats 15 px horizontal, but not 25 px.
            if (dy > touchSlop && dy * 0.5f > Math.abs(ev.getX() - lastMotionX)) {
                lastMotionY = ev.getY();
                startDrag();
            }
        }
        trackVelocity(ev);
        // Returning true takes the rest of the gesture from the child views.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages the gesture is not consumed, so it can pass to other views.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the scroller without completeScroll, so currentItem keeps the page the
                // settle was heading for.
                scroller.abortAnimation();
                populatePending = false;
                populate();
                lastMotionX = ev.getX();
                lastMotionY = initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Here only the slop is checked, with no horizontal test, because no child took
                // the gesture.
                if (!isBeingDragged && Math.abs(ev.getY() - lastMotionY) > touchSlop) {
                    lastMotionY = ev.getY();
                    startDrag();
                }
                if (isBeingDragged) {
                    performDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    // Velocity is in pixels per second, capped at the system's maximum fling
                    // velocity.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    // Set before the page change, so the populate() inside it waits until the
                    // settle completes.
                    populatePending = true;
                    int height = Math.max(1, getClientHeight());
                    // Finds the page whose top is above the visible area: scrollY 2300 with 1000
                    // px pages is page 2 at offset 0.3.
                    int currentPage = getScrollY() / height;
                    float pageOffset = (float) (getScrollY() - currentPage * height) / height;
                    int totalDelta = (int) (ev.getY() - initialMotionY);
                    setCurrentItemInternal(determineTargetPage(currentPage, pageOffset, velocity, totalDelta), true, true, velocity);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    // A cancelled drag settles back to the current page and sends no
                    // onPageSelected.
                    scrollToItem(currentItem, true, 0, false);
                }
                endDrag();
                break;
        }
        // Always true, so every later event of the gesture comes to this view.
        return true;
    }

    private void startDrag() {
        isBeingDragged = true;
        // Stops the parent from taking over the gesture while this drag lasts.
        getParent().requestDisallowInterceptTouchEvent(true);
        setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
    }

    private void performDrag(float y) {
        int height = getClientHeight();
        // Scrolling is limited to the neighbours of currentItem: on page 2 of 5 with 1000 px
        // pages, scrollY stays between 1000 and 3000.
        float top = height * Math.max(0, currentItem - 1);
        float bottom = height * Math.min(adapter.getCount() - 1, currentItem + 1);
        // A finger moving up lowers y and raises scrollY, so the content follows the finger.
        float scrollY = Math.max(top, Math.min(bottom, getScrollY() + lastMotionY - y));
        lastMotionY = y;
        scrollTo(0, (int) scrollY);
        pageScrolled((int) scrollY);
    }

    /**
     * A fling goes on to the next page in its direction, a slow drag to the page mostly in view;
     * either way no further than the neighbours of the current page.
     */
    private int determineTargetPage(int currentPage, float pageOffset, int velocity, int deltaY) {
        // Only offsets that passed the slop reach here, so currentPage differs from currentItem by
        // at most one.
        int target;
        if (Math.abs(deltaY) > flingDistance && Math.abs(velocity) > minimumVelocity) {
            // A positive velocity is a downward finger, which settles on currentPage, the page
            // above; an upward fling goes to currentPage + 1. From scrollY 2300 that gives page 2
            // or page 3.
            target = velocity > 0 ? currentPage : currentPage + 1;
        } else {
            // A slow drag forward needs 0.6 of the next page in view: 0.3 stays on page 2, and 0.7
            // moves to 3. A drag back moves only once 0.6 of the earlier page shows: page 1 at
            // offset 0.3 gives 1, and at 0.6 it gives 2.
            target = currentPage + (int) (pageOffset + (currentPage >= currentItem ? 0.4f : 0.6f));
        }
        // The result stays within one page of currentItem, even for a fast fling.
        return Math.max(currentItem - 1, Math.min(target, currentItem + 1));
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            // The tracker is obtained on first use and released by endDrag, so each gesture starts
            // with empty velocity data.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endDrag() {
        isBeingDragged = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = currentItem;
        if (adapter != null) {
            // The adapter's own state is saved next to the page index, so both can be restored
            // together.
            ss.adapterState = adapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state written by another class goes to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        if (adapter != null) {
            // With an adapter present, the state is applied at once; otherwise it is held until
            // setAdapter.
            adapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItemInternal(ss.position, false, true, 0);
        } else {
            restoredCurItem = ss.position;
            restoredAdapterState = ss.adapterState;
            restoredClassLoader = ss.loader;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // The passed parameters are ignored, and the new LayoutParams fill the pager in both
        // directions.
        return new LayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_width and layout_height from the XML attributes.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Pages fill the pager; decor views stay in place while the pages scroll.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Marks a view that stays fixed while pages scroll; it takes the full client height and is
         * never treated as a page.
         */
        public boolean isDecor;
        /**
         * The adapter position of the page that owns this view, copied in by populate().
         */
        int position;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Holds the current page index and the adapter's saved state across a save and restore of the
     * view.
     */
    public static class SavedState extends View.BaseSavedState {
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            if (loader == null) {
                // A null loader is replaced by this class's loader, so the adapter state can still
                // be read.
                loader = getClass().getClassLoader();
            }
            // Fields are read in the order writeToParcel writes them: the int first, then the
            // parcelable. The loader itself is not written.
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        @SuppressWarnings("unchecked")
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
    }
}
