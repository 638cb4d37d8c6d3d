/*
 * Runnable that puts an already decoded bitmap into an ImageView when run, and does nothing if the
 * view is null.
 */
package com.dralevo.imagecache;

import android.graphics.Bitmap;
import android.widget.ImageView;

class SetImageBitmapTask implements Runnable {

  final ImageView view;
  final ImageLoader loader;
  final Bitmap bitmap;

  SetImageBitmapTask(ImageLoader loader, ImageView view, Bitmap bitmap) {
    this.loader = loader;
    this.view = view;
    this.bitmap = bitmap;
  }

  public void run() {
    if(view != null){
      view.setImageBitmap(bitmap);
    }
  }

}
