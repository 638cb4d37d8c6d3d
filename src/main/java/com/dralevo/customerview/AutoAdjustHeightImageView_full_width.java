/*
 * ImageView that, after normal measuring, overrides its measured size to the full screen width and
 * a height matching the bitmap's aspect ratio. The bitmap size is read again on every measure
 * pass, so a new drawable takes effect at the next layout.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dralevo.application.MyApp;

public class AutoAdjustHeightImageView_full_width extends ImageView {

  Context context;
  private int imageWidth;
  private int imageHeight;

  public AutoAdjustHeightImageView_full_width(Context context, AttributeSet attributeSet) {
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
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    readImageSize();
    // With no known bitmap size, the size from super.onMeasure stands. Example: a 720x480 bitmap
    // on a 1080 px wide screen measures 1080 by 720, whatever width the parent offered.
    if (imageWidth != 0 && imageHeight != 0) {
      int width = MyApp.getInstance().getScreenWidth();
      this.setMeasuredDimension(width, width * imageHeight / imageWidth);
    }
  }
}
