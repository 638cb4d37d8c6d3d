/*
 * ImageView whose height follows its measured width by a fixed ratio read from XML attributes,
 * defaulting to 525 by 720.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dralevo.R;

public class AutofitImageView extends ImageView {

  int heightRatio;
  int widthRatio;

  public AutofitImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.readAttributes(context, attributeSet);
  }

  public AutofitImageView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    this.readAttributes(context, attributeSet);
  }

  public void readAttributes(Context context, AttributeSet attributeSet) {
    TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.myns);
    // Indexes 0 and 1 are positions in R.styleable.myns. getDimension converts unit values to
    // pixels, so both ratios should use the same unit for their proportion to hold.
    heightRatio = (int) array.getDimension(0, 525);
    widthRatio = (int) array.getDimension(1, 720);
    array.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Height is width * heightRatio / widthRatio in integers, and widthRatio must not be zero;
    // with the defaults, width 720 gives 525 and width 1080 gives 787.
    setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredWidth() * heightRatio / widthRatio);
  }
}
