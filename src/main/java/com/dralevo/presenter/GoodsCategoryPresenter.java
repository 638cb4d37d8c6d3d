/*
 * Starts category goods loads for a ShopListView by queuing CategoryGoodsTask on the app executor.
 * This presenter calls no onLoadStart, yet the callback still calls onLoadEnd on success.
 */
package com.dralevo.presenter;

import com.dralevo.account.ShopHomeLoader;
import com.dralevo.application.MyApp;
import com.dralevo.model.GoodsCategoryBean;
import com.dralevo.view2.ShopListView;

public class GoodsCategoryPresenter {

    ShopHomeLoader repository;
    ShopListView view;

    public GoodsCategoryPresenter(ShopListView view) {
        this.view = view;
        this.repository = new ShopHomeLoader();
    }

    public void loadGoods(GoodsCategoryBean category) {
        MyApp.getInstance().executorService.execute(new CategoryGoodsTask(this, category));
    }
}
