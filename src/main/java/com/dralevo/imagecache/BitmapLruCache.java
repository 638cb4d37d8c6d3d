/*
 * LRU cache of bitmaps keyed by string, with entry costs counted in kilobytes and a reference to
 * its ImageLoader owner.
 */
package com.dralevo.imagecache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

  final ImageLoader owner;

  BitmapLruCache(ImageLoader owner, int maxSize) {
    super(maxSize);
    this.owner = owner;
  }

  @Override
  protected int sizeOf(String key, Bitmap value) {
    // The cost is the bitmap's byte count in kilobytes, rounded down, so maxSize is in kilobytes
    // too. For example, rows of 1600 bytes at height 300 give 468.
    return value.getRowBytes() * value.getHeight() / 1024;
  }

  @Override
  protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
    super.entryRemoved(evicted, key, oldValue, newValue);
  }
}
