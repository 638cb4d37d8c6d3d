/*
 * Loads one category's goods through the shared ShopHomeLoader on a worker thread. It posts the
 * status to ShopCategoryGoodsCallback, which shows that category's shopGoods_List or a retry
 * toast.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;
import com.dralevo.model.GoodsCategoryBean;

class ShopCategoryGoodsTask implements Runnable {

    final ShopCategoryPresenter presenter;
    final GoodsCategoryBean category;

    ShopCategoryGoodsTask(ShopCategoryPresenter presenter, GoodsCategoryBean category) {
        this.presenter = presenter;
        this.category = category;
    }

    @Override
    public void run() {
        String result = this.presenter.repository.loadGoodsByCategory(category);
        MyApp.mainHandler.post(new ShopCategoryGoodsCallback(this, result));
    }
}
