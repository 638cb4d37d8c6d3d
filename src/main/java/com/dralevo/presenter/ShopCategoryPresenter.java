/*
 * Drives the shop list screen in two steps. loadCategories shows loading and runs
 * ShopCategoryFetchTask, whose callback calls loadGoods for the first category. loadGoods can also
 * be called directly for another category. Both tasks use the same ShopHomeLoader.
 */
package com.dralevo.presenter;

import com.dralevo.account.ShopHomeLoader;
import com.dralevo.application.MyApp;
import com.dralevo.model.GoodsCategoryBean;
import com.dralevo.view2.ShopListView;

public class ShopCategoryPresenter {

    ShopHomeLoader repository;
    ShopListView view;

    public ShopCategoryPresenter(ShopListView view) {
        this.view = view;
        repository = new ShopHomeLoader();
    }

    public void loadCategories() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new ShopCategoryFetchTask(this));
    }

    public void loadGoods(GoodsCategoryBean category) {
        MyApp.getInstance().executorService.execute(new ShopCategoryGoodsTask(this, category));
    }
}
