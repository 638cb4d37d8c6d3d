/*
 * ImageView that, whenever a drawable is set, resizes its layout params so that the bitmap's
 * aspect ratio is kept at the view's width. readImageSize records the bitmap's pixel size, and
 * setImageDrawable turns that size into a height. If the view has not been measured yet, it first
 * measures itself against the screen width.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralevo.application.MyApp;

public class AutoAdjustHeightImageView extends ImageView {

  Context context;
  /**
   * Zero until a bitmap drawable is seen. The previous image's size is kept when the new drawable
   * is null, or when it is not a BitmapDrawable and the cast fails.
   */
  private int imageWidth;
  private int imageHeight;

  public AutoAdjustHeightImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.context = context;
  }

  private void readImageSize() {
    try {
      Drawable drawable = getDrawable();
      if (drawable != null) {
        Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
        imageWidth = bm.getWidth();
        imageHeight = bm.getHeight();
      }
    }catch (Exception e) {

    }
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    readImageSize();
    // Zero sizes mean no bitmap size is known, so the layout is left alone, which also avoids
    // dividing by zero.
    if (imageWidth != 0 && imageHeight != 0) {
      ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
      if (layoutParams != null) {
        // Measures now if no layout pass has produced a width yet, within the screen's width.
        if (this.getMeasuredWidth() <= 0) {
          measure(ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(MyApp.getInstance().getScreenWidth(), MeasureSpec.EXACTLY), 0, layoutParams.width),
              ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, layoutParams.height));
        }
        layoutParams.width = this.getMeasuredWidth();
        // Integer math rounds down: a 400x300 bitmap at width 1080 gives 1080*300/400 = 810.
        layoutParams.height = layoutParams.width * imageHeight / imageWidth;
        this.setLayoutParams(layoutParams);
      }
    }
  }


}
