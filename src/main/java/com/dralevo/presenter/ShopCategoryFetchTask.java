/*
 * Calls loadHome on the presenter's ShopHomeLoader from a worker thread and posts the status
 * string to ShopCategoryFetchCallback, which then reads that loader's banners and categories.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class ShopCategoryFetchTask implements Runnable {

    final ShopCategoryPresenter presenter;

    ShopCategoryFetchTask(ShopCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        String result = this.presenter.repository.loadHome();
        MyApp.mainHandler.post(new ShopCategoryFetchCallback(this, result));
    }
}
