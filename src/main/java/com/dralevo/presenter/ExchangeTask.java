package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class ExchangeTask implements Runnable {

    final ShopGoodsPresenter presenter;
    final String goodsId;

    ExchangeTask(ShopGoodsPresenter presenter, String goodsId) {
        this.presenter = presenter;
        this.goodsId = goodsId;
    }

    @Override
    public void run() {
        // Version and sku are read from the view here on the worker thread, not on the main
        // thread.
        Bundle result = this.presenter.repository.exchange(goodsId, this.presenter.view.getVersion(),
                this.presenter.view.getSku());
        MyApp.mainHandler.post(new ExchangeCallback(this, result));
    }
}
