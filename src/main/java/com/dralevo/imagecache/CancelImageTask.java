/*
 * Runnable that asks the ImageLoader to cancel the image work for one view, on whichever thread
 * runs it.
 */
package com.dralevo.imagecache;

import android.widget.ImageView;

class CancelImageTask implements Runnable {

  final ImageView view;
  final ImageLoader loader;

  CancelImageTask(ImageLoader loader, ImageView view) {
    this.loader = loader;
    this.view = view;
  }

  public void run() {
    loader.cancelImage(view);
  }

}
