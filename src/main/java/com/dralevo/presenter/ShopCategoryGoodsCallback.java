package com.dralevo.presenter;

class ShopCategoryGoodsCallback implements Runnable {

    final ShopCategoryGoodsTask task;
    final String result;

    ShopCategoryGoodsCallback(ShopCategoryGoodsTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if ("200".equals(result)) {
            task.presenter.view.showShopGoods(task.category.shopGoods_List);
        } else {
            // A failure shows a retry message as a toast instead of calling
            // onNetworkError.
            task.presenter.view.showMessage("获取失败，请重试");
        }
    }
}
