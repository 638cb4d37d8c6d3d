/*
 * displayImage records the url each view now wants and queues an ImageLoadTask in TaskManager.
 * That task calls loadImage on a worker thread, which checks memory, then the disk file, and
 * fetches over HTTP only when both miss. The bitmap is posted to the main thread only if the view
 * still wants the same url. The same cache levels also serve preload, watermark and blur helpers,
 * and the class holds the app's download directories.
 */
package com.dralevo.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dralevo.R;
import com.dralevo.api.HttpClient;
import com.dralevo.application.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Async image loader. A bitmap comes from the memory cache (BitmapLruCache), else from its file
 * under cacheDir, else from the network (through HttpClient's server setting) into that file.
 * Loads run in TaskManager under the url as key, so one url is fetched once at a time.
 */
public class ImageLoader {

  /** Image files; SettingsActivity clears this directory. */
  public static String cacheDir;
  /** Downloaded APKs, on external storage or in the app's own storage. */
  public static String externalDir;
  /**
   * Always the app's private files directory, which externalDir also uses when external storage is
   * unavailable.
   */
  public static String internalDir;
  /** Longest side, in px, that decoded images are scaled down to. */
  public static int imageSize = 720;

  public static final int largePlaceholder = R.drawable.placeholder_large;
  public static final int goodsPlaceholder = R.drawable.placeholder_goods;
  public static final int smallPlaceholder = R.drawable.placeholder_small;
  public static final int DEFAULT_IMAGE = R.drawable.placeholder_image;
  public static final int DEFAULT_ICON = R.drawable.placeholder_icon;
  public static final int BANK_DEFAULT_IMAGE = R.drawable.placeholder_bank;

  /** Host of the relative image paths the server sends. */
  static final String IMAGE_HOST = "http://www.taskhost.example/";

  private static ImageLoader instance;

  /**
   * An eighth of the maximum heap, expressed in KiB: a 256 MiB heap gives 32768.
   */
  final BitmapLruCache memoryCache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
  /** The url each view waits for, so a recycled view never gets an older image. */
  final Map<ImageView, String> views = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

  static {
    // Runs once on class load; if the app object does not exist yet the directories stay null, and
    // initDirectories can be called again later.
    initDirectories();
  }

  /** Sets the directory roots; they stay null while the app has not started. */
  public static void initDirectories() {
    Context context = MyApp.getInstance();
    if (context != null) {
      cacheDir = context.getCacheDir() + "/images/";
      File external = context.getExternalFilesDir(null);
      // getExternalFilesDir returns null when external storage is unavailable, so both download
      // roots then point to the same directory.
      externalDir = (external != null ? external : context.getFilesDir()) + "/download/";
      internalDir = context.getFilesDir() + "/download/";
    }
  }

  public static synchronized ImageLoader getInstance() {
    if (instance == null) {
      instance = new ImageLoader();
    }
    return instance;
  }

  /** Relative paths get the image host; full urls stay as they are. */
  public static String toImageUrl(String path) {
    // Example: "img/a.png" and "/img/a.png" both become IMAGE_HOST followed by img/a.png, the
    // leading slash dropped to avoid a double slash; null is returned unchanged.
    if (path == null || path.startsWith("http")) {
      return path;
    }
    return IMAGE_HOST + (path.startsWith("/") ? path.substring(1) : path);
  }

  /** Shows the placeholder at once and the image when it has loaded; an empty url shows error. */
  public void displayImage(String url, ImageView view, int placeholder, int error, boolean saveToDisk) {
    if (TextUtils.isEmpty(url)) {
      // Unregisters the view so a load still running for its old url cannot replace the error
      // image.
      cancelImage(view);
      view.setImageResource(error);
      return;
    }
    // Registered before the cache check so that, even on a hit, an older load for this view sees a
    // different url and is dropped.
    views.put(view, url);
    Bitmap bitmap = memoryCache.get(url);
    if (bitmap != null) {
      view.setImageBitmap(bitmap);
      return;
    }
    view.setImageResource(placeholder);
    // Submitted under the url as key, with imageSize bounds and the memory flag set, so the
    // decoded bitmap enters the memory cache.
    TaskManager.getInstance().submit(url, new ImageLoadTask(this, url, url, view, imageSize, imageSize, saveToDisk, true));
  }

  /** Runs on a TaskManager thread; the view (if any) is set on the main thread. */
  void loadImage(String url, ImageView view, int width, int height, boolean saveToDisk, boolean memory) {
    Bitmap bitmap = loadBitmap(url, width, height, memory);
    // The view may have been recycled for another url or cancelled while the load ran, and then
    // the result is discarded; views are touched only on the main thread, hence the post.
    if (view != null && url.equals(views.get(view))) {
      MyApp.mainHandler.post(bitmap != null ? new SetImageBitmapTask(this, view, bitmap) : new CancelImageTask(this, view));
    }
  }

  /** Blocking load; memory says whether the bitmap is kept in the memory cache. Null on failure. */
  public Bitmap loadBitmap(String url, int width, int height, boolean memory) {
    Bitmap bitmap = memoryCache.get(url);
    if (bitmap != null) {
      return bitmap;
    }
    File file = cacheFile(url);
    // A file already on disk is reused without going to the network; otherwise fetch must succeed
    // first.
    if (!file.exists() && !fetch(url, file)) {
      return null;
    }
    bitmap = decode(file.getPath(), width, height);
    // With memory false, as in preload and the watermark, the bitmap is only decoded and just the
    // disk file is kept.
    if (bitmap != null && memory) {
      memoryCache.put(url, bitmap);
    }
    return bitmap;
  }

  /** The view stops waiting for its image. */
  public void cancelImage(ImageView view) {
    views.remove(view);
  }

  public void release() {
    // Clearing views also stops running loads from setting any view, since none is registered any
    // more.
    memoryCache.evictAll();
    views.clear();
  }

  /** Fetches the image into the disk cache in the background. */
  public static void preload(String url) {
    // With no view, loadImage posts nothing and memory is false, so the call only leaves the file
    // in the disk cache.
    TaskManager.getInstance().submit(url, new ImageLoadTask(getInstance(), url, url, null, imageSize, imageSize, true, false));
  }

  /** Path of the cached file, or null when the url has not been loaded. */
  public static String getCachePath(String url) {
    File file = cacheFile(url);
    // Uses the same naming as cacheFile, so it finds files written by fetch or preload.
    return file.exists() ? file.getPath() : null;
  }

  /** Copy of the image with a round invite-code badge in its lower right corner, saved as PNG. */
  public static String createWatermarkImage(String inviteCode, String url, float diameter) {
    Bitmap source = getInstance().loadBitmap(url, imageSize, imageSize, false);
    if (source == null) {
      return null;
    }
    // Decoded bitmaps may be immutable and Canvas draws only into a mutable one, hence the
    // ARGB_8888 copy.
    Bitmap image = source.copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(image);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float radius = diameter / 2;
    // The centre sits one radius in from the right and bottom edges, so the circle touches both.
    float x = image.getWidth() - radius;
    float y = image.getHeight() - radius;
    paint.setColor(0xCCE53935);
    canvas.drawCircle(x, y, radius, paint);
    paint.setColor(Color.WHITE);
    paint.setTextAlign(Paint.Align.CENTER);
    // Example: diameter 200 gives radius 100 and 40 px text; the label's baseline is 20 px above
    // the centre, the code's 40 px below, and a null code draws as empty text.
    paint.setTextSize(diameter / 5);
    canvas.drawText("邀请码", x, y - diameter / 10, paint);
    canvas.drawText(inviteCode == null ? "" : inviteCode, x, y + diameter / 5, paint);
    // One watermark file per cached url name; a later call for the same url overwrites it.
    File file = new File(cacheDir, "watermark_" + cacheFile(url).getName() + ".png");
    try {
      OutputStream out = new FileOutputStream(file);
      image.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      return file.getPath();
    } catch (Exception e) {
      return null;
    }
  }

  /** Blurred copy: scaled down by 8, box-blurred, scaled back up. */
  public static Bitmap blur(Bitmap source) {
    // At least 1 px each way, since scaling to zero size fails; an 800x600 source blurs at 100x75.
    int w = Math.max(1, source.getWidth() / 8);
    int h = Math.max(1, source.getHeight() / 8);
    Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
    int[] in = new int[w * h];
    int[] out = new int[w * h];
    small.getPixels(in, 0, w, 0, 0, w, h);
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        int r = 0, g = 0, b = 0, n = 0;
        // A 5x5 box around each pixel, clipped at the edges: a corner averages 9 pixels and an
        // interior one 25. The centre is always inside, so n is never zero.
        for (int dy = -2; dy <= 2; dy++) {
          for (int dx = -2; dx <= 2; dx++) {
            int px = x + dx, py = y + dy;
            if (px >= 0 && px < w && py >= 0 && py < h) {
              int c = in[py * w + px];
              r += Color.red(c);
              g += Color.green(c);
              b += Color.blue(c);
              n++;
            }
          }
        }
        // Color.rgb makes every pixel fully opaque; the source alpha is not kept.
        out[y * w + x] = Color.rgb(r / n, g / n, b / n);
      }
    }
    Bitmap blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    return Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
  }

  static File cacheFile(String url) {
    // The name is the hex hash plus the url length, so a 42-character url gives a name ending in
    // "_42". Two urls with the same hash still get different files unless their lengths also
    // match.
    return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
  }

  /** Downloads into a temporary file first, so a broken download never looks cached. */
  static boolean fetch(String url, File file) {
    // The .part file is renamed to the cache name only after the whole body is written, and
    // renameTo's result is the method's result.
    File part = new File(file.getPath() + ".part");
    try {
      file.getParentFile().mkdirs();
      // The url passes through HttpClient.toServerUrl before connecting; connecting may take up to
      // 5 s and each read up to 10 s.
      HttpURLConnection conn = (HttpURLConnection) new URL(HttpClient.toServerUrl(url)).openConnection();
      conn.setConnectTimeout(5000);
      conn.setReadTimeout(10000);
      // Only status 200 counts; any other code returns false and writes no file.
      if (conn.getResponseCode() != 200) {
        return false;
      }
      InputStream in = conn.getInputStream();
      OutputStream out = new FileOutputStream(part);
      byte[] buffer = new byte[8192];
      int len;
      while ((len = in.read(buffer)) > 0) {
        out.write(buffer, 0, len);
      }
      out.close();
      in.close();
      return part.renameTo(file);
    } catch (Exception e) {
      // A timeout or write error removes the partial file, so the next load starts over.
      part.delete();
      return false;
    }
  }

  /** Decodes with the largest power-of-two sample that keeps the image at least width x height. */
  static Bitmap decode(String path, int width, int height) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // This first pass reads only the dimensions and allocates no pixels.
    BitmapFactory.decodeFile(path, options);
    int sample = 1;
    // Example: a 3000x2000 file for 720x720 stops at sample 2 (1500x1000), since 2000/4 is below
    // 720; an unreadable file leaves sample at 1, and the second decode returns null.
    while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
      sample *= 2;
    }
    options.inJustDecodeBounds = false;
    options.inSampleSize = sample;
    return BitmapFactory.decodeFile(path, options);
  }
}
