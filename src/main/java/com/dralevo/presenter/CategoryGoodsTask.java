/*
 * Loads the goods for one category through the presenter's ShopHomeLoader on a worker thread. It
 * then posts the returned status string to CategoryGoodsCallback, which reads the goods from the
 * same category object.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;
import com.dralevo.model.GoodsCategoryBean;

class CategoryGoodsTask implements Runnable {

    final GoodsCategoryPresenter presenter;
    final GoodsCategoryBean category;

    CategoryGoodsTask(GoodsCategoryPresenter presenter, GoodsCategoryBean category) {
        this.presenter = presenter;
        this.category = category;
    }

    @Override
    public void run() {
        String result = this.presenter.repository.loadGoodsByCategory(category);
        MyApp.mainHandler.post(new CategoryGoodsCallback(this, result));
    }
}
