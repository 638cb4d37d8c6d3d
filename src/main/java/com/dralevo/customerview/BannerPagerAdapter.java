/*
 * Supplies a pager with banner pages. Each page is a prebuilt ImageView from the list passed at
 * construction, filled with the image of the banner at the same index in the owning BannerView's
 * bannerList. Pages are added to the container when instantiated and removed when destroyed, and
 * the view itself serves as the page key.
 */
package com.dralevo.customerview;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.ShopBannerBean;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    List<ImageView> imageViews;
    final BannerView outer;

    BannerPagerAdapter(BannerView outer, List imageViews) {
        this.outer = outer;
        this.imageViews = imageViews;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        // The view list and outer.bannerList are read at the same position, so bannerList must
        // hold at least getCount() entries.
        ImageView imageView = this.imageViews.get(position);
        ShopBannerBean shopBanner = this.outer.bannerList.get(position);
        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(shopBanner.image_url), imageView,
                ImageLoader.largePlaceholder, ImageLoader.largePlaceholder, false);
        // Stores the banner on the view under R.id.tag1, so code that holds only the view can read
        // the bean back.
        imageView.setTag(R.id.tag1, shopBanner);
        ((ViewPager) collection).addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(View collection, int position, Object object) {
        ((ViewGroup) collection).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null view list counts as zero pages.
        return this.imageViews == null ? 0 : this.imageViews.size();
    }
}
