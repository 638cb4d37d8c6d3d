package com.dralevo.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dralevo.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anImageReachesItsViewARecycledViewKeepsItsLastImageAndAMissingOneThePlaceholder() throws Exception {
        ImageLoader loader = ImageLoader.getInstance();
        String goods = ImageLoader.toImageUrl("static/images/goods.png");
        String banner = ImageLoader.toImageUrl("/static/images/banner.png");
        String nothing = ImageLoader.toImageUrl("nothing/here.txt");
        Bitmap bannerBitmap = loader.loadBitmap(banner, 32, 32, true);
        ImageView recycled = new ImageView(RuntimeEnvironment.getApplication());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageView missing = new ImageView(RuntimeEnvironment.getApplication());
        loader.displayImage(goods, recycled, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
        loader.displayImage(banner, recycled, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
        loader.displayImage(goods, view, ImageLoader.largePlaceholder, ImageLoader.largePlaceholder, false);
        loader.displayImage(nothing, missing, ImageLoader.smallPlaceholder, ImageLoader.smallPlaceholder, false);

        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(16, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        assertSame(bannerBitmap, ((BitmapDrawable) recycled.getDrawable()).getBitmap());
        assertEquals(ImageLoader.smallPlaceholder, shadowOf(missing.getDrawable()).getCreatedFromResId());
        assertNull(ImageLoader.getCachePath(nothing));
    }
}
