/*
 * Queued unit of work that loads one image URL into a view through ImageLoader, then frees its
 * slot in TaskManager.
 */
package com.dralevo.imagecache;

import android.text.TextUtils;
import android.widget.ImageView;

class ImageLoadTask extends KeyedRunnable {

  final ImageLoader loader;
  final ImageView view;
  final String url;
  final int width;
  final int height;
  final boolean saveToDisk;
  final boolean useMemory;

  ImageLoadTask(ImageLoader loader, String key, String url, ImageView view, int width, int height, boolean saveToDisk, boolean memory) {
    super(key);
    this.loader = loader;
    this.url = url;
    this.view = view;
    this.width = width;
    this.height = height;
    this.saveToDisk = saveToDisk;
    this.useMemory = memory;
  }

  public void run() {
    try {
      // Empty URLs and the literal text "null" are skipped, but the finally block still runs.
      if(!TextUtils.isEmpty(url) && !url.equals("null")){
        loader.loadImage(url, view, width, height, saveToDisk, useMemory);
      }
    }catch (Exception e) {}
    finally {
      // The slot is looked up by url rather than by the key given to the constructor, so it
      // matches only when the two are equal. The call also starts one waiting task, and it runs
      // even after an exception that is swallowed above.
      TaskManager.getInstance().cancelTask(url);
    }
  }

}
