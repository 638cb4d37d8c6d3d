/*
 * Checks BannerView with one web banner and one goods banner: images load in the background, the
 * pager advances by itself every BannerView.INTERVAL, and a tap opens the page or goods screen the
 * banner points to. Image loading takes real time, so the test sleeps and idles the main looper,
 * while paging uses the looper's simulated clock.
 */
package com.dralevo.customerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dralevo.ServerRule;
import com.dralevo.activity.MyWebview;
import com.dralevo.activity.ShopGoodsDetailActivity;
import com.dralevo.model.ShopBannerBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void bannersShowTheirImagesPageByThemselvesAndATapOpensTheBanner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ShopBannerBean> banners = new ArrayList<>();
        // Each pair is a banner type and its link_url; all banners share one image path on the
        // server.
        for (String[] b : new String[][]{{"web", "http://www.shoes.example/page/a.html"}, {"shopview", "12"}}) {
            ShopBannerBean banner = new ShopBannerBean();
            banner.type = b[0];
            banner.link_url = b[1];
            banner.image_url = "static/images/banner.png";
            banners.add(banner);
        }
        BannerView view = new BannerView(activity, banners, 380, 1);
        activity.setContentView(view);
        // Reaching the second page's ImageView through the adapter lets the test tap that page
        // directly.
        ImageView second = ((BannerPagerAdapter) view.pager.getAdapter()).imageViews.get(1);
        // Polls for up to 100 × 50 ms, five seconds of real time, idling the main looper each
        // round so a finished image load can be delivered.
        for (int i = 0; i < 100 && !(second.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(second.getDrawable() instanceof BitmapDrawable);

        assertEquals(0, view.pager.getCurrentItem());
        // One interval of simulated time moves the pager from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerView.INTERVAL));
        assertEquals(1, view.pager.getCurrentItem());
        second.performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // For a "shopview" banner, link_url becomes the goods id.
        assertEquals("12", goods.getStringExtra("id"));

        // With two pages, the next interval wraps from page 1 back to page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerView.INTERVAL));
        assertEquals(0, view.pager.getCurrentItem());
        ((BannerPagerAdapter) view.pager.getAdapter()).imageViews.get(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebview.class.getName(), page.getComponent().getClassName());
        // A "web" banner opens MyWebview with link_url as "url".
        assertEquals("http://www.shoes.example/page/a.html", page.getStringExtra("url"));
    }
}
