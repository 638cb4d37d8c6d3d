/*
 * ViewPager that fixes its height as a ratio of its width and shares touch handling with its
 * parent. Horizontal drags are taken for paging, and drags that are mostly vertical are handed
 * back to the parent. Touch slop comes from the system view configuration, and heightRatio comes
 * from the MyViewPager_heightRatio attribute.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.dralevo.R;

public class MyViewPager extends ViewPager {

  /**
   * Touch-down point of the current gesture, which each move is compared against.
   */
  float downX, downY;
  public int touchSlop;
  public int heightRatio;

  public MyViewPager(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    readAttributes(attributeSet);
  }

  private void readAttributes(AttributeSet attrs) {
    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyViewPager);
    // getDimension converts the attribute to pixels; 380 is used when it is unset.
    heightRatio = (int) a.getDimension(R.styleable.MyViewPager_heightRatio, 380);
    a.recycle();
  }

  private void setParentScrollAble(boolean scrollable) {
    // The argument is negated: false stops the parent from intercepting later events of the
    // gesture, and true lets it intercept again.
    this.getParent().requestDisallowInterceptTouchEvent(!scrollable);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Every event first blocks the parent, so the parent can intercept only after a vertical move
    // past the slop allows it below.
    setParentScrollAble(false);
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        break;
      case MotionEvent.ACTION_UP:
        setParentScrollAble(false);
        break;
      case MotionEvent.ACTION_MOVE:
        float curX = ev.getX();
        float curY = ev.getY();
        float deltaX = Math.abs(curX - downX);
        float deltaY = Math.abs(curY - downY);

        // Horizontal movement is checked first, so a diagonal drag past the slop on both axes goes
        // to the pager. Returning true makes this pager receive the rest of the gesture.
        if (deltaX > touchSlop) {
          return true;
        }
        if (deltaY > touchSlop) {
          setParentScrollAble(true);
          return false;
        }
        break;
    }
    // Below the slop on both axes, ViewPager's own interception logic decides.
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // heightRatio is per 720 px of width. For example, the default 380 at width 1080 gives height
    // 570. The pages are measured with that height too.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightRatio * width / 720, MeasureSpec.EXACTLY));
  }
}
