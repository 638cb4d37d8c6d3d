/*
 * RelativeLayout that keeps a 720 by 1220 width-to-height shape, taking its height from normal
 * measuring and narrowing its width to match.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LockScreenRelativeLayout extends RelativeLayout {

  public LockScreenRelativeLayout(Context context) {
    super(context);
  }

  public LockScreenRelativeLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public LockScreenRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int height = this.getMeasuredHeight();

    // Example: height 1220 gives width 720. If that is not narrower than the measured width, the
    // measured width is kept and the shape is not kept.
    int width = height * 720 / 1220;
    if (width >= this.getMeasuredWidth()) {
      width = this.getMeasuredWidth();
    }

    // Children keep the sizes super.onMeasure gave them; only this layout's own size changes.
    this.setMeasuredDimension(width, height);
  }
}
