/*
 * Loads one goods item by id through the presenter's GoodsExchanger on a worker thread. It posts
 * the status string to ShopGoodsFetchCallback, which then reads that exchanger's goods field.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class ShopGoodsFetchTask implements Runnable {

    final ShopGoodsPresenter presenter;
    final String goodsId;

    ShopGoodsFetchTask(ShopGoodsPresenter presenter, String goodsId) {
        this.presenter = presenter;
        this.goodsId = goodsId;
    }

    @Override
    public void run() {
        String result = this.presenter.repository.loadGoods(goodsId);
        MyApp.mainHandler.post(new ShopGoodsFetchCallback(this, result));
    }
}
