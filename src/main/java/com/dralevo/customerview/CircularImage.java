/*
 * ImageView that draws its bitmap as a filled circle instead of a rectangle. onDraw skips
 * ImageView's own drawing, applies the image matrix, and paints a circle over the drawable's
 * bounds with the bitmap as shader. Drawables that are not bitmaps draw nothing.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircularImage extends ImageView {

  /**
   * Reused across draws; its shader is replaced on every onDraw, and anti-aliasing smooths the
   * circle's edge.
   */
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CircularImage(Context context) {
    super(context);
  }

  public CircularImage(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public CircularImage(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }

  private Bitmap extractBitmap(Drawable drawable) {
    Bitmap bitmap = null;

    // Any other drawable type leaves null, which makes onDraw paint nothing.
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    }

    return bitmap;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Drawable drawable = getDrawable();
    if (drawable != null) {

      Bitmap bitmap = extractBitmap(drawable);

      if (bitmap != null) {
        Matrix matrix = getImageMatrix();
        if (matrix != null) {
          // Concatenating the image matrix makes the circle follow the view's scale type, since
          // the bounds used below are in drawable coordinates.
          canvas.concat(matrix);
        }
        RectF clipRect = new RectF(drawable.getBounds());

        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);


        // The radius is half the shorter side: bounds of 200x100 give a circle of radius 50
        // centred at 100,50.
        canvas.drawCircle(clipRect.centerX(), clipRect.centerY(), Math.min(clipRect.width(), clipRect.height())/2.0f, paint);
      }
    }
  }
}
