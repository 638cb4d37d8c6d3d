/*
 * Checks that an AutoAdjustHeightImageView given a bitmap before any layout pass sizes itself to
 * the screen width and scales its height to the picture's aspect ratio.
 */
package com.dralevo.customerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralevo.application.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoAdjustHeightImageViewTest {
    /** As in the goods details: a picture that is at hand before the first layout. */
    @Test
    public void aPictureSetBeforeLayoutFillsTheWidthAndKeepsItsAspect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout images = new LinearLayout(activity);
        images.setOrientation(LinearLayout.VERTICAL);
        AutoAdjustHeightImageView image = new AutoAdjustHeightImageView(activity, null);
        images.addView(image);
        // A 200 × 100 bitmap has a 2:1 ratio, so with a screen 480 wide the expected height is
        // 240; integer division rounds an odd width down.
        image.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        ViewGroup.LayoutParams params = image.getLayoutParams();
        assertEquals(MyApp.getInstance().getScreenWidth(), params.width);
        assertEquals(params.width / 2, params.height);
    }
}
