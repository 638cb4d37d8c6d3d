/*
 * Opens a screen chosen by the clicked banner's type: a plain web page, an activity-board page
 * whose link first goes through ApiClient.buildUrl, or the goods detail screen. The banner data is
 * read from the clicked view's tag rather than held by the listener, so one instance can serve
 * every banner view.
 */
package com.dralevo.click;

import android.content.Intent;
import android.view.View;

import com.dralevo.R;
import com.dralevo.activity.MyWebview;
import com.dralevo.activity.ShopGoodsDetailActivity;
import com.dralevo.api.ApiClient;
import com.dralevo.model.ShopBannerBean;

public class BannerClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.banner_item_layout:
                // BannerPagerAdapter stores the bean under R.id.tag1 on the clicked view.
                ShopBannerBean shopBannerBean = (ShopBannerBean) v.getTag(R.id.tag1);
                // The types are checked in this order, and a bean that matches none of them opens
                // nothing.
                if (shopBannerBean.isWebview()) {//普通WebView
                    v.getContext().startActivity(
                            MyWebview.newIntent(v.getContext(), null, shopBannerBean.link_url, null, null, "normaltype", shopBannerBean.title));
                } else if (shopBannerBean.isActivityBoard()) {//活动看板
                    v.getContext().startActivity(
                            MyWebview.newIntent(v.getContext(), null, ApiClient.buildUrl(shopBannerBean.link_url), null, null, "activityboardtype", shopBannerBean.title));
                } else if (shopBannerBean.isShopDetail()) {//商品详情
                    Intent intent = new Intent(v.getContext(), ShopGoodsDetailActivity.class);
                    // For the goods detail type, link_url carries the goods id, passed under the
                    // extra key "id".
                    intent.putExtra("id",shopBannerBean.link_url);
                    v.getContext().startActivity(intent);
                }
                break;

        }
    }
}
