/*
 * Fills the shop home after loadHome. On "200" it shows the banners and categories and at once
 * starts a goods load for the first category. Any other result calls onNetworkError.
 */
package com.dralevo.presenter;

class ShopCategoryFetchCallback implements Runnable {

    final ShopCategoryFetchTask task;
    final String result;

    ShopCategoryFetchCallback(ShopCategoryFetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if ("200".equals(result)) {
            task.presenter.view.showShopBanners(task.presenter.repository.banners);
            task.presenter.view.showCategories(task.presenter.repository.categories);
            // Requires categories to hold at least one entry, since index 0 is read.
            task.presenter.loadGoods(task.presenter.repository.categories.get(0));
            task.presenter.view.onLoadEnd();
        } else {
            task.presenter.view.onNetworkError();
        }
    }
}
