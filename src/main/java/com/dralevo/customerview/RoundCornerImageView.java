/*
 * An ImageView that clips its drawing to a rounded rectangle and, when given a bitmap, passes it
 * to ownerFragment so that page can paint a blurred background from it.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dralevo.fragment.TaskImageFragment;

/**
 * Task image with rounded corners. A new bitmap is handed to the owning page, which paints the
 * blurred backdrop from it.
 */
public class RoundCornerImageView extends ImageView {

  public TaskImageFragment ownerFragment;
  private final Path clipPath = new Path();
  private final float radius;

  public RoundCornerImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Eight dp in pixels, for example 24 px at density 3.
    radius = 8 * context.getResources().getDisplayMetrics().density;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The path is rebuilt on every draw from the current size, so the corners follow any resize.
    clipPath.reset();
    clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
    canvas.clipPath(clipPath);
    super.onDraw(canvas);
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    super.setImageBitmap(bm);
    // Only setImageBitmap informs the fragment; images set through other setters do not. The
    // isAdded check skips a fragment that is no longer attached.
    if (ownerFragment != null && ownerFragment.isAdded()) {
      ownerFragment.setBlurredBackground(bm);
    }
  }
}
