/*
 * Reports free bytes on the internal data partition and on external storage, computed as block
 * size times available blocks.
 */
package com.dralevo.imagecache;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {

  public static long getAvailableDataSize() {
    StatFs dataFs = new StatFs(Environment.getDataDirectory().getPath());
    // Casting to long before multiplying keeps the product from overflowing int; 4096-byte blocks
    // times 1,000,000 blocks is 4,096,000,000.
    return (long) dataFs.getBlockSize() * dataFs.getAvailableBlocks();
  }

  public static long getAvailableExternalSize() {
    StatFs extFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
    return (long) extFs.getBlockSize() * extFs.getAvailableBlocks();
  }

}
