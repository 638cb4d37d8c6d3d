/*
 * Reports a category goods load. Only the exact string "200" shows that category's shopGoods_List
 * and ends loading, and any other result, null included, calls onNetworkError.
 */
package com.dralevo.presenter;

class CategoryGoodsCallback implements Runnable {

    final CategoryGoodsTask task;
    final String result;

    CategoryGoodsCallback(CategoryGoodsTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if ("200".equals(result)) {
            this.task.presenter.view.showShopGoods(this.task.category.shopGoods_List);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
