/*
 * Shows one ImageView per ShopBannerBean in a MyViewPager and turns the pages on a timer. The
 * timer is a loop. onAttachedToWindow posts poster on MyApp.mainHandler after INTERVAL.
 * handleMessage is the callback of this view's own Handler, which poster wraps; it advances the
 * page and posts poster again. onDetachedFromWindow removes the pending post, and that ends the
 * loop.
 */
package com.dralevo.customerview;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.click.BannerClickListener;
import com.dralevo.model.ShopBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: one page per banner in a MyViewPager, advancing every few seconds while shown.
 * A tap opens the banner through BannerClickListener.
 */
public class BannerView extends FrameLayout implements Handler.Callback {

    /**
     * Milliseconds between page turns, used for the first post and for every repost.
     */
    static final long INTERVAL = 4000;

    List<ShopBannerBean> bannerList;
    final MyViewPager pager;
    final Handler handler = new Handler(this);
    /** Posted on the app handler; it holds this view's handler weakly. */
    final WeakHandlerPoster poster = new WeakHandlerPoster(handler);

    /** heightRatio is the height per 720 px of width (MyViewPager); type is accepted from the callers and not used. */
    public BannerView(Activity activity, ArrayList<ShopBannerBean> banners, int heightRatio, int type) {
        super(activity);
        this.bannerList = banners;
        pager = new MyViewPager(activity, null);
        pager.heightRatio = heightRatio;
        List<ImageView> imageViews = new ArrayList<ImageView>();
        // One listener instance serves every page, and every page carries the same view id.
        BannerClickListener clickListener = new BannerClickListener();
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setId(R.id.banner_item_layout);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(clickListener);
            imageViews.add(imageView);
        }
        pager.setAdapter(new BannerPagerAdapter(this, imageViews));
        addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With zero or one banner the page does not move, but the repost below still runs, so the
        // loop keeps going while the view is attached.
        if (bannerList.size() > 1) {
            // The modulo wraps the last page back to the first: with 3 banners on page 2, (2 + 1)
            // % 3 gives 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % bannerList.size());
        }
        MyApp.mainHandler.postDelayed(poster, INTERVAL);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MyApp.mainHandler.postDelayed(poster, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending post is removed before detaching, so no page turn runs while the view is off
        // screen.
        MyApp.mainHandler.removeCallbacks(poster);
        super.onDetachedFromWindow();
    }
}
